package unnamed;

/** Delegates to another outline with the second coordinate shifted by a fixed offset. */
public final class OffsetPath extends EdgeOutline {
  public final float offsetY;
  public final EdgeOutline delegate;

  public OffsetPath(EdgeOutline delegate, float offsetY) {
    this.delegate = delegate;
    this.offsetY = offsetY;
  }

  @Override
  public boolean requiresIntersection() {
    return delegate.requiresIntersection();
  }

  @Override
  public void appendPath(float scale, float y, float x, OutlinePath edge) {
    delegate.appendPath(scale, y - offsetY, x, edge);
  }
}

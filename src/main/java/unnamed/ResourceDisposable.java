package unnamed;

/**
 * A resource that can be disposed.
 */
public interface ResourceDisposable {
    /**
     * Disposes the resource.
     */
    void dispose();

    /**
     * Returns true if the resource has been disposed.
     *
     * @return true if the resource is disposed
     */
    boolean isDisposed();
}

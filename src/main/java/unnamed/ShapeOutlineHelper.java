package unnamed;

import android.graphics.Outline;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Helper class to manage a shaped view's outline.
 */
public class ShapeOutlineHelper extends ShapeClipDelegate {

  /**
   * Set by updateOutline; when true and clipping is not forced, the view clips to the round-rect
   * outline.
   */
  public boolean hasShadowEdge = false;
  public float shadowInset = 0;

  public ShapeOutlineHelper(View view) {
    setupOutlineProvider(view);
  }

  /**
   * Helper that indicates whether or not we're dealing with a rounded corner shape based on the
   * provided shape model.
   */
  public static boolean isRoundedShape(ShapeModel shapeAppearanceModel) {
    return (shapeAppearanceModel.getTopRightCorner() instanceof RoundCorner
        && shapeAppearanceModel.getTopLeftCorner() instanceof RoundCorner
        && shapeAppearanceModel.getBottomRightCorner() instanceof RoundCorner
        && shapeAppearanceModel.getBottomLeftCorner() instanceof RoundCorner);
  }

  /**
   * Updates the outline of the View.
   */
  @Override
  public void updateOutline(View view) {
    // Must run before compensateShadowEdges, which may replace the inset with the grown side's
    // corner size.
    shadowInset = computeShadowInset();
    // Short-circuits: compensation, which changes maskBounds, runs only when the shape is not
    // already a round rect.
    hasShadowEdge = isEdgeShadowed() || compensateShadowEdges();
    // Clips to the outline only when a shadow edge exists and clipping is not forced; otherwise
    // the view is redrawn.
    view.setClipToOutline(!shouldUseOutline());
    if (shouldUseOutline()) {
      view.invalidate();
    } else {
      view.invalidateOutline();
    }
  }

  /**
   * Corner size for the current bounds; 0 when the shape or bounds are missing.
   */
  public final float computeShadowInset() {
    if (shapeModel == null || maskBounds == null) {
      return 0;
    }

    return shapeModel.cornerSize.getSize(maskBounds);
  }

  public final boolean isEdgeShadowed() {
    if (maskBounds.isEmpty() || shapeModel == null) {
      return false;
    }
    return shapeModel.isRoundRect(maskBounds);
  }

  /**
   * Expands the bounds over one side when only the corners on the opposite side are rounded
   * and equal, so that a single round rect outline can be used.
   */
  public final boolean compensateShadowEdges() {
    if (maskBounds.isEmpty() || shapeModel == null) {
      return false;
    }

    // Only shapes with all four corners round and not already a round rect qualify.
    if (!compensationEnabled || shapeModel.isRoundRect(maskBounds) || !isRoundedShape(shapeModel)) {
      return false;
    }

    // These hold, in order, the top-right, top-left, bottom-right and bottom-left corner sizes.
    final float rightShadowSize = shapeModel.getTopRightCornerSize().getSize(maskBounds);
    final float leftShadowSize = shapeModel.getTopLeftCornerSize().getSize(maskBounds);
    final float topShadowSize = shapeModel.getBottomRightCornerSize().getSize(maskBounds);
    final float bottomShadowSize = shapeModel.getBottomLeftCornerSize().getSize(maskBounds);

    // Left corners equal, right ones zero: the right edge moves out, e.g. 8px corners move right
    // from 100 to 108.
    if (rightShadowSize == 0 && topShadowSize == 0 && leftShadowSize == bottomShadowSize) {
      maskBounds.set(
          maskBounds.left,
          maskBounds.top,
          maskBounds.right + leftShadowSize,
          maskBounds.bottom);
      // This size becomes the outline radius that getOutline reads through getCornerRadius.
      shadowInset = leftShadowSize;
      return true;
    }

    // Bottom corners equal, top ones zero: the top edge moves up by the bottom corner size.
    if (rightShadowSize == 0 && leftShadowSize == 0 && topShadowSize == bottomShadowSize) {
      maskBounds.set(
          maskBounds.left,
          maskBounds.top - topShadowSize,
          maskBounds.right,
          maskBounds.bottom);
      shadowInset = topShadowSize;
      return true;
    }

    // Right corners equal, left ones zero: the left edge moves out by that size.
    if (leftShadowSize == 0 && bottomShadowSize == 0 && rightShadowSize == topShadowSize) {
      maskBounds.set(
          maskBounds.left - rightShadowSize,
          maskBounds.top,
          maskBounds.right,
          maskBounds.bottom);
      shadowInset = rightShadowSize;
      return true;
    }

    // Top corners equal, bottom ones zero: the bottom edge moves down by that size.
    if (topShadowSize == 0 && bottomShadowSize == 0 && rightShadowSize == leftShadowSize) {
      maskBounds.set(
          maskBounds.left,
          maskBounds.top,
          maskBounds.right,
          maskBounds.bottom + rightShadowSize);
      shadowInset = rightShadowSize;
      return true;
    }
    return false;
  }

  public static float getCornerRadius(ShapeOutlineHelper helper) {
    return helper.shadowInset;
  }

  private void setupOutlineProvider(View view) {
    view.setOutlineProvider(
        new ViewOutlineProvider() {
          @Override
          public void getOutline(View view, Outline outline) {
            // No outline is set while the shape or bounds are missing.
            if (shapeModel == null || maskBounds.isEmpty()) {
              return;
            }
            // Bounds are truncated to int, e.g. 10.7 becomes 10.
            outline.setRoundRect(
                (int) maskBounds.left,
                (int) maskBounds.top,
                (int) maskBounds.right,
                (int) maskBounds.bottom,
                getCornerRadius(ShapeOutlineHelper.this));
          }
        });
  }

  @Override
  public boolean shouldUseOutline() {
    // True with no shadow edge or with forced clipping; updateOutline then turns outline clipping
    // off.
    return !hasShadowEdge || forceClipping;
  }
}

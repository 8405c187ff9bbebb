/*
 * Shows a load's placeholder, error drawable or final resource in an ImageView, and starts and
 * stops an Animatable resource with onStart and onStop. The placeholder and error callbacks first
 * set a null resource, which also drops the tracked animation. When a transition accepts the ready
 * resource, it does the display itself and only the animation is tracked; otherwise setResource
 * handles both.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * A base {@link unnamed.TargetView} for image views that starts and stops resources
 * which are {@link android.graphics.drawable.Animatable}.
 * @param <Z> The type of resource that will be animated.
 */
public abstract class AnimatableTargetView<Z> extends TargetView<ImageView, Z> implements ResourceTransition.DrawableTarget {
  /**
   * The current resource if it is Animatable, else null.
   */
  public Animatable animatable;

  public AnimatableTargetView(ImageView view) {
    super(view);
  }

  @Override
  public void onLoadCleared(Drawable placeholder) {
    super.onLoadCleared(placeholder);
    // Stopped first because setResource(null) sets this field to null, after which the running
    // animation could no longer be reached.
    if (animatable != null) {
      animatable.stop();
    }
    setResource(null);
    setDrawable(placeholder);
  }

  @Override
  public void onLoadStarted(Drawable placeholder) {
    super.onLoadStarted(placeholder);
    setResource(null);
    setDrawable(placeholder);
  }

  @Override
  public void onLoadFailed(Drawable errorDrawable) {
    super.onLoadFailed(errorDrawable);
    setResource(null);
    setDrawable(errorDrawable);
  }

  @Override
  public void onResourceReady(Z resource, ResourceTransition<? super Z> current) {
    if (current == null || !current.apply(resource, this)) {
      setResource(resource);
    } else {
      updateAnimatable(resource);
    }
  }

  @Override
  public void onStart() {
    if (animatable != null) {
      animatable.start();
    }
  }

  @Override
  public void onStop() {
    if (animatable != null) {
      animatable.stop();
    }
  }

  /**
   * Receives null when a load starts, fails or is cleared.
   */
  public abstract void setResourceInternal(Z resource);

  // Starts and remembers the resource if it is animatable.
  public final void updateAnimatable(Z resource) {
    if (resource instanceof Animatable) {
      animatable = (Animatable) resource;
      animatable.start();
    } else {
      animatable = null;
    }
  }

  public final void setResource(Z resource) {
    setResourceInternal(resource);
    updateAnimatable(resource);
  }

  public void setDrawable(Drawable drawable) {
    ((ImageView) view).setImageDrawable(drawable);
  }
}

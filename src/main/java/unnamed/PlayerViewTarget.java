/*
 * Wraps a FrameAnimationDrawable as a held resource. Size queries go to the drawable. recycle
 * stops the animation before recycling the drawable. initialize prepares the current frame bitmap
 * for drawing.
 */
package unnamed;

public class PlayerViewTarget extends DrawableHolder<FrameAnimationDrawable> {

    public PlayerViewTarget(FrameAnimationDrawable target) {
        super(target);
    }

    @Override
    public int getSize() {
        return drawable.getSize();
    }

    @Override
    public void recycle() {
        FrameAnimationDrawable frameDrawable = this.drawable;
        frameDrawable.stop();
        frameDrawable.recycle();
    }

    @Override
    public void initialize() {
        FrameAnimationDrawable frameDrawable = this.drawable;
        // prepareToDraw lets the platform start preparing the bitmap ahead of its first draw.
        frameDrawable.getFrameBitmap().prepareToDraw();
    }

    @Override
    public Class<FrameAnimationDrawable> getResourceClass() {
        return FrameAnimationDrawable.class;
    }
}

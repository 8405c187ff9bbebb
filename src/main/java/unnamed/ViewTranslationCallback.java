/*
 * Hides a layout jump caused by the keyboard animation, then animates the view into its new place.
 * onPrepare records the view's screen top before the layout change. onStart measures the new top
 * and translates the view back to the old spot. onProgress eases that translation to zero with the
 * keyboard animation's fraction, and onEnd clears it.
 */
package unnamed;

import android.view.View;

import java.util.List;

public class ViewTranslationCallback extends WindowInsetsAnimationCompat.Callback {

    public final View view;
    public final int[] locationOnScreen = new int[2];

    public int initialTop;
    public int translationY;

    public ViewTranslationCallback(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public void onPrepare(WindowInsetsAnimationCompat animation) {
        this.view.getLocationOnScreen(this.locationOnScreen);
        this.initialTop = this.locationOnScreen[1];
    }

    @Override
    public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
        for (WindowInsetsAnimationCompat animation : runningAnimations) {
            // Only the first running animation that includes the keyboard type drives the
            // translation.
            if ((animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
                float translationValue = AnimationUtils.lerp(translationY, 0, animation.getInterpolatedFraction());
                this.view.setTranslationY(translationValue);
                break;
            }
        }
        return insets;
    }

    @Override
    public WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat bounds) {
        this.view.getLocationOnScreen(this.locationOnScreen);
        int currentTop = this.locationOnScreen[1];
        // If the view was at 800 and is laid out at 500, translationY is 300, and at fraction 0.5
        // the view is drawn 150 below its new spot.
        this.translationY = this.initialTop - currentTop;
        this.view.setTranslationY((float) this.translationY);
        return bounds;
    }

    @Override
    public void onEnd(WindowInsetsAnimationCompat animation) {
        view.setTranslationY(0);
    }
}

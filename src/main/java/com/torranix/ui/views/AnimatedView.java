/*
 * Wraps an image view that loads one view animation from a resource id and starts or clears it on
 * request.
 */
package com.torranix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;

public class AnimatedView extends AppCompatImageView {

    public Animation animation;

    public AnimatedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AnimatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAnimation(int resId) {
        animation = AnimationUtils.loadAnimation(getContext(), resId);
    }

    public void playAnimation() {
        // Plays whatever loadAnimation last stored, so loadAnimation must be called first.
        startAnimation(animation);
    }

    public void stopAnimation() {
        clearAnimation();
    }
}

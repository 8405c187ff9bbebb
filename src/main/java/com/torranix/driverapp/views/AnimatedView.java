/*
 * An ImageView that only adds a public Animation field. Neither constructor sets the field, so it
 * stays null until a caller assigns it.
 */
package com.torranix.driverapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.ImageView;

public class AnimatedView extends ImageView {

    public Animation animation;

    public AnimatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
}

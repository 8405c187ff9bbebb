/*
 * Gives every instance one shared DIN Black Typeface: each constructor chains down to the
 * three-argument one, which sets the font it gets from getFont.
 */
package com.torranix.ui.views.custom_fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in the DIN Black font, loaded once from the app's assets (font/DINBlack.ttf).
 */
public class DINBlackTextView extends AppCompatTextView {

    private static Typeface typeface;

    public DINBlackTextView(Context context) {
        this(context, null);
    }

    public DINBlackTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DINBlackTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In a layout editor preview the asset is not read, so the preview shows the default font.
        if (!isInEditMode()) {
            setTypeface(getFont(context));
        }
    }

    /**
     * Being synchronized, views built on different threads read the asset at most once; later
     * calls return the cached Typeface.
     */
    private static synchronized Typeface getFont(Context context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "font/DINBlack.ttf");
        }
        return typeface;
    }
}

/*
 * Every instance shows the same DIN Medium Typeface: all constructors end in the three-argument
 * one, and that one takes the font from getFont, which reads the asset only on its first call.
 */
package com.torranix.ui.views.custom_fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in the DIN Medium font, loaded once from the app's assets (font/DINMedium.ttf).
 */
public class DINMediumTextView extends AppCompatTextView {

    /**
     * Shared by all instances of this class and kept for the life of the process once set; it is
     * still null before the first non-preview instance.
     */
    private static Typeface typeface;

    public DINMediumTextView(Context context) {
        this(context, null);
    }

    public DINMediumTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DINMediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Previews in a layout editor do not load the asset.
        if (!isInEditMode()) {
            setTypeface(getFont(context));
        }
    }

    private static synchronized Typeface getFont(Context context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "font/DINMedium.ttf");
        }
        return typeface;
    }
}

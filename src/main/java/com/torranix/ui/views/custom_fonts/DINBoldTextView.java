/*
 * Sets one DIN Bold Typeface on every instance: the one- and two-argument constructors pass down
 * to the three-argument one, which asks getFont for the font.
 */
package com.torranix.ui.views.custom_fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in the DIN Bold font, loaded once from the app's assets (font/DINBold.ttf).
 */
public class DINBoldTextView extends AppCompatTextView {

    /**
     * Null until the first instance outside edit mode is built; from then on all instances of this
     * class share it for the life of the process.
     */
    private static Typeface typeface;

    public DINBoldTextView(Context context) {
        this(context, null);
    }

    public DINBoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DINBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Layout editor previews skip the asset load and keep the default font.
        if (!isInEditMode()) {
            setTypeface(getFont(context));
        }
    }

    private static synchronized Typeface getFont(Context context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "font/DINBold.ttf");
        }
        return typeface;
    }
}

/*
 * NumberPicker that restyles its text field. Each child added through the three addView overloads
 * is passed to styleEditText after the superclass adds it. If the child is an EditText, it gets
 * size 25 and colour #333333.
 */
package com.torranix.driverapp.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * Number picker with a customized style for displaying numbers
 */
public class CustomNumberPicker extends NumberPicker {

    public CustomNumberPicker(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNumberPicker(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void styleEditText(final View child) {

        // Other child types are left as the superclass styled them.
        if (child instanceof EditText) {
            final EditText textChild = (EditText) child;
            // This setTextSize overload takes scaled pixels, so the size follows the font scale.
            textChild.setTextSize(25);
            textChild.setTextColor(Color.parseColor("#333333"));
        }

    }

    @Override
    public void addView(final View child, final int index, final ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        styleEditText(child);
    }

    @Override
    public void addView(final View child, final ViewGroup.LayoutParams params) {
        super.addView(child, params);
        styleEditText(child);
    }

    @Override
    public void addView(final View child) {
        super.addView(child);
        styleEditText(child);
    }
}

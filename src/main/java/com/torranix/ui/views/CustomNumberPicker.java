/*
 * Restyles the NumberPicker's EditText children as they are added, giving them text size 25 and a
 * fixed colour; other child views are added unchanged.
 */
package com.torranix.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

public class CustomNumberPicker extends NumberPicker {
    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void styleEditText(View view) {
        // setTextSize(float) takes the 25 as scale-independent pixels.
        if (view instanceof EditText) {
            ((EditText) view).setTextSize(25);
            ((EditText) view).setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public void addView(View view) {
        // Styling runs after super.addView, so the view is already attached to the picker when it
        // is restyled.
        super.addView(view);
        styleEditText(view);
    }

    @Override
    public void addView(View view, int index, ViewGroup.LayoutParams params) {
        super.addView(view, index, params);
        styleEditText(view);
    }

    @Override
    public void addView(View view, ViewGroup.LayoutParams params) {
        super.addView(view, params);
        styleEditText(view);
    }
}

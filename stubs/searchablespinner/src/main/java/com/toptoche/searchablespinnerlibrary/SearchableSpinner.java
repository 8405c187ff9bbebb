/*
 * Stands in for com.toptoche.searchablespinner's SearchableSpinner (the library is not served):
 * the app only places it in a layout and reads it as a spinner, so a plain AppCompat spinner is
 * enough here (no search dialog).
 */
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class SearchableSpinner extends AppCompatSpinner {
    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

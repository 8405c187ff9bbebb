/*
 * Edit field that shows a default text from resources while it is empty and unfocused, and clears
 * that default when it gains focus. It gives up focus on Done, or shortly after Back is pressed
 * while the keyboard is up.
 */
package com.torranix.ui.views;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import unnamed.StringResourceIds;

public class ResettingEditText extends AppCompatEditText {

    /**
     * Static, so every instance shares it and each initialize overwrites it with the same resource
     * string.
     */
    public static String defaultText;
    public InputMethodManager imm;
    public Handler handler = new Handler();

    /**
     * Kept as one Runnable, so every Back press posts the same task.
     */
    public Runnable clearFocusTask = this::clearFocus;

    public ResettingEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }


    public ResettingEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public final void initialize() {
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        defaultText = getContext().getString(StringResourceIds._0);
    }

    @Override
    public void onEditorAction(int actionCode) {
        if (actionCode == EditorInfo.IME_ACTION_DONE) {
            // The keyboard is hidden and focus cleared before the default editor handling runs.
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
            clearFocus();
        }
        super.onEditorAction(actionCode);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {

        // Gaining focus empties the default text and puts the caret at the end; losing focus with
        // empty or default text restores the default.
        if (focused && getText() != null) {
            if (getText().toString().equals(defaultText)) {
                setText("");
            }
            setSelection(getText().length());
        }else if ((getText() == null || getText().toString().isEmpty() || getText().toString().equals(defaultText))) {
            setText(defaultText);
        }

        super.onFocusChanged(focused, direction, previouslyFocusedRect);

    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //Delay the clear focus call
            handler.postDelayed(clearFocusTask, 250L);
        }
        return super.onKeyPreIme(keyCode, event);
    }

}

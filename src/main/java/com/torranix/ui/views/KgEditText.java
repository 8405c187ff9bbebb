/*
 * Weight input that shows a kg unit suffix only while unfocused. On gaining focus it strips the
 * suffix, or clears a text starting with the zero string, and puts the cursor at the end; on
 * losing focus it appends the suffix, or shows zero kg when the text is empty or starts with zero.
 * The Done action and the back key both end editing by clearing focus, which triggers the
 * suffixing.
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

public class KgEditText extends AppCompatEditText
{
    public InputMethodManager inputMethodManager;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the view.
     */
    public Handler            handler            = new Handler();
    public Runnable           clearFocusRunnable = this::clearFocus;

    public KgEditText(Context context, AttributeSet attrs) { super(context, attrs); initInputMethodManager(); }

    public KgEditText(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); initInputMethodManager(); }

    public final void initInputMethodManager()
    {
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onEditorAction(int actionCode)
    {
        if (actionCode == EditorInfo.IME_ACTION_DONE)
        {
            inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
            // Clearing focus runs onFocusChanged, which adds the unit back.
            clearFocus();
        }
        super.onEditorAction(actionCode);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect)
    {
        Context context = getContext();
        if (focused && getText() != null)
        {
            String text = getText().toString();
            if (text.startsWith(context.getString(StringResourceIds._0)))
            {
                setText("");
            }
            else if (text.endsWith(context.getString(StringResourceIds.kg)))
            {
                // Example: with suffix "kg", "12kg" becomes "12"; the cut is made at the first
                // occurrence of the suffix.
                setText(text.substring(0, text.indexOf(context.getString(StringResourceIds.kg))));
            }
            setSelection(getText().length());
        }
        else if ((getText() != null) && (!getText().toString().isEmpty()) && (!getText().toString().startsWith(context.getString(StringResourceIds._0))))
        {
            // Example: leaving the field with "12" gives "12kg".
            setText(String.format("%s%s", getText(), context.getString(StringResourceIds.kg)));
        }
        else
        {
            // Reached on focus loss when the text is null, empty or starts with the zero string;
            // the whole text is replaced by zero plus the unit.
            setText(String.format("%s%s", context.getString(StringResourceIds._0), context.getString(StringResourceIds.kg)));
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event)
    {
        /* On back, clear focus shortly afterwards so the
         * text field gets its unit again. */
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
        {
            // Focus is cleared 250 ms later on the handler's thread, after this key event has been
            // handled.
            handler.postDelayed(clearFocusRunnable, 250);
        }
        // Returns the result of the view's normal key dispatch for the event instead of the
        // pre-IME default.
        return super.dispatchKeyEvent(event);
    }
}

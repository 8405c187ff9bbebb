/*
 * Draws a TextView's text turned a quarter turn. It measures with width and height swapped, then
 * rotates the canvas before drawing the text layout. Bottom vertical gravity selects
 * counter-clockwise rotation and is rewritten to top at construction; any other gravity gives
 * clockwise rotation.
 */
package com.torranix.driverapp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {
    public final boolean rotatedClockwise;

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final int gravity = getGravity();
        // Only the vertical gravity bits are replaced; the horizontal bits are kept as they were.
        if (Gravity.isVertical(gravity) && (gravity &
            Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) |
                       Gravity.TOP);
            rotatedClockwise = false;
        } else {
            rotatedClockwise = true;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Paint colour and drawable state are set by hand because the layout is drawn directly
        // instead of through super.onDraw.
        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        canvas.save();

        if (rotatedClockwise) {
            // Clockwise shifts right by the width and rotates 90, putting the text origin at the
            // top-right corner. Counter-clockwise shifts down by the height and rotates -90,
            // putting it at the bottom-left.
            canvas.translate(getWidth(), 0);
            canvas.rotate(90);
        } else {
            canvas.translate(0, getHeight());
            canvas.rotate(-90);
        }

        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());

        getLayout().draw(canvas);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with the specs swapped and then swaps the result, so text that would measure
        // 100 wide and 30 high reports 30 wide and 100 high.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }
}

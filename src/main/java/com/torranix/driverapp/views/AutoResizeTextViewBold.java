/*
 * Shrinks bold text to the largest whole-pixel size that fits the inner area, from 12sp up to one
 * pixel below the requested size. The line, size and typeface setters and onSizeChanged clear the
 * per-text cache. They and onTextChanged call resizeText, which posts its work to the view's
 * queue, so sizes and text are read when the task runs. The task fills availableArea and hands
 * over to applyAutoSize, which takes a cached size or runs binarySearch with the probe. The result
 * reaches the superclass through superSetTextSize, so targetTextSize keeps the requested size.
 */
package com.torranix.driverapp.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;

public class AutoResizeTextViewBold extends DINBoldTextView {

    public interface SizeProbe {
        // Returns -1 if the text fits the available space at this size, 1 if it is too big
        int probe(int textSize, RectF availableSpace);
    }

    public final RectF availableArea = new RectF();
    /**
     * Fitted pixel size keyed by text hash, where 0 reads as absent. It is null only while the
     * superclass constructor runs, before field initializers, which is why several setters check
     * it.
     */
    public final SparseIntArray textSizeCache = new SparseIntArray();
    /**
     * Mirrors the line setters for the overridden getMaxLines: -1 means no limit, and 1 means
     * single-line measuring.
     */
    public int maxLines;
    public float lineSpacingMultiplier;
    public float lineSpacingExtra;
    public final SizeProbe probe;
    /**
     * Requested size in pixels and the search's exclusive upper end; the fitted size is not stored
     * here.
     */
    public float targetTextSize;
    /**
     * 12sp in pixels, used as the lower end and as the fallback when nothing fits.
     */
    public float minimumTextSize;
    /**
     * Copy of the view's paint, created on the first setTypeface call and resized by the probe
     * while measuring.
     */
    public TextPaint textPaint;
    public boolean cacheEnabled;
    /**
     * Wrap width for the probe's layout, set by the posted resize task.
     */
    public int availableWidth;
    /**
     * False until the constructor ends; the posted task checks it when it runs.
     */
    public boolean initialized;

    public AutoResizeTextViewBold(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * Static, so it reaches the view's fields and its private superSetTextSize through the
     * argument. The upper end is targetTextSize truncated to int: 45.6 gives 45, so the highest
     * size tried is 44.
     */
    public static void applyAutoSize(AutoResizeTextViewBold view,
                                     int startSize) {
        int targetTextSize = (int) view.targetTextSize;
        SizeProbe probe = view.probe;
        RectF availableArea = view.availableArea;
        int actualTextSize;
        if (!(view.cacheEnabled)) {
            actualTextSize = view.binarySearch(startSize, targetTextSize, probe,
                    availableArea);
        } else {
            // Reads the text at the time the posted task runs, not when resizeText was called.
            String text = view.getText().toString();
            // The key is the text's hash code, so texts of equal length but different content are
            // cached apart; a cached 0 counts as a miss.
            int key = text == null ? 0 : text.hashCode();
            int size = view.textSizeCache.get(key);
            if (size == 0) {
                size = view.binarySearch(startSize, targetTextSize, probe,
                        availableArea);
                view.textSizeCache.put(key, size);
            }
            actualTextSize = size;
        }
        // Goes around this class's setTextSize, which would overwrite targetTextSize and start
        // another resize.
        view.superSetTextSize(TypedValue.COMPLEX_UNIT_PX, actualTextSize);
    }

    public AutoResizeTextViewBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Copied from the superclass so the probe's layouts use the same spacing as drawing.
        lineSpacingMultiplier = getLineSpacingMultiplier();
        lineSpacingExtra = getLineSpacingExtra();

        cacheEnabled = true;

        initialized = false;
        // Creates a new instance of the probe to search for the correct text
        // size
        probe = new SizeProbe() {
            private final RectF bounds = new RectF();

            @Override
            public int probe(int textSize, RectF availableSpace) {
                textPaint.setTextSize(textSize);

                String text = AutoResizeTextViewBold.this.getText().toString();
                boolean singleLine = AutoResizeTextViewBold.this.getMaxLines() == 1;

                // Collecting text measurements in a Rect
                if (singleLine) {
                    // Single line: one font spacing high and as wide as the unwrapped text.
                    bounds.bottom = textPaint.getFontSpacing();
                    bounds.right = textPaint.measureText(text);
                } else {
                    // Wraps at the last measured inner width with the stored spacing; true adds
                    // font padding to the height.
                    StaticLayout layout = new StaticLayout(text, textPaint,
                            availableWidth, Layout.Alignment.ALIGN_NORMAL,
                            lineSpacingMultiplier, lineSpacingExtra, true);

                    // Returns if the text does not fit the requirements
                    if (AutoResizeTextViewBold.this.getMaxLines() != -1
                            && layout.getLineCount() > AutoResizeTextViewBold.this
                            .getMaxLines()) {
                        // Too many wrapped lines counts as too big, whatever the height.
                        return 1;
                    }

                    bounds.bottom = layout.getHeight();
                    // Widest line, each edge truncated to int first; edges 2.5 and 80.9 give 78.
                    int maxWidth = -1;
                    for (int i = 0; i < layout.getLineCount(); i++) {
                        if (maxWidth < layout.getLineRight(i)
                                - layout.getLineLeft(i)) {
                            maxWidth = (int) layout.getLineRight(i)
                                    - (int) layout.getLineLeft(i);
                        }
                    }
                    bounds.right = maxWidth;
                }

                // Aligns the box with availableSpace, whose left and top are 0.
                bounds.offsetTo(0, 0);
                return availableSpace.contains(bounds) ? -1 : 1;
            }
        };

        targetTextSize = getTextSize();

        minimumTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                super.getResources().getDisplayMetrics());

        // Still 0 unless a line setter ran during the superclass constructor; 0 becomes -1, no
        // limit.
        if (maxLines == 0)
            maxLines = -1;

        initialized = true;
    }


    //region Parent Overrides
    @Override
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        if (singleLine)
            maxLines = 1;
        else
            maxLines = -1;

        // If this override runs from the superclass constructor, the cache field is not yet
        // assigned, hence the null check.
        if (textSizeCache != null)
            textSizeCache.clear();
        resizeText();
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        // The exact count is the limit, so 1 also selects single-line measuring.
        maxLines = lines;
        if (textSizeCache != null)
            textSizeCache.clear();
        resizeText();
    }

    @Override
    public void setTextSize(int unit, float size) {
        Context context = getContext();
        Resources resources;
        if (context == null)
            resources = Resources.getSystem();
        else
            resources = context.getResources();

        // Stored as the upper end only; the posted resize applies the fitted size.
        targetTextSize = TypedValue.applyDimension(unit, size,
                resources.getDisplayMetrics());
        // Cleared without a null check, unlike the line setters.
        textSizeCache.clear();
        resizeText();
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        maxLines = maxlines;
        if (textSizeCache != null)
            textSizeCache.clear();
        resizeText();
    }

    @Override
    public int getMaxLines() {
        // Returns the mirrored field, so the probe sees -1 for no limit.
        return maxLines;
    }

    @Override
    public void setTextSize(float size) {
        // Taken as scale-independent pixels and converted to pixels, as the overload above does.
        targetTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics());
        textSizeCache.clear();
        resizeText();
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        lineSpacingMultiplier = mult;
        // Kept for the probe's StaticLayout.
        lineSpacingExtra = add;
    }

    @Override
    public void onTextChanged(final CharSequence text, final int start,
                              final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        // Each text change posts a resize; a text seen before reuses its cached size.
        resizeText();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Cached sizes depend on the area, so they go on every size change.
        textSizeCache.clear();
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh)
            resizeText();
    }

    @Override
    public void setTypeface(Typeface typeface) {
        if (textPaint == null)
            textPaint = new TextPaint(getPaint());

        textPaint.setTypeface(typeface);
        if (textSizeCache != null)
            textSizeCache.clear();
        // Posted before the superclass gets the typeface, but the probe measures with textPaint,
        // which already has it.
        resizeText();
        super.setTypeface(typeface);
    }
    //endregion

    @Override
    public void setSingleLine() {
        super.setSingleLine();
        maxLines = 1;
        if (textSizeCache != null)
            textSizeCache.clear();
        resizeText();
    }

    public final void resizeText() {
        // Deferred through post, so the measured size is read when the task runs rather than at
        // the call; each call queues another task.
        post(new Runnable() {
            @Override
            public void run() {
                if (!initialized)
                    return;

                int startSize = (int) minimumTextSize;
                // Inner area inside the compound padding, which includes compound drawables.
                int heightLimit = getMeasuredHeight() - getCompoundPaddingBottom()
                        - getCompoundPaddingTop();
                availableWidth = getMeasuredWidth() - getCompoundPaddingLeft()
                        - getCompoundPaddingRight();
                // No width yet, for example before the first measure, means no resize.
                if (availableWidth <= 0)
                    return;

                availableArea.right = availableWidth;
                availableArea.bottom = heightLimit;

                applyAutoSize(AutoResizeTextViewBold.this, startSize);
            }
        });
    }

    //region Private Methods
    public final int binarySearch(int start, int end, SizeProbe probe, RectF availableSpace) {
        // Searches start to end-1. With start 24, end 40 and sizes up to 30 fitting, the middles
        // are 31 (too big), 27 (fits), 29 (fits) and 30 (fits), and the search returns 30.
        int lastBest = start;
        int lower = start;
        int upper = end - 1;

        while (lower <= upper) {
            // Parsed as (lower + upper) >>> 1; the unsigned shift keeps the midpoint non-negative
            // if the sum overflows.
            int middle = lower + upper >>> 1;

            int comparison = probe.probe(middle, availableSpace);

            if (comparison < 0) {
                lastBest = lower;
                lower = middle + 1;
            } else if (comparison > 0) {
                upper = middle - 1;
                // Clamped so that a failure at the bottom of the range returns start.
                lastBest = Math.max(upper, start);
            } else {
                return middle;
            }
        }

        return lastBest;
    }

    // Applies a size without going through the overridden setTextSize
    private void superSetTextSize(int unit, float size) {
        super.setTextSize(unit, size);
    }
    //endregion
}

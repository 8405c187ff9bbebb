/*
 * Shrinks the view's text to the largest whole-pixel size that fits the view's inner area,
 * searching from 12sp up to one pixel below the requested size. The line, size and typeface
 * setters and onSizeChanged empty the per-text cache. They and onTextChanged then call resizeText,
 * which measures the space inside the compound padding. It then runs a cached binary search that
 * asks the probe whether each candidate size fits. The result goes to super.setTextSize in pixels,
 * so targetTextSize keeps the requested size for later searches.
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

import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

public class AutoResizeTextView extends DINMediumTextView {

    /**
     * Tells the search whether a candidate pixel size fits the given space; the search only looks
     * at the sign of the result.
     */
    public interface SizeProbe {
        // Returns -1 if the text fits the available space at this size, 1 if it is too big
        int probe(int textSize, RectF availableSpace);
    }

    /**
     * Inner width and height set by resizeText. Left and top stay 0, so contains compares sizes
     * only.
     */
    public final RectF availableArea = new RectF();
    /**
     * Fitted size per text, keyed by its hash code; 0 means no entry, which is what
     * SparseIntArray.get returns by default.
     */
    public final SparseIntArray textSizeCache = new SparseIntArray();
    /**
     * Line limit mirrored from the setters, because getMaxLines is overridden to return it. -1
     * means no limit, and 1 makes the probe measure one unwrapped line.
     */
    public int maxLines;
    public float lineSpacingMultiplier;
    public float lineSpacingExtra;
    public final SizeProbe probe;
    /**
     * Requested size in pixels, used as the search's exclusive upper end; the fitted size is never
     * stored here.
     */
    public float targetTextSize;
    /**
     * 12sp in pixels, for example 24 at a scaled density of 2. It is the search's lower end and
     * its result when no candidate fits.
     */
    public float minimumTextSize;
    /**
     * Copy of the view's paint made on the first setTypeface call. The probe changes this copy's
     * size, so measuring leaves the drawing paint alone.
     */
    public TextPaint textPaint;
    public boolean cacheEnabled;
    /**
     * Inner width from the last resizeText, used as the wrap width of the probe's layout.
     */
    public int availableWidth;
    /**
     * False until the constructor's last line. Any override that runs earlier skips clearing the
     * cache, and resizeText returns early.
     */
    public boolean initialized;

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Seeded from the superclass so the probe wraps text with the same spacing the view draws
        // with; setLineSpacing keeps them in step.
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

                String text = AutoResizeTextView.this.getText().toString();
                boolean singleLine = AutoResizeTextView.this.getMaxLines() == 1;

                // Collecting text measurements in a Rect
                if (singleLine) {
                    // A single line is one font spacing high and as wide as the whole text, with
                    // no wrapping.
                    bounds.bottom = textPaint.getFontSpacing();
                    bounds.right = textPaint.measureText(text);
                } else {
                    // Wraps at availableWidth with the stored spacing; the final true adds font
                    // padding to the layout height.
                    StaticLayout layout = new StaticLayout(text, textPaint,
                            availableWidth, Layout.Alignment.ALIGN_NORMAL,
                            lineSpacingMultiplier, lineSpacingExtra, true);

                    // Returns if the text does not fit the requirements
                    if (AutoResizeTextView.this.getMaxLines() != -1
                            && layout.getLineCount() > AutoResizeTextView.this
                            .getMaxLines()) {
                        // Needing more lines than the limit counts as too big, whatever the
                        // height.
                        return 1;
                    }

                    bounds.bottom = layout.getHeight();
                    // Widest line, with each edge truncated to int before subtracting; for
                    // example, edges 3.7 and 120.9 give 117.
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

                // Puts the box at the origin, where availableSpace also starts.
                bounds.offsetTo(0, 0);
                return availableSpace.contains(bounds) ? -1 : 1;
            }
        };
        // getTextSize is in pixels, so the size from XML becomes the search's upper end.
        targetTextSize = getTextSize();

        minimumTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                super.getResources().getDisplayMetrics());

        // maxLines is still 0 unless a line setter ran during the superclass constructor; 0 is
        // turned into -1, meaning no limit.
        if (maxLines == 0)
            maxLines = -1;

        initialized = true;
    }

    @Override
    public void setSingleLine() {
        super.setSingleLine();
        maxLines = 1;
        // Cached sizes were fitted under the old line limit, so they are dropped.
        if (initialized)
            textSizeCache.clear();
        resizeText();
    }

    @Override
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        if (singleLine)
            maxLines = 1;
        else
            maxLines = -1;

        if (initialized)
            textSizeCache.clear();
        resizeText();
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        // The exact count becomes the limit, so setLines(1) also switches the probe to single-line
        // measuring.
        maxLines = lines;
        if (initialized)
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

        // The converted size is only stored as the search's upper end; resizeText then applies the
        // size that fits.
        targetTextSize = TypedValue.applyDimension(unit, size,
                resources.getDisplayMetrics());
        textSizeCache.clear();
        resizeText();
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        maxLines = maxlines;
        if (initialized)
            textSizeCache.clear();
        resizeText();
    }

    @Override
    public int getMaxLines() {
        // Returns the mirrored field, so the probe sees -1 when there is no limit.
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
        // Stored for the probe's StaticLayout.
        lineSpacingMultiplier = mult;
        lineSpacingExtra = add;
    }

    @Override
    public void onTextChanged(final CharSequence text, final int start,
                              final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        // Every text change triggers a resize; the cache key is the new text's hash, so text seen
        // before reuses its size.
        resizeText();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Cleared on every call, even when the size is unchanged, because cached sizes depend on
        // the area.
        textSizeCache.clear();
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh)
            resizeText();
    }

    public final void resizeText() {
        // Before the constructor finishes, the probe and bounds are not yet set up.
        if (!this.initialized)
            return;

        int startSize = (int) minimumTextSize;
        // Space inside the compound padding, which also covers compound drawables. A zero or
        // negative width skips resizing, as happens before the first measure.
        int heightLimit = getMeasuredHeight() - getCompoundPaddingBottom()
                - getCompoundPaddingTop();
        availableWidth = getMeasuredWidth() - getCompoundPaddingLeft()
                - getCompoundPaddingRight();
        if (availableWidth <= 0)
            return;
        availableArea.right = availableWidth;
        availableArea.bottom = heightLimit;

        // Calls the superclass directly, because this class's setTextSize would replace
        // targetTextSize and call resizeText again.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, efficientTextSizeSearch(
                startSize, (int) targetTextSize, probe, availableArea));
    }

    @Override
    public void setTypeface(Typeface tf) {
        if (textPaint == null)
            textPaint = new TextPaint(getPaint());

        textPaint.setTypeface(tf);
        if (initialized)
            textSizeCache.clear();
        // Resizes before the superclass applies the typeface, since the probe measures with
        // textPaint, which already has it.
        resizeText();
        super.setTypeface(tf);

    }

    private int efficientTextSizeSearch(int start, int end, SizeProbe probe,
                                        RectF availableSpace) {
        if (!(cacheEnabled)) {
            return binarySearch(start, end, probe, availableSpace);
        }
        String text = getText().toString();
        // The key is the text's hash code, so texts of equal length but different content are
        // cached apart.
        int key = text == null ? 0 : text.hashCode();
        // A stored 0 reads as a miss and leads to a fresh search.
        int size = textSizeCache.get(key);
        if (size != 0)
            return size;

        size = binarySearch(start, end, probe, availableSpace);
        textSizeCache.put(key, size);
        return size;
    }

    /**
     * Searches from start to end-1. For example, with start 36, end 60 and sizes up to 51 fitting,
     * the middles are 47 (fits), 53 (too big), 50 (fits), 51 (fits) and 52 (too big), and the
     * search returns 51.
     */
    public final int binarySearch(int start, int end, SizeProbe probe,
                                  RectF availableSpace) {
        int lastBest = start;
        int lower = start;
        int upper = end - 1;

        while (lower <= upper) {
            // + binds tighter than >>>, so this is (lower + upper) >>> 1; the unsigned shift keeps
            // the midpoint non-negative if the sum overflows.
            int middle = lower + upper >>> 1;

            int comparison = probe.probe(middle, availableSpace);

            if (comparison < 0) {
                lastBest = lower;
                lower = middle + 1;
            } else if (comparison > 0) {
                upper = middle - 1;
                // Clamped so that failing at the bottom of the range still returns start.
                lastBest = Math.max(upper, start);
            } else {
                return middle;
            }
        }

        return lastBest;
    }
}

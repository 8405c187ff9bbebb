package com.torranix.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

import com.torranix.ui.views.custom_fonts.DINBoldTextView;

/**
 * A {@link DINBoldTextView} that can decide its text size automatically based on the view bounds. In order
 * to specify the minimum text size, {@link #setMinTextSize(float)} should be used. The default
 * minimum is 12sp. Resizing is posted to the view's message queue.
 */
public class AutoResizeTextViewBold extends DINBoldTextView {

    /**
     * The re-usable bounds instance of the available space
     */
    public final RectF textBounds = new RectF();
    /**
     * Cached measured text sizes, keyed by the text's hash code
     */
    public final SparseIntArray sizeCache = new SparseIntArray();
    /**
     * The text paint to be used by auto size calculations
     */
    public TextPaint textPaint;
    /**
     * Maximum desired number of lines, -1 for no limit
     */
    public int maxLines;
    /**
     * The line spacing multiplier
     */
    public float lineSpacingMultiplier = getLineSpacingMultiplier();

    /**
     * The line spacing extra space
     */
    public float lineSpacingExtra = getLineSpacingExtra();
    public boolean enableSizeCache = true;
    /**
     * Overridden setters called by the super constructor reach resize before sizeTester exists;
     * this flag makes those posted runs return early.
     */
    public boolean initialized = false;
    public int availableWidth;
    /**
     * The minimum text size to use
     */
    public float minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0f, getResources().getDisplayMetrics());
    /**
     * The maximum text size to use
     */
    public float maxTextSize;
    /**
     * The instance of auto size tester that will be used by {@link #binarySearchSize(int, int, BoldSizeTester, RectF)}
     */
    public final BoldSizeTester sizeTester;

    public AutoResizeTextViewBold(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoResizeTextViewBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        maxTextSize = getTextSize();
        // maxLines has no initializer, so values set by setLines or setMaxLines in the super
        // constructor are kept; 0 means none was set.
        if (maxLines == 0) {
            // no value was assigned during construction
            maxLines = -1;
        }

        // prepare size tester:
        sizeTester = new BoldSizeTester() {
            final RectF bounds = new RectF(); // re-use

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public int testSize(int size, RectF availableSpace) {
                // Relies on textPaint already created by setTypeface.
                textPaint.setTextSize(size);
                String text = getText().toString();
                boolean singleline = getMaxLines() == 1;
                if (singleline) {
                    bounds.bottom = textPaint.getFontSpacing();
                    bounds.right = textPaint.measureText(text);
                } else {
                    StaticLayout layout =
                            new StaticLayout(text, textPaint, availableWidth, Layout.Alignment.ALIGN_NORMAL,
                                    lineSpacingMultiplier, lineSpacingExtra, true);
                    // return early if we have more lines
                    if (getMaxLines() != -1 && layout.getLineCount() > getMaxLines()) {
                        // A positive result means too big, so the search moves down.
                        return 1;
                    }
                    bounds.bottom = layout.getHeight();
                    bounds.right = -1;
                    for (int i = 0; i < layout.getLineCount(); i++) {
                        if (bounds.right
                                < (layout.getLineRight(i) - layout.getLineLeft(i)))
                            bounds.right =
                                    ((int) layout.getLineRight(i) - (int) layout.getLineLeft(i));
                    }
                }
                // Moved to 0,0 to line up with textBounds, whose left and top are 0.
                bounds.offsetTo(0, 0);

                if (availableSpace.contains(bounds)) {
                    // may be too small, don't worry we will find the best match
                    return -1;
                }
                // else, too big
                return 1;
            }
        };
        initialized = true;
    }

    public interface BoldSizeTester {
        /**
         *
         * @param suggestedSize  Size of text to be tested
         * @param availableSpace available space in which text must fit
         * @return an integer < 0 if after applying {@code suggestedSize} to
         * text, it fits into {@code availableSpace}, > 0
         * otherwise
         */
        public int testSize(int suggestedSize, RectF availableSpace);
    }

    @Override
    public void onTextChanged(final CharSequence text, final int start,
                                 final int lengthBefore, final int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        resize();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Sizes found for the old bounds are dropped before anything else.
        sizeCache.clear();
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            resize();
        }
    }

    public void setEnableSizeCache(boolean enable) {
        enableSizeCache = enable;
        sizeCache.clear();

        scheduleResize();
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        maxLines = lines;
        if (sizeCache != null)
            sizeCache.clear();
        resize();
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        maxLines = maxlines;
        if (sizeCache != null)
            sizeCache.clear();
        resize();
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        // Kept for the StaticLayout in testSize; no resize is scheduled here.
        super.setLineSpacing(add, mult);
        lineSpacingMultiplier = mult;
        lineSpacingExtra = add;
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        resize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        Context context = getContext();
        Resources r = Resources.getSystem();
        if (context != null) {
            r = context.getResources();
        }
        // Example: 20sp with a scaled density of 2 gives a 40px upper bound.
        maxTextSize = TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
        sizeCache.clear();
        scheduleResize();
    }

    @Override
    public void setTextSize(float size) {
        // Taken as scale-independent pixels, as TextView.setTextSize(float) and the overload
        // above do.
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        sizeCache.clear();
        scheduleResize();
    }

    @Override
    public int getMaxLines() {
        return maxLines;
    }

    @Override
    public void setSingleLine() {
        super.setSingleLine();
        maxLines = 1;
        if (sizeCache != null)
            sizeCache.clear();
        resize();
    }

    @Override
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        if (singleLine) {
            maxLines = 1;
        } else {
            maxLines = -1;
        }
        if (sizeCache != null)
            sizeCache.clear();
        resize();
    }

    @Override
    public void setTypeface(Typeface tf) {
        if (textPaint == null) {
            textPaint = new TextPaint(getPaint());
        }

        textPaint.setTypeface(tf);
        if (sizeCache != null)
            sizeCache.clear();
        scheduleResize();
        super.setTypeface(tf);
    }

    public final void resize() {
        scheduleResize();
    }

    /**
     * Every call posts a new Runnable; the measuring runs later on the UI thread, when the
     * measured size is set.
     */
    public final void scheduleResize() {
        post(new Runnable() {
            @Override
            public void run() {
                // Checked when the Runnable runs, not when it is posted.
                if(!initialized)
                    return;
                int minSize = (int) minTextSize;
                int heightLimit =
                        getMeasuredHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();

                availableWidth =
                        getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
                // Before measurement the width is 0 and the post does nothing; onSizeChanged
                // schedules again once the view has a size.
                if (availableWidth <= 0)
                    return;

                textBounds.right = availableWidth;
                textBounds.bottom = heightLimit;

                applyTextSize(minSize);
            }
        });
    }

    public final void applyTextSize(int minSize) {
        // The size goes through super so the override does not replace maxTextSize with the fitted
        // size.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, findFittingSize(minSize, (int) maxTextSize, sizeTester, textBounds));
    }

    public final int findFittingSize(final int min,
                                final int max,
                                final BoldSizeTester sizeTester,
                                final RectF availableSpace) {
        if (!enableSizeCache) {
            return binarySearchSize(min, max, sizeTester, availableSpace);
        }
        String text = getText().toString();
        final int key = text == null ? 0 : text.hashCode();
        int size = sizeCache.get(key);
        // 0 from SparseIntArray means no entry. Sizes are keyed by the text's hash code, so texts
        // of equal length but different content are cached apart.
        if (size != 0) {
            return size;
        }
        size = binarySearchSize(min, max, sizeTester, availableSpace);
        sizeCache.put(key, size);
        return size;
    }

    public final int binarySearchSize(int start, int end, BoldSizeTester sizeTester, RectF availableSpace) {
        // The search covers start to end - 1. Example: start 24, end 48, sizes up to 30 fit. It
        // tests 35, 29, 32, 30 and 31 and returns 30.
        int lastBest = start, lo = start, hi = end - 1, mid = start;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint right if lo + hi overflows.
            mid = (lo + hi) >>> 1;
            int midValCmp = sizeTester.testSize(mid, availableSpace);
            if (midValCmp < 0) {
                lastBest = lo;
                lo = mid + 1;
            } else if (midValCmp > 0) {
                hi = mid - 1;
                lastBest = Math.max(hi, start);
            } else {
                return mid;
            }
        }
        // make sure to return last best
        // this is what should always be returned
        return lastBest;

    }

    public float get_maxTextSize() {
        return maxTextSize;
    }

}

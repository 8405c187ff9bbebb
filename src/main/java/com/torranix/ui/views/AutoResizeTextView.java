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

import com.torranix.ui.views.custom_fonts.DINMediumTextView;

/**
 * A {@link DINMediumTextView} that can decide its text size automatically based on the view bounds. In order
 * to specify the minimum text size, {@link #setMinTextSize(float)} should be used. The default
 * minimum is 12sp.
 */
public class AutoResizeTextView extends DINMediumTextView {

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
     * Overridden setters run inside the super constructor before sizeTester exists; this stays
     * false until the end of the constructor so resize skips those calls.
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
     * The instance of auto size tester that will be used by {@link #binarySearchSize(int, int, SizeTester, RectF)}
     */
    public final SizeTester sizeTester;

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The text size from XML becomes the upper bound of the search.
        maxTextSize = getTextSize();
        // maxLines has no initializer, so a value set by setLines or setMaxLines during super
        // construction survives. 0 means nothing was set.
        if (maxLines == 0) {
            // no value was assigned during construction
            maxLines = -1;
        }

        // prepare size tester:
        sizeTester = new SizeTester() {
            final RectF bounds = new RectF(); // re-use

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public int testSize(int size, RectF availableSpace) {
                // textPaint is created in setTypeface; testing relies on that having run.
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
                        // A positive result means too big, which moves the search to smaller
                        // sizes.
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
                // textBounds starts at 0,0, so bounds is moved there before contains compares the
                // two.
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

    @Override
    public void onTextChanged(final CharSequence text, final int start,
                                 final int lengthBefore, final int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        requestResize();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Cached sizes belong to the old bounds, so they are dropped first.
        sizeCache.clear();
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            requestResize();
        }
    }

    public void setEnableSizeCache(boolean enable) {
        enableSizeCache = enable;
        sizeCache.clear();

        resize();
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        maxLines = lines;
        if (initialized)
            sizeCache.clear();
        requestResize();
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        maxLines = maxlines;
        if (initialized)
            sizeCache.clear();
        requestResize();
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        // Stored for the StaticLayout used in testSize; no resize is triggered.
        super.setLineSpacing(add, mult);
        lineSpacingMultiplier = mult;
        lineSpacingExtra = add;
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        requestResize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        Context context = getContext();
        Resources r = Resources.getSystem();
        if (context != null) {
            r = context.getResources();
        }
        // Example: 20sp with a scaled density of 2 gives a maximum of 40px.
        maxTextSize = TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
        sizeCache.clear();
        resize();
    }

    @Override
    public void setTextSize(float size) {
        // Taken as scale-independent pixels, as TextView.setTextSize(float) and the overload
        // above do.
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        sizeCache.clear();
        resize();
    }

    @Override
    public int getMaxLines() {
        return maxLines;
    }

    @Override
    public void setSingleLine() {
        super.setSingleLine();
        maxLines = 1;
        if (initialized)
            sizeCache.clear();
        requestResize();
    }

    @Override
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        if (singleLine) {
            maxLines = 1;
        } else {
            maxLines = -1;
        }
        if (initialized)
            sizeCache.clear();
        requestResize();
    }

    @Override
    public void setTypeface(Typeface tf) {
        if (textPaint == null) {
            textPaint = new TextPaint(getPaint());
        }

        textPaint.setTypeface(tf);
        if (initialized)
            sizeCache.clear();
        resize();
        super.setTypeface(tf);
    }

    public final void resize() {
        if (!initialized)
            return;
        // This is the lower bound of the search, in whole pixels.
        int minSize = (int) minTextSize;
        int heightLimit =
                getMeasuredHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();

        availableWidth =
                getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Before measurement the width is 0 and nothing happens; onSizeChanged asks again later.
        if (availableWidth <= 0)
            return;

        textBounds.right = availableWidth;
        textBounds.bottom = heightLimit;

        applyTextSize(minSize);
    }

    public final void applyTextSize(int minSize) {
        // The size goes through super so the setTextSize override does not replace maxTextSize
        // with the fitted size.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, findFittingSize(minSize, (int) maxTextSize, sizeTester, textBounds));
    }

    public final void requestResize() {
        resize();
    }

    public final int findFittingSize(final int min,
                                final int max,
                                final SizeTester sizeTester,
                                final RectF availableSpace) {
        if (!enableSizeCache) {
            return binarySearchSize(min, max, sizeTester, availableSpace);
        }
        String text = getText().toString();
        final int key = text == null ? 0 : text.hashCode();
        int size = sizeCache.get(key);
        // SparseIntArray returns 0 for a missing key, so 0 counts as a miss. The key is the text's
        // hash code, so texts of equal length but different content are cached apart.
        if (size != 0) {
            return size;
        }
        size = binarySearchSize(min, max, sizeTester, availableSpace);
        sizeCache.put(key, size);
        return size;
    }

    public final int binarySearchSize(int start, int end, SizeTester sizeTester, RectF availableSpace) {
        // The search covers start to end - 1. Example: start 24, end 48, sizes up to 30 fit. It
        // tests 35 (too big), 29 (fits), 32 (too big), 30 (fits), 31 (too big), then returns 30.
        int lastBest = start, lo = start, hi = end - 1, mid = start;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint right even if lo + hi overflows.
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

    public interface SizeTester {
        /**
         * @param suggestedSize Size of text to be tested
         * @param availableSpace available space in which text must fit
         * @return an integer < 0 if after applying {@code suggestedSize} to
         * text, it fits into {@code availableSpace}, > 0
         * otherwise
         */
        int testSize(int suggestedSize, RectF availableSpace);
    }
}

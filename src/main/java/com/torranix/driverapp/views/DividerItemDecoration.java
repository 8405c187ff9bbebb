/*
 * Sizes and draws dividers for a RecyclerView laid out by a LinearLayoutManager, using the android
 * listDivider drawable. Method e writes the drawable's intrinsic height into outRect.top, or its
 * width into outRect.left, for each view whose parent.L value is 1 or more. Method i draws the
 * drawable against each attached child, optionally also at position 0 and after the last attached
 * child. Both read the orientation from the layout manager's r field and throw if the manager is
 * not a LinearLayoutManager.
 */
package com.torranix.driverapp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.k {

    /**
     * Null when the attribute has none; then e returns before writing any size and i draws
     * nothing.
     */
    public Drawable mDivider;
    /**
     * When true, i also draws against children whose parent.L value is below 1; e still writes no
     * size for them.
     */
    public boolean mShowFirstDivider = false;
    /**
     * When true, i draws one more divider past the last attached child.
     */
    public boolean mShowLastDivider = false;

    public DividerItemDecoration(Context context, AttributeSet attrs) {
        // Reads android:listDivider from the given attrs, or from the theme when attrs is null.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    public DividerItemDecoration(Context context, AttributeSet attrs, boolean showFirstDivider, boolean showLastDivider) {
        // Passes null attrs, so the divider always comes from the context's theme.
        this(context, null);
        mShowFirstDivider = showFirstDivider;
        mShowLastDivider = showLastDivider;
    }

    @Override
    public void e(Rect outRect, View view, RecyclerView parent, RecyclerView.u state) {

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.a();

        d(outRect);

        if (mDivider == null) {
            return;
        }

        final int position = parent.L(view);

        // Views with a parent.L value below 1 get no divider size.
        if(position < 1) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = parent.n;
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        }

        // Vertical lists get the drawable's intrinsic height at the top of each item; any other
        // value of r gives its intrinsic width at the left.
        if (((LinearLayoutManager) layoutManager).r == LinearLayoutManager.VERTICAL) {
            outRect.top = mDivider.getIntrinsicHeight();
        } else {
            outRect.left = mDivider.getIntrinsicWidth();
        }
    }

    @Override
    public void i(Canvas c, RecyclerView parent, RecyclerView.u state) {

        if (mDivider == null) {
            h();
            return;
        }

        // Initialization needed for definite assignment
        int left = 0, right = 0, top = 0, bottom = 0, size;

        RecyclerView.LayoutManager layoutManager = parent.n;
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        }

        int orientation = ((LinearLayoutManager) layoutManager).r;

        // Vertical dividers span the parent's width inside its padding, and horizontal ones its
        // height; these edges stay fixed through the loop.
        if (orientation == LinearLayoutManager.VERTICAL) {
            size = mDivider.getIntrinsicHeight();
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
        } else { //horizontal
            size = mDivider.getIntrinsicWidth();
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
        }

        int childCount = parent.getChildCount();

        // The item at list position 0 is skipped unless mShowFirstDivider is set. Indices count
        // attached child views, so the list position is looked up for each child.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (!mShowFirstDivider && parent.L(child) < 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            if (orientation == LinearLayoutManager.VERTICAL) {
                // Ends at the child's top minus its top margin and extends size pixels up; for
                // example, top 100, margin 8 and height 2 give 90..92.
                bottom = child.getTop() - params.topMargin;
                top = bottom - size;
            } else { //horizontal
                // Starts at the child's left minus its left margin and extends size pixels right;
                // left 200, margin 4 and width 2 give 196 to 198.
                left = child.getLeft() - params.leftMargin;
                right = left + size;
            }

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }

        // Divider after the last item in the list.
        if(mShowLastDivider && childCount > 0){
            // Uses the attached child with the highest index. In a vertical list the divider
            // starts below its bottom margin: bottom 500, margin 8 and height 2 give 508 to 510.
            View child = parent.getChildAt(childCount - 1);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            if (orientation == LinearLayoutManager.VERTICAL) {
                top = child.getBottom() + params.bottomMargin;
                bottom = top + size;
            } else { //horizontal
                left = child.getRight() + params.rightMargin;
                right = left + size;
            }
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }


}

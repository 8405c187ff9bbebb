package com.torranix.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration that draws dividers between items of a
 * {@link LinearLayoutManager}.
 * By default a divider is drawn above every item except the first one;
 * optionally a divider can also be drawn above the first item and below
 * the last item in the list.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration
{
    /**
     * Null when the theme has no listDivider. Both overrides then do nothing of their own.
     */
    public Drawable         divider;
    public boolean          drawAboveFirst = false;
    public boolean          drawBelowLast  = false;


    /**
     * Reads the divider drawable from the {@code listDivider} attribute.
     *
     * @param context Context needed for retrieving resources
     * @param attrs   Attributes used when resolving the divider
     */
    public DividerItemDecoration(Context context, AttributeSet attrs)
    {
        // The attribute array has a single entry, so the drawable sits at index 0. The TypedArray
        // must be recycled once it has been read.
        final TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * @param context        Context needed for retrieving resources
     * @param attrs          Attributes used when resolving the divider
     * @param drawAboveFirst Whether the divider should be drawn above the first
     *                       item in the list
     * @param drawBelowLast  Whether the divider should be drawn below the last
     *                       item in the list
     */
    public DividerItemDecoration(Context context, AttributeSet attrs, boolean drawAboveFirst, boolean drawBelowLast)
    {
        this(context, attrs);
        this.drawAboveFirst = drawAboveFirst;
        this.drawBelowLast = drawBelowLast;
    }

    /**
     * Reserves the divider's thickness above each item in vertical lists, or left of it in
     * horizontal lists. Positions below 1 get no space.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        super.getItemOffsets(outRect, view, parent, state);

        if (divider == null)
        {
            return;
        }

        int childPosition = parent.getChildAdapterPosition(view);

        if (childPosition < 1)
        {
            return;
        }

        if (getOrientation(parent) == LinearLayoutManager.VERTICAL)
        {
            outRect.top = divider.getIntrinsicHeight();
        }
        else
        {
            outRect.left = divider.getIntrinsicWidth();
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state)
    {
        // Without a divider, drawing is left to the superclass.
        if (divider == null)
        {
            super.onDrawOver(c, parent, state);
            return;
        }

        int left = 0;
        int right = 0;
        int top = 0;
        int bottom = 0;
        int size;
        int orientation = getOrientation(parent);
        int childCount = parent.getChildCount();

        // A vertical list gives every divider the padded width of the parent. Only top and bottom
        // change per child. Horizontal lists do the reverse.
        if (orientation == LinearLayoutManager.VERTICAL)
        {
            size = divider.getIntrinsicHeight();
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
        }
        else
        { //horizontal
            size = divider.getIntrinsicWidth();
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
        }

        // i indexes the currently attached children, so the adapter position is looked up for
        // each child; the item at position 0 is skipped unless drawAboveFirst is set.
        for (int i = 0; i < childCount; i++)
        {
            View child = parent.getChildAt(i);
            if (!drawAboveFirst && parent.getChildAdapterPosition(child) < 1)
            {
                continue;
            }

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL)
            {
                // Example: a child top of 200 with an 8 px top margin and a 2 px divider gives a
                // strip from 190 to 192, in the space reserved above the child.
                bottom = child.getTop() - params.topMargin;
                top = bottom - size;
            }
            else
            { //horizontal
                left = child.getLeft() - params.leftMargin;
                right = left + size;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }

        // The childCount check keeps getChildAt from being called with -1 on an empty list.
        if (drawBelowLast && childCount > 0)
        {
            View child = parent.getChildAt(childCount - 1);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            if (orientation == LinearLayoutManager.VERTICAL)
            {
                top = child.getBottom() + params.bottomMargin;
                bottom = top + size;
            }
            else
            { //horizontal
                left = child.getRight() + params.rightMargin;
                right = left + size;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }


    /**
     * Throws for any other layout manager, and also when none is set, because instanceof is false
     * for null.
     */
    public final int getOrientation(RecyclerView parent)
    {
        if (parent.getLayoutManager() instanceof LinearLayoutManager)
        {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            return layoutManager.getOrientation();
        }
        else
        {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        }
    }

}

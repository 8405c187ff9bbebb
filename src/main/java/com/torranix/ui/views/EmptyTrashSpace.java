/*
 * Placeholder slot that carries an order id and shows or hides its inflated inner view. Only the
 * constructor taking an order id inflates the layout; the XML constructors leave binding null, so
 * updateVisibility must not be called on those instances.
 */
package com.torranix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.TrashSpaceBinding;

public class EmptyTrashSpace extends FrameLayout
{
    public boolean           visible;
    public long              orderId;
    public TrashSpaceBinding binding;

    public EmptyTrashSpace(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        visible = false;
    }

    public EmptyTrashSpace(Context context, long orderId, boolean show)
    {
        super(context);
        this.orderId = orderId;
        visible = show;
        inflate(context);
    }

    public final void inflate(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = TrashSpaceBinding.inflate(inflater, this, true);
        updateVisibility();
    }

    public EmptyTrashSpace(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        visible = false;
    }

    public void updateVisibility()
    {
        // INVISIBLE rather than GONE keeps the slot's space in the layout while it is hidden.
        binding.view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public long getOrderId() { return orderId; }
}

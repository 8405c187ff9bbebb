/*
 * Row that shows one notification model and reports taps on its confirm button to an optional
 * listener together with the model. The listener and model are set only by the three-argument
 * constructor; on the XML constructors a tap reaches notifyListener with a null listener and does
 * nothing. The click handler is installed when inflating, dropped on detach and put back on
 * attach, so a re-attached row responds again.
 */
package com.torranix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.NotificationModel;
import unnamed.NotificationBinding;

import android.text.TextUtils;

/**
 * Shows one notification. Title, subtitle and timestamp are each hidden with GONE when they are
 * empty.
 */
public class NotificationView extends LinearLayout
{
    public NotificationModel                    item;
    public NotificationBinding              binding;
    public NotificationView.OnActionListener listener;

    public NotificationView(Context context, AttributeSet attrs) { super(context, attrs); inflate(context); }

    public NotificationView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); inflate(context); }

    public NotificationView(Context context, NotificationModel notificationItem, NotificationView.OnActionListener actionListener)
    {
        super(context);
        listener = actionListener;
        item = notificationItem;
        inflate(context);

        // TextUtils.isEmpty treats null and "" alike, so a null title also hides its view.
        if (!TextUtils.isEmpty(notificationItem.getTitle()))
        {
            binding.titleView.setText(item.getTitle());
        }
        else
        {
            binding.titleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(notificationItem.getSubtitle()))
        {
            binding.subtitleView.setText(item.getSubtitle());
        }
        else
        {
            binding.subtitleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(notificationItem.getTimestamp()))
        {
            binding.timestampView.setText(item.getTimestamp());
        }
        else
        {
            binding.timestampView.setVisibility(View.GONE);
        }

    }

    /**
     * Passes this whole row as the view argument together with its model.
     */
    public final void notifyListener()
    {
        if (listener != null)
        {
            listener.onAction(this, item);
        }
    }

    //setup listeners
    public final void inflate(Context context)
    {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        binding = NotificationBinding.inflate(inflater, this, true);
        setupClick();
    }

    /**
     * Drops the click listener on detach. It is installed in inflate and again on attach.
     */
    @Override
    public void onDetachedFromWindow() { super.onDetachedFromWindow(); removeClick(); }

    @Override
    public void onAttachedToWindow() { super.onAttachedToWindow(); setupClick(); }

    private void onClick(View view)
    {
        notifyListener();
    }

    public final void setupClick()
    {
        // Setting a listener replaces the previous one, so calling this from both inflate and
        // onAttachedToWindow leaves a single handler.
        binding.confirmButton.setOnClickListener(this::onClick);
    }

    public final void removeClick()
    {
        // Clearing the listener on detach drops the button's reference to this row while it is off
        // screen.
        binding.confirmButton.setOnClickListener(null);
    }

    /**
     * Called with the row view and its model.
     */
    public interface OnActionListener
    {
        void onAction(View button, NotificationModel notification);
    }
}

/*
 * Busy indicator made of an animated loader and a message line that starts with a searching text.
 * show plays the animation and makes the view visible; hide stops it and removes the view from
 * layout with GONE.
 */
package com.torranix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.LoaderViewBinding;
import unnamed.StringResourceIds;
import unnamed.R;

public class LoaderView extends LinearLayout
{
    public LoaderViewBinding binding;

    public LoaderView(Context context, AttributeSet attrs) { super(context, attrs); setup(context); }

    public LoaderView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); setup(context); }

    public final void setup(Context context)
    {
        binding = LoaderViewBinding.inflate((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);
        // The rotation animation is loaded once here; startAnimation only plays it.
        binding.loader.loadAnimation(R.anim.counterclockwise_rotation);
        binding.messageView.setText(context.getString(StringResourceIds.searching_3_dots));
    }

    public void startAnimation() { binding.loader.playAnimation(); }

    public void stopAnimation() { binding.loader.stopAnimation(); }

    public void setMessage(String message)
    {
        binding.messageView.setText(message);
    }

    public void show()
    {
        startAnimation();
        setVisibility(View.VISIBLE);
    }

    public void hide()
    {
        stopAnimation();
        setVisibility(View.GONE);
    }

}

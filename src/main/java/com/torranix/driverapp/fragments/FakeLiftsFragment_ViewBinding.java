/*
 * Binds the FakeLiftsFragment fields to views from the inflated layout by id, and routes clicks on
 * the info icon to showLongPressInfo. Every lookup goes through findRequiredView, so the layout
 * must contain each of these ids.
 */
package com.torranix.driverapp.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranix.driverapp.R;

public class FakeLiftsFragment_ViewBinding implements Unbinder {
    public FakeLiftsFragment_ViewBinding(final FakeLiftsFragment target, View source) {
        target.llOrdersContainer = Utils.castView(Utils.findRequiredView(source, R.id.llOrdersContainer, "field 'llOrdersContainer'"), R.id.llOrdersContainer, "field 'llOrdersContainer'", LinearLayout.class);
        target.llLifts = Utils.castView(Utils.findRequiredView(source, R.id.llLifts, "field 'llLifts'"), R.id.llLifts, "field 'llLifts'", LinearLayout.class);
        target.hsLiftsScrollView = Utils.castView(Utils.findRequiredView(source, R.id.hsView, "field 'hsLiftsScrollView'"), R.id.hsView, "field 'hsLiftsScrollView'", HorizontalScrollView.class);
        // The progress bar is looked up and cast but not stored, so the layout still has to
        // contain R.id.progress.
        ProgressBar progress = Utils.castView(Utils.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'", ProgressBar.class);
        target.parentFrame = Utils.castView(Utils.findRequiredView(source, R.id.parentFrame, "field 'parentFrame'"), R.id.parentFrame, "field 'parentFrame'", FrameLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.info, "field 'info' and method 'onClick'");
        target.info = Utils.castView(view, R.id.info, "field 'info'", AppCompatImageView.class);
        // The debouncing listener drops clicks that come too close together, and the id check
        // limits the action to the info icon.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                if (clickedView.getId() == R.id.info) {
                    target.showLongPressInfo();
                }
            }
        });
    }

    /**
     * Leaves the target's fields as they are.
     */
    @Override
    public void unbind() {
    }
}

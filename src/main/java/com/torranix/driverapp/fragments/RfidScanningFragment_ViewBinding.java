/*
 * Connects the fragment's view fields to views in the inflated layout: each one is looked up by id
 * and cast to the field type through ViewFinder. The confirm button gets a click listener that
 * saves the order and then reports the confirmation to the fragment's callback. unbind clears all
 * fields and the listener, and may run only once per binding.
 */
package com.torranix.driverapp.fragments;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.torranix.driverapp.R;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class RfidScanningFragment_ViewBinding implements Unbinder {

    /**
     * Fragment whose fields are filled; unbind sets it to null to mark the binding as cleared.
     */
    private RfidScanningFragment target;

    /**
     * Kept so unbind can detach the click listener from the confirm button.
     */
    private View viewBtnConfirm;

    public RfidScanningFragment_ViewBinding(final RfidScanningFragment fragment, View view) {
        this.target = fragment;
        fragment.tvGrade = ViewFinder.castView(
                ViewFinder.findRequiredView(view, R.id.tvGrade, "field 'tvGrade'"),
                R.id.tvGrade,
                "field 'tvGrade'",
                DINMediumTextView.class);
        fragment.tvInfo = ViewFinder.castView(
                ViewFinder.findRequiredView(view, R.id.tvInfo, "field 'tvInfo'"),
                R.id.tvInfo,
                "field 'tvInfo'",
                DINBoldTextView.class);
        fragment.tvActualQuantity = ViewFinder.castView(
                ViewFinder.findRequiredView(view, R.id.tvActualQuantity, "field 'tvActualQuantity'"),
                R.id.tvActualQuantity,
                "field 'tvActualQuantity'",
                DINBoldTextView.class);
        fragment.rvScans = ViewFinder.castView(
                ViewFinder.findRequiredView(view, R.id.rvScans, "field 'rvScans'"),
                R.id.rvScans,
                "field 'rvScans'",
                RecyclerView.class);

        View v = ViewFinder.findRequiredView(view, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
        viewBtnConfirm = v;
        // The cast checks that the view is a MaterialButton; the result is not stored on the
        // fragment.
        MaterialButton btnConfirm = ViewFinder.castView(v, R.id.btnConfirm, "field 'btnConfirm'", MaterialButton.class);
        v.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The order is saved before onScanConfirmed, so the callback runs after the data
                // is stored; clicks with any other id go to the activity.
                if(clickedView.getId() == R.id.btnConfirm) {
                    fragment.saveOrder();
                    fragment.callback.onScanConfirmed();
                }
                else {
                    fragment.activity.onClick(clickedView);
                }
            }
        });

        fragment.tlTabs = ViewFinder.castView(
                ViewFinder.findRequiredView(view, R.id.tabs, "field 'tlTabs'"),
                R.id.tabs,
                "field 'tlTabs'",
                TabLayout.class);
        fragment.iconScanState = ViewFinder.castView(
                ViewFinder.findRequiredView(view, R.id.iconScanState, "field 'iconScanState'"),
                R.id.iconScanState,
                "field 'iconScanState'",
                AppCompatImageView.class);
        fragment.tvOrderId = ViewFinder.castView(
                ViewFinder.findRequiredView(view, R.id.tvOrderId, "field 'tvOrderId'"),
                R.id.tvOrderId,
                "field 'tvOrderId'",
                DINBoldTextView.class);
        fragment.bgState = ViewFinder.castView(
                ViewFinder.findRequiredView(view, R.id.bgState, "field 'bgState'"),
                R.id.bgState,
                "field 'bgState'",
                FrameLayout.class);
    }

    @Override
    public void unbind() {
        RfidScanningFragment fragment = this.target;
        // A second unbind throws instead of clearing fields that are already null.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        fragment.tvGrade = null;
        fragment.tvInfo = null;
        fragment.tvActualQuantity = null;
        fragment.rvScans = null;
        fragment.tlTabs = null;
        fragment.iconScanState = null;
        fragment.tvOrderId = null;
        fragment.bgState = null;

        // Detaching the listener stops the button from calling into the fragment after the views
        // are released.
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
    }
}

/*
 * Binds rvTipVisits and a btnConfirm click to VehicleTipVisitsFragment.onClick, and keeps the
 * target and the button so unbind can null the field and detach the listener.
 */
package com.torranix.driverapp.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torranix.driverapp.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class VehicleTipVisitsFragment_ViewBinding implements Unbinder {
    private VehicleTipVisitsFragment target;
    private View viewBtnConfirm;

    public VehicleTipVisitsFragment_ViewBinding(final VehicleTipVisitsFragment target, View source) {
        this.target = target;
        target.rvTipVisits = ViewFinder.findRequiredViewAs(ViewFinder.findRequiredView(source, R.id.rvTipVisits, "field 'rvTipVisits'"), R.id.rvTipVisits, "field 'rvTipVisits'", RecyclerView.class);
        View view;
        view = ViewFinder.findRequiredView(source, R.id.btnConfirm, "method 'onClick'");
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        viewBtnConfirm = view;
    }

    @Override
    public void unbind() {
        // Each reference is nulled after use, so a second unbind call finds both fields null and
        // does nothing.
        if (target != null) {
            target.rvTipVisits = null;
            target = null;
        }
        if (viewBtnConfirm != null) {
            viewBtnConfirm.setOnClickListener(null);
            viewBtnConfirm = null;
        }
    }
}

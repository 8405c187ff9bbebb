/*
 * Binds the deductions RecyclerView and sends clicks on Confirm and Cancel to
 * DeductionsFragment.onClick. The button views are kept so unbind can remove their listeners.
 */
package com.torranix.driverapp.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torranix.driverapp.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class DeductionsFragment_ViewBinding implements Unbinder {
    private DeductionsFragment target;

    private View viewBtnConfirm;

    private View viewBtnCancel;

    public DeductionsFragment_ViewBinding(DeductionsFragment target, View source) {
        this.target = target;

        View view;
        view = ViewFinder.findRequiredView(source, R.id.rvDeductions, "field 'rvDeductions'");
        target.rvDeductions = ViewFinder.castView(
                view,
                R.id.rvDeductions,
                "field 'rvDeductions'",
                RecyclerView.class);

        view = ViewFinder.findRequiredView(source, R.id.btnConfirm, "method 'onClick'");
        viewBtnConfirm = view;
        // Both buttons share one handler that switches on the clicked view's id.
        view.setOnClickListener(new ViewClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = ViewFinder.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
        viewBtnCancel = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DeductionsFragment target = this.target;
        this.target = null;

        target.rvDeductions = null;

        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
    }

}

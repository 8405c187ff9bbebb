/*
 * Binds ExtraLiftDialog's number picker and confirm button from the source view by id and sends
 * clicks on the confirm and cancel buttons to the dialog's onClick. The button views are kept in
 * fields so that unbind() can remove both click listeners after clearing the dialog's view fields.
 */
package com.torranix.driverapp.dialogs;

import android.view.View;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.CustomNumberPicker;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class ExtraLiftDialog_ViewBinding implements Unbinder {
    private ExtraLiftDialog target;
    private View viewBtnConfirm;
    private View viewBtnCancel;

    public ExtraLiftDialog_ViewBinding(ExtraLiftDialog target, View source) {
        // Kept so unbind() can clear the dialog's fields.
        this.target = target;
        target.numberPicker = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.numberPicker, "field 'numberPicker'"), R.id.numberPicker, "field 'numberPicker'", CustomNumberPicker.class);
        View view;
        view = ViewFinder.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
        viewBtnConfirm = view;
        target.btnConfirm = ViewFinder.castView(view, R.id.btnConfirm, "field 'btnConfirm'", ButtonAssets.class);
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
        // The cancel button has a click handler but no dialog field, so this reference is the only
        // way unbind() can reach it.
        viewBtnCancel = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ExtraLiftDialog target = this.target;
        this.target = null;
        target.numberPicker = null;
        target.btnConfirm = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
    }
}

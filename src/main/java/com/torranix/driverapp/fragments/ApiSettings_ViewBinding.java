/*
 * Binds the four edit fields of ApiSettings and sends clicks on Save and Cancel to its onClick,
 * which switches on the view id. The button views are kept so unbind can remove their listeners.
 */
package com.torranix.driverapp.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.torranix.driverapp.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class ApiSettings_ViewBinding implements Unbinder {
    private ApiSettings target;

    private View viewBtnSave;

    private View viewBtnCancel;

    public ApiSettings_ViewBinding(ApiSettings target, View source) {
        this.target = target;

        View view;
        view = ViewFinder.findRequiredView(source, R.id.etId, "field 'etId'");
        target.etId = ViewFinder.castView(view, R.id.etId, "field 'etId'", EditText.class);

        view = ViewFinder.findRequiredView(source, R.id.etApi, "field 'etApi'");
        target.etApi = ViewFinder.castView(view, R.id.etApi, "field 'etApi'", EditText.class);

        view = ViewFinder.findRequiredView(source, R.id.etDriverId, "field 'etDriverId'");
        target.etDriverId = ViewFinder.castView(view, R.id.etDriverId, "field 'etDriverId'", EditText.class);

        view = ViewFinder.findRequiredView(source, R.id.etToken, "field 'etToken'");
        target.etToken = ViewFinder.castView(view, R.id.etToken, "field 'etToken'", EditText.class);

        view = ViewFinder.findRequiredView(source, R.id.btnSave, "method 'onClick'");
        viewBtnSave = view;
        // Both buttons share the one handler; ApiSettings.onClick tells them apart by id.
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
        ApiSettings target = this.target;
        if (target == null) return;
        this.target = null;

        target.etId = null;
        target.etApi = null;
        target.etDriverId = null;
        target.etToken = null;

        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
    }

}

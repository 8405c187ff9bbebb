/*
 * Binds the ReportIssueFragment views the way ButterKnife's generated bindings do. The constructor
 * looks up each view in source by id, casts it to the field's type, assigns it to the fragment and
 * attaches listeners that forward to the fragment's onTextChanged and onClick. unbind reverses
 * this, detaching every listener before nulling the fields, and may be called only once. The
 * descriptive strings passed to ViewFinder name the field and method each view serves.
 */
package com.torranix.driverapp.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.AutoResizeTextViewBold;
import com.torranix.driverapp.views.ButtonAssets;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class ReportIssueFragment_ViewBinding implements Unbinder {
    /**
     * Kept as a field so unbind can remove this exact watcher instance from etDetails.
     */
    public TextWatcher textWatcher;

    /**
     * Nulled by unbind; a null value marks the bindings as cleared.
     */
    private ReportIssueFragment target;

    public ReportIssueFragment_ViewBinding(final ReportIssueFragment target, View source) {
        this.target = target;
        target.rlButtonsHolder = ViewFinder.findRequiredViewAsType(
                ViewFinder.findRequiredView(source, R.id.rlButtonsHolder, "field 'rlButtonsHolder'"), R.id.rlButtonsHolder,
                "field 'rlButtonsHolder'", ConstraintLayout.class);

        // One lookup serves both the etDetails field and the watcher below.
        final View viewBtnNext0 = ViewFinder.findRequiredView(source, R.id.etDetails, "field 'etDetails' and method 'onTextChanged'");
        target.etDetails = ViewFinder.findRequiredViewAsType(viewBtnNext0, R.id.etDetails, "field 'etDetails'", EditText.class);
        // Only onTextChanged forwards to the fragment, so it runs on every edit, including the
        // programmatic setText("") from Clear; the other two callbacks do nothing.
        this.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) viewBtnNext0).addTextChangedListener(this.textWatcher);

        View viewBtnNext1 = ViewFinder.findRequiredView(source, R.id.btnDriver, "field 'btnDriver' and method 'onClick'");
        target.btnDriver = ViewFinder.findRequiredViewAsType(viewBtnNext1, R.id.btnDriver, "field 'btnDriver'", AppCompatRadioButton.class);
        // All four buttons forward to the same target.onClick, which tells them apart by view id.
        viewBtnNext1.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View viewBtnNext2 = ViewFinder.findRequiredView(source, R.id.btnMechanic, "field 'btnMechanic' and method 'onClick'");
        target.btnMechanic = ViewFinder.findRequiredViewAsType(viewBtnNext2, R.id.btnMechanic, "field 'btnMechanic'", AppCompatRadioButton.class);
        viewBtnNext2.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View viewBtnNext3 = ViewFinder.findRequiredView(source, R.id.btnClear, "field 'btnClear' and method 'onClick'");
        target.btnClear = ViewFinder.findRequiredViewAsType(viewBtnNext3, R.id.btnClear, "field 'btnClear'", ButtonAssets.class);
        viewBtnNext3.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View viewBtnNext4 = ViewFinder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
        target.btnSave = ViewFinder.findRequiredViewAsType(viewBtnNext4, R.id.btnSave, "field 'btnSave'", ButtonAssets.class);
        viewBtnNext4.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // Bound as a field only; no listener is attached.
        target.tvIssueName = ViewFinder.findRequiredViewAsType(
                ViewFinder.findRequiredView(source, R.id.tvIssueName, "field 'tvIssueName'"), R.id.tvIssueName,
                "field 'tvIssueName'", AutoResizeTextViewBold.class);
    }

    @Override
    public void unbind() {
        ReportIssueFragment target = this.target;
        // A second unbind throws, unlike RfidOrdersFragment_ViewBinding, which returns quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Listeners are removed while the fields still hold the views; once the fields are nulled
        // below, the views can no longer be reached.
        target.etDetails.removeTextChangedListener(this.textWatcher);
        this.textWatcher = null;
        target.btnDriver.setOnClickListener(null);
        target.btnMechanic.setOnClickListener(null);
        target.btnClear.setOnClickListener(null);
        target.btnSave.setOnClickListener(null);

        // Nulling the fields drops the fragment's references to the views.
        target.rlButtonsHolder = null;
        target.etDetails = null;
        target.btnDriver = null;
        target.btnMechanic = null;
        target.btnClear = null;
        target.btnSave = null;
        target.tvIssueName = null;
    }


}

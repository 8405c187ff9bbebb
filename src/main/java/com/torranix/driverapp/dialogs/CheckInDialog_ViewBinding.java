/*
 * Connects CheckInDialog's fields to the inflated views and routes their events. All four radio
 * buttons send every check change to the same onCheckedChanged, which rereads all four, so the
 * order of events within a pair does not matter. The description, reported-to and holder views are
 * bound without listeners, because their values are only read or shown by the dialog. OK and
 * Cancel both go to onButtonClick, and unbind releases nothing, so the listeners stay attached.
 */
package com.torranix.driverapp.dialogs;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.ButtonAssets;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class CheckInDialog_ViewBinding implements Unbinder {

    public CheckInDialog_ViewBinding(final CheckInDialog target, View source) {
        View view;
        // Runs from ButterKnife.bind in the dialog's constructor, so every field is set before the
        // constructor calls isAnswerComplete.
        view = ViewFinder.findRequiredView(source, R.id.radioYes1, "field 'radioYes1' and method 'onCheckedChanged'");
        target.radioYes1 = ViewFinder.castView(view, R.id.radioYes1, "field 'radioYes1'", RadioButton.class);
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Fires for checking and unchecking alike; the isChecked argument is not used.
                target.onCheckedChanged();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.radioNo1, "field 'radioNo1' and method 'onCheckedChanged'");
        target.radioNo1 = ViewFinder.castView(view, R.id.radioNo1, "field 'radioNo1'", RadioButton.class);
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.radioYes2, "field 'radioYes2' and method 'onCheckedChanged'");
        target.radioYes2 = ViewFinder.castView(view, R.id.radioYes2, "field 'radioYes2'", RadioButton.class);
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.radioNo2, "field 'radioNo2' and method 'onCheckedChanged'");
        target.radioNo2 = ViewFinder.castView(view, R.id.radioNo2, "field 'radioNo2'", RadioButton.class);
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged();
            }
        });
        // These three trigger nothing themselves, so only the fields are set.
        target.descriptionEditText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.etDescription, "field 'descriptionEditText'"), R.id.etDescription, "field 'descriptionEditText'", EditText.class);
        target.reportedToEditText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.etReportedTo, "field 'reportedToEditText'"), R.id.etReportedTo, "field 'reportedToEditText'", EditText.class);
        target.descriptionLinearLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.llDescriptionHolder, "field 'descriptionLinearLayout'"), R.id.llDescriptionHolder, "field 'descriptionLinearLayout'", LinearLayout.class);
        view = ViewFinder.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onButtonClick'");
        target.btnOk = ViewFinder.castView(view, R.id.btnOk, "field 'btnOk'", ButtonAssets.class);
        // Both buttons share onButtonClick, which separates OK from everything else by view id.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        // Cancel is only clicked, never read, so no field is assigned.
        view = ViewFinder.findRequiredView(source, R.id.btnCancel, "method 'onButtonClick'");
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
    }

    /**
     * Empty, so the listeners outlive any unbind call.
     */
    @Override
    public void unbind() {
    }
}

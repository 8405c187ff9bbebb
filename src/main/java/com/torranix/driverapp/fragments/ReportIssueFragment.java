/*
 * Edits a single vehicle issue: the user marks the driver (value 1) or the mechanic (value 2) as
 * responsible, types details, then saves or clears. Each action changes `issue` in place before
 * the host activity receives it through IssueActionListener, and Save is re-checked after every
 * responsibility click and text change. The fields issue and issueRegistry are given no value in
 * this class, so they must be assigned before the buttons are used. The button row is hidden while
 * the soft keyboard is visible.
 */
package com.torranix.driverapp.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.torranix.driverapp.DriverApp;
import com.torranix.driverapp.R;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.VehicleIssue;
import com.torranix.driverapp.database.entities.VehicleIssueRegistry;
import com.torranix.driverapp.views.AutoResizeTextViewBold;
import com.torranix.driverapp.views.ButtonAssets;

import unnamed.BaseAppActivity;
import unnamed.BaseFragment;
import unnamed.KeyboardVisibilityListener;

public class ReportIssueFragment extends BaseFragment implements KeyboardVisibilityListener {

    @BindView(R.id.btnDriver)
    public AppCompatRadioButton btnDriver;
    @BindView(R.id.btnMechanic)
    public AppCompatRadioButton btnMechanic;
    @BindView(R.id.btnSave)
    public ButtonAssets btnSave;
    @BindView(R.id.rlButtonsHolder)
    public ConstraintLayout rlButtonsHolder;
    @BindView(R.id.btnClear)
    public ButtonAssets btnClear;
    @BindView(R.id.etDetails)
    public EditText etDetails;
    @BindView(R.id.tvIssueName)
    public AutoResizeTextViewBold tvIssueName;

    /**
     * Set in onAttach only when the activity implements IssueActionListener, otherwise it stays
     * null; Clear and Save both call it.
     */
    public IssueActionListener listener;
    public DaoSession daoSession;
    public VehicleIssue issue;
    public VehicleIssueRegistry issueRegistry;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof IssueActionListener) {
            listener = (IssueActionListener) activity;
        }

        if (getActivity() instanceof BaseAppActivity) {
            ((BaseAppActivity) getActivity()).issueFragment = this;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_issue, container, false);
        // Fills the @BindView fields and wires the click and text handlers through
        // ReportIssueFragment_ViewBinding; no view field is usable before this.
        ButterKnife.bind(this, view);

        daoSession = DriverApp.instance.daoSession;

        return view;
    }

    @Override
    public void setButtonsHidden(boolean keyboardVisible) {
        rlButtonsHolder
                .setVisibility(keyboardVisible ? View.GONE : View.VISIBLE);
    }

    @OnClick(value = {R.id.btnDriver, R.id.btnMechanic, R.id.btnSave, R.id.btnClear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDriver:
                // The value is set first so both update calls read it; the radio states are then
                // redrawn from issue, not from the click.
                issue.setResponsibility(1);
                updateSaveButton();
                updateResponsibilityButtons();
                break;
            case R.id.btnMechanic:
                issue.setResponsibility(2);
                updateSaveButton();
                updateResponsibilityButtons();
                break;
            case R.id.btnClear:
                // Emptying the text also fires onTextChanged and so updateSaveButton; the issue's
                // responsibility value is left unchanged, only the radio buttons are unchecked.
                etDetails.setText("");
                btnMechanic.setChecked(false);
                btnDriver.setChecked(false);
                listener.onClearIssue(issue);
                break;
            case R.id.btnSave:
                // Copies the typed details and sets status 402 before the listener receives the
                // issue.
                issue.setDetails(etDetails.getText().toString());
                issue.setStatus(402);
                listener.onSaveIssue(issue);
                break;
        }
    }

    @OnTextChanged(R.id.etDetails)
    public void onTextChanged() {
        updateSaveButton();
    }

    /**
     * Enabled only when the issue allows editing and has a responsibility; a registry
     * responsibility of 0 also demands non-empty details. Example: editable issue, mechanic
     * chosen, registry value 0, empty text gives disabled, one typed character enables it. Does
     * nothing while issue is null.
     */
    public final void updateSaveButton() {
        if (issue == null) return;

        boolean enable = issue.getEditEnabled() && issue.responsibilitySet();
        // Issues without a preset responsibility also need details before saving
        if (enable && issueRegistry.getResponsibility().equals(0)) {
            enable = !etDetails.getText().toString().isEmpty();
        }

        btnSave.setEnabled(enable);
    }

    /**
     * Value 1 checks driver, 2 checks mechanic, and any other value, including 0, unchecks both.
     */
    public final void updateResponsibilityButtons() {
        int responsibility = issue.getResponsibility();
        switch (responsibility) {
            case 1:
                btnDriver.setChecked(true);
                btnMechanic.setChecked(false);
                break;
            case 2:
                btnDriver.setChecked(false);
                btnMechanic.setChecked(true);
                break;
            default:
                btnDriver.setChecked(false);
                btnMechanic.setChecked(false);
        }
    }

    /**
     * Implemented by the host activity; receives the same issue object the fragment edited.
     */
    public interface IssueActionListener {
        void onSaveIssue(VehicleIssue issue);

        void onClearIssue(VehicleIssue issue);
    }
}

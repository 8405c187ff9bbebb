/*
 * Wires a VehicleTipVisitFragment's fields to the views of an inflated layout and sends every
 * click and text edit back to that fragment. The constructor finds each view in source by id,
 * casts it to the field's type and assigns it to target, all in one pass. Each clickable view gets
 * a ViewClickListener that forwards to the single target.onClick, so the fragment tells buttons
 * apart by view id. The gross, tare and ticket-number inputs each get their own TextWatcher that
 * calls target.onTextChanged. Binding happens only in the constructor, and unbind leaves all of it
 * in place.
 */
package com.torranix.driverapp.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.ResettingEditText;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

@SuppressWarnings("ALL")
public class VehicleTipVisitFragment_ViewBinding implements Unbinder {
    /**
     * Keeping each watcher in a field holds a reference to the exact object attached to etGross,
     * which removeTextChangedListener would need.
     */
    public TextWatcher etGrossWatcher;

    public TextWatcher etTareWatcher;

    public TextWatcher etTicketNumberWatcher;

    public VehicleTipVisitFragment_ViewBinding(final VehicleTipVisitFragment target,
                                                      View source) {
        View view;
        // The deductions and signature buttons are optional in the layout
        view = source.findViewById(R.id.btnDeductions);
        // findViewById returns null when the id is absent from source, so the listener below is
        // attached only when the button exists.
        target.btnDeductions = ViewFinder.findRequiredViewAs(view, R.id.btnDeductions, "field 'btnDeductions'", ButtonAssets.class);
        if (view != null) {
            view.setOnClickListener(new ViewClickListener() {
                @Override
                public void doClick(View view) {
                    // Every bound click goes to this one method, so target.onClick must branch on
                    // view.getId() to tell which button or frame was pressed.
                    target.onClick(view);
                }
            });
        }
        view = source.findViewById(R.id.btnSignature);
        target.btnSignature = ViewFinder.findRequiredViewAs(view, R.id.btnSignature, "field 'btnSignature'", ButtonAssets.class);
        if (view != null) {
            view.setOnClickListener(new ViewClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
        }
        // findRequiredView looks the view up by id and findRequiredViewAs casts it to
        // DINMediumTextView; the quoted string names the field the lookup is for.
        target.tvCarrierLicence = ViewFinder.findRequiredViewAs(ViewFinder.findRequiredView(source, R.id.tvCarrierLicence, "field 'tvCarrierLicence'"), R.id.tvCarrierLicence, "field 'tvCarrierLicence'", DINMediumTextView.class);
        view = ViewFinder.findRequiredView(source, R.id.btnSave, "field 'btnSave'");
        target.btnSave = ViewFinder.findRequiredViewAs(view, R.id.btnSave, "field 'btnSave'", ButtonAssets.class);
        // btnSave comes through findRequiredView rather than a bare findViewById, and its listener
        // is attached with no null check, unlike the two optional buttons above.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.spinnerSites = ViewFinder.findRequiredViewAs(
                ViewFinder.findRequiredView(source, R.id.spinnerSites, "field 'spinnerSites'"), R.id.spinnerSites, "field 'spinnerSites'", Spinner.class);
        target.spinnerGrades = ViewFinder.findRequiredViewAs(
                ViewFinder.findRequiredView(source, R.id.spinnerGrades, "field 'spinnerGrades'"), R.id.spinnerGrades, "field 'spinnerGrades'", Spinner.class);
        // The description mentions method 'onTextChanged' as well as the field because this view
        // also feeds a text watcher.
        view = ViewFinder.findRequiredView(source, R.id.etGross, "field 'etGross' and method 'onTextChanged'");
        target.etGross = ViewFinder.findRequiredViewAs(view, R.id.etGross, "field 'etGross'", ResettingEditText.class);
        etGrossWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // No text or positions are passed on, so whatever target.onTextChanged needs it
                // has to read from its own bound fields such as etGross and etTare.
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(etGrossWatcher);
        // Tare follows the same path as gross, with a separate watcher instance that calls the
        // same target method.
        view = ViewFinder.findRequiredView(source, R.id.etTare, "field 'etTare' and method 'onTextChanged'");
        target.etTare = ViewFinder.findRequiredViewAs(view, R.id.etTare, "field 'etTare'", ResettingEditText.class);
        etTareWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(etTareWatcher);
        view = ViewFinder.findRequiredView(source, R.id.etTicketNumber, "field 'etTicketNumber' and method 'onTextChanged'");
        // The ticket number is bound as a plain EditText, while gross and tare are bound as
        // ResettingEditText.
        target.etTicketNumber = ViewFinder.findRequiredViewAs(view, R.id.etTicketNumber, "field 'etTicketNumber'", EditText.class);
        etTicketNumberWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(etTicketNumberWatcher);
        // The net and paid-weight text views and their units get no listeners; they are bound for
        // display only.
        target.tvNet = ViewFinder.findRequiredViewAs(
                ViewFinder.findRequiredView(source, R.id.tvNet, "field 'tvNet'"), R.id.tvNet, "field 'tvNet'", DINMediumTextView.class);
        target.tvNetUnit = ViewFinder.findRequiredViewAs(
                ViewFinder.findRequiredView(source, R.id.tvNetUnit, "field 'tvNetUnit'"), R.id.tvNetUnit, "field 'tvNetUnit'", DINMediumTextView.class);
        target.tvPaidWeight = ViewFinder.findRequiredViewAs(
                ViewFinder.findRequiredView(source, R.id.tvPaidWeight, "field 'tvPaidWeight'"), R.id.tvPaidWeight, "field 'tvPaidWeight'", DINMediumTextView.class);
        target.tvPaidWeightUnit = ViewFinder.findRequiredViewAs(
                ViewFinder.findRequiredView(source, R.id.tvPaidWeightUnit, "field 'tvPaidWeightUnit'"), R.id.tvPaidWeightUnit, "field 'tvPaidWeightUnit'", DINMediumTextView.class);
        // The layout id flSignatureFrame differs from the field name flSignature, so renaming
        // either one means changing this line too.
        view = ViewFinder.findRequiredView(source, R.id.flSignatureFrame, "field 'flSignature'");
        target.flSignature = ViewFinder.findRequiredViewAs(view, R.id.flSignatureFrame, "field 'flSignature'", FrameLayout.class);
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.flDeductionsFrame, "field 'flDeductions'");
        target.flDeductions = ViewFinder.findRequiredViewAs(view, R.id.flDeductionsFrame, "field 'flDeductions'", FrameLayout.class);
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // VehicleTipVisitsFragment hides this frame through host.flTipVisits, so this field has to
        // be bound before that fragment handles a confirm or a selection.
        view = ViewFinder.findRequiredView(source, R.id.flTipVisitsFrame, "field 'flTipVisits'");
        target.flTipVisits = ViewFinder.findRequiredViewAs(view, R.id.flTipVisitsFrame, "field 'flTipVisits'", FrameLayout.class);
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvDeductions = ViewFinder.findRequiredViewAs(ViewFinder.findRequiredView(source, R.id.tvDeductions, "field 'tvDeductions'"), R.id.tvDeductions, "field 'tvDeductions'", DINMediumTextView.class);
        // Load-tip and cancel-editing buttons use the same shared onClick path as every other
        // clickable view here.
        view = ViewFinder.findRequiredView(source, R.id.btnLoadTip, "field 'btnLoadTip'");
        target.btnLoadTip = ViewFinder.findRequiredViewAs(view, R.id.btnLoadTip, "field 'btnLoadTip'", ButtonAssets.class);
            view.setOnClickListener(new ViewClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
        view = ViewFinder.findRequiredView(source, R.id.btnCancelEditing, "field 'btnCancelEditing'");
        target.btnCancelEditing = ViewFinder.findRequiredViewAs(view, R.id.btnCancelEditing, "field 'btnCancelEditing'", ButtonAssets.class);
            view.setOnClickListener(new ViewClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
        // The editing message, old-tip container and waste licence are bound without listeners.
        target.tvEditingMessage = ViewFinder.findRequiredViewAs(ViewFinder.findRequiredView(source, R.id.tvEditingMessage, "field 'tvEditingMessage'"), R.id.tvEditingMessage, "field 'tvEditingMessage'", DINMediumTextView.class);
        target.rlLoadOldTip = ViewFinder.findRequiredViewAs(ViewFinder.findRequiredView(source, R.id.rlLoadOldTip, "field 'rlLoadOldTip'"), R.id.rlLoadOldTip, "field 'rlLoadOldTip'", RelativeLayout.class);
        target.tvWasteLicence = ViewFinder.findRequiredViewAs(ViewFinder.findRequiredView(source, R.id.tvWasteLicence, "field 'tvWasteLicence'"), R.id.tvWasteLicence, "field 'tvWasteLicence'", DINMediumTextView.class);
    }

    /**
     * Nothing is cleared here: the fields and listeners set in the constructor stay attached to
     * target.
     */
    @Override
    public void unbind() {
    }
}

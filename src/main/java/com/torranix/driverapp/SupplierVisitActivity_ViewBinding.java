/*
 * Looks up views in the activity's inflated layout by resource id, stores each one in a field of
 * the target SupplierVisitActivity, and sends its events back to that activity. Every click
 * listener here calls the single target.onClick, so the activity must tell the clicked controls
 * apart by the view it receives. The three text watchers all call target.onTextChanged with no
 * arguments, whichever of gross, tare or ticket number was edited. The superclass binding runs
 * first with the same target and source, and the watcher instances are kept in fields so they stay
 * reachable after construction.
 */
package com.torranix.driverapp;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.torranix.driverapp.base.BaseActivity_ViewBinding;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.ResettingEditText;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class SupplierVisitActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the instance registered on etGross, so the same object can later be passed to
   * removeTextChangedListener on that view.
   */
  public TextWatcher grossTextWatcher;

  public TextWatcher tareTextWatcher;

  public TextWatcher ticketNumberTextWatcher;

  /**
   * Expects source to already hold the inflated layout. Each lookup is followed at once by its
   * cast and assignment, so every field is set before the next id is searched.
   */
  public SupplierVisitActivity_ViewBinding(SupplierVisitActivity target, View source) {
    // Binds the views that the base binding declares before this class adds its own.
    super(target, source);

    // Reused for every lookup, so each setOnClickListener or addTextChangedListener acts on the
    // view found just before it.
    View view;
    view = ViewFinder.findRequiredView(source, R.id.btnDeductions, "field 'btnDeductions'");
    target.btnDeductions = ViewFinder.castView(view, R.id.btnDeductions, "field 'btnDeductions'", ButtonAssets.class);
    // Passes the clicked view straight to target.onClick, the same handler used by every clickable
    // control bound here.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClick(View v) {
        target.onClick(v);
      }
    });
    // The signature button is optional in the layout
    view = source.findViewById(R.id.btnSignature);
    target.btnSignature = ViewFinder.castView(view, R.id.btnSignature, "field 'btnSignature'", ButtonAssets.class);
    // findViewById returns null when the id is absent from the layout, so the listener is only
    // attached when the button exists.
    if (view != null) {
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void onViewClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = ViewFinder.findRequiredView(source, R.id.tvCarrierLicence, "field 'tvCarrierLicence'");
    target.tvCarrierLicence = ViewFinder.castView(view, R.id.tvCarrierLicence, "field 'tvCarrierLicence'", DINMediumTextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tvSite, "field 'tvSite'");
    target.tvSite = ViewFinder.castView(view, R.id.tvSite, "field 'tvSite'", DINMediumTextView.class);
    view = ViewFinder.findRequiredView(source, R.id.btnSave, "field 'btnSave'");
    target.btnSave = ViewFinder.castView(view, R.id.btnSave, "field 'btnSave'", ButtonAssets.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btnHideKeyboard, "field 'btnHideKeyboard'");
    target.btnHideKeyboard = ViewFinder.castView(view, R.id.btnHideKeyboard, "field 'btnHideKeyboard'", ButtonAssets.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClick(View v) {
        target.onClick(v);
      }
    });
    // The two spinners are only assigned; no selection listener is set on them here.
    view = ViewFinder.findRequiredView(source, R.id.spinnerSites, "field 'spinnerSites'");
    target.spinnerSites = ViewFinder.castView(view, R.id.spinnerSites, "field 'spinnerSites'", Spinner.class);
    view = ViewFinder.findRequiredView(source, R.id.spinnerGrades, "field 'spinnerGrades'");
    target.spinnerGrades = ViewFinder.castView(view, R.id.spinnerGrades, "field 'spinnerGrades'", Spinner.class);
    // The description string names both the field and onTextChanged because a watcher is attached
    // to this view as well as the field assignment.
    view = ViewFinder.findRequiredView(source, R.id.etGross, "field 'etGross' and method 'onTextChanged'");
    target.etGross = ViewFinder.castView(view, R.id.etGross, "field 'etGross'", ResettingEditText.class);
    // Only onTextChanged forwards; the before and after callbacks are left empty. It fires once
    // per edit, so typing "120" into gross calls target.onTextChanged three times, and text set
    // with setText also triggers it.
    this.grossTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(this.grossTextWatcher);
    // Tare uses the same no-argument callback as gross, so the activity gets no hint of which
    // field changed and has to read the fields itself.
    view = ViewFinder.findRequiredView(source, R.id.etTare, "field 'etTare' and method 'onTextChanged'");
    target.etTare = ViewFinder.castView(view, R.id.etTare, "field 'etTare'", ResettingEditText.class);
    this.tareTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(this.tareTextWatcher);
    // Unlike the two weight fields, the ticket number is bound as a plain EditText, but its edits
    // reach the same onTextChanged.
    view = ViewFinder.findRequiredView(source, R.id.etTicketNumber, "field 'etTicketNumber' and method 'onTextChanged'");
    target.etTicketNumber = ViewFinder.castView(view, R.id.etTicketNumber, "field 'etTicketNumber'", EditText.class);
    this.ticketNumberTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(this.ticketNumberTextWatcher);
    // The net and paid weight views and their unit labels are only assigned; no listener is
    // attached to them.
    view = ViewFinder.findRequiredView(source, R.id.tvNet, "field 'tvNet'");
    target.tvNet = ViewFinder.castView(view, R.id.tvNet, "field 'tvNet'", DINMediumTextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tvNetUnit, "field 'tvNetUnit'");
    target.tvNetUnit = ViewFinder.castView(view, R.id.tvNetUnit, "field 'tvNetUnit'", DINMediumTextView.class);
    view = ViewFinder.findRequiredView(source, R.id.llPaidWeight, "field 'llPaidWeight'");
    target.llPaidWeight = ViewFinder.castView(view, R.id.llPaidWeight, "field 'llPaidWeight'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.tvPaidWeight, "field 'tvPaidWeight'");
    target.tvPaidWeight = ViewFinder.castView(view, R.id.tvPaidWeight, "field 'tvPaidWeight'", DINMediumTextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tvPaidWeightUnit, "field 'tvPaidWeightUnit'");
    target.tvPaidWeightUnit = ViewFinder.castView(view, R.id.tvPaidWeightUnit, "field 'tvPaidWeightUnit'", DINMediumTextView.class);
    // The layout id flSignatureFrame differs from the field name flSignature; the description
    // string uses the field name.
    view = ViewFinder.findRequiredView(source, R.id.flSignatureFrame, "field 'flSignature'");
    target.flSignature = ViewFinder.castView(view, R.id.flSignatureFrame, "field 'flSignature'", FrameLayout.class);
    // The whole signature frame is clickable, so taps on it reach onClick just as taps on
    // btnSignature do.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClick(View v) {
        target.onClick(v);
      }
    });
    // Like the signature frame, the deductions frame sends clicks to onClick alongside
    // btnDeductions.
    view = ViewFinder.findRequiredView(source, R.id.flDeductionsFrame, "field 'flDeductions'");
    target.flDeductions = ViewFinder.castView(view, R.id.flDeductionsFrame, "field 'flDeductions'", FrameLayout.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.llSite, "field 'llSite'");
    target.llSite = ViewFinder.castView(view, R.id.llSite, "field 'llSite'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.llDisposalAddress, "field 'llDisposalAddress'");
    target.llDisposalAddress = ViewFinder.castView(view, R.id.llDisposalAddress, "field 'llDisposalAddress'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.tvDisposalAddress, "field 'tvDisposalAddress'");
    target.tvDisposalAddress = ViewFinder.castView(view, R.id.tvDisposalAddress, "field 'tvDisposalAddress'", DINBoldTextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tvGrade, "field 'tvGrade'");
    target.tvGrade = ViewFinder.castView(view, R.id.tvGrade, "field 'tvGrade'", DINBoldTextView.class);
    view = ViewFinder.findRequiredView(source, R.id.flLoading, "field 'flLoading'");
    target.flLoading = ViewFinder.castView(view, R.id.flLoading, "field 'flLoading'", FrameLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.tvDeductions, "field 'tvDeductions'");
    target.tvDeductions = ViewFinder.castView(view, R.id.tvDeductions, "field 'tvDeductions'", DINMediumTextView.class);
    // btnReportSWP is assigned here but gets no click listener, unlike the other buttons in this
    // binding.
    view = ViewFinder.findRequiredView(source, R.id.btnReportSWP, "field 'btnReportSWP'");
    target.btnReportSWP = ViewFinder.castView(view, R.id.btnReportSWP, "field 'btnReportSWP'", ButtonAssets.class);
    // The back button uses the shared onClick too, so that handler decides the navigation by the
    // clicked view.
    view = ViewFinder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = ViewFinder.castView(view, R.id.btnBack, "field 'btnBack'", ButtonAssets.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClick(View v) {
        target.onClick(v);
      }
    });
    // The footer layout is the last view bound and gets no listener.
    view = ViewFinder.findRequiredView(source, R.id.rlFooter, "field 'rlFooter'");
    target.rlFooter = ViewFinder.castView(view, R.id.rlFooter, "field 'rlFooter'", RelativeLayout.class);
  }
}

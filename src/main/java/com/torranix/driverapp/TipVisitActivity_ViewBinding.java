/*
 * Wires the views of a tip-visit screen into fields of a TipVisitActivity and attaches its
 * listeners, all inside one constructor. Each view is looked up by id in the source view, cast to
 * its declared widget type and assigned to the matching field on the target. Every clickable
 * button and frame sends its clicks to the single target.onClick, and the gross, tare and
 * ticket-number inputs send their text changes to the single target.onTextChanged. The target's
 * fields must therefore be reachable from this package, and the layout must hold every id used
 * below with a compatible widget type.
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

/**
 * Subclasses the base binding, so the views bound there and the ones bound here make up the full
 * set for this screen.
 */
public class TipVisitActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the watcher added to etGross; TextView.removeTextChangedListener needs the exact
   * instance that was added, so it is kept here rather than in a local.
   */
  public TextWatcher grossWatcher;

  public TextWatcher tareWatcher;

  public TextWatcher ticketNumberWatcher;

  /**
   * Binds immediately on construction; target receives field values and listeners before the
   * constructor returns, and source must be the inflated root that contains the ids below.
   */
  public TipVisitActivity_ViewBinding(final TipVisitActivity target, View source) {
    // Java requires the superclass constructor to run first, so whatever BaseActivity_ViewBinding
    // sets up on target happens before these fields are assigned.
    super(target, source);

    // Reused for each view that needs both a field and a listener, so the same lookup result feeds
    // the cast and the listener call.
    View view;
    view = ViewFinder.findRequiredView(source, R.id.btnDeductions, "field 'btnDeductions'");
    target.btnDeductions = ViewFinder.castView(view, R.id.btnDeductions, "field 'btnDeductions'", ButtonAssets.class);
    // The clicked view is passed straight through, so target.onClick has to tell the buttons and
    // frames apart itself, for example by view id.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnSignature is optional in the layout, so it is looked up without the required check
    view = source.findViewById(R.id.btnSignature);
    target.btnSignature = ViewFinder.castView(view, R.id.btnSignature, "field 'btnSignature'", ButtonAssets.class);
    // Only the listener is guarded, because setOnClickListener on a missing view would fail; the
    // field may still be assigned whatever castView returns for a missing view.
    if (view != null) {
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // Display-only views get a field but no listener, so the lookup and the cast are nested in one
    // call.
    target.tvCarrierLicence = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvCarrierLicence, "field 'tvCarrierLicence'"), R.id.tvCarrierLicence, "field 'tvCarrierLicence'", DINMediumTextView.class);
    view = ViewFinder.findRequiredView(source, R.id.btnSave, "field 'btnSave'");
    target.btnSave = ViewFinder.castView(view, R.id.btnSave, "field 'btnSave'", ButtonAssets.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btnHideKeyboard, "field 'btnHideKeyboard'");
    target.btnHideKeyboard = ViewFinder.castView(view, R.id.btnHideKeyboard, "field 'btnHideKeyboard'", ButtonAssets.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spinnerSites = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.spinnerSites, "field 'spinnerSites'"), R.id.spinnerSites, "field 'spinnerSites'", Spinner.class);
    target.spinnerGrades = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.spinnerGrades, "field 'spinnerGrades'"), R.id.spinnerGrades, "field 'spinnerGrades'", Spinner.class);
    view = ViewFinder.findRequiredView(source, R.id.etGross, "field 'etGross' and method 'onTextChanged'");
    target.etGross = ViewFinder.castView(view, R.id.etGross, "field 'etGross'", ResettingEditText.class);
    // The watcher ignores the text, start and count arguments and calls target.onTextChanged with
    // no arguments, so the activity must read the current field values itself, for example to
    // recompute tvNet from gross and tare.
    grossWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextWatcher.onTextChanged runs on every edit, including setText from code, so the
        // activity's handler also fires when it fills these fields itself.
        target.onTextChanged();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(grossWatcher);
    // Tare gets its own watcher instance, stored in tareWatcher, though it forwards to the same
    // handler as gross.
    view = ViewFinder.findRequiredView(source, R.id.etTare, "field 'etTare' and method 'onTextChanged'");
    target.etTare = ViewFinder.castView(view, R.id.etTare, "field 'etTare'", ResettingEditText.class);
    tareWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(tareWatcher);
    // Unlike the two weight fields, the ticket number is cast to a plain EditText; changing the
    // layout widget only needs to keep it an EditText.
    view = ViewFinder.findRequiredView(source, R.id.etTicketNumber, "field 'etTicketNumber' and method 'onTextChanged'");
    target.etTicketNumber = ViewFinder.castView(view, R.id.etTicketNumber, "field 'etTicketNumber'", EditText.class);
    // A third watcher that also forwards to target.onTextChanged, so typing a ticket number
    // triggers the same handler as changing either weight.
    ticketNumberWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(ticketNumberWatcher);
    // Net value and unit are separate text views, so the value and its unit label can be set
    // independently.
    target.tvNet = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvNet, "field 'tvNet'"), R.id.tvNet, "field 'tvNet'", DINMediumTextView.class);
    target.tvNetUnit = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvNetUnit, "field 'tvNetUnit'"), R.id.tvNetUnit, "field 'tvNetUnit'", DINMediumTextView.class);
    // llPaidWeight is only checked for presence and type; it is not stored on the activity
    ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.llPaidWeight, "field 'llPaidWeight'"), R.id.llPaidWeight, "field 'llPaidWeight'", LinearLayout.class);
    // The paid-weight value and unit are bound to fields even though their container llPaidWeight
    // is not.
    target.tvPaidWeight = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvPaidWeight, "field 'tvPaidWeight'"), R.id.tvPaidWeight, "field 'tvPaidWeight'", DINMediumTextView.class);
    target.tvPaidWeightUnit = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvPaidWeightUnit, "field 'tvPaidWeightUnit'"), R.id.tvPaidWeightUnit, "field 'tvPaidWeightUnit'", DINMediumTextView.class);
    // The layout id flSignatureFrame and the field name flSignature differ; renaming either means
    // updating both the lookup and the cast on these two lines.
    view = ViewFinder.findRequiredView(source, R.id.flSignatureFrame, "field 'flSignature'");
    target.flSignature = ViewFinder.castView(view, R.id.flSignatureFrame, "field 'flSignature'", FrameLayout.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.flDeductionsFrame, "field 'flDeductions'");
    target.flDeductions = ViewFinder.castView(view, R.id.flDeductionsFrame, "field 'flDeductions'", FrameLayout.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The SWP grades frame is clickable and shares onClick with the signature and deductions
    // frames, so its id must be handled there too.
    view = ViewFinder.findRequiredView(source, R.id.flSWPGradesFrame, "field 'flSWPGradesFrame'");
    target.flSWPGradesFrame = ViewFinder.castView(view, R.id.flSWPGradesFrame, "field 'flSWPGradesFrame'", FrameLayout.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSite = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.llSite, "field 'llSite'"), R.id.llSite, "field 'llSite'", LinearLayout.class);
    target.llDisposalAddress = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.llDisposalAddress, "field 'llDisposalAddress'"), R.id.llDisposalAddress, "field 'llDisposalAddress'", LinearLayout.class);
    target.tvDisposalAddress = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvDisposalAddress, "field 'tvDisposalAddress'"), R.id.tvDisposalAddress, "field 'tvDisposalAddress'", DINBoldTextView.class);
    target.tvGrade = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvGrade, "field 'tvGrade'"), R.id.tvGrade, "field 'tvGrade'", DINBoldTextView.class);
    // flLoading is bound as a field only, with no listener attached here.
    target.flLoading = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.flLoading, "field 'flLoading'"), R.id.flLoading, "field 'flLoading'", FrameLayout.class);
    target.tvDeductions = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvDeductions, "field 'tvDeductions'"), R.id.tvDeductions, "field 'tvDeductions'", DINMediumTextView.class);
    target.tvWasteLicence = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvWasteLicence, "field 'tvWasteLicence'"), R.id.tvWasteLicence, "field 'tvWasteLicence'", DINMediumTextView.class);
    target.tvDisposalAddressLicence = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvDisposalAddressLicence, "field 'tvDisposalAddressLicence'"), R.id.tvDisposalAddressLicence, "field 'tvDisposalAddressLicence'", DINMediumTextView.class);
    // The report button routes through the same shared click handler as the other buttons.
    view = ViewFinder.findRequiredView(source, R.id.btnReportSWP, "field 'btnReportSWP'");
    target.btnReportSWP = ViewFinder.castView(view, R.id.btnReportSWP, "field 'btnReportSWP'", ButtonAssets.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back is also routed to target.onClick rather than to the system back handling, so the
    // activity decides what leaving this screen does.
    view = ViewFinder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = ViewFinder.castView(view, R.id.btnBack, "field 'btnBack'", ButtonAssets.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The footer is the last view bound; once the constructor returns, all fields and listeners in
    // this class are in place on target.
    target.rlFooter = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rlFooter, "field 'rlFooter'"), R.id.rlFooter, "field 'rlFooter'", RelativeLayout.class);
  }
}

package unnamed;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.torranix.ui.views.ButtonAssets;
import com.torranix.ui.views.ResettingEditText;
import com.torranix.ui.views.custom_fonts.DINMediumTextView;

/**
 * Typed references to the views of fragment_tip_visit. They are resolved once by bind and never
 * change afterwards.
 */
public final class FragmentTipVisitBinding {
  public final RelativeLayout rootView;

  public final ButtonAssets btnCancelEditing;

  public final ButtonAssets btnDeductions;

  public final ButtonAssets btnLoadTip;

  public final ButtonAssets btnSave;

  /**
   * May be null, because bind accepts a layout without this view.
   */
  public final ButtonAssets btnSignature;

  public final ResettingEditText etGross;

  public final ResettingEditText etTare;

  public final EditText etTicketNumber;

  public final FrameLayout flDeductionsFrame;

  public final FrameLayout flSignatureFrame;

  public final FrameLayout flTipVisitsFrame;

  public final RelativeLayout rlLoadOldTip;

  public final Spinner spinnerGrades;

  public final Spinner spinnerSites;

  public final DINMediumTextView tvCarrierLicence;

  public final DINMediumTextView tvDeductions;

  public final DINMediumTextView tvEditingMessage;

  public final DINMediumTextView tvNet;

  public final DINMediumTextView tvNetUnit;

  public final DINMediumTextView tvPaidWeight;

  public final DINMediumTextView tvPaidWeightUnit;

  public final DINMediumTextView tvWasteLicence;

  public FragmentTipVisitBinding(RelativeLayout rootView,
      ButtonAssets btnCancelEditing, ButtonAssets btnDeductions,
      ButtonAssets btnLoadTip, ButtonAssets btnSave,
      ButtonAssets btnSignature, ResettingEditText etGross,
      ResettingEditText etTare, EditText etTicketNumber,
      FrameLayout flDeductionsFrame, FrameLayout flSignatureFrame,
      FrameLayout flTipVisitsFrame, RelativeLayout rlLoadOldTip,
      Spinner spinnerGrades, Spinner spinnerSites,
      DINMediumTextView tvCarrierLicence, DINMediumTextView tvDeductions,
      DINMediumTextView tvEditingMessage, DINMediumTextView tvNet,
      DINMediumTextView tvNetUnit, DINMediumTextView tvPaidWeight,
      DINMediumTextView tvPaidWeightUnit, DINMediumTextView tvWasteLicence) {
    this.rootView = rootView;
    this.btnCancelEditing = btnCancelEditing;
    this.btnDeductions = btnDeductions;
    this.btnLoadTip = btnLoadTip;
    this.btnSave = btnSave;
    this.btnSignature = btnSignature;
    this.etGross = etGross;
    this.etTare = etTare;
    this.etTicketNumber = etTicketNumber;
    this.flDeductionsFrame = flDeductionsFrame;
    this.flSignatureFrame = flSignatureFrame;
    this.flTipVisitsFrame = flTipVisitsFrame;
    this.rlLoadOldTip = rlLoadOldTip;
    this.spinnerGrades = spinnerGrades;
    this.spinnerSites = spinnerSites;
    this.tvCarrierLicence = tvCarrierLicence;
    this.tvDeductions = tvDeductions;
    this.tvEditingMessage = tvEditingMessage;
    this.tvNet = tvNet;
    this.tvNetUnit = tvNetUnit;
    this.tvPaidWeight = tvPaidWeight;
    this.tvPaidWeightUnit = tvPaidWeightUnit;
    this.tvWasteLicence = tvWasteLicence;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params are not resolved against one.
   */
  public static FragmentTipVisitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTipVisitBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added by hand, so the result is the inflated
    // root, not the parent. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_tip_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view in order. The first one missing stops the lookup and throws a
   * NullPointerException naming its resource. id always holds the last required id tried, so the
   * message names the view that failed.
   */
  public static FragmentTipVisitBinding bind(View rootView) {
    int id;
    // Breaking out of this block skips the constructor and falls through to the throw below.
    missingId: {
      id = R.id.btnCancelEditing;
      ButtonAssets btnCancelEditing = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelEditing == null) {
        break missingId;
      }

      id = R.id.btnDeductions;
      ButtonAssets btnDeductions = ViewBindings.findChildViewById(rootView, id);
      if (btnDeductions == null) {
        break missingId;
      }

      id = R.id.btnLoadTip;
      ButtonAssets btnLoadTip = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadTip == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ButtonAssets btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The signature button is optional in this layout.
      ButtonAssets btnSignature = ViewBindings.findChildViewById(rootView, R.id.btnSignature);

      id = R.id.etGross;
      ResettingEditText etGross = ViewBindings.findChildViewById(rootView, id);
      if (etGross == null) {
        break missingId;
      }

      id = R.id.etTare;
      ResettingEditText etTare = ViewBindings.findChildViewById(rootView, id);
      if (etTare == null) {
        break missingId;
      }

      id = R.id.etTicketNumber;
      EditText etTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (etTicketNumber == null) {
        break missingId;
      }

      id = R.id.flDeductionsFrame;
      FrameLayout flDeductionsFrame = ViewBindings.findChildViewById(rootView, id);
      if (flDeductionsFrame == null) {
        break missingId;
      }

      id = R.id.flSignatureFrame;
      FrameLayout flSignatureFrame = ViewBindings.findChildViewById(rootView, id);
      if (flSignatureFrame == null) {
        break missingId;
      }

      id = R.id.flTipVisitsFrame;
      FrameLayout flTipVisitsFrame = ViewBindings.findChildViewById(rootView, id);
      if (flTipVisitsFrame == null) {
        break missingId;
      }

      id = R.id.rlLoadOldTip;
      RelativeLayout rlLoadOldTip = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadOldTip == null) {
        break missingId;
      }

      id = R.id.spinnerGrades;
      Spinner spinnerGrades = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGrades == null) {
        break missingId;
      }

      id = R.id.spinnerSites;
      Spinner spinnerSites = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSites == null) {
        break missingId;
      }

      id = R.id.tvCarrierLicence;
      DINMediumTextView tvCarrierLicence = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierLicence == null) {
        break missingId;
      }

      id = R.id.tvDeductions;
      DINMediumTextView tvDeductions = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductions == null) {
        break missingId;
      }

      id = R.id.tvEditingMessage;
      DINMediumTextView tvEditingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEditingMessage == null) {
        break missingId;
      }

      id = R.id.tvNet;
      DINMediumTextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      id = R.id.tvNetUnit;
      DINMediumTextView tvNetUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvNetUnit == null) {
        break missingId;
      }

      id = R.id.tvPaidWeight;
      DINMediumTextView tvPaidWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidWeight == null) {
        break missingId;
      }

      id = R.id.tvPaidWeightUnit;
      DINMediumTextView tvPaidWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidWeightUnit == null) {
        break missingId;
      }

      id = R.id.tvWasteLicence;
      DINMediumTextView tvWasteLicence = ViewBindings.findChildViewById(rootView, id);
      if (tvWasteLicence == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new FragmentTipVisitBinding((RelativeLayout) rootView, btnCancelEditing, btnDeductions,
          btnLoadTip, btnSave, btnSignature, etGross, etTare, etTicketNumber, flDeductionsFrame,
          flSignatureFrame, flTipVisitsFrame, rlLoadOldTip, spinnerGrades, spinnerSites,
          tvCarrierLicence, tvDeductions, tvEditingMessage, tvNet, tvNetUnit, tvPaidWeight,
          tvPaidWeightUnit, tvWasteLicence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

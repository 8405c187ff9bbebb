/*
 * Holds typed references to the child views of the fragment_tip_visit layout, so callers read
 * fields instead of repeating lookups. Both inflate overloads create the layout and pass its root
 * to bind. bind looks up each child by ID and fails fast on the first required view that is
 * absent. Otherwise it builds a holder whose fields are final and set once. Every lookup except
 * the signature button is mandatory.
 */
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

public final class FragmentTipVisitBinding {
  /**
   * bind casts the view it receives to this type, so a root that is not a RelativeLayout throws
   * ClassCastException, after all child lookups have passed.
   */
  public final RelativeLayout rootView;

  public final ButtonAssets cancelEditingButton;

  public final ButtonAssets deductionsButton;

  public final ButtonAssets loadTipButton;

  public final ButtonAssets saveButton;

  /**
   * May be null, because bind accepts a layout that has no btnSignature view. Check it before use.
   */
  public final ButtonAssets signatureButton;

  public final ResettingEditText grossEditText;

  public final ResettingEditText tareEditText;

  public final EditText ticketNumberEditText;

  public final FrameLayout deductionsFrame;

  public final FrameLayout signatureFrame;

  public final FrameLayout tipVisitsFrame;

  public final RelativeLayout loadOldTipLayout;

  public final Spinner gradesSpinner;

  public final Spinner sitesSpinner;

  public final DINMediumTextView carrierLicenceText;

  public final DINMediumTextView deductionsText;

  public final DINMediumTextView editingMessageText;

  public final DINMediumTextView netText;

  public final DINMediumTextView netUnitText;

  public final DINMediumTextView paidWeightText;

  public final DINMediumTextView paidWeightUnitText;

  public final DINMediumTextView wasteLicenceText;

  public FragmentTipVisitBinding(RelativeLayout rootView,
      ButtonAssets cancelEditingButton, ButtonAssets deductionsButton,
      ButtonAssets loadTipButton, ButtonAssets saveButton,
      ButtonAssets signatureButton, ResettingEditText grossEditText,
      ResettingEditText tareEditText, EditText ticketNumberEditText,
      FrameLayout deductionsFrame, FrameLayout signatureFrame,
      FrameLayout tipVisitsFrame, RelativeLayout loadOldTipLayout,
      Spinner gradesSpinner, Spinner sitesSpinner,
      DINMediumTextView carrierLicenceText, DINMediumTextView deductionsText,
      DINMediumTextView editingMessageText, DINMediumTextView netText,
      DINMediumTextView netUnitText, DINMediumTextView paidWeightText,
      DINMediumTextView paidWeightUnitText, DINMediumTextView wasteLicenceText) {
    this.rootView = rootView;
    this.cancelEditingButton = cancelEditingButton;
    this.deductionsButton = deductionsButton;
    this.loadTipButton = loadTipButton;
    this.saveButton = saveButton;
    this.signatureButton = signatureButton;
    this.grossEditText = grossEditText;
    this.tareEditText = tareEditText;
    this.ticketNumberEditText = ticketNumberEditText;
    this.deductionsFrame = deductionsFrame;
    this.signatureFrame = signatureFrame;
    this.tipVisitsFrame = tipVisitsFrame;
    this.loadOldTipLayout = loadOldTipLayout;
    this.gradesSpinner = gradesSpinner;
    this.sitesSpinner = sitesSpinner;
    this.carrierLicenceText = carrierLicenceText;
    this.deductionsText = deductionsText;
    this.editingMessageText = editingMessageText;
    this.netText = netText;
    this.netUnitText = netUnitText;
    this.paidWeightText = paidWeightText;
    this.paidWeightUnitText = paidWeightUnitText;
    this.wasteLicenceText = wasteLicenceText;
  }

  /**
   * Returns the same view that was passed to bind.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent means the root's XML layout params are not resolved against any
   * container and nothing is attached.
   */
  public static FragmentTipVisitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the view to the parent by hand, so bind always receives the layout root. If
   * attachToParent is true and parent is null, addView throws NullPointerException.
   */
  public static FragmentTipVisitBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the new root. With true it would return the
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_tip_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in field order, and assigns id just before every required lookup.
   * On failure, id therefore names exactly the view that was missing. Example: when etTare is
   * absent, every earlier lookup succeeds, id holds R.id.etTare, and the exception message ends
   * with that resource's name.
   */
  public static FragmentTipVisitBinding bind(View rootView) {
    int id;
    // The labelled block acts as a goto. Any break skips the constructor call and falls through to
    // the error path after the block.
    missingId: {
      id = R.id.btnCancelEditing;
      ButtonAssets cancelEditingButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelEditingButton == null) {
        break missingId;
      }

      id = R.id.btnDeductions;
      ButtonAssets deductionsButton = ViewBindings.findChildViewById(rootView, id);
      if (deductionsButton == null) {
        break missingId;
      }

      id = R.id.btnLoadTip;
      ButtonAssets loadTipButton = ViewBindings.findChildViewById(rootView, id);
      if (loadTipButton == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ButtonAssets saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The signature button is optional in this layout.
      ButtonAssets signatureButton = ViewBindings.findChildViewById(rootView, R.id.btnSignature);

      // id is not reassigned for the optional signature lookup above, so no failure path can ever
      // report btnSignature.
      id = R.id.etGross;
      ResettingEditText grossEditText = ViewBindings.findChildViewById(rootView, id);
      if (grossEditText == null) {
        break missingId;
      }

      id = R.id.etTare;
      ResettingEditText tareEditText = ViewBindings.findChildViewById(rootView, id);
      if (tareEditText == null) {
        break missingId;
      }

      id = R.id.etTicketNumber;
      EditText ticketNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberEditText == null) {
        break missingId;
      }

      id = R.id.flDeductionsFrame;
      FrameLayout deductionsFrame = ViewBindings.findChildViewById(rootView, id);
      if (deductionsFrame == null) {
        break missingId;
      }

      id = R.id.flSignatureFrame;
      FrameLayout signatureFrame = ViewBindings.findChildViewById(rootView, id);
      if (signatureFrame == null) {
        break missingId;
      }

      id = R.id.flTipVisitsFrame;
      FrameLayout tipVisitsFrame = ViewBindings.findChildViewById(rootView, id);
      if (tipVisitsFrame == null) {
        break missingId;
      }

      id = R.id.rlLoadOldTip;
      RelativeLayout loadOldTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadOldTipLayout == null) {
        break missingId;
      }

      id = R.id.spinnerGrades;
      Spinner gradesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (gradesSpinner == null) {
        break missingId;
      }

      id = R.id.spinnerSites;
      Spinner sitesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sitesSpinner == null) {
        break missingId;
      }

      id = R.id.tvCarrierLicence;
      DINMediumTextView carrierLicenceText = ViewBindings.findChildViewById(rootView, id);
      if (carrierLicenceText == null) {
        break missingId;
      }

      id = R.id.tvDeductions;
      DINMediumTextView deductionsText = ViewBindings.findChildViewById(rootView, id);
      if (deductionsText == null) {
        break missingId;
      }

      id = R.id.tvEditingMessage;
      DINMediumTextView editingMessageText = ViewBindings.findChildViewById(rootView, id);
      if (editingMessageText == null) {
        break missingId;
      }

      id = R.id.tvNet;
      DINMediumTextView netText = ViewBindings.findChildViewById(rootView, id);
      if (netText == null) {
        break missingId;
      }

      id = R.id.tvNetUnit;
      DINMediumTextView netUnitText = ViewBindings.findChildViewById(rootView, id);
      if (netUnitText == null) {
        break missingId;
      }

      id = R.id.tvPaidWeight;
      DINMediumTextView paidWeightText = ViewBindings.findChildViewById(rootView, id);
      if (paidWeightText == null) {
        break missingId;
      }

      id = R.id.tvPaidWeightUnit;
      DINMediumTextView paidWeightUnitText = ViewBindings.findChildViewById(rootView, id);
      if (paidWeightUnitText == null) {
        break missingId;
      }

      id = R.id.tvWasteLicence;
      DINMediumTextView wasteLicenceText = ViewBindings.findChildViewById(rootView, id);
      if (wasteLicenceText == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The optional signatureButton is passed
      // through even if null.
      return new FragmentTipVisitBinding((RelativeLayout) rootView, cancelEditingButton, deductionsButton,
          loadTipButton, saveButton, signatureButton, grossEditText, tareEditText, ticketNumberEditText, deductionsFrame,
          signatureFrame, tipVisitsFrame, loadOldTipLayout, gradesSpinner, sitesSpinner,
          carrierLicenceText, deductionsText, editingMessageText, netText, netUnitText, paidWeightText,
          paidWeightUnitText, wasteLicenceText);
    }
    // getResourceName gives the package-qualified entry name, in the form package:id/name, so the
    // message names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing required view surfaces to callers as this NullPointerException, with the missing
    // ID in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

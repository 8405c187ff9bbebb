/*
 * Holds typed references to the root and to the views of R.layout.activity_tip_visit, so callers
 * read them as fields. Instances come only from the static factories: inflate builds the view tree
 * and passes its root to bind. bind looks up each id and stops at the first missing one, throwing
 * with its resource name; otherwise it hands every view to the private constructor. The fields are
 * final, set once there and never null afterwards.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torranix.ui.views.LoaderView;

/**
 * View binding of R.layout.activity_tip_visit: its root and the views the code reads.
 */
public final class TipVisitBinding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot(). It is typed as FrameLayout because bind casts
   * the layout root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every view field below, it is found by bind under the id of the same name, here
   * R.id.loadingView, and the constructor receives it as its first view parameter.
   */
  @NonNull
  public final LoaderView loadingView;

  @NonNull
  public final LinearLayout siteLayout;

  /**
   * The generic lookup in bind assigns straight into this Spinner type. A view of another class
   * with id siteSpinner therefore fails with a ClassCastException rather than the missing-view
   * error, and the same holds for every field.
   */
  @NonNull
  public final Spinner siteSpinner;

  @NonNull
  public final LinearLayout disposalAddressLayout;

  @NonNull
  public final TextView disposalAddressText;

  @NonNull
  public final TextView disposalWasteLicenceText;

  @NonNull
  public final TextView gradeNameText;

  @NonNull
  public final Spinner gradeSpinner;

  @NonNull
  public final EditText ticketInput;

  @NonNull
  public final TextView carrierLicenceText;

  @NonNull
  public final TextView wasteLicenceText;

  @NonNull
  public final EditText grossInput;

  @NonNull
  public final EditText tareInput;

  @NonNull
  public final TextView netWeightText;

  /**
   * netWeightUnit and paidWeightUnit are TextViews separate from netWeightText and paidWeightText,
   * so a value and its unit are set independently.
   */
  @NonNull
  public final TextView netWeightUnit;

  @NonNull
  public final TextView deductionsText;

  @NonNull
  public final Button deductionsButton;

  @NonNull
  public final TextView paidWeightText;

  @NonNull
  public final TextView paidWeightUnit;

  @NonNull
  public final Button notesButton;

  @NonNull
  public final Button ecnButton;

  @NonNull
  public final Button signatureButton;

  @NonNull
  public final LinearLayout signatureFooter;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final FrameLayout deductionsContainer;

  @NonNull
  public final FrameLayout notesContainer;

  @NonNull
  public final FrameLayout signatureContainer;

  /**
   * Private, with bind as the only caller, which passes the views in this parameter order. That
   * order differs from bind's lookup order, so swapping two arguments of the same type, such as
   * two TextViews, would still compile but bind the wrong view to a field.
   */
  private TipVisitBinding(@NonNull FrameLayout rootView,
      @NonNull LoaderView loadingView,
      @NonNull LinearLayout siteLayout,
      @NonNull Spinner siteSpinner,
      @NonNull LinearLayout disposalAddressLayout,
      @NonNull TextView disposalAddressText,
      @NonNull TextView disposalWasteLicenceText,
      @NonNull TextView gradeNameText,
      @NonNull Spinner gradeSpinner,
      @NonNull EditText ticketInput,
      @NonNull TextView carrierLicenceText,
      @NonNull TextView wasteLicenceText,
      @NonNull EditText grossInput,
      @NonNull EditText tareInput,
      @NonNull TextView netWeightText,
      @NonNull TextView netWeightUnit,
      @NonNull TextView deductionsText,
      @NonNull Button deductionsButton,
      @NonNull TextView paidWeightText,
      @NonNull TextView paidWeightUnit,
      @NonNull Button notesButton,
      @NonNull Button ecnButton,
      @NonNull Button signatureButton,
      @NonNull LinearLayout signatureFooter,
      @NonNull Button cancelButton,
      @NonNull Button saveButton,
      @NonNull Button doneButton,
      @NonNull FrameLayout deductionsContainer,
      @NonNull FrameLayout notesContainer,
      @NonNull FrameLayout signatureContainer) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.siteLayout = siteLayout;
    this.siteSpinner = siteSpinner;
    this.disposalAddressLayout = disposalAddressLayout;
    this.disposalAddressText = disposalAddressText;
    this.disposalWasteLicenceText = disposalWasteLicenceText;
    this.gradeNameText = gradeNameText;
    this.gradeSpinner = gradeSpinner;
    this.ticketInput = ticketInput;
    this.carrierLicenceText = carrierLicenceText;
    this.wasteLicenceText = wasteLicenceText;
    this.grossInput = grossInput;
    this.tareInput = tareInput;
    this.netWeightText = netWeightText;
    this.netWeightUnit = netWeightUnit;
    this.deductionsText = deductionsText;
    this.deductionsButton = deductionsButton;
    this.paidWeightText = paidWeightText;
    this.paidWeightUnit = paidWeightUnit;
    this.notesButton = notesButton;
    this.ecnButton = ecnButton;
    this.signatureButton = signatureButton;
    this.signatureFooter = signatureFooter;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.doneButton = doneButton;
    this.deductionsContainer = deductionsContainer;
    this.notesContainer = notesContainer;
    this.signatureContainer = signatureContainer;
  }

  /**
   * Returns the view that bind received, which is the inflated layout root and not any parent it
   * was attached to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters from the XML
   * are not resolved against a parent and the root is returned unattached.
   */
  @NonNull
  public static TipVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipVisitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false even when attaching is requested: with true, inflate would return the parent
    // rather than the layout root, and bind needs the root. Attachment happens just below instead.
    View root = inflater.inflate(R.layout.activity_tip_visit, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipVisitBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails, the break leaves it holding the id
    // that was missing.
    int id;
    // Labelled block: each break missingId jumps past the return to the error lines below, and
    // reaching the end of the block means every view was found.
    missingId: {
      // Lookups run in alphabetical order of the id names, so when several views are missing, only
      // the first in that order is reported, for example cancelButton before saveButton.
      id = R.id.cancelButton;
      // findChildViewById searches the views under rootView and returns null when none has the id;
      // the result is assigned without an explicit cast.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.carrierLicenceText;
      TextView carrierLicenceText = ViewBindings.findChildViewById(rootView, id);
      if (carrierLicenceText == null) {
        break missingId;
      }

      id = R.id.deductionsButton;
      Button deductionsButton = ViewBindings.findChildViewById(rootView, id);
      if (deductionsButton == null) {
        break missingId;
      }

      id = R.id.deductionsContainer;
      FrameLayout deductionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (deductionsContainer == null) {
        break missingId;
      }

      id = R.id.deductionsText;
      TextView deductionsText = ViewBindings.findChildViewById(rootView, id);
      if (deductionsText == null) {
        break missingId;
      }

      id = R.id.disposalAddressLayout;
      LinearLayout disposalAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (disposalAddressLayout == null) {
        break missingId;
      }

      id = R.id.disposalAddressText;
      TextView disposalAddressText = ViewBindings.findChildViewById(rootView, id);
      if (disposalAddressText == null) {
        break missingId;
      }

      id = R.id.disposalWasteLicenceText;
      TextView disposalWasteLicenceText = ViewBindings.findChildViewById(rootView, id);
      if (disposalWasteLicenceText == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.ecnButton;
      Button ecnButton = ViewBindings.findChildViewById(rootView, id);
      if (ecnButton == null) {
        break missingId;
      }

      id = R.id.gradeNameText;
      TextView gradeNameText = ViewBindings.findChildViewById(rootView, id);
      if (gradeNameText == null) {
        break missingId;
      }

      id = R.id.gradeSpinner;
      Spinner gradeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (gradeSpinner == null) {
        break missingId;
      }

      id = R.id.grossInput;
      EditText grossInput = ViewBindings.findChildViewById(rootView, id);
      if (grossInput == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoaderView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.netWeightText;
      TextView netWeightText = ViewBindings.findChildViewById(rootView, id);
      if (netWeightText == null) {
        break missingId;
      }

      id = R.id.netWeightUnit;
      TextView netWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (netWeightUnit == null) {
        break missingId;
      }

      id = R.id.notesButton;
      Button notesButton = ViewBindings.findChildViewById(rootView, id);
      if (notesButton == null) {
        break missingId;
      }

      id = R.id.notesContainer;
      FrameLayout notesContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesContainer == null) {
        break missingId;
      }

      id = R.id.paidWeightText;
      TextView paidWeightText = ViewBindings.findChildViewById(rootView, id);
      if (paidWeightText == null) {
        break missingId;
      }

      id = R.id.paidWeightUnit;
      TextView paidWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (paidWeightUnit == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.signatureButton;
      Button signatureButton = ViewBindings.findChildViewById(rootView, id);
      if (signatureButton == null) {
        break missingId;
      }

      id = R.id.signatureContainer;
      FrameLayout signatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (signatureContainer == null) {
        break missingId;
      }

      id = R.id.signatureFooter;
      LinearLayout signatureFooter = ViewBindings.findChildViewById(rootView, id);
      if (signatureFooter == null) {
        break missingId;
      }

      id = R.id.siteLayout;
      LinearLayout siteLayout = ViewBindings.findChildViewById(rootView, id);
      if (siteLayout == null) {
        break missingId;
      }

      id = R.id.siteSpinner;
      Spinner siteSpinner = ViewBindings.findChildViewById(rootView, id);
      if (siteSpinner == null) {
        break missingId;
      }

      id = R.id.tareInput;
      EditText tareInput = ViewBindings.findChildViewById(rootView, id);
      if (tareInput == null) {
        break missingId;
      }

      id = R.id.ticketInput;
      EditText ticketInput = ViewBindings.findChildViewById(rootView, id);
      if (ticketInput == null) {
        break missingId;
      }

      id = R.id.wasteLicenceText;
      TextView wasteLicenceText = ViewBindings.findChildViewById(rootView, id);
      if (wasteLicenceText == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after all lookups succeed, so the layout root
      // must be a FrameLayout or a ClassCastException follows.
      return new TipVisitBinding((FrameLayout) rootView, loadingView, siteLayout, siteSpinner, disposalAddressLayout, disposalAddressText, disposalWasteLicenceText, gradeNameText, gradeSpinner, ticketInput, carrierLicenceText, wasteLicenceText, grossInput, tareInput, netWeightText, netWeightUnit, deductionsText, deductionsButton, paidWeightText, paidWeightUnit, notesButton, ecnButton, signatureButton, signatureFooter, cancelButton, saveButton, doneButton, deductionsContainer, notesContainer, signatureContainer);
    }
    // getResourceName gives the full name in the form package:id/name, for example ending in
    // id/ticketInput, which names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so its result is never null and callers need no null
    // check on it or on any field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_supplier_visit layout so callers read them
 * as fields instead of looking each one up. A caller gets an instance either from inflate, which
 * builds the view tree from the layout and hands its root to bind, or from bind directly on a tree
 * that already exists. bind finds every required view under the root and throws, naming the first
 * one it cannot find. Only after every lookup succeeds does it call the private constructor, so a
 * returned binding never holds a null field. The instance keeps the root it was built from and
 * returns it from getRoot.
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
 * View binding of R.layout.activity_supplier_visit: its root and the views the code reads.
 */
public final class ActivitySupplierVisitBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout because bind casts the root it receives to that class;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is final and assigned once by the constructor, and bind returns only
   * after every lookup succeeded, so none of them is null on a returned binding.
   */
  @NonNull
  public final LoaderView loadingView;

  @NonNull
  public final LinearLayout siteLayout;

  @NonNull
  public final TextView siteLabel;

  @NonNull
  public final Spinner siteSpinner;

  @NonNull
  public final LinearLayout disposalAddressLayout;

  @NonNull
  public final TextView disposalAddressText;

  @NonNull
  public final TextView gradeNameText;

  @NonNull
  public final Spinner gradeSpinner;

  @NonNull
  public final TextView carrierLicenceText;

  @NonNull
  public final EditText grossInput;

  @NonNull
  public final EditText tareInput;

  @NonNull
  public final TextView netWeightText;

  @NonNull
  public final TextView netWeightUnitText;

  @NonNull
  public final LinearLayout deductionsLayout;

  @NonNull
  public final TextView deductionsText;

  @NonNull
  public final Button deductionsButton;

  @NonNull
  public final TextView finalWeightText;

  @NonNull
  public final TextView finalWeightUnitText;

  @NonNull
  public final EditText notesInput;

  @NonNull
  public final Button ecnButton;

  @NonNull
  public final Button signatureButton;

  /**
   * Declared as plain View, so any view class the layout places under this id is accepted without
   * a cast failing in bind.
   */
  @NonNull
  public final View auxiliaryView;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final Button hideKeyboardButton;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final FrameLayout deductionsContainer;

  @NonNull
  public final FrameLayout signatureContainer;

  /**
   * Private so that bind, which has already found every argument, is the only way to build a
   * binding. The parameter order follows the field order, not the order in which bind looks the
   * views up.
   */
  private ActivitySupplierVisitBinding(@NonNull FrameLayout rootView,
      @NonNull LoaderView loadingView,
      @NonNull LinearLayout siteLayout,
      @NonNull TextView siteLabel,
      @NonNull Spinner siteSpinner,
      @NonNull LinearLayout disposalAddressLayout,
      @NonNull TextView disposalAddressText,
      @NonNull TextView gradeNameText,
      @NonNull Spinner gradeSpinner,
      @NonNull TextView carrierLicenceText,
      @NonNull EditText grossInput,
      @NonNull EditText tareInput,
      @NonNull TextView netWeightText,
      @NonNull TextView netWeightUnitText,
      @NonNull LinearLayout deductionsLayout,
      @NonNull TextView deductionsText,
      @NonNull Button deductionsButton,
      @NonNull TextView finalWeightText,
      @NonNull TextView finalWeightUnitText,
      @NonNull EditText notesInput,
      @NonNull Button ecnButton,
      @NonNull Button signatureButton,
      @NonNull View auxiliaryView,
      @NonNull LinearLayout buttonBar,
      @NonNull Button hideKeyboardButton,
      @NonNull Button backButton,
      @NonNull Button submitButton,
      @NonNull FrameLayout deductionsContainer,
      @NonNull FrameLayout signatureContainer) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.siteLayout = siteLayout;
    this.siteLabel = siteLabel;
    this.siteSpinner = siteSpinner;
    this.disposalAddressLayout = disposalAddressLayout;
    this.disposalAddressText = disposalAddressText;
    this.gradeNameText = gradeNameText;
    this.gradeSpinner = gradeSpinner;
    this.carrierLicenceText = carrierLicenceText;
    this.grossInput = grossInput;
    this.tareInput = tareInput;
    this.netWeightText = netWeightText;
    this.netWeightUnitText = netWeightUnitText;
    this.deductionsLayout = deductionsLayout;
    this.deductionsText = deductionsText;
    this.deductionsButton = deductionsButton;
    this.finalWeightText = finalWeightText;
    this.finalWeightUnitText = finalWeightUnitText;
    this.notesInput = notesInput;
    this.ecnButton = ecnButton;
    this.signatureButton = signatureButton;
    this.auxiliaryView = auxiliaryView;
    this.buttonBar = buttonBar;
    this.hideKeyboardButton = hideKeyboardButton;
    this.backButton = backButton;
    this.submitButton = submitButton;
    this.deductionsContainer = deductionsContainer;
    this.signatureContainer = signatureContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object bind received, with no lookup.
    return rootView;
  }

  @NonNull
  public static ActivitySupplierVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout's root gets no layout
    // parameters from a container and the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplierVisitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's own root rather than the parent.
    // When a parent is given, it is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_supplier_visit, parent, false);
    // When attachToParent is true the parent must not be null, because addView is then called on
    // it. With false, parent may be null and the root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a failed lookup throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySupplierVisitBinding bind(@NonNull View rootView) {
    // id holds the resource id of the lookup in progress, so after a break it still names the view
    // that was not found.
    int id;
    // Labeled block: a failed lookup breaks out to the error code after it and skips the
    // constructor call, so reaching the return means all lookups succeeded.
    missingId: {
      // Lookups run in alphabetical order of the id names, so when several views are missing the
      // exception names the one that sorts first, for example auxiliaryView before tareInput.
      id = R.id.auxiliaryView;
      // findChildViewById searches the views below rootView and returns null when the id is
      // absent. The result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException instead of the missing-view error.
      View auxiliaryView = ViewBindings.findChildViewById(rootView, id);
      if (auxiliaryView == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonBar;
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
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

      id = R.id.deductionsLayout;
      LinearLayout deductionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (deductionsLayout == null) {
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

      id = R.id.ecnButton;
      Button ecnButton = ViewBindings.findChildViewById(rootView, id);
      if (ecnButton == null) {
        break missingId;
      }

      id = R.id.finalWeightText;
      TextView finalWeightText = ViewBindings.findChildViewById(rootView, id);
      if (finalWeightText == null) {
        break missingId;
      }

      id = R.id.finalWeightUnitText;
      TextView finalWeightUnitText = ViewBindings.findChildViewById(rootView, id);
      if (finalWeightUnitText == null) {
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

      id = R.id.hideKeyboardButton;
      Button hideKeyboardButton = ViewBindings.findChildViewById(rootView, id);
      if (hideKeyboardButton == null) {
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

      id = R.id.netWeightUnitText;
      TextView netWeightUnitText = ViewBindings.findChildViewById(rootView, id);
      if (netWeightUnitText == null) {
        break missingId;
      }

      id = R.id.notesInput;
      EditText notesInput = ViewBindings.findChildViewById(rootView, id);
      if (notesInput == null) {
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

      id = R.id.siteLabel;
      TextView siteLabel = ViewBindings.findChildViewById(rootView, id);
      if (siteLabel == null) {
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

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tareInput;
      EditText tareInput = ViewBindings.findChildViewById(rootView, id);
      if (tareInput == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; a root of another class throws
      // ClassCastException here even though every child was found.
      return new ActivitySupplierVisitBinding((FrameLayout) rootView, loadingView, siteLayout, siteLabel, siteSpinner, disposalAddressLayout, disposalAddressText, gradeNameText, gradeSpinner, carrierLicenceText, grossInput, tareInput, netWeightText, netWeightUnitText, deductionsLayout, deductionsText, deductionsButton, finalWeightText, finalWeightUnitText, notesInput, ecnButton, signatureButton, auxiliaryView, buttonBar, hideKeyboardButton, backButton, submitButton, deductionsContainer, signatureContainer);
    }
    // Reached only by a break. Turns the id left in id into its full resource name, of the form
    // package:id/entryName, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so a handler that catches only other
    // exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

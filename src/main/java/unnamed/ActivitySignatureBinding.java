/*
 * Holds typed references to the views of activity_signature: a FrameLayout root, 27 child views
 * and no other state. inflate reads the layout and passes its root to bind, which looks up every
 * child by id in alphabetical order and builds the binding only when all 27 are found; the first
 * one absent ends the search with a NullPointerException naming it. Each field is final, set once
 * in the private constructor, so callers read the views through these fields and never search for
 * them again.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.activity_signature: its root and the views the code reads.
 */
public final class ActivitySignatureBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The four FrameLayout containers are bound like any other view; this binding holds no children
   * for them, only the containers themselves.
   */
  @NonNull
  public final FrameLayout liftContainer;

  @NonNull
  public final FrameLayout signatureContainer;

  @NonNull
  public final FrameLayout issuesContainer;

  @NonNull
  public final FrameLayout locationContainer;

  @NonNull
  public final TextView carrierLicenceTextView;

  @NonNull
  public final TextView wasteLicenceTextView;

  /**
   * The three payment LinearLayouts are separate views, so code can show or hide the title, the
   * method row and the details row each on its own.
   */
  @NonNull
  public final LinearLayout paymentTitleLayout;

  @NonNull
  public final TextView paymentLabelTextView;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final TextView paymentMethodTextView;

  /**
   * The binding exposes the spinner with no adapter or selection of its own; the choices it offers
   * come from whatever code fills it.
   */
  @NonNull
  public final Spinner paymentMethodSpinner;

  @NonNull
  public final LinearLayout paymentDetailsLayout;

  @NonNull
  public final TextView paymentAmountTextView;

  /**
   * Both edit texts are exposed as plain EditText, so any value typed into them reaches the caller
   * as raw text with no parsing or checking here.
   */
  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final EditText notesEditText;

  @NonNull
  public final TextView issuesPhotosTextView;

  @NonNull
  public final RecyclerView imagesRecyclerView;

  /**
   * Nine buttons are bound; the binding only holds them, and each does nothing on a tap until a
   * listener is set on it.
   */
  @NonNull
  public final Button photoButton;

  @NonNull
  public final Button issuesButton;

  @NonNull
  public final Button swpButton;

  @NonNull
  public final Button ecnButton;

  @NonNull
  public final Button locationButton;

  @NonNull
  public final Button signatureButton;

  @NonNull
  public final Button hideKeyboardButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button saveButton;

  /**
   * Parameters follow field order, which differs from the alphabetical lookup order in bind; a
   * view added to the layout must appear in the field list, this constructor and the final call in
   * bind, in matching positions.
   */
  private ActivitySignatureBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull FrameLayout liftContainer,
      @NonNull FrameLayout signatureContainer,
      @NonNull FrameLayout issuesContainer,
      @NonNull FrameLayout locationContainer,
      @NonNull TextView carrierLicenceTextView,
      @NonNull TextView wasteLicenceTextView,
      @NonNull LinearLayout paymentTitleLayout,
      @NonNull TextView paymentLabelTextView,
      @NonNull LinearLayout paymentLayout,
      @NonNull TextView paymentMethodTextView,
      @NonNull Spinner paymentMethodSpinner,
      @NonNull LinearLayout paymentDetailsLayout,
      @NonNull TextView paymentAmountTextView,
      @NonNull EditText amountEditText,
      @NonNull EditText notesEditText,
      @NonNull TextView issuesPhotosTextView,
      @NonNull RecyclerView imagesRecyclerView,
      @NonNull Button photoButton,
      @NonNull Button issuesButton,
      @NonNull Button swpButton,
      @NonNull Button ecnButton,
      @NonNull Button locationButton,
      @NonNull Button signatureButton,
      @NonNull Button hideKeyboardButton,
      @NonNull Button cancelButton,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.liftContainer = liftContainer;
    this.signatureContainer = signatureContainer;
    this.issuesContainer = issuesContainer;
    this.locationContainer = locationContainer;
    this.carrierLicenceTextView = carrierLicenceTextView;
    this.wasteLicenceTextView = wasteLicenceTextView;
    this.paymentTitleLayout = paymentTitleLayout;
    this.paymentLabelTextView = paymentLabelTextView;
    this.paymentLayout = paymentLayout;
    this.paymentMethodTextView = paymentMethodTextView;
    this.paymentMethodSpinner = paymentMethodSpinner;
    this.paymentDetailsLayout = paymentDetailsLayout;
    this.paymentAmountTextView = paymentAmountTextView;
    this.amountEditText = amountEditText;
    this.notesEditText = notesEditText;
    this.issuesPhotosTextView = issuesPhotosTextView;
    this.imagesRecyclerView = imagesRecyclerView;
    this.photoButton = photoButton;
    this.issuesButton = issuesButton;
    this.swpButton = swpButton;
    this.ecnButton = ecnButton;
    this.locationButton = locationButton;
    this.signatureButton = signatureButton;
    this.hideKeyboardButton = hideKeyboardButton;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
  }

  /**
   * Narrowing the return type to FrameLayout lets callers use the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout parameters from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout
    // parameters; attaching, when asked, is done on the next line.
    View root = inflater.inflate(R.layout.activity_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so a break out of this block leaves id naming the view
    // that failed.
    missingId: {
      // Example: with amountEditText found but cancelButton absent, id becomes R.id.cancelButton,
      // the lookup returns null, the break fires, and the exception names cancelButton; none of
      // the 25 views after it are searched.
      id = R.id.amountEditText;
      EditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.carrierLicenceTextView;
      TextView carrierLicenceTextView = ViewBindings.findChildViewById(rootView, id);
      if (carrierLicenceTextView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ecnButton;
      Button ecnButton = ViewBindings.findChildViewById(rootView, id);
      if (ecnButton == null) {
        break missingId;
      }

      id = R.id.hideKeyboardButton;
      Button hideKeyboardButton = ViewBindings.findChildViewById(rootView, id);
      if (hideKeyboardButton == null) {
        break missingId;
      }

      // The list is exposed as a plain RecyclerView; the images it shows depend on the adapter the
      // caller sets on it.
      id = R.id.imagesRecyclerView;
      RecyclerView imagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.issuesButton;
      Button issuesButton = ViewBindings.findChildViewById(rootView, id);
      if (issuesButton == null) {
        break missingId;
      }

      id = R.id.issuesContainer;
      FrameLayout issuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (issuesContainer == null) {
        break missingId;
      }

      id = R.id.issuesPhotosTextView;
      TextView issuesPhotosTextView = ViewBindings.findChildViewById(rootView, id);
      if (issuesPhotosTextView == null) {
        break missingId;
      }

      id = R.id.liftContainer;
      FrameLayout liftContainer = ViewBindings.findChildViewById(rootView, id);
      if (liftContainer == null) {
        break missingId;
      }

      id = R.id.locationButton;
      Button locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.locationContainer;
      FrameLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.notesEditText;
      EditText notesEditText = ViewBindings.findChildViewById(rootView, id);
      if (notesEditText == null) {
        break missingId;
      }

      id = R.id.paymentAmountTextView;
      TextView paymentAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountTextView == null) {
        break missingId;
      }

      id = R.id.paymentDetailsLayout;
      LinearLayout paymentDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsLayout == null) {
        break missingId;
      }

      id = R.id.paymentLabelTextView;
      TextView paymentLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentLabelTextView == null) {
        break missingId;
      }

      id = R.id.paymentLayout;
      LinearLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.paymentMethodSpinner;
      Spinner paymentMethodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodSpinner == null) {
        break missingId;
      }

      id = R.id.paymentMethodTextView;
      TextView paymentMethodTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTextView == null) {
        break missingId;
      }

      id = R.id.paymentTitleLayout;
      LinearLayout paymentTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitleLayout == null) {
        break missingId;
      }

      id = R.id.photoButton;
      Button photoButton = ViewBindings.findChildViewById(rootView, id);
      if (photoButton == null) {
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

      id = R.id.swpButton;
      Button swpButton = ViewBindings.findChildViewById(rootView, id);
      if (swpButton == null) {
        break missingId;
      }

      id = R.id.wasteLicenceTextView;
      TextView wasteLicenceTextView = ViewBindings.findChildViewById(rootView, id);
      if (wasteLicenceTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; the arguments follow the
      // constructor's field order, not the lookup order above.
      return new ActivitySignatureBinding((FrameLayout) rootView, contentLayout, liftContainer, signatureContainer, issuesContainer, locationContainer, carrierLicenceTextView, wasteLicenceTextView, paymentTitleLayout, paymentLabelTextView, paymentLayout, paymentMethodTextView, paymentMethodSpinner, paymentDetailsLayout, paymentAmountTextView, amountEditText, notesEditText, issuesPhotosTextView, imagesRecyclerView, photoButton, issuesButton, swpButton, ecnButton, locationButton, signatureButton, hideKeyboardButton, cancelButton, saveButton);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the signature fragment layout and collects its fifteen child views into final fields.
 * inflate always goes through bind, which looks up each view by id and requires every one. The
 * first absent id stops bind with an exception naming it, so a built binding never holds a null
 * view. The root is not looked up but cast from the view passed in.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torranix.ui.views.DoodleView;

/**
 * View binding of R.layout.fragment_signature: its root and the views the code reads.
 */
public final class SignatureBinding implements ViewBinding {
  /**
   * getRoot hands back this view, which is the inflated layout itself rather than any parent it
   * was added to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView hereByTextView;

  @NonNull
  public final TextView termsTextView;

  /**
   * This view is declared as a LinearLayout, so the layout element at this id must be one.
   * Changing its tag means changing this field's type as well.
   */
  @NonNull
  public final LinearLayout agreementView;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText printNameEditText;

  @NonNull
  public final Button clearPrintNameButton;

  /**
   * The layout must place this custom view class, or a subclass of it, at the doodleView id.
   */
  @NonNull
  public final DoodleView doodleView;

  @NonNull
  public final ImageView signatureImage;

  @NonNull
  public final LinearLayout signatureControls;

  @NonNull
  public final Button clearDrawingButton;

  @NonNull
  public final Button revertButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ProgressBar progressView;

  /**
   * Private, so that only bind can build a binding, and only after every lookup has succeeded. The
   * parameters follow the field order, not the lookup order in bind.
   */
  private SignatureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleTextView,
      @NonNull TextView hereByTextView,
      @NonNull TextView termsTextView,
      @NonNull LinearLayout agreementView,
      @NonNull Button declineButton,
      @NonNull Button confirmButton,
      @NonNull EditText printNameEditText,
      @NonNull Button clearPrintNameButton,
      @NonNull DoodleView doodleView,
      @NonNull ImageView signatureImage,
      @NonNull LinearLayout signatureControls,
      @NonNull Button clearDrawingButton,
      @NonNull Button revertButton,
      @NonNull Button nextButton,
      @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.hereByTextView = hereByTextView;
    this.termsTextView = termsTextView;
    this.agreementView = agreementView;
    this.declineButton = declineButton;
    this.confirmButton = confirmButton;
    this.printNameEditText = printNameEditText;
    this.clearPrintNameButton = clearPrintNameButton;
    this.doodleView = doodleView;
    this.signatureImage = signatureImage;
    this.signatureControls = signatureControls;
    this.clearDrawingButton = clearDrawingButton;
    this.revertButton = revertButton;
    this.nextButton = nextButton;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses no parent: no layout params come from one and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent and bind
    // would search the wrong view; passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked alphabetically, and id is stored before each lookup so a break carries the
    // failing id out of the block. A layout missing only progressView passes nine checks and stops
    // at the tenth, reporting progressView.
    missingId: {
      id = R.id.agreementView;
      LinearLayout agreementView = ViewBindings.findChildViewById(rootView, id);
      if (agreementView == null) {
        break missingId;
      }

      id = R.id.clearDrawingButton;
      Button clearDrawingButton = ViewBindings.findChildViewById(rootView, id);
      if (clearDrawingButton == null) {
        break missingId;
      }

      id = R.id.clearPrintNameButton;
      Button clearPrintNameButton = ViewBindings.findChildViewById(rootView, id);
      if (clearPrintNameButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.declineButton;
      Button declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      // The generic lookup is unchecked. A view of another class at this id passes the null check
      // and fails at this assignment with a ClassCastException, not with the missing-view
      // exception.
      id = R.id.doodleView;
      DoodleView doodleView = ViewBindings.findChildViewById(rootView, id);
      if (doodleView == null) {
        break missingId;
      }

      id = R.id.hereByTextView;
      TextView hereByTextView = ViewBindings.findChildViewById(rootView, id);
      if (hereByTextView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.printNameEditText;
      EditText printNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (printNameEditText == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.revertButton;
      Button revertButton = ViewBindings.findChildViewById(rootView, id);
      if (revertButton == null) {
        break missingId;
      }

      id = R.id.signatureControls;
      LinearLayout signatureControls = ViewBindings.findChildViewById(rootView, id);
      if (signatureControls == null) {
        break missingId;
      }

      id = R.id.signatureImage;
      ImageView signatureImage = ViewBindings.findChildViewById(rootView, id);
      if (signatureImage == null) {
        break missingId;
      }

      id = R.id.termsTextView;
      TextView termsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Arguments are positional and follow the constructor's order, which differs from the lookup
      // order above. Swapping two views of the same type here, such as two Buttons, would still
      // compile but would bind them to the wrong fields.
      return new SignatureBinding((LinearLayout) rootView, titleTextView, hereByTextView, termsTextView, agreementView, declineButton, confirmButton, printNameEditText, clearPrintNameButton, doodleView, signatureImage, signatureControls, clearDrawingButton, revertButton, nextButton, progressView);
    }
    // The message carries the resource name rather than the number, ending in id/ followed by the
    // missing view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

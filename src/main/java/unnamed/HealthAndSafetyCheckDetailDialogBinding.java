/*
 * Holds the views of the read-only health and safety check detail dialog: title, number, code,
 * creation time and description texts, the in and out radio buttons, a container for check rows
 * and the close button. inflate builds the layout and hands its root to bind. bind searches for
 * the nine views in a fixed order and stops at the first one missing, throwing with that view's
 * resource name. Only a complete set yields a binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.dialog_health_and_safety_check_detail: its root and the views the code reads.
 */
public final class HealthAndSafetyCheckDetailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final RadioButton rbIn;

  @NonNull
  public final RadioButton rbOut;

  @NonNull
  public final LinearLayout checksContainer;

  @NonNull
  public final Button btnClose;

  private HealthAndSafetyCheckDetailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull TextView tvNumber,
      @NonNull TextView tvCode,
      @NonNull TextView tvCreatedAt,
      @NonNull TextView tvDescription,
      @NonNull RadioButton rbIn,
      @NonNull RadioButton rbOut,
      @NonNull LinearLayout checksContainer,
      @NonNull Button btnClose) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvNumber = tvNumber;
    this.tvCode = tvCode;
    this.tvCreatedAt = tvCreatedAt;
    this.tvDescription = tvDescription;
    this.rbIn = rbIn;
    this.rbOut = rbOut;
    this.checksContainer = checksContainer;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthAndSafetyCheckDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have nothing to resolve against,
    // and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthAndSafetyCheckDetailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A given parent only shapes the root's layout parameters here; attaching happens below.
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_health_and_safety_check_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthAndSafetyCheckDetailDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first absent view. For example, a layout that has btnClose, checksContainer, rbIn and
    // rbOut but not tvCode stops at R.id.tvCode.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.checksContainer;
      LinearLayout checksContainer = ViewBindings.findChildViewById(rootView, id);
      if (checksContainer == null) {
        break missingId;
      }

      id = R.id.rbIn;
      RadioButton rbIn = ViewBindings.findChildViewById(rootView, id);
      if (rbIn == null) {
        break missingId;
      }

      id = R.id.rbOut;
      RadioButton rbOut = ViewBindings.findChildViewById(rootView, id);
      if (rbOut == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCreatedAt;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups found views. The cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new HealthAndSafetyCheckDetailDialogBinding((LinearLayout) rootView, tvTitle, tvNumber, tvCode, tvCreatedAt, tvDescription, rbIn, rbOut, checksContainer, btnClose);
    }
    // getResourceName turns the numeric id into its full resource name for the message, in the
    // form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

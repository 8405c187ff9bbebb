/*
 * Holds the views of the health and safety check dialog: yes and no radio buttons, the questions
 * container, and confirm and cancel buttons. inflate passes the new root to bind. bind finds the
 * five views in order and builds the binding only when all exist. The first missing view ends the
 * search with a NullPointerException that names it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.dialog_health_and_safety_check: its root and the views the code reads.
 */
public final class HealthAndSafetyCheckDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final LinearLayout llQuestions;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnCancel;

  private HealthAndSafetyCheckDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbYes,
      @NonNull RadioButton rbNo,
      @NonNull LinearLayout llQuestions,
      @NonNull Button btnConfirm,
      @NonNull Button btnCancel) {
    this.rootView = rootView;
    this.rbYes = rbYes;
    this.rbNo = rbNo;
    this.llQuestions = llQuestions;
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthAndSafetyCheckDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthAndSafetyCheckDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only supplies layout parameters during inflation. attachToParent true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_health_and_safety_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthAndSafetyCheckDialogBinding bind(@NonNull View rootView) {
    int id;
    // The search order is btnConfirm, llQuestions, rbNo, rbYes, then btnCancel. So if both buttons
    // are absent, the error names btnConfirm, the first one checked.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.llQuestions;
      LinearLayout llQuestions = ViewBindings.findChildViewById(rootView, id);
      if (llQuestions == null) {
        break missingId;
      }

      id = R.id.rbNo;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rbYes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new HealthAndSafetyCheckDialogBinding((LinearLayout) rootView, rbYes, rbNo, llQuestions, btnConfirm, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

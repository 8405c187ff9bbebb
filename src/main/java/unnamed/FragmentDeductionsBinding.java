/*
 * Binds the deductions layout. inflate inflates it and passes the root to bind, which looks up the
 * list and the two buttons by id. bind returns them in one binding, or throws NullPointerException
 * naming the first id not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.fragment_deductions: its root and the views the code reads.
 */
public final class FragmentDeductionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDeductions;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  private FragmentDeductionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDeductions,
      @NonNull Button btnCancel,
      @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.rvDeductions = rvDeductions;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeductionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeductionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the parent only gives layout params. With attachToParent true
    // the root is added to the parent here, so the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_deductions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeductionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnCancel, btnConfirm, rvDeductions. If btnConfirm and rvDeductions are both
    // missing, id still holds btnConfirm when the block is left, and that is the name in the
    // message.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rvDeductions;
      RecyclerView rvDeductions = ViewBindings.findChildViewById(rootView, id);
      if (rvDeductions == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentDeductionsBinding((LinearLayout) rootView, rvDeductions, btnCancel, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the manual entry view's id text and its weight input field. inflate builds
 * R.layout.view_manual_entry and passes the root to bind. bind looks up idView, then weightEdit,
 * and throws naming the first id it cannot find; the binding is built only when both exist.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.view_manual_entry: its root and the views the code reads.
 */
public final class ManualEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idView;

  @NonNull
  public final EditText weightEdit;

  private ManualEntryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idView,
      @NonNull EditText weightEdit) {
    this.rootView = rootView;
    this.idView = idView;
    this.weightEdit = weightEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back rather than parent; adding it to
    // parent happens below only when asked.
    View root = inflater.inflate(R.layout.view_manual_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualEntryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id left at that view's id, which the exception below names.
    missingId: {
      id = R.id.idView;
      TextView idView = ViewBindings.findChildViewById(rootView, id);
      if (idView == null) {
        break missingId;
      }

      id = R.id.weightEdit;
      EditText weightEdit = ViewBindings.findChildViewById(rootView, id);
      if (weightEdit == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws.
      return new ManualEntryBinding((LinearLayout) rootView, idView, weightEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

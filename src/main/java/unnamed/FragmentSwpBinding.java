/*
 * Binds the fragment_swp layout. inflate inflates it and hands the root to bind, which finds the
 * total text, the grades list and the close and save buttons by id. bind returns them in one
 * binding with the LinearLayout root behind getRoot, or throws NullPointerException naming the
 * first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.fragment_swp: its root and the views the code reads.
 */
public final class FragmentSwpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final RecyclerView gradesList;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button saveButton;

  private FragmentSwpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView totalText,
      @NonNull RecyclerView gradesList,
      @NonNull Button closeButton,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.totalText = totalText;
    this.gradesList = gradesList;
    this.closeButton = closeButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false, so parent supplies only layout params. The root is added
    // below only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_swp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run closeButton, gradesList, saveButton, totalText. With gradesList and totalText
    // both missing, id still holds gradesList when the block is left, so that name is reported.
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.gradesList;
      RecyclerView gradesList = ViewBindings.findChildViewById(rootView, id);
      if (gradesList == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // Views are passed in field order. A root of any type other than LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentSwpBinding((LinearLayout) rootView, totalText, gradesList, closeButton, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

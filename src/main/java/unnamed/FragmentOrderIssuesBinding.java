/*
 * Binds the order issues layout. inflate inflates it and hands the root to bind, which finds the
 * issue count text, the issues list and the close and save buttons by id. bind returns them in one
 * binding, with the LinearLayout root behind getRoot, or throws NullPointerException naming the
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
 * View binding of R.layout.fragment_order_issues: its root and the views the code reads.
 */
public final class FragmentOrderIssuesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView issueCount;

  @NonNull
  public final RecyclerView issuesList;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button saveButton;

  private FragmentOrderIssuesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView issueCount,
      @NonNull RecyclerView issuesList,
      @NonNull Button closeButton,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.issueCount = issueCount;
    this.issuesList = issuesList;
    this.closeButton = closeButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderIssuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and then added to parent only if attachToParent is true. A
    // null parent is fine only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_order_issues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderIssuesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run closeButton, issueCount, issuesList, saveButton, and id keeps the last id tried.
    // So with issueCount and saveButton both missing, the message names issueCount.
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.issueCount;
      TextView issueCount = ViewBindings.findChildViewById(rootView, id);
      if (issueCount == null) {
        break missingId;
      }

      id = R.id.issuesList;
      RecyclerView issuesList = ViewBindings.findChildViewById(rootView, id);
      if (issuesList == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The constructor takes the views in field order, not lookup order. A root that is not a
      // LinearLayout throws ClassCastException at this cast.
      return new FragmentOrderIssuesBinding((LinearLayout) rootView, issueCount, issuesList, closeButton, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

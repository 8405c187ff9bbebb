/*
 * Holds the orders layout's root LinearLayout with its loader, list and two buttons, so callers
 * reach them as fields instead of searching by id. Both inflate overloads build the layout and
 * pass its root to bind. bind looks up each child by id and creates the binding only when all four
 * are found; otherwise it throws, naming the first id that is missing.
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
import com.torranix.ui.views.LoaderView;

/**
 * View binding of R.layout.activity_bmr_orders: its root and the views the code reads.
 */
public final class BmrOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderView loadingView;

  @NonNull
  public final RecyclerView ordersRecyclerView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button saveButton;

  private BmrOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderView loadingView,
      @NonNull RecyclerView ordersRecyclerView,
      @NonNull Button cancelButton,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.ordersRecyclerView = ordersRecyclerView;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmrOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmrOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached and adds the root itself, so passing attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_bmr_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmrOrdersBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id holds the first missing view in the
    // order cancel button, loader, list, save button.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoaderView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.ordersRecyclerView;
      RecyclerView ordersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersRecyclerView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new BmrOrdersBinding((LinearLayout) rootView, loadingView, ordersRecyclerView, cancelButton, saveButton);
    }
    // getResourceName gives the id's full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

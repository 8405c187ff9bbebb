/*
 * Gives typed access to the four required views of an order row, looking each one up once in the
 * inflated tree. inflate builds the tree and passes its root to bind. bind returns a binding only
 * when every view is found, so no field of a binding is ever null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.item_bmr_order: its root and the views the code reads.
 */
public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView containerText;

  @NonNull
  public final TextView gradeText;

  private OrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout item,
      @NonNull TextView orderIdText,
      @NonNull TextView containerText,
      @NonNull TextView gradeText) {
    this.rootView = rootView;
    this.item = item;
    this.orderIdText = orderIdText;
    this.containerText = containerText;
    this.gradeText = gradeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the row root itself. The parent still
    // supplies layout parameters, and the optional attach below is done by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_bmr_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view.
    // Lookups run in alphabetical order, so with gradeText and orderIdText both absent only
    // gradeText is reported.
    missingId: {
      id = R.id.containerText;
      TextView containerText = ViewBindings.findChildViewById(rootView, id);
      if (containerText == null) {
        break missingId;
      }

      id = R.id.gradeText;
      TextView gradeText = ViewBindings.findChildViewById(rootView, id);
      if (gradeText == null) {
        break missingId;
      }

      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.orderIdText;
      TextView orderIdText = ViewBindings.findChildViewById(rootView, id);
      if (orderIdText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must itself be a LinearLayout or this
      // cast throws ClassCastException.
      return new OrderItemBinding((LinearLayout) rootView, item, orderIdText, containerText, gradeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

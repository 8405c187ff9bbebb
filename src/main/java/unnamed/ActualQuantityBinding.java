/*
 * Binds the views of the view_actual_quantity layout to fields. inflate builds the layout and
 * hands its root to bind, which looks each view up and throws naming the first absent id;
 * otherwise it returns a binding whose fields are all set.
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
 * View binding of R.layout.view_actual_quantity: its root and the views the code reads.
 */
public final class ActualQuantityBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView gradesText;

  @NonNull
  public final TextView orderQuantityText;

  @NonNull
  public final EditText quantityInput;

  private ActualQuantityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idText,
      @NonNull TextView gradesText,
      @NonNull TextView orderQuantityText,
      @NonNull EditText quantityInput) {
    this.rootView = rootView;
    this.idText = idText;
    this.gradesText = gradesText;
    this.orderQuantityText = orderQuantityText;
    this.quantityInput = quantityInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActualQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActualQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root is returned. Attaching, if asked, is done by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_actual_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActualQuantityBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here to the error path with id still holding that view's id.
    // gradesText is checked first, so it is the one reported if several are missing.
    missingId: {
      id = R.id.gradesText;
      TextView gradesText = ViewBindings.findChildViewById(rootView, id);
      if (gradesText == null) {
        break missingId;
      }

      id = R.id.idText;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.orderQuantityText;
      TextView orderQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (orderQuantityText == null) {
        break missingId;
      }

      id = R.id.quantityInput;
      EditText quantityInput = ViewBindings.findChildViewById(rootView, id);
      if (quantityInput == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActualQuantityBinding((LinearLayout) rootView, idText, gradesText, orderQuantityText, quantityInput);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

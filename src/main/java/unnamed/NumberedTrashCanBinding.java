/*
 * Binds the view_numbered_trash_can layout to typed fields. inflate builds the view tree and
 * passes it to bind, which finds each required child by id and throws when one is absent, so each
 * field of a binding is non-null. The binding keeps nothing but the views it found.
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
 * View binding of R.layout.view_numbered_trash_can: its root and the views the code reads.
 */
public final class NumberedTrashCanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView textSide;

  @NonNull
  public final View doubleIndicator;

  private NumberedTrashCanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textNumber,
      @NonNull TextView textSide,
      @NonNull View doubleIndicator) {
    this.rootView = rootView;
    this.textNumber = textNumber;
    this.textSide = textSide;
    this.doubleIndicator = doubleIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberedTrashCanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberedTrashCanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached so parent only lends its layout params, and it is added
    // afterwards when asked. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_numbered_trash_can, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberedTrashCanBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to the id that was missing. The order
    // is doubleIndicator, textNumber, textSide, so the first absent one is named. doubleIndicator
    // is looked up as a plain View, so any view type under that id matches.
    missingId: {
      id = R.id.doubleIndicator;
      View doubleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (doubleIndicator == null) {
        break missingId;
      }

      id = R.id.textNumber;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.textSide;
      TextView textSide = ViewBindings.findChildViewById(rootView, id);
      if (textSide == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException.
      return new NumberedTrashCanBinding((LinearLayout) rootView, textNumber, textSide, doubleIndicator);
    }
    // The missing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

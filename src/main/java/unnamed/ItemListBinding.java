/*
 * Holds typed references to a list row's container, name text and count button. inflate builds the
 * row from its layout and hands it to bind. bind either returns an instance with every field set
 * or throws an exception naming the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.item_list: its root and the views the code reads.
 */
public final class ItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Button countButton;

  /**
   * Private, so instances come only from bind, once all three lookups have found their view.
   */
  private ItemListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container,
      @NonNull TextView nameText,
      @NonNull Button countButton) {
    this.rootView = rootView;
    this.container = container;
    this.nameText = nameText;
    this.countButton = countButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no layout params until the row is added
   * to a parent.
   */
  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that attaching can happen separately; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a failed lookup it identifies the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.container;
      // Lookups go in alphabetical order of the id names: container, countButton, nameText.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.countButton;
      Button countButton = ViewBindings.findChildViewById(rootView, id);
      if (countButton == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemListBinding((LinearLayout) rootView, container, nameText, countButton);
    }
    // The full package:type/entry name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

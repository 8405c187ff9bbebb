/*
 * Wraps an inflated order-issue row so callers reach its checkbox, name and description texts,
 * edit button and inner container through typed fields. inflate builds the row and hands its root
 * to bind. bind finds each child by id, then either returns a binding holding all five or throws
 * naming the first id it could not find. Every field is final and set once by the private
 * constructor, so a binding keeps the views found when it was bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.item_order_issue: its root and the views the code reads.
 */
public final class ItemOrderIssueBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind fills it by casting the view it receives to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button editButton;

  private ItemOrderIssueBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container,
      @NonNull CheckBox checkBox,
      @NonNull TextView nameText,
      @NonNull TextView descriptionText,
      @NonNull Button editButton) {
    this.rootView = rootView;
    this.container = container;
    this.checkBox = checkBox;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.editButton = editButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the row's own root is returned rather than parent; parent only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.item_order_issue, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderIssueBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding that lookup's id, so the
    // exception below names the first missing view.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout; any other root type fails this cast.
      return new ItemOrderIssueBinding((LinearLayout) rootView, container, checkBox, nameText, descriptionText, editButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

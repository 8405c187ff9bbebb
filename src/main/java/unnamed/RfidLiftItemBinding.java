/*
 * Binds one row of R.layout.item_rfid_lift: a LinearLayout root holding a FrameLayout container,
 * four text views and a status icon. Rows are made through inflate or bind, each ending in the
 * private constructor once all six views are found. Any missing view stops the binding with an
 * exception naming it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.item_rfid_lift: its root and the views the code reads.
 */
public final class RfidLiftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView statusIcon;

  private RfidLiftItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container,
      @NonNull TextView positionText,
      @NonNull TextView tagText,
      @NonNull TextView weightText,
      @NonNull TextView statusText,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.container = container;
    this.positionText = positionText;
    this.tagText = tagText;
    this.weightText = weightText;
    this.statusText = statusText;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RfidLiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RfidLiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never lets inflate attach, so the returned view is the row's own root; attaching happens
    // through addView when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rfid_lift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RfidLiftItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id: container, positionText, statusIcon, statusText,
    // tagText, weightText. id is set before each one, so a break leaves it on the missing view.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.positionText;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.weightText;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails on this cast.
      return new RfidLiftItemBinding((LinearLayout) rootView, container, positionText, tagText, weightText, statusText, statusIcon);
    }
    // Turns the missing int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the health and safety check row, found once by id so that
 * callers do not search the view tree again. inflate builds the row and passes it to bind. bind
 * looks up each required child and either returns an instance with every field set or throws an
 * exception naming the first id it could not find.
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
 * View binding of R.layout.item_health_and_safety_check: its root and the views the code reads.
 */
public final class ItemHealthAndSafetyCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView pointTitle;

  @NonNull
  public final TextView description;

  /**
   * Private, so an instance can be obtained only through bind, after every lookup has succeeded.
   */
  private ItemHealthAndSafetyCheckBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout,
      @NonNull TextView image,
      @NonNull TextView title,
      @NonNull TextView pointTitle,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.image = image;
    this.title = title;
    this.pointTitle = pointTitle;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no layout params until the
   * view is added to a parent.
   */
  @NonNull
  public static ItemHealthAndSafetyCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthAndSafetyCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false still turns the root's layout_ attributes into layout
    // params; attaching is done separately below. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_health_and_safety_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthAndSafetyCheckBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so when a lookup fails it names the view that was missing.
    int id;
    // A break at the first null lookup leaves this block and reaches the exception. The lookups
    // run in alphabetical order of the id names, so when several views are absent the exception
    // names the first one in that order.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      TextView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.pointTitle;
      TextView pointTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemHealthAndSafetyCheckBinding((LinearLayout) rootView, itemLayout, image, title, pointTitle, description);
    }
    // getResourceName gives the full package:type/entry name, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

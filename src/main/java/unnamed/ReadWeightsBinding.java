/*
 * Wraps the inflated weight-entry row so callers reach the position text and the weight field
 * directly. Both inflate overloads inflate without attaching, add the root to parent themselves
 * when asked, and pass the root to bind. bind looks up the weight field first and then the
 * position text. It throws NullPointerException naming the first required id it cannot find.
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
 * View binding of R.layout.view_read_weights: its root and the views the code reads.
 */
public final class ReadWeightsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textPosition;

  @NonNull
  public final EditText editWeight;

  private ReadWeightsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textPosition,
      @NonNull EditText editWeight) {
    this.rootView = rootView;
    this.textPosition = textPosition;
    this.editWeight = editWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadWeightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadWeightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent here, with attach off, still lets the inflater give the root layout params
    // that suit that parent.
    View root = inflater.inflate(R.layout.view_read_weights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadWeightsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was missing. For
      // example, a layout with neither view reports only editWeight, because that lookup comes
      // first.
      id = R.id.editWeight;
      EditText editWeight = ViewBindings.findChildViewById(rootView, id);
      if (editWeight == null) {
        break missingId;
      }

      id = R.id.textPosition;
      TextView textPosition = ViewBindings.findChildViewById(rootView, id);
      if (textPosition == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException instead of the
      // missing-view error.
      return new ReadWeightsBinding((LinearLayout) rootView, textPosition, editWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

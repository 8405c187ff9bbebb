/*
 * Holds the vehicle map screen's root layout together with its filter button and loader view,
 * found once so callers need not look them up. Both inflate overloads end in bind, which checks
 * that each required view is present before building the object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torranix.ui.views.LoaderView;

/**
 * View binding of R.layout.fragment_vehicle_map: its root and the views the code reads.
 */
public final class VehicleMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button filterButton;

  @NonNull
  public final LoaderView statusView;

  private VehicleMapBinding(@NonNull FrameLayout rootView,
      @NonNull Button filterButton,
      @NonNull LoaderView statusView) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take the parent's layout
    // parameters. When attachToParent is true the parent must be non-null, because it is added to
    // just below.
    View root = inflater.inflate(R.layout.fragment_vehicle_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleMapBinding bind(@NonNull View rootView) {
    int id;
    // id holds the view last looked up, so on a break the exception names the first missing view;
    // filterButton is checked before statusView.
    missingId: {
      id = R.id.filterButton;
      Button filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.statusView;
      LoaderView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, otherwise this cast fails.
      return new VehicleMapBinding((FrameLayout) rootView, filterButton, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the vehicle check layout's root LinearLayout and nothing else. Both inflate overloads end
 * in bind. No child views are looked up, so bind never fails for a missing id; it only checks the
 * root for null and casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.view_vehicle_check: its root and the views the code reads.
 */
public final class VehicleCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VehicleCheckBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand, so the returned view is the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_vehicle_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleCheckBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException named rootView, the only failure bind checks
    // for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new VehicleCheckBinding((LinearLayout) rootView);
  }

  /**
   * This binding observes no variables, so detaching it has no listeners to remove.
   */
  public void unbind() {
  }
}

/*
 * Holds the four buttons of the marker dialog layout together with its LinearLayout root. inflate
 * creates the layout and hands it to bind. bind looks each button up by id and throws when one is
 * absent, naming that id, so a binding that is returned never holds a null view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.dialog_select_marker: its root and the views the code reads.
 */
public final class DialogSelectMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnArrivalLocation;

  @NonNull
  public final Button btnExitLocation;

  @NonNull
  public final Button btnBinLocation;

  @NonNull
  public final Button btnCancel;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogSelectMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnArrivalLocation,
      @NonNull Button btnExitLocation,
      @NonNull Button btnBinLocation,
      @NonNull Button btnCancel) {
    this.rootView = rootView;
    this.btnArrivalLocation = btnArrivalLocation;
    this.btnExitLocation = btnExitLocation;
    this.btnBinLocation = btnBinLocation;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached in every case, with parent used only to build layout params; the attach
    // step follows separately.
    View root = inflater.inflate(R.layout.dialog_select_marker, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectMarkerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names the view that was missing.
    int id;
    missingId: {
      // Ids are checked in name order, not field order, so when several are missing the first in
      // this order is the one reported.
      id = R.id.btnArrivalLocation;
      Button btnArrivalLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnArrivalLocation == null) {
        break missingId;
      }

      id = R.id.btnBinLocation;
      Button btnBinLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnBinLocation == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnExitLocation;
      Button btnExitLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnExitLocation == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails.
      return new DialogSelectMarkerBinding((LinearLayout) rootView, btnArrivalLocation, btnExitLocation, btnBinLocation, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without btnCancel throws with the full resource name of btnCancel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

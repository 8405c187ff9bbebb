/*
 * Binds the read-weights layout. inflate inflates it and passes the root to bind, which finds five
 * child views by id: the btIndicatorView ComposeView, a plain View divider, the status text, the
 * weights container and the wired button. bind returns one binding holding all five, or throws
 * NullPointerException naming the first id it could not find.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.fragment_read_weights: its root and the views the code reads.
 */
public final class FragmentReadWeightsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView btIndicatorView;

  @NonNull
  public final Button wiredButton;

  @NonNull
  public final View equipmentDivider;

  @NonNull
  public final TextView connectionStatusText;

  @NonNull
  public final LinearLayout weightsContainer;

  private FragmentReadWeightsBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView btIndicatorView,
      @NonNull Button wiredButton,
      @NonNull View equipmentDivider,
      @NonNull TextView connectionStatusText,
      @NonNull LinearLayout weightsContainer) {
    this.rootView = rootView;
    this.btIndicatorView = btIndicatorView;
    this.wiredButton = wiredButton;
    this.equipmentDivider = equipmentDivider;
    this.connectionStatusText = connectionStatusText;
    this.weightsContainer = weightsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadWeightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadWeightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false, so parent supplies only layout params. The root joins
    // parent below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_read_weights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadWeightsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btIndicatorView, connectionStatusText, equipmentDivider, weightsContainer,
    // wiredButton. A break leaves id at the failed one, so with equipmentDivider and wiredButton
    // both missing, the message names equipmentDivider.
    missingId: {
      id = R.id.btIndicatorView;
      ComposeView btIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (btIndicatorView == null) {
        break missingId;
      }

      id = R.id.connectionStatusText;
      TextView connectionStatusText = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatusText == null) {
        break missingId;
      }

      id = R.id.equipmentDivider;
      // equipmentDivider is typed as View, so any view type with that id passes the lookup.
      View equipmentDivider = ViewBindings.findChildViewById(rootView, id);
      if (equipmentDivider == null) {
        break missingId;
      }

      id = R.id.weightsContainer;
      // A view with this id that is not a LinearLayout fails with ClassCastException on this
      // assignment, rather than with the missing-view message.
      LinearLayout weightsContainer = ViewBindings.findChildViewById(rootView, id);
      if (weightsContainer == null) {
        break missingId;
      }

      id = R.id.wiredButton;
      Button wiredButton = ViewBindings.findChildViewById(rootView, id);
      if (wiredButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new FragmentReadWeightsBinding((LinearLayout) rootView, btIndicatorView, wiredButton, equipmentDivider, connectionStatusText, weightsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

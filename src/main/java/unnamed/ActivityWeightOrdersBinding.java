/*
 * Gives typed access to the views of the activity_weight_orders layout, whose root is a
 * LinearLayout. inflate builds the tree from the layout and passes its root to bind. bind looks up
 * each required view and throws with the resource name of the first one missing. Otherwise it
 * builds the binding through the private constructor, so every public field of a returned instance
 * is set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torranix.ui.views.LoaderView;

/**
 * View binding of R.layout.activity_weight_orders: its root and the views the code reads.
 */
public final class ActivityWeightOrdersBinding implements ViewBinding {
  /**
   * Private and typed LinearLayout to match the cast in bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout torchHeader;

  @NonNull
  public final LinearLayout torchStatusBar;

  @NonNull
  public final ImageView torchIcon;

  @NonNull
  public final TextView torchStatusText;

  @NonNull
  public final ImageView torchInfoIcon;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final TextView orderAddress;

  @NonNull
  public final LoaderView loadingView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout locationContainer;

  @NonNull
  public final Button btnLocation;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSubmit;

  /**
   * Called only from bind, after every view was found; argument order follows the field
   * declarations, not the lookup order.
   */
  private ActivityWeightOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout torchHeader,
      @NonNull LinearLayout torchStatusBar,
      @NonNull ImageView torchIcon,
      @NonNull TextView torchStatusText,
      @NonNull ImageView torchInfoIcon,
      @NonNull TextView orderTitle,
      @NonNull TextView orderAddress,
      @NonNull LoaderView loadingView,
      @NonNull LinearLayout contentLayout,
      @NonNull ScrollView scrollView,
      @NonNull FrameLayout locationContainer,
      @NonNull Button btnLocation,
      @NonNull Button btnClose,
      @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.torchHeader = torchHeader;
    this.torchStatusBar = torchStatusBar;
    this.torchIcon = torchIcon;
    this.torchStatusText = torchStatusText;
    this.torchInfoIcon = torchInfoIcon;
    this.orderTitle = orderTitle;
    this.orderAddress = orderAddress;
    this.loadingView = loadingView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.locationContainer = locationContainer;
    this.btnLocation = btnLocation;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no layout parameters from a container and is
    // left for the caller to add to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the layout root. The parent, when non-null, only
    // supplies layout parameters before the explicit addView below.
    View root = inflater.inflate(R.layout.activity_weight_orders, parent, false);
    // Setting attachToParent with a null parent fails at addView, so callers asking to attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightOrdersBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the error path after the labeled block can name the view
    // that was absent.
    int id;
    missingId: {
      // Lookups go in alphabetical id order from btnClose to torchStatusText. If btnClose and
      // torchIcon were both missing, the message would name btnClose.
      id = R.id.btnClose;
      // A view under this id whose class is not Button throws ClassCastException from this
      // assignment instead of the missing-view error.
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      Button btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoaderView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.locationContainer;
      FrameLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.orderAddress;
      TextView orderAddress = ViewBindings.findChildViewById(rootView, id);
      if (orderAddress == null) {
        break missingId;
      }

      id = R.id.orderTitle;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.torchHeader;
      LinearLayout torchHeader = ViewBindings.findChildViewById(rootView, id);
      if (torchHeader == null) {
        break missingId;
      }

      id = R.id.torchIcon;
      ImageView torchIcon = ViewBindings.findChildViewById(rootView, id);
      if (torchIcon == null) {
        break missingId;
      }

      id = R.id.torchInfoIcon;
      ImageView torchInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (torchInfoIcon == null) {
        break missingId;
      }

      id = R.id.torchStatusBar;
      LinearLayout torchStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (torchStatusBar == null) {
        break missingId;
      }

      id = R.id.torchStatusText;
      TextView torchStatusText = ViewBindings.findChildViewById(rootView, id);
      if (torchStatusText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all children were
      // found.
      return new ActivityWeightOrdersBinding((LinearLayout) rootView, torchHeader, torchStatusBar, torchIcon, torchStatusText, torchInfoIcon, orderTitle, orderAddress, loadingView, contentLayout, scrollView, locationContainer, btnLocation, btnClose, btnSubmit);
    }
    // Reached only by a break. getResourceName expands the id into its package:id/name form for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

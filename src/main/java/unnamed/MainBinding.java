/*
 * Holds the main screen's view pager and the frames that its order list, order detail, issues,
 * SWP, order location and health and safety content go into. The order, detail, issues and SWP
 * frames each have a panel frame around their container. inflate builds R.layout.activity_main and
 * hands the root to bind. bind looks up all eleven children by id, then either returns a binding
 * with every one of them or throws naming the first id it could not find. Fields are final, so a
 * binding keeps the views found when it was bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torranix.ui.views.NonScrollableViewPager;

/**
 * View binding of R.layout.activity_main: its root and the views the code reads.
 */
public final class MainBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind fills it by casting the view it receives to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NonScrollableViewPager viewPager;

  @NonNull
  public final FrameLayout orderPanel;

  @NonNull
  public final FrameLayout orderListContainer;

  @NonNull
  public final FrameLayout detailPanel;

  @NonNull
  public final FrameLayout orderDetailContainer;

  @NonNull
  public final FrameLayout issuesPanel;

  @NonNull
  public final FrameLayout issuesContainer;

  @NonNull
  public final FrameLayout swpPanel;

  @NonNull
  public final FrameLayout swpContainer;

  @NonNull
  public final FrameLayout orderLocationContainer;

  @NonNull
  public final FrameLayout healthAndSafetyContainer;

  /**
   * Ten of these parameters share the FrameLayout type, so passing two of them in swapped order
   * would still compile but would bind the wrong frames; keep this order in step with the call in
   * bind.
   */
  private MainBinding(@NonNull FrameLayout rootView,
      @NonNull NonScrollableViewPager viewPager,
      @NonNull FrameLayout orderPanel,
      @NonNull FrameLayout orderListContainer,
      @NonNull FrameLayout detailPanel,
      @NonNull FrameLayout orderDetailContainer,
      @NonNull FrameLayout issuesPanel,
      @NonNull FrameLayout issuesContainer,
      @NonNull FrameLayout swpPanel,
      @NonNull FrameLayout swpContainer,
      @NonNull FrameLayout orderLocationContainer,
      @NonNull FrameLayout healthAndSafetyContainer) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.orderPanel = orderPanel;
    this.orderListContainer = orderListContainer;
    this.detailPanel = detailPanel;
    this.orderDetailContainer = orderDetailContainer;
    this.issuesPanel = issuesPanel;
    this.issuesContainer = issuesContainer;
    this.swpPanel = swpPanel;
    this.swpContainer = swpContainer;
    this.orderLocationContainer = orderLocationContainer;
    this.healthAndSafetyContainer = healthAndSafetyContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the activity layout's own root is returned rather than parent;
    // attaching, when asked, happens below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id name. The first one that fails breaks out with id
    // still set to it, so only that view is reported even if others are missing too.
    missingId: {
      id = R.id.detailPanel;
      FrameLayout detailPanel = ViewBindings.findChildViewById(rootView, id);
      if (detailPanel == null) {
        break missingId;
      }

      id = R.id.healthAndSafetyContainer;
      FrameLayout healthAndSafetyContainer = ViewBindings.findChildViewById(rootView, id);
      if (healthAndSafetyContainer == null) {
        break missingId;
      }

      id = R.id.issuesContainer;
      FrameLayout issuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (issuesContainer == null) {
        break missingId;
      }

      id = R.id.issuesPanel;
      FrameLayout issuesPanel = ViewBindings.findChildViewById(rootView, id);
      if (issuesPanel == null) {
        break missingId;
      }

      id = R.id.orderDetailContainer;
      FrameLayout orderDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailContainer == null) {
        break missingId;
      }

      id = R.id.orderListContainer;
      FrameLayout orderListContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderListContainer == null) {
        break missingId;
      }

      id = R.id.orderLocationContainer;
      FrameLayout orderLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderLocationContainer == null) {
        break missingId;
      }

      id = R.id.orderPanel;
      FrameLayout orderPanel = ViewBindings.findChildViewById(rootView, id);
      if (orderPanel == null) {
        break missingId;
      }

      id = R.id.swpContainer;
      FrameLayout swpContainer = ViewBindings.findChildViewById(rootView, id);
      if (swpContainer == null) {
        break missingId;
      }

      id = R.id.swpPanel;
      FrameLayout swpPanel = ViewBindings.findChildViewById(rootView, id);
      if (swpPanel == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // findChildViewById searches below rootView, so the pager is found at whatever depth the
      // layout places it.
      NonScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws.
      return new MainBinding((FrameLayout) rootView, viewPager, orderPanel, orderListContainer, detailPanel, orderDetailContainer, issuesPanel, issuesContainer, swpPanel, swpContainer, orderLocationContainer, healthAndSafetyContainer);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

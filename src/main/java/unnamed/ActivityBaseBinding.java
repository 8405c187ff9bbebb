/*
 * Holds typed references to the views of activity_base. inflate reads the layout and hands its
 * root to bind, which looks up each required child by id and builds the binding only when all four
 * are found; otherwise it throws. The toolbar is bound through ToolbarBinding rather than cast,
 * and every field is set once in the private constructor and never changes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.activity_base: its root and the views the code reads.
 */
public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final FrameLayout flMainContent;

  @NonNull
  public final FrameLayout notificationsPanel;

  @NonNull
  public final LinearLayout notificationsContainer;

  private ActivityBaseBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding toolbar,
      @NonNull FrameLayout flMainContent,
      @NonNull FrameLayout notificationsPanel,
      @NonNull LinearLayout notificationsContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.flMainContent = flMainContent;
    this.notificationsPanel = notificationsPanel;
    this.notificationsContainer = notificationsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the parent only supplies layout
    // parameters; the root is attached by hand below when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so when one fails the break leaves id naming
    // exactly the view that was not found, and no later view is searched.
    missingId: {
      id = R.id.flMainContent;
      FrameLayout flMainContent = ViewBindings.findChildViewById(rootView, id);
      if (flMainContent == null) {
        break missingId;
      }

      id = R.id.notificationsContainer;
      LinearLayout notificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsContainer == null) {
        break missingId;
      }

      id = R.id.notificationsPanel;
      FrameLayout notificationsPanel = ViewBindings.findChildViewById(rootView, id);
      if (notificationsPanel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar child is passed to ToolbarBinding.bind instead of being cast, so this binding
      // exposes it as a ToolbarBinding.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      return new ActivityBaseBinding((LinearLayout) rootView, toolbar, flMainContent, notificationsPanel, notificationsContainer);
    }
    // Reached only by a break; the message carries the full resource name of the first id not
    // found, and the NullPointerException goes to whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the toolbar's root LinearLayout and fourteen child views, each looked up once by id, so
 * callers read fields instead of searching the view tree. Both inflate overloads end in bind, and
 * bind is the only caller of the private constructor. bind checks every required id in turn and
 * stops at the first one the layout lacks, so an instance exists only when all views were found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.view_toolbar: its root and the views the code reads.
 */
public final class ToolbarBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. It is typed as LinearLayout because bind casts the root
   * view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBackTop;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout subtitleLayout;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final FrameLayout customViewContainer;

  @NonNull
  public final ProgressBar progressSync;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final FrameLayout clAlert;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final TextView tvAlertCount;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final ImageButton btnMenu;

  /**
   * Only bind calls this, and only after every lookup returned a view, so none of the public
   * fields is ever null.
   */
  private ToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBackTop,
      @NonNull LinearLayout titleContainer,
      @NonNull TextView tvTitle,
      @NonNull LinearLayout subtitleLayout,
      @NonNull TextView tvSubtitle,
      @NonNull FrameLayout customViewContainer,
      @NonNull ProgressBar progressSync,
      @NonNull ImageButton searchButton,
      @NonNull ImageButton actionButton,
      @NonNull FrameLayout clAlert,
      @NonNull ImageView ivAlert,
      @NonNull TextView tvAlertCount,
      @NonNull LinearLayout menuContainer,
      @NonNull ImageButton btnMenu) {
    this.rootView = rootView;
    this.btnBackTop = btnBackTop;
    this.titleContainer = titleContainer;
    this.tvTitle = tvTitle;
    this.subtitleLayout = subtitleLayout;
    this.tvSubtitle = tvSubtitle;
    this.customViewContainer = customViewContainer;
    this.progressSync = progressSync;
    this.searchButton = searchButton;
    this.actionButton = actionButton;
    this.clAlert = clAlert;
    this.ivAlert = ivAlert;
    this.tvAlertCount = tvAlertCount;
    this.menuContainer = menuContainer;
    this.btnMenu = btnMenu;
  }

  /**
   * Narrows the View that ViewBinding returns to LinearLayout, so callers get the root's real type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is inflated on its own and the caller adds it to a
    // parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false even when attaching and then adds the root by hand.
    // Passing true would make inflate return the parent, not the toolbar root that bind needs. The
    // parent is still passed so the root's layout attributes are read against it. If
    // attachToParent is true and parent is null, addView below throws.
    View root = inflater.inflate(R.layout.view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so after a break it still names the view that was not
    // found.
    int id;
    // Any lookup that returns null breaks out of this labelled block to the error below; reaching
    // the return inside means all fourteen views exist.
    missingId: {
      id = R.id.actionButton;
      // Lookups run in alphabetical order of id name, not field order. If both searchButton and
      // tvTitle were absent, the error would name searchButton, the first one checked.
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.btnBackTop;
      ImageButton btnBackTop = ViewBindings.findChildViewById(rootView, id);
      if (btnBackTop == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.clAlert;
      FrameLayout clAlert = ViewBindings.findChildViewById(rootView, id);
      if (clAlert == null) {
        break missingId;
      }

      id = R.id.customViewContainer;
      FrameLayout customViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (customViewContainer == null) {
        break missingId;
      }

      id = R.id.ivAlert;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.progressSync;
      ProgressBar progressSync = ViewBindings.findChildViewById(rootView, id);
      if (progressSync == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.subtitleLayout;
      LinearLayout subtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLayout == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tvAlertCount;
      TextView tvAlertCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertCount == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new ToolbarBinding((LinearLayout) rootView, btnBackTop, titleContainer, tvTitle, subtitleLayout, tvSubtitle, customViewContainer, progressSync, searchButton, actionButton, clAlert, ivAlert, tvAlertCount, menuContainer, btnMenu);
    }
    // Turns the numeric id into its full resource name, in the package:id/name form, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

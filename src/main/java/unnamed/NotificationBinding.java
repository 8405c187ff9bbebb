/*
 * View binding for the notification layout: a root RelativeLayout, a confirm button, and title,
 * subtitle and timestamp text views. inflate builds R.layout.view_notification, optionally adds it
 * to the parent, and hands the root to bind. bind looks up each child by resource ID and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torranix.ui.views.ButtonAssets;
import com.torranix.ui.views.custom_fonts.DINBlackTextView;
import com.torranix.ui.views.custom_fonts.DINMediumTextView;

public final class NotificationBinding {
  public final RelativeLayout rootView;

  public final ButtonAssets confirmButton;

  public final DINMediumTextView subtitleView;

  public final DINBlackTextView timestampView;

  public final DINMediumTextView titleView;

  public NotificationBinding(RelativeLayout rootView,
      ButtonAssets confirmButton, DINMediumTextView subtitleView,
      DINBlackTextView timestampView, DINMediumTextView titleView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.subtitleView = subtitleView;
    this.timestampView = timestampView;
    this.titleView = titleView;
  }

  public static NotificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand afterwards, so bind always receives the inflated view
    // rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of the labeled block
    // leaves id set to the view that was not found.
    missingId: {
      id = ResourceIds.btnConfirm;
      ButtonAssets confirmButton = (ButtonAssets) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ResourceIds.tvSubtitle;
      DINMediumTextView subtitleView = (DINMediumTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ResourceIds.tvTimestamp;
      DINBlackTextView timestampView = (DINBlackTextView) ViewBindings.findChildViewById(rootView, id);
      if (timestampView == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      DINMediumTextView titleView = (DINMediumTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with any other root type throws
      // ClassCastException here.
      return new NotificationBinding((RelativeLayout) rootView, confirmButton, subtitleView,
          timestampView, titleView);
    }
    // getResourceName turns the numeric ID into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

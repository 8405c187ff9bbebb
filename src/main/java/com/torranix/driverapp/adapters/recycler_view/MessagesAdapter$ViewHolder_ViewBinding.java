/*
 * Connects the title, subtitle, timestamp and delete-button views of a message row to
 * MessagesAdapter.ViewHolder. A tap on the delete button posts a MessageClickEvent on the
 * EventBus. The delete view is kept in a field so that unbind can detach its listener. unbind
 * clears the holder fields, and a second call does nothing.
 */
package com.torranix.driverapp.adapters.recycler_view;

import android.view.View;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.custom_fonts.DINBlackTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import unnamed.EventBus;
import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class MessagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessagesAdapter.ViewHolder target;

  /**
   * Kept only so that unbind can remove the listener set on the delete button.
   */
  private View viewBtnDelete;

  public MessagesAdapter$ViewHolder_ViewBinding(final MessagesAdapter.ViewHolder target,
      View source) {
    this.target = target;
    View view;
    target.tvTitle = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", DINMediumTextView.class);
    target.tvSubtitle = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tvSubtitle, "field 'tvSubtitle'"), R.id.tvSubtitle, "field 'tvSubtitle'", DINMediumTextView.class);
    target.tvTimestamp = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tvTimestamp, "field 'tvTimestamp'"), R.id.tvTimestamp, "field 'tvTimestamp'", DINBlackTextView.class);
    // One lookup gives both the btnDelete field and the view that gets the listener.
    view = ViewFinder.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = ViewFinder.findRequiredViewAsType(view, R.id.btnDelete, "field 'btnDelete'", ButtonAssets.class);
    viewBtnDelete = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onClick(View view) {
        // The index is taken when the tap happens, from target.h(), and becomes the event's
        // position.
        int index = target.h();
        EventBus.getDefault().post(new MessagesAdapter.MessageClickEvent(index));
      }
    });
  }

  @Override
  public void unbind() {
    MessagesAdapter.ViewHolder target = this.target;
    if (target == null) {
      // Repeat calls return quietly here instead of throwing.
      return;
    }
    this.target = null;

    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvTimestamp = null;
    target.btnDelete = null;

    // The anonymous listener captures target. Removing it stops the button from keeping the holder
    // reachable after unbind.
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
  }
}

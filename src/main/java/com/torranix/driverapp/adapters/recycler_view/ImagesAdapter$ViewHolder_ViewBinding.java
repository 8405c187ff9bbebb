/*
 * Connects the issue image view to ImagesAdapter.ViewHolder. Each tap on it posts an
 * ImageClickEvent carrying the holder's adapter position on the default EventBus. unbind clears
 * the holder reference and the field, and it throws if called a second time.
 */
package com.torranix.driverapp.adapters.recycler_view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.torranix.driverapp.R;

import org.greenrobot.eventbus.EventBus;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImagesAdapter.ViewHolder target;

  public ImagesAdapter$ViewHolder_ViewBinding(final ImagesAdapter.ViewHolder target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.ivIssueImage, "field 'ivIssueImage' and method 'onClick'");
    target.ivIssueImage = Utils.findRequiredViewAsType(view, R.id.ivIssueImage, "field 'ivIssueImage'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The position is read at tap time, so a recycled holder reports the row it currently
        // shows.
        int index = target.getAdapterPosition();
        EventBus.getDefault().post(new ImagesAdapter.ImageClickEvent(index));
      }
    });
  }

  @Override
  public void unbind() {
    ImagesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIssueImage = null;
  }
}

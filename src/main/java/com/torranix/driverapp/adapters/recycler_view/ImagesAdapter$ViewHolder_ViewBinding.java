package com.torranix.driverapp.adapters.recycler_view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.torranix.driverapp.R;

import unnamed.EventBus;
import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class ImagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ImagesAdapter$ViewHolder_ViewBinding(final ImagesAdapter.ViewHolder target, View source) {
    View view;
    view = ViewFinder.findRequiredView(source, R.id.ivIssueImage, "field 'ivIssueImage' and method 'onClick'");
    target.ivIssueImage = ViewFinder.findRequiredViewAsType(view, R.id.ivIssueImage, "field 'ivIssueImage'", ImageView.class);
    // Only the image is clickable. Subscribers map the posted index back to the adapter's image
    // list.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onClick(View view) {
        int index = target.h();
        EventBus.getDefault().post(new ImagesAdapter.ImageClickEvent(index));
      }
    });
  }
}

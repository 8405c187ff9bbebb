/*
 * Connects each field of OrderBagsView to its child view, found in the source view by id and cast
 * to the field's declared type. Clicks on the photo and confirm buttons are passed to
 * target.onClick, which tells them apart by view id.
 */
package com.torranix.driverapp.views;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class OrderBagsView_ViewBinding implements Unbinder {
  public OrderBagsView_ViewBinding(final OrderBagsView target, View source) {
    // The text label and ids passed to find and castView name the field, so a missing or mistyped
    // view can be reported by name.
    target.etActualQuantity = ViewFinder.castView(ViewFinder.find(source, R.id.etActualQuantity, "field 'etActualQuantity'"), R.id.etActualQuantity, "field 'etActualQuantity'", ResettingEditText.class);
    target.tvActualQuantity = ViewFinder.castView(ViewFinder.find(source, R.id.tvActualQuantity, "field 'tvActualQuantity'"), R.id.tvActualQuantity, "field 'tvActualQuantity'", DINMediumTextView.class);
    target.tvOrderId = ViewFinder.castView(ViewFinder.find(source, R.id.tvOrderId, "field 'tvOrderId'"), R.id.tvOrderId, "field 'tvOrderId'", DINMediumTextView.class);
    target.tvQuantity = ViewFinder.castView(ViewFinder.find(source, R.id.tvQuantity, "field 'tvQuantity'"), R.id.tvQuantity, "field 'tvQuantity'", DINMediumTextView.class);
    target.tvGrade = ViewFinder.castView(ViewFinder.find(source, R.id.tvGrade, "field 'tvGrade'"), R.id.tvGrade, "field 'tvGrade'", DINMediumTextView.class);
    target.tvContainers = ViewFinder.castView(ViewFinder.find(source, R.id.tvContainers, "field 'tvContainers'"), R.id.tvContainers, "field 'tvContainers'", DINMediumTextView.class);
    target.tvPhotosCount = ViewFinder.castView(ViewFinder.find(source, R.id.tvPhotosCount, "field 'tvPhotosCount'"), R.id.tvPhotosCount, "field 'tvPhotosCount'", DINBoldTextView.class);
    target.llPhoto = ViewFinder.castView(ViewFinder.find(source, R.id.llPhoto, "field 'llPhoto'"), R.id.llPhoto, "field 'llPhoto'", LinearLayout.class);
    // Both buttons share one onClick handler, so a new button added here also needs a case in that
    // switch.
    ViewFinder.find(source, R.id.btnPhoto, "method 'onClick'").setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    ViewFinder.find(source, R.id.btnConfirm, "method 'onClick'").setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Nothing is cleared here, so the target fields and the click listeners set in the constructor
   * stay in place after unbind.
   */
  @Override
  public void unbind() {
  }
}

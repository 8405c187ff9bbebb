package com.torranix.driverapp.dialogs;

import android.view.View;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;
import com.torranix.driverapp.views.custom_fonts.DINRegularTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/**
 * Binds the confirm/cancel dialog's views by id. Both buttons go to the dialog's single onClick,
 * which tells them apart by view id. Every lookup is required, so a layout lacking any of these
 * ids fails while binding.
 */
public class ConfirmCancelDialog_ViewBinding implements Unbinder {
  public ConfirmCancelDialog_ViewBinding(ConfirmCancelDialog target, View source) {
    target.viewSeparator = ViewFinder.findRequiredView(source, R.id.viewSeparator, "field 'viewSeparator'");
    target.tvTitle = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", DINMediumTextView.class);
    target.tvMessage = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvMessage, "field 'tvMessage'"), R.id.tvMessage, "field 'tvMessage'", DINRegularTextView.class);
    View view;
    view = ViewFinder.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    // The same view is stored as the field and given the click listener, so the two always refer
    // to one button.
    target.btnConfirm = ViewFinder.castView(view, R.id.btnConfirm, "field 'btnConfirm'", ButtonAssets.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = ViewFinder.castView(view, R.id.btnCancel, "field 'btnCancel'", ButtonAssets.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
}

/*
 * Connects a ConfirmCancelDialog to its layout by looking up the separator, the title and message
 * text views and the confirm and cancel buttons by id and storing them in the dialog's fields.
 * Clicks on both buttons go to the same target.onClick(View), which must tell them apart by view
 * id. unbind() clears the fields and may run only once.
 */
package com.torranix.driverapp.dialogs;

import android.view.View;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.ui.views.ButtonAssets;
import com.torranix.ui.views.custom_fonts.DINMediumTextView;
import com.torranix.ui.views.custom_fonts.DINRegularTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConfirmCancelDialog_ViewBinding implements Unbinder {
  /**
   * Held only so unbind() can reach the dialog; the first unbind sets it to null, which is how a
   * second call is detected and rejected.
   */
  private ConfirmCancelDialog target;

  public ConfirmCancelDialog_ViewBinding(ConfirmCancelDialog target, View source) {
    this.target = target;
    target.viewSeparator = Utils.findRequiredView(source, R.id.viewSeparator, "field 'viewSeparator'");
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", DINMediumTextView.class);
    target.tvMessage = Utils.castView(Utils.findRequiredView(source, R.id.tvMessage, "field 'tvMessage'"), R.id.tvMessage, "field 'tvMessage'", DINRegularTextView.class);
    View view;
    // The same local view is used for the field cast and the listener, so the listener sits on
    // exactly the view stored in btnConfirm.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", ButtonAssets.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", ButtonAssets.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmCancelDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSeparator = null;
    target.tvTitle = null;
    target.tvMessage = null;
    target.btnConfirm = null;
    target.btnCancel = null;
  }
}

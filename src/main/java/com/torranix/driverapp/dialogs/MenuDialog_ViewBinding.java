/*
 * Binds the menu dialog's six buttons so that every click goes to its onButtonClick, which
 * switches on the clicked view's id. Only the logout, orders and crash-test buttons are stored in
 * dialog fields, because the dialog's constructor changes their visibility. The other three are
 * looked up only to attach the listener. unbind clears the stored fields and the target.
 */
package com.torranix.driverapp.dialogs;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.torranix.driverapp.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class MenuDialog_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can clear the dialog's fields; it is null after the first unbind.
   */
  private MenuDialog target;

  public MenuDialog_ViewBinding(final MenuDialog dialog, View source) {
    this.target = dialog;
    View view;
    view = ViewFinder.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onButtonClick'");
    dialog.btnLogout = ViewFinder.castView(view, R.id.btnLogout, "field 'btnLogout'", Button.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, since onButtonClick picks the action by its id.
        dialog.onButtonClick(p0);
      }
    });

    view = ViewFinder.findRequiredView(source, R.id.btnBMROrders, "field 'btnBMROrders' and method 'onButtonClick'");
    dialog.btnBMROrders = ViewFinder.castView(view, R.id.btnBMROrders, "field 'btnBMROrders'", Button.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onButtonClick(p0);
      }
    });

    view = ViewFinder.findRequiredView(source, R.id.btnForceCrash, "field 'btnForceCrash' and method 'onButtonClick'");
    dialog.btnForceCrash = ViewFinder.castView(view, R.id.btnForceCrash, "field 'btnForceCrash'", Button.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onButtonClick(p0);
      }
    });

    view = ViewFinder.findRequiredView(source, R.id.btnSync, "method 'onButtonClick'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onButtonClick(p0);
      }
    });

    view = ViewFinder.findRequiredView(source, R.id.btnSettings, "method 'onButtonClick'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onButtonClick(p0);
      }
    });

    view = ViewFinder.findRequiredView(source, R.id.btnImageSync, "method 'onButtonClick'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target null and returns at once, so unbind can safely run more than
    // once. The click listeners stay attached to the views.
    if (target == null) return;
    target.btnLogout = null;
    target.btnBMROrders = null;
    target.btnForceCrash = null;
    target = null;
  }
}

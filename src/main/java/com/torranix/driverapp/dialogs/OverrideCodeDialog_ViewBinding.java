/*
 * Binds the override code layout to its dialog: the code field is assigned, and both the OK and
 * cancel buttons forward their clicks to the dialog's single OnClick, which tells them apart by
 * view id.
 */
package com.torranix.driverapp.dialogs;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.torranix.driverapp.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class OverrideCodeDialog_ViewBinding implements Unbinder {
  public OverrideCodeDialog_ViewBinding(final OverrideCodeDialog target, View source) {
    target.etOverrideCode = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.etOverrideCode, "field 'etOverrideCode'"), R.id.etOverrideCode, "field 'etOverrideCode'", EditText.class);
    ViewFinder.findRequiredView(source, R.id.btnOk, "method 'OnClick'").setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Cancel shares OnClick with OK; since its id is not btnOk, the dialog only dismisses.
    ViewFinder.findRequiredView(source, R.id.btnCancel, "method 'OnClick'").setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}

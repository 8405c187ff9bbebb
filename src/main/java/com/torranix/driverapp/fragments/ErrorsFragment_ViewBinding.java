/*
 * Binds tvNoErrorsInfo and rvErrors of ErrorsFragment from the inflated view, checking each
 * against its expected class, and clears both again in unbind.
 */
package com.torranix.driverapp.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;

import unnamed.P7;

public class ErrorsFragment_ViewBinding implements Unbinder {
  private ErrorsFragment target;

  public ErrorsFragment_ViewBinding(ErrorsFragment target, View source) {
    this.target = target;

    target.tvNoErrorsInfo = P7.a(P7.b(source, R.id.tvNoErrorsInfo, "field 'tvNoErrorsInfo'"), R.id.tvNoErrorsInfo, "field 'tvNoErrorsInfo'", DINBoldTextView.class);
    target.rvErrors = P7.a(P7.b(source, R.id.rvErrors, "field 'rvErrors'"), R.id.rvErrors, "field 'rvErrors'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ErrorsFragment target = this.target;
    // Unbinding twice throws IllegalStateException, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoErrorsInfo = null;
    target.rvErrors = null;
  }
}

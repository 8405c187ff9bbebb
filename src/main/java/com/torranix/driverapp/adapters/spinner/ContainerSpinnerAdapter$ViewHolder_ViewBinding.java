/*
 * Binds the dropdownText view of a ContainerSpinnerAdapter row to the holder's label as a
 * TextView. Unlike the other holder bindings, unbind returns quietly when it has already been
 * cleared instead of throwing.
 */
package com.torranix.driverapp.adapters.spinner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torranix.driverapp.R;

import unnamed.ViewFinder;

public class ContainerSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContainerSpinnerAdapter.ViewHolder target;

  public ContainerSpinnerAdapter$ViewHolder_ViewBinding(ContainerSpinnerAdapter.ViewHolder target, View source) {
    this.target = target;
    target.label = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.dropdownText, "field 'label'"), R.id.dropdownText, "field 'label'", TextView.class);
  }

  @Override
  public void unbind() {
    ContainerSpinnerAdapter.ViewHolder target = this.target;
    if (target == null) return;
    this.target = null;
    target.label = null;
  }
}

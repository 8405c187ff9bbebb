/*
 * Binds the dropdownText view of an OrientationSettingsAdapter row to the holder's label. The
 * constructor fails if the row lacks that view or if the view is not a TextView. unbind clears
 * label and throws IllegalStateException if it runs a second time.
 */
package com.torranix.driverapp.adapters.spinner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torranix.driverapp.R;

import butterknife.internal.Utils;

public class OrientationSettingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrientationSettingsAdapter.ViewHolder target;

  public OrientationSettingsAdapter$ViewHolder_ViewBinding(OrientationSettingsAdapter.ViewHolder target, View source) {
    this.target = target;
    target.label = Utils.castView(Utils.findRequiredView(source, R.id.dropdownText, "field 'label'"), R.id.dropdownText, "field 'label'", TextView.class);
  }

  @Override
  public void unbind() {
    OrientationSettingsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
  }
}

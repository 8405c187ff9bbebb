/*
 * Looks up the dropdownText view in the source row and casts it to TextView for a
 * TablesSpinnerAdapter$ViewHolder that declares no fields. The binding keeps no target, so unbind
 * has nothing to clear and does nothing.
 */
package com.torranix.driverapp.adapters.spinner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torranix.driverapp.R;

import butterknife.internal.Utils;

public class TablesSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TablesSpinnerAdapter$ViewHolder_ViewBinding(TablesSpinnerAdapter$ViewHolder target, View source) {
    TextView label = Utils.castView(Utils.findRequiredView(source, R.id.dropdownText, "field 'label'"), R.id.dropdownText, "field 'label'", TextView.class);
    // The holder has no label field to bind the view to.
    throw null;
  }

  @Override
  public void unbind() {
  }
}

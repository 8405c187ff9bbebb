package com.torranix.driverapp.adapters.spinner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torranix.driverapp.R;

import unnamed.ViewFinder;

public class GradesSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GradesSpinnerAdapter$ViewHolder_ViewBinding(GradesSpinnerAdapter.ViewHolder target, View source) {
    // Sets the holder's label to the dropdownText view of the row, cast to TextView.
    target.label = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.dropdownText, "field 'label'"), R.id.dropdownText, "field 'label'", TextView.class);
  }
}

/*
 * Connects VehicleCheckView's three views to their layout ids and routes the done box's check
 * changes and the issue box's clicks to the view's handlers. Each lookup carries a description
 * naming the field and method that need it.
 */
package com.torranix.driverapp.views;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Unbinder;

import com.torranix.driverapp.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class VehicleCheckView_ViewBinding implements Unbinder {
  public VehicleCheckView_ViewBinding(final VehicleCheckView view, View source) {
    View view2 = ViewFinder.findRequiredView(source, R.id.chkVehicleCheck, "field 'chkVehicleCheck' and method 'onCheckedChanged'");
    view.chkVehicleCheck = ViewFinder.castView(view2, R.id.chkVehicleCheck, "field 'chkVehicleCheck'", CheckBox.class);
    ((CompoundButton) view2).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        view.onCheckedChanged(checked);
      }
    });
    // The issue box is wired for clicks, not check changes, so its setChecked calls never reach
    // onCheckedChanged.
    view2 = ViewFinder.findRequiredView(source, R.id.chkVehicleCheckIssue, "field 'chkVehicleIssue' and method 'onClick'");
    view.chkVehicleIssue = ViewFinder.castView(view2, R.id.chkVehicleCheckIssue, "field 'chkVehicleIssue'", CheckBox.class);
    view2.setOnClickListener(new ViewClickListener() {

      @Override
      public void doClick(View v) {
        view.onClick();
      }
    });
    view.tvCheckName = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvCheckButtonTitle, "field 'tvCheckName'"), R.id.tvCheckButtonTitle, "field 'tvCheckName'", AutoResizeTextView.class);
  }

  @Override
  public void unbind() {
  }
}

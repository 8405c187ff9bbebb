/*
 * Binds the two views that VehiclesActivity switches between. After the base binding, it finds the
 * no-vehicles message and the daily vehicle list by id, casts each to its widget type and stores
 * it on the target. No click listeners are attached here.
 */
package com.torranix.driverapp;

import android.view.View;
import android.widget.LinearLayout;

import com.torranix.driverapp.base.BaseActivity_ViewBinding;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;

import unnamed.ViewFinder;

public class VehiclesActivity_ViewBinding extends BaseActivity_ViewBinding {
  public VehiclesActivity_ViewBinding(VehiclesActivity target, View source) {
    super(target, source);

    target.tvNoVehiclesMessage = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvNoVehiclesMessage, "field 'tvNoVehiclesMessage'"), R.id.tvNoVehiclesMessage, "field 'tvNoVehiclesMessage'", DINBoldTextView.class);
    target.llDailyVehicleList = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.llDailyVehicleList, "field 'llDailyVehicleList'"), R.id.llDailyVehicleList, "field 'llDailyVehicleList'", LinearLayout.class);
  }
}

/*
 * Connects VehicleTile's buttons, image and text views to their layout ids and sends every button
 * click to the tile's single onButtonClick. Each listener passes the clicked view, so the tile can
 * switch on its id. Five click listeners are set, for check-out, check-in, report, orders and
 * history; the street light and the two text views get none.
 */
package com.torranix.driverapp.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class VehicleTile_ViewBinding implements Unbinder {
  public VehicleTile_ViewBinding(final VehicleTile tile, View view) {
    // The checkOut variable is reused for each clickable view. Each listener forwards the v it
    // receives, so the handler sees the id of the view actually clicked, not of this variable.
    View checkOut = ViewFinder.findRequiredView(view, R.id.btnVehicleTileCheckOut, "field 'btnCheckOut' and method 'onButtonClick'");
    tile.btnCheckOut = ViewFinder.castView(checkOut, R.id.btnVehicleTileCheckOut, "field 'btnCheckOut'", ImageButton.class);
    checkOut.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        tile.onButtonClick(v);
      }
    });
    checkOut = ViewFinder.findRequiredView(view, R.id.btnVehicleTileCheckIn, "field 'btnCheckIn' and method 'onButtonClick'");
    tile.btnCheckIn = ViewFinder.castView(checkOut, R.id.btnVehicleTileCheckIn, "field 'btnCheckIn'", ImageButton.class);
    checkOut.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        tile.onButtonClick(v);
      }
    });
    checkOut = ViewFinder.findRequiredView(view, R.id.btnVehicleTileReport, "field 'btnCheckReport' and method 'onButtonClick'");
    tile.btnCheckReport = ViewFinder.castView(checkOut, R.id.btnVehicleTileReport, "field 'btnCheckReport'", ImageButton.class);
    checkOut.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        tile.onButtonClick(v);
      }
    });
    // These three views are bound without listeners; only the tile's constructor writes to them.
    tile.ivStreetLight = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.ivVehicleTileStreetLight, "field 'ivStreetLight'"), R.id.ivVehicleTileStreetLight, "field 'ivStreetLight'", ImageView.class);
    tile.tvRegNumber = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tvRegNumber, "field 'tvRegNumber'"), R.id.tvRegNumber, "field 'tvRegNumber'", DINMediumTextView.class);
    tile.tvEquipment = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tvEquipment, "field 'tvEquipment'"), R.id.tvEquipment, "field 'tvEquipment'", DINMediumTextView.class);
    // The orders button goes through the same handler and reaches its default branch, since no
    // case lists its id.
    checkOut = ViewFinder.findRequiredView(view, R.id.btnGoToOrders, "field 'btnGoToOrders' and method 'onButtonClick'");
    tile.btnGoToOrders = ViewFinder.castView(checkOut, R.id.btnGoToOrders, "field 'btnGoToOrders'", ButtonAssets.class);
    checkOut.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        tile.onButtonClick(v);
      }
    });
    // Only the listener is kept here because the tile has no field for this view.
    ViewFinder.findRequiredView(view, R.id.btnVehicleHistoryTile, "method 'onButtonClick'").setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        tile.onButtonClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}

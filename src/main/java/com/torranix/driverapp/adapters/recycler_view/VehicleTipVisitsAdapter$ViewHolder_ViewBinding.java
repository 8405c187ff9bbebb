/*
 * Connects a VehicleTipVisitsAdapter row holder to its row view. The constructor looks up tvSite
 * and tvTimestamp, casts each to DINMediumTextView and stores it on the holder, then sends clicks
 * on rlMainLayout to the holder's onCLick. unbind clears the two fields.
 */
package com.torranix.driverapp.adapters.recycler_view;

import android.view.View;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.ui.views.custom_fonts.DINMediumTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VehicleTipVisitsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VehicleTipVisitsAdapter.ViewHolder target;

  public VehicleTipVisitsAdapter$ViewHolder_ViewBinding(final VehicleTipVisitsAdapter.ViewHolder target, View source) {
    this.target = target;
    target.tvSite = Utils.castView(Utils.findRequiredView(source, R.id.tvSite, "field 'tvSite'"), R.id.tvSite, "field 'tvSite'", DINMediumTextView.class);
    target.tvTimestamp = Utils.castView(Utils.findRequiredView(source, R.id.tvTimestamp, "field 'tvTimestamp'"), R.id.tvTimestamp, "field 'tvTimestamp'", DINMediumTextView.class);
    // The listener is the binding library's debouncing kind, so a quick double tap on the row
    // reaches onCLick once.
    Utils.findRequiredView(source, R.id.rlMainLayout, "method 'onCLick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCLick();
      }
    });
  }

  @Override
  public void unbind() {
    VehicleTipVisitsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSite = null;
    target.tvTimestamp = null;
  }
}

package com.torranix.driverapp.adapters.recycler_view;

import android.view.View;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class VehicleTipVisitsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Binds tvSite and tvTimestamp by id and casts each view to DINMediumTextView.
   */
  public VehicleTipVisitsAdapter$ViewHolder_ViewBinding(final VehicleTipVisitsAdapter.ViewHolder target, View source) {
    target.tvSite = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvSite, "field 'tvSite'"), R.id.tvSite, "field 'tvSite'", DINMediumTextView.class);
    target.tvTimestamp = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvTimestamp, "field 'tvTimestamp'"), R.id.tvTimestamp, "field 'tvTimestamp'", DINMediumTextView.class);
    // Every tap on rlMainLayout calls the holder's onCLick, which is spelled as it is in the
    // holder.
    ViewFinder.findRequiredView(source, R.id.rlMainLayout, "method 'onCLick'").setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onCLick();
      }
    });
  }
}

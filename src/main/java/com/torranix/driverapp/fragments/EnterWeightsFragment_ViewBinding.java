/*
 * Binds the views of the enter-weights layout for EnterWeightsFragment: llOrdersEnterWeights is
 * looked up in source, checked as a LinearLayout and stored on the target; llOrdersQuantity and
 * tvNonLifting are looked up and type-checked the same way.
 */
package com.torranix.driverapp.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import unnamed.P7;

public class EnterWeightsFragment_ViewBinding implements Unbinder {
  private EnterWeightsFragment target;

  public EnterWeightsFragment_ViewBinding(EnterWeightsFragment target, View source) {
    this.target = target;
    target.llOrdersEnterWeights = P7.a(P7.b(source, R.id.llOrdersEnterWeights, "field 'llOrdersEnterWeights'"), R.id.llOrdersEnterWeights, "field 'llOrdersEnterWeights'", LinearLayout.class);
    LinearLayout llOrdersQuantity = P7.a(P7.b(source, R.id.llOrdersQuantity, "field 'llOrdersQuantity'"), R.id.llOrdersQuantity, "field 'llOrdersQuantity'", LinearLayout.class);
    DINMediumTextView tvNonLifting = P7.a(P7.b(source, R.id.tvNonLifting, "field 'tvNonLifting'"), R.id.tvNonLifting, "field 'tvNonLifting'", DINMediumTextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and does nothing.
    if (target != null) {
      target.llOrdersEnterWeights = null;
      target = null;
    }
  }
}

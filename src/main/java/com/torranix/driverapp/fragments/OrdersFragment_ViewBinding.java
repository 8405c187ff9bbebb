/*
 * Binds OrdersFragment's order list and loader view from the layout; unbind nulls them and the
 * target.
 */
package com.torranix.driverapp.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.LoaderView;

import unnamed.P7;

public class OrdersFragment_ViewBinding implements Unbinder {
  private OrdersFragment target;

  public OrdersFragment_ViewBinding(OrdersFragment target, View source) {
    this.target = target;
    target.rvOrders = P7.a(P7.b(source, R.id.rvOrders, "field 'rvOrders'"), R.id.rvOrders,
        "field 'rvOrders'", RecyclerView.class);
    target.lvLoader = P7.a(P7.b(source, R.id.lvLoader, "field 'lvLoader'"), R.id.lvLoader,
        "field 'lvLoader'", LoaderView.class);
  }

  @Override
  public void unbind() {
    OrdersFragment target = this.target;
    // A repeated unbind returns quietly here, unlike the issues binding, which throws.
    if (target == null) {
      return;
    }
    this.target = null;
    target.rvOrders = null;
    target.lvLoader = null;
  }
}

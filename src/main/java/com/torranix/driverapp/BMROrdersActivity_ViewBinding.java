/*
 * Binds the order screen's views by id: it assigns the list, loader and save button fields and
 * routes clicks from the save and cancel buttons to the activity's onClick. Each lookup is
 * required, so a missing id in the layout fails at bind time with the quoted field description.
 */
package com.torranix.driverapp;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torranix.driverapp.base.BaseActivity_ViewBinding;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.LoaderView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class BMROrdersActivity_ViewBinding extends BaseActivity_ViewBinding {
  public BMROrdersActivity_ViewBinding(final BMROrdersActivity target, View view) {
    super(target, view);

    target.rvOrders = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.rvOrders, "field 'rvOrders'"), R.id.rvOrders, "field 'rvOrders'", RecyclerView.class);
    target.lvLoader = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.lvLoader, "field 'lvLoader'"), R.id.lvLoader, "field 'lvLoader'", LoaderView.class);
    View view2;
    // The save button is both stored in a field and given a click listener, so it is looked up
    // once and reused for both.
    view2 = ViewFinder.findRequiredView(view, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = ViewFinder.castView(view2, R.id.btnSave, "field 'btnSave'", ButtonAssets.class);
    view2.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    // The cancel button is only given a listener; the activity tells it apart from save by view id
    // in its onClick switch.
    view2 = ViewFinder.findRequiredView(view, R.id.btnCancel, "method 'onClick'");
    view2.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }
}

/*
 * Wires the order chooser layout to its dialog: it assigns the required rvOrders view and makes
 * the cancel button cancel the dialog, which in turn reaches the dialog's onCancel.
 */
package com.torranix.driverapp.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torranix.driverapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderChooserDialog_ViewBinding implements Unbinder {
  public OrderChooserDialog_ViewBinding(final OrderChooserDialog target, View source) {
    target.rvOrders = Utils.castView(Utils.findRequiredView(source, R.id.rvOrders, "field 'rvOrders'"), R.id.rvOrders, "field 'rvOrders'", RecyclerView.class);
    // A missing btnCancel view makes findRequiredView throw, so the layout must contain it.
    Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        if (view.getId() == R.id.btnCancel) {
          target.cancel();
        }
      }
    });
  }

  @Override
  public void unbind() {
  }
}

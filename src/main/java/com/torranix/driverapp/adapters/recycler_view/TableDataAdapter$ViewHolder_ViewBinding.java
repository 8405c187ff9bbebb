/*
 * The constructor finds the required tvData view in the given row and casts it to
 * DINMediumTextView, keeping it only in a local variable. It then executes throw null, which
 * raises a NullPointerException, so it never returns. unbind does nothing.
 */
package com.torranix.driverapp.adapters.recycler_view;

import android.view.View;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.ui.views.custom_fonts.DINMediumTextView;

import butterknife.internal.Utils;

public class TableDataAdapter$ViewHolder_ViewBinding implements Unbinder {
    public TableDataAdapter$ViewHolder_ViewBinding(TableDataAdapter$ViewHolder target, View source) {
        DINMediumTextView tvData = Utils.castView(Utils.findRequiredView(source, R.id.tvData, "field 'tvData'"), R.id.tvData, "field 'tvData'", DINMediumTextView.class);
        throw null;
    }

  @Override
  public void unbind() {
  }
}

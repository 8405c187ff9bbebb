/*
 * Binds OrderSWPFragment's grade list, save button and total label, and sends btnSave and
 * btnCancel clicks to the fragment's onClick, where only btnSave saves. unbind nulls the bound
 * fields and detaches both click listeners.
 */
package com.torranix.driverapp.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import unnamed.O7;
import unnamed.P7;

public class OrderSWPFragment_ViewBinding implements Unbinder {
  private OrderSWPFragment target;
  private View viewBtnSave;
  private View viewBtnCancel;

  public OrderSWPFragment_ViewBinding(OrderSWPFragment target, View source) {
    this.target = target;
    target.rvSWPGrades = P7.a(P7.b(source, R.id.rvSWPGrades, "field 'rvSWPGrades'"),
        R.id.rvSWPGrades, "field 'rvSWPGrades'", RecyclerView.class);
    // The same view serves as the btnSave field and as a click source, so it is stored for unbind
    // to detach.
    View saveView = P7.b(source, R.id.btnSave, "field 'btnSave' " +
        "and method 'onClick'");
    viewBtnSave = saveView;
    target.btnSave = P7.a(saveView,
        R.id.btnSave, "field 'btnSave'", ButtonAssets.class);
    saveView.setOnClickListener(
        new O7() {
          @Override
          public void a(View clickedView) {
            target.onClick(clickedView);
          }
        });
    target.tvTotalSWP = P7.a(P7.b(source, R.id.tvTotalSWP, "field 'tvTotalSWP'"), R.id
        .tvTotalSWP, "field 'tvTotalSWP'", DINMediumTextView.class);
    // btnCancel has no field; it is kept only to clear its listener in unbind, and its clicks take
    // the cancel branch.
    viewBtnCancel = P7.b(source, R.id
        .btnCancel, "method 'onClick'");
    viewBtnCancel.setOnClickListener(
        new O7() {
          @Override
          public void a(View clickedView) {
            target.onClick(clickedView);
          }
        });
  }

  @Override
  public void unbind() {
    target.rvSWPGrades = null;
    target.btnSave = null;
    target.tvTotalSWP = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnCancel.setOnClickListener(null);
  }
}

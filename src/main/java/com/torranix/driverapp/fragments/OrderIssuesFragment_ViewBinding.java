/*
 * Binds OrderIssuesFragment's views from its inflated layout and sends clicks on both btnConfirm
 * and btnSave to the fragment's single onClick, which tells them apart by id. unbind releases the
 * fields and click listeners once; a second call throws IllegalStateException.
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

public class OrderIssuesFragment_ViewBinding implements Unbinder {
  private OrderIssuesFragment target;

  private View viewConfirm;

  private View viewSave;

  public OrderIssuesFragment_ViewBinding(OrderIssuesFragment target, View source) {
    this.target = target;
    int utilsField = P7.a;
    // The count label is looked up with plain findViewById instead of P7.b, and the fragment
    // null-checks it before setting text.
    target.tvNumberOfIssues = P7.a(source.findViewById(R.id.tvNumberOfReportedIssues),
        R.id.tvNumberOfReportedIssues, "field 'tvNumberOfIssues'", DINMediumTextView.class);
    target.rvIssues = P7.a(P7.b(source, R.id.rvIssues, "field 'rvIssues'"), R.id.rvIssues,
        "field 'rvIssues'", RecyclerView.class);
    // btnConfirm fills the btnClose field; its clicks reach the cancel branch of onClick because
    // its id is not btnSave.
    View confirmView = P7.b(source, R.id.btnConfirm, "field 'btnClose' and method "
        + "'onClick'");
    target.btnClose = P7.a(confirmView, R.id.btnConfirm, "field "
        + "'btnClose'", ButtonAssets.class);
    this.viewConfirm = confirmView;
    confirmView
        .setOnClickListener(new O7() {
          @Override
          public void a(View clickedView) {
            target.onClick(clickedView);
          }
        });
    this.viewSave = P7.b(source, R.id.btnSave, "method " +
            "'onClick'");
    viewSave.setOnClickListener(new O7() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OrderIssuesFragment target = this.target;
    // target doubles as the bound flag: it is nulled first, so a repeated call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumberOfIssues = null;
    target.rvIssues = null;
    target.btnClose = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}

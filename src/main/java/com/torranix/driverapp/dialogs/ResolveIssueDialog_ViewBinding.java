/*
 * Binds the status dialog's layout to its fields and clicks. The three status buttons are each
 * looked up once, stored in their fields and given a listener, reusing one view variable; the
 * cancel button is only given a listener. Every listener forwards to the dialog's OnClick, which
 * picks the action from the clicked view's id.
 */
package com.torranix.driverapp.dialogs;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.torranix.driverapp.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class ResolveIssueDialog_ViewBinding implements Unbinder {
  public ResolveIssueDialog_ViewBinding(final ResolveIssueDialog target, View source) {
    View view;
    // The description names both the field and the method, because the one view serves as field
    // value and as click source.
    view = ViewFinder.findRequiredView(source, R.id.btnRepaired, "field 'btnRepaired' and method 'OnClick'");
    target.btnRepaired = ViewFinder.castView(view, R.id.btnRepaired, "field 'btnRepaired'", MaterialButton.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btnMonitored, "field 'btnMonitored' and method 'OnClick'");
    target.btnMonitored = ViewFinder.castView(view, R.id.btnMonitored, "field 'btnMonitored'", MaterialButton.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btnVOR, "field 'btnVOR' and method 'OnClick'");
    target.btnVOR = ViewFinder.castView(view, R.id.btnVOR, "field 'btnVOR'", MaterialButton.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Cancel has no field; its clicks fall into OnClick's default branch and only dismiss.
    ViewFinder.findRequiredView(source, R.id.btnCancel, "method 'OnClick'").setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}

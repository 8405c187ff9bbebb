/*
 * Binds VehicleIssuesLogActivity to its layout after the base binding: it finds the issue list by
 * id, casts it to ListView and stores it on the target. It then sends back-button clicks to the
 * target's onClick.
 */
package com.torranix.driverapp;

import android.view.View;
import android.widget.ListView;

import com.torranix.driverapp.base.BaseActivity_ViewBinding;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class VehicleIssuesLogActivity_ViewBinding extends BaseActivity_ViewBinding {
  public VehicleIssuesLogActivity_ViewBinding(VehicleIssuesLogActivity target, View source) {
    // The base class binds its own members first, then this constructor adds the ones that belong
    // to this activity.
    super(target, source);

    target.lvIssueLog = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lvIssuesHistory, "field 'lvIssueLog'"), R.id.lvIssuesHistory, "field 'lvIssueLog'", ListView.class);

    View view;
    view = ViewFinder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }
}

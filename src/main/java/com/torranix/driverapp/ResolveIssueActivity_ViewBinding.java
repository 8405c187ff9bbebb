/*
 * Binds ResolveIssueActivity's views from the given root after the base binding runs. Both
 * expandable lists and the Save button are looked up by id and cast into the activity's fields.
 * Save and Back each get a click listener that forwards the clicked view to onClickView, which
 * tells them apart by id. Each lookup goes through ViewFinder's required-view call, passing text
 * that names the field or method it serves.
 */
package com.torranix.driverapp;

import android.view.View;
import android.widget.ExpandableListView;

import com.torranix.driverapp.base.BaseActivity_ViewBinding;
import com.torranix.driverapp.views.ButtonAssets;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class ResolveIssueActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ResolveIssueActivity_ViewBinding(ResolveIssueActivity target, View source) {
    super(target, source);

    // Holds each button while its click listener is attached.
    View view;
    target.elvDriversIssues = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.elvDriverIssues, "field 'elvDriversIssues'"), R.id.elvDriverIssues, "field 'elvDriversIssues'", ExpandableListView.class);
    target.elvMechanicIssues = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.elvMechanicIssues, "field 'elvMechanicIssues'"), R.id.elvMechanicIssues, "field 'elvMechanicIssues'", ExpandableListView.class);
    view = ViewFinder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClickView'");
    target.btnSave = ViewFinder.castView(view, R.id.btnSave, "field 'btnSave'", ButtonAssets.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View x) {
        target.onClickView(x);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btnBack, "method 'onClickView'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View x) {
        target.onClickView(x);
      }
    });
  }
}

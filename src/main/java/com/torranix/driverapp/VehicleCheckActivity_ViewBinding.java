/*
 * Connects VehicleCheckActivity's layout to its fields and click handler. Each required view is
 * looked up by id and cast to its field type, and clicks on btnSave and btnBack both go to
 * OnButtonClick, which tells them apart by view id.
 */
package com.torranix.driverapp;

import android.view.View;
import android.widget.LinearLayout;

import com.torranix.driverapp.base.BaseActivity_ViewBinding;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.WeigherCheckView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class VehicleCheckActivity_ViewBinding
		extends BaseActivity_ViewBinding {

	public VehicleCheckActivity_ViewBinding(final VehicleCheckActivity target, View source) {

		super(target, source);

		// The view variable is reused: first for the save button, whose field and listener are
		// both set, then for the back button.
		View view;
		view = ViewFinder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'OnButtonClick'");
		target.btnSave = ViewFinder.castView(view, R.id.btnSave, "field 'btnSave'", ButtonAssets.class);
		view.setOnClickListener(new ViewClickListener() {

			@Override
			public void doClick(View clicked) {

				target.OnButtonClick(clicked);
			}
		});
		// The remaining views are only assigned to fields; none of them gets a click listener
		// here.
		target.llContentHolder = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.llContentHolder, "field 'llContentHolder'"),
		                                      R.id.llContentHolder,
		                                      "field 'llContentHolder'",
		                                      LinearLayout.class);
		target.viewWiredConnection = ViewFinder.castView(ViewFinder.findRequiredView(source,
		                                                       R.id.viewWiredConnection,
		                                                       "field 'viewWiredConnection'"),
		                                          R.id.viewWiredConnection,
		                                          "field 'viewWiredConnection'",
		                                          WeigherCheckView.class);
		target.viewBTConnection = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.viewBTConnection, "field 'viewBTConnection'"),
		                                       R.id.viewBTConnection,
		                                       "field 'viewBTConnection'",
		                                       WeigherCheckView.class);
		target.llWeigher = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.llWeigher, "field 'llWeigher'"), R.id.llWeigher,
		                                "field 'llWeigher'", LinearLayout.class);
		// btnBack has no field in the activity; it is looked up only so that its click can be
		// routed to OnButtonClick.
		view = ViewFinder.findRequiredView(source, R.id.btnBack, "method 'OnButtonClick'");
		view.setOnClickListener(new ViewClickListener() {

			@Override
			public void doClick(View clicked) {

				target.OnButtonClick(clicked);
			}
		});
	}
}

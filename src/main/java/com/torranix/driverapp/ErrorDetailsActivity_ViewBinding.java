/*
 * Binds the error-details screen's four text fields by id and routes clicks from the back and
 * report buttons to the activity's onClick. Each lookup is required, so a layout without one of
 * these ids fails at bind time with the quoted field description.
 */
package com.torranix.driverapp;

import android.view.View;

import com.torranix.driverapp.base.BaseActivity_ViewBinding;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class ErrorDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ErrorDetailsActivity_ViewBinding(final ErrorDetailsActivity target, View view) {
    super(target, view);

    target.tvType = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tvType, "field 'tvType'"), R.id.tvType, "field 'tvType'", DINBoldTextView.class);
    target.tvUrl = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tvUrl, "field 'tvUrl'"), R.id.tvUrl, "field 'tvUrl'", DINBoldTextView.class);
    target.tvExceptionMessage = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tvExceptionMessage, "field 'tvExceptionMessage'"), R.id.tvExceptionMessage, "field 'tvExceptionMessage'", DINBoldTextView.class);
    target.tvError = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tvError, "field 'tvError'"), R.id.tvError, "field 'tvError'", DINBoldTextView.class);
    View view2;
    // The back button is not stored in a field; the activity sends every id other than report to
    // finish.
    view2 = ViewFinder.findRequiredView(view, R.id.btnBack, "method 'onClick'");
    view2.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    // The report button likewise gets only a listener, and the activity's switch matches it by id
    // to start the report.
    view2 = ViewFinder.findRequiredView(view, R.id.btnReport, "method 'onClick'");
    view2.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }
}

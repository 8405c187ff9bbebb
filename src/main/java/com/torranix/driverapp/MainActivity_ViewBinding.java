/*
 * Binds MainActivity's views from the inflated layout: after the base class binds the inherited
 * views, each required view is looked up by id, cast to the field's type and stored on the target.
 * The three panel holders and the menu button also get click listeners that forward to
 * target.onClick, where a holder tap closes its panel.
 */
package com.torranix.driverapp;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.torranix.driverapp.base.BaseActivity_ViewBinding;
import com.torranix.driverapp.views.NonScrollableViewPager;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // The base binding runs first, so inherited views are bound before the activity's own.
    super(target, source);

    // Reused for each clickable view because the same reference is needed both for the cast and
    // for attaching the listener.
    View view;
    view = ViewFinder.findRequiredView(source, R.id.llOrderDetailsFragmentHolder, "field 'llOrderDetailsFragmentHolder' and method 'onClick'");
    target.llOrderDetailsFragmentHolder = ViewFinder.castView(view, R.id.llOrderDetailsFragmentHolder, "field 'llOrderDetailsFragmentHolder'", LinearLayout.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flOrderDetails = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.flOrderDetails, "field 'flOrderDetails'"), R.id.flOrderDetails, "field 'flOrderDetails'", FrameLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.llOrderIssuesFragmentHolder, "field 'llOrderIssuesFragmentHolder' and method 'onClick'");
    target.llOrderIssuesFragmentHolder = ViewFinder.castView(view, R.id.llOrderIssuesFragmentHolder, "field 'llOrderIssuesFragmentHolder'", LinearLayout.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flOrderIssues = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.flOrderIssues, "field 'flOrderIssues'"), R.id.flOrderIssues, "field 'flOrderIssues'", FrameLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.llOrderSWPFragmentHolder, "field 'llOrderSWPFragmentHolder' and method 'onClick'");
    target.llOrderSWPFragmentHolder = ViewFinder.castView(view, R.id.llOrderSWPFragmentHolder, "field 'llOrderSWPFragmentHolder'", LinearLayout.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flOrderSWPs = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.flOrderSWPs, "field 'flOrderSWPs'"), R.id.flOrderSWPs, "field 'flOrderSWPs'", FrameLayout.class);
    // The pager field is bound to R.id.pager, an id that differs from the field name.
    target.mViewPager = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'", NonScrollableViewPager.class);

    // The menu button has no field here, only a listener; its id falls to the default branch of
    // MainActivity.onClick, which passes it to the base class.
    view = ViewFinder.findRequiredView(source, R.id.btnMenu, "method 'onClick'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
}

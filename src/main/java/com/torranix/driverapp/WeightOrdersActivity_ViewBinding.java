/*
 * Wires a WeightOrdersActivity to its layout once the base binding is done. Each required view is
 * found by id, cast to the target field's widget type and stored on the target. The
 * connection-state layout is both stored and given a click listener, while the menu, close and
 * save buttons are looked up only to attach listeners and are not kept. Every listener passes the
 * clicked view to the one target.onClick method, which has to tell them apart by view id.
 */
package com.torranix.driverapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.torranix.driverapp.base.BaseActivity_ViewBinding;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class WeightOrdersActivity_ViewBinding extends BaseActivity_ViewBinding {
  public WeightOrdersActivity_ViewBinding(WeightOrdersActivity target, View source) {
    super(target, source);

    target.imgTorch = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.imgTorch, "field 'imgTorch'"), R.id.imgTorch, "field 'imgTorch'", AppCompatImageView.class);
    // One local view reference is reused for every lookup that also needs a listener.
    View view;
    // A single lookup serves both the field and the listener, so the description string names both
    // uses.
    view = ViewFinder.findRequiredView(source, R.id.clConnectionState, "field 'clConnectionState' and method 'onClick'");
    target.clConnectionState = ViewFinder.castView(view, R.id.clConnectionState, "field 'clConnectionState'", ConstraintLayout.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name and the id differ: tvInstructions holds the view with id tvInstruction1.
    target.tvInstructions = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvInstruction1, "field 'tvInstructions'"), R.id.tvInstruction1, "field 'tvInstructions'", DINBoldTextView.class);
    target.info = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'", AppCompatImageView.class);
    // Despite its prefix, flFooter is cast to LinearLayout, so the target field must be of a type
    // that accepts it.
    target.flFooter = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.flFooter, "field 'flFooter'"), R.id.flFooter, "field 'flFooter'", LinearLayout.class);
    target.flRightContent = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.flRightContent, "field 'flRightContent'"), R.id.flRightContent, "field 'flRightContent'", FrameLayout.class);
    target.tvCompany = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvCompany, "field 'tvCompany'"), R.id.tvCompany, "field 'tvCompany'", DINBoldTextView.class);
    target.tvItinerary = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvItinerary, "field 'tvItinerary'"), R.id.tvItinerary, "field 'tvItinerary'", DINMediumTextView.class);
    // nestedScrollView holds the view with id scrollViewNested.
    target.nestedScrollView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.scrollViewNested, "field 'nestedScrollView'"), R.id.scrollViewNested, "field 'nestedScrollView'", NestedScrollView.class);
    // tvHeader1 is cast to ViewGroup, not to a text view class, so the layout can use any
    // container under this id.
    target.tvHeader1 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvHeader1, "field 'tvHeader1'"), R.id.tvHeader1, "field 'tvHeader1'", ViewGroup.class);

    // The three buttons below are not stored on the target; only their clicks are forwarded.
    view = ViewFinder.findRequiredView(source, R.id.btnMenu, "method 'onClick'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btnClose, "method 'onClick'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btnSave, "method 'onClick'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }
}

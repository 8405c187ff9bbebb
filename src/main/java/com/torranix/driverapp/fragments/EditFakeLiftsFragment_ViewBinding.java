/*
 * Wires the fragment's view fields to views found by id in the given source, casting each to its
 * field type. The info, btnCancel and btnICantFix views also get click listeners that forward to
 * the fragment's onClick, which switches on the view id. unbind clears the fields and listeners
 * again, using its own saved references to the clickable views.
 */
package com.torranix.driverapp.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.torranix.driverapp.R;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class EditFakeLiftsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which makes later unbind calls return at once.
   */
  private EditFakeLiftsFragment target;

  /**
   * Clickable views are kept here because unbind nulls the fragment's fields before removing their
   * listeners.
   */
  private View viewInfo;

  private View viewBtnCancel;

  private View viewBtnICantFix;

  public EditFakeLiftsFragment_ViewBinding(final EditFakeLiftsFragment target, View source) {
    this.target = target;
    target.llOrdersContainer = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.llOrdersContainer, "field 'llOrdersContainer'"), R.id.llOrdersContainer, "field 'llOrdersContainer'", LinearLayout.class);
    target.llLifts = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.llLifts, "field 'llLifts'"), R.id.llLifts, "field 'llLifts'", LinearLayout.class);
    target.parentFrame = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.parentFrame, "field 'parentFrame'"), R.id.parentFrame, "field 'parentFrame'", FrameLayout.class);
    target.tvInstruction1 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvInstruction1, "field 'tvInstruction1'"), R.id.tvInstruction1, "field 'tvInstruction1'", DINMediumTextView.class);
    target.hsLiftsScrollView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.hsView, "field 'hsLiftsScrollView'"), R.id.hsView, "field 'hsLiftsScrollView'", HorizontalScrollView.class);
    // Each clickable view is assigned to its field and also given a listener; all three listeners
    // call the same onClick.
    View view;
    view = ViewFinder.findRequiredView(source, R.id.info, "field 'info' and method 'onClick'");
    target.info = ViewFinder.castView(view, R.id.info, "field 'info'", AppCompatImageView.class);
    viewInfo = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = ViewFinder.castView(view, R.id.btnCancel, "field 'btnCancel'", MaterialButton.class);
    viewBtnCancel = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btnICantFix, "field 'btnICantFix' and method 'onClick'");
    target.btnICantFix = ViewFinder.castView(view, R.id.btnICantFix, "field 'btnICantFix'", MaterialButton.class);
    viewBtnICantFix = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the bound fields and click listeners so the destroyed view hierarchy can be released.
   */
  @Override
  public void unbind() {
    EditFakeLiftsFragment target = this.target;
    if (target == null) {
      return;
    }
    // Clearing target first means a second call finds null and does nothing.
    this.target = null;

    target.llOrdersContainer = null;
    target.llLifts = null;
    target.parentFrame = null;
    target.tvInstruction1 = null;
    target.hsLiftsScrollView = null;
    target.info = null;
    target.btnCancel = null;
    target.btnICantFix = null;

    // Listeners are removed through the saved views, since the fragment fields were already nulled
    // above.
    viewInfo.setOnClickListener(null);
    viewInfo = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnICantFix.setOnClickListener(null);
    viewBtnICantFix = null;
  }
}

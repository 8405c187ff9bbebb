/*
 * Binds the loader and the toggle button from the layout into a NavigationFragment and wires the
 * button's click to switch the marker mode. Each view is required and cast to its expected class,
 * and unbind clears those fields and the click listener.
 */
package com.torranix.driverapp.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.LoaderView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class NavigationFragment_ViewBinding implements Unbinder {
  private NavigationFragment target;

  private View viewBtnToggleMarkers;

  public NavigationFragment_ViewBinding(final NavigationFragment target, View source) {
    this.target = target;

    target.lvLoader = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lvLoader, "field 'lvLoader'"), R.id.lvLoader, "field 'lvLoader'", LoaderView.class);
    View view = ViewFinder.findRequiredView(source, R.id.btnToggleMarkers, "field 'btnToggleMarkers' and method 'onClick'");
    viewBtnToggleMarkers = view;
    target.btnToggleMarkers = ViewFinder.castView(view, R.id.btnToggleMarkers, "field 'btnToggleMarkers'", ButtonAssets.class);
    // The click flips showRelevantOnly first and then passes the new value, so each click
    // alternates between all markers and the filtered set.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        p0.getId();
        // Toggle between all and relevant markers
        target.refreshMarkers(target.showRelevantOnly ^= true);
      }
    });
  }

  /**
   * A second call returns at once, because the first call nulls target.
   */
  public void unbind() {
    NavigationFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.lvLoader = null;
    target.btnToggleMarkers = null;

    viewBtnToggleMarkers.setOnClickListener(null);
    viewBtnToggleMarkers = null;
  }
}

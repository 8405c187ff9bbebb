/*
 * Looks up the required pager view in the given root and casts it into SettingsActivity's
 * mViewPager after the base binding runs.
 */
package com.torranix.driverapp;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.torranix.driverapp.base.BaseActivity_ViewBinding;

import unnamed.ViewFinder;

public class SettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    super(target, source);

    target.mViewPager = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'", ViewPager.class);
  }
}

/*
 * Shows the settings pages in a ViewPager with a sliding tab strip and keeps the selected tab
 * across recreation. onCreate binds the pager and restores the tab index from saved state,
 * defaulting to the first tab, and onSaveInstanceState stores the pager's current page. The
 * adapter and tab strip are built on the first onPrepareResume only. They are then styled and
 * added to the content frame, while the title holder is hidden. Last, the pager moves to the saved
 * tab.
 */
package com.torranix.driverapp;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranix.driverapp.base.BaseActivity;
import com.torranix.driverapp.views.pager_sliding_tab_strip.PagerSlidingTabStrip;

import unnamed.IndicatorStyle;
import unnamed.SettingsPagerAdapter;

public class SettingsActivity extends BaseActivity {

    public static final int DEFAULT_TAB = 0;

    @BindView(R.id.pager)
    public ViewPager mViewPager;

    public int selectedTab;

    public PagerSlidingTabStrip tabStrip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setMenuEnabled(false);
        ButterKnife.bind(this, getWindow().getDecorView());
        if (savedInstanceState == null)
            selectedTab = DEFAULT_TAB;
        else
            selectedTab = savedInstanceState.getInt("selectedTab", DEFAULT_TAB);

        checkPlayServices();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Reads the pager's live page rather than selectedTab, which only holds the value set at
        // creation.
        outState.putInt("selectedTab", mViewPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPrepareResume() {
        // An existing adapter means setup already ran, so later resumes do not add a second tab
        // strip.
        if (mViewPager.getAdapter() == null) {
            SettingsPagerAdapter adapter = new SettingsPagerAdapter(getSupportFragmentManager(), this);
            mViewPager.setAdapter(adapter);
            // Keeps up to two pages on each side of the current one alive.
            mViewPager.setOffscreenPageLimit(2);

            tabStrip = new PagerSlidingTabStrip(this, null);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
            tabStrip.setLayoutParams(layoutParams);
            tabStrip.setViewPager(mViewPager);

            tabStrip.indicatorColor = 0xFFF2AB35;

            tabStrip.invalidate();

            tabStrip.textAllCaps = false;
            tabStrip.indicatorHeight = 10;

            tabStrip.invalidate();

            tabStrip.tabTextSize = 32;
            tabStrip.updateTabStyles();

            tabStrip.tabTypeface = IndicatorStyle.TYPEFACE;
            tabStrip.tabTypefaceStyle = 1;
            tabStrip.updateTabStyles();

            flContent.addView(tabStrip);
            llTitleHolder.setVisibility(View.GONE);


            // The saved tab is applied only once the pager has its adapter and tab strip.
            mViewPager.setCurrentItem(selectedTab);

            onContentReady();
        }
    }
}

/*
 * Binds the gallery screen by looking up the image pager view in the inflated layout, casting it
 * onto the activity field, and sending taps on the delete button to the activity's onClick.
 */
package com.torranix.driverapp;

import android.view.View;

import com.torranix.driverapp.base.BaseActivity_ViewBinding;
import com.torranix.driverapp.views.custom_recycler_view.RecyclerViewPager;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class GalleryActivity_ViewBinding extends BaseActivity_ViewBinding
{
	public GalleryActivity_ViewBinding(GalleryActivity activity, View source)
	{
		// The base binding runs first so that inherited views are assigned before this screen's
		// own views.
		super(activity, source);
		activity.rvpImages = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rvpImages, "field 'rvpImages'"), R.id.rvpImages, "field 'rvpImages'", RecyclerViewPager.class);

		ViewFinder.findRequiredView(source, R.id.btnDeleteImage, "method 'onClick'").setOnClickListener(new ViewClickListener()
		{
			@Override
			public void doClick(View view)
			{
				activity.onClick(view);
			}
		});
	}
}

/*
 * Finds ivImage in a gallery row and stores it, cast to TouchImageView, in the holder's field;
 * unbind sets that field back to null.
 */
package com.torranix.driverapp.adapters.recycler_view;

import android.view.View;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.TouchImageView;

import unnamed.ViewFinder;

public class GalleryAdapter$ViewHolder_ViewBinding implements Unbinder
{
	private GalleryAdapter.ViewHolder target;

	public GalleryAdapter$ViewHolder_ViewBinding(final GalleryAdapter.ViewHolder target, View source)
	{
		this.target = target;
		target.ivImage = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.ivImage, "field 'ivImage'"),
				R.id.ivImage, "field 'ivImage'", TouchImageView.class);
	}

	@Override
	public void unbind()
	{
		target.ivImage = null;
	}
}

/*
 * Shows one image row per IssueImage entry. For each row, v calls ObjectUtils.hasImageFile with
 * the activity and the entry. When it returns true, v passes a File built from getImageUrl() and
 * the row's ivImage to the Picasso call chain; otherwise it sets the image_default drawable.
 */
package com.torranix.driverapp.adapters.recycler_view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.torranix.driverapp.R;
import com.torranix.driverapp.database.entities.IssueImage;
import com.torranix.driverapp.views.TouchImageView;

import java.io.File;
import java.util.List;

import unnamed.ObjectUtils;
import unnamed.StringUtils;

public class GalleryAdapter extends RecyclerView.e<GalleryAdapter.ViewHolder>
{
	public List<IssueImage> images;
	/**
	 * Used only as the first argument to ObjectUtils.hasImageFile in v.
	 */
	public Activity activity;

	public GalleryAdapter(Activity activity, List<IssueImage> images)
	{
		this.images = images;
		this.activity = activity;
	}

	@Override
	public ViewHolder x(ViewGroup parent, int viewType)
	{
		View view = StringUtils.inflate(parent, R.layout.item_gallery_image, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void v(ViewHolder holder, int position)
	{
		IssueImage imageInfo = images.get(position);
		if (ObjectUtils.hasImageFile(activity, imageInfo))
		{
			// getImageUrl() is treated as a local file path here, since it is wrapped in a File.
			Picasso.d().e(new File(imageInfo.getImageUrl())).b(holder.ivImage, null);
		}
		else
		{
			// Setting the default in this branch also replaces any image a reused holder still
			// shows from another entry.
			holder.ivImage.setImageResource(R.drawable.image_default);
		}
	}

	@Override
	public int p()
	{
		return images.size();
	}

	@Override
	public long q(int position)
	{
		return images.get(position).getId();
	}

	public static class ViewHolder extends RecyclerView.w
	{
		@BindView(R.id.ivImage)
		public TouchImageView ivImage;

		public ViewHolder(View itemView)
		{
			super(itemView);
			ButterKnife.a(this, itemView);
		}
	}
}

package com.torranix.driverapp.adapters.recycler_view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranix.driverapp.R;
import com.torranix.driverapp.database.entities.ResponseError;
import com.torranix.driverapp.database.entities.User;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import java.util.List;

import unnamed.StringUtils;

public class ErrorsAdapter extends RecyclerView.e<ErrorsAdapter.ViewHolder>
{
	public List<ResponseError> errors;
	/**
	 * May be null. A null user, or null settings, hides the URL.
	 */
	public User user;

	public ErrorsAdapter(List<ResponseError> errors, User user)
	{
		this.errors = errors;
		this.user = user;
	}

	@Override
	public ViewHolder x(ViewGroup parent, int viewType)
	{
		View view = StringUtils.inflate(parent, R.layout.item_error_log, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void v(ViewHolder holder, int position)
	{
		ResponseError error = errors.get(position);
		// The status is shown through String.valueOf.
		holder.tvKind.setText(error.getKind());
		holder.tvStatus.setText(String.valueOf(error.getStatus()));
		holder.tvDateTime.setText(error.getDatetime());
		holder.tvUrl.setText(error.getUrl());

		// The URL is shown only when getSettings() is true. Both null and false hide it, and the
		// null check avoids unboxing a null Boolean.
		if (user != null && user.getSettings() != null && user.getSettings())
		{
			holder.tvUrl.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.tvUrl.setVisibility(View.GONE);
		}
	}

	@Override
	public int p()
	{
		return errors.size();
	}

	@Override
	public long q(int position)
	{
		return errors.get(position).getId();
	}

	public static class ViewHolder extends RecyclerView.w
	{
		@BindView(R.id.tvKind)
		public DINMediumTextView tvKind;
		@BindView(R.id.tvStatus)
		public DINMediumTextView tvStatus;
		@BindView(R.id.tvDateTime)
		public DINMediumTextView tvDateTime;
		@BindView(R.id.tvUrl)
		public DINMediumTextView tvUrl;

		public ViewHolder(View itemView)
		{
			super(itemView);
			ButterKnife.a(this, itemView);
		}
	}

	/**
	 * Carries only the clicked position. The receiver looks up the error itself.
	 */
	public static class ErrorClick
	{
		public int position;

		public ErrorClick(int position)
		{
			this.position = position;
		}
	}
}

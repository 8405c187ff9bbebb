/*
 * Shows ErrorLog entries, one row each with kind, status, date-time and URL. Rows are inflated
 * from item_error_log and filled in onBindViewHolder. The URL line is visible only when a user is
 * present and getSettings() returns true; otherwise it is hidden, including when user is null.
 * Taps are reported by the row binding as ErrorClick events that carry the position.
 */
package com.torranix.driverapp.adapters.recycler_view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranix.driverapp.R;
import com.torranix.data.database.objectbox.entities.ErrorLog;
import com.torranix.data.database.objectbox.entities.User;
import com.torranix.ui.views.custom_fonts.DINMediumTextView;

import java.util.List;

public class ErrorsAdapter extends RecyclerView.Adapter<ErrorsAdapter.ViewHolder>
{
	public List<ErrorLog> errors;
	/**
	 * May be null, in which case every row hides its URL line.
	 */
	public User user;

	public ErrorsAdapter(List<ErrorLog> errors, User user)
	{
		this.errors = errors;
		this.user = user;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_error_log, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position)
	{
		ErrorLog error = errors.get(position);
		holder.tvKind.setText(error.getKind());
		// Status goes through String.valueOf so it shows as text; for example, 404 becomes "404".
		holder.tvStatus.setText(String.valueOf(error.getStatus()));
		holder.tvDateTime.setText(error.getDatetime());
		holder.tvUrl.setText(error.getUrl());

		// Visibility is set in both branches so a reused row never keeps its earlier state. The
		// null test runs first so getSettings() is never called on a null user.
		if (user != null && user.getSettings())
		{
			holder.tvUrl.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.tvUrl.setVisibility(View.GONE);
		}
	}

	@Override
	public int getItemCount()
	{
		return errors.size();
	}

	@Override
	public long getItemId(int position)
	{
		return errors.get(position).getId();
	}

	public static class ViewHolder extends RecyclerView.ViewHolder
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
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * Event payload holding only the adapter position of the tapped row.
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

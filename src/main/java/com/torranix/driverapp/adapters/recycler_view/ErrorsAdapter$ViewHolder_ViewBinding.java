/*
 * Binds the four text fields of an error-log row and makes the whole row clickable. A tap on
 * rlMainLayout reads the holder's adapter position at that moment and posts an ErrorClick with it
 * on the default EventBus, where subscribers receive it. The click goes through Butter Knife's
 * debouncing listener. unbind clears the four fields and throws on a second call.
 */
package com.torranix.driverapp.adapters.recycler_view;

import android.view.View;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.ui.views.custom_fonts.DINMediumTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import org.greenrobot.eventbus.EventBus;

public class ErrorsAdapter$ViewHolder_ViewBinding implements Unbinder
{
	private ErrorsAdapter.ViewHolder target;

	public ErrorsAdapter$ViewHolder_ViewBinding(final ErrorsAdapter.ViewHolder target, View source)
	{
		this.target = target;
		target.tvKind = Utils.castView(Utils.findRequiredView(source, R.id.tvKind, "field 'tvKind'"),
				R.id.tvKind, "field 'tvKind'", DINMediumTextView.class);
		target.tvStatus = Utils.castView(Utils.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'"),
				R.id.tvStatus, "field 'tvStatus'", DINMediumTextView.class);
		target.tvDateTime = Utils.castView(Utils.findRequiredView(source, R.id.tvDateTime, "field 'tvDateTime'"),
				R.id.tvDateTime, "field 'tvDateTime'", DINMediumTextView.class);
		target.tvUrl = Utils.castView(Utils.findRequiredView(source, R.id.tvUrl, "field 'tvUrl'"),
				R.id.tvUrl, "field 'tvUrl'", DINMediumTextView.class);

		// The row view is looked up only to receive the click listener; it is not stored on the
		// holder.
		View view = Utils.findRequiredView(source, R.id.rlMainLayout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				// getAdapterPosition() can return RecyclerView.NO_POSITION (-1) while the adapter
				// is updating, and that value is passed on unchanged in the event.
				int position = target.getAdapterPosition();
				ErrorsAdapter.ErrorClick event = new ErrorsAdapter.ErrorClick(position);
				EventBus.getDefault().post(event);
			}
		});

	}

	@Override
	public void unbind()
	{
		ErrorsAdapter.ViewHolder target = this.target;
		// A cleared target means unbind already ran, so a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvKind = null;
		target.tvStatus = null;
		target.tvDateTime = null;
		target.tvUrl = null;
	}
}

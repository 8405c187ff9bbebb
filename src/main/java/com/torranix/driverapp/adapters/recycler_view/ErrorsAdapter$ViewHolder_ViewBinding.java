package com.torranix.driverapp.adapters.recycler_view;

import android.view.View;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;
import unnamed.YT;

public class ErrorsAdapter$ViewHolder_ViewBinding implements Unbinder
{
	public ErrorsAdapter$ViewHolder_ViewBinding(final ErrorsAdapter.ViewHolder target, View source)
	{
		// The ids and types must match the @BindView annotations on ErrorsAdapter.ViewHolder.
		target.tvKind = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvKind, "field 'tvKind'"),
				R.id.tvKind, "field 'tvKind'", DINMediumTextView.class);
		target.tvStatus = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'"),
				R.id.tvStatus, "field 'tvStatus'", DINMediumTextView.class);
		target.tvDateTime = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvDateTime, "field 'tvDateTime'"),
				R.id.tvDateTime, "field 'tvDateTime'", DINMediumTextView.class);
		target.tvUrl = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvUrl, "field 'tvUrl'"),
				R.id.tvUrl, "field 'tvUrl'", DINMediumTextView.class);

		// A click anywhere on rlMainLayout posts an ErrorClick built from the holder's position at
		// click time.
		View view = ViewFinder.findRequiredView(source, R.id.rlMainLayout, "method 'onClick'");
		view.setOnClickListener(new ViewClickListener()
		{
			@Override
			public void doClick(View v)
			{
				int position = target.h();
				ErrorsAdapter.ErrorClick event = new ErrorsAdapter.ErrorClick(position);
				YT.c().f(event);
			}
		});

	}
}

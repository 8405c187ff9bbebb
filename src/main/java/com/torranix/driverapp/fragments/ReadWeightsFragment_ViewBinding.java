/*
 * Binds the fragment's views from its inflated layout and routes clicks on both connection panels
 * to ReadWeightsFragment.onClick. unbind reverses every binding.
 */
package com.torranix.driverapp.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class ReadWeightsFragment_ViewBinding implements Unbinder
{
	private ReadWeightsFragment target;

	private View viewClWiredConnectionState;

	private View viewClBTConnectionState;

	/**
	 * Each lookup goes through findRequiredView with a field description used in its error, and
	 * both panel views are kept so unbind can detach their listeners.
	 */
	public ReadWeightsFragment_ViewBinding(final ReadWeightsFragment target, View source)
	{
		this.target = target;
		target.llOrdersReadWeights = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.llOrdersReadWeights, "field 'llOrdersReadWeights'"), R.id.llOrdersReadWeights, "field 'llOrdersReadWeights'", LinearLayout.class);
		target.tvInfoWired = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvInfoWired, "field 'tvInfoWired'"), R.id.tvInfoWired, "field 'tvInfoWired'", DINBoldTextView.class);
		target.tvInfoBT = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvInfoBT, "field 'tvInfoBT'"), R.id.tvInfoBT, "field 'tvInfoBT'", DINBoldTextView.class);

		View clWiredConnectionState = ViewFinder.findRequiredView(source, R.id.clWiredConnectionState, "field 'clWiredConnectionState' and method 'onClick'");
		target.clWiredConnectionState = ViewFinder.castView(clWiredConnectionState, R.id.clWiredConnectionState, "field 'clWiredConnectionState'", ConstraintLayout.class);
		viewClWiredConnectionState = clWiredConnectionState;
		((View) clWiredConnectionState).setOnClickListener(new ViewClickListener()
		{
			@Override
			public void doClick(View clickedView) { target.onClick(clickedView);}
		});

		View clBTConnectionState = ViewFinder.findRequiredView(source, R.id.clBTConnectionState, "field 'clBTConnectionState' and method 'onClick'");
		target.clBTConnectionState = ViewFinder.castView(clBTConnectionState, R.id.clBTConnectionState, "field 'clBTConnectionState'", ConstraintLayout.class);
		viewClBTConnectionState = clBTConnectionState;
		((View) clBTConnectionState).setOnClickListener(new ViewClickListener()
		{
			@Override
			public void doClick(View clickedView) { target.onClick(clickedView);}
		});

		target.connSeparator = ViewFinder.findRequiredView(source, R.id.connSeparator, "field 'connSeparator'");
	}

	/**
	 * A second call throws because target is already null. Fields and listeners are cleared so the
	 * fragment keeps no view references after teardown.
	 */
	@Override
	public void unbind()
	{
		ReadWeightsFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.llOrdersReadWeights = null;
		target.tvInfoWired = null;
		target.tvInfoBT = null;
		target.clWiredConnectionState = null;
		target.clBTConnectionState = null;
		target.connSeparator = null;

		viewClWiredConnectionState.setOnClickListener(null);
		viewClWiredConnectionState = null;
		viewClBTConnectionState.setOnClickListener(null);
		viewClBTConnectionState = null;
	}
}

/*
 * LinearLayoutManager variant whose y0 never lets an IndexOutOfBoundsException escape and whose c1
 * always returns false. The two shorter constructors pass orientation and reverse-layout straight
 * to the superclass; the one-argument form fixes vertical, non-reversed order.
 */
package com.torranix.driverapp.adapters.recycler_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FixedLinearLayoutManager extends LinearLayoutManager
{
	public FixedLinearLayoutManager(Context context)
	{
		super(LinearLayoutManager.VERTICAL, false);
	}

	public FixedLinearLayoutManager(Context context, int orientation, boolean reverseLayout)
	{
		super(orientation, reverseLayout);
	}

	public FixedLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * When the exception is caught, that pass ends early and whatever the superclass had already
	 * done stays in place.
	 */
	@Override
	public void y0(RecyclerView.q recycler, RecyclerView.u state)
	{
		// Index errors thrown during layout are swallowed instead of crashing
		try
		{
			super.y0(recycler, state);
		}
		catch (IndexOutOfBoundsException ignore){}
	}

	@Override
	public boolean c1()
	{
		return false;
	}
}

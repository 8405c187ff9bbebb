/*
 * Binds NextDayOrdersFragment's views by id from the inflated layout and wires the update banner's
 * click. Each field is found with ViewFinder.findRequiredView and then narrowed to the field's
 * declared type, and the text passed along names the field the view is for. Clicking
 * rlUpdateMessage posts a SyncRequest for NEXT_DAY_JOBS on the event bus and hides the banner; the
 * fragment reloads its orders once a Finished SyncStatus arrives.
 */
package com.torranix.driverapp.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.synchronization.Type;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;

import unnamed.EventBus;
import unnamed.SyncRequest;
import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class NextDayOrdersFragment_ViewBinding implements Unbinder {
	public NextDayOrdersFragment_ViewBinding(NextDayOrdersFragment nextdayordersfragment, View view) {
		nextdayordersfragment.tvCurrentVehicle = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvCurrentVehicle, "field 'tvCurrentVehicle'"), R.id.tvCurrentVehicle, "field 'tvCurrentVehicle'", DINBoldTextView.class);
		nextdayordersfragment.tvDriverVehicle = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvDriverVehicle, "field 'tvDriverVehicle'"), R.id.tvDriverVehicle, "field 'tvDriverVehicle'", DINBoldTextView.class);
		nextdayordersfragment.rvCurrentVehicleOrders = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.rvCurrentVehicleOrders, "field 'rvCurrentVehicleOrders'"), R.id.rvCurrentVehicleOrders, "field 'rvCurrentVehicleOrders'", RecyclerView.class);
		nextdayordersfragment.rvDriverVehicleOrders = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.rvDriverVehicleOrders, "field 'rvDriverVehicleOrders'"), R.id.rvDriverVehicleOrders, "field 'rvDriverVehicleOrders'", RecyclerView.class);
		nextdayordersfragment.rlInfoBar = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.rlInfoBar, "field 'rlInfoBar'"), R.id.rlInfoBar, "field 'rlInfoBar'", RelativeLayout.class);
		nextdayordersfragment.tvInfoBar = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvInfoBar, "field 'tvInfoBar'"), R.id.tvInfoBar, "field 'tvInfoBar'", DINBoldTextView.class);
		// rlUpdateMessage is held in a local because the same view fills the field and takes the
		// click listener.
		View view2 = ViewFinder.findRequiredView(view, R.id.rlUpdateMessage, "field 'rlUpdateMessage' and method 'onClick'");
		nextdayordersfragment.rlUpdateMessage = ViewFinder.findRequiredViewAsType(view2, R.id.rlUpdateMessage, "field 'rlUpdateMessage'", RelativeLayout.class);
		// The listener captures the fragment passed to the constructor, so every click acts on
		// that instance.
		view2.setOnClickListener(new ViewClickListener() {
			@Override
			public void doClick(View viewCausingClick0) {
				NextDayOrdersFragment alsoCalledNextDayFragmentPMublic;
				alsoCalledNextDayFragmentPMublic = nextdayordersfragment;
				alsoCalledNextDayFragmentPMublic.getClass();
				// The listener is set only on rlUpdateMessage, so this id check passes for every
				// click it receives.
				if (viewCausingClick0.getId() == R.id.rlUpdateMessage) {
					EventBus.getDefault().post(new SyncRequest(1, Type.NEXT_DAY_JOBS));
					// Hiding the banner with GONE means it takes no further taps, so a second
					// request cannot be posted from it while it stays hidden.
					alsoCalledNextDayFragmentPMublic.rlUpdateMessage.setVisibility(View.GONE);
				}
			}
		});
		nextdayordersfragment.tvUpdateMessage = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvUpdateMessage, "field 'tvUpdateMessage'"), R.id.tvUpdateMessage, "field 'tvUpdateMessage'", DINBoldTextView.class);
	}

	/**
	 * Nothing is cleared here, so the fragment's fields keep their views after unbind.
	 */
	@Override
	public void unbind() {
	}
}

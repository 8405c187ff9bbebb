/*
 * Looks up each child view of one order row by resource id and stores it, cast to its widget
 * class, in the matching public field of a BMROrdersAdapter.ViewHolder. All the work happens in
 * the constructor, so every field is filled before the adapter's bind method reads it. Each
 * ViewFinder call is given the id plus a label naming the target field. The unbind method does
 * nothing, so the fields stay set for the life of the holder.
 */
package com.torranix.driverapp.adapters.recycler_view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.AutoResizeTextViewBold;
import com.torranix.driverapp.views.custom_fonts.DINBlackTextView;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import unnamed.ViewFinder;

public class BMROrdersAdapter$ViewHolder_ViewBinding implements Unbinder
{
	/**
	 * Runs seventeen lookups against source, the inflated row view. Each lookup passes its result
	 * straight to castView with the class that matches the holder field's declared type.
	 */
	public BMROrdersAdapter$ViewHolder_ViewBinding(BMROrdersAdapter.ViewHolder target, View source)
	{
		target.rlOrderItem = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rlOrderItem, "field 'rlOrderItem'"),
				R.id.rlOrderItem, "field 'rlOrderItem'", RelativeLayout.class);
		target.tvPrefTime = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvPrefTime, "field 'tvPrefTime'"),
				R.id.tvPrefTime, "field 'tvPrefTime'", DINBoldTextView.class);
		target.ivPrefTimeSpacer = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.ivPrefTimeSpacer, "field 'ivPrefTimeSpacer'"),
				R.id.ivPrefTimeSpacer, "field 'ivPrefTimeSpacer'", ImageView.class);
		target.tvCustomer = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvCustomer, "field 'tvCustomer'"),
				R.id.tvCustomer, "field 'tvCustomer'", DINMediumTextView.class);
		target.tvServiceName = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvServiceName, "field 'tvServiceName'"),
				R.id.tvServiceName, "field 'tvServiceName'", DINMediumTextView.class);
		target.ivServiceNameSpacer = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.ivServiceNameSpacer, "field 'ivServiceNameSpacer'"),
				R.id.ivServiceNameSpacer, "field 'ivServiceNameSpacer'", ImageView.class);
		target.tvContainers = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvContainers, "field 'tvContainers'"),
				R.id.tvContainers, "field 'tvContainers'", DINMediumTextView.class);
		target.tvOrderId = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvOrderId, "field 'tvOrderId'"),
				R.id.tvOrderId, "field 'tvOrderId'", DINMediumTextView.class);
		target.ivOrderIdSpacer = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.ivOrderIdSpacer, "field 'ivOrderIdSpacer'"),
				R.id.ivOrderIdSpacer, "field 'ivOrderIdSpacer'", ImageView.class);
		target.tvPriority = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvPriority, "field 'tvPriority'"),
				R.id.tvPriority, "field 'tvPriority'", DINBlackTextView.class);
		// Unlike the other text fields, tvContaminated is cast to AutoResizeTextViewBold, and
		// tvPriority above to DINBlackTextView. The class here mirrors the field type in the
		// holder, so a change of widget class in the layout shows up in both places.
		target.tvContaminated = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvContaminated, "field 'tvContaminated'"),
				R.id.tvContaminated, "field 'tvContaminated'", AutoResizeTextViewBold.class);
		target.tvItinerary = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvItinerary, "field 'tvItinerary'"),
				R.id.tvItinerary, "field 'tvItinerary'", DINMediumTextView.class);
		target.tvListNumber = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvListNumber, "field 'tvListNumber'"),
				R.id.tvListNumber, "field 'tvListNumber'", DINMediumTextView.class);
		// Here the field name differs from the id: status is filled from tvOrderStatus and arrow
		// from ivOrderStatusArrow, while the label names the field. llOrderStatus, bound next, is
		// the area the adapter's canStartDrag tests touches against.
		target.status = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvOrderStatus, "field 'status'"),
				R.id.tvOrderStatus, "field 'status'", DINBoldTextView.class);
		target.arrow = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.ivOrderStatusArrow, "field 'arrow'"),
				R.id.ivOrderStatusArrow, "field 'arrow'", ImageView.class);
		target.llOrderStatus = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.llOrderStatus, "field 'llOrderStatus'"),
				R.id.llOrderStatus, "field 'llOrderStatus'", LinearLayout.class);
		target.ivNotes = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.ivNotes, "field 'ivNotes'"),
				R.id.ivNotes, "field 'ivNotes'", ImageView.class);
	}

	@Override
	public void unbind()
	{
	}
}

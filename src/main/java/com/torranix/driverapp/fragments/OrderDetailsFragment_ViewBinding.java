/*
 * Binds OrderDetailsFragment's views from the inflated layout and connects their click handlers.
 * Each view is found by id with ViewFinder and then narrowed to the type of the field it fills.
 * The text passed along names the field, and also the method when a handler is attached. Each
 * clickable view is first held in a local so that one view can fill the field and take the
 * listener. Every click handler forwards the clicked view to the fragment's onClick. btnUnlock
 * also takes a long-click handler that, once an order is loaded, hides the shade overlay and the
 * button itself.
 */
package com.torranix.driverapp.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.custom_fonts.DINBlackTextView;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;
import com.torranix.driverapp.views.custom_fonts.DINRegularTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class OrderDetailsFragment_ViewBinding implements Unbinder {
	/**
	 * Every id below is looked up under the root view passed in, and each assignment writes
	 * straight into the fragment's public fields.
	 */
	public OrderDetailsFragment_ViewBinding(OrderDetailsFragment orderdetailsfragment, View view) {
		// Fields without handlers are bound in one expression: find the view, then narrow it to
		// the field's declared type.
		orderdetailsfragment.tvOrderId = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvOrderId, "field 'tvOrderId'"), R.id.tvOrderId, "field 'tvOrderId'", DINBoldTextView.class);
		orderdetailsfragment.tvCarrierLicence = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvCarrierLicence, "field 'tvCarrierLicence'"), R.id.tvCarrierLicence, "field 'tvCarrierLicence'", DINBoldTextView.class);
		orderdetailsfragment.tvServiceName = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvServiceName, "field 'tvServiceName'"), R.id.tvServiceName, "field 'tvServiceName'", DINBoldTextView.class);
		// tvCustomer is the first clickable view; like the others, it is kept in a local because
		// it serves both the field and the listener.
		View viewRef = ViewFinder.findRequiredView(view, R.id.tvCustomer, "field 'tvCustomer' and method 'onClick'");
		orderdetailsfragment.tvCustomer = ViewFinder.findRequiredViewAsType(viewRef, R.id.tvCustomer, "field 'tvCustomer'", DINBoldTextView.class);
		// Each handler passes along the view that was clicked, so the fragment's single onClick
		// receives clicks from all these views together with their source.
		viewRef.setOnClickListener(new ViewClickListener() {
			@Override
			public void doClick(View paramView) {
				orderdetailsfragment.onClick(paramView);
			}
		});
		// tvItinerary is a DINRegularTextView rather than a bold one, yet it goes to the same
		// onClick as tvCustomer.
		View view3 = ViewFinder.findRequiredView(view, R.id.tvItinerary, "field 'tvItinerary' and method 'onClick'");
		orderdetailsfragment.tvItinerary = ViewFinder.findRequiredViewAsType(view3, R.id.tvItinerary, "field 'tvItinerary'", DINRegularTextView.class);
		view3.setOnClickListener(new ViewClickListener() {
			@Override
			public void doClick(View paramView) {
				orderdetailsfragment.onClick(paramView);
			}
		});
		// tvGrade, like the other plain fields, has no handler; only clickable views are held in a
		// local first.
		orderdetailsfragment.tvGrade = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvGrade, "field 'tvGrade'"), R.id.tvGrade, "field 'tvGrade'", DINRegularTextView.class);
		// The out and in container rows each pair a RelativeLayout with a Spinner, and tvOUT and
		// ivOUTSpacer are bound alongside them as separate fields.
		orderdetailsfragment.rlContainerOut = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.rlContainerOut, "field 'rlContainerOut'"), R.id.rlContainerOut, "field 'rlContainerOut'", RelativeLayout.class);
		orderdetailsfragment.spinnerContainersOut = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.spinnerContainersOut, "field 'spinnerContainersOut'"), R.id.spinnerContainersOut, "field 'spinnerContainersOut'", Spinner.class);
		orderdetailsfragment.rlContainerIn = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.rlContainerIn, "field 'rlContainerIn'"), R.id.rlContainerIn, "field 'rlContainerIn'", RelativeLayout.class);
		orderdetailsfragment.tvOUT = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvOUT, "field 'tvOUT'"), R.id.tvOUT, "field 'tvOUT'", DINBoldTextView.class);
		orderdetailsfragment.ivOUTSpacer = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.ivOUTSpacer, "field 'ivOUTSpacer'"), R.id.ivOUTSpacer, "field 'ivOUTSpacer'", ImageView.class);
		orderdetailsfragment.spinnerContainersIn = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.spinnerContainersIn, "field 'spinnerContainersIn'"), R.id.spinnerContainersIn, "field 'spinnerContainersIn'", Spinner.class);
		orderdetailsfragment.tvPo = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvPo, "field 'tvPo'"), R.id.tvPo, "field 'tvPo'", DINRegularTextView.class);
		// btnCall and tvPhoneNumber below both forward to onClick, so either view reaches the same
		// handler with itself as the argument.
		View view5 = ViewFinder.findRequiredView(view, R.id.btnCall, "field 'btnCall' and method 'onClick'");
		orderdetailsfragment.btnCall = ViewFinder.findRequiredViewAsType(view5, R.id.btnCall, "field 'btnCall'", ButtonAssets.class);
		view5.setOnClickListener(new ViewClickListener() {
			@Override
			public void doClick(View paramView) {
				orderdetailsfragment.onClick(paramView);
			}
		});
		View viewRef3 = ViewFinder.findRequiredView(view, R.id.tvPhoneNumber, "field 'tvPhoneNumber' and method 'onClick'");
		orderdetailsfragment.tvPhoneNumber = ViewFinder.findRequiredViewAsType(viewRef3, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", DINBlackTextView.class);
		viewRef3.setOnClickListener(new ViewClickListener() {
			@Override
			public void doClick(View paramView) {
				orderdetailsfragment.onClick(paramView);
			}
		});
		// llIsCashCustomer only gets its field set; no listener is attached.
		orderdetailsfragment.llIsCashCustomer = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.llIsCashCustomer, "field 'llIsCashCustomer'"), R.id.llIsCashCustomer, "field 'llIsCashCustomer'", LinearLayout.class);
		// tvNotes is clickable, while llNotesLayout and ivNotesSpacer, bound further down, are
		// plain fields.
		View viewRef4 = ViewFinder.findRequiredView(view, R.id.tvNotes, "field 'tvNotes' and method 'onClick'");
		orderdetailsfragment.tvNotes = ViewFinder.findRequiredViewAsType(viewRef4, R.id.tvNotes, "field 'tvNotes'", DINBoldTextView.class);
		viewRef4.setOnClickListener(new ViewClickListener() {
			@Override
			public void doClick(View paramView) {
				orderdetailsfragment.onClick(paramView);
			}
		});
		// The tip views are bound as four separate fields: the value, its static label, a spacer
		// and the enclosing layout.
		orderdetailsfragment.tvTip = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvTip, "field 'tvTip'"), R.id.tvTip, "field 'tvTip'", DINRegularTextView.class);
		orderdetailsfragment.tvTipStatic = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvTipStatic, "field 'tvTipStatic'"), R.id.tvTipStatic, "field 'tvTipStatic'", DINBoldTextView.class);
		orderdetailsfragment.ivTipSpacer = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.ivTipSpacer, "field 'ivTipSpacer'"), R.id.ivTipSpacer, "field 'ivTipSpacer'", ImageView.class);
		orderdetailsfragment.llTip = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.llTip, "field 'llTip'"), R.id.llTip, "field 'llTip'", LinearLayout.class);
		orderdetailsfragment.tvQuantity = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvQuantity, "field 'tvQuantity'"), R.id.tvQuantity, "field 'tvQuantity'", DINRegularTextView.class);
		orderdetailsfragment.tvPrefTime = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvPrefTime, "field 'tvPrefTime'"), R.id.tvPrefTime, "field 'tvPrefTime'", DINBoldTextView.class);
		orderdetailsfragment.ivPrefTimeSpacer = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.ivPrefTimeSpacer, "field 'ivPrefTimeSpacer'"), R.id.ivPrefTimeSpacer, "field 'ivPrefTimeSpacer'", ImageView.class);
		// rvStatuses only gets its field here; this class sets no layout manager or adapter on it.
		orderdetailsfragment.rvStatuses = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.rvStatuses, "field 'rvStatuses'"), R.id.rvStatuses, "field 'rvStatuses'", RecyclerView.class);
		// btnNext is the first of the ButtonAssets action buttons; each one forwards its clicks to
		// onClick in the same way.
		View viewRef5 = ViewFinder.findRequiredView(view, R.id.btnNext, "field 'btnNext' and method 'onClick'");
		orderdetailsfragment.btnNext = ViewFinder.findRequiredViewAsType(viewRef5, R.id.btnNext, "field 'btnNext'", ButtonAssets.class);
		viewRef5.setOnClickListener(new ViewClickListener() {
			@Override
			public void doClick(View paramView) {
				orderdetailsfragment.onClick(paramView);
			}
		});
		// btnUpdateLocation, btnCamera, btnReportIssue and btnReportSWP repeat btnNext's pattern:
		// one local, one typed field and one forwarding listener.
		View viewRef6 = ViewFinder.findRequiredView(view, R.id.btnUpdateLocation, "field 'btnUpdateLocation' and method 'onClick'");
		orderdetailsfragment.btnUpdateLocation = ViewFinder.findRequiredViewAsType(viewRef6, R.id.btnUpdateLocation, "field 'btnUpdateLocation'", ButtonAssets.class);
		viewRef6.setOnClickListener(new ViewClickListener() {
			@Override
			public void doClick(View paramView) {
				orderdetailsfragment.onClick(paramView);
			}
		});
		View viewRef7 = ViewFinder.findRequiredView(view, R.id.btnCamera, "field 'btnCamera' and method 'onClick'");
		orderdetailsfragment.btnCamera = ViewFinder.findRequiredViewAsType(viewRef7, R.id.btnCamera, "field 'btnCamera'", ButtonAssets.class);
		viewRef7.setOnClickListener(new ViewClickListener() {
			@Override
			public void doClick(View paramView) {
				orderdetailsfragment.onClick(paramView);
			}
		});
		View viewRef8 = ViewFinder.findRequiredView(view, R.id.btnReportIssue, "field 'btnReportIssue' and method 'onClick'");
		orderdetailsfragment.btnReportIssue = ViewFinder.findRequiredViewAsType(viewRef8, R.id.btnReportIssue, "field 'btnReportIssue'", ButtonAssets.class);
		viewRef8.setOnClickListener(new ViewClickListener() {
			@Override
			public void doClick(View paramView) {
				orderdetailsfragment.onClick(paramView);
			}
		});
		View viewRef9 = ViewFinder.findRequiredView(view, R.id.btnReportSWP, "field 'btnReportSWP' and method 'onClick'");
		orderdetailsfragment.btnReportSWP = ViewFinder.findRequiredViewAsType(viewRef9, R.id.btnReportSWP, "field 'btnReportSWP'", ButtonAssets.class);
		viewRef9.setOnClickListener(new ViewClickListener() {
			@Override
			public void doClick(View paramView) {
				orderdetailsfragment.onClick(paramView);
			}
		});
		// rvPhotos and tvPhotosCount are plain fields with no handler.
		orderdetailsfragment.rvPhotos = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.rvPhotos, "field 'rvPhotos'"), R.id.rvPhotos, "field 'rvPhotos'", RecyclerView.class);
		orderdetailsfragment.tvPhotosCount = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvPhotosCount, "field 'tvPhotosCount'"), R.id.tvPhotosCount, "field 'tvPhotosCount'", DINBoldTextView.class);
		orderdetailsfragment.ivNotesSpacer = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.ivNotesSpacer, "field 'ivNotesSpacer'"), R.id.ivNotesSpacer, "field 'ivNotesSpacer'", ImageView.class);
		orderdetailsfragment.llNotesLayout = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.llNotesLayout, "field 'llNotesLayout'"), R.id.llNotesLayout, "field 'llNotesLayout'", LinearLayout.class);
		orderdetailsfragment.svOrderDetails = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.svOrderDetails, "field 'svOrderDetails'"), R.id.svOrderDetails, "field 'svOrderDetails'", ScrollView.class);
		// The category icon, text and row are bound separately from the two itinerary category
		// pairs further down.
		orderdetailsfragment.ivCategory = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.ivCategory, "field 'ivCategory'"), R.id.ivCategory, "field 'ivCategory'", ImageView.class);
		orderdetailsfragment.tvCategory = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvCategory, "field 'tvCategory'"), R.id.tvCategory, "field 'tvCategory'", DINMediumTextView.class);
		orderdetailsfragment.rlCategory = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.rlCategory, "field 'rlCategory'"), R.id.rlCategory, "field 'rlCategory'", RelativeLayout.class);
		orderdetailsfragment.llItineraryCategories = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.llItineraryCategories, "field 'llItineraryCategories'"), R.id.llItineraryCategories, "field 'llItineraryCategories'", LinearLayout.class);
		// btnUnlock is the only view here with both a click and a long-click handler, which is why
		// its description text lists both methods.
		View view14 = ViewFinder.findRequiredView(view, R.id.btnUnlock, "field 'btnUnlock', method 'onClick', and method 'onLongClick'");
		orderdetailsfragment.btnUnlock = ViewFinder.findRequiredViewAsType(view14, R.id.btnUnlock, "field 'btnUnlock'", ButtonAssets.class);
		// A short press goes to onClick, like every other button in this class.
		view14.setOnClickListener(new ViewClickListener() {
			@Override
			public void doClick(View paramView) {
				orderdetailsfragment.onClick(paramView);
			}
		});
		// Registered after the click listener on the same view; Android keeps the click and
		// long-click listeners apart, so both stay active.
		view14.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View paramView) {
				OrderDetailsFragment fragment = orderdetailsfragment;
				boolean handled;
				// Unlocking only works once an order is loaded
				if (fragment.order == null) {
					// Returning false leaves the long press unconsumed, so Android treats it as
					// not handled.
					handled = false;
				} else {
					// The id check always holds here because this listener is set only on
					// btnUnlock; once order is set, the handler returns true either way.
					if (paramView.getId() == R.id.btnUnlock) {
						// Both views become GONE, so they no longer take space or touches; nothing
						// in this class makes them visible again.
						fragment.viewShadeOverlay.setVisibility(View.GONE);
						fragment.btnUnlock.setVisibility(View.GONE);
					}
					handled = true;
				}
				return handled;
			}
		});
		// viewShadeOverlay is a plain View, so no typed lookup is needed. It is bound after the
		// long-click handler that uses it, which works because that handler only runs after the
		// constructor has finished.
		orderdetailsfragment.viewShadeOverlay = ViewFinder.findRequiredView(view, R.id.viewShadeOverlay, "field 'viewShadeOverlay'");
		orderdetailsfragment.llAllContainers = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.llAllContainers, "field 'llAllContainers'"), R.id.llAllContainers, "field 'llAllContainers'", LinearLayout.class);
		// The two itinerary category entries each pair an ImageView with a DINMediumTextView, and
		// one spacer ImageView is bound after them.
		orderdetailsfragment.ivItineraryCat1 = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.ivItineraryCat1, "field 'ivItineraryCat1'"), R.id.ivItineraryCat1, "field 'ivItineraryCat1'", ImageView.class);
		orderdetailsfragment.tvItineraryCat1 = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvItineraryCat1, "field 'tvItineraryCat1'"), R.id.tvItineraryCat1, "field 'tvItineraryCat1'", DINMediumTextView.class);
		orderdetailsfragment.ivItineraryCat2 = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.ivItineraryCat2, "field 'ivItineraryCat2'"), R.id.ivItineraryCat2, "field 'ivItineraryCat2'", ImageView.class);
		orderdetailsfragment.tvItineraryCat2 = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvItineraryCat2, "field 'tvItineraryCat2'"), R.id.tvItineraryCat2, "field 'tvItineraryCat2'", DINMediumTextView.class);
		orderdetailsfragment.ivItineraryCatSpacer = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.ivItineraryCatSpacer, "field 'ivItineraryCatSpacer'"), R.id.ivItineraryCatSpacer, "field 'ivItineraryCatSpacer'", ImageView.class);
	}

	/**
	 * Nothing is released here, so the fragment's fields and the listeners stay attached to their
	 * views after unbind.
	 */
	@Override
	public void unbind() {
	}
}

/*
 * Fills every view field of a NextDayOrdersAdapter.ViewHolder from the row it was bound to, all
 * inside the constructor. Each line looks the view up by resource id in the row. It then hands
 * that view to ViewFinder.findRequiredViewAsType with the same id, a label naming the receiving
 * field and the class that field expects, and stores the result in the holder's public field.
 * ButterKnife.bind in the holder's constructor creates this object, so the fields are set before
 * onBindViewHolder reads them. No assignment depends on another, so their order carries no
 * meaning.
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

/**
 * Implements ButterKnife's Unbinder so it can be the value ButterKnife.bind returns; it keeps no
 * reference to the holder or the row.
 */
public class NextDayOrdersAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * view is the row root, and every id below must exist in that layout. The class given for each
     * id must match the view there, so changing a view's type in the XML means changing both the
     * holder field and the class here.
     */
    public NextDayOrdersAdapter$ViewHolder_ViewBinding(NextDayOrdersAdapter.ViewHolder viewHolder, View view) {
        // The row container; onBindViewHolder resets its background on every bind.
        viewHolder.rlOrderItem = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.rlOrderItem, "field 'rlOrderItem'"), R.id.rlOrderItem, "field 'rlOrderItem'", RelativeLayout.class);
        // tvPrefTime and its spacer ivPrefTimeSpacer are shown or hidden together by the adapter.
        viewHolder.tvPrefTime = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvPrefTime, "field 'tvPrefTime'"), R.id.tvPrefTime, "field 'tvPrefTime'", DINMediumTextView.class);
        viewHolder.ivPrefTimeSpacer = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.ivPrefTimeSpacer, "field 'ivPrefTimeSpacer'"), R.id.ivPrefTimeSpacer, "field 'ivPrefTimeSpacer'", ImageView.class);
        viewHolder.tvCustomer = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvCustomer, "field 'tvCustomer'"), R.id.tvCustomer, "field 'tvCustomer'", DINMediumTextView.class);
        viewHolder.tvServiceName = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvServiceName, "field 'tvServiceName'"), R.id.tvServiceName, "field 'tvServiceName'", DINMediumTextView.class);
        viewHolder.tvGrade = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvGrade, "field 'tvGrade'"), R.id.tvGrade, "field 'tvGrade'", DINMediumTextView.class);
        // The panel that groups preferred time and containers; onBindViewHolder hides it only when
        // both are empty.
        viewHolder.llPrefTimeContainersHolder = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.llPrefTimeContainersHolder, "field 'llPrefTimeContainersHolder'"), R.id.llPrefTimeContainersHolder, "field 'llPrefTimeContainersHolder'", LinearLayout.class);
        viewHolder.ivServiceNameSpacer = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.ivServiceNameSpacer, "field 'ivServiceNameSpacer'"), R.id.ivServiceNameSpacer, "field 'ivServiceNameSpacer'", ImageView.class);
        viewHolder.tvContainers = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvContainers, "field 'tvContainers'"), R.id.tvContainers, "field 'tvContainers'", DINMediumTextView.class);
        viewHolder.tvOrderId = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvOrderId, "field 'tvOrderId'"), R.id.tvOrderId, "field 'tvOrderId'", DINMediumTextView.class);
        viewHolder.ivOrderIdSpacer = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.ivOrderIdSpacer, "field 'ivOrderIdSpacer'"), R.id.ivOrderIdSpacer, "field 'ivOrderIdSpacer'", ImageView.class);
        viewHolder.tvPriority = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvPriority, "field 'tvPriority'"), R.id.tvPriority, "field 'tvPriority'", DINBlackTextView.class);
        // Unlike the DIN text fields, this one expects AutoResizeTextViewBold, matching the
        // holder's declared type.
        viewHolder.tvContaminated = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvContaminated, "field 'tvContaminated'"), R.id.tvContaminated, "field 'tvContaminated'", AutoResizeTextViewBold.class);
        viewHolder.tvItinerary = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvItinerary, "field 'tvItinerary'"), R.id.tvItinerary, "field 'tvItinerary'", DINMediumTextView.class);
        viewHolder.tvListNumber = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvListNumber, "field 'tvListNumber'"), R.id.tvListNumber, "field 'tvListNumber'", DINMediumTextView.class);
        // Field and id names differ here: the field status takes the view with id tvOrderStatus,
        // and the label names the field, not the id.
        viewHolder.status = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvOrderStatus, "field 'status'"), R.id.tvOrderStatus, "field 'status'", DINBoldTextView.class);
        // Likewise, arrow takes the view with id ivOrderStatusArrow.
        viewHolder.arrow = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.ivOrderStatusArrow, "field 'arrow'"), R.id.ivOrderStatusArrow, "field 'arrow'", ImageView.class);
        viewHolder.ivCategory = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.ivCategory, "field 'ivCategory'"), R.id.ivCategory, "field 'ivCategory'", ImageView.class);
        viewHolder.tvCategory = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvCategory, "field 'tvCategory'"), R.id.tvCategory, "field 'tvCategory'", DINMediumTextView.class);
        viewHolder.rlCategory = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.rlCategory, "field 'rlCategory'"), R.id.rlCategory, "field 'rlCategory'", RelativeLayout.class);
        // Container for the two itinerary category icon and name pairs bound below, plus the
        // spacer between them.
        viewHolder.llItineraryCategories = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.llItineraryCategories, "field 'llItineraryCategories'"), R.id.llItineraryCategories, "field 'llItineraryCategories'", LinearLayout.class);
        viewHolder.ivItineraryCat1 = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.ivItineraryCat1, "field 'ivItineraryCat1'"), R.id.ivItineraryCat1, "field 'ivItineraryCat1'", ImageView.class);
        viewHolder.tvItineraryCat1 = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvItineraryCat1, "field 'tvItineraryCat1'"), R.id.tvItineraryCat1, "field 'tvItineraryCat1'", DINMediumTextView.class);
        viewHolder.ivItineraryCat2 = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.ivItineraryCat2, "field 'ivItineraryCat2'"), R.id.ivItineraryCat2, "field 'ivItineraryCat2'", ImageView.class);
        viewHolder.tvItineraryCat2 = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvItineraryCat2, "field 'tvItineraryCat2'"), R.id.tvItineraryCat2, "field 'tvItineraryCat2'", DINMediumTextView.class);
        viewHolder.ivItineraryCatSpacer = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.ivItineraryCatSpacer, "field 'ivItineraryCatSpacer'"), R.id.ivItineraryCatSpacer, "field 'ivItineraryCatSpacer'", ImageView.class);
    }

    /**
     * Empty, so the holder's fields stay set after unbinding.
     */
    @Override
    public void unbind() {
    }
}

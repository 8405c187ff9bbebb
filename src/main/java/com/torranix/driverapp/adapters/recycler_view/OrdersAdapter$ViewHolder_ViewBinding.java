/*
 * Fills every view field of an OrdersAdapter.ViewHolder from its row view and sends the row
 * container's clicks to the holder's onClick. The constructor does all the work in one pass. For
 * each view id it calls P7.b on the source view, then calls P7.a on that result with the class of
 * the matching holder field, and stores what comes back in the field. Only the view that gets a
 * click listener is remembered, so that unbind can remove that listener later; no other state is
 * kept.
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

import unnamed.O7;
import unnamed.P7;

public class OrdersAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so unbind can tell whether a listener is still
   * attached.
   */
  private View viewRlOrderItem;

  @SuppressWarnings("ConstantConditions")
  public OrdersAdapter$ViewHolder_ViewBinding(final OrdersAdapter.ViewHolder target, View source) {

    View view;
    // rlOrderItem is the only id whose text names both a field and a method, because it is the one
    // view that fills a field and also gets a listener.
    view = P7.b(source, R.id.rlOrderItem, "field 'rlOrderItem' and method 'onClick'");
    target.rlOrderItem = P7.a(view, R.id.rlOrderItem, "field 'rlOrderItem'", RelativeLayout.class);
    // The listener's a method passes the clicked view straight to target.onClick, so a tap on the
    // row container runs the holder's selection logic.
    view.setOnClickListener(new O7() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    // This reference lets unbind detach the listener later; the other views are not stored because
    // nothing is attached to them.
    viewRlOrderItem = view;

    // Each remaining pair follows the same rule: the class passed last must match the declared
    // type of the ViewHolder field it fills. Changing a field's type in ViewHolder means changing
    // this argument too.
    view = P7.b(source, R.id.tvPrefTime, "field 'tvPrefTime'");
    target.tvPrefTime = P7.a(view, R.id.tvPrefTime, "field 'tvPrefTime'", DINBoldTextView.class);

    view = P7.b(source, R.id.ivPrefTimeSpacer, "field 'ivPrefTimeSpacer'");
    target.ivPrefTimeSpacer = P7.a(view, R.id.ivPrefTimeSpacer, "field 'ivPrefTimeSpacer'", ImageView.class);

    view = P7.b(source, R.id.tvCustomer, "field 'tvCustomer'");
    target.tvCustomer = P7.a(view, R.id.tvCustomer, "field 'tvCustomer'", DINMediumTextView.class);

    view = P7.b(source, R.id.tvServiceName, "field 'tvServiceName'");
    target.tvServiceName = P7.a(view, R.id.tvServiceName, "field 'tvServiceName'", DINMediumTextView.class);

    view = P7.b(source, R.id.ivServiceNameSpacer, "field 'ivServiceNameSpacer'");
    target.ivServiceNameSpacer = P7.a(view, R.id.ivServiceNameSpacer, "field 'ivServiceNameSpacer'", ImageView.class);

    view = P7.b(source, R.id.tvContainers, "field 'tvContainers'");
    target.tvContainers = P7.a(view, R.id.tvContainers, "field 'tvContainers'", DINMediumTextView.class);

    view = P7.b(source, R.id.tvQuantity, "field 'tvQuantity'");
    target.tvQuantity = P7.a(view, R.id.tvQuantity, "field 'tvQuantity'", DINMediumTextView.class);

    view = P7.b(source, R.id.tvGrade, "field 'tvGrade'");
    target.tvGrade = P7.a(view, R.id.tvGrade, "field 'tvGrade'", DINMediumTextView.class);

    view = P7.b(source, R.id.llPrefTimeContainersHolder, "field 'llPrefTimeContainersHolder'");
    target.llPrefTimeContainersHolder = P7.a(view, R.id.llPrefTimeContainersHolder, "field 'llPrefTimeContainersHolder'", LinearLayout.class);

    view = P7.b(source, R.id.llOrderNumber, "field 'llOrderNumber'");
    target.llOrderNumber = P7.a(view, R.id.llOrderNumber, "field 'llOrderNumber'", LinearLayout.class);

    view = P7.b(source, R.id.tvOrderId, "field 'tvOrderId'");
    target.tvOrderId = P7.a(view, R.id.tvOrderId, "field 'tvOrderId'", DINMediumTextView.class);

    view = P7.b(source, R.id.ivOrderIdSpacer, "field 'ivOrderIdSpacer'");
    target.ivOrderIdSpacer = P7.a(view, R.id.ivOrderIdSpacer, "field 'ivOrderIdSpacer'", ImageView.class);

    view = P7.b(source, R.id.tvPriority, "field 'tvPriority'");
    target.tvPriority = P7.a(view, R.id.tvPriority, "field 'tvPriority'", DINBlackTextView.class);

    view = P7.b(source, R.id.tvContaminated, "field 'tvContaminated'");
    target.tvContaminated = P7.a(view, R.id.tvContaminated, "field 'tvContaminated'", AutoResizeTextViewBold.class);

    view = P7.b(source, R.id.tvItinerary, "field 'tvItinerary'");
    target.tvItinerary = P7.a(view, R.id.tvItinerary, "field 'tvItinerary'", DINMediumTextView.class);

    view = P7.b(source, R.id.tvListNumber, "field 'tvListNumber'");
    target.tvListNumber = P7.a(view, R.id.tvListNumber, "field 'tvListNumber'", DINMediumTextView.class);

    // The id and the field name differ here: tvOrderStatus fills the field status, and the next
    // pair fills arrow from ivOrderStatusArrow.
    view = P7.b(source, R.id.tvOrderStatus, "field 'status'");
    target.status = P7.a(view, R.id.tvOrderStatus, "field 'status'", DINBoldTextView.class);

    view = P7.b(source, R.id.ivOrderStatusArrow, "field 'arrow'");
    target.arrow = P7.a(view, R.id.ivOrderStatusArrow, "field 'arrow'", ImageView.class);

    view = P7.b(source, R.id.llOrderStatus, "field 'llOrderStatus'");
    target.llOrderStatus = P7.a(view, R.id.llOrderStatus, "field 'llOrderStatus'", LinearLayout.class);

    view = P7.b(source, R.id.ivNotes, "field 'ivNotes'");
    target.ivNotes = P7.a(view, R.id.ivNotes, "field 'ivNotes'", ImageView.class);

    view = P7.b(source, R.id.ivCategory, "field 'ivCategory'");
    target.ivCategory = P7.a(view, R.id.ivCategory, "field 'ivCategory'", ImageView.class);

    view = P7.b(source, R.id.tvCategory, "field 'tvCategory'");
    target.tvCategory = P7.a(view, R.id.tvCategory, "field 'tvCategory'", DINMediumTextView.class);

    view = P7.b(source, R.id.rlCategory, "field 'rlCategory'");
    target.rlCategory = P7.a(view, R.id.rlCategory, "field 'rlCategory'", RelativeLayout.class);

    view = P7.b(source, R.id.llItineraryCategories, "field 'llItineraryCategories'");
    target.llItineraryCategories = P7.a(view, R.id.llItineraryCategories, "field 'llItineraryCategories'", LinearLayout.class);

    view = P7.b(source, R.id.ivItineraryCat1, "field 'ivItineraryCat1'");
    target.ivItineraryCat1 = P7.a(view, R.id.ivItineraryCat1, "field 'ivItineraryCat1'", ImageView.class);

    view = P7.b(source, R.id.tvItineraryCat1, "field 'tvItineraryCat1'");
    target.tvItineraryCat1 = P7.a(view, R.id.tvItineraryCat1, "field 'tvItineraryCat1'", DINMediumTextView.class);

    view = P7.b(source, R.id.ivItineraryCat2, "field 'ivItineraryCat2'");
    target.ivItineraryCat2 = P7.a(view, R.id.ivItineraryCat2, "field 'ivItineraryCat2'", ImageView.class);

    view = P7.b(source, R.id.tvItineraryCat2, "field 'tvItineraryCat2'");
    target.tvItineraryCat2 = P7.a(view, R.id.tvItineraryCat2, "field 'tvItineraryCat2'", DINMediumTextView.class);

    view = P7.b(source, R.id.ivItineraryCatSpacer, "field 'ivItineraryCatSpacer'");
    target.ivItineraryCatSpacer = P7.a(view, R.id.ivItineraryCatSpacer, "field 'ivItineraryCatSpacer'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The null check makes a second unbind do nothing. The holder's view fields stay assigned;
    // only the click wiring is undone.
    if (viewRlOrderItem != null) {
      viewRlOrderItem.setOnClickListener(null);
      viewRlOrderItem = null;
    }
  }
}

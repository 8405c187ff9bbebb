/*
 * Shows a list of DriverOrder rows, keeps one row highlighted, and lets rows be reordered,
 * reporting taps and moves as events. orders is the public backing list: the count, the ids and
 * the binding all read it by position, and j reorders it in place. selectedPosition is shared
 * between the adapter and its inner ViewHolder. onClick sets it, j shifts it to follow the moved
 * order, and v reads it to mark the selected row. Both onClick and j pass an event carrying order
 * ids to YT.c().f: an OrderSelectedEvent for a tap and an OrderMovedEvent for a move.
 */
package com.torranix.driverapp.adapters.recycler_view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.torranix.driverapp.R;
import com.torranix.driverapp.database.entities.DriverOrder;
import com.torranix.driverapp.views.AutoResizeTextViewBold;
import com.torranix.driverapp.views.custom_fonts.DINBlackTextView;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.IG;
import unnamed.OG;
import unnamed.TG;
import unnamed.Utils;
import unnamed.YT;
import unnamed.oH;

public class OrdersAdapter extends RecyclerView.e<OrdersAdapter.ViewHolder> implements IG<OrdersAdapter.ViewHolder> {

    public List<DriverOrder> orders = new ArrayList<>();

    // Position of the highlighted row, -1 when none is selected.
    public int selectedPosition = -1;

    /**
     * Carries only the id of the tapped order, read from orders at the clicked position.
     */
    public static class OrderSelectedEvent {
        public long orderId;

        public OrderSelectedEvent(long orderId) {
            this.orderId = orderId;
        }
    }

    /**
     * Built once for each completed move in j, after orders has been reordered, so previousOrderId
     * reflects the new order.
     */
    public static class OrderMovedEvent {
        public long orderId;
        public long previousOrderId;

        // The previousOrderId is the one that is immediately before it.  
        // If orderId is <id 24> and there are ids: { <id 1>, <id 3>, <id 24> }, then 
        // orderId <id 24> would have previousOrderId <id 3>.
        //
        // The previousOrderId is -1 if the order is moved to the beginning of the list.
        ////////////////////////////////////////////
        public OrderMovedEvent(long orderId, long previousOrderId) {
            this.orderId = orderId;
            this.previousOrderId = previousOrderId;
        }
    }

    public OrdersAdapter() {
        // item ids are the order ids, so they are stable
        E(true);
    }


    /**
     * Ignores all three of its arguments and makes the same call on a, whatever range is passed.
     */
    @Override
    public void h(int positionStart, int itemCount, boolean payload) {
        a.b();
    }

    /**
     * Returns the id of the order at this position. position must lie between 0 and orders.size()
     * - 1, or List.get throws IndexOutOfBoundsException.
     */
    @Override
    public long q(int position) {
        return  orders.get(position).getId();
    }

    @NonNull
    @Override
    public ViewHolder x(ViewGroup parent, int viewType) {
        // Passing false keeps the inflated R.layout.item_order row out of parent, while parent
        // still supplies its layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int p() {
        return orders.size();
    }

    /**
     * Returns true only when x falls inside the horizontal span of llOrderNumber in window
     * coordinates, both ends included; position and y are not used. Example: with the view at
     * window x 40 and a width of 100, x = 40 or x = 140 gives true and x = 141 gives false.
     */
    @Override
    public boolean m(ViewHolder holder, int position, int x, int y) {
        int[] loc = new int[2];
        holder.llOrderNumber.getLocationInWindow(loc);
        int xStart = loc[0];
        int xEnd = xStart + holder.llOrderNumber.getWidth();

        return x >= xStart && x <= xEnd;
    }

    /**
     * The OG is built from the first and the last index of orders, whatever row is asked about;
     * with an empty list the second value is -1.
     */
    @Override
    public OG l(ViewHolder holder, int position) {
        return new OG(0, orders.size() - 1);
    }

    /**
     * Every position returns 0.
     */
    @Override
    public int r(int position) {
        return 0;
    }

    @Override
    public void o(int viewType) {
    }

    @Override
    public void j(final int from, final int to) {
        // A move onto the same position returns early, so there is no reordering, no shift of the
        // selection and no event.
        if (from == to) {
            return;
        }

        // Removing the item and then inserting it at to places it at index to of the final list.
        // Example: [A, B, C, D] with from 0 and to 3 gives [B, C, D, A].
        DriverOrder item = orders.get(from);
        orders.remove(item);
        orders.add(to, item);

        // keep the highlight on the same order
        if (selectedPosition == from) {
            selectedPosition = to;
        } else if (from < selectedPosition && selectedPosition <= to) {
            // When an item moves down the list, the rows between from and to shift up by one.
            // Example: in [A, B, C, D] with C selected at 2, a move from 0 to 3 leaves C at index
            // 1, and since 0 < 2 <= 3 the selection goes from 2 to 1.
            selectedPosition--;
        } else if (to <= selectedPosition && selectedPosition < from) {
            // When an item moves up the list, the rows between to and from shift down by one. A
            // selection outside both ranges, including -1, is left as it is.
            selectedPosition++;
        }

        // Read after the move, from the row now just above the item, or -1 when the item lands at
        // index 0. In the example above, A at index 3 gets the id of D.
        long previousOrderId = to > 0 ? orders.get(to - 1).getId() : -1L;

        // tell the list that the row moved
        a.c(from, to);

        // Sent only after the list and the selection already reflect the move.
        YT.c().f(new OrderMovedEvent(item.getId(), previousOrderId));
    }

    @Override
    public void v(ViewHolder holder, int position) {
        // Every branch below sets both text and visibility, because a holder can be bound again
        // for another order and would otherwise keep stale values. The selected state is true only
        // at selectedPosition.
        holder.a.setSelected(selectedPosition == position);
        DriverOrder driverOrder = orders.get(position);

        // The notes icon appears only when Utils.hasText accepts the order notes.
        holder.ivNotes.setVisibility(Utils.hasText(driverOrder.getOrderNotes()) ? View.VISIBLE : View.GONE);

        // Background order: not tipped wins, then a progress flag that is new, and otherwise the
        // cleared drawable. A null notTipped counts as false.
        if (driverOrder.getNotTipped() != null && driverOrder.getNotTipped()) {
            holder.rlOrderItem.setBackgroundResource(R.drawable.order_not_tipped);
        } else if (driverOrder.getProgressFlag() != null && driverOrder.getProgressFlag().isNew()) {
            holder.rlOrderItem.setBackgroundResource(R.drawable.order_default);
        } else {
            holder.rlOrderItem.setBackgroundResource(R.drawable.order_cleared);
        }

        if (driverOrder.getProgressFlag() != null) {
            String tag = driverOrder.getProgressFlag().getName();
            // Names longer than 8 characters are trimmed, and each run of whitespace becomes a
            // line break. Example: "IN PROGRESS" (11 characters) shows as "IN" above "PROGRESS"; a
            // name of 8 characters or fewer keeps its spaces.
            if (tag.length() > 8) {
                tag = tag.trim().replaceAll("\\s+", "\n");
            }

            holder.status.setText(tag);
            holder.arrow.setSelected(driverOrder.getProgressFlag().isCleared());
        } else {
            // Without a flag, the status shows the upper-cased R.string.status_new text and the
            // arrow is left unselected.
            holder.status.setText(holder.status.getContext().getString(R.string.status_new).toUpperCase());
            holder.arrow.setSelected(false);
            // With no progress flag, the background is reset to default, replacing the drawable
            // chosen above unless the order is not tipped.
            if (driverOrder.getNotTipped() == null || !driverOrder.getNotTipped()) {
                holder.rlOrderItem.setBackgroundResource(R.drawable.order_default);
            }
        }

        // The text is cleared before the check so that a null pref time leaves no old value; the
        // spacer is shown and hidden together with the text.
        holder.tvPrefTime.setText("");
        if (driverOrder.getPrefTime() != null) {
            holder.tvPrefTime.setText(driverOrder.getPrefTime());
            holder.tvPrefTime.setVisibility(View.VISIBLE);
            holder.ivPrefTimeSpacer.setVisibility(View.VISIBLE);
        } else {
            holder.tvPrefTime.setText("");
            holder.tvPrefTime.setVisibility(View.GONE);
            holder.ivPrefTimeSpacer.setVisibility(View.GONE);
        }

        holder.tvCustomer.setText("");
        if (driverOrder.getCustomer() != null) {
            holder.tvCustomer.setText(driverOrder.getCustomer());
            holder.tvCustomer.setVisibility(View.VISIBLE);
        } else {
            holder.tvCustomer.setVisibility(View.GONE);
        }

        holder.tvGrade.setText("");
        // An empty grades string is treated like null and hides the field.
        if (driverOrder.getGradesString() != null && !driverOrder.getGradesString().isEmpty()) {
            holder.tvGrade.setText(driverOrder.getGradesString());
            holder.tvGrade.setVisibility(View.VISIBLE);
        } else {
            holder.tvGrade.setVisibility(View.GONE);
        }

        holder.tvServiceName.setText("");
        // Visibility is decided by getService, but the text shown comes from getServiceString.
        if (driverOrder.getService() != null) {
            holder.tvServiceName.setText(driverOrder.getServiceString());
            holder.tvServiceName.setVisibility(View.VISIBLE);
            holder.ivServiceNameSpacer.setVisibility(View.VISIBLE);
        } else {
            holder.tvServiceName.setVisibility(View.GONE);
            holder.ivServiceNameSpacer.setVisibility(View.GONE);
        }

        // getContainerString must not return null, because isEmpty is called on its result here
        // and again below.
        String containers = driverOrder.getContainerString();
        holder.tvContainers.setText(containers);
        if (containers.isEmpty()) {
            holder.tvContainers.setVisibility(View.GONE);
        } else {
            holder.tvContainers.setVisibility(View.VISIBLE);
        }

        // Visibility depends on Utils.hasQuantity, while the text is always set; a quantity of 5
        // gives "X 5".
        holder.tvQuantity.setVisibility(Utils.hasQuantity(driverOrder.getQuantity()) ? View.VISIBLE : View.GONE);
        holder.tvQuantity.setText(String.format("X %d", driverOrder.getQuantity()));

        // The holder row is hidden only when there is no container text and Utils.hasText also
        // rejects the pref time; either one alone keeps it visible.
        boolean deviceIdNotSet = containers.isEmpty() && !Utils.hasText(driverOrder.getPrefTime());
        holder.llPrefTimeContainersHolder.setVisibility(deviceIdNotSet ? View.GONE : View.VISIBLE);

        holder.tvOrderId.setText("");
        // An id of 0 hides both the id text and its spacer.
        if (driverOrder.getId() != 0) {
            holder.tvOrderId.setText(String.valueOf(driverOrder.getId()));
            holder.tvOrderId.setVisibility(View.VISIBLE);
            holder.ivOrderIdSpacer.setVisibility(View.VISIBLE);
        } else {
            holder.tvOrderId.setVisibility(View.GONE);
            holder.ivOrderIdSpacer.setVisibility(View.GONE);
        }

        // Hidden first so that a holder last bound to an order with a category does not keep
        // showing it. The request built from the icon URL is given R.drawable.error_icon and then
        // ivCategory.
        holder.rlCategory.setVisibility(View.GONE);
        if (driverOrder.getMainCategory() != null) {
            holder.rlCategory.setVisibility(View.VISIBLE);

            holder.tvCategory.setText(driverOrder.getMainCategory().getName());
            oH request = Picasso.d().f(driverOrder.getMainCategory().getIconUrl());
            request.a(R.drawable.error_icon);
            request.b(holder.ivCategory, null);
        }

        holder.llItineraryCategories.setVisibility(View.GONE);
        // The container shows when at least one itinerary category exists. Each slot and its icon
        // are shown or hidden separately, and the spacer between them appears only when both
        // exist.
        if (driverOrder.getItineraryCategory1() != null || driverOrder.getItineraryCategory2() != null) {
            holder.llItineraryCategories.setVisibility(View.VISIBLE);

            holder.ivItineraryCatSpacer.setVisibility(driverOrder.getItineraryCategory1() != null && driverOrder.getItineraryCategory2() != null ? View.VISIBLE : View.GONE);

            if (driverOrder.getItineraryCategory1() != null) {
                holder.tvItineraryCat1.setVisibility(View.VISIBLE);
                holder.ivItineraryCat1.setVisibility(View.VISIBLE);

                holder.tvItineraryCat1.setText(driverOrder.getItineraryCategory1().getName());
                oH request = Picasso.d().f(driverOrder.getItineraryCategory1().getIconUrl());
                request.a(R.drawable.error_icon);
                request.b(holder.ivItineraryCat1, null);
            } else {
                holder.tvItineraryCat1.setVisibility(View.GONE);
                holder.ivItineraryCat1.setVisibility(View.GONE);
            }

            if (driverOrder.getItineraryCategory2() != null) {
                holder.tvItineraryCat2.setVisibility(View.VISIBLE);
                holder.ivItineraryCat2.setVisibility(View.VISIBLE);

                holder.tvItineraryCat2.setText(driverOrder.getItineraryCategory2().getName());
                oH request = Picasso.d().f(driverOrder.getItineraryCategory2().getIconUrl());
                request.a(R.drawable.error_icon);
                request.b(holder.ivItineraryCat2, null);
            } else {
                holder.tvItineraryCat2.setVisibility(View.GONE);
                holder.ivItineraryCat2.setVisibility(View.GONE);
            }
        }

        // Up to four labels are joined with ", " in a fixed order: contaminated, on stop, late,
        // then the on-road label. Example: a contaminated, late order shows the upper-cased
        // contaminated text, a comma and space, then the upper-cased late text.
        String contaminated = "";
        if (driverOrder.getContaminated()) {
            String label = holder.a.getContext().getString(R.string.contaminated).toUpperCase();
            contaminated = new StringBuilder(contaminated).append(label).toString();
        }
        if (driverOrder.getOnStop()) {
            String label = holder.a.getContext().getString(R.string.on_stop).toUpperCase();
            contaminated = new StringBuilder(contaminated).append(contaminated.isEmpty() ? "" : ", ").append(label).toString();
        }
        if (driverOrder.isLate()) {
            String label = holder.a.getContext().getString(R.string.late).toUpperCase();
            contaminated = new StringBuilder(contaminated).append(contaminated.isEmpty() ? "" : ", ").append(label).toString();
        }
        if (driverOrder.getIsOnRoad()) {
            String label = "";
            // Skip orders are checked before unit orders. An on-road order that is neither adds no
            // label and no separator.
            if (driverOrder.isSkipOrder()) {
                label = new StringBuilder(label).append(holder.a.getContext().getString(R.string.skip_on_road).toUpperCase()).toString();
            } else if (driverOrder.isUnitOrder()) {
                label = new StringBuilder(label).append(holder.a.getContext().getString(R.string.unit_on_road).toUpperCase()).toString();
            }
            if (!label.isEmpty()) {
                contaminated = new StringBuilder(new StringBuilder(contaminated).append(contaminated.isEmpty() ? "" : ", ").toString()).append(label).toString();
            }
        }

        holder.tvContaminated.setText(contaminated);
        // With no label the view is hidden rather than left showing an empty string.
        holder.tvContaminated.setVisibility(contaminated.isEmpty() ? View.GONE : View.VISIBLE);

        holder.tvPriority.setText("");
        // Only ids below 4 show stars. 1 gives three stars, 2 gives two, and any other value below
        // 4, including 3, gives one. A null id, or any id of 4 or more, hides the view.
        if (driverOrder.getPriorityId() != null && driverOrder.getPriorityId() < 4) {
            String priority = "";
            if (driverOrder.getPriorityId() == 1) {
                priority = "***";
            } else if (driverOrder.getPriorityId() == 2) {
                priority = "**";
            } else {
                priority = "*";
            }
            holder.tvPriority.setText(priority);
            holder.tvPriority.setVisibility(View.VISIBLE);
        } else {
            holder.tvPriority.setVisibility(View.GONE);
        }

        holder.tvItinerary.setText("");
        if (driverOrder.getItinerary() != null) {
            // The empty first argument adds nothing, so the text is just the itinerary's string
            // form.
            holder.tvItinerary.setText(String.format("%s%s", "", driverOrder.getItinerary()));
            holder.tvItinerary.setVisibility(View.VISIBLE);
        } else {
            holder.tvItinerary.setVisibility(View.GONE);
        }
        // List numbers are 1-based: position 0 shows "1".
        holder.tvListNumber.setText(String.valueOf(position + 1));

    }

    public class ViewHolder extends TG {
        @BindView(R.id.rlOrderItem)
        public RelativeLayout rlOrderItem;

        @BindView(R.id.tvPrefTime)
        public DINBoldTextView tvPrefTime;
        @BindView(R.id.ivPrefTimeSpacer)
        public ImageView ivPrefTimeSpacer;

        @BindView(R.id.tvCustomer)
        public DINMediumTextView tvCustomer;

        @BindView(R.id.tvServiceName)
        public DINMediumTextView tvServiceName;
        @BindView(R.id.ivServiceNameSpacer)
        public ImageView ivServiceNameSpacer;

        @BindView(R.id.tvContainers)
        public DINMediumTextView tvContainers;

        @BindView(R.id.tvQuantity)
        public DINMediumTextView tvQuantity;

        @BindView(R.id.tvGrade)
        public DINMediumTextView tvGrade;

        @BindView(R.id.llPrefTimeContainersHolder)
        public LinearLayout llPrefTimeContainersHolder;

        @BindView(R.id.llOrderNumber)
        public LinearLayout llOrderNumber;
        @BindView(R.id.tvOrderId)
        public DINMediumTextView tvOrderId;
        @BindView(R.id.ivOrderIdSpacer)
        public ImageView ivOrderIdSpacer;

        @BindView(R.id.tvPriority)
        public DINBlackTextView tvPriority;

        @BindView(R.id.tvContaminated)
        public AutoResizeTextViewBold tvContaminated;

        @BindView(R.id.tvItinerary)
        public DINMediumTextView tvItinerary;

        @BindView(R.id.tvListNumber)
        public DINMediumTextView tvListNumber;

        @BindView(R.id.tvOrderStatus)
        public DINBoldTextView status;
        @BindView(R.id.ivOrderStatusArrow)
        public ImageView arrow;

        @BindView(R.id.llOrderStatus)
        public LinearLayout llOrderStatus;

        @BindView(R.id.ivNotes)
        public ImageView ivNotes;

        @BindView(R.id.ivCategory)
        public ImageView ivCategory;

        @BindView(R.id.tvCategory)
        public DINMediumTextView tvCategory;

        @BindView(R.id.rlCategory)
        public RelativeLayout rlCategory;

        @BindView(R.id.llItineraryCategories)
        public LinearLayout llItineraryCategories;

        @BindView(R.id.ivItineraryCat1)
        public ImageView ivItineraryCat1;

        @BindView(R.id.tvItineraryCat1)
        public DINMediumTextView tvItineraryCat1;

        @BindView(R.id.ivItineraryCat2)
        public ImageView ivItineraryCat2;

        @BindView(R.id.tvItineraryCat2)
        public DINMediumTextView tvItineraryCat2;

        @BindView(R.id.ivItineraryCatSpacer)
        public ImageView ivItineraryCatSpacer;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.a(this, v);
        }

        @OnClick(R.id.rlOrderItem)
        public void onClick(View v) {
            switch (v.getId()) {

            }

            // When h() returns -1, the click ends without changing the selection or sending an
            // event.
            int position = h();
            if (position == -1) {
                return;
            }
            // prev is saved before selectedPosition changes, so that both the old row and the new
            // row get the a.e call. Example: with row 2 selected, a tap on row 5 calls a.e for 2,
            // then for 5, and sends the id of orders.get(5).
            int prev = selectedPosition;
            // redraw the previously and the newly selected rows
            OrdersAdapter.this.a.e(prev, 1, null);
            selectedPosition = position;
            OrdersAdapter.this.a.e(selectedPosition, 1, null);

            long orderId = orders.get(position).getId();
            OrderSelectedEvent event = new OrderSelectedEvent(orderId);
            YT.c().f(event);
        }

    }


}

/*
 * Shows a list of next-day vehicle orders in a RecyclerView, one row per VehicleOrderNextDay. The
 * adapter keeps its own copy of the list, reports its size and each entity id, and inflates
 * item_order_next_day for every new row; ButterKnife then fills that row's ViewHolder with view
 * references. onBindViewHolder sets every field of a recycled row from the order at that position.
 * It first resets the row, then shows or hides each label and its spacer depending on whether the
 * value is present, and loads category icons with Picasso. Rows always show the new status, with
 * priority and contamination hidden.
 */
package com.torranix.driverapp.adapters.recycler_view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.torranix.driverapp.R;
import com.torranix.driverapp.database.entities.VehicleOrderNextDay;
import com.torranix.driverapp.views.AutoResizeTextViewBold;
import com.torranix.driverapp.views.custom_fonts.DINBlackTextView;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ObjectUtils;
import unnamed.StringUtils;

public class NextDayOrdersAdapter extends RecyclerView.Adapter {

    /**
     * Replaced wholesale by setOrders; every other method reads it by position.
     */
    public List<VehicleOrderNextDay> orders;

    public NextDayOrdersAdapter(List<VehicleOrderNextDay> ordersList) {
        // Goes through setOrders so the constructor also copies the list instead of keeping the
        // caller's.
        setOrders(ordersList);
    }

    /**
     * Copies o into a new ArrayList, so later changes to the caller's list do not alter the rows;
     * a null o throws NullPointerException. The method calls no notify method itself.
     */
    public void setOrders(List<VehicleOrderNextDay> o) {
        orders = new ArrayList<>(o);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the order's database id; RecyclerView uses it only when stable ids are turned
        // on.
        return orders.get(position).getId();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        ViewHolder sessionsHolder = (ViewHolder) holder;
        VehicleOrderNextDay o = orders.get(position);
        // Holders are recycled, so every view touched below is set on each bind; otherwise a row
        // that earlier showed a category or an order id would keep it. Background, status text and
        // arrow get fixed values because each next-day row is shown as new.
        sessionsHolder.rlOrderItem.setBackgroundResource(R.drawable.order_default);

        // The status string is upper-cased with the device's default locale.
        sessionsHolder.status.setText(sessionsHolder.status.getContext().getString(R.string.status_new).toUpperCase());
        sessionsHolder.arrow.setSelected(false);

        sessionsHolder.tvPrefTime.setText("");
        // Preferred time and its spacer are shown or hidden together; an empty but non-null string
        // still counts as present here.
        if (o.getPrefTime() != null) {
            sessionsHolder.tvPrefTime.setText(o.getPrefTime());
            sessionsHolder.tvPrefTime.setVisibility(View.VISIBLE);
            sessionsHolder.ivPrefTimeSpacer.setVisibility(View.VISIBLE);
        } else {
            sessionsHolder.tvPrefTime.setText("");
            sessionsHolder.tvPrefTime.setVisibility(View.GONE);
            sessionsHolder.ivPrefTimeSpacer.setVisibility(View.GONE);
        }

        sessionsHolder.tvCustomer.setText("");
        if (o.getCustomer() != null) {
            sessionsHolder.tvCustomer.setText(o.getCustomer());
            sessionsHolder.tvCustomer.setVisibility(View.VISIBLE);
        } else {
            sessionsHolder.tvCustomer.setVisibility(View.GONE);
        }

        // Display the order category
        sessionsHolder.rlCategory.setVisibility(View.GONE);
        if (o.getMainCategory() != null) {
            sessionsHolder.rlCategory.setVisibility(View.VISIBLE);
            sessionsHolder.tvCategory.setText(o.getMainCategory().getName());
            // The request loads the main category's icon URL, goes through rc.a with
            // R.drawable.error_icon, then targets ivCategory with no callback.
            RequestCreator rc = Picasso.get().load(o.getMainCategory().getIconUrl());
            rc.a(R.drawable.error_icon);
            rc.into(sessionsHolder.ivCategory, null);
        }

        // Hide itinerary categories by default and display them depending on the DB object
        sessionsHolder.llItineraryCategories.setVisibility(View.GONE);
        // The panel shows when at least one itinerary category exists, and the spacer only when
        // both do. For example, with category 1 null and category 2 set, the panel and category
        // 2's icon and name are visible, while category 1's views and the spacer are gone.
        if (o.getItineraryCategory1() != null || o.getItineraryCategory2() != null) {
            sessionsHolder.llItineraryCategories.setVisibility(View.VISIBLE);

            sessionsHolder.ivItineraryCatSpacer.setVisibility(
                    (o.getItineraryCategory1() != null && o.getItineraryCategory2() != null) ? View.VISIBLE : View.GONE);

            // Display first itinerary category, if any
            if (o.getItineraryCategory1() != null) {
                sessionsHolder.tvItineraryCat1.setVisibility(View.VISIBLE);
                sessionsHolder.ivItineraryCat1.setVisibility(View.VISIBLE);

                sessionsHolder.tvItineraryCat1.setText(o.getItineraryCategory1().getName());
                RequestCreator rc = Picasso.get().load(o.getItineraryCategory1().getIconUrl());
                rc.a(R.drawable.error_icon);
                rc.into(sessionsHolder.ivItineraryCat1, null);
            } else {
                sessionsHolder.tvItineraryCat1.setVisibility(View.GONE);
                sessionsHolder.ivItineraryCat1.setVisibility(View.GONE);
            }

            // Display second itinerary category, if any
            if (o.getItineraryCategory2() != null) {
                sessionsHolder.tvItineraryCat2.setVisibility(View.VISIBLE);
                sessionsHolder.ivItineraryCat2.setVisibility(View.VISIBLE);

                sessionsHolder.tvItineraryCat2.setText(o.getItineraryCategory2().getName());
                RequestCreator rc = Picasso.get().load(o.getItineraryCategory2().getIconUrl());
                rc.a(R.drawable.error_icon);
                rc.into(sessionsHolder.ivItineraryCat2, null);
            } else {
                sessionsHolder.tvItineraryCat2.setVisibility(View.GONE);
                sessionsHolder.ivItineraryCat2.setVisibility(View.GONE);
            }
        }

        // Service name and grade follow the same pattern as preferred time: cleared first, then
        // filled and shown, or hidden when null.
        sessionsHolder.tvServiceName.setText("");
        if (o.getServiceName() != null) {
            sessionsHolder.tvServiceName.setText(o.getServiceName());
            sessionsHolder.tvServiceName.setVisibility(View.VISIBLE);
            sessionsHolder.ivServiceNameSpacer.setVisibility(View.VISIBLE);
        } else {
            sessionsHolder.tvServiceName.setVisibility(View.GONE);
            sessionsHolder.ivServiceNameSpacer.setVisibility(View.GONE);
        }

        sessionsHolder.tvGrade.setText("");
        if (o.getGrade() != null) {
            sessionsHolder.tvGrade.setText(o.getGrade());
            sessionsHolder.tvGrade.setVisibility(View.VISIBLE);
        } else {
            sessionsHolder.tvGrade.setVisibility(View.GONE);
        }


        // Builds the containers text from the out container, then the in container. With out named
        // A and in named B, A goes through StringUtils.appendWithSeparator with ", " and B is
        // appended to that result. With only the in container, the separator step is skipped
        // because containers is still empty, so the text is just its name.
        String containers = "";
        if (o.getContainerOut() != null) {
            containers = o.getContainerOut().getName();
        }

        if (o.getContainerIn() != null) {
            if (!containers.equals("")) {
                containers = StringUtils.appendWithSeparator(containers, ", ");
            }

            containers = StringUtils.newBuilder(containers)
                    .append(o.getContainerIn().getName())
                    .toString();
        }

        // The grouped panel is hidden only when no container name was built and ObjectUtils
        // reports the preferred time as empty. In every other case the panel is shown.
        boolean isEmptyPreferredTimeContainerPanel = false;

        if (containers.isEmpty() && ObjectUtils.isEmpty(o.getPrefTime())) {
            isEmptyPreferredTimeContainerPanel = true;
        }

        // Set even when empty, so a recycled row never keeps an earlier order's containers.
        sessionsHolder.tvContainers.setText(containers);

        sessionsHolder.llPrefTimeContainersHolder.setVisibility(isEmptyPreferredTimeContainerPanel ? View.GONE : View.VISIBLE);

        sessionsHolder.tvOrderId.setText("");
        // An id of 0 is treated as no id, which hides the number and its spacer.
        if (o.getId() != 0) {
            sessionsHolder.tvOrderId.setText(String.valueOf(o.getId()));
            sessionsHolder.tvOrderId.setVisibility(View.VISIBLE);
            sessionsHolder.ivOrderIdSpacer.setVisibility(View.VISIBLE);
        } else {
            sessionsHolder.tvOrderId.setVisibility(View.GONE);
            sessionsHolder.ivOrderIdSpacer.setVisibility(View.GONE);
        }

        // Contamination and priority are always hidden for next-day rows, whatever the order
        // holds.
        sessionsHolder.tvContaminated.setVisibility(View.GONE);

        sessionsHolder.tvPriority.setText("");
        sessionsHolder.tvPriority.setVisibility(View.GONE);

        sessionsHolder.tvItinerary.setText("");
        if (o.getItinerary() != null) {
            sessionsHolder.tvItinerary.setText(o.getItinerary());
            sessionsHolder.tvItinerary.setVisibility(View.VISIBLE);
        } else {
            sessionsHolder.tvItinerary.setVisibility(View.GONE);
        }

        // Sum 1 to current position since its zero based
        sessionsHolder.tvListNumber.setText(String.valueOf(position + 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the single item_order_next_day layout.
        View groupView = StringUtils.inflate(parent, R.layout.item_order_next_day, parent, false);

        return new ViewHolder(groupView);
    }

    /**
     * Static, so it holds no reference to the adapter; its annotated fields are filled when the
     * constructor calls ButterKnife.bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlOrderItem) public RelativeLayout rlOrderItem;
        @BindView(R.id.tvOrderStatus) public DINBoldTextView status;
        @BindView(R.id.ivOrderStatusArrow) public ImageView arrow;

        @BindView(R.id.tvPrefTime) public DINMediumTextView tvPrefTime;
        @BindView(R.id.ivPrefTimeSpacer) public ImageView ivPrefTimeSpacer;  // hidden/shown depending on whether tvPrefTime is hidden or displayed

        @BindView(R.id.tvCustomer) public DINMediumTextView tvCustomer;
        @BindView(R.id.tvListNumber) public DINMediumTextView tvListNumber;
        @BindView(R.id.tvContainers) public DINMediumTextView tvContainers;
        @BindView(R.id.tvOrderId) public DINMediumTextView tvOrderId;
        @BindView(R.id.tvItinerary) public DINMediumTextView tvItinerary;
        @BindView(R.id.tvGrade) public DINMediumTextView tvGrade;
        @BindView(R.id.tvServiceName) public DINMediumTextView tvServiceName;
        @BindView(R.id.ivServiceNameSpacer) public ImageView ivServiceNameSpacer;
        @BindView(R.id.ivOrderIdSpacer) public ImageView ivOrderIdSpacer;
        @BindView(R.id.tvPriority) public DINBlackTextView tvPriority;
        @BindView(R.id.tvContaminated) public AutoResizeTextViewBold tvContaminated;

        @BindView(R.id.rlCategory) public RelativeLayout rlCategory;

        // Panel where entries for Containers and Pref Time are grouped together
        @BindView(R.id.llPrefTimeContainersHolder) public LinearLayout llPrefTimeContainersHolder;

        @BindView(R.id.ivCategory) public ImageView ivCategory;
        @BindView(R.id.tvCategory) public DINMediumTextView tvCategory;

        // View holder for Itinerary Categories. Has 2 ImageViews and 2 DINMediumTextViews
        @BindView(R.id.llItineraryCategories) public LinearLayout llItineraryCategories;
        @BindView(R.id.tvItineraryCat1) public DINMediumTextView tvItineraryCat1;
        @BindView(R.id.tvItineraryCat2) public DINMediumTextView tvItineraryCat2;
        @BindView(R.id.ivItineraryCat1) public ImageView ivItineraryCat1;
        @BindView(R.id.ivItineraryCat2) public ImageView ivItineraryCat2;
        @BindView(R.id.ivItineraryCatSpacer) public ImageView ivItineraryCatSpacer;


        public ViewHolder(View itemView) {
            super(itemView);
            // Runs in the constructor so every field is set before onBindViewHolder first touches
            // the holder.
            ButterKnife.bind(this, itemView);
        }
    }
}

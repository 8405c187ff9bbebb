/*
 * Shows a list of DriverOrder rows, each with its id, grades and containers filled into localized
 * format strings. The adapter uses the caller's list as given, reports each order's id as the item
 * id, inflates item_order_chooser rows and sets the text for each position. ButterKnife.bind in
 * ViewHolder fills the three views. The matching generated binding makes a row tap produce a
 * SelectOrderEvent.
 */
package com.torranix.driverapp.adapters.recycler_view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranix.driverapp.R;
import com.torranix.driverapp.database.entities.DriverOrder;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINRegularTextView;

import java.util.List;

import unnamed.BaseViewHolder;
import unnamed.StringUtils;

public class OrdersChooserAdapter extends RecyclerView.Adapter<OrdersChooserAdapter.ViewHolder> {
    /**
     * The list is held by reference, not copied, so a caller's edits reach the screen only after
     * it notifies the adapter.
     */
    public List<DriverOrder> orders;

    public OrdersChooserAdapter(List<DriverOrder> orders) {
        this.orders = orders;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public long getItemId(int position) {
        // The order id serves as the item id, which RecyclerView uses only when stable ids are
        // turned on.
        return orders.get(position).getId();
    }

    @Override
    public OrdersChooserAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = StringUtils.inflate(parent, R.layout.item_order_chooser, parent, false);
        return new OrdersChooserAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(OrdersChooserAdapter.ViewHolder holder, int position) {
        DriverOrder order = orders.get(position);

        // Each text comes from a string resource used as a format pattern, read through the view's
        // own context. For example, an order id of 42 fills the single placeholder of order_id_s.
        holder.tvOrderId.setText(String.format(holder.tvOrderId.getContext().getString(R.string.order_id_s),
                order.getId()));
        holder.tvGrade.setText(String.format(holder.tvGrade.getContext().getString(R.string.grade_s),
                order.getGradesString()));
        holder.tvContainers.setText(String.format(holder.tvContainers.getContext().getString(R.string.container_s),
                order.getContainerString()));
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvOrderId)
        public DINBoldTextView tvOrderId;
        @BindView(R.id.tvGrade)
        public DINRegularTextView tvGrade;
        @BindView(R.id.tvContainers)
        public DINRegularTextView tvContainers;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView right after the base holder is built,
            // so they are set before any bind.
            ButterKnife.bind(this, itemView);
        }

        public class SelectOrderEvent {
            /**
             * This is the value given at creation, which the row binding takes from target.h().
             */
            public int position;

            public SelectOrderEvent(int position) {
                this.position = position;
            }
        }
    }
}

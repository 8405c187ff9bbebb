/*
 * Lists orders on the RFID screen, one card each, showing service, container and quantity, the
 * grades, the order id, and scanned RFID tags against required ones. The scanned count walks the
 * entry's bins and counts only those whose tag is non-empty and not flagged unavailable. That
 * count, together with the connection state, picks the status icon and background. Each card tap
 * goes to an RfidOrderClickListener built with this adapter and the position. The entry's checked
 * flag paints the card orange or white, and clearSelection resets that flag on every entry.
 */
package com.torranix.driverapp.adapters.recycler_view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.torranix.driverapp.R;
import com.torranix.driverapp.base.BaseActivity;
import com.torranix.driverapp.database.entities.DriverOrder;
import com.torranix.driverapp.database.entities.RfidBin;
import com.torranix.driverapp.database.entities.RfidBins;
import com.torranix.driverapp.fragments.RfidOrdersFragment;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;
import com.torranix.driverapp.wifi.BaseConnection;

import java.util.List;

import unnamed.ColorStateLists;
import unnamed.StringUtils;
import unnamed.ObjectUtils;
import unnamed.RfidOrderClickListener;

public class RfidOrdersAdapter extends RecyclerView.Adapter<RfidOrdersAdapter.ViewHolder> {
    public BaseActivity activity;
    /**
     * The connection state starts as OFF until the owner sets it. It only changes the look of rows
     * with no scanned tag, and only on the next bind.
     */
    public BaseConnection.State state;
    public RfidOrdersCallback listener;
    /**
     * The entries are used as given, and clearSelection changes their checked flags in place.
     */
    public List<RfidOrdersFragment.OrderEntry> items;

    public RfidOrdersAdapter(BaseActivity activity, List<RfidOrdersFragment.OrderEntry> items) {
        this.state = BaseConnection.State.OFF;
        this.activity = activity;
        this.items = items;
    }

    public void clearSelection() {
        for (RfidOrdersFragment.OrderEntry e : items) {
            e.checked = false;
        }
        // The whole list is refreshed because any number of cards may have changed colour.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id is the id of the entry's order, not of the entry itself.
        return items.get(position).order.getId();
    }

    @NonNull
    @Override
    public RfidOrdersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View v = StringUtils.inflate(parent, R.layout.item_rfid_order, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RfidOrdersAdapter.ViewHolder holder, final int position) {
        final RfidOrdersFragment.OrderEntry e = items.get(position);
        final DriverOrder order = e.order;
        RfidBins bins = e.bins;

        String info = String.format(activity.getString(R.string.s_s_x_s), order.getServiceString(),
                order.getContainerString(), order.getQuantity());
        holder.tvInfo.setText(info);
        holder.tvGrade.setText(order.getGradesString());

        // The required count comes from the order, while the scanned count comes from the bins
        // below.
        int reqRfids = order.countRequiredRfids();
        int rfids = 0;

        // If bins is null or holds no tags, rfids stays 0, which sends the row to the
        // connection-state branch.
        if (bins != null && ObjectUtils.isNotEmpty(bins.getRfids())) {
            for (RfidBin bin : bins.getRfids()) {
                if (!TextUtils.isEmpty(bin.getTag()) && !bin.isTagUnavailable()) {
                    rfids++;
                }
            }
        }

        holder.tvQuantity.setText(String.format(activity.getString(R.string.s_slash_s), rfids, reqRfids));

        // Ready means an exact match. For example, 2 of 3 scanned gives the yellow warning and 3
        // of 3 gives the green check. With 0 required and 0 scanned, isReady is true, but the
        // rfids > 0 test fails, so the row still shows the connection-state look.
        final boolean isReady = rfids == reqRfids;
        if (rfids > 0) {
            holder.iconScanState.setImageResource(isReady ? R.drawable.ic_check_circle : R.drawable.ic_error);
            holder.bgState.setBackgroundResource(isReady ? R.color.green_accepted : R.color.yellow_warning);
        } else {
            // With nothing scanned, ERROR shows a red cancel icon. Every other state, including
            // OFF, shows the grey refresh icon.
            if (state == BaseConnection.State.ERROR) {
                holder.iconScanState.setImageResource(R.drawable.ic_cancel);
                holder.bgState.setBackgroundResource(R.color.red_issue);
            } else {
                holder.iconScanState.setImageResource(R.drawable.ic_refresh);
                holder.bgState.setBackgroundResource(R.color.gray_in_progress);
            }
        }


        holder.tvOrderId.setText(String.format(activity.getString(R.string.id_s), order.getId()));

        // A new listener is set on every bind because a recycled holder may now be showing a
        // different position.
        holder.card.setOnClickListener(new RfidOrderClickListener(this, position));

        // Both branches set a colour, so a recycled card never keeps the previous row's selection
        // look.
        holder.card.setBackgroundColor(e.checked
                ? ColorStateLists.getColor(activity, R.color.myyardorange)
                : ColorStateLists.getColor(activity, R.color.myyardwhitecolor));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvGrade)
        public DINMediumTextView tvGrade;
        @BindView(R.id.tvInfo)
        public DINBoldTextView tvInfo;
        @BindView(R.id.tvQuantity)
        public DINMediumTextView tvQuantity;
        @BindView(R.id.iconScanState)
        public AppCompatImageView iconScanState;
        @BindView(R.id.card)
        public MaterialCardView card;
        @BindView(R.id.tvOrderId)
        public DINBoldTextView tvOrderId;
        @BindView(R.id.bgState)
        public FrameLayout bgState;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface RfidOrdersCallback {
    }
}

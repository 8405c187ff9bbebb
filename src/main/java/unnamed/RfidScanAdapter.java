/*
 * Shows the order entries of RFID scanning, one row each. items and torchState are read each time
 * a row is bound, so changes to them appear only after refresh or notifyDataChanged redraws the
 * rows. onBindViewHolder counts the tags read from each entry's bins and compares them with the
 * order's expected quantity to pick the text and icon. A click hands the row's current position to
 * the listener.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torranix.domain.providers.device.rfid_torch.BaseTorchConnection;
import com.torranix.ui.base.BaseActivity;

import java.util.List;

/**
 * One row per order of the RFID scan screen: its id, tags read out of tags expected, and a status
 * icon (all read: check; some read: warning; none read: cancel while the torch is not READY, else
 * in progress). Checked entries are highlighted. A row click reports its position.
 */
public class RfidScanAdapter extends RecyclerView.Adapter<RfidScanAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public BaseActivity activity;
    /**
     * Stored without copying; the adapter reads it at bind time and in getItemCount.
     */
    public List<RfidScanFragment.OrderEntry> items;
    /**
     * Starts OFF, so until setTorchState runs, rows with no tag read show the cancel icon.
     */
    public BaseTorchConnection.State torchState = BaseTorchConnection.State.OFF;
    public OnItemClickListener onItemClickListener;

    public RfidScanAdapter(BaseActivity activity, List<RfidScanFragment.OrderEntry> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Only stores the state; rows show it once they are bound again.
     */
    public void setTorchState(BaseTorchConnection.State torchState) {
        this.torchState = torchState;
    }

    /**
     * Redraws every row.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Tells the list that the entries' data changed.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rfid_scan_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RfidScanFragment.OrderEntry entry = items.get(position);
        DriverOrderEntity order = entry.getOrder();
        // 7005 orders expect scans in both directions.
        int expected = order.isServiceSevenZeroZeroFive() ? order.getQuantity() * 2 : order.getQuantity();
        // Counts scans with a non-empty tag that are not marked unavailable; null bins or an empty
        // scan list leave it at 0. For example, a 7005 order of quantity 3 expects 6, and four
        // tagged scans with one unavailable give 3/6 and the ic_error icon.
        int read = 0;
        if (entry.getBins() != null && StringUtils.hasItems(entry.getBins().getRfidLifts())) {
            for (RfidLiftEntity scan : entry.getBins().getRfidLifts()) {
                if (!TextUtils.isEmpty(scan.getTag()) && !scan.isTagUnavailable()) {
                    read++;
                }
            }
        }
        holder.orderId.setText(String.format(activity.getString(R.string.id_s), order.getId()));
        holder.quantity.setText(read + "/" + expected);

        if (read > 0) {
            // A read count at or above expected gives the check icon, so 7/6 also shows as done.
            holder.stateIcon.setImageResource(read >= expected ? DrawableIds2.ic_check_circle : DrawableIds2.ic_error);
        } else if (torchState != BaseTorchConnection.State.READY) {
            holder.stateIcon.setImageResource(DrawableIds2.ic_cancel);
        } else {
            holder.stateIcon.setImageResource(DrawableIds2.ic_refresh);
        }

        // White is set explicitly because holders are reused; without it a recycled row would keep
        // the orange of a checked entry.
        holder.itemView.setBackgroundColor(entry.isChecked()
                ? ContextCompat.getColor(activity, ColorResources.darkorange)
                : ContextCompat.getColor(activity, android.R.color.white));
        // The position is read at click time rather than captured at bind, so a row that has moved
        // reports where it is now. NO_POSITION, as during removal, is ignored, and so is a click
        // when no listener is set.
        holder.itemView.setOnClickListener(view -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(adapterPosition);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView stateIcon;
        public final TextView orderId;
        public final TextView quantity;

        public ViewHolder(View view) {
            super(view);
            stateIcon = view.findViewById(R.id.rfidScanStateIcon);
            orderId = view.findViewById(R.id.rfidScanOrderId);
            quantity = view.findViewById(R.id.rfidScanQuantity);
        }
    }
}

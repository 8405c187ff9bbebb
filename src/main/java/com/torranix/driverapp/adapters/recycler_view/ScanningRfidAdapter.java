/*
 * Lists the bins of a scan, numbering them from 1 and showing each bin's tag, a status line and
 * its weight. A bin counts as scanned when its tag is non-empty and not flagged unavailable.
 * Otherwise the connection state and then the unavailable flag choose between the waiting,
 * missing-tag and in-progress looks. Only bins whose getInOrOut() is 1 get a tap listener, an
 * RfidBinClickListener built with this adapter, the bin and its position.
 */
package com.torranix.driverapp.adapters.recycler_view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.torranix.driverapp.R;
import com.torranix.driverapp.base.BaseActivity;
import com.torranix.driverapp.database.entities.RfidBin;
import com.torranix.driverapp.dialogs.KgDialog;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;
import com.torranix.driverapp.wifi.BaseConnection;

import java.util.List;

import unnamed.ColorStateLists;
import unnamed.StringUtils;
import unnamed.RfidBinClickListener;

public class ScanningRfidAdapter extends RecyclerView.Adapter<ScanningRfidAdapter.ViewHolder> {
    public BaseActivity activity;
    public List<RfidBin> bins;
    /**
     * The state is OFF until the owner sets it. Any value other than READY makes every unscanned
     * row show the waiting message.
     */
    public BaseConnection.State state;
    public KgDialog.KgCallback dialogCallback = new KgDialog.KgCallback() {
    };

    public ScanningRfidAdapter(BaseActivity activity, List<RfidBin> bins) {
        this.state = BaseConnection.State.OFF;
        this.bins = bins;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return bins.size();
    }

    @Override
    public long getItemId(int position) {
        return bins.get(position).getId();
    }

    @NonNull
    @Override
    public ScanningRfidAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View v = StringUtils.inflate(parent, R.layout.item_scan, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RfidBin bin = bins.get(position);

        // Numbers are the position plus one, so the first row shows 1. They follow list order, not
        // bin ids.
        holder.tvNumber.setText(String.valueOf(position + 1));

        String tag = bin.getTag();
        holder.tvTag.setText(tag);

        // A bin that has a tag but is also flagged unavailable does not count as scanned.
        boolean isScanned = !TextUtils.isEmpty(tag) && !bin.isTagUnavailable();

        if (isScanned) {
            holder.tvInfo.setText(activity.getString(R.string.scanned).toUpperCase());
            holder.iconScanState.setImageResource(R.drawable.ic_check_circle);
            holder.iconScanState.setColorFilter(ColorStateLists.getColor(activity, R.color.green_accepted));
        } else {
            // The connection check comes before the unavailable flag, so while the state is not
            // READY, a bin with a missing tag still shows as waiting.
            if (state != BaseConnection.State.READY) {
                holder.tvInfo.setText(activity.getString(R.string.waiting_for_torch).toUpperCase());
                holder.iconScanState.setImageResource(R.drawable.ic_cancel);
                holder.iconScanState.setColorFilter(ColorStateLists.getColor(activity, R.color.red_issue));
            } else if (bin.isTagUnavailable()) {
                holder.tvInfo.setText(activity.getString(R.string.missing_tag).toUpperCase());
                holder.iconScanState.setImageResource(R.drawable.ic_error);
                holder.iconScanState.setColorFilter(ColorStateLists.getColor(activity, R.color.yellow_warning));
            } else {
                holder.tvInfo.setText(activity.getString(R.string.in_progress).toUpperCase());
                holder.iconScanState.setImageResource(R.drawable.ic_refresh);
                holder.iconScanState.setColorFilter(ColorStateLists.getColor(activity, R.color.dark_grey));
            }
        }
        // Passing null removes any listener left from a recycled holder, so bins with any other
        // inOrOut value have no click handler.
        holder.card.setOnClickListener(bin.getInOrOut() == 1 ? new RfidBinClickListener(this, bin, position) : null);

        // A weight of 0 shows empty text. Otherwise the number and the kg string are joined with
        // no space, so 120 with a unit string of kg gives 120kg.
        holder.tvKg.setText(bin.getWeight() != 0
                ? String.format("%d%s", bin.getWeight(), activity.getString(R.string.kg))
                : "");
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card)
        public MaterialCardView card;
        @BindView(R.id.tvNumber)
        public DINMediumTextView tvNumber;
        @BindView(R.id.tvTag)
        public DINMediumTextView tvTag;
        @BindView(R.id.tvInfo)
        public DINBoldTextView tvInfo;
        @BindView(R.id.tvKg)
        public DINMediumTextView tvKg;
        @BindView(R.id.iconScanState)
        public AppCompatImageView iconScanState;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

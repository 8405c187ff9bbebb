/*
 * Shows progress statuses as chips whose label and width depend on the length of the name. The
 * selected id and the brilabexEnabled flag, both set by the owner, decide which chip looks
 * selected and where the extra button appears. Taps reach ViewHolder.onClick through the generated
 * binding. A tap on an unselected chip produces a StatusSelectedEvent from the holder's h(), and a
 * tap on the button produces a BrilabexEvent; each is passed to YT.c().f. Changes to selectedId or
 * brilabexEnabled show only on the next bind.
 */
package com.torranix.driverapp.adapters.recycler_view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranix.driverapp.R;
import com.torranix.driverapp.database.entities.ProgressFlagRegistry;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.DateTimeUtils;
import unnamed.ObjectUtils;
import unnamed.StringUtils;
import unnamed.YT;

/**
 * Status chips. The chip whose id equals selectedId is shown as selected, and only that chip can
 * show the Brilabex button.
 */
public class StatusesAdapter extends RecyclerView.Adapter<StatusesAdapter.ViewHolder> {
    public List<ProgressFlagRegistry> statuses;
    /**
     * This value is compared with each status id during bind. It stays 0 until set, so it matches
     * no chip unless some status has id 0.
     */
    public long selectedId;
    public boolean brilabexEnabled = false;

    public StatusesAdapter(List<ProgressFlagRegistry> statuses) {
        // The list is copied, so later changes to the caller's list do not reach this adapter.
        this.statuses = new ArrayList<>(statuses);
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    @Override
    public long getItemId(int position) {
        return statuses.get(position).getId();
    }

    @NonNull
    @Override
    public StatusesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View v = StringUtils.inflate(parent, R.layout.item_order_status, parent, false);
        return new StatusesAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull StatusesAdapter.ViewHolder holder, int position) {
        final ProgressFlagRegistry status = statuses.get(position);

        String text = status.getName();

        ViewGroup.LayoutParams mainParams = holder.rlMainLayout.getLayoutParams();
        ViewGroup.LayoutParams brilabexParams = holder.rlBrilabexLayout.getLayoutParams();

        // Names longer than 8 characters get a wider chip. For example, "On the way now" (14
        // characters) becomes "On the way" plus "now" on the next line at 205 dp, while "Arrived"
        // (7) stays one line at 165 dp. A long name with no whitespace keeps one line but still
        // gets 205 dp.
        if (text.length() > 8) {
            SimpleDateFormat dateFormat = DateTimeUtils.dateFormat;
            // Replace the last run of whitespace with a line break
            text = text.replaceFirst("(?s)(.*)\\s+", "$1\n");
            // The LayoutParams are changed in place. Both branches set the width, so a recycled
            // holder never keeps the other size.
            mainParams.width = brilabexParams.width = ObjectUtils.dpToPx(holder.rlMainLayout.getContext(), 205);
        } else {
            mainParams.width = brilabexParams.width = ObjectUtils.dpToPx(holder.rlMainLayout.getContext(), 165);
        }

        holder.tvStatusName.setText(text);
        // The selected state is set on the tappable layout, and onClick reads it back to ignore
        // taps on the chip that is already selected.
        holder.rlStatusLayout.setSelected(selectedId == status.getId());

        // Shown only when Brilabex is enabled, the status is on the way and it is the selected
        // status. Otherwise it is GONE and takes no space.
        holder.rlBrilabexLayout.setVisibility(brilabexEnabled && status.isOnWay()
                && selectedId == status.getId() ? View.VISIBLE : View.GONE);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlMainLayout)
        public ConstraintLayout rlMainLayout;
        @BindView(R.id.rlStatusLayout)
        public RelativeLayout rlStatusLayout;
        @BindView(R.id.tvStatusName)
        public DINMediumTextView tvStatusName;
        @BindView(R.id.rlBrilabexLayout)
        public RelativeLayout rlBrilabexLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.rlStatusLayout, R.id.rlBrilabexLayout})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rlStatusLayout:
                    // Tapping the chip that is already selected sends nothing.
                    if (!view.isSelected()) {
                        YT.c().f(new StatusSelectedEvent(h()));
                    }
                    break;
                case R.id.rlBrilabexLayout:
                    YT.c().f(new BrilabexEvent());
                    break;
            }
        }
    }

    public static class BrilabexEvent {
        public BrilabexEvent() {
        }
    }

    public static class StatusSelectedEvent {
        public int id;
        public boolean selected;

        /**
         * The id is filled from the holder's h(), not from ProgressFlagRegistry.getId().
         */
        public StatusSelectedEvent(int id) {
            this.id = id;
            this.selected = false;
        }
    }
}

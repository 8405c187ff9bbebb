/*
 * Builds each chip in code as a vertical pair: a name text over a navigation text. On bind it
 * colours the name by whether the flag's id equals selectedFlagId. Taps are not acted on here;
 * they are posted on the default EventBus, so a subscriber decides what a selection or a
 * navigation request means. setItems and setSelectedFlagId only replace state and do not notify
 * the RecyclerView, so the caller must refresh it after either one.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torranix.domain.entity.ProgressFlagRegistryEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The progress flags an order can be given, one chip each; the chip whose id is the selected flag
 * id is shown as selected. Tapping another chip posts {@link FlagSelectedEvent} with its position;
 * the selected "on way" chip also offers navigation to the order, which posts
 * {@link NavigateEvent}. The list is the caller's own.
 */
public class ProgressFlagAdapter extends RecyclerView.Adapter<ProgressFlagAdapter.ViewHolder> {

    /**
     * Carries the adapter position at tap time, so the subscriber has to read the flag from the
     * same list this adapter holds.
     */
    public static class FlagSelectedEvent {
        private final int position;

        public FlagSelectedEvent(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * Carries no data, so the subscriber must know the order from its own state.
     */
    public static class NavigateEvent {
    }

    private List<ProgressFlagRegistryEntity> items;
    /**
     * This starts at 0, so until it is set no chip shows as selected unless some flag has id 0.
     */
    private long selectedFlagId;

    public ProgressFlagAdapter(List<ProgressFlagRegistryEntity> items) {
        this.items = items;
    }

    public void setItems(List<ProgressFlagRegistryEntity> items) {
        this.items = items;
    }

    public void setSelectedFlagId(long selectedFlagId) {
        this.selectedFlagId = selectedFlagId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // These are RecyclerView.LayoutParams because the chip's direct parent is the
        // RecyclerView. The width is fixed instead of taking the parent's width.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(Dimens.dpToPx(165), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(Dimens.dpToPx(4), Dimens.dpToPx(4), Dimens.dpToPx(4), Dimens.dpToPx(4));
        layout.setLayoutParams(params);

        TextView nameText = new TextView(parent.getContext());
        nameText.setGravity(Gravity.CENTER);
        nameText.setMinHeight(Dimens.dpToPx(48));
        nameText.setPadding(Dimens.dpToPx(8), Dimens.dpToPx(4), Dimens.dpToPx(8), Dimens.dpToPx(4));
        layout.addView(nameText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView navigateText = new TextView(parent.getContext());
        navigateText.setGravity(Gravity.CENTER);
        navigateText.setMinHeight(Dimens.dpToPx(40));
        navigateText.setText(StringResourceIds.navigation);
        layout.addView(navigateText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(layout, nameText, navigateText);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProgressFlagRegistryEntity flag = items.get(position);
        boolean selected = flag.getId() == selectedFlagId;

        holder.nameText.setText(flag.getName());
        holder.nameText.setSelected(selected);
        // A selected chip pairs dark grey with white text and the others pair light grey with
        // black, so the text stays readable either way.
        holder.nameText.setBackgroundColor(ContextCompat.getColor(holder.nameText.getContext(), selected ? ColorResources.dark_grey : ColorResources.colorLightGray));
        holder.nameText.setTextColor(selected ? Color.WHITE : Color.BLACK);
        // Navigation is offered only on the selected flag, and only while the driver is on the way.
        holder.navigateText.setVisibility(selected && flag.isOnWay() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView navigateText;

        ViewHolder(View itemView, TextView nameText, TextView navigateText) {
            super(itemView);
            this.nameText = nameText;
            this.navigateText = navigateText;
            // The listeners are set once per holder and read the position at tap time, so a
            // recycled holder reports the row it shows now.
            nameText.setOnClickListener(v -> {
                // NO_POSITION comes up while the holder is being removed or before the layout
                // catches up with a data change; taps in that window are dropped.
                int position = getAdapterPosition();
                // Tapping the flag that is already selected does nothing.
                if (position != RecyclerView.NO_POSITION && !v.isSelected()) {
                    EventBus.getDefault().post(new FlagSelectedEvent(position));
                }
            });
            // This posts on every tap, but the text is GONE, and so cannot be tapped, on any chip
            // except the selected on-way one.
            navigateText.setOnClickListener(v -> EventBus.getDefault().post(new NavigateEvent()));
        }
    }
}

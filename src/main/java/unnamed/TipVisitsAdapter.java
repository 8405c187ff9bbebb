/*
 * RecyclerView adapter listing TipVisit2 entries, each row showing the formatted timestamp and the
 * site's name. setItems keeps only visits that have a site, placing them in a new list. A click on
 * a row's container posts an ItemClickEvent carrying the adapter position to the default EventBus,
 * so handlers must subscribe there.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TipVisitsAdapter extends RecyclerView.Adapter<TipVisitsAdapter.TipVisitViewHolder>{
    public List<TipVisit2> items;

    public TipVisitsAdapter(List<TipVisit2> tips) {
        setItems(tips);
    }

    @Override
    public void onBindViewHolder(TipVisitViewHolder holder, int position) {
        TipVisit2 visit = items.get(position);
        holder.binding.dateView.setText(DateUtilsKt.formatInstant(visit.getTimestamp()));
        holder.binding.titleView.setText(visit.getSite().getName());
    }

    @Override
    public TipVisitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds item views itself.
        NotificationItemBinding binding = NotificationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TipVisitViewHolder(binding);
    }

    /**
     * Builds a new list, leaving the caller's list unchanged. Visits with a null site are dropped,
     * which lets onBindViewHolder call getSite().getName() without a null check.
     */
    public void setItems(List<TipVisit2> items) {
        List<TipVisit2> tips = new ArrayList<>();
        for (TipVisit2 t : items){
            if(t.getSite() != null) {
                tips.add(t);
            }
        }
        this.items = tips;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position){
        return items.get(position).getId();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class TipVisitViewHolder extends RecyclerView.ViewHolder {
        public NotificationItemBinding binding;

        public TipVisitViewHolder(NotificationItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            binding.itemContainer.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            // getAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is no longer
            // bound to an item, and that value is posted unchanged.
            int position = getAdapterPosition();
            ItemClickEvent event = new ItemClickEvent(position);
            EventBus.getDefault().post(event);
        }

    }

    public class ItemClickEvent {
        public final int position;

        public ItemClickEvent(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }
}

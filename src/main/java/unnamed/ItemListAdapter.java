/*
 * Binds a list of ListItem objects to RecyclerView rows that show a name and a count button. A tap
 * on the row container or on the count button posts an ItemClickEvent with the row's adapter
 * position to the default EventBus, and subscribers decide what it does.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ViewHolder> {
    public List<ListItem> items = new ArrayList<>();

    public ItemListAdapter(List<ListItem> items) {
        setItems(items);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemListBinding binding = ItemListBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    public void setItems(List<ListItem> items) {
        // Copies the list, so later changes to the caller's list do not reach the adapter; nothing
        // is notified here, so callers must notify the adapter after replacing items.
        this.items = new ArrayList<>(items);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ListItem item = items.get(position);
        holder.binding.nameText.setText(item.getDetails().getName());
        holder.binding.countButton.setText(String.valueOf(item.getCount()));
        // A count above zero gives orange and zero or less gives dark grey; for example a count of
        // 3 shows "3" on orange.
        holder.binding.countButton.setBackgroundColor(ContextCompat.getColor(holder.binding.countButton.getContext(), item.getCount() > 0 ? ColorResources.theme_orange : ColorResources.dark_grey));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    public static class ItemClickEvent {
        public final int position;

        public ItemClickEvent(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemListBinding binding;

        public ViewHolder(ItemListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            View.OnClickListener clickListener = this::onItemClicked;
            this.binding.container.setOnClickListener(clickListener);
            this.binding.countButton.setOnClickListener(clickListener);
        }

        private void onItemClicked(View view) {
            // This can be RecyclerView.NO_POSITION while the row is being removed, and the event
            // passes it on unchanged, so subscribers must check it before indexing.
            int position = getAdapterPosition();
            ItemClickEvent event = new ItemClickEvent(position);
            EventBus.getDefault().post(event);
        }
    }
}

/*
 * Shows a mutable list of VehicleShift stops as draggable rows and reorders that same list in
 * place as the drag library reports moves. The list is kept by reference, so the caller sees each
 * move directly. Item ids are the stop ids, and setHasStableIds relies on them to keep each row
 * tied to its stop while positions change. Each row's number comes from its current position, so
 * all rows are rebound when a drag starts and when it ends.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Rows of the bin round (BMR) re-sequencing screen: one per stop, in the list's order. A row is
 * dragged (long press) to a new place; the move is made in the list itself, which the activity
 * then saves with new sort orders.
 */
public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.ViewHolder>
        implements DraggableItemAdapter<OrdersAdapter.ViewHolder> {

    private final List<VehicleShift> orders;

    public OrdersAdapter(List<VehicleShift> orders) {
        this.orders = orders;
        // Stable ids need every stop id in the list to be distinct, because RecyclerView tracks
        // rows by these ids during moves.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(OrderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VehicleShift order = orders.get(position);
        // The number is position + 1, so it shows the row's place right now rather than a stored
        // sort order; for example, the third row reads "3. " followed by the id and the name.
        holder.binding.orderIdText.setText((position + 1) + ". " + order.getId() + "  " + order.getName());
        holder.binding.containerText.setText(order.getFullAddress());
        holder.binding.gradeText.setText(order.getContainer() + "  " + order.getGrade());
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public long getItemId(int position) {
        return orders.get(position).getId();
    }

    @Override
    public boolean onCheckCanStartDrag(@NonNull ViewHolder holder, int position, int x, int y) {
        return true;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(@NonNull ViewHolder holder, int position) {
        // Null sets no range limit, so a row may be dropped anywhere in the list.
        return null;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }
        // Removing and then inserting at toPosition shifts the rows in between. For example,
        // moving 0 to 2 in [A, B, C] gives [B, C, A].
        VehicleShift moved = orders.remove(fromPosition);
        orders.add(toPosition, moved);
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        return true;
    }

    @Override
    public void onItemDragStarted(int position) {
        notifyDataSetChanged();
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        // Every row is rebound so its position number matches the reordered list.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends AbstractDraggableItemViewHolder {
        final OrderItemBinding binding;

        ViewHolder(OrderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Shows driver orders in a RecyclerView, one OrderItemBinding row per order. Each row shows the
 * order id, its grades and its container text, formatted through string resources. Koin supplies
 * the two repositories when the adapter is built, and every bind asks them for the grade and
 * container strings. Taps are not handled here: each holder posts an ItemClickEvent carrying its
 * adapter position to the default EventBus.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.koin.java.KoinJavaComponent;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

    /**
     * The list is kept as passed in, so a change to it shows on screen only after the matching
     * notify call on this adapter.
     */
    public final List<DriverOrderEntity> items;
    public final OrderRepository orderRepository = KoinJavaComponent.get(OrderRepository.class);
    public final GradeRepository2 gradeRepository = KoinJavaComponent.get(GradeRepository2.class);

    public OrderAdapter(List<DriverOrderEntity> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final OrderItemBinding binding = OrderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OrderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        DriverOrderEntity order = items.get(position);
        String container = orderRepository.getContainerString(order);
        holder.binding.orderIdText.setText(String.format(holder.binding.orderIdText.getContext().getString(StringResourceIds.order_id_s), order.getId()));
        holder.binding.gradeText.setText(String.format(holder.binding.gradeText.getContext().getString(StringResourceIds.grade_s), gradeRepository.getGradesString(order.getId())));
        holder.binding.containerText.setText(String.format(holder.binding.containerText.getContext().getString(StringResourceIds.container_s), container));

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * RecyclerView uses these ids only when stable ids are turned on with setHasStableIds, which
     * is not called in this class.
     */
    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {
        public OrderItemBinding binding;

        public OrderViewHolder(@NonNull OrderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.item.setOnClickListener(this::onClick);
        }

        private void onClick(View v) {
            // getAdapterPosition returns NO_POSITION (-1) if the row was removed or the data
            // changed before the next layout, so receivers should check the position before
            // indexing items.
            EventBus.getDefault().post(new ItemClickEvent(getAdapterPosition()));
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
}

/*
 * Binds a list of next-day vehicle orders into RecyclerView rows, showing or hiding each field by
 * whether the order has it. Category names and icons come from a CategoryRepository resolved
 * through Koin, with icons loaded by Glide. The adapter keeps its own copy of the orders and a
 * single selected position. Tapping a row toggles the selection: selecting redraws the old and new
 * rows and posts an OrderIdEvent on the default EventBus, while tapping the selected row again
 * clears it without posting.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderViewHolder> {

    /**
     * Resolved from Koin when the adapter is constructed, so a CategoryRepository must already be
     * registered by then.
     */
    public final CategoryRepository categoryRepository = KoinJavaComponent.get(CategoryRepository.class);

    public List<VehicleOrderNextDayEntity> orders;
    /**
     * NO_POSITION means no row is selected.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public OrderListAdapter(List<VehicleOrderNextDayEntity> orders) {
        setOrders(orders);
    }

    public void setSelectedPosition(int position) {
        // Both the old and the new row are redrawn so the old highlight clears; moving from 2 to 5
        // rebinds rows 2 and 5.
        notifyItemChanged(selectedPosition);

        selectedPosition = position;

        notifyItemChanged(selectedPosition);
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemNextDayOrderBinding binding = ItemNextDayOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OrderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        // Selection is matched by position, not by order id, so replacing the orders keeps the
        // highlight on the same index.
        boolean isSelected = selectedPosition == position;

        holder.itemView.setSelected(isSelected);
        VehicleOrderNextDayEntity item = orders.get(position);

        // Default background
        holder.binding.orderLayout.setBackgroundResource(R.drawable.order_default);
        // NEW status
        holder.binding.newStatusText.setText(holder.binding.newStatusText.getContext().getString(R.string.status_new).toUpperCase());
        holder.binding.selectionIndicator.setSelected(false);
        // Each field is reset before it is filled because view holders are recycled, and a row
        // could otherwise keep text from the order bound to it before.
        holder.binding.prefTimeText.setText("");
        // Only null hides the time; an empty but non-null time still shows the text and its icon.
        if (item.getPrefTime() != null) {
            holder.binding.prefTimeText.setText(item.getPrefTime());
            holder.binding.prefTimeText.setVisibility(View.VISIBLE);
            holder.binding.prefTimeIcon.setVisibility(View.VISIBLE);
        } else {
            holder.binding.prefTimeText.setText("");
            holder.binding.prefTimeText.setVisibility(View.GONE);
            holder.binding.prefTimeIcon.setVisibility(View.GONE);
        }

        // CUSTOMER
        holder.binding.customerText.setText("");
        // TextUtils.isEmpty hides the customer for both null and an empty string.
        if (!TextUtils.isEmpty(item.getCustomer())) {
            holder.binding.customerText.setText(item.getCustomer());
            holder.binding.customerText.setVisibility(View.VISIBLE);
            holder.binding.customerIcon.setVisibility(View.VISIBLE);
        } else {
            holder.binding.customerText.setVisibility(View.GONE);
            holder.binding.customerIcon.setVisibility(View.GONE);
        }

        // Categories
        {
            holder.binding.categoryLayout.setVisibility(View.GONE);
            // An id of zero or less means no category; a positive id the repository cannot find
            // also leaves the layout hidden. A failed icon load shows error_icon.
            if (item.getCategoryId() > 0) {
                Category category = categoryRepository.getCategoryForId(item.getCategoryId());
                if (category != null) {
                    holder.binding.categoryLayout.setVisibility(View.VISIBLE);
                    holder.binding.categoryName.setText(category.getName());
                    Glide.with(holder.itemView).load(category.getIconUrl()).error(R.drawable.error_icon).into(holder.binding.categoryIcon);
                }
            }
        }

        holder.binding.itineraryLayout.setVisibility(View.GONE);
        // The itinerary block appears only when at least one of the two ids resolves to a
        // category.
        if (item.getItineraryCategoryId1() > 0 ||
            item.getItineraryCategoryId2() > 0) {
            holder.binding.itineraryCategory1Name.setVisibility(View.GONE);
            holder.binding.itineraryCategory1Icon.setVisibility(View.GONE);
            holder.binding.itineraryCategory2Name.setVisibility(View.GONE);
            holder.binding.itineraryCategory2Icon.setVisibility(View.GONE);

            boolean firstItineraryIcon = false;
            boolean secondItineraryIcon = false;
            if (item.getItineraryCategoryId1() > 0) {
                Category category = categoryRepository.getCategoryForId(item.getItineraryCategoryId1());
                if (category != null) {
                    firstItineraryIcon = true;

                    holder.binding.itineraryLayout.setVisibility(View.VISIBLE);
                    holder.binding.itineraryCategory1Name.setVisibility(View.VISIBLE);
                    holder.binding.itineraryCategory1Icon.setVisibility(View.VISIBLE);
                    holder.binding.itineraryCategory1Name.setText(category.getName());
                    Glide.with(holder.itemView).load(category.getIconUrl()).error(R.drawable.error_icon).into(holder.binding.itineraryCategory1Icon);
                }
            }
            if (item.getItineraryCategoryId2() > 0) {
                Category category = categoryRepository.getCategoryForId(item.getItineraryCategoryId2());
                if (category != null) {
                    secondItineraryIcon = true;

                    holder.binding.itineraryLayout.setVisibility(View.VISIBLE);
                    holder.binding.itineraryCategory2Name.setVisibility(View.VISIBLE);
                    holder.binding.itineraryCategory2Icon.setVisibility(View.VISIBLE);
                    holder.binding.itineraryCategory2Name.setText(category.getName());
                    Glide.with(holder.itemView).load(category.getIconUrl()).error(R.drawable.error_icon).into(holder.binding.itineraryCategory2Icon);
                }
            }
            // The separator shows only when both slots resolved; with id1 found and id2 missing,
            // one entry shows and no separator.
            holder.binding.itinerarySeparator.setVisibility(firstItineraryIcon && secondItineraryIcon ? View.VISIBLE : View.GONE);
        }

        /// SERVICE
        holder.binding.serviceNameText.setText("");
        if (item.getServiceName() != null) {
            holder.binding.serviceNameText.setText(item.getServiceName());
            holder.binding.serviceNameText.setVisibility(View.VISIBLE);
            holder.binding.serviceIcon.setVisibility(View.VISIBLE);
        } else {
            holder.binding.serviceNameText.setVisibility(View.GONE);
            holder.binding.serviceIcon.setVisibility(View.GONE);
        }

        /// GRADE
        holder.binding.gradeText.setText("");
        if (item.getGrade() != null) {
            holder.binding.gradeText.setText(item.getGrade());
            holder.binding.gradeText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.gradeText.setVisibility(View.GONE);
        }

        // Containers
        String containerText = "";
        // Out and in names are joined with a comma: out "A" and in "B" give "A, B", only in "B"
        // gives "B".
        if (item.getContainerOut() != null) {
            containerText = item.getContainerOut().getName();
        }
        if (item.getContainerIn() != null) {
            containerText = !containerText.equals("") ? containerText + ", " : containerText;
            containerText += item.getContainerIn().getName();
        }
        holder.binding.containersText.setText(containerText);
        // The containers layout also shows when a preferred time is set, even with no containers.
        boolean hasContainers = !containerText.isEmpty() || StringUtils.isNotEmpty(item.getPrefTime());
        holder.binding.containersLayout.setVisibility(hasContainers ? View.VISIBLE : View.GONE);

        holder.binding.orderIdText.setText("");
        // An id of 0 hides the order number.
        if (item.getId() != 0) {
            holder.binding.orderIdText.setText(String.valueOf(item.getId()));
            holder.binding.orderIdText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.orderIdText.setVisibility(View.GONE);
        }

        // A second pass driven by category objects on the item; where either is present it
        // overrides the id-based pass, hiding a slot whose object is null even if its id resolved.
        // With neither present, the id-based result stands.
        if (item.getItineraryCategory1() != null || item.getItineraryCategory2() != null) {
            holder.binding.itineraryLayout.setVisibility(View.VISIBLE);
            holder.binding.itinerarySeparator.setVisibility(item.getItineraryCategory1() != null && item.getItineraryCategory2() != null ? View.VISIBLE : View.GONE);

            if (item.getItineraryCategory1() != null) {
                holder.binding.itineraryCategory1Name.setVisibility(View.VISIBLE);
                holder.binding.itineraryCategory1Icon.setVisibility(View.VISIBLE);
                holder.binding.itineraryCategory1Name.setText(item.getItineraryCategory1().getName());
                Glide.with(holder.itemView).load(item.getItineraryCategory1().getIconUrl()).error(R.drawable.error_icon).into(holder.binding.itineraryCategory1Icon);
            } else {
                holder.binding.itineraryCategory1Name.setVisibility(View.GONE);
                holder.binding.itineraryCategory1Icon.setVisibility(View.GONE);
            }

            if (item.getItineraryCategory2() != null) {
                holder.binding.itineraryCategory2Name.setVisibility(View.VISIBLE);
                holder.binding.itineraryCategory2Icon.setVisibility(View.VISIBLE);
                holder.binding.itineraryCategory2Name.setText(item.getItineraryCategory2().getName());
                Glide.with(holder.itemView).load(item.getItineraryCategory2().getIconUrl()).error(R.drawable.error_icon).into(holder.binding.itineraryCategory2Icon);
            } else {
                holder.binding.itineraryCategory2Name.setVisibility(View.GONE);
                holder.binding.itineraryCategory2Icon.setVisibility(View.GONE);
            }
        }

        // Status flags are appended in a fixed order, contaminated, on stop, late, then on road,
        // each upper-cased and separated by a comma and space; with contaminated and late set the
        // text is the contaminated string, ", ", then the late string.
        String statusText = "";
        // Contaminated status
        if (item.getContaminated()) {
            String contaminated = holder.itemView.getContext().getString(R.string.contaminated).toUpperCase();
            statusText += contaminated;
        }

        // On Stop status
        if (item.getOnStop()) {
            String onStop = holder.itemView.getContext().getString(R.string.on_stop).toUpperCase();
            String delim = statusText.isEmpty() ? "" : ", ";
            statusText += delim + onStop;
        }

        // Late status
        if (item.getHasJobDateChanged()) {
            String lateText = holder.itemView.getContext().getString(R.string.late).toUpperCase();
            String delim = statusText.isEmpty() ? "" : ", ";
            statusText += delim + lateText;
        }

        // OnRoad status
        if (item.isOnRoad()) {
            // On-road adds text only for services in group ten (skips) or eleven (units); ten is checked first and wins,
            // and any other service adds nothing.
            String onRoadStatus = "";
            if (item.isServiceInGroupTen()) {
                onRoadStatus += holder.itemView.getContext().getString(R.string.skip_on_road).toUpperCase();
            } else if (item.isServiceInGroupEleven()) {
                onRoadStatus += holder.itemView.getContext().getString(R.string.unit_on_road).toUpperCase();
            }

            // The delimiter is added only when an on-road text was actually produced.
            if (!onRoadStatus.isEmpty()) {
                String delim = statusText.isEmpty() ? "" : ", ";
                statusText += delim + onRoadStatus;
            }
        }

        holder.binding.statusFlagsText.setText(statusText);
        // The flags line is hidden when no flag applies.
        holder.binding.statusFlagsText.setVisibility(statusText.isEmpty() ? View.GONE : View.VISIBLE);

        // WEIGHT
        holder.binding.weightIcon.setVisibility(item.getWeightDependant() ? View.VISIBLE : View.GONE);

        // Priority
        holder.binding.priorityText.setText("");
        // Priority 1 gives three stars, 2 gives two and 3 gives one; 0, negative values and 4 or
        // more hide the text.
        if (item.getPriorityId() < 4 && item.getPriorityId() > 0) {
            String priority = item.getPriorityId() == 1 ? "***" :
                (item.getPriorityId() == 2 ? "**" : "*");

            holder.binding.priorityText.setText(priority);
            holder.binding.priorityText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.priorityText.setVisibility(View.GONE);
        }

        // Itinerary
        holder.binding.itineraryText.setText("");
        // The itinerary is expected to be non-null, since equals is called on it directly.
        String itinerary = item.getItinerary();
        if (!itinerary.equals("")) {
            holder.binding.itineraryText.setText(itinerary);
            holder.binding.itineraryText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.itineraryText.setVisibility(View.GONE);
        }

        // The shown number is one-based; position 0 displays 1.
        holder.binding.positionText.setText(String.valueOf(position + 1));
    }

    public void setOrders(List<VehicleOrderNextDayEntity> orders) {
        // A copy is kept so later changes to the caller's list do not reach the rows; nothing is
        // notified here, so a caller replacing the orders on a live adapter must refresh it.
        this.orders = new ArrayList<>(orders);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public long getItemId(int position) {
        // The order's own id serves as the item id.
        return orders.get(position).getId();
    }

    /**
     * Carries the id of the order picked in the list to EventBus subscribers.
     */
    public static class OrderIdEvent {
        public final long id;

        public OrderIdEvent(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }

        public boolean hasId() {
            // Only a positive id counts as an order; 0 or a negative value gives false.
            return id > 0;
        }
    }

    /**
     * Inner so it can read and change the adapter's selectedPosition and orders.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {

        public ItemNextDayOrderBinding binding;

        public OrderViewHolder(ItemNextDayOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.orderLayout.setOnClickListener(this::onClick);
        }

        private void onClick(View view) {
            // NO_POSITION here means the row is no longer bound to a position, so the click is
            // ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectItem(position);
        }

        /**
         * A tap on the already selected row only clears the selection and posts nothing; any other
         * tap selects the row and posts that order's id on the default bus.
         */
        public final void selectItem(int position) {
            if (selectedPosition == position) {
                setSelectedPosition(RecyclerView.NO_POSITION);
                return;
            }
            setSelectedPosition(position);

            long id = orders.get(position).getId();
            OrderIdEvent orderIdEvent = new OrderIdEvent(id);
            EventBus.getDefault().post(orderIdEvent);
        }
    }
}

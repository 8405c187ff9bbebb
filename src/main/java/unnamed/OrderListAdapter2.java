/*
 * Shows a list of driver orders as cards in a RecyclerView, with tap-to-select and drag-to-reorder
 * by a handle. Each bind looks up order details, the progress flag, grades, categories and images
 * through repositories obtained from Koin, then fills and shows or hides every card field.
 * Selection is an index in selectedPosition. Taps post OrderSelectEvent and moves post
 * OrderMoveEvent on the default EventBus. When skipCleared is set, dragging is limited to the
 * leading run of orders whose flag is known and not cleared. setOrders replaces the data without
 * notifying, so callers must refresh the adapter after calling it.
 */
package unnamed;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.Glide;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torranix.domain.entity.ProgressFlagRegistryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.koin.java.KoinJavaComponent;

public class OrderListAdapter2 extends RecyclerView.Adapter<OrderListAdapter2.OrderViewHolder> implements DraggableItemAdapter<OrderListAdapter2.OrderViewHolder> {
    /**
     * Inner class, so it can reach the adapter's orders and selectPosition.
     */
    public class OrderViewHolder extends AbstractDraggableItemViewHolder {

        public ItemOrderBinding b;

        public OrderViewHolder(ItemOrderBinding binding) {
            super(binding.getRoot());
            b = binding;
            b.orderCard.setOnClickListener(this::onClick);
        }

        private void onClick(View v) {
            // A tap is ignored while the holder has no adapter position, for example during
            // removal.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectItem(position);
        }

        /**
         * pos must be a valid index into orders. This highlights the row first, then posts the
         * selected order's id.
         */
        public final void selectItem(int pos) {
            selectPosition(pos);
            final long orderId = orders.get(pos).getId();
            final OrderSelectEvent event = new OrderSelectEvent(orderId);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * getOrders returns this same list, so callers who change it change what the adapter shows.
     */
    public List<DriverOrderEntity> orders = new ArrayList<>();
    public boolean skipCleared = false;

    /**
     * These are resolved from Koin when the adapter is constructed, so the bindings must already
     * be registered by then.
     */
    public final OrderRepository containerFormatter = KoinJavaComponent.get(OrderRepository.class);
    public final GradeRepository2 gradeRepository = KoinJavaComponent.get(GradeRepository2.class);
    public final LiftOrderDao orderDetailsRepository = KoinJavaComponent.get(LiftOrderDao.class);

    public final ProgressFlagRepository progressFlagRepository = KoinJavaComponent.get(ProgressFlagRepository.class);
    public final CategoryRepository categoryRepository = KoinJavaComponent.get(CategoryRepository.class);
    public final DriverOrderImageProvider orderImageChecker = KoinJavaComponent.get(DriverOrderImageProvider.class);


    /**
     * -1 means no row is selected.
     */
    public int selectedPosition = -1;

    public OrderListAdapter2() {
        super();
        // Item ids are order ids, so the ids within one list must be unique for stable ids to
        // work.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public long getItemId(int pos) {
        return orders.get(pos).getId();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new OrderViewHolder(ItemOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {

        // Selection is tracked by position; onMoveItem shifts it, so the highlight follows a moved
        // order.
        holder.itemView.setSelected(selectedPosition == position);

        DriverOrderEntity order = orders.get(position);
        holder.b.onRoadIcon.setVisibility(StringUtils.hasText(order.getOrderNotes()) ? View.VISIBLE : View.GONE);

        holder.b.orderImage.setVisibility(orderImageChecker.hasOrderTypeImages(order.getId()) ? View.VISIBLE : View.GONE);
        OrderDetailsEntity details = orderDetailsRepository.selectForOrderId(order.getId());
        // Flag lookup order: the details' flag first, then the order's own flag id, then the
        // repository's new flag.
        ProgressFlagRegistryEntity flag = details != null ? progressFlagRepository.getProgressFlagRegistry(details.getProgressFlagId()) : null;
        if (flag == null) {
            flag = progressFlagRepository.getProgressFlagRegistry(order.getProgressFlagId());
        }

        if (flag == null) {
            flag = progressFlagRepository.getNewFlag();
        }

        // The not-tipped background takes precedence over the flag state.
        if (order.getNotTipped()) {
            holder.b.orderCard.setBackgroundResource(R.drawable.order_not_tipped);
        } else {
            if (flag.isNew()) {
                holder.b.orderCard.setBackgroundResource(R.drawable.order_default);
            } else {
                holder.b.orderCard.setBackgroundResource(R.drawable.order_cleared);
            }
        }

        String s = flag.getName();
        // Names longer than 8 characters get each run of whitespace turned into a line break. For
        // example, "Not Yet Cleared" (15 chars) is shown on three lines.
        if (s.length() > 8) {
            s = s.trim().replaceAll("\\s+", "\n");
        }

        holder.b.statusText.setText(s);

        holder.b.flagIndicator.setSelected(flag.isCleared());
        // Holders are reused, so each text field is reset before it is set, otherwise a previous
        // order's value could remain.
        holder.b.preferredTimeText.setText("");
        if (!TextUtils.isEmpty(order.getPrefTime())) {
            holder.b.preferredTimeText.setText(order.getPrefTime());
            holder.b.preferredTimeText.setVisibility(View.VISIBLE);
            holder.b.preferredTimeIcon.setVisibility(View.VISIBLE);

        } else {
            holder.b.preferredTimeText.setText("");
            holder.b.preferredTimeText.setVisibility(View.GONE);
            holder.b.preferredTimeIcon.setVisibility(View.GONE);
        }

        holder.b.customerText.setText("");
        if (!TextUtils.isEmpty(order.getCustomer())) {
            holder.b.customerText.setText(order.getCustomer());
            holder.b.customerText.setVisibility(View.VISIBLE);
            holder.b.customerIcon.setVisibility(View.VISIBLE);
        }else {
            holder.b.customerText.setVisibility(View.GONE);
            holder.b.customerIcon.setVisibility(View.GONE);
        }

        holder.b.gradesText.setText("");
        String grades = gradeRepository.getGradesString(order.getId());
        if (!TextUtils.isEmpty(grades)) {
            holder.b.gradesText.setText(grades);
            holder.b.gradesText.setVisibility(View.VISIBLE);
        }else {
            holder.b.gradesText.setVisibility(View.GONE);
        }



        if(gradeRepository.hasHazardousGrade(order.getId())){
            holder.b.hazardousIcon.setVisibility(View.VISIBLE);
        } else {
            holder.b.hazardousIcon.setVisibility(View.GONE);
        }


        if (order.getEcnUrlTimestamp()  > 0) {
            holder.b.ecnIcon.setVisibility(View.VISIBLE);
        }else {
            holder.b.ecnIcon.setVisibility(View.GONE);
        }

        holder.b.progressText.setText("");

        // Visibility depends on orderService being non-null, while the text shown is the progress
        // flag value.
        if (order.getOrderService()!=null) {
            holder.b.progressText.setText(order.getProgressFlagValue());
            holder.b.progressText.setVisibility(View.VISIBLE);
            holder.b.progressIcon.setVisibility(View.VISIBLE);
        } else {
            holder.b.progressText.setVisibility(View.GONE);
            holder.b.progressIcon.setVisibility(View.GONE);
        }

        final String containerText = containerFormatter.getContainerString(order);
        holder.b.containerText.setText(containerText);
        if(containerText.isEmpty()) holder.b.containerText.setVisibility(View.GONE);
        else holder.b.containerText.setVisibility(View.VISIBLE);


        // The text is always set. For quantity 3 it reads "X 3", even while the view is hidden.
        holder.b.quantityText.setVisibility(StringUtils.hasValue(order.getQuantity()) ? View.VISIBLE : View.GONE);

        holder.b.quantityText.setText(
                String.format(Locale.getDefault(), "X %d", order.getQuantity())
        );

        // The icon is hidden only when both the container text and the preferred time are empty.
        holder.b.containerIcon.setVisibility((containerText.isEmpty() && !StringUtils.hasText(order.getPrefTime())) ? View.GONE : View.VISIBLE);

        holder.b.orderIdText.setText("");

        // An id of 0 is treated as no id to display.
        if (order.getId() != 0) {
            holder.b.orderIdText.setText(String.valueOf(order.getId()));
            holder.b.orderIdText.setVisibility(View.VISIBLE);
        }else {
            holder.b.orderIdText.setVisibility(View.GONE);
        }

        // The category row starts hidden and is shown only when the lookup returns a category.
        // Glide shows the error icon if the icon load fails.
        holder.b.categoryLayout.setVisibility(View.GONE);

        if (order.getCategoryId() > 0) {

            Category category = categoryRepository.getCategoryForId(order.getCategoryId());
            if (category != null) {
                holder.b.categoryLayout.setVisibility(View.VISIBLE);
                holder.b.categoryName.setText(category.getName());

                Glide.with(holder.itemView)
                        .load(category.getIconUrl())
                        .error(DrawableIds2.error_icon).into(holder.b.categoryImage);
            }
        }

        holder.b.issuesLayout.setVisibility(View.GONE);

        // Each issue slot is shown only if its id is positive and its category is found. The
        // issues layout becomes visible if either slot is shown.
        if (order.getItineraryCategoryId1() > 0 || order.getItineraryCategoryId2() > 0) {

            holder.b.issue1Name.setVisibility(View.GONE);
            holder.b.issue1Image.setVisibility(View.GONE);

            holder.b.issue2Name.setVisibility(View.GONE);
            holder.b.issue2Image.setVisibility(View.GONE);


            boolean hasIssue1 = false, hasIssue2 = false;
            Category itineraryCategory;

            if (order.getItineraryCategoryId1() > 0) {

                itineraryCategory = categoryRepository.getCategoryForId(order.getItineraryCategoryId1());
                if (itineraryCategory != null) {
                    hasIssue1 = true;
                    holder.b.issuesLayout.setVisibility(View.VISIBLE);
                    holder.b.issue1Name.setVisibility(View.VISIBLE);
                    holder.b.issue1Image.setVisibility(View.VISIBLE);
                    holder.b.issue1Name.setText(itineraryCategory.getName());
                    Glide.with(holder.itemView)
                            .load(itineraryCategory.getIconUrl())
                            .error(DrawableIds2.error_icon).into(holder.b.issue1Image);
                }
            }


            if (order.getItineraryCategoryId2() > 0) {
                itineraryCategory = categoryRepository.getCategoryForId(order.getItineraryCategoryId2());
                if (itineraryCategory != null) {
                    hasIssue2 = true;
                    holder.b.issuesLayout.setVisibility(View.VISIBLE);
                    holder.b.issue2Name.setVisibility(View.VISIBLE);
                    holder.b.issue2Image.setVisibility(View.VISIBLE);
                    holder.b.issue2Name.setText(itineraryCategory.getName());
                    Glide.with(holder.itemView)
                            .load(itineraryCategory.getIconUrl())
                            .error(DrawableIds2.error_icon).into(holder.b.issue2Image);
                }
            }

            if (holder.b.issueSeparator != null) {
                // The separator appears only between two shown issues. With only issue 2 found, it
                // stays hidden.
                holder.b.issueSeparator.setVisibility(hasIssue1 && hasIssue2 ? View.VISIBLE : View.GONE);
            }
        }

        // Labels are uppercased and joined with ", " in a fixed order: contaminated, on stop,
        // late, then side. When none apply, the label is hidden.
        String statusText = "";

        if (order.getContaminated()) {
            statusText += holder.itemView.getContext().getString(R.string.contaminated).toUpperCase();
        }

        if (order.getOnStop()) {
            statusText += (statusText.isEmpty() ? "" : ", ") + holder.itemView.getContext().getString(R.string.on_stop).toUpperCase();
        }

        if (order.isOrderAddressChanged()) {
            statusText += (statusText.isEmpty() ? "" : ", ") + holder.itemView.getContext().getString(R.string.late).toUpperCase();
        }


        if (order.getShouldCareAboutSide()) {
            String sideText = "";
            // Payment service two is checked before four, so when both hold, only the skip label
            // is used.
            if (order.isPaymentServiceTwo()) {
                sideText = holder.itemView.getContext().getString(R.string.skip_on_road).toUpperCase();
            } else if (order.isPaymentServiceFour()) {
                sideText = holder.itemView.getContext().getString(R.string.unit_on_road).toUpperCase();
            }

            if (!sideText.isEmpty()) {
                statusText += (statusText.isEmpty() ? "" : ", ") + sideText;
            }
        }

        holder.b.statusLabel.setText(statusText);
        holder.b.statusLabel.setVisibility(statusText.isEmpty() ? View.GONE : View.VISIBLE);

        holder.b.ecnFlag.setVisibility(order.getEcnFlag() ? View.VISIBLE : View.GONE);

        holder.b.gradeStars.setText("");
        // Priority 1, 2 and 3 map to three, two and one stars. A priority of 0 or 4 and above
        // hides the stars.
        if (order.getPriorityId() > 0 && order.getPriorityId() < 4) {
            String gradeStars;
            if (order.getPriorityId() == 1) {
                gradeStars = "***";
            } else if (order.getPriorityId() == 2) {
                gradeStars = "**";
            } else {
                gradeStars = "*";
            }
            holder.b.gradeStars.setText(gradeStars);
            holder.b.gradeStars.setVisibility(View.VISIBLE);
        }else {
            holder.b.gradeStars.setVisibility(View.GONE);
        }


        holder.b.itineraryText.setText("");
        // getItinerary must not return null. The format call with an empty prefix yields the
        // itinerary unchanged.
        if (!order.getItinerary().isEmpty()) {
            holder.b.itineraryText.setText(String.format("%s%s", "", order.getItinerary()));
            holder.b.itineraryText.setVisibility(View.VISIBLE);
        }else {
            holder.b.itineraryText.setVisibility(View.GONE);
        }

        // Positions are shown 1-based, so the top row reads "1".
        holder.b.positionText.setText(String.valueOf(position + 1));


    }

    public void setOrders(List<DriverOrderEntity> orders) {
        // Null or empty input clears the current list in place. Otherwise the input is copied, so
        // later changes to the caller's list do not reach the adapter. selectedPosition is not
        // reset either way.
        if(!StringUtils.hasItems(orders)){
            this.orders.clear();
            return;
        }
        this.orders = new ArrayList<>(orders);

    }

    /**
     * Both the old and the new row are notified so that each rebinds with the right highlight.
     */
    public void selectPosition(int pos) {
        notifyItemChanged(selectedPosition);
        selectedPosition = pos;
        notifyItemChanged(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // Dropping an item where it started changes nothing and posts no event.
        if (fromPosition == toPosition) return;
        new StringBuilder().append("onMoveItem(fromPosition = ").append(fromPosition).append(", toPosition = ").append(toPosition).append(")");
        final DriverOrderEntity movedOrder = orders.get(fromPosition);
        // The order is removed and reinserted at toPosition, so the rows between the two positions
        // shift by one.
        orders.remove(movedOrder);
        orders.add(toPosition, movedOrder);
        // The highlight stays on the order it was on.
        if (selectedPosition == fromPosition) {
            selectedPosition = toPosition;
        } else if (fromPosition < selectedPosition && selectedPosition <= toPosition) {
            selectedPosition--;
        } else if (toPosition <= selectedPosition && selectedPosition < fromPosition) {
            selectedPosition++;
        }
        // This is read after reinsertion, so it is the order now directly above the moved one. It
        // is -1 when the order was moved to the top.
        final long previousOrderId = toPosition > 0 ? orders.get(toPosition - 1).getId() : -1L;
        notifyItemMoved(fromPosition, toPosition);
        EventBus.getDefault().post(new OrderMoveEvent(movedOrder.getId(), previousOrderId));
    }

    @Override
    public void onItemDragFinished(int fromPosition, int itemCount, boolean same) {
        // A full refresh redraws the 1-based position numbers and highlights, since onMoveItem
        // only notified the move.
        notifyDataSetChanged();
    }

    public List<DriverOrderEntity> getOrders() {
        return orders;
    }

    public void setSkipCleared(boolean skipCleared) {
        this.skipCleared = skipCleared;
    }

    @Override
    public boolean onCheckCanDrop(int fromPosition, int toPosition) {
        // Every drop position is accepted; the allowed range comes from onGetItemDraggableRange.
        return true;
    }

    @Override
    public boolean onCheckCanStartDrag(OrderViewHolder h, int pos, int x, int y) {
        final DriverOrderEntity order = orders.get(pos);
        final OrderDetailsEntity details = orderDetailsRepository.selectForOrderId(order.getId());
        final ProgressFlagRegistryEntity flag = details == null ? null : progressFlagRepository.getProgressFlagRegistry(details.getProgressFlagId());
        // With skipCleared set, an order with no details, no flag, or a cleared flag cannot be
        // dragged.
        if (skipCleared && (flag == null || flag.isCleared())) {
            return false;
        }
        // A drag starts only if x lies within the handle's horizontal span relative to the item
        // view, ends included. For a handle at 600 with width 48, that means 600 to 648. y is ignored.
        final int[] location = new int[2];
        h.b.dragHandle.getLocationInWindow(location);
        final int[] itemLocation = new int[2];
        h.itemView.getLocationInWindow(itemLocation);
        // The handle's left edge is converted from window coordinates to coordinates relative to
        // the item view, matching x.
        final int dragHandleX = location[0] - itemLocation[0];
        final int dragHandleW = h.b.dragHandle.getWidth();
        final int dragHandleR = dragHandleX + dragHandleW;
        return x >= dragHandleX && x <= dragHandleR;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(OrderViewHolder h, int pos) {
        // By default the range covers every index.
        int limited = orders.size() - 1;
        if (skipCleared) {
            // The first order whose flag is missing or cleared ends the range just before it. For
            // example, with orders 0 to 2 uncleared and order 3 cleared, the range is 0 to 2.
            for (DriverOrderEntity order: orders) {
                final OrderDetailsEntity details = orderDetailsRepository.selectForOrderId(order.getId());
                final ProgressFlagRegistryEntity flag = details == null ? null : progressFlagRepository.getProgressFlagRegistry(details.getProgressFlagId());
                if (flag != null && !flag.isCleared()) continue;
                limited = orders.indexOf(order) - 1;
                break;
            }
        }
        // If the very first order is cleared, -1 is clamped to 0, so only index 0 remains.
        if (limited < 0) limited = 0;
        return new ItemDraggableRange(0, limited);
    }

    @Override
    public void onItemDragStarted(int pos) {
    }

    /**
     * Carries the moved order's id and the id of the order now above it, or -1 at the top.
     */
    public static class OrderMoveEvent {
        public final long previousOrderId;
        public final long orderId;

        public OrderMoveEvent(long orderId, long previousOrderId) {
            this.orderId = orderId;
            this.previousOrderId = previousOrderId;
        }

        public long getPreviousOrderId() {
            return previousOrderId;
        }

        public long getOrderId() {
            return orderId;
        }
    }

    /**
     * Posted on the EventBus when a card is tapped.
     */
    public static class OrderSelectEvent {
        public final long orderId;

        public OrderSelectEvent(long orderId) {
            this.orderId = orderId;
        }

        public long getOrderId() {
            return orderId;
        }

        /**
         * Only positive ids count as valid.
         */
        public boolean isValid() {
            return orderId > 0;
        }
    }

}

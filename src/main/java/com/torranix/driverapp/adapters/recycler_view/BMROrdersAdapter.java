/*
 * Shows BinMasterRoundOrder rows and lets the user reorder them by dragging. The list passed in is
 * kept by reference and reordered in place by onMoveItem, so any holder of that same list sees the
 * new order. v fills a holder from the order at a position, resetting text and visibility before
 * setting each value. Count and item ids come straight from the list. A drag may start only when
 * the touch falls within the horizontal span of the row's status area.
 */
package com.torranix.driverapp.adapters.recycler_view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranix.driverapp.R;
import com.torranix.driverapp.database.entities.BinMasterRoundOrder;
import com.torranix.driverapp.views.AutoResizeTextViewBold;
import com.torranix.driverapp.views.custom_fonts.DINBlackTextView;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import java.util.List;

import unnamed.AppConstants;
import unnamed.DragRange;
import unnamed.DraggableViewHolder;
import unnamed.ObjectUtils;
import unnamed.ReorderableAdapter;
import unnamed.StringUtils;

/**
 * Adapter for {@link BinMasterRoundOrder}.
 * <p/>
 */
public class BMROrdersAdapter extends RecyclerView.e<BMROrdersAdapter.ViewHolder> implements ReorderableAdapter<BMROrdersAdapter.ViewHolder>
{
	/**
	 * Shared backing list: p, q, v and getDragRange read it by position, and onMoveItem mutates
	 * it.
	 */
	public List<BinMasterRoundOrder> orders;
	/**
	 * Position drawn as selected in v; the constructor's -1 matches no position, so no row starts
	 * selected.
	 */
	public int selectedPosition;

	public BMROrdersAdapter(List<BinMasterRoundOrder> orders)
	{
		this.orders = orders;
		this.selectedPosition = -1;
		E(true);
	}

	@Override
	public ViewHolder x(ViewGroup parent, int viewType)
	{
		View view = StringUtils.inflate(parent, R.layout.item_order, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void v(ViewHolder holder, int position)
	{
		// A row is selected only when its position equals selectedPosition, so changing the
		// selection shows only on rows that are bound again.
		holder.a.setSelected(selectedPosition == position);
		BinMasterRoundOrder order = orders.get(position);

		// Holders are reused for other orders, so the notes icon, background, status text and
		// arrow are put back to defaults first; otherwise a previous row's state could remain.
		holder.ivNotes.setVisibility(View.GONE);
		holder.rlOrderItem.setBackgroundResource(R.drawable.order_default);
		holder.status.setText(R.string.drag_and_drop);
		holder.arrow.setSelected(false);
		holder.tvPrefTime.setText("");
		// The optional fields follow one pattern: when the value is null, the text and its spacer
		// are set to GONE so the row collapses; otherwise both are shown.
		if (order.getPrefTime() != null)
		{
			holder.tvPrefTime.setText(order.getPrefTime());
			holder.tvPrefTime.setVisibility(View.VISIBLE);
			holder.ivPrefTimeSpacer.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.tvPrefTime.setText("");
			holder.tvPrefTime.setVisibility(View.GONE);
			holder.ivPrefTimeSpacer.setVisibility(View.GONE);
		}
		holder.tvCustomer.setText("");
		if (order.getName() != null)
		{
			holder.tvCustomer.setText(order.getName());
			holder.tvCustomer.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.tvCustomer.setVisibility(View.GONE);
		}
		holder.tvServiceName.setText("");
		// Visibility tests getService(), but the text comes from getServiceString().
		if (order.getService() != null)
		{
			holder.tvServiceName.setText(order.getServiceString());
			holder.tvServiceName.setVisibility(View.VISIBLE);
			holder.ivServiceNameSpacer.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.tvServiceName.setVisibility(View.GONE);
			holder.ivServiceNameSpacer.setVisibility(View.GONE);
		}

		// Containers are tested with ObjectUtils.isNotEmpty rather than a null check, and the else
		// branch only hides the view without clearing its text.
		if (ObjectUtils.isNotEmpty(order.getContainer()))
		{
			holder.tvContainers.setText(order.getContainer());
			holder.tvContainers.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.tvContainers.setVisibility(View.GONE);
		}

		holder.tvOrderId.setText("");
		// An id of 0 counts as no id and hides the id view and its spacer; for example, id 1042
		// shows "1042".
		if (order.getId() != 0)
		{
			holder.tvOrderId.setText(String.valueOf(order.getId()));
			holder.tvOrderId.setVisibility(View.VISIBLE);
			holder.ivOrderIdSpacer.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.tvOrderId.setVisibility(View.GONE);
			holder.ivOrderIdSpacer.setVisibility(View.GONE);
		}
		// Gains the upper-cased on-stop label only when getIsOnStop() is non-null and true.
		// Checking for null first avoids unboxing a null Boolean, and the view is hidden while the
		// string stays empty.
		String contaminated = "";
		if (order.getIsOnStop() != null && order.getIsOnStop())
		{
			contaminated = StringUtils.newBuilder(contaminated, " ").append(holder.a.getContext().getString(R.string.on_stop).toUpperCase()).toString();
		}
		holder.tvContaminated.setText(contaminated);
		holder.tvContaminated.setVisibility(contaminated.isEmpty() ? View.GONE : View.VISIBLE);
		// Priority is always cleared and hidden; no branch in this adapter shows it.
		holder.tvPriority.setText("");
		holder.tvPriority.setVisibility(View.GONE);
		holder.tvItinerary.setText("");
		if (order.getFullAddress() != null)
		{
			holder.tvItinerary.setText(order.getFullAddress());
			holder.tvItinerary.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.tvItinerary.setVisibility(View.GONE);
		}

		// Numbering is 1-based: position 0 shows "1" and position 4 shows "5". Because the number
		// depends on position, a row whose position changes shows its old number until it is bound
		// again.
		holder.tvListNumber.setText(String.valueOf(position + 1));
	}

	@Override
	public int p()
	{
		return orders.size();
	}

	@Override
	public long q(int position)
	{
		// The order's id is also what v shows as the order number, so an order with id 0 gets item
		// id 0.
		return orders.get(position).getId();
	}

	@Override
	public int r(int position)
	{
		// Every position gets type 0, which is why x ignores viewType.
		return 0;
	}
	// ------------------- Dragging Methods >> START -------------------

	@Override
	public DragRange getDragRange(ViewHolder holder, int position)
	{
		// Any row may be dropped at any index from first to last; a list of 5 gives 0 to 4, and an
		// empty list gives 0 to -1.
		return new DragRange(0, orders.size() - 1);
	}

	@Override
	public void onMoveItem(int from, int to)
	{
		// A move onto the same index returns before the list is touched.
		if (from == to)
		{
			return;
		}

		final int id = AppConstants.id;
		final BinMasterRoundOrder order = orders.get(from);
		// remove(Object) drops the first element equal to order, and add then inserts it at to.
		// For example, moving from 1 to 3 turns [A,B,C,D,E] into [A,C,D,B,E].
		orders.remove(order);
		orders.add(to, order);

		if (to > 0)
		{
			long orderIdToBePlacedAfter = orders.get(to - 1).getId();
		}

		this.a.c(from, to);
	}

	@Override
	public void onDragStarted(int position)
	{
		int id = AppConstants.id;
	}

	@Override
	public void onDragFinished(int to, int from, boolean result)
	{
		a.b();
	}

	@Override
	public boolean canStartDrag(ViewHolder holder, int position, int x, int y)
	{
		// Reads the status area's left edge in window coordinates and accepts x only between that
		// edge and edge plus width, inclusive; y is never checked. For example, left 600 and width
		// 120 accept x from 600 to 720, which works only if x is in the same window coordinates.
		final int[] orderStatusPosition = new int[2];
		holder.llOrderStatus.getLocationInWindow(orderStatusPosition);
		final int orderStatusX = orderStatusPosition[0];

		final int orderStatusXStart = orderStatusX;
		final int orderStatusXEnd = orderStatusX + holder.llOrderStatus.getWidth();
		return x >= orderStatusXStart && x <= orderStatusXEnd;
	}
	// ------------------- Dragging Methods >>  END  -------------------

	public class ViewHolder extends DraggableViewHolder
	{
		@BindView(R.id.rlOrderItem)
		public RelativeLayout rlOrderItem;

		@BindView(R.id.tvPrefTime)
		public DINBoldTextView tvPrefTime;
		@BindView(R.id.ivPrefTimeSpacer)
		public ImageView ivPrefTimeSpacer;
		@BindView(R.id.tvCustomer)
		public DINMediumTextView tvCustomer;
		@BindView(R.id.tvServiceName)
		public DINMediumTextView tvServiceName;
		@BindView(R.id.ivServiceNameSpacer)
		public ImageView ivServiceNameSpacer;
		@BindView(R.id.tvContainers)
		public DINMediumTextView tvContainers;
		@BindView(R.id.tvOrderId)
		public DINMediumTextView tvOrderId;
		@BindView(R.id.ivOrderIdSpacer)
		public ImageView ivOrderIdSpacer;
		@BindView(R.id.tvPriority)
		public DINBlackTextView tvPriority;
		@BindView(R.id.tvContaminated)
		public AutoResizeTextViewBold tvContaminated;
		@BindView(R.id.tvItinerary)
		public DINMediumTextView tvItinerary;
		@BindView(R.id.tvListNumber)
		public DINMediumTextView tvListNumber;

		@BindView(R.id.tvOrderStatus)
		public DINBoldTextView status;
		@BindView(R.id.ivOrderStatusArrow)
		public ImageView arrow;
		@BindView(R.id.llOrderStatus)
		public LinearLayout llOrderStatus;
		@BindView(R.id.ivNotes)
		public ImageView ivNotes;

		public ViewHolder(View itemView)
		{
			super(itemView);
			ButterKnife.a(this, itemView);
		}
	}
}

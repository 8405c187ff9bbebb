/*
 * Lists the orders for one vehicle and reloads them when needed. onCreateView looks up the vehicle
 * and user and shows the loader with a loading message. loadData builds the adapter once, wrapping
 * it for drag reordering when the user reorders daily, then starts a new subscription whose
 * success and error consumers receive this fragment. Handlers react to a hidden details view, an
 * order status change, a moved order, which is stored as a SortOrder row, and a finished sync,
 * which reloads; j0 disposes the running subscription.
 */
package com.torranix.driverapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranix.driverapp.DriverApp;
import com.torranix.driverapp.MainActivity;
import com.torranix.driverapp.R;
import com.torranix.driverapp.adapters.recycler_view.OrdersAdapter;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.SortOrder;
import com.torranix.driverapp.database.entities.User;
import com.torranix.driverapp.database.entities.UserPrefs;
import com.torranix.driverapp.database.entities.Vehicle;
import com.torranix.driverapp.synchronization.SyncStatus;
import com.torranix.driverapp.views.DividerItemDecoration;
import com.torranix.driverapp.views.LoaderView;

import io.reactivex.internal.disposables.DisposableHelper;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseFragment;
import unnamed.DP;
import unnamed.DailyReorderHelper;
import unnamed.DateTimeUtils;
import unnamed.KQ;
import unnamed.OrdersErrorConsumer;
import unnamed.OrdersItemAnimator;
import unnamed.OrdersMapper;
import unnamed.OrdersSuccessConsumer;
import unnamed.PP;
import unnamed.SP;
import unnamed.TitledFragment;
import unnamed.YT;
import unnamed.dQ;
import unnamed.eU;

public class OrdersFragment extends BaseFragment implements TitledFragment {
  public OrdersAdapter adapter;
  public Vehicle vehicle;
  public User user;
  public DaoSession daoSession;
  /**
   * Handle of the most recent load chain, null until the first loadData.
   */
  public SP ordersSubscription;

  @BindView
  public RecyclerView rvOrders;

  @BindView
  public LoaderView lvLoader;

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_orders, container, false);
    ButterKnife.bind(this, rootView);

    daoSession = DriverApp.app.daoSession;

    // vehicleId is read from g and the first repository match is used; findAll must return at
    // least one row or get(0) throws.
    long vehicleId = this.g.getLong("vehicleId");
    this.vehicle = (Vehicle) Vehicle.getRepository(daoSession).findAll(vehicleId).get(0);
    // The user is read once here; loadData reads the daily reorder setting from this copy.
    user = User.getRepository(daoSession).find();
    lvLoader.show();
    String message = getString(R.string.loading_orders);
    lvLoader.tvMessage.setText(message);
    return rootView;
  }

  @Override
  public void loadData() {
    if (vehicle == null) {
      // If we don't have a vehicle to load, there is nothing we can do.
      return;
    }
    // The adapter, animator and decoration are set up only on the first call, so later reloads
    // reuse them and do not stack decorations.
    if (adapter == null) {
      adapter = new OrdersAdapter();

      rvOrders.s = true;

      RecyclerView.Adapter wrappedAdapter;

      // With daily reordering, rows can be dragged but not swiped; the wrapped adapter goes to the
      // RecyclerView and the helper also attaches to it.
      if (user.getReorderDaily()) {
        final DailyReorderHelper reorderHelper = new DailyReorderHelper();
        reorderHelper.dragEnabled = true;
        reorderHelper.swipeEnabled = false;
        wrappedAdapter = reorderHelper.wrap(adapter);
        rvOrders.setAdapter(wrappedAdapter);
        reorderHelper.attachToRecyclerView(rvOrders);
      } else {
        rvOrders.setAdapter(adapter);
      }

      OrdersItemAnimator animator = new OrdersItemAnimator();

      rvOrders.setLayoutManager(new LinearLayoutManager(o()));

      rvOrders.s0(animator);

      DividerItemDecoration decoration =
          new DividerItemDecoration(o(), null, true, true);

      rvOrders.addItemDecoration(decoration, -1);
    }

    // Each call disposes the previous subscription before storing a new one, and j0 disposes the latest.
    if (ordersSubscription != null && !DisposableHelper.isDisposed(ordersSubscription)) {
      ordersSubscription.dispose();
    }
    // The chain starts from the vehicle, maps through OrdersMapper and ends in
    // OrdersSuccessConsumer or OrdersErrorConsumer, each given this fragment.
    ordersSubscription =
        DP.i(vehicle)
            .j(new OrdersMapper(this))
            .k(PP.a())
            .o(KQ.b)
            .m(new OrdersSuccessConsumer(this), new OrdersErrorConsumer(this),
                dQ.c, dQ.d);
  }

  @Override
  public void j0() {
    super.j0();
    YT.c()
        .l(this);

    if (ordersSubscription != null
        && !DisposableHelper.isDisposed(ordersSubscription)) {
      ordersSubscription.dispose();
    }
  }

  @Override
  public void n0() {
    super.n0();
    YT.c()
        .j(this);
  }

  @eU
  public void onActivityResponse(final MainActivity.HideDetailsEvent event) {
    OrdersAdapter ordersAdapter = this.adapter;
    // The old position is read before selectedPosition is reset to -1, and both are passed to a.e,
    // the old one first.
    int selectedPosition = ordersAdapter.selectedPosition;
    ordersAdapter.a.e(selectedPosition, 1, null);
    ordersAdapter.selectedPosition = -1;
    ordersAdapter.a.e(-1, 1, null);
  }

  @eU
  public void orderStatusChanged(final OrderDetailsFragment.ClearStatusEvent event) {
    this.rvOrders.I()
        .a
        .b();
  }

  @eU
  public void sortOrderChanged(final OrdersAdapter.OrderMovedEvent event) {
    // Each move inserts a new SortOrder rather than replacing one, holding the vehicle, the moved
    // order's id, the previous order's id, the driver, the shift date and shouldUpdate set.
    SortOrder sortOrder = new SortOrder();
    User user = User.getRepository(daoSession).find();
    UserPrefs prefs = UserPrefs.getUserPrefs(daoSession);
    sortOrder.setVehicleId(vehicle.getVehicleId());
    sortOrder.setSortedId(event.orderId);
    sortOrder.setAfterId(event.previousOrderId);
    sortOrder.setTimestamp(DateTimeUtils.now());
    sortOrder.setDriverId(user.getDriverId());
    sortOrder.setShiftDate(prefs.getShiftDate());
    sortOrder.setShouldUpdate(Boolean.TRUE);

    SortOrder.getRepository(daoSession)
        .dao
        .insert(sortOrder);
  }

  @eU(threadMode = ThreadMode.MAIN)
  public void syncResultReceived(final SyncStatus status) {
    // Have a synchronization process finished? Load the new orders!
    if (status.status == SyncStatus.Status.Finished) {
      loadData();
    }
  }

  @Override
  public int getTitle() {
    return R.string.orders;
  }
}

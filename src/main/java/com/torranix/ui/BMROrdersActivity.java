/*
 * Lists the orders of one vehicle for the session's shift day, lets the user drag them into a new
 * sequence, and saves that sequence. The vehicle id arrives as an intent extra written by start.
 * loadVehicle re-reads it into binRoute on create, on resume and on each sync result, and a
 * missing vehicle goes to onVehicleNotFound. On resume the orders are loaded and sorted on an io
 * thread, then copied into the shared orders list that the adapter is built on. Saving renumbers
 * that same list off the main thread, writes it only if the sequence changed, and closes the
 * screen.
 */
package com.torranix.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torranix.domain.synchronization.SyncStatus;
import com.torranix.ui.base.BaseActivity;
import com.torranix.ui.views.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.koin.java.KoinJavaComponent;

import unnamed.BmrOrdersBinding;
import unnamed.Vehicle2;
import unnamed.StringUtilsKtKt;
import unnamed.NotesDialog;
import unnamed.OrdersAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import unnamed.StringResourceIds;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.Subscribe;
import unnamed.VehicleShift;
import unnamed.OrderSyncDao;
import unnamed.VehicleDao;
import unnamed.UserSessionProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
public class BMROrdersActivity extends BaseActivity {
  public long vehicleId = 0L;
  public Vehicle2 binRoute;

  public final UserSessionProvider sessionManager = KoinJavaComponent.get(UserSessionProvider.class);
  public final VehicleDao vehicleRepository = KoinJavaComponent.get(VehicleDao.class);
  public final OrderSyncDao orderRepository = KoinJavaComponent.get(OrderSyncDao.class);

  public List<VehicleShift> orders = new ArrayList<>();
  public OrdersAdapter ordersAdapter;
  public BmrOrdersBinding binding;

  /**
   * True when no order is hidden, which includes an empty list, and false at the first hidden one.
   * Both the drag setup and the save button depend on it.
   */
  public final boolean canRearrangeOrders() {
    boolean can = true;

    for(VehicleShift o: orders) {
      if(o.isHidden()) {
        can = false;
        break;
      }
    }
    return can;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = BmrOrdersBinding.inflate(getLayoutInflater());
    super.setContentView(binding.getRoot());
    // binRoute stays null until this lookup succeeds, so a failed lookup simply skips the title
    // and subtitle.
    loadVehicle();

    if(binRoute != null) {
      setTitle(binRoute.getRoundName());
      setSubtitle(binRoute.getRegNumber());
    }
    setMenuEnabled(false);
    setClickListeners();
  }

  @Override public void onDestroy() {
    super.onDestroy();

    clearClickListeners();
  }

  @Override public void onResume() {
    super.onResume();

    loadVehicle();
    // Returning here keeps loadOrders from ever receiving a null vehicle.
    if(binRoute == null) {
      onVehicleNotFound();
      return;
    }
    binding.loadingView.setMessage(getString(StringResourceIds.loading_3_dots));
    binding.loadingView.show();
    // subscribeOn applies to the source wherever it sits in the chain, so loadOrders runs on io
    // while both callbacks run on the main thread.
    Disposable disposable = Observable.just(binRoute)
        .map(bin -> loadOrders(bin))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(
            daOrders -> onOrdersLoaded(daOrders),
            e -> onLoadError(e)
        );

    disposables.add(disposable);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  @Override public void syncResultReceived(SyncStatus result) {
    loadVehicle();
    // A sync only refreshes binRoute; the displayed orders are not reloaded here.
    if(binRoute == null) onVehicleNotFound();
  }

  private List loadOrders(Vehicle2 vehicle) throws Exception {
    // Orders are looked up per weekday, derived from the session's shift date.
    int day = StringUtilsKtKt.dayOfWeek(sessionManager.getUserSession().getShiftDate());

    List daOrders = orderRepository.getOrdersForBRID(
        vehicle.getVehicleId(),
        vehicle.getBinRoundId(),
        day);
    // Sorts by the elements' natural ordering, which gives the initial on-screen sequence.
    Collections.sort(daOrders);
    return daOrders;
  }

  private void onOrdersLoaded(List daOrders) throws Exception {
    // Clearing and refilling keeps the same list instance, which is the one the adapter was
    // constructed with.
    orders.clear();
    orders.addAll(daOrders);
    refreshUi();
  }

  /**
   * Also handles save failures: refreshUi hides the loading view and the screen stays open.
   */
  private void onLoadError(Throwable error) throws Exception {
    error.printStackTrace();
    refreshUi();
  }

  public final void saveOrders() {
    binding.loadingView.setMessage(getString(StringResourceIds.saving_3_dots));
    binding.loadingView.show();
    // Passes the live list, so renumbering changes the same objects the adapter shows.
    Disposable disposable = Observable.just(orders)
        .map(items -> applyOrderPositions(items))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(orders -> onOrdersSaved(orders), e -> onLoadError(e));

    disposables.add(disposable);
  }

  /**
   * Checks whether the current list sequence still agrees with the stored sort orders, and
   * renumbers and persists it if not. Lists of zero or one item never enter the comparison loop,
   * so they are returned unchanged.
   */
  private List applyOrderPositions(List orders) throws Exception {
    boolean needsUpdate = false;

    // Renumber only when the list order no longer matches the stored sort order
    for(int i = 0; i < orders.size() - 1; i++) {
      VehicleShift o1 = (VehicleShift) orders.get(i);
      VehicleShift o2 = (VehicleShift) orders.get(i+1);

      if(o1.getSortOrder() > o2.getSortOrder()) {
        needsUpdate = true;
        break;
      }
    }

    // Example: after a drag the sort orders read 200, 100, 300. Since 200 > 100, the list is
    // renumbered 100, 200, 300, and each order is marked done.
    if(needsUpdate) {
      int order = 0;
      for(Object object: orders) {
        VehicleShift o1 = (VehicleShift) object;
        order += 1;
        o1.setSortOrder(order * 100);
        o1.setDone(true);
      }
      // The whole list is written in one update. When the sequence is unchanged nothing is
      // written, but onOrdersSaved still closes the screen.
      orderRepository.update(orders);
    }
    return orders;
  }

  private void onOrdersSaved(List orders) throws Exception {
    binding.loadingView.hide();
    finish();
  }

  public final void loadVehicle() {
    // Falls back to 0 when the extra is missing.
    vehicleId = getIntent().getLongExtra("vehicleId", 0L);
    try {
      // If the lookup throws, binRoute keeps its previous value, which is null on the first call.
      binRoute = vehicleRepository.select(vehicleId);
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void setClickListeners() {
    binding.saveButton.setOnClickListener(
        this::onSaveClick
    );
    binding.cancelButton.setOnClickListener(
        this::onCancelClick
    );
  }

  @Override public void refreshUi() {
    super.refreshUi();
    binding.loadingView.hide();

    // The setup below runs once per activity instance; later calls only hide the loading view.
    if(ordersAdapter == null) {
      ordersAdapter = new OrdersAdapter(orders);
      binding.ordersRecyclerView.setHasFixedSize(true);

      // The choice between drag and read-only is made from the orders present at the first
      // refresh.
      if(canRearrangeOrders()) {
        RecyclerViewDragDropManager reorderHelper = new RecyclerViewDragDropManager();
        // The recycler view is given the drag manager's wrapper instead of ordersAdapter itself,
        // so drag gestures pass through the manager.
        RecyclerView.Adapter wrappedAdapter = reorderHelper.createWrappedAdapter(ordersAdapter);
        binding.ordersRecyclerView.setAdapter(wrappedAdapter);
        reorderHelper.attachRecyclerView(binding.ordersRecyclerView);
      } else {
        binding.ordersRecyclerView.setAdapter(ordersAdapter);
        Dialog orderRearrangerDisabledDialog = new NotesDialog(
            this,
            getString(StringResourceIds.alert_em),
            getString(StringResourceIds.you_are_not_able_to_rearrange_orders_for_this_bin),
            true);
        orderRearrangerDisabledDialog.show();
        registerDialog("1", orderRearrangerDisabledDialog);
      }

      DraggableItemAnimator itemAnimator = new DraggableItemAnimator();
      binding.ordersRecyclerView.setLayoutManager(new LinearLayoutManager(this));
      binding.ordersRecyclerView.setItemAnimator(itemAnimator);
      binding.ordersRecyclerView.addItemDecoration(new DividerItemDecoration(this, null, true, true));
      // With hidden orders the save button stays disabled, so the screen can only be cancelled.
      updateSaveButton();
    }
  }

  public final void updateSaveButton() {
    binding.saveButton.setEnabled(canRearrangeOrders());
  }

  public void clearClickListeners() {
    binding.saveButton.setOnClickListener(null);
    binding.cancelButton.setOnClickListener(null);
  }

  private void onSaveClick(View v) {
    saveOrders();
  }

  private void onCancelClick(View v) {
    finish();
  }

  /**
   * The extra key must match the one loadVehicle reads.
   */
  public static void start(Context context, long vehicleId) {
    if(context == null) throw new IllegalArgumentException("Context not provided.");

    Intent intent = new Intent(context, BMROrdersActivity.class);
    intent.putExtra("vehicleId", vehicleId);
    context.startActivity(intent);
  }
}

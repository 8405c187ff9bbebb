/*
 * Shows next-day orders in two RecyclerViews, each backed by its own list field
 * (currentVehicleOrders, driverVehicleOrders) and its own NextDayOrdersAdapter. onCreateView binds
 * the views and looks up the vehicle from the "vehicleId" argument. setupViews then wires the two
 * RecyclerViews and calls loadOrders, which runs a ProfileLoader pipeline through OrdersMapper and
 * OrdersConsumer, both given this fragment, and keeps the subscription. Between onStart and onStop
 * the fragment listens on the event bus and reloads when a sync finishes; onStop also disposes a
 * live subscription.
 */
package com.torranix.driverapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranix.driverapp.DriverApp;
import com.torranix.driverapp.R;
import com.torranix.driverapp.adapters.recycler_view.FixedLinearLayoutManager;
import com.torranix.driverapp.adapters.recycler_view.NextDayOrdersAdapter;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.DriverInformation;
import com.torranix.driverapp.database.entities.Vehicle;
import com.torranix.driverapp.database.entities.VehicleOrderNextDay;
import com.torranix.driverapp.synchronization.SyncStatus;
import com.torranix.driverapp.views.DividerItemDecoration;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseFragment;
import unnamed.CarrierLicenceSubscription;
import unnamed.ErrorLogger;
import unnamed.EventBus;
import unnamed.IoScheduler;
import unnamed.LogConfig;
import unnamed.MainThreadScheduler;
import unnamed.OrdersConsumer;
import unnamed.OrdersMapper;
import unnamed.ProfileLoader;
import unnamed.Subscribe;
import unnamed.Titled;

public class NextDayOrdersFragment extends BaseFragment implements Titled {
    public DaoSession daoSession;
    public Vehicle vehicle;
    /**
     * Each list is handed to its adapter in setupViews and emptied at the start of every
     * loadOrders call.
     */
    public List<VehicleOrderNextDay> currentVehicleOrders = new ArrayList<>();
    public List<VehicleOrderNextDay> driverVehicleOrders = new ArrayList<>();
    public DriverInformation driverInformation;
    public NextDayOrdersAdapter driverVehicleAdapter;
    public NextDayOrdersAdapter currentVehicleAdapter;
    /**
     * Held so onStop can dispose the running load; each loadOrders call replaces it.
     */
    public CarrierLicenceSubscription orderSubscription;

    @BindView(R.id.tvCurrentVehicle)
    public DINBoldTextView tvCurrentVehicle;

    @BindView(R.id.tvDriverVehicle)
    public DINBoldTextView tvDriverVehicle;

    @BindView(R.id.rvCurrentVehicleOrders)
    public RecyclerView rvCurrentVehicleOrders;

    @BindView(R.id.rvDriverVehicleOrders)
    public RecyclerView rvDriverVehicleOrders;

    @BindView(R.id.rlInfoBar)
    public RelativeLayout rlInfoBar;

    @BindView(R.id.tvInfoBar)
    public DINBoldTextView tvInfoBar;

    @BindView(R.id.rlUpdateMessage)
    public RelativeLayout rlUpdateMessage;

    @BindView(R.id.tvUpdateMessage)
    public DINBoldTextView tvUpdateMessage;

    @Override
    public void setupViews() {
        // The null-adapter check makes this setup run once per RecyclerView even if setupViews is
        // called again; addItemDecoration adds rather than replaces, so a repeat would stack
        // dividers.
        if (rvCurrentVehicleOrders.getAdapter() == null) {
            rvCurrentVehicleOrders.setHasFixedSize(true);
            rvCurrentVehicleOrders.addItemDecoration(new DividerItemDecoration(getContext(), null, true, true));
            rvCurrentVehicleOrders.setLayoutManager(new FixedLinearLayoutManager(getContext()));
            currentVehicleAdapter = new NextDayOrdersAdapter(currentVehicleOrders);
            rvCurrentVehicleOrders.setAdapter(currentVehicleAdapter);
        }

        if (rvDriverVehicleOrders.getAdapter() == null) {
            rvDriverVehicleOrders.setHasFixedSize(true);
            rvDriverVehicleOrders.addItemDecoration(new DividerItemDecoration(getContext(), null, true, true));
            rvDriverVehicleOrders.setLayoutManager(new FixedLinearLayoutManager(getContext()));
            driverVehicleAdapter = new NextDayOrdersAdapter(driverVehicleOrders);
            rvDriverVehicleOrders.setAdapter(driverVehicleAdapter);
        }

        // Unlike the guarded setup above, the load runs on every setupViews call.
        loadOrders();
    }

    public final void loadOrders() {
        // vehicle is set in onCreateView; without it nothing is cleared or loaded, and the lists
        // keep their contents.
        if (vehicle == null) {
            return;
        }

        currentVehicleOrders.clear();
        driverVehicleOrders.clear();
        // map sits upstream of observeOn, so OrdersMapper runs on the thread chosen by
        // subscribeOn, while OrdersConsumer receives results on the main-thread scheduler; errors
        // are only printed.
        orderSubscription = ProfileLoader
                .load(daoSession)
                .map(new OrdersMapper(this))
                .observeOn(MainThreadScheduler.get())
                .subscribeOn(IoScheduler.instance)
                .subscribe(new OrdersConsumer(this), Throwable::printStackTrace, ErrorLogger.onComplete, ErrorLogger.onSubscribe);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_next_day_orders, container, false);
        ButterKnife.bind(this, view);
        this.daoSession = DriverApp.Instance.daoSession;
        // Expects a "vehicleId" argument; Bundle.getLong yields 0 when the key is absent.
        long vehicleId = getArguments().getLong("vehicleId");
        // Only the first match for the id is used, so the lookup must return at least one vehicle.
        vehicle = Vehicle.getRepository(daoSession).findById(vehicleId).get(0);
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the register in onStart, so sync events reach this fragment only while it is
        // started.
        EventBus.getDefault().unregister(this);
        // Dispose is skipped when no load has been started or the last one is already disposed.
        if (orderSubscription != null && !DisposableHelper.isDisposed(orderSubscription)) {
            orderSubscription.dispose();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncResultReceived(SyncStatus syncStatus) {
        // Only a Finished status triggers a reload; every other status is ignored.
        if (syncStatus.status == SyncStatus.Status.Finished) {
            int logLevel = LogConfig.level;

            loadOrders();
        }
    }

    /**
     * Satisfies Titled by returning the next_day string resource id.
     */
    @Override
    public int getTitle() {
        return R.string.next_day;
    }
}

/*
 * Screen that lists a vehicle's bin master round orders, lets the driver reorder them by drag and
 * drop, and saves the new order. The vehicle is looked up from the "vehicleId" intent extra on
 * create, on every resume and after each sync result; if there is none, vehicle selection is shown
 * instead. On resume the screen makes sure an orders list exists and starts a background load with
 * the loader shown. The save button runs a second background job over the same list. Reordering
 * and saving are allowed only while no order is already marked as updated.
 */
package com.torranix.driverapp;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranix.driverapp.adapters.recycler_view.BMROrdersAdapter;
import com.torranix.driverapp.base.BaseActivity;
import com.torranix.driverapp.database.entities.BinMasterRoundOrder;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.User;
import com.torranix.driverapp.database.entities.Vehicle;
import com.torranix.driverapp.dialogs.DefaultDialog;
import com.torranix.driverapp.synchronization.SyncStatus;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.DividerItemDecoration;
import com.torranix.driverapp.views.LoaderView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.DragDropManager;
import unnamed.DragItemAnimator;
import unnamed.ErrorLogger;
import unnamed.FH;
import unnamed.GH;
import unnamed.HH;
import unnamed.IH;
import unnamed.IoScheduler;
import unnamed.JH;
import unnamed.MainThreadScheduler;
import unnamed.ProfileLoader;
import unnamed.Subscribe;

public class BMROrdersActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    @BindView
    public RecyclerView rvOrders;
    @BindView
    public LoaderView lvLoader;
    @BindView
    public ButtonAssets btnSave;
    public DaoSession daoSession;
    /**
     * Stays 0 when the intent has no "vehicleId" extra; loadVehicle overwrites it each time it
     * runs.
     */
    public long vehicleId = DEFAULT_VALUE;
    public Vehicle vehicle;
    /**
     * Created empty on the first resume that finds a vehicle and kept across later resumes; the
     * adapter and canRearrangeOrders both read this same list.
     */
    public List<BinMasterRoundOrder> orders;
    public BMROrdersAdapter adapter;

    @Override
    public void onPrepareResume() {
        // The vehicle is reloaded on every resume. When none is found, vehicle selection is shown
        // and nothing is loaded.
        loadVehicle();
        if (vehicle == null) {
            showVehicleSelection();
            return;
        }

        if (orders == null) {
            orders = new ArrayList<>();
        }

        // The loader message is set before showing it, because the save path reuses the same view
        // with a different text.
        lvLoader.tvMessage.setText(getString(R.string.loading_3_dots));
        lvLoader.show();
        // The load runs on the IO scheduler and delivers on the main thread. Its errors go to the
        // same handler the save path uses.
        disposables.add(ProfileLoader.of(vehicle)
                .map(IH.a)
                .observeOn(MainThreadScheduler.get())
                .subscribeOn(IoScheduler.INSTANCE)
                .subscribe(new HH(this), new JH(this),
                        ErrorLogger.EMPTY_ACTION,
                        ErrorLogger.EMPTY_CONSUMER));
    }

    @Override
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnSave:
                lvLoader.tvMessage.setText(getString(R.string.saving_3_dots));
                lvLoader.show();
                // The save runs on the IO scheduler and its result arrives on the main thread.
                // Errors go to the load's error handler, which hides the loader.
                disposables.add(ProfileLoader.of(orders)
                        .map(new GH(this))
                        .subscribeOn(IoScheduler.INSTANCE)
                        .observeOn(MainThreadScheduler.get())
                        .subscribe(new FH(this), new JH(this),
                                ErrorLogger.EMPTY_ACTION,
                                ErrorLogger.EMPTY_CONSUMER));
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmrorders);
        ButterKnife.a(this, getWindow().getDecorView());

        // The session must be assigned before loadVehicle, which reads its vehicle repository
        // through it.
        daoSession = DriverApp.instance.daoSession;
        loadVehicle();
        User.getRepository(daoSession).findFirst();
        if (vehicle != null) {
            setTitle(vehicle.getDriverName());
            setSubtitle(vehicle.getRegNumber());
        }
        setMenuEnabled(false);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncResultReceived(SyncStatus result) {
        // A completed sync may have removed the vehicle. If the lookup now fails, vehicle
        // selection is shown.
        loadVehicle();

        if (vehicle == null) {
            showVehicleSelection();
        }
    }


    /**
     * Returns false as soon as any order reports it was already updated. An empty list returns
     * true. The orders list must already exist, which it does after a resume that found a vehicle.
     */
    public final boolean canRearrangeOrders() {
        for (BinMasterRoundOrder o : orders) {
            if (o.getAlreadyUpdated()) {
                return false;
            }
        }
        return true;
    }

    public void initAdapter() {
        lvLoader.hide();
        // The adapter is built only once; later calls just hide the loader and keep the existing
        // setup.
        if (adapter == null) {
            adapter = new BMROrdersAdapter(orders);
            rvOrders.s = true;
            // When reordering is allowed, the adapter is wrapped by the drag-drop manager, which
            // is then attached to the list. Otherwise the plain adapter is used and an alert is
            // shown and registered under key "1".
            if (canRearrangeOrders()) {
                DragDropManager touchHelper = new DragDropManager();
                RecyclerView.Adapter<?> decorated = touchHelper.wrapAdapter(adapter);
                rvOrders.setAdapter(decorated);
                touchHelper.attachRecyclerView(rvOrders);
            } else {
                rvOrders.setAdapter(adapter);
                Dialog d = new DefaultDialog(this, getString(R.string.alert_em), getString(R.string.you_are_not_able_to_rearrange_orders_for_this_bin), true);
                d.show();
                registerDialog("1", d);
            }
            DragItemAnimator decoration = new DragItemAnimator();
            rvOrders.setLayoutManager(new LinearLayoutManager(1, false));
            rvOrders.s0(decoration);
            DividerItemDecoration divider = new DividerItemDecoration(this, null);
            divider.showFirstDivider = true;
            divider.showLastDivider = true;
            rvOrders.addItemDecoration(divider, -1);
            // Uses the same check as the drag setup, so saving is disabled exactly when reordering
            // is.
            btnSave.setEnabled(canRearrangeOrders());
        }
    }

    public final void loadVehicle() {
        vehicleId = getIntent().getLongExtra("vehicleId", DEFAULT_VALUE);

        // An empty lookup result makes get(0) throw. The exception is printed and vehicle keeps
        // whatever value it had before, rather than being set to null.
        try {
            vehicle = Vehicle.getRepository(daoSession).findById(vehicleId).get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

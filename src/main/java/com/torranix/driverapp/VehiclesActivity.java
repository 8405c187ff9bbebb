/*
 * Lists the driver's vehicles for the current shift date as tiles, and runs sync, logout and
 * background services around that list. onCreate either logs out at once when the finish extra is
 * set, or starts the shared timer and scanner, posts a login or regular sync, shows progress and
 * starts location monitoring. When a sync ends, hideProgress reloads vehicles from the database
 * and shows tiles or a message; a LOGOUT result then logs the user out. When every listed vehicle
 * is checked in, scheduleLogout posts a logout sync and starts a 45 second timer. The vehicles
 * list is shared state that loadVehicles clears and refills in place.
 */
package com.torranix.driverapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranix.driverapp.base.BaseActivity;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.UserPrefs;
import com.torranix.driverapp.database.entities.Vehicle;
import com.torranix.driverapp.database.entities.VehicleDailyProgressStatus;
import com.torranix.driverapp.dialogs.MenuDialog;
import com.torranix.driverapp.navigation.LocationMonitoringService;
import com.torranix.driverapp.synchronization.Type;
import com.torranix.driverapp.views.VehicleTile;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.operators.observable.ObservableTimer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.Disposable;
import unnamed.EventBus;
import unnamed.Functions;
import unnamed.KQ;
import unnamed.LogoutTimerConsumer;
import unnamed.ObjectUtils;
import unnamed.ScanEvent;
import unnamed.ScheduledTimer;
import unnamed.Scheduler;
import unnamed.SyncEvent;
import unnamed.VehicleDailyProgressStatusRepository;

/**
 * It is used to show the vehicles assigned to driver
 */
public class VehiclesActivity extends BaseActivity implements VehicleTile.VehicleTileHost, MenuDialog.VehiclesHost {
    /**
     * Cleared on every onResume.
     */
    public boolean reloadRequired = false;
    /**
     * Null until the first loadVehicles call, after which the same list object is cleared and
     * refilled.
     */
    public List<Vehicle> vehicles;
    @BindView
    public DINBoldTextView tvNoVehiclesMessage;
    @BindView
    public LinearLayout llDailyVehicleList;
    public DaoSession daoSession;

    /**
     * This method is used to launch this activity on top of the back stack, optionally logging out
     *
     * @param context       Context to start from
     * @param isLogOutState Whether the user is to be logged out
     */
    public static void launchClearTop(Context context, boolean isLogOutState) {
        Intent intent = new Intent(context, VehiclesActivity.class);
        intent.putExtra("finish", isLogOutState);
        // With a standard launch mode and no single-top flag, an existing instance is finished and
        // recreated, so onCreate reads the finish extra again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 400 with RESULT_OK opens MainActivity for the returned vehicleId, which defaults
        // to 0 when the extra is missing.
        if (requestCode == 400) {
            if (resultCode == RESULT_OK) {
                MainActivity.start(this, data.getLongExtra("vehicleId", 0));
            }
        }
        // Fills the list when isNotEmpty reports false, so the check-in count below runs over
        // loaded data.
        if (!ObjectUtils.isNotEmpty(vehicles)) {
            loadVehicles();
        }
        // A vehicle with no daily status record counts as not checked in.
        int noOfVehiclesCheckIn = 0;
        VehicleDailyProgressStatusRepository dailyProgressRepository = VehicleDailyProgressStatus.getRepository(daoSession);
        for (Vehicle vehicle: vehicles) {
            VehicleDailyProgressStatus status = dailyProgressRepository.findByVehicleId(vehicle.getVehicleId());
            if (status != null && status.getCheckedIn()) {
                noOfVehiclesCheckIn++;
            }
        }
        // For example, with 3 vehicles and all 3 checked in, a logout is scheduled; with 2 of 3
        // nothing happens. An empty list also matches, since 0 equals 0.
        if (noOfVehiclesCheckIn == vehicles.size()) {
            scheduleLogout();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicles);

        // Binding against the decor view sets the annotated fields before the code below or any
        // later callback uses them.
        ButterKnife.bind(this, getWindow().getDecorView());
        daoSession = DriverApp.instance.daoSession;
        // The logout path returns before the timer, scanner, sync or location service is started.
        if (getIntent().getBooleanExtra("finish", false)) {
            logout();
            return;
        }

        UserPrefs userPrefs = UserPrefs.getUserPrefs(daoSession);
        // Created only once and kept in a static on DriverApp, so it outlives this activity, while
        // start() is called on every onCreate.
        if (DriverApp.scheduledTimer == null) {
            DriverApp.scheduledTimer = new ScheduledTimer(2, 10, 55);
        }
        DriverApp.scheduledTimer.start();

        ScanEvent.getInstance().initialize();

        // A pending daily update or login needs a login sync, otherwise a regular sync
        if (userPrefs.getDailyUpdateRequired() || userPrefs.getLogin()) {
            EventBus.getDefault().post(new SyncEvent(1, Type.LOGIN));
            showProgress();
        } else {
            EventBus.getDefault().post(new SyncEvent(1, Type.SYNC));
            showProgress();
        }
        // Registers this activity as the menu listener before the menu is enabled.
        menuItemListener = this;
        setMenuEnabled(true);

        // Android O and later require a foreground service here
        Intent intent = new Intent(this, LocationMonitoringService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DriverApp.instance.stopBackgroundTasks();
        DriverApp.instance.releaseResources();
        releaseScanner();

        // Dispose the scanner's subscriptions and stop any running Bluetooth discovery
        ScanEvent scanEvent = ScanEvent.getInstance();
        Disposable[] disposables = {
                scanEvent.scanDisposable,
                scanEvent.connectDisposable,
                scanEvent.readDisposable,
                scanEvent.writeDisposable,
                scanEvent.stateDisposable,
                scanEvent.timeoutDisposable,
                scanEvent.retryDisposable
        };
        for (Disposable disposable : disposables) {
            // Skips subscriptions that were never created or are already disposed.
            if (disposable != null && !DisposableHelper.isDisposed(disposable)) {
                disposable.dispose();
            }
        }
        // Discovery is cancelled, and the controller reference dropped, only when the controller
        // exists, is available and is enabled.
        if (scanEvent.bluetoothController != null && scanEvent.bluetoothController.isAvailable()
                && scanEvent.bluetoothController.isEnabled()) {
            scanEvent.bluetoothController.bluetoothAdapter.cancelDiscovery();
            scanEvent.bluetoothController = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadRequired = false;
    }



    @Override
    public void onPrepareResume() {
        // An empty result here shows the initial-update message rather than the not-assigned one,
        // since a sync may still be running.
        if (!ObjectUtils.isNotEmpty(vehicles)) {
            loadVehicles();
        }
        if (ObjectUtils.isNotEmpty(vehicles)) {
            showVehicleList();
        } else {
            showMessage(getString(R.string.please_wait_for_initial_update_may_take_few_minutes), getString(R.string.initial_update));
        }
    }

    @Override
    public void hideProgress(Type requestType) {
        // Unlike onPrepareResume, this reloads every time, because a sync has just changed the
        // database; an empty list now means no vehicles are assigned.
        pbProgress.setVisibility(View.GONE);
        pbProgress.setIndeterminate(false);

        loadVehicles();
        if (ObjectUtils.isNotEmpty(vehicles)) {
            showVehicleList();
        } else {
            showMessage(getString(R.string.you_are_not_assigned_to_any_vehicles), getString(R.string.no_vehicles));
        }

        // The list is refreshed before a LOGOUT result switches to the login screen.
        if (requestType == Type.LOGOUT) {
            logout();
        }
    }

    /**
     * This method is used to log out user
     */
    public void logout() {
        UserPrefs userPrefs = UserPrefs.getUserPrefs(daoSession);
        // The logout flag is saved before the sync event is posted and the login screen opens.
        userPrefs.setLogout(true);
        UserPrefs.updateUserPrefs(userPrefs, daoSession);

        EventBus.getDefault().post(new SyncEvent(2, null));

        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * This method is used to load the vehicles of the current shift date from local database
     */
    public final void loadVehicles() {
        if (vehicles == null) {
            vehicles = new ArrayList<>();
        }
        vehicles.clear();
        UserPrefs userPrefs = UserPrefs.getUserPrefs(daoSession);
        vehicles.addAll(Vehicle.getRepository(daoSession).findVehiclesByShiftDate(userPrefs.getShiftDate()));
        Collections.sort(vehicles);
        // When exactly one vehicle is assigned, it is saved through saveVehicle.
        if (ObjectUtils.isNotEmpty(vehicles) && vehicles.size() == 1) {
            saveVehicle(vehicles.get(0));
        }
    }

    /**
     * This method is used to inflate view to show list of vehicles
     */
    public final void showVehicleList() {
        tvNoVehiclesMessage.setVisibility(View.GONE);
        llDailyVehicleList.setVisibility(View.VISIBLE);
        // Reads the first vehicle, so callers must only call this with a non-empty list.
        setTitle(vehicles.get(0).getDriverName());
        setSubtitle("");
        // Removing old tiles first keeps repeated calls from stacking duplicate tiles.
        llDailyVehicleList.removeAllViews();
        for (Vehicle vehicle : vehicles) {
            VehicleTile itemDetailsView = new VehicleTile(this, vehicle, this);
            llDailyVehicleList.addView(itemDetailsView);
        }
    }

    /**
     * This method is used to show message in view area.
     *
     * @param message Message to show
     * @param title   Toolbar title
     */
    public final void showMessage(String message, String title) {
        tvNoVehiclesMessage.setVisibility(View.VISIBLE);
        llDailyVehicleList.setVisibility(View.GONE);
        setTitle(title);
        setSubtitle(null);
        tvNoVehiclesMessage.setText(message);
    }

    /**
     * This method is used to request a logout, start a 45 second timer and show a progress dialog
     */
    public final void scheduleLogout() {
        EventBus.getDefault().post(new SyncEvent(1, Type.LOGOUT));
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler scheduler = KQ.a_4;
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // Math.max(45L, 0L) keeps the delay at 45 seconds, after which the timer emits once to a
        // LogoutTimerConsumer holding this activity. Adding the subscription to
        // compositeDisposable places it with the activity's other subscriptions.
        compositeDisposable.add(
                new ObservableTimer(Math.max(45L, 0L), unit, scheduler)
                        .subscribe(new LogoutTimerConsumer(this), Functions.ON_ERROR_MISSING,
                                Functions.EMPTY_ACTION, Functions.EMPTY_CONSUMER));
        // This four-argument ProgressDialog.show builds an indeterminate dialog, registered under
        // the key "29".
        registerDialog("29", ProgressDialog.show(this, "Logging out", "Please wait.", true));
    }

}

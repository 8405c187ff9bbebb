/*
 * Shows the issue log history of the one vehicle named by the launching intent. onCreate sets the
 * layout, takes the app-wide DaoSession and loads the vehicle. onPrepareResume loads the vehicle
 * again: if none is found it opens vehicle selection, otherwise it queries that vehicle's logs,
 * orders them and hands them to a list adapter. Each sync result repeats the reload and the
 * fallback check. The back button finishes the activity, and every other click goes to the base
 * class.
 */
package com.torranix.driverapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranix.driverapp.adapters.list_view.VehicleIssueLogsAdapter;
import com.torranix.driverapp.base.BaseActivity;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.Vehicle;
import com.torranix.driverapp.database.entities.VehicleIssueLog;
import com.torranix.driverapp.synchronization.SyncStatus;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.Subscribe;

public class VehicleIssuesLogActivity extends BaseActivity {
    @BindView(R.id.lvIssuesHistory)
    public ListView lvIssueLog;
    public DaoSession daoSession;
    /**
     * Holds 0 until loadVehicle reads the intent extra.
     */
    public long vehicleId = 0;
    public Vehicle vehicle;
    /**
     * Replaced on every onPrepareResume that finds a vehicle; the adapter is built over this same
     * list.
     */
    public List<VehicleIssueLog> issueLogs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_issues_history);
        daoSession = DriverApp.instance.daoSession;
        loadVehicle();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncResultReceived(SyncStatus status) {
        // Re-reads the vehicle after every sync result. Vehicle selection is shown whenever the
        // latest lookup found no vehicle.
        loadVehicle();
        if (vehicle == null) {
            showVehicleSelection();
        }
    }

    /**
     * Reads the vehicle id from the launching intent and loads that vehicle
     */
    public final void loadVehicle() {
        // A missing extra yields id 0. If nothing matches, get(0) throws, the exception is
        // caught and vehicle is cleared to null.
        vehicleId = getIntent().getLongExtra("vehicleId", 0);
        try {
            vehicle = Vehicle.getRepository(daoSession).findVehiclesById(vehicleId).get(0);
        } catch (Exception e){
            e.printStackTrace();
            vehicle = null;
        }
    }

    @Override
    public void onPrepareResume() {
        loadVehicle();
        if (vehicle == null) {
            showVehicleSelection();
            // Returning here keeps the code below from dereferencing a null vehicle.
            return;
        }

        // Queries with the loaded vehicle's own id rather than the raw vehicleId field.
        issueLogs = VehicleIssueLog.getRepository(daoSession).findLogsByVehicleId(vehicle.getVehicleId());
        // Sorting by VehicleIssueLog's natural order and then reversing lists the logs from the
        // greatest to the least under that order.
        Collections.sort(issueLogs);
        Collections.reverse(issueLogs);

        setTitle(vehicle.getRegNumber());
        setSubtitle("");
        setMenuEnabled(false);
        VehicleIssueLogsAdapter vehicleIssueLogsAdapter = new VehicleIssueLogsAdapter(this, issueLogs);
        lvIssueLog.setAdapter(vehicleIssueLogsAdapter);
    }

    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            // Although default comes first, Java still matches the btnBack case for that id, so
            // only other ids reach the base handler.
            default:
                super.onClick(v);
                break;

            case R.id.btnBack:
                finish();
                break;
        }
    }
}

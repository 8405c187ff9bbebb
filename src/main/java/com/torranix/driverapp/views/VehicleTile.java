/*
 * Shows one vehicle as a tile with its registration, an optional equipment line, a traffic-light
 * image, and buttons for checks, report, history and orders. The constructor loads or creates the
 * vehicle's daily progress row and enables buttons by stage. Before anything is done, only
 * check-out is enabled. After check-out, check-in and report are enabled. After check-in, only
 * report is enabled. One click handler switches on the view id and starts the matching screen
 * through the host, which it casts to VehiclesActivity. Each branch skips when the host's
 * navigating flag is already set and sets it after starting a screen.
 */
package com.torranix.driverapp.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranix.driverapp.DriverApp;
import com.torranix.driverapp.MainActivity;
import com.torranix.driverapp.R;
import com.torranix.driverapp.VehicleCheckActivity;
import com.torranix.driverapp.VehicleIssuesLogActivity;
import com.torranix.driverapp.VehiclesActivity;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.Vehicle;
import com.torranix.driverapp.database.entities.VehicleDailyProgressStatus;
import com.torranix.driverapp.model.CheckType;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import unnamed.ObjectUtils;

public class VehicleTile extends RelativeLayout {
    /**
     * Taken from the app-wide DriverApp instance in the constructor, not from the host.
     */
    public DaoSession daoSession;
    public Vehicle vehicle;

    @BindView
    public ImageButton btnCheckOut;

    @BindView
    public ImageButton btnCheckIn;

    @BindView
    public ImageButton btnCheckReport;

    @BindView
    public ImageView ivStreetLight;

    @BindView
    public ButtonAssets btnGoToOrders;

    @BindView
    public DINMediumTextView tvRegNumber;

    @BindView
    public DINMediumTextView tvEquipment;

    public VehicleTileHost host;

    public VehicleTile(Context context, Vehicle vehicle, VehicleTileHost host) {
        super(context);

        LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflator.inflate(R.layout.view_vehicle_tile, this, true);

        ButterKnife.bind(this, this);
        // Must be set before getOrCreateStatus below, which reads it.
        daoSession = DriverApp.instance.daoSession;

        this.vehicle = vehicle;
        this.host = host;

        tvRegNumber.setText(vehicle.getRegNumber());
        // Hidden by default and shown with the formatted equipment_s string only when the vehicle
        // has non-empty equipment.
        tvEquipment.setVisibility(GONE);
        if (ObjectUtils.isNotEmpty(this.vehicle.getEquipment())) {
            tvEquipment.setVisibility(VISIBLE);
            tvEquipment.setText(String.format(tvEquipment.getContext().getString(R.string.equipment_s), vehicle.getEquipment()));
        }

        // These are the defaults for a vehicle with neither flag set.
        btnCheckOut.setEnabled(true);
        btnCheckIn.setEnabled(false);
        btnCheckReport.setEnabled(false);

        VehicleDailyProgressStatus status = getOrCreateStatus(vehicle);
        // The orders button needs both the daily status and the vehicle's own readiness. The stage
        // branches below leave it unchanged.
        btnGoToOrders.setEnabled(status.statusReady() && vehicle.isVehicleReady());

        // Checked-in is tested after checked-out, so a row with both flags ends with only the
        // report button enabled.
        if (status.getCheckedOut()) {
            btnCheckOut.setEnabled(false);
            btnCheckIn.setEnabled(true);
            btnCheckReport.setEnabled(true);
        }

        if (status.getCheckedIn()) {
            btnCheckOut.setEnabled(false);
            btnCheckIn.setEnabled(false);
            btnCheckReport.setEnabled(true);
        }

        // Codes 101, 102 and 103 pick the green, yellow and red drawables; any other value shows
        // the neutral one.
        switch (this.vehicle.getTrafficLight()) {
            case 101:
                ivStreetLight.setBackgroundResource(R.drawable.street_light_green);
                break;
            case 102:
                ivStreetLight.setBackgroundResource(R.drawable.street_light_yellow);
                break;
            case 103:
                ivStreetLight.setBackgroundResource(R.drawable.street_light_red);
                break;
            default:
                ivStreetLight.setBackgroundResource(R.drawable.street_light_neutral);
        }
    }

    /**
     * Looks up the row for the vehicle id. If none exists, it inserts one with both flags false,
     * so the first call for a vehicle writes to the database and later calls find that row. The
     * one-element array only holds the result.
     */
    public final VehicleDailyProgressStatus getOrCreateStatus(final Vehicle vehicle) {
        final VehicleDailyProgressStatus[] status = {VehicleDailyProgressStatus.getRepository(daoSession).findByVehicleId(vehicle.getVehicleId())};
        if (!ObjectUtils.isNotNull(status[0])) {
            status[0] = new VehicleDailyProgressStatus();
            status[0].setVehicleId(vehicle.getVehicleId());
            status[0].setCheckedIn(false);
            status[0].setCheckedOut(false);
            VehicleDailyProgressStatus.getRepository(daoSession).dao.insert(status[0]);
        }
        return status[0];
    }

    @OnClick
    public void onButtonClick(View v) {
        // Although written first, the default branch handles only ids without their own case,
        // which includes the orders button.
        switch (v.getId()) {
            default: {
                VehicleDailyProgressStatus status = getOrCreateStatus(vehicle);
                // Calls getOrCreateStatus again instead of reusing the constructor's result, so
                // the gate reads the row as it is at click time.
                if (vehicle.isVehicleReady() && status.statusReady()) {
                    VehiclesActivity activity = (VehiclesActivity) host;
                    if (activity.navigating || !vehicle.isVehicleReady()) {
                        break;
                    }
                    MainActivity.start(activity, vehicle.getVehicleId());
                    activity.navigating = true;
                }
                break;
            }

            // The morning, evening and report branches all open VehicleCheckActivity and differ
            // only in the CheckType passed.
            case R.id.btnVehicleTileCheckOut: {
                VehiclesActivity activity = (VehiclesActivity) host;
                if (activity.navigating) {
                    break;
                }
                VehicleCheckActivity.start(activity, vehicle.getVehicleId(), CheckType.MORNING);
                activity.navigating = true;
                break;
            }
            case R.id.btnVehicleTileCheckIn: {
                VehiclesActivity activity = (VehiclesActivity) host;
                if (activity.navigating) {
                    break;
                }
                VehicleCheckActivity.start(activity, vehicle.getVehicleId(), CheckType.EVENING);
                activity.navigating = true;
                break;
            }
            case R.id.btnVehicleTileReport: {
                VehiclesActivity activity = (VehiclesActivity) host;
                if (activity.navigating) {
                    break;
                }
                VehicleCheckActivity.start(activity, vehicle.getVehicleId(), CheckType.REPORT);
                activity.navigating = true;
                break;
            }

            // The history button has no field; it is reached only through this id. The vehicle id
            // goes as the "vehicleId" extra.
            case R.id.btnVehicleHistoryTile: {
                VehiclesActivity activity = (VehiclesActivity) host;
                if (activity.navigating) {
                    break;
                }
                long vehicleId = vehicle.getVehicleId();
                Intent intent = new Intent(activity, VehicleIssuesLogActivity.class);
                intent.putExtra("vehicleId", vehicleId);
                activity.startActivity(intent);
                activity.navigating = true;
                break;
            }
        }
    }

    /**
     * These inflation constructors only call super, leaving vehicle, host, daoSession and every
     * bound view null.
     */
    public VehicleTile(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VehicleTile(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface VehicleTileHost {
    }
}

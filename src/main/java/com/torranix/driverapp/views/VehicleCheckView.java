/*
 * Shows one vehicle check as a row with a done box, an issue box and a name, and saves the done
 * state to the database. The constructor reads the check's stored value and the issues list, then
 * locks or re-marks the boxes when an issue for this check has one of three statuses. Toggling the
 * done box saves the check with the current time and asks the host activity to rebuild its list.
 * Clicking the issue box opens the report screen for this check. Both handlers cast the host to
 * VehicleCheckActivity, so the host must be one.
 */
package com.torranix.driverapp.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.torranix.driverapp.R;
import com.torranix.driverapp.ReportIssueActivity;
import com.torranix.driverapp.VehicleCheckActivity;
import com.torranix.driverapp.database.entities.VehicleCheck;
import com.torranix.driverapp.database.entities.VehicleIssue;

import java.util.List;

import unnamed.ObjectUtils;
import unnamed.DateTimeUtils;

public class VehicleCheckView extends LinearLayout {
    @BindView
    public CheckBox chkVehicleIssue;

    @BindView
    public CheckBox chkVehicleCheck;

    @BindView
    public AutoResizeTextView tvCheckName;

    /**
     * Held as the interface type but cast to VehicleCheckActivity in both handlers, so any other
     * host throws ClassCastException on the first toggle or click.
     */
    public VehicleCheckHost host;
    public List<VehicleIssue> issues;
    public VehicleCheck check;
    private boolean initializing;

    /**
     * Inflates and binds before the fields are set. The listener is attached by the bind, so the
     * setChecked calls below fire onCheckedChanged whenever they change a box's state, which
     * ignores them while initializing is set.
     */
    public VehicleCheckView(final Context context, VehicleCheck check, List<VehicleIssue> issues, VehicleCheckHost host) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_vehicle_check, this, true);

        this.initializing = true;
        ButterKnife.bind(this, this);
        this.host = host;
        this.check = check;
        this.issues = issues;

        // Each lookup walks the whole list. If a check matches several statuses, the
        // reported/completed branch below runs last and wins: a blocked and reported check ends
        // with the issue box checked and not selected.
        boolean isBlocked = hasIssueWithStatus(check, issues, 404);
        boolean isReported = hasIssueWithStatus(this.check, this.issues, 405);
        boolean isCompleted = hasIssueWithStatus(this.check, this.issues, 402);

        // Sets the stored value first so the status branches can override it. With no matching
        // issue, the done box mirrors getChecked() and the issue box starts unchecked.
        chkVehicleCheck.setChecked(this.check.getChecked());
        chkVehicleIssue.setChecked(false);
        // In the blocked state the issue box is marked as selected rather than checked, and the
        // done box is locked unchecked.
        if (isBlocked) {
            chkVehicleCheck.setChecked(false);
            chkVehicleIssue.setChecked(false);
            chkVehicleIssue.setSelected(true);
            chkVehicleCheck.setEnabled(false);
        }
        if (isReported || isCompleted) {
            chkVehicleCheck.setChecked(false);
            chkVehicleIssue.setSelected(false);
            chkVehicleIssue.setChecked(true);
            chkVehicleCheck.setEnabled(false);
        }

        // Without a registry the name view keeps the text given by the layout.
        if (ObjectUtils.isNotNull(this.check.getVehicleCheckRegistry())) {
            tvCheckName.setText(this.check.getVehicleCheckRegistry().getName());
        }
        // From here on, every state change of the done box is saved, including changes made by
        // code.
        this.initializing = false;
    }

    /**
     * Matches on the registry id, not the check's own id. A null registry gives false.
     * An empty list gives false.
     */
    public final boolean hasIssueWithStatus(VehicleCheck check, List<VehicleIssue> issues, int status) {
        for (VehicleIssue issue : issues) {
            if (ObjectUtils.isNotNull(check.getVehicleCheckRegistry())
                    && issue.getCheckId().equals(check.getVehicleCheckRegistry().getId()) && issue.getStatus() == status) {
                return true;
            }
        }
        return false;
    }

    @OnCheckedChanged
    public void onCheckedChanged(boolean checked) {
        if (initializing) {
            return;
        }
        VehicleCheckActivity activity = (VehicleCheckActivity) host;
        // Writes the entity through the repository's DAO before asking the activity to redraw from
        // its own checkList and issueList.
        check.setChecked(checked);
        check.setDate(DateTimeUtils.now());
        VehicleCheck.getRepository(activity.daoSession).dao.update(check);
        activity.updateCheckList(activity.checkList, activity.issueList);
    }

    @OnClick
    public void onClick() {
        // The click has just toggled the box, so this clears it; the checked look comes only from
        // the constructor's status branches.
        chkVehicleIssue.setChecked(false);
        VehicleCheckActivity activity = (VehicleCheckActivity) host;
        // Sends the check's own id, while hasIssueWithStatus matches issues on the registry id.
        long checkId = check.getId();
        long vehicleId = activity.vehicle.getVehicleId();
        Intent intent = new Intent(activity, ReportIssueActivity.class);
        intent.putExtra("checkId", checkId);
        intent.putExtra("vehicleId", vehicleId);
        activity.startActivity(intent);
    }

    /**
     * These inflation constructors only call super. They neither inflate nor bind, so the bound
     * fields stay null and host, check and issues stay unset.
     */
    public VehicleCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VehicleCheckView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface VehicleCheckHost {
    }
}

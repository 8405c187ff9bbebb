/*
 * Lets the user set a vehicle issue's status to repaired, monitored or VOR, with the current
 * status shown selected when the dialog opens. A tap on one of the three buttons goes to
 * applyStatus, which writes the new status into the issue. When the issue then counts as resolved,
 * it stamps the resolve date and time, disables editing, flags the issue for update and has the
 * hosting activity refresh the matching list. Any other tap, such as cancel, only dismisses.
 */
package com.torranix.driverapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.torranix.driverapp.R;
import com.torranix.driverapp.ResolveIssueActivity;
import com.torranix.driverapp.database.entities.VehicleIssue;

import unnamed.DateTimeUtils;

public class ResolveIssueDialog extends Dialog {

    @BindView(R.id.btnMonitored)
    public MaterialButton btnMonitored;

    @BindView(R.id.btnRepaired)
    public MaterialButton btnRepaired;

    @BindView(R.id.btnVOR)
    public MaterialButton btnVOR;

    public ResolveIssueListener listener;
    public VehicleIssue issue;

    public ResolveIssueDialog(Context context, VehicleIssue issue, ResolveIssueListener listener) {
        // Not cancelable, so the back press does not close it; only the buttons do.
        super(context, false, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_change_status);
        ButterKnife.bind(this, getWindow().getDecorView());

        this.listener = listener;
        this.issue = issue;

        // 403 = repaired, 404 = monitored, 405 = VOR
        switch (issue.getStatus()) {
            case 403:
                btnRepaired.setSelected(true);
                break;
            case 404:
                btnMonitored.setSelected(true);
                break;
            case 405:
                btnVOR.setSelected(true);
                break;
            // An unknown status leaves all three buttons unselected.
            default:
                btnRepaired.setSelected(false);
                btnMonitored.setSelected(false);
                btnVOR.setSelected(false);
                break;
        }
    }

    @OnClick()
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btnRepaired:
                applyStatus(403);
                break;
            case R.id.btnMonitored:
                applyStatus(404);
                break;
            case R.id.btnVOR:
                applyStatus(405);
                break;
            default:
                dismiss();
                break;
        }
    }


    public final void applyStatus(int status) {
        // Choosing the status the issue already has changes nothing and just closes the dialog,
        // for example tapping Monitored on an issue whose status is 404.
        if (status != issue.getStatus()) {
            issue.setStatus(status);
            // The listener must be a ResolveIssueActivity, since this cast is used to reach its
            // lists and callbacks.
            ResolveIssueActivity activity = (ResolveIssueActivity) listener;
            if (issue.isResolved()) {
                issue.setResolveDate(DateTimeUtils.getCurrentDate());
                issue.setResolveTime(DateTimeUtils.getCurrentTime());
                issue.setEditEnabled(Boolean.FALSE);
                issue.setShouldUpdate(Boolean.TRUE);
                // 2 = mechanic, 1 = driver
                if (issue.getResponsibility().equals(2))
                    activity.refreshList(activity.elvMechanicIssues);
                else if (issue.getResponsibility().equals(1))
                    activity.refreshList(activity.elvDriversIssues);
                // onIssueResolved runs whatever the responsibility value is, even when neither
                // list was refreshed.
                activity.onIssueResolved();
            }
            dismiss();
        } else {
            dismiss();
        }
    }


    public interface ResolveIssueListener {
    }
}

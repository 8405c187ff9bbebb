/*
 * Collects answers to two yes/no check-in questions, stored as accident and injury flags, plus a
 * description and a reported-to name when either answer is yes. OK stays disabled until both
 * questions are answered, and the description holder appears once both are answered and at least
 * one is yes. On confirm it writes a DailyReport for the current driver and vehicle, saves the
 * vehicle and calls showStep(0) on the activity. The listener must be a VehicleCheckActivity,
 * whose database and vehicle fields are used directly.
 */
package com.torranix.driverapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.torranix.driverapp.R;
import com.torranix.driverapp.VehicleCheckActivity;
import com.torranix.driverapp.database.entities.DailyReport;
import com.torranix.driverapp.database.entities.User;
import com.torranix.driverapp.database.entities.Vehicle;
import com.torranix.driverapp.views.ButtonAssets;

import unnamed.DateTimeUtils;
import unnamed.EntityDao;
import unnamed.EntityRepository;
import unnamed.ObjectUtils;

public class CheckInDialog extends Dialog {

    public interface CheckInListener {
    }

    /**
     * First question; its Yes sets the report's accident flag.
     */
    @BindView(R.id.radioYes1)
    public RadioButton radioYes1;
    @BindView(R.id.radioNo1)
    public RadioButton radioNo1;
    /**
     * Second question; its Yes sets the report's injury flag.
     */
    @BindView(R.id.radioYes2)
    public RadioButton radioYes2;
    @BindView(R.id.radioNo2)
    public RadioButton radioNo2;
    @BindView(R.id.etDescription)
    public EditText descriptionEditText;
    @BindView(R.id.etReportedTo)
    public EditText reportedToEditText;
    @BindView(R.id.llDescriptionHolder)
    public LinearLayout descriptionLinearLayout;
    @BindView(R.id.btnOk)
    public ButtonAssets btnOk;

    public CheckInListener listener;

    public CheckInDialog(Context context, CheckInListener listener) {
        // Not cancelable; soft input is kept hidden so the keyboard does not open on its own when
        // the dialog appears.
        super(context, false, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        this.listener = listener;
        setContentView(R.layout.dialog_check_in);
        ButterKnife.bind(this, getWindow().getDecorView());

        // Sets the initial enabled state from whatever the layout has checked; after this,
        // onCheckedChanged keeps it current.
        btnOk.setEnabled(isAnswerComplete());
    }

    @OnClick({R.id.btnCancel, R.id.btnOk})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            // Cancel, and any other id, only closes the dialog.
            default:
                dismiss();
                break;
            case R.id.btnOk:
                boolean hasProblem = radioYes1.isChecked() || radioYes2.isChecked();
                // With no yes answer the text fields are not required. With a yes answer, both
                // must pass ObjectUtils.isNotEmpty; otherwise the dialog stays open and shows a
                // message.
                if (!hasProblem || ObjectUtils.isNotEmpty(reportedToEditText.getText().toString(), descriptionEditText.getText().toString())) {
                    DailyReport report = new DailyReport();
                    report.setAccident(radioYes1.isChecked());
                    report.setInjury(radioYes2.isChecked());
                    // Both texts are saved as typed, even when the holder is hidden and no problem
                    // was reported.
                    report.setDescription(descriptionEditText.getText().toString());
                    report.setReportedTo(reportedToEditText.getText().toString());
                    // The dialog closes before the database work begins.
                    dismiss();
                    // Throws ClassCastException unless the listener is a VehicleCheckActivity.
                    VehicleCheckActivity activity = (VehicleCheckActivity) listener;
                    User user = User.getRepository(activity.appDatabase).getCurrentUser();
                    EntityDao dailyReportDao = activity.appDatabase.getDailyReportDao();
                    report.setDriverId(user.getDriverId());
                    report.setVehicleId(activity.vehicle.getVehicleId());
                    report.setTimestamp(DateTimeUtils.currentTimestamp());
                    report.setShouldUpdate(Boolean.TRUE);
                    dailyReportDao.insert(report);
                    EntityRepository repository = Vehicle.getRepository(activity.appDatabase);
                    Vehicle vehicle = activity.vehicle;
                    // The vehicle is saved as the activity holds it; this dialog makes no change
                    // to it.
                    repository.dao.update(vehicle);
                    activity.showStep(0);
                } else
                    ObjectUtils.showMessage(getContext(), R.string.please_input_all_fields);
                break;
        }
    }

    @OnCheckedChanged({R.id.radioYes1, R.id.radioNo1, R.id.radioYes2, R.id.radioNo2})
    public void onCheckedChanged() {
        btnOk.setEnabled(isAnswerComplete());
        // Visibility changes only once both questions are answered, so a partial answer leaves the
        // holder as it was. Example: Yes on the first and No on the second shows it; No on both
        // hides it.
        if (isAnswerComplete()) {
            boolean hasProblem = radioYes1.isChecked() || radioYes2.isChecked();
            descriptionLinearLayout.setVisibility(hasProblem ? View.VISIBLE : View.GONE);
        }
    }

    public final boolean isAnswerComplete() {
        // Complete when each question has either of its answers checked.
        return (radioYes1.isChecked() || radioNo1.isChecked()) && (radioYes2.isChecked() || radioNo2.isChecked());
    }
}

/*
 * Collects the end mileage and fuel for a vehicle, with the start mileage pre-filled and locked
 * until the Edit button unlocks it. The binding's text watchers call updateOkButtonState on each
 * change. OK runs an ordered chain of checks that stops at the first failure and shows its
 * message. When every check passes, the dialog writes the three values to the host activity's
 * vehicle, marks it for update, stores it through the vehicle DAO and opens the check-in dialog.
 */
package com.torranix.driverapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranix.driverapp.R;
import com.torranix.driverapp.VehicleCheckActivity;
import com.torranix.driverapp.database.entities.Vehicle;
import com.torranix.driverapp.views.ButtonAssets;

import unnamed.EntityRepository;
import unnamed.ObjectUtils;
import unnamed.StringUtils;

public class MileageFuelDialog extends Dialog {

  @BindView(R.id.etMileageStart) public EditText etMileageStart;
  @BindView(R.id.etMileageEnd) public EditText etMileageEnd;
  @BindView(R.id.etFuel) public EditText etFuel;
  @BindView(R.id.btnOk) public ButtonAssets btnOk;

  public VehicleCheckHost host;

  public MileageFuelDialog(Context context, VehicleCheckHost host, long mileageStart) {
    // Passing false makes the dialog non-cancelable, so back presses and outside taps do not close
    // it; only Cancel or a valid OK does.
    super(context, false, (DialogInterface.OnCancelListener) null);

    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    this.host = host;
    setContentView(R.layout.dialog_mileage_fuel);
    ButterKnife.bind(this, getWindow().getDecorView());
    // Runs before the start mileage is filled in, because the OK state depends only on the end
    // mileage and fuel fields.
    updateOkButtonState();
    etMileageStart.setText(String.valueOf(mileageStart));
    // The start value stays read-only until btnEdit enables the field.
    etMileageStart.setEnabled(false);
  }

  public final void updateOkButtonState() {
    btnOk.setEnabled(ObjectUtils.isInputValid(
      etMileageEnd.getText().toString(),
      etFuel.getText().toString()
    ));
  }

  @OnClick({R.id.btnOk, R.id.btnEdit, R.id.btnCancel})
  public void onButtonClick(View view) {
    switch (view.getId()) {
      case R.id.btnOk:
        // -1 marks an invalid value, so any field that yields -1, including a typed "-1", gets the
        // generic invalid-number message.
        long mileageEnd = ObjectUtils.parseLongOrDefault(etMileageEnd.getText().toString(), -1);
        long mileageStart = ObjectUtils.parseLongOrDefault(etMileageStart.getText().toString(), -1);
        long fuel = ObjectUtils.parseLongOrDefault(etFuel.getText().toString(), -1);

        if (mileageEnd == -1 || mileageStart == -1 || fuel == -1) {
          ObjectUtils.showMessage(getContext(), R.string.please_input_valid_number);
        } else if (mileageStart > 2000000) {
          ObjectUtils.showMessage(getContext(), R.string.you_entered_too_big_starting_mileage);
        } else if (mileageEnd > 2000000) {
          ObjectUtils.showMessage(getContext(), R.string.you_entered_too_big_ending_mileage);
        } else if (mileageEnd <= 0) {
          ObjectUtils.showMessage(
            getContext(),
            String.format(
              getContext().getString(R.string.kilometers_cant_be),
              StringUtils.join(
                StringUtils.delimiter(" "),
                mileageEnd < 0 ? getContext().getString(R.string.less_than_zero) : getContext().getString(R.string._0),
                "."
              )
            )
          );
        } else if (mileageStart <= 0) {
          ObjectUtils.showMessage(
            getContext(),
            String.format(
              getContext().getString(R.string.kilometers_cant_be),
              StringUtils.join(
                StringUtils.delimiter(" "),
                mileageStart < 0 ? getContext().getString(R.string.less_than_zero) : getContext().getString(R.string._0),
                "."
              )
            )
          );
        } else if (mileageEnd < mileageStart) {
          ObjectUtils.showMessage(
            getContext(),
            String.format(
              getContext().getString(R.string.end_kilometers_cant_be_less_than_starting_kilometers),
              mileageStart
            )
          );
        } else if (fuel < 0) {
          ObjectUtils.showMessage(getContext(), R.string.you_cant_have_fuel_less_than_zero);
        } else if (mileageEnd - mileageStart > 9999) {
          ObjectUtils.showMessage(
            getContext(),
            String.format(
              getContext().getString(R.string.you_have_one_of_kilometers_entered_wrong),
              mileageStart,
              mileageEnd
            )
          );
        } else {
          dismiss();
          // The host must be a VehicleCheckActivity; its vehicle and DAO session receive the
          // values.
          VehicleCheckActivity activity = (VehicleCheckActivity) host;
          activity.vehicle.setStartMileage(mileageStart);
          activity.vehicle.setEndMileage(mileageEnd);
          activity.vehicle.setFuel(fuel);
          // The update flag is set before the row is written, so the stored vehicle carries it.
          activity.vehicle.setShouldUpdate(Boolean.TRUE);
          EntityRepository repository = Vehicle.getRepository(activity.daoSession);
          Vehicle vehicle = activity.vehicle;
          repository.dao.update(vehicle);
          // The activity serves as both the context and the host of the check-in dialog.
          Dialog dialog = new CheckInDialog(activity, activity);
          activity.showDialog("23", dialog);
          dialog.show();
        }
        break;

      case R.id.btnEdit:
        // Unlocks the start mileage and puts the cursor at its end so the value can be corrected.
        etMileageStart.setEnabled(true);
        etMileageStart.requestFocus();
        etMileageStart.setSelection(etMileageStart.getText().length());
        break;

      case R.id.btnCancel:
      default:
        dismiss();
        break;
    }
  }

  public interface VehicleCheckHost {
  }
}

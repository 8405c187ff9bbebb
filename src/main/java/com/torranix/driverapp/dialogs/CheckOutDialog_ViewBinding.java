/*
 * Binds CheckOutDialog's mileage field and OK button and carries the OK logic itself. Every edit
 * reruns updateConfirmButton. OK parses the mileage and rejects values outside 1 to 2,000,000.
 * Otherwise it stores the value as the vehicle's start mileage through the VehicleCheckActivity
 * passed as listener, saves the vehicle and calls showStep. No cancel button is bound here.
 */
package com.torranix.driverapp.dialogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.VehicleCheckActivity;
import com.torranix.driverapp.database.entities.Vehicle;
import com.torranix.driverapp.views.ButtonAssets;

import unnamed.EntityRepository;
import unnamed.ObjectUtils;
import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class CheckOutDialog_ViewBinding implements Unbinder {
    public TextWatcher textWatcher;

    public CheckOutDialog_ViewBinding(final CheckOutDialog target, View source) {
        View view;
        view = ViewFinder.findRequiredView(source, R.id.etMileageStart, "field 'etMileage' and method 'onTextChanged'");
        target.etMileage = ViewFinder.castView(view, R.id.etMileageStart, "field 'etMileage'", EditText.class);
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.updateConfirmButton();
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(textWatcher);
        view = ViewFinder.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onButtonClick'");
        target.btnOk = ViewFinder.castView(view, R.id.btnOk, "field 'btnOk'", ButtonAssets.class);
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                if (v.getId() == R.id.btnOk) {
                    // ObjectUtils.parseLong turns the typed text into a long; the range checks
                    // below decide whether that value is used.
                    long mileage = ObjectUtils.parseLong(target.etMileage.getText().toString());
                    // The accepted range is 1 through 2,000,000 inclusive: 2000000 passes, 2000001
                    // shows the too-big message, and 0 or any negative shows the invalid-number
                    // message. Either message leaves the dialog open.
                    if (mileage > 2000000L) {
                        ObjectUtils.showMessage(target.getContext(), R.string.you_entered_too_big_starting_mileage);
                    } else if (mileage <= 0L) {
                        ObjectUtils.showMessage(target.getContext(), R.string.please_input_valid_number);
                    } else {
                        target.dismiss();
                        // Throws ClassCastException unless the listener is a VehicleCheckActivity.
                        VehicleCheckActivity activity = (VehicleCheckActivity) target.listener;
                        activity.vehicle.setStartMileage(mileage);
                        activity.vehicle.setShouldUpdate(Boolean.TRUE);
                        EntityRepository repository = Vehicle.getRepository(activity.appDatabase);
                        Vehicle vehicle = activity.vehicle;
                        repository.dao.update(vehicle);
                        // showStep receives 0 when the traffic light value is 103 and -1 for any
                        // other value, so the next screen depends on the vehicle's stored state.
                        activity.showStep(activity.vehicle.getTrafficLight().intValue() == 103 ? 0 : -1);
                    }
                }
            }
        });
    }

    /**
     * Empty; the watcher and the click listener stay attached.
     */
    @Override
    public void unbind() {
    }
}

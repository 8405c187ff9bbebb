/*
 * A dialog subclass that receives time picker change callbacks but does nothing with them.
 */
package com.torranix.driverapp.dialogs;

import android.app.Dialog;
import android.widget.TimePicker;

public class TimePickerDialog extends Dialog implements TimePicker.OnTimeChangedListener {

    protected TimePickerDialog() {
        super(null);
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
    }
}

/*
 * Looks up the required tpPickerControl view in a view tree and casts it to CustomTimerPicker,
 * keeping the result only in a local variable; unbind does nothing.
 */
package com.torranix.driverapp.dialogs;

import android.view.View;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.ui.views.CustomTimerPicker;

import butterknife.internal.Utils;

public class TimePickerDialog_ViewBinding implements Unbinder {
  public TimePickerDialog_ViewBinding(final TimePickerDialog target, View source) {
    CustomTimerPicker tpPickerControl = Utils.castView(Utils.findRequiredView(source, R.id.tpPickerControl, "field 'tpPickerControl'"), R.id.tpPickerControl, "field 'tpPickerControl'", CustomTimerPicker.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}

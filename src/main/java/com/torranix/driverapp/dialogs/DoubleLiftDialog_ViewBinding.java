/*
 * Looks up the view with id numberPicker in the source view and casts it to CustomNumberPicker;
 * the lookup fails if the view is missing or of another type.
 */
package com.torranix.driverapp.dialogs;

import android.view.View;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.ui.views.CustomNumberPicker;

import butterknife.internal.Utils;

public class DoubleLiftDialog_ViewBinding implements Unbinder {
    public DoubleLiftDialog_ViewBinding(DoubleLiftDialog target, View source) {
        CustomNumberPicker numberPicker = Utils.castView(Utils.findRequiredView(source, R.id.numberPicker, "field 'numberPicker'"), R.id.numberPicker, "field 'numberPicker'", CustomNumberPicker.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}

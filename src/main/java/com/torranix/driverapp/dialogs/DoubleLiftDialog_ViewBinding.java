package com.torranix.driverapp.dialogs;

import android.view.View;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.CustomNumberPicker;

import unnamed.ViewFinder;

/**
 * Looks up the required numberPicker. Binding fails if the layout has no view with that id.
 */
public class DoubleLiftDialog_ViewBinding implements Unbinder {
    public DoubleLiftDialog_ViewBinding(DoubleLiftDialog target, View source) {
        CustomNumberPicker numberPicker = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.numberPicker, "field 'numberPicker'"), R.id.numberPicker, "field 'numberPicker'", CustomNumberPicker.class);
        throw null;
    }
}

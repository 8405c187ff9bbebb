/*
 * Binding for ActualQuantityDialog2 that uses ButterKnife's internal Utils to look up the required
 * etBinsLifted view and cast it to EditText. The result is held only in a local variable, and
 * unbind releases nothing.
 */
package com.torranix.driverapp.dialogs;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.torranix.driverapp.R;

import butterknife.internal.Utils;

public class ActualQuantityDialog2_ViewBinding implements Unbinder {

    public ActualQuantityDialog2_ViewBinding(ActualQuantityDialog2 target, View source) {
        EditText etBinsLifted = Utils.castView(Utils.findRequiredView(source, R.id.etBinsLifted, "field 'etBinsLifted' and method 'onTextChanged'"), R.id.etBinsLifted, "field 'etBinsLifted'", EditText.class);
        // The binding is never completed for this dialog.
        throw null;
    }

    @Override
    public void unbind() {
    }
}

/*
 * A Dialog subclass that is also its own cancel listener, with an onCancel body that takes no
 * action.
 */
package com.torranix.driverapp.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;

public class DoubleLiftDialog extends Dialog implements DialogInterface.OnCancelListener {
    protected DoubleLiftDialog() {
        super(null);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}

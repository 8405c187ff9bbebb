/*
 * Dialog that implements the cancel-listener interface with an empty onCancel; its protected
 * no-argument constructor limits construction to subclasses and the same package.
 */
package com.torranix.driverapp.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;

public class ActualQuantityDialog2 extends Dialog implements DialogInterface.OnCancelListener {

    protected ActualQuantityDialog2() {
        super(null);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}

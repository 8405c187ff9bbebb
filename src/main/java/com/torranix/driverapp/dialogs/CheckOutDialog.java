/*
 * Asks for the vehicle's starting mileage and enables OK only while the field has text. The
 * binding class watches the field and handles OK, while this class holds the views and the
 * listener. It is cancelable, and the keyboard is kept hidden when it opens.
 */
package com.torranix.driverapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.ButtonAssets;

import unnamed.ObjectUtils;

public class CheckOutDialog extends Dialog {

    public interface CheckOutListener {
    }

    @BindView(R.id.etMileageStart)
    public EditText etMileage;
    @BindView(R.id.btnOk)
    public ButtonAssets btnOk;

    public CheckOutListener listener;

    public CheckOutDialog(Context context, CheckOutListener listener) {
        super(context, true, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        this.listener = listener;
        setContentView(R.layout.dialog_check_out);
        ButterKnife.bind(this, getWindow().getDecorView());

        // Sets the initial state; the binding's text watcher calls this again on each edit.
        updateConfirmButton();
    }

    public final void updateConfirmButton() {
        btnOk.setEnabled(ObjectUtils.isNotEmpty(etMileage.getText().toString()));
    }
}

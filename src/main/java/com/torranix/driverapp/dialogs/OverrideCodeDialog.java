/*
 * Asks the user for an override code and compares it with the code of the first stored
 * OverrideCode record, read once when the dialog is built. A match calls onCodeMatched, anything
 * else calls onCodeMismatch with an error text, and the cancel button closes the dialog without
 * calling the listener.
 */
package com.torranix.driverapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranix.driverapp.R;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.OverrideCode;

public class OverrideCodeDialog extends Dialog {

    @BindView(R.id.etOverrideCode)
    public EditText etOverrideCode;

    public OverrideCodeListener listener;
    public String code;

    public OverrideCodeDialog(Context context, DaoSession daoSession, OverrideCodeListener listener) {
        super(context, true, null);
        this.listener = listener;
        // The expected code is fixed at construction, so later changes to the stored record are
        // not seen by an open dialog.
        code = OverrideCode.getRepository(daoSession).first().getCode();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_override_code);
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    @OnClick()
    public void OnClick(View view) {
        if (view.getId() == R.id.btnOk) {
            try {
                // The comparison is exact and case-sensitive, with no trimming, so "1234 " does
                // not match "1234".
                if(etOverrideCode.getText().toString().equals(code))
                    listener.onCodeMatched();
                else
                    listener.onCodeMismatch(getContext().getString(R.string.wrong_override_code));
                dismiss();
            } catch (Exception e) {
                // Any exception raised while checking is reported as a mismatch with the
                // four-digit prompt instead.
                listener.onCodeMismatch(getContext().getString(R.string.please_enter_four_digits_override_code));
            }
        }
        dismiss();
    }

    public interface OverrideCodeListener {
        void onCodeMatched();
        void onCodeMismatch(String message);
    }
}

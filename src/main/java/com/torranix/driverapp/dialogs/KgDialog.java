/*
 * Collects a whole-number quantity for one RFID lift and returns it through KgCallback. The
 * constructor shows the position and the lift's tag as upper-case details, and sets OK's enabled
 * state from whether the input is empty. OK parses the text, stores a non-negative result on the
 * lift with setWeight, passes the lift to onKgReceived and then dismisses. Cancelling, by the
 * button or by back, ends in onCancelled.
 */
package com.torranix.driverapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranix.driverapp.R;
import com.torranix.data.database.objectbox.entities.RfidLift;
import com.torranix.ui.views.ButtonAssets;
import com.torranix.ui.views.custom_fonts.DINMediumTextView;

import unnamed.DialogFactory;
import unnamed.StringUtils;

public class KgDialog extends Dialog implements DialogInterface.OnCancelListener {
    @BindView(R.id.tvDetails)
    public DINMediumTextView tvDetails;
    @BindView(R.id.etBinsLifted)
    public EditText etBinsLifted;
    @BindView(R.id.btnOk)
    public ButtonAssets btnOk;
    public KgCallback listener;
    public RfidLift bin;

    public KgDialog(Context context, KgCallback listener, RfidLift bin, int position) {
        super(context, true, (DialogInterface.OnCancelListener) null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the soft keyboard hidden when the dialog opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.listener = listener;
        this.bin = bin;
        setContentView(R.layout.dialog_actual_quantity_3);
        ButterKnife.bind(this, getWindow().getDecorView());
        StringBuilder details = new StringBuilder(getContext().getString(R.string.position_title) + " " + position + "\n");
        details.append(getContext().getString(R.string.rfid_title)).append(" ").append(bin.getTag()).append("\n");
        tvDetails.setText(details.toString());
        tvDetails.setAllCaps(true);
        updateOkButton();
        setOnCancelListener(this);
    }

    public final void updateOkButton() {
        this.btnOk.setEnabled(StringUtils.isNotEmpty(this.etBinsLifted.getText().toString()));
    }

    @OnClick({R.id.btnOk, R.id.btnCancel})
    public void onButtonClick(View v) {
        int quantity;
        switch (v.getId()) {
            case R.id.btnCancel:
                // Uses cancel() rather than dismiss() so that the registered onCancel runs and the
                // listener hears onCancelled, the same as when back is pressed.
                cancel();
                return;
            case R.id.btnOk:
                try {
                    quantity = Integer.parseInt(this.etBinsLifted.getText().toString());
                } catch (NumberFormatException e) {
                    DialogFactory.showToast(getContext(), R.string.please_input_actual_quantity_as_integer);
                    return;
                }
                // Zero is accepted; "-3" parses but fails this check and shows a different
                // message.
                if (quantity >= 0) {
                    this.bin.setWeight(quantity);
                    this.listener.onKgReceived(this.bin);
                    // dismiss() does not fire onCancel, so a successful entry never also reports
                    // onCancelled.
                    dismiss();
                    return;
                }
                DialogFactory.showToast(getContext(), R.string.please_input_valid_number_for_actual_quantity);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.listener.onCancelled();
    }

    public interface KgCallback {
        void onCancelled();

        void onKgReceived(RfidLift rfidBin);
    }
}

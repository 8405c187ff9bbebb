/*
 * Shows a non-cancelable dialog for a given user with three yes/no questions, each answered by a
 * pair of radio buttons. The constructor hides the title bar and soft keyboard, inflates and binds
 * the layout, then sets OK's enabled state from the current answers.
 */
package com.torranix.driverapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranix.driverapp.R;
import com.torranix.driverapp.database.entities.User;
import com.torranix.driverapp.views.ButtonAssets;

public class LoginStatementDialog extends Dialog {
    @BindView(R.id.radioYes1)
    public RadioButton radioYes1;
    @BindView(R.id.radioNo1)
    public RadioButton radioNo1;
    @BindView(R.id.radioYes2)
    public RadioButton radioYes2;
    @BindView(R.id.radioNo2)
    public RadioButton radioNo2;
    @BindView(R.id.radioYes3)
    public RadioButton radioYes3;
    @BindView(R.id.radioNo3)
    public RadioButton radioNo3;
    @BindView(R.id.btnOk)
    public ButtonAssets btnOk;
    public User user;
    public LoginStatementCallback listener;

    public LoginStatementDialog(Context context, User user, LoginStatementCallback listener) {
        // Passing false makes the dialog non-cancelable, so back presses and outside touches do
        // not close it.
        super(context, false, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.listener = listener;
        this.user = user;
        setContentView(R.layout.dialog_login_statement);
        ButterKnife.bind(this, getWindow().getDecorView());
        updateOkButton();
    }

    // OK is enabled only once every question has an answer.
    public final void updateOkButton() {
        // Example: with Yes1 and No2 checked and neither button of pair 3 checked, the result is
        // false and OK stays disabled; checking No3 makes all three pairs true.
        this.btnOk.setEnabled(((this.radioYes1.isChecked() || this.radioNo1.isChecked())
                && (this.radioYes2.isChecked() || this.radioNo2.isChecked()))
                && (this.radioYes3.isChecked() || this.radioNo3.isChecked()));
    }

    public interface LoginStatementCallback {
    }
}

/*
 * Shows an optional title and message with Confirm and Cancel buttons and tells an optional
 * ConfirmCancelListener how the dialog was closed. Each button dismisses first and then calls its
 * own listener method. When the dialog is cancelable, a back press or outside tap goes through
 * onCancel and reports onDismissed. An empty title or message hides that view.
 */
package com.torranix.driverapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranix.driverapp.R;
import com.torranix.ui.views.ButtonAssets;
import com.torranix.ui.views.custom_fonts.DINMediumTextView;
import com.torranix.ui.views.custom_fonts.DINRegularTextView;

import unnamed.StringUtils;

public class ConfirmCancelDialog extends Dialog implements DialogInterface.OnCancelListener {

    public interface ConfirmCancelListener {
        void onDismissed();
        void onConfirmClicked();
        void onCancelClicked();
    }

    @BindView(R.id.tvTitle)
    public DINMediumTextView tvTitle;
    @BindView(R.id.tvMessage)
    public DINRegularTextView tvMessage;
    @BindView(R.id.btnConfirm)
    public ButtonAssets btnConfirm;
    @BindView(R.id.btnCancel)
    public ButtonAssets btnCancel;
    @BindView(R.id.viewSeparator)
    public View viewSeparator;

    public ConfirmCancelListener listener;

    public ConfirmCancelDialog(Context context, String title, String message,
                               boolean cancelable, ConfirmCancelListener listener) {
        // No cancel listener is passed here; the constructor registers this dialog itself only
        // when cancelable, so a non-cancelable dialog never reports onDismissed.
        super(context, cancelable, (DialogInterface.OnCancelListener) null);
        this.listener = listener;

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_confirm_cancel);
        ButterKnife.bind(this, getWindow().getDecorView());

        // Keeps each button label on a single line.
        btnConfirm.setLines(1);
        btnCancel.setLines(1);
        // The separator belongs to the title, so an empty title hides both.
        if (StringUtils.isNotEmpty(title))
            tvTitle.setText(title);
        else {
            tvTitle.setVisibility(View.GONE);
            viewSeparator.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(message))
            tvMessage.setText(message);
        else
            tvMessage.setVisibility(View.GONE);

        if (cancelable)
            setOnCancelListener(this);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dismiss();
        // Every listener call is guarded, so a null listener means the dialog just closes.
        if (this.listener != null)
            this.listener.onDismissed();
    }

    @OnClick({R.id.btnConfirm, R.id.btnCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                dismiss();
                if (this.listener != null)
                    this.listener.onConfirmClicked();
                break;
            case R.id.btnCancel:
                dismiss();
                if (this.listener != null)
                    this.listener.onCancelClicked();
                break;
            // Any other id only dismisses.
            default:
                dismiss();
                break;
        }
    }
}

/*
 * Builds a message dialog from the dialog_default layout in one of two modes: an informational
 * mode with an enabled OK button and no progress bar, and a progress mode that shows the spinner
 * and hides OK. Both constructors follow the same order: drop the platform title bar, inflate the
 * layout, bind the views, then set visibility and text. An empty or null title or message hides
 * its view instead of leaving blank space.
 */
package com.torranix.driverapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;
import com.torranix.driverapp.views.custom_fonts.DINRegularTextView;

import unnamed.ObjectUtils;

public class DefaultDialog extends Dialog {
    @BindView
    public View viewSeparator;
    @BindView
    public DINMediumTextView tvTitle;
    @BindView
    public DINRegularTextView tvMessage;
    @BindView
    public ProgressBar pbProgressBarDialog;
    @BindView
    public ButtonAssets btnOk;

    public DefaultDialog(Context context, String title, String message, boolean cancelable) {
        super(context, cancelable, null);
        // Must come before setContentView, because the platform rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_default);
        // Binding reads views from the inflated layout, so it only works after setContentView.
        ButterKnife.bind(this, getWindow().getDecorView());
        pbProgressBarDialog.setVisibility(View.GONE);
        btnOk.setEnabled(true);
        btnOk.setVisibility(View.VISIBLE);
        if (ObjectUtils.isNotEmpty(title)) {
            tvTitle.setText(title);
        } else {
            // The separator is hidden together with the title, so no divider remains when there is
            // no title.
            tvTitle.setVisibility(View.GONE);
            viewSeparator.setVisibility(View.GONE);
        }
        setMessage(message);
    }

    // Progress variant: the title is never shown and the OK button stays hidden.
    public DefaultDialog(Context context, String title, String message) {
        super(context, false, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_default);
        ButterKnife.bind(this, getWindow().getDecorView());
        pbProgressBarDialog.setVisibility(View.VISIBLE);
        btnOk.setEnabled(false);
        btnOk.setVisibility(View.GONE);
        if (ObjectUtils.isNotEmpty((String) null)) {
            tvTitle.setText(null);
        } else {
            tvTitle.setVisibility(View.GONE);
            viewSeparator.setVisibility(View.GONE);
        }
        setMessage(message);
    }

    /**
     * Only ever hides tvMessage; a later non-empty message sets the text but does not make a
     * hidden view visible again.
     */
    public void setMessage(String message) {
        if (ObjectUtils.isNotEmpty(message)) {
            tvMessage.setText(message);
        } else {
            tvMessage.setVisibility(View.GONE);
        }
    }
}

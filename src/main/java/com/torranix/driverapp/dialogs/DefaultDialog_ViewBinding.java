/*
 * Binds DefaultDialog's separator, title, message, progress bar and OK button from the source view
 * by id, failing if any view is missing or of the wrong type. A click on OK dismisses the dialog
 * directly instead of calling a handler method on it.
 */
package com.torranix.driverapp.dialogs;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;
import com.torranix.driverapp.views.custom_fonts.DINRegularTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class DefaultDialog_ViewBinding implements Unbinder {
    /**
     * target is final because the anonymous click listener below captures it.
     */
    public DefaultDialog_ViewBinding(final DefaultDialog target, View source) {
        target.viewSeparator = ViewFinder.findRequiredView(source, R.id.viewSeparator, "field 'viewSeparator'");
        target.tvTitle = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", DINMediumTextView.class);
        target.tvMessage = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvMessage, "field 'tvMessage'"), R.id.tvMessage, "field 'tvMessage'", DINRegularTextView.class);
        target.pbProgressBarDialog = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.pbProgressBarDialog, "field 'pbProgressBarDialog'"), R.id.pbProgressBarDialog, "field 'pbProgressBarDialog'", ProgressBar.class);
        View view;
        view = ViewFinder.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onClick'");
        target.btnOk = ViewFinder.castView(view, R.id.btnOk, "field 'btnOk'", ButtonAssets.class);
        // The handler needs no method on the dialog: it closes the dialog straight away.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                v.getId();
                target.dismiss();
            }
        });
    }

    @Override
    public void unbind() {
    }
}

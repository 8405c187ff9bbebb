/*
 * Connects the signature screen's layout to the fields and click handling of SignatureActivity,
 * after the base class has bound its own views. Each required view is looked up in the source view
 * and cast into its target field. The payment amount box gets a text watcher that caps large
 * amounts. Every clickable frame and button sends the clicked View to target.onClick, which tells
 * them apart by id. The camera, report-issue and capture-signature buttons are wired only when the
 * layout contains them, and they fill no field.
 */
package com.torranix.driverapp;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torranix.driverapp.base.BaseActivity_ViewBinding;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class SignatureActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept as a field so the watcher attached to etPaymentAmount can still be reached after the
     * constructor returns.
     */
    public TextWatcher amountWatcher;

    public SignatureActivity_ViewBinding(final SignatureActivity target, View source) {
        // The base binding runs first, so the shared views it handles are in place before this
        // class adds the screen-specific ones.
        super(target, source);

        // Reused for each view that also needs a listener, so the listener goes on the same object
        // that was cast into the field.
        View view;
        // The description string in each lookup names the field it fills, so a lookup or cast
        // failure points to that field.
        target.tvPaymentAmount = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvPaymentAmount, "field 'tvPaymentAmount'"), R.id.tvPaymentAmount, "field 'tvPaymentAmount'", DINBoldTextView.class);
        target.tvAmountOwed = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvAmountOwed, "field 'tvAmountOwed'"), R.id.tvAmountOwed, "field 'tvAmountOwed'", DINMediumTextView.class);
        target.tvCarrierLicence = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvCarrierLicence, "field 'tvCarrierLicence'"), R.id.tvCarrierLicence, "field 'tvCarrierLicence'", DINMediumTextView.class);
        target.tvCustomerLicence = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvCustomerLicence, "field 'tvCustomerLicence'"), R.id.tvCustomerLicence, "field 'tvCustomerLicence'", DINMediumTextView.class);
        target.tvPriceDescription = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvPriceDescription, "field 'tvPriceDescription'"), R.id.tvPriceDescription, "field 'tvPriceDescription'", DINMediumTextView.class);
        target.llTransactionDetails = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.llTransactionDetails, "field 'llTransactionDetails'"), R.id.llTransactionDetails, "field 'llTransactionDetails'", LinearLayout.class);
        target.llPaymentAmount = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.llPaymentAmount, "field 'llPaymentAmount'"), R.id.llPaymentAmount, "field 'llPaymentAmount'", LinearLayout.class);
        target.llPaymentMethod = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.llPaymentMethod, "field 'llPaymentMethod'"), R.id.llPaymentMethod, "field 'llPaymentMethod'", LinearLayout.class);
        // The description names both the field and the text-changed handler, because this one view
        // gets both a field and a watcher.
        view = ViewFinder.findRequiredView(source, R.id.etPaymentAmount, "field 'etPaymentAmount' and method 'onTextChanged'");
        target.etPaymentAmount = ViewFinder.castView(view, R.id.etPaymentAmount, "field 'etPaymentAmount'", EditText.class);
        // Only onTextChanged does any work; the two other callbacks are left empty.
        amountWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // amounts of 5000 or more are replaced by the maximum allowed amount
                if (s.length() >= 4) {
                    // Texts shorter than four characters are never parsed. For example "499" is
                    // skipped, "5000" parses to 5000.0 and is replaced, and "12.5" parses to 12.5
                    // and is kept.
                    try {
                        // Text that is not a plain float, such as "1,50", makes parseFloat throw,
                        // and the catch below handles it.
                        if (Float.parseFloat(s.toString()) >= 5000.0F) {
                            // The replacement text comes from the activity's string resources, not
                            // from a literal.
                            String maxAmount = target.getString(R.string._4999);
                            // Calling setText on the watched field runs this watcher again with
                            // the new text.
                            target.etPaymentAmount.setText(maxAmount);
                        }
                    } catch (NumberFormatException e) {
                        // A parse failure is only logged, and the typed text stays as it is.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(amountWatcher);
        // The spinner, notes box, photo counter and photo list are bound as fields only, with no
        // listeners.
        target.spinnerPaymentMethod = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.spinnerPaymentMethod, "field 'spinnerPaymentMethod'"), R.id.spinnerPaymentMethod, "field 'spinnerPaymentMethod'", Spinner.class);
        target.etNotes = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.etNotes, "field 'etNotes'"), R.id.etNotes, "field 'etNotes'", EditText.class);
        target.tvPhotosCount = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvPhotosCount, "field 'tvPhotosCount'"), R.id.tvPhotosCount, "field 'tvPhotosCount'", DINBoldTextView.class);
        target.rvPhotos = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rvPhotos, "field 'rvPhotos'"), R.id.rvPhotos, "field 'rvPhotos'", RecyclerView.class);
        view = ViewFinder.findRequiredView(source, R.id.flSignatureFrame, "field 'flSignatureFrame'");
        target.flSignatureFrame = ViewFinder.castView(view, R.id.flSignatureFrame, "field 'flSignatureFrame'", FrameLayout.class);
        // Each of these frames and buttons gets its own listener, and all of them call the same
        // target.onClick with the clicked view.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View doClick) {
                target.onClick(doClick);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.flIssuesFrame, "field 'flIssuesFrame'");
        target.flIssuesFrame = ViewFinder.castView(view, R.id.flIssuesFrame, "field 'flIssuesFrame'", FrameLayout.class);
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View doClick) {
                target.onClick(doClick);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.flSWPGradesFrame, "field 'flSWPGradesFrame'");
        target.flSWPGradesFrame = ViewFinder.castView(view, R.id.flSWPGradesFrame, "field 'flSWPGradesFrame'", FrameLayout.class);
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View doClick) {
                target.onClick(doClick);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.btnHideKeyboard, "field 'btnHideKeyboard'");
        target.btnHideKeyboard = ViewFinder.castView(view, R.id.btnHideKeyboard, "field 'btnHideKeyboard'", ButtonAssets.class);
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View doClick) {
                target.onClick(doClick);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.btnReportSWP, "field 'btnReportSWP'");
        target.btnReportSWP = ViewFinder.castView(view, R.id.btnReportSWP, "field 'btnReportSWP'", ButtonAssets.class);
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View doClick) {
                target.onClick(doClick);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.btnSave, "field 'btnSave'");
        target.btnSave = ViewFinder.castView(view, R.id.btnSave, "field 'btnSave'", ButtonAssets.class);
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View doClick) {
                target.onClick(doClick);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
        target.btnBack = ViewFinder.castView(view, R.id.btnBack, "field 'btnBack'", ButtonAssets.class);
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View doClick) {
                target.onClick(doClick);
            }
        });
        // The footer is bound with no listener, so taps on it are not forwarded.
        target.rlFooter = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rlFooter, "field 'rlFooter'"), R.id.rlFooter, "field 'rlFooter'", RelativeLayout.class);
        // findViewById returns null when the layout lacks this id, so the listener is added only
        // if the view exists. Unlike the required views above, a missing one causes no failure.
        view = source.findViewById(R.id.btnCamera);
        if (view != null) {
            view.setOnClickListener(new ViewClickListener() {
                @Override
                public void doClick(View doClick) {
                    target.onClick(doClick);
                }
            });
        }
        view = source.findViewById(R.id.btnReportIssue);
        if (view != null) {
            view.setOnClickListener(new ViewClickListener() {
                @Override
                public void doClick(View doClick) {
                    target.onClick(doClick);
                }
            });
        }
        view = source.findViewById(R.id.btnCaptureSignature);
        if (view != null) {
            view.setOnClickListener(new ViewClickListener() {
                @Override
                public void doClick(View doClick) {
                    target.onClick(doClick);
                }
            });
        }
    }
}

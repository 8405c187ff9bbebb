/*
 * Connects SignatureFragment to its inflated layout. The constructor looks up each view by id,
 * casts it to the field's type and stores it on the fragment, and routes clicks on the clear,
 * agreement-link, confirm, agree and close views to the fragment's onClick. Views found through
 * findRequiredView must exist in the layout. The hereby text views and the three buttons use plain
 * findViewById and may be absent, so the fragment null-checks the hereby views. unbind releases
 * every stored view field exactly once.
 */
package com.torranix.driverapp.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.SignatureView;
import com.torranix.driverapp.views.VerticalTextView;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class SignatureFragment_ViewBinding implements Unbinder {

    /**
     * Becomes null after unbind, which makes a repeated unbind return early.
     */
    private SignatureFragment target;

    public SignatureFragment_ViewBinding(final SignatureFragment target, View source) {
        this.target = target;
        View view;
        // Required lookup: the view must exist in the layout, and the cast must match
        // ButtonAssets.
        view = ViewFinder.findRequiredView(source, R.id.btnClearSignature, "field 'btnClearSignature'");
        target.btnClearSignature = ViewFinder.castView(view, R.id.btnClearSignature, "field 'btnClearSignature'", ButtonAssets.class);
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivCurrentSignature = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.ivCurrentSignature, "field 'ivCurrentSignature'"), R.id.ivCurrentSignature, "field 'ivCurrentSignature'", ImageView.class);
        target.svSignatureView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.svSignatureView, "field 'svSignatureView'"), R.id.svSignatureView, "field 'svSignatureView'", SignatureView.class);
        view = ViewFinder.castView(source.findViewById(R.id.rlHolder), R.id.rlHolder, "field 'rlSignatureHolder'", RelativeLayout.class);
        target.rlSignatureAgreement = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rlSignatureAgreement, "field 'rlSignatureAgreement'"), R.id.rlSignatureAgreement, "field 'rlSignatureAgreement'", RelativeLayout.class);
        // view is reassigned inside the call so the following listener is attached to the
        // agreement link.
        target.tvAgreementUrl = ViewFinder.castView(view = ViewFinder.findRequiredView(source, R.id.tvAgreementUrl, "field 'tvAgreementUrl'"), R.id.tvAgreementUrl, "field 'tvAgreementUrl'", DINMediumTextView.class);
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlDisableSignature = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rlDisableSignature, "field 'rlDisableSignature'"), R.id.rlDisableSignature, "field 'rlDisableSignature'", RelativeLayout.class);
        target.tvSignatureTitle = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvSignatureTitle, "field 'tvSignatureTitle'"), R.id.tvSignatureTitle, "field 'tvSignatureTitle'", DINBoldTextView.class);
        // Plain lookup, so the field may be null when the layout lacks this view.
        target.tvHerebyVertical = ViewFinder.castView(source.findViewById(R.id.tvHerebyVertical), R.id.tvHerebyVertical, "field 'tvHerebyVertical'", VerticalTextView.class);
        target.tvHerebyHorizontal = ViewFinder.castView(source.findViewById(R.id.tvHerebyHorizontal), R.id.tvHerebyHorizontal, "field 'tvHerebyHorizontal'", DINMediumTextView.class);
        // optional
        view = source.findViewById(R.id.btnConfirm);
        // A layout without this button simply gets no listener, matching the @Optional on the
        // fragment's onClick.
        if (view != null) view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = source.findViewById(R.id.btnAgree);
        if (view != null) view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = source.findViewById(R.id.btnCloseSignature);
        if (view != null) view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Clears the bound view fields so the fragment no longer holds the destroyed views.
        SignatureFragment target = this.target;
        // A second call finds target already null and leaves the fields untouched.
        if (target == null) return;
        this.target = null;
        target.btnClearSignature = null;
        target.ivCurrentSignature = null;
        target.svSignatureView = null;
        target.rlSignatureAgreement = null;
        target.tvAgreementUrl = null;
        target.rlDisableSignature = null;
        target.tvSignatureTitle = null;
        target.tvHerebyVertical = null;
        target.tvHerebyHorizontal = null;
    }
}

/*
 * Shows a signature pad with an agreement notice. The pad either lets the user draw a new
 * signature or displays a stored one passed in as image bytes under the "byteImage" argument.
 * onCreateView binds the views, restores the hereby text, title and agreement flag, starts
 * asynchronous loads of the stored signature and of the current profile with results observed on
 * the main-thread scheduler, and registers the fragment as the signature view's callback. Size
 * reports from that view reach onSizeChanged, which resizes the pad. Clicks go through onClick to
 * clearSignature or to an ActionListener taken lazily from the hosting activity.
 */
package com.torranix.driverapp.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.torranix.driverapp.DriverApp;
import com.torranix.driverapp.R;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.NonScrollableViewPager;
import com.torranix.driverapp.views.SignatureView;
import com.torranix.driverapp.views.VerticalTextView;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import unnamed.BaseFragment;
import unnamed.CarrierLicenceSubscription;
import unnamed.ColorStateLists;
import unnamed.DateTimeUtils;
import unnamed.ErrorLogger;
import unnamed.KQ;
import unnamed.LifecycleListener;
import unnamed.MainThreadScheduler;
import unnamed.ObjectUtils;
import unnamed.ProfileHandler;
import unnamed.ProfileLoader;
import unnamed.ProfileSelector;
import unnamed.SignatureDecoder;
import unnamed.SignatureLoadErrorHandler;
import unnamed.SignatureLoadedHandler;
import unnamed.StringUtils;
import unnamed.YT;

public class SignatureFragment extends BaseFragment implements SignatureView.SignatureCallback, LifecycleListener {
    public static final int DEFAULT_STATE = 0;
    /**
     * Both start empty; an empty hereby makes the hereby views show R.string.hereby_default
     * instead.
     */
    public String title = "";
    public String hereby = "";
    @BindView(R.id.btnClearSignature)
    public ButtonAssets btnClearSignature;
    @BindView(R.id.ivCurrentSignature)
    public ImageView ivCurrentSignature;
    @BindView(R.id.tvSignatureTitle)
    public DINBoldTextView tvSignatureTitle;
    @BindView(R.id.tvHerebyVertical)
    public VerticalTextView tvHerebyVertical;
    @BindView(R.id.rlDisableSignature)
    public RelativeLayout rlDisableSignature;
    @BindView(R.id.rlSignatureAgreement)
    public RelativeLayout rlSignatureAgreement;
    @BindView(R.id.tvHerebyHorizontal)
    public DINMediumTextView tvHerebyHorizontal;
    @BindView(R.id.svSignatureView)
    public SignatureView svSignatureView;
    @BindView(R.id.tvAgreementUrl)
    public DINMediumTextView tvAgreementUrl;

    /**
     * A non-empty array switches the fragment into image mode, where the stored signature is shown
     * and the drawing pad and clear button are hidden.
     */
    public byte[] signatureBytes;
    /**
     * When true the agreement block is hidden; it is saved under "agreement" and set by the agree
     * button.
     */
    public boolean agreed = false;
    /**
     * Filled on first use by ensureListener when the activity implements ActionListener.
     */
    public SignatureFragment.ActionListener listener;
    /**
     * Both flags are recomputed on every accepted onSizeChanged call.
     */
    public boolean useWideLayout = false;
    public boolean halvedWidth = false;
    /**
     * Read by updateAgreementText and onClick; a blank termsUrl leaves the agreement text
     * unclickable.
     */
    public String companyName;
    public String termsUrl;
    /**
     * Set in onViewCreated; until then onSizeChanged ignores size reports.
     */
    public Context attachedContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_signature, container, false);
        ButterKnife.bind(this, v);

        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("byteImage")) {
            signatureBytes = getArguments().getByteArray("byteImage");
        }

        if (savedInstanceState != null) {
            hereby = savedInstanceState.getString("hereby", "");
            title = savedInstanceState.getString("title", "");
            agreed = savedInstanceState.getBoolean("agreement", false);
        }

        // The two hereby views are looked up optionally by the binding, so a layout may provide
        // only one of them.
        if (tvHerebyVertical != null) {
            if (hereby.isEmpty()) {
                tvHerebyVertical.setText(R.string.hereby_default);
            } else {
                tvHerebyVertical.setText(hereby);
            }
        }

        if (tvHerebyHorizontal != null) {
            if (hereby.isEmpty()) {
                tvHerebyHorizontal.setText(R.string.hereby_default);
            } else {
                tvHerebyHorizontal.setText(hereby);
            }
        }
        tvSignatureTitle.setText(title);

        // Reset the drawn signature
        svSignatureView.strokeCount = 0;
        svSignatureView.path.reset();
        svSignatureView.invalidate();
        // A null or zero-length array counts as no stored signature and leaves the pad open for
        // drawing.
        if (signatureBytes != null && signatureBytes.length > 0) {

            // Decode the stored signature off the main thread and show it as an image
            CarrierLicenceSubscription subscription = ProfileLoader.load(signatureBytes)
                    .map(new SignatureDecoder(this))
                    .observeOn(MainThreadScheduler.get())
                    .subscribeOn(KQ.b)
                    .subscribe(new SignatureLoadedHandler(this),
                            new SignatureLoadErrorHandler(this),
                            ErrorLogger.onCompleted,
                            ErrorLogger.onSubscribe);

            subscriptions.add(subscription);

            ivCurrentSignature.setVisibility(View.VISIBLE);
            svSignatureView.setVisibility(View.GONE);
            // Hiding the clear button also makes clearSignature do nothing, because it checks this
            // button's visibility.
            btnClearSignature.setVisibility(View.GONE);

        } else {
            svSignatureView.setVisibility(View.VISIBLE);
            ivCurrentSignature.setVisibility(View.GONE);
            btnClearSignature.setVisibility(View.VISIBLE);
        }
        updateAgreementText();

        setOwner(this);
        // Registering as the view's callback is what delivers onSizeChanged to this fragment.
        svSignatureView.callback = this;

        DriverApp main = DriverApp.instance;
        // Loads the profile for DriverApp.instance.profileId and hands the selected result to
        // ProfileHandler.
        CarrierLicenceSubscription profileSubscription = ProfileLoader.load(main.profileId)
                .map(ProfileSelector.INSTANCE)
                .observeOn(MainThreadScheduler.get())
                .subscribeOn(KQ.b)
                .subscribe(new ProfileHandler(this),
                        ErrorLogger.onError,
                        ErrorLogger.onCompleted,
                        ErrorLogger.onSubscribe);

        subscriptions.add(profileSubscription);

        return v;
    }

    @Override
    public void n0() {
        super.n0();

        // Without write-storage permission a permission dialog is shown and registered with the
        // fragment, and rlDisableSignature is made visible over the pad.
        int permission = ColorStateLists.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            rlDisableSignature.setVisibility(View.GONE);
        } else {
            Dialog dialog = ObjectUtils.createPermissionDialog(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            registerDialog(dialog);
            dialog.show();
            rlDisableSignature.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read back in onCreateView.
        outState.putString("hereby", hereby);
        outState.putString("title", title);
        outState.putBoolean("agreement", agreed);
    }

    @Optional
    @OnClick({R.id.btnClearSignature, R.id.btnCloseSignature, R.id.btnConfirm, R.id.btnAgree, R.id.tvAgreementUrl})
    public void onClick(View v) {
        switch (v.getId()) {
            // Close clears the signature and then falls through, so the listener receives onClear
            // (when the pad was in drawing mode) followed by onConfirm.
            case R.id.btnCloseSignature:
                clearSignature();
                // falls through to confirm
            case R.id.btnConfirm:
                if (ensureListener()) {
                    listener.onConfirm();
                }
                break;
            case R.id.btnAgree:
                // The flag is set before updateAgreementText so the agreement block is hidden on
                // this same click.
                agreed = true;
                if (ensureListener()) {
                    listener.onAgree();
                }
                updateAgreementText();
                break;
            case R.id.tvAgreementUrl:
                if (ObjectUtils.isNotBlank(termsUrl)) {
                    Uri uri = Uri.parse(DateTimeUtils.normalizeUrl(termsUrl));
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                break;
            // Among the bound ids only btnClearSignature reaches this branch.
            default:
                clearSignature();
        }
    }

    @Override
    public void onSizeChanged(int w, int h) {
        // Calls before onViewCreated, or with a zero or negative dimension, are skipped.
        if (attachedContext == null || w <= 0 || h <= 0) return;
        setOwner(null);
        halvedWidth = false;
        int width = w;
        // On a tablet in landscape the signature only takes half of the width
        if (ObjectUtils.isTablet(attachedContext) && w > h) {
            width = w / 2;
            halvedWidth = true;
        }
        String screenType = attachedContext.getResources().getString(R.string.screen_type);
        // Example: phone, w=720, h=1280 is taller than wide, so the pad becomes h/3=426 wide and
        // fills the parent's height.
        useWideLayout = screenType.equalsIgnoreCase("phone") && h > width;

        RelativeLayout.LayoutParams layoutParams;
        if (useWideLayout) {
            layoutParams = new RelativeLayout.LayoutParams(h / 3, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // Example: phone, w=1280, h=720 with 40dp equal to 80px gives a 1200x400 pad, always
            // three times as wide as tall.
            int signatureWidth = width - ObjectUtils.dpToPx(attachedContext, halvedWidth ? 0 : 40);
            layoutParams = new RelativeLayout.LayoutParams(signatureWidth, signatureWidth / 3);
        }
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        svSignatureView.setLayoutParams(layoutParams);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        attachedContext = getContext();
    }

    @Override
    public void s0(Bundle savedInstanceState) {
        D = true;
    }

    public final void clearSignature() {
        // Only acts in drawing mode; with a stored signature shown, the clear button is hidden and
        // nothing happens.
        if (btnClearSignature.getVisibility() == View.VISIBLE) {
            // Reset the drawn signature
            svSignatureView.strokeCount = 0;
            svSignatureView.path.reset();
            svSignatureView.invalidate();
            // Switches back from the stored image to an empty drawing pad.
            ivCurrentSignature.setVisibility(View.GONE);
            svSignatureView.setVisibility(View.VISIBLE);
            if (ensureListener()) {
                listener.onClear();
            }
            YT.c().f(new NonScrollableViewPager.ScrollEvent(true));
        }
    }

    public final boolean ensureListener() {
        // An already assigned listener is kept; false means neither a listener nor an implementing
        // activity exists.
        if (listener == null && getActivity() instanceof SignatureFragment.ActionListener) {
            listener = (ActionListener) getActivity();
        }
        return listener != null;
    }

    public final void updateAgreementText() {
        // The agreement text is a terms string chosen by whether termsUrl is set, plus a suffix
        // formatted from R.string.of_service_as_detailed_by with companyName. With a blank
        // companyName the suffix stays empty.
        rlSignatureAgreement.setVisibility(agreed ? View.GONE : View.VISIBLE);
        String of = "";
        if (ObjectUtils.isNotBlank(companyName)) {
            StringBuilder sb = StringUtils.createBuilder(" ");
            of = StringUtils.formatWith(getString(R.string.of_service_as_detailed_by), new Object[]{companyName}, sb);
        }

        int textId = ObjectUtils.isNotBlank(termsUrl) ? R.string.terms_and_conditions_url : R.string.terms_and_conditions;
        CharSequence agreementText = TextUtils.concat(getResources().getText(textId), of);
        tvAgreementUrl.setText(agreementText);
        // Clickability follows the same termsUrl test that onClick uses before opening the link.
        tvAgreementUrl.setClickable(ObjectUtils.isNotBlank(termsUrl));
    }

    /**
     * onConfirm, onAgree and onClear are fired from onClick and clearSignature.
     */
    public interface ActionListener {
        void onConfirm();

        void onCancel();

        void onAgree();

        void onClear();

    }

}

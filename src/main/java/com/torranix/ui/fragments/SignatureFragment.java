/*
 * Lets the user draw a signature, type a printed name and accept or decline terms, and reports
 * confirm and decline to a SignatureListener. A capture turns the doodle view's bitmap into image
 * bytes: currentImage holds the latest bytes and confirmedImage holds a separate copy that
 * revertToConfirmed restores, along with printNameWhenLoaded. Once restoreSignature sets
 * updatedOnServer, updateViews hides the drawing surface and shows the stored bytes instead,
 * written to a file and loaded with Glide. The company's terms URL and name are fetched on an IO
 * thread in setupViews and feed the terms text. State survives recreation through the bundle keys
 * shared by onSaveInstanceState and onViewStateRestored.
 */
package com.torranix.ui.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.torranix.core.tools.ContextExtensionsKt;
import com.torranix.ui.views.DoodleView.OnLinesDrawnListener;
import com.torranix.ui.views.DoodleView.SerializablePath;
import com.torranix.ui.views.NonScrollableViewPager.SwipeEvent;

import java.io.File;

import org.koin.java.KoinJavaComponent;

import unnamed.AndroidResourcesHelper;
import unnamed.FileManager;
import unnamed.ToBytesKt;
import unnamed.BitmapWatermarkKt;
import unnamed.BitmapFileIo;
import unnamed.CompanyRepository;
import androidx.core.content.ContextCompat;
import unnamed.Dimens;
import unnamed.DialogFactory;
import org.greenrobot.eventbus.EventBus;
import unnamed.HostCallback;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import unnamed.PhoneUtils;
import io.reactivex.disposables.Disposable;
import unnamed.SignatureBinding;
import unnamed.StringResourceIds;
import unnamed.StringUtils;
import unnamed.UtilityFragment;

/**
 * Controller for signature view
 */
public class SignatureFragment extends UtilityFragment implements OnLinesDrawnListener, HostCallback {

    /**
     * Both are resolved from Koin when the fragment object is constructed, before any view exists.
     */
    public final CompanyRepository companyRepository = KoinJavaComponent.get(CompanyRepository.class);
    public final FileManager fileManager = KoinJavaComponent.get(FileManager.class);

    public SignatureBinding binding;
    public SignatureListener listener;
    /**
     * Kept in step with the edit text by printNameWatcher while listeners are bound.
     */
    public String printName = "";
    /**
     * The name that revertToConfirmed puts back. Every setPrintName call, including the one inside
     * captureSignature, overwrites it with its raw argument, which may be null.
     */
    public String printNameWhenLoaded = "";
    /**
     * True once the signature is on the server. updateViews then shows a read-only image, disables
     * the name field and hides the confirm and clear buttons.
     */
    public boolean updatedOnServer = false;

    /**
     * Bytes of the latest capture or restore. clearDrawing nulls this.
     */
    public byte[] currentImage = null;

    /**
     * A distinct array holding the last confirmed bytes, so reassigning currentImage never changes
     * what a revert brings back.
     */
    public byte[] confirmedImage = null;
    public String termsUrl;
    public String providerName;
    /**
     * Strokes of the last capture, redrawn by updateViews when the signature is not yet uploaded.
     */
    public SerializablePath signaturePath = new SerializablePath();
    /**
     * While false, updateTermsText shows the agreement view. onDecline sets it to true, which
     * hides that view.
     */
    public boolean agreed = false;
    /**
     * Chooses which controls updateButtonVisibility toggles: the next, confirm and revert buttons
     * when true, or the whole signatureControls group when false.
     */
    public boolean showHideKeyboardButton = false;
    public String titleText = "";
    public String hereByText = "";

    /**
     * Only onTextChanged does work. It copies each edit into printName, so the field always holds
     * what is on screen.
     */
    public TextWatcher printNameWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            printName = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    };
    /**
     * Set by onSizeAvailable from the measured size. compactLayout also keeps
     * updateButtonVisibility from toggling the confirm button.
     */
    public boolean stackedLayout = false;
    public boolean compactLayout = false;
    public boolean wideLayout = false;

    public SignatureFragment() {
    }

    /**
     * Values go into fields, not fragment arguments. Only those written in onSaveInstanceState come back after
     * recreation. A lost listener can be found again through ensureListener.
     */
    public static SignatureFragment newInstance(Context context, boolean agreed, boolean showHideKeyboardButton, String titleText, SignatureListener listener, String hereByText, String printName) {
        // Fragment.instantiate creates the fragment by reflection with no arguments bundle, so
        // each setter below writes a plain field.
        SignatureFragment signatureFragment = (SignatureFragment) Fragment.instantiate(context, SignatureFragment.class.getName());
        signatureFragment.setAgreed(agreed);
        signatureFragment.setShowHideKeyboardButton(showHideKeyboardButton);
        signatureFragment.setTitleText(titleText);
        signatureFragment.setHereByText(hereByText);
        signatureFragment.setListener(listener);
        signatureFragment.setPrintName(printName);
        return signatureFragment;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public final void clearPrintName() {
        this.printName = "";
        refreshPrintNameText();
    }

    public final void confirmSignature() {
        // The capture is posted to the main thread through RxJava rather than run inline. It
        // therefore runs after this method returns, which is after the listener's onConfirm below.
        disposables.add(Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    captureSignature();
                }));

        // Host refresh and onConfirm happen only when a listener is set or the activity implements
        // SignatureListener.
        if (ensureListener()) {
            callHostRefresh();
            listener.onConfirm();
        }
    }

    public final void captureSignature() {
        // Re-setting the current name also makes it the revert target, because setPrintName copies
        // it into printNameWhenLoaded.
        setPrintName(printName);

        Bitmap bitmap = binding.doodleView.getBitmapFromView();
        // When the view yields no bitmap, currentImage, confirmedImage and signaturePath keep
        // their previous values.
        if (bitmap != null) {
            currentImage = ToBytesKt.toBytes(bitmap);
            confirmedImage = new byte[currentImage.length];

            // The path is copied so that later strokes on the doodle view do not change the saved
            // one.
            signaturePath = new SerializablePath(binding.doodleView.getPath());
            System.arraycopy(currentImage, 0, confirmedImage, 0, currentImage.length);
        }
    }

    public final void clearDrawing() {
        // The bytes are dropped every time, but the view is reset only while the clear button is
        // visible. When the signature is uploaded that button is gone, so the read-only image
        // stays on screen.
        currentImage = null;
        if (binding.clearDrawingButton.getVisibility() == View.VISIBLE) {
            binding.doodleView.clearPath();
            binding.signatureImage.setVisibility(View.GONE);
            binding.doodleView.setVisibility(View.VISIBLE);
            // Posts a SwipeEvent carrying true on the default EventBus.
            EventBus.getDefault().post(new SwipeEvent(true));
        }
    }

    /**
     * Get the captured bitmap
     *
     * @return the captured signature image bytes
     */
    public byte[] getSignatureImage() {
        // Captures first, so the returned bytes match the drawing now on screen. If no bitmap is
        // available, the previous currentImage is returned, which may be null.
        captureSignature();
        return currentImage;
    }

    public final void openTermsUrl() {
        if (StringUtils.isNotEmpty(termsUrl)) {
            // The URL passes through PhoneUtils.normalizeUrl before being parsed and opened with
            // an ACTION_VIEW intent.
            Uri uri = Uri.parse(PhoneUtils.normalizeUrl(termsUrl));
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    public final void setupViews() {
        // An empty hereByText falls back to the default string resource. This needs hereByText to
        // be non-null.
        if (hereByText.isEmpty()) {
            binding.hereByTextView.setText(StringResourceIds.hereby_default);
        } else {
            binding.hereByTextView.setText(hereByText);
        }

        // Needs binding to be set, since every step below touches views. The terms text is drawn
        // once now and again when company info arrives.
        refreshPrintNameText();
        updateClearButton();
        updateViews();
        updateTermsText();

        setHostCallback(this);
        binding.doodleView.setLinesDrawnListener(this);

        // get company info when view is created
        Disposable disposable = Observable.just(1)
                .map(value -> {
                    // Runs on the IO scheduler because of subscribeOn. RxJava 2's map rejects a
                    // null result, so a null here goes to the error branch.
                    return companyRepository.getCompanyInfo();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(companyInfo -> {
                    // Null URL and name become empty strings, so updateTermsText treats them as
                    // absent.
                    termsUrl = companyInfo.getTermsAndConditionsUrl() == null ? "" : companyInfo.getTermsAndConditionsUrl();
                    providerName = companyInfo.getCompanyName() != null ? companyInfo.getCompanyName() : "";

                    updateTermsText();
                }, error -> updateTermsText());

        disposables.add(disposable);
    }

    public void updateButtonVisibility(boolean gone) {
        if (binding == null) {
            return;
        }
        // gone=true shows the next button and hides the confirm, revert and clear buttons, while
        // gone=false does the reverse. The confirm button is left alone in compact layout or once
        // uploaded.
        if (showHideKeyboardButton) {
            if (binding.nextButton != null)
                binding.nextButton.setVisibility(gone ? View.VISIBLE : View.GONE);
            if (binding.confirmButton != null && !compactLayout && !updatedOnServer)
                binding.confirmButton.setVisibility(gone ? View.GONE : View.VISIBLE);
            if (binding.revertButton != null)
                binding.revertButton.setVisibility(gone ? View.GONE : View.VISIBLE);
        } else {
            if (binding.signatureControls != null) {
                binding.signatureControls.setVisibility(!gone ? View.VISIBLE : View.GONE);
            }
        }
        if (binding.clearDrawingButton != null) {
            // Once uploaded, the clear button keeps the GONE state that updateViews gave it.
            if (!updatedOnServer) binding.clearDrawingButton.setVisibility(gone ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflater passed in is not used, and the root is not attached to the container. The
        // returned root is placed by the fragment framework.
        binding = SignatureBinding.inflate(getLayoutInflater());
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the click and text listeners. The binding itself stays referenced.
        unbindListeners();
    }

    public final boolean ensureListener() {
        // Find the signature listener on the parent context if necessary
        if (listener == null) {
            // The activity is the fallback source of a listener that was lost, for example when
            // fields were not restored after recreation.
            if (getActivity() instanceof SignatureListener) {
                listener = (SignatureListener) getActivity();
            }
        }
        return listener != null;
    }

    public final void loadSignatureImage(byte[] imageBytes) {
        // Decoding and file writing happen on the IO scheduler, and Glide is called on the main
        // thread. Failures in either step show an error dialog.
        Disposable disposable = Observable.just(imageBytes)
                .map(styles -> writeSignatureFile(styles))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(f -> showSignatureFile(f), error -> onSignatureLoadError(error));

        disposables.add(disposable);
    }

    private File writeSignatureFile(byte[] imageBytes) throws Exception {
        // fileManager builds the path from the prefix "sign_img" and the extension "jpg".
        String filename = fileManager.createFilePath("sign_img", "jpg");

        Bitmap bmp = BitmapWatermarkKt.decodeBitmap(imageBytes);
        // The bitmap is decoded from the bytes, then saved at quality 100.
        BitmapFileIo.saveBitmap(bmp, filename, 100);

        return new File(filename);
    }

    private void showSignatureFile(File f) throws Exception{
        Glide.with(this).load(f).into(binding.signatureImage);
    }

    private void onSignatureLoadError(Throwable throwable) throws Exception {
        DialogFactory.showMessage(getActivity(), "Error loading signature.");
    }

    private void onRevertClicked(View v) {
        revertToConfirmed();
    }

    private void onConfirmClicked(View v) {
        confirmSignature();
    }

    private void onDeclineClicked(View v) {
        onDecline();
    }

    private void onNextClicked(View v) {
        callHostRefresh();
    }

    private void onTermsClicked(View v) {
        openTermsUrl();
    }

    private void onClearPrintNameClicked(View v) {
        clearPrintName();
    }

    private void onClearDrawingClicked(View v) {
        clearDrawing();
    }

    public void updateTermsText() {
        // Example: with providerName "X" and a non-empty termsUrl, the text is the
        // terms_and_conditions_url string followed by " of service as detailed by X".
        binding.agreementView.setVisibility(agreed ? View.GONE : View.VISIBLE);

        String wrappedProviderName = StringUtils.isNotEmpty(providerName) ? " of service as detailed by " + providerName : "";
        int textId = StringUtils.isNotEmpty(termsUrl) ? StringResourceIds.terms_and_conditions_url : StringResourceIds.terms_and_conditions;

        CharSequence text = TextUtils.concat(getResources().getText(textId), wrappedProviderName);
        binding.termsTextView.setText(text);

        // if there is no terms url, don't allow the user to open it
        binding.termsTextView.setClickable(StringUtils.isNotEmpty(termsUrl));
    }

    public final void refreshPrintNameText() {
        // Touches the edit text only on the main thread. From any other thread only the field
        // changes. Setting the text also fires printNameWatcher, which writes the same value back.
        if (binding != null && binding.printNameEditText != null && Looper.myLooper() == Looper.getMainLooper()) {
            binding.printNameEditText.setText(printName);
        }
    }

    public final void updateClearButton() {
        if (binding.confirmButton != null) {
            // The confirm button is shown only while the signature is not on the server.
            binding.confirmButton.setVisibility(updatedOnServer ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Below API 29, the fragment needs WRITE_EXTERNAL_STORAGE. Without it, a permission dialog
        // is shown through the host and the progress overlay stays visible until a later resume
        // finds the permission granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                hideProgress();
            } else {
                Dialog dialog = DialogFactory.createPermissionDialog(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                showDialogInHost(dialog);
                dialog.show();
                showProgress();
            }
        }
        else {
            hideProgress();
        }
    }

    public final void updateViews() {
        // The path is cleared first, so the stored path redrawn below never stacks on old strokes.
        binding.doodleView.clearPath();
        // Set the label based on whether or not the signature is already on the server
        if (binding.revertButton != null) {
            binding.revertButton.setText(getString(updatedOnServer ? StringResourceIds.close : StringResourceIds.cancel));
        }

        // A non-empty title replaces the print name field and its clear button.
        boolean onlyShowTitle = StringUtils.isNotEmpty(titleText);

        binding.titleTextView.setText(titleText);
        binding.titleTextView.setVisibility(onlyShowTitle ? View.VISIBLE : View.GONE);
        binding.printNameEditText.setVisibility(onlyShowTitle ? View.GONE : View.VISIBLE);
        binding.clearPrintNameButton.setVisibility(onlyShowTitle || updatedOnServer ? View.GONE : View.VISIBLE);

        if (updatedOnServer) {
            // Shows currentImage as the uploaded signature. restoreSignature turns null into an
            // empty array before calling this.
            loadSignatureImage(currentImage);

            binding.signatureImage.setVisibility(View.VISIBLE);
            binding.printNameEditText.setEnabled(false);
            binding.doodleView.setVisibility(View.GONE);
            binding.clearDrawingButton.setVisibility(View.GONE);
        } else {
            binding.signatureImage.setVisibility(View.GONE);
            binding.printNameEditText.setEnabled(true);
            binding.doodleView.setVisibility(View.VISIBLE);
            binding.clearDrawingButton.setVisibility(View.VISIBLE);

            // A null path, possible after restoring a bundle with no path entry, just leaves the
            // surface blank.
            if (signaturePath != null && signaturePath.isNotEmpty()) {
                binding.doodleView.setPathAndDraw(signaturePath);
            }
        }

        // confirming is only possible while the signature is not yet on the server
        updateClearButton();
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    public final void onDecline() {
        // Declining counts as agreed, so updateTermsText hides the agreement view even when no
        // listener is found.
        agreed = true;
        if (ensureListener()) {
            listener.onDecline();
        }
        updateTermsText();
    }

    public final void setSignaturePath(SerializablePath signaturePath) {
        // Null is ignored. Otherwise a copy is stored, so the caller's path and the fragment's
        // path never share strokes.
        if (signaturePath != null) {
            this.signaturePath = new SerializablePath(signaturePath);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keys must match those read in onViewStateRestored. Title, terms and layout flags are not saved and are
        // rebuilt after recreation.
        outState.putBoolean("updated_on_server", updatedOnServer);
        outState.putByteArray("current_image", currentImage);
        outState.putByteArray("confirmed_image", confirmedImage);
        outState.putSerializable("path", signaturePath);
        outState.putString("hereby", hereByText);
        outState.putBoolean("showHideKeyboardButton", showHideKeyboardButton);
        outState.putBoolean("agreement", agreed);
        outState.putString("current_print_name", printName);
        outState.putString("print_name_when_loaded", printNameWhenLoaded);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSizeAvailable(int width, int height) {
        // Zero sizes are ignored and leave the host callback in place. The first positive size
        // clears it.
        if (width > 0 && height > 0) {
            setHostCallback(null);

            if (ContextExtensionsKt.isTablet(requireActivity())) {
                // Tablet in landscape: only half the width is laid out. Example: 1200x800 gives a
                // width of 600. Since 800 > 600, compactLayout becomes true and wideLayout false.
                if (width > height) {
                    width = width / 2;
                }
            }

            stackedLayout = ContextExtensionsKt.isPhone(requireActivity()) && height > width;
            compactLayout = ContextExtensionsKt.isTablet(requireActivity()) && height > width;
            wideLayout = ContextExtensionsKt.isTablet(requireActivity()) && height < width;

            RelativeLayout.LayoutParams lp;
            if (stackedLayout) {
                // Stacked (phone in portrait): the pad is one third of the height wide and fills
                // the height. Example: 1280 high gives a width of 426.
                lp = new RelativeLayout.LayoutParams(height / 3, RelativeLayout.LayoutParams.MATCH_PARENT);
            } else {
                int w = width - Dimens.dpToPx(0);
                // Otherwise the pad is w wide and w / 3 tall. Example: w = 600 gives a height of
                // 200.
                lp = new RelativeLayout.LayoutParams(w, w / 3);
            }

            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            binding.doodleView.setLayoutParams(lp);
        }
    }

    /**
     * Set the updatedOnServer value of the view
     *
     * @param signatureImage signature image bytes
     * @param uploaded       boolean to indicate if the image was uploaded
     */
    public void restoreSignature(byte[] signatureImage, boolean uploaded) {
        this.updatedOnServer = uploaded;
        // Null is treated as empty, and empty bytes also reset the saved path, so nothing is
        // redrawn.
        if (signatureImage == null) {
            signatureImage = new byte[0];
        }

        if (signatureImage.length == 0) {
            signaturePath = new SerializablePath();
        }

        // confirmedImage gets its own copy, while currentImage keeps the caller's array itself.
        confirmedImage = new byte[signatureImage.length];
        System.arraycopy(signatureImage, 0, confirmedImage, 0, signatureImage.length);

        this.currentImage = signatureImage;

        // Views are refreshed only when the binding and these three views exist. Before the view
        // is created, only the fields change.
        if (binding != null && StringUtils.allNotNull(binding.signatureImage, binding.doodleView, binding.clearDrawingButton)) {
            updateViews();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set up the view's listeners
        bindListeners();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // Restored before super.onViewStateRestored. Missing keys fall back to defaults. A missing path comes back
        // as null, which updateViews skips.
        if (savedInstanceState != null) {
            updatedOnServer = savedInstanceState.getBoolean("updated_on_server", false);
            currentImage = savedInstanceState.getByteArray("current_image");
            confirmedImage = savedInstanceState.getByteArray("confirmed_image");
            signaturePath = (SerializablePath) savedInstanceState.getSerializable("path");
            hereByText = savedInstanceState.getString("hereby", "");
            showHideKeyboardButton = savedInstanceState.getBoolean("showHideKeyboardButton", false);
            agreed = savedInstanceState.getBoolean("agreement", false);
            printName = savedInstanceState.getString("current_print_name", "");
            printNameWhenLoaded = savedInstanceState.getString("print_name_when_loaded", "");
            // Views are redrawn from the restored fields in this order: name, then drawing and
            // buttons, then terms.
            refreshPrintNameText();
            updateViews();
            updateTermsText();
        }
        super.onViewStateRestored(savedInstanceState);
    }

    public String getPrintName() {
        return printName;
    }

    public void setPrintName(String printName) {
        // Null becomes an empty string for printName, but printNameWhenLoaded receives the raw
        // argument. A later revert therefore passes null back here, which again yields an empty
        // string.
        if (printName == null) {
            this.printName = "";
        } else {
            this.printName = printName;
        }
        this.printNameWhenLoaded = printName;
        refreshPrintNameText();
    }

    public void setHereByText(String hereByText) {
        this.hereByText = hereByText;
    }

    public boolean hasSignature() {
        // Reads the doodle view's live path, not signaturePath, and needs the binding.
        return binding.doodleView.path.isNotEmpty();
    }

    public final void bindListeners() {
        binding.printNameEditText.addTextChangedListener(printNameWatcher);
        // The revert and confirm buttons are null-checked because the binding can lack them. The
        // other views are required.
        if (binding.revertButton != null) {
            binding.revertButton.setOnClickListener(
                    this::onRevertClicked);
        }
        if (binding.confirmButton != null) {
            binding.confirmButton.setOnClickListener(
                    this::onConfirmClicked);
        }
        binding.declineButton.setOnClickListener(
                this::onDeclineClicked);
        binding.nextButton.setOnClickListener(
                this::onNextClicked);
        binding.termsTextView.setOnClickListener(
                this::onTermsClicked);
        binding.clearPrintNameButton.setOnClickListener(
                this::onClearPrintNameClicked);
        binding.clearDrawingButton.setOnClickListener(
                this::onClearDrawingClicked);
    }

    public final void unbindListeners() {
        // Mirrors bindListeners, so the two must change together.
        binding.printNameEditText.removeTextChangedListener(printNameWatcher);
        if (binding.revertButton != null) {
            binding.revertButton.setOnClickListener(null);
        }
        if (binding.confirmButton != null) {
            binding.confirmButton.setOnClickListener(null);
        }
        binding.declineButton.setOnClickListener(null);
        binding.nextButton.setOnClickListener(null);
        binding.termsTextView.setOnClickListener(null);
        binding.clearPrintNameButton.setOnClickListener(null);
        binding.clearDrawingButton.setOnClickListener(null);
    }

    public void revertToConfirmed() {
        // Restores the confirmed name, path and bytes only while the signature is not on the
        // server. restoreSignature is given false, which keeps it editable.
        if (!updatedOnServer) {
            setPrintName(printNameWhenLoaded);
            setSignaturePath(signaturePath);
            restoreSignature(confirmedImage, false);
        }
        // The listener is told onConfirm after a revert as well as after a confirm, whether or not
        // anything was restored.
        if (ensureListener()) {
            listener.onConfirm();
        }
    }

    public final void showProgress() {
        binding.progressView.setVisibility(View.VISIBLE);
    }

    public final void hideProgress() {
        binding.progressView.setVisibility(View.GONE);
    }

    /**
     * Called by the doodle view when lines are drawn; nothing to do here.
     */
    @Override
    public void onLinesDrawn(SerializablePath path) {
    }

    /**
     * Signature driver
     */
    public interface SignatureListener {
        /**
         * Called after a confirm and after a revert.
         */
        void onConfirm();

        /**
         * Called from onDecline after agreed is set.
         */
        void onDecline();
    }

    public void setListener(SignatureListener listener) {
        this.listener = listener;
    }

    public void setShowHideKeyboardButton(boolean showHideKeyboardButton) {
        this.showHideKeyboardButton = showHideKeyboardButton;
    }
}

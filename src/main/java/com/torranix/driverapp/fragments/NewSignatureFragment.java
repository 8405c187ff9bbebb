/*
 * Runs a signature screen where the driver types a printed name, draws a signature on a DoodleView
 * and accepts terms before confirming. On confirm, captureSignature renders the drawing to PNG
 * bytes (currentImage), copies them to confirmedImage and snapshots the drawn path.
 * cancelSignature restores the name and image from the last load or capture. setSignature loads an
 * image from outside, and its updatedOnServer flag switches refreshViews between a read-only
 * ImageView and the editable drawing pad. o0 and s0 write and read the same bundle keys, and
 * onSizeMeasured sizes the pad once the layout has a non-zero size.
 */
package com.torranix.driverapp.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.torranix.driverapp.DriverApp;
import com.torranix.driverapp.R;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.DoodleView;
import com.torranix.driverapp.views.DoodleView.SerializablePath;
import com.torranix.driverapp.views.NonScrollableViewPager;
import com.torranix.driverapp.views.VerticalTextView;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import java.io.ByteArrayOutputStream;

import unnamed.BaseFragment;
import unnamed.ColorStateLists;
import unnamed.DateTimeUtils;
import unnamed.ErrorLogger;
import unnamed.EventBus;
import unnamed.IoScheduler;
import unnamed.MainThreadScheduler;
import unnamed.ObjectUtils;
import unnamed.ProfileLoader;
import unnamed.ViewSizeListener;

public class NewSignatureFragment extends BaseFragment implements DoodleView.DoodleListener, ViewSizeListener {
	/**
	 * Used as the literal 0 for bitmap x/y offsets and array copy positions.
	 */
	public static final int DEFAULT_FLAGS = 0;
	/**
	 * Live name, kept in step with etPrintName by the binding's text watcher.
	 */
	public String printName = "";
	@BindView
	public ConstraintLayout rlSignatureAgreement;
	@BindView
	public DINMediumTextView tvAgreementUrl;
	@BindView
	public RelativeLayout rlDisableSignature;
	/**
	 * Name that cancelSignature restores; setPrintName overwrites it on each call, including the
	 * one in captureSignature.
	 */
	public String printNameWhenLoaded = "";
	@BindView
	public EditText etPrintName;
	@BindView
	public ButtonAssets btnClearPrintName;
	@BindView
	public ImageView ivCurrentSignature;
	@BindView
	public DoodleView svSignatureView;
	@BindView
	public ButtonAssets btnClearSignature;
	@BindView
	public ButtonAssets btnConfirm;
	@BindView
	public ButtonAssets btnCloseKeyboard;
	@BindView
	public ButtonAssets btnCloseSignature;
	@BindView
	public ButtonAssets btnCancel;
	@BindView
	public ConstraintLayout llFooter;
	@BindView
	public DINBoldTextView tvTitle;
	@BindView
	public DINMediumTextView tvHerebyHorizontal;
	@BindView
	public VerticalTextView tvHerebyVertical;

	// store signature and path for cancel
	public boolean updatedOnServer = false;
	/**
	 * PNG bytes of the signature in use; confirmedImage holds a separate copy that cancel falls
	 * back to.
	 */
	public byte[] currentImage = null;
	public byte[] confirmedImage = null;
	/**
	 * Copy of the drawn strokes that refreshViews redraws onto the pad when the signature is not
	 * from the server.
	 */
	public SerializablePath path = new SerializablePath();
	public boolean agreed = false;
	public boolean showHideKeyboardButton = false;
	public String title = "";
	public String hereby = "";
	public SignatureListener listener;
	/**
	 * Both flags are set only in onSizeMeasured and stay false until the view has been measured.
	 */
	public boolean isPhoneLayout = false;
	public boolean isLandscape = false;
	public String termsUrl;
	public String serviceDescription;

	/**
	 * Sets fields directly on the new instance; o0 saves most of them to the bundle so s0 can
	 * bring them back.
	 */
	public static NewSignatureFragment newInstance(Context context, boolean agreed, boolean showHideKeyboardButton, String title, SignatureListener listener, String hereby, String userPrintName) {
		NewSignatureFragment fragment = (NewSignatureFragment) Fragment.instantiate(context, NewSignatureFragment.class.getName());
		fragment.agreed = agreed;
		fragment.showHideKeyboardButton = showHideKeyboardButton;
		fragment.title = title;
		fragment.hereby = hereby;
		fragment.listener = listener;
		fragment.setPrintName(userPrintName);
		return fragment;
	}

	/**
	 * Reverts only unsaved edits: the name goes back to printNameWhenLoaded and the image to
	 * confirmedImage via setSignature, which then refreshes the views. The listener is told in
	 * either case, so cancel and confirm share onConfirm.
	 */
	public void cancelSignature() {
		if (!updatedOnServer) {
			//disregard any changes made during this session
			setPrintName(printNameWhenLoaded);
			if (path != null) {
				path = new SerializablePath(path);
			}
			setSignature(confirmedImage, false);
		}

		if (ensureListener()) {
			listener.onConfirm();
		}
	}

	/**
	 * Re-setting the name first makes it the value cancel will later restore.
	 */
	public final void captureSignature() {
		setPrintName(printName);
		// Draw the signature view onto a white bitmap
		Bitmap b;
		try {
			// RGB_565 has no alpha, so the white fill becomes the background. createBitmap throws
			// if the pad has zero width or height, for example before layout, so b ends up null
			// and nothing is stored.
			b = Bitmap.createBitmap(svSignatureView.getWidth(), svSignatureView.getHeight(), Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(b);
			canvas.drawColor(Color.WHITE);
			svSignatureView.draw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
			b = null;
		}
		if (b != null) {
			// The phone layout draws on a pad rotated against the screen, so the bitmap is turned
			// back by -90 degrees before encoding. For example, a 533x1600 capture comes out as
			// 1600x533.
			if (isPhoneLayout) {
				Matrix matrix = new Matrix();
				matrix.postRotate(-90);
				Bitmap adjusted = Bitmap.createBitmap(b, DEFAULT_FLAGS, DEFAULT_FLAGS, b.getWidth(), b.getHeight(),
						matrix, true);
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				adjusted.compress(Bitmap.CompressFormat.PNG, 100, baos);
				this.currentImage = baos.toByteArray();
			} else {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				b.compress(Bitmap.CompressFormat.PNG, 100, baos);
				this.currentImage = baos.toByteArray();
			}

			// confirmedImage gets its own array so later changes to currentImage leave the
			// confirmed bytes as they were.
			this.confirmedImage = new byte[this.currentImage.length];
			this.path = new SerializablePath(svSignatureView.mainPath);
			System.arraycopy(this.currentImage, 0, this.confirmedImage, 0, this.currentImage.length);
		}
	}

	/**
	 * Decides by the strokes on the pad, not by any stored image bytes.
	 */
	public boolean hasSignature() {
		return svSignatureView.mainPath.isNotEmpty();
	}

	/**
	 * Inflates and binds the layout, fills the text views, then syncs the views with the current
	 * fields. The two hereby views are each null-checked because the binding looks them up without
	 * requiring them.
	 */
	@Override
	public View a0(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_new_signature, container, false);
		ButterKnife.bind(this, view);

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

		// The name may have been set before the views existed, when updatePrintName could not
		// write it.
		updatePrintName();

		if (btnConfirm != null) {
			btnConfirm.setVisibility(updatedOnServer ? View.GONE : View.VISIBLE);
		}

		refreshViews();
		updateAgreementText();

		// Listen for the view size and for drawing events
		setSizeListener(this);
		svSignatureView.listener = this;

		// Once the profile check emits, the name field is rewritten on the main-thread scheduler.
		disposables.add(ProfileLoader.just(DriverApp.instance.profile)
				.map(savedProfile -> savedProfile != null)
				.observeOn(MainThreadScheduler.get())
				.subscribeOn(IoScheduler.io)
				.subscribe(hasProfile -> updatePrintName(),
						ErrorLogger.onError, ErrorLogger.emptyAction, ErrorLogger.emptyConsumer));
		return view;
	}

	/**
	 * Hides the disabling overlay when the storage permission check returns 0. For any other
	 * result it shows a permission dialog and leaves the overlay covering the signature area.
	 */
	@Override
	public void n0() {
		super.n0();
		if (ColorStateLists.checkSelfPermission(o(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
			rlDisableSignature.setVisibility(View.GONE);
		} else {
			Dialog permissionDialog = ObjectUtils.createPermissionDialog(o(), "android.permission.WRITE_EXTERNAL_STORAGE");
			addDialog(permissionDialog);
			permissionDialog.show();
			rlDisableSignature.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Keys here must match those read in s0. title, termsUrl and serviceDescription are not
	 * written.
	 */
	@Override
	public void o0(Bundle outState) {
		outState.putBoolean("updated_on_server", updatedOnServer);
		outState.putByteArray("current_image", currentImage);
		outState.putByteArray("confirmed_image", confirmedImage);
		outState.putSerializable("path", path);
		outState.putString("hereby", hereby);
		outState.putBoolean("showHideKeyboardButton", showHideKeyboardButton);
		outState.putBoolean("agreement", agreed);
		outState.putString("current_print_name", printName);
		outState.putString("print_name_when_loaded", printNameWhenLoaded);
	}

	/**
	 * Each read supplies a default, so a bundle missing a key yields false or "" (the images and
	 * path fall back to null).
	 */
	@Override
	public void s0(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			this.updatedOnServer = savedInstanceState.getBoolean("updated_on_server", false);
			this.currentImage = savedInstanceState.getByteArray("current_image");
			this.confirmedImage = savedInstanceState.getByteArray("confirmed_image");
			this.path = (SerializablePath) savedInstanceState.getSerializable("path");
			this.hereby = savedInstanceState.getString("hereby", "");
			this.showHideKeyboardButton = savedInstanceState.getBoolean("showHideKeyboardButton", false);
			this.agreed = savedInstanceState.getBoolean("agreement", false);
			this.printName = savedInstanceState.getString("current_print_name", "");
			this.printNameWhenLoaded = savedInstanceState.getString("print_name_when_loaded", "");
		}

		D = true;
	}

	@Optional
	@OnClick
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnClearPrintName: {
				printName = "";
				updatePrintName();
				break;
			}
			case R.id.btnClearSignature:
				// Dropped even when the clear button is hidden. Only a visible button also wipes
				// the strokes and brings back the drawing pad.
				currentImage = null;

				// Clears the strokes' actions as well as the path, then posts a ScrollEvent(true)
				// on the default EventBus.
				if (btnClearSignature.getVisibility() == View.VISIBLE) {
					svSignatureView.mainPath.reset();
					svSignatureView.mainPath.actions.clear();
					svSignatureView.invalidate();
					ivCurrentSignature.setVisibility(View.GONE);
					svSignatureView.setVisibility(View.VISIBLE);
					EventBus.getDefault().post(new NonScrollableViewPager.ScrollEvent(true));
				}
				break;
			case R.id.btnAgree:
				agreed = true;
				if (ensureListener()) listener.onAgree();
				updateAgreementText();
				break;
			case R.id.btnCancel:
				cancelSignature();
				break;
			case R.id.btnCloseKeyboard :
				hideKeyboard();
				break;
			case R.id.btnConfirm: {

				// The capture runs in the subscriber of this chain, observed on the main-thread
				// scheduler, which the view drawing needs. The listener call below is not inside
				// that subscriber.
				disposables.add(ProfileLoader.just(true)
						.subscribeOn(IoScheduler.computation)
						.observeOn(MainThreadScheduler.get())
						.subscribe(ignored -> captureSignature(),
								ErrorLogger.onError, ErrorLogger.emptyAction, ErrorLogger.emptyConsumer));
				if (ensureListener()) {
					hideKeyboard();
					listener.onConfirm();
				}
				break;
			}
			// Does nothing when termsUrl is empty, matching the clickability set in
			// updateAgreementText.
			case R.id.tvAgreementUrl:
				if (ObjectUtils.isNotEmpty(termsUrl)) {
					Uri webpage = Uri.parse(DateTimeUtils.formatUrl(termsUrl));
					Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
					J0(intent);
				}
				break;
		}
	}

	/**
	 * If no listener was passed in, falls back to whatever o() returns, provided it implements
	 * SignatureListener, and caches it.
	 */
	public final boolean ensureListener() {
		if (listener == null && o() instanceof SignatureListener) {
			listener = (SignatureListener) o();
		}
		return listener != null;
	}

	/**
	 * Hides the agreement block once agreed. The text combines a string resource, chosen by
	 * whether termsUrl is set, with an optional suffix. For example, serviceDescription "X"
	 * appends " of service as detailed by X".
	 */
	public void updateAgreementText() {
		rlSignatureAgreement.setVisibility(agreed ? View.GONE : View.VISIBLE);
		String termsAndConditions = ObjectUtils.isNotEmpty(serviceDescription)
				? " of service as detailed by " + serviceDescription
				: "";

		int termsText = ObjectUtils.isNotEmpty(termsUrl)
				? R.string.terms_and_conditions_url
				: R.string.terms_and_conditions;

		CharSequence finalText = TextUtils.concat(D().getText(termsText), termsAndConditions);
		tvAgreementUrl.setText(finalText);
		tvAgreementUrl.setClickable(ObjectUtils.isNotEmpty(termsUrl));
	}

	public final void updatePrintName() {
		// Writes only when the EditText is bound and the caller is on the main looper. Otherwise
		// the call is a no-op and a later call must apply the name.
		if (etPrintName != null && Looper.myLooper() == Looper.getMainLooper()) {
			etPrintName.setText(printName);
		}
	}

	/**
	 * Rebuilds all view state from updatedOnServer, title and path, so it can be called again
	 * after any of these change.
	 */
	public final void refreshViews() {

		//Always make sure the current signature path is cleared before doing anything else
		svSignatureView.mainPath.reset();
		svSignatureView.mainPath.actions.clear();
		svSignatureView.invalidate();

		if (btnCancel != null) {
			btnCancel.setText(I(updatedOnServer ? R.string.close : R.string.cancel));
		}

		// A non-empty title replaces the name field: the title shows and the EditText and its
		// clear button are hidden.
		boolean hideEt = ObjectUtils.isNotEmpty(title);
		tvTitle.setText(title);
		tvTitle.setVisibility(hideEt ? View.VISIBLE : View.GONE);
		etPrintName.setVisibility(hideEt ? View.GONE : View.VISIBLE);
		btnClearPrintName.setVisibility(hideEt || updatedOnServer ? View.GONE : View.VISIBLE);

		// A server-side signature is shown read-only: currentImage is decoded into the ImageView,
		// and a decode error clears it. The pad and the clear button are hidden.
		if (updatedOnServer) {
			disposables.add(ProfileLoader.just(currentImage)
					.map(image -> BitmapFactory.decodeByteArray(image, 0, image.length))
					.observeOn(MainThreadScheduler.get())
					.subscribeOn(IoScheduler.io)
					.subscribe(bitmap -> ivCurrentSignature.setImageBitmap(bitmap),
							throwable -> ivCurrentSignature.setImageDrawable(null),
							ErrorLogger.emptyAction, ErrorLogger.emptyConsumer)
			);

			ivCurrentSignature.setVisibility(View.VISIBLE);
			etPrintName.setEnabled(false);
			svSignatureView.setVisibility(View.GONE);
			btnClearSignature.setVisibility(View.GONE);

		} else {
			ivCurrentSignature.setVisibility(View.GONE);
			etPrintName.setEnabled(true);
			svSignatureView.setVisibility(View.VISIBLE);
			btnClearSignature.setVisibility(View.VISIBLE);
			// Redraws a copy of the saved strokes so edits on the pad leave path untouched until
			// the next capture.
			if (path != null && path.isNotEmpty()) {
				svSignatureView.mainPath = new SerializablePath(path);
				svSignatureView.mainPath.drawThisPath();
			}
		}

		if (btnConfirm != null) {
			btnConfirm.setVisibility(updatedOnServer ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * With showHideKeyboardButton set, a true argument shows the close-keyboard button and hides
	 * confirm and cancel; otherwise the whole footer is toggled. Confirm is left alone in
	 * landscape or for server signatures, and the clear button is left alone for server
	 * signatures.
	 */
	public void updateButtonVisibility(boolean isVisible) {
		if (showHideKeyboardButton) {
			if (btnCloseKeyboard != null) {
				btnCloseKeyboard.setVisibility(isVisible ? View.VISIBLE : View.GONE);
			}
			if (btnConfirm != null && !isLandscape && !updatedOnServer) {
				btnConfirm.setVisibility(isVisible ? View.GONE : View.VISIBLE);
			}
			if (btnCancel != null) {
				btnCancel.setVisibility(isVisible ? View.GONE : View.VISIBLE);
			}
		} else {
			if (llFooter != null) {
				llFooter.setVisibility(isVisible ? View.GONE : View.VISIBLE);
			}
		}
		if (btnClearSignature != null && !updatedOnServer) {
			btnClearSignature.setVisibility(isVisible ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * A null name becomes "" in printName, but printNameWhenLoaded gets the argument unchanged.
	 */
	public void setPrintName(String printName) {
		if (printName == null) {
			this.printName = "";
		} else {
			this.printName = printName;
		}
		this.printNameWhenLoaded = printName;
		this.updatePrintName();
	}

	/**
	 * Treats null as an empty image, and an empty image also resets the saved strokes.
	 * confirmedImage gets a copy, while currentImage keeps the caller's array itself.
	 */
	public void setSignature(byte[] imageArray, boolean updatedOnServer) {
		this.updatedOnServer = updatedOnServer;
		if (imageArray == null) {
			imageArray = new byte[0];
		}
		if (imageArray.length == 0) {
			path = new SerializablePath();
		}
		confirmedImage = new byte[imageArray.length];
		System.arraycopy(imageArray, DEFAULT_FLAGS, confirmedImage, DEFAULT_FLAGS, imageArray.length);

		currentImage = imageArray;

		/*
			Views may not be bound yet; in that case only the field values
			are set and the views are refreshed once they are created
		 */
		if (ObjectUtils.allNotNull(ivCurrentSignature, svSignatureView, btnClearSignature)) {
			refreshViews();
		}
	}

	/**
	 * Ignores sizes where either side is zero or negative, and unregisters after the first valid
	 * one so the layout is set only once.
	 */
	@Override
	public void onSizeMeasured(int w, int h) {
		if (w <= 0 || h <= 0) {
			return;
		}
		setSizeListener(null);

		boolean isLandscape = false;
		// A wider-than-tall tablet gives half its width to the pad. For example, 1200x800 is
		// treated as w=600.
		if (ObjectUtils.isTablet(o()) && w > h) {
			isLandscape = true;
			w /= 2;
		}

		// The phone layout needs the screen_type resource to be "phone" and a portrait measure.
		this.isPhoneLayout = o().getResources().getString(R.string.screen_type).equalsIgnoreCase("phone") && h > w;
		this.isLandscape = ObjectUtils.isTablet(o()) && h > w;
		ObjectUtils.isTablet(o());

		RelativeLayout.LayoutParams params;
		int signatureHeight;
		int signatureWidth;

		// The normal pad is full width less the side margin, at a 3:1 ratio; for example, 600 less
		// a 60 margin gives 540x180. The phone pad is one third of the height wide and fills the
		// parent's height.
		if (!isPhoneLayout) {
			signatureWidth = w - ObjectUtils.getSideMargin(o(), 0);
			signatureHeight = signatureWidth / 3;
		} else {
			signatureWidth = h / 3;
			signatureHeight = RelativeLayout.LayoutParams.MATCH_PARENT;
		}

		params = new RelativeLayout.LayoutParams(signatureWidth, signatureHeight);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		svSignatureView.setLayoutParams(params);

		if (isLandscape && btnCloseSignature != null) {
			btnCloseSignature.setVisibility(View.GONE);
		}
	}

	/**
	 * Implemented either by the object passed to newInstance or by the object returned from o();
	 * see ensureListener.
	 */
	public interface SignatureListener {

		/**
		 * Called when the signature is confirmed or cancelled
		 */
		void onConfirm();

		/**
		 * Agreement to Terms and Conditions
		 */
		void onAgree();
	}
}

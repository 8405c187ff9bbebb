/*
 * Records a tip visit at a supplier site for a driver order. onCreate reads the order id from the
 * intent, loads the order and its vehicle from the DaoSession, and then either asks for a vehicle
 * or loads any existing visit. On the I/O scheduler it loads the grade and supplier-site
 * registries and delivers them on the main thread. As the user types ticket number, gross and
 * tare, the code works out the net weight and the paid weight after deductions. Two flags and the
 * other inputs decide whether save is enabled. The deductions and signature overlays report back
 * through listener callbacks. Save copies the inputs into a new or existing TipVisit and hands it
 * to SaveMapper on the I/O scheduler.
 */
package com.torranix.driverapp;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Optional;

import com.torranix.driverapp.base.BaseActivity;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.Deduction;
import com.torranix.driverapp.database.entities.DriverOrder;
import com.torranix.driverapp.database.entities.GradeRegistry;
import com.torranix.driverapp.database.entities.LocationPoint;
import com.torranix.driverapp.database.entities.SupplierSiteRegistry;
import com.torranix.driverapp.database.entities.TipVisit;
import com.torranix.driverapp.database.entities.UserPrefs;
import com.torranix.driverapp.database.entities.Vehicle;
import com.torranix.driverapp.fragments.DeductionsFragment;
import com.torranix.driverapp.fragments.NewSignatureFragment;
import com.torranix.driverapp.synchronization.SyncStatus;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.ResettingEditText;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.GradeRegistryRepository;
import unnamed.ListCombiner;
import unnamed.LoadErrorHandler;
import unnamed.LoadObserver;
import unnamed.IoScheduler;
import unnamed.MainThreadScheduler;
import unnamed.ObjectUtils;
import unnamed.ErrorLogger;
import unnamed.EventSubscriber;
import unnamed.ProfileLoader;
import unnamed.SaveMapper;
import unnamed.SaveObserver;
import unnamed.SupplierSiteFetcher;
import unnamed.SupplierSiteRepository;
import unnamed.DateTimeUtils;
import unnamed.KeyboardVisibilityListener;

public class SupplierVisitActivity extends BaseActivity implements DeductionsFragment.DeductionsListener,
        NewSignatureFragment.SignatureListener {

    /**
     * Zero doubles as the "not found" result of the index lookups and as the deduction total that
     * means there are none.
     */
    public static final int NO_VALUE = 0;

    /**
     * Null until loadVisitAndRegistries finds a stored visit for the order. Save builds a new
     * visit when this is still null.
     */
    public TipVisit tipVisit;

    public DriverOrder driverOrder;
    public DaoSession daoSession;

    @BindView(R.id.tvSite)
    public DINMediumTextView tvSite;

    @BindView(R.id.llSite)
    public LinearLayout llSite;

    /**
     * Set in onCreate, and true only for a tablet held in landscape. When false, the back key and
     * the keyboard listener also handle the signature overlay and the footer.
     */
    public boolean isTablet = false;

    public List<GradeRegistry> grades = new ArrayList<>();

    /**
     * Compared against zero in hasSiteAndAddress and passed to ObjectUtils.isPositive to decide
     * whether the weight inputs are enabled.
     */
    public long startTime = 0;
    public long endTime = 0;

    @BindView(R.id.spinnerGrades)
    public Spinner spinnerGrades;

    @BindView(R.id.tvGrade)
    public DINBoldTextView tvGrade;

    @BindView(R.id.spinnerSites)
    public Spinner spinnerSites;

    @BindView(R.id.etTicketNumber)
    public EditText etTicketNumber;

    @BindView(R.id.etTare)
    public ResettingEditText etTare;

    @BindView(R.id.etGross)
    public ResettingEditText etGross;

    @BindView(R.id.tvNet)
    public DINMediumTextView tvNet;

    @BindView(R.id.tvNetUnit)
    public DINMediumTextView tvNetUnit;

    /**
     * Set by onTextChanged whenever tare is larger than gross, and read by updateSaveButton.
     */
    public boolean netInvalid = false;

    @BindView(R.id.tvPaidWeight)
    public DINMediumTextView tvPaidWeight;

    @BindView(R.id.llPaidWeight)
    public LinearLayout llPaidWeight;

    @BindView(R.id.tvPaidWeightUnit)
    public DINMediumTextView tvPaidWeightUnit;

    @BindView(R.id.tvDeductions)
    public DINMediumTextView tvDeductions;

    @BindView(R.id.btnSave)
    public ButtonAssets btnSave;

    @BindView(R.id.btnSignature)
    public ButtonAssets btnSignature;

    @BindView(R.id.btnDeductions)
    public ButtonAssets btnDeductions;

    @BindView(R.id.btnBack)
    public ButtonAssets btnBack;

    @BindView(R.id.btnReportSWP)
    public ButtonAssets btnReportSWP;

    @BindView(R.id.flLoading)
    public FrameLayout flLoading;

    @BindView(R.id.flDeductions)
    public FrameLayout flDeductions;

    public DeductionsFragment deductionsFragment;

    @BindView(R.id.flSignature)
    public FrameLayout flSignature;

    @BindView(R.id.tvDisposalAddress)
    public DINBoldTextView tvDisposalAddress;

    @BindView(R.id.llDisposalAddress)
    public LinearLayout llDisposalAddress;

    @BindView(R.id.btnHideKeyboard)
    public ButtonAssets btnHideKeyboard;

    /**
     * Set by updateDeductionsSummary whenever the deductions are larger than the net weight, and
     * read by updateSaveButton.
     */
    public boolean paidWeightInvalid = false;

    public NewSignatureFragment signatureFragment;

    @BindView(R.id.tvCarrierLicence)
    public DINMediumTextView tvCarrierLicence;

    @BindView(R.id.rlFooter)
    public RelativeLayout rlFooter;

    public List<SupplierSiteRegistry> allSites;

    public List<SupplierSiteRegistry> supplierSites;

    public Vehicle vehicle;

    /**
     * Acts only while the signature overlay is showing. A visible keyboard swaps save and back for
     * the hide-keyboard button and tells the signature fragment about it.
     */
    public KeyboardVisibilityListener keyboardListener = new KeyboardVisibilityListener() {
        @Override
        public void onVisibilityChanged(boolean visible) {
            if (flSignature.getVisibility() == View.VISIBLE) {
                btnHideKeyboard.setVisibility(visible ? View.VISIBLE : View.GONE);
                btnSave.setVisibility(visible ? View.GONE : View.VISIBLE);
                btnBack.setVisibility(visible ? View.GONE : View.VISIBLE);
                if (signatureFragment != null) {
                    signatureFragment.setKeyboardVisible(visible);
                }
                // On phone layouts the footer is shown while the keyboard is up and hidden while
                // it is down. Tablet layouts leave the footer alone.
                if(!isTablet && flSignature != null && flSignature.getVisibility() == View.VISIBLE) {
                    rlFooter.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            }
        }
    };

    /**
     * queryById returns a list, and get(0) throws on an empty result. A null order throws as well.
     * Any exception is logged and leaves vehicle unchanged, so it stays null if no vehicle was
     * loaded earlier.
     */
    public final void loadVehicle() {
        try {
            vehicle = Vehicle.getRepository(daoSession).queryById(driverOrder.getVehicleId()).get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans the list and returns the position of the first site whose id equals siteId, boxed as a
     * Long. A miss returns NO_VALUE (0), which cannot be told apart from a match in the first
     * position.
     */
    public final int indexOfSite(long siteId, List<SupplierSiteRegistry> sites) {
        for (SupplierSiteRegistry site : sites) {
            if (site.getId().equals(siteId)) {
                return sites.indexOf(site);
            }
        }
        return NO_VALUE;
    }

    /**
     * Marks terms as accepted only on a visit that already exists. When there is no visit yet,
     * save sets the flag instead if a signature is present.
     */
    @Override
    public void onAgree() {
        if(tipVisit != null) {
            tipVisit.setAcceptedSignatureTerms(true);
        }
    }

    /**
     * Closes the signature overlay and brings the footer back. A tap on flSignatureFrame also runs
     * this.
     */
    @Override
    public void onConfirm() {
        flSignature.setVisibility(View.GONE);
        rlFooter.setVisibility(View.VISIBLE);
    }

    /**
     * Example: gross 1200 and tare 300 give a net of 900, shown in black with the kg unit. Tare
     * 1300 gives -100, which shows red error text, clears the unit and sets netInvalid. The
     * summary must run before the save check, because it sets paidWeightInvalid, which the save
     * check reads.
     */
    @OnTextChanged(value = {R.id.etGross, R.id.etTare})
    public void onTextChanged() {
        int gross = ObjectUtils.toInt(etGross.getText().toString());
        int tare = ObjectUtils.toInt(etTare.getText().toString());
        int net = gross - tare;

        if (net >= 0) {
            netInvalid = false;

            tvNet.setText(String.valueOf(net));
            tvNet.setTextColor(Color.BLACK);
            tvNetUnit.setText(getString(R.string.kg));
        } else {
            netInvalid = true;

            tvNet.setText(String.format(getString(R.string.error_s), getString(R.string.tare_bigger_gross)));
            tvNet.setTextColor(Color.RED);
            tvNetUnit.setText("");
        }

        updateDeductionsSummary();
        updateSaveButton();
    }

    /**
     * Works the same way as indexOfSite: a missing grade returns 0, which matches the first
     * position.
     */
    public final int indexOfGrade(long gradeId, List<GradeRegistry> grades) {
        for (GradeRegistry grade : grades) {
            if (grade.getId().equals(gradeId)) {
                return grades.indexOf(grade);
            }
        }

        return NO_VALUE;
    }

    /**
     * Replaces the working list with the deductions that have a positive weight. For example,
     * weights 50, 0 and 20 keep only 50 and 20. A null or empty argument leaves the list empty.
     * The summary is not recomputed here; onComplete does that.
     */
    @Override
    public void onConfirm(List<Deduction> deductions) {
        // Clearing first means confirming several times never stacks copies of the same
        // deductions.
        this.deductions.clear();
        // copy deductions to list from argument -
        // only add a deduction if weight > 0
        if (ObjectUtils.isNotEmpty(deductions)) {
            for (Deduction deduction : deductions) {
                if (deduction.getWeight() > 0) {
                    this.deductions.add(deduction);
                }
            }
        }
    }

    /**
     * Closes the deductions overlay, then recomputes the summary before the save state so that the
     * paid-weight flag is current.
     */
    @Override
    public void onComplete() {
        flDeductions.setVisibility(View.GONE);
        updateDeductionsSummary();
        updateSaveButton();
        hideKeyboard();
    }

    /**
     * The working list filled by the deductions fragment. When it is not empty, the summary uses
     * it instead of the deductions stored on the visit.
     */
    public List<Deduction> deductions = new ArrayList<>();

    /**
     * && binds tighter than ||, so this is true when both times are positive, or when the order
     * has disposal address text whatever the times are.
     */
    public final boolean hasSiteAndAddress() {
        return startTime > 0 && endTime > 0 ||
                ObjectUtils.hasText(driverOrder.getDisposalAddress());
    }

    /**
     * Turns the ticket, gross and tare inputs on or off together, depending on
     * ObjectUtils.isPositive for the start and end times.
     */
    public final void updateInputState() {
        EditText[] inputs = {etTicketNumber, etGross, etTare};
        if (ObjectUtils.isPositive(startTime, endTime)) {
            for (EditText etCurrent : inputs) {
                etCurrent.setEnabled(true);
                // The ResettingEditText inputs (gross and tare) get a numeric keyboard, and the
                // ticket number gets plain text.
                etCurrent.setInputType(etCurrent instanceof ResettingEditText ?
                        InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
                etCurrent.setFocusableInTouchMode(true);
                etCurrent.setFocusable(true);
            }
        } else {
            for (EditText etCurrent : inputs) {
                etCurrent.setEnabled(false);
                // TYPE_NULL together with no focus keeps the soft keyboard from opening on a
                // disabled input.
                etCurrent.setInputType(InputType.TYPE_NULL);
                etCurrent.setFocusableInTouchMode(false);
                etCurrent.setFocusable(false);
            }
        }

        // After the inputs change, save is checked again, and the deductions and signature buttons
        // follow hasSiteAndAddress. isPresent guards both buttons.
        updateSaveButton();
        if (ObjectUtils.isPresent(btnDeductions)) {
            btnDeductions.setEnabled(hasSiteAndAddress());
        }
        if (ObjectUtils.isPresent(btnSignature)) {
            btnSignature.setEnabled(hasSiteAndAddress());
        }
    }

    /**
     * Works out net again from the inputs, adds up the positive deduction weights and shows net
     * minus that total as the paid weight. Example: net 900 with deductions of 50 and 20 gives a
     * total of 70 and a paid weight of 830. A single deduction of 1000 gives -100, which shows the
     * deduction-sum error naming 1000.
     */
    public final void updateDeductionsSummary() {
        // calculate net
        int gross = ObjectUtils.toInt(etGross.getText().toString());
        int tare = ObjectUtils.toInt(etTare.getText().toString());
        int net = gross - tare;

        // The header is upper-cased, and each counted deduction adds a line below it.
        String compoundLine = getString(R.string.deductions_title).toUpperCase() + " ";
        int sum = 0;
        List<Deduction> deductions = null;
        if (ObjectUtils.isNotEmpty(this.deductions)) {
            // add deductions to summary
            deductions = this.deductions;
        } else if(ObjectUtils.nonNull(tipVisit)) {
            // When the working list is empty, the deductions stored on the visit are shown, if
            // there is a visit.
            deductions = tipVisit.getDeductions();
        }
        if (ObjectUtils.isNotEmpty(deductions)) {
            for (Deduction deduction : deductions) {
                if (deduction.getWeight() > 0) {
                    sum += deduction.getWeight();

                    compoundLine += "\n" + String.format(getString(R.string.s_s_kg),
                            deduction.getGradeRegistry().getName(), deduction.getWeight());
                }
            }
        }

        int paidWeight = net - sum;

        if (paidWeight >= 0) {
            paidWeightInvalid = false;

            tvPaidWeight.setText(String.valueOf(paidWeight));
            tvPaidWeight.setTextColor(Color.BLACK);
            tvPaidWeightUnit.setText(getString(R.string.kg));
        } else {
            paidWeightInvalid = true;

            // The default message applies when the total is zero, which means the net weight
            // itself is negative.
            String error = getString(R.string.tare_bigger_gross);

            if (sum > 0) {
                error = String.format(getString(R.string.deduction_sum_s), sum);
            }

            tvPaidWeight.setText(String.format(getString(R.string.error_s), error));
            tvPaidWeight.setTextColor(Color.RED);
            tvPaidWeightUnit.setText("");
        }

        // Display none if there are none
        if (sum == NO_VALUE) {
            // Zero-weight deductions add nothing to the total, so a list holding only those also
            // shows "none".
            compoundLine += " " + getString(R.string.none);
        }

        tvDeductions.setText(compoundLine);
    }

    /**
     * Save is enabled only when gross and tare are both above zero, the ticket number is not
     * blank, hasSiteAndAddress holds and neither flag is set. Example: gross 1200 with tare 0
     * stays disabled. The flags are read as the last calculations left them.
     */
    public final void updateSaveButton() {
        String grossString = etGross.getText().toString();
        String tareString = etTare.getText().toString();
        int gross = ObjectUtils.toInt(grossString);
        int tare = ObjectUtils.toInt(tareString);

        String ticketNumber = etTicketNumber.getText().toString();

        boolean invalid = netInvalid || paidWeightInvalid;

        btnSave.setEnabled(gross > 0 && tare > 0 && ObjectUtils.isNotBlank(ticketNumber) && hasSiteAndAddress()
            && !invalid);
    }

    @Override
    public void onBackPressed() {
        // On phone layouts an open signature overlay takes the back key. Otherwise the visit's
        // deductions are refreshed before the tracker handles back.
        if (flSignature.getVisibility() == View.VISIBLE && !isTablet) {
            signatureFragment.handleBackPressed();
        } else {
            refreshDeductions();
            tracker.onBackPressed();
        }
    }

    @Override
    @OnClick({R.id.btnDeductions, R.id.btnSignature, R.id.btnSave, R.id.btnHideKeyboard, R.id.btnBack,
            R.id.flDeductionsFrame, R.id.flSignatureFrame})
    @Optional
    public void onClick(View view) {
        // Chooses the action by view id. @Optional lets binding skip ids that the layout lacks,
        // and unknown ids go to the base class.
        switch (view.getId()) {
            case R.id.btnDeductions: {
                FrameLayout flDeductions = this.flDeductions;
                // The keyboard is hidden before either overlay opens, so it does not cover the
                // overlay.
                hideKeyboard();
                flDeductions.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.btnSignature: {
                FrameLayout flSignature = this.flSignature;
                hideKeyboard();
                flSignature.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.btnBack:
                // Back refreshes the deductions before finishing, the same as the back key does.
                refreshDeductions();
                finish();
                break;
            case R.id.btnSave:
                UserPrefs userPrefs = UserPrefs.getUserPrefs(daoSession);

                // Reuses the loaded visit, or builds one from the order, the vehicle, the user's
                // driver id, the two times and the shift date. vehicle is dereferenced here, so it
                // must have been loaded.
                TipVisit tipVisit = this.tipVisit != null ?
                        this.tipVisit : TipVisit.create(driverOrder.getId(), vehicle.getVehicleId(),
                        userPrefs.getUser().getDriverId(), startTime, endTime, userPrefs.getShiftDate());

                // update location Id before saving
                LocationPoint locationPoint = LocationPoint.getRepository(daoSession).getLast();
                // The location is updated only when a last point exists; otherwise the visit keeps
                // the location it had.
                if (locationPoint != null) {
                    tipVisit.setLocationId(locationPoint.getId());
                    tipVisit.setLocationPoint(locationPoint);
                }

                // The bin round is copied only when it is positive.
                if(ObjectUtils.isPositive(vehicle.getBinRoundId())) {
                    tipVisit.setBinRoundId(vehicle.getBinRoundId());
                }

                // update selections
                tipVisit.setTipSiteId(spinnerSites.getSelectedItemId());

                // Grade and site come from the adapters' item ids for the current spinner
                // selections.
                tipVisit.setGradeId(spinnerGrades.getSelectedItemId());
                tipVisit.setTare(ObjectUtils.toInt(etTare.getText().toString()));
                tipVisit.setGross(ObjectUtils.toInt(etGross.getText().toString()));
                // Net and paid weight are read back from the text views. These hold plain numbers
                // only while the two flags are false, and those flags are also part of the
                // save-button check.
                tipVisit.setNet(ObjectUtils.toInt(tvNet.getText().toString()));
                tipVisit.setPaidWeight(ObjectUtils.toInt(tvPaidWeight.getText().toString()));
                tipVisit.setTicketNumber(etTicketNumber.getText().toString());
                tipVisit.setShouldUpdate(true);
                tipVisit.setTimestamp(DateTimeUtils.now());

                // reset truck tip flag
                tipVisit.setIsTruckTipVisit(false);

                // if we have a name supplied, set it
                if (ObjectUtils.hasText(signatureFragment.printName)) {
                    tipVisit.setPrintName(signatureFragment.printName);
                }
                // if signature is present, set it and agreed to terms
                if (signatureFragment.hasSignature()) {
                    // Any drawn signature marks the terms as accepted. captureSignature runs
                    // before signatureBytes is read, and the signature is stored and flagged for
                    // update only when bytes were produced.
                    tipVisit.setAcceptedSignatureTerms(true);
                    signatureFragment.captureSignature();
                    if (signatureFragment.signatureBytes != null) {
                        tipVisit.setSignature(signatureFragment.signatureBytes);
                        tipVisit.setShouldUpdateSignature(true);
                    }
                }

                // The visit is wrapped, passed through SaveMapper on the I/O scheduler, and the
                // result is delivered to SaveObserver on the main thread. Errors are logged and
                // shown in a long toast. The subscription is added to disposables.
                disposables.add(ProfileLoader.just(tipVisit)
                        .map(new SaveMapper(this))
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribeOn(IoScheduler.io)
                        .subscribe(new SaveObserver(this), e -> {
                                    e.printStackTrace();
                                    Toast.makeText(this, String.format(getString(R.string.error_s),
                                            e.getMessage()), Toast.LENGTH_LONG).show();
                                },
                                ErrorLogger.EMPTY_ACTION, ErrorLogger.EMPTY_CONSUMER));
                break;
            case R.id.btnHideKeyboard:
                hideKeyboard();
                break;
            case R.id.flDeductionsFrame:
                // A tap outside the deductions panel closes it without onComplete, so the summary
                // and save state are not recomputed.
                this.flDeductions.setVisibility(View.GONE);
                break;
            case R.id.flSignatureFrame:
                // A tap on the signature frame acts the same as confirming the signature.
                onConfirm();
                break;
            default:
                super.onClick(view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order of steps: layout and binding, then the keyboard is hidden, the listener is set,
        // the session is taken, and the order and vehicle are loaded. After that comes either
        // vehicle selection or the data load.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip_visit);
        ButterKnife.bind(this, getWindow().getDecorView());
        // manage keyboard popup
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        disableMenu();

        // Hands the keyboard listener to the base class field named visibilityListener.
        visibilityListener = keyboardListener;

        daoSession = DriverApp.instance.daoSession;

        // A missing "orderId" extra falls back to 0.
        long orderId = getIntent().getLongExtra("orderId", 0);
        driverOrder = DriverOrder.getRepository(daoSession).load(orderId);
        loadVehicle();

        // disable save button by default
        btnSave.setEnabled(false);
        btnReportSWP.setVisibility(View.GONE);

        // Both conditions must hold: a tablet in portrait counts as a phone layout here.
        isTablet = ObjectUtils.isTablet(this) && DateTimeUtils.isLandscape(this);

        flLoading.setVisibility(View.VISIBLE);

        loadVehicle();

        if(vehicle == null) {
            showVehicleSelection();
        } else {
            loadVisitAndRegistries();
        }
    }

    /**
     * Copies any stored deductions of the visit into the working list. It then zips the grade
     * stream with a one-off site fetch, joins them with ListCombiner on the I/O scheduler and
     * delivers the result to LoadObserver on the main thread. LoadErrorHandler receives any
     * failure.
     */
    private void loadVisitAndRegistries() {
        tipVisit = TipVisit.getRepository(daoSession).findByOrderId(driverOrder.getId());
        if (tipVisit != null) {
            deductions.clear();
            deductions.addAll(tipVisit.getDeductions());
        }

        GradeRegistryRepository gradeRepository = GradeRegistry.getRepository(daoSession);
        SupplierSiteRepository supplierSiteEntityRepository = SupplierSiteRegistry.getRepository(daoSession);

        disposables.add(ProfileLoader.zip(gradeRepository.observeAll(),
                ProfileLoader.fromCallable(new SupplierSiteFetcher(supplierSiteEntityRepository)),
                ListCombiner.INSTANCE)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeOn(IoScheduler.io)
                .subscribe(new LoadObserver(this), LoadErrorHandler.INSTANCE,
                        ErrorLogger.EMPTY_ACTION, ErrorLogger.EMPTY_CONSUMER));
    }

    @Override
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void syncResultReceived(final SyncStatus syncStatus) {
        // Remembers whether a vehicle was already known, so the data loads only the first time a
        // vehicle appears after a sync.
        boolean hadVehicle = vehicle != null;
        loadVehicle();
        if (vehicle == null) {
            // With still no vehicle after the sync, vehicle selection is shown again.
            showVehicleSelection();
        } else if (!hadVehicle) {
            loadVisitAndRegistries();
        }
    }

    /**
     * Does nothing when there is no visit. Otherwise it calls refresh() on each deduction the
     * visit holds.
     */
    public final void refreshDeductions() {
        if (tipVisit == null) return;

        List<Deduction> deductions = tipVisit.getDeductions();

        for(Deduction deduction : deductions) {
            deduction.refresh();
        }
    }

}

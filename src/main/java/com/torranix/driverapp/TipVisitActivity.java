/*
 * Captures a tip visit for one driver order: the tip site and grade, the ticket number, gross and
 * tare weights, weight deductions, a signature and, where the order needs it, SWP grades. onCreate
 * loads the order named by the "orderId" extra, the company settings, the order's vehicle and any
 * tip visit already stored for the order, then loads grades and tip sites together. Each weight
 * edit recomputes net and paid weight and sets netError and paidWeightError, which
 * updateSaveButton combines with the site, grade or address selection to enable Save. The
 * signature, deductions and SWP screens are overlay frames opened through showLayout and closed by
 * fragment callbacks or frame taps. Save first checks the SWP rules, then fills a new or existing
 * TipVisit from the inputs and passes it to an asynchronous chain.
 */
package com.torranix.driverapp;

import android.app.Dialog;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Optional;

import com.torranix.driverapp.base.BaseActivity;
import com.torranix.driverapp.database.entities.CompanyInfo;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.Deduction;
import com.torranix.driverapp.database.entities.DriverOrder;
import com.torranix.driverapp.database.entities.GradeRegistry;
import com.torranix.driverapp.database.entities.LocationPoint;
import com.torranix.driverapp.database.entities.OrderDetails;
import com.torranix.driverapp.database.entities.Percentage;
import com.torranix.driverapp.database.entities.TipSiteRegistry;
import com.torranix.driverapp.database.entities.TipVisit;
import com.torranix.driverapp.database.entities.UserPrefs;
import com.torranix.driverapp.database.entities.Vehicle;
import com.torranix.driverapp.dialogs.DefaultDialog;
import com.torranix.driverapp.fragments.DeductionsFragment;
import com.torranix.driverapp.fragments.NewSignatureFragment;
import com.torranix.driverapp.fragments.OrderSWPFragment;
import com.torranix.driverapp.synchronization.SyncStatus;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.ResettingEditText;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DP;
import unnamed.DateTimeUtils;
import unnamed.GradeRegistryRepository;
import unnamed.KQ;
import unnamed.KeyboardVisibilityListener;
import unnamed.ObjectUtils;
import unnamed.PP;
import unnamed.TipSiteRegistryRepository;
import unnamed.dQ;
import unnamed.eI;
import unnamed.fI;
import unnamed.gI;
import unnamed.hI;
import unnamed.jI;
import unnamed.pJ;

/**
 * Acts as listener for the deductions, signature and SWP fragments, so their results come back
 * through the callbacks below rather than through return values.
 */
public class TipVisitActivity extends BaseActivity implements DeductionsFragment.DeductionsListener, NewSignatureFragment.SignatureListener, OrderSWPFragment.OrderSWPListener {

    @BindView(R.id.btnBack) public ButtonAssets btnBack;
    @BindView(R.id.btnSave) public ButtonAssets btnSave;
    @BindView(R.id.btnReportSWP) public ButtonAssets btnReportSWP;
    @BindView(R.id.btnSignature) public ButtonAssets btnSignature;
    @BindView(R.id.btnDeductions) public ButtonAssets btnDeductions;
    @BindView(R.id.btnHideKeyboard) public ButtonAssets btnHideKeyboard;
    @BindView(R.id.rlFooter) public RelativeLayout rlFooter;
    @BindView(R.id.flSWPGradesFrame) public FrameLayout flSWPGradesFrame;
    @BindView(R.id.flDeductions) public FrameLayout flDeductions;
    @BindView(R.id.spinnerSites) public Spinner spinnerSites;
    @BindView(R.id.spinnerGrades) public Spinner spinnerGrades;
    @BindView(R.id.etTicketNumber) public EditText etTicketNumber;
    @BindView(R.id.etTare) public ResettingEditText etTare;
    @BindView(R.id.etGross) public ResettingEditText etGross;
    @BindView(R.id.llDisposalAddress) public LinearLayout llDisposalAddress;
    @BindView(R.id.llSite) public LinearLayout llSite;
    @BindView(R.id.tvDisposalAddress) public DINBoldTextView tvDisposalAddress;
    @BindView(R.id.tvDisposalAddressLicence) public DINMediumTextView tvDisposalAddressLicence;
    @BindView(R.id.tvGrade) public DINBoldTextView tvGrade;
    @BindView(R.id.tvNet) public DINMediumTextView tvNet;
    @BindView(R.id.tvNetUnit) public DINMediumTextView tvNetUnit;
    @BindView(R.id.tvPaidWeight) public DINMediumTextView tvPaidWeight;
    @BindView(R.id.tvPaidWeightUnit) public DINMediumTextView tvPaidWeightUnit;
    @BindView(R.id.tvCarrierLicence) public DINMediumTextView tvCarrierLicence;
    @BindView(R.id.tvWasteLicence) public DINMediumTextView tvWasteLicence;
    @BindView(R.id.tvDeductions) public DINMediumTextView tvDeductions;
    @BindView(R.id.flSignature) public FrameLayout flSignature;
    @BindView(R.id.flLoading) public FrameLayout flLoading;
    /**
     * Fragment references used by the overlay frames. Only swpFragment and signatureFragment are
     * called here, and neither is assigned in the code shown.
     */
    public NewSignatureFragment signatureFragment;
    public DeductionsFragment deductionsFragment;
    public OrderSWPFragment swpFragment;
    public CompanyInfo companyInfo;
    public DriverOrder driverOrder;
    /**
     * True only when ObjectUtils.isReadOnlyEnabled and DateTimeUtils.isReadOnlyPeriod both hold.
     * It stops Back from cancelling the signature and keeps the keyboard from toggling the footer.
     */
    public boolean isReadOnly = false;
    public DaoSession daoSession;
    public Vehicle vehicle;
    public TipVisit tipVisit;
    /**
     * Kept apart from tipSites so a filtered subset can back the site spinner while the full list
     * stays available.
     */
    public List<TipSiteRegistry> tipSites;
    public List<TipSiteRegistry> filteredTipSites;
    /**
     * Zero is the "nothing selected" id: isSiteOrAddressSelected only accepts ids above zero.
     */
    public static final int DEFAULT_ID = 0;
    private static final String SITE_ID = "site_id";
    private static final String GRADE_ID = "grade_id";

    /**
     * Acts only while the signature frame is open. While the keyboard is up, Save and Back are
     * swapped for the hide-keyboard button, and the footer is shown only when the visit is
     * editable.
     */
    public KeyboardVisibilityListener keyboardListener = new KeyboardVisibilityListener() {
        @Override
        public void onVisibilityChanged(boolean visible) {
            if (flSignature.getVisibility() == View.VISIBLE) {
                btnHideKeyboard.setVisibility(visible ? View.VISIBLE : View.GONE);
                btnSave.setVisibility(visible ? View.GONE : View.VISIBLE);
                btnBack.setVisibility(visible ? View.GONE : View.VISIBLE);
                if (signatureFragment != null) {
                    signatureFragment.updateButtonVisibility(visible);
                }
                if (!isReadOnly && flSignature != null && flSignature.getVisibility() == View.VISIBLE) {
                    rlFooter.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            }
        }
    };

    /**
     * Set by onTextChanged and updateDeductionsText, and either one being true keeps Save
     * disabled.
     */
    public boolean netError = false;
    public boolean paidWeightError = false;
    /**
     * Set by onAgree. It is copied onto a newly created TipVisit at save time, because no visit
     * object exists when the user agrees.
     */
    private boolean acceptedSignatureTerms = false;
    public List<GradeRegistry> grades = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip_visit);
        // Keeps the keyboard hidden on entry, since the inputs stay disabled until a site and
        // grade or a disposal address is present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ButterKnife.bind(this, getWindow().getDecorView());
        setMenuEnabled(false);
        keyboardVisibilityListener = keyboardListener;
        daoSession = DriverApp.instance.daoSession;
        // A missing extra gives id 0, and the next line uses whatever the repository returns for
        // it. Later calls such as driverOrder.getId() assume a real order was found.
        long orderId = getIntent().getLongExtra("orderId", 0);
        driverOrder = (DriverOrder) DriverOrder.getRepository(daoSession).findById(orderId);
        companyInfo = CompanyInfo.getCompanyInfo(daoSession);
        loadVehicle();
        // Save starts disabled and is only re-enabled by updateSaveButton once the weights, the
        // ticket and the selection pass.
        btnSave.setEnabled(false);
        isReadOnly = ObjectUtils.isReadOnlyEnabled(this) && DateTimeUtils.isReadOnlyPeriod(this);
        // The loading overlay is shown before the asynchronous load of grades and sites starts.
        flLoading.setVisibility(View.VISIBLE);
        loadVehicle();
        if (vehicle == null) {
            // With no vehicle the tip visit is not loaded; syncResultReceived retries the lookup
            // after each sync.
            showVehicleSelection();
        } else {
            tipVisit = TipVisit.getRepository(daoSession).getByOrderId(driverOrder.getId());
            if(tipVisit != null){
                // The in-memory list is seeded from the stored visit, so deduction edits made on
                // this screen work on a copy until save or refresh.
                deductions.clear();
                deductions.addAll(tipVisit.getDeductions());
            }
            GradeRegistryRepository gradeRepository = GradeRegistry.getRepository(daoSession);
            TipSiteRegistryRepository tipSiteRepository = TipSiteRegistry.getRepository(daoSession);
            DP gradesSource = gradeRepository.observeAll();
            // loads grades and tip sites together
            disposables.c(
                    DP.q(gradesSource, DP.b(new pJ(tipSiteRepository)), gI.a)
                            .k(PP.a())
                            .o(KQ.b)
                            .m(new hI(this), eI.b, dQ.c, dQ.d)
            );
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the site and grade chosen before the activity was recreated, falling back to 0,
        // meaning none.
        siteId = savedInstanceState.getLong(SITE_ID, DEFAULT_ID);
        gradeId = savedInstanceState.getLong(GRADE_ID, DEFAULT_ID);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(SITE_ID, siteId);
        outState.putLong(GRADE_ID, gradeId);
    }

    public final void showLayout(FrameLayout flLayout) {
        hideKeyboard();
        flLayout.setVisibility(View.VISIBLE);
    }

    @OnTextChanged
    public void onTextChanged() {
        // Worked example: gross 1200 and tare 200 give net 1000 kg. Gross 100 and tare 300 give
        // -200, so an error is shown in red and the unit is cleared.
        int gross = ObjectUtils.toInt(etGross.getText().toString());
        int tare = ObjectUtils.toInt(etTare.getText().toString());
        int net = gross - tare;
        if (net >= 0) {
            netError = false;
            tvNet.setText(String.valueOf(net));
            tvNet.setTextColor(Color.BLACK);
            tvNetUnit.setText(getString(R.string.kg));
        } else {
            netError = true;
            tvNet.setText(String.format(getString(R.string.error_s), getString(R.string.tare_bigger_gross)));
            tvNet.setTextColor(Color.RED);
            tvNetUnit.setText("");
        }
        // Paid weight depends on net, so it is recomputed before the Save state is re-evaluated.
        updateDeductionsText();
        updateSaveButton();
    }

    @Override
    public void onBackPressed() {
        // While an editable signature is open, Back cancels the signature instead of leaving the
        // screen.
        if (flSignature.getVisibility() == View.VISIBLE && !isReadOnly) {
            signatureFragment.cancelSignature();
        } else {
            // Stored deductions are reloaded before leaving, which drops any unsaved edits made on
            // the deductions screen.
            refreshDeductions();
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    @Optional
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                // Same exit path as onBackPressed: deductions are reloaded, then the activity
                // finishes.
                refreshDeductions();
                finish();
                break;
            case R.id.btnSave:
                boolean allowSave = true;
                // check if swp required for order type and if so validate if it is already captured
                if (companyInfo.getAllowDriverSWP()
                        && ObjectUtils.allNotNull(driverOrder.isSwpRequired(), driverOrder.isSwpOptional())
                        && driverOrder.isSwpRequired()) {
                    List<Percentage> percentageList = Percentage.getRepository(daoSession).findByOrderId(driverOrder.getId());
                    if (!ObjectUtils.hasItems(percentageList)) {
                        allowSave = false;
                        String message = String.format(Locale.getDefault(), getString(R.string.swp_not_recorder_for_order), driverOrder.getId());
                        Dialog dialog = new DefaultDialog(this, "Validation error", message, true);
                        registerDialog("21", dialog);
                        dialog.show();
                    }
                }

                if (allowSave) {
                    // check if SWP Details were updated
                    OrderDetails orderDetails = OrderDetails.getRepository(daoSession).loadByOrderId(driverOrder.getId());
                    if (orderDetails != null && orderDetails.getSwpNeedsUpdate() && orderDetails.getDriverOrder().hasCorrectStateId()) {
                        List<Percentage> swpGrades = Percentage.getRepository(daoSession).findByOrderId(orderDetails.getOrderId());
                        for (Percentage swpGrade : swpGrades) {
                            swpGrade.setShouldUpdate(true);
                        }
                        Percentage.getRepository(daoSession).dao.updateInTx(swpGrades);
                        orderDetails.setSwpNeedsUpdate(false);
                        orderDetails.update();
                    }
                    UserPrefs userPrefs = UserPrefs.getUserPrefs(daoSession);
                    // A stored visit is reused. Otherwise a new one is created from the order, the
                    // vehicle, the driver, the shift date and the current siteId and gradeId.
                    TipVisit t = tipVisit == null ? TipVisit.create(
                            driverOrder.getId(), vehicle.getVehicleId(), userPrefs.getUser().getDriverId(), siteId, gradeId, userPrefs.getShiftDate()) : tipVisit;
                    // The newest stored location point is attached when one exists; if none
                    // exists, the location is left unchanged.
                    LocationPoint locationPoint = LocationPoint.getRepository(daoSession).getLatest();
                    if (locationPoint != null) {
                        t.setLocationId(locationPoint.getId());
                        t.setLocationPoint(locationPoint);
                    }
                    if (ObjectUtils.isValidId(vehicle.getBinRoundId())) {
                        t.setBinRoundId(vehicle.getBinRoundId());
                    }

                    // The spinner selections overwrite the site and grade ids given to
                    // TipVisit.create.
                    t.setTipSiteId(spinnerSites.getSelectedItemId());
                    t.setGradeId(spinnerGrades.getSelectedItemId());
                    t.setTare(ObjectUtils.toInt(etTare.getText().toString()));
                    t.setGross(ObjectUtils.toInt(etGross.getText().toString()));
                    // Net and paid weight are parsed back from their display views. Save is only
                    // enabled while neither view shows an error text, so these hold the computed
                    // numbers.
                    t.setNet(ObjectUtils.toInt(tvNet.getText().toString()));
                    t.setPaidWeight(ObjectUtils.toInt(tvPaidWeight.getText().toString()));
                    t.setTicketNumber(etTicketNumber.getText().toString());
                    t.setShouldUpdate(true);
                    t.setTimestamp(DateTimeUtils.getTimestamp());
                    // Marks the visit as not a truck tip visit, and flags it for update with a
                    // fresh timestamp.
                    t.setIsTruckTipVisit(false);
                    // Only ever sets the flag to true, so a visit that already recorded acceptance
                    // keeps it.
                    if (acceptedSignatureTerms) {
                        t.setAcceptedSignatureTerms(true);
                    }
                    // The filled visit is handed to the chain below, whose errors are only
                    // printed.
                    disposables.c(
                            DP.i(t)
                                    .j(new fI(this, t))
                                    .k(PP.a())
                                    .o(KQ.b)
                                    .m(new jI(this), Throwable::printStackTrace, dQ.c, dQ.d)
                    );
                }
                break;
            case R.id.btnReportSWP:
                // Grades for this order are loaded into the SWP fragment before its frame becomes
                // visible.
                swpFragment.loadGradesForOrder(driverOrder.getId());
                showLayout(flSWPGradesFrame);
                break;
            case R.id.btnSignature:
                showLayout(flSignature);
                break;
            case R.id.btnDeductions:
                showLayout(flDeductions);
                break;
            case R.id.btnHideKeyboard:
                hideKeyboard();
                break;
            // Tapping the signature frame confirms it, and tapping the SWP or deductions frame
            // dismisses it without further work.
            case R.id.flSignatureFrame:
                onConfirm();
                break;
            case R.id.flSWPGradesFrame:
                flSWPGradesFrame.setVisibility(View.GONE);
                break;
            case R.id.flDeductionsFrame:
                flDeductions.setVisibility(View.GONE);
                break;
            default:
                // Ids not handled here go to BaseActivity's click handling.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onSwpDetailsSaved(OrderDetails details) {
        // Saving or cancelling SWP both just close the frame, since the fragment has already
        // handled the data.
        flSWPGradesFrame.setVisibility(View.GONE);
    }

    @Override
    public void onSwpCancelled() {
        flSWPGradesFrame.setVisibility(View.GONE);
    }

    @Override
    public void onAgree() {
        acceptedSignatureTerms = true;
        if (tipVisit != null) {
            // Acceptance is recorded on an existing tip visit here; a new one gets it on save.
            tipVisit.setAcceptedSignatureTerms(true);
        }
    }

    @Override
    public void onConfirm() {
        // Restores the footer that the keyboard listener may have hidden while the signature was
        // open.
        flSignature.setVisibility(View.GONE);
        rlFooter.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDeductionsChanged(List<Deduction> deductions) {
        // Rebuilds the list from scratch, keeping only positive weights. A null or empty list
        // clears all deductions. Texts are not refreshed here; onComplete does that.
        this.deductions.clear();
        if(ObjectUtils.hasItems(deductions)){
            for(Deduction d : deductions){
                if(d.getWeight() > 0){
                    this.deductions.add(d);
                }
            }
        }
    }

    @Override
    public void onComplete() {
        // Closing the deductions frame recomputes the paid weight text before Save is
        // re-evaluated.
        flDeductions.setVisibility(View.GONE);
        updateDeductionsText();
        updateSaveButton();
        hideKeyboard();
    }

    public final void updateInputsEnabled() {
        // Gross and tare are the ResettingEditText fields and get numeric input, while the ticket
        // gets text input. When disabled they get TYPE_NULL and lose focusability, so no keyboard
        // can open.
        EditText[] editTexts = new EditText[]{etTicketNumber, etGross, etTare};
        if (isSiteOrAddressSelected()) {
            for (EditText editText : editTexts) {
                editText.setEnabled(true);
                editText.setInputType(editText instanceof ResettingEditText ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
                editText.setFocusableInTouchMode(true);
                editText.setFocusable(true);
            }
        } else {
            for (EditText editText : editTexts) {
                editText.setEnabled(false);
                editText.setInputType(InputType.TYPE_NULL);
                editText.setFocusableInTouchMode(false);
                editText.setFocusable(false);
            }
        }
        updateSaveButton();

        // The deductions and signature buttons follow the same selection rule as the inputs.
        if (ObjectUtils.isNotNull(btnDeductions)) {
            btnDeductions.setEnabled(isSiteOrAddressSelected());
        }
        if (ObjectUtils.isNotNull(btnSignature)) {
            btnSignature.setEnabled(isSiteOrAddressSelected());
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncResultReceived(SyncStatus syncResult) {
        loadVehicle();
        if (vehicle == null) {
            showVehicleSelection();
        }
    }

    /**
     * Declared with an initializer, so it is an empty list rather than null by the time onCreate
     * seeds it.
     */
    public List<Deduction> deductions = new ArrayList<>();

    public final void loadVehicle() {
        try {
            // The first vehicle matching the order is used. Any exception, such as no match,
            // clears vehicle.
            vehicle = (Vehicle) Vehicle.getRepository(daoSession).findByVehicleId(driverOrder.getVehicleId()).get(0);
        } catch (Exception e) {
            e.printStackTrace();
            vehicle = null;
        }
    }

    public final void updateDeductionsText() {
        // Worked example: gross 1200, tare 200 and deductions of 50, 0 and 30 give a deduction
        // total of 80 and a paid weight of 920. Only the 50 and 30 are listed.
        int gross = ObjectUtils.toInt(etGross.getText().toString());
        int tare = ObjectUtils.toInt(etTare.getText().toString());
        int total = gross - tare;
        StringBuilder text = new StringBuilder(getString(R.string.deductions_title)).append(" ");
        List<Deduction> ds = null;
        // In-memory deductions are used when there are any or when a tip visit exists, since they
        // are seeded from it.
        if(ObjectUtils.hasItems(deductions) || ObjectUtils.allNotNull(tipVisit)){
            ds = deductions;
        }
        int deductionTotal = 0;
        if (ObjectUtils.hasItems(ds)) {
            for (Deduction d : ds) {
                if (d.getWeight() > 0) {
                    deductionTotal += d.getWeight();
                    text.append("\n").append(String.format(getString(R.string.s_s_kg), d.getGradeRegistry().getName(), d.getWeight()));
                }
            }
            // Deductions are subtracted only when there are items to sum; with none, the total
            // stays gross minus tare.
            total -= deductionTotal;
        }
        if (total >= 0) {
            paidWeightError = false;
            tvPaidWeight.setText(String.valueOf(total));
            tvPaidWeight.setTextColor(Color.BLACK);
            tvPaidWeightUnit.setText(getString(R.string.kg));
        } else {
            paidWeightError = true;
            String error;
            // The error names the cause. Gross 500, tare 400 and deductions of 150 give -50, so
            // the deduction sum 150 is reported. With no deductions, a negative result means tare
            // exceeds gross.
            if(deductionTotal > 0){
                error = String.format(getString(R.string.deduction_sum_s), deductionTotal);
            }else{
                error = getString(R.string.tare_bigger_gross);
            }
            tvPaidWeight.setText(String.format(getString(R.string.error_s), error));
            tvPaidWeight.setTextColor(Color.RED);
            tvPaidWeightUnit.setText("");
        }
        // A zero total means no positive deductions, so the title is followed by the "none" text.
        if(deductionTotal == 0){
            text.append(" ");
            text.append(getString(R.string.none));
        }
        tvDeductions.setText(text.toString());
    }

    // Position of the site with the given id, or 0 when it is not in the list
    public final int indexOfSite(long siteId, List<TipSiteRegistry> tipSites) {
        for (TipSiteRegistry site : tipSites) {
            // The first matching site's position is returned, and the 0 fallback selects the first
            // spinner entry.
            if (site.getId().equals(siteId)) {
                return tipSites.indexOf(site);
            }
        }
        return 0;
    }

    // Position of the grade with the given id, or 0 when it is not in the list
    public final int indexOfGrade(long gradeId, List<GradeRegistry> gradeRegistries){
        for(GradeRegistry g : gradeRegistries){
            if(g.getId().equals(gradeId)){
                return gradeRegistries.indexOf(g);
            }
        }
        return 0;
    }

    public final void updateSaveButton(){
        String grossText = etGross.getText().toString();
        String tareText = etTare.getText().toString();
        int gross = ObjectUtils.toInt(grossText);
        int tare = ObjectUtils.toInt(tareText);
        String ticket = etTicketNumber.getText().toString();
        boolean error = netError || paidWeightError;
        // Gross and tare must both be above zero, so a tare of 0 keeps Save disabled. For example,
        // gross 1200, tare 200, ticket "A1" and a site and grade selected enable it, unless an
        // error flag is set.
        boolean enabled = gross > 0 && tare > 0 && ObjectUtils.isNotBlank(ticket) && isSiteOrAddressSelected() && !error;

        btnSave.setEnabled(enabled);
    }

    /**
     * Deductions are entity objects, and refresh reloads each one from the database, discarding
     * changes held only in memory.
     */
    public final void refreshDeductions(){
        if(tipVisit != null){
            for(Deduction deduction : tipVisit.getDeductions()){
                deduction.refresh();
            }
        }
    }

    /**
     * Site and grade ids chosen for the visit, with 0 meaning none. They survive recreation
     * through the instance state.
     */
    public long siteId = 0;
    public long gradeId = 0;

    public final boolean isSiteOrAddressSelected(){
        // A selection counts when both the site and grade ids are positive, or when
        // ObjectUtils.isPresent accepts the order's disposal address, whatever the spinners hold.
        return (siteId > 0 && gradeId > 0) || ObjectUtils.isPresent(driverOrder.getDisposalAddress());
    }
}

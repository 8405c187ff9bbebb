/*
 * Drives the screen where a driver records a tip visit for one order and vehicle: ticket number,
 * gross and tare weights, grade, tip site or disposal address, deductions, signature and SWP
 * notes. onCreate reads the order, company info and connectivity. loadGradesAndSites then reads
 * any stored tip visit and zips grades with sites on the IO scheduler. On the main thread,
 * setupViews builds the spinners and the three panel fragments, and populateFields fills the
 * inputs. Text watchers and spinner listeners keep the shared siteId, gradeId, deductions and two
 * exceeds-gross flags current, and refreshTotals recomputes net weight, paid weight and the save
 * button from them. onSaveClicked checks SWP state and inputs, writes the tip visit and its
 * deductions off the main thread, and finishes on success.
 */
package com.torranix.ui;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.torranix.core.tools.ContextExtensionsKt;
import com.torranix.domain.model.local.TipVisitZipData;
import com.torranix.domain.synchronization.SyncStatus;
import com.torranix.ui.base.BaseActivity;
import com.torranix.ui.fragments.DeductionsFragment;
import com.torranix.ui.fragments.SignatureFragment;
import com.torranix.ui.presentation.ecn.ECNDialogFragment;
import com.torranix.ui.views.ResettingEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;
import org.koin.java.KoinJavaComponent;

import unnamed.AnalyticsTracker;
import unnamed.CompanyInfo2;
import unnamed.CompanyRepository;
import unnamed.DateUtilsKt;
import unnamed.DialogFactory;
import unnamed.Deduction2;
import unnamed.DriverOrderEntity;
import unnamed.PercentageEntity;
import unnamed.GradeRepository;
import unnamed.GradeRepository2;
import unnamed.GradeSpinnerAdapter;
import unnamed.Grade;
import unnamed.Grade2;
import io.reactivex.schedulers.Schedulers;
import unnamed.IssueRepository;
import kotlin.Lazy;
import unnamed.LatestLocationRepository;
import unnamed.TrailLocationEntity;
import unnamed.LiftOrderDao;
import unnamed.LiftWeights;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.NotesDialog;
import unnamed.SwpFragment;
import io.reactivex.Observable;
import unnamed.OrderDetailsEntity;
import unnamed.OrderIssueEntity;
import unnamed.OrderRepository;
import unnamed.PercentageProvider;
import unnamed.PhoneUtils;
import io.reactivex.disposables.Disposable;
import unnamed.SettingsRepository;
import unnamed.SignatureChangeListener;
import unnamed.Site;
import unnamed.SiteRepository2;
import unnamed.SiteSpinnerAdapter;
import unnamed.StringResourceIds;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TipVisit2;
import unnamed.TipVisitRepository2;
import unnamed.ConnectivityProvider;
import unnamed.DeveloperSettings;
import unnamed.TipVisitBinding;
import unnamed.TipVisitDataMapper;
import unnamed.UserEntity;
import unnamed.UserRepository2;
import unnamed.UserSession2;
import unnamed.UserSessionProvider;
import unnamed.Vehicle2;
import unnamed.VehicleDao;
import unnamed.DeductionDao;

/**
 * Listens to the deductions, signature and SWP panel fragments, whose callbacks hide their panels
 * and feed deductions and signature state back here.
 */
public class TipVisitActivity extends BaseActivity implements
        DeductionsFragment.Listener,
        SignatureFragment.SignatureListener,
        SwpFragment.Listener {

    /**
     * Resolved from Koin when the activity is constructed; used only to report which panel
     * fragment was opened.
     */
    private final AnalyticsTracker analytics = KoinJavaComponent.get(AnalyticsTracker.class);

    /**
     * Intent extra keys written by start and read by onCreate and loadVehicle, with 0 as the
     * default when absent.
     */
    private static final String EXTRA_ORDER_ID = "orderId";
    private static final String EXTRA_VEHICLE_ID = "vehicleId";

    /**
     * Online state, read once in onCreate. While it is false, the signature footer follows the
     * agreement, and Back reverts the signature instead of leaving.
     */
    private boolean connected = false;
    /**
     * The order being tipped, looked up in onCreate from the order-id extra; many methods
     * dereference it directly, so the lookup must succeed.
     */
    private DriverOrderEntity order;
    private Vehicle2 vehicle;
    /**
     * Company settings; getAllowDriverSWP makes SWP apply regardless of site state, both in
     * updateEcnVisibility and in the save check.
     */
    private CompanyInfo2 companyInfo;

    /**
     * Issues for the order, created on the first refreshOrderIssues and then refilled in place; it
     * must be loaded before updateEcnVisibility or the save check reads it.
     */
    private List<OrderIssueEntity> orderIssues;

    private TipVisitBinding binding;
    private SignatureFragment signatureFragment;
    private DeductionsFragment deductionsFragment;
    private SwpFragment notesFragment;

    /**
     * Deductions the driver confirmed, holding only entries with positive weight; seeded from the
     * stored tip visit and written with it on save.
     */
    private List<Deduction2> deductions = new ArrayList<>();

    /**
     * Stored tip visit for the order, or null when none exists yet; when present, saving updates
     * this instance instead of creating one.
     */
    private TipVisit2 tipVisit;
    /**
     * Timestamps of the last gross and tare entry, set by the watchers; loaded from the stored tip
     * visit and saved with it.
     */
    private String tareTime = "", grossTime = "";
    private final CompanyRepository companyInfoProvider = KoinJavaComponent.get(CompanyRepository.class);

    /**
     * Launches the screen for one order and vehicle; a null context throws
     * IllegalArgumentException before any intent is built.
     */
    public static void start(Context context, long orderId, long vehicleId) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }

        Intent intent = new Intent(context, TipVisitActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_VEHICLE_ID, vehicleId);
        context.startActivity(intent);
    }

    /**
     * Reacts to the signature agreement only while the signature panel is visible. Agreeing shows
     * Done and hides Save and Cancel, and withdrawing does the reverse. Offline, the signature
     * footer follows the agreement too.
     */
    private SignatureChangeListener keyboardListener = new SignatureChangeListener() {
        @Override
        public void onSignatureChanged(boolean agreed) {
            if (binding.signatureContainer.getVisibility() == VISIBLE) {
                binding.doneButton.setVisibility(agreed ? VISIBLE : GONE);
                binding.saveButton.setVisibility(agreed ? GONE : VISIBLE);
                binding.cancelButton.setVisibility(agreed ? GONE : VISIBLE);

                if(signatureFragment != null)
                    signatureFragment.updateButtonVisibility(agreed);

                if (!connected && binding.signatureContainer.getVisibility() == VISIBLE) {
                    binding.signatureFooter.setVisibility(agreed ? VISIBLE : GONE);
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Init binding object.
        binding = TipVisitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Keeps the soft keyboard closed when the screen opens, so it appears only once the driver
        // taps an input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Init activity
        setBackTopLayout(false);
        // Registers the signature agreement listener with the base activity; the listener reads
        // binding, so binding must already be set.
        setKeyboardListener(keyboardListener);
        long orderId = getIntent().getLongExtra(EXTRA_ORDER_ID, 0);
        OrderRepository orderProvider = KoinJavaComponent.get(OrderRepository.class);
        // Must succeed before loadGradesAndSites and bindListeners, which read order without a
        // null check.
        order = orderProvider.select(orderId);

        CompanyRepository companyInfoProvider = KoinJavaComponent.get(CompanyRepository.class);
        companyInfo = companyInfoProvider.getCompanyInfo();

        // Load vehicle
        loadVehicle();

        // Disable saving button.
        binding.saveButton.setEnabled(false);

        // Read once here; nothing in this screen updates it later.
        connected = KoinJavaComponent.<ConnectivityProvider>get(ConnectivityProvider.class).isOnline();

        // Load tip visit and site data.
        loadGradesAndSites();

        // Bind listeners.
        bindListeners();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Detaches every click listener and text watcher that bindListeners set.
        unbindListeners();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState){
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the selected site and grade ids written by onSaveInstanceState, with 0 meaning
        // none selected.
        siteId = savedInstanceState.getLong("site_id", 0);
        gradeId = savedInstanceState.getLong("grade_id", 0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        outState.putLong("site_id", siteId);
        outState.putLong("grade_id", gradeId);
    }

    @Override
    public void onBackPressed() {
        // Offline with the signature panel open, Back undoes the unconfirmed signature through
        // revertToConfirmed and keeps the screen; otherwise the screen closes.
        if (binding.signatureContainer.getVisibility() == VISIBLE && !connected) {
            signatureFragment.revertToConfirmed();
        } else {
            cleanUp();
            super.onBackPressed();
        }
    }

    public void bindListeners() {

        // The ECN button is shown and wired only for orders with ECN data; otherwise it stays
        // hidden with no listener.
        if (order.getHasEcnData()) {
            binding.ecnButton.setVisibility(VISIBLE);
            binding.ecnButton.setOnClickListener(this::onEcnClicked);
        } else {
            binding.ecnButton.setVisibility(GONE);
        }

        binding.saveButton.setOnClickListener(this::onSubmitClicked);
        binding.signatureContainer.setOnClickListener(this::onMainPanelClicked);
        binding.deductionsContainer.setOnClickListener(this::onSiteSectionClicked);
        binding.notesContainer.setOnClickListener(this::onNotesSectionClicked);
        binding.deductionsButton.setOnClickListener(this::onDeductionsClicked);
        binding.notesButton.setOnClickListener(this::onFirstPanelClicked);
        // The signature button may be null in the binding, hence the check here and in
        // unbindListeners.
        if (binding.signatureButton != null)
            binding.signatureButton.setOnClickListener(this::onSignaturePanelClicked);
        binding.cancelButton.setOnClickListener(this::onCloseClicked);
        binding.doneButton.setOnClickListener(this::onResetClicked);

        // Each watcher calls refreshTotals, so every edit of gross, tare or ticket recomputes net
        // weight, paid weight and the save button.
        binding.grossInput.addTextChangedListener(grossWatcher);
        binding.ticketInput.addTextChangedListener(ticketWatcher);
        binding.tareInput.addTextChangedListener(tareWatcher);
    }

    public void unbindListeners() {
        binding.ecnButton.setOnClickListener(null);
        binding.saveButton.setOnClickListener(null);
        binding.signatureContainer.setOnClickListener(null);
        binding.deductionsContainer.setOnClickListener(null);
        binding.notesContainer.setOnClickListener(null);
        binding.deductionsButton.setOnClickListener(null);
        binding.notesButton.setOnClickListener(null);
        if (binding.signatureButton != null)
            binding.signatureButton.setOnClickListener(null);
        binding.cancelButton.setOnClickListener(null);
        binding.doneButton.setOnClickListener(null);

        binding.grossInput.removeTextChangedListener(grossWatcher);
        binding.ticketInput.removeTextChangedListener(ticketWatcher);
        binding.tareInput.removeTextChangedListener(tareWatcher);
    }

    private void onResetClicked(View view) {
        // Done only hides the keyboard; the agreement itself stays with the signature fragment.
        hideKeyboard();
    }

    private void onCloseClicked(View view) {
        // Cancel finishes without saving, so any unsaved input is dropped.
        cleanUp();
        finish();
    }

    private void onEcnClicked(View view) {
        // Opens the ECN dialog for this order under a fixed fragment tag.
        ECNDialogFragment dialogFragment = ECNDialogFragment.newInstance(order.getId());
        dialogFragment.show(getSupportFragmentManager(), "ECNDialogFragment");
    }

    private void onFirstPanelClicked(View view) {
        // Opens the SWP panel loaded with this order; notesFragment is created in setupViews, so
        // this needs setupViews to have run.
        showSignatureForOrder();
        analytics.trackScreen(notesFragment.getClass().getSimpleName());
    }

    private void onSignaturePanelClicked(View view) {
        showPanel(binding.signatureContainer);
        analytics.trackScreen(signatureFragment.getClass().getSimpleName());
    }

    private void onDeductionsClicked(View view) {
        // Shows the deductions panel; its fragment reports back through onDeductionsConfirmed and
        // onDismiss.
        showPanel(binding.deductionsContainer);
        analytics.trackScreen(deductionsFragment.getClass().getSimpleName());
    }

    private void onSiteSectionClicked(View view) {
        // Tapping the deductions container closes it without running onDismiss, so the summary and
        // save button are not refreshed here.
        hidePanel(binding.deductionsContainer);
    }

    private void onMainPanelClicked(View view) {
        // Tapping the signature container counts as confirming the signature.
        onConfirm();
    }

    private void onNotesSectionClicked(View view) {
        hidePanel(binding.notesContainer);
    }

    private void onSubmitClicked(View view) {
        onSaveClicked();
    }

    /*
     * Loading grades and sites.
     */

    private void loadGradesAndSites() {
        // Show loading
        binding.loadingView.setVisibility(VISIBLE);

        // Retrieve updated vehicle data
        loadVehicle();
        // setupViews reads the vehicle's registration number, so without a vehicle
        // onVehicleNotFound takes over and no grades or sites are loaded.
        if (vehicle == null) {
            onVehicleNotFound();
            return;
        }

        // Loaded here because setupViews calls updateEcnVisibility, which reads orderIssues.
        refreshOrderIssues();

        // Load tip visit
        tipVisit = tipVisitRepository.getTipVisit(order.getId());
        // An existing tip visit seeds the deductions list and both weight timestamps, so a revisit
        // keeps them unless they are edited.
        if (tipVisit != null) {
            deductions.clear();
            deductions.addAll(tipVisit.getDeductions());
            grossTime = tipVisit.getGrossTimestamp();
            tareTime = tipVisit.getTareTimestamp();
        }

        // Pairs the two repository streams; the mapper builds the grade list from grades and sites
        // together, and each pair reaches the subscriber as one TipVisitZipData.
        Observable<TipVisitZipData> gradesAndSites = Observable.zip(
                gradeRepository.getAllGrades(),
                siteRepository.getAllSites(),
                (grades, sites) -> {
                    List<Grade> gradeList = gradeSiteLoader.mapGrades(grades, sites);
                    return new TipVisitZipData(gradeList, sites);
                }
        );

        // subscribeOn runs the repository reads and the mapping on the IO scheduler, while
        // observeOn delivers the result to the main thread, where views may be touched.
        disposables.add(gradesAndSites.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(zipData -> {
                    // Validate
                    if (StringUtils.areNotEmpty(zipData.getGrades(), zipData.getSites())) {
                        // A fresh list is created here and handed to the site adapter in
                        // setupViews. From then on filterSitesByGrade only clears and refills this
                        // same instance, so refreshSiteSpinner's notifyDataSetChanged sees the new
                        // contents.
                        filteredSites = new ArrayList<>();
                        grades = zipData.getGrades();
                        sites = zipData.getSites();

                        // Placeholder with id 0, kept at index 0. Selecting it leaves
                        // filterSitesByGrade with no sites, so siteId is 0 and the inputs stay
                        // disabled.
                        Grade grade = new Grade(
                                0, "---", 0, "--", false, false
                        );
                        // Grades are sorted by name before the placeholder is inserted, so the
                        // placeholder stays first; for example, [Wood, Metal] becomes [---, Metal,
                        // Wood].
                        Collections.sort(grades, (a, b) -> a.getName().compareTo(b.getName()));
                        grades.add(0, grade);

                        // setupViews runs only on the success path, after grades, sites and
                        // filteredSites are set.
                        setupViews();

                    } else {
                        // Hide loading
                        binding.loadingView.setVisibility(GONE);

                        // Notify errors
                        DialogFactory.showError(this, StringResourceIds.error_loading_grades_or_sites);
                    }
                }, throwable -> {
                    // Any failure in the zip or the mapping hides loading and shows the same error
                    // dialog as empty data does.
                    throwable.printStackTrace();
                    binding.loadingView.setVisibility(GONE);
                    DialogFactory.showError(this, StringResourceIds.error_loading_grades_or_sites);
                }));
    }

    /*
     * Saving the record of this order.
     */
    private void onSaveClicked() {

        // Reloaded so the SWP check below sees issues added since the screen opened.
        refreshOrderIssues();

        // Saving is blocked when SWP applies (the company requires it, or the site is not closed),
        // the order has an SWP issue, and no ECN record exists yet for the order.
        if ((companyInfo.getAllowDriverSWP() || hasValidSite()) && order.hasOrderIssues(orderIssues) && !hasOrderIssues(order)) {
            // The warning inserts the order id through the format string, and the return leaves
            // nothing saved.
            String message = String.format(Locale.getDefault(), getString(StringResourceIds.swp_not_recorder_for_order), order.getId());
            Dialog invalidSWPForOrderWarningDialog = new NotesDialog(this, getString(StringResourceIds.validation_error), message, true);

            registerDialog("21", invalidSWPForOrderWarningDialog);
            invalidSWPForOrderWarningDialog.show();
            return;
        }

        // Validate inputs
        if (!validateInputs()) {
            // validateInputs has already shown its dialog, so this only stops.
            return;
        }

        // Runs before the tip visit is built and separately from its save.
        completeOrderIssues();

        // Create new tip visit if necessary
        UserSessionProvider userSessionProvider = KoinJavaComponent.get(UserSessionProvider.class);
        UserRepository2 userRepository = KoinJavaComponent.get(UserRepository2.class);
        UserSession2 userSession = userSessionProvider.getUserSession();
        // The user and session supply the driver id and shift date for a new tip visit.
        UserEntity user = userRepository.getUser();

        // A stored tip visit is reused and keeps its driver and shift date. Otherwise the
        // repository creates one from this order, the vehicle, the driver, the selected site and
        // grade, and the session's shift date.
        TipVisit2 newTipVisit = this.tipVisit != null ?
                this.tipVisit :
                tipVisitRepository.create(order.getId(),
                vehicle.getId(),
                user.getDriverId(),
                siteId,
                gradeId,
                userSession.getShiftDate());

        LatestLocationRepository latestLocationRepository = KoinJavaComponent.get(LatestLocationRepository.class);
        TrailLocationEntity latestVersion = latestLocationRepository.getLatest();
        // With no known location, the tip visit keeps whatever location it had.
        if (latestVersion != null) {
            newTipVisit.setLocationId(latestVersion.getId());
            newTipVisit.setTrailLocation(latestVersion);
        }

        // The vehicle's id string is copied only when it has a value.
        if (StringUtils.hasValue(vehicle.getVehicleId())) {
            newTipVisit.setVehicleId(vehicle.getVehicleId());
        }

        // These fields are overwritten on every save. Net and paid weight are read from the
        // computed text views, which validateInputs has already checked are non-zero.
        newTipVisit.setTipSiteId(siteId);
        newTipVisit.setGradeId(gradeId);
        newTipVisit.setTare(LiftWeights.parseWeight(binding.tareInput.getText().toString()));
        newTipVisit.setGross(LiftWeights.parseWeight(binding.grossInput.getText().toString()));
        newTipVisit.setNet(LiftWeights.parseWeight(binding.netWeightText.getText().toString()));
        newTipVisit.setPaidWeight(LiftWeights.parseWeight(binding.paidWeightText.getText().toString()));
        newTipVisit.setTicketNumber(binding.ticketInput.getText().toString());
        // Marks the visit completed, stamps the save time and flags it for update.
        newTipVisit.setCompleted(true);
        newTipVisit.setTimestamp(DateUtilsKt.getNowIsoString());
        newTipVisit.setGrossTimestamp(grossTime);
        newTipVisit.setTareTimestamp(tareTime);
        newTipVisit.setShouldUpdate(true);

        // just emits this same instance, so saveTipVisit receives one object as both of its
        // arguments.
        final TipVisit2 newTipVisitFinal = newTipVisit;

        // SAVING TIP VISIT
        disposables.add(Observable.just(newTipVisit)
                .map(freshTipVisit -> saveTipVisit(newTipVisitFinal, freshTipVisit))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe((tv) -> onSaved(tv), e -> {
                    // Any exception thrown in saveTipVisit arrives here on the main thread; the
                    // screen stays open and shows the message.
                    e.printStackTrace();
                    DialogFactory.showMessage(this, String.format(getString(StringResourceIds.error_s), e.getMessage()));
                }));
    }

    /**
     * Both parameters are the same instance. The method copies print name and signature from the
     * signature fragment, and removes the stored deductions of an already saved visit. It then
     * inserts or replaces the visit, links each confirmed deduction to its id and stores them.
     * Runs on the IO scheduler and may throw, which the caller turns into an error dialog.
     */
    private TipVisit2 saveTipVisit(TipVisit2 tipVisit, TipVisit2 freshTipVisit) throws Exception {
        // The print name is taken trimmed and only when non-blank, so an empty field leaves any
        // stored name in place.
        if (StringUtils.isNotBlank(signatureFragment.getPrintName().trim())) {
            tipVisit.setPrintName(signatureFragment.getPrintName().trim());
        }

        // Signature data is copied only when the driver agreed; a null image leaves the stored
        // signature and its update flag untouched.
        if (signatureFragment.agreed) {
            tipVisit.setAcceptedSignatureTerms(true);
            byte[] signature = signatureFragment.getSignatureImage();
            if (signature != null) {
                tipVisit.setSignature(signature);
                tipVisit.setShouldUpdateSignature(true);
            }
        }

        // Replace previously stored deductions of an existing tip visit
        DeductionDao deductionDao = KoinJavaComponent.get(DeductionDao.class);
        // Only an already stored visit with deductions has old rows; they are deleted before the
        // new set is written, so deductions removed in the panel are not kept.
        if (StringUtils.hasValue(freshTipVisit.getId()) && StringUtils.isNotEmpty(freshTipVisit.getDeductions())) {
            deductionDao.delete(freshTipVisit.getDeductions());
            tipVisitRepository.resetDeductions(freshTipVisit);
        }

        // The visit is written before its deductions, and each deduction takes
        // freshTipVisit.getId() as it stands after this call.
        KoinJavaComponent.<TipVisitRepository2>get(TipVisitRepository2.class).insertOrReplace(freshTipVisit);

        // An empty list skips the insert, so after the delete above a visit saved with no
        // deductions has none stored.
        if (StringUtils.isNotEmpty(deductions)) {
            for (Deduction2 deduction : deductions) {
                deduction.setTipVisitId(freshTipVisit.getId());
                deduction.setShouldUpdate(true);
            }
            deductionDao.insertOrReplace(deductions);
            tipVisitRepository.resetDeductions(freshTipVisit);
        }

        return freshTipVisit;
    }

    private void completeOrderIssues() {
        OrderDetailsEntity details = orderRecordRepository.selectForOrderId(order.getId());
        // Acts only when the order has stored details still flagged for SWP update and is a
        // ten-litre order. Then every percentage record of the order is flagged for update, and
        // the details flag is cleared and saved.
        if (details != null && details.getSwpNeedsUpdate() && order.isTenLitreOrder()) {
            List<PercentageEntity> records = lazyEcnRepository.getValue().getForOrderId(details.getOrderId());
            for (PercentageEntity r : records) {
                r.setShouldUpdate(true);
            }
            // All records are written back in one update before the details flag is cleared.
            lazyEcnRepository.getValue().update(records);

            details.setSwpNeedsUpdate(false);
            orderRecordRepository.put(details);
        }
    }

    private void onSaved(TipVisit2 tipVisit){
        // A successful save closes the screen; the saved visit is not used further.
        finish();
    }

    private String fetchCarrierLicence(Integer integer) throws Exception {
        // Reads the company info from the repository again on each call, instead of using the
        // companyInfo field.
        return companyInfoProvider.getCompanyInfo().getCarrierLicense();
    }

    private void loadCarrierLicence() {
        // just(1) only moves the repository read onto the IO scheduler. fetchCarrierLicence ignores its
        // argument.
        Observable<String> showCarrierLicenceObservable = Observable.just(1)
                .map(integer -> fetchCarrierLicence(integer))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());

        // showCarrierLicence applies the result to the view on the main thread.
        Disposable disposable = showCarrierLicenceObservable.subscribe(carrierLicence -> showCarrierLicence(carrierLicence));
        disposables.add(disposable);
    }

    private void showSignatureForOrder() {
        showSignatureFor(order.getId());
    }

    private void showSignatureFor(Long orderId) {
        // The fragment loads the order before its panel becomes visible.
        notesFragment.loadOrder(orderId);
        showPanel(binding.notesContainer);
    }

    private boolean validateInputs() {
        // Every check runs, and each failure overwrites the message, so the dialog shows only the
        // last failing check; for example, tare 0 with a blank ticket shows the ticket message.
        String invalidFieldsMessage = "";

        if(gradeId == 0){
            invalidFieldsMessage = getString(StringResourceIds.grade_not_selected_properly);
        }

        // A site is required only when the order has no disposal address.
        if (siteId == 0 && !StringUtils.isNotBlank(order.getDisposalAddress())) {
            invalidFieldsMessage = getString(StringResourceIds.site_not_selected_properly);
        }

        if (LiftWeights.parseWeight(binding.tareInput.getText().toString()) == 0) {
            invalidFieldsMessage = getString(StringResourceIds.tare_not_entered_correctly);
        }

        if (LiftWeights.parseWeight(binding.grossInput.getText().toString()) == 0) {
            invalidFieldsMessage = getString(StringResourceIds.gross_not_entered_correctly);
        }

        // Net and paid weight are read from the text views that updateTareDifference and
        // updateDeductionsSummary fill.
        if (LiftWeights.parseWeight(binding.netWeightText.getText().toString()) == 0) {
            invalidFieldsMessage = getString(StringResourceIds.net_weight_not_calculated_correctly);
        }

        if (LiftWeights.parseWeight(binding.paidWeightText.getText().toString()) == 0) {
            invalidFieldsMessage = getString(StringResourceIds.paid_weight_not_calculated_correctly);
        }

        if (!StringUtils.isNotBlank(binding.ticketInput.getText().toString())) {
            invalidFieldsMessage = getString(StringResourceIds.ticket_number_not_entered_correctly);
        }

        // The dialog appears only when a check failed; an empty message means every check passed.
        if(!invalidFieldsMessage.equals("")){
            Dialog invalidGradeSiteDateInputDialog = new NotesDialog(this, getString(StringResourceIds.validation_error), invalidFieldsMessage, true);
            registerDialog("25", invalidGradeSiteDateInputDialog);
            invalidGradeSiteDateInputDialog.show();
        }

        return invalidFieldsMessage.equals("");
    }

    @Override
    public void onConfirm() {
        // Closing the signature panel shows the footer regardless of connection or agreement.
        hidePanel(binding.signatureContainer);
        binding.signatureFooter.setVisibility(VISIBLE);
    }

    @Override
    public void onDeductionsConfirmed(List<Deduction2> deductions) {
        // The list is replaced wholesale; an empty argument leaves it empty.
        this.deductions.clear();

        if (StringUtils.isNotEmpty(deductions)) {
            for (Deduction2 deduction : deductions) {
                // Weights of zero or less are dropped; for example, 300, 0 and 150 keep 300 and
                // 150.
                if (deduction.getWeight() > 0) {
                    this.deductions.add(deduction);
                }
            }
        }
    }

    @Override
    public void onDismiss() {
        // Runs the summary and save-button refresh that onDeductionsConfirmed does not, so the new
        // deductions reach paid weight.
        hidePanel(binding.deductionsContainer);
        updateDeductionsSummary();
        updateSubmitEnabled();
        hideKeyboard();
    }

    @Override
    public void onDecline() {
        // Only the in-memory tip visit changes, and nothing happens when no stored visit exists;
        // the change is written only if the visit is saved later.
        final TipVisit2 localTipVisit = tipVisit;
        if (localTipVisit != null) {
            localTipVisit.setAcceptedSignatureTerms(true);
        }
    }

    @Override
    public void onSwpDismissed() {
        // Closes the SWP panel; onSwpUpdated below does the same and ignores the details it
        // receives.
        hidePanel(binding.notesContainer);
    }

    @Override
    public void onSwpUpdated(OrderDetailsEntity details) {
        hidePanel(binding.notesContainer);
    }

    private void showPanel(FrameLayout panel) {
        // Every panel opens with the keyboard hidden; hidePanel leaves the keyboard as it is.
        hideKeyboard();
        panel.setVisibility(VISIBLE);
    }

    private void hidePanel(FrameLayout panel) {
        panel.setVisibility(GONE);
    }

    /**
     * Called on Back and Cancel before the screen closes; it has no body.
     */
    private void cleanUp() {
        // Nothing to release.
    }

    /**
     * Resolved by Koin on the first getValue, not at construction; shared by the save check and
     * completeOrderIssues.
     */
    private final Lazy<PercentageProvider> lazyEcnRepository = KoinJavaComponent.inject(PercentageProvider.class);
    private boolean hasOrderIssues(DriverOrderEntity order) {
        List<PercentageEntity> records = lazyEcnRepository.getValue().getForOrderId(order.getId());
        // True when the provider returns at least one record for the order.
        return StringUtils.isNotEmpty(records);
    }

    /*
     * UI related logic
     */
    private void loadVehicle() {
        try {
            // A missing extra looks up id 0. On an exception the trace is printed and vehicle
            // keeps its previous value, which is null before the first successful load.
            vehicle = vehicleRepository.select(getIntent().getLongExtra(EXTRA_VEHICLE_ID, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadCarrierLicenceIfNeeded() {
        boolean hasGrades = gradeChecker.hasGrades(order.getId());
        boolean anyNotProduct = gradeChecker.atLeastOneGradeIsNotProduct(order.getId());

        // Both grade checks run against the order's own grades, and needsExtraCheck decides
        // whether the licence is fetched.
        if (order.needsExtraCheck(hasGrades, anyNotProduct)) {
            loadCarrierLicence();
        }
    }

    private void showCarrierLicence(String companyName) throws Exception {
        // A null or blank value hides the view.
        if (StringUtils.isNotNull(companyName) && StringUtils.isNotBlank(companyName)) {
            binding.carrierLicenceText.setText(String.format(getString(StringResourceIds.carrier_licence_s), companyName));
            binding.carrierLicenceText.setVisibility(VISIBLE);
        } else {
            binding.carrierLicenceText.setVisibility(GONE);
        }
    }

    private void showWasteLicence(Site site) {
        boolean hasGrades = gradeChecker.hasGrades(order.getId());
        boolean anyNotProduct = gradeChecker.atLeastOneGradeIsNotProduct(order.getId());
        // The site waste licence shows only when isBothTrue holds for the order's grade checks and
        // the site has a non-blank licence; otherwise the view is hidden.
        if (order.isBothTrue(hasGrades, anyNotProduct) && StringUtils.isNotBlank(site.getWasteMngLicence())) {
            binding.wasteLicenceText.setVisibility(VISIBLE);
            binding.wasteLicenceText.setText(String.format(getString(StringResourceIds.waste_licence_s), site.getWasteMngLicence()));
        } else {
            binding.wasteLicenceText.setVisibility(GONE);
        }
    }

    @Override
    public void setupViews() {
        // Runs from the grades-and-sites callback on the main thread, with vehicle, grades, sites
        // and filteredSites already set.
        super.setupViews();

        // The title is the vehicle registration and the subtitle is the order id.
        setTitle(vehicle.getRegNumber());
        setSubtitle(String.valueOf(order.getId()));

        updateEcnVisibility();
        // Ticket numbers are upper-cased as typed; this replaces any filters already on the input.
        binding.ticketInput.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        // The grade spinner is built only while it has no adapter, and only for orders without a
        // disposal address.
        if (binding.gradeSpinner.getAdapter() == null && !StringUtils.isNotBlank(order.getDisposalAddress())) {
            GradeSpinnerAdapter gradeAdapter = new GradeSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, grades);
            // A hazardous grade on the order locks the grade spinner; populateFields still sets
            // its selection.
            if(gradeChecker.hasHazardousGrade(order.getId())){
                binding.gradeSpinner.setEnabled(false);
            }
            binding.gradeSpinner.setAdapter(gradeAdapter);
            binding.gradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // position indexes grades, which includes the placeholder at index 0.
                    Grade grade = grades.get(position);

                    // Refresh grades and site list.
                    gradeId = id;
                    // Filtering refills filteredSites, the list the site adapter already holds;
                    // the spinner is then refreshed and enabled for the new contents.
                    filterSitesByGrade(grade);
                    refreshSiteSpinner();
                    updateSiteSpinnerEnabled();

                    // If list is available then lets select site.
                    if(StringUtils.isNotEmpty(filteredSites)){
                        // siteId defaults to the first filtered site; the site spinner's own
                        // listener replaces it with the site it reports as selected.
                        siteId = filteredSites.get(0).getId();
                    }else{
                        siteId = 0;
                    }
                    // Enables or disables the inputs and buttons for the new site and grade.
                    updateInputEnabled();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

        // Orders with a disposal address show it, with the order's first grade as text, in place
        // of the site and grade spinners.
        if (StringUtils.isNotBlank(order.getDisposalAddress())) {
            binding.siteLayout.setVisibility(GONE);
            binding.disposalAddressLayout.setVisibility(VISIBLE);
            binding.gradeNameText.setVisibility(VISIBLE);
            binding.gradeSpinner.setVisibility(GONE);

            binding.disposalAddressText.setText(order.getDisposalAddress());

            List<Grade2> grades = gradeChecker.getGradesForOrder(order.getId());
            boolean anyNotProduct = gradeChecker.atLeastOneGradeIsNotProduct(order.getId());

            // The order must have at least one grade here; its first grade becomes gradeId.
            binding.gradeNameText.setText(grades.get(0).getName());
            gradeId = grades.get(0).getGradeId();

            // The disposal waste licence shows only when the order's licence is non-blank and
            // isBothTrue holds for a non-empty grade list and the not-product check.
            if (StringUtils.isNotBlank(order.getWasteLicenceForDisposalAddress())
                    && order.isBothTrue(!grades.isEmpty(), anyNotProduct)) {
                binding.disposalWasteLicenceText.setVisibility(VISIBLE);
                binding.disposalWasteLicenceText.setText(String.format(getString(StringResourceIds.waste_licence_s), order.getWasteLicenceForDisposalAddress()));
            }
        } else if (binding.siteSpinner.getAdapter() == null && filteredSites != null) {
            // Built only while the site spinner has no adapter and filteredSites exists; the
            // adapter shares that list, which filterSitesByGrade refills.
            binding.siteLayout.setVisibility(VISIBLE);
            binding.disposalAddressLayout.setVisibility(GONE);
            binding.gradeNameText.setVisibility(GONE);
            binding.gradeSpinner.setVisibility(VISIBLE);

            SiteSpinnerAdapter siteAdapter = new SiteSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, filteredSites);
            binding.siteSpinner.setAdapter(siteAdapter);
            binding.siteSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // The adapter item id becomes siteId. The waste licence and the notes button
                    // are then updated, since hasValidSite reads siteId.
                    siteId = id;
                    Site site = filteredSites.get(position);
                    showWasteLicence(site);

                    updateEcnVisibility();

                    // Developer mode prefills ticket, gross and tare; 25000 and 21000 give a net
                    // weight of 4000 through the watchers.
                    if (KoinJavaComponent.<DeveloperSettings>get(DeveloperSettings.class).getDeveloperMode()) {
                        binding.ticketInput.setText("DEV_TEST_1");
                        binding.grossInput.setText("25000");
                        binding.tareInput.setText("21000");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    // With no site selected, the site waste licence is hidden.
                    binding.wasteLicenceText.setVisibility(GONE);
                }
            });
        }

        // Depends only on the order's grades, not on the selected site.
        loadCarrierLicenceIfNeeded();

        /**
         * Fragments
         */

        deductionsFragment = (DeductionsFragment) Fragment.instantiate(this, DeductionsFragment.class.getName());
        // The fragment receives this activity as listener and the current deductions before it is
        // attached.
        deductionsFragment.setListener(this);
        deductionsFragment.setDeductions(order.getId(), deductions);

        // Each panel fragment replaces whatever occupies its container, so a repeated setupViews
        // does not stack fragments.
        getSupportFragmentManager().beginTransaction().replace(binding.deductionsContainer.getId(), deductionsFragment).commit();

        // The signature starts as accepted only when a stored tip visit has accepted terms.
        boolean hasSignature = tipVisit != null && tipVisit.getAcceptedSignatureTerms() ? true : false;

        // The default signature message comes from the settings message for the order's other
        // waste party.
        String defaultMessage = messageRepository.getMessageForParty(order.getWastePartyOther());

        signatureFragment = SignatureFragment.newInstance(this,
                hasSignature,
                false,
                getString(StringResourceIds.tip_signature).toUpperCase(),
                this,
                defaultMessage,
                null);

        getSupportFragmentManager().beginTransaction().replace(binding.signatureContainer.getId(), signatureFragment).commit();

        notesFragment = SwpFragment.newInstance(this);
        getSupportFragmentManager().beginTransaction().replace(binding.notesContainer.getId(), notesFragment).commit();

        // Populate any data
        populateFields();

        // Hide loading
        binding.loadingView.setVisibility(GONE);
    }

    /**
     * Controls the notes button. It needs orderIssues to be loaded, which refreshOrderIssues does
     * before setupViews runs.
     */
    private void updateEcnVisibility() {
        // Visible only when SWP applies and the order is blocked by issues or has them; for
        // example, a closed site with AllowDriverSWP false hides it.
        binding.notesButton.setVisibility((companyInfo.getAllowDriverSWP() || hasValidSite())
                && (order.isBlockedByIssues(orderIssues) || order.hasOrderIssues(orderIssues)) ? VISIBLE : GONE);
    }

    /**
     * The order's own site takes priority, then the selected site. With no site found, or a
     * closed site, SWP does not apply through this check.
     */
    private boolean hasValidSite() {
        Site s = null;

        // The order's site id takes priority over the selected one; a positive id that the
        // repository cannot find falls through to siteId.
        if (order.getTipSiteId() > 0) {
            s = siteRepository.getSite(order.getTipSiteId());
        }

        if (s == null && siteId > 0) {
            s = siteRepository.getSite(siteId);
        }

        // A missing site counts as invalid, and so does a closed one.
        return s == null ? false : (!s.isClosed());
    }

    private void refreshOrderIssues() {

        // The list instance is kept across refreshes, so clearing and refilling it here updates
        // every reader of orderIssues.
        if (orderIssues == null) {
            orderIssues = new ArrayList<>();
        }

        orderIssues.clear();
        orderIssues.addAll(orderIssueRepository.getOrderIssues(order.getId()));
    }

    private boolean hasSelectedSiteAndGrade() {
        // A disposal address satisfies this on its own; otherwise both ids must be positive.
        return (siteId > 0 && gradeId > 0) || StringUtils.isNotBlank(order.getDisposalAddress());
    }

    private void updateSubmitEnabled() {
        String gross = binding.grossInput.getText().toString();
        String tare = binding.tareInput.getText().toString();
        int g = LiftWeights.parseWeight(gross);
        int t = LiftWeights.parseWeight(tare);
        String ticket = binding.ticketInput.getText().toString();
        boolean gradeIsAvailable = hasSelectedSiteAndGrade();

        // These flags come from updateTareDifference and updateDeductionsSummary, so this must run
        // after both, which is the order refreshTotals uses.
        boolean invalid = tareExceedsGross || deductionsExceedGross;

        // For example, gross 25000, tare 21000, a ticket, a chosen site and grade, and no errors
        // enable Save; gross 0 disables it.
        binding.saveButton.setEnabled(g > 0 && t > 0 && StringUtils.hasText(ticket) && gradeIsAvailable
                && !invalid);
    }

    private void updateSecondaryButton() {
        // Enabled only once a site and grade, or a disposal address, are set.
        if (StringUtils.isNotNull(binding.signatureButton)) {
            binding.signatureButton.setEnabled(hasSelectedSiteAndGrade());
        }
    }

    private void updateDeductionsButton() {
        // Same rule as the signature button.
        if (StringUtils.isNotNull(binding.deductionsButton)) {
            binding.deductionsButton.setEnabled(hasSelectedSiteAndGrade());
        }
    }

    private void updateTareDifference() {

        int gross = LiftWeights.parseWeight(binding.grossInput.getText().toString());
        int tare = LiftWeights.parseWeight(binding.tareInput.getText().toString());
        // Gross 25000 and tare 21000 give 4000 kg. Tare 26000 gives a negative difference, so a
        // red error replaces the number and the unit is cleared.
        int difference = gross - tare;

        if (difference >= 0) {
            tareExceedsGross = false;
            binding.netWeightText.setText(String.valueOf(difference));
            binding.netWeightText.setTextColor(Color.BLACK);
            binding.netWeightUnit.setText(getString(StringResourceIds.kg));
        } else {
            tareExceedsGross = true;
            binding.netWeightText.setText(String.format(getString(StringResourceIds.error_s), getString(StringResourceIds.tare_bigger_gross)));
            binding.netWeightText.setTextColor(Color.RED);
            binding.netWeightUnit.setText("");
        }
    }

    private void updateDeductionsSummary() {
        int gross = LiftWeights.parseWeight(binding.grossInput.getText().toString());
        int tare = LiftWeights.parseWeight(binding.tareInput.getText().toString());
        int difference = gross - tare;
        int deductionsTotal = 0;
        boolean hasDeductions = false;

        StringBuilder deductionsText = new StringBuilder(getString(StringResourceIds.deductions_title));
        deductionsText.append(" ");

        // Confirmed deductions are used first; when none are held, the stored visit's deductions
        // are used.
        List<Deduction2> deductionsToUse = null;
        if (StringUtils.isNotEmpty(deductions)) {
            deductionsToUse = deductions;
        } else if (StringUtils.isPresent(tipVisit)) {
            deductionsToUse = tipVisit.getDeductions();
        }

        if (StringUtils.isNotEmpty(deductionsToUse)) {
            for (Deduction2 deduction : deductionsToUse) {
                // Only positive weights count toward the total and the summary lines.
                if (deduction.getWeight() > 0) {
                    hasDeductions = true;
                    deductionsTotal += deduction.getWeight();
                    deductionsText.append("\n");
                    deductionsText.append(String.format(
                            getString(StringResourceIds.s_s_kg),
                            deduction.getGrade().getName(),
                            deduction.getWeight()));
                }
            }
        }

        // Paid weight is net weight minus deductions; net 4000 with deductions of 500 and 250
        // gives 3250.
        difference -= deductionsTotal;

        if (difference >= 0) {
            deductionsExceedGross = false;
            binding.paidWeightText.setText(String.valueOf(difference));
            binding.paidWeightText.setTextColor(Color.BLACK);
            binding.paidWeightUnit.setText(getString(StringResourceIds.kg));
        } else {
            deductionsExceedGross = true;

            // The error names the deduction total when there are deductions; otherwise the
            // negative figure came from tare exceeding gross.
            String error = deductionsTotal > 0 ? String.format(getString(StringResourceIds.deduction_sum_s), deductionsTotal) :
                    getString(StringResourceIds.tare_bigger_gross);

            binding.paidWeightText.setText(String.format(getString(StringResourceIds.error_s), error));
            binding.paidWeightText.setTextColor(Color.RED);
            binding.paidWeightUnit.setText("");
        }

        // With no positive deductions, the summary reads the title followed by the none text.
        if (!hasDeductions) {
            deductionsText.append(" ");
            deductionsText.append(getString(StringResourceIds.none));
        }

        binding.deductionsText.setText(deductionsText.toString());
    }

    private void updateInputEnabled() {
        boolean siteAndGradeAvailable = hasSelectedSiteAndGrade();
        final EditText[] inputs = new EditText[]{
                binding.ticketInput, binding.grossInput, binding.tareInput
        };

        if (siteAndGradeAvailable) {
            for (EditText et : inputs) {
                et.setEnabled(true);
                // ResettingEditText inputs get a numeric keyboard and the others plain text.
                // Disabled inputs get TYPE_NULL and lose focusability, so no keyboard opens.
                et.setInputType(et instanceof ResettingEditText ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
                et.setFocusableInTouchMode(true);
                et.setFocusable(true);
            }
        } else {
            for (EditText et : inputs) {
                et.setEnabled(false);
                et.setInputType(InputType.TYPE_NULL);
                et.setFocusableInTouchMode(false);
                et.setFocusable(false);
            }
        }

        // The buttons depend on the same site and grade state, so they are refreshed after the
        // inputs.
        updateSubmitEnabled();
        updateDeductionsButton();
        updateSecondaryButton();
    }

    private void updateSiteSpinnerEnabled(){
        // A hazardous grade locks the site spinner; otherwise it is usable only when filtering
        // left at least one site.
        if(gradeChecker.hasHazardousGrade(order.getId())){
            binding.siteSpinner.setEnabled(false);
        }else{
            binding.siteSpinner.setEnabled(StringUtils.isNotEmpty(filteredSites));
        }
    }

    private TextWatcher grossWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Stamps the gross time on each change to a value that is non-empty and not "0", so it
            // holds the last edit, then refreshes the totals.
            if(!s.toString().isEmpty() && !s.toString().equals("0")){
                grossTime = DateUtilsKt.getNowIsoString();
            }
            refreshTotals();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private TextWatcher tareWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same rule for the tare time.
            if(!s.toString().isEmpty() && !s.toString().equals("0")){
                tareTime = DateUtilsKt.getNowIsoString();
            }
            refreshTotals();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private TextWatcher ticketWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Ticket edits change no weight but can enable or disable Save.
            refreshTotals();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void refreshTotals() {
        // Order matters: the first two calls set tareExceedsGross and deductionsExceedGross, which
        // updateSubmitEnabled reads.
        updateTareDifference();
        updateDeductionsSummary();
        updateSubmitEnabled();
    }

    /**
     * Written by updateTareDifference and updateDeductionsSummary, and read by
     * updateSubmitEnabled.
     */
    private boolean tareExceedsGross = false, deductionsExceedGross = false;
    private VehicleDao vehicleRepository = KoinJavaComponent.get(VehicleDao.class);

    /* grades */
    private GradeRepository2 gradeChecker = KoinJavaComponent.get(GradeRepository2.class);
    /**
     * Starts empty; replaced by the sorted list with the placeholder once grades and sites load.
     */
    private List<Grade> grades = new ArrayList<>();
    /**
     * Selected site and grade ids, with 0 meaning none; kept across instance state and written
     * into the tip visit on save.
     */
    private long siteId = 0;
    private long gradeId = 0;

    /* sites */
    private SiteRepository2 siteRepository = KoinJavaComponent.get(SiteRepository2.class);
    private List<Site> sites;
    /**
     * Null until grades and sites load; then a single list held by the site adapter and refilled
     * by filterSitesByGrade.
     */
    private List<Site> filteredSites;

    private TipVisitRepository2 tipVisitRepository = KoinJavaComponent.get(TipVisitRepository2.class);

    private GradeRepository gradeRepository = KoinJavaComponent.get(GradeRepository.class);
    private SettingsRepository messageRepository = KoinJavaComponent.get(SettingsRepository.class);

    /**
     * Maps grades against sites for the zip in loadGradesAndSites.
     */
    private TipVisitDataMapper gradeSiteLoader = KoinJavaComponent.get(TipVisitDataMapper.class);
    private LiftOrderDao orderRecordRepository = KoinJavaComponent.get(LiftOrderDao.class);
    private IssueRepository orderIssueRepository = KoinJavaComponent.get(IssueRepository.class);

    /**
     * Needs signatureFragment and the grade spinner from setupViews. Setting the input text fires
     * the watchers bound in bindListeners.
     */
    private void populateFields() {

        // Populate tip visit inputs if it exists.
        if (tipVisit != null) {
            // Stored values are written back, so the watchers recompute net and paid weight from
            // them.
            binding.tareInput.setText(String.valueOf(tipVisit.getTare()));
            binding.grossInput.setText(String.valueOf(tipVisit.getGross()));
            binding.ticketInput.setText(tipVisit.getTicketNumber());

            signatureFragment.setPrintName(tipVisit.getPrintName());
            signatureFragment.restoreSignature(tipVisit.getSignature(), StringUtils.hasContent(tipVisit.getSignature()));

            // Restore grade spinner.
            if (StringUtils.isNotEmpty(grades)) {
                // Selects without animation; an id missing from the list selects the placeholder
                // at index 0.
                int selectIdx = indexOfGrade(tipVisit.getGradeId(), grades);
                binding.gradeSpinner.setSelection(selectIdx, false);
            }
        } else {
            // New visits start with zero weights, a blank ticket, no print name and an empty
            // signature marked absent.
            binding.tareInput.setText(getString(StringResourceIds._0));
            binding.grossInput.setText(getString(StringResourceIds._0));
            binding.ticketInput.setText("");
            signatureFragment.setPrintName("");
            signatureFragment.restoreSignature(new byte[0], false);

            List<Grade2> grades = gradeChecker.getGradesForOrder(order.getId());
            // The order's first grade is preselected only when both the order's grades and the
            // loaded grade list are non-empty.
            if (StringUtils.areNotEmpty(grades, this.grades)) {
                binding.gradeSpinner.setSelection(indexOfGrade(grades.get(0).getGradeId(), this.grades), false);
            }
        }

        // Called last, so input state reflects the selection just made.
        updateInputEnabled();
    }

    /**
     * Returns the position of the first site with the given id, or 0 when none matches, so the
     * first site is the fallback.
     */
    private int indexOfSite(long id, List<Site> sites){
        for(Site s : sites){
            if(s.getId() == id){
                return sites.indexOf(s);
            }
        }

        return 0;
    }

    /**
     * Same lookup for grades, where 0 points to the placeholder.
     */
    private int indexOfGrade(long id, List<Grade> grades){
        for(Grade g : grades){
            if(g.getId() == id){
                return grades.indexOf(g);
            }
        }

        return 0;
    }

    private void filterSitesByGrade(Grade grade){
        // Cleared in place rather than replaced, since the site adapter holds this instance.
        filteredSites.clear();

        // The placeholder id 0 leaves the list empty. Otherwise a site is kept once if any of its
        // grades has the same id, and the break prevents duplicates.
        if (grade.getId() > 0 && StringUtils.isNotEmpty(sites)){
            for(Site s : sites){
                for(Grade g : s.getGrades()){
                    if(g.getId() == grade.getId()){
                        filteredSites.add(s);
                        break;
                    }
                }
            }
        }

        if(StringUtils.isNotEmpty(filteredSites)){
            // Sorted by name; for example, North and East become East, North.
            Collections.sort(filteredSites, (a, b) -> a.getName().compareTo(b.getName()));
        }
    }

    private void refreshSiteSpinner(){
        // Does nothing before the site adapter exists.
        if(StringUtils.isPresent(binding.siteSpinner.getAdapter())){
            ((ArrayAdapter)binding.siteSpinner.getAdapter()).notifyDataSetChanged();

            if(StringUtils.isNotEmpty(filteredSites)){
                int selectIdx = 0;

                // Selection prefers the stored tip visit's site, then the order's site; index 0 is
                // used when neither applies or the id is not among the filtered sites.
                if(tipVisit != null && tipVisit.getTipSiteId() > 0){
                    selectIdx = indexOfSite(tipVisit.getTipSiteId(), filteredSites);
                }else if(StringUtils.hasValue(order.getTipSiteId())){
                    selectIdx = indexOfSite(order.getTipSiteId(), filteredSites);
                }

                binding.siteSpinner.setSelection(selectIdx, false);
            }
        }
    }

    /*
    Sync results.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncResultReceived(SyncStatus status) {
        // Runs on the main thread after each sync result; the vehicle is reloaded, and a missing
        // one is handed to onVehicleNotFound.
        loadVehicle();
        if (vehicle == null) {
            onVehicleNotFound();
        }
    }
}

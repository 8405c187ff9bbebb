/*
 * Records a supplier or tip visit for one order and vehicle. The order and vehicle ids arrive as
 * intent extras; loadVisit then reads any stored visit and zips all grades and sites on an IO
 * thread. Once both are loaded it calls setupViews, which builds the grade and site spinners, the
 * deductions and signature fragments, and the form values. If the vehicle record is missing, a
 * sync is requested and syncResultReceived resumes loading once the vehicle appears. Each edit to
 * gross, tare or notes recomputes the net weight, the final weight after deductions and whether
 * submit is enabled. Submitting builds or updates a TipVisit2, saves it with its deductions off
 * the main thread, and closes the screen.
 */
package com.torranix.ui;

import static org.koin.java.KoinJavaComponent.get;
import org.koin.java.KoinJavaComponent;
import unnamed.SessionStore;
import com.torranix.domain.usecases.SyncRequestType;

import android.content.res.Configuration;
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
import com.torranix.domain.model.local.SupplierVisitZipData;
import com.torranix.domain.synchronization.SyncStatus;
import com.torranix.ui.base.BaseActivity;
import com.torranix.ui.fragments.DeductionsFragment;
import com.torranix.ui.fragments.SignatureFragment;
import com.torranix.ui.presentation.ecn.ECNDialogFragment;
import com.torranix.ui.views.ResettingEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivitySupplierVisitBinding;
import unnamed.AnalyticsTracker;
import unnamed.CompanyRepository;
import unnamed.DateUtilsKt;
import unnamed.DeductionDao;
import unnamed.DialogFactory;
import unnamed.DriverOrderEntity;
import unnamed.Deduction2;
import unnamed.Grade;
import unnamed.Grade2;
import unnamed.GradeRepository;
import unnamed.GradeRepository2;
import unnamed.GradeSpinnerAdapter;
import unnamed.LatestLocationRepository;
import unnamed.TrailLocationEntity;
import unnamed.LiftWeights;
import unnamed.OrderRepository;
import unnamed.PhoneUtils;
import unnamed.SettingsRepository;
import unnamed.SignatureChangeListener;
import unnamed.SiteRepository;
import unnamed.SiteSpinnerAdapter;
import unnamed.StringResourceIds;
import unnamed.StringUtils;
import unnamed.Supplier3;
import unnamed.TipVisit2;
import unnamed.TipVisitDataMapper;
import unnamed.TipVisitRepository2;
import unnamed.UserEntity;
import unnamed.UserRepository2;
import unnamed.UserSession2;
import unnamed.UserSessionProvider;
import unnamed.Vehicle2;
import unnamed.VehicleDao;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
/**
 * Acts as the callback target for both child fragments: the deductions fragment reports through
 * onDeductionsConfirmed and onDismiss, and the signature fragment reports through onConfirm and
 * onDecline.
 */
public class SupplierVisitActivity extends BaseActivity
        implements DeductionsFragment.Listener,
                SignatureFragment.SignatureListener {

    /**
     * Loaded once in onCreate from the id extra. Most methods dereference it without a null check,
     * so it must exist before any view setup runs.
     */
    private DriverOrderEntity order;
    /**
     * Stays null until the vehicle row exists locally. loadVisit stops early and requests a sync
     * while it is null.
     */
    private Vehicle2 vehicle;
    /**
     * A previously stored visit for this order, or null. When it is null, submitVisit creates a
     * new record instead of updating this one.
     */
    private TipVisit2 tipVisit;
    private DeductionsFragment deductionsFragment;
    private SignatureFragment signatureFragment;
    private ActivitySupplierVisitBinding binding;
    private final AnalyticsTracker analytics = get(AnalyticsTracker.class);
    /**
     * True only on a tablet in landscape. It changes how the back key and the keyboard listener
     * treat the signature panel.
     */
    private boolean supportsSignature = false;
    /**
     * Set by updateTareDisplay and read by updateSubmitButton, so the display update must run
     * before the submit check.
     */
    private boolean tareError = false;
    /**
     * Set by updateDeductionDisplay when net weight minus deductions goes negative. Like
     * tareError, it blocks submission.
     */
    private boolean deductionError = false;

    /**
     * Acts only while the signature panel is showing. An open keyboard swaps the submit and back
     * buttons out for the hide-keyboard button, and the signature fragment is told so it can
     * adjust its own buttons.
     */
    private SignatureChangeListener keyboardListener = new SignatureChangeListener() {
        @Override
        public void onKeyboardVisibilityChanged(boolean keyboardOpen) {
            if(binding.signatureContainer.getVisibility() == View.VISIBLE) {
                binding.hideKeyboardButton.setVisibility(keyboardOpen ? View.VISIBLE : View.GONE);
                binding.submitButton.setVisibility(keyboardOpen ? View.GONE : View.VISIBLE);
                binding.backButton.setVisibility(keyboardOpen ? View.GONE : View.VISIBLE);

                if (signatureFragment != null) {
                    signatureFragment.updateButtonVisibility(keyboardOpen);
                }

                // On devices without landscape-tablet signature support, the button bar is shown
                // only while the keyboard is open.
                if (!supportsSignature && binding.signatureContainer.getVisibility() == View.VISIBLE) {
                    binding.buttonBar.setVisibility(keyboardOpen ? View.VISIBLE : View.GONE);
                }
            }
        }
    };

    /**
     * Despite its name, the extra under this key carries the order id, which onCreate passes to
     * orderRepository.select.
     */
    private static final String VISIT_ID = "orderId";
    private static final String VEHICLE_ID = "vehicleId";

    /**
     * Throws IllegalArgumentException for a null context. Both ids travel as long extras, and
     * onCreate reads each with a default of 0.
     */
    public static void launch(Context caller, long visitId, long vehicleId) {
        if (caller == null) throw new IllegalArgumentException("context is null");

        Intent intent = new Intent(caller, SupplierVisitActivity.class);
        intent.putExtra(VISIT_ID, visitId);
        intent.putExtra(VEHICLE_ID, vehicleId);

        caller.startActivity(intent);
    }

    /**
     * After loading, this list is sorted by name and holds a "---" grade with id 0 at index 0, so
     * spinner positions map directly to list indices.
     */
    private List<Grade> grades = new ArrayList<>();
    private List<Supplier3> sites;
    /**
     * Shared with the site spinner adapter. filterSitesByGrade refills this same list in place and
     * refreshSiteSpinner notifies the adapter, so it must not be replaced after the adapter is
     * built.
     */
    private List<Supplier3> filteredSites;
    private long vehicleId = 0;
    /**
     * A value of 0 means nothing is selected. hasSelection and updateInputs both require it to be
     * positive.
     */
    private long selectedSiteId = 0;
    private long selectedGradeId = 0;
    /**
     * The working deductions for this visit. It is seeded from the stored visit, replaced by
     * onDeductionsConfirmed, and tagged with the visit id and written out in saveVisit.
     */
    private List<Deduction2> deductions = new ArrayList<>();
    /**
     * Attached to the gross, tare and notes inputs. onTextChanged runs the two display updates
     * before updateSubmitButton because those updates set the error flags the submit check reads.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateTareDisplay();
            updateDeductionDisplay();
            updateSubmitButton();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Each dependency is resolved from Koin when the activity is constructed, before onCreate
     * runs.
     */
    private final OrderRepository orderRepository = get(OrderRepository.class);
    private final VehicleDao vehicleRepository = get(VehicleDao.class);
    private final CompanyRepository companyRepository = get(CompanyRepository.class);
    private final SettingsRepository messageRepository = get(SettingsRepository.class);
    private final TipVisitRepository2 tipVisitRepository = get(TipVisitRepository2.class);
    private final GradeRepository gradeRepository = get(GradeRepository.class);
    private final DeductionDao deductionRepository = get(DeductionDao.class);
    private final SiteRepository siteRepository = get(SiteRepository.class);
    private final TipVisitDataMapper gradeSiteCombiner = get(TipVisitDataMapper.class);
    private final GradeRepository2 gradeChecker = get(GradeRepository2.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySupplierVisitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setBackTopLayout(false);
        setKeyboardListener(keyboardListener);

        // A missing extra yields 0, which is then used as the order id for the lookup.
        long visitId = getIntent().getLongExtra(VISIT_ID, 0l);
        vehicleId = getIntent().getLongExtra(VEHICLE_ID, 0l);
        order = orderRepository.select(visitId);

        loadVehicle();

        // Submit starts disabled and is enabled only by updateSubmitButton once the form passes
        // its checks.
        binding.submitButton.setEnabled(false);
        binding.auxiliaryView.setVisibility(View.GONE);

        // Computed before loadVisit so that setupViews and the listeners see the final value.
        supportsSignature = ContextExtensionsKt.isTablet(this) && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        // If there is no vehicle record, loadVisit requests a sync and returns. setupViews then
        // runs only once grades and sites have loaded.
        loadVisit();
        // Runs before the asynchronous load finishes. The ECN button depends only on the order,
        // which is already loaded at this point.
        registerListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the click handlers and text watchers attached in registerListeners.
        unregisterListeners();
    }

    @Override
    public void onBackPressed() {
        // On devices without landscape-tablet signature support, back while the signature panel is
        // open tells the signature fragment to revert to its confirmed state instead of leaving
        // the screen.
        if (binding.signatureContainer.getVisibility() == View.VISIBLE && !supportsSignature) {
            signatureFragment.revertToConfirmed();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void setupViews() {
        super.setupViews();

        // Requires both vehicle and order. loadVisit only reaches this method after confirming the
        // vehicle is loaded.
        setTitle(vehicle.getRegNumber());
        setSubtitle(String.valueOf(order.getId()));

        // In order to make a text field "case-insensitive", you have to set
        // a filter that makes every character uppercase.
        binding.notesInput.setFilters(new InputFilter[]{
                new InputFilter.AllCaps()
        });

        //Need to do this first to know if grade selection is active or not
        if(binding.gradeSpinner.getAdapter() == null) {
            // The adapter guard means a repeated setupViews call keeps the existing adapter and
            // its selection listener.
            GradeSpinnerAdapter adapter = new GradeSpinnerAdapter(this,
                    android.R.layout.simple_spinner_dropdown_item, grades);

            // A hazardous grade on the order disables the grade spinner, so the preselected grade
            // cannot be changed.
            if(gradeChecker.hasHazardousGrade(order.getId())) {
                //Lock it up
                binding.gradeSpinner.setEnabled(false);
            }
            binding.gradeSpinner.setAdapter(adapter);
            binding.gradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Positions index the grades list directly. Position 0 is the "---" entry with
                    // id 0.
                    Grade check = grades.get(position);
                    // Stores the adapter's item id. submitVisit later reads the grade back through
                    // getSelectedItemId on the same spinner.
                    selectedGradeId = id;

                    // Order matters here: the shared site list is refilled first, then the adapter
                    // is notified and a site is preselected, then the spinner's enabled state is
                    // set from the new list.
                    filterSitesByGrade(check);
                    refreshSiteSpinner();
                    refreshSiteState();

                    // Defaults to the first filtered site. A grade that matches no site leaves 0,
                    // and updateInputs then disables the weight and notes fields.
                    if(StringUtils.hasItems(filteredSites)) {
                        selectedSiteId = filteredSites.get(0).getId();
                    } else {
                        selectedSiteId = 0;
                    }

                    updateInputs();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        // An order with a disposal address shows that fixed address instead of the site chooser,
        // and shows its grade as plain text instead of the spinner.
        if (StringUtils.isNotBlank(order.getDisposalAddress())) {
            binding.siteLayout.setVisibility(View.GONE);
            binding.disposalAddressLayout.setVisibility(View.VISIBLE);

            binding.gradeNameText.setVisibility(View.VISIBLE);
            binding.gradeSpinner.setVisibility(View.GONE);

            binding.disposalAddressText.setText(order.getDisposalAddress());

            // Expects the order to have at least one grade, because get(0) throws on an empty
            // list.
            List<Grade2> selectedGrades = gradeChecker.getGradesForOrder(order.getId());

            //What is the grade we need to select?
            //Other orders we can just preselect, here it's fixed
            binding.gradeNameText.setText(selectedGrades.get(0).getName());
        } else {
            // filteredSites is non-null only after a successful load, and the adapter check keeps
            // the site adapter from being rebuilt.
            if(binding.siteSpinner.getAdapter() == null && filteredSites != null) {
                binding.siteLayout.setVisibility(View.VISIBLE);
                binding.disposalAddressLayout.setVisibility(View.GONE);

                binding.gradeNameText.setVisibility(View.GONE);
                binding.gradeSpinner.setVisibility(View.VISIBLE);

                SiteSpinnerAdapter sitesAdapter = new SiteSpinnerAdapter(this,
                        android.R.layout.simple_spinner_dropdown_item, filteredSites);
                // The adapter receives the filteredSites instance itself, which is why filtering
                // refills that list instead of assigning a new one.
                binding.siteSpinner.setAdapter(sitesAdapter);
                binding.siteSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Keeps the chosen site id in step with manual changes to the site
                        // spinner.
                        selectedSiteId = id;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                loadCompanyIfNeeded();
            }
        }

        // Service id 4001 hides the deductions button, text and layout, and labels the site field
        // with the supplier title.
        boolean isSupplierVisit = (order.getServiceId() == 4001);

        binding.deductionsButton.setVisibility(isSupplierVisit ? View.GONE : View.VISIBLE);
        binding.deductionsText.setVisibility(isSupplierVisit ? View.GONE : View.VISIBLE);
        binding.deductionsLayout.setVisibility(isSupplierVisit ? View.GONE : View.VISIBLE);
        binding.siteLabel.setText(getString(isSupplierVisit ? StringResourceIds.supplier_title : StringResourceIds.site));

        // A fresh deductions fragment is created on each call. Using replace swaps out any earlier
        // instance in the container.
        deductionsFragment =
                (DeductionsFragment) Fragment.instantiate(this, DeductionsFragment.class.getName());
        deductionsFragment.setListener(SupplierVisitActivity.this);
        deductionsFragment.setDeductions(order.getId(), deductions);
        getSupportFragmentManager().beginTransaction().replace(binding.deductionsContainer.getId(), deductionsFragment).commit();

        // True when a stored visit exists and is not flagged for update. This value is passed to
        // the signature fragment.
        boolean sent = (tipVisit != null && !tipVisit.getShouldUpdate());

        String signatureMessage = messageRepository.getMessageForParty(order.getWastePartyOther());

        // Must be assigned before populateFields, which calls setPrintName and restoreSignature on
        // it.
        signatureFragment = SignatureFragment.newInstance(SupplierVisitActivity.this,
                sent,
                false,
                getString(StringResourceIds.supplier_signature).toUpperCase(),
                SupplierVisitActivity.this,
                signatureMessage,
                null);

        getSupportFragmentManager().beginTransaction().replace(binding.signatureContainer.getId(), signatureFragment).commit();

        populateFields();
        // Hides the spinner shown by loadVisit now that the form is ready.
        binding.loadingView.setVisibility(View.GONE);
    }

    /**
     * Loads company info only when the order has grades and order.isBothTrue accepts the two grade
     * flags. The carrier licence is then shown asynchronously.
     */
    private void loadCompanyIfNeeded() {
        //We need to load company info to show the waste carrier licence
        boolean hasGrades = gradeChecker.hasGrades(order.getId());
        boolean atLeastOneGradeIsNotProduct = gradeChecker.atLeastOneGradeIsNotProduct(order.getId());

        if(order != null) {
            if(order.isBothTrue(hasGrades, atLeastOneGradeIsNotProduct)) {
                loadCompanyInfo();
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncResultReceived(SyncStatus status) {
        // hadVehicle records whether the vehicle existed before this reload. loadVisit runs only
        // when the vehicle goes from missing to present, so later sync results don't rebuild the
        // form.
        boolean hadVehicle = vehicle != null;
        loadVehicle();

        if(vehicle == null) {
            // While the vehicle is still absent, every sync result asks for another sync.
            KoinJavaComponent.<SessionStore>get(SessionStore.class).requestSync(SyncRequestType.SYNC);
        } else if (!hadVehicle) {
            loadVisit();
        }
    }

    @Override
    public void onConfirm() {
        // Closes the signature panel and restores the button bar that the keyboard listener may
        // have hidden.
        hideLayout(binding.signatureContainer);
        binding.buttonBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDecline() {
        if (tipVisit != null) {
            tipVisit.setAcceptedSignatureTerms(true);
        }
    }

    @Override
    public void onDismiss() {
        // Closing the deductions panel recomputes the final weight and the submit state from the
        // latest deductions list.
        hideLayout(binding.deductionsContainer);
        updateDeductionDisplay();
        updateSubmitButton();
        hideKeyboard();
    }

    @Override
    public void onDeductionsConfirmed(List<Deduction2> deductions) {
        // Replaces the list in place, keeping only positive weights. For example, weights 50, 0
        // and 20 leave 50 and 20; a null or empty input leaves the list empty.
        this.deductions.clear();
        if(StringUtils.hasItems(deductions)) {
            for (Deduction2 deduction : deductions) {
                if (deduction.getWeight() > 0) {
                    this.deductions.add(deduction);
                }
            }
        }
    }

    private void showCarrierLicence(String licence) throws Exception {
        // A blank or null licence hides the text. Otherwise the licence is formatted into the
        // carrier licence string.
        if(StringUtils.isNotNull(licence) && StringUtils.isNotBlank(licence)) {
            binding.carrierLicenceText.setText(String.format(
                    getString(StringResourceIds.carrier_licence_s), licence));
            binding.carrierLicenceText.setVisibility(View.VISIBLE);
        } else {
            binding.carrierLicenceText.setVisibility(View.GONE);
        }
    }

    // DB Retrieval methods
    private void loadVehicle() {
        try {
            // Any exception is printed and swallowed, and vehicle keeps whatever value it held
            // before.
            vehicle = vehicleRepository.select(vehicleId);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void loadVisit() {
        // On the early return below, the loading view stays visible until a later sync result
        // leads to a successful load.
        binding.loadingView.setVisibility(View.VISIBLE);

        loadVehicle();

        if(vehicle == null) {
            //Resync to reload form
            KoinJavaComponent.<SessionStore>get(SessionStore.class).requestSync(SyncRequestType.SYNC);
            return;
        }

        //Get the tipVisit if we need it
        tipVisit = tipVisitRepository.getTipVisit(order.getId());

        if(tipVisit != null) {
            deductions.clear();
            // Seeds the working deductions from the stored visit, so the deductions fragment and
            // the totals start from the saved values.
            deductions.addAll(tipVisit.getDeductions());
        }

        // zip emits only after both the grades and sites sources emit. Their combination is
        // computed on the IO thread chosen by subscribeOn.
        Disposable load =
                Observable.zip(gradeRepository.getAllGrades(),
                        siteRepository.getAllSites(),
                        (grades, sites) -> {
                            List<Grade> gradeList = gradeSiteCombiner.combine(grades, sites);
                            return new SupplierVisitZipData(gradeList, sites);
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(tipInfo -> {
                            // Both lists must be non-empty. Otherwise the loading view is hidden
                            // and an error dialog is shown, and the form is never built.
                            if (StringUtils.allHaveItems(tipInfo.getGrades(), tipInfo.getSites())) {
                                // Starts empty. It is filled when a grade is selected in the
                                // spinner.
                                filteredSites = new ArrayList<>();

                                grades = tipInfo.getGrades();
                                sites = tipInfo.getSites();

                                // Inserted after sorting so it always sits at index 0. For
                                // example, sorted [Card, Metal] becomes [---, Card, Metal], and
                                // index 0 means no grade.
                                Grade empty = new Grade(0L, "---", 0l, "--", false, false);
                                Collections.sort(grades, (a, b) -> a.getName().compareTo(b.getName()));
                                grades.add(0, empty);

                                setupViews();
                            } else {
                                binding.loadingView.setVisibility(View.GONE);
                                DialogFactory.showError(SupplierVisitActivity.this,
                                        StringResourceIds.error_loading_grades_or_sites);
                            }
                        }, e -> {
                            logError(e);
                            binding.loadingView.setVisibility(View.GONE);
                            DialogFactory.showError(SupplierVisitActivity.this,
                                    StringResourceIds.error_loading_grades_or_sites);
                        });

        // Keeping the subscription in the inherited disposables collection ties it to that
        // collection's lifetime.
        disposables.add(load);
    }

    private static void logError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    /**
     * Runs on the IO thread through map. For an already stored visit that has deductions, the old
     * deduction rows are deleted and reset first. The visit is then written, and the working
     * deductions are tagged with its id and flagged for update before being inserted.
     */
    private TipVisit2 saveVisit(TipVisit2 visit) throws Exception {
        if (StringUtils.arePositive(visit.getId()) && StringUtils.hasItems(visit.getDeductions())) {
            deductionRepository.delete(visit.getDeductions());
            tipVisitRepository.resetDeductions(visit);
        }

        tipVisitRepository.insertOrReplace(visit);
        if (StringUtils.hasItems(deductions)) {
            for (Deduction2 deduction : deductions) {
                // The visit id is read after insertOrReplace, so each deduction points at the
                // saved visit.
                deduction.setTipVisitId(visit.getId());
                deduction.setShouldUpdate(true);
            }

            deductionRepository.insertOrReplace(deductions);
            tipVisitRepository.resetDeductions(visit);
        }
        return visit;
    }

    /**
     * The argument is the value emitted by just(1) and is never read. The method returns the
     * carrier licence from the company info.
     */
    private String loadCompanyName(Integer x) throws Exception {
        return companyRepository.getCompanyInfo().getCarrierLicense();
    }

    /**
     * Runs on the main thread after a successful save and closes the screen.
     */
    private void onSaved(TipVisit2 x) throws Exception {
        finish();
    }

    /**
     * Fetches the company info on the IO thread and shows the licence on the main thread.
     */
    private void loadCompanyInfo() {
        Disposable loadCompany =
                Observable.just(1)
                        .map(this::loadCompanyName)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(this::showCarrierLicence);
        disposables.add(loadCompany);
    }

    /**
     * Refills the shared list in place. The "---" grade (id 0) leaves it empty. A site is added
     * once even if several of its grades match, because of the break. Matches are sorted by name.
     */
    private void filterSitesByGrade(Grade grade) {
        filteredSites.clear();
        if(grade.getId() > 0 && StringUtils.hasItems(sites)) {
            for (Supplier3 site : sites) {
                for (Grade compareGrade : site.getGrades()) {
                    if(compareGrade.getId() == grade.getId()) {
                        filteredSites.add(site);
                        break;
                    }
                }
            }

            if(StringUtils.hasItems(filteredSites)) {
                Collections.sort(filteredSites, (a, b) -> a.getName().compareTo(b.getName()));
            }
        }
    }

    // Update and button panels
    private boolean hasSelection() {
        // True when both a site and a grade are chosen (for example site 12 with grade 3), or when
        // the order has a disposal address regardless of the spinners.
        return (selectedSiteId > 0 && selectedGradeId > 0) || StringUtils.isNotBlank(order.getDisposalAddress());
    }

    /**
     * Enables the notes, gross and tare fields only when both the site id and grade id are
     * positive; a disposal address alone does not enable them. ResettingEditText fields get
     * numeric input and the others get text. When disabled, input type TYPE_NULL and removed
     * focusability block typing.
     */
    private void updateInputs() {
        EditText[] inputs = new EditText[]{
                binding.notesInput,
                binding.grossInput,
                binding.tareInput
        };

        if (StringUtils.arePositive(selectedSiteId, selectedGradeId)) {
            for(EditText input : inputs) {
                input.setEnabled(true);
                input.setInputType(
                        (input instanceof ResettingEditText) ? InputType.TYPE_CLASS_NUMBER :
                                InputType.TYPE_CLASS_TEXT);
                input.setFocusableInTouchMode(true);
                input.setFocusable(true);
            }
        } else {
            for(EditText input : inputs) {
                input.setEnabled(false);
                input.setInputType(InputType.TYPE_NULL);
                input.setFocusableInTouchMode(false);
                input.setFocusable(false);
            }
        }

        // Recomputes the three buttons from the new selection state.
        updateSubmitButton();
        updateNextButton();
        updateSecondaryButton();
    }

    private void refreshSiteSpinner() {
        // Skipped until the site adapter exists. Notifying is required because filterSitesByGrade
        // changed the list behind the adapter.
        if(StringUtils.isPresent(binding.siteSpinner.getAdapter())) {
            ((ArrayAdapter)binding.siteSpinner.getAdapter()).notifyDataSetChanged();
            if (StringUtils.hasItems(filteredSites)) {
                int spinnerIndex = 0;
                // The stored visit's site takes precedence, then the order's site. When neither
                // exists or neither is found, index 0 is used.
                if (tipVisit != null && tipVisit.getTipSiteId() > 0) {
                    spinnerIndex = indexOfSite(tipVisit.getTipSiteId(), filteredSites);
                } else if (StringUtils.arePositive(order.getTipSiteId())) {
                    spinnerIndex = indexOfSite(order.getTipSiteId(), filteredSites);
                }
                binding.siteSpinner.setSelection(spinnerIndex, false);
            }
        }
    }

    private void updateNextButton() {
        if(StringUtils.isNotNull(binding.deductionsButton)) {
            //Kick off next panel
            binding.deductionsButton.setEnabled(hasSelection());
        }
    }

    private void updateSecondaryButton() {
        if(StringUtils.isNotNull(binding.signatureButton)) {
            //Kick off the approval panel
            binding.signatureButton.setEnabled(hasSelection());
        }
    }

    /**
     * Net weight is gross minus tare. For example, gross 1200 and tare 400 shows 800 in black with
     * the kg unit. Tare 1300 gives -100, which sets tareError and shows the tare error in red with
     * no unit.
     */
    private void updateTareDisplay() {
        //Tare
        String grossInput = binding.grossInput.getText().toString();
        String tareInput = binding.tareInput.getText().toString();

        int gross = LiftWeights.parseWeight(grossInput);
        int tare = LiftWeights.parseWeight(tareInput);
        int difference = gross - tare;

        if(difference >= 0) {
            tareError = false;

            //They can submit, show the tare value
            binding.netWeightText.setText(String.valueOf(difference));
            binding.netWeightText.setTextColor(Color.BLACK);
            binding.netWeightUnitText.setText(getString(StringResourceIds.kg));
        } else {
            tareError = true;
            binding.netWeightText.setText(String.format(
                    getString(StringResourceIds.error_s),
                    getString(StringResourceIds.tare_bigger_gross)));
            binding.netWeightText.setTextColor(Color.RED);

            binding.netWeightUnitText.setText("");
        }
    }

    /**
     * Returns the position of the first site with the id, or 0 when none matches, which selects
     * the first listed site.
     */
    private int indexOfSite(long siteId, List<Supplier3> siteList) {
        Supplier3 check;
        for(int x = 0; x < siteList.size(); x++) {
            check = siteList.get(x);
            if(check.getId() == siteId) {
                return siteList.indexOf(check);
            }
        }

        return 0;
    }

    /**
     * Returns 0 when no grade matches, which selects the "---" entry.
     */
    private int indexOfGrade(long gradeId, List<Grade> gradeList) {
        for(Grade check : gradeList) {
            if(check.getId() == gradeId) {
                return gradeList.indexOf(check);
            }
        }

        return 0;
    }

    /**
     * Fills the form from the stored visit if there is one, otherwise with defaults. Setting the
     * grade selection fires the spinner listener, which filters the sites and sets the selected
     * ids.
     */
    private void populateFields() {
        if(tipVisit != null) {
            //Tare weight
            binding.tareInput.setText(String.valueOf(tipVisit.getTare()));

            //Gross weight
            binding.grossInput.setText(String.valueOf(tipVisit.getGross()));

            //Notes
            binding.notesInput.setText(tipVisit.getNotes());

            signatureFragment.setPrintName(tipVisit.getPrintName());
            signatureFragment.restoreSignature(tipVisit.getSignature(), StringUtils.hasBytes(tipVisit.getSignature()));

            if(StringUtils.hasItems(grades)) {
                int spinnerIndex = indexOfGrade(tipVisit.getGradeId(), grades);
                binding.gradeSpinner.setSelection(spinnerIndex, false);
            }

        } else {
            // Each setText fires the text watcher, so the weight displays and the submit state are
            // refreshed as the defaults go in.
            binding.tareInput.setText(getString(StringResourceIds._0));
            binding.grossInput.setText(getString(StringResourceIds._0));
            binding.notesInput.setText("");

            signatureFragment.setPrintName("");
            signatureFragment.restoreSignature(new byte[]{ }, false);

            List<Grade2> orderGrades = gradeChecker.getGradesForOrder(order.getId());
            // Without a stored visit, the spinner preselects the order's first grade. This needs
            // both the order grades and the loaded grades to be non-empty.
            if(StringUtils.allHaveItems(orderGrades, grades)) {
                int spinnerIndex = indexOfGrade(orderGrades.get(0).getGradeId(), grades);
                binding.gradeSpinner.setSelection(spinnerIndex, false);
            }
        }

        // Sets the field state from whatever selection exists now.
        updateInputs();
    }

    /**
     * Final weight is net weight minus deductions of positive weight. It uses the working list, or
     * falls back to the stored visit's deductions when that list is empty. For example, gross
     * 1200, tare 400 and deductions of 50 and 20 give 730. A total of 900 against a net of 800
     * gives -100, which sets deductionError and shows the deduction-sum message.
     */
    private void updateDeductionDisplay() {
        //Tare
        String grossInput = binding.grossInput.getText().toString();
        String tareInput = binding.tareInput.getText().toString();

        int gross = LiftWeights.parseWeight(grossInput);
        int tare = LiftWeights.parseWeight(tareInput);
        int difference = gross - tare;

        StringBuilder deductionString =
                new StringBuilder(getString(StringResourceIds.deductions_title).toUpperCase());
        deductionString.append(" ");

        int totalDeductions = 0;

        List<Deduction2> deductionSource = null;
        if (StringUtils.hasItems(deductions)) {
            deductionSource = deductions;
        } else if (StringUtils.isPresent(tipVisit)) {
            deductionSource = tipVisit.getDeductions();
        }

        if (StringUtils.hasItems(deductionSource)) {
            for(Deduction2 deduction : deductionSource) {
                if(deduction.getWeight() > 0) {
                    totalDeductions += deduction.getWeight();

                    deductionString.append("\n");
                    deductionString.append(String.format(getString(StringResourceIds.s_s_kg),
                            deduction.getGrade().getName(), deduction.getWeight()));
                }
            }
        }

        difference -= totalDeductions;

        if(difference >= 0) {
            deductionError = false;

            //They can submit, show the tare value
            binding.finalWeightText.setText(String.valueOf(difference));
            binding.finalWeightText.setTextColor(Color.BLACK);
            binding.finalWeightUnitText.setText(getString(StringResourceIds.kg));
        } else {
            deductionError = true;

            //Can't sign yet!
            String errorString = totalDeductions > 0 ?
                    String.format(getString(StringResourceIds.deduction_sum_s), totalDeductions) :
                    getString(StringResourceIds.tare_bigger_gross);

            binding.finalWeightText.setText(String.format(getString(StringResourceIds.error_s), errorString));
            binding.finalWeightText.setTextColor(Color.RED);

            binding.finalWeightUnitText.setText("");
        }

        // With no positive deductions, the none text is appended after the title.
        if(totalDeductions == 0) {
            deductionString.append(" ");
            deductionString.append(getString(StringResourceIds.none));
        }

        binding.deductionsText.setText(deductionString.toString());
    }

    /**
     * Requires gross and tare both above zero, non-empty notes, a selection, and neither error
     * flag set. For example, tare 0 keeps submit disabled even with valid gross weight and notes.
     */
    private void updateSubmitButton() {
        String grossInput = binding.grossInput.getText().toString();
        String tareInput = binding.tareInput.getText().toString();

        int gross = LiftWeights.parseWeight(grossInput);
        int tare = LiftWeights.parseWeight(tareInput);
        String notes = binding.notesInput.getText().toString();

        boolean error = tareError || deductionError;

        binding.submitButton.setEnabled(gross > 0 && tare > 0
                && StringUtils.hasText(notes)
                && hasSelection()
                && !error);
    }

    private void refreshSiteState() {
        // A hazardous grade locks the site spinner. Otherwise the spinner is enabled only when the
        // chosen grade matched at least one site.
        if(gradeChecker.hasHazardousGrade(order.getId())) {
            binding.siteSpinner.setEnabled(false);
        } else {
            binding.siteSpinner.setEnabled(StringUtils.hasItems(filteredSites));
        }
    }

    //Register listeners
    public void registerListeners() {
        // The ECN button is shown and wired only when the order has ECN enabled.
        if(order.isEcnEnabled()) {
            //Show the button
            binding.ecnButton.setVisibility(View.VISIBLE);
            binding.ecnButton.setOnClickListener(this::showEcnDialog);
        } else {
            binding.ecnButton.setVisibility(View.GONE);
        }

        binding.submitButton.setOnClickListener(this::onSubmitClicked);
        binding.signatureContainer.setOnClickListener(this::onSignatureClicked);
        binding.deductionsContainer.setOnClickListener(this::onClearClicked);
        binding.deductionsButton.setOnClickListener(this::showDeductionsPanel);
        if(binding.signatureButton != null) { //Don't want to crash if the button is never added
            binding.signatureButton.setOnClickListener(this::showSignaturePanel);
        }
        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.hideKeyboardButton.setOnClickListener(this::onCancelClicked);

        // The same watcher instance is attached to all three inputs so that unregisterListeners
        // can remove it.
        SupplierVisitActivity.this.binding.tareInput.addTextChangedListener(textWatcher);
        SupplierVisitActivity.this.binding.grossInput.addTextChangedListener(textWatcher);
        SupplierVisitActivity.this.binding.notesInput.addTextChangedListener(textWatcher);
    }

    //Remove listeners to avoid memory leaks
    public void unregisterListeners() {
        // Clears every handler set in registerListeners so that the views no longer reference this
        // activity.
        binding.ecnButton.setOnClickListener(null);
        binding.submitButton.setOnClickListener(null);
        binding.signatureContainer.setOnClickListener(null);
        binding.deductionsContainer.setOnClickListener(null);
        binding.deductionsButton.setOnClickListener(null);
        if(binding.signatureButton != null) { //Don't want to crash if the button is never added
            binding.signatureButton.setOnClickListener(null);
        }
        binding.backButton.setOnClickListener(null);
        binding.hideKeyboardButton.setOnClickListener(null);

        SupplierVisitActivity.this.binding.tareInput.removeTextChangedListener(textWatcher);
        SupplierVisitActivity.this.binding.grossInput.removeTextChangedListener(textWatcher);
        SupplierVisitActivity.this.binding.notesInput.removeTextChangedListener(textWatcher);
    }

    // Interactions
    private void onBackClicked(View onBack) {
        // Leaves the screen without saving.
        this.finish();
    }

    private void onCancelClicked(View onCancel) {
        hideKeyboard();
    }

    private void onSubmitClicked(View submit) {
        submitVisit();
    }

    /**
     * Starts from the stored visit, or creates a new one from the order, vehicle, driver, selected
     * ids and shift date. The form values and the latest known location are then copied onto it.
     */
    private void submitVisit() {

        UserSession2 userSession = KoinJavaComponent.<UserSessionProvider>get(UserSessionProvider.class).getUserSession();
        UserEntity user = KoinJavaComponent.<UserRepository2>get(UserRepository2.class).getUser();

        TipVisit2 visitRecord = tipVisit;
        if(visitRecord == null) {
            visitRecord = tipVisitRepository.create(
                    order.getId(),
                    vehicle.getId(),
                    user.getDriverId(),
                    selectedSiteId,
                    selectedGradeId,
                    userSession.getShiftDate());
        }

        TrailLocationEntity lastKnownLocation = KoinJavaComponent.<LatestLocationRepository>get(LatestLocationRepository.class).getLatest();

        // The location is attached only when one has been recorded.
        if(lastKnownLocation != null) {
            visitRecord.setLocationId(lastKnownLocation.getId());
            visitRecord.setTrailLocation(lastKnownLocation);
        }

        // Replaces the vehicle id given to create with the vehicle's own vehicleId when that value
        // is positive.
        if(StringUtils.arePositive(vehicle.getVehicleId())) {
            visitRecord.setVehicleId(vehicle.getVehicleId());
        }

        // Reads the ids straight from the spinners rather than from selectedSiteId and
        // selectedGradeId.
        visitRecord.setTipSiteId(binding.siteSpinner.getSelectedItemId());
        visitRecord.setGradeId(binding.gradeSpinner.getSelectedItemId());

        visitRecord.setTare(LiftWeights.parseWeight(binding.tareInput.getText().toString()));
        visitRecord.setGross(LiftWeights.parseWeight(binding.grossInput.getText().toString()));
        // Net and paid weights are parsed from the displayed text. Submit is enabled only when
        // neither display is showing an error.
        visitRecord.setNet(LiftWeights.parseWeight(binding.netWeightText.getText().toString()));
        visitRecord.setPaidWeight(LiftWeights.parseWeight(binding.finalWeightText.getText().toString()));

        visitRecord.setNotes(binding.notesInput.getText().toString());

        visitRecord.setCompleted(true);
        visitRecord.setTimestamp(DateUtilsKt.getNowIsoString());
        visitRecord.setShouldUpdate(true);

        // The trimmed print name is stored only when it is non-blank, so an empty field leaves the
        // existing value in place.
        if(StringUtils.isNotBlank(signatureFragment.getPrintName().trim())) {
            visitRecord.setPrintName(signatureFragment.getPrintName().trim());
        }

        // Drawing a signature also marks the terms as accepted. The image is stored and flagged
        // for upload only when the fragment returns one.
        if(signatureFragment.hasSignature()) {
            visitRecord.setAcceptedSignatureTerms(true);
            byte[] signature = signatureFragment.getSignatureImage();

            if (signature != null) {
                visitRecord.setSignature(signature);
                visitRecord.setShouldUpdateSignature(true);
            }
        }

        // The save runs on the IO thread. Success finishes the activity; a failure prints the
        // error and shows its message, and the form stays open.
        Disposable save = Observable.just(visitRecord)
                .map(this::saveVisit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onSaved, e -> {
                    e.printStackTrace();
                    DialogFactory.showMessage(this, String.format(getString(StringResourceIds.error_s), e.getMessage()));
                });

        disposables.add(save);
    }

    /**
     * Tapping the signature container closes the panel the same way the fragment's confirm does.
     */
    private void onSignatureClicked(View clear) {
        onConfirm();
    }

    private void onClearClicked(View clear) {
        // Hides the panel without the recalculation that onDismiss performs.
        hideLayout(binding.deductionsContainer);
    }

    //Panel show and hide
    private void hideLayout(FrameLayout layout) {
        layout.setVisibility(View.GONE);
    }

    private void showPanel(FrameLayout layout) {
        // The keyboard is closed before the panel appears so it doesn't cover it.
        hideKeyboard();

        //Show child dialog
        layout.setVisibility(View.VISIBLE);
    }

    private void showDeductionsPanel(View deductions) {
        showPanel(binding.deductionsContainer);
        // The screen is reported to analytics under the fragment's simple class name.
        analytics.trackScreen(deductionsFragment.getClass().getSimpleName());
    }

    private void showSignaturePanel(View signature) {
        showPanel(binding.signatureContainer);
        analytics.trackScreen(signatureFragment.getClass().getSimpleName());
    }

    private void showEcnDialog(View x) {
        // Opens the ECN dialog for this order under a fixed fragment tag.
        ECNDialogFragment
                .newInstance(order.getId())
                .show(getSupportFragmentManager(), "ECNDialogFragment");
    }
}

/*
 * Records a tip visit for one vehicle: the user picks a grade and a site, enters a ticket number
 * with gross and tare weights, and adds deductions and a signature. onCreateView looks up the
 * vehicle and starts loadData, which fetches grades and sites on an io thread. When both arrive,
 * applyZipData prepares the grade list and calls onCreateContent, which wires the spinners, adds
 * the deductions, signature and past-visit child fragments, and fills the form. Text watchers keep
 * the net and paid weights and the save button current, using the shared siteId, gradeId,
 * deductions, currentTipVisit and error flags. submitTipVisit then writes a new or loaded visit
 * and its deductions on an io thread, and onSaveComplete returns the form to ADD.
 */
package com.torranix.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.torranix.domain.model.local.TipVisitZipData;
import com.torranix.ui.views.NonScrollableViewPager;
import com.torranix.ui.views.ResettingEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.koin.java.KoinJavaComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.SettingsRepository;
import unnamed.StringUtils;
import unnamed.SignatureChangeListener;
import unnamed.GradeRepository;
import unnamed.Vehicle2;
import unnamed.TipVisitDataMapper;
import unnamed.Grade;
import unnamed.StringResourceIds;
import unnamed.TipVisit2;
import unnamed.GradeSpinnerAdapter;
import io.reactivex.Observable;
import unnamed.TipVisitRepository2;
import io.reactivex.schedulers.Schedulers;
import unnamed.Site;
import unnamed.TrailLocationEntity;
import unnamed.DateUtilsKt;
import unnamed.SiteRepository2;
import unnamed.Deduction2;
import unnamed.LatestLocationRepository;
import unnamed.DeveloperSettings;
import org.greenrobot.eventbus.EventBus;
import unnamed.SiteSpinnerAdapter;
import unnamed.UserEntity;
import unnamed.DeductionDao;
import unnamed.FragmentTipVisitBinding;
import unnamed.CompanyRepository;
import unnamed.TipVisitFormListener;
import unnamed.AnalyticsTracker;
import unnamed.UserRepository2;
import unnamed.VehicleDao;
import unnamed.UtilityFragment;
import unnamed.LiftWeights;
import unnamed.UserSession2;
import unnamed.UserSessionProvider;

/**
 * Implements the callbacks of its three child fragments so they can report back to this form:
 * deduction confirmation and dismissal, signature confirm or decline, and the choice or closing of
 * a past tip visit.
 */
public class VehicleTipVisitFragment extends UtilityFragment implements TipVisitFormListener, DeductionsFragment.Listener, SignatureFragment.SignatureListener, VehicleTipVisitsFragment.TipVisitListener {

    public final AnalyticsTracker analyticsTracker = KoinJavaComponent.get(AnalyticsTracker.class);

    /**
     * ISO timestamps set by the gross and tare watchers whenever a non-empty, non-"0" weight is
     * entered, or copied from a loaded visit in onTipSelected; submitTipVisit writes them into the
     * visit.
     */
    public String tareTime = "";
    public String grossTime = "";
    /**
     * Set by updateNetWeight and updateDeductions and read by updateSaveEnabled, so those two must
     * run before the save state is computed, as updateTotals does.
     */
    public boolean netError = false;
    public boolean deductionError = false;

    /**
     * Drives the switch in populateForm: ADD shows the new-entry controls, and EDIT, set only by
     * onTipSelected, shows the cancel button and the editing message.
     */
    public enum ViewType {
        ADD, EDIT
    }

    /**
     * Each dependency is resolved from Koin when the fragment instance is constructed, before any
     * lifecycle method runs.
     */
    public final UserRepository2 userRepository = KoinJavaComponent.get(UserRepository2.class);
    public final UserSessionProvider userSessionProvider = KoinJavaComponent.get(UserSessionProvider.class);
    public final LatestLocationRepository latestLocationRepository = KoinJavaComponent.get(LatestLocationRepository.class);
    public final DeductionDao deductionDao = KoinJavaComponent.get(DeductionDao.class);
    public final TipVisitRepository2 tipVisitRepository = KoinJavaComponent.get(TipVisitRepository2.class);
    public final VehicleDao vehicleDao = KoinJavaComponent.get(VehicleDao.class);
    public final GradeRepository gradeRepository = KoinJavaComponent.get(GradeRepository.class);
    public final SiteRepository2 siteRepository = KoinJavaComponent.get(SiteRepository2.class);
    public final CompanyRepository companyRepository = KoinJavaComponent.get(CompanyRepository.class);
    public final SettingsRepository settingsRepository = KoinJavaComponent.get(SettingsRepository.class);
    public final TipVisitDataMapper tipVisitDataMapper = KoinJavaComponent.get(TipVisitDataMapper.class);

    public FragmentTipVisitBinding binding;
    public DeductionsFragment deductionsFragment;
    public SignatureFragment signatureFragment;
    public VehicleTipVisitsFragment tipVisitsFragment;
    public Vehicle2 vehicle;
    public List<Site> sites;
    public List<Site> filteredSites;
    public TipVisit2 currentTipVisit;
    /**
     * After loading, this holds the grades sorted by name with a placeholder of id 0 at index 0,
     * and the grade spinner's positions index straight into it.
     */
    public List<Grade> grades = new ArrayList<>();
    /**
     * Zero means nothing is chosen; both must be positive before the weight fields, the deductions
     * and signature buttons and the save button are enabled.
     */
    public long siteId = 0L;
    public long gradeId = 0L;

    public ViewType viewType = ViewType.ADD;

    /**
     * Handed to the host through setHostListener and forwards signature presence to the signature
     * fragment's buttons; the null check is needed because signatureFragment only exists once
     * onCreateContent has run.
     */
    public SignatureChangeListener signatureChangeListener = new SignatureChangeListener() {
        @Override
        public void onSignatureChanged(boolean hasSignature) {
            if (signatureFragment != null) {
                signatureFragment.updateButtonVisibility(hasSignature);
            }
        }
    };

    /**
     * The live deduction list for the visit being entered. It is shown by updateDeductions, handed
     * to the deductions fragment in showFrame, and linked to the visit in saveTipVisit.
     */
    public List<Deduction2> deductions = new ArrayList<>();

    /**
     * Both values go into the argument bundle; onCreateView reads vehicleId back, with 0 as the
     * default.
     */
    public static Fragment newInstance(int position, long vehicleId) {
        Fragment fragment = new VehicleTipVisitFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putLong("vehicleId", vehicleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitle() {
        return StringResourceIds.tip_visit;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater and not attached to the container; the
        // fragment manager attaches the returned root.
        binding = FragmentTipVisitBinding.inflate(getLayoutInflater());

        long vehicleId = getArguments().getLong("vehicleId", 0L);
        setHostListener(signatureChangeListener);
        // The vehicle is read synchronously and may be null; submitTipVisit,
        // updateLoadOldTipVisibility and the creation of tipVisitsFragment check for that.
        vehicle = vehicleDao.select(vehicleId);
        // Loading is asynchronous, so the form content is only built later, in applyZipData, once
        // grades and sites have both arrived.
        loadData();

        return binding.getRoot();
    }

    public final void loadData() {
        // zip pairs the first emission of each repository stream. buildZipData runs on the io
        // scheduler and applyZipData on the main thread, and an error from either source goes to
        // onLoadError instead.
        disposables.add(Observable.zip(
                gradeRepository.getAllGrades(),
                siteRepository.getAllSites(),
                this::buildZipData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::applyZipData,
                        e -> onLoadError(e)));

        loadCompanyInfo();
    }

    private TipVisitZipData buildZipData(List<Grade> allGrades, List<Site> allSites) throws Exception {
        // The grade list shown in the spinner is whatever mapGrades derives from all grades and
        // all sites, not the raw grade list.
        List<Grade> siteGrades = tipVisitDataMapper.mapGrades(allGrades, allSites);
        return new TipVisitZipData(siteGrades, allSites);
    }

    private void applyZipData(TipVisitZipData data) throws Exception {
        // If either list is null, nothing is assigned and onCreateContent is not called, so the
        // spinners and child fragments are never set up.
        if (StringUtils.allNotNull(data.getGrades(), data.getSites())) {
            filteredSites = new ArrayList<>();
            this.grades = data.getGrades();
            this.sites = data.getSites();

            // The placeholder has id 0, so choosing it leaves gradeId at 0 and filterSitesByGrade
            // produces no sites, which keeps the form disabled.
            Grade gradeChooser = new Grade(0L, "---", 0L, "", false, false);
            // Sorting comes before the insert so the placeholder stays at index 0 whatever its
            // name; both steps change the list returned by the data object in place.
            Collections.sort(grades, (a, b) -> a.getName().compareTo(b.getName()));
            grades.add(0, gradeChooser);

            onCreateContent();
        }
    }

    public final void loadCompanyInfo() {
        // The single value 1 only carries the company lookup onto the io thread;
        // fetchCarrierLicence ignores it and returns the licence string.
        disposables.add(Observable.just(1)
                .map(i -> fetchCarrierLicence(i))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(i -> applyCarrierLicence(i)));
    }

    private String fetchCarrierLicence(Integer integer) throws Exception {
        return companyRepository.getCompanyInfo().getCarrierLicense();
    }

    private void applyCarrierLicence(String carrierLicence) throws Exception {
        // The line is hidden when the licence is null or has no text; otherwise it is shown with
        // the licence formatted into the carrier_licence_s string.
        if (StringUtils.isNotNull(carrierLicence) && StringUtils.hasText(carrierLicence)) {
            binding.carrierLicenceText.setText(String.format(getString(StringResourceIds.carrier_licence_s), carrierLicence));
            binding.carrierLicenceText.setVisibility(View.VISIBLE);
        } else {
            binding.carrierLicenceText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbindListeners();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDismiss() {
        hideFrame(binding.deductionsFrame);
        updateDeductions();
        updateSaveEnabled();
        callHostRefresh();
    }

    @Override
    public void onDeductionsConfirmed(List<Deduction2> changedDeductions) {
        // The copy is taken first because the confirmed list can be this same deductions object,
        // and clearing it would otherwise empty the loop's source. For example, confirmed weights
        // 5, 0 and 12 leave two entries.
        List<Deduction2> copy = new ArrayList<>(changedDeductions);
        deductions.clear();
        if (StringUtils.isNotEmpty(copy)) {
            // Only deductions with a weight are kept
            for (Deduction2 deduction : copy) {
                if (deduction.getWeight() > 0) {
                    deductions.add(deduction);
                }
            }
        }
    }

    @Override
    public void onCreateContent() {
        super.onCreateContent();

        // Enforce caps in ticket number
        binding.ticketNumberEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        if (binding.gradesSpinner.getAdapter() == null) {
            final GradeSpinnerAdapter adapter = new GradeSpinnerAdapter(getActivity(),
                    android.R.layout.simple_spinner_dropdown_item,
                    grades);
            binding.gradesSpinner.setAdapter(adapter);
            binding.gradesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes grades because the adapter was built from that list. Sites
                    // are filtered and the adapter refreshed before siteId defaults to the first
                    // filtered site, and updateFormEnabled runs last because it reads both ids.
                    Grade selectedGrade = grades.get(position);
                    gradeId = id;
                    // Filter sites before calling notifyDataSetChanged
                    filterSitesByGrade(selectedGrade);
                    refreshSitesAdapter();
                    updateSitesEnabled();
                    if (StringUtils.isNotEmpty(filteredSites)) {
                        siteId = filteredSites.get(0).getId();
                    } else {
                        siteId = 0L;
                    }
                    updateFormEnabled();

                    // When a loaded visit has a site, that site is reselected among the filtered
                    // ones; indexOfSite returns 0 when the site is absent, so the first site is
                    // chosen instead.
                    if (StringUtils.isNotEmpty(filteredSites)) {
                        if (currentTipVisit != null && StringUtils.isPositive(currentTipVisit.getTipSiteId())) {
                            int index = indexOfSite(currentTipVisit.getTipSiteId(), filteredSites);
                            binding.sitesSpinner.setSelection(index, false);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // Do nothing
                }
            });
        }

        // The site adapter holds the filteredSites object itself. filterSitesByGrade therefore
        // refills it in place instead of reassigning it, and notifyDataSetChanged is enough to
        // refresh the spinner.
        if (binding.sitesSpinner.getAdapter() == null && filteredSites != null) {
            SiteSpinnerAdapter siteSpinnerAdapter = new SiteSpinnerAdapter(getActivity(),
                    android.R.layout.simple_spinner_dropdown_item,
                    filteredSites);
            binding.sitesSpinner.setAdapter(siteSpinnerAdapter);
            binding.sitesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes filteredSites, the list the adapter wraps, so the selected
                    // site's waste licence is shown.
                    siteId = id;
                    updateWasteLicence(filteredSites.get(position));

                    // In developer mode every site selection fills in test values, and the
                    // watchers then recompute totals; 25000 gross and 21000 tare give a net of
                    // 4000.
                    if (KoinJavaComponent.<DeveloperSettings>get(DeveloperSettings.class).getDeveloperMode()) {
                        binding.ticketNumberEditText.setText("DEV_TEST_1");
                        binding.grossEditText.setText("25000");
                        binding.tareEditText.setText("21000");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    binding.wasteLicenceText.setVisibility(View.GONE);
                }
            });
        }

        // The three child fragments are added to the parent fragment manager, into frames of this
        // layout, and shown or hidden only through showFrame and hideFrame.
        deductionsFragment = (DeductionsFragment) Fragment.instantiate(getActivity(), DeductionsFragment.class.getName());
        deductionsFragment.setListener(this);
        getParentFragmentManager().beginTransaction()
                .add(binding.deductionsFrame.getId(), deductionsFragment)
                .commit();

        // The signature fragment starts out agreed only when a loaded visit has accepted the
        // signature terms; otherwise it starts unsigned.
        boolean signed = false;
        if (currentTipVisit != null) {
            signed = currentTipVisit.getAcceptedSignatureTerms();
        }

        String licence = settingsRepository.getWasteReceiver();
        signatureFragment = SignatureFragment.newInstance(
                getActivity(),
                signed,
                true,
                getString(StringResourceIds.tip_signature).toUpperCase(),
                this,
                licence,
                null
        );

        getParentFragmentManager().beginTransaction()
                .add(binding.signatureFrame.getId(), signatureFragment)
                .commit();

        // The past-visits list is created only when the vehicle was found, because it needs the
        // vehicle id.
        if (vehicle != null) {
            tipVisitsFragment = VehicleTipVisitsFragment.newInstance(getActivity(), vehicle.getVehicleId());
            tipVisitsFragment.setListener(this);
        }

        getParentFragmentManager().beginTransaction()
                .add(binding.tipVisitsFrame.getId(), tipVisitsFragment)
                .commit();

        // Runs after the child fragments are created because populateForm calls methods on
        // signatureFragment.
        populateForm(false);
    }

    public final void unbindListeners() {
        binding.saveButton.setOnClickListener(null);
        binding.signatureFrame.setOnClickListener(null);
        binding.deductionsFrame.setOnClickListener(null);
        binding.deductionsButton.setOnClickListener(null);
        // The signature button is null-checked here, in bindListeners and in
        // updateSignatureButton, because the binding can lack it.
        if (binding.signatureButton != null) {
            binding.signatureButton.setOnClickListener(null);
        }
        binding.loadTipButton.setOnClickListener(null);
        binding.tipVisitsFrame.setOnClickListener(null);
        binding.cancelEditingButton.setOnClickListener(null);
        // The watchers are removed by identity, so these fields must be the same instances that
        // bindListeners added.
        binding.ticketNumberEditText.removeTextChangedListener(ticketWatcher);
        binding.grossEditText.removeTextChangedListener(grossWatcher);
        binding.tareEditText.removeTextChangedListener(tareWatcher);
    }

    public final void bindListeners() {
        binding.saveButton.setOnClickListener(v -> onSaveClicked(v));
        binding.signatureFrame.setOnClickListener(v -> onCloseSignatureClicked(v));
        binding.deductionsFrame.setOnClickListener(v -> onCloseDeductionsClicked(v));
        binding.deductionsButton.setOnClickListener(v -> onDeductionsClicked(v));
        if (binding.signatureButton != null) {
            binding.signatureButton.setOnClickListener(v -> onSignatureClicked(v));
        }
        binding.loadTipButton.setOnClickListener(v -> onTipVisitsClicked(v));
        binding.tipVisitsFrame.setOnClickListener(v -> onCloseTipVisitsClicked(v));
        binding.cancelEditingButton.setOnClickListener(v -> onCancelClicked(v));

        binding.ticketNumberEditText.addTextChangedListener(ticketWatcher);
        binding.grossEditText.addTextChangedListener(grossWatcher);
        binding.tareEditText.addTextChangedListener(tareWatcher);
    }

    private void onCancelClicked(View v) {
        resetForm();
    }

    @Override
    public void onConfirm() {
        // A confirmed signature only closes the signature frame; hideFrame also turns pager
        // swiping back on.
        hideFrame(binding.signatureFrame);
    }

    @Override
    public void close() {
        hideFrame(binding.tipVisitsFrame);
        currentTipVisit = null;
        viewType = ViewType.ADD;
        populateForm(false);
    }

    @Override
    public void onTipSelected(TipVisit2 tipVisit) {
        // Deductions are replaced only when the chosen visit has some; otherwise the current list
        // is kept. The timestamps and EDIT mode are set before populateForm(true), which selects
        // the visit's grade.
        hideFrame(binding.tipVisitsFrame);

        currentTipVisit = tipVisit;
        if (StringUtils.isNotEmpty(currentTipVisit.getDeductions())) {
            deductions.clear();
            deductions.addAll(currentTipVisit.getDeductions());
        }

        grossTime = currentTipVisit.getGrossTimestamp();
        tareTime = currentTipVisit.getTareTimestamp();
        viewType = ViewType.EDIT;

        populateForm(true);
    }

    @Override
    public void onDecline() {
        if (currentTipVisit != null) {
            currentTipVisit.setAcceptedSignatureTerms(true);
        }
    }

    public final void resetForm() {
        // The loaded visit's deductions are reset through the repository before the reference is
        // dropped. Selecting the placeholder grade then clears the site list through the grade
        // listener before the fields are emptied.
        if (currentTipVisit != null) {
            tipVisitRepository.resetDeductions(currentTipVisit);
            currentTipVisit = null;
        }
        deductions.clear();
        viewType = ViewType.ADD;
        siteId = 0L;
        gradeId = 0L;

        binding.gradesSpinner.setSelection(0);

        populateForm(false);
    }

    public final void hideFrame(FrameLayout frame) {
        // Pager swiping is turned off while the signature frame is shown in showFrame and turned
        // back on here when it is hidden.
        if (frame == binding.signatureFrame) {
            EventBus.getDefault().post(new NonScrollableViewPager.SwipeEvent(true));
        }
        frame.setVisibility(View.GONE);
    }

    private void onSignatureClicked(View v) {
        showFrame(binding.signatureFrame);
        analyticsTracker.trackScreen(signatureFragment.getClass().getSimpleName());
    }

    /**
     * onTextChanged also fires for programmatic setText, as in populateForm. A non-empty, non-"0"
     * value restamps grossTime, so typing "2" and then "25" leaves the time of the last edit,
     * while totals are recomputed on every change.
     */
    public TextWatcher grossWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Do nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!s.toString().isEmpty() && !s.toString().equals("0")) {
                grossTime = DateUtilsKt.getNowIsoString();
            }
            updateTotals();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Do nothing
        }
    };

    /**
     * Works like grossWatcher, but stamps tareTime.
     */
    public TextWatcher tareWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Do nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!s.toString().isEmpty() && !s.toString().equals("0")) {
                tareTime = DateUtilsKt.getNowIsoString();
            }
            updateTotals();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Do nothing
        }
    };

    /**
     * The ticket number does not affect the weights, but the save button needs it to be non-blank,
     * so totals and the save state are refreshed on each edit.
     */
    public TextWatcher ticketWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Do nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateTotals();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Do nothing
        }
    };

    /**
     * Returns the index of the first grade with the given id, or 0, the placeholder, when none
     * matches.
     */
    public final int indexOfGrade(Long gradeId, List<Grade> grades) {
        for (Grade grade : grades) {
            if (grade.getId() == gradeId.longValue()) {
                return grades.indexOf(grade);
            }
        }
        return 0;
    }

    /**
     * Returns the index of the first site with the given id, or 0, the first site, when none
     * matches.
     */
    public final int indexOfSite(long siteId, List<Site> sites) {
        for (Site site : sites) {
            if (site.getId() == siteId) {
                return sites.indexOf(site);
            }
        }
        return 0;
    }

    private void onDeductionsClicked(View v) {
        // Each open of a child frame is tracked as a screen named after that child fragment's
        // class.
        showFrame(binding.deductionsFrame);
        analyticsTracker.trackScreen(deductionsFragment.getClass().getSimpleName());
    }

    private void onTipVisitsClicked(View v) {
        showFrame(binding.tipVisitsFrame);
        analyticsTracker.trackScreen(tipVisitsFragment.getClass().getSimpleName());
    }

    private void onSaveClicked(View v) {
        submitTipVisit();
    }

    private void onCloseSignatureClicked(View v) {
        hideFrame(binding.signatureFrame);
    }

    private void onCloseDeductionsClicked(View v) {
        hideFrame(binding.deductionsFrame);
    }

    private void onCloseTipVisitsClicked(View v) {
        hideFrame(binding.tipVisitsFrame);
    }

    public final void updateFormEnabled() {
        // The fields are enabled, focusable and given a keyboard type only when
        // StringUtils.isPositive accepts both ids. ResettingEditText fields get a numeric keyboard
        // and the others text, while disabled fields get TYPE_NULL so no keyboard appears. The
        // dependent buttons are refreshed afterwards.
        final EditText[] mainFields = new EditText[]{
                binding.ticketNumberEditText,
                binding.grossEditText,
                binding.tareEditText
        };

        if (StringUtils.isPositive(siteId, gradeId)) {
            for (EditText field : mainFields) {
                field.setEnabled(true);
                int inputType = (field instanceof ResettingEditText) ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT;
                field.setInputType(inputType);
                field.setFocusableInTouchMode(true);
                field.setFocusable(true);
            }
        } else {
            for (EditText field : mainFields) {
                field.setEnabled(false);
                field.setInputType(InputType.TYPE_NULL);
                field.setFocusableInTouchMode(false);
                field.setFocusable(false);
            }
        }

        updateSaveEnabled();
        updateDeductionsButton();
        updateSignatureButton();
    }

    public final void updateSitesEnabled() {
        // The site spinner is usable only when the chosen grade has matching sites, so the
        // placeholder grade leaves it disabled.
        if (StringUtils.isNotEmpty(filteredSites)) {
            binding.sitesSpinner.setEnabled(true);
        } else {
            binding.sitesSpinner.setEnabled(false);
        }
    }

    public final void updateTotals() {
        // The order matters: both update methods set the error flags that updateSaveEnabled reads.
        updateNetWeight();
        updateDeductions();
        updateSaveEnabled();
    }

    public final void updateDeductionsButton() {
        if (StringUtils.isNotNull(binding.deductionsButton)) {
            // The deductions and signature buttons follow the same rule as the form: both ids must
            // be positive.
            binding.deductionsButton.setEnabled(siteId > 0 && gradeId > 0);
        }
    }

    public final void updateSignatureButton() {
        if (StringUtils.isNotNull(binding.signatureButton)) {
            binding.signatureButton.setEnabled(siteId > 0 && gradeId > 0);
        }
    }

    public final void updateDeductions() {
        // Paid weight is net minus the sum of positive deductions, taken from the live list or,
        // when that is empty, from the loaded visit. For example, gross 25000, tare 21000 and
        // deductions of 300 and 200 show 3500; a single 5000 deduction gives -1000 and a red error
        // naming the 5000 sum.
        int gross = LiftWeights.parseWeight(binding.grossEditText.getText().toString());
        int tare = LiftWeights.parseWeight(binding.tareEditText.getText().toString());
        int net = gross - tare;

        StringBuilder deductionsText = new StringBuilder(getString(StringResourceIds.deductions_title));

        List<Deduction2> theDeductions = null;
        int totalDeductions = 0;

        if (StringUtils.isNotEmpty(this.deductions)) {
            theDeductions = deductions;
        } else if (StringUtils.hasValue(currentTipVisit)) {
            theDeductions = currentTipVisit.getDeductions();
        }

        if (StringUtils.isNotEmpty(theDeductions)) {
            for (Deduction2 deduction : theDeductions) {
                if (deduction.getWeight() > 0) {
                    totalDeductions += deduction.getWeight();
                    deductionsText.append("\n").append(String.format(getString(StringResourceIds.s_s_kg), deduction.getGrade().getName(), deduction.getWeight()));
                }
            }
        }

        int paidWeight = net - totalDeductions;
        if (paidWeight >= 0) {
            deductionError = false;
            binding.paidWeightText.setText(String.valueOf(paidWeight));
            binding.paidWeightText.setTextColor(Color.BLACK);
            binding.paidWeightUnitText.setText(StringResourceIds.kg);
        } else {
            deductionError = true;
            // With no deductions, a negative result can only come from tare exceeding gross, so
            // that message is used instead of the deduction sum.
            String errorMessage = (totalDeductions > 0) ? String.format(getString(StringResourceIds.deduction_sum_s), totalDeductions) : getString(StringResourceIds.tare_bigger_gross);
            binding.paidWeightText.setText(String.format(getString(StringResourceIds.error_s), errorMessage));
            binding.paidWeightText.setTextColor(Color.RED);
            binding.paidWeightUnitText.setText("");
        }

        if (totalDeductions == 0) {
            // The "none" text is added whenever no positive deduction was counted, even if the
            // list holds zero-weight entries.
            deductionsText.append(" ").append(getString(StringResourceIds.none));
        }

        binding.deductionsText.setText(deductionsText.toString());
    }

    public final void updateNetWeight() {
        // Net is gross minus tare; for example, 21000 gross and 25000 tare give -4000, which sets
        // netError and shows a red error with no unit.
        int gross = LiftWeights.parseWeight(binding.grossEditText.getText().toString());
        int tare = LiftWeights.parseWeight(binding.tareEditText.getText().toString());
        int net = gross - tare;

        if (net >= 0) {
            netError = false;
            binding.netText.setText(String.valueOf(net));
            binding.netText.setTextColor(Color.BLACK);
            binding.netUnitText.setText(StringResourceIds.kg);
        } else {
            netError = true;
            binding.netText.setText(String.format(getString(StringResourceIds.error_s), getString(StringResourceIds.tare_bigger_gross)));
            binding.netText.setTextColor(Color.RED);
            binding.netUnitText.setText("");
        }
    }

    public final void updateSaveEnabled() {
        // Saving needs positive gross and tare, a non-blank ticket, both ids and no error flag;
        // gross 0 keeps the button disabled even when everything else is filled in.
        String tare = binding.tareEditText.getText().toString();
        String gross = binding.grossEditText.getText().toString();
        int tareWeight = LiftWeights.parseWeight(tare);
        int grossWeight = LiftWeights.parseWeight(gross);
        String ticketNumber = binding.ticketNumberEditText.getText().toString();
        boolean hasNetError = netError || deductionError;
        binding.saveButton.setEnabled(grossWeight > 0 && tareWeight > 0 &&
                StringUtils.isNotBlank(ticketNumber) &&
                siteId > 0 && gradeId > 0 && !hasNetError);
    }

    public final void populateForm(boolean matchGrade) {
        // setText on the weight and ticket fields fires the watchers, so the totals and timestamps
        // update as the form is filled. With matchGrade, the grade spinner is moved to the visit's
        // grade, and its listener then filters and selects the sites.
        switch (viewType) {
            case ADD:
                showAddState();
                break;

            case EDIT:
                showEditState();
                break;
        }

        if (currentTipVisit != null) {
            // Use setText() since we are always writing new values into the fields
            binding.tareEditText.setText(String.valueOf(currentTipVisit.getTare()));
            binding.grossEditText.setText(String.valueOf(currentTipVisit.getGross()));
            binding.ticketNumberEditText.setText(currentTipVisit.getTicketNumber());

            // Update signature fragment
            boolean signed = currentTipVisit.getAcceptedSignatureTerms();
            signatureFragment.setPrintName(currentTipVisit.getPrintName());
            signatureFragment.setAgreed(signed);
            signatureFragment.updateTermsText();
            signatureFragment.restoreSignature(currentTipVisit.getSignature(), StringUtils.hasBytes(currentTipVisit.getSignature()));

            if (matchGrade && StringUtils.isNotEmpty(grades)) {
                int gradeIndex = indexOfGrade(currentTipVisit.getGradeId(), grades);
                binding.gradesSpinner.setSelection(gradeIndex, false);
            }
        } else {
            binding.tareEditText.setText(StringResourceIds._0);
            binding.grossEditText.setText(StringResourceIds._0);
            binding.ticketNumberEditText.setText("");

            // Update signature fragment to clear past entries
            signatureFragment.setPrintName("");
            signatureFragment.setAgreed(false);
            signatureFragment.updateTermsText();
            // An empty array with false clears any signature left from a previous entry.
            signatureFragment.restoreSignature(new byte[0], false);
        }

        updateLoadOldTipVisibility();

        updateFormEnabled();
        updateNetWeight();
        updateDeductions();
    }

    public final void updateLoadOldTipVisibility() {
        // The "load old tip" layout is shown only when the repository returns at least one tip
        // visit for the vehicle; with no vehicle, its visibility is left unchanged.
        if (vehicle != null) {
            List<TipVisit2> allTips = tipVisitRepository.getAllVehicleTipVisits(vehicle.getVehicleId());
            binding.loadOldTipLayout.setVisibility((allTips.size() > 0) ? View.VISIBLE : View.GONE);
        }
    }

    public final void filterSitesByGrade(Grade grade) {
        // filteredSites is cleared in place because the site adapter holds it. A site is added
        // once when any of its grades matches, so for grade 7 and sites A with grades 3 and 7 and
        // B with grade 2, the result is A. The placeholder, with id 0, yields nothing.
        filteredSites.clear();

        if (grade.getId() > 0 && StringUtils.isNotEmpty(sites)) {
            for (Site site : sites) {
                for (Grade siteGrade : site.getGrades()) {
                    if (siteGrade.getId() == grade.getId()) {
                        filteredSites.add(site);
                        break;
                    }
                }
            }
        }

        if (StringUtils.isNotEmpty(filteredSites)) {
            Collections.sort(filteredSites, (a, b) -> a.getName().compareTo(b.getName()));
        }
    }

    public final void refreshSitesAdapter() {
        // The cast relies on the site adapter being an ArrayAdapter. After the in-place refill,
        // the spinner is refreshed and moved to the first site when there is one.
        if (StringUtils.hasValue(binding.sitesSpinner.getAdapter())) {
            ((ArrayAdapter<Site>) binding.sitesSpinner.getAdapter()).notifyDataSetChanged();

            if (StringUtils.isNotEmpty(filteredSites)) {
                binding.sitesSpinner.setSelection(0);
            }
        }
    }

    public final void updateWasteLicence(Site site) {
        // The waste management licence line is shown only for a site that has licence text.
        if (StringUtils.hasText(site.getWasteMngLicence())) {
            binding.wasteLicenceText.setVisibility(View.VISIBLE);
            binding.wasteLicenceText.setText(String.format(getString(StringResourceIds.waste_licence_s), site.getWasteMngLicence()));
        } else {
            binding.wasteLicenceText.setVisibility(View.GONE);
        }
    }

    public final void showAddState() {
        // In ADD mode the load button depends on the repository having tip visits for the vehicle;
        // this method reads vehicle.getVehicleId() without a null check.
        binding.cancelEditingButton.setVisibility(View.GONE);

        List<TipVisit2> allTips = tipVisitRepository.getTipVisitsForVehicle(vehicle.getVehicleId());
        binding.loadTipButton.setVisibility((allTips.size() > 0) ? View.VISIBLE : View.GONE);

        binding.editingMessageText.setVisibility(View.GONE);
    }

    public final void showEditState() {
        binding.cancelEditingButton.setVisibility(View.VISIBLE);
        binding.loadTipButton.setVisibility(View.GONE);

        binding.editingMessageText.setVisibility(View.VISIBLE);
    }

    public final void showFrame(FrameLayout clickedFrame) {
        // Opening the past-visits frame refetches and redraws its list. Opening the deductions
        // frame hands over the live deductions list, which onDeductionsConfirmed later copies
        // before clearing.
        callHostRefresh();

        if (clickedFrame == binding.signatureFrame) {
            EventBus.getDefault().post(new NonScrollableViewPager.SwipeEvent(false));
        }
        clickedFrame.setVisibility(View.VISIBLE);

        if (clickedFrame == binding.tipVisitsFrame) {
            tipVisitsFragment.fetchTipVisits();
            tipVisitsFragment.refreshAdapter();
        } else if (clickedFrame == binding.deductionsFrame) {
            // Passes the live deductions list. The copy in onDeductionsConfirmed protects this list
            // when the same one comes back.
            deductionsFragment.setDeductions(0L, deductions);
        }
    }

    public final void submitTipVisit() {
        // A loaded visit is updated in place; otherwise a new one is created from the vehicle, the
        // driver, siteId, gradeId and the session's shift date. The site and grade written
        // afterwards come from the spinners' selected item ids, not from those fields.
        if (vehicle == null) {
            return;
        }

        UserEntity user = userRepository.getUser();
        UserSession2 userSession = userSessionProvider.getUserSession();

        TipVisit2 tipVisit = (currentTipVisit != null) ? currentTipVisit : tipVisitRepository.create(
                0L,
                vehicle.getId(),
                user.getDriverId(),
                siteId,
                gradeId,
                userSession.getShiftDate()
        );

        TrailLocationEntity latestLocation = latestLocationRepository.getLatest();
        // The latest location is attached only when one exists; otherwise a loaded visit keeps its
        // previous location.
        if (latestLocation != null) {
            tipVisit.setLocationId(latestLocation.getId());
            tipVisit.setTrailLocation(latestLocation);
        }
        if (StringUtils.isPositive(vehicle.getVehicleId())) {
            tipVisit.setVehicleId(vehicle.getVehicleId());
        }

        tipVisit.setTipSiteId(binding.sitesSpinner.getSelectedItemId());
        tipVisit.setGradeId(binding.gradesSpinner.getSelectedItemId());
        tipVisit.setTare(LiftWeights.parseWeight(binding.tareEditText.getText().toString()));
        tipVisit.setGross(LiftWeights.parseWeight(binding.grossEditText.getText().toString()));
        // Net and paid weight are parsed back from the displayed text. Save is only enabled when
        // neither error flag is set, so these views then hold the numbers the update methods
        // wrote.
        tipVisit.setNet(LiftWeights.parseWeight(binding.netText.getText().toString()));
        tipVisit.setPaidWeight(LiftWeights.parseWeight(binding.paidWeightText.getText().toString()));
        tipVisit.setTicketNumber(binding.ticketNumberEditText.getText().toString());
        tipVisit.setCompleted(true);
        tipVisit.setTruckTipVisit(true);
        tipVisit.setTimestamp(DateUtilsKt.getNowIsoString());
        tipVisit.setGrossTimestamp(grossTime);
        tipVisit.setTareTimestamp(tareTime);
        tipVisit.setShouldUpdate(true);

        // The print name is stored only when it has text after trimming. The signature image is
        // stored, and marked for update, only when the signature fragment reports a signature and
        // returns a non-null image.
        if (StringUtils.hasText(signatureFragment.getPrintName().trim())) {
            tipVisit.setPrintName(signatureFragment.getPrintName().trim());
        }
        if (signatureFragment.hasSignature()) {
            tipVisit.setAcceptedSignatureTerms(true);

            byte[] signatureImage = signatureFragment.getSignatureImage();
            if (signatureImage != null) {
                tipVisit.setSignature(signatureImage);
                tipVisit.setShouldUpdateSignature(true);
            }
        }

        // saveTipVisit runs on the io thread and onSaveComplete on the main thread; an error skips
        // the reset and goes to onSaveError.
        disposables.add(Observable.just(tipVisit)
                .map(this::saveTipVisit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onSaveComplete, e -> onSaveError(e)));
    }

    private TipVisit2 saveTipVisit(TipVisit2 tipVisit) throws Exception {
        // For a visit that already has a positive id, its existing deduction rows are deleted
        // first so edited deductions replace them.
        if (StringUtils.isPositive(tipVisit.getId()) && StringUtils.isNotEmpty(tipVisit.getDeductions())) {
            deductionDao.delete(tipVisit.getDeductions());
            tipVisitRepository.resetDeductions(tipVisit);
        }

        // The visit is written before the deductions because each deduction takes its tipVisitId
        // from the visit as it stands after this call.
        tipVisitRepository.insertOrReplace(tipVisit);

        if (StringUtils.isNotEmpty(deductions)) {
            for (Deduction2 deduction : deductions) {
                deduction.setTipVisitId(tipVisit.getId());
                deduction.setShouldUpdate(true);
            }

            deductionDao.insertOrReplace(deductions);
            tipVisitRepository.resetDeductions(tipVisit);
        }

        return tipVisit;
    }

    private void onSaveComplete(TipVisit2 tipVisit) throws Exception {
        // After a save, the form returns to ADD with no loaded visit or deductions. Selecting the
        // placeholder grade empties the site list before populateForm resets the fields.
        binding.saveButton.setEnabled(false);
        viewType = ViewType.ADD;
        currentTipVisit = null;
        deductions.clear();
        binding.gradesSpinner.setSelection(0);

        populateForm(false);
    }

    /**
     * Receives errors from the save subscription in submitTipVisit; its body is empty.
     */
    public static void onSaveError(Throwable e) throws Exception {

    }

    /**
     * Receives errors from the grade and site load in loadData; its body is empty.
     */
    public static void onLoadError(Throwable e) throws Exception {

    }
}

/*
 * Shows and saves a truck tip visit for one vehicle: tip site and grade spinners, tare, gross and
 * ticket inputs, a computed net and paid weight, and overlays for deductions, a signature and
 * earlier visits. onCreateView binds the views, registers the keyboard listener, and starts two
 * background loads whose results go to DataConsumer and VehicleConsumer on the main thread. Each
 * text change recomputes net, then paid weight, then the save button, because the save check reads
 * the validity flags the first two set. Saving fills either the edited visit or a new one from the
 * form and the signature fragment, then hands it to SaveMapper on the IO scheduler. refreshView
 * switches between ADD and EDIT modes and reloads the fields; the three child fragment fields must
 * be assigned before the overlays, save or refreshView are used.
 */
package com.torranix.driverapp.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Optional;

import com.torranix.driverapp.DriverApp;
import com.torranix.driverapp.R;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.Deduction;
import com.torranix.driverapp.database.entities.GradeRegistry;
import com.torranix.driverapp.database.entities.LocationPoint;
import com.torranix.driverapp.database.entities.TipSiteRegistry;
import com.torranix.driverapp.database.entities.TipVisit;
import com.torranix.driverapp.database.entities.TipVisitDao;
import com.torranix.driverapp.database.entities.UserPrefs;
import com.torranix.driverapp.database.entities.Vehicle;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.NonScrollableViewPager;
import com.torranix.driverapp.views.ResettingEditText;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseAppActivity;
import unnamed.BaseFragment;
import unnamed.Combiner;
import unnamed.DataConsumer;
import unnamed.DateTimeUtils;
import unnamed.Disposable;
import unnamed.EntityRepository;
import unnamed.ErrorHandler;
import unnamed.ErrorLogger;
import unnamed.EventBus;
import unnamed.IoScheduler;
import unnamed.KeyboardVisibilityListener;
import unnamed.MainThreadScheduler;
import unnamed.ObjectUtils;
import unnamed.ProfileLoader;
import unnamed.QueryBuilder;
import unnamed.RepositoryCallable;
import unnamed.SaveConsumer;
import unnamed.SaveErrorHandler;
import unnamed.SaveMapper;
import unnamed.TipSiteRegistryRepository;
import unnamed.TitleProvider;
import unnamed.VehicleConsumer;
import unnamed.VehicleFlatMapper;

public class VehicleTipVisitFragment extends BaseFragment implements TitleProvider, DeductionsFragment.DeductionsListener, NewSignatureFragment.SignatureListener, VehicleTipVisitsFragment.TipVisitHost {
    /**
     * Sentinel for startTime and endTime; the checks use greater than zero, so any value not above
     * zero counts as not yet tipped.
     */
    public static final int UNSET = 0;
    @BindView(R.id.spinnerSites) public Spinner spinnerSites;
    @BindView(R.id.spinnerGrades) public Spinner spinnerGrades;
    @BindView(R.id.etTare) public ResettingEditText etTare;
    @BindView(R.id.etGross) public ResettingEditText etGross;
    @BindView(R.id.tvNet) public DINMediumTextView tvNet;
    @BindView(R.id.tvNetUnit) public DINMediumTextView tvNetUnit;
    @BindView(R.id.tvDeductions) public DINMediumTextView tvDeductions;
    @BindView(R.id.btnDeductions) public ButtonAssets btnDeductions;
    @BindView(R.id.tvPaidWeight) public DINMediumTextView tvPaidWeight;
    @BindView(R.id.tvPaidWeightUnit) public DINMediumTextView tvPaidWeightUnit;
    @BindView(R.id.btnSignature) public ButtonAssets btnSignature;
    @BindView(R.id.btnSave) public ButtonAssets btnSave;
    @BindView(R.id.tvEditingMessage) public DINMediumTextView tvEditingMessage;
    @BindView(R.id.btnCancelEditing) public ButtonAssets btnCancelEditing;
    @BindView(R.id.rlLoadOldTip) public RelativeLayout rlLoadOldTip;
    @BindView(R.id.btnLoadTip) public ButtonAssets btnLoadTip;
    @BindView(R.id.flTipVisits) public FrameLayout flTipVisits;
    @BindView(R.id.flDeductions) public FrameLayout flDeductions;
    @BindView(R.id.flSignature) public FrameLayout flSignature;
    @BindView(R.id.tvCarrierLicence) public DINMediumTextView tvCarrierLicence;
    @BindView(R.id.tvWasteLicence) public DINMediumTextView tvWasteLicence;
    @BindView(R.id.etTicketNumber) public EditText etTicketNumber;

    public VehicleTipVisitsFragment tipVisitsFragment;
    public DeductionsFragment deductionsFragment;
    public NewSignatureFragment signatureFragment;

    /**
     * Set by updateNet and updatePaidWeight and read by updateSaveButton, so both must run before
     * the save check to give a current result.
     */
    public boolean netInvalid = false;
    public boolean paidWeightInvalid = false;
    public List<TipSiteRegistry> tipSites;
    public List<TipSiteRegistry> filteredSites;
    /**
     * refreshView uses an index in this list as a spinnerGrades position, so the list must be in
     * the same order as the spinner's items.
     */
    public List<GradeRegistry> gradeRegistries = new ArrayList<>();

    /**
     * Both times must be positive before the inputs, the deductions and signature buttons, and
     * save are enabled; cancelling sets both back to zero.
     */
    public long startTime = UNSET;
    public long endTime = UNSET;
    public DaoSession daoSession;
    public Vehicle vehicle;
    /**
     * When set, save updates this visit in place instead of creating one, and its deductions are
     * used when the local list is empty.
     */
    public TipVisit editingTipVisit;
    /**
     * Starts as ADD and returns to ADD on cancel; refreshView uses it to pick which header
     * controls are visible.
     */
    public ViewType viewType = ViewType.ADD;

    /**
     * Kept in a field so onDestroyView can compare by identity and unregister only its own
     * listener; the null check covers keyboard events that arrive before the signature fragment is
     * assigned.
     */
    public KeyboardVisibilityListener signatureListener = new KeyboardVisibilityListener() {
        @Override
        public void onKeyboardVisibilityChanged(boolean opened) {
            if (signatureFragment != null) {
                signatureFragment.updateButtonVisibility(opened);
            }
        }
    };
    /**
     * Holds only deductions with a positive weight after onConfirm, and takes priority over the
     * edited visit's deductions in updatePaidWeight.
     */
    public List<Deduction> deductions = new ArrayList<>();

    @Override
    public void onFragmentShown() {

    }

    @Override
    public int getTitle() {
        return R.string.tip_visit;
    }

    /**
     * Only an edited visit is marked here; a new visit gets accepted terms at save time, when a
     * signature is present.
     */
    @Override
    public void onAgree(){
        if (editingTipVisit != null) {
            editingTipVisit.setAcceptedSignatureTerms(true);
        }
    }

    public enum ViewType {
        ADD, EDIT
    }

    /**
     * Order matters: net and paid weight set their invalid flags before updateSaveButton reads
     * them.
     */
    @OnTextChanged
    public void onTextChanged() {
        updateNet();
        updatePaidWeight();
        updateSaveButton();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tip_visit, container, false);
        ButterKnife.bind(this, v);

        daoSession = DriverApp.instance.daoSession;
        // A missing vehicleId becomes 0; getArguments must not be null here.
        long vehicleId = getArguments().getLong("vehicleId", 0);

        // The activity forwards keyboard changes to this listener, which passes them on to the
        // signature fragment.
        KeyboardVisibilityListener listener = signatureListener;
        if (getActivity() instanceof BaseAppActivity) {
            ((BaseAppActivity) getActivity()).keyboardListener = listener;
        }
        // The lookup must return at least one vehicle, otherwise get(0) throws and the view is
        // never created.
        vehicle = Vehicle.getRepository(daoSession).findByVehicleId(vehicleId).get(0);
        ProfileLoader<List<GradeRegistry>> gradesObs = GradeRegistry.getRepository(daoSession).observeAll();
        TipSiteRegistryRepository sitesRepository = TipSiteRegistry.getRepository(daoSession);
        // Grades and tip sites load together on the IO scheduler, and the combined result reaches
        // DataConsumer on the main thread; the disposable joins the shared disposables list with
        // the others.
        Disposable sub = ProfileLoader.zip(gradesObs, ProfileLoader.fromCallable(new RepositoryCallable(sitesRepository)), Combiner.instance)
                .observeOn(MainThreadScheduler.get())
                .subscribeOn(IoScheduler.io)
                .subscribe(new DataConsumer(VehicleTipVisitFragment.this), ErrorHandler.instance, ErrorLogger.emptyAction, ErrorLogger.emptyConsumer);
        disposables.add(sub);
        // The DAO session goes through VehicleFlatMapper in the background, and the result reaches
        // VehicleConsumer on the main thread.
        Disposable subscription = ProfileLoader.just(DriverApp.instance.daoSession)
                .flatMap(VehicleFlatMapper.instance)
                .observeOn(MainThreadScheduler.get())
                .subscribeOn(IoScheduler.io)
                .subscribe(new VehicleConsumer(VehicleTipVisitFragment.this), ErrorLogger.errorConsumer, ErrorLogger.emptyAction, ErrorLogger.emptyConsumer);

        disposables.add(subscription);

        return v;
    }

    /**
     * Hides any of the three overlays; only the signature overlay changes pager swiping.
     */
    public final void hideLayout(FrameLayout layout) {
        if (layout == flSignature) {
            // Let the pager swipe again once the signature overlay is gone
            EventBus.getDefault().post(new NonScrollableViewPager.PagingEnabledEvent(true));
        }
        layout.setVisibility(View.GONE);
    }

    /**
     * The keyboard is hidden first so it does not cover the overlay. The visit list is reloaded on
     * every show, and the deductions overlay receives the current deductions field.
     */
    public final void showLayout(FrameLayout layout) {
        hideKeyboard();
        if (layout == flSignature) {
            // Stop the pager from swiping while the signature is drawn
            EventBus.getDefault().post(new NonScrollableViewPager.PagingEnabledEvent(false));
        }
        layout.setVisibility(View.VISIBLE);
        if (layout == flTipVisits) {
            tipVisitsFragment.loadTipVisits();
            tipVisitsFragment.adapter.setItems(tipVisitsFragment.tipVisits);
            tipVisitsFragment.adapter.notifyDataSetChanged();
        } else if (layout == flDeductions) {
            deductionsFragment.setDeductions(deductions);
        }
    }

    /**
     * Tipped means both times are positive. ResettingEditText fields, gross and tare, get numeric
     * input and the ticket field gets text; TYPE_NULL and no focus keep the keyboard away until
     * tipped.
     */
    public final void updateInputState() {
        boolean tipped = ObjectUtils.arePositive(startTime, endTime);
        EditText[] inputs = {etTicketNumber, etGross, etTare};
        if (tipped) {
            for (EditText input : inputs) {
                input.setEnabled(true);
                input.setInputType(input instanceof ResettingEditText ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
                input.setFocusableInTouchMode(true);
                input.setFocusable(true);
            }
        } else {
            for (EditText input : inputs) {
                input.setEnabled(false);
                input.setInputType(InputType.TYPE_NULL);
                input.setFocusableInTouchMode(false);
                input.setFocusable(false);
            }
        }
        updateSaveButton();
        if (ObjectUtils.notNull(btnDeductions)) {
            btnDeductions.setEnabled((startTime > 0 && endTime > 0));
        }
        if (ObjectUtils.notNull(btnSignature)) {
            btnSignature.setEnabled((startTime > 0 && endTime > 0));
        }
    }

    /**
     * Example: gross 1200 and tare 400 show 800 kg; gross 400 and tare 500 give -100, so an error
     * shows in red, the unit is cleared and netInvalid is set.
     */
    public final void updateNet() {
        int gross = ObjectUtils.toInt(etGross.getText().toString());
        int tare = ObjectUtils.toInt(etTare.getText().toString());
        int net = gross - tare;

        if (net >= 0) {
            netInvalid = false;
            tvNet.setText(String.valueOf(net));
            tvNet.setTextColor(Color.BLACK);
            tvNetUnit.setText(R.string.kg);
        } else {
            netInvalid = true;
            tvNet.setText(
                    String.format(getString(R.string.error_s),
                            getString(R.string.tare_bigger_gross)));
            tvNet.setTextColor(Color.RED);
            tvNetUnit.setText("");
        }
    }

    /**
     * Net is recomputed from the inputs rather than read from tvNet. Example: net 800 with
     * deductions of 50 and 30 gives a paid weight of 720, and each positive deduction is listed on
     * its own line.
     */
    public final void updatePaidWeight() {
        int gross = ObjectUtils.toInt(etGross.getText().toString());
        int tare = ObjectUtils.toInt(etTare.getText().toString());
        int net = gross - tare;
        int paidWeight;

        StringBuilder deductionsText = new StringBuilder(getString(R.string.deductions_title));

        int defaultDeductionWeight = 0;
        // The local list is either the confirmed deductions or, when none are confirmed, the
        // edited visit's deductions.
        List<Deduction> deductions = null;
        if (ObjectUtils.hasItems(this.deductions)) {
            deductions = this.deductions;
        } else if (ObjectUtils.isSet(editingTipVisit)) {
            deductions = editingTipVisit.getDeductions();
        }
        if (ObjectUtils.hasItems(deductions)) {
            for (Deduction deduction : deductions) {
                if (deduction.getWeight() > 0) {
                    defaultDeductionWeight += deduction.getWeight();
                    deductionsText.append("\n").append(String.format(getString(R.string.s_s_kg), deduction.getGradeRegistry().getName(), deduction.getWeight()));
                }
            }
        }

        paidWeight = net - defaultDeductionWeight;
        if (paidWeight >= 0) {
            paidWeightInvalid = false;
            tvPaidWeight.setText(String.valueOf(paidWeight));
            tvPaidWeight.setTextColor(Color.BLACK);
            tvPaidWeightUnit.setText(R.string.kg);
        } else {
            paidWeightInvalid = true;
            String invalidReason;
            // A negative result with no deductions can only come from tare exceeding gross, so the
            // reason says that; otherwise the reason shows the deduction sum.
            if (defaultDeductionWeight > 0) {
                invalidReason = String.format(getString(R.string.deduction_sum_s), defaultDeductionWeight);
            } else {
                invalidReason = getString(R.string.tare_bigger_gross);
            }
            tvPaidWeight.setText(String.format(getString(R.string.error_s), invalidReason));
            tvPaidWeight.setTextColor(Color.RED);
            tvPaidWeightUnit.setText("");
        }

        // With no positive deductions, the title is followed by the none text.
        if (defaultDeductionWeight == 0) {
            deductionsText.append(" ").append(getString(R.string.none));
        }
        tvDeductions.setText(deductionsText.toString());
    }

    public final void updateSaveButton() {
        String grossStr = etGross.getText().toString();
        String tareStr = etTare.getText().toString();
        int gross = ObjectUtils.toInt(grossStr);
        int tare = ObjectUtils.toInt(tareStr);
        String ticket = etTicketNumber.getText().toString();
        boolean invalid = netInvalid || paidWeightInvalid;
        // Gross and tare must both be above zero, so a zero tare blocks saving even if the net is
        // valid.
        if (gross > 0 && tare > 0 && ObjectUtils.isNotBlank(ticket) && startTime > 0 && endTime > 0 && !invalid) {
            btnSave.setEnabled(true);
        } else {
            btnSave.setEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        // The listener is cleared only when it is still this fragment's, so a listener registered
        // by another screen is left in place.
        if (getActivity() instanceof BaseAppActivity && ((BaseAppActivity) getActivity()).keyboardListener == signatureListener) {
            ((BaseAppActivity) getActivity()).keyboardListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onConfirm() {
        // A confirmed signature just closes its overlay; the signature is read from the fragment
        // when saving.
        hideLayout(flSignature);
    }

    @Override
    public void onConfirm(List<Deduction> deductions) {
        // The incoming list is copied before the field is cleared, since it may be the same list
        // that showLayout passed in; only positive weights are kept. The display is refreshed
        // later in onComplete.
        ArrayList<Deduction> filteredDeductions = new ArrayList<>(deductions);
        this.deductions.clear();

        if (ObjectUtils.hasItems(filteredDeductions)) {
            for (Deduction deduction : filteredDeductions) {
                if (deduction.getWeight() > 0) {
                    this.deductions.add(deduction);
                }
            }
        }
    }

    @Override
    public void onComplete() {
        // After the overlay closes, paid weight is recomputed before the save check so it sees the
        // new flag.
        hideLayout(flDeductions);
        updatePaidWeight();
        updateSaveButton();
        hideKeyboard();
    }

    @OnClick({R.id.btnSave, R.id.btnCancelEditing,
            R.id.btnDeductions, R.id.btnSignature, R.id.btnLoadTip, R.id.flTipVisitsFrame,
            R.id.flDeductionsFrame, R.id.flSignatureFrame})
    @Optional
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSave:
                // Without a loaded vehicle no visit can be built, so the click is ignored.
                if (vehicle == null) {
                    break;
                }
                UserPrefs userPrefs = UserPrefs.getUserPrefs(daoSession);
                // A new visit is created with id 0 and the current shift date; an edited visit is
                // changed in place.
                TipVisit tipVisit = editingTipVisit != null ? editingTipVisit : TipVisit.create(0, vehicle.getVehicleId(), userPrefs.getUser().getDriverId(), startTime, endTime, userPrefs.getShiftDate());
                // The most recent stored location, if any, is attached to the visit.
                final LocationPoint locPoint = LocationPoint.getRepository(daoSession).getLast();
                if (locPoint != null) {
                    tipVisit.setLocationId(locPoint.getId());
                    tipVisit.setLocationPoint(locPoint);
                }
                if (ObjectUtils.isPositive(vehicle.getBinRoundId())) {
                    tipVisit.setBinRoundId(vehicle.getBinRoundId());
                }
                // Spinner item ids are stored as tip site and grade ids, so the adapters must
                // report entity ids as item ids.
                tipVisit.setTipSiteId(spinnerSites.getSelectedItemId());
                tipVisit.setGradeId(spinnerGrades.getSelectedItemId());
                tipVisit.setTare(ObjectUtils.toInt(etTare.getText().toString()));
                tipVisit.setGross(ObjectUtils.toInt(etGross.getText().toString()));
                // Net and paid weight are parsed back from the text views; save is enabled only
                // when both flags are false, so the views then hold plain numbers.
                tipVisit.setNet(ObjectUtils.toInt(tvNet.getText().toString()));
                tipVisit.setPaidWeight(ObjectUtils.toInt(tvPaidWeight.getText().toString()));
                tipVisit.setTicketNumber(etTicketNumber.getText().toString());
                tipVisit.setShouldUpdate(true);
                tipVisit.setTimestamp(DateTimeUtils.now());
                tipVisit.setIsTruckTipVisit(true);

                if (ObjectUtils.hasText(signatureFragment.printName)) {
                    tipVisit.setPrintName(signatureFragment.printName);
                }

                // The signature must be captured before currentImage is read; the signature update
                // flag is set only when capture produced bytes.
                if (signatureFragment.hasSignature()) {
                    tipVisit.setAcceptedSignatureTerms(true);
                    signatureFragment.captureSignature();
                    byte[] sig = signatureFragment.currentImage;
                    if (sig != null) {
                        tipVisit.setSignature(sig);
                        tipVisit.setShouldUpdateSignature(true);
                    }
                }

                // The visit is saved through SaveMapper on the IO scheduler; SaveConsumer and
                // SaveErrorHandler get the outcome on the main thread.
                Disposable sub = ProfileLoader.just(tipVisit)
                        .flatMap(new SaveMapper(VehicleTipVisitFragment.this))
                        .observeOn(MainThreadScheduler.get())
                        .subscribeOn(IoScheduler.io)
                        .subscribe(new SaveConsumer(VehicleTipVisitFragment.this), SaveErrorHandler.instance, ErrorLogger.emptyAction, ErrorLogger.emptyConsumer);
                
                disposables.add(sub);

                break;
            case R.id.btnCancelEditing:
                // Each deduction is refreshed and the visit's deduction list is reset, so changes
                // made while editing are dropped before the visit is released.
                if (editingTipVisit != null) {
                    for (Deduction deduction : editingTipVisit.getDeductions()) {
                        deduction.refresh();
                    }
                    editingTipVisit.resetDeductions();
                    editingTipVisit = null;
                }
                deductions.clear();
                viewType = ViewType.ADD;
                // Zero times make refreshView, through updateInputState, disable the inputs again.
                startTime = 0;
                endTime = 0;
                spinnerGrades.setSelection(0);
                // With editingTipVisit now null, refreshView clears the fields and the signature.
                refreshView(false);
                break;
            case R.id.btnDeductions:
                showLayout(flDeductions);
                break;
            case R.id.btnSignature:
                showLayout(flSignature);
                break;
            case R.id.btnLoadTip:
                showLayout(flTipVisits);
                break;
            case R.id.flDeductionsFrame:
                hideLayout(flDeductions);
                break;
            case R.id.flSignatureFrame:
                hideLayout(flSignature);
                break;
            case R.id.flTipVisitsFrame:
                hideLayout(flTipVisits);
                break;
        }
    }

    /**
     * constrainSpinner is used only when editing, to select the edited visit's grade.
     */
    public final void refreshView(boolean constrainSpinner) {
        switch (viewType) {
            case ADD:
                btnCancelEditing.setVisibility(View.GONE);
                // The load button is shown in ADD mode only when this vehicle already has stored
                // visits of any kind; vehicle must not be null here.
                btnLoadTip.setVisibility(
                        TipVisit.getRepository(daoSession).findByVehicleId(vehicle.getVehicleId()).size() > 0 ?
                                View.VISIBLE : View.GONE);
                tvEditingMessage.setVisibility(View.GONE);
                break;
            case EDIT:
                btnCancelEditing.setVisibility(View.VISIBLE);
                btnLoadTip.setVisibility(View.GONE);
                tvEditingMessage.setVisibility(View.VISIBLE);
                break;
        }

        // The form and the signature fragment are filled from the edited visit, including whether
        // its terms were accepted.
        if (editingTipVisit != null) {
            etTare.setText(String.valueOf(editingTipVisit.getTare()));
            etGross.setText(String.valueOf(editingTipVisit.getGross()));
            etTicketNumber.setText(editingTipVisit.getTicketNumber());
            boolean agreed = editingTipVisit.getAcceptedSignatureTerms();
            signatureFragment.setPrintName(editingTipVisit.getPrintName());
            signatureFragment.agreed = agreed;
            signatureFragment.refreshAgreement();
            signatureFragment.setSignature(editingTipVisit.getSignature(),
                    ObjectUtils.hasBytes(editingTipVisit.getSignature()));
            if (constrainSpinner && ObjectUtils.hasItems(gradeRegistries)) {
                // Select the grade of the edited visit, or the first one if it is not listed
                Long gradeId = editingTipVisit.getGradeId();
                // Stays 0 when the grade is not found, so the first grade is selected; the found
                // index equals the loop position.
                int index = 0;
                for (GradeRegistry registry : gradeRegistries) {
                    if (registry.getId().equals(gradeId)) {
                        index = gradeRegistries.indexOf(registry);
                        break;
                    }
                }
                spinnerGrades.setSelection(index, false);
            }
        } else {
            // With no edited visit, the weights reset to the zero string resource and the
            // signature becomes empty and marked absent.
            etTare.setText(R.string._0);
            etGross.setText(R.string._0);
            etTicketNumber.setText("");
            signatureFragment.setPrintName("");
            signatureFragment.agreed = false;
            signatureFragment.refreshAgreement();
            signatureFragment.setSignature(new byte[0], false);
        }

        EntityRepository<TipVisit> repo = TipVisit.getRepository(daoSession);
        if (vehicle != null) {
            // Truck tip visits already stored for this vehicle
            QueryBuilder queryBuilder = repo.dao.queryBuilder();
            queryBuilder.where(TipVisitDao.Properties.IsTruckTipVisit.eq(Boolean.TRUE),
                    TipVisitDao.Properties.VehicleId.eq(vehicle.getVehicleId()));
            // The old-tip row is shown only when at least one truck tip visit is stored for this
            // vehicle.
            rlLoadOldTip.setVisibility(queryBuilder.list().size() > 0 ? View.VISIBLE : View.GONE);
        }

        // Net and paid weight run before input state, so its save check sees the current
        // validity flags.
        updateNet();
        updatePaidWeight();
        updateInputState();
    }
}

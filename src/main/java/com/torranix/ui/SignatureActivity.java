/*
 * Collects a customer's sign-off for a driver order and any orders grouped with it, then stores
 * the signature, lifts, payment, notes and photos against their detail records. onCreate loads the
 * vehicle and the orders (the current order first, then its group or ECN group), and setupViews
 * builds the signature, issues and SWP fragments, the three order pickers, the payment spinner and
 * the image strip. Save runs saveWithSignatureCheck, which may first ask to confirm a missing
 * signature; validateBeforeSave then fills the binLifts, fakeLifts and rfidBins lists, and
 * saveAndFinish hands them to the OrderStateUpdater. Photo observers are attached in onResume and
 * detached in onPause, and the caller receives RESULT_OK after a save or RESULT_CANCELED on cancel
 * or back.
 */
package com.torranix.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torranix.core.tools.ContextExtensionsKt;
import com.torranix.domain.synchronization.SyncStatus;
import com.torranix.ui.base.BaseActivity;
import com.torranix.ui.fragments.SignatureFragment;
import com.torranix.ui.presentation.ecn.ECNDialogFragment;
import com.torranix.ui.presentation.locations.OrderLocationMapFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.koin.java.KoinJavaComponent;

import unnamed.AnalyticsTracker;
import unnamed.ActivitySignatureBinding;
import unnamed.BinLiftRepository2;
import unnamed.Bin;
import unnamed.CompanyInfo2;
import unnamed.CompanyRepository;
import unnamed.ConfirmDialog;
import unnamed.DecimalInputFilter;
import unnamed.DriverOrderEntity;
import unnamed.FakeLift2;
import unnamed.FakeLiftRepository2;
import unnamed.GradeRepository2;
import unnamed.IssueImageAdapter;
import unnamed.IssueImageEntity;
import unnamed.IssueImageProvider;
import unnamed.IssueRepository;
import unnamed.IssuesRegistryProvider;
import io.reactivex.schedulers.Schedulers;
import unnamed.ItemPicker;
import unnamed.SwpFragment;
import unnamed.LiftOrderDao;
import unnamed.LiftWeights;
import unnamed.MainRouter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.NotesDialog;
import io.reactivex.Observable;
import unnamed.OrderDetailsEntity;
import unnamed.OrderIssueEntity;
import unnamed.OrderIssuesFragment;
import unnamed.OrderNavigator;
import unnamed.OrderRepository;
import unnamed.OrderStateUpdater;
import unnamed.PaymentMethodAdapter;
import com.torranix.domain.entity.PaymentMethod;
import com.torranix.domain.repository.PaymentMethodRegistrySource;
import unnamed.PhoneUtils;
import androidx.lifecycle.Observer;
import io.reactivex.disposables.Disposable;
import unnamed.RfidBinRepository;
import unnamed.RfidBins;
import unnamed.SettingsRepository;
import unnamed.SignatureChangeListener;
import unnamed.Site;
import unnamed.SiteRepository2;
import unnamed.StringResourceIds;
import unnamed.StringUtils;
import unnamed.Vehicle2;
import unnamed.VehicleDao;
import org.greenrobot.eventbus.Subscribe;
/**
 * Acts as listener for its own signature, issues and SWP fragments, so their callbacks below drive
 * pane visibility and reloads.
 */
public class SignatureActivity extends BaseActivity implements SignatureFragment.SignatureListener, OrderIssuesFragment.OrderIssuesListener, SwpFragment.Listener, OrderNavigator, MainRouter {

    /**
     * Each dependency is resolved from Koin when the activity instance is created;
     * paymentRepository and orderRecordRepository are both LiftOrderDao lookups.
     */
    public final AnalyticsTracker analytics = KoinJavaComponent.get(AnalyticsTracker.class);
    public final LiftOrderDao paymentRepository = KoinJavaComponent.get(LiftOrderDao.class);
    public final PaymentMethodRegistrySource paymentMethodRepository = KoinJavaComponent.get(PaymentMethodRegistrySource.class);
    public final SettingsRepository messageProvider = KoinJavaComponent.get(SettingsRepository.class);
    public final OrderRepository orderRepository = KoinJavaComponent.get(OrderRepository.class);
    public final VehicleDao vehicleRepository = KoinJavaComponent.get(VehicleDao.class);
    public final LiftOrderDao orderRecordRepository = KoinJavaComponent.get(LiftOrderDao.class);
    public final IssueRepository issueRepository = KoinJavaComponent.get(IssueRepository.class);
    public final IssuesRegistryProvider signatureRepository = KoinJavaComponent.get(IssuesRegistryProvider.class);
    public final RfidBinRepository rfidBinRepository = KoinJavaComponent.get(RfidBinRepository.class);
    public final BinLiftRepository2 binLiftRepository = KoinJavaComponent.get(BinLiftRepository2.class);
    public final FakeLiftRepository2 fakeLiftRepository = KoinJavaComponent.get(FakeLiftRepository2.class);
    public final OrderStateUpdater orderSaver = KoinJavaComponent.get(OrderStateUpdater.class);
    public final GradeRepository2 gradeRepository = KoinJavaComponent.get(GradeRepository2.class);
    public final CompanyRepository companyRepository = KoinJavaComponent.get(CompanyRepository.class);
    public final IssueImageProvider photoRepository = KoinJavaComponent.get(IssueImageProvider.class);
    public final SiteRepository2 siteRepository = KoinJavaComponent.get(SiteRepository2.class);
    /**
     * Read once in onCreate; updateIssuesButton reads its driver SWP flag.
     */
    public CompanyInfo2 companyInfo;

    public ActivitySignatureBinding binding;

    /**
     * The order named by the "orderId" extra, set by loadOrders and read by most of the screen
     * setup.
     */
    public DriverOrderEntity currentOrder;
    public Vehicle2 vehicle;

    /**
     * Set when the driver agrees to save without a signature, so the rerun of
     * saveWithSignatureCheck skips the prompt and goes on to validation.
     */
    public boolean confirmedWithoutSignature = false;

    /**
     * Always holds currentOrder at index 0 after loadOrders, followed by any grouped orders.
     */
    public List<DriverOrderEntity> orders;
    /**
     * Detail records only for orders that have one, so an index here need not match the same index
     * in orders.
     */
    public List<OrderDetailsEntity> orderRecords;
    /**
     * Filled by validateBeforeSave and written out by saveAndFinish; cleared at the start of each
     * validation.
     */
    public List<RfidBins> rfidBins = new ArrayList<>();
    public List<Bin> binLifts = new ArrayList<>();
    public List<FakeLift2> fakeLifts = new ArrayList<>();

    /**
     * Keyed by order id so unobservePhotos can find the source each observer was attached to.
     */
    public Map<Long, Observer<List<IssueImageEntity>>> photoObservers;

    public List<PaymentMethod> paymentMethods;
    public PaymentMethodAdapter paymentAdapter;

    public List<OrderIssueEntity> orderIssues = new ArrayList<>();
    public SignatureFragment signatureFragment;
    public OrderIssuesFragment wasteFragment;
    public SwpFragment liftFragment;

    public ItemPicker orderPicker;
    public ItemPicker swpPicker;
    public ItemPicker issuePicker;

    /**
     * Shared with imageAdapter, so refreshIssueImages changes this list in place and then
     * refreshes the adapter.
     */
    public List<IssueImageEntity> images;
    public IssueImageAdapter imageAdapter;

    /**
     * 0 when the launching intent carries no "orderId" extra.
     */
    public long orderId = 0;

    public final TextWatcher amountTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Only checks once at least four characters are typed: "5000" parses to 5000.0 and is
            // replaced, "499" is never checked; unparsable text such as "12.." is printed and left
            // alone.
            if(charSequence.length() >= 4) {
                try {
                    float amount = Float.parseFloat(charSequence.toString());

                    if(amount >= 5000) {
                        // Replaces the field text with the string resource _4999; setText triggers
                        // onTextChanged again on the new text.
                        String message = getString(StringResourceIds._4999);
                        binding.amountEditText.setText(message);
                    }
                }
                catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    public boolean isTablet = false;

    /**
     * While the keyboard shows, save and cancel are hidden and the hide-keyboard button is shown,
     * and the signature fragment is told the same state.
     */
    public SignatureChangeListener keyboardListener = new SignatureChangeListener() {
        @Override
        public void onKeyboardVisibilityChanged(boolean visible) {
            binding.hideKeyboardButton.setVisibility(visible ? View.VISIBLE : View.GONE);
            binding.saveButton.setVisibility(visible ? View.GONE : View.VISIBLE);
            binding.cancelButton.setVisibility(visible ? View.GONE : View.VISIBLE);

            if(signatureFragment != null) {
                signatureFragment.updateButtonVisibility(visible);
            }

            // On a phone with the signature pane open, the content layout is shown only while the
            // keyboard is up, so typed fields stay reachable.
            if(!isTablet && binding.signatureContainer != null &&
                    binding.signatureContainer.getVisibility() == View.VISIBLE) {
                binding.contentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    };

    @Override
    public void navigateBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        // On a phone, back from an open signature pane asks the fragment to revert instead of
        // leaving; a landscape tablet leaves straight away.
        if(binding.signatureContainer.getVisibility() == View.VISIBLE && !isTablet) {
            signatureFragment.revertToConfirmed();
        }
        else {
            setResult(RESULT_CANCELED);
            super.onBackPressed();
        }
    }

    public boolean canGoBack() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivitySignatureBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        setBackTopLayout(false);

        // Keeps the soft keyboard hidden when the screen first opens, even if an input has focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        orderId = getIntent().getLongExtra("orderId", 0);

        companyInfo = companyRepository.getCompanyInfo();

        // The vehicle must be loaded before saveVehicle, which needs one. loadOrderData loads it again.
        loadVehicle();

        if (vehicle != null) {
            saveVehicle(vehicle);
        }

        setKeyboardListener(keyboardListener);

        // True only for a tablet in landscape, where back and the keyboard listener treat the
        // signature pane as shown beside the content.
        isTablet = ContextExtensionsKt.isTablet(this) && PhoneUtils.isLandscape(this);

        // Returns early after onVehicleNotFound when no vehicle exists, so fragments, pickers and
        // adapters stay unset in that case.
        loadOrderData();

        bindClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaches the click listeners and amount watcher registered in bindClickListeners.
        clearClickListeners();
    }

    /**
     * Builds an id array from each entry of images using its issue id, and opens the gallery at
     * the tapped position; positions match because the array follows the adapter's list order.
     */
    @Subscribe
    public void onIssueImageSelected(IssueImageAdapter.IssueImageSelectedEvent event) {
        long[] imageIds = new long[images.size()];

        for(int i = 0; i < images.size(); ++i) {
            imageIds[i] = images.get(i).getIssueId();
        }

        GalleryActivity.start(this, imageIds, event.getPosition(), true);
    }

    /**
     * Both launchers send the same two extras; launchForResult uses request code 1 so the caller
     * gets the result set on save, cancel or back.
     */
    public static void launch(Context context, long orderId, long vehicleId) {
        if(context == null) {
            throw new IllegalArgumentException("Context is null.");
        }

        Intent intent = new Intent(context, SignatureActivity.class);

        intent.putExtra("orderId", orderId);
        intent.putExtra("vehicleId", vehicleId);

        context.startActivity(intent);
    }

    public static void launchForResult(Activity activity, long orderId, long vehicleId) {
        if(activity == null) {
            throw new IllegalArgumentException("Context is null.");
        }

        Intent intent = new Intent(activity, SignatureActivity.class);

        intent.putExtra("orderId", orderId);
        intent.putExtra("vehicleId", vehicleId);

        activity.startActivityForResult(intent, 1);
    }

    /**
     * A missing "vehicleId" extra looks up id 0; an exception is printed and leaves vehicle at
     * whatever it held before.
     */
    public final void loadVehicle() {

        try {
            vehicle = vehicleRepository.select(getIntent().getLongExtra("vehicleId", 0));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: loadOrders needs vehicle for the group round ids, and setupViews needs
     * orders, orderRecords, paymentMethods and images already filled.
     */
    public final void loadOrderData() {

        loadVehicle();

        if(vehicle == null) {
            onVehicleNotFound();
            return;
        }

        loadOrders();

        // Created on first call and refilled on each later call, so the list instance stays the
        // same.
        if (paymentMethods == null) {
            paymentMethods = new ArrayList<>();
        }

        paymentMethods.clear();
        paymentMethods.addAll(paymentMethodRepository.selectAll());

        if (images == null) {
            images = new ArrayList<>();
        }

        updateGradeFlags();

        // setting up fragment and view.
        setupViews();
    }

    /**
     * Builds orders with the current order first: a group order pulls the group for the vehicle's
     * bin and DS round ids, a grouped ECN pulls its ECN group, anything else lists the current
     * order alone. Example: group 7, 3, 9 with current 3 becomes 3, 7, 9.
     */
    public final void loadOrders() {

        currentOrder = orderRepository.select(orderId);

        if(orders == null) {
            orders = new ArrayList<>();
        }

        orders.clear();

        if (currentOrder.getHasGroupValue()) {
            orders.addAll(orderRepository.getGroupOrders(currentOrder,
                    vehicle.getBinRoundId(),
                    vehicle.getDsRoundId()
            ));

            // Removes the current order from the fetched group before reinserting it at index 0,
            // so it appears once; the match uses DriverOrderEntity equals.
            orders.remove(currentOrder);

            orders.add(0, currentOrder);
        }
        else if(orderRepository.isGroupedECN(currentOrder)) {
            orders.addAll(orderRepository.getEcnGroupOrders(currentOrder));

            orders.remove(currentOrder);

            orders.add(0, currentOrder);
        }
        else {
            orders.add(currentOrder);
        }

        if (orderRecords == null) {
            orderRecords = new ArrayList<>();
        }

        orderRecords.clear();

        // Orders without a stored detail record are skipped, so orderRecords can be shorter than
        // orders.
        for(DriverOrderEntity order : orders) {
            OrderDetailsEntity orderRecord = orderRecordRepository.selectForOrderId(order.getId());

            if(orderRecord != null) {
                orderRecords.add(orderRecord);
            }
        }

        // Issues are rebuilt from the freshly loaded orders, so callers of loadOrders also get
        // current orderIssues.
        loadIssues();
    }

    /**
     * Creates new fragments and pickers on each call and replaces whatever sits in the three
     * containers.
     */
    @Override
    public void setupViews() {
        super.setupViews();

        if (currentOrder.getHasEcnData()) {
            binding.ecnButton.setVisibility(View.VISIBLE);
            binding.ecnButton.setOnClickListener(view -> showEcnDialog(view));
        }
        else {
            binding.ecnButton.setVisibility(View.GONE);
        }

        String message;

        // A hazardous grade on the current order selects the consignor message; otherwise the
        // message depends on the waste party on site.
        if (gradeRepository.hasHazardousGrade(currentOrder.getId())) {
            message = messageProvider.getMessageForConsignor();
        } else {
            message = messageProvider.getMessageForParty(currentOrder.getWastePartyOnSite());
        }

        String printName;

        // Print name and terms flag come from the first record, which belongs to the current order
        // only when that order has a record.
        if(StringUtils.hasItems(orderRecords) && orderRecords.get(0) != null) {
            printName = orderRecords.get(0).getPrintName();
        }
        else {
            printName = "";
        }

        // The terms flag passed in is true only when a first record exists and it has accepted the
        // signature terms.
        signatureFragment = SignatureFragment.newInstance(this, StringUtils.hasItems(orderRecords) && orderRecords.get(0) != null && orderRecords.get(0).getAcceptedSignatureTerms(), false, "", this, message,
                printName);

        wasteFragment = (OrderIssuesFragment) Fragment.instantiate(this, OrderIssuesFragment.class.getName());

        liftFragment = SwpFragment.newInstance(this);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(
                        binding.signatureContainer.getId(),
                        signatureFragment
                )
                .commit();

        getSupportFragmentManager()
                .beginTransaction()
                .replace(
                        binding.issuesContainer.getId(),
                        wasteFragment
                )
                .commit();

        getSupportFragmentManager()
                .beginTransaction()
                .replace(
                        binding.liftContainer.getId(),
                        liftFragment
                ).commit();

        updateIssuesButton();

        // All three pickers list the same orders; this one prepares a camera capture for the
        // picked order's record.
        orderPicker = new ItemPicker(this, orders, new ItemPicker.ItemPickerListener() {
            @Override
            public void onItemPicked(DriverOrderEntity item) {
                OrderDetailsEntity orderRecord = orderRecordRepository.selectForOrderId(item.getId());
                putSignatureExtras(orderRecord);
            }

            @Override
            public void onCancel() {
                orderPicker.cancel();
            }
        });

        issuePicker = new ItemPicker(this, orders, new ItemPicker.ItemPickerListener() {
            @Override
            public void onItemPicked(DriverOrderEntity item) {
                OrderDetailsEntity orderRecord = orderRecordRepository.selectForOrderId(item.getId());
                // The issues pane opens only for an order with a record that is a ten-litre order;
                // any other pick shows the signed-off error.
                if (orderRecord != null && item.isTenLitreOrder()) {
                    showWasteOrder(orderRecord);
                }
                else {
                    showValidationError(getString(StringResourceIds.cant_edit_issues_due_to_signed_off_order));
                }
            }

            @Override
            public void onCancel() {
                issuePicker.cancel();
            }
        });

        swpPicker = new ItemPicker(this, orders, new ItemPicker.ItemPickerListener() {
            @Override
            public void onItemPicked(DriverOrderEntity item) {
                OrderDetailsEntity orderRecord = orderRecordRepository.selectForOrderId(item.getId());
                // Same rule as the issue picker, for the SWP pane.
                if (orderRecord != null && item.isTenLitreOrder()) {
                    showLiftOrder(orderRecord);
                }
                else {
                    showValidationError(getString(StringResourceIds.cant_edit_swp_due_to_signed_off_order));
                }
            }

            @Override
            public void onCancel() {
                swpPicker.cancel();
            }
        });

        binding.amountEditText.setFilters(new InputFilter[] { new DecimalInputFilter(7, 2) });

        // Keeps the last record whose order id equals the current order's id; stays null when the
        // current order has no record.
        OrderDetailsEntity currentRecord = null;
        for (OrderDetailsEntity orderRecord : orderRecords) {
            if (Long.valueOf(currentOrder.getId()).equals(orderRecord.getOrderId())) {
                currentRecord = orderRecord;
            }
        }

        // An amount of 0 or less leaves the field empty rather than showing 0.0.
        if (currentRecord != null && currentRecord.getPaymentAmount() > 0) {
            binding.amountEditText.setText(String.valueOf(currentRecord.getPaymentAmount()));
        }

        // Records with payment method id 0 get a default method before the spinner is built;
        // without any methods the spinner is disabled instead.
        if (paymentMethods != null && paymentMethods.size() > 0) {
            for (OrderDetailsEntity orderRecord : orderRecords) {
                if (orderRecord.getPaymentMethodId() == 0) {
                    paymentRepository.setDefaultPaymentMethod(orderRecord);
                }
            }

            paymentAdapter = new PaymentMethodAdapter(this, android.R.layout.simple_spinner_dropdown_item, paymentMethods);

            binding.paymentMethodSpinner.setAdapter(paymentAdapter);

            // Falls back to index 0 when there is no current record or its method id is not in the
            // list.
            int selectedIndex = findPaymentMethodIndex(currentRecord != null ? currentRecord.getPaymentMethodId() : 0L);

            binding.paymentMethodSpinner.setSelection(selectedIndex, false);

            binding.paymentMethodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The picked item's adapter id is written to every record, so one choice
                    // applies to all grouped orders, and all records are stored together.
                    for (OrderDetailsEntity orderRecord : orderRecords) {
                        orderRecord.setPaymentMethodId(id);
                    }

                    paymentRepository.put(orderRecords);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
        else {
            binding.paymentMethodSpinner.setEnabled(false);
        }

        binding.notesEditText.setText(currentRecord != null ? currentRecord.getDriverNotes() : "");

        LinearLayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.imagesRecyclerView.setLayoutManager(layoutManager);

        imageAdapter = new IssueImageAdapter(images);

        binding.imagesRecyclerView.setAdapter(imageAdapter);

        boolean showPaymentSection = false;

        // Payment fields appear only for orders not on account that are sales or purchases with
        // vehicle. The label is driver-collected for a sale, paid-to-customer for a purchase,
        // otherwise payment amount.
        if(!currentOrder.getAccount() && (currentOrder.isSale() || currentOrder.isPurchaseWithVehicle())) {
            showPaymentSection = true;
        }

        binding.paymentLayout.setVisibility(View.GONE);
        binding.paymentDetailsLayout.setVisibility(View.GONE);
        binding.paymentTitleLayout.setVisibility(View.GONE);

        if(showPaymentSection) {
            binding.paymentTitleLayout.setVisibility(View.VISIBLE);
            binding.paymentLayout.setVisibility(View.VISIBLE);
            binding.paymentDetailsLayout.setVisibility(View.VISIBLE);

            String paymentLabel = getString(StringResourceIds.payment_amount).toUpperCase();

            if(currentOrder.isSale()) {
                paymentLabel = getString(StringResourceIds.driver_collected).toUpperCase();
            }
            else if(currentOrder.isPurchase()) {
                paymentLabel = getString(StringResourceIds.driver_paid_to_customer).toUpperCase();
            }

            binding.paymentLabelTextView.setText(paymentLabel);

            binding.paymentAmountTextView.setText(currentOrder.getAmountOwed());
            binding.paymentMethodTextView.setText(currentOrder.getPriceDescription());
        }

        if(currentRecord != null && StringUtils.isNotEmpty(currentRecord.getPrintName())) {
            signatureFragment.setPrintName(currentRecord.getPrintName());
        }

        // Restores the agreed flag and saved signature; the second argument says whether stored
        // signature bytes have content.
        if (currentRecord != null) {
            signatureFragment.setAgreed(currentRecord.getAcceptedSignatureTerms());
            signatureFragment.restoreSignature(currentRecord.getSignatureBytes(), StringUtils.hasContent(currentRecord.getSignatureBytes()));
        }
    }

    /**
     * Returns the position of the first method with a matching id, or 0 for ids of 0 or less or no
     * match. Example: ids 4, 9, 12 and id 9 give 1.
     */
    public final int findPaymentMethodIndex(Long paymentMethodId) {
        if (paymentMethodId > 0) {
            for (PaymentMethod paymentMethod : paymentMethods) {
                if (paymentMethod.getId() == paymentMethodId) {
                    return paymentMethods.indexOf(paymentMethod);
                }
            }
        }

        return 0;
    }

    private void showEcnDialog(View view) {
        ECNDialogFragment.newInstance(currentOrder.getId()).show(getSupportFragmentManager(), "ECNDialogFragment");
    }

    public final void showWasteOrder(OrderDetailsEntity orderRecord) {

        wasteFragment.setOrderId(orderRecord.getOrderId());

        showLayout(binding.issuesContainer);
    }

    public final void showLiftOrder(OrderDetailsEntity orderRecord) {

        liftFragment.loadOrder(orderRecord.getOrderId());

        showLayout(binding.liftContainer);
    }

    /**
     * Hides the keyboard before showing a pane so the pane is not covered.
     */
    public final void showLayout(FrameLayout view) {
        hideKeyboard();

        view.setVisibility(View.VISIBLE);
    }

    public final void hideLayout(FrameLayout view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Only the first order decides: needsExtraCheck loads the carrier licence and isBothTrue shows
     * the waste licence; both labels can show at once.
     */
    public final void updateGradeFlags() {
        if(!StringUtils.hasItems(orders)) {
            return;
        }

        DriverOrderEntity order = orders.get(0);

        boolean hasGrades = gradeRepository.hasGrades(order.getId());
        boolean atLeastOneGradeIsNotProduct = gradeRepository.atLeastOneGradeIsNotProduct(order.getId());

        if(order.needsExtraCheck(hasGrades, atLeastOneGradeIsNotProduct)) {
            loadCarrierLicence();
        }

        if(order.isBothTrue(hasGrades, atLeastOneGradeIsNotProduct)) {
            showWasteLicence(order);
        }
    }

    /**
     * The company lookup runs on an io thread via subscribeOn and the label is set on the main
     * thread; the subscription is kept in the inherited disposables.
     */
    public final void loadCarrierLicence() {

        Disposable disposable = Observable.just(1)
                .map(i -> fetchCarrierLicence(i))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> showCarrierLicence(result));

        disposables.add(disposable);
    }

    private String fetchCarrierLicence(Integer i) throws Exception {
        return companyRepository.getCompanyInfo().getCarrierLicense();
    }

    /**
     * The label is shown only for a non-null, non-empty licence, formatted into carrier_licence_s;
     * otherwise it is hidden.
     */
    private void showCarrierLicence(String result) throws Exception {
        if(StringUtils.isNotNull(result) && StringUtils.isNotEmpty(result)) {
            binding.carrierLicenceTextView.setText(String.format(getString(StringResourceIds.carrier_licence_s), result));
            binding.carrierLicenceTextView.setVisibility(View.VISIBLE);
        }
        else {
            binding.carrierLicenceTextView.setVisibility(View.GONE);
        }
    }

    public final void showWasteLicence(DriverOrderEntity order) {

        // Hidden when the order has no customer licence.
        if(StringUtils.isNotEmpty(order.getCustomerLicence())) {
            binding.wasteLicenceTextView.setText(String.format(getString(StringResourceIds.waste_licence_s), order.getCustomerLicence()));
            binding.wasteLicenceTextView.setVisibility(View.VISIBLE);
        }
        else {
            binding.wasteLicenceTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Detaches earlier observers first so each onResume does not stack more; one observer per
     * record, tied to this activity's lifecycle, and any change reloads every record's images.
     */
    public final void observePhotos() {
        if (photoObservers == null) {
            photoObservers = new HashMap<>();
        }

        unobservePhotos();

        for (OrderDetailsEntity orderRecord : orderRecords) {
            Observer<List<IssueImageEntity>> photosObserver = results -> onPhotosChanged(results);
            photoObservers.put(orderRecord.getOrderId(), photosObserver);
            photoRepository.observePhotosForOrder(orderRecord.getOrderId()).observe(this, photosObserver);
        }
    }

    private void onPhotosChanged(List<IssueImageEntity> results) {
        refreshIssueImages();
    }

    /**
     * Detaches each stored observer from the source for its order id, then empties the map.
     */
    public final void unobservePhotos() {
        if (photoObservers != null) {
            for (Map.Entry<Long, Observer<List<IssueImageEntity>>> photoObserver : photoObservers.entrySet()) {
                photoRepository.observePhotosForOrder(photoObserver.getKey()).removeObserver(photoObserver.getValue());
            }
            photoObservers.clear();
        }
    }

    public final void saveWithSignatureCheck() {
        // Prompts only when no signature is drawn, the first record holds no stored signature, the
        // driver has not already confirmed, and some order requires a signature.
        if (!signatureFragment.hasSignature() && !StringUtils.hasContent(orderRecords.get(0).getSignatureBytes()) && !confirmedWithoutSignature && hasSignedOffOrder()) {

            String title = getString(StringResourceIds.signature_missing);
            String message = getString(StringResourceIds.are_you_sure_to_save_without_signature);

            Dialog confirmDialog = new ConfirmDialog(this, title, message, true,
                    new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onPositive() {
                            // A positive answer sets the flag and reruns this method, which then
                            // skips the prompt and goes on to validation; a negative answer leaves
                            // the screen open.
                            confirmedWithoutSignature = true;
                            saveWithSignatureCheck();
                        }

                        @Override
                        public void onNegative() {
                        }

                        @Override
                        public void onNeutral() {
                        }
                    });

            registerDialog("20", confirmDialog);
            confirmDialog.show();

            return;
        }

        // Order states and locations are updated only after validation passes, and before the
        // records are saved.
        if(validateBeforeSave()) {

            orderSaver.updateOrderStates(orders);
            orderSaver.updateOrderLocations(getLocationEvents(), orders);

            saveAndFinish();
        }
    }

    /**
     * Reloads orders and records first so the saves below write onto records fresh from the store,
     * then writes the lifts gathered by validateBeforeSave, the signature, records, payment and
     * notes, and finishes with RESULT_OK.
     */
    public final void saveAndFinish() {

        loadOrders();

        orderSaver.saveFakeLifts(fakeLifts);
        orderSaver.saveBinLifts(binLifts);
        orderSaver.saveRfidBins(rfidBins);

        orderSaver.saveSignature(
                signatureFragment.hasSignature(),
                signatureFragment.getSignatureImage(),
                orderRecords
        );

        orderSaver.updateOrderRecords(orderRecords);
        orderSaver.completeOrderRecords(orderRecords);

        // Payment is saved only when the adapter was built, which needs at least one payment
        // method; the amount text is parsed by LiftWeights.parseFloat.
        if (paymentAdapter != null) {
            orderSaver.savePayment(
                    paymentAdapter.getItem(binding.paymentMethodSpinner.getSelectedItemPosition()),
                    LiftWeights.parseFloat(binding.amountEditText.getText().toString()),
                    orderRecords
            );
        }

        orderSaver.saveNotes(
                binding.notesEditText.getText().toString(),
                signatureFragment.getPrintName(),
                orderRecords
        );

        setResult(RESULT_OK);

        finish();
    }

    /**
     * Returns true at the first record whose order exists and requires a signature; with no
     * records it returns false.
     */
    public final boolean hasSignedOffOrder() {

        for(OrderDetailsEntity orderRecord : orderRecords) {

            DriverOrderEntity order = orderRepository.select(orderRecord.getOrderId());

            if (order != null && order.requiresSignature()) {
                return true;
            }
        }

        return false;
    }

    /**
     * True when any order with a positive site id has a known site that is closed. Example: site A
     * active, then site B inactive, gives true.
     */
    public final boolean isAnySiteInactive() {

        for(DriverOrderEntity order : orders) {

            if(order.getTipSiteId() > 0) {

                Site site = siteRepository.getSite(order.getTipSiteId());

                if(site != null && site.isClosed()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Stops at the first failed rule and shows its error. With a drawn signature the print name
     * must have at least 3 characters after trimming: " Al " trims to "Al" and fails.
     */
    public final boolean validateBeforeSave() {

        if (signatureFragment.hasSignature() && (
                !StringUtils.isNotEmpty(signatureFragment.getPrintName()) ||
                        signatureFragment.getPrintName().trim().length() < 3)) {

            showValidationError(getString(StringResourceIds.please_input_print_name_for_signature));
            return false;
        }


        // Cleared on every attempt so a failed earlier validation cannot leave stale lifts to be
        // saved.
        binLifts.clear();
        fakeLifts.clear();
        rfidBins.clear();

        for (DriverOrderEntity order : orders) {

            OrderDetailsEntity orderRecord = orderRecordRepository.selectForOrderId(order.getId());

            if(orderRecord != null) {

                List<OrderIssueEntity> orderIssues = issueRepository.getOrderIssues(orderRecord.getOrderId());

                for(OrderIssueEntity issue : orderIssues) {

                    // Any issue requiring a photo fails when the order has no images at all; the
                    // issue name fills two slots of the message.
                    if(issue.getRequiresPhoto() && hasNoImages(orderRecord)) {
                        showValidationError(String.format(Locale.UK, getString(StringResourceIds.photo_not_taken_for_order), order.getId(), issue.getIssueName(), issue.getIssueName()));
                        return false;
                    }
                }
            }

            // A lift is taken from the fake lift, then the bin lifts, then the RFID bins.
            if(order.hasLifts() ||
                    order.getEnterWeights() ||
                    order.isRfidRequired() ||
                    order.getReadWeights() ||
                    vehicle.hasFakeLifts()) {

                // Weight comes from the first source with a nonzero quantity. Example: fake lift
                // quantity 0 and bin lift 120 give weight 120 and add both to their lists, and
                // RFID bins are not read.
                int weight = 0;

                FakeLift2 fakeLift = fakeLiftRepository.getOrderFakeLiftForOrder(order.getId());

                if(fakeLift != null) {
                    weight = fakeLift.getActualQuantity();
                    fakeLifts.add(fakeLift);
                }

                Bin binLift = binLiftRepository.getBinLiftsForOrder(order.getId());

                if(weight == 0 && binLift != null) {
                    weight = binLift.getActualQuantity();
                    binLifts.add(binLift);
                }

                // RFID bins and the missing-lift check run only for orders with a record; an order
                // that requires lifts but has zero weight passes only if it has at least one
                // issue.
                if(weight == 0 && orderRecord != null) {

                    RfidBins rfidBin = rfidBinRepository.getRfidBinsForOrder(order.getId());

                    if(rfidBin != null) {
                        weight = rfidBin.getActualQuantity();
                        rfidBins.add(rfidBin);
                    }

                    if(weight == 0) {

                        if(order.requiresLifts()) {

                            List<OrderIssueEntity> issues = issueRepository.getOrderIssues(orderRecord.getOrderId());

                            if(issues.size() == 0) {
                                String msg = String.format(Locale.UK, getString(StringResourceIds.lifts_not_recorded_for_order_please_put_issue), order.getId());
                                showValidationError(msg);
                                return false;
                            }
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Looks up the stored images for the record's order rather than the in-memory images list.
     */
    public final boolean hasNoImages(OrderDetailsEntity orderRecord) {

        List<IssueImageEntity> orderImages = photoRepository.getImagesForOrder(orderRecord.getOrderId());

        return orderImages.size() == 0;
    }

    /**
     * One category uses the singular message with the name in two slots; otherwise names are
     * joined as lines, e.g. Tyres and Glass give "\n - Tyres\n - Glass". An empty list takes the
     * plural branch with empty text.
     */
    public final void showPhotosNotTaken(Long orderId, List<String> categoryNames) {
        if (categoryNames.size() == 1) {
            showValidationError(String.format(Locale.UK, getString(StringResourceIds.photo_not_taken_for_order), orderId, categoryNames.get(0), categoryNames.get(0)));
        }
        else {
            StringBuilder categories = new StringBuilder();

            for (String category : categoryNames) {
                categories.append("\n - ").append(category);
            }

            showValidationError(String.format(Locale.UK, getString(StringResourceIds.photos_not_taken_for_order), orderId, categories));
        }
    }

    /**
     * Collects issues of every order, including those without a detail record.
     */
    public final void loadIssues() {
        orderIssues.clear();
        for(DriverOrderEntity order : orders) {
            orderIssues.addAll(issueRepository.getOrderIssues(order.getId()));
        }
    }

    /**
     * Hidden first, then shown when the company allows driver SWP or some site is inactive, and at
     * least one RFID-scanning order is blocked by or has issues; the first such order is enough.
     */
    public final void updateIssuesButton() {

        binding.swpButton.setVisibility(View.GONE);

        if(companyInfo.getAllowDriverSWP() || isAnySiteInactive()) {

            for(DriverOrderEntity order : orders) {

                if(order.getRequiresRfidScanning()) {

                    if(order.isBlockedByIssues(orderIssues) || order.hasOrderIssues(orderIssues)) {

                        binding.swpButton.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the list from every record's stored images, updates the count label and hides the
     * strip when the count is 0.
     */
    public final void refreshIssueImages() {
        images.clear();

        for (OrderDetailsEntity orderRecord : orderRecords) {
            images.addAll(photoRepository.getImagesForOrder(orderRecord.getOrderId()));
        }

        binding.issuesPhotosTextView.setText(String.format(getString(StringResourceIds.issues_photos_s), images.size()));

        binding.imagesRecyclerView.setVisibility(images.size() == 0 ? View.GONE : View.VISIBLE);

        imageAdapter.refresh();
    }

    /**
     * With one record the SWP pane opens only for a ten-litre order; with several the driver
     * chooses from the picker.
     */
    public final void editSwpForOrder() {
        if (orderRecords.size() == 1) {
            DriverOrderEntity order = orderRepository.select(orderRecords.get(0).getOrderId());

            if (order != null && order.isTenLitreOrder()) {
                showLiftOrder(orderRecords.get(0));
            }
            else {
                showValidationError(getString(StringResourceIds.cant_edit_swp_due_to_signed_off_order));
            }
        }
        else {
            swpPicker.show();
        }
    }

    /**
     * With one record the issues pane opens directly, without the ten-litre check the picker
     * applies.
     */
    public final void pickIssueOrder() {
        if (orderRecords.size() == 1) {
            showWasteOrder(orderRecords.get(0));
        }
        else {
            issuePicker.show();
        }
    }

    /**
     * With one record the camera is prepared for it directly; with several the driver picks an
     * order first.
     */
    public final void pickOrderForSignature() {
        if (orderRecords.size() == 1) {
            putSignatureExtras(orderRecords.get(0));
        }
        else {
            orderPicker.show();
        }
    }

    public final void openLocationMap() {
        openOrderLocation(orderId);
    }

    /**
     * Stores the order id and image path in the camera bundle only when openCamera returns true;
     * onPhotoTaken reads both back.
     */
    public final void putSignatureExtras(OrderDetailsEntity orderRecord) {
        if (openCamera()) {
            getCameraBundle().putLong("orderId", orderRecord.getOrderId());
            getCameraBundle().putString("imagePath", getCameraImagePath());
        }
    }

    /**
     * Registered under "21" so it is tracked with the screen's other dialogs.
     */
    public final void showValidationError(String message) {
        Dialog tankConflictDialog = new NotesDialog(this, getString(StringResourceIds.validation_error), message, true);
        registerDialog("21", tankConflictDialog);
        tankConflictDialog.show();
    }

    @Override
    public void onSwpUpdated(OrderDetailsEntity orderRecord) {
        // Reloads orders and records so saved SWP changes are used, then closes the pane.
        loadOrders();
        onSwpDismissed();
    }

    @Override
    public void onSwpDismissed() {
        hideLayout(binding.liftContainer);
    }

    /**
     * Stores an image only when the bundle holds a non-empty path and a nonzero order id; the
     * photo observers then refresh the strip if still attached.
     */
    @Override
    public void onPhotoTaken() {

        long orderId = getCameraBundle().getLong("orderId", 0);

        String filePath = getCameraBundle().getString("imagePath", null);

        if(filePath != null && !filePath.isEmpty()) {

            if(orderId != 0) {

                photoRepository.insertOrReplace(new IssueImageEntity(
                        0,
                        filePath,
                        false,
                        true,
                        orderId));
            }
        }
    }

    /**
     * Both branches close the issues pane; when photos are required the missing categories are
     * shown, otherwise the SWP button is refreshed.
     */
    @Override
    public void onIssuesChanged(boolean requirePhotos, Long orderId, List<String> categoryNames) {
        if (!requirePhotos) {
            hideLayout(binding.issuesContainer);
            updateIssuesButton();
        }
        else {
            hideLayout(binding.issuesContainer);
            showPhotosNotTaken(orderId, categoryNames);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Images are loaded once directly, then kept current by observers that onPause detaches.
        refreshIssueImages();
        observePhotos();
    }

    public void onCaptureImageRequested(long issueId) {
        // does nothing
    }

    @Override
    public void onPause() {
        super.onPause();
        unobservePhotos();
    }

    @Override
    public void onOrderUpdated(OrderDetailsEntity orderRecord) {
        loadOrders();
        loadIssues();
        onIssuesChanged(false, 0L, new ArrayList<>());
        updateIssuesButton();
    }

    @Override
    public void onDecline() {
        for (OrderDetailsEntity orderRecord : orderRecords) {
            if (orderRecord != null) {
                orderRecord.setAcceptedSignatureTerms(true);
            }
        }
    }

    @Override
    public void onConfirm() {
        hideLayout(binding.signatureContainer);
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean popOrderLocation() {
        Fragment f = getSupportFragmentManager().findFragmentByTag("ORDER_LOCATION");
        if (f != null) {
            getSupportFragmentManager().beginTransaction().remove(f).commit();

            return true;
        }

        return false;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncResultReceived(SyncStatus status) {
        loadVehicle();
        if(vehicle == null) {
            onVehicleNotFound();
        }
    }

    @Override
    public void openOrderLocation(long orderId) {
        getSupportFragmentManager().beginTransaction().add(binding.locationContainer.getId(), OrderLocationMapFragment.newInstance(orderId), "ORDER_LOCATION").commit();
    }

    /**
     * Photo prepares a camera capture, location opens the map, hide-keyboard only hides the
     * keyboard, and tapping the issues, lift or signature container closes that pane.
     */
    public void bindClickListeners() {
        binding.saveButton.setOnClickListener(view -> onSaveClicked(view));
        binding.photoButton.setOnClickListener(view -> onPickOrderClicked(view));
        binding.locationButton.setOnClickListener(view -> onGradeClicked(view));
        binding.issuesContainer.setOnClickListener(view -> onWasteOrderClicked(view));
        binding.issuesButton.setOnClickListener(view -> onIssuesClicked(view));
        binding.signatureContainer.setOnClickListener(view -> onFragmentClicked(view));

        if(binding.signatureButton != null) {
            binding.signatureButton.setOnClickListener(view -> onSignatureClicked(view));
        }

        binding.cancelButton.setOnClickListener(view -> onCancelClicked(view));
        binding.hideKeyboardButton.setOnClickListener(view -> onLocationClicked(view));
        binding.swpButton.setOnClickListener(view -> onSwpClicked(view));
        binding.liftContainer.setOnClickListener(view -> onPaymentClicked(view));

        binding.amountEditText.addTextChangedListener(amountTextWatcher);
    }

    public void clearClickListeners() {
        binding.cancelButton.setOnClickListener(null);
        binding.photoButton.setOnClickListener(null);
        binding.issuesContainer.setOnClickListener(null);
        binding.issuesButton.setOnClickListener(null);
        binding.signatureContainer.setOnClickListener(null);

        if(binding.signatureButton != null) {
            binding.signatureButton.setOnClickListener(null);
        }

        binding.cancelButton.setOnClickListener(null);
        binding.hideKeyboardButton.setOnClickListener(null);
        binding.swpButton.setOnClickListener(null);
        binding.liftContainer.setOnClickListener(null);

        binding.amountEditText.removeTextChangedListener(amountTextWatcher);
    }

    private void onPaymentClicked(View view) {
        hideLayout(binding.liftContainer);
    }

    private void onSwpClicked(View view) {
        // The screen is tracked by the SWP fragment's class name after the pane or picker is
        // opened.
        editSwpForOrder();

        analytics.trackScreen(liftFragment.getClass().getSimpleName());
    }

    private void onLocationClicked(View view) {
        hideKeyboard();
    }

    private void onCancelClicked(View view) {
        // Finishes straight away, unlike back, which may only revert an open signature pane.
        setResult(RESULT_CANCELED);
        finish();
    }

    private void onSignatureClicked(View view) {

        // The screen is tracked before the pane is shown.
        analytics.trackScreen(signatureFragment.getClass().getSimpleName());

        showLayout(binding.signatureContainer);
    }

    private void onFragmentClicked(View view) {
        onConfirm();
    }

    private void onIssuesClicked(View view) {

        // The issues fragment's class name is tracked even if the picker is then cancelled.
        analytics.trackScreen(wasteFragment.getClass().getSimpleName());

        pickIssueOrder();
    }

    private void onWasteOrderClicked(View view) {
        hideLayout(binding.issuesContainer);
    }

    private void onGradeClicked(View view) {
        openLocationMap();
    }

    private void onPickOrderClicked(View view) {
        pickOrderForSignature();
    }

    private void onSaveClicked(View view) {
        saveWithSignatureCheck();
    }
}

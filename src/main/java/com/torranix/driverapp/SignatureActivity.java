/*
 * Runs the sign-off screen for a driver order and any orders grouped with it. The driver captures
 * a signature, enters payment, notes, photos, issues and SWP grades here, then the screen writes
 * everything to the local greenDAO database and returns RESULT_OK. onCreate loads the order, its
 * vehicle and its group, makes sure each order has an OrderDetails row, and wires three fragments
 * and three order-chooser dialogs to the shared driverOrders and orderDetailsList lists. onClick
 * opens overlay frames or the camera, and the fragment callbacks close them again. saveOrder
 * validates the signature, print name and lifts, then sets update flags on lifts, issues,
 * percentages and details before finishing.
 */
package com.torranix.driverapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.torranix.driverapp.adapters.recycler_view.ImagesAdapter;
import com.torranix.driverapp.adapters.spinner.PaymentMethodsSpinnerAdapter;
import com.torranix.driverapp.base.BaseActivity;
import com.torranix.driverapp.database.entities.BinLifts;
import com.torranix.driverapp.database.entities.CompanyInfo;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.DriverOrder;
import com.torranix.driverapp.database.entities.DriverOrderLocationLog;
import com.torranix.driverapp.database.entities.FakeLift;
import com.torranix.driverapp.database.entities.HerebyRegistry;
import com.torranix.driverapp.database.entities.IssueImage;
import com.torranix.driverapp.database.entities.Lift;
import com.torranix.driverapp.database.entities.LocationPoint;
import com.torranix.driverapp.database.entities.OrderDetails;
import com.torranix.driverapp.database.entities.OrderFakeLift;
import com.torranix.driverapp.database.entities.OrderIssue;
import com.torranix.driverapp.database.entities.OrderProgressLog;
import com.torranix.driverapp.database.entities.PaymentMethodRegistry;
import com.torranix.driverapp.database.entities.Percentage;
import com.torranix.driverapp.database.entities.ProgressFlagRegistry;
import com.torranix.driverapp.database.entities.ProgressFlagRegistryDao;
import com.torranix.driverapp.database.entities.RfidBin;
import com.torranix.driverapp.database.entities.RfidBins;
import com.torranix.driverapp.database.entities.ServiceRegistry;
import com.torranix.driverapp.database.entities.User;
import com.torranix.driverapp.database.entities.Vehicle;
import com.torranix.driverapp.dialogs.ConfirmCancelDialog;
import com.torranix.driverapp.dialogs.DefaultDialog;
import com.torranix.driverapp.dialogs.MenuDialog;
import com.torranix.driverapp.dialogs.OrderChooserDialog;
import com.torranix.driverapp.fragments.NewSignatureFragment;
import com.torranix.driverapp.fragments.OrderIssuesFragment;
import com.torranix.driverapp.fragments.OrderSWPFragment;
import com.torranix.driverapp.synchronization.SyncStatus;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import unnamed.ProfileLoader;
import unnamed.IssueImageRepository;
import unnamed.IoScheduler;
import unnamed.OrderChooserCameraListener;
import unnamed.OrderChooserIssueListener;
import unnamed.OrderChooserSwpListener;
import unnamed.PaymentMethodSelectionListener;
import unnamed.MainThreadScheduler;
import unnamed.OrderDetailsRepository;
import unnamed.CarrierLicenceSource;
import unnamed.CarrierLicenceSubscription;
import unnamed.ImageLoadErrorHandler;
import unnamed.ObjectUtils;
import unnamed.PendingImageHandler;
import unnamed.OrderIssueRepository;
import unnamed.CarrierLicenceCallback;
import unnamed.ErrorLogger;
import unnamed.EntityRepository;
import unnamed.ImageFileHelper;
import unnamed.DecimalInputFilter;
import unnamed.DateTimeUtils;
import unnamed.KeyboardVisibilityListener;

/**
 * Implements the three fragment listener interfaces so the signature, issues and SWP fragments can
 * report back to this activity through onAgree/onConfirm, onIssuesUpdated/onIssuesCancelled and
 * onSwpUpdated/onSwpCancelled.
 */
public class SignatureActivity extends BaseActivity implements NewSignatureFragment.SignatureListener,
        OrderIssuesFragment.OrderIssuesListener, OrderSWPFragment.OrderSWPListener {

    @BindView(R.id.llTransactionDetails)
    public LinearLayout llTransactionDetails;
    @BindView(R.id.tvPaymentAmount)
    public DINBoldTextView tvPaymentAmount;
    @BindView(R.id.llPaymentAmount)
    public LinearLayout llPaymentAmount;
    @BindView(R.id.etPaymentAmount)
    public EditText etPaymentAmount;
    @BindView(R.id.llPaymentMethod)
    public LinearLayout llPaymentMethod;
    @BindView(R.id.spinnerPaymentMethod)
    public Spinner spinnerPaymentMethod;
    /**
     * Backed by paymentMethods, so a spinner position maps straight to the same index in that
     * list; saveOrder reads the chosen method through getItem on this adapter.
     */
    public PaymentMethodsSpinnerAdapter paymentMethodsAdapter;
    /**
     * All PaymentMethodRegistry rows, loaded in onCreate only when a vehicle was resolved.
     */
    public List<PaymentMethodRegistry> paymentMethods;

    @BindView(R.id.etNotes)
    public EditText etNotes;
    @BindView(R.id.btnSave)
    public ButtonAssets btnSave;
    @BindView(R.id.btnBack)
    public ButtonAssets btnBack;
    @BindView(R.id.btnHideKeyboard)
    public ButtonAssets btnHideKeyboard;
    @BindView(R.id.rvPhotos)
    public RecyclerView rvPhotos;
    @BindView(R.id.tvAmountOwed)
    public DINMediumTextView tvAmountOwed;
    @BindView(R.id.tvCustomerLicence)
    public DINMediumTextView tvCustomerLicence;
    @BindView(R.id.tvPriceDescription)
    public DINMediumTextView tvPriceDescription;
    @BindView(R.id.tvCarrierLicence)
    public DINMediumTextView tvCarrierLicence;
    @BindView(R.id.tvPhotosCount)
    public DINBoldTextView tvPhotosCount;

    @BindView(R.id.rlFooter)
    public RelativeLayout rlFooter;

    /**
     * Shared by reference with imagesAdapter; onPrepareResume clears and refills this same
     * instance, so the adapter keeps seeing it after notifyDataSetChanged.
     */
    public List<IssueImage> issueImages;
    /**
     * Set to true only by confirming the missing-signature dialog, which lets the re-entered
     * saveOrder get past the prompt; nothing in this class sets it back to false.
     */
    public boolean skipSignatureCheck = false;
    public ImagesAdapter imagesAdapter;
    @BindView(R.id.flIssuesFrame)
    public FrameLayout flIssuesFrame;
    public OrderIssuesFragment issuesFragment;

    @BindView(R.id.flSWPGradesFrame)
    public FrameLayout flSWPGradesFrame;
    public OrderSWPFragment swpFragment;
    @BindView(R.id.btnReportSWP)
    public ButtonAssets btnReportSWP;
    @BindView(R.id.flSignatureFrame)
    public FrameLayout flSignatureFrame;
    public NewSignatureFragment signatureFragment;
    public CompanyInfo companyInfo;
    /**
     * True on tablets in landscape, where the signature frame counts as permanently shown; the
     * keyboard listener and onBackPressed both skip their overlay handling when it is set.
     */
    public boolean signatureFrameVisible = false;

    /**
     * Each of the three choosers lists driverOrders and passes the picked order to a different
     * listener; onClick shows them only when more than one OrderDetails exists.
     */
    public OrderChooserDialog cameraOrderChooser;
    public OrderChooserDialog swpOrderChooser;
    public OrderChooserDialog issueOrderChooser;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Built in the same order as driverOrders, so index 0 always belongs to the order the screen
     * was opened for; that is why so many prefill and validation steps read get(0).
     */
    public List<OrderDetails> orderDetailsList;
    public List<DriverOrder> driverOrders;
    public DriverOrder driverOrder;
    public Vehicle vehicle;

    /**
     * These three lists are filled during saveOrder's lift validation and consumed by its
     * persistence step; each pass clears them first, so a retried save does not add duplicates.
     */
    public List<RfidBins> rfidBinsList = new ArrayList<>();
    public List<BinLifts> binLiftsList = new ArrayList<>();
    public List<OrderFakeLift> orderFakeLiftsList = new ArrayList<>();
    public DaoSession daoSession;

    /**
     * Opens the screen with request code 1. The caller gets RESULT_OK after a successful save and
     * RESULT_CANCELED from the back button or back press.
     */
    public static void start(Activity activity, long id) {
        Intent intent = new Intent(activity, SignatureActivity.class);
        intent.putExtra("orderId", id);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * While the keyboard is open, only the hide-keyboard button shows in place of save and back;
     * the signature fragment gets the same open/closed state for its own buttons.
     */
    public KeyboardVisibilityListener keyboardListener = new KeyboardVisibilityListener() {

        @Override
        public void onVisibilityChanged(boolean isOpen) {
            btnHideKeyboard.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            btnSave.setVisibility(isOpen ? View.GONE : View.VISIBLE);
            btnBack.setVisibility(isOpen ? View.GONE : View.VISIBLE);
            if (signatureFragment != null) {
                signatureFragment.updateButtonVisibility(isOpen);
            }
            // Applies only when the signature frame is an overlay and is currently shown; the
            // footer then follows the keyboard, and onConfirm restores the footer once the overlay
            // closes.
            if (!signatureFrameVisible && flSignatureFrame != null && flSignatureFrame.getVisibility() == View.VISIBLE) {
                rlFooter.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        setToolbarVisible(false);

        // The soft keyboard stays hidden on entry even though the notes and amount fields are
        // editable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // A missing extra gives 0, which is then looked up like any other id.
        long orderId = getIntent().getLongExtra("orderId", 0L);
        daoSession = DriverApp.instance.daoSession;
        driverOrder = DriverOrder.getRepository(daoSession).findById(orderId);
        companyInfo = CompanyInfo.getCompanyInfo(daoSession);
        loadVehicle();
        saveVehicle(vehicle);
        this.keyboardVisibilityListener = keyboardListener;
        // Computed once at creation from device type and orientation and not re-evaluated later in
        // this class.
        signatureFrameVisible = ObjectUtils.isTablet(this) && DateTimeUtils.isLandscape(this);
        loadVehicle();

        // All fragments, adapters and choosers are created only inside this branch. Without a
        // vehicle the vehicle selection is shown, and the later click and save paths depend on
        // fields set here.
        if (vehicle != null) {
            paymentMethods = PaymentMethodRegistry.getRepository(daoSession).getAll();

           if(driverOrders == null) {
               driverOrders = new ArrayList<>();
           }else{
               driverOrders.clear();
           }

           // Puts the opening order first. Example: the group query returns [A, B, C] and the
           // screen was opened for B; removing B and inserting it at 0 gives [B, A, C]. If B was
           // not returned, remove does nothing and B is still placed at the front.
           if(driverOrder.getGroupId() > 0){
               driverOrders.addAll(DriverOrder.getRepository(daoSession).getGroupOrders(driverOrder, vehicle.getBinRoundId()));
               driverOrders.remove(driverOrder);
               driverOrders.add(0, driverOrder);
           }else{
               driverOrders.add(driverOrder);
           }

            if(orderDetailsList == null) {
                orderDetailsList = new ArrayList<>();
            }else{
                orderDetailsList.clear();
            }

            OrderDetailsRepository detailsRepository = OrderDetails.getRepository(daoSession);
            // Ensures every order has a details row. A missing one is created and stored with
            // insertOrReplace, so orderDetailsList ends up the same length and order as
            // driverOrders.
            for(DriverOrder order : driverOrders){
                OrderDetails detail = detailsRepository.getDetailsForOrder(order.getId());
                if(detail == null){
                    detail = OrderDetails.createDetails(order, daoSession);
                    OrderDetails.getRepository(daoSession).dao.insertOrReplace(detail);
                }
                orderDetailsList.add(detail);
            }

            if(issueImages == null){
                issueImages = new ArrayList<>();
            }

            // Licence display is decided by the first order only, which is the order the screen
            // was opened for.
            if(ObjectUtils.isNotEmpty(driverOrders)){
                DriverOrder firstOrder = driverOrders.get(0);
                if (firstOrder.shouldShowCarrierLicence()) {
                    // The carrier licence is loaded through the ProfileLoader chain with
                    // CarrierLicenceCallback bound to this activity, and the resulting
                    // subscription is handed to disposables.
                    CarrierLicenceSubscription subscription = ProfileLoader
                            .load(DriverApp.instance.daoSession)
                            .j(CarrierLicenceSource.INSTANCE)
                            .k(MainThreadScheduler.get())
                            .o(IoScheduler.INSTANCE)
                            .m(new CarrierLicenceCallback(this), ErrorLogger.ON_ERROR, ErrorLogger.EMPTY_ACTION,
                                    ErrorLogger.EMPTY_CONSUMER);
                    disposables.c(subscription);
                }

                // The waste-licence line changes only for service 4001 orders flagged to show it.
                // It is hidden when the licence text is empty; in other cases its visibility is
                // left as the layout set it.
                if (firstOrder.getService().is4001() && firstOrder.shouldShowWasteLicence()) {
                    if (ObjectUtils.hasText(firstOrder.getWasteManagementLicence())) {
                        tvCustomerLicence.setText(String.format(getString(R.string.waste_licence_s), firstOrder.getWasteManagementLicence()));
                        tvCustomerLicence.setVisibility(View.VISIBLE);
                    } else {
                        tvCustomerLicence.setVisibility(View.GONE);
                    }
                }
            }

            // Chooses the declaration text by the opening order's waste-party-on-site value,
            // together with the first details' print name, before building the signature fragment.
            String herebyString = HerebyRegistry.getRepository(daoSession).getHerebyText(driverOrder.getWastePartyOnSite());
            String printedName = ObjectUtils.isNotEmpty(orderDetailsList) ? orderDetailsList.get(0).getPrintName() : "";

            signatureFragment = NewSignatureFragment.newInstance(this,
                    ObjectUtils.isNotEmpty(orderDetailsList) && orderDetailsList.get(0).getAcceptedSignatureTerms(),
                    false,
                    "",
                    this,
                    herebyString,
                    printedName);

            // Each fragment replaces the contents of its own overlay frame in a separate commit;
            // the frames themselves stay hidden until showFrame makes them visible.
            issuesFragment = (OrderIssuesFragment) Fragment.instantiate(this, OrderIssuesFragment.class.getName());
            swpFragment = OrderSWPFragment.newInstance(this);

            getSupportFragmentManager().beginTransaction().replace(flSignatureFrame.getId(), signatureFragment, null).commit();
            getSupportFragmentManager().beginTransaction().replace(flIssuesFrame.getId(), issuesFragment, null).commit();
            getSupportFragmentManager().beginTransaction().replace(flSWPGradesFrame.getId(), swpFragment, null).commit();

            // Needs driverOrders and companyInfo, both set above.
            updateSwpButtonVisibility();
            cameraOrderChooser = new OrderChooserDialog(this, driverOrders, new OrderChooserCameraListener(this));
            issueOrderChooser = new OrderChooserDialog(this, driverOrders, new OrderChooserIssueListener(this));
            swpOrderChooser = new OrderChooserDialog(this, driverOrders, new OrderChooserSwpListener(this));

            etPaymentAmount.setFilters(new InputFilter[]{new DecimalInputFilter(7, 2)});
            // Prefills only a positive stored amount, so an amount of zero leaves the field empty
            // instead of showing a number.
            if(orderDetailsList.get(0).getPaymentAmount() > 0){
                etPaymentAmount.setText(String.valueOf(orderDetailsList.get(0).getPaymentAmount()));
            }
            paymentMethodsAdapter = new PaymentMethodsSpinnerAdapter(this, android.R.layout
                    .simple_spinner_dropdown_item, paymentMethods);
            spinnerPaymentMethod.setAdapter(paymentMethodsAdapter);
            // Finds the spinner position of the stored method by comparing ids. Example: method
            // ids [3, 5, 9] with a stored id of 5 select position 1; when nothing matches,
            // position 0 stays selected.
            PaymentMethodRegistry orderPaymentMethod = orderDetailsList.get(0).getPaymentMethod();
            int index = 0;
            for (PaymentMethodRegistry method : paymentMethods) {
                if (method.getId().equals(orderPaymentMethod.getId())) {
                    index = paymentMethods.indexOf(method);
                    break;
                }
            }
            // The initial selection is made before the selection listener is attached.
            spinnerPaymentMethod.setSelection(index, false);
            spinnerPaymentMethod.setOnItemSelectedListener(new PaymentMethodSelectionListener(this));
            etNotes.setText(orderDetailsList.get(0).getDriverNotes());
            this.rvPhotos.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false));
            imagesAdapter = new ImagesAdapter(this, issueImages);
            rvPhotos.setAdapter(imagesAdapter);
            // The payment section appears only for orders not on account that are sales or need
            // purchases; all three blocks are hidden first and then shown together.
            boolean showTransaction = !driverOrder.getAccount() && (
                    driverOrder.isSaleTransactionType() || driverOrder.shouldMakePurchases());
            llPaymentAmount.setVisibility(View.GONE);
            llPaymentMethod.setVisibility(View.GONE);
            llTransactionDetails.setVisibility(View.GONE);

            if (showTransaction) {
                llTransactionDetails.setVisibility(View.VISIBLE);
                llPaymentAmount.setVisibility(View.VISIBLE);
                llPaymentMethod.setVisibility(View.VISIBLE);
                // Label choice: a sale shows the driver-collected text, a purchase shows the
                // paid-to-customer text, and any other case keeps the generic payment-amount text.
                String paymentAmtText = getString(R.string.payment_amount).toUpperCase();
                if (driverOrder.isSaleTransactionType()) {
                    paymentAmtText = getString(R.string.driver_collected).toUpperCase();
                } else if (driverOrder.isPurchaseTransactionType()) {
                    paymentAmtText = getString(R.string.driver_paid_to_customer).toUpperCase();
                }
                tvPaymentAmount.setText(paymentAmtText);
                tvAmountOwed.setText(driverOrder.getAmountOwed());
                tvPriceDescription.setText(driverOrder.getPriceDescription());
            }

            if(ObjectUtils.hasText(orderDetailsList.get(0).getPrintName())){
                signatureFragment.setPrintName(orderDetailsList.get(0).getPrintName());
            }

            // Restores the terms-accepted state and any stored signature from the first details
            // row, so reopening a signed order shows its existing signature.
            OrderDetails details = orderDetailsList.get(0);
            signatureFragment.agreed = details.getAcceptedSignatureTerms();
            signatureFragment.setSignature(details.getSignature(), ObjectUtils.hasBytes(details.getSignature()));

        } else {
            showVehicleSelection();
        }
    }

    @Override
    @OnClick({R.id.btnCaptureSignature, R.id.btnReportIssue, R.id.btnReportSWP, R.id.btnCamera, R.id.btnSave,
            R.id.btnBack, R.id.flIssuesFrame, R.id.flSWPGradesFrame, R.id.flSignatureFrame, R.id.btnHideKeyboard})
    @Optional
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCaptureSignature:
                showFrame(flSignatureFrame);
                break;
            // Tapping the signature overlay's own frame closes it in the same way as confirming
            // the signature.
            case R.id.flSignatureFrame:
                onConfirm();
                break;
            case R.id.btnReportIssue:
                // With a single order the issues overlay opens directly for it; with a group the
                // driver first picks an order from the chooser.
                if (orderDetailsList.size() == 1) {
                    OrderDetails details = orderDetailsList.get(0);
                    issuesFragment.orderId = details.getOrderId();
                    issuesFragment.loadIssues();
                    showFrame(flIssuesFrame);
                } else {
                    issueOrderChooser.show();
                }
                break;
            case R.id.btnCamera:
                if (orderDetailsList.size() == 1) {
                    startCamera(orderDetailsList.get(0));
                } else {
                    cameraOrderChooser.show();
                }
                break;
            case R.id.btnSave:
                saveOrder();
                break;
            case R.id.btnBack:
                setResult(RESULT_CANCELED);
                finish();
                break;
            // Tapping the background of the issues overlay dismisses it without calling any
            // fragment callback.
            case R.id.flIssuesFrame:
                flIssuesFrame.setVisibility(View.GONE);
                break;
            case R.id.btnReportSWP:
                if (orderDetailsList.size() == 1) {
                    // SWP grades open only when the order passes the state-id check; otherwise a
                    // validation dialog explains that a signed-off order cannot be edited.
                    if (orderDetailsList.get(0).getDriverOrder().hasCorrectStateId()) {
                        OrderDetails details = orderDetailsList.get(0);
                        swpFragment.loadGradesForOrder(details.getOrderId());
                        showFrame(flSWPGradesFrame);
                    } else {
                        showValidationError(getString(R.string.cant_edit_swp_due_to_signed_off_order));
                    }

                } else {
                    swpOrderChooser.show();
                }
                break;
            case R.id.flSWPGradesFrame:
                flSWPGradesFrame.setVisibility(View.GONE);
                break;
            case R.id.btnHideKeyboard:
                hideKeyboard();
                break;
            // Any other bound id opens MenuDialog with the inherited x and y values and registers
            // it under its key before showing it.
            default:
                android.app.Dialog menuDialog = new MenuDialog(this, x, y);
                registerDialog("30", menuDialog);
                menuDialog.show();
                break;
        }
    }

    /**
     * Hides the keyboard first so it does not stay open over the overlay.
     */
    public final void showFrame(FrameLayout flFrameLayout){
        hideKeyboard();
        flFrameLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Whether issues are saved or cancelled, the overlay closes and the SWP button visibility is
     * worked out again.
     */
    @Override
    public void onIssuesUpdated(OrderDetails orderDetails) {
        flIssuesFrame.setVisibility(View.GONE);
        updateSwpButtonVisibility();
    }

    @Override
    public void onIssuesCancelled() {
        flIssuesFrame.setVisibility(View.GONE);
        updateSwpButtonVisibility();
    }

    /**
     * Completes a photo started by startCamera, using the order id and file path saved in
     * preferences. It runs only when both are set and non-empty; the image is created under the IO
     * and main-thread schedulers and handled by PendingImageHandler.
     */
    @Override
    public void processPendingImage() {
        long orderId = preferences.getLong("orderId", 0L);
        String path = preferences.getString("imagePath", null);

        if(path != null && !path.isEmpty() && orderId != 0L){
            disposables.c(ImageFileHelper.createIssueImage(this, path, orderId)
                    .e(IoScheduler.INSTANCE)
                    .a(MainThreadScheduler.get())
                    .b(new PendingImageHandler(this, path, orderId), ImageLoadErrorHandler.INSTANCE));
        }
    }

    /**
     * Builds the id array in adapter order, so event.position indexes straight into it. Example:
     * images with ids [12, 40, 7] and a tap at position 2 open the gallery at id 7.
     */
    @Subscribe
    public void onIssueImageSelected(ImagesAdapter.ImageClickEvent event) {
        long[] data = new long[issueImages.size()];
        for(int idx = 0; idx < issueImages.size(); ++idx) {
            data[idx] = issueImages.get(idx).getId();
        }
        GalleryActivity.start(this, data, event.position);
    }

    /**
     * Returns early until onCreate has built the adapter, which never happens when no vehicle was
     * found. Otherwise it reloads every order's images from the database into the shared list.
     */
    @Override
    public void onPrepareResume() {
        if (imagesAdapter == null) {
            return;
        }
        IssueImageRepository imagesRepository = IssueImage.getRepository(daoSession);
        issueImages.clear();
        for(OrderDetails details : orderDetailsList){
            issueImages.addAll(imagesRepository.getImagesForOrder(details.getOrderId()));
        }
        tvPhotosCount.setText(String.format(getString(R.string.photos_s), issueImages.size()));
        // The photo strip is hidden when there are no images, while the count text still shows
        // zero.
        rvPhotos.setVisibility(issueImages.size() == 0 ? View.GONE : View.VISIBLE);
        imagesAdapter.notifyDataSetChanged();
    }

    /**
     * Marks terms as accepted in memory on every details row of the group; the change reaches the
     * database through saveOrder's final batch update.
     */
    @Override
    public void onAgree() {
        for (OrderDetails orderDetails : orderDetailsList) {
            if (orderDetails != null) {
                orderDetails.setAcceptedSignatureTerms(true);
            }
        }
    }

    @Override
    public void onConfirm() {
        flSignatureFrame.setVisibility(View.GONE);
        rlFooter.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the order id and photo path only when the camera actually launched, so
     * processPendingImage later knows which order the picture belongs to.
     */
    public final void startCamera(OrderDetails details) {

        if (ImageFileHelper.launchCamera(this)) {
            preferences.putLong("orderId", details.getOrderId());
            preferences.putString("imagePath", ImageFileHelper.getCurrentPhotoPath(this));
        }
    }

    @Override
    public void onSwpUpdated(OrderDetails orderDetails) {
        flSWPGradesFrame.setVisibility(View.GONE);
    }

    @Override
    public void onSwpCancelled() {
        flSWPGradesFrame.setVisibility(View.GONE);
    }

    /**
     * After a sync the vehicle is looked up again; if it is still null, the driver is sent to
     * vehicle selection.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncResultReceived(SyncStatus msg){
        loadVehicle();
        if(vehicle == null){
            showVehicleSelection();
        }
    }

    /**
     * The button is visible only when the company allows driver SWP and at least one order has an
     * SWP-eligible service type with the required or optional flag set. Null flags are excluded by
     * the allNotNull check before they are unboxed.
     */
    public final void updateSwpButtonVisibility() {
        boolean isVisible = false;
        btnReportSWP.setVisibility(View.GONE);
        if (companyInfo.getAllowDriverSWP() != null && companyInfo.getAllowDriverSWP()) {
            for (DriverOrder order : driverOrders) {
                if (order.serviceTypeForSWPInSignature()) {
                    if (ObjectUtils.allNotNull(order.isSwpRequired(), order.isSwpOptional()) && (order.isSwpRequired() || order.isSwpOptional())) {
                        isVisible = true;
                        break;
                    }
                }

            }
        }
        btnReportSWP.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs three checks in order (signature, print name, lifts); any failure shows a dialog and
     * leaves everything unsaved. On success it persists in a fixed sequence, sets RESULT_OK and
     * finishes.
     */
    public final void saveOrder(){

        boolean proceed = true;

        // The prompt applies only when nothing has been drawn, no signature is stored on the first
        // details and the prompt was not already confirmed. Even then it appears only if some
        // order in the group requires a ticket; otherwise saving goes on without a signature.
        if(!signatureFragment.hasSignature() && !ObjectUtils.hasBytes(orderDetailsList.get(0).getSignature()) && !skipSignatureCheck){
            if(!signatureFragment.hasSignature()){
                boolean shouldShowDialog = false;
                for(OrderDetails details : orderDetailsList){
                    if(details.getDriverOrder().getTicketRequired()){
                        shouldShowDialog = true;
                        break;
                    }
                }
                if(shouldShowDialog){
                    String title = getString(R.string.signature_missing);
                    String message = getString(R.string.are_you_sure_to_save_without_signature);
                    // Confirming sets skipSignatureCheck and calls saveOrder again. Cancel and
                    // dismiss do nothing, so the driver stays on the screen.
                    Dialog dialog = new ConfirmCancelDialog(this, title, message, true, new ConfirmCancelDialog.ConfirmCancelListener() {
                        @Override
                        public void onConfirmClicked() {
                            skipSignatureCheck = true;
                            saveOrder();
                        }
                        @Override
                        public void onCancelClicked() {
                        }
                        @Override
                        public void onDismissed() {
                        }
                    });
                    registerDialog("20", dialog);
                    dialog.show();
                    return;
                }
            }
        }

        // A drawn signature needs a print name of at least three characters; for example "Al"
        // fails. The failure also stops the lift check, because that check depends on proceed.
        if(signatureFragment.hasSignature() && (!ObjectUtils.hasText(signatureFragment.printName) || signatureFragment.printName.length() < 3)){
            showValidationError(getString(R.string.please_input_print_name_for_signature));
            proceed = false;
        }

        // Lift validation applies only to orders that record weights or quantities, bag orders, or
        // vehicles with cloud equipment.
        if(proceed && (driverOrder.getEnterWeights() || driverOrder.getReadWeights() || driverOrder.getService().getOnlyQuantity() || driverOrder.isBag() || vehicle.isCloudEquipment())){
            // case 1- has lifts, case 2- maybe no lifts, but has issue
            binLiftsList.clear();
            orderFakeLiftsList.clear();
            rfidBinsList.clear();
            // Per-order lift count: the fake-lift quantity is taken first and overwritten by the
            // bin-lift quantity if one exists. RFID bins are checked only when both give 0, and an
            // order with no details row skips the RFID and issue checks entirely. Example: no fake
            // lift, no bin lifts and 2 RFID bins give a count of 2, which passes.
            int actualLifts;
            for (DriverOrder order : driverOrders) {
                OrderDetails details = OrderDetails.getRepository(daoSession).getDetailsForOrder(order.getId());
                actualLifts = 0;
                OrderFakeLift fakeLift = OrderFakeLift.getRepository(daoSession).getFakeLiftForOrder(order.getId());
                if(fakeLift != null){
                    actualLifts = fakeLift.getActualQuantity();
                    orderFakeLiftsList.add(fakeLift);
                }
                BinLifts bl = BinLifts.getRepository(daoSession).getBinLiftsForOrder(order.getId());
                if (bl != null) {
                    actualLifts = bl.getActualQuantity();
                    binLiftsList.add(bl);
                }
                if(actualLifts == 0 && details != null) {
                    RfidBins rfidBin = RfidBins.getRepository(daoSession).getRfidBinsForOrder(order.getId());
                    if (rfidBin != null) {
                        actualLifts = rfidBin.getActualQuantity();
                        rfidBinsList.add(rfidBin);
                    }
                    // With zero lifts from every source the order must carry at least one issue;
                    // the first order failing this stops the loop and the error names its id.
                    if(actualLifts == 0){
                        OrderIssueRepository issueRep = OrderIssue.getRepository(daoSession);
                        List<OrderIssue> issues = issueRep.getIssuesForOrder(details.getOrderId());
                        if(issues.size() == 0){
                            showValidationError(String.format(Locale.UK, getString(R.string.lifts_not_recorded_for_order_please_put_issue), order.getId()));
                            proceed = false;
                            break;
                        }
                    }
                }
            }
        }

        if(proceed){
            EntityRepository<ProgressFlagRegistry> regRep = ProgressFlagRegistry.getRepository(daoSession);

            // Looks up the CLEARED progress flag row by id; if it is missing, unique returns null
            // and no order is cleared.
            WhereCondition clearedCondition = ProgressFlagRegistryDao.Properties.Id.eq(ProgressFlagRegistry.Status.CLEARED.getId());
            QueryBuilder<ProgressFlagRegistry> flagQuery = regRep.dao.queryBuilder();
            flagQuery.where(clearedCondition);
            ProgressFlagRegistry flag = flagQuery.unique();
            EntityRepository<DriverOrder> orderReporitory = DriverOrder.getRepository(daoSession);
            EntityRepository<OrderProgressLog> orderProgressRepository = OrderProgressLog.getRepository(daoSession);
            // A single timestamp is shared by every progress log written in this save.
            String timestamp = DateTimeUtils.getCurrentTimestamp();
            if(flag != null){
                for(DriverOrder order : driverOrders){
                    // Only orders that are not already cleared and whose service id is in
                    // serviceIdsToClear get the flag. Each gets a progress log holding the current
                    // driver, the order's vehicle and date, and the last location point if one
                    // exists.
                    if(!order.getProgressFlag().isCleared()
                            && Arrays.asList(ServiceRegistry.serviceIdsToClear).contains(order.getServiceId())){
                        order.setProgressFlagId(flag.getId());
                        order.setProgressFlag(flag);
                        orderReporitory.dao.update(order);
                        OrderProgressLog log = new OrderProgressLog();
                        log.setDriverId(User.getRepository(daoSession).getCurrentUser().getDriverId());
                        log.setOrderId(order.getId());
                        log.setVehicleId(order.getVehicleId());
                        log.setOrderDate(order.getOrderDate());
                        log.setProgressId(flag.getId());
                        log.setTimestamp(timestamp);
                        LocationPoint point = LocationPoint.getRepository(daoSession).getLastPoint();
                        if(point != null){
                            log.setLocationId(point.getId());
                            log.setLocationPoint(point);
                            log.setLocationServerId(point.getServerId());
                        }
                        orderProgressRepository.dao.insert(log);
                    }
                }
            }

            // Orders without valid coordinates get the activity's last location logged and copied
            // onto them; orders that already have coordinates keep them.
            if (lastLocation  != null) {
                for (DriverOrder order : driverOrders) {
                    if (!ObjectUtils.hasValidCoordinates(order.getLongitude(), order.getLatitude())) {
                        DriverOrderLocationLog.getRepository(daoSession).logLocation(order, lastLocation );
                        order.setLatitude(lastLocation.getLatitude());
                        order.setLongitude(lastLocation.getLongitude());
                        DriverOrder.getRepository(daoSession).dao.update(order);
                    }
                }
            }

            Boolean falseFlag = false;
            Boolean trueFlag = true;

            // Fake lifts and their parent OrderFakeLift rows are marked for update, then written
            // in two batch transactions, children first; empty lists skip the write.
            List<FakeLift> fakeLifts = new ArrayList<>();

            for (OrderFakeLift fl : orderFakeLiftsList) {
                fl.setShouldUpdate(trueFlag);
                for (FakeLift fakeLift : fl.getFakeLifts()) {
                    fakeLift.setShouldUpdate(trueFlag);
                    fakeLifts.add(fakeLift);
                }
            }
            if (ObjectUtils.isNotEmpty(fakeLifts)) {
                FakeLift.getRepository(daoSession).dao.updateInTx(fakeLifts);
            }
            if (ObjectUtils.isNotEmpty(orderFakeLiftsList)) {
                OrderFakeLift.getRepository(daoSession).dao.updateInTx(orderFakeLiftsList);
            }

            // Bin lifts and RFID bins are handled the same way as fake lifts: each child and
            // parent is marked, then children and parents are written in separate batches.
            List<Lift> lifts = new ArrayList<>();

            for (BinLifts bl : binLiftsList) {
                bl.setShouldUpdate(trueFlag);
                for (Lift lift : bl.getLifts()) {
                    lift.setShouldUpdate(trueFlag);
                    lifts.add(lift);
                }
            }
            if (ObjectUtils.isNotEmpty(lifts)) {
                Lift.getRepository(daoSession).dao.updateInTx(lifts);
            }
            if (ObjectUtils.isNotEmpty(binLiftsList)) {
                BinLifts.getRepository(daoSession).dao.updateInTx(binLiftsList);
            }

            List<RfidBin> rfidBins = new ArrayList<>();

            for (RfidBins bl : rfidBinsList) {
                bl.setShouldUpdate(trueFlag);
                for (RfidBin lift : bl.getRfids()) {
                    lift.setShouldUpdate(trueFlag);
                    rfidBins.add(lift);
                }
            }
            if (ObjectUtils.isNotEmpty(rfidBins)) {
                RfidBin.getRepository(daoSession).dao.updateInTx(rfidBins);
            }
            if (ObjectUtils.isNotEmpty(rfidBinsList)) {
                RfidBins.getRepository(daoSession).dao.updateInTx(rfidBinsList);
            }

            // captureSignature fills currentImage. Those bytes are copied onto every details row
            // whose order passes the state check, and a null capture leaves all rows unchanged.
            if (signatureFragment.hasSignature()) {
                signatureFragment.captureSignature();
                byte[] signatureBytes = signatureFragment.currentImage;

                for (OrderDetails details : orderDetailsList) {
                    if (null != signatureBytes && details.getDriverOrder().hasCorrectStateId()) {
                        details.setSignature(signatureBytes);
                        details.setShouldUpdateSignature(trueFlag);
                    }
                }
            }

            // Each order's issues are written back in every case, but they are flagged for update
            // only when the details row says its issues changed and the order passes the state
            // check. The details flag is then reset and saved.
            OrderIssueRepository issueRep = OrderIssue.getRepository(daoSession);
            List<OrderIssue> issues;
            for (OrderDetails details : orderDetailsList) {
                issues = issueRep.getIssuesForOrder(details.getOrderId());
                for(OrderIssue issue : issues){
                    if (details.getIssuesNeedsUpdate() && details.getDriverOrder().hasCorrectStateId()) {
                        issue.setShouldUpdate(trueFlag);
                    }
                }
                OrderIssue.getRepository(daoSession).dao.updateInTx(issues);
                details.setIssuesNeedsUpdate(falseFlag);
                details.update();
            }

            // SWP percentages are flagged and written only for details with pending SWP changes
            // and a passing state check; the pending flag is reset afterwards.
            for (OrderDetails details : orderDetailsList) {
                if (details.getSwpNeedsUpdate() && details.getDriverOrder().hasCorrectStateId()) {
                    List<Percentage> percentages = Percentage.getRepository(daoSession).getPercentagesForOrder(details.getOrderId());
                    for (Percentage pc : percentages) {
                        pc.setShouldUpdate(trueFlag);
                    }
                    Percentage.getRepository(daoSession).dao.updateInTx(percentages);
                    details.setSwpNeedsUpdate(falseFlag);
                    details.update();
                }
            }


            // The same amount, payment method, notes and timestamp go onto every details row in
            // the group. The print name is replaced only when one was entered, and only rows
            // passing the state check are flagged for update.
            PaymentMethodRegistry paymentMethodRegistry = paymentMethodsAdapter.getItem(spinnerPaymentMethod.getSelectedItemPosition());
            String dateTime = DateTimeUtils.getCurrentDateTime();
            for(OrderDetails details : orderDetailsList) {
                details.setPaymentAmount(ObjectUtils.toFloat(etPaymentAmount.getText().toString()));
                details.setPaymentMethodId(paymentMethodRegistry.getId());
                details.setPaymentMethod(paymentMethodRegistry);
                if(ObjectUtils.hasText(signatureFragment.printName)){
                    details.setPrintName(signatureFragment.printName);
                }
                details.setDriverNotes(etNotes.getText().toString());
                details.setUpdateDateTime(dateTime);
                if(details.getDriverOrder().hasCorrectStateId()){
                    details.setShouldUpdate(trueFlag);
                }
            }

            // This batch update also stores the accepted-terms and signature values set earlier in
            // memory.
            OrderDetails.getRepository(daoSession).dao.updateInTx(orderDetailsList);

            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Takes the first vehicle matching the order's vehicle id. Any exception, including from an
     * empty result, is printed and leaves vehicle at its previous value, which is null on the
     * first call.
     */
    public final void loadVehicle(){
        try {
            vehicle = Vehicle.getRepository(daoSession).findByVehicleId(driverOrder.getVehicleId()).get(0);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows a validation dialog that is registered under its key before it is shown.
     */
    public final void showValidationError(String message){
        Dialog dialog = new DefaultDialog(this, getString(R.string.validation_error), message, true);
        registerDialog("21", dialog);
        dialog.show();
    }

    /**
     * When the signature overlay is open on a phone-style layout, back cancels the signature and
     * stays on the screen; otherwise it returns RESULT_CANCELED and leaves through the back
     * dispatcher.
     */
    @Override
    public void onBackPressed() {
        if(flSignatureFrame.getVisibility() == View.VISIBLE && !signatureFrameVisible){
            signatureFragment.cancelSignature();
        }else{
            setResult(RESULT_CANCELED);
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}

/*
 * Runs the screen where a driver reads or enters weights for one order or its whole group, talking
 * to a wired indicator and a Bluetooth indicator. onCreate loads the order and vehicle, and
 * onPrepareResume builds one input view per order that needs a quantity or weights. It merges
 * every view's result source into combinedSource, which the Next button hands a submit observer.
 * Scanner callbacks and indicator callbacks update two weigher status views and the per-type
 * pending and shown flags. Incoming lifts are attached to the active order view, and every change
 * ends by refreshing all order views.
 */
package com.torranix.driverapp;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranix.driverapp.base.BaseActivity;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.DriverOrder;
import com.torranix.driverapp.database.entities.IllegalLifts;
import com.torranix.driverapp.database.entities.Lift;
import com.torranix.driverapp.database.entities.LocationPoint;
import com.torranix.driverapp.database.entities.OrderDetails;
import com.torranix.driverapp.database.entities.ResponseError;
import com.torranix.driverapp.database.entities.User;
import com.torranix.driverapp.database.entities.Vehicle;
import com.torranix.driverapp.dialogs.DefaultDialog;
import com.torranix.driverapp.usb.IndicatorResponse;
import com.torranix.driverapp.views.OrderBagsView;
import com.torranix.driverapp.views.OrderWeightsContainerView;
import com.torranix.driverapp.views.WeigherCheckView;
import com.torranix.driverapp.views.WeightView;

import io.reactivex.internal.operators.observable.ObservableCombineLatest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.OrderViewListener;
import unnamed.BluetoothScanDevice;
import unnamed.DriverOrderRepository;
import unnamed.IndicatorListener;
import unnamed.ScanDevice;
import unnamed.D2;
import unnamed.OrderInputView;
import unnamed.DP;
import unnamed.ScanEvent;
import unnamed.ScannerManager;
import unnamed.OrderSubmitObserver;
import unnamed.LiftRepository;
import unnamed.WiredScanDevice;
import unnamed.KQ;
import unnamed.ImageUploadHandler;
import unnamed.OrderSourcesCombiner;
import unnamed.UploadErrorHandler;
import unnamed.PP;
import unnamed.StringUtils;
import unnamed.ObjectUtils;
import unnamed.eQ;
import unnamed.Subscribe;
import unnamed.EntityDao;
import unnamed.ImageFileHelper;
import unnamed.Cancellable;
import unnamed.DateTimeUtils;
import unnamed.yP;

public class ReadWeightsActivity extends BaseActivity implements WeigherCheckView.RefreshListener, IndicatorListener, OrderViewListener
{

    /**
     * Index in orders where the order this screen was opened for is placed, ahead of the rest of
     * its group.
     */
    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.viewWiredConnection) public WeigherCheckView viewWiredConnection;
    @BindView(R.id.viewBTConnection) public WeigherCheckView viewBTConnection;

    @BindView(R.id.llWeigherViews) public LinearLayout llWeigherViews;
    @BindView(R.id.llOrders) public LinearLayout llOrders;
    @BindView(R.id.wvSample) public WeightView wvSample;

    public DriverOrder order;
    public List<DriverOrder> orders;
    public Vehicle vehicle;
    public boolean viewsBuilt;
    public DaoSession daoSession;

    /**
     * A pending flag stays true until the first reading or warning of that type arrives; the first
     * data reading is stored as an illegal lift rather than attached to an order. A shown flag
     * records that the docked state has already been displayed after a scan result, so it is set
     * only once per connection.
     */
    public boolean btPending = true, wiredPending = true, wiredShown = false, btShown = false;
    public List<OrderInputView> orderViews;
    public List<DP<OrderInputView>> orderSources;

    // Holds the last lifts that didn't fit in the orderView
    public List<Lift> pendingLifts;
    // Holds the current OrderView that will receive the lifts
    public OrderInputView activeOrderView;

    /**
     * Rebuilt by combineOrderSources, and set to null in onPause so the next submit builds it
     * again from orderSources.
     */
    public DP combinedSource = null;

    /**
     * Zero means the sample width has not been applied yet; applySampleWidth acts only while it is
     * zero.
     */
    public int sampleWidth = 0;

    public final void updateBtConnection(boolean docked, String data)
    {
        viewBTConnection.docked = docked;
        viewBTConnection.updateDisplay(data);
        viewBTConnection.showRefresh();
        // Refresh stays enabled unless the indicator is docked and showing data. For example,
        // docked with "" keeps it enabled, while docked with an equipment name disables it.
        viewBTConnection.btnRefresh.setEnabled(!docked || data.isEmpty());
    }

    public final void updateWiredConnection(boolean docked, String data)
    {
        viewWiredConnection.docked = docked;
        viewWiredConnection.updateDisplay(data);
        viewWiredConnection.showRefresh();
        viewWiredConnection.btnRefresh.setEnabled(!docked || data.isEmpty());
    }

    /**
     * Combines the result sources with an OrderSourcesCombiner tied to this activity. A null list
     * throws before anything is built, and the value read from yP.a is doubled by the left shift
     * before it is given to ObservableCombineLatest.
     */
    public final void combineOrderSources(List<DP<OrderInputView>> orderSources)
    {
        OrderSourcesCombiner combiner = new OrderSourcesCombiner(this);
        int defaultBufferSize = yP.a;
        if (orderSources == null) {
            throw new NullPointerException("sources is null");
        }
        eQ.c(defaultBufferSize, "bufferSize");
        combinedSource = new ObservableCombineLatest<>(null, orderSources, combiner, defaultBufferSize << 1, false);
    }

    /**
     * Takes the first vehicle matching the order's vehicle id. Any exception, such as an empty
     * result, only prints the trace and leaves vehicle as it was, so callers must check it for
     * null.
     */
    public final void loadVehicle()
    {
        try {
            this.vehicle = (Vehicle) Vehicle.getRepository(daoSession).getByVehicleId(order.getVehicleId()).get(0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void showErrorDialog(String title, String body)
    {
        Dialog dialog = new DefaultDialog(this, title, body, true);
        dialog.show();
        registerDialog("15", dialog);
    }

    /**
     * Checks in a fixed order: Bluetooth hardware, then Bluetooth enabled, then coarse location
     * permission, and only then starts the scan. Each failed step shows a dialog and returns
     * false. True comes back only when startScan itself succeeds.
     */
    public final boolean checkBluetoothReady()
    {
        if (!ScanEvent.getInstance().hasBluetooth()) {
            showErrorDialog(getString(R.string.bluetooth_error), getString(R.string.your_device_does_not_have_bluetooth));
            return false;
        }

        if (!ScanEvent.getInstance().isBluetoothEnabled()) {
            showErrorDialog(getString(R.string.bluetooth_error), getString(R.string.please_enable_bluetooth_and_connect_to_correct_indicator));
            return false;
        }

        boolean permissionsReady = true;
        if (D2.a(
                this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Dialog dialog = ObjectUtils.createPermissionDialog(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            registerDialog("14", dialog);
            dialog.show();
            permissionsReady = false;
        }

        // A denied permission shows both the permission dialog and an error dialog naming
        // location.
        if (!permissionsReady) {
            String message = String.format(
                    getString(R.string.s_permissions_are_denied_for_app),
                    getString(R.string.location));
            showErrorDialog(getString(R.string.bluetooth_error), message);
            return false;
        }

        if (!ScanEvent.getInstance().startScan()) {
            return false;
        }

        return true;
    }

    /**
     * Creates and stores the details row only when none exists for the order. When an image is
     * present, the order id, the details id and the image path go into prefs, so
     * uploadPendingImage can find them later.
     */
    public void storeOrderDetails(DriverOrder order)
    {
        OrderDetails od = OrderDetails.getRepository(daoSession).getByOrderId(order.getId());
        if (od == null) {
            od = OrderDetails.createDetails(order, daoSession);
            OrderDetails.getRepository(daoSession).dao.insertOrReplace(od);
        }

        if (ImageFileHelper.hasImage(this)) {
            prefs.putLong("orderId", od.getOrderId());
            prefs.putLong("detailsId", od.getId());
            prefs.putString("imagePath", ImageFileHelper.getImagePath(this));
        }
    }

    @Override
    public void uploadPendingImage()
    {
        // Zero and null are the defaults that mean nothing was stored by storeOrderDetails, so the
        // upload is skipped.
        long orderId = prefs.getLong("orderId", 0L);
        String path = prefs.getString("imagePath", null);

        if (path == null || path.isEmpty() || orderId == 0L)
            return;

        // The upload chain is kept in disposables. Success goes to ImageUploadHandler with the
        // same path and order id, and failure goes to UploadErrorHandler.INSTANCE.
        disposables.c(ImageFileHelper.uploadImage(this, path, orderId).e(KQ.b).a(PP.a())
            .b(new ImageUploadHandler(this, path, orderId), UploadErrorHandler.INSTANCE));
    }

    @Override
    public void onScanResult(final ScanDevice device)
    {
        device.toString();

        // The device gets the vehicle's equipment before any status request. Status is requested
        // only while the first reading of that type is still pending.
        device.setEquipment(vehicle.getEquipment());
        if (device instanceof WiredScanDevice) {
            if (wiredPending) {
                device.requestStatus();
            }
            if (!wiredShown) {
                updateWiredConnection(true, "");
                wiredShown = true;
            }
        } else if (device instanceof BluetoothScanDevice) {
            if (btPending) {
                device.requestStatus();
            }
            if (!btShown) {
                updateBtConnection(true, "");
                btShown = true;
            }
        }

        refreshOrderViews(orderViews);
    }

    @Override
    public void onNoScanResult()
    {
        // Only the Bluetooth view is marked undocked here; clearing btShown lets the next scan
        // result show the docked state again.
        updateBtConnection(false, "");
        btShown = false;
        refreshOrderViews(orderViews);
    }

    @Override
    public void onNoWiredScanResult()
    {
        // Unlike the Bluetooth case, the wired docked flag is left unchanged and only the refresh
        // control is shown.
        viewWiredConnection.showRefresh();
        wiredShown = false;
    }

    /**
     * Clears the active order view and the pending flag for the response's type, then shows the
     * equipment name as docked and disables all order inputs.
     */
    @Override
    public void onIndicatorWarning(IndicatorResponse response) {

        activeOrderView = null;
        if (response.type.equals("WIRED")) {
            if (wiredPending) {
                wiredPending = false;
            }
            updateWiredConnection(true, vehicle.getWiredEquipmentName());
        } else if (response.type.equals("BT")) {
            if (btPending) {
                btPending = false;
            }
            updateBtConnection(true, vehicle.getBTEquipmentName());
        }
        refreshOrderViews(orderViews);
        setOrderViewsEnabled(false);
    }

    @Override
    public void onIndicatorData(IndicatorResponse response)
    {
        // The first data after a scan result, while still pending, is saved as an illegal lift
        // instead of being attached. Reading then continues on the same device.
        if (wiredShown && wiredPending && "WIRED".equals(response.type)) {
            saveIllegalLift(response.data.weightString);
            wiredPending = false;
            startIndicatorReading(response);
        } else if (btShown && btPending && "BT".equals(response.type)){
            saveIllegalLift(response.data.weightString);
            btPending = false;
            startIndicatorReading(response);
        } else {
            // Lifts read, amend the current Order
            if (ObjectUtils.isNotEmpty(response.data.lifts)) {
                ArrayList<Lift> lifts = new ArrayList<>(response.data.lifts);
                // For AW or the other special equipment kind, a single order view always receives
                // the lifts. With several views and none active, the lifts are buffered in
                // pendingLifts, and attachLiftsToOrder adds nothing because activeOrderView is
                // null.
                if (vehicle.isBarryNapperEquipment() || vehicle.isAWEquipment()) {
                    if (orderViews.size() == 1) {
                        activeOrderView = orderViews.get(0);
                    } else if (activeOrderView == null) {
                        if (pendingLifts == null) {
                            pendingLifts = new ArrayList<>();
                        }
                        if (vehicle.isAWEquipment()) {
                            /* Lift Filtering for AW, remove any lift transaction that
                             * already exists in DB */
                            LiftRepository repository = Lift.getRepository(daoSession);

                            // Collects the transactions of this batch that already exist in the
                            // database; a transaction of zero or less is never looked up.
                            List<Integer> transactions = new ArrayList<>();

                            for (Lift lift : lifts) {
                                if (lift.getTransaction() > 0) {
                                    if (repository.hasTransaction(lift.getTransaction())) {
                                        transactions.add(lift.getTransaction());
                                    }
                                }
                            }

                            // Keeps lifts whose transaction was not found. For example, a batch
                            // with transactions 5, 7 and 0, where 5 is stored, keeps 7 and 0.
                            List<Lift> statefulLifts = new ArrayList<>();
                            for (Lift lift : lifts) {
                                boolean found = false;
                                for (Integer transaction : transactions) {
                                    if (lift.getTransaction().equals(transaction)) {
                                        found = true;
                                    }
                                }
                                if (!found) {
                                    statefulLifts.add(lift);
                                }
                            }

                            lifts.clear();
                            lifts.addAll(statefulLifts);
                            statefulLifts.clear();
                        }
                        if (ObjectUtils.isNotEmpty(lifts)) {
                            pendingLifts.addAll(lifts);
                        }
                    }
                }
                // Reading restarts after each batch, so the indicator keeps sending lifts.
                attachLiftsToOrder(lifts);
                startIndicatorReading(response);
            } else {
                // A response without lifts only shows the equipment name as docked and refreshes
                // the order views.
                if ("WIRED".equals(response.type)) {
                    updateWiredConnection(true, vehicle.getWiredEquipmentName());
                } else if ("BT".equals(response.type)) {
                    updateBtConnection(true, vehicle.getBTEquipmentName());
                }
                refreshOrderViews(orderViews);
            }
        }
    }

    @Override
    public void onPrepareResume()
    {
        loadVehicle();

        // Without a vehicle, nothing can be built, so the vehicle selection is shown instead.
        if (this.vehicle == null) {
            showVehicleSelection();
            return;
        }

        // Views are built once per onCreate; later resumes keep the existing views and their
        // entered data.
        if(viewsBuilt)
            return;

        if (orders == null) {
            orders = new ArrayList<>();
        }
        orders.clear();
        DriverOrderRepository orderRepository = DriverOrder.getRepository(daoSession);
        // A group id of zero or less means a single order. Otherwise the group is loaded for the
        // vehicle's bin round, and this order is moved to DEFAULT_INDEX.
        if (order.getGroupId() <= 0) {
            orders.add(order);
        } else {
            orders.addAll(orderRepository.getGroupOrders(order, this.vehicle.getBinRoundId()));
            orders.remove(order);
            orders.add(DEFAULT_INDEX, order);
        }

        // The weigher status views are shown only when the vehicle has equipment. Inside that,
        // each status view is visible only when its equipment name is set.
        boolean wired = ObjectUtils.hasValue(vehicle.getEquipment());

        llWeigherViews.setVisibility((wired ? View.VISIBLE : View.GONE));

        // On tablets, each indicator gets an equal share of the weigher row.
        if(DateTimeUtils.isTablet(this) && ObjectUtils.isNotEmpty(vehicle.getIndicators())) {
            llWeigherViews.setWeightSum(vehicle.getIndicators().size());
        }

        if (wired) {
            updateWiredConnection(false, "");
            viewWiredConnection.tvConnectionType.setText("WIRED");
            viewWiredConnection.setVisibility(ObjectUtils.hasValue(vehicle.getWiredEquipmentName()) ? View.VISIBLE : View.GONE);
            viewWiredConnection.listener = this;

            updateBtConnection(false, "");
            viewBTConnection.tvConnectionType.setText("BT");
            viewBTConnection.setVisibility(ObjectUtils.hasText(vehicle.getBTEquipmentName()) ? View.VISIBLE : View.GONE);
            viewBTConnection.listener = this;
        }

        llOrders.removeAllViews();
        if (this.orderViews == null) {
            this.orderViews = new ArrayList<>();
        }
        this.orderViews.clear();
        if (this.orderSources == null) {
            this.orderSources = new ArrayList<>();
        }
        this.orderSources.clear();
        for (DriverOrder o : orders) {
            // Skip orders that need neither a quantity nor weights
            if (!o.getService().getOnlyQuantity() && !o.isBag() && !o.getEnterWeights() && !o.getReadWeights()) {
                continue;
            }

            LinearLayout orderView;
            OrderInputView loader;
            // Quantity-only or bag orders get a bags view, and the rest get a weights container.
            // Both are told whether this is the only order in the list.
            if (o.getService().getOnlyQuantity() || o.isBag()) {
                OrderBagsView bagOrderView = new OrderBagsView(this, o, (orders.size() == 1), this);
                orderView = bagOrderView;
                loader = bagOrderView;
            } else {
                OrderWeightsContainerView weightsView = new OrderWeightsContainerView(this, o, vehicle, (orders.size() == 1), this);
                orderView = weightsView;
                loader = weightsView;
            }
            this.llOrders.addView(orderView);
            this.orderViews.add(loader);
            this.orderSources.add(loader.getResultSource());
        }
        // Each kept view's result source is combined here, so combinedSource matches orderViews
        // one to one.
        combineOrderSources(orderSources);

        // Reset so applySampleWidth pushes the width to the newly built views.
        this.sampleWidth = 0;

        viewsBuilt = true;
    }

    @Override
    public void onUsbDetached()
    {
        updateWiredConnection(false, "");
        wiredShown = false;

        // The wired view is undocked and the scanner restarted, so a reattached USB device can be
        // found again.
        startScanner();

        refreshOrderViews(orderViews);
    }

    @Override
    public void onRefresh(final WeigherCheckView view)
    {
        boolean requiresTimeout = true;

        // With a wired device present, its status is requested, a Cancellable built with 12 and
        // this view is started and tracked, and order inputs are disabled. Without one, a scan is
        // started with 3 attempts.
        if (view == viewWiredConnection) {
            if (ScannerManager.getInstance().device != null) {
                view.docked = true;
                view.updateDisplay("");
                ScannerManager.getInstance().device.requestStatus();
                Cancellable t = new Cancellable(12, view);
                t.start();
                addTask(t);
                setOrderViewsEnabled(false);
            } else {
                view.docked = false;
                view.updateDisplay("");
                ScannerManager.getInstance().scanRequested = true;
                ScannerManager.getInstance().setAttempts(3);
                ScannerManager.getInstance().startScan();
            }
        } else if (view == viewBTConnection) {
            if (ScanEvent.getInstance().device != null) {
                view.docked = true;
                view.updateDisplay("");
                ScanEvent.getInstance().device.requestStatus();
            } else {
                view.docked = false;
                view.updateDisplay("");
                // requiresTimeout is the negation of checkBluetoothReady, so the Cancellable is
                // started when a Bluetooth device exists or when the readiness check returned
                // false.
                requiresTimeout = !checkBluetoothReady();
            }

            if (requiresTimeout) {
                Cancellable t = new Cancellable(12, view);
                t.start();
                addTask(t);
            }
        }

        view.showProgress();
    }

    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnNext:

                // Start and wait for weights
                if (ObjectUtils.isNotEmpty(orderSources)) {
                    if (combinedSource == null) {
                        combineOrderSources(orderSources);
                    }

                    combinedSource.a(new OrderSubmitObserver(this));
                }

                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Launches caused by USB attach or detach return before the layout is set and before the
        // order is loaded.
        if (intent != null && intent.getAction() != null && (intent.getAction().equals(UsbManager.ACTION_USB_DEVICE_DETACHED) || intent.getAction().equals(UsbManager.ACTION_USB_DEVICE_ATTACHED))) {
            return;
        }

        setContentView(R.layout.activity_read_weights);
        ButterKnife.bind(this, getWindow().getDecorView());

        setToolbarVisible(false);
        setMenuEnabled(false);

        // The order id comes from the launching intent, and 0 is used when the extra is missing.
        long id = intent.getLongExtra("orderId", 0L);

        daoSession = DriverApp.instance.daoSession;

        this.order = (DriverOrder) DriverOrder.getRepository(daoSession).getById(id);
        loadVehicle();
        saveVehicle(vehicle);
        currentActivity = this;
        viewsBuilt = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        combinedSource = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResponseError(ResponseError responseError) {
        if ("USB_ERROR_TYPE".equals(responseError.getType())) {
            Dialog dialog = ObjectUtils.createErrorDialog(this,
                    getString(R.string.lifts_error), responseError.getExceptionMessage());
            registerDialog("16", dialog);
            dialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both checks need a vehicle with equipment. The wired scan is started with 3 attempts
        // only when no wired device is known, and the Bluetooth check runs only when a Bluetooth
        // equipment name is set.
        if (vehicle != null && ObjectUtils.hasValue(vehicle.getEquipment())) {
            if (ScannerManager.getInstance().device == null) {
                ScannerManager.getInstance().scanRequested = true;
                ScannerManager.getInstance().setAttempts(3);
                ScannerManager.getInstance().startScan();
            }

            if (ObjectUtils.hasText(vehicle.getBTEquipmentName())) {
                checkBluetoothReady();
            }
        }
    }

    /**
     * Runs once while sampleWidth is zero. The width is taken from wvSample rather than from the
     * arguments, then pushed to every order view and followed by a refresh.
     */
    @Override
    public void applySampleWidth(int width, int height) {
        if (sampleWidth == 0) {
            sampleWidth = wvSample.getWidth();
            if (orderViews != null) {
                for (OrderInputView orderView : orderViews) {
                    orderView.setSampleWidth(sampleWidth);
                    orderView.refresh();
                }
            }
        }
    }

    /**
     * Same submit path as the Next button: it rebuilds combinedSource if needed and hands it a new
     * OrderSubmitObserver.
     */
    public void submitOrders() {
        if (ObjectUtils.isNotEmpty(orderSources)) {
            if (combinedSource == null) {
                combineOrderSources(orderSources);
            }

            combinedSource.a(new OrderSubmitObserver(this));
        }
    }

    /**
     * The response type chooses the device singleton that continues reading; any other type does
     * nothing.
     */
    public final void startIndicatorReading(IndicatorResponse response)
    {
        if (response.type.equals("WIRED")) {
            ScannerManager.getInstance().device.startReading();
        } else if (response.type.equals("BT")) {
            ScanEvent.getInstance().device.startReading();
        }
    }

    public final void setOrderViewsEnabled(boolean enable)
    {
        for (OrderInputView orderView : orderViews) {
            orderView.setInputEnabled(enable);
        }
    }

    /**
     * When more than one user is stored, all users are deleted and the lift is saved without a
     * driver id. With exactly one user, that user's driver id is used.
     */
    public final void saveIllegalLift(String weightString)
    {
        EntityDao userDao = daoSession.getUserDao();
        List users = userDao.loadAll();
        if (users.size() > 1) {
            userDao.deleteAll();
        }

        User driver = null;

        if (users.size() == 1) {
            driver = (User) users.get(0);
        }

        IllegalLifts lift = new IllegalLifts();
        if (driver != null) {
            lift.setDriverId(driver.getDriverId());
        }
        lift.setVehicleId(vehicle.getVehicleId());
        lift.setDateTime(DateTimeUtils.now());
        lift.setBinRoundId(vehicle.getBinRoundId());
        // Carriage returns and line feeds are replaced with visible markers, so the raw indicator
        // text is kept on one line.
        lift.setWeightString(weightString.replace("\r", "<CR>").replace("\n", "<LF>"));
        lift.setShouldUpdate(Boolean.TRUE);

        daoSession.getIllegalLiftsDao().insert(lift);
        lift.toString();
    }

    /**
     * Each lift gets the last stored location point through StringUtils.copyLocation before going
     * to the active view. After that, the base class's lastLocation is applied to that view when
     * it is set.
     */
    public final void attachLiftsToOrder(List<Lift> lifts)
    {
        if (activeOrderView != null) {
            LocationPoint lastPoint = LocationPoint.getRepository(daoSession).getLast();
            if (lastPoint != null) {
                for (Lift lift : lifts) {
                    StringUtils.copyLocation(lastPoint, lift, lastPoint);
                }
            }
            activeOrderView.addLifts(lifts);
            if (lastLocation != null) {
                activeOrderView.setLocation(lastLocation);
            }
        }
        // For these equipment kinds every batch clears the active view and disables input, so each
        // batch needs a view to be chosen again.
        if (vehicle.isBarryNapperEquipment() ||
                vehicle.isAWEquipment()) {
            activeOrderView = null;
            setOrderViewsEnabled(false);
        }
        refreshOrderViews(orderViews);
    }

    /**
     * Pushes the docked and named state of both weigher status views into each order view; a null
     * list does nothing.
     */
    public final void refreshOrderViews(List<OrderInputView> orderViews) {
        if (orderViews == null) {
            return;
        }
        for (OrderInputView orderView : orderViews) {
            orderView.setWiredState(viewWiredConnection.docked, viewWiredConnection.hasName());
            orderView.setBluetoothState(viewBTConnection.docked, viewBTConnection.hasName());
            orderView.refresh();
        }
    }
}

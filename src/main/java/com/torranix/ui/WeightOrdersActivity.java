/*
 * Runs the weighing and RFID scanning screen for one order, or for every order of its group.
 * onCreate loads the order, falling back to the first order of the first group when no id is
 * passed, and sorts each order into ordersByType with classifyOrder. It then places one section
 * fragment per type present and joins the toolbar title from the type names. RFID orders attach
 * the torch reader: its BLE or USB link delivers scans and its Wi-Fi link trades REQUEST_ORDERS
 * and SCANNED_ORDERS messages, which saveScannedOrders stores and completes. READ_WEIGHTS orders
 * attach wired and Bluetooth scale equipment, whose responses pass through connectEquipment and
 * onEquipmentResponse to the ReadWeightsFragment found by its tag. Submitting validates each
 * present section against confirmSubject and then opens SignatureActivity; a true emitted on
 * confirmSubject runs that check again.
 */
package com.torranix.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torranix.domain.entity.ProgressFlagRegistryEntity;
import com.torranix.domain.model.local.OrderTypes;
import com.torranix.domain.providers.device.rfid_torch.BaseTorchConnection;
import com.torranix.domain.providers.device.truck_equip.VehicleEquipmentConnection;
import com.torranix.remote.CompanyInfoRemote;
import com.torranix.remote.DriverOrderRemote;
import com.torranix.remote.IssueRegistryRemote;
import com.torranix.remote.OrderRfidRemote;
import com.torranix.remote.PaymentMethodRegistryRemote;
import com.torranix.remote.RfidLiftRemote;
import com.torranix.remote.SignatureRemote;
import com.torranix.remote.WifiMessage;
import com.torranix.core.tools.ContextExtensionsKt;
import com.torranix.ui.base.BaseActivity;
import com.torranix.ui.fragments.ReadWeightsFragment;
import com.torranix.ui.presentation.locations.OrderLocationMapFragment;
import com.torranix.ui.views.custom_fonts.DINBoldTextView;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.koin.java.KoinJavaComponent;

import unnamed.ActivityWeightOrdersBinding;
import unnamed.AnimRes;
import org.greenrobot.eventbus.EventBus;
import unnamed.AppLog;
import unnamed.ColorResources;
import unnamed.CompanyInfo2;
import unnamed.CompanyRepository;
import io.reactivex.Completable;
import unnamed.ConfirmDialog;
import unnamed.ConnectionController;
import androidx.lifecycle.Observer;
import unnamed.DateUtilsKt;
import unnamed.DialogFactory;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.DrawableIds2;
import unnamed.DriverOrderEntity;
import unnamed.EquipmentChecker;
import unnamed.IllegalLift;
import org.greenrobot.eventbus.Subscribe;
import unnamed.LocationProvider;
import unnamed.FeatureFlags2;
import unnamed.GradeRepository2;
import unnamed.GroupedOrderFragment;
import unnamed.DeviceProvider;
import unnamed.IssueImageEntity;
import unnamed.IssueImageProvider;
import unnamed.IssuesRegistryProvider;
import unnamed.LatestLocationRepository;
import unnamed.TrailLocationEntity;
import kotlin.Lazy;
import unnamed.Lift;
import io.reactivex.functions.Consumer;
import unnamed.LiftEntryFragment;
import unnamed.LiftOrderDao;
import unnamed.MainRouter;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.MessageDialogFragment;
import unnamed.NotesDialog;
import io.reactivex.Observable;
import unnamed.OrderBinsFragment;
import unnamed.OrderDetailsEntity;
import unnamed.OrderGroupRepository;
import unnamed.OrderIssueRegistryEntity;
import unnamed.OrderNavigator;
import unnamed.OrderQuantityFragment;
import unnamed.OrderRepository;
import unnamed.OrderStateUpdater;
import com.torranix.domain.entity.PaymentMethod;
import com.torranix.domain.repository.PaymentMethodRegistrySource;
import androidx.core.content.ContextCompat;
import unnamed.ProgressFlagRepository;
import io.reactivex.disposables.Disposable;
import unnamed.ResourceIds;
import unnamed.RfidBinRepository;
import unnamed.RfidBins;
import unnamed.RfidBinsFragment;
import unnamed.RfidLiftEntity;
import unnamed.RfidLiftProvider;
import unnamed.RfidOrdersListener;
import unnamed.RfidScanFragment;
import unnamed.SettingsRepository;
import unnamed.StringResourceIds;
import unnamed.StringUtils;
import unnamed.BluetoothConnectionController;
import unnamed.SyncableDao;
import io.reactivex.functions.Action;
import unnamed.RenameDeviceManuallyEvent;
import unnamed.RfidReader;
import unnamed.TorchConnection;
import unnamed.UserEntity;
import unnamed.UserRepository2;
import unnamed.Vehicle2;
import unnamed.VehicleDao;
import unnamed.WifiTorchConnection;
import io.reactivex.schedulers.Schedulers;
public class WeightOrdersActivity extends BaseActivity implements RfidOrdersListener, OrderNavigator, MainRouter {

    /**
     * RFID bin screen for one order, pushed onto the back stack by addRfidScanningFragment. It
     * stays null until an order is picked, which is why scan handling first asks
     * isRfidScreenShown.
     */
    public RfidBinsFragment rfidScanningFragment;
    /**
     * List of RFID orders, created by addRfidOrdersFragment only when onCreate finds orders of
     * type RFID.
     */
    public RfidScanFragment rfidOrdersFragment;
    /**
     * Section fragments, one per OrderTypes key. Each is set only when onCreate finds orders of
     * its type, and openSignatureIfReady and onBackPressed reach them through the same keys.
     */
    public OrderQuantityFragment actualQuantityFragment;
    public LiftEntryFragment enterWeightsFragment;
    /**
     * addFakeLiftsFragment creates only one of fakeLiftsFragment and editFakeLiftsFragment,
     * depending on usingFirstOrder and the progress flag.
     */
    public GroupedOrderFragment fakeLiftsFragment;
    public OrderBinsFragment editFakeLiftsFragment;
    public ReadWeightsFragment readWeightsFragment;
    /**
     * Badge on the toolbar camera button that shows how many photos the observed order has;
     * updatePhotosBadge fills it.
     */
    public DINBoldTextView photosCountView;
    /**
     * Toolbar view inflated in onCreate. It is visible only while the RFID bin screen is on the
     * back stack (addRfidScanningFragment shows it, onBackStackEmpty hides it).
     */
    public FrameLayout cameraButton;
    /**
     * Order last picked in the RFID list. onPhotoClicked and onRfidDataReceived read it, so
     * onOrderSelected must set it before either can run.
     */
    public DriverOrderEntity selectedOrder;
    /**
     * Read from the "orderId" extra. When the extra is 0, onCreate uses the first id of the first
     * order group instead and sets usingFirstOrder.
     */
    public long orderId;
    public long vehicleId;
    /**
     * Loaded from orderRepository for orderId and may be null. When it is null no order is
     * classified, and the fake lifts section may still be added.
     */
    public DriverOrderEntity order;
    public Vehicle2 vehicle;
    public ActivityWeightOrdersBinding binding;
    /**
     * Read in onCreate only for RFID screens. onResume uses it to decide whether to push the order
     * list to the Wi-Fi peer.
     */
    public boolean wifiTorchEnabled;
    /**
     * Observer on the photo list of photosOrderId. It is kept so removePhotoObserver can detach it
     * before another order is watched.
     */
    public Observer<List<IssueImageEntity>> photosObserver;
    /**
     * A key is put only together with its first id (see addOrderToType), so a key that is present
     * always maps to a non-empty list. The presence of a key decides which sections exist.
     */
    public EnumMap<OrderTypes, List<Long>> ordersByType = new EnumMap<>(OrderTypes.class);
    /**
     * Debounce flag for scheduleStatusUpdate: true while a delayed scroll is pending.
     */
    public boolean scanStatusScheduled = false;
    /**
     * Title parts joined with "/" in onCreate, which then appends a space and orders_brackets.
     * updateTitle falls back to this text when the Wi-Fi status is empty.
     */
    public StringBuilder titleBuilder = new StringBuilder();
    /**
     * Filled by loadVehicle from equipmentTypes. The indicators show these names only after a
     * response from that source, and both stay "" if the lookup fails.
     */
    public String wiredEquipmentName = "";
    public String btEquipmentName = "";
    /**
     * True when onCreate had to take the first group order. It forces the editable fake lifts
     * fragment in addFakeLiftsFragment, openSignatureIfReady and onBackPressed.
     */
    public boolean usingFirstOrder = false;
    /**
     * Equipment-type flags, recomputed for the vehicle on each connectEquipment. When any of
     * barryNapperEquipment, awEquipment or loadriteEquipment is set, a data response also goes to
     * onNewLifts, and afterwards progress is cleared and the read views are disabled.
     */
    public boolean barryNapperEquipment = false;
    public boolean awEquipment = false;
    public boolean loadriteEquipment = false;
    public boolean amcsEquipment = false;

    /**
     * Fields resolved with KoinJavaComponent.get are looked up when the activity is constructed.
     * The inject fields below are looked up on their first getValue().
     */
    public final OrderRepository orderRepository = KoinJavaComponent.get(OrderRepository.class);
    public final LiftOrderDao orderLinkRepository = KoinJavaComponent.get(LiftOrderDao.class);
    public final ProgressFlagRepository progressFlagRepository = KoinJavaComponent.get(ProgressFlagRepository.class);
    public final OrderStateUpdater orderCompletionService = KoinJavaComponent.get(OrderStateUpdater.class);
    public final EquipmentChecker equipmentTypes = KoinJavaComponent.get(EquipmentChecker.class);
    /**
     * Source of isWifiTorchEnabled, which gates the Wi-Fi status title and the hard reset menu
     * item.
     */
    public final FeatureFlags2 wifiP2pSupport = KoinJavaComponent.get(FeatureFlags2.class);
    public final CompanyRepository companyInfoProvider = KoinJavaComponent.get(CompanyRepository.class);
    /**
     * Provides the text sent to the Wi-Fi peer for the order's waste party on site.
     */
    public final SettingsRepository partyMessageProvider = KoinJavaComponent.get(SettingsRepository.class);
    public final IssuesRegistryProvider signatureIssuesProvider = KoinJavaComponent.get(IssuesRegistryProvider.class);
    public final PaymentMethodRegistrySource paymentMethodRepository = KoinJavaComponent.get(PaymentMethodRegistrySource.class);
    public final DeviceProvider deviceUseCase = KoinJavaComponent.get(DeviceProvider.class);
    public final GradeRepository2 gradeService = KoinJavaComponent.get(GradeRepository2.class);

    public final Lazy<VehicleDao> vehicleRepository = KoinJavaComponent.inject(VehicleDao.class);
    public final Lazy<UserRepository2> userRepository = KoinJavaComponent.inject(UserRepository2.class);
    public final Lazy<IssueImageProvider> photoRepository = KoinJavaComponent.inject(IssueImageProvider.class);
    public final Lazy<LatestLocationRepository> logRepository = KoinJavaComponent.inject(LatestLocationRepository.class);

    /**
     * Handed to each section's validate. Its values reach rfidStateHandler through the
     * subscription made in onCreate, so a true runs openSignatureIfReady again and a false does
     * nothing.
     */
    public final PublishSubject<Boolean> confirmSubject = PublishSubject.create();
    public final Consumer<Boolean> rfidStateHandler = this::submitIfConfirmed;
    /**
     * Wi-Fi state and message subscriptions. subscribeWifi clears them before subscribing again,
     * so a reconnect never leaves two handlers.
     */
    public CompositeDisposable wifiDisposables = new CompositeDisposable();
    /**
     * BLE or USB state and scan subscriptions, cleared the same way by subscribeBleOrUsb.
     */
    public CompositeDisposable torchDisposables = new CompositeDisposable();
    /**
     * Order whose photos are observed; 0 means none.
     */
    public long photosOrderId = 0L;
    /**
     * While a source's first-connect flag is true, its next DATA response is treated as a
     * connection probe: the raw text is logged and reading stops, and no weights are applied.
     * onDataResponse and onEmptyBuffer clear these flags.
     */
    public boolean btFirstConnect = true;
    public boolean wiredFirstConnect = true;
    /**
     * Set once per connection in connectEquipment, so the indicator setup runs only once. The
     * reset methods clear them when the link drops.
     */
    public boolean wiredConnected = false;
    public boolean btConnected = false;
    /**
     * Subscription to the responses of the equipment connected most recently. connectEquipment
     * disposes the previous one, so only that connection reaches onEquipmentResponse.
     */
    public Disposable stateSubscription = null;
    /**
     * DAO that logConnectionEvent writes probe responses into.
     */
    public final Lazy<SyncableDao> logDaoProvider = KoinJavaComponent.inject(SyncableDao.class);
    /**
     * The RFID torch reader of the shared rfid_scope, the one BaseActivity holds.
     */
    public final Lazy<RfidReader> torchManager = getRfidReader();
    public final ConnectionController wiredEquipment = KoinJavaComponent.get(ConnectionController.class);
    public final BluetoothConnectionController btEquipment = KoinJavaComponent.get(BluetoothConnectionController.class);
    /**
     * Second DeviceProvider reference. onResume asks it whether the wired link is up, and
     * onDestroy releases it.
     */
    public final DeviceProvider equipmentManager = KoinJavaComponent.get(DeviceProvider.class);

    /**
     * Positive button of showWifiHardResetDialog: the dialog closes first, then the Wi-Fi link is
     * hard reset.
     */
    private void onWifiResetConfirmed(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        torchManager.getValue().getWifiConnection().hardReset();
    }

    /**
     * Tries to start the Wi-Fi Direct settings screen by its action string. If starting it throws,
     * for example because no activity handles that action, the general Wi-Fi settings screen opens
     * instead. Both use request code 7223, so onActivityResult hard resets the link on return from
     * either screen.
     */
    private void openWifiP2pSettings(DialogInterface dialogInterface, int i) {
        try {
            startActivityForResult(new Intent("com.android.settings.wifi.p2p.WifiP2pSettings"), 7223);
        } catch (Exception e) {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivityForResult(intent, 7223);
        }
    }

    /**
     * Maps each issue entity through toRemote, one for one and in the same order. An empty list
     * gives an empty list.
     */
    public static List<IssueRegistryRemote> toIssueRemotes(List<OrderIssueRegistryEntity> issueEntities) {
        List<IssueRegistryRemote> issueRemoteObjects = new ArrayList<>();
        for (OrderIssueRegistryEntity issueEntityObject : issueEntities) {
            IssueRegistryRemote remoteObject = issueEntityObject.toRemote();
            issueRemoteObjects.add(remoteObject);
        }
        return issueRemoteObjects;
    }

    /**
     * Runs on the main thread after the issue images are uploaded. It asks a READY Wi-Fi peer to
     * clear its orders and then closes the screen.
     */
    private void finishAfterSubmit() throws Exception {
        clearRemoteOrders();
        finish();
    }

    /**
     * Handler for confirmSubject values. Only true reruns the submit checks.
     */
    private void submitIfConfirmed(Boolean shouldFinish) throws Exception {
        if (shouldFinish) {
            openSignatureIfReady();
        }
    }

    /**
     * Back-stack listener. It runs on every change but acts only once the stack is empty, that is
     * after the RFID bin screen is popped. It then hides the camera button, shows the order list
     * again with a refreshed adapter, shows the loading view and stops watching photos.
     */
    private void onBackStackEmpty(FragmentManager fragmentManager) {
        if (fragmentManager.getBackStackEntryCount() != 0) {
            return;
        }
        cameraButton.setVisibility(View.INVISIBLE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        rfidOrdersFragment.refreshAdapter();
        setLoadingVisible(true);
        removePhotoObserver();
    }

    /**
     * Size callback registered in onCreate. It schedules the debounced scroll to the top and
     * redraws the read-weights and enter-weights sections when they exist.
     */
    private void onContentSizeAvailable(int width, int height) {
        scheduleStatusUpdate();

        if (readWeightsFragment != null) {
            readWeightsFragment.renderWeightViews();
        }

        if (enterWeightsFragment != null) {
            enterWeightsFragment.renderOrders();
        }
    }

    /**
     * connect() runs before subscribing. BLE and USB share the device subscription, while WIFI has
     * its own.
     */
    private void onTorchConnected(BaseTorchConnection torchObject) throws Exception {
        torchObject.connect();
        // A torch type other than WIFI, BLE or USB is connected but gets no subscriptions.
        if (torchObject.getType() == BaseTorchConnection.Type.WIFI) {
            subscribeWifi();
        } else if (torchObject.getType() == BaseTorchConnection.Type.BLE || torchObject.getType() == BaseTorchConnection.Type.USB) {
            subscribeBleOrUsb();
        }
    }

    /**
     * On a connected state the wired link goes through connectEquipment. Otherwise the indicators
     * and wiredConnected are reset, so the next connection runs the setup branch again.
     */
    private void onWiredConnectionResult(ConnectionController.ConnectionState connectionState) throws Exception {
        if (connectionState.isConnected()) {
            connectEquipment(connectionState.getConnection());
        } else {
            resetWiredState();
        }
    }

    /**
     * Puts the ids under the extra keys that onCreate reads. An orderId of 0 makes onCreate fall
     * back to the first order group. A null context throws IllegalArgumentException rather than
     * returning.
     */
    public static void start(Context context, long orderId, long vehicleId) {
        if (context != null) {
            Intent i = new Intent(context, WeightOrdersActivity.class);
            i.putExtra("orderId", orderId);
            i.putExtra("vehicleId", vehicleId);
            context.startActivity(i);
            return;
        } else {
            throw new IllegalArgumentException("Context is null.");
        }
    }

    /**
     * Error handler of the wired state stream: prints the stack trace and writes the throwable's
     * text to the wired log.
     */
    public static void logWiredError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        AppLog.logWired(throwable.toString());
    }

    /**
     * Bluetooth counterpart of onWiredConnectionResult: a connected result goes through
     * connectEquipment, anything else clears the Bluetooth indicators and btConnected.
     */
    private void onBtConnectionResult(BluetoothConnectionController.ConnectionResult connectionState) throws Exception {
        if (connectionState.isConnected()) {
            connectEquipment(connectionState.getConnection());
        } else {
            resetBtState();
        }
    }

    /**
     * Error handler of the Bluetooth state stream, logging to the Bluetooth log.
     */
    public static void logBtError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        AppLog.logBluetooth(throwable.toString());
    }

    /**
     * The state argument is not used: updateTorchStatus reads the current state from the
     * connection itself.
     */
    private void onTorchStateChanged(TorchConnection torchConnection, BaseTorchConnection.State state) throws Exception {
        updateTorchStatus(torchConnection);
    }

    /**
     * Scans are used only while the bin screen is added. The scan goes to that screen first, then
     * the list is told that selectedOrder changed.
     */
    private void onRfidDataReceived(TorchConnection.ScanEvent data) throws Exception {
        if (isRfidScreenShown()) {
            rfidScanningFragment.onScanResult(data);
            rfidOrdersFragment.onOrderIdChanged(selectedOrder.getId());
        }
    }

    /**
     * Each time the Wi-Fi link reaches READY the order list is sent again, so a peer that
     * reconnects receives the orders without asking.
     */
    private void onWifiStateChanged(WifiTorchConnection wifiConnection, BaseTorchConnection.State state) throws Exception {
        updateTorchStatus(wifiConnection);
        if (state == BaseTorchConnection.State.READY) {
            sendOrderRequest();
        }
    }

    /**
     * REQUEST_ORDERS makes the orders be sent again. For SCANNED_ORDERS, a SCANNED_ORDERS message
     * built from the type alone is sent back first, then the scans are saved, the list and any
     * open bin screen reload and the mate app dialog appears. Other message types are ignored.
     */
    private void onWifiMessage(WifiTorchConnection wifiConnection, WifiMessage message) throws Exception {
        if (message.getType() == WifiMessage.Type.REQUEST_ORDERS) {
            sendOrderRequest();
        } else if (message.getType() == WifiMessage.Type.SCANNED_ORDERS) {
            wifiConnection.send(new WifiMessage(WifiMessage.Type.SCANNED_ORDERS));
            AppLog.log("message.getScannedList()" + message.getRfidOrders());
            saveScannedOrders(message);
            rfidOrdersFragment.reload();
            if (isRfidScreenShown()) {
                rfidScanningFragment.reloadOrder();
            }
            showMateAppDetected();
        }
    }

    @Override
    public void clearRemoteOrders() {
        if (torchManager.getValue().getWifiConnection().getState() == BaseTorchConnection.State.READY) {
            WifiMessage message = new WifiMessage(WifiMessage.Type.CLEAR_ORDERS);
            torchManager.getValue().getWifiConnection().send(message);
        }
    }

    /**
     * Clears the Bluetooth indicator and name and marks the link as not connected.
     */
    public void resetBtState() {
        setBtState(false);
        setBtEquipmentName("");
        btConnected = false;
    }

    /**
     * Uses replace, so calling it again swaps the section instead of stacking copies. onCreate
     * calls it only when the ACTUAL_QUANTITY_ONLY key exists.
     */
    public final void addActualQuantityFragment() {
        actualQuantityFragment = OrderQuantityFragment.newInstance(this, ordersByType.get(OrderTypes.ACTUAL_QUANTITY_ONLY));
        getSupportFragmentManager().beginTransaction().replace(ResourceIds.actualQuantityHolder, actualQuantityFragment, "actualQuantity").commit();
    }

    public void resetWiredState() {
        setWiredState(false);
        setWiredEquipmentName("");
        wiredConnected = false;
    }

    /**
     * The transaction commits asynchronously, so selectedOrder is already set before the bin
     * screen is created.
     */
    @Override
    public void onOrderSelected(DriverOrderEntity driverOrder) {
        addRfidScanningFragment(driverOrder.getId());
        selectedOrder = driverOrder;
    }

    public final void addEnterWeightsFragment() {
        enterWeightsFragment = LiftEntryFragment.newInstance(this, ordersByType.get(OrderTypes.ENTER_WEIGHTS));
        getSupportFragmentManager().beginTransaction().replace(ResourceIds.enterWeightsHolder, enterWeightsFragment, "enterWeights").commit();
    }

    /**
     * Each ReadWeightsFragment helper looks the fragment up by the tag addReadWeightsFragment uses
     * and does nothing when it is absent.
     */
    public void setReadWeightsEnabled(boolean enable) {
        ReadWeightsFragment frag = (ReadWeightsFragment) getSupportFragmentManager().findFragmentByTag("ReadWeightsFragment");
        if (frag != null) {
            frag.setAllViewsWired(enable);
        }
    }

    /**
     * The editable fragment is used when usingFirstOrder is set or the order's progress flag is
     * cleared. openSignatureIfReady and onBackPressed must make the same choice. A list that
     * isNotEmpty rejects is replaced with a new empty list.
     */
    public final void addFakeLiftsFragment() {
        // getProgressFlag returns null when the order has no details row, and the condition below
        // treats that the same as a flag that is not cleared.
        ProgressFlagRegistryEntity progressFlag = getProgressFlag(orderId);
        if (!usingFirstOrder && (progressFlag == null || !progressFlag.isCleared())) {
            fakeLiftsFragment = GroupedOrderFragment.newInstance(this, ordersByType.get(OrderTypes.FAKE_LIFTS));
            getSupportFragmentManager().beginTransaction().replace(ResourceIds.fakeLiftsHolder, fakeLiftsFragment, "fakeLifts").commit();
        } else {
            List<Long> selectedOrderIds = ordersByType.get(OrderTypes.FAKE_LIFTS);
            if (!StringUtils.isNotEmpty(selectedOrderIds)) {
                selectedOrderIds = new ArrayList<>();
            }
            // usingFirstOrder is passed on so the editable fragment knows the order came from the
            // group fallback.
            editFakeLiftsFragment = OrderBinsFragment.newInstance(this, selectedOrderIds, usingFirstOrder);
            getSupportFragmentManager().beginTransaction().replace(ResourceIds.fakeLiftsHolder, editFakeLiftsFragment, "editFakeLifts").commit();
        }
    }

    /**
     * Handles an EMPTY_BUFFER response: progress is hidden, the source is shown as connected with
     * its name, and the read views are disabled. Clearing the first-connect flag here means the
     * next DATA response from that source is applied as weights rather than treated as a probe. A
     * source other than WIRED or BT only gets the first and last steps.
     */
    public void onEmptyBuffer(VehicleEquipmentConnection.EquipmentResponse equipmentResponse) {
        clearReadWeights();
        if (equipmentResponse.getSource().equals("WIRED")) {
            if (wiredFirstConnect) {
                wiredFirstConnect = false;
            }
            setWiredState(true);
            setWiredEquipmentName(wiredEquipmentName);
        } else if (equipmentResponse.getSource().equals("BT")) {
            if (btFirstConnect) {
                btFirstConnect = false;
            }
            setBtState(true);
            setBtEquipmentName(btEquipmentName);
        }
        setReadWeightsEnabled(false);
    }

    /**
     * The list is created on first use and duplicates are kept. For example, adding RFID 5 and
     * then RFID 7 gives RFID -> [5, 7].
     */
    public final void addOrderToType(OrderTypes orderType, Long orderId) {
        if (!ordersByType.containsKey(orderType)) {
            ordersByType.put(orderType, new ArrayList<Long>());
        }
        ordersByType.get(orderType).add(orderId);
    }

    /**
     * The tag "ReadWeightsFragment" set here is the key used by every helper that talks to this
     * section.
     */
    public final void addReadWeightsFragment() {
        readWeightsFragment = ReadWeightsFragment.Factory.newInstance(this, ordersByType.get(OrderTypes.READ_WEIGHTS));
        getSupportFragmentManager().beginTransaction().replace(ResourceIds.readWeightsHolder, readWeightsFragment, "ReadWeightsFragment").commit();
    }

    @Override
    public void hideProgress() {
        binding.contentLayout.setVisibility(View.GONE);
        setLoadingVisible(false);
    }

    public final void addRfidOrdersFragment() {
        rfidOrdersFragment = RfidScanFragment.newInstance(this, ordersByType.get(OrderTypes.RFID));
        getSupportFragmentManager().beginTransaction().replace(ResourceIds.rfidOrdersHolder, rfidOrdersFragment, "rfidOrders").commit();
    }

    /**
     * The order of checks matters. The first DATA response after a source connects is a probe: it
     * is logged through logConnectionEvent, the flag is cleared and reading stops. Only later
     * responses that carry items become lifts. A response without items only refreshes that
     * source's indicator.
     */
    public void onDataResponse(VehicleEquipmentConnection.EquipmentResponse equipmentResponse) {
        // Example: wiredConnected true, wiredFirstConnect true and source "WIRED" takes this
        // branch. The next WIRED response then has wiredFirstConnect false and falls through to
        // the items check.
        if (wiredConnected && wiredFirstConnect && "WIRED".equals(equipmentResponse.getSource())) {
            logConnectionEvent(equipmentResponse.getRawData(), logDaoProvider.getValue());
            wiredFirstConnect = false;
            stopEquipment(equipmentResponse.getSource());
        } else if (btConnected && btFirstConnect && "BT".equals(equipmentResponse.getSource())) {
            logConnectionEvent(equipmentResponse.getRawData(), logDaoProvider.getValue());
            btFirstConnect = false;
            stopEquipment(equipmentResponse.getSource());
        } else if (StringUtils.isNotEmpty(equipmentResponse.getPayload().getItems())) {
            // The items are copied into a new list of Lift before they are handed to the fragment
            // and to applyWeightReadings.
            List<Lift> lifts = new ArrayList<>((List<Lift>) equipmentResponse.getPayload().getItems());
            if (barryNapperEquipment || awEquipment || loadriteEquipment) {
                ReadWeightsFragment frag = (ReadWeightsFragment) getSupportFragmentManager().findFragmentByTag("ReadWeightsFragment");
                if (frag != null) {
                    frag.onNewLifts(lifts);
                }
            }

            applyWeightReadings(lifts, equipmentResponse.getRawData());
            // Reading stops after each batch. In this class startReading is called only in
            // connectEquipment.
            stopEquipment(equipmentResponse.getSource());

        } else if ("WIRED".equals(equipmentResponse.getSource())) {
            setWiredState(true);
            setWiredEquipmentName(wiredEquipmentName);
        } else if ("BT".equals(equipmentResponse.getSource())) {
            setBtState(true);
            setBtEquipmentName(btEquipmentName);
        }
    }

    @Override
    public void onOrderRemoved(long orderId) {

    }

    /**
     * The bin screen is added over rootFragmentContainer and recorded on the back stack. The order
     * list is hidden, the camera button shown and the order's photos observed. Popping the entry
     * triggers onBackStackEmpty, which undoes these steps.
     */
    public void addRfidScanningFragment(long orderId) {
        rfidScanningFragment = RfidBinsFragment.newInstance(this, orderId);
        FragmentTransaction fragTrans = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(AnimRes.screen_fade_in, AnimRes.screen_fade_out,
                        AnimRes.screen_fade_in, AnimRes.screen_fade_out)
                .add(ResourceIds.rootFragmentContainer, rfidScanningFragment, "rfidScanning");
        fragTrans.addToBackStack("rfidScanning");
        binding.contentLayout.setVisibility(View.GONE);
        fragTrans.commit();
        cameraButton.setVisibility(View.VISIBLE);
        observePhotos(orderId);
    }

    /**
     * An order with a progress flag that is not isServiceSevenZeroZeroOne, or any order with an
     * address, goes to ACTUAL_QUANTITY_ONLY and nowhere else. Otherwise each service check that
     * matches adds the id, so an order matching several checks lands in several lists. vehicle
     * must be loaded, which onCreate ensures before calling this.
     */
    public final void classifyOrder(DriverOrderEntity driverOrder) {
        // && binds tighter than ||, so an address alone is enough. Example: no progress flag but
        // getHasAddress true gives ACTUAL_QUANTITY_ONLY.
        if ((driverOrder.getProgressFlagEntity() != null && !driverOrder.isServiceSevenZeroZeroOne()) || driverOrder.getHasAddress()) {
            addOrderToType(OrderTypes.ACTUAL_QUANTITY_ONLY, driverOrder.getId());
        } else {
            if (driverOrder.isServiceSevenZeroZeroOne()) {
                if (driverOrder.getRequiresRfidScanning()) {
                    addOrderToType(OrderTypes.RFID, driverOrder.getId());
                } else {
                    addOrderToType(OrderTypes.ACTUAL_QUANTITY_ONLY, driverOrder.getId());
                }
            }

            // Example: no flag, no address, isServiceSevenZeroZeroTwo, no RFID needed and a
            // vehicle equipment string without text: the order goes to ENTER_WEIGHTS.
            if (driverOrder.isServiceSevenZeroZeroTwo()) {
                if (driverOrder.getRequiresRfidScanning()) {
                    addOrderToType(OrderTypes.RFID, driverOrder.getId());
                } else if (StringUtils.hasText(vehicle.getEquipment())) {
                    addOrderToType(OrderTypes.ACTUAL_QUANTITY_ONLY, driverOrder.getId());
                } else {
                    addOrderToType(OrderTypes.ENTER_WEIGHTS, driverOrder.getId());
                }
            }

            // For this service, fake lifts take precedence over read weights, and read weights
            // need both the vehicle capability and the order's getReadWeights.
            if (driverOrder.isServiceSevenZeroZeroFive()) {
                if (driverOrder.getRequiresRfidScanning()) {
                    addOrderToType(OrderTypes.RFID, driverOrder.getId());
                } else if (vehicle.hasFakeLifts()) {
                    addOrderToType(OrderTypes.FAKE_LIFTS, driverOrder.getId());
                } else if (vehicle.canReadWeights() && driverOrder.getReadWeights()) {
                    addOrderToType(OrderTypes.READ_WEIGHTS, driverOrder.getId());
                } else {
                    addOrderToType(OrderTypes.ENTER_WEIGHTS, driverOrder.getId());
                }
            }

            // Orders with isPaymentServiceOne never go to the RFID list. When RFID is required, a
            // vehicle with fake lifts gives ACTUAL_QUANTITY_ONLY, while the same vehicle without
            // RFID gives FAKE_LIFTS.
            if (driverOrder.isPaymentServiceOne()) {
                if (driverOrder.getRequiresRfidScanning()) {
                    if (vehicle.hasFakeLifts()) {
                        addOrderToType(OrderTypes.ACTUAL_QUANTITY_ONLY, driverOrder.getId());
                    } else if (vehicle.canReadWeights() && driverOrder.getReadWeights()) {
                        addOrderToType(OrderTypes.READ_WEIGHTS, driverOrder.getId());
                    } else {
                        addOrderToType(OrderTypes.ENTER_WEIGHTS, driverOrder.getId());
                    }
                } else if (vehicle.hasFakeLifts()) {
                    addOrderToType(OrderTypes.FAKE_LIFTS, driverOrder.getId());
                } else if (vehicle.canReadWeights() && driverOrder.getReadWeights()) {
                    addOrderToType(OrderTypes.READ_WEIGHTS, driverOrder.getId());
                } else {
                    addOrderToType(OrderTypes.ENTER_WEIGHTS, driverOrder.getId());
                }
            }
        }
    }

    /**
     * Any result other than PERMISSION_GRANTED counts as not granted. The dialog is registered under "14" and false
     * is returned.
     */
    public final boolean hasCoarseLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Dialog permissionCheck = DialogFactory.permissionDialog(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            registerDialog("14", permissionCheck);
            permissionCheck.show();
            return false;
        }
        return true;
    }

    /**
     * Stores the probe response as an IllegalLift row with the user's driver id, the vehicle and
     * bin round ids and the current timestamps. Line ends in the raw text are made visible:
     * "12\r\n" is stored as "12<CR><LF>".
     */
    public final void logConnectionEvent(String rawData, SyncableDao logDao) {
        UserEntity user = userRepository.getValue().getUser();
        logDao.insert(new IllegalLift(0L, user.getDriverId(), vehicle.getVehicleId(), vehicle.getBinRoundId(), DateUtilsKt.getNowIsoString(), DateUtilsKt.getCurrentTime(), rawData.replace("\r", "<CR>").replace("\n", "<LF>"), true));
    }

    /**
     * Any name other than "WIRED" or "BT" is ignored.
     */
    public final void stopEquipment(String equipmentName) {
        if (equipmentName.equals("WIRED")) {
            wiredEquipment.getConnection().stopReading();
        } else if (equipmentName.equals("BT")) {
            btEquipment.getConnection().stopReading();
        }
    }

    /**
     * When a location event exists, one trail log is created and its id and entity are attached to
     * every lift before the fragment sees them. Without one, the lifts carry no location. The
     * fragment gets the lifts, the raw payload and the same event, which may be null.
     */
    public final void applyWeightReadings(List<Lift> liftReadings, String rawPayload) {
        LocationProvider.LocationChangedEvent locateEvent = getLocationEvents();
        if (locateEvent != null) {
            TrailLocationEntity latest = logRepository.getValue().createLog(locateEvent);
            for (Lift lift : liftReadings) {
                lift.setLocationId(latest.getId());
                lift.setTrailLocation(latest);
            }
        }
        ReadWeightsFragment frag = (ReadWeightsFragment) getSupportFragmentManager().findFragmentByTag("ReadWeightsFragment");
        if (frag != null) {
            frag.updateSelectedView(liftReadings, rawPayload);
            frag.applyLocation(locateEvent);
        }
        // For these equipment types a single reading ends the session: progress is dismissed and
        // the read views are disabled until the next response.
        if (barryNapperEquipment || awEquipment || loadriteEquipment) {
            clearReadWeights();
            setReadWeightsEnabled(false);
        }
    }

    public void clearReadWeights() {
        ReadWeightsFragment frag = (ReadWeightsFragment) getSupportFragmentManager().findFragmentByTag("ReadWeightsFragment");
        if (frag != null) {
            frag.dismissProgress();
        }
    }

    /**
     * A non-empty list shows its size, for example 3 photos shows "3", and gives the button a
     * background and 5 px of padding. Otherwise the badge is hidden and the background and padding
     * are removed.
     */
    public void updatePhotosBadge(List<IssueImageEntity> images) {
        if (StringUtils.isNotEmpty(images)) {
            photosCountView.setText(String.valueOf(images.size()));
            photosCountView.setVisibility(View.VISIBLE);
            cameraButton.setBackgroundResource(DrawableIds2.background_pattern1);
            cameraButton.setPadding(5, 5, 5, 5);
        } else {
            photosCountView.setVisibility(View.GONE);
            cameraButton.setBackgroundResource(0);
            cameraButton.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Refreshes the equipment-type flags for the vehicle, sends the vehicle's equipment string,
     * and replaces stateSubscription so only this connection's responses reach onEquipmentResponse
     * on the main thread. Reading starts only on the first connection of a source. The connected
     * flags make the indicator setup run once until a reset.
     */
    public void connectEquipment(VehicleEquipmentConnection equipment) {
        barryNapperEquipment = equipmentTypes.isBarryNapperEquipment(vehicle.getId());
        awEquipment = equipmentTypes.isAWEquipment(vehicle.getId());
        loadriteEquipment = equipmentTypes.isLoadriteEquipment(vehicle.getId());
        amcsEquipment = equipmentTypes.isAmcsEquipment(vehicle.getId());

        equipment.send(vehicle.getEquipment());
        if (stateSubscription != null) {
            stateSubscription.dispose();
        }
        stateSubscription = equipment.getResponses().observeOn(AndroidSchedulers.mainThread()).subscribe(this::onEquipmentResponse, Throwable::printStackTrace);

        if (equipment.getVersion().equals("WIRED")) {
            if (wiredFirstConnect) {
                equipment.startReading();
            }
        } else if (equipment.getVersion().equals("BT")) {
            // With loadriteEquipment, btFirstConnect is cleared before the check below, so reading
            // is not started here and no probe response is expected from this link.
            if (loadriteEquipment) {
                btFirstConnect = false;
            }
            if (btFirstConnect) {
                equipment.startReading();
            }
        }

        if (equipment.getVersion().equals("WIRED")) {
            if (!wiredConnected) {
                setWiredState(true);
                setWiredEquipmentName("");
                wiredConnected = true;
            }
        } else if (equipment.getVersion().equals("BT")) {
            if (!btConnected) {
                setBtState(true);
                if (loadriteEquipment) {
                    setBtEquipmentName(btEquipmentName);
                } else {
                    // Example: on a first Bluetooth connection of other equipment the name stays
                    // blank, and onEmptyBuffer or a data response without items fills it in later.
                    setBtEquipmentName(btFirstConnect ? "" : btEquipmentName);
                }
                btConnected = true;
            }
        }
    }

    /**
     * Sections are checked in a fixed order: RFID, fake lifts, actual quantity, read weights,
     * enter weights. The first validate that returns false stops the submit; that fragment has
     * confirmSubject, so a later true reruns this method. A section whose fragment is null is
     * skipped. When every check passes, SignatureActivity opens for the order and vehicleId.
     */
    public void openSignatureIfReady() {
        if (ordersByType.containsKey(OrderTypes.RFID)) {
            if (StringUtils.isNotNull(rfidOrdersFragment) && !rfidOrdersFragment.validate(confirmSubject)) {
                return;
            }
        }

        if (ordersByType.containsKey(OrderTypes.FAKE_LIFTS)) {
            ProgressFlagRegistryEntity progressFlag = getProgressFlag(order.getId());
            // Same choice of fragment as in addFakeLiftsFragment
            if (usingFirstOrder || (progressFlag != null && progressFlag.isCleared())) {
                if (StringUtils.isNotNull(editFakeLiftsFragment) && !editFakeLiftsFragment.validate(confirmSubject)) return;
            } else {
                if (StringUtils.isNotNull(fakeLiftsFragment) && !fakeLiftsFragment.validate(confirmSubject)) return;
            }
        }

        if (ordersByType.containsKey(OrderTypes.ACTUAL_QUANTITY_ONLY)) {
            if (StringUtils.isNotNull(actualQuantityFragment) && !actualQuantityFragment.validate(confirmSubject)) return;
        }

        if (ordersByType.containsKey(OrderTypes.READ_WEIGHTS)) {
            if (StringUtils.isNotNull(readWeightsFragment) && !readWeightsFragment.validate(confirmSubject)) return;
        }

        if (ordersByType.containsKey(OrderTypes.ENTER_WEIGHTS)) {
            if (StringUtils.isNotNull(enterWeightsFragment) && !enterWeightsFragment.validate(confirmSubject)) return;
        }

        SignatureActivity.launchForResult(this, order.getId(), vehicleId);
    }

    /**
     * USB always gets the connected icon whatever its state. BLE and WIFI get their connected icon
     * only when READY. Any other type gets the USB disconnected icon.
     */
    public final int getConnectionIcon(BaseTorchConnection connection) {
        BaseTorchConnection.State state = connection.getState();
        BaseTorchConnection.Type type = connection.getType();
        switch (type) {
            case BLE:
                if (BaseTorchConnection.State.READY == state) {
                    return DrawableIds2.ic_bluetooth_connected;
                }
                return DrawableIds2.ic_bluetooth_disabled;
            case USB:
                return DrawableIds2.ic_usb_connected;
            case WIFI:
                if (BaseTorchConnection.State.READY == state) {
                    return DrawableIds2.ic_signal_wifi;
                }
                return DrawableIds2.ic_signal_wifi_off;
            default:
                return DrawableIds2.ic_usb_disconnected;
        }
    }

    /**
     * Debounces scrolling to the top. The first call schedules one scroll after 200 ms, and later
     * calls are ignored until onScanDelayElapsed clears the flag. For example, three size
     * callbacks within 50 ms give a single scroll.
     */
    public final void scheduleStatusUpdate() {
        if (!scanStatusScheduled) {
            scanStatusScheduled = true;
            Disposable delayed = Observable.just(true).delay(200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((flag) -> {
                onScanDelayElapsed(flag);
            });
            disposables.add(delayed);
        }
    }

    @Override
    public void onPhotoCaptured() {
        long photoOrderId = getCameraBundle().getLong("orderId", 0L);
        String imagePath = getCameraBundle().getString("imagePath", null);
        if (imagePath != null && !imagePath.isEmpty() && photoOrderId != 0L) {
            photoRepository.getValue().insertOrReplace(new IssueImageEntity(0L, imagePath, false, true, photoOrderId));
        }
    }

    /**
     * BLE and USB share the upper-cased torch label, WIFI uses the mate app label, and any other
     * type gets an empty label.
     */
    public final String getConnectionLabel(BaseTorchConnection connection) {
        BaseTorchConnection.Type type = connection.getType();
        switch (type) {
            case BLE:
            case USB:
                return this.getString(StringResourceIds.torch).toUpperCase();
            case WIFI:
                return this.getString(StringResourceIds.mate_app);
            default:
                return "";
        }
    }

    /**
     * Sends nothing unless the Wi-Fi link is READY and at least one order is a mate app order (one
     * that needs RFID scanning). For a grouped order every mate app order in the group is sent. A
     * failed vehicle lookup goes to onVehicleNotFound and nothing is sent.
     */
    public final void sendOrderRequest() {
        WifiTorchConnection wifiConnection = torchManager.getValue().getWifiConnection();
        if (wifiConnection.getState() == BaseTorchConnection.State.READY) {
            DriverOrderEntity driverOrder = orderRepository.select(orderId);
            CompanyInfo2 companyInfo = companyInfoProvider.getCompanyInfo();
            String messageForParty = partyMessageProvider.getMessageForParty(driverOrder.getWastePartyOnSite());
            List<IssueRegistryRemote> issueRemotes = toIssueRemotes(signatureIssuesProvider.getOrderSignatureIssues());
            List<DriverOrderRemote> orderRemotes = new ArrayList<>();
            // A positive group id sends the group's RFID orders, found with the vehicle's rounds;
            // otherwise only this order is considered.
            if (driverOrder.getGroupId() > 0L) {
                Vehicle2 carObject;
                try {
                    carObject = vehicleRepository.getValue().select(vehicleId);
                } catch (Exception e) {
                    onVehicleNotFound();
                    return;
                }
                List<DriverOrderEntity> ordersList = orderRepository.getGroupOrders(driverOrder, carObject.getBinRoundId(), carObject.getDsRoundId());
                for (DriverOrderEntity order : ordersList) {
                    if (order.isRfidRequired()) {
                        orderRemotes.add(order.toDriverOrderRemote(gradeService.getGradesString(order.getId())));
                    }
                }
            } else if (driverOrder.isRfidRequired()) {
                orderRemotes.add(driverOrder.toDriverOrderRemote(gradeService.getGradesString(driverOrder.getId())));
            }
            if (orderRemotes.isEmpty()) {
                return;
            }

            // Grade checks use the order loaded for orderId even when the group's orders are sent.
            // Both licence fields become "" when their check fails.
            boolean hasGrades = gradeService.hasGrades(driverOrder.getId());
            boolean atLeastOneGradeIsNotProduct = gradeService.atLeastOneGradeIsNotProduct(driverOrder.getId());

            WifiMessage message;
            // When the order needs weighing, the message also carries every payment method, the
            // one currently selected (null when no method matches the details' id) and the payment
            // amount.
            if (driverOrder.isNeedsWeighing()) {
                List<PaymentMethod> paymentMethods = paymentMethodRepository.selectAll();
                List<PaymentMethodRegistryRemote> methodRemoteList = new ArrayList<>(paymentMethods.size());
                for (PaymentMethod method : paymentMethods) {
                    methodRemoteList.add(new PaymentMethodRegistryRemote(method.getId(), method.getName()));
                }
                OrderDetailsEntity detailsEntity = orderLinkRepository.selectForOrderId(driverOrder.getId());
                PaymentMethod currentPaymentMethod = paymentMethodRepository.selectById(detailsEntity.getPaymentMethodId());
                message = new WifiMessage(WifiMessage.Type.REQUEST_ORDERS, orderRemotes, new CompanyInfoRemote(companyInfo.getCompanyName(), companyInfo.getTermsAndConditionsUrl()), messageForParty, issueRemotes,
                        driverOrder.isWasteSignatureValid(hasGrades, atLeastOneGradeIsNotProduct) ? driverOrder.getCustomerLicence() : "",
                        driverOrder.needsExtraCheck(hasGrades, atLeastOneGradeIsNotProduct) ? companyInfoProvider.getCompanyInfo().getCarrierLicense() : "",
                        methodRemoteList, currentPaymentMethod != null ? new PaymentMethodRegistryRemote(currentPaymentMethod.getId(), currentPaymentMethod.getName()) : null, detailsEntity.getPaymentAmount());
            } else {
                message = new WifiMessage(WifiMessage.Type.REQUEST_ORDERS, orderRemotes, new CompanyInfoRemote(companyInfo.getCompanyName(), companyInfo.getTermsAndConditionsUrl()), messageForParty, issueRemotes,
                        driverOrder.isWasteSignatureValid(hasGrades, atLeastOneGradeIsNotProduct) ? driverOrder.getCustomerLicence() : "",
                        driverOrder.needsExtraCheck(hasGrades, atLeastOneGradeIsNotProduct) ? companyInfoProvider.getCompanyInfo().getCarrierLicense() : "");
            }
            wifiConnection.send(message);
        }
    }

    /**
     * Returns null when the order has no details row; otherwise it returns the registry entry for
     * the details' progress flag id.
     */
    public final ProgressFlagRegistryEntity getProgressFlag(Long orderId) {
        OrderDetailsEntity orderDetailsEntity = orderLinkRepository.selectForOrderId(orderId);
        return orderDetailsEntity != null ? progressFlagRepository.getProgressFlagRegistry(orderDetailsEntity.getProgressFlagId()) : null;
    }

    /**
     * Stores the scans sent by the Wi-Fi peer. For each order: its issues are saved, the group is
     * marked as changed, its RfidBins are fetched or created and updated, and its unconfirmed
     * lifts are replaced by the received ones. Then payment, completion, location, signature and
     * notes are saved for every order's details, the orders and bins are written, and the issue
     * images are uploaded off the main thread before the screen closes.
     */
    public final void saveScannedOrders(WifiMessage message) {
        List<OrderRfidRemote> remotes = message.getRfidOrders();
        RfidBinRepository rfidBinRepository = KoinJavaComponent.get(RfidBinRepository.class);
        RfidLiftProvider rfidLiftProvider = KoinJavaComponent.get(RfidLiftProvider.class);
        List<DriverOrderEntity> scannedOrders = new ArrayList<>();
        List<RfidBins> rfidBins = new ArrayList<>();

        for (OrderRfidRemote remote : remotes) {
            DriverOrderEntity order = orderRepository.select(remote.getOrder().getId());
            scannedOrders.add(order);
            orderCompletionService.saveIssues(remote.getIssues(), order);
            order.markGroupChanged();
            RfidBins existingRfid = rfidBinRepository.getOrCreateRfidBinsForOrder(remote.getOrder().getId(), remote.getRfidLifts().getDriverId(), remote.getRfidLifts().getVehicleId());
            existingRfid.setActualQuantity(remote.getRfidLifts().getActualQuantity());
            existingRfid.setConfirmed(remote.getRfidLifts().isConfirmed());
            existingRfid.setTimestamp(remote.getRfidLifts().getTimestamp());
            List<RfidLiftEntity> lifts = new ArrayList<>();
            for (RfidLiftRemote liftRemote : remote.getRfidLifts().getRfids()) {
                // Each received lift becomes a new row with id 0, linked to the bins through
                // existingRfid.getId().
                RfidLiftEntity scan = new RfidLiftEntity(0L, liftRemote.getOrderId(), liftRemote.getTag(), liftRemote.getTimestamp(), 0L, liftRemote.getWeight(), liftRemote.getInOrOut(), false, null, existingRfid.getId());
                lifts.add(scan);
            }
            // The order's old unconfirmed lifts are removed before the received lifts are put.
            rfidLiftProvider.deleteNonConfirmedForOrder(existingRfid.getOrderId());
            rfidLiftProvider.put(lifts);
            rfidBinRepository.updateNonEmptyRfids(existingRfid);
            rfidBins.add(existingRfid);
        }

        List<OrderDetailsEntity> orderDetails = new ArrayList<>();
        for (DriverOrderEntity order : scannedOrders) {
            orderDetails.add(orderLinkRepository.selectForOrderId(order.getId()));
        }
        // Whether the payment is saved is decided by the first scanned order alone, and it then
        // applies to every scanned order's details.
        if (scannedOrders.get(0).isNeedsWeighing()) {
            orderCompletionService.savePayment(message.getOrderDetails().getPaymentMethod().map(), message.getOrderDetails().getPaymentAmount(), orderDetails);
        }
        orderCompletionService.markCompleted(scannedOrders);
        orderCompletionService.saveLocation(getLocationEvents(), scannedOrders);
        SignatureRemote signature = message.getSignature();
        boolean signatureExists = false;
        // signatureExists is true only when the signature text is non-null.
        if (signature.getSignature() != null) {
            signatureExists = true;
        }
        orderCompletionService.saveSignature(signatureExists, signature.getSignature(), orderDetails);
        orderCompletionService.saveNotes(signature.getNotes(), signature.getPrintName(), orderDetails);

        orderRepository.update(scannedOrders);
        orderCompletionService.saveRfidBins(rfidBins);

        Action uploadImages = () -> uploadSignatureIssueImages(signature);
        // The upload runs on an io thread. On success finishAfterSubmit clears the peer and closes
        // the screen on the main thread; on error the trace is printed and the screen stays open.
        disposables.add(Completable.fromAction(uploadImages).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::finishAfterSubmit, Throwable::printStackTrace));
    }

    public final void setBtState(boolean state) {
        ReadWeightsFragment frag = (ReadWeightsFragment) getSupportFragmentManager().findFragmentByTag("ReadWeightsFragment");
        if (frag != null) {
            frag.setBtConnected(state);
        }
    }

    /**
     * Sends each response type to its handler; any other type is ignored.
     */
    public void onEquipmentResponse(VehicleEquipmentConnection.EquipmentResponse response) {
        Timber.d("RECEIVING RESPONSE: %s", response.toString());
        switch (response.getDataType()) {
            case DATA:
                onDataResponse(response);
                return;
            case EMPTY_BUFFER:
                onEmptyBuffer(response);
                return;
            case ERROR:
                onEquipmentError(response.getPayload());
                return;
            case PROGRESS:
                onEquipmentProgress(response.getPayload().getCount());
                return;
            default:
                break;
        }
    }

    public final void setBtEquipmentName(String name) {
        ReadWeightsFragment frag = (ReadWeightsFragment) getSupportFragmentManager().findFragmentByTag("ReadWeightsFragment");
        if (frag != null) {
            frag.setIndicatorValue(name);
        }
    }

    /**
     * The tag holds the torch type name set by updateTorchStatus. WIFI and BLE open their info
     * dialog, and USB opens none.
     */
    public final void showConnectionInfo() {
        if (BaseTorchConnection.Type.WIFI.name().equals(binding.torchIcon.getTag())) {
            MessageDialogFragment.newInstanceForResId(this, StringResourceIds.info_wifi).show(getSupportFragmentManager(), "info_fragment");
        }
        if (BaseTorchConnection.Type.BLE.name().equals(binding.torchIcon.getTag())) {
            MessageDialogFragment.newInstanceForResId(this, StringResourceIds.info_ble).show(getSupportFragmentManager(), "info_fragment");
        }
    }

    public final void setWiredState(boolean state) {
        ReadWeightsFragment frag = (ReadWeightsFragment) getSupportFragmentManager().findFragmentByTag("ReadWeightsFragment");
        if (frag != null) {
            frag.setDockedState(state);
        }
    }

    public final void setWiredEquipmentName(String name) {
        ReadWeightsFragment frag = (ReadWeightsFragment) getSupportFragmentManager().findFragmentByTag("ReadWeightsFragment");
        if (frag != null) {
            frag.updateConnectionLabel(name);
        }
    }

    /**
     * Clearing first keeps a reconnect from adding a second set of handlers. State changes are
     * handled on the main thread; scans are subscribed on an io thread and handled on the main
     * thread.
     */
    public final void subscribeBleOrUsb() {
        TorchConnection torchObj = torchManager.getValue().getTorchConnection();
        torchDisposables.clear();
        torchDisposables.add(torchObj.getStateFlow().observeOn(AndroidSchedulers.mainThread()).subscribe(s -> onTorchStateChanged(torchObj, s), Throwable::printStackTrace));
        torchDisposables.add(torchObj.getScanResults().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> onRfidDataReceived(data), e -> logTorchError(e)));
    }

    /**
     * Clears the old Wi-Fi subscriptions, then listens to the link's state and incoming messages
     * on the main thread.
     */
    public final void subscribeWifi() {
        wifiDisposables.clear();
        WifiTorchConnection wifiConnection = torchManager.getValue().getWifiConnection();
        wifiDisposables.add(wifiConnection.getStateFlow().observeOn(AndroidSchedulers.mainThread()).subscribe(
                (state) -> onWifiStateChanged(wifiConnection, state), t -> logWifiError(t)));
        wifiDisposables.add(wifiConnection.getIncoming().observeOn(AndroidSchedulers.mainThread()).subscribe(
                (msg) -> onWifiMessage(wifiConnection, msg), t -> logWifiMessageError(t)));
    }

    /**
     * Error handlers for the stream subscriptions: each writes only the throwable's message to the
     * app log.
     */
    public static void logTorchError(Throwable t) throws Exception {
        AppLog.log(t.getMessage());
    }

    public static void logWifiError(Throwable t) throws Exception {
        AppLog.log(t.getMessage());
    }

    public static void logWifiMessageError(Throwable t) throws Exception {
        AppLog.log(t.getMessage());
    }

    /**
     * Any exception is printed and swallowed. If the select throws, vehicle keeps its previous
     * value (null in onCreate) and onCreate stops. If a name lookup throws after that, vehicle is
     * set but the names stay "".
     */
    public final void loadVehicle() {
        try {
            vehicle = vehicleRepository.getValue().select(vehicleId);
            wiredEquipmentName = equipmentTypes.getWiredEquipmentName(vehicle.getId());
            btEquipmentName = equipmentTypes.getBTEquipmentName(vehicle.getId());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * includeAll also clears the entries of every order in the list. The open bin screen is reset
     * only when it is added. The dialog is registered under "16".
     */
    public final void showResetScansDialog(boolean includeAll) {
        String resetAllScans = getString(StringResourceIds.you_are_about_to_remove_current_scans);
        Dialog dialog = new ConfirmDialog(this, getString(StringResourceIds.warning), resetAllScans, false, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                if (includeAll) {
                    rfidOrdersFragment.clearAllEntries();
                }

                if (isRfidScreenShown()) {
                    rfidScanningFragment.onResetRequested();
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onClose() {

            }
        });
        registerDialog("16", dialog);
        dialog.show();
    }

    /**
     * Yes hard resets the Wi-Fi link through onWifiResetConfirmed, and No only dismisses the
     * dialog. This dialog is not registered.
     */
    public final void showWifiHardResetDialog() {
        Dialog confirmation = DialogFactory.confirmDialog(this, getString(StringResourceIds.wifi_hard_reset), getString(StringResourceIds.are_you_sure_hard_reset_wifi),
                getString(StringResourceIds.yes), getString(StringResourceIds.no),
                (dialogInterface, i) -> onWifiResetConfirmed(dialogInterface, i),
                WeightOrdersActivity::dismissDialog);
        confirmation.show();
    }

    public static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    @Override
    public void onResumeOrderLoad() {
        getSupportFragmentManager().popBackStack();
        rfidOrdersFragment.refreshAdapter();
    }

    /**
     * The Bluetooth error dialog is registered under "15" after it is shown.
     */
    public final void showBluetoothError(String title, String message) {
        Dialog bluetoothErrorDialog = new NotesDialog(this, title, message, true);
        bluetoothErrorDialog.show();
        registerDialog("15", bluetoothErrorDialog);
    }

    /**
     * Returns early while a dialog registered under "2" is showing, so repeated rename events open
     * only one dialog. Rename goes to the settings, and the link is hard reset on return; already
     * renamed reconnects the link.
     */
    public final void showRenameWifiDialog() {
        if (hasDialog("2") && getDialogs().get("2").isShowing()) {
            return;
        }
        Dialog renameWifi = DialogFactory.confirmDialog(this, "",
                String.format(getString(StringResourceIds.please_rename_wifi_direct_name), getString(StringResourceIds.wifi_name)),
                getString(StringResourceIds.rename), getString(StringResourceIds.already_renamed),
                this::openWifiP2pSettings,
                this::onRenameDeclined);
        registerDialog("2", renameWifi);
        renameWifi.show();
    }

    /**
     * The message includes the current time. Pressing OK refreshes the RFID list.
     */
    public final void showMateAppDetected() {
        Dialog mateAppDialog = DialogFactory.messageDialog(this,
                getString(StringResourceIds.mate_app_detected),
                String.format(getString(StringResourceIds.mate_app_sent_scans_s), DateUtilsKt.getCurrentTime()),
                getString(StringResourceIds.ok),
                this::onMateAppAcknowledged);
        registerDialog("48", mateAppDialog);
        mateAppDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the Wi-Fi settings screen
        if (requestCode == 7223) {
            torchManager.getValue().getWifiConnection().hardReset();
        }
    }

    /**
     * Unless rfidScanningFragment exists and isVisible() is true, every section present gets onBack
     * before the activity's own back handling.
     */
    @Override
    public void navigateBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (rfidScanningFragment == null || !rfidScanningFragment.isVisible()) {
            if (ordersByType.containsKey(OrderTypes.FAKE_LIFTS)) {
                ProgressFlagRegistryEntity progressFlag = getProgressFlag(order.getId());
                // Same choice of fragment as in addFakeLiftsFragment
                if (usingFirstOrder || (progressFlag != null && progressFlag.isCleared())) {
                    editFakeLiftsFragment.onBack();
                } else {
                    fakeLiftsFragment.onBack();
                }
            }
            if (ordersByType.containsKey(OrderTypes.ACTUAL_QUANTITY_ONLY)) {
                actualQuantityFragment.onBack();
            }
            if (ordersByType.containsKey(OrderTypes.READ_WEIGHTS)) {
                readWeightsFragment.onBack();
            }
            if (ordersByType.containsKey(OrderTypes.ENTER_WEIGHTS)) {
                enterWeightsFragment.onBack();
            }
        }
        super.onBackPressed();
    }

    @Subscribe
    public void onCmd(RenameDeviceManuallyEvent cmd) {
        AppLog.log("response received " + cmd.getClass().getName());
        showRenameWifiDialog();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        boolean handled = true;
        if (itemId == ResourceIds.action_reset_scans) {
            showResetScansDialog(false);
        } else {
            if (itemId == ResourceIds.action_reset_all_scans) {
                showResetScansDialog(true);
            } else {
                if (itemId == ResourceIds.action_undo_last_scan) {
                    rfidScanningFragment.removeSelectedBin();
                } else {
                    // Menu item added in onCreateContextMenu for the Wi-Fi hard reset
                    int hardResetId = 103;
                    if (itemId == hardResetId) {
                        showWifiHardResetDialog();
                    } else {
                        handled = false;
                    }
                }
            }
        }

        return handled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned here, before anything below touches its views.
        setContentView((binding = ActivityWeightOrdersBinding.inflate(getLayoutInflater())).getRoot());
        // Keeps the display on while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        final LayoutInflater inflater = LayoutInflater.from(this);
        orderId = getIntent().getLongExtra("orderId", 0L);
        vehicleId = getIntent().getLongExtra("vehicleId", 0L);
        // Example: the extra is 0, so the first id of the first group is used. Any exception while
        // getting it, such as an empty id list, closes the screen.
        if (orderId == 0L) {
            OrderGroupRepository groupRepository = KoinJavaComponent.get(OrderGroupRepository.class);
            try {
                orderId = groupRepository.selectFirst().getOrderIds().get(0);
                usingFirstOrder = true;
            } catch (Exception ae) {
                finish();
                return;
            }
        }

        // Inflated without a parent and added to the toolbar's custom view container below, which
        // is then made visible.
        cameraButton = (FrameLayout) inflater.inflate(R.layout.camera_button, null);
        cameraButton.setVisibility(View.INVISIBLE);
        removePhotoObserver();
        cameraButton.findViewById(ResourceIds.btnPhoto).setOnClickListener(this::onPhotoClicked);
        photosCountView = cameraButton.findViewById(ResourceIds.tvPhotosCount);
        addToolbarView(cameraButton);
        baseBinding.toolbar.customViewContainer.setVisibility(View.VISIBLE);
        setBackTopLayout(true);
        setSubtitle(null);
        setTitleStyle(14.0f, false);
        // The toolbar menu button gets a context menu; setClickListeners makes a plain click open
        // it.
        registerForContextMenu(baseBinding.toolbar.btnMenu);
        order = orderRepository.select(orderId);
        loadVehicle();
        // classifyOrder reads vehicle, so setup stops here when the vehicle could not be loaded.
        if (vehicle == null) {
            onVehicleNotFound();
            return;
        }
        if (order != null) {
            binding.orderTitle.setText(order.getCustomer());
            binding.orderAddress.setText(order.getAddressSummary());
            if (order.getGroupId() > 0L) {
                for (DriverOrderEntity groupOrder : orderRepository.getGroupOrders(order, vehicle.getBinRoundId(), vehicle.getDsRoundId())) {
                    classifyOrder(groupOrder);
                }
            } else {
                classifyOrder(order);
            }
        }
        setMenuEnabled(false);
        setCallback(this::onContentSizeAvailable);
        // RFID screens enable the menu and show the torch header. The connection stream is
        // subscribed before reconnect() so a connection it produces reaches onTorchConnected, and
        // updateTorchStatus shows the current state at once.
        if (ordersByType.containsKey(OrderTypes.RFID)) {
            setMenuEnabled(true);
            titleBuilder.append(getString(StringResourceIds.title_rfid));
            addRfidOrdersFragment();
            binding.torchHeader.setVisibility(View.VISIBLE);
            disposables.add(torchManager.getValue().getConnectionStream()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onTorchConnected, Throwable::printStackTrace));
            torchManager.getValue().reconnect();
            updateTorchStatus(torchManager.getValue().getTorchConnection());
            wifiTorchEnabled = this.wifiP2pSupport.isWifiTorchEnabled();
            if (wifiTorchEnabled) {
                // Non-empty Wi-Fi status text replaces the title; empty text restores the joined
                // title.
                disposables.add(torchManager.getValue().getWifiConnection().getStatus()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> updateTitle(s), e -> logRfidError(e)));
            }
        } else {
            binding.torchStatusBar.setVisibility(View.GONE);
            binding.torchHeader.setVisibility(View.GONE);
        }
        // || binds looser than &&, so fake lifts are also added when the order was not found but
        // orderId is positive. For example, orderId 42 with no stored order gives only the fake
        // lifts section.
        if (ordersByType.containsKey(OrderTypes.FAKE_LIFTS) || order == null && orderId > 0) {
            // "/" is written only between parts, giving for example title_rfid/title_manual_entry
            // before the suffix.
            if (!titleBuilder.toString().isEmpty()) titleBuilder.append("/");
            titleBuilder.append(getString(StringResourceIds.title_fake_lift));
            addFakeLiftsFragment();
        }
        if (ordersByType.containsKey(OrderTypes.ACTUAL_QUANTITY_ONLY)) {
            if (!titleBuilder.toString().isEmpty()) titleBuilder.append("/");
            titleBuilder.append(getString(StringResourceIds.title_actual_quantity));
            addActualQuantityFragment();
        }
        if (ordersByType.containsKey(OrderTypes.ENTER_WEIGHTS)) {
            if (!titleBuilder.toString().isEmpty()) titleBuilder.append("/");
            titleBuilder.append(getString(StringResourceIds.title_manual_entry));
            addEnterWeightsFragment();
        }
        if (ordersByType.containsKey(OrderTypes.READ_WEIGHTS)) {
            if (!titleBuilder.toString().isEmpty()) titleBuilder.append("/");
            titleBuilder.append(getString(StringResourceIds.title_read_weights));
            addReadWeightsFragment();
            // The wired and Bluetooth state streams are subscribed only when read weights exist;
            // their results drive connectEquipment or the reset methods.
            disposables.add(wiredEquipment.getStateFlow().observeOn(AndroidSchedulers.mainThread()).subscribe(this::onWiredConnectionResult, (t) -> {
                logWiredError(t);
            }));
            disposables.add(btEquipment.getStateFlow().observeOn(AndroidSchedulers.mainThread()).subscribe(this::onBtConnectionResult, t -> {
                logBtError(t);
            }));
        }
        // Appends a space and orders_brackets to the joined parts and sets the toolbar title.
        setTitle(titleBuilder.append(" ").append(getString(StringResourceIds.orders_brackets)).toString());
        // Routes confirmSubject values to rfidStateHandler for as long as disposables holds this
        // subscription.
        disposables.add(confirmSubject.subscribe(rfidStateHandler));
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Registered once here; onBackStackEmpty decides for itself whether to act.
        fragmentManager.addOnBackStackChangedListener(() -> onBackStackEmpty(fragmentManager));

        setLoadingVisible(true);
        setClickListeners();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        MenuInflater menuInflater = getMenuInflater();
        if (ordersByType.containsKey(OrderTypes.RFID)) {
            if (isRfidScreenShown()) {
                menuInflater.inflate(R.menu.menu_rfid_scanning, menu);
            } else {
                menuInflater.inflate(R.menu.menu_rfid_group, menu);
            }
            if (wifiP2pSupport.isWifiTorchEnabled()) {
                menu.add(0, 103, 0, getString(StringResourceIds.hard_reset_wifi));
            }
        }
    }

    @Override
    public void onDestroy() {
        if (stateSubscription != null && !stateSubscription.isDisposed()) {
            stateSubscription.dispose();
        }
        try {
            torchManager.getValue().getTorchConnection().disconnect();
            torchManager.getValue().disconnect();
            equipmentManager.release();
        } catch (Exception ae) {
            ae.printStackTrace();
        }
        torchDisposables.clear();
        wifiDisposables.clear();
        removePhotoObserver();
        clearClickListeners();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The wired equipment is stopped only when read weights exist, matching the start in
        // onResume. The EventBus subscription ends here.
        if (ordersByType.containsKey(OrderTypes.READ_WEIGHTS)) {
            wiredEquipment.stop();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The order list is sent again on each resume; sendOrderRequest itself sends only over a
        // READY link.
        if (wifiTorchEnabled) {
            sendOrderRequest();
        }

        if (ordersByType.containsKey(OrderTypes.READ_WEIGHTS)) {
            // Wired equipment starts only when the vehicle has an equipment string. It is enabled
            // only when not yet connected, then set to mode 3 and started. Bluetooth is checked
            // only when the vehicle has a Bluetooth equipment name.
            if (vehicle != null && StringUtils.isNotEmpty(vehicle.getEquipment())) {
                if (!equipmentManager.isWiredConnected()) {
                    wiredEquipment.setEnabled(true);
                }

                wiredEquipment.setMode(3);
                wiredEquipment.start();

                if (StringUtils.hasText(equipmentTypes.getBTEquipmentName(vehicle.getId()))) {
                    ensureBluetoothReady();
                }
            }
        }

        // EventBus rejects a second registration of the same subscriber, so registration is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Checks support, then the adapter state, then the location permission. The first failure
     * shows its error and returns false without checking further. A missing permission shows both
     * the permission dialog and the Bluetooth error. Only when all three pass is connect() tried,
     * and its result returned.
     */
    public final boolean ensureBluetoothReady() {
        if (!btEquipment.isSupported()) {
            showBluetoothError(getString(StringResourceIds.bluetooth_error), getString(StringResourceIds.your_device_does_not_have_bluetooth));
            return false;
        }
        if (!btEquipment.isEnabled()) {
            showBluetoothError(getString(StringResourceIds.bluetooth_error), getString(StringResourceIds.please_enable_bluetooth_and_connect_to_correct_indicator));
            return false;
        }
        if (!hasCoarseLocationPermission()) {
            showBluetoothError(getString(StringResourceIds.bluetooth_error), getString(StringResourceIds.please_go_to_settings_and_enable_location));
            return false;
        }
        return btEquipment.connect();
    }

    /**
     * The previous observer is removed first, so only one order's photos are watched. An orderId
     * of 0 or less leaves no observer. The LiveData is observed with this activity as the
     * lifecycle owner.
     */
    public final void observePhotos(long orderId) {
        removePhotoObserver();
        if (orderId > 0) {
            photosOrderId = orderId;
            photosObserver = this::onPhotosChanged;
            photoRepository.getValue().observePhotosForOrder(photosOrderId).observe(this, photosObserver);
        }
    }

    /**
     * Wires the screen buttons. Close and the toolbar back button both lead to onBackPressed, and
     * submit leads to openSignatureIfReady.
     */
    public void setClickListeners() {
        binding.btnLocation.setOnClickListener(this::onLocationClicked);
        binding.torchStatusBar.setOnClickListener(this::onInfoClicked);
        binding.btnClose.setOnClickListener(this::onCloseClicked);
        baseBinding.toolbar.btnBackTop.setOnClickListener(this::onBackButtonClicked);
        binding.btnSubmit.setOnClickListener(this::onSubmitClicked);
        baseBinding.toolbar.btnMenu.setOnClickListener(View::showContextMenu);
    }

    @Override
    public boolean closeOrderLocation() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("ORDER_LOCATION");
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            return true;
        }
        return false;
    }

    /**
     * Opens the camera and stores the order id, details id and the camera's image path for
     * onPhotoCaptured. Nothing is stored when the order has no details, app permissions are still
     * missing (hasAllPermissions is false) or no camera opens.
     */
    public void preparePhotoCapture(DriverOrderEntity driverOrder) {
        OrderDetailsEntity deets = orderLinkRepository.selectForOrderId(driverOrder.getId());
        if (deets != null && hasAllPermissions() && openCamera()) {
            getCameraBundle().putLong("orderId", driverOrder.getId());
            getCameraBundle().putLong("detailsId", deets.getId());
            getCameraBundle().putString("imagePath", getCameraImagePath());
        }
    }

    @Override
    public void showOrderLocation(long orderId) {
        getSupportFragmentManager().beginTransaction().add(binding.locationContainer.getId(), OrderLocationMapFragment.newInstance(orderId), "ORDER_LOCATION").commit();
    }

    /**
     * Acts only when an observer exists for a positive order id, and clears photosObserver
     * afterwards so a second call does nothing.
     */
    public final void removePhotoObserver() {
        if (photosObserver != null && photosOrderId > 0) {
            photoRepository.getValue().observePhotosForOrder(photosOrderId).removeObserver(photosObserver);
            photosObserver = null;
        }
    }

    /**
     * Detaches the screen's button listeners before the activity is destroyed.
     */
    public void clearClickListeners() {
        binding.torchStatusBar.setOnClickListener(null);
        binding.btnClose.setOnClickListener(null);
        baseBinding.toolbar.btnBackTop.setOnClickListener(null);
        binding.btnSubmit.setOnClickListener(null);
        baseBinding.toolbar.btnMenu.setOnClickListener(null);
    }

    /**
     * Shows the equipment's progress count in the read-weights section, if it exists.
     */
    public final void updateReadWeightsCount(int progress) {
        ReadWeightsFragment frag = (ReadWeightsFragment) getSupportFragmentManager().findFragmentByTag("ReadWeightsFragment");
        if (frag != null) {
            frag.showProgress(progress);
        }
    }

    /**
     * READY shows the connected label on green, SEARCHING shows trying to connect on orange, and
     * any other state shows the not connected label on red. Non-USB links also get the click for
     * info hint. Example: a disconnected BLE link gets the not connected text with the torch label
     * and the hint, a red bar, the bluetooth disabled icon and a visible info icon.
     */
    public final void updateTorchStatus(BaseTorchConnection connection) {
        int icon;
        int bgResourceId;
        String resourceLabel;
        if (BaseTorchConnection.State.READY == connection.getState()) {
            resourceLabel = String.format(getString(StringResourceIds.s_connected), getConnectionLabel(connection));
            binding.torchStatusText.setText(resourceLabel);
            bgResourceId = DrawableIds2.green_base;
        } else if (BaseTorchConnection.State.SEARCHING == connection.getState()) {
            resourceLabel = getString(StringResourceIds.trying_to_connect);
            binding.torchStatusText.setText(resourceLabel);
            bgResourceId = DrawableIds2.orange_base;
        } else {
            resourceLabel = String.format(getString(StringResourceIds.s_not_connected), getConnectionLabel(connection));
            if (connection.getType() != BaseTorchConnection.Type.USB) {
                resourceLabel += " " + getString(StringResourceIds.click_for_info);
            }
            binding.torchStatusText.setText(resourceLabel);
            bgResourceId = ColorResources.red_issue;
        }
        binding.torchStatusBar.setBackgroundResource(bgResourceId);
        icon = getConnectionIcon(connection);
        binding.torchIcon.setImageResource(icon);
        // The type name stored here is what showConnectionInfo compares against.
        binding.torchIcon.setTag(connection.getType().name());
        int visibility = View.INVISIBLE;
        if (connection.getType() == BaseTorchConnection.Type.WIFI || connection.getType() == BaseTorchConnection.Type.BLE) {
            visibility = View.VISIBLE;
        }
        binding.torchInfoIcon.setVisibility(visibility);
    }

    /**
     * Negative button of the rename dialog: the Wi-Fi link is connected again without any settings
     * change.
     */
    private void onRenameDeclined(DialogInterface dialogInterface, int i) {
        torchManager.getValue().getWifiConnection().connect();
    }

    private void onMateAppAcknowledged(DialogInterface dialogInterface, int i) {
        rfidOrdersFragment.refreshAdapter();
    }

    private void onPhotosChanged(List<IssueImageEntity> photoList) {
        updatePhotosBadge(photoList);
    }

    private void onLocationClicked(View view) {
        openCurrentOrderLocation();
    }

    private void onInfoClicked(View view) {
        showConnectionInfo();
    }

    private void onCloseClicked(View view) {
        onBackPressed();
    }

    private void onBackButtonClicked(View view) {
        onBackPressed();
    }

    private void onSubmitClicked(View view) {
        openSignatureIfReady();
    }

    /**
     * Runs on an io thread from saveScannedOrders; the signature's issue images are saved through
     * orderCompletionService.
     */
    private void uploadSignatureIssueImages(SignatureRemote signature) throws Exception {
        orderCompletionService.saveIssueImages(signature.getIssueImages(), this);
    }

    /**
     * Uses selectedOrder, which onOrderSelected set when the bin screen opened.
     */
    private void onPhotoClicked(View view) {
        preparePhotoCapture(selectedOrder);
    }

    /**
     * Empty status text falls back to the joined title built in onCreate.
     */
    private void updateTitle(String s) throws Exception {
        setTitle(TextUtils.isEmpty(s) ? titleBuilder.toString() : s);
    }

    public static void logRfidError(Throwable throwable) throws Exception {
        AppLog.log(throwable.getMessage());
    }

    /**
     * Clears the debounce flag so the next size change can schedule another scroll, then scrolls
     * the content to the top.
     */
    private void onScanDelayElapsed(Boolean aBoolean) throws Exception {
        scanStatusScheduled = false;
        binding.scrollView.fullScroll(View.FOCUS_UP);
    }

    @Override
    public void onScanned(long orderId) {
        rfidOrdersFragment.onOrderIdChanged(orderId);
    }

    public void onEquipmentError(VehicleEquipmentConnection.EquipmentPayload payload) {
        payload.getRawData();
    }

    public void onEquipmentProgress(int count) {
        updateReadWeightsCount(count);
    }

    /**
     * An added fragment counts even when it is hidden, while onBackPressed tests isVisible()
     * instead.
     */
    public final boolean isRfidScreenShown() {
        return rfidScanningFragment != null && rfidScanningFragment.isAdded();
    }

    public final void openCurrentOrderLocation() {
        showOrderLocation(orderId);
    }

    @Override
    public long getRfidOrderIdByTag(String tag) {
        return rfidOrdersFragment.getOrderIdForTag(tag);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden loading view takes no layout space.
     */
    public void setLoadingVisible(boolean visible) {
        int visibility = View.GONE;
        if (visible) {
            visibility = View.VISIBLE;
        }

        binding.loadingView.setVisibility(visibility);
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public Observable<BaseTorchConnection.State> observeTorchState() {
        return torchManager.getValue().getTorchConnection().getStateFlow();
    }

}

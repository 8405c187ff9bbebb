/*
 * Shows one order, or a group of related orders, as a screen of work sections. onCreate sorts each
 * order into a work type with classifyOrder, fills ordersByType, and adds one fragment per type
 * present, building the title from the same types. When RFID work is present, it attaches to the
 * app-wide ConnectionManager and subscribes to its USB and Wi-Fi streams, and it can send the
 * order list over Wi-Fi. Weighing-indicator callbacks pass lifts and connection status to the
 * read-weights fragment, which is looked up by tag each time. saveFragmentsThenSign validates each
 * section in a fixed order before opening the signature screen, and onBackPressed discards lifts
 * that were not saved.
 */
package com.torranix.driverapp;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbManager;
import android.location.Location;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranix.driverapp.base.BaseActivity;
import com.torranix.driverapp.database.entities.BinLifts;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.DriverOrder;
import com.torranix.driverapp.database.entities.FakeLift;
import com.torranix.driverapp.database.entities.FixLiftsQueue;
import com.torranix.driverapp.database.entities.IllegalLifts;
import com.torranix.driverapp.database.entities.IssueImage;
import com.torranix.driverapp.database.entities.Lift;
import com.torranix.driverapp.database.entities.LocationPoint;
import com.torranix.driverapp.database.entities.OrderFakeLift;
import com.torranix.driverapp.database.entities.RfidBin;
import com.torranix.driverapp.database.entities.User;
import com.torranix.driverapp.database.entities.Vehicle;
import com.torranix.driverapp.dialogs.ConfirmCancelDialog;
import com.torranix.driverapp.dialogs.DefaultDialog;
import com.torranix.driverapp.fragments.ActualQuantityFragment;
import com.torranix.driverapp.fragments.EditFakeLiftsFragment;
import com.torranix.driverapp.fragments.EnterWeightsFragment;
import com.torranix.driverapp.fragments.FakeLiftsFragment;
import com.torranix.driverapp.fragments.ReadWeightsFragment;
import com.torranix.driverapp.fragments.RfidOrdersFragment;
import com.torranix.driverapp.fragments.RfidScanningFragment;
import com.torranix.driverapp.model.local_data.OrderTypes;
import com.torranix.driverapp.usb.IndicatorResponse;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;
import com.torranix.driverapp.wifi.BaseConnection;
import com.torranix.remote.DriverOrderMinimal;
import com.torranix.remote.WifiMessage;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import unnamed.ActivityCallbacks;
import unnamed.BackStackListener;
import unnamed.BluetoothScanDevice;
import unnamed.BtStateConsumer;
import unnamed.CommandEvent;
import unnamed.ConnectionHandle;
import unnamed.ConnectionManager;
import unnamed.DateTimeUtils;
import unnamed.DebugLogger;
import unnamed.DefaultHandlers;
import unnamed.DisposableBag;
import unnamed.DriverOrderRepository;
import unnamed.EntityRepository;
import unnamed.EventHandler;
import unnamed.FixLiftsQueueRepository;
import unnamed.FragmentManagerHolder;
import unnamed.FragmentTransactionWrapper;
import unnamed.ImageErrorHandler;
import unnamed.ImageFileHelper;
import unnamed.ImageLoadedConsumer;
import unnamed.InfoDialog;
import unnamed.IoScheduler;
import unnamed.LiftRepository;
import unnamed.LogErrorHandler;
import unnamed.LongArrays;
import unnamed.MainThreadScheduler;
import unnamed.MessageBus;
import unnamed.NavigationItemListener;
import unnamed.NoOpListener;
import unnamed.ObjectUtils;
import unnamed.PermissionHelper;
import unnamed.PhotoClickListener;
import unnamed.ProfileLoader;
import unnamed.ReadErrorHandler;
import unnamed.SaveConsumer;
import unnamed.ScanDevice;
import unnamed.ScanEvent;
import unnamed.ScannerManager;
import unnamed.StateConsumer;
import unnamed.StringUtils;
import unnamed.UsbConnectedConsumer;
import unnamed.UsbConnection;
import unnamed.UsbErrorHandler;
import unnamed.UsbScanDevice;
import unnamed.UserDao;
import unnamed.ValueConsumer;
import unnamed.WifiConnection;
import unnamed.WifiDataConsumer;
import unnamed.WifiErrorHandler;
import unnamed.WifiRenameCancelListener;
import unnamed.WifiRenameConfirmListener;
import unnamed.WifiResetConfirmListener;
import unnamed.WifiStateConsumer;

public class WeightOrdersActivity extends BaseActivity
        implements ActivityCallbacks {
    public static final int zeroValue = 0;

    @BindView
    public DINMediumTextView tvItinerary;
    @BindView
    public DINBoldTextView tvCompany;
    @BindView
    public DINBoldTextView tvInstructions;
    @BindView
    public NestedScrollView nestedScrollView;
    @BindView
    public AppCompatImageView imgTorch;
    @BindView
    public AppCompatImageView info;
    @BindView
    public ViewGroup tvHeader1;

    @BindView
    public ConstraintLayout clConnectionState;
    @BindView
    public LinearLayout flFooter;
    @BindView
    public FrameLayout flRightContent;

    /**
     * Maps each work type to the ids of the orders classified under it. A key exists only after
     * addOrderToType has added at least one id, so containsKey is the test used throughout for
     * whether a section is shown. Being an EnumMap, it iterates in the declaration order of
     * OrderTypes.
     */
    public EnumMap<OrderTypes, List<Long>> ordersByType = new EnumMap<>(OrderTypes.class);
    /**
     * onCreate assigns each fragment field only when its type key is present, so the others stay
     * null. For fake lifts, only one of fakeLiftsFragment and editFakeLiftsFragment is created,
     * chosen by forceFixMode and the order's cleared flag.
     */
    public RfidOrdersFragment rfidOrdersFragment;
    public FakeLiftsFragment fakeLiftsFragment;
    public ActualQuantityFragment actualQuantityFragment;
    public EnterWeightsFragment enterWeightsFragment;
    public EditFakeLiftsFragment editFakeLiftsFragment;
    public ReadWeightsFragment readWeightsFragment;
    public boolean isScanFlag = false;
    /**
     * Set from ObjectUtils.isTablet in onCreate. When true, the scanning fragment goes into the
     * right pane without a back-stack entry, the footer stays visible, and a separate context menu
     * is used.
     */
    public boolean isGroupDevice = false;
    /**
     * Collects section titles joined by "/" in the order the sections are added. RFID plus read
     * weights gives the RFID title, "/", the read-weights title, then a space and the
     * orders_brackets string.
     */
    public StringBuilder titleBuilder = new StringBuilder();
    public DriverOrder driverOrder;
    public Vehicle vehicle;
    public DaoSession daoSession;
    /**
     * Taken from the "orderId" extra. When that is 0, it is the first id in the fix-lifts queue
     * instead.
     */
    public long orderId;

    public RfidScanningFragment scanningFragment;
    /**
     * True only when orderId came from the fix-lifts queue. It forces the edit-fake-lifts
     * fragment, is passed to it as "forceDriverToFix", and selects the edit path on back and on
     * save.
     */
    public boolean forceFixMode = false;
    public FrameLayout photoButton;
    public DINBoldTextView photoCountView;
    /**
     * Id of the order most recently opened in the RFID scanning fragment.
     */
    public long rfidOrderId;
    /**
     * Controls whether onBackPressed discards unsaved lift data before dispatching the back
     * action.
     */
    public boolean clearOnBack = true;

    /**
     * Handed to each section fragment in saveFragmentsThenSign and subscribed to saveObserver in
     * onCreate, so anything a fragment emits on it reaches the SaveConsumer for this activity.
     */
    public PublishSubject<Boolean> saveSubject = PublishSubject.create();
    public ValueConsumer<Boolean> saveObserver = new SaveConsumer(this);

    /**
     * The shared manager from DriverApp, assigned only in the RFID branch of onCreate. It stays
     * null otherwise. onDestroy checks for null, while requestOrdersOverWifi, clearOrders and
     * getConnectionState dereference it directly.
     */
    public ConnectionManager connectionManager;
    /**
     * True when the RFID section exists and ObjectUtils.hasWifiDirect reports support. onResume
     * then requests orders over Wi-Fi.
     */
    public boolean requestOrdersOnResume;

    /**
     * Counts the IssueImage rows stored for the order. With 3 images, the badge shows "3" and the
     * button gets the patterned background with 5px padding. With none, the badge is hidden,
     * background resource 0 removes the background, and the padding returns to 0.
     */
    public void updatePhotoCount(long orderId) {
        List<IssueImage> images = IssueImage.getRepository(daoSession).findByOrderId(orderId);
        if(ObjectUtils.isNotEmpty(images)) {
            photoCountView.setText(String.valueOf(images.size()));
            photoCountView.setVisibility(View.VISIBLE);
            photoButton.setBackgroundResource(R.drawable.background_pattern1);
            photoButton.setPadding(5, 5, 5, 5);
        } else {
            photoCountView.setVisibility(View.GONE);
            photoButton.setBackgroundResource(0);
            photoButton.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Registered on the ConnectionManager in onCreate and removed in onDestroy only if it is still
     * the registered instance. Each ready callback first clears its own DisposableBag, so a
     * repeated ready event replaces the earlier subscriptions instead of stacking a second set.
     */
    public ConnectionManager.ConnectionCallbacks connectionCallbacks = new ConnectionManager.ConnectionCallbacks() {
        @Override
        public void onUsbReady(UsbConnection connection) {
            // Calls disconnect on the connection passed in, then subscribes to the manager's usb
            // field. States are delivered on the main thread; data is subscribed on the IO
            // scheduler and then observed on the main thread.
            connection.disconnect();
            UsbConnection usb = connectionManager.usb;
            orderDisposables.clear();
            orderDisposables.add(usb.observeStates().observeOn(MainThreadScheduler.getInstance())
                    .subscribe(new UsbConnectedConsumer(WeightOrdersActivity.this, usb), Throwable::printStackTrace,
                            DefaultHandlers.EMPTY_ACTION, DefaultHandlers.EMPTY_CONSUMER));
            orderDisposables.add(usb.observeData().subscribeOn(IoScheduler.SCHEDULER)
                    .observeOn(MainThreadScheduler.getInstance())
                    .subscribe(new StateConsumer(WeightOrdersActivity.this), UsbErrorHandler.HANDLER,
                            DefaultHandlers.EMPTY_ACTION, DefaultHandlers.EMPTY_CONSUMER));
        }

        // Also called directly from onCreate when the manager was already started. The Wi-Fi state
        // stream goes to WifiStateConsumer and the data subject goes to WifiDataConsumer, both on
        // the main thread.
        @Override
        public void onWifiReady(ConnectionHandle handle) {
            ((WifiConnection) handle).disconnect();
            connectionDisposables.clear();
            ConnectionHandle wifi = connectionManager.wifi;
            WifiConnection hnd = (WifiConnection) wifi;

            connectionDisposables.add(hnd.states.observeOn(MainThreadScheduler.getInstance())
                    .subscribe(new WifiStateConsumer(WeightOrdersActivity.this, wifi), WifiErrorHandler.HANDLER,
                            DefaultHandlers.EMPTY_ACTION, DefaultHandlers.EMPTY_CONSUMER));
            connectionDisposables.add(hnd.dataSubject.observeOn(MainThreadScheduler.getInstance())
                    .subscribe(new WifiDataConsumer(WeightOrdersActivity.this, wifi), LogErrorHandler.HANDLER,
                            DefaultHandlers.EMPTY_ACTION, DefaultHandlers.EMPTY_CONSUMER));
        }
    };

    /**
     * Holds the Wi-Fi subscriptions, while orderDisposables holds the USB subscriptions. onDestroy
     * clears both bags.
     */
    public DisposableBag connectionDisposables = new DisposableBag();
    public DisposableBag orderDisposables = new DisposableBag();

    /**
     * The only extra passed is "orderId". Passing 0 makes onCreate take the first order from the
     * fix-lifts queue and enter force-fix mode.
     */
    public static void start(Context ctx, long orderId) {
        Intent intent = new Intent(ctx, WeightOrdersActivity.class);
        intent.putExtra("orderId", orderId);
        ctx.startActivity(intent);
    }

    /**
     * Searches every RFID order item and each of its bins, and returns the order id of the first
     * bin whose tag equals the argument. Returns 0L when no bin matches. It reads
     * rfidOrdersFragment directly, so it needs the RFID section to exist.
     */
    @Override
    public long findOrderIdForTag(String tag) {
        for (RfidOrdersFragment.OrderItem item : rfidOrdersFragment.items) {
            for (RfidBin bin : item.rfidOrder.getRfids()) {
                if (bin.getTag().equals(tag)) {
                    return item.order.getId();
                }
            }
        }
        return 0L;
    }

    /**
     * Does nothing unless the Wi-Fi connection is READY. For a grouped order it sends every
     * related order on the vehicle's bin round; otherwise it sends only this order. If the vehicle
     * lookup fails, including an empty result list, onVehicleNotFound runs and no message is sent.
     */
    public final void requestOrdersOverWifi() {
        ConnectionHandle wifi = connectionManager.wifi;
        if (((WifiConnection) wifi).state == BaseConnection.State.READY) {
            DriverOrderRepository repo = DriverOrder.getRepository(daoSession);
            DriverOrder order = DriverOrder.getRepository(daoSession).findById(orderId);
            ArrayList<DriverOrderMinimal> orders = new ArrayList<>();
            // A positive groupId marks a grouped order. Related orders are then found by the order
            // together with the vehicle's bin round id.
            if (order.getGroupId() > 0L) {
                Vehicle orderVehicle;
                try {
                    orderVehicle = Vehicle.getRepository(daoSession).findByVehicleId(order.getVehicleId()).get(0);
                } catch (Exception e) {
                    onVehicleNotFound();
                    return;
                }
                for (DriverOrder groupOrder : repo.findRelatedOrders(order, orderVehicle.getBinRoundId())) {
                    orders.add(groupOrder.convertToMinimal());
                }
            } else {
                orders.add(order.convertToMinimal());
            }
            // Each order is reduced to a DriverOrderMinimal and sent in a single REQUEST_ORDERS
            // message.
            WifiMessage msg = new WifiMessage(WifiMessage.Type.REQUEST_ORDERS, orders);
            ((WifiConnection) wifi).send(msg);
        }
    }

    @Override
    public void onActivityResult (int requestCode,
                                  int resultCode,
                                  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 7223 is handled here: it makes the Wi-Fi connection reconnect. Every
        // other result goes only to the superclass.
        if (requestCode == 7223) {
            WifiConnection wifi0 = ((WifiConnection) connectionManager.wifi);
            wifi0.reconnect();
        }
    }
    /**
     * The first-connect flags stay true until the first indicator warning or data for that
     * transport arrives. While they are true, onScanResult starts the device and onIndicatorData
     * records the first reading as an illegal lift.
     */
    public boolean isBtFirstConnect = true;
    public boolean isWiredFirstConnect = true;
    /**
     * The status-shown flags ensure onScanResult sets the read-weights status only once.
     * onNoScanResult, onNoWiredScanResult and onUsbDetached clear them again.
     */
    public boolean wiredStatusShown = false;
    public boolean btStatusShown = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_orders);
        Intent usbIntent = getIntent();
        // In that case only setContentView has run, so daoSession, orderId, the views and the
        // connection manager are all left unset.
        if(usbIntent !=null && usbIntent.getAction() != null && (usbIntent.getAction().equals(UsbManager.ACTION_USB_DEVICE_DETACHED) || usbIntent.getAction().equals(UsbManager.ACTION_USB_DEVICE_ATTACHED))){
            // stop this activity code only if usb action intent, not for create
            return;
        }
        daoSession = DriverApp.instance.daoSession;

        LayoutInflater inflater = LayoutInflater.from(this);
        // A missing or zero extra falls back to the fix-lifts queue. Any exception there, such as
        // an empty or missing queue, finishes the activity without building the screen.
        orderId = getIntent().getLongExtra("orderId", 0L);
        if(orderId == 0) {
            FixLiftsQueueRepository fixRepo = FixLiftsQueue.getRepository(daoSession);
            try {
                orderId = fixRepo.getQueue().getOrdersAsList().get(0);
                forceFixMode = true;
            } catch(Exception e) {
                finish();
                return;
            }
        }
        // Inflated with no parent so it can be attached by hand to flContentRight. It stays
        // invisible until a scanning fragment is opened.
        photoButton = (FrameLayout) inflater.inflate(R.layout.camera_button, null);
        photoButton.setVisibility(View.INVISIBLE);
        photoButton.findViewById(R.id.btnPhoto).setOnClickListener(new PhotoClickListener(this));
        photoCountView = photoButton.findViewById(R.id.tvPhotosCount);

        flContentRight.addView(photoButton);
        flContentRight.setVisibility(View.VISIBLE);
        // photoCountView comes from the inflated button, not from ButterKnife, so the badge can be
        // updated before bind runs.
        updatePhotoCount(orderId);

        isGroupDevice = ObjectUtils.isTablet(this);

        ButterKnife.bind(this, getWindow().getDecorView());
        setToolbarVisible(true);
        btnBackTop.setVisibility(View.VISIBLE);
        setSubtitle(null);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the title is 14dp. With single-line mode off,
        // a long joined title can wrap.
        tvTitle.setTextSize(1, 14.0F);
        tvTitle.setSingleLine(false);

        // Registering the menu button lets showContextMenu in onClick reach onCreateContextMenu.
        registerForContextMenu(btnMenu);

        DriverOrderRepository repo = DriverOrder.getRepository(daoSession);
        driverOrder = repo.findById(orderId);

        // An empty vehicle list or a null order throws here. For an existing order this ends
        // onCreate through onVehicleNotFound. For a null order the exception is only printed,
        // vehicle stays null, and the fake-lifts section below can still be built from the
        // orderId.
        try {
            vehicle = Vehicle.getRepository(daoSession).findByVehicleId(driverOrder.getVehicleId()).get(0);
        } catch(Exception e) {
            e.printStackTrace();
            if (driverOrder != null) {
                onVehicleNotFound();
                return;
            }
        }

        if (driverOrder != null) {
            tvCompany.setText(driverOrder.getCustomer());
            tvItinerary.setText(driverOrder.getItinerary());

            // Every related order on the vehicle's bin round is classified, so a group can produce
            // several sections. For example, one RFID order and one enter-weights order give both
            // fragments.
            if(driverOrder.getGroupId() > 0) {
                List<DriverOrder> relatedOrders = repo.findRelatedOrders(driverOrder, vehicle.getBinRoundId());
                for(DriverOrder relatedOrder : relatedOrders) {
                    classifyOrder(relatedOrder);
                }
            } else {
                classifyOrder(driverOrder);
            }
        }
        // The menu stays disabled unless the RFID branch below enables it.
        setMenuEnabled(false);

        navigationListener = new NavigationItemListener(this);

        if(ordersByType.containsKey(OrderTypes.RFID)) {
            setMenuEnabled(true);

            titleBuilder.append(getString(R.string.title_rfid));

            List<Long> ids = ordersByType.get(OrderTypes.RFID);
            Bundle args = new Bundle();
            // The boxed id list is converted to a long[] for the fragment's "orderIds" argument.
            // The same conversion is used for every section.
            args.putLongArray("orderIds", LongArrays.toPrimitive(ids.toArray(new Long[ids.size()])));
            rfidOrdersFragment = (RfidOrdersFragment) Fragment.instantiate(this, RfidOrdersFragment.class.getName(), args);
            FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(getFragmentHolder());
            transaction.add(R.id.rfidOrdersHolder, rfidOrdersFragment, "rfidOrders");
            transaction.commit();
            flRightContent.setVisibility(View.VISIBLE);

            // Start /refresh scanner service
            DriverApp app = DriverApp.instance;
            // The app-wide manager is reused unless it is missing or flagged stale, in which case
            // a new one replaces it on DriverApp.
            if (app.connectionManager == null || app.connectionManager.stale) {
                app.connectionManager = new ConnectionManager(app);
            }
            this.connectionManager = app.connectionManager;
            // Assigning the callbacks before start lets the manager report readiness to this
            // activity.
            this.connectionManager.callbacks = connectionCallbacks;
            // When the manager was started earlier, the Wi-Fi streams are hooked up immediately by
            // calling onWifiReady directly.
            if (this.connectionManager.started) {
                connectionCallbacks.onWifiReady(this.connectionManager.wifi);
            }
            this.connectionManager.start();
            // The toolbar initially reflects the USB connection's state.
            setConnectToolbarVisible(this.connectionManager.usb);

            requestOrdersOnResume = ObjectUtils.hasWifiDirect(this);

            if(requestOrdersOnResume) {
                // The Wi-Fi readings stream is subscribed only on devices with Wi-Fi Direct, into
                // the general disposables bag rather than the two connection bags.
                disposables.add(((WifiConnection) this.connectionManager.wifi).readings.observeOn(MainThreadScheduler.getInstance())
                        .subscribe(new BtStateConsumer(this), ReadErrorHandler.HANDLER,
                                DefaultHandlers.EMPTY_ACTION, DefaultHandlers.EMPTY_CONSUMER));
            }
        } else {
            // Without RFID orders, both the connection-state bar and the right pane are hidden.
            clConnectionState.setVisibility(View.GONE);
            flRightContent.setVisibility(View.GONE);
        }

        // The fake-lifts section also appears when no order row was found for a positive orderId.
        // In that case the edit fragment is used with an empty id list.
        if(ordersByType.containsKey(OrderTypes.FAKE_LIFTS) || (driverOrder == null && orderId > 0)) {
            if(!titleBuilder.toString().isEmpty()) {
                titleBuilder.append("/");
            }
            titleBuilder.append(getString(R.string.title_fake_lift));
            // The edit fragment is chosen in force-fix mode, for a missing order, or once the
            // order's progress flag is cleared. Otherwise the read-only fake-lifts fragment is
            // used.
            if(forceFixMode || driverOrder == null || driverOrder.getProgressFlag().isCleared()) {
                List<Long> ids = ordersByType.get(OrderTypes.FAKE_LIFTS);
                // A null list, which is possible when the order was not found, or an empty list is
                // replaced by an empty list so the conversion below does not fail.
                if(!ObjectUtils.isNotEmpty(ids)) {
                    ids = new ArrayList<>();
                }
                Bundle args = new Bundle();
                args.putLongArray("orderIds", LongArrays.toPrimitive(ids.toArray(new Long[ids.size()])));
                args.putBoolean("forceDriverToFix", forceFixMode);
                editFakeLiftsFragment = (EditFakeLiftsFragment) Fragment.instantiate(this, EditFakeLiftsFragment.class.getName(), args);
                FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(getFragmentHolder());
                transaction.add(R.id.fakeLiftsHolder, editFakeLiftsFragment, "editFakeLifts");
                transaction.commit();
            } else {
                // This branch is reached only with a non-null order, so the outer condition
                // guarantees the FAKE_LIFTS key and a non-null list.
                List<Long> ids = ordersByType.get(OrderTypes.FAKE_LIFTS);
                Bundle args = new Bundle();
                args.putLongArray("orderIds", LongArrays.toPrimitive(ids.toArray(new Long[ids.size()])));
                fakeLiftsFragment = (FakeLiftsFragment) Fragment.instantiate(this, FakeLiftsFragment.class.getName(), args);
                FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(getFragmentHolder());
                transaction.add(R.id.fakeLiftsHolder, fakeLiftsFragment, "fakeLifts");
                transaction.commit();
            }
        }

        if(ordersByType.containsKey(OrderTypes.ACTUAL_QUANTITY_ONLY)) {
            if(!titleBuilder.toString().isEmpty()) {
                titleBuilder.append("/");
            }
            titleBuilder.append(getString(R.string.title_actual_quantity));
            List<Long> ids = ordersByType.get(OrderTypes.ACTUAL_QUANTITY_ONLY);
            Bundle args = new Bundle();
            args.putLongArray("orderIds", LongArrays.toPrimitive(ids.toArray(new Long[ids.size()])));
            actualQuantityFragment = (ActualQuantityFragment) Fragment.instantiate(this,ActualQuantityFragment.class.getName(), args);
            FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(getFragmentHolder());
            transaction.add(R.id.actualQuantityHolder, actualQuantityFragment, "actualQuantity");
            transaction.commit();
        }

        if(ordersByType.containsKey(OrderTypes.ENTER_WEIGHTS)) {
            if(!titleBuilder.toString().isEmpty()) {
                titleBuilder.append("/");
            }
            titleBuilder.append(getString(R.string.title_manual_entry));
            List<Long> ids = ordersByType.get(OrderTypes.ENTER_WEIGHTS);
            Bundle args = new Bundle();
            args.putLongArray("orderIds", LongArrays.toPrimitive(ids.toArray(new Long[ids.size()])));
            enterWeightsFragment = (EnterWeightsFragment) Fragment.instantiate(this, EnterWeightsFragment.class.getName(), args);
            FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(getFragmentHolder());
            transaction.add(R.id.enterWeightsHolder, enterWeightsFragment, "enterWeights");
            transaction.commit();
        }
        if(ordersByType.containsKey(OrderTypes.READ_WEIGHTS)) {
            if(!titleBuilder.toString().isEmpty()) {
                titleBuilder.append("/");
            }
            titleBuilder.append(getString(R.string.title_read_weights));
            List<Long> ids = ordersByType.get(OrderTypes.READ_WEIGHTS);
            Bundle args = new Bundle();
            args.putLongArray("orderIds", LongArrays.toPrimitive(ids.toArray(new Long[ids.size()])));
            readWeightsFragment = (ReadWeightsFragment) Fragment.instantiate(this,ReadWeightsFragment.class.getName(), args);
            FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(getFragmentHolder());
            // This tag is what every setReadWeights helper and indicator callback uses to find the
            // fragment, so it must stay in step with those lookups.
            transaction.add(R.id.readWeightsHolder, readWeightsFragment, "ReadWeightsFragment");
            transaction.commit();
        }

        // The type titles are followed by a space and the orders_brackets string, for example the
        // RFID title, "/", the manual-entry title, a space, then orders_brackets.
        setTitle(titleBuilder.append(" ").append(getString(R.string.orders_brackets)).toString());
        disposables.add(saveSubject.subscribe(saveObserver));
        FragmentManagerHolder fm = getFragmentHolder();
        // The listener list on the fragment holder is created lazily before this activity's
        // BackStackListener is appended.
        BackStackListener backStackListener = new BackStackListener(this, fm);
        if (fm.backStackListeners == null) {
            fm.backStackListeners = new ArrayList<>();
        }
        fm.backStackListeners.add(backStackListener);
        setHeaderVisible(true);
    }
    /**
     * Only the RFID section has a menu. A group device gets its own menu; otherwise a scanning
     * menu is used while scanning is visible, and the group menu is used when it is not. Item id
     * 103 is added for Wi-Fi Direct devices and handled in onContextItemSelected.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        MenuInflater inflater = getMenuInflater();
        if(ordersByType.containsKey(OrderTypes.RFID)) {
            if(isGroupDevice) {
                inflater.inflate(R.menu.menu_rfid_group_2, menu);
            } else if(isScanningActive()) {
                inflater.inflate(R.menu.menu_rfid_scanning, menu);
            } else {
                inflater.inflate(R.menu.menu_rfid_group, menu);
            }
            if(ObjectUtils.hasWifiDirect(this)) {
                menu.add(0, 103, 0, getString(R.string.hard_reset_wifi));
            }
        }
    }

    /**
     * Quantity-only services that are not DBIN, and bags, go to actual quantity and stop there.
     * The DBIN, CBIN, EBIN and LBIN checks after that are separate ifs, so an order matching
     * several is listed under each matching type. Equipment checks read the vehicle field, which
     * must already be loaded.
     */
    public final void classifyOrder(DriverOrder order) {
        if((order.getService().getOnlyQuantity() && !order.isDBIN()) || order.isBag()) {
            addOrderToType(OrderTypes.ACTUAL_QUANTITY_ONLY, order.getId());
            return;
        }
        if(order.isDBIN()) {
            if(order.getRequiresRfidScanning()) {
                addOrderToType(OrderTypes.RFID, order.getId());
            } else {
                addOrderToType(OrderTypes.ACTUAL_QUANTITY_ONLY, order.getId());
            }
        }
        if(order.isCBIN()) {
            if(order.getRequiresRfidScanning()) {
                addOrderToType(OrderTypes.RFID, order.getId());
            } else if(ObjectUtils.isBtEquipment(vehicle.getEquipment())) {
                addOrderToType(OrderTypes.ACTUAL_QUANTITY_ONLY, order.getId());
            } else {
                addOrderToType(OrderTypes.ENTER_WEIGHTS, order.getId());
            }
        }
        if(order.isEBIN()) {
            if(order.getRequiresRfidScanning()) {
                addOrderToType(OrderTypes.RFID, order.getId());
            } else  {
                // Cloud equipment gives fake lifts, non-cloud equipment gives read weights, and
                // any other vehicle falls back to manual entry.
                if(vehicle.isCloudEquipment()) {
                    addOrderToType(OrderTypes.FAKE_LIFTS, order.getId());
                } else if(vehicle.isNonCloudEquipment()) {
                    addOrderToType(OrderTypes.READ_WEIGHTS, order.getId());
                }
                else {
                    addOrderToType(OrderTypes.ENTER_WEIGHTS, order.getId());
                }
            }
        }
        if(order.isLBIN()) {
            // An LBIN that requires RFID is never placed under RFID. The vehicle's equipment
            // decides instead, and cloud equipment gives actual quantity rather than fake lifts.
            if(order.getRequiresRfidScanning()) {
                if(vehicle.isCloudEquipment()) {
                    addOrderToType(OrderTypes.ACTUAL_QUANTITY_ONLY, order.getId());
                }
                else if(vehicle.isNonCloudEquipment()) {
                    addOrderToType(OrderTypes.READ_WEIGHTS, order.getId());
                }
                else {
                    addOrderToType(OrderTypes.ENTER_WEIGHTS, order.getId());
                }
            } else {
                if(vehicle.isCloudEquipment()) {
                    addOrderToType(OrderTypes.FAKE_LIFTS, order.getId());
                }
                else if(vehicle.isNonCloudEquipment()) {
                    addOrderToType(OrderTypes.READ_WEIGHTS, order.getId());
                }
                else {
                    addOrderToType(OrderTypes.ENTER_WEIGHTS, order.getId());
                }
            }
        }
    }

    /**
     * The list for a type is created on first use. Ids are appended without a duplicate check, so
     * an id classified twice under one type appears twice.
     */
    public final void addOrderToType(OrderTypes type, Long id) {
        if(!ordersByType.containsKey(type)) {
            ordersByType.put(type, new ArrayList<Long>());
        }
        ordersByType.get(type).add(id);
    }

    /**
     * When clearOnBack is set, lift data from each section that creates new data is discarded
     * before the back action is dispatched. RFID and enter-weights sections are left untouched
     * here.
     */
    @Override
    public void onBackPressed() {
        if(clearOnBack) {
            if(ordersByType.containsKey(OrderTypes.FAKE_LIFTS)) {
                // The edit fragment only clears its in-memory list. The read-only fragment's path
                // deletes the stored fake lifts and their order rows from the database.
                if (forceFixMode || driverOrder.getProgressFlag().isCleared()) {
                    editFakeLiftsFragment.lifts.clear();
                } else {
                    FakeLiftsFragment fragment = fakeLiftsFragment;
                    EntityRepository fakeLiftRepo = FakeLift.getRepository(fragment.daoSession);
                    EntityRepository orderFakeLiftRepo = OrderFakeLift.getRepository(fragment.daoSession);
                    for (OrderFakeLift orderFakeLift : fragment.orderFakeLifts) {
                        if (ObjectUtils.isNotEmpty(orderFakeLift.getFakeLifts())) {
                            List<FakeLift> fakeLifts = orderFakeLift.getFakeLifts();
                            fakeLiftRepo.dao.deleteInTx(fakeLifts);
                            orderFakeLift.setActualQuantity(0);
                            orderFakeLift.getFakeLifts().clear();
                        }
                    }
                    orderFakeLiftRepo.dao.deleteInTx(fragment.orderFakeLifts);
                    // Clearing the greenDAO session drops its cached entities, so later reads load
                    // fresh rows from the database instead of the deleted or reset objects.
                    fragment.daoSession.clear();
                }
            }
            if(ordersByType.containsKey(OrderTypes.ACTUAL_QUANTITY_ONLY)) {
                ActualQuantityFragment fragment = actualQuantityFragment;
                // Rows are deleted only when every lift was new in this visit. The session cache
                // is cleared either way.
                if(fragment.allLiftsNew) {
                    EntityRepository liftRepo = Lift.getRepository(fragment.daoSession);
                    EntityRepository binLiftsRepo = BinLifts.getRepository(fragment.daoSession);
                    for (BinLifts binLifts : fragment.binLifts) {
                        liftRepo.dao.deleteInTx(binLifts.getLifts());
                        binLifts.getLifts().clear();
                        binLifts.setActualQuantity(0);
                        binLifts.resetLifts();
                    }
                    binLiftsRepo.dao.deleteInTx(fragment.binLifts);
                }
                fragment.daoSession.clear();
            }
            if(ordersByType.containsKey(OrderTypes.READ_WEIGHTS)) {
                ReadWeightsFragment fragment = readWeightsFragment;
                // Same discard as actual quantity, gated by the fragment's freshLifts flag.
                if(fragment.freshLifts) {
                    EntityRepository liftRepo = Lift.getRepository(fragment.daoSession);
                    EntityRepository binLiftsRepo = BinLifts.getRepository(fragment.daoSession);
                    for (BinLifts binLifts : fragment.binLifts) {
                        liftRepo.dao.deleteInTx(binLifts.getLifts());
                        binLifts.getLifts().clear();
                        binLifts.setActualQuantity(0);
                        binLifts.resetLifts();
                    }
                    binLiftsRepo.dao.deleteInTx(fragment.binLifts);
                }
                fragment.daoSession.clear();
            }
        }
        // The back action is dispatched only after all discards have completed.
        backDispatcher.dispatch();
    }

    public void setHeaderVisible(boolean visible) {
        tvHeader1.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sections are checked in a fixed order: RFID, fake lifts, actual quantity, read weights, then
     * enter weights. The first validation that returns false stops the chain, so the signature
     * screen opens only when every present section passes. Each fragment receives saveSubject
     * before validating, which routes its emissions to saveObserver.
     */
    public void saveFragmentsThenSign() {

        // Check if there are RFIDs
        if(ordersByType.containsKey(OrderTypes.RFID) && ObjectUtils.isNotNull(rfidOrdersFragment)) {
            rfidOrdersFragment.saveSubject = saveSubject;
            if(!rfidOrdersFragment.validateBins(false)) {
                return;
            }
        }

        // Check if there are Fake Lifts
        if(ordersByType.containsKey(OrderTypes.FAKE_LIFTS)) {
            if (forceFixMode || driverOrder.getProgressFlag().isCleared()) {
                if(ObjectUtils.isNotNull(editFakeLiftsFragment)) {
                    editFakeLiftsFragment.saveSubject = saveSubject;
                    if(!editFakeLiftsFragment.validateLifts(false)) {
                        return;
                    }
                }
            } else {
                if(ObjectUtils.isNotNull(fakeLiftsFragment)) {
                    fakeLiftsFragment.saveSubject = saveSubject;
                    if(!fakeLiftsFragment.validateLifts(false)) {
                        return;
                    }
                }
            }
        }

        // Check if there are any Actual Quantity orders
        if(ordersByType.containsKey(OrderTypes.ACTUAL_QUANTITY_ONLY) && ObjectUtils.isNotNull(actualQuantityFragment)) {
            // The quantity section's BinLifts and their Lift rows are written with update, not
            // insert, before confirmQuantities runs. The same pattern repeats for read and enter
            // weights.
            EntityRepository binLiftsRepo = BinLifts.getRepository(actualQuantityFragment.daoSession);
            EntityRepository liftRepo = Lift.getRepository(actualQuantityFragment.daoSession);
            for (BinLifts binLifts : actualQuantityFragment.binLifts) {
                binLiftsRepo.dao.update(binLifts);
                if (ObjectUtils.isNotEmpty(binLifts.getLifts())) {
                    for (Lift lift : binLifts.getLifts()) {
                        liftRepo.dao.update(lift);
                    }
                }
            }
            actualQuantityFragment.confirmSubject = saveSubject;
            if(!actualQuantityFragment.confirmQuantities(false)) {
                return;
            }
        }

        // Check if there are any read weights orders
        if(ordersByType.containsKey(OrderTypes.READ_WEIGHTS) && ObjectUtils.isNotNull(readWeightsFragment)) {
            EntityRepository binLiftsRepo = BinLifts.getRepository(readWeightsFragment.daoSession);
            EntityRepository liftRepo = Lift.getRepository(readWeightsFragment.daoSession);
            for (BinLifts binLifts : readWeightsFragment.binLifts) {
                binLiftsRepo.dao.update(binLifts);
                if (ObjectUtils.isNotEmpty(binLifts.getLifts())) {
                    for (Lift lift : binLifts.getLifts()) {
                        liftRepo.dao.update(lift);
                    }
                }
            }
            readWeightsFragment.completionSubject = saveSubject;
            if(!readWeightsFragment.checkAllOrdersConfirmed(false)) {
                return;
            }
        }
        if(ordersByType.containsKey(OrderTypes.ENTER_WEIGHTS) && ObjectUtils.isNotNull(enterWeightsFragment)) {
            EntityRepository binLiftsRepo = BinLifts.getRepository(enterWeightsFragment.daoSession);
            EntityRepository liftRepo = Lift.getRepository(enterWeightsFragment.daoSession);
            for (BinLifts binLifts : enterWeightsFragment.binLifts) {
                binLiftsRepo.dao.update(binLifts);
                if (ObjectUtils.isNotEmpty(binLifts.getLifts())) {
                    for (Lift lift : binLifts.getLifts()) {
                        liftRepo.dao.update(lift);
                    }
                }
            }
            enterWeightsFragment.weightsConfirmedSubject = saveSubject;
            if(!enterWeightsFragment.validateAndConfirm(false)) {
                return;
            }
        }
        // Reached only when no section stopped the chain. It passes the primary order's id, not
        // the ids of the grouped orders.
        SignatureActivity.A0(this, driverOrder.getId());
    }

    @Override
    @OnClick
    public void onClick(View v) {
        // For clConnectionState, the info dialog is chosen from the type name stored on imgTorch
        // by setConnectToolbarVisible. Wi-Fi and BLE each get their own text, and any other type
        // shows nothing.
        switch(v.getId()) {
            case R.id.btnSave:
                saveFragmentsThenSign();
                break;
            case R.id.btnMenu:
                v.showContextMenu();
                break;
            case R.id.btnClose:
                this.finish();
                break;
            case R.id.clConnectionState:
                if(BaseConnection.Type.WIFI.name().equals(imgTorch.getTag())) {
                    InfoDialog.newInstance(this,R.string.info_wifi).show(getFragmentHolder(),"info_fragment");
                }
                if(BaseConnection.Type.BLE.name().equals(imgTorch.getTag())) {
                    InfoDialog.newInstance(this,R.string.info_ble).show(getFragmentHolder(),"info_fragment");
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Receives events only while this activity is registered on MessageBus, from onResume until
     * onPause. The rename dialog is stored under key "2", so further events do nothing while that
     * key is present.
     */
    @EventHandler
    public void onCommand(CommandEvent event) {
        DebugLogger.log(StringUtils.newBuilder("response received ").append(event.getClass().getName()).toString());
        if (!dialogs.containsKey("2")) {
            Dialog dialog = ObjectUtils.buildDialog(this,
                    "",
                    String.format(getString(R.string.please_rename_wifi_direct_name),
                            getString(R.string.wifi_name)),
                    getString(R.string.rename),
                    getString(R.string.already_renamed),
                    new WifiRenameConfirmListener(this),
                    new WifiRenameCancelListener(this));
            addDialog("2", dialog);
            dialog.show();
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.action_reset_all_scans:
                confirmResetScans(true);
                return true;
            case R.id.action_reset_scans:
                confirmResetScans(false);
                return true;
            case R.id.action_undo_last_scan:
                // Undo works on scanningFragment directly. A bin with inOrOut 1 is removed from
                // the in list, and any other value from the out list. The bin is then removed from
                // the order's rfids and deleted before the scans and order are saved. Clearing
                // lastScannedBin makes a second undo do nothing.
                RfidBin lastScan = scanningFragment.lastScannedBin;
                if(lastScan != null) {
                    if(lastScan.getInOrOut().intValue() == 1) {
                        scanningFragment.inBins.remove(scanningFragment.lastScannedBin);
                    } else {
                        scanningFragment.outBins.remove(scanningFragment.lastScannedBin);
                    }
                    scanningFragment.rfidBins.getRfids().remove(scanningFragment.lastScannedBin);

                    EntityRepository binRepo = RfidBin.getRepository(scanningFragment.daoSession);
                    binRepo.dao.delete(scanningFragment.lastScannedBin);
                    scanningFragment.saveScans();
                    scanningFragment.saveOrder();
                    scanningFragment.refreshQuantity();
                    scanningFragment.lastScannedBin = null;
                }
                return true;
            // This id matches the hard-reset Wi-Fi item added in onCreateContextMenu.
            case 103:
                ObjectUtils.buildDialog(this,
                        getString(R.string.wifi_hard_reset),
                        getString(R.string.are_you_sure_hard_reset_wifi),
                        getString(R.string.yes),
                        getString(R.string.no),
                        new WifiResetConfirmListener(this),
                        NoOpListener.HANDLER).show();
                return true;
        }

        return false;
    }

    /**
     * On confirm, resetAll resets every RFID order item and redraws the list. If a scanning
     * fragment is visible, its expected quantity returns to the order quantity, its bins and
     * actual quantity are cleared, it is marked unconfirmed, and its stored bins are deleted by
     * order id. Cancel and dismiss change nothing. The dialog is kept under key "16".
     */
    public final void confirmResetScans(final boolean resetAll) {
        String message = getString(R.string.you_are_about_to_remove_current_scans);
        Dialog warnDialog = new ConfirmCancelDialog(this, getString(R.string.warning), message, false,
                new ConfirmCancelDialog.ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        if(resetAll) {
                            RfidOrdersFragment fragment = rfidOrdersFragment;
                            for (RfidOrdersFragment.OrderItem orderItem : fragment.items) {
                                fragment.resetItem(orderItem);
                            }
                            fragment.adapter.notifyDataSetChanged();
                        }
                        if(isScanningActive()) {
                            RfidScanningFragment fragment = scanningFragment;
                            fragment.expectedQuantity = fragment.order.getQuantity();
                            fragment.inBins.clear();
                            fragment.outBins.clear();
                            fragment.rfidBins.setActualQuantity(0);
                            fragment.rfidBins.getRfids().clear();
                            fragment.rfidBins.setConfirmed(Boolean.FALSE);
                            RfidBin.getRepository(fragment.daoSession).deleteByOrderId(fragment.order.getId());
                            fragment.saveScans();
                            fragment.refreshQuantity();
                            fragment.refreshQuantity();
                        }
                    }

                    @Override
                    public void onCancel() {
                        // NOOP
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
        addDialog("16", warnDialog);
        warnDialog.show();
    }

    /**
     * True only when a scanning fragment exists and is visible.
     */
    public final boolean isScanningActive() {
        Fragment fragment = scanningFragment;
        return fragment != null && fragment.isVisible();
    }

    /**
     * The text and background follow the state: green for READY, orange for SEARCHING, and red
     * otherwise, where non-USB connections get the "click for info" hint. The icon is picked by
     * the type's ordinal, and the type name goes into imgTorch's tag for onClick. For example, a
     * type with ordinal 2 in READY state gets the mate_app label, green, and the Wi-Fi signal
     * icon.
     */
    public final void setConnectToolbarVisible(BaseConnection connection) {
        BaseConnection.State state = connection.getState();
        if (BaseConnection.State.READY == state) {
            tvInstructions.setText(String.format(getString(R.string.s_connected), getConnectionLabel(connection)));
            clConnectionState.setBackgroundResource(R.drawable.green_base);
        } else if (BaseConnection.State.SEARCHING == state) {
            tvInstructions.setText(getString(R.string.trying_to_connect));
            clConnectionState.setBackgroundResource(R.drawable.orange_base);
        } else {
            String message = String.format(getString(R.string.s_not_connected), getConnectionLabel(connection));
            if (connection.getType() != BaseConnection.Type.USB) {
                message = StringUtils.newBuilderWith(message, " ").append(getString(R.string.click_for_info)).toString();
            }
            tvInstructions.setText(message);
            clConnectionState.setBackgroundResource(R.color.red_issue);
        }
        boolean ready = BaseConnection.State.READY == connection.getState();
        int ordinal = connection.getType().ordinal();
        int icon;
        if (ordinal == 0) {
            icon = ready ? R.drawable.ic_bluetooth_connected : R.drawable.ic_bluetooth_disabled;
        } else if (ordinal == 1) {
            icon = R.drawable.ic_usb_connected;
        } else if (ordinal == 2) {
            icon = ready ? R.drawable.ic_signal_wifi : R.drawable.ic_signal_wifi_off;
        } else {
            icon = R.drawable.ic_usb_disconnected;
        }
        imgTorch.setImageResource(icon);
        imgTorch.setTag(connection.getType().name());
        // The info icon is visible only for Wi-Fi and BLE, which are the types that onClick shows
        // info for.
        info.setVisibility(connection.getType() != BaseConnection.Type.WIFI
                && connection.getType() != BaseConnection.Type.BLE ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // This resends the order list on each resume; requestOrdersOverWifi itself does nothing
        // unless Wi-Fi is READY.
        if(requestOrdersOnResume) {
            requestOrdersOverWifi();
        }

        if(vehicle!=null){
            // For indicator equipment, the scanner is started in mode 3 only if none exists yet,
            // so repeated resumes do not start a second one.
            if (ObjectUtils.isIndicatorEquipment(vehicle.getEquipment())) {
                if (ScannerManager.getInstance().scanner == null) {
                    ScannerManager.getInstance().active = true;
                    ScannerManager.getInstance().setMode(3);
                    ScannerManager.getInstance().start();
                }
                // Bluetooth checks run in order: no adapter, adapter disabled, then
                // coarse-location permission. A missing permission shows both the permission
                // dialog, under key "14", and an error dialog, and the scan is not started.
                if (ObjectUtils.isBtEquipment(vehicle.getBTEquipmentName())) {
                    if (!ScanEvent.getInstance().hasAdapter()) {
                        showDefaultDialog(getString(R.string.bluetooth_error), getString(R.string.your_device_does_not_have_bluetooth));
                    } else if (!ScanEvent.getInstance().isEnabled()) {
                        showDefaultDialog(getString(R.string.bluetooth_error), getString(R.string.please_enable_bluetooth_and_connect_to_correct_indicator));
                    } else {
                        boolean hasCoarsePermission = true;
                        int locPermission = PermissionHelper.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
                        if (locPermission != PackageManager.PERMISSION_GRANTED) {
                            Dialog permDialog = ObjectUtils.permissionDialog(this, Manifest.permission.ACCESS_COARSE_LOCATION);
                            addDialog("14", permDialog);
                            permDialog.show();
                            hasCoarsePermission = false;
                        }
                        if (!hasCoarsePermission) {
                            showDefaultDialog(getString(R.string.bluetooth_error), getString(R.string.please_go_to_settings_and_enable_location));
                        } else {
                            ScanEvent.getInstance().startScan();
                        }
                    }
                }
            }
        }
        MessageBus bus = MessageBus.getDefault();
        boolean registered;
        // Registration is checked while holding the bus's lock, so the activity is not registered
        // twice across resumes. onPause unregisters it again.
        synchronized (bus) {
            registered = bus.subscriptionsByTarget.containsKey(this);
        }
        if(!registered) {
            MessageBus.getDefault().register(this);
        }
    }

    /**
     * Every dialog from this helper is stored under the same key "15".
     */
    public final void showDefaultDialog(String title, String content) {
        Dialog dialog = new DefaultDialog(this, title, content, true);
        dialog.show();
        addDialog("15", dialog);
    }

    @Override
    public void onPause() {
        super.onPause();
        MessageBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Both transports are told to connect again. The callbacks are removed only when they are
        // still this activity's, so callbacks set later by another activity on the shared manager
        // are kept.
        if(connectionManager != null) {
            this.connectionManager.usb.connect();
            ((WifiConnection) this.connectionManager.wifi).connect();
            if (this.connectionManager.callbacks == connectionCallbacks) {
                this.connectionManager.callbacks = null;
            }
        }
        // Clearing both bags before super.onDestroy disposes the USB and Wi-Fi subscriptions that
        // hold references to this activity.
        orderDisposables.clear();
        connectionDisposables.clear();
        super.onDestroy();
    }

    /**
     * The id is not used; the whole RFID list is redrawn.
     */
    @Override
    public void onRfidOrderChanged(long id) {
        rfidOrdersFragment.adapter.notifyDataSetChanged();
    }

    /**
     * On a group device the scanning fragment goes into the right pane with no back-stack entry.
     * Otherwise it goes into the left content, is added to the back stack as "rfidScanning", and
     * the footer is hidden. The allowAddToBackStack check throws IllegalStateException in the same
     * way FragmentTransaction.addToBackStack does when adding is not allowed.
     */
    @Override
    public void onScanFragmentOpened(long orderId) {
        Bundle b = new Bundle();
        b.putLong("orderId", orderId);
        scanningFragment = (RfidScanningFragment) Fragment.instantiate(this, RfidScanningFragment.class.getName(), b);
        FragmentTransactionWrapper ft = new FragmentTransactionWrapper(getFragmentHolder());
        ft.enterAnim = R.anim.screen_fade_in;
        ft.exitAnim = R.anim.screen_fade_out;
        ft.popEnterAnim = R.anim.screen_fade_in;
        ft.popExitAnim = R.anim.screen_fade_out;
        ft.addOperation(isGroupDevice ? R.id.flRightContent : R.id.llLeftContent, scanningFragment, "rfidScanning", 1);
        if(!isGroupDevice) {
            if (!ft.allowAddToBackStack) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            ft.addToBackStack = true;
            ft.name = "rfidScanning";
            flFooter.setVisibility(View.GONE);
        }

        ft.commit();
        // The photo button first becomes visible here, and rfidOrderId records which order is
        // being scanned.
        photoButton.setVisibility(View.VISIBLE);
        rfidOrderId = orderId;
    }

    @Override
    public void processIntentImage() {
        // The image is loaded only when both a non-empty path and a non-zero order id are present
        // in the extras. Loading runs on the IO scheduler and the result is handled on the main
        // thread.
        long orderId = extras.getLong("orderId", 0L);
        String imagePath = extras.getString("imagePath", null);
        if(imagePath != null && !imagePath.isEmpty() && orderId != 0) {
            disposables.add(ImageFileHelper.load(this, imagePath, orderId)
                    .subscribeOn(IoScheduler.SCHEDULER)
                    .observeOn(MainThreadScheduler.getInstance())
                    .subscribe(new ImageLoadedConsumer(this, imagePath, orderId), ImageErrorHandler.HANDLER));
        }
    }

    @Override
    public void onFooterHidden() {
        // The footer and header are hidden only on phones; group devices keep both.
        if(!isGroupDevice) {
            flFooter.setVisibility(View.GONE);
            setHeaderVisible(false);
        }
    }

    /**
     * The device is started only while the first-connect flag for its transport is still true. The
     * status is set once per detection until a no-result or detach callback clears the shown flag.
     * Any scan result keeps the screen on.
     */
    @Override
    public void onScanResult(ScanDevice device) {
        device.setEquipment(vehicle.getEquipment());
        if (device instanceof UsbScanDevice) {
            if (isWiredFirstConnect) {
                device.start();
            }
            if (!wiredStatusShown) {
                setReadWeightsActive(true);
                setReadWeightsStatus("");
                wiredStatusShown = true;
            }
        } else if (device instanceof BluetoothScanDevice) {
            if (isBtFirstConnect) {
                device.start();
            }
            if (!btStatusShown) {
                setReadWeightsConnecting(true);
                setReadWeightsMessage("");
                btStatusShown = true;
            }
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Each of the four helpers below looks up the read-weights fragment by tag and does nothing
     * when it is absent. This one and setReadWeightsMessage update the Bluetooth docked state and
     * equipment text.
     */
    public final void setReadWeightsConnecting(boolean connecting) {
        ReadWeightsFragment fragment = (ReadWeightsFragment) getFragmentHolder().findFragmentByTag("ReadWeightsFragment");
        if (fragment != null) {
            fragment.setBtDocked(connecting);
        }
    }

    public final void setReadWeightsMessage(String message) {
        ReadWeightsFragment fragment = (ReadWeightsFragment) getFragmentHolder().findFragmentByTag("ReadWeightsFragment");
        if (fragment != null) {
            fragment.setBtEquipment(message);
        }
    }

    /**
     * This helper and setReadWeightsStatus update the wired docked state and the wired equipment
     * text.
     */
    public final void setReadWeightsActive(boolean active) {
        ReadWeightsFragment fragment = (ReadWeightsFragment) getFragmentHolder().findFragmentByTag("ReadWeightsFragment");
        if (fragment != null) {
            fragment.setWiredDocked(active);
        }
    }

    public final void setReadWeightsStatus(String status) {
        ReadWeightsFragment fragment = (ReadWeightsFragment) getFragmentHolder().findFragmentByTag("ReadWeightsFragment");
        if (fragment != null) {
            fragment.setWiredEquipment(status);
        }
    }

    /**
     * Clearing btStatusShown lets the next Bluetooth scan result show the status again.
     */
    @Override
    public void onNoScanResult() {
        setReadWeightsConnecting(false);
        setReadWeightsMessage("");
        btStatusShown = false;
    }

    @Override
    public void onNoWiredScanResult() {
        setReadWeightsActive(false);
        setReadWeightsStatus("");
        wiredStatusShown = false;
    }

    /**
     * A warning counts as the first contact for its transport, so the first-connect flag is
     * cleared and the status shows the vehicle's equipment name. The fragment's lifts are
     * refreshed first and its waiting state is cleared last.
     */
    @Override
    public void onIndicatorWarning(IndicatorResponse response) {
        ReadWeightsFragment fragment = (ReadWeightsFragment) getFragmentHolder().findFragmentByTag("ReadWeightsFragment");
        if (fragment != null) {
            fragment.refreshLifts();
        }
        if(response.connectionType.equals("WIRED")) {
            if(isWiredFirstConnect) {
                isWiredFirstConnect = false;
            }
            setReadWeightsActive(true);
            setReadWeightsStatus(vehicle.getWiredEquipmentName());
        } else if(response.connectionType.equals("BT")) {
            if(isBtFirstConnect) {
                isBtFirstConnect = false;
            }
            setReadWeightsConnecting(true);
            setReadWeightsMessage(vehicle.getBTEquipmentName());
        }
        fragment = (ReadWeightsFragment) getFragmentHolder().findFragmentByTag("ReadWeightsFragment");
        if (fragment != null) {
            fragment.setWaiting(false);
        }
    }

    @Override
    public void onIndicatorWeight(int weight) {
        ReadWeightsFragment fragment = (ReadWeightsFragment) getFragmentHolder().findFragmentByTag("ReadWeightsFragment");
        if (fragment != null) {
            fragment.showWeight(weight);
        }
    }

    @Override
    public void onIndicatorData(IndicatorResponse response) {
        // The first data after a device's status has been shown, while its first-connect flag is
        // still set, is stored as an illegal lift and acknowledged instead of being treated as
        // lifts. Only later data with lifts reaches the fragment.
        if (wiredStatusShown && isWiredFirstConnect && WIRED_CONN.equals(response.connectionType)) {
            recordIllegalLift(response.data.weight);
            isWiredFirstConnect = false;
            // Send an ack back to the indicator.
            acknowledgeResponse(response);
        } else if (btStatusShown && isBtFirstConnect && BT_CONN.equals(response.connectionType)) {
            recordIllegalLift(response.data.weight);
            isBtFirstConnect = false;
            acknowledgeResponse(response);
        } else if (ObjectUtils.isNotEmpty(response.data.lifts)) {
            List<Lift> lifts = new ArrayList<>(response.data.lifts);
            // For Barry Napper and AW equipment, a single order view is selected automatically.
            // With several views and none selected, the incoming lifts are also gathered into the
            // fragment's lifts list.
            if (vehicle.isBarryNapperEquipment() || vehicle.isAWEquipment()) {
                ReadWeightsFragment fragment = (ReadWeightsFragment) getFragmentHolder().findFragmentByTag("ReadWeightsFragment");
                if (fragment != null) {
                    if (fragment.orderViews.size() == 1) {
                        fragment.selectedView = fragment.orderViews.get(0);
                    } else {
                        if(fragment.selectedView == null) {
                            if(fragment.lifts == null) {
                                fragment.lifts = new ArrayList<>();
                            }
                            // For AW equipment, a lift is dropped when its transaction number is
                            // positive and already stored. For example, incoming transactions 5
                            // and 6 with 5 already stored leave only 6. Because the lifts list is
                            // filtered in place, addLifts below also receives only the kept lifts.
                            if (fragment.vehicle.isAWEquipment()) {
                                LiftRepository liftRepo = Lift.getRepository(fragment.daoSession);
                                List<Integer> dupesList = new ArrayList<>();
                                for (Lift lift : lifts) {
                                    if (lift.getTransaction() > 0 && liftRepo.existsByTransaction(lift.getTransaction())) {
                                        dupesList.add(lift.getTransaction());
                                    }
                                }
                                List<Lift> dupes = new ArrayList<>();
                                for (Lift lift : lifts) {
                                    boolean isDupe = false;
                                    for (Integer transaction : dupesList) {
                                        if (lift.getTransaction().equals(transaction)) {
                                            isDupe = true;
                                        }
                                    }
                                    if (!isDupe) {
                                        dupes.add(lift);
                                    }
                                }
                                lifts.clear();
                                lifts.addAll(dupes);
                                dupes.clear();
                            }
                            if(ObjectUtils.isNotEmpty(lifts)) {
                                fragment.lifts.addAll(lifts);
                            }
                        }
                    }
                }
            }

            // Needs both a stored LocationPoint and a current lastLocation. The last point gets
            // the current latitude and longitude and is copied onto each lift; the point itself is
            // not saved here.
            LocationPoint location = LocationPoint.getRepository(daoSession).getLast();
            Location l = lastLocation;

            if (l != null && location != null) {
                location.setLatitude(l.getLatitude());
                location.setLongitude(l.getLongitude());
                for (Lift lift : lifts) {
                    StringUtils.copyLocation(location, lift, location);
                }
            }

            ReadWeightsFragment fragment = (ReadWeightsFragment) getFragmentHolder().findFragmentByTag("ReadWeightsFragment");
            if (fragment != null) {
                fragment.addLifts(lifts);
                fragment.setLocation(l);
            }

            if (vehicle.isBarryNapperEquipment() || vehicle.isAWEquipment()) {
                fragment = (ReadWeightsFragment) getFragmentHolder().findFragmentByTag("ReadWeightsFragment");
                if (fragment != null) {
                    fragment.refreshLifts();
                }
                fragment = (ReadWeightsFragment) getFragmentHolder().findFragmentByTag("ReadWeightsFragment");
                if (fragment != null) {
                    fragment.setWaiting(false);
                }
            }
            // Lift data is acknowledged after the fragment has taken it. Data without lifts only
            // updates the connection status for its transport.
            acknowledgeResponse(response);
        } else if(WIRED_CONN.equals(response.connectionType)) {
            setReadWeightsActive(true);
            setReadWeightsStatus(vehicle.getWiredEquipmentName());
        } else if(BT_CONN.equals(response.connectionType)) {
            setReadWeightsConnecting(true);
            setReadWeightsMessage(vehicle.getBTEquipmentName());
        }

    }

    /**
     * WIRED refreshes the scanner and BT refreshes the Bluetooth connection; any other connection
     * type gets no acknowledgement.
     */
    public final void acknowledgeResponse(IndicatorResponse response) {
        if (response.connectionType.equals("WIRED")) {
            ScannerManager.getInstance().scanner.refresh();
        } else {
            if (response.connectionType.equals("BT")) {
                ScanEvent.getInstance().connection.refresh();
            }
        }
    }

    /**
     * The label depends on the type's ordinal: 0 and 1 give the torch string in upper case, 2
     * gives mate_app, and any other ordinal gives an empty string.
     */
    public final String getConnectionLabel(BaseConnection connection) {
        int ordinal = connection.getType().ordinal();
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                return "";
            }
            return getString(R.string.mate_app);
        }
        return getString(R.string.torch).toUpperCase();
    }

    /**
     * CLEAR_ORDERS is sent only when Wi-Fi is READY; otherwise the request is dropped.
     */
    @Override
    public void clearOrders() {
        ConnectionHandle wifi = connectionManager.wifi;
        WifiConnection wifi1 = (WifiConnection) wifi;
        if (wifi1.state == BaseConnection.State.READY) {
            WifiMessage msg = new WifiMessage(WifiMessage.Type.CLEAR_ORDERS);
            WifiConnection wifiConnection0 = (WifiConnection) connectionManager.wifi;
            wifiConnection0.send(msg);
        }
    }

    /**
     * Detaching the USB device resets the wired status and its shown flag, then calls
     * startScanner.
     */
    @Override
    public void onUsbDetached() {
        setReadWeightsActive(false);
        setReadWeightsStatus("");
        wiredStatusShown = false;
        startScanner();
    }

    @Override
    public ProfileLoader<BaseConnection.State> getConnectionState() {
        return connectionManager.usb.observeStates();
    }

    /**
     * Only phones use the back stack for scanning, so only they pop the entry and refresh the RFID
     * list items here.
     */
    @Override
    public void onPopped() {
        if(!isGroupDevice) {
            FragmentManagerHolder fm = getFragmentHolder();
            FragmentManagerHolder.BackStackEntry firstEntry = fm.new BackStackEntry(null, -1, 0);
            fm.commitOrPop(firstEntry, false);
            rfidOrdersFragment.adapter.refreshItems();
        }
    }

    /**
     * onIndicatorData compares against these constants, while onIndicatorWarning and
     * acknowledgeResponse use the same literal strings.
     */
    private static final String WIRED_CONN = "WIRED";
    private static final String BT_CONN = "BT";

    /**
     * Loads all users. When there is more than one, every user row is deleted and the lift gets no
     * driver id; exactly one user supplies the driver id. Carriage returns and line feeds in the
     * raw weight are made visible, so "12\r\n" is stored as "12<CR><LF>". The row is inserted with
     * shouldUpdate set to true.
     */
    public final void recordIllegalLift(String weight) {
        UserDao userDao = daoSession.getUserDao();
        List<User> users = userDao.loadAll();
        if(users.size() > 1) {
            userDao.deleteAll();
        }
        User driver = users.size() == 1 ? users.get(0) : null;

        IllegalLifts illegalLift = new IllegalLifts();
        if (driver != null) {
            illegalLift.setDriverId(driver.getDriverId());
        }
        illegalLift.setVehicleId(vehicle.getVehicleId());
        illegalLift.setDateTime(DateTimeUtils.now());
        illegalLift.setBinRoundId(vehicle.getBinRoundId());
        illegalLift.setWeightString(weight.replace("\r", "<CR>").replace("\n", "<LF>"));
        illegalLift.setShouldUpdate(true);
        daoSession.getIllegalLiftsDao().insert(illegalLift);
    }
}

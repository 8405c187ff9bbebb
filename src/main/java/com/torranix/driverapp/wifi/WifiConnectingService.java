/*
 * Runs as a started, sticky Android service that keeps this device paired over Wi-Fi Direct with
 * one peer whose name contains opponentName. onCreate registers with the event bus and for four
 * P2P broadcasts, opens a channel, toggles Wi-Fi and starts a repeating discovery retry. The
 * broadcast receiver drives the flow: peer lists feed connectToPeers, connection changes set
 * connected and start or stop retries, and this-device changes force a rename or arm the
 * invitation timeout on the handler. The connecting and connected flags, connectingDevice and the
 * two timer handles are shared across these callbacks. Logout or stop events end it through
 * shutdownService, and onDestroy releases the registrations and timers.
 */
package com.torranix.driverapp.wifi;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WpsInfo;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.torranix.driverapp.DriverApp;
import com.torranix.driverapp.R;
import com.torranix.driverapp.events.WifiCommandEvent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import unnamed.AppConstants;
import unnamed.CarrierLicenceSubscription;
import unnamed.ConnectionInfoCallback;
import unnamed.DateTimeUtils;
import unnamed.DeviceNameListener;
import unnamed.DiscoveryRetryAction;
import unnamed.ErrorLogger;
import unnamed.EventBus;
import unnamed.InvitationTimeoutTask;
import unnamed.IoScheduler;
import unnamed.LogoutEvent2;
import unnamed.MainThreadScheduler;
import unnamed.PeerListCallback;
import unnamed.ProfileLoader;
import unnamed.SetDeviceNameAction;
import unnamed.StopWifiServiceEvent;
import unnamed.Subscribe;
import unnamed.WifiResetEvent;

import static android.net.wifi.p2p.WifiP2pDevice.INVITED;
import static android.net.wifi.p2p.WifiP2pManager.EXTRA_NETWORK_INFO;
import static android.net.wifi.p2p.WifiP2pManager.EXTRA_P2P_DEVICE_LIST;
import static android.net.wifi.p2p.WifiP2pManager.EXTRA_WIFI_P2P_DEVICE;
import static android.net.wifi.p2p.WifiP2pManager.EXTRA_WIFI_STATE;
import static android.net.wifi.p2p.WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION;
import static android.net.wifi.p2p.WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION;
import static android.net.wifi.p2p.WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION;
import static android.net.wifi.p2p.WifiP2pManager.WIFI_P2P_STATE_ENABLED;
import static android.net.wifi.p2p.WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION;
import static java.util.concurrent.TimeUnit.MILLISECONDS;

/**
 * Implements ChannelListener so that a lost P2P channel is re-created in onChannelDisconnected.
 */
public class WifiConnectingService extends Service implements WifiP2pManager.ChannelListener {

    public static final int NO_FLAGS = 0;

    /**
     * Set in onCreate, and null when the system returns no WifiManager; ResetService toggles Wi-Fi
     * only when it is set.
     */
    public WifiManager wifiManager;


    /**
     * This class assigns it only in connectToPeers and never clears it, so it keeps the last
     * chosen peer after a disconnect.
     */
    public WifiP2pDevice connectingDevice;

    public WifiP2pConfig connectConfig;

    public IntentFilter intentFilter;
    public WifiP2pManager p2pManager;
    public WifiP2pManager.Channel p2pChannel;
    public String deviceName;
    /**
     * Handle from scheduleDiscoveryRetry; disposed by cancelDiscoveryRetry and replaced on each
     * reschedule.
     */
    public CarrierLicenceSubscription discoveryRetryTimer;
    /**
     * Handle for the rename timer created when this device's name lacks wifiName; disposed before
     * replacement and in onDestroy.
     */
    public CarrierLicenceSubscription deviceNameTimeout;
    /**
     * Substring this device's own P2P name must contain; loaded from resources in onCreate.
     */
    public String wifiName;
    /**
     * Substring a peer's name must contain before connectToPeers will pick it.
     */
    public String opponentName;
    public boolean wifiEnabled;
    /**
     * True from the connect call until connectListener reports back; together with connected it
     * blocks automatic connects.
     */
    public boolean connecting = false;
    public boolean connected;

    /**
     * Only logs the discovery result; a failure code is turned into a name by
     * describeFailureReason.
     */
    public WifiP2pManager.ActionListener discoverListener = new WifiP2pManager.ActionListener() {
        @Override
        public void onFailure(int reason) {
            AppConstants.log("Discovery Failed : " + describeFailureReason(WifiConnectingService.this, reason));
        }

        @Override
        public void onSuccess() {
            AppConstants.log("Discovery Initiated");
        }
    };

    public BroadcastReceiver p2pStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (WIFI_P2P_STATE_CHANGED_ACTION.equals(action)) {
                // A missing extra gives -1, which is not WIFI_P2P_STATE_ENABLED, so it counts as
                // disabled.
                int state = intent.getIntExtra(EXTRA_WIFI_STATE, -1);
                wifiEnabled = state == WIFI_P2P_STATE_ENABLED;
                AppConstants.log(wifiEnabled ? "wifi enabled " : "wifi disabled!!!!!!!!!!!!!!!!!!!!!! ENABLE IT");
                // Disabled: drop any group and stop retrying. Enabled: restart the retry timer,
                // which cancels the old one first so only one runs.
                if (!wifiEnabled) {
                    removeP2pGroup();
                    cancelDiscoveryRetry();
                } else {
                    scheduleDiscoveryRetry();
                }
            } else if (WIFI_P2P_PEERS_CHANGED_ACTION.equals(action)) {
                WifiP2pDeviceList wifiP2pDeviceList = intent.getParcelableExtra(EXTRA_P2P_DEVICE_LIST);
                // A null list counts as empty.
                boolean peersNotEmpty = wifiP2pDeviceList != null && wifiP2pDeviceList.getDeviceList().size() > 0;

                // Acts only while idle; an empty broadcast list asks the manager for peers through
                // peerListListener instead of giving up.
                if (!connected && !connecting) {
                    if (!peersNotEmpty) {
                        p2pManager.requestPeers(p2pChannel, peerListListener);
                    } else {
                        connectToPeers(wifiP2pDeviceList);
                    }
                }
                AppConstants.log("P2P peers changed list " + (peersNotEmpty ? wifiP2pDeviceList.getDeviceList().size()
                        + " peer(s)" : "EMPTY NULL"));
            } else if (WIFI_P2P_CONNECTION_CHANGED_ACTION.equals(action)) {
                NetworkInfo info = intent.getParcelableExtra(EXTRA_NETWORK_INFO);
                // Null info is treated as a disconnect.
                if (info != null && info.isConnected()) {
                    connected = true;
                    AppConstants.log("p2p connected");
                    cancelDiscoveryRetry();
                    cancelTimers();
                    // Sends connectingDevice, which is the last peer chosen by connectToPeers or
                    // null if none was chosen.
                    broadcastConnectingDevice();
                } else {
                    // On disconnect the group is dropped and discovery retries resume.
                    removeP2pGroup();
                    connected = false;
                    AppConstants.log("p2p not connected");
                    scheduleDiscoveryRetry();
                }
            } else if (WIFI_P2P_THIS_DEVICE_CHANGED_ACTION.equals(action)) {
                WifiP2pDevice wifiP2pDevice = intent.getParcelableExtra(EXTRA_WIFI_P2P_DEVICE);
                if (wifiP2pDevice != null) {
                    AppConstants.log("wifiP2pDevice this device name " + wifiP2pDevice.deviceName);
                    WifiConnectingService.this.deviceName = wifiP2pDevice.deviceName;
                    // Null name is replaced so the contains check below cannot throw.
                    if (WifiConnectingService.this.deviceName == null) WifiConnectingService.this.deviceName = "";

                    // Name lacks wifiName: drop the group, replace any pending rename timer with a
                    // new one built with a 10000 ms period that runs SetDeviceNameAction, and skip
                    // the rest of this broadcast.
                    if (!WifiConnectingService.this.deviceName.contains(wifiName)) {
                        removeP2pGroup();
                        if (deviceNameTimeout != null && !deviceNameTimeout.isDisposed())
                            deviceNameTimeout.dispose();
                        deviceNameTimeout = ProfileLoader.timer(10000, MILLISECONDS, IoScheduler.DEFAULT)
                                .repeat().observeOn(MainThreadScheduler.get()).subscribe(new SetDeviceNameAction(WifiConnectingService
                                        .this), ErrorLogger.ERROR_HANDLER, ErrorLogger.EMPTY_ACTION, ErrorLogger.EMPTY_CONSUMER);
                        return;
                    }

                    AppConstants.log("this wifiP2pDevice state " + DateTimeUtils.describeDeviceStatus(wifiP2pDevice
                            .status));

                    // INVITED means an invitation is pending on this device; retries stop both
                    // then and when connected.
                    boolean isInvited = wifiP2pDevice.status == INVITED;
                    if (connected || isInvited) {
                        cancelDiscoveryRetry();
                    }

                    if (connected) {
                        cancelTimers();
                        // Connected but no peer was chosen by this service, so the group is torn
                        // down.
                        if ((connectingDevice == null ? true : false)) {
                            removeP2pGroup();
                            return;
                        }
                        AppConstants.log("this wifiP2pDevice connected to " + connectingDevice.deviceName);
                    } else if (isInvited) {
                        // Clears earlier handler tasks, then arms invitationTimeoutTask 7000 ms
                        // (1000 * 7) later; a later connect cancels it through cancelTimers.
                        cancelTimers();
                        final long timeout = 1000 * 7;
                        handler.postDelayed(invitationTimeoutTask, timeout);
                        AppConstants.log("ACCEPT invitation Dialog, timeout in millis " + timeout);
                    }
                } else {
                    AppConstants.log("wifiP2pDevice this android device off ");
                }

            }
        }
    };

    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that builds
     * the service.
     */
    public Handler handler = new Handler();
    public Runnable invitationTimeoutTask = new InvitationTimeoutTask(this);

    @Override
    public void onChannelDisconnected() {
        // Replaces the channel with a fresh one; passing this again means each later loss
        // re-initializes it the same way.
        p2pChannel = p2pManager.initialize(this, getMainLooper(), this);
    }

    @Subscribe
    public void onCmd(WifiCommandEvent event) {
        AppConstants.log("command received " + event.command.name());
        // Start triggers one discovery, Stop drops the group, RequestConnectionInfo answers
        // through connectionInfoListener, ResetService runs a full reset.
        switch (event.command) {
            case Start:
                p2pManager.discoverPeers(p2pChannel, discoverListener);
                break;
            case Stop:
                removeP2pGroup();
                break;
            case RequestConnectionInfo:
                p2pManager.requestConnectionInfo(p2pChannel, connectionInfoListener);
                break;
            case ResetService:
                removeP2pGroup();
                onChannelDisconnected();
                // Renames to "Random-" plus three random characters without the error dialog, then
                // toggles Wi-Fi off and on.
                setDeviceName("Random", false);
                if (wifiManager != null) {
                    wifiManager.setWifiEnabled(false);
                    wifiManager.setWifiEnabled(true);
                }
                break;
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // From API 26 the service runs in the foreground with notification id 3.
        if (Build.VERSION.SDK_INT >= 26) {
            Notification channel = DriverApp.instance.notifications.buildServiceNotification("WL Wifi Service");
            final int notificationId = 3;
            startForeground(notificationId, channel);
        }

        // Registered on the bus first so commands posted during startup reach onCmd.
        EventBus.getDefault().register(this);

        intentFilter = new IntentFilter();
        intentFilter.addAction(WIFI_P2P_STATE_CHANGED_ACTION);
        intentFilter.addAction(WIFI_P2P_PEERS_CHANGED_ACTION);
        intentFilter.addAction(WIFI_P2P_CONNECTION_CHANGED_ACTION);
        intentFilter.addAction(WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);

        p2pManager = (WifiP2pManager) getSystemService(Context.WIFI_P2P_SERVICE);
        // The channel must exist before the receiver is registered, since every receiver branch
        // may call p2pManager with it.
        p2pChannel = p2pManager.initialize(this, getMainLooper(), this);

        registerReceiver(p2pStateReceiver, intentFilter);

        // Retries start at once, before the Wi-Fi state is known; a disabled-state broadcast later
        // cancels them.
        scheduleDiscoveryRetry();
        wifiName = getBaseContext().getString(R.string.wifi_name);
        opponentName = getBaseContext().getString(R.string.wifi_name_opponent);
        AppConstants.log("WifiConnectingService STARTED");

        // Restart Wi-Fi on start
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService
                (Context.WIFI_SERVICE);
        this.wifiManager = wifiManager;
        // Turning Wi-Fi off then on restarts the radio at service start.
        if (wifiManager != null) {
            wifiManager.setWifiEnabled(false);
            wifiManager.setWifiEnabled(true);
        }

        if (wifiManager != null) {
            // Initial value only; the P2P state broadcast overwrites it.
            wifiEnabled = wifiManager.isWifiEnabled();
            AppConstants.log("Wifi enabled on start? " + wifiEnabled);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters bus and receiver so no callback reaches a dead service, then disposes both
        // timers and clears the handler.
        super.onDestroy();
        stopForeground(true);
        EventBus.getDefault().unregister(this);
        unregisterReceiver(p2pStateReceiver);
        cancelDiscoveryRetry();
        if (deviceNameTimeout != null && !deviceNameTimeout.isDisposed())
            deviceNameTimeout.dispose();
        cancelTimers();
        AppConstants.log("WifiConnectingService STOPPED");
    }

    /**
     * Start-only service; binding returns no binder.
     */
    @Override public IBinder onBind(Intent intent) {
        return null;
    }

    @Subscribe
    public void onLogout(LogoutEvent2 event) {
        AppConstants.log("StopServicesEvent");
        // Logout and stop events share the same shutdown path.
        shutdownService();
    }

    @Subscribe
    public void onWifi(StopWifiServiceEvent event) {
        AppConstants.log("StopWifiServiceEvent");
        shutdownService();
    }

    public final void broadcastConnectingDevice() {
        // Custom broadcast; the connecting_device extra is null when no peer has been chosen yet.
        Intent intent = new Intent("WIFI_P2P_CONNECTING_DEVICE");
        intent.putExtra("connecting_device", connectingDevice);
        sendBroadcast(intent);
    }

    /**
     * removeCallbacksAndMessages(null) already removes every pending task on the handler,
     * including the invitation timeout.
     */
    public final void cancelTimers() {
        handler.removeCallbacks(invitationTimeoutTask);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Asynchronous; the outcome is only logged, so a failure (for example when no group exists)
     * does not stop the caller.
     */
    public void removeP2pGroup() {
        p2pManager.removeGroup(p2pChannel, new WifiP2pManager.ActionListener() {

            @Override
            public void onSuccess() {
                AppConstants.log("Disconnected");
            }

            @Override
            public void onFailure(int reason) {
                AppConstants.log("Disconnect failed. Reason :" + describeFailureReason(WifiConnectingService.this, reason));
            }
        });
    }

    /**
     * Maps WifiP2pManager failure codes to their names; any other code comes back as its number,
     * e.g. 7 gives "7".
     */
    public static String describeFailureReason(WifiConnectingService service, int reason) {
        switch (reason) {
            case WifiP2pManager.P2P_UNSUPPORTED:
                return "P2P_UNSUPPORTED";
            case WifiP2pManager.BUSY:
                return "BUSY";
            case WifiP2pManager.ERROR:
                return "ERROR";
            case WifiP2pManager.NO_SERVICE_REQUESTS:
                return "NO_SERVICE_REQUESTS";
            default:
                return String.valueOf(reason);
        }
    }

    /**
     * Callback built with this service; used by the RequestConnectionInfo command.
     */
    public WifiP2pManager.ConnectionInfoListener connectionInfoListener = new ConnectionInfoCallback
            (this);

    /**
     * Callback built with this service; receives peers requested when a peer broadcast carried an
     * empty list.
     */
    public WifiP2pManager.PeerListListener peerListListener = new PeerListCallback(this);

    public final void connectToPeers(WifiP2pDeviceList wifiP2pDeviceList) {
        // Works on a copy so filtering does not alter the list carried by the broadcast.
        List<WifiP2pDevice> devices = new ArrayList<>(wifiP2pDeviceList
                .getDeviceList());

        // Removing through the iterator keeps the loop valid while shrinking the list.
        for (Iterator<WifiP2pDevice> iterator = devices.iterator(); iterator.hasNext(); ) {
            WifiP2pDevice device = iterator.next();
            // Only names containing opponentName survive; with three peers of which one matches,
            // one remains.
            if (!device.deviceName.contains(opponentName)) {
                iterator.remove();
                AppConstants.log("device*************" + device.deviceName + "is IGNORED by filter name");
            }
        }

        // With no match nothing changes, so the retry timer keeps rediscovering.
        if (devices.size() == 0) {
            AppConstants.log("No [torranix] devices in peers*************");
            return;
        }
        cancelDiscoveryRetry();
        cancelTimers();
        // Picks the first surviving peer in list order.
        connectingDevice = devices.iterator().next();
        AppConstants.log("Connecting to*************** " + connectingDevice.deviceName);
        AppConstants.log(DateTimeUtils.describeDeviceStatus(connectingDevice.status));
        broadcastConnectingDevice();
        connectConfig = new WifiP2pConfig();
        connectConfig.deviceAddress = connectingDevice.deviceAddress;
        // WPS push-button setup, so no PIN is needed.
        connectConfig.wps.setup = WpsInfo.PBC;
        // Set before connect so a peer broadcast during the attempt does not start a second
        // connect.
        connecting = true;
        p2pManager.connect(p2pChannel, connectConfig, connectListener);
    }

    public final void setDeviceName(String nameChunk, boolean showErrorDialog) {
        // Appends the first three characters of a random UUID, e.g. "Random" becomes "Random-3f9",
        // so each rename yields a fresh name.
        String newName = String.format("%s-%s", nameChunk, UUID.randomUUID().toString().substring(0, 3));

        try {
            // Looked up by reflection on the manager's runtime class; any lookup or invoke failure
            // lands in the catch.
            Method method = p2pManager.getClass().getMethod("setDeviceName", WifiP2pManager.Channel.class, String.class, WifiP2pManager.ActionListener.class);
            method.setAccessible(true);
            method.invoke(p2pManager, p2pChannel, newName, new DeviceNameListener(this,
                    newName, showErrorDialog));
        } catch (Exception e) {
            e.printStackTrace();
            // Only when the dialog is requested and Wi-Fi is enabled does a failure post
            // WifiResetEvent.
            if (showErrorDialog && wifiEnabled) {
                EventBus.getDefault().post(new WifiResetEvent());
            }
        }
    }

    /**
     * Both outcomes clear connecting; a failure also rearms invitationTimeoutTask 7000 ms later
     * after clearing the handler.
     */
    public WifiP2pManager.ActionListener connectListener = new WifiP2pManager.ActionListener() {
        @Override
        public void onFailure(int reason) {
            connecting = false;
            AppConstants.log("connect failed." + describeFailureReason(WifiConnectingService.this, reason) + " to device " + connectingDevice.deviceName + " state. " + DateTimeUtils.describeDeviceStatus(connectingDevice.status));
            cancelTimers();
            handler.postDelayed(invitationTimeoutTask, 1000 * 7);
        }

        @Override
        public void onSuccess() {
            connecting = false;
            AppConstants.log("connected.---------========== to device "
                    + connectingDevice.deviceName + " state. " +
                    DateTimeUtils.describeDeviceStatus(connectingDevice.status));
        }
    };

    /**
     * Cancels first so at most one retry timer exists; the new one is built with a 5000 ms period
     * and runs DiscoveryRetryAction.
     */
    public final void scheduleDiscoveryRetry() {
        cancelDiscoveryRetry();
        discoveryRetryTimer = ProfileLoader.timer(5000, MILLISECONDS, IoScheduler.DEFAULT)
                .repeat().observeOn(MainThreadScheduler.get()).subscribe(new DiscoveryRetryAction(this),
                        ErrorLogger.ERROR_HANDLER, ErrorLogger.EMPTY_ACTION, ErrorLogger.EMPTY_CONSUMER);
    }

    public final void cancelDiscoveryRetry() {
        if (discoveryRetryTimer != null && !discoveryRetryTimer.isDisposed())
            discoveryRetryTimer.dispose();
    }

    /**
     * Drops the group, renews the channel and renames before stopSelf, which then leads to
     * onDestroy for the remaining cleanup.
     */
    public final void shutdownService() {
        AppConstants.log("WifiConnectingService STOPPING");
        removeP2pGroup();
        onChannelDisconnected();
        setDeviceName("Random", false);
        stopForeground(true);
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY makes the system restart the service after it is killed, calling this again
        // with a null intent.
        return START_STICKY;
    }


}

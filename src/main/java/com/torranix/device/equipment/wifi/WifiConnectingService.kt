/*
 * Runs as a foreground service that keeps this device's Wi-Fi Direct name containing wifiName,
 * repeatedly discovers peers, and connects to the first peer whose name contains opponentWifiName.
 * onCreate registers for EventBus events and for four P2P broadcasts, then starts a 5-second
 * discovery loop. wifiReceiver drives the rest: peer lists go to handlePeers, connection changes
 * stop or restart scanning, and this-device changes start the rename loop or arm the connect
 * timeout. The connected and connecting flags decide whether new peer lists may start a
 * connection. Group role is reported through WifiResponseEvent and the WIFI_P2P_CONNECTING_DEVICE
 * broadcast.
 */
package com.torranix.device.equipment.wifi

import android.annotation.SuppressLint
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.net.wifi.WpsInfo
import android.net.wifi.p2p.WifiP2pConfig
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pDeviceList
import android.net.wifi.p2p.WifiP2pManager
import android.net.wifi.p2p.WifiP2pManager.ConnectionInfoListener
import android.net.wifi.p2p.WifiP2pManager.PeerListListener
import android.os.Build
import android.os.Handler
import android.os.IBinder
import com.torranix.domain.events.WifiCommandEvent
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.TimeUnit
import androidx.core.content.ContextCompat
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.java.KoinJavaComponent
import unnamed.AppLog
import unnamed.NotificationHelper
import unnamed.P2pDeviceStatus
import unnamed.RenameDeviceManuallyEvent
import unnamed.StopServicesEvent
import unnamed.StopWifiServiceEvent
import unnamed.StringIds

@SuppressLint("MissingPermission")
class WifiConnectingService: Service(), WifiP2pManager.ChannelListener {

    /**
     * With no argument, Handler binds to the constructing thread's looper, and services are
     * created on the main thread, so the connect timeout runs on the same thread as the receiver
     * and the Rx main-thread callbacks.
     */
    private val handler = Handler()
    private val notificationHelper: NotificationHelper = KoinJavaComponent.get(NotificationHelper::class.java)
    /**
     * Loaded in onCreate and read with !! by the rename checks, so those paths need onCreate to
     * have run first.
     */
    private var wifiName: String? = null
    /**
     * handlePeers keeps only peers whose name contains this text.
     */
    private var opponentWifiName: String? = null
    var wifiEnabled: Boolean = false
    /**
     * connected comes from the connection-changed broadcast, and connecting spans a connect
     * request until connectListener answers; while either is true, peers-changed broadcasts start
     * no new connection.
     */
    var connected: Boolean = false
    var connecting: Boolean = false
    /**
     * The last known name of this device, from the this-device-changed broadcast or a successful
     * rename; it is null until one of those happens.
     */
    private var deviceName: String? = null
    private var wifiManager: WifiManager? = null
    private var p2pManager: WifiP2pManager? = null
    private var channel: WifiP2pManager.Channel? = null
    private var connectConfig: WifiP2pConfig? = null
    /**
     * Set by handlePeers and dereferenced with !! in connectListener, so a connect result assumes
     * handlePeers chose a device first.
     */
    var connectingDevice: WifiP2pDevice? = null
    private var renameDisposable: Disposable? = null
    private var scanDisposable: Disposable? = null
    private var p2pIntentFilter: IntentFilter? = null
    /**
     * Only logs; discovered peers arrive later as a peers-changed broadcast.
     */
    private var discoveryListener = object: WifiP2pManager.ActionListener {
        override fun onSuccess() {
            AppLog.log("Discovery Initiated")
        }

        override fun onFailure(reason: Int) {
            AppLog.log("Discovery Failed : ${reasonText(reason)}")
        }
    }

    private var connectListener = object: WifiP2pManager.ActionListener {
        // Success means the framework accepted the request; a formed group is reported separately
        // by the connection-changed broadcast.
        override fun onSuccess() {
            connecting = false
            AppLog.log("connected.---------========== to device " + connectingDevice!!.deviceName + " state. " + P2pDeviceStatus.toText(connectingDevice!!.status))
        }

        override fun onFailure(reason: Int) {
            connecting = false
            AppLog.log("connect failed." + reasonText(reason) + " to device " + connectingDevice!!.deviceName + " state. " + P2pDeviceStatus.toText(connectingDevice!!.status))
            // A failed request arms the 7-second timeout, which cancels the attempt and restarts
            // the scan loop, so the next try comes from a later discovery.
            scheduleConnectTimeout()
        }

    }

    /**
     * timer(...).repeat() resubscribes after each tick, so every 10 s on the main thread a name
     * lacking wifiName triggers another rename; once deviceName contains wifiName, the loop
     * disposes itself.
     */
    private fun scheduleRename() {
        // Dropping any earlier loop keeps a single rename loop alive.
        cancelRename()
        renameDisposable = Observable.timer(10000, TimeUnit.MILLISECONDS, Schedulers.computation()).repeat().observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // For example, wifiName "X" leads to a request like "X-4af"; when success or
                    // the next device broadcast stores that name, the following tick cancels.
                    if(!deviceName!!.contains(wifiName!!)) {
                        setDeviceNameWithSuffix(wifiName, true)
                    } else {
                        cancelRename()
                    }
                }
    }

    private fun scheduleScan() {
        // Many paths call this, so the old loop is disposed first; discovery then runs 5 s after
        // the call and every 5 s until cancelScan.
        cancelScan()
        scanDisposable = Observable.timer(5000, TimeUnit.MILLISECONDS, Schedulers.computation()).repeat().observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    discoverPeers()
                }
    }

    /**
     * Does nothing when no loop was made or it is already disposed; the disposed object stays in
     * the field.
     */
    private fun cancelRename() {
        if(renameDisposable!=null) {
            if (!renameDisposable!!.isDisposed) {
                renameDisposable!!.dispose()
            }
        }
    }
    private fun cancelScan() {
        if(scanDisposable!=null) {
            if (!scanDisposable!!.isDisposed) {
                scanDisposable!!.dispose()
            }
        }
    }

    /**
     * Needs the channel created in onCreate or onChannelDisconnected.
     */
    private fun discoverPeers() {
        p2pManager!!.discoverPeers(channel, discoveryListener)
    }


    /**
     * Binding is refused; the service is driven only by start() and EventBus events.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Asks the system to recreate the service after it is killed; the intent is not read.
        return START_STICKY
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onCreate() {
        super.onCreate()
        // API 26 to 33 starts foreground without a type, API 34 and up passes the connected-device
        // type, and below 26 the service is not made foreground.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O && Build.VERSION.SDK_INT<=33) {
            startForeground(
                    3,
                    notificationHelper.buildNotification("GH Wifi Service")
            )
        } else if(Build.VERSION.SDK_INT>=34) {
            startForeground(
                    3,
                    notificationHelper.buildNotification("GH Wifi Service"), ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
            )
        }
        // Lets the @Subscribe methods below receive events until onDestroy unregisters.
        EventBus.getDefault().register(this)
        // The filter lists the four P2P broadcasts that wifiReceiver handles.
        p2pIntentFilter = IntentFilter()
        p2pIntentFilter!!.let {
            it.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION)
            it.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION)
            it.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
            it.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION)
        }

        p2pManager = getSystemService(WIFI_P2P_SERVICE) as WifiP2pManager
        // This service is the channel's listener, so a channel the framework drops reaches
        // onChannelDisconnected, which replaces it.
        channel = p2pManager!!.initialize(this, mainLooper, this)

        if(Build.VERSION.SDK_INT>=33) {
            // From API 33 a runtime receiver must declare an export flag; exported lets the
            // system's P2P broadcasts reach it.
            registerReceiver(wifiReceiver, p2pIntentFilter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(wifiReceiver, p2pIntentFilter)
        }

        scheduleScan()
        // Broadcasts and timer ticks are delivered on the main thread after onCreate returns, so
        // both names are set before anything reads them.
        wifiName = baseContext.getString(StringIds.wifi_name)
        opponentWifiName = baseContext.getString(StringIds.wifi_name_opponent)
        AppLog.log("WifiConnectingService STARTED")

        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Wi-Fi is switched off and on at each start before its state is read.
        toggleWifi()
        if(wifiManager!=null) {
            // This is the WifiManager value; the receiver later overwrites wifiEnabled with the
            // P2P state.
            wifiEnabled = wifiManager!!.isWifiEnabled
            AppLog.log("Wifi enabled on start? $wifiEnabled")
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            // DETACH keeps the notification but unties it from the service, while the older call
            // removes it.
            stopForeground(STOP_FOREGROUND_DETACH)
        } else {
            @Suppress("DEPRECATION")
            stopForeground(true)
        }
        EventBus.getDefault().unregister(this)
        unregisterReceiver(wifiReceiver)
        cancelScan()
        cancelRename()
        // Clearing the timeout keeps it from running cancelConnect and a new scan after the
        // service is gone.
        clearConnectTimeouts()
        AppLog.log("WifiConnectingService STOPPED")
    }


    /**
     * Both stop events lead to the same stopService path.
     */
    @Subscribe
    fun onLogout(@Suppress("UNUSED_PARAMETER") event: StopServicesEvent) {
        AppLog.log("StopServicesEvent")
        stopService()
    }

    @Subscribe
    fun onWifi(@Suppress("UNUSED_PARAMETER") event: StopWifiServiceEvent) {
        AppLog.log("StopWifiServiceEvent")
        stopService()
    }

    /**
     * Leaves any group, takes a fresh channel, renames to "Random-" plus three characters without
     * asking for manual rename, then stopSelf leads to onDestroy; the rename finishes
     * asynchronously.
     */
    private fun stopService() {
        AppLog.log("WifiConnectingService $STOPPING")
        disconnect()
        // Calling the channel callback directly makes a new channel, which the rename on the next
        // line uses.
        onChannelDisconnected()
        setDeviceNameWithSuffix("Random", false)
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_DETACH)
        } else {
            @Suppress("DEPRECATION")
            stopForeground(true)
        }
        stopSelf()
    }

    /**
     * Like stopService but keeps running; the new name lacks wifiName, so the next this-device
     * broadcast starts scheduleRename to restore a matching name.
     */
    private fun resetService() {
        disconnect()
        onChannelDisconnected()
        setDeviceNameWithSuffix("Random", false)
        toggleWifi()
    }

    private var wifiReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION == action) {
                // A missing extra yields -1, which counts as disabled.
                val state = intent
                        .getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, -1)
                wifiEnabled = state == WifiP2pManager.WIFI_P2P_STATE_ENABLED
                AppLog.log(if(wifiEnabled) "wifi enabled " else "wifi disabled!!!!!!!!!!!!!!!!!!!!!! ENABLE IT")
                // With P2P off, the group is left and scanning stops; turning it back on restarts
                // the loop.
                if(!wifiEnabled){
                    disconnect()
                    cancelScan()
                } else {
                    scheduleScan()
                }

            } else if (WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION == action) {
                val peers = intent.getParcelableExtra<WifiP2pDeviceList?>(WifiP2pManager.EXTRA_P2P_DEVICE_LIST)
                // A null or empty list makes the code ask the framework through requestPeers,
                // whose listener also ends in handlePeers.
                val peersAvailable = peers != null && peers.deviceList.size > 0
                if(!connected && !connecting) {
                    if (!peersAvailable) {
                        p2pManager!!.requestPeers(channel, peerListListener)
                    } else {
                        handlePeers(peers!!)
                    }
                }
                AppLog.log("P2P peers changed list " + if (peersAvailable) peers!!.deviceList.size.toString() + " peer(s)" else "EMPTY NULL")
            } else if (WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION == action) {
                val networkInfo = intent
                        .getParcelableExtra<NetworkInfo?>(WifiP2pManager.EXTRA_NETWORK_INFO)
                // On connect, scanning and timeouts stop and the chosen device is broadcast;
                // otherwise any group is removed and scanning resumes.
                if (networkInfo != null && networkInfo.isConnected) {
                    connected = true
                    AppLog.log("p2p connected")

                    cancelScan()
                    clearConnectTimeouts()

                    sendConnectingBroadcast()
                } else {
                    disconnect()
                    connected = false
                    AppLog.log("p2p not connected")

                    scheduleScan()
                }
            } else if (WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION == action) {
                val device = intent.getParcelableExtra<WifiP2pDevice?>(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE)
                if (device != null) {
                    AppLog.log("wifiP2pDevice this device name " + device.deviceName)
                    deviceName = device.deviceName
                    // A missing name becomes empty so the contains check can run.
                    if(deviceName==null) {
                        deviceName = ""
                    }
                    // A name without wifiName drops the connection and starts renaming, and the
                    // rest of this branch is skipped.
                    if(!deviceName!!.contains(wifiName!!)) {
                        disconnect()
                        scheduleRename()
                        return
                    }
                    AppLog.log("this wifiP2pDevice state " + P2pDeviceStatus.toText(device.status))
                    // INVITED means a connection invitation is pending on this device.
                    val isInviteWaiting = device.status == WifiP2pDevice.INVITED
                    if( connected|| isInviteWaiting) {
                        cancelScan()
                    }
                    if(connected) {
                        clearConnectTimeouts()
                        // A connection that handlePeers did not start has no chosen device, so its
                        // group is removed.
                        if(connectingDevice==null) {
                            disconnect()
                            return
                        }
                        AppLog.log("this wifiP2pDevice connected to " + connectingDevice!!.deviceName)
                    } else if(isInviteWaiting) {
                        // An unanswered invitation is cancelled after 7 s and scanning restarts,
                        // unless a connection clears the timeout first.
                        scheduleConnectTimeout()
                        AppLog.log("ACCEPT invitation Dialog, timeout in millis " + CONNECT_TIMEOUT_MILLIS)
                    }


                } else {
                    AppLog.log("wifiP2pDevice this android device off ")
                }
            }
        }
    }

    private fun sendConnectingBroadcast() {
        // connectingDevice can still be null here, for example when a connection forms before
        // handlePeers picked a peer.
        val intent = Intent("WIFI_P2P_CONNECTING_DEVICE").apply {
            putExtra("connecting_device", connectingDevice)
        }
        sendBroadcast(intent)
    }

    // Restarts Wi-Fi by switching it off and on again
    private fun toggleWifi() {
        if(wifiManager!=null) {
            @Suppress("DEPRECATION")
            wifiManager!!.isWifiEnabled = false
            @Suppress("DEPRECATION")
            wifiManager!!.isWifiEnabled = true
        }
    }

    @Subscribe
    fun onCmd(command: WifiCommandEvent) {
        AppLog.log("command received " + command.command.name)
        when (command.command) {
            WifiCommandEvent.Command.SCAN -> {
                discoverPeers()
            }

            WifiCommandEvent.Command.DISCONNECT -> {
                disconnect()
            }

            WifiCommandEvent.Command.HARD_RESET -> {
                resetService()
            }

            WifiCommandEvent.Command.ASK_GROUP_INFO -> {
                // The answer arrives in connectionInfoListener.
                p2pManager!!.requestConnectionInfo(channel, connectionInfoListener)}
            else ->{}
        }
    }



    override fun onChannelDisconnected() {
        // Called by the framework when the channel is lost and by stop and reset; each call makes
        // a new main-looper channel that later calls use.
        channel = p2pManager!!.initialize(this, mainLooper, this)
    }

    /**
     * Cancels the pending connect with no result listener and restarts periodic discovery.
     */
    private var connectTimeoutRunnable: Runnable = Runnable { p2pManager!!.cancelConnect(channel, null)
        scheduleScan()
    }


    private fun scheduleConnectTimeout() {
        // Reposting restarts the full 7 s, and only one timeout is pending at a time.
        clearConnectTimeouts()
        handler.postDelayed(connectTimeoutRunnable, CONNECT_TIMEOUT_MILLIS)
    }

    private fun clearConnectTimeouts() {
        handler.removeCallbacks(connectTimeoutRunnable)
        // Clears every pending callback and message on this handler; within this class it carries
        // only the connect timeout.
        handler.removeCallbacksAndMessages(null)
    }

    private fun disconnect() {
        // Leaves the current group; the result is only logged.
        p2pManager!!.removeGroup(channel, object : WifiP2pManager.ActionListener {
            override fun onFailure(reasonCode: Int) {
                AppLog.log("Disconnect failed. Reason :" + reasonText(reasonCode))
            }

            override fun onSuccess() {
                AppLog.log("Disconnected")
            }
        })
    }

    private var connectionInfoListener: ConnectionInfoListener = ConnectionInfoListener { info ->
        if (info.groupFormed && info.isGroupOwner) {
            AppLog.log("this is SERVER device ")
            EventBus.getDefault().post(WifiResponseEvent(WifiResponseEvent.Group.SERVER, info.groupOwnerAddress))
            sendConnectingBroadcast()
        } else if (info.groupFormed) {
            AppLog.log("this is CLIENT device ")
            EventBus.getDefault().post(WifiResponseEvent(WifiResponseEvent.Group.CLIENT, info.groupOwnerAddress))
            sendConnectingBroadcast()
        }
    }

    /**
     * Used when the peers broadcast carried no devices.
     */
    var peerListListener: PeerListListener = PeerListListener { peers: WifiP2pDeviceList? -> handlePeers(peers!!) }

    /**
     * Turns the four known failure codes into names; any other code is shown as its decimal
     * number.
     */
    private fun reasonText(reason: Int): String {
        return when (reason) {
            WifiP2pManager.ERROR -> "ERROR"
            WifiP2pManager.P2P_UNSUPPORTED -> "P2P_UNSUPPORTED"
            WifiP2pManager.BUSY -> "BUSY"
            WifiP2pManager.NO_SERVICE_REQUESTS -> "NO_SERVICE_REQUESTS"
            else -> reason.toString()
        }
    }

    private fun handlePeers(peers: WifiP2pDeviceList) {
        // Copying lets filtering remove entries without touching the framework's list.
        val resultPeers = ArrayList(peers.deviceList)
        val peersIterator = resultPeers.iterator()
        var device: WifiP2pDevice
        while (peersIterator.hasNext()) {
            device = peersIterator.next()
            // With opponentWifiName "opp", peers "a-opp" and "b" leave only "a-opp", which is then
            // connected.
            if (!matchesWifiName(device.deviceName)) {
                peersIterator.remove()
                AppLog.log("device*************" + device.deviceName + "is IGNORED by filter name")
            }
        }
        if(resultPeers.size==0) {
            AppLog.log("No [greenhaul] devices in peers*************")
        } else {
            cancelScan()
            clearConnectTimeouts()
            // The first survivor in the list's iteration order is chosen.
            connectingDevice = resultPeers.iterator().next()
            AppLog.log("Connecting to*************** ${connectingDevice!!.deviceName}")
            AppLog.log(P2pDeviceStatus.toText(connectingDevice!!.status))

            sendConnectingBroadcast()

            connectConfig = WifiP2pConfig()
            connectConfig!!.deviceAddress = connectingDevice!!.deviceAddress
            // Push-button WPS is used, so no PIN is needed.
            connectConfig!!.wps.setup = WpsInfo.PBC
            // Set before connect so peer broadcasts arriving during the request do not start
            // another one.
            connecting = true
            p2pManager!!.connect(channel, connectConfig, connectListener)
        }

    }

    private fun matchesWifiName(deviceName: String): Boolean {
        // The match is a case-sensitive substring test.
        return deviceName.contains(opponentWifiName!!)
    }

    // setDeviceName is hidden API, so it is called through reflection
    private fun setDeviceNameReflective(newName: String, reportFailure: Boolean) {
        try  {
            val methodSetDeviceName = p2pManager!!.javaClass.getMethod(
                "setDeviceName",
                WifiP2pManager.Channel::class.java,
                String::class.java,
                WifiP2pManager.ActionListener::class.java )
            // Any reflection error, from a missing method to a failed invoke, reaches the catch
            // below and is treated like a failure callback.
            methodSetDeviceName.isAccessible = true
            methodSetDeviceName.invoke(p2pManager, channel, newName, object : WifiP2pManager.ActionListener {
                override fun onSuccess() {
                    // Storing the name at once lets the rename loop stop at its next tick.
                    deviceName = newName
                    AppLog.log("setDeviceName succeeded")
                }

                override fun onFailure(reason: Int) {
                    AppLog.log("setDeviceName failed. You need to rename device manually in System settings")
                    // The manual-rename event is posted only when the caller asked for it and P2P
                    // is enabled.
                    if(reportFailure && wifiEnabled) {
                        EventBus.getDefault().post(RenameDeviceManuallyEvent())
                    }
                }
            } )
        } catch (e: Exception) {
            e.printStackTrace()
            if(reportFailure && wifiEnabled) {
                EventBus.getDefault().post(RenameDeviceManuallyEvent())
            }
        }
    }

    private fun setDeviceNameWithSuffix(prefix: String?, reportFailure: Boolean) {
        // The name is the prefix, a dash and the first three UUID characters; for example, prefix
        // "Random" and a UUID starting "9c1" give "Random-9c1", and a null prefix prints as
        // "null".
        val uuid = UUID.randomUUID().toString()
        var name = uuid.substring(0, 3)
        name = String.format("%s-%s", prefix, name)
        setDeviceNameReflective(name, reportFailure)
    }

    companion object Starter {
        /**
         * Time an invitation or failed connect may stay pending before cancelConnect.
         */
        private const val CONNECT_TIMEOUT_MILLIS = 7000L

        private const val STOPPING = "STOPPING"

        fun start(context: Context?) {
            val intent = Intent(context, WifiConnectingService::class.java)
            // startForegroundService requires startForeground soon after, which onCreate does on
            // API 26 and up; context must not be null.
            ContextCompat.startForegroundService(context!!, intent)
        }
    }
}

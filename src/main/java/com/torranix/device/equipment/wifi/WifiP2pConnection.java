/*
 * Tracks a Wi-Fi Direct link from platform broadcasts into a state stream and a status-text
 * stream, and exchanges serialized WifiMessage objects with the peer over plain TCP sockets. When
 * an event-bus response supplies this device's group role and the group owner's address, a
 * background thread binds a listening socket while sends go out on a fresh thread and socket per
 * message. The client pings every 5 seconds, and both sides turn READY once the ping and its reply
 * have crossed. Fields are shared by the main thread, the listener thread and the send threads.
 * The constructor registers the receiver and event-bus subscription, and destroy must undo both.
 */
package com.torranix.device.equipment.wifi;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.torranix.domain.events.WifiCommandEvent;
import com.torranix.domain.providers.device.rfid_torch.BaseTorchConnection;
import com.torranix.remote.WifiMessage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.Logger;
import unnamed.P2pDeviceStatus;
import unnamed.StringIds;
import unnamed.WifiTorchConnection;

public class WifiP2pConnection implements WifiTorchConnection {

	public Context context;
	public final BroadcastReceiver receiver;
	/**
	 * thisDevice comes from the platform's this-device broadcast and connectingDevice from the
	 * custom connecting-device broadcast; both only feed updateStatus.
	 */
	public WifiP2pDevice thisDevice, connectingDevice;
	public final WifiManager wifiManager;

	public PublishSubject<WifiMessage> messages = PublishSubject.create();
	/**
	 * A BehaviorSubject replays the latest state to new subscribers, and setState keeps the plain
	 * state field in step with it.
	 */
	public BehaviorSubject<BaseTorchConnection.State> stateSubject = BehaviorSubject.create();
	public BehaviorSubject<String> statusSubject = BehaviorSubject.create();
	public BaseTorchConnection.State state;
	public boolean connected = false, discovering;
	public boolean rebooting;
	/**
	 * The no-argument Handler binds to the constructing thread's Looper, so the constructor has to
	 * run on a thread that has one.
	 */
	public Handler handler = new Handler();
	/**
	 * Held in one field so the delayed posts from updateStatus can all be cancelled by
	 * removeCallbacks in destroy.
	 */
	public Runnable resetRunnable =this::finishRebooting;



	/**
	 * Ports are crossed by role: the client listens on 8889 and sends to 8888, and the server
	 * listens on 8888 and sends to 8889.
	 */
	public final int serverPort = 8888, clientPort = 8889;
	public WifiResponseEvent.Group group;
	public ServerSocket serverSocket;
	/**
	 * clientAddress is overwritten by the listener with the source of every accepted connection,
	 * so the server always replies to whichever peer wrote last.
	 */
	public InetAddress serverAddress, clientAddress;
	public Thread listenerThread;
	public boolean pingSucceeded = false;
	public Disposable pingDisposable;
	/**
	 * Keeps the listen loop running and stops onResponse from starting a second listener thread.
	 */
	public boolean socketsOpen = false;

	@SuppressLint("UnspecifiedRegisterReceiverFlag")
	public WifiP2pConnection(Context context) {

		this.context = context;

		wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

		// Emits OFF straight away so state subscribers get a value before any broadcast arrives.
		setState(BaseTorchConnection.State.OFF);

		receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				if (WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION.equals(action)) {
					NetworkInfo networkInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO);
					connected = networkInfo.isConnected();
					setState(connected
							? BaseTorchConnection.State.ON
							: BaseTorchConnection.State.OFF);
					// Losing the link clears the peer name, stops pinging, and through disconnect
					// tells the peer and closes the listener.
					if (!connected) {
						connectingDevice = null;
						updateStatus();
						cancelPing();
						disconnect();
					}
				} else if (WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION.equals(action)) {
					thisDevice = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE);
					updateStatus();
				} else if (WIFI_P2P_CONNECTING_DEVICE.equals(action)) {
					connectingDevice = intent.getParcelableExtra(EXTRA_WIFI_P2P_CONNECTING_DEVICE);
					updateStatus();
				} else if (WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION.equals(action)) {
					// A missing extra gives -1, which counts as not enabled.
					int state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, -1);
					discovering = state == WifiP2pManager.WIFI_P2P_STATE_ENABLED;
					if (!discovering) {
						connectingDevice = null;
						updateStatus();
					} else {
						// Reaching the enabled state ends a reboot early, without waiting for the
						// delayed reset.
						rebooting = false;
					}
				}
			}
		};
		// Seeded from the Wi-Fi radio state, because no P2P state broadcast has been handled yet.
		discovering = wifiManager != null && wifiManager.isWifiEnabled();
		updateStatus();
		IntentFilter filter = new IntentFilter();
		filter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
		filter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);
		filter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
		filter.addAction(WIFI_P2P_CONNECTING_DEVICE);

		// From API 33 an export flag is required; exported lets broadcasts from outside this app,
		// including the custom action, reach the receiver.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
		} else {
			context.registerReceiver(receiver, filter);
		}
		// Subscribes onResponse to group-info replies.
		EventBus.getDefault().register(this);

	}

	/**
	 * An app-defined action and extra key, not platform constants.
	 */
	private static final String WIFI_P2P_CONNECTING_DEVICE = "WIFI_P2P_CONNECTING_DEVICE";
	private static final String EXTRA_WIFI_P2P_CONNECTING_DEVICE = "connecting_device";

	@Override
	public Observable<BaseTorchConnection.State> getStateFlow() throws IllegalStateException {
		return stateSubject;
	}


	@Override
	public BaseTorchConnection.State getState() {
		return state;
	}


	@Override
	public BaseTorchConnection.Type getType() {
		return BaseTorchConnection.Type.WIFI;
	}

	@Override
	public Observable<String> getStatus() {
		return statusSubject;
	}

	private void finishRebooting() {
		rebooting = false;
		updateStatus();
	}

	/**
	 * While discovering, this device's name and the first letter of its status text go on line
	 * one, and the connecting device's name on line two. With both null the text is just "\n",
	 * which trims to empty, so the discovering string is shown instead. Otherwise it shows
	 * rebooting or the turn-on-Wi-Fi prompt.
	 */
	public final void updateStatus() {
		if (discovering) {
			String device = "", thisDeviceName = "";
			if (connectingDevice != null) {
				device = String.format("%s", connectingDevice.deviceName);
			}
			if (thisDevice != null) {
				thisDeviceName = String.format(
						"%s (%s)",
						thisDevice.deviceName,
						P2pDeviceStatus.toText(thisDevice.status).substring(0, 1)
				);
			}
			String status = String.format("%s\n%s", thisDeviceName, device);
			statusSubject.onNext (TextUtils.isEmpty(status.trim())
					? context.getString(StringIds.wifi_discovering)
					: status);
		} else if (rebooting) {
			statusSubject.onNext(context.getString(StringIds.wifi_rebooting));
			// Each call in this branch posts another 10 s reset without removing earlier ones, so
			// the first to fire clears rebooting.
			handler.postDelayed(resetRunnable, 10000);
		} else {
			statusSubject.onNext(context.getString(StringIds.turn_on_wifi));
		}
	}

	/**
	 * Emits on every call, even when the state is unchanged.
	 */
	public final void setState(BaseTorchConnection.State state) {
		this.state = state;
		stateSubject.onNext(state);
	}

	/**
	 * The Wi-Fi Direct link itself is made by WifiConnectingService; connecting here opens the
	 * sockets on the group it formed.
	 */
	@Override
	public void connect() {
		startSearch();
	}

	@Override
	public void destroy() {
		// context is cleared only at the end, because unregistering the receiver still needs it.
		handler.removeCallbacks(resetRunnable);
		context.unregisterReceiver(receiver);
		EventBus.getDefault().unregister(this);
		cancelPing();
		stopListening();
		context = null;
	}

	private void stopListening() {
		// Clearing the flag alone cannot wake a blocked accept; closing the server socket makes
		// accept throw, which ends the listen loop.
		socketsOpen = false;
		if (listenerThread != null) listenerThread.interrupt();
		closeServerSocket();
	}

	@Override
	public void disconnect() {
		Logger.log("disconnecting sockets...");
		// The peer is told before the listener closes; send writes on its own thread, so closing
		// here does not cut it off.
		if (group == WifiResponseEvent.Group.SERVER) {
			send(new WifiMessage(WifiMessage.Type.SERVER_CLOSED));
		} else if (group == WifiResponseEvent.Group.CLIENT) {
			send(new WifiMessage(WifiMessage.Type.CLIENT_CLOSED));
		}
		stopListening();
		setState(BaseTorchConnection.State.OFF);
	}

	@Override
	public void startSearch() {
		Logger.log("opening sockets...");
		// The reply comes back as a WifiResponseEvent handled in onResponse; if sockets are
		// already open, the current role is acted on straight away.
		EventBus.getDefault().post(new WifiCommandEvent(WifiCommandEvent.Command.ASK_GROUP_INFO));
		if (socketsOpen) {
			Logger.log("already sockets opened");
			handleGroupInfo();
		}
	}

	@Override
	public void send(WifiMessage message) {
		Logger.log("sending *** " + message.getType().name());
		// With no role yet, the address stays null and the message is dropped; the server only
		// knows clientAddress after its first accepted connection.
		int port = -1;
		InetAddress address = null;
		if (group == WifiResponseEvent.Group.CLIENT) {
			port = serverPort;
			address = serverAddress;
		} else if (group == WifiResponseEvent.Group.SERVER) {
			port = clientPort; /*people who sent PING*/
			address = clientAddress;
		}
		if (address == null) {
			Logger.log("cant send --- seems PING NOT SUCCEEDED");
			return;
		}
		InetAddress finalAddress = address;
		int finalPort = port;
		// Each message gets its own thread, so two quick sends have no guaranteed arrival order.
		new Thread(() -> sendSocketMessage(finalAddress, finalPort, message)).start();
	}

	/**
	 * Opens a new socket for a single object and then closes it; bind(null) takes an ephemeral
	 * local port, and failures are only printed, never reported to the caller.
	 */
	public static void sendSocketMessage(InetAddress address, int port, WifiMessage message) {
		Socket socket = new Socket();
		try {
			socket.setReuseAddress(true);
			socket.bind(null);
			socket.connect(new InetSocketAddress(address, port));
			ObjectOutputStream objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
			objectOutputStream.writeObject(message);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (!socket.isClosed()) {
				try {
					socket.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void hardReset() {
		// Only marks the reboot and asks another subscriber to do the reset; status shows
		// rebooting once P2P reports it is off.
		rebooting = true;
		connectingDevice = null;
		EventBus.getDefault().post(new WifiCommandEvent(WifiCommandEvent.Command.HARD_RESET));
	}

	@Override
	public void restartWifi() {
		if (wifiManager != null) {
			rebooting = true;
			wifiManager.setWifiEnabled(false);
			wifiManager.setWifiEnabled(true);
		}
	}

	/**
	 * With the default thread mode, EventBus runs this on whichever thread posted the response.
	 */
	@Subscribe
	public void onResponse(WifiResponseEvent event) {

		Logger.log("receive group info... this device " + event.getGroup().name());
		if (socketsOpen) {
			Logger.log("already sockets opened");
			handleGroupInfo();
			return;
		}
		// Set before the thread starts, so a repeated response only re-runs handleGroupInfo.
		socketsOpen = true;
		group = event.getGroup();
		serverAddress = event.getAddress();
		listenerThread = new Thread(listenRunnable);
		listenerThread.start();
		handleGroupInfo();
	}

	/**
	 * The client drives the handshake by pinging, while the server waits in SEARCHING for an
	 * incoming ping.
	 */
	public final void handleGroupInfo() {
		if (group == WifiResponseEvent.Group.CLIENT) {
			startPing();
		} else if (group == WifiResponseEvent.Group.SERVER) {
			setState(BaseTorchConnection.State.SEARCHING);
		}

	}

	public final void closeServerSocket() {
		if (serverSocket != null && !serverSocket.isClosed()) {
			try {
				serverSocket.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/*                  PING                                         */

	public final void startPing() {
		Logger.log("ping started");
		pingSucceeded = false;
		// Cancelling first keeps a repeated start, such as after SERVER_CLOSED, from leaving two
		// ping loops running.
		cancelPing();
		setState(BaseTorchConnection.State.SEARCHING);
		// timer plus repeat gives a ping every 5 s, the first one after 5 s, handed to the main
		// thread.
		pingDisposable = Observable
				.timer(5000L, TimeUnit.MILLISECONDS, Schedulers.computation())
				.repeat()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::onPingTick);
	}

	public final void cancelPing() {
		if (pingDisposable != null && !pingDisposable.isDisposed()) {
			pingDisposable.dispose();
		}
	}

	private void onPingTick(Long tick) throws Exception {

		send(new WifiMessage(WifiMessage.Type.PING, "Perrin"));
	}

	private final Runnable listenRunnable = this::listen;

	private void listen() {
		try {
			Logger.log("started listening thread******* ");

			// Each role listens on the port the other side sends to, so a client on 8889 receives
			// the server's replies.
			int port = -1;
			if (group == WifiResponseEvent.Group.CLIENT) {
				port = clientPort;
			} else if (group == WifiResponseEvent.Group.SERVER) {
				port = serverPort;
				Logger.log(" serverAddress " + serverAddress.getHostAddress());
			}
			Logger.log(" port " + port);
			serverSocket = new ServerSocket();
			serverSocket.setReuseAddress(true);
			serverSocket.bind(new InetSocketAddress(port));
			// The flags are checked only between connections, because accept blocks until a peer
			// connects or the socket is closed.
			while (socketsOpen && !Thread.currentThread().isInterrupted()) {
				Socket client = serverSocket.accept();
				try {
					// Recorded before reading, so the reply to a ping goes back to its sender.
					clientAddress = client.getInetAddress();
					InputStream inputStream = client.getInputStream();
					ObjectInputStream objectInputStream = new ObjectInputStream(inputStream) {
						// Only the message classes and the Java and Kotlin values they hold are read from a peer.
						@Override
						protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
							// Strips array brackets and the L prefix, so "[Ljava.lang.String;" is
							// checked as "java.lang.String;", while a primitive array such as "[I"
							// becomes "I" and passes the length test.
							String name = desc.getName().replaceFirst("^\\[+L?", "");
							if (name.length() > 1 && !name.matches("(com\\.torranix\\.remote|java\\.lang|java\\.util|kotlin\\.collections)\\..*")) {
								throw new InvalidClassException(desc.getName(), "not a message class");
							}
							return super.resolveClass(desc);
						}
					};
					Object o = objectInputStream.readObject();
					// Runs on the listener thread, so every state and message emission from here
					// comes from that thread.
					handleReceived(o);
				} catch (IOException | ClassNotFoundException e) {
					e.printStackTrace();
				} finally {
					try {
						client.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}


		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			Logger.log("stopped listening thread******* ");
			closeServerSocket();
		}
	}

	public final void handleReceived(Object object) {
		WifiMessage message = (WifiMessage) object;
		Logger.log("receive *** " + message.getType().name());
		switch (message.getType()) {
			case PING:
				handlePingMessage(message.getMessageString());
				break;
			case SERVER_CLOSED:
				// A client told the server has closed goes back to pinging, and a server told the
				// client has closed returns to SEARCHING.
				startPing();
				break;
			case CLIENT_CLOSED:
				setState(BaseTorchConnection.State.SEARCHING);
				break;
			default:
				emitMessage(message);
				break;

		}

	}

	// The client pings with the first token, the server answers with the second.
	public final void handlePingMessage(String messageString) {
		// The server answers the first token and turns READY; the client, on receiving the second
		// token, stops pinging and turns READY.
		if (messageString.equals("Perrin")) {
			setState(BaseTorchConnection.State.READY);
			send(new WifiMessage(WifiMessage.Type.PING, "Vandel"));
		} else if (messageString.equals("Vandel")) {
			cancelPing();
			pingSucceeded = true;
			setState(BaseTorchConnection.State.READY);
			Logger.log("server ping succeeded");
		}
	}

	public final void emitMessage(WifiMessage message) {
		// A PublishSubject has no replay, so messages that arrive before anyone subscribes to
		// getIncoming are lost.
		messages.onNext(message);
	}

	@Override
	public Observable<WifiMessage> getIncoming() {
		return messages;
	}


}

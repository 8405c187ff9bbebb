/*
 * Shared base for the app's screens: setContentView wraps each subclass layout inside base_layout
 * and then binds the toolbar, notification, alert-banner and progress views. The lifecycle
 * callbacks own the shared state. onCreate registers the USB receiver, starts fused location
 * updates when fine location is already granted and requests any missing permissions. onStart and
 * onStop pair the provider-change receiver, and onResume registers on the EventBus, starts the
 * scanner, queues an async query for non-hidden notifications and refreshes the lifts banner,
 * which onPause undoes. Bus handlers route scan, indicator, sync, fix-lift and logout events to
 * overridable hooks or UI updates, and onDestroy cancels tasks added through addTask and stops
 * location updates.
 */
package com.torranix.driverapp.base;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.usb.UsbManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.LocationRequest;
import com.torranix.driverapp.DriverApp;
import com.torranix.driverapp.GalleryActivity;
import com.torranix.driverapp.LoginActivity;
import com.torranix.driverapp.R;
import com.torranix.driverapp.SettingsActivity;
import com.torranix.driverapp.VehiclesActivity;
import com.torranix.driverapp.WeightOrdersActivity;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.FixLiftsQueue;
import com.torranix.driverapp.database.entities.LocationData;
import com.torranix.driverapp.database.entities.Notification;
import com.torranix.driverapp.database.entities.NotificationDao;
import com.torranix.driverapp.database.entities.Vehicle;
import com.torranix.driverapp.dialogs.MenuDialog;
import com.torranix.driverapp.synchronization.SyncStatus;
import com.torranix.driverapp.synchronization.Type;
import com.torranix.driverapp.usb.IndicatorResponse;
import com.torranix.driverapp.views.NotificationView;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.async.AsyncOperation;

import unnamed.LogoutEvent;
import unnamed.VehicleChangeEvent;
import unnamed.ScanDevice;
import unnamed.ColorStateLists;
import com.torranix.domain.model.local.FakeLiftFixingRequirement;
import unnamed.ScanEvent;
import unnamed.ScannerManager;
import unnamed.FusedLocationClient;
import unnamed.LocationListener;
import unnamed.Query;
import unnamed.QueryBuilder;
import unnamed.Repository;
import unnamed.QueryCondition;
import unnamed.DisposableGroup;
import unnamed.ActivityLocationCallback;
import unnamed.ObjectUtils;
import unnamed.PlayServicesInstaller;
import unnamed.EventBus;
import unnamed.Subscribe;
import unnamed.GradientUpdateListener;
import unnamed.AppConfig;
import unnamed.NotificationCallback;
import unnamed.LocationSettingsListener;
import unnamed.NotificationRunnable;
import unnamed.LocationCancelListener;
import unnamed.FixLiftsClickListener;
import unnamed.BaseAppActivity;
import unnamed.PermissionRequestRunnable;
import unnamed.EntityRepository;
import unnamed.AsyncExecutor;
import unnamed.AsyncSession;
import unnamed.Database;
import unnamed.GoogleApi2;
import unnamed.Cancellable;
import unnamed.DateTimeUtils;
import unnamed.PlayServicesUtil;
import unnamed.FixLiftsEvent;

/*
 * BaseActivity
 *
 * Base activity that attaches the base template and sets the location listener.
 */
public class BaseActivity extends BaseAppActivity implements NotificationView.NotificationListener, LocationListener {
	public static final String TAG = BaseActivity.class.getSimpleName();



	/**
	 * Set by setContentView to the flMainContent frame of base_layout; the subclass layout is
	 * inflated into it.
	 */
	public FrameLayout contentFrame;

	/**
	 * These fields are filled by the view binding at the end of setContentView, so they stay null
	 * until a subclass has called it, and onPause, onResume and the banner and notification
	 * helpers dereference them.
	 */
	@BindView(R.id.llNotificationsLayout)
	public LinearLayout llNotificationsLayout;
	@BindView(R.id.llNotifications)
	public LinearLayout llNotifications;
	@BindView(R.id.rlToolbar)
	public FrameLayout rlToolbar;
	@BindView(R.id.llTitleHolder)
	public LinearLayout llTitleHolder;
	@BindView(R.id.tvTitle)
	public DINMediumTextView tvTitle;
	@BindView(R.id.ivSubtitleSpacer)
	public ImageView ivSubtitleSpacer;
	@BindView(R.id.tvSubtitle)
	public DINMediumTextView tvSubtitle;
	@BindView(R.id.btnMenu)
	public AppCompatImageView btnMenu;
	@BindView(R.id.btnBackTop)
	public AppCompatImageView btnBackTop;
	@BindView(R.id.ibWarningLifts)
	public AppCompatImageView ibWarningLifts;
	@BindView(R.id.clAlert)
	public ConstraintLayout clAlert;
	@BindView(R.id.tvIssues)
	public DINBoldTextView tvIssues;
	@BindView(R.id.flContent)
	public FrameLayout flContent;
	@BindView(R.id.flContentRight)
	public LinearLayout flContentRight;
	@BindView(R.id.viewDisableContent)
	public View viewDisableContent;
	@BindView(R.id.pbProgress)
	public ProgressBar pbProgress;


	/**
	 * Created in onCreate and used by onResume to query the stored notifications.
	 */
	public Repository notificationRepository;
	/**
	 * Both hosts are handed to MenuDialog when the menu button is clicked; a subclass that never
	 * assigns them passes null.
	 */
	public MenuDialog.VehiclesHost menuItemListener;
	public MenuDialog.MainHost menuDismissListener;
	/**
	 * Only one banner animation is kept: updateIssuesBanner ends and cancels the previous one
	 * before replacing it, and onPause stops it.
	 */
	public ValueAnimator alertAnimator;

	/**
	 * Matches location provider on/off changes; used by brLocations, which is registered in
	 * onStart.
	 */
	public IntentFilter locFilter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
	/**
	 * Non-null only when fine location was granted at onCreate; onDestroy checks it before
	 * removing updates and releasing locationCallback.
	 */
	public FusedLocationClient fusedLocationClient=null;
	public ActivityLocationCallback locationCallback=null;
	/**
	 * Written by onLocationChanged; null until the first fix arrives.
	 */
	public Location lastLocation;
	/**
	 * Created lazily by addTask; onDestroy cancels every entry and sets it back to null.
	 */
	public List<Cancellable> pendingTasks;

	public final DisposableGroup disposables = new DisposableGroup();
	/**
	 * On any provider change, an open location-disabled dialog (key "40") is dismissed first and
	 * checkLocationEnabled runs again, so the dialog reappears only while both providers are still
	 * off.
	 */
	public BroadcastReceiver brLocations = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (dialogs.containsKey("40")) {
				Dialog dialog = dialogs.get("40");
				dialog.dismiss();
				dialogs.remove("40");
			}
			checkLocationEnabled();
		}
	};

	static {
		AppConfig.enabled = true;
	}

	/**
	 * Login and vehicle screens ignore the event; every other screen stores a notification and
	 * relaunches the vehicle list with clear-top. showVehicleSelection calls this directly.
	 */
	@Subscribe
	private void gotoVehicleSelectionScreen(VehicleChangeEvent evt) {
		if (!(this instanceof LoginActivity) && !(this instanceof VehiclesActivity)) {
			Notification.postNotification("Vehicle change", "Your vehicle was changed, please check out your new vehicle", DriverApp.instance.daoSession);
			VehiclesActivity.launchClearTop(BaseActivity.this, false);
		}
	}

	public void addTask(Cancellable task) {
		if (pendingTasks == null) {
			pendingTasks = new ArrayList<>();
		}
		pendingTasks.add(task);
	}

	/**
	 * Location counts as on when either the GPS or the network provider is enabled; a provider
	 * query that throws counts as off. Example: GPS off and network on returns true with no
	 * dialog; both off shows the dialog and returns false.
	 */
	public boolean checkLocationEnabled() {
		final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		boolean isGpsEnabled = false;
		boolean isNetworkEnabled = false;

		try {
			isGpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		try {
			isNetworkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		boolean isProvidersOn = isNetworkEnabled || isGpsEnabled;

		// Registered as "40" so brLocations can find and dismiss it on the next provider change.
		if (!isProvidersOn) {
			Dialog dialog = ObjectUtils.createDialog(this,
				getString(R.string.device_location_disabled),
				getString(R.string.in_order_to_use_the_app_please_enable_device_location),
				getString(R.string.settings).toUpperCase(),
				getString(R.string.exit),
				new LocationSettingsListener(this),
				new LocationCancelListener(this)
			);

			registerDialog("40", dialog);
			dialog.show();
			return false;
		}

		return true;
	}

	/**
	 * Stops the shared scanner first, then disconnects its device if one is set and clears it, so
	 * the next start begins without a device.
	 */
	public void releaseScanner() {
		ScannerManager.getInstance().stop();
		ScannerManager scannerManager = ScannerManager.getInstance();
		ScanDevice device = scannerManager.device;
		if (device != null) {
			device.disconnect();
		}
		scannerManager.device = null;
	}

	public void onScanResult(ScanDevice device) {
		device.toString();
	}

	public void showVehicleSelection() {
		gotoVehicleSelectionScreen(new VehicleChangeEvent());
	}

	public void onNoScanResult() {

	}

	public void onNoWiredScanResult() {

	}

	/**
	 * A result with a null device means nothing was found and goes to onNoScanResult; otherwise
	 * the device goes to onScanResult.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void btScanResult(ScanEvent.Result event) {
	    if (event.device == null) {
            onNoScanResult();
        } else {
            onScanResult(event.device);
        }
    }
	/**
	 * Empty hooks for subclasses, reached only through indicatorDataReceived.
	 */
	public void onIndicatorData(IndicatorResponse event) {

	}



	public void onIndicatorWarning(IndicatorResponse event) {

	}

	public void onIndicatorWeight(int weight) {

	}

	/**
	 * Every screen except login relaunches the vehicle list with clear-top, passing true where the
	 * vehicle-change path passes false.
	 */
	@Subscribe
	public void forceLogout(final LogoutEvent event) {
		if (!(this instanceof LoginActivity)) {
            VehiclesActivity.launchClearTop(BaseActivity.this, true);
		}
	}

	/**
	 * Hook run by usbDetachReceiver after the scanner has been released.
	 */
	public void onUsbDetached() {

	}

	/**
	 * Registered in onCreate for both attach and detach actions, but only a detach releases the
	 * scanner and calls onUsbDetached.
	 */
	public BroadcastReceiver usbDetachReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
				releaseScanner();
				onUsbDetached();
			}
		}
	};

	/**
	 * Hook run in onResume after bus registration and before the scanner starts.
	 */
	public void onPrepareResume() {

	}

    /**
     * The banner shows how many FixLiftsQueue rows are stored. It is hidden and its animation
     * stopped when there are none or on WeightOrdersActivity. Example: three stored rows show "3"
     * and start a repeating color animation.
     */
    public final void updateIssuesBanner() {
		final List<FixLiftsQueue> fixRequests = FixLiftsQueue.getRepository(DriverApp.instance.daoSession).findAll();
		fixRequests.size();
		for (FixLiftsQueue item : fixRequests) {
			item.toString();
		}
		if ((fixRequests.size() == 0) || (this instanceof WeightOrdersActivity)) {
			clAlert.setVisibility(View.GONE);
			tvIssues.setVisibility(View.GONE);
			if (alertAnimator != null) {
				alertAnimator.end();
				alertAnimator.cancel();
			}
		}
		else {
			clAlert.setVisibility(View.VISIBLE);
			tvIssues.setText(String.valueOf(fixRequests.size()));
			tvIssues.setVisibility(View.VISIBLE);

			// HSV endpoints for the color animation; both, with the scratch array hsv, are handed
			// to GradientUpdateListener.
			float[] from = new float[3];
			float[] to = new float[3];

			Color.colorToHSV(Color.parseColor("#FFFFFFFF"), from);
			Color.colorToHSV(ColorStateLists.getColor(this, R.color.myyardorange), to);

			// Stop a running animation before replacing it
			if (alertAnimator != null) {
				alertAnimator.end();
				alertAnimator.cancel();
			}
			alertAnimator = ValueAnimator.ofFloat(0, 1); // animate from 0 to 1
			alertAnimator.setDuration(1000); // for 1000 ms
			// Repeats until ended by the next call here or by onPause.
			alertAnimator.setRepeatCount(ValueAnimator.INFINITE);

			final float[] hsv = new float[3]; // transition color
			alertAnimator.addUpdateListener(new GradientUpdateListener(this, hsv, from, to));
			alertAnimator.start();
		}
	}

    /**
     * Does nothing without write-storage permission. On the first run, while the folder_refresh
     * flag in TorraNixSettings is unset, it clears the pictures, zip and temp directories once and
     * sets the flag. After that it creates the zip and temp directories when they are missing or
     * ObjectUtils.isOutdated reports them outdated.
     */
    public void createFolders() {
		if ((ColorStateLists.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
			File zipDir = new File(DateTimeUtils.getRootDirectory(), "DriverAppZip");
			File tempDir = new File(DateTimeUtils.getRootDirectory(), "DriverAppTemp");
			File pictureDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            boolean clearedPrevious = getSharedPreferences("TorraNixSettings", Context.MODE_PRIVATE).getBoolean("folder_refresh", false);
			if (!clearedPrevious) {
				DateTimeUtils.clearDirectory(pictureDir);
				DateTimeUtils.clearDirectory(zipDir);
				DateTimeUtils.clearDirectory(tempDir);
				getSharedPreferences("TorraNixSettings", Context.MODE_PRIVATE).edit().putBoolean("folder_refresh", true).apply();
			}
			if (!zipDir.exists() || ObjectUtils.isOutdated(zipDir)) {
				boolean zipSuccess = zipDir.mkdirs();
				if (zipSuccess) {
					zipDir.getAbsolutePath();
				}
			}
			if (!tempDir.exists() || ObjectUtils.isOutdated(tempDir)) {
				boolean tempSuccess = tempDir.mkdirs();
				if (tempSuccess) {
					tempDir.getAbsolutePath();
				}
			}

		}
	}

	/**
	 * Routing follows the declaration order of the dataType enum, so reordering its constants
	 * changes which hook runs: ordinal 3 passes only the weight, while 2 and 0 pass the whole
	 * response.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void indicatorDataReceived(IndicatorResponse event) {
		event.toString();
		// Dispatch by the position of the response type
		switch (event.dataType.ordinal()) {
			case 3: {
				onIndicatorWeight(event.data.weight);
				break;
			}
			case 2: {
				onIndicatorWarning(event);
				break;
			}
			case 1: {
				String text = event.data.text;
				break;
			}
			case 0: {
				onIndicatorData(event);
				break;
			}
		}
	}
    /**
     * Hides the container when no notification views remain. One notification is centered
     * vertically; two or more use no gravity and sit at the top. The new params copy the current
     * ones so the size is kept.
     */
    public final void updateNotificationLayout() {
		llNotificationsLayout.setVisibility(llNotifications.getChildCount() == 0 ? View.GONE : View.VISIBLE);
		llNotifications.bringToFront();
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(llNotifications.getLayoutParams());
		lp.gravity = llNotifications.getChildCount() <= 1 ? Gravity.CENTER_VERTICAL : Gravity.NO_GRAVITY;
		llNotifications.setLayoutParams(lp);
	}

    /**
     * Hiding also disables the button, so a hidden menu cannot trigger onClick.
     */
    public void setMenuEnabled(boolean enabled) {
		btnMenu.setVisibility(enabled ? View.VISIBLE : View.GONE);
		btnMenu.setEnabled(enabled);
	}

    /**
     * The spacer shows only when the subtitle has text; the text is set either way.
     */
    public void setSubtitle(String subtitle) {
		ivSubtitleSpacer.setVisibility(ObjectUtils.hasText(subtitle) ? View.VISIBLE : View.GONE);
		tvSubtitle.setText(subtitle);
	}

    /**
     * Null or empty titles become an empty string, so setText never receives null.
     */
    public void setTitle(String title) {
		tvTitle.setText((title == null || title.isEmpty()) ? "" : title);
	}

    /**
     * Registered as "31"; the positive button goes to FixLiftsClickListener and cancel has no
     * listener. Opened from the alert banner and from onFixLiftsEvent.
     */
    public void showFixLiftsDialog() {
		Dialog dialog = ObjectUtils.createDialog(this, getString(R.string.your_attention_is_needed), getString(R.string.please_fix_some_of_your_bin_lifts_today), getString(R.string.go_fix),
				getString(R.string.cancel), new FixLiftsClickListener(this), null);
		registerDialog("31", dialog);
		dialog.show();
	}

	public void setToolbarVisible(boolean visible) {
		rlToolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * A RESULT_OK for request code 1 also closes this screen; any other result only reaches the
	 * superclass.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if ((requestCode == 1) && (resultCode == RESULT_OK)) {
			finish();
		}
	}

    /**
     * Single click handler that the view binding attaches to the menu button, back arrow and alert
     * banner; the menu dialog is registered as "30".
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnMenu: {
                Dialog dialog = new MenuDialog(this, menuItemListener, menuDismissListener);
                registerDialog("30", dialog);
                dialog.show();
                break;
            }
            case R.id.btnBackTop: {
                onBackPressed();
                break;
            }
			case R.id.clAlert: {
                showFixLiftsDialog();
                break;
            }
		}
	}

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Close when started by a USB attach/detach intent
		Intent intent = getIntent();
		if (intent != null) {
			String action = intent.getAction();
			if ((action != null) && (action.equals(UsbManager.ACTION_USB_DEVICE_DETACHED) || action.equals(UsbManager.ACTION_USB_DEVICE_ATTACHED))) {
				finish();
				return;
			}
		}
		this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

		IntentFilter usbFilter = new IntentFilter();
		usbFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
		usbFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
		registerReceiver(usbDetachReceiver, usbFilter);

		notificationRepository = Notification.getRepository(DriverApp.instance.daoSession);
		// Location updates start here only when fine location is already granted at creation;
		// locationCallback receives the fixes.
		if(ColorStateLists.checkPermission(this,Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED) {
			fusedLocationClient = new FusedLocationClient(this);
			locationCallback = new ActivityLocationCallback(this);
			LocationRequest request = new LocationRequest();
			request.A(100);
			request.z(5000L);
			request.y(5000L);
			fusedLocationClient.requestLocationUpdates(request, locationCallback, null);
		}
		// Collects only the permissions still missing, so no request is made when location,
		// storage and camera are all granted.
		ArrayList<String> permissionsToRequest=new ArrayList<>();
		if(ColorStateLists.checkPermission(this,Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED) {
			permissionsToRequest.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
		if(ColorStateLists.checkPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
			permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
		if(ColorStateLists.checkPermission(this,Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED) {
			permissionsToRequest.add(Manifest.permission.CAMERA);
        }
        if(permissionsToRequest.size()>0){
            String[] permissions = permissionsToRequest.toArray(new String[permissionsToRequest.size()]);
            // From API 23 the framework request is made directly; older versions post a
            // PermissionRequestRunnable to the main looper with the same code 777.
            if (Build.VERSION.SDK_INT >= 23) {
                validateRequestPermissionsRequestCode(777);
                requestPermissions(permissions, 777);
            } else {
                new Handler(Looper.getMainLooper()).post(new PermissionRequestRunnable(permissions, this, 777));
            }
        }

	}

    @Override
	public void onDestroy() {
		super.onDestroy();
		try {
			unregisterReceiver(usbDetachReceiver);
		} catch (Exception e) {
			// Receiver is not registered when onCreate returned early
		}
		// Each pending task is cancelled and the list dropped, so a later addTask starts a fresh
		// list.
		if (ObjectUtils.hasItems(pendingTasks)) {
			for (Cancellable task : pendingTasks) {
				task.cancel();
			}
			pendingTasks.clear();
			pendingTasks = null;
		}
		// Updates are removed before the callback is released, and both references are cleared
		// together.
		if(fusedLocationClient!=null)
        {
			fusedLocationClient.removeLocationUpdates(locationCallback);
			fusedLocationClient = null;
			locationCallback.release();
			locationCallback=null;
        }

        disposables.dispose();
	}

	/**
	 * Each requirement becomes a new FixLiftsQueue row built from its missing lifts and orders,
	 * and all are saved in one saveAll. The dialog appears only when the app-wide unresolved
	 * counter is above zero; the banner is refreshed either way so its count includes the new
	 * rows.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onFixLiftsEvent(FixLiftsEvent event) {
		List<FixLiftsQueue> fixLifts = new ArrayList<>();
		DaoSession daoSession = DriverApp.instance.daoSession;
		for (FakeLiftFixingRequirement lift : event.getRequirements()) {
			fixLifts.add(new FixLiftsQueue(null, lift.getLiftsMissing(), lift.getOrders()));
		}
		FixLiftsQueue.getRepository(daoSession).saveAll(fixLifts);
		if (DriverApp.instance.counters.unresolved > 0) {
			showFixLiftsDialog();
		}
		updateIssuesBanner();
	}

    /**
     * The notification is shown through a NotificationRunnable posted to the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotification(final Notification notification) {
        runOnUiThread(new NotificationRunnable(this, notification));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onNotifications(List<Notification> notifs) {
		for (Notification notification : notifs) {
			runOnUiThread(new NotificationRunnable(this, notification));
		}
	}

	/**
	 * Bus unregistration comes first so no events reach views being cleared; shown notifications
	 * are removed here, and onResume queries the non-hidden ones again.
	 */
	@Override
	public void onPause() {
		super.onPause();

		EventBus.getDefault().unregister(this);
		ScannerManager.getInstance().stop();
		llNotifications.removeAllViews();
		updateNotificationLayout();

		if (alertAnimator != null) {
			alertAnimator.end();
			alertAnimator.cancel();
		}
	}

	@Override
	public void onResume() {
		// Bus registration comes first so events raised by onPrepareResume or the scanner start
		// can reach this screen.
		super.onResume();

		EventBus.getDefault().register(this);
		onPrepareResume();
		startScanner();

		// Load the notifications that are not hidden asynchronously
		EntityRepository repository = notificationRepository;
		NotificationCallback callback = NotificationCallback.INSTANCE;
		QueryCondition condition = NotificationDao.Properties.Hidden.eq(Boolean.FALSE);
		QueryCondition[] moreConditions = new QueryCondition[0];
		AsyncSession session = repository.dao.getSession().startAsyncSession();
		session.executor.listener = callback;
		QueryBuilder queryBuilder = repository.dao.queryBuilder();
		queryBuilder.where(condition, moreConditions);
		Query query = queryBuilder.build();
		Database database = session.daoSession.getDatabase();
		AsyncOperation operation = new AsyncOperation(AsyncOperation.OperationType.QueryList, null, database, query, 0);
		AsyncExecutor executor = session.executor;
		// Enqueueing happens under the executor's lock, and the executor is submitted to the
		// shared executorService only when it is not already running, so a running executor is
		// never started twice. NotificationCallback, set as its listener, receives the finished
		// query.
		synchronized (executor) {
			executor.lastSequenceNumber++;
			executor.queue.add(operation);
			executor.countOperationsEnqueued++;
			if (!executor.executorRunning) {
				executor.executorRunning = true;
				AsyncExecutor.executorService.execute(executor);
			}
		}

		updateIssuesBanner();

		// Login, gallery and settings screens skip the location check.
		if (!(this instanceof LoginActivity) && !(this instanceof GalleryActivity) && !(this instanceof SettingsActivity)) {
			checkLocationEnabled();
		}
	}

	/**
	 * brLocations is registered only between onStart and onStop; an unregister error in onStop is
	 * printed rather than thrown.
	 */
	@Override
	public void onStart() {
		super.onStart();
		registerReceiver(brLocations, locFilter);
	}

	@Override
	public void onStop() {
		super.onStop();
		try {
			unregisterReceiver(brLocations);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the vehicle id and, if present, the bin round id in the location data
	 */
	public void saveVehicle(Vehicle vehicle) {
		// A null vehicle stores nothing. Errors are printed and swallowed, so a failure writing
		// the bin round id leaves the vehicle id already stored.
		if (vehicle!=null) {
			long oldVehicleId = vehicle.getVehicleId();
			try {
				LocationData.putVehicleId(vehicle.getVehicleId(), DriverApp.instance.daoSession);
				if (ObjectUtils.hasValue(vehicle.getBinRoundId())) {
					LocationData.putBinRoundId(vehicle.getBinRoundId(), DriverApp.instance.daoSession);
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Turns on the shared scanner with a delay of 20 and starts it; onPause stops it again.
	 */
	public void startScanner() {
		ScannerManager scannerManager = ScannerManager.getInstance();
		scannerManager.enabled = true;
		scannerManager.setDelay(20);
		scannerManager.start();
	}

	/**
	 * Subscription for synchronization status events
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void syncResultReceived(SyncStatus syncStatus) {
		// Any status other than Finished shows the indeterminate bar.
		if (syncStatus.status == SyncStatus.Status.Finished) {
			hideProgress(syncStatus.type);
		}
		else {
			showProgress();
		}
	}

	public void hideProgress(Type syncType) {
		pbProgress.setVisibility(View.GONE);
		pbProgress.setIndeterminate(false);
	}

	public void showProgress() {
		pbProgress.setVisibility(View.VISIBLE);
		pbProgress.setIndeterminate(true);
	}

	/**
	 * The subclass layout is inflated into flMainContent of base_layout, and the whole base tree
	 * is added through the AppCompat delegate. Binding against the decor view then covers both
	 * base and subclass views.
	 */
	@Override
	public void setContentView(int layoutResID) {
		RelativeLayout fragmentContainer = (RelativeLayout) getLayoutInflater().inflate(R.layout.base_layout, new RelativeLayout(this), true);
		contentFrame = (FrameLayout) fragmentContainer.findViewById(R.id.flMainContent);
		getLayoutInflater().inflate(layoutResID, contentFrame, true);
		getDelegate().addContentView(fragmentContainer);

		// ButterKnife view binding, done once the content view is created
		ButterKnife.a(this, getWindow().getDecorView());
	}

	/**
	 * A repairable failure shows an error for its status code, replaced by 18 when
	 * PlayServicesUtil judges it user-recoverable; a not-available failure is ignored.
	 */
	public void checkPlayServices() {
		try {
			PlayServicesInstaller.install(this);
		} catch (GooglePlayServicesRepairableException e) {
			int code = e.getConnectionStatusCode();
			if (PlayServicesUtil.isUserRecoverable(this, code)) {
				code = 18;
			}
			GoogleApi2.instance.showError(this, code, 0, null);
		} catch (GooglePlayServicesNotAvailableException e) {
			// Nothing to do when Play services are not available
		}
	}

	/**
	 * Same split as btScanResult, except an empty wired result goes to onNoWiredScanResult.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void wiredScanResult(ScannerManager.WiredEvent event) {
		if (event.device == null) {
            onNoWiredScanResult();
        } else {
			onScanResult(event.device);
		}
	}

	// Location Provider
	@Override
	public void onLocationChanged(Location location) {
		this.lastLocation = location;
	}
}

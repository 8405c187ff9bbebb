/*
 * Runs the vehicle check screen for a morning check-out, an evening check-in or a report, chosen
 * by the CheckType in the launching intent. Each resume reloads the vehicle by its intent id. It
 * inserts an unchecked VehicleCheck for each registry item that lacks one, then rebuilds the check
 * views and the two weigher connection widgets. Scanner callbacks update the widgets' docked
 * state, clear indicator buffers and may store illegal lifts. The save button leads to
 * ResolveIssueActivity, an override dialog or the dialog for the check type, and completeCheck
 * stamps the checks and daily status before finishing with the vehicle id.
 */
package com.torranix.driverapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranix.driverapp.base.BaseActivity;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.FixLiftsQueue;
import com.torranix.driverapp.database.entities.IllegalLifts;
import com.torranix.driverapp.database.entities.User;
import com.torranix.driverapp.database.entities.Vehicle;
import com.torranix.driverapp.database.entities.VehicleCheck;
import com.torranix.driverapp.database.entities.VehicleCheckRegistry;
import com.torranix.driverapp.database.entities.VehicleDailyProgressStatus;
import com.torranix.driverapp.database.entities.VehicleIssue;
import com.torranix.driverapp.database.entities.VehicleIssueDao;
import com.torranix.driverapp.dialogs.CheckInDialog;
import com.torranix.driverapp.dialogs.CheckOutDialog;
import com.torranix.driverapp.dialogs.ConfirmCancelDialog;
import com.torranix.driverapp.dialogs.DefaultDialog;
import com.torranix.driverapp.dialogs.MileageFuelDialog;
import com.torranix.driverapp.dialogs.OverrideCodeDialog;
import com.torranix.driverapp.model.CheckType;
import com.torranix.driverapp.synchronization.SyncStatus;
import com.torranix.driverapp.usb.IndicatorResponse;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.VehicleCheckView;
import com.torranix.driverapp.views.WeigherCheckView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BtScanDevice;
import unnamed.ScanDevice;
import unnamed.ColorStateLists;
import unnamed.ScanEvent;
import unnamed.ScannerManager;
import unnamed.WiredScanDevice;
import unnamed.QueryBuilder;
import unnamed.QueryCondition;
import unnamed.ObjectUtils;
import unnamed.ConfirmCancelListener;
import unnamed.Subscribe;
import unnamed.EntityDao;
import unnamed.EntityRepository;
import unnamed.Cancellable;
import unnamed.DateTimeUtils;

/**
 * Serves as the listener for the check-in, check-out, mileage/fuel and override-code dialogs, for
 * each check view and for both weigher views, so all of their callbacks land in this activity.
 */
public class VehicleCheckActivity
		extends BaseActivity
		implements CheckInDialog.CheckInListener, CheckOutDialog.CheckOutListener, MileageFuelDialog.VehicleCheckHost, VehicleCheckView.VehicleCheckHost, WeigherCheckView.RefreshListener, OverrideCodeDialog.OverrideCodeListener {


	public static final int defaultResult = Activity.RESULT_CANCELED;
	/**
	 * 100 marks that no result is waiting; showOverrideDialog stores a real result code, and
	 * onCodeMatched resumes only when the value is below 100.
	 */
	public int continueResult = 100;
	/**
	 * Connection snapshot taken when save sends the driver to ResolveIssueActivity;
	 * isReadyToProceed(true) reads these flags instead of the live views.
	 */
	public boolean wiredDisconnected = false, btDisconnected = false;

	/**
	 * The bound fields below are assigned by VehicleCheckActivity_ViewBinding before the activity
	 * uses them.
	 */
	@BindView
	public ButtonAssets btnSave;
	@BindView
	public LinearLayout llContentHolder;
	@BindView
	public WeigherCheckView viewWiredConnection, viewBTConnection;
	@BindView
	public LinearLayout llWeigher;

	public DaoSession daoSession;

	public List<VehicleCheck> vehicleChecks;
	public List<VehicleIssue> vehicleIssues;
	public Vehicle vehicle;
	public long vehicleId = 0;
	public CheckType checkType;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_vehicle_check);
		this.setMenuEnabled(false);
		this.daoSession = DriverApp.instance.daoSession;
		// The "type" extra is the one that launch puts into the intent.
		checkType = (CheckType) getIntent().getSerializableExtra("type");
		loadVehicle();
		this.saveVehicle(this.vehicle);

	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		// Falls back to 100, so a restore with no saved value leaves no override result waiting.
		continueResult = savedInstanceState.getInt("continueResult", 100);
	}

	@Override
	public void onPrepareResume() {

		// The vehicle is reloaded on every resume, and a missing vehicle sends the driver to
		// vehicle selection before any view is touched.
		loadVehicle();

		if (vehicle == null) {
			showVehicleSelection();
			return;
		}

		if (vehicleChecks == null)
			vehicleChecks = new ArrayList<>();
		// The same list object is cleared and refilled, so later code that holds this list sees
		// the current checks.
		vehicleChecks.clear();
		vehicleChecks.addAll(VehicleCheck.getRepository(daoSession).getChecksForVehicle(vehicle.getVehicleId()));

		EntityRepository repository = VehicleIssue.getRepository(daoSession);
		QueryCondition condition = VehicleIssueDao.Properties.VehicleId.eq(vehicle.getVehicleId());
		QueryBuilder queryBuilder = repository.dao.queryBuilder();
		queryBuilder.where(condition, new QueryCondition[0]);
		// Only issues whose vehicle id matches this vehicle are kept.
		vehicleIssues = queryBuilder.list();
		List<VehicleCheckRegistry> checkRegistries = VehicleCheckRegistry.getRepository(daoSession).getAll();
		// Each registry item is matched to an existing check by registry id. For example, 5
		// registry items and 3 checks insert 2 new checks. newChecks is the same list as
		// vehicleChecks, so the inserted checks are also drawn below.
		if (vehicleChecks.size() < checkRegistries.size()) { // we need to create missing checks

			List<VehicleCheck> newChecks = vehicleChecks;
			// The first stored User supplies the driver id stamped on each new check.
			User currentUser = User.getRepository(daoSession).getFirst();
			for (VehicleCheckRegistry checkRegistry : checkRegistries) {
				VehicleCheck check = null;
				for (VehicleCheck vehicleCheck : newChecks) {
					if (vehicleCheck.getVehicleCheckRegistry().getId()
					                .equals(checkRegistry.getId())) {
						check = vehicleCheck;
						break;
					}
				}

				// Registry items without a check for this vehicle get a new, unchecked one.
				if (check == null) {
					check = new VehicleCheck();
					check.setChecked(false);
					check.setVehicleId(vehicle.getVehicleId());
					check.setVehicleCheckRegistry(checkRegistry);
					// A new check starts with an empty date and shouldUpdate false; completeCheck
					// later sets both for every check.
					check.setDate("");
					check.setDriverId(currentUser.getDriverId());
					check.setShouldUpdate(false);
					VehicleCheck.getRepository(daoSession).dao.insert(check);
					// The row is refreshed right after insert, so the entity added to the list
					// reflects what was stored.
					check.refresh();
					newChecks.add(check);
				}
			}
		}

		// In landscape the weigher row's weight sum equals the number of indicators, so the
		// indicator views share its width.
		if (DateTimeUtils.isLandscape(this) && ObjectUtils.hasItems(vehicle.getIndicators()))
			llWeigher.setWeightSum(vehicle.getIndicators().size());

		switch (checkType) {
			case MORNING:
				btnSave.setText(getString(R.string.check_out).toUpperCase());
				break;

			case EVENING:
				btnSave.setText(getString(R.string.check_in).toUpperCase());
				break;

			default:
				btnSave.setText(getString(R.string.report).toUpperCase());
				break;
		}

		setTitle(vehicle.getDriverName());
		setSubtitle(vehicle.getRegNumber());
		setMenuEnabled(false);

		// Both weigher views start each resume undocked and blank. The wired view shows only for a
		// named wired device on non-cloud equipment, and the BT view only when a BT name is set.
		viewWiredConnection.docked = false;
		viewWiredConnection.setText("");
		viewWiredConnection.tvConnectionType.setText("WIRED");
		viewBTConnection.docked = false;
		viewBTConnection.setText("");
		viewBTConnection.tvConnectionType.setText("BT");
		viewWiredConnection.setVisibility(
				ObjectUtils.isNotBlank(vehicle.getWiredEquipmentName()) && !vehicle.isCloudEquipment() ? View.VISIBLE : View.GONE);
		viewWiredConnection.listener = this;
		viewBTConnection.setVisibility(ObjectUtils.isNotEmpty(vehicle.getBTEquipmentName()) ? View.VISIBLE : View.GONE);
		viewBTConnection.listener = this;

		// Old rows are removed first so that repeated resumes do not stack duplicate check views.
		llContentHolder.removeAllViews();

		boolean landscape = DateTimeUtils.isLandscape(this);
		// Landscape steps by 2 and pairs index i with i + 1. With 5 checks this gives rows (0,1),
		// (2,3) and (4); reading index 5 throws, the exception is caught, and the last row keeps
		// one view.
		for (int i = 0, l = vehicleChecks.size(); i < l; i += (landscape ? 2 : 1)) {

			final VehicleCheck check = vehicleChecks.get(i);

			VehicleCheckView checkView = new VehicleCheckView(this, check, vehicleIssues, this);
			LinearLayout linearLayout = new LinearLayout(this);
			linearLayout.setLayoutParams(
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			linearLayout.addView(checkView);
			if (landscape) {
				try {
					final VehicleCheck check2 = vehicleChecks.get(i + 1);
					VehicleCheckView checkView2 = new VehicleCheckView(this, check2, vehicleIssues, this);
					linearLayout.addView(checkView2);
				} catch (IndexOutOfBoundsException e) {
					e.getLocalizedMessage();
				}
			}
			llContentHolder.addView(linearLayout);
		}//loop

		// Save starts disabled until every check is ticked or has an issue logged against it.
		updateSaveButtonState(vehicleChecks, vehicleIssues);

	}

	@OnClick
	public void OnButtonClick(View view) {
		switch (view.getId()) {
			case R.id.btnSave:
				if (checkType == CheckType.EVENING) {
					// Any queued FixLiftsQueue row blocks an evening check-in, and its dialog is
					// shown instead.
					if (FixLiftsQueue.getRepository(daoSession).getFirst() != null) {
						this.showFixLiftsDialog();
						break;
					}
				}

				//checking vehicle checks
				boolean allChecked = true;
				for (VehicleCheck check : vehicleChecks) {
					if (!check.getChecked()) {
						allChecked = false;
						break;
					}
				}
				if (allChecked) { // if all vehicle items are checked, check indicators and switch to wizard
					// With every item ticked, the live connection views decide whether an override
					// is needed before the check-type dialog can open.
					boolean override = isReadyToProceed(false);   // possible to send or not to override

					if (override) {  // hard stop
						this.showOverrideDialog(Activity.RESULT_OK);
					} else {  // possible to continue
						vehicle.setTrafficLight(101);
						showCheckDialog(Activity.RESULT_OK);   // proceed to another step
					}
					break;
				}
				//If we are back here it means that we still have issues to fix
				boolean vehicleChecked = viewWiredConnection.isFullyConnected();
				boolean weigherChecked = viewBTConnection.isFullyConnected();
				wiredDisconnected = !vehicleChecked;
				btDisconnected = !weigherChecked;

				long vehicleId = vehicle.getVehicleId();
				Intent intent = new Intent(this, ResolveIssueActivity.class);
				intent.putExtra("vehicleId", vehicleId);
				startActivityForResult(intent, 911);
				break;
			case R.id.btnBack:
				this.finishWithResult(defaultResult);
				break;
			default:
				// Other clicked views are passed on to the base class handler.
				this.onClick(view);
		}

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putInt("continueResult", continueResult);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Scanning runs only for vehicles with equipment and only outside REPORT. A wired scan
		// starts, with auto-reconnect and 3 retries, only when no wired device is attached yet.
		if (vehicle != null &&
				ObjectUtils.isNotBlank(vehicle.getEquipment())) { // Need to connect to a USB device
			if (checkType != CheckType.REPORT) {
				if (ScannerManager.getInstance().wiredDevice == null) {
					ScannerManager.getInstance().autoReconnect = true;
					ScannerManager.getInstance().setRetryCount(3);
					ScannerManager.getInstance().startScan();
				}
				if (ObjectUtils.isNotEmpty(vehicle.getBTEquipmentName())) {
					ensureBluetoothReady();
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		this.finishWithResult(defaultResult);
	}

	@Override
	public void onNoScanResult() {
		// With no BT result the view goes back to undocked and shows refresh so the driver can
		// retry.
		viewBTConnection.showRefresh();
		viewBTConnection.docked = false;
		viewBTConnection.setText("");
	}

	@Override
	public void onNoWiredScanResult() {
		viewWiredConnection.showRefresh();
	}

	@Override
	public void onIndicatorWarning(IndicatorResponse indicatorResponse) {

		// Only an evening check records the illegal-lift check, but the morning buffer flag is set
		// for the reporting connection on every check type; the matching view is then docked and
		// named.
		if (checkType == CheckType.EVENING) {
			this.vehicle.setEveningIllegalCheck(this.daoSession, indicatorResponse.connectionType);
		}
		this.vehicle.setMorningBufferCleared(this.daoSession, indicatorResponse.connectionType);
		indicatorResponse.toString();
		if (indicatorResponse.connectionType.equals("WIRED")) {

			viewWiredConnection.docked = true;
			viewWiredConnection.setText(vehicle.getWiredEquipmentName());
			viewWiredConnection.showRefresh();
		} else if (indicatorResponse.connectionType.equals("BT")) {
			viewBTConnection.docked = true;
			viewBTConnection.setText(vehicle.getBTEquipmentName());
			viewBTConnection.showRefresh();
		}
	}

	/**
	 * Function called when weight data is send by the indicator.
	 *
	 * @param indicatorResponse Data from the indicator.
	 */
	@Override
	public void onIndicatorData(IndicatorResponse indicatorResponse) {
		// Raw indicator data is stored as an illegal lift only outside the morning check and only
		// when shouldSaveIllegalLift allows it.
		if (checkType != CheckType.MORNING) {
			final String str = indicatorResponse.data.raw;
			if (ObjectUtils.shouldSaveIllegalLift(daoSession, vehicle)) {
				IllegalLifts illegalLifts = new IllegalLifts();
				DaoSession session = daoSession;
				EntityDao illegalsDao = session.getIllegalLiftsDao();
				User shell = User.getRepository(session).getFirst();
				illegalLifts.setDriverId(shell.getDriverId());
				illegalLifts.setVehicleId(this.vehicle.getVehicleId());
				illegalLifts.setDateTime(DateTimeUtils.getDateTime());
				illegalLifts.setBinRoundId(this.vehicle.getBinRoundId());
				// Line breaks are stored as visible markers, so "12.5\r\n" is saved as
				// "12.5<CR><LF>".
				illegalLifts.setWeightString(str.replace("\r", "<CR>").replace("\n", "<LF>"));
				illegalLifts.setShouldUpdate(true);
				illegalsDao.insert(illegalLifts);
				illegalLifts.toString();
			}
		}

		// The buffer is cleared on whichever device sent the data, on every check type.
		if (indicatorResponse.connectionType
		                     .equals("WIRED")) {
			ScannerManager.getInstance().wiredDevice.clearBuffer();
		} else if (indicatorResponse.connectionType
		                            .equals("BT")) {
			ScanEvent.getInstance().btDevice.clearBuffer();
		}

	}

	public final void showDefaultDialog(String header, String message){
		DefaultDialog defaultDialog = new DefaultDialog(this, header, message, true);
		defaultDialog.show();
		registerDialog("28", defaultDialog);
	}

	/**
	 * Returns true only when Bluetooth is supported and enabled, coarse location is granted and
	 * connect() reports success. Each earlier failure shows a registered dialog and returns false.
	 */
	public final boolean ensureBluetoothReady() {
		if (!ScanEvent.getInstance().isBluetoothSupported()) {
			showDefaultDialog(getString(R.string.bluetooth_error), getString(R.string.your_device_does_not_have_bluetooth));
			return false;
		}
		if (!ScanEvent.getInstance().isBluetoothEnabled()) {
			showDefaultDialog(getString(R.string.bluetooth_error), getString(R.string.please_enable_bluetooth_and_connect_to_correct_indicator));
			return false;
		}
		if (ColorStateLists.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			final Dialog dlg = ObjectUtils.createPermissionDialog(this, Manifest.permission.ACCESS_COARSE_LOCATION);
			registerDialog("27", dlg);
			dlg.show();
			return false;
		}
		return ScanEvent.getInstance().connect();
	}

	// Called when any scanner is attached (USB and BT)
	@Override
	public void onScanResult(ScanDevice scanDevice) {
		scanDevice.toString();

		// The device gets the vehicle's equipment. A morning check clears its buffer; any other
		// check asks it for data.
		scanDevice.setEquipment(vehicle.getEquipment());
		if (checkType == CheckType.MORNING)
			scanDevice.clearBuffer();
		else
			scanDevice.requestData();
		if (scanDevice instanceof WiredScanDevice) {
			viewWiredConnection.docked = true;
			viewWiredConnection.setText("");
			// && binds tighter than ||, so this reads as (special equipment and morning and buffer
			// cleared) or (evening and illegals checked). An evening pass therefore needs no
			// particular equipment kind.
			if ((vehicle.isBarryNapperEquipment() || vehicle.isAWEquipment())
					&& checkType == CheckType.MORNING
					&& vehicle.getMorningBufferCleared()
					|| checkType == CheckType.EVENING
					&& vehicle.getEveningIllegalsChecked()) {

				viewWiredConnection.setText(vehicle.getWiredEquipmentName());
				viewWiredConnection.showRefresh();
			}
			viewWiredConnection.showRefresh();

		} else if (scanDevice instanceof BtScanDevice) {
			viewBTConnection.docked = true;
			viewBTConnection.setText("");

			viewBTConnection.showRefresh();
		}

	}

	@Override
	public void onMessage(String message) {
		ObjectUtils.showMessage(this, message);
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void syncResultReceived(final SyncStatus syncStatus) {

		// A sync can remove the vehicle from the shift, in which case the driver is sent to
		// vehicle selection.
		loadVehicle();
		if (vehicle == null)
			showVehicleSelection();

	}

	@Override
	public void onCodeMatched() {
		// After a matching code, both check flags are reset and each assigned indicator whose view
		// is not fully connected is removed. With no indicators left, the equipment is blanked, so
		// isReadyToProceed then returns false.
		vehicle.setBufferCleared(false);
		vehicle.setIllegalsChecked(false);
		if (ObjectUtils.isNotEmpty(vehicle.getWiredEquipmentName()) && !viewWiredConnection.isFullyConnected())
			vehicle.removeWiredIndicator(daoSession);
		if (ObjectUtils.isNotEmpty(vehicle.getBTEquipmentName()) && !viewBTConnection.isFullyConnected())
			vehicle.removeBTIndicator(daoSession);
		Vehicle.getRepository(daoSession).dao.update(vehicle);
		if (!ObjectUtils.hasItems(vehicle.getIndicators())) {
			vehicle.setEquipment("");
			Vehicle.getRepository(daoSession).dao.update(vehicle);
		}

		// For example, a stored RESULT_OK (-1) reopens the check dialog, while the default 100
		// does nothing.
		if (continueResult < 100) {
			showCheckDialog(continueResult);
		}
	}

	@Override
	public void onUsbDetached() {
		viewWiredConnection.docked = false;
		viewWiredConnection.setText("");
	}

	//trigger connection retry
	@Override
	public void onRefresh(WeigherCheckView view) {
		Cancellable taskCancellable = null;
		boolean manually = false;
		// A wired retry with a device attached asks it for data. Without a device it restarts
		// scanning. The two special equipment kinds get a manual-check dialog and return before
		// any task or progress is shown.
		if (view == viewWiredConnection) {

			if (ScannerManager.getInstance()
			                  .wiredDevice != null) {

				view.docked = true;
				view.setText("");

				if (vehicle.isBarryNapperEquipment()) {
						// show dialog to check manually and cancel task
						showDefaultDialog(getString(R.string.barry_napper_equipment), getString(R.string.your_truck_has_barry_napper));
						return;
				}
				if (vehicle.isAWEquipment()) {
					// show dialog to check manually and cancel task
					showDefaultDialog(getString(R.string.vws_indicator), getString(R.string.your_truck_has_vws));
					return;
				}

				ScannerManager.getInstance()
				              .wiredDevice.requestData();
				taskCancellable = new Cancellable(12, view);
			} else {
				view.docked = false;
				view.setText("");
				// start scan procedure
				ScannerManager.getInstance().autoReconnect = true;
				ScannerManager.getInstance().setRetryCount(3);
				ScannerManager.getInstance().startScan();
			}
		} else if (view == viewBTConnection) {
			// For BT, a Cancellable task starts when a device already exists or when
			// ensureBluetoothReady fails; a successful connect starts no task.
			if (ScanEvent.getInstance().btDevice != null) {
				view.docked = true;
				view.setText("");

				ScanEvent.getInstance().btDevice.requestData();
			} else {
				view.docked = false;
				view.setText("");

				manually = ensureBluetoothReady();
			}
			if (!manually) {
				taskCancellable = new Cancellable(12, view);
			}
		}
		if (taskCancellable != null) {
			taskCancellable.start();
			addTask(taskCancellable);
		}
		// Progress is shown on every path that did not return early, including a wired rescan that
		// starts no task.
		view.showProgress();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
			case 911:
				// Only request 911 is handled. The resolver's own resultCode is passed on, and
				// nothing happens unless it reports the issues as resolved.
				boolean issuesResolved = data.getBooleanExtra("issuesResolved", false);
				if (issuesResolved) {
					boolean override = isReadyToProceed(true);
					if (override) {
						this.showOverrideDialog(resultCode);
					} else {
						showCheckDialog(resultCode);
					}
				}
				break;
		}
	}

	public final void showOverrideDialog(int resultCode){
		// Stored so that onCodeMatched can continue with this result after an override code is
		// accepted.
		continueResult = resultCode;

		ConfirmCancelDialog ccd = new ConfirmCancelDialog(this,
				getString(R.string.no_connection_to_indicator),
				getString(R.string.app_did_not_manage_to_connect_equipment),
				false,
				new ConfirmCancelListener(this));
		// The dialog's cancel button is relabelled OVERRIDE and its confirm button OK.
		String overrideText = getString(R.string.override).toUpperCase();
		ccd.btnCancel.setText(overrideText);
		String okText = getString(R.string.ok);
		ccd.btnConfirm.setText(okText);
		ccd.show();
		registerDialog("26", ccd);

	}

	// Returns true when the vehicle has non-cloud equipment and the indicator check did not pass, so an override is needed
	public final boolean isReadyToProceed(boolean afterDialog) {
		final String wireIndicator = vehicle.getEquipment();
		if (ObjectUtils.isNotBlank(wireIndicator) && !vehicle.isCloudEquipment()) {

			boolean isVehicleCheckPassed = false;
			boolean isMorningCheck = checkType == CheckType.MORNING;
			boolean isEveningCheck = checkType == CheckType.EVENING;

			// A report leaves isVehicleCheckPassed false, so for a report any non-cloud equipment
			// always needs an override.
			if (isMorningCheck)
				isVehicleCheckPassed = vehicle.getMorningBufferCleared();
			else if (isEveningCheck)
				isVehicleCheckPassed = vehicle.getEveningIllegalsChecked();

			boolean isWiredAssigned = ObjectUtils.isNotEmpty(vehicle.getWiredEquipmentName());
			boolean isBTAssigned = ObjectUtils.isNotEmpty(vehicle.getBTEquipmentName());
			boolean isWiredDisconnected = false;
			boolean isBTDisconnected = false;
			// afterDialog uses the snapshot flags taken before ResolveIssueActivity opened, not
			// the current view state.
			if (afterDialog) {
				if (isWiredAssigned && wiredDisconnected) isWiredDisconnected = true;
				if (isBTAssigned && btDisconnected) isBTDisconnected = true;
			} else {
				if (isWiredAssigned && !viewWiredConnection.isFullyConnected())
					isWiredDisconnected = true;
				if (isBTAssigned && !viewBTConnection.isFullyConnected())
					isBTDisconnected = true;
			}

			boolean isCheckPassed =
					(isVehicleCheckPassed && !isWiredDisconnected && !isBTDisconnected);

			return !isCheckPassed;

		}
		return false;
	}

	public void updateSaveButtonState(List<VehicleCheck> vehicleChecks, List<VehicleIssue> vehicleIssues) {

		boolean isAllItemChecked = false;
		int sum = 0;

		// An unticked check still counts when an issue's checkId equals its registry id. For
		// example, 4 checks with 2 ticked and 1 with an issue give a sum of 3, so save stays
		// disabled.
		for (VehicleCheck check : vehicleChecks) {
			if (check.getChecked())
				sum++;
			else {
				for (VehicleIssue issue : vehicleIssues) {
					if (issue.getCheckId().equals(check.getVehicleCheckRegistry().getId())) {
						sum++;
						break;
					}
				}
			}
		}

		if (vehicleChecks.size() == sum)
			isAllItemChecked = true;

		btnSave.setEnabled(isAllItemChecked);
	}

	public final void showCheckDialog(int resultCode) {
		Dialog dlg = null;
		// Morning opens CheckOutDialog and evening opens MileageFuelDialog with the start mileage;
		// any other type completes at once with the given result.
		switch (checkType) {
			case MORNING:
				dlg = new CheckOutDialog(this, this);
				registerDialog("24", dlg);
				dlg.show();
				break;

			case EVENING:
				dlg = new MileageFuelDialog(this, this, vehicle.getStartMileage());
				registerDialog("22", dlg);
				dlg.show();

				break;

			default:
				this.completeCheck(resultCode);
				break;
		}
	}

	public final void finishWithResult(int resultCode) {
		Intent data = new Intent();
		// The vehicle id goes back with every result so the launching screen knows which vehicle
		// was handled.
		data.putExtra("vehicleId", vehicle.getVehicleId());
		setResult(resultCode, data);
		finish();
	}

	public final void completeCheck(int result) {

		Boolean allChecked = true;
		// Every check is flagged for update and given the current date, then all of them are
		// written in one transaction.
		for (VehicleCheck check : this.vehicleChecks) {
			check.setShouldUpdate(allChecked);
			check.setDate(DateTimeUtils.getDate());
		}

		VehicleCheck.getRepository(daoSession).dao.updateInTx(vehicleChecks);

		VehicleDailyProgressStatus status = VehicleDailyProgressStatus.getRepository(daoSession)
		                                                              .getStatusForVehicle(vehicle.getVehicleId());

		// Morning marks the vehicle checked out and evening checked in; a report finishes with
		// RESULT_CANCELED whatever result was passed.
		switch (checkType) {
			case MORNING:
				status.setCheckedOut(allChecked);
				break;

			case EVENING:
				status.setCheckedIn(allChecked);
				break;

			default:
				result = Activity.RESULT_CANCELED;
				break;
		}

		VehicleDailyProgressStatus.getRepository(daoSession).dao.update(status);
		finishWithResult(result);
	}

	public final void loadVehicle() {

		// The id is re-read from the intent on each call and is 0 when the extra is missing.
		vehicleId = this.getIntent().getLongExtra("vehicleId", 0);

		try {
			List vehicles = Vehicle.getRepository(daoSession).findById(vehicleId);
			// When nothing matches, get(0) throws and vehicle is set to null. Callers test for
			// null.
			vehicle = (Vehicle) vehicles.get(0);
		} catch (Exception e) {
			// Vehicle has been removed from shift
			e.printStackTrace();
			vehicle = null;
		}

	}

	public static void launch(Activity sender, long vehicleId, CheckType checkType) {

		Intent intent = new Intent(sender, VehicleCheckActivity.class);
		intent.putExtra("vehicleId", vehicleId);
		intent.putExtra("type", checkType);
		// The extras set here are the ones loadVehicle and onCreate read back; the result returns
		// under request code 400.
		sender.startActivityForResult(intent, 400);

	}

}

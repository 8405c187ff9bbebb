/*
 * Drives a screen where the driver records bin-lift weights for one or more orders, with one
 * ReadingWeightsView row per order. onCreateView loads the orders and vehicle from the DAO
 * session, builds the rows and resets the wired and Bluetooth status panels. subscribeAndInitLifts
 * then connects the three subjects to their listeners and loads or creates one BinLifts record per
 * order. setWired*, setBt*, addLiftsToSelected and updateOrderLocation are public entry points
 * that change panel state or write to the row held in selectedView. checkAllOrdersConfirmed walks
 * the orders and either prompts for a quantity or applies it, and emits on completionSubject once
 * every order passes.
 */
package com.torranix.driverapp.fragments;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranix.driverapp.DriverApp;
import com.torranix.driverapp.R;
import com.torranix.driverapp.base.BaseActivity;
import com.torranix.driverapp.database.entities.BinLifts;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.DriverOrder;
import com.torranix.driverapp.database.entities.DriverOrderLocationLog;
import com.torranix.driverapp.database.entities.Lift;
import com.torranix.driverapp.database.entities.LocationPoint;
import com.torranix.driverapp.database.entities.OrderIssue;
import com.torranix.driverapp.database.entities.OrderIssueRegistry;
import com.torranix.driverapp.database.entities.Vehicle;
import com.torranix.driverapp.dialogs.ActualQuantityDialog1;
import com.torranix.driverapp.dialogs.ConfirmCancelDialog;
import com.torranix.driverapp.dialogs.DefaultDialog;
import com.torranix.driverapp.views.ReadingWeightsView;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppConstants;
import unnamed.BaseFragment;
import unnamed.ColorStateLists;
import unnamed.ConfirmZeroListener;
import unnamed.DialogListener;
import unnamed.ErrorLogger;
import unnamed.ActualQuantityListener;
import unnamed.ObjectUtils;
import unnamed.OrderIssueRepository;
import unnamed.QuantityListener;
import unnamed.ReadingListener;
import unnamed.RefreshBtListener;
import unnamed.RefreshWiredListener;
import unnamed.ScanEvent;
import unnamed.ScannerManager;
import unnamed.StringUtils;

public class ReadWeightsFragment extends BaseFragment {

	@BindView(R.id.clWiredConnectionState)
	public ConstraintLayout clWiredConnectionState;
	@BindView(R.id.clBTConnectionState)
	public ConstraintLayout clBTConnectionState;
	@BindView(R.id.llOrdersReadWeights)
	public LinearLayout llOrdersReadWeights;
	@BindView(R.id.tvInfoWired)
	public DINBoldTextView tvInfoWired;
	@BindView(R.id.tvInfoBT)
	public DINBoldTextView tvInfoBT;
	@BindView(R.id.connSeparator)
	public View connSeparator;

	/**
	 * Panel states map to red, yellow and green backgrounds, and only CONNECTED enables the
	 * matching button on each row.
	 */
	public enum ConnectionUIState
	{
		DISCONNECTED,
		DOCKED,
		CONNECTED
	}

	public static final int ZERO_VALUE = 0;
	public List<DriverOrder> orders = new ArrayList<>();
	public Vehicle vehicle;
	public DaoSession daoSession;
	/**
	 * Both states start DISCONNECTED and are changed only by the setXDocked and setXEquipment
	 * methods, which then repaint the matching panel.
	 */
	public ConnectionUIState wiredState = ConnectionUIState.DISCONNECTED, btState = ConnectionUIState.DISCONNECTED;


	public BaseActivity activity;
	public List<BinLifts> binLifts = new ArrayList<>();
	public List<ReadingWeightsView> weightViews = new ArrayList<>();
	public int dividerHeight = 0;
	/**
	 * onCreateView hands readingSubject and quantitySubject to every row so the rows can push
	 * themselves, and the listeners subscribed in subscribeAndInitLifts consume them.
	 */
	public PublishSubject<ReadingWeightsView> readingSubject = new PublishSubject<>();
	public PublishSubject<ReadingWeightsView> quantitySubject = new PublishSubject<>();
	public PublishSubject<Boolean> dialogSubject = new PublishSubject<>();
	/**
	 * This subject is not created in this class, so it must be assigned before
	 * checkAllOrdersConfirmed(true) runs.
	 */
	public PublishSubject<Boolean> completionSubject;
	/**
	 * Stays true only when no order already had a stored BinLifts record.
	 */
	public boolean freshLifts = true;
	public ReadingWeightsView selectedView = null;//reset when the loading dialog is dismissed
	public DefaultDialog loadingDialog;
	/**
	 * onCreateView resets this to false, so a new view rebuilds binLifts while repeated subscribe
	 * calls on the same view add no duplicate entries.
	 */
	public boolean binLiftsInitialized;
	public List<Lift> lifts;

	/**
	 * The subscriptions are added to disposables on every call, but lift loading runs only once
	 * per view because of the guard below.
	 */
	@Override
	public void subscribeAndInitLifts()
	{
		disposables.add(readingSubject.subscribe(new ReadingListener(this), ErrorLogger.onError, ErrorLogger.onComplete, ErrorLogger.onSubscribe));
		disposables.add(quantitySubject.subscribe(new QuantityListener(this), ErrorLogger.onError, ErrorLogger.onComplete, ErrorLogger.onSubscribe));
		// Dialog events pass through c with a 5-second argument before DialogListener sees them.
		disposables.add(dialogSubject.c(5, TimeUnit.SECONDS).subscribe(new DialogListener(this), ErrorLogger.onError, ErrorLogger.onComplete, ErrorLogger.onSubscribe));

		if(binLiftsInitialized) return;
		for(DriverOrder order : orders)
		{
			// An existing record for the order is reused and clears freshLifts, and a missing one
			// is created, so binLifts holds one entry per order in order sequence.
			BinLifts item = BinLifts.getRepository(daoSession).findByOrderId(order.getId());
			if(item == null)
			{
				item = BinLifts.createBinLifts(order, daoSession);
			}
			else
			{
				freshLifts = false;
			}
			binLifts.add(item);
		}

		binLiftsInitialized = true;
	}

	/**
	 * selectedView is cleared even when no dialog exists, so later addLiftsToSelected and
	 * updateOrderLocation calls do nothing until a row is selected again.
	 */
	public void dismissLoadingDialog()
	{
		selectedView = null;
		if(loadingDialog != null)
		{
			loadingDialog.cancel();
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	public void setButtonsEnabled(boolean enabled)
	{
		for(ReadingWeightsView view : weightViews)
		{
			view.btnOverrideCode.setEnabled(!enabled);
			view.btnWired.setEnabled(!enabled);
			view.btnBT.setEnabled(!enabled);
		}
	}

	/**
	 * Paints the panel for the current btState, then enables each row's BT button only when the
	 * state is CONNECTED.
	 */
	public final void updateBtConnectionUi()
	{
		switch(btState)
		{
			case DISCONNECTED:
			{
				clBTConnectionState.setBackgroundColor(ColorStateLists.getColor(activity, R.color.red_issue));
				break;
			}
			case DOCKED:
			{
				clBTConnectionState.setBackgroundColor(ColorStateLists.getColor(activity, R.color.yellow_warning));
				break;
			}
			case CONNECTED:
			{
				clBTConnectionState.setBackgroundColor(ColorStateLists.getColor(activity, R.color.green_accepted));
				break;
			}
		}

		for(ReadingWeightsView view : weightViews)
		{
			int logLevel = AppConstants.LOG_LEVEL;
			boolean enabled = btState == ConnectionUIState.CONNECTED;
			view.btnBT.setEnabled(enabled);
		}
	}

	/**
	 * Works the same way as the Bluetooth version, but uses wiredState and each row's wired
	 * button.
	 */
	public final void updateWiredConnectionUi()
	{
		switch(wiredState)
		{
			case DISCONNECTED:
			{
				clWiredConnectionState.setBackgroundColor(ColorStateLists.getColor(activity, R.color.red_issue));
				break;
			}
			case DOCKED:
			{
				clWiredConnectionState.setBackgroundColor(ColorStateLists.getColor(activity, R.color.yellow_warning));
				break;
			}
			case CONNECTED:
			{
				clWiredConnectionState.setBackgroundColor(ColorStateLists.getColor(activity, R.color.green_accepted));
				break;
			}
		}

		for(ReadingWeightsView view : weightViews)
		{
			int logLevel = AppConstants.LOG_LEVEL;
			boolean enabled = wiredState == ConnectionUIState.CONNECTED;
			view.btnWired.setEnabled(enabled);
		}
	}

	/**
	 * Orders that are neither bags nor quantity-only go through applyQuantityToLifts, and the rest
	 * only store the quantity. For isBagButSLBINorALBIN orders, the lift rows are replaced by
	 * quantity default lifts. The method ends by re-running checkAllOrdersConfirmed(true), so the
	 * next unconfirmed order is prompted or completion is signalled.
	 */
	public final void confirmActualQuantity(int quantity, DriverOrder order, BinLifts binLifts)
	{
		if(!order.isBag() && !order.getService().getOnlyQuantity()) applyQuantityToLifts(quantity, binLifts, order);
		else
		{
			binLifts.setShouldUpdate(true);
			binLifts.setConfirmed(true);
			binLifts.setActualQuantity(quantity);
			if(order.isBagButSLBINorALBIN())
			{
				if(ObjectUtils.hasItems(binLifts.getLifts()))
				{
					// Old lifts are deleted in one transaction and the cached list is reset before
					// the new ones are made, so the stored count ends up equal to quantity. For
					// example, quantity 3 with 5 stored lifts leaves 3.
					Lift.getRepository(daoSession).dao.deleteInTx(binLifts.getLifts());
					binLifts.resetLifts();
				}
				if(quantity > 0)
				{
					List<Lift> newLifts = new ArrayList<>();
					Lift lift;
					for(int i = 0; i < quantity; i++)
					{
						lift = Lift.createDefaultLift();
						lift.setBinLiftsId(binLifts.getId());
						// The first stored LocationPoint is queried for each lift, so all new
						// lifts get the same point, or no location when none is stored.
						LocationPoint fixedLocation = LocationPoint.getRepository(daoSession).findFirst();
						if(fixedLocation != null) StringUtils.setLocation(fixedLocation, lift, fixedLocation);
						newLifts.add(lift);
					}
					if(ObjectUtils.hasItems(newLifts)) Lift.getRepository(daoSession).dao.insertInTx(newLifts);
				}
			}

			// The record is saved after its lifts so it is persisted as confirmed with the new
			// actual quantity.
			BinLifts.getRepository(daoSession).dao.update(binLifts);
		}
		checkAllOrdersConfirmed(true);
	}

	/**
	 * For AW equipment with stored lifts and a positive quantity, the summed weight is spread over
	 * quantity new lifts modelled on the last one. Afterwards the record is marked confirmed with
	 * quantity stored. When quantity exceeds the ordered quantity, missing issues are added for
	 * the order.
	 */
	public final void applyQuantityToLifts(int quantity, BinLifts binLifts, DriverOrder order)
	{
		boolean shouldUpdate = true;
		if(quantity > 0)
		{
			if(vehicle.isAWEquipment())
			{
				if(ObjectUtils.hasItems(binLifts.getLifts()))
				{
					int totalWeight = 0, individualWeight;
					for(Lift lift : binLifts.getLifts())
					{
						individualWeight = ObjectUtils.parseWeight(lift.getWeight());
						totalWeight += individualWeight;
					}

					//The last lift is used as the template for the new lifts.
					Lift representative = binLifts.getLifts().get(binLifts.getLifts().size() - 1);
					/*The aim of next part is to divide totalWeight by quantity
					1. First we attempt to give each lift an equal share of the total weight
					2. The last lift will get the remaining weight to ensure the totalWeight is preserved*/
					List<Lift> liftsToBePersisted = new ArrayList<>();
					// Integer division runs before rounding. With a total of 100 and quantity 3,
					// each lift gets 33, and the last gets 100 - 2 * 33 = 34, so the sum stays
					// 100.
					int weightEachLiftWillContinue = Math.round(totalWeight / quantity);
					LocationPoint fixedLocation = LocationPoint.getRepository(daoSession).findFirst();
					for(int i = 0; i < quantity; i++)
					{
						Lift lift = Lift.createDefaultLift();
						lift.setTransaction(representative.getTransaction());
						lift.setBinLiftsId(representative.getBinLiftsId());
						// New lifts are indexed from 1 to quantity.
						lift.setIndex(i + 1L);
						lift.setShouldUpdate(representative.getShouldUpdate());
						lift.setWeightString(representative.getWeightString());
						if(fixedLocation != null) StringUtils.setLocation(fixedLocation, lift, fixedLocation);

						if(i == (quantity - 1))
						{
							//Last lift gets the total weight less the weights of the previously generated lifts
							lift.setWeight(String.valueOf(totalWeight - ((quantity - 1) * weightEachLiftWillContinue)));
						}
						else
						{
							//Not last lift so get the calculated average weight
							lift.setWeight(String.valueOf(weightEachLiftWillContinue));
						}

						liftsToBePersisted.add(lift);
					}

					//Delete existing lifts first since new lifts will be used instead of these
					Lift.getRepository(daoSession).dao.deleteInTx(binLifts.getLifts());
					Lift.getRepository(daoSession).dao.insertInTx(liftsToBePersisted);

					// The in-memory list is swapped for the new lifts, and then resetLifts drops
					// the cached to-many list so the next getLifts reads the database.
					binLifts.getLifts().clear();
					binLifts.getLifts().addAll(liftsToBePersisted);
					binLifts.resetLifts();
				}
			}
		}
		//bin lifts should update only if every lift should update
		for(Lift lift : binLifts.getLifts())
		{
			// With an empty lift list, the loop never runs and shouldUpdate stays true.
			if(!lift.getShouldUpdate())
			{
				shouldUpdate = false;
				break;
			}
		}
		binLifts.setShouldUpdate(shouldUpdate);
		binLifts.setConfirmed(true);
		binLifts.setActualQuantity(quantity);
		BinLifts.getRepository(daoSession).dao.update(binLifts);
		//insert issues if not present
		if(order.getQuantity() < quantity)
		{
			// For example, 2 ordered and 3 confirmed adds one checked issue per registry for this
			// order, but only where none exists, so repeat calls add no duplicates.
			List<OrderIssueRegistry> registries = OrderIssueRegistry.getRepository(daoSession).findAll();
			if(ObjectUtils.hasItems(registries))
			{
				final OrderIssueRepository orderIssueRepository = OrderIssue.getRepository(daoSession);
				for(OrderIssueRegistry registry : registries)
				{
					OrderIssue orderIssue = orderIssueRepository.findByOrderAndRegistry(order.getId(), registry.getId());
					if(orderIssue == null)
					{
						orderIssue = OrderIssue.getDefaultIssue(registry, order.getId());
						orderIssue.setChecked(true);
						orderIssueRepository.dao.insertOrReplace(orderIssue);
					}
				}
			}
		}
	}

	public void setBtDocked(boolean docked)
	{
		if(docked) btState = ConnectionUIState.DOCKED;
		else btState = ConnectionUIState.DISCONNECTED;
		// The label reads DOCKED or DISCONNECTED in upper case, and the repaint follows so the
		// colour and row buttons match the new state.
		tvInfoBT.setText(getString(docked ? R.string.docked : R.string.disconnected).toUpperCase());
		updateBtConnectionUi();
	}

	/**
	 * Non-empty text moves the state to CONNECTED with a "CONNECTED: name" label. Empty text
	 * leaves the state unchanged and relabels only a DOCKED panel, so a DISCONNECTED panel keeps
	 * its label.
	 */
	public void setBtEquipment(String text)
	{
		if(ObjectUtils.hasText(text))
		{
			btState = ConnectionUIState.CONNECTED;
			tvInfoBT.setText(String.format(getString(R.string.s_colon_s), getString(R.string.connected).toUpperCase(), text));
		}
		else
		{
			if(btState == ConnectionUIState.DOCKED) tvInfoBT.setText(String.format(getString(R.string.s_colon_s), getString(R.string.docked).toUpperCase(), getString(R.string.no_equipment_detected)));
		}
		updateBtConnectionUi();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The session is taken here because onCreateView and every repository call after it depend
		// on it.
		daoSession = DriverApp.instance.daoSession;
	}


	/**
	 * Runs only when a row is selected and its order already has non-zero coordinates, and then
	 * overwrites those coordinates with the given location.
	 */
	public void updateOrderLocation(Location location)
	{
		//Update order from last location
		if(selectedView != null &&
		   !ObjectUtils.isZeroLocation(selectedView.order.getLongitude(), selectedView.order.getLatitude()))
		{
			// The log call runs before the order's coordinates are overwritten and saved.
			DriverOrderLocationLog.getRepository(selectedView.daoSession).logLocation(selectedView.order, location);//Create location log for order from location
			selectedView.order.setLatitude(location.getLatitude());
			selectedView.order.setLongitude(location.getLongitude());
			DriverOrder.getRepository(selectedView.daoSession).dao.update(selectedView.order);//update order
			String message = "Location updated for order: " + selectedView.order.getId() + "\n" + "new Location: " + selectedView.order.getLatitude() + " " + selectedView.order.getLongitude();
			int logLevel = AppConstants.LOG_LEVEL;
		}
	}

	public void setWiredDocked(boolean docked)
	{
		if(docked) wiredState = ConnectionUIState.DOCKED;
		else wiredState = ConnectionUIState.DISCONNECTED;
		tvInfoWired.setText(getString(docked ? R.string.docked : R.string.disconnected).toUpperCase());
		updateWiredConnectionUi();
	}

	public void setWiredEquipment(String text)
	{
		if(ObjectUtils.hasText(text))
		{
			wiredState = ConnectionUIState.CONNECTED;
			tvInfoWired.setText(String.format(getString(R.string.s_colon_s), getString(R.string.connected).toUpperCase(), text));
		}
		else
		{
			if(wiredState == ConnectionUIState.DOCKED) tvInfoWired.setText(String.format(getString(R.string.s_colon_s), getString(R.string.docked).toUpperCase(), getString(R.string.no_equipment_detected)));
		}
		updateWiredConnectionUi();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View fragmentView = inflater.inflate(R.layout.fragment_read_weights_orders, container, false);
		ButterKnife.bind(this, fragmentView);
		activity = (BaseActivity) getActivity();

		// The orderIds argument is required. The lists are cleared so re-creating the view does
		// not double them. The vehicle comes from the first order, so at least one id must be
		// present.
		long[] orderIds = getArguments().getLongArray("orderIds");
		orders.clear();
		weightViews.clear();
		binLifts.clear();
		for(long orderId : orderIds) orders.add(DriverOrder.getRepository(daoSession).load(orderId));
		vehicle = Vehicle.getRepository(daoSession).findByVehicleId(orders.get(0).getVehicleId()).get(0);

		binLiftsInitialized = false;
		dividerHeight = ObjectUtils.dpToPx(activity, 1);
		if(ObjectUtils.hasItems(orders))
		{
			ReadingWeightsView readingWeightsView;
			for(DriverOrder order : orders)
			{
				// Each row is followed by a 1dp dark grey divider, and weightViews keeps the same
				// order as orders.
				readingWeightsView = new ReadingWeightsView(getActivity(), order, vehicle, readingSubject, quantitySubject);
				llOrdersReadWeights.addView(readingWeightsView);
				int dividerColor = ColorStateLists.getColor(activity, R.color.dark_grey);
				View divider = new View(activity);
				divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dividerHeight));
				divider.setBackgroundColor(dividerColor);
				llOrdersReadWeights.addView(divider);
				weightViews.add(readingWeightsView);
			}
		}
		boolean hasEquipment = ObjectUtils.hasValue(vehicle.getEquipment()), wired = ObjectUtils.hasValue(vehicle.getWiredEquipmentName()), bt = ObjectUtils.hasValue(vehicle.getBTEquipmentName());
		// Both panels start as DISCONNECTED with matching labels, and passing empty equipment text
		// keeps them in that state.
		setWiredDocked(false);
		setWiredEquipment("");
		setBtDocked(false);
		setBtEquipment("");

		//show relevant info
		if(hasEquipment)
		{
			clWiredConnectionState.setVisibility(wired ? View.VISIBLE : View.GONE);
			clBTConnectionState.setVisibility(bt ? View.VISIBLE : View.GONE);
			connSeparator.setVisibility(wired && bt ? View.VISIBLE : View.GONE);
		}
		else
		{
			clWiredConnectionState.setVisibility(View.GONE);
			clBTConnectionState.setVisibility(View.GONE);
			connSeparator.setVisibility(View.GONE);
		}

		return fragmentView;
	}

	/**
	 * Nothing happens when no row is selected. The dialog message shows this batch's size only
	 * while the dialog is visible. Each lift is attached to the selected record and inserted. The
	 * actual quantity becomes the stored lift count, and confirmation is cleared so
	 * checkAllOrdersConfirmed reconsiders the order.
	 */
	public void addLiftsToSelected(List<Lift> liftsToAdd)
	{
		if(selectedView != null)
		{
			if(loadingDialog != null && loadingDialog.isShowing()) showReadingDialog(liftsToAdd.size());//Update dialog accordingly
			for(Lift lift : liftsToAdd)
			{
				lift.setBinLiftsId(selectedView.binLifts.getId());
				Lift.getRepository(selectedView.daoSession).dao.insert(lift);
			}
			selectedView.binLifts.resetLifts();
			selectedView.binLifts.setActualQuantity(selectedView.binLifts.getLifts().size());
			selectedView.binLifts.setConfirmed(false);
			selectedView.refresh();
		}
	}

	/**
	 * The dialog is created once and later calls only update its message. Each call emits true on
	 * dialogSubject for DialogListener.
	 */
	public void showReadingDialog(int liftReadCount)
	{
		if(loadingDialog == null)
		{
			loadingDialog = new DefaultDialog(getContext(), null, String.format(getString(R.string.reading_lifts_d), liftReadCount));
			loadingDialog.show();
		}
		loadingDialog.setMessage(String.format(getString(R.string.reading_lifts_d), liftReadCount));
		dialogSubject.onNext(true);
	}

	/**
	 * Orders without a correct state id are skipped. For the first unconfirmed order, zero lifts
	 * opens a confirm-zero dialog, while more lifts than ordered, or AW equipment, opens a
	 * quantity dialog. Either case returns false and stops the loop. Otherwise the lift count is
	 * applied directly: for example, 2 ordered and 2 read on non-AW equipment confirms with 2. The
	 * method returns true only when the loop finishes.
	 */
	public final boolean checkAllOrdersConfirmed(boolean finishAll)
	{
		for(DriverOrder order : orders)
		{
			if(!order.hasCorrectStateId())continue;

			Long orderId = order.getId();
			BinLifts orderBinLifts = null;
			// The record is matched by comparing the numeric order id values.
			for(BinLifts binLift : binLifts)
			{
				if(binLift.getOrderId().longValue() == orderId.longValue())
				{
					orderBinLifts = binLift;
					break;
				}
			}
			if(!orderBinLifts.getConfirmed())
			{
				int lifts = orderBinLifts.getLifts().size();
				if(lifts == ZERO_VALUE)
				{
					StringBuilder msg1 = StringUtils.newBuilder(getString(R.string.details_title) + "\n");
					StringBuilder msg2 = StringUtils.newBuilder(StringUtils.appendFormatted(getString(R.string.order_id_s), new Object[]{order.getId()}, msg1, "\n"));
					StringBuilder msg3 = StringUtils.newBuilder(StringUtils.appendFormatted(getString(R.string.grade_s), new Object[]{order.getGradesString()}, msg2, "\n"));
					StringBuilder msg4 = StringUtils.newBuilder(StringUtils.appendFormatted(getString(R.string.container_s), new Object[]{ObjectUtils.hasValue(order.getContainerString()) ? (order.getContainerString()) : getString(R.string.na)}, msg3, "\n"));
					String finalMessage = StringUtils.formatMessage(getString(R.string.quantity_s), new Object[]{order.getQuantity()}, msg4);
					ConfirmCancelDialog zeroQtyDialog = new ConfirmCancelDialog(activity, getString(R.string.actual_quantity_zero_correct_q), finalMessage, false, new ConfirmZeroListener(this, order, orderBinLifts));
					activity.addTask("13", zeroQtyDialog);
					zeroQtyDialog.show();
					return false;
				}
				if(lifts > order.getQuantity() || vehicle.isAWEquipment())
				{
					//Ask for adjusted quantity when more lifts than ordered were read or the vehicle has AW equipment
					ActualQuantityDialog1 dialog = new ActualQuantityDialog1(activity, new ActualQuantityListener(this, order, orderBinLifts), lifts);
					dialog.showOrderDetails(order);
					activity.addTask("12", dialog);
					dialog.show();
					return false;
				}
				else
				{
					applyQuantityToLifts(lifts, orderBinLifts, order);
				}
			}
		}
		// Completion is emitted only when the caller asks for it, so a check-only call returns
		// true silently.
		if(finishAll) completionSubject.onNext(true);
		return true;
	}

	/**
	 * A DOCKED panel opens a dialog with a refresh button. A DISCONNECTED panel asks the scanner
	 * singleton to reconnect, or calls dispatch on the ScanEvent singleton, if that instance
	 * exists. A CONNECTED panel does nothing.
	 */
	@OnClick({R.id.clWiredConnectionState, R.id.clBTConnectionState})
	public void onClick(View view)
	{
		switch(view.getId())
		{
			case R.id.clWiredConnectionState:
			{
				if(wiredState == ConnectionUIState.DOCKED)
				{
					ConfirmCancelDialog wiredEquipUnavailableDialog = new ConfirmCancelDialog(activity, getString(R.string.vehicle_equipment_not_found), String.format(getString(R.string.problem_establishing_connection_s), getString(R.string.refresh).toUpperCase()), true, new RefreshWiredListener(this));
					wiredEquipUnavailableDialog.btnConfirm.setText(getString(R.string.refresh).toUpperCase());
					wiredEquipUnavailableDialog.btnCancel.setText(getString(R.string.cancel).toUpperCase());
					// The dialog is tracked before it is shown.
					trackDialog(wiredEquipUnavailableDialog);
					wiredEquipUnavailableDialog.show();
				}
				else if(wiredState == ConnectionUIState.DISCONNECTED && ScannerManager.getInstance() != null)
				{
					ScannerManager.getInstance().reconnect();
				}
				break;
			}
			case R.id.clBTConnectionState:
			{
				if(btState == ConnectionUIState.DOCKED)
				{
					ConfirmCancelDialog btEquipUnavailableDialog = new ConfirmCancelDialog(activity, getString(R.string.bt_equipment_not_setup_correctly), String.format(getString(R.string.problem_establishing_connection_s_bt), getString(R.string.refresh).toUpperCase()), true, new RefreshBtListener(this));
					btEquipUnavailableDialog.btnConfirm.setText(getString(R.string.refresh).toUpperCase());
					btEquipUnavailableDialog.btnCancel.setText(getString(R.string.cancel).toUpperCase());
					trackDialog(btEquipUnavailableDialog);
					btEquipUnavailableDialog.show();
				}
				else if(btState == ConnectionUIState.DISCONNECTED && ScanEvent.getInstance() != null)
				{
					ScanEvent.getInstance().dispatch();
				}
				break;
			}
		}
	}

}

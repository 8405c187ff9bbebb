/*
 * Shows a driver's work as tabs in a view pager built from the vehicle whose id comes in the
 * intent, and lays three panels (order details, order issues, SWP) over it that open and close by
 * toggling their holder layouts. Event-bus subscribers react to events from the details fragment
 * and the orders adapter: selecting an order fills the details panel, and the next-step event
 * routes the order to a visit, signature or weighing screen. loadVehicle must run before
 * updateViewPager, because createFragments reads the vehicle; when no vehicle loads, vehicle
 * selection is shown instead. The tab list is built once and rebuilt only when the tip-visit flag
 * changes the expected tab count.
 */
package com.torranix.driverapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranix.driverapp.adapters.recycler_view.OrdersAdapter;
import com.torranix.driverapp.base.BaseActivity;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.DriverOrder;
import com.torranix.driverapp.database.entities.OrderDetails;
import com.torranix.driverapp.database.entities.OrderIssue;
import com.torranix.driverapp.database.entities.Percentage;
import com.torranix.driverapp.database.entities.User;
import com.torranix.driverapp.database.entities.Vehicle;
import com.torranix.driverapp.dialogs.MenuDialog;
import com.torranix.driverapp.fragments.MessagesFragment;
import com.torranix.driverapp.fragments.NavigationFragment;
import com.torranix.driverapp.fragments.NextDayOrdersFragment;
import com.torranix.driverapp.fragments.OrderDetailsFragment;
import com.torranix.driverapp.fragments.OrderIssuesFragment;
import com.torranix.driverapp.fragments.OrderSWPFragment;
import com.torranix.driverapp.fragments.OrdersFragment;
import com.torranix.driverapp.fragments.VehicleTipVisitFragment;
import com.torranix.driverapp.synchronization.SyncStatus;
import com.torranix.driverapp.views.NonScrollableViewPager;
import com.torranix.driverapp.views.pager_sliding_tab_strip.PagerSlidingTabStrip;
import com.torranix.driverapp.wifi.WifiConnectingService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ColorStateLists;
import unnamed.ErrorConsumers;
import unnamed.EventBus;
import unnamed.FragmentTransactionWrapper;
import unnamed.ImageFileHelper;
import unnamed.ImageSavedConsumer;
import unnamed.IoScheduler;
import unnamed.MainThreadScheduler;
import unnamed.ObjectUtils;
import unnamed.ConnectionWatcher;
import unnamed.Subscribe;
import unnamed.TabPagerAdapter;
import unnamed.TabTypefaces;

public class MainActivity
	extends BaseActivity
		implements
			OrderIssuesFragment.OrderIssuesListener,
			OrderSWPFragment.OrderSWPListener,
			MenuDialog.MainHost {

  /**
   * Marks vehicleId as not yet read and is also the default passed to getLongExtra, so a missing
   * extra leaves the field at zero and loadVehicle reads the intent again on its next call.
   */
  public static final int UNSET = 0;

  /**
   * Posted by hideOrderDetails; the constructor stores nothing, so subscribers can rely only on
   * the event's type.
   */
  public static class HideDetailsEvent {
    public HideDetailsEvent(boolean needReload) {
    }
  }

  /**
   * Each panel has a LinearLayout holder whose visibility shows or hides it and a FrameLayout that
   * onCreate fills with the panel's fragment; a tap on a holder closes its panel through onClick.
   */
  @BindView public LinearLayout llOrderDetailsFragmentHolder;
  @BindView public FrameLayout flOrderDetails;
  @BindView public LinearLayout llOrderIssuesFragmentHolder;
  @BindView public FrameLayout flOrderIssues;
  @BindView public LinearLayout llOrderSWPFragmentHolder;
  @BindView public FrameLayout flOrderSWPs;
  /**
   * Bound to R.id.pager; onViewPagerEvent switches its paging on and off.
   */
  @BindView
  public NonScrollableViewPager mViewPager;
  public PagerSlidingTabStrip tabStrip;
  /**
   * Size of fragments after the last createFragments; updateViewPager compares it with 4 or 5 to
   * spot a change of the tip-visit flag.
   */
  public int fragmentCount;
  /**
   * Index of the current tab, 1 by default, which is the OrdersFragment slot in createFragments;
   * onBackPressed closes panels only while this is 1, and the page listener keeps it current.
   */
  public int selectedTab;
  /**
   * Filled by createFragments; while it is empty the pager has not been set up yet.
   */
  public List<Fragment> fragments = new ArrayList<>();
  public TabPagerAdapter pagerAdapter;
  public DaoSession daoSession;
  public OrderDetailsFragment orderDetailsFragment;
  public OrderIssuesFragment orderIssuesFragment;
  public OrderSWPFragment orderSWPFragment;
  public long vehicleId = 0L; // 0 until read from the intent
  public Vehicle vehicle;

  /**
   * The extra is read by loadVehicle only while the field is still UNSET.
   */
  public static void start(Context context, long vehicleId) {
    Intent starter = new Intent(context, MainActivity.class);
    starter.putExtra("vehicleId", vehicleId);
    context.startActivity(starter);
  }

  @Override
  public void onIssuesCancelled() {
    llOrderIssuesFragmentHolder.setVisibility(View.GONE);
  }

  /**
   * When the order is flagged, marks every issue of the order for update in one transaction,
   * clears the flag and saves the order; the issues panel is closed whether or not the flag was
   * set.
   */
  @Override
  public void onIssuesUpdated(final OrderDetails order) {
    if (order.getIssuesNeedsUpdate()) {
      final List<OrderIssue> orderIssues = OrderIssue.getRepository(daoSession)
          .findByOrderId(order.getOrderId());
      for (OrderIssue orderIssue : orderIssues) {
        orderIssue.setShouldUpdate(true);
      }
      OrderIssue.getRepository(daoSession).dao.updateInTx(orderIssues);
      order.setIssuesNeedsUpdate(false);
      order.update();
    }
    onIssuesCancelled();
  }

  @Override
  public void onSwpCancelled() {
    hideOrderSWP();
  }

  /**
   * Same steps as onIssuesUpdated, applied to the order's percentages and its SWP flag, then the
   * SWP panel is closed.
   */
  @Override
  public void onSwpUpdated(final OrderDetails order) {
    if (order.getSwpNeedsUpdate()) {
      final List<Percentage> percentages = Percentage.getRepository(daoSession).findByOrderId(
          order.getOrderId());
      for (Percentage percentage : percentages) {
        percentage.setShouldUpdate(true);
      }
      Percentage.getRepository(daoSession).dao.updateInTx(percentages);
      order.setSwpNeedsUpdate(false);
      order.update();
    }
    hideOrderSWP();
  }

  /**
   * Reads the order id and image path that takePhoto stored; only when the path is non-empty and
   * the id nonzero is the image saved on the IO scheduler, with the result handled on the main
   * thread and the subscription kept in disposables.
   */
  @Override
  public void processPendingImage() {
    final long orderId = prefs.getLong("orderId", 0L);
    final String imagePath = prefs.getString("imagePath", null);
    if (imagePath != null && !imagePath.isEmpty() && orderId != 0) {
      disposables.add(ImageFileHelper.saveImage(this, imagePath, orderId)
          .subscribeOn(IoScheduler.IO)
          .observeOn(MainThreadScheduler.get())
          .subscribe(new ImageSavedConsumer(imagePath, orderId), ErrorConsumers.INSTANCE));
    }
  }

  /**
   * The vehicle is reloaded on every resume, so a vehicle removed meanwhile leads to the selection
   * screen instead of a pager update.
   */
  @Override
  public void onPrepareResume() {
    loadVehicle();
    if (vehicle == null) {
      showVehicleSelection();
    } else {
      updateViewPager();
    }
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    // daoSession must be set before loadVehicle, since the repository lookup uses it. On a first
    // start the three panel fragments are created and each added in its own transaction; after
    // recreation the fragment manager has already restored them, so they are found by container id
    // and the saved tab is restored.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    checkPlayServices();
    this.daoSession = DriverApp.instance.daoSession;
    loadVehicle();
    final User user = User.getRepository(daoSession).findFirst();
    if (savedInstanceState == null) {
      selectedTab = 1;
      final Bundle detailsArgs = new Bundle();
      detailsArgs.putLong("vehicleId", vehicleId);
      orderDetailsFragment = (OrderDetailsFragment) Fragment.instantiate(this,
          OrderDetailsFragment.class.getName(), detailsArgs);
      orderIssuesFragment = (OrderIssuesFragment) Fragment.instantiate(this,
          OrderIssuesFragment.class.getName());
      orderSWPFragment = OrderSWPFragment.newInstance(this);

      final FragmentTransactionWrapper detailsTransaction =
          new FragmentTransactionWrapper(getFragmentManagerHolder());
      detailsTransaction.add(flOrderDetails.getId(), orderDetailsFragment);
      detailsTransaction.commit();

      final FragmentTransactionWrapper issuesTransaction =
          new FragmentTransactionWrapper(getFragmentManagerHolder());
      issuesTransaction.add(flOrderIssues.getId(), orderIssuesFragment);
      issuesTransaction.commit();

      final FragmentTransactionWrapper swpTransaction =
          new FragmentTransactionWrapper(getFragmentManagerHolder());
      swpTransaction.add(flOrderSWPs.getId(), orderSWPFragment);
      swpTransaction.commit();
    } else {
      selectedTab = savedInstanceState.getInt("selectedTab", 1);
      orderDetailsFragment = (OrderDetailsFragment) getFragmentManagerHolder()
          .findFragmentById(flOrderDetails.getId());
      orderIssuesFragment = (OrderIssuesFragment) getFragmentManagerHolder()
          .findFragmentById(flOrderIssues.getId());
      orderSWPFragment = (OrderSWPFragment) getFragmentManagerHolder()
          .findFragmentById(flOrderSWPs.getId());
    }
    saveVehicle(vehicle);
    // The activity becomes the menu dismiss listener only when a vehicle is loaded, it has a bin
    // round id, and the first user has the reorder BMR flag; the user is read only when the first
    // two checks pass.
    if (vehicle != null && ObjectUtils.isPresent(vehicle.getBinRoundId()) && user.getReorderBMR()) {
      menuDismissListener = this;
    }
    btnBackTop.setVisibility(View.VISIBLE);
  }

  @Override
  public void onDestroy() {
    // The shared connection watcher is stopped only when it exists and is running.
    ConnectionWatcher connectionWatcher = DriverApp.instance.connectionWatcher;
    if (connectionWatcher != null && connectionWatcher.running) {
      connectionWatcher.stop();
    }
    super.onDestroy();
  }

  @Subscribe
  public void onNextButtonPressed(OrderDetailsFragment.NextStepEvent e) {
    hideOrderDetails();
    final DriverOrder order = e.order;
    if (!order.hasCorrectStateId()) {
      ObjectUtils.showToast(this, getString(R.string.this_order_is_signed_off));
      return;
    }
    if (e.jobStarted) {
      boolean forRfidScanning = order.forRfidScanning();
      // An order in a group counts as RFID when any order of its group, within the vehicle's bin
      // round, needs RFID scanning.
      if (!forRfidScanning && order.getGroupId() > 0) {
        for (DriverOrder groupOrder : DriverOrder.getRepository(daoSession)
            .findGroupOrders(order, vehicle.getBinRoundId())) {
          if (groupOrder.forRfidScanning()) {
            forRfidScanning = true;
            break;
          }
        }
      }
      /*
       * RFID orders: start the Wi-Fi connecting service when possible, then weigh.
       */
      if (forRfidScanning) {
        // The Wi-Fi service starts only when Wi-Fi is available, but the weighing screen opens
        // either way.
        if (ObjectUtils.isWifiAvailable(this)) {
          final Intent wifiServiceIntent = new Intent(this, WifiConnectingService.class);
          // From Android O on, a service started from the background must be a foreground service,
          // hence startForegroundService.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(wifiServiceIntent);
          } else {
            startService(wifiServiceIntent);
          }
        }
        WeightOrdersActivity.start(this, order.getId());
        return;
      }
    }

    // Neither started nor finished means a visit: orders whose service answers is4001 go to
    // SupplierVisitActivity, all others to TipVisitActivity.
    if (!e.jobStarted && !e.jobFinished) {
      if (order.getService().is4001()) {
        final Intent intent = new Intent(this, SupplierVisitActivity.class);
        intent.putExtra("orderId", order.getId());
        startActivity(intent);
      } else {
        final Intent intent = new Intent(this, TipVisitActivity.class);
        intent.putExtra("orderId", order.getId());
        startActivity(intent);
      }
    }

    /*
     * If the job has been started or finished and doesn't contain any of the conditions below, we forward to SignatureActivity.
     *
     */
    else if (!order.getEnterWeights()
        && !order.getReadWeights()
        && !order.getService().getOnlyQuantity()
        && !order.isBag()) {
      final Intent intent = new Intent(this, SignatureActivity.class);
      intent.putExtra("orderId", order.getId());
      startActivity(intent);
    }

    /*
     * For weighable orders, we forward to WeightOrdersActivity.
     *
     */
    else {
      WeightOrdersActivity.start(this, order.getId());
    }
  }

  @Subscribe
  public void onReportIssue(OrderDetailsFragment.ReportIssueEvent e) {
    // The order id is set before reloadIssues so the reload reads this order's issues.
    orderIssuesFragment.orderId = e.order.getId();
    orderIssuesFragment.reloadIssues();
    llOrderIssuesFragmentHolder.setVisibility(View.VISIBLE);
  }

  @Subscribe
  public void onReportSWP(OrderDetailsFragment.SwpReportEvent e) {
    orderSWPFragment.loadGradesForOrder(e.order.getId());
    llOrderSWPFragmentHolder.setVisibility(View.VISIBLE);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onSaveInstanceState(final Bundle outState) {
    // The pager's current item is saved rather than selectedTab; onCreate reads it back with 1 as
    // default.
    outState.putInt("selectedTab", mViewPager.currentItem);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onBackPressed() {
    // On the orders tab each press closes only the topmost open panel, checked in the order
    // issues, SWP, details; on other tabs, or with no panel open, the press goes to the
    // dispatcher.
    if (selectedTab == 1) {
      if (llOrderIssuesFragmentHolder.getVisibility() == View.VISIBLE) {
        onIssuesCancelled();
        return;
      } else if (llOrderSWPFragmentHolder.getVisibility() == View.VISIBLE) {
        hideOrderSWP();
        return;
      } else if (llOrderDetailsFragmentHolder.getVisibility() == View.VISIBLE) {
        hideOrderDetails();
        return;
      }
    }
    BACK_PRESS_DISPATCHER.onBackPressed();
  }

  @Override
  @OnClick
  public void onClick(View v) {
    // Holder taps close their panel; any other id, such as the menu button bound in the view
    // binding, goes to the base class.
    switch (v.getId()) {
      case R.id.llOrderIssuesFragmentHolder:
        llOrderIssuesFragmentHolder.setVisibility(View.GONE);
        break;
      case R.id.llOrderDetailsFragmentHolder:
        hideOrderDetails();
        break;
      case R.id.llOrderSWPFragmentHolder:
        hideOrderSWP();
        break;
      default:
        super.onClick(v);
        break;
    }
  }

  @Subscribe
  public void orderStatusChanged(final OrderDetailsFragment.ClearStatusEvent event) {
    // The details panel closes only when the event reports the status as cleared.
    if (event.statusCleared) {
      hideOrderDetails();
    }
  }

  @Subscribe
  public void takePhoto(final OrderDetailsFragment.CameraEvent event) {
    // Without camera permission nothing is stored, so processPendingImage later finds no pending
    // image.
    if (ImageFileHelper.hasCameraPermission(this)) {
      prefs.putLong("orderId", event.orderId);
      prefs.putString("imagePath", ImageFileHelper.createImageUri(this));
    }
  }

  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void syncResultReceived(final SyncStatus status) {
    loadVehicle();
    if (vehicle == null) {
      showVehicleSelection();
      return;
    }
    updateViewPager();
  }

  @Subscribe
  public void handleFragmentRequest(final OrdersAdapter.OrderSelectedEvent rc) {
    final long orderId = rc.orderId;
    // Ids of zero or below are ignored. The order is loaded into the details fragment, the unlock
    // button and shade are shown together or hidden together, and the panel is shown after
    // showOrder has filled it.
    if (orderId > 0) {
      final OrderDetailsFragment fragment = orderDetailsFragment;
      final DriverOrder order = fragment.order =
          (DriverOrder) DriverOrder.getRepository(fragment.daoSession).load(orderId);
      // Orders of locked services stay covered until they are unlocked
      final boolean locked = fragment.lockedServiceIds.contains(order.getServiceId())
          && !fragment.unlocked;
      fragment.btnUnlock.setVisibility(locked ? View.VISIBLE : View.GONE);
      fragment.viewShadeOverlay.setVisibility(locked ? View.VISIBLE : View.GONE);
      fragment.showOrder();
      llOrderDetailsFragmentHolder.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Enables or disables paging of the view pager.
   */
  @Subscribe
  public void onViewPagerEvent(NonScrollableViewPager.ScrollEvent event) {
    mViewPager.scrollEnabled = event.scrollEnabled;
  }

  public final void hideOrderSWP() {
    llOrderSWPFragmentHolder.setVisibility(View.GONE);
  }

  public final void hideOrderDetails() {
    // Besides hiding the panel, posts HideDetailsEvent, hides the view that disables content and
    // re-enables the menu.
    llOrderDetailsFragmentHolder.setVisibility(View.GONE);
    EventBus.getDefault().post(new HideDetailsEvent(true));
    viewDisableContent.setVisibility(View.GONE);
    setMenuEnabled(true);
  }

  public final void createFragments() {
    // Appends tabs to fragments, giving each its list index as "position". With tip visits the
    // order is Navigation 0, Orders 1, TipVisit 2, Messages 3, NextDay 4 (count 5); without them
    // Messages is 2 and NextDay 3 (count 4). MessagesFragment gets no vehicle id, and vehicle must
    // be loaded.
    int index = fragments.size();
    long vehicleId = vehicle.getVehicleId();
    Fragment f = new NavigationFragment();
    Bundle args = new Bundle();
    args.putInt("position", index);
    args.putLong("vehicleId", vehicleId);
    f.setArguments(args);
    fragments.add(f);
    index = fragments.size();
    vehicleId = vehicle.getVehicleId();
    f = new OrdersFragment();
    args = new Bundle();
    args.putInt("position", index);
    args.putLong("vehicleId", vehicleId);
    f.setArguments(args);
    fragments.add(f);
    if (vehicle.getEnableTipVisits() != null && vehicle.getEnableTipVisits()) {
      index = fragments.size();
      vehicleId = vehicle.getVehicleId();
      f = new VehicleTipVisitFragment();
      args = new Bundle();
      args.putInt("position", index);
      args.putLong("vehicleId", vehicleId);
      f.setArguments(args);
      fragments.add(f);
    }
    index = fragments.size();
    f = new MessagesFragment();
    args = new Bundle();
    args.putInt("position", index);
    f.setArguments(args);
    fragments.add(f);
    index = fragments.size();
    vehicleId = vehicle.getVehicleId();
    f = new NextDayOrdersFragment();
    args = new Bundle();
    args.putInt("position", index);
    args.putLong("vehicleId", vehicleId);
    f.setArguments(args);
    fragments.add(f);
    fragmentCount = fragments.size();
  }

  public final void updateViewPager() {
    // The first call builds the adapter and tab strip; later calls rebuild the list only when the
    // tab count no longer matches the tip-visit flag.
    if (fragments.isEmpty()) {
      createFragments();
      if (ObjectUtils.isNotEmpty(fragments)) {
        pagerAdapter = new TabPagerAdapter(getFragmentManagerHolder(), fragments, this);
        mViewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so every tab stays alive while off screen.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabStrip = new PagerSlidingTabStrip(this, null);
        tabStrip.setLayoutParams(new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        tabStrip.setViewPager(mViewPager);
        tabStrip.indicatorColor = ColorStateLists.getColor(this, R.color.theme_orange);
        tabStrip.invalidate();
        tabStrip.expandTabs = true;
        tabStrip.dividerPadding = 10;
        tabStrip.invalidate();
        tabStrip.textSize = 32;
        tabStrip.refresh();
        tabStrip.typeface = TabTypefaces.DEFAULT;
        tabStrip.typefaceStyle = Typeface.BOLD;
        tabStrip.refresh();
        flContent.addView(tabStrip);
        llTitleHolder.setVisibility(View.GONE);
        // The saved or default tab is selected before the listener is added, and the listener then
        // keeps selectedTab in step with the pager.
        mViewPager.setCurrentItem(selectedTab);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
          @Override
          public void onPageSelected(int position) {
            selectedTab = position;
          }
        });
      }
    } else {

      final boolean enableTips = vehicle.getEnableTipVisits() != null
          && vehicle.getEnableTipVisits();
      // Example: with tip visits enabled five tabs are expected; with the flag null or false,
      // four.
      final int expectedCount = enableTips ? 5 : 4;

      if (fragmentCount != expectedCount) {
        fragments.clear();
        createFragments();
        // The adapter's observer is notified under the adapter's lock, then its observable, then
        // the offscreen limit is reset and the tab strip rebuilt so its tabs match the new list.
        synchronized (pagerAdapter) {
          if (pagerAdapter.observer != null) {
            pagerAdapter.observer.onChanged();
          }
        }
        pagerAdapter.dataSetObservable.notifyChanged();
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mViewPager.invalidate();
        tabStrip.notifyDataSetChanged();
      }
    }
  }

  /**
   * The intent is read only while vehicleId is UNSET. Any failure, including an empty result at
   * get(0), is logged and sets vehicle to null.
   */
  public final void loadVehicle() {
    if (vehicleId == UNSET) {
      vehicleId = getIntent().getLongExtra("vehicleId", UNSET);
    }
    // The lookup runs on every call, so the vehicle is re-read from the database after each resume
    // or sync.
    try {
      vehicle = Vehicle.getRepository(daoSession).findById(vehicleId).get(0);
    } catch (Exception e) {
      e.printStackTrace();
      vehicle = null;
    }
  }
}

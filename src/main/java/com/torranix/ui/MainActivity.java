/*
 * Hosts the main screen for one vehicle: a tab pager of per-vehicle fragments plus overlay panels
 * for an order, its issues, its SWP form and a second detail view, each opened or closed by
 * toggling visibility. The vehicle id comes from an intent extra and is resolved through the
 * vehicle DAO in onCreate, onResume and after finished syncs, and the tabs are built or rebuilt
 * from that vehicle. Child components call back through the listener interfaces it implements and
 * through EventBus subscriber methods, which open panels, add or remove the location and
 * health-and-safety fragments, or launch a follow-up activity chosen from the order's state. While
 * tab 1 is selected, the back button closes these overlays one at a time before leaving the
 * screen.
 */
package com.torranix.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.torranix.domain.synchronization.SyncStatus;
import com.torranix.ui.base.BaseActivity;
import com.torranix.ui.fragments.MessagesFragment;
import com.torranix.ui.fragments.VehicleTipVisitFragment;
import com.torranix.ui.presentation.ecn.ECNDialogFragment;
import com.torranix.ui.presentation.healthAndSafetyChecks.HealthAndSafetyCheckDialogFragment;
import com.torranix.ui.presentation.healthAndSafetyChecks.review.HealthAndSafetyChecksReviewActivity;
import com.torranix.ui.presentation.locations.OrderLocationMapFragment;
import com.torranix.ui.views.NonScrollableViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;
import org.koin.java.KoinJavaComponent;

import unnamed.AnalyticsTracker;
import androidx.fragment.app.DialogFragment;
import unnamed.CompanyFragment;
import unnamed.CompanyRepository;
import unnamed.ColorResources;
import unnamed.DialogFactory;
import unnamed.DriverOrderEntity;
import unnamed.FeatureFlags2;
import unnamed.IssueImageEntity;
import unnamed.IssueImageProvider;
import unnamed.IssueRepository;
import unnamed.LiftOrderDao;
import unnamed.MainBinding;
import unnamed.MainRouter;
import unnamed.MainPagerAdapter;
import unnamed.NotesDialog;
import unnamed.OrderDetailFragment;
import unnamed.OrderDetailsFragment;
import unnamed.OrderDetailsEntity;
import unnamed.PercentageEntity;
import unnamed.OrderIssueEntity;
import unnamed.OrderIssuesFragment;
import unnamed.OrderListAdapter;
import unnamed.OrderListAdapter2;
import unnamed.OrderNavigator;
import unnamed.OrderRepository;
import unnamed.VehicleMapFragment;
import unnamed.PercentageProvider;
import unnamed.SettingsDialog;
import unnamed.SiteListFragment;
import unnamed.StringResourceIds;
import unnamed.StringUtils;
import unnamed.SwpFragment;
import unnamed.UserEntity;
import unnamed.UserRepository2;
import unnamed.VehicleDao;
import unnamed.Vehicle2;
import kotlin.Lazy;
import androidx.core.content.ContextCompat;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
public class MainActivity extends BaseActivity implements OrderIssuesFragment.OrderIssuesListener, SwpFragment.Listener, SettingsDialog.ActionListener, OrderNavigator,
  SettingsDialog.ConfirmListener, MainRouter {

  /**
   * The id travels in the "vehicleId" extra, which loadVehicle reads only while the field is still
   * 0; a null context is rejected before an Intent is built.
   */
  public static void startActivity(Context context, long vehicleId) {
    if (context == null) {
      throw new IllegalArgumentException("Context not provided.");
    }
    Intent intent = new Intent(context, MainActivity.class);
    intent.putExtra("vehicleId", vehicleId);
    context.startActivity(intent);
  }

  /**
   * Resolved from Koin when the activity is constructed; the two Lazy members are resolved on
   * first getValue(), the user session in onCreate and rfidChecker in onNextButtonPressed.
   */
  public final AnalyticsTracker analytics = KoinJavaComponent.get(AnalyticsTracker.class);
  public final LiftOrderDao orderRepository = KoinJavaComponent.get(LiftOrderDao.class);
  public final Lazy<UserRepository2> userSession = KoinJavaComponent.inject(UserRepository2.class);
  public final VehicleDao vehicleRepository = KoinJavaComponent.get(VehicleDao.class);
  public final Lazy<OrderRepository> rfidChecker = KoinJavaComponent.inject(OrderRepository.class);
  public final CompanyRepository companyRepository = KoinJavaComponent.get(CompanyRepository.class);
  public final FeatureFlags2 featureFlags = KoinJavaComponent.get(FeatureFlags2.class);
  public final IssueImageProvider imageDao = KoinJavaComponent.get(IssueImageProvider.class);
  /**
   * Null until loadVehicle succeeds, and set back to null when a later lookup fails.
   */
  public Vehicle2 vehicle;
  /**
   * 0 means the intent extra has not been read yet.
   */
  public long vehicleId = 0;
  /**
   * Tab fragments in page order; empty until the first successful loadTabs, then cleared and
   * refilled in place when the expected tab count changes.
   */
  public List<Fragment> fragments = new ArrayList<>();
  /**
   * Current pager page, kept by pageChangeListener and restored from saved state; 1 is the
   * SiteListFragment page in loadFragments' order, and onBackPressed unwinds overlays only on that
   * page.
   */
  public int selectedTab;
  public MainPagerAdapter pagerAdapter;
  public TabLayout tabStrip;
  /**
   * The four panel fragments are created once on a fresh start and looked up by container id after
   * recreation.
   */
  public OrderDetailsFragment orderListFragment;
  public OrderDetailFragment ordersFragment;
  public OrderIssuesFragment issuesFragment;
  public SwpFragment swpFragment;
  /**
   * Tab count from the last loadFragments, compared by loadTabs with 5 or 4 to detect a change in
   * the tip-visit setting.
   */
  public int fragmentCount;

  public MainBinding binding;
  /**
   * Order shown in the order panel, 0 when none; saved only when positive, so restoration reopens
   * it.
   */
  public long selectedOrderId = 0;

  public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
      // Records the page for onBackPressed and reports a screen view named after the page
      // fragment's class.
      selectedTab = position;
      analytics.trackScreen(fragments.get(position).getClass().getSimpleName());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
  };

  @Override
  public void onConfirm() {
    // Reached only when onCreate registered this listener, which needs the company to allow
    // health-and-safety checks.
    HealthAndSafetyChecksReviewActivity.Companion.start(this);
  }

  @Override
  public void onAction() {
    // Registered in onCreate only for a loaded vehicle with a bin round id and a user with the
    // reorder flag, so vehicle is set here.
    BMROrdersActivity.start(this, vehicle.getId());
  }

  @Override
  public void onSwpUpdated(OrderDetailsEntity order) {
    // When flagged, every percentage row of the order is marked for update and saved in one batch,
    // then the order's flag is cleared and the order saved, so a repeat call with the same order
    // does no more writes; the panel is hidden either way.
    if (order.getSwpNeedsUpdate()) {
      PercentageProvider dao = KoinJavaComponent.get(PercentageProvider.class);
      List<PercentageEntity> percentages = dao.getForOrderId(order.getOrderId());
      for (PercentageEntity percentage : percentages) {
        percentage.setShouldUpdate(true);
      }
      dao.update(percentages);

      order.setSwpNeedsUpdate(false);
      orderRepository.put(order);
    }

    hideSwpPanel();
  }

  public final void hideSwpPanel() {
    binding.swpPanel.setVisibility(View.GONE);
  }

  @Override
  public void onOrderUpdated(OrderDetailsEntity order) {
    // Same pattern as onSwpUpdated for issue rows; the closing onIssuesChanged call with showAlert
    // false only hides the issues panel.
    if (order.getIssuesNeedsUpdate()) {
      // updated issues indicator
      IssueRepository issueDao = KoinJavaComponent.get(IssueRepository.class);
      List<OrderIssueEntity> issues = issueDao.getOrderIssues(order.getOrderId());
      for (OrderIssueEntity issue : issues) {
        issue.setShouldUpdate(true);
      }
      issueDao.update(issues);

      order.setIssuesNeedsUpdate(false);
      orderRepository.put(order);
    }

    onIssuesChanged(false, 0L, new ArrayList<>());
  }

  @Override
  public void onSwpDismissed() {
    hideSwpPanel();
  }

  @Override
  public void onHealthCheck(long orderId) {
    // The "HEALTH_AND_SAFETY" tag is what closeHealthAndSafetyCheck and back handling look up to
    // remove this fragment.
    getSupportFragmentManager()
      .beginTransaction()
      .add(
        binding.healthAndSafetyContainer.getId(),
        HealthAndSafetyCheckDialogFragment.newInstance(orderId),
        "HEALTH_AND_SAFETY"
      )
      .commit();
  }

  @Override
  public void onImageCaptured() {
    // Both values come from the camera bundle; a row is stored only with a non-empty path and a
    // nonzero order id, otherwise the capture is ignored.
    long orderId = getCameraBundle().getLong("orderId", 0);
    String path = getCameraBundle().getString("imagePath", null);

    if (path != null && !path.isEmpty() && orderId != 0) {
      imageDao.insertOrReplace(new IssueImageEntity(0L, path, false, true, orderId));
    }
  }

  @Override
  public void onIssuesChanged(boolean showAlert, Long orderId, List<String> missingPhotoType) {
    // Both branches hide the issues panel; with showAlert the missing-photo dialog is shown as
    // well.
    if (!showAlert) {
      hideIssuePanel();
    } else {
      hideIssuePanel();
      showPhotoWarning(orderId, missingPhotoType);
    }
  }

  @Override
  public boolean closeHealthAndSafetyCheck() {
    // Returns whether a fragment was removed, so onBackPressed can stop after closing one overlay.
    Fragment prev = getSupportFragmentManager().findFragmentByTag("HEALTH_AND_SAFETY");


    if (prev != null) {
      getSupportFragmentManager().beginTransaction().remove(prev).commit();
      return true;
    } else {
      return false;
    }
  }

  public final void hideIssuePanel() {
    binding.issuesPanel.setVisibility(View.GONE);
  }

  @Override
  public boolean hideOrderLocation() {
    // Same contract as closeHealthAndSafetyCheck, for the "ORDER_LOCATION" fragment added by
    // showOrderLocation.
    Fragment fragment = getSupportFragmentManager().findFragmentByTag("ORDER_LOCATION");

    if (fragment != null) {
      getSupportFragmentManager().beginTransaction().remove(fragment).commit();

      return true;
    } else {
      return false;
    }
  }

  @Override
  public void showOrderLocation(long orderId) {
    getSupportFragmentManager()
      .beginTransaction()
      .add(
        binding.orderLocationContainer.getId(),
        OrderLocationMapFragment.newInstance(orderId),
          "ORDER_LOCATION"
      )
      .commit();
  }

  @Override
  public void navigateBack() {
    onBackPressed();
  }

  @Override
  public void onBackPressed() {
    // The order of checks fixes which overlay closes first: location map, health-and-safety,
    // issues, SWP, then order panel. Each closes one and returns, so repeated presses peel them
    // off before super leaves the screen; on any other tab back leaves at once.
    if (selectedTab == 1) {
      if (hideOrderLocation()) {
        return;
      }

      if (closeHealthAndSafetyCheck()) {
        return;
      }

      if (binding.issuesPanel.getVisibility() == View.VISIBLE) {
        onIssuesChanged(false, 0L, new ArrayList<String>());
        return;
      }

      if (binding.swpPanel.getVisibility() == View.VISIBLE) {
        hideSwpPanel();
        return;
      }

      if (binding.orderPanel.getVisibility() == View.VISIBLE) {
        hideOrderDetail();
        return;
      }
    }

    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The binding must exist before anything below touches views or container ids.
    binding = MainBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    checkPlayServices();
    // Sets vehicleId from the intent; on failure onVehicleNotFound runs and vehicle stays null,
    // which the check before setActionListener guards against. Tabs are built in onResume, not
    // here.
    loadVehicle();

    UserEntity user = userSession.getValue()
      .getUser();

    // Fresh start: tab 1 by default, and each panel fragment is added to its container in its own
    // committed transaction.
    if (savedInstanceState == null) {
      selectedTab = 1;
      orderListFragment = OrderDetailsFragment.newInstance(this, vehicleId);
      ordersFragment = OrderDetailFragment.newInstance(this, vehicleId);
      issuesFragment = (OrderIssuesFragment) Fragment.instantiate(this, OrderIssuesFragment.class.getName());
      swpFragment = SwpFragment.newInstance(this);

      getSupportFragmentManager()
        .beginTransaction()
        .add(binding.orderListContainer.getId(), orderListFragment)
        .commit();

      getSupportFragmentManager()
        .beginTransaction()
        .add(binding.orderDetailContainer.getId(), ordersFragment)
        .commit();

      getSupportFragmentManager()
        .beginTransaction()
        .add(binding.issuesContainer.getId(), issuesFragment)
        .commit();

      getSupportFragmentManager()
        .beginTransaction()
        .add(binding.swpContainer.getId(), swpFragment)
        .commit();
    } else {
      // After recreation the fragment manager has already restored the panel fragments, so they
      // are looked up by container id; adding new ones would stack a second copy in each
      // container.
      selectedTab = savedInstanceState.getInt("selectedTab", 1);
      orderListFragment = (OrderDetailsFragment) getSupportFragmentManager().findFragmentById(binding.orderListContainer.getId());
      ordersFragment = (OrderDetailFragment) getSupportFragmentManager().findFragmentById(binding.orderDetailContainer.getId());
      issuesFragment = (OrderIssuesFragment) getSupportFragmentManager().findFragmentById(binding.issuesContainer.getId());
      swpFragment = (SwpFragment) getSupportFragmentManager().findFragmentById(binding.swpContainer.getId());
    }

    // vehicle may be null here when the lookup failed.
    saveVehicle(vehicle);

    if (vehicle != null && StringUtils.hasValue(vehicle.getBinRoundId()) && user.getReorderBMR()) {
      setActionListener(this);
    }

    if (companyRepository.getCompanyInfo()
      .getAllowHealthAndSafetyChecks()) {
      setConfirmListener(this);
    }

    setBackTopLayout(true);
    attachClickListeners();
  }


  @Override
  public void onDestroy() {
    // Removes the listener added in setupTabs; the device and disposable teardown is wrapped so a
    // failure is only logged and the click listeners are still detached and super still runs.
    binding.viewPager.removeOnPageChangeListener(pageChangeListener);

    try {
      getDeviceUseCase()
      .disconnect();
      getDeviceUseCase()
        .stopDeviceListening();
      disposables.dispose();
    } catch (Exception e) {
      e.printStackTrace();
    }

    detachClickListeners();
    super.onDestroy();
  }

  private void onOrderCloseClicked(View view) {
    hideOrderDetail();
  }

  public final void hideOrderDetail() {
    // Clearing the id keeps onSaveInstanceState from saving it; setBusy(true) passes true to
    // setEnableSwipe, so closing the panel turns pager swiping on.
    selectedOrderId = 0;
    binding.orderPanel.setVisibility(View.GONE);
    EventBus.getDefault().post(new MainActivity.VisibilityEvent(true));
    setBusy(true);
    setMenuEnabled(true);
  }

  private void onHealthCloseClicked(View view) {
    hideSwpAndShowBusy();
  }

  public final void hideSwpAndShowBusy() {
    // Hides the detail panel opened by the OrderIdEvent handler, then posts the same event and
    // swipe and menu changes as hideOrderDetail.
    binding.detailPanel.setVisibility(View.GONE);
    EventBus.getDefault().post(new MainActivity.VisibilityEvent(true));
    setBusy(true);
    setMenuEnabled(true);
  }

  private void onIssueCloseClicked(View view) {
    hideIssuePanel();
  }

  private void onSwpCloseClicked(View view) {
    hideSwpPanel();
  }

  /**
   * EventBus payload posted when the order or detail panel is hidden; this class posts it only
   * with true.
   */
  public static class VisibilityEvent {

    public boolean enabled;

    public VisibilityEvent(boolean eventData) {
      this.enabled = eventData;
    }

    public boolean getEnabled() {
      return enabled;
    }
  }

  public final void setBusy(boolean busy) {
    // The flag goes straight to setEnableSwipe, so true allows swiping.
    binding.viewPager.setEnableSwipe(busy);
  }

  @Subscribe
  public void onNextButtonPressed(OrderDetailsFragment.FlagState event) {
    // The order panel is closed first whatever route follows; orders that are not ten-litre stop
    // with the signed-off message.
    hideOrderDetail();

    DriverOrderEntity order = event.getOrder();

    if (!order.isTenLitreOrder()) {
      DialogFactory.showMessage(this, getString(StringResourceIds.this_order_is_signed_off));
      return;
    }

    // The Wi-Fi torch connection is started only when the Wi-Fi torch flag is on. Otherwise a
    // signing order goes to weighing either way.
    if (event.getRequiresSign() && rfidChecker.getValue().rfidOrGroupedRfid(order, vehicle.getBinRoundId(), vehicle.getDsRoundId())) {
      if (featureFlags.isWifiTorchEnabled()) {
        getDeviceServiceControl().startWifiConnecting();
      }
      WeightOrdersActivity.start(this, order.getId(), vehicle.getId());
    } else if (event.getRequiresSign() || event.getCanFinish()) {
      if (order.getEnterWeights() || order.getReadWeights() || order.getProgressFlagEntity() != null || order.getHasAddress()) {
        WeightOrdersActivity.start(this, order.getId(), vehicle.getId());
      } else {
        SignatureActivity.launch(this, order.getId(), vehicleId);
      }
    } else {
      if (order.isSpecialService()) {
        SupplierVisitActivity.launch(this, order.getId(), vehicleId);
      } else {
        TipVisitActivity.start(this, order.getId(), vehicleId);
      }
    }
  }

  @Subscribe
  public void onReportIssue(OrderDetailsFragment.AddIssueRequest event) {
    // The order id is set on the issues fragment before the panel becomes visible.
    issuesFragment.setOrderId(event.getOrder()
      .getId());
    binding.issuesPanel.setVisibility(View.VISIBLE);
    analytics.trackScreen(issuesFragment.getClass().getSimpleName());
  }

  @Subscribe
  public void onReportSWP(OrderDetailsFragment.ActionRequest event) {
    // Loads the order into the SWP fragment, then shows its panel.
    swpFragment.loadOrder(event.getOrder()
      .getId());
    binding.swpPanel.setVisibility(View.VISIBLE);
    analytics.trackScreen(swpFragment.getClass().getSimpleName());

  }

  @Subscribe
  public void handleFragmentRequest(OrderListAdapter2.OrderSelectEvent event) {
    // Invalid selection events are ignored.
    if (event.isValid()) {
      selectOrder(event.getOrderId());
    }
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);

    // onCreate has already set orderListFragment by this point, so selectOrder can load the saved
    // order into it.
    if (savedInstanceState.containsKey("currentlySelectedOrderId")) {
      selectOrder(savedInstanceState.getLong("currentlySelectedOrderId"));
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // The vehicle is reloaded on every resume so a change to it can rebuild the tabs.
    if (loadVehicle()) {
      loadTabs();
    }

    // no tabs exist when the vehicle could not be loaded
    int currentItem = binding.viewPager.getCurrentItem();
    // Guard for the case in the comment above, where fragments is still empty.
    if (currentItem < fragments.size()) {
      analytics.trackScreen(fragments.get(currentItem)
        .getClass()
        .getSimpleName());
    }
  }

  public final boolean loadVehicle() {
    // The intent extra is read only once; a missing extra leaves 0, which is still passed to
    // select.
    if (vehicleId == 0) {
      vehicleId = getIntent().getLongExtra("vehicleId", 0);
    }

    // A lookup that throws is treated the same as a missing vehicle.
    try {
      vehicle = vehicleRepository.select(vehicleId);
    } catch (Exception e) {
      e.printStackTrace();
      vehicle = null;
    }

    if (vehicle == null) {
      onVehicleNotFound();
      return false;
    }

    return true;
  }

  public final void loadFragments() {
    // Each fragment receives its position as fragments.size() at the moment it is added: with tip
    // visits map 0, site list 1, tip visits 2, messages 3, company 4; without, messages is 2 and
    // company 3.
    fragments.add(VehicleMapFragment.newInstance(fragments.size(), vehicle.getId()));
    fragments.add(SiteListFragment.newInstance(fragments.size(), vehicle.getId()));

    if (vehicle.getEnableTipVisits()) {
      fragments.add(VehicleTipVisitFragment.newInstance(fragments.size(), vehicle.getId()));
    }

    fragments.add(MessagesFragment.newInstance(fragments.size()));
    fragments.add(CompanyFragment.newInstance(fragments.size(), vehicle.getId()));

    fragmentCount = fragments.size();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Saves the pager's current item rather than selectedTab.
    outState.putInt("selectedTab", binding.viewPager.getCurrentItem());
    if (selectedOrderId > 0) {
      outState.putLong("currentlySelectedOrderId", selectedOrderId);
    }
    super.onSaveInstanceState(outState);
  }

  @Subscribe
  public void onShowECN(OrderDetailsFragment.NotesRequest event) {
    long orderId = event.getOrder().getId();
    DialogFragment newFragment = ECNDialogFragment.newInstance(orderId);

    // A failure to show the dialog is logged and the dialog is skipped.
    try {
      newFragment.show(getSupportFragmentManager(), "ECNDialogFragment");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Subscribe
  public void orderStatusChanged(OrderDetailsFragment.SignOffEvent event) {
    // Only a signed-off event closes the order panel.
    if (event.getSignedOff()) {
      hideOrderDetail();
    }
  }

  public void selectOrder(long orderId) {
    // Records the id for saving, loads the order into the list fragment, then shows its panel and
    // reports the screen.
    selectedOrderId = orderId;
    orderListFragment.loadOrder(orderId);
    binding.orderPanel.setVisibility(View.VISIBLE);
    analytics.trackScreen(orderListFragment.getClass().getSimpleName());
  }

  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void syncResultReceived(SyncStatus data) {
    // Only finished syncs of the listed request types reload the vehicle and tabs; MAIN delivery
    // is needed because loadTabs touches views.
    if (data.getStatus() == SyncStatus.Status.FINISHED) {
      switch (data.getSyncRequestType()) {
        case SYNC:
        case LOGIN:
        case COMPLETE:
        case NEXT_DAY:
        case SINGLE_ORDER:
          if (loadVehicle()) {
            loadTabs();
          }
          break;
        default:
          break;
      }
    }
  }

  public final void loadTabs() {
    // The first call builds fragments and tab views together. Later calls rebuild only on a count
    // change: with fragmentCount 4 and tip visits now enabled, 5 differs from 4, so the list is
    // refilled to 5, the adapter notified, the offscreen limit raised to 5 and the tab strip
    // re-bound.
    if (fragments.isEmpty()) {
      loadFragments();
      setupTabs();
    } else {
      int tabCount = vehicle.getEnableTipVisits() ? 5 : 4;

      if (fragmentCount != tabCount) {
        fragments.clear();
        loadFragments();
        pagerAdapter.notifyDataSetChanged();
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        binding.viewPager.invalidate();
        tabStrip.setupWithViewPager(binding.viewPager);
      }
    }
  }

  public final void showPhotoWarning(Long orderId, List<String> missingPhotoType) {
    // One type fills the format with the order id and that type twice. Otherwise each type goes on
    // its own line, so ["Before", "After"] becomes "\n - Before\n - After"; an empty list takes
    // this branch and inserts an empty string.
    if (missingPhotoType.size() == 1) {
      showDialog(String.format(Locale.UK, getString(StringResourceIds.photo_not_taken_for_order), orderId, missingPhotoType.get(0), missingPhotoType.get(0)));
    } else {
      StringBuilder photoTypes = new StringBuilder();
      for (String type : missingPhotoType) {
        photoTypes.append("\n - ").append(type);
      }
      showDialog(String.format(Locale.UK, getString(StringResourceIds.photos_not_taken_for_order), orderId, photoTypes));
    }
  }

  public final void showDialog(String message) {
    // The dialog is registered with the base activity under key "21" before it is shown.
    Dialog dialog = new NotesDialog(this, getString(StringResourceIds.validation_error), message, true);
    registerDialog("21", dialog);
    dialog.show();
  }

  public void setupTabs() {
    // Nothing is built while fragments is empty. The offscreen limit equals the page count, so
    // every page stays alive. The tab strip is created in code and placed in the toolbar in place
    // of the title.
    if (StringUtils.isNotEmpty(fragments)) {
      pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments, this);

      binding.viewPager.setAdapter(pagerAdapter);
      binding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

      tabStrip = new TabLayout(this);
      tabStrip.setLayoutParams(
        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT)
      );
      tabStrip.setupWithViewPager(binding.viewPager);
      tabStrip.setTabMode(TabLayout.MODE_SCROLLABLE);
      tabStrip.setSelectedTabIndicatorColor(ContextCompat.getColor(this, ColorResources.theme_orange));
      tabStrip.setSelectedTabIndicatorHeight(10);

      addToolbarView(tabStrip);
      setTitleVisibility(View.GONE);

      // The saved page is restored before the listener is attached, so this restore does not
      // change selectedTab or report a screen; onResume reports it instead.
      binding.viewPager.setCurrentItem(selectedTab);
      binding.viewPager.addOnPageChangeListener(pageChangeListener);
    }
  }

  public void attachClickListeners() {
    // Tapping a panel's background closes that panel; onDestroy clears these handlers.
    binding.orderPanel.setOnClickListener(view -> onOrderCloseClicked(view));
    binding.detailPanel.setOnClickListener(v -> onHealthCloseClicked(v));
    binding.issuesPanel.setOnClickListener(v -> onIssueCloseClicked(v));
    binding.swpPanel.setOnClickListener(v -> onSwpCloseClicked(v));
  }

  public void detachClickListeners() {
    binding.orderPanel.setOnClickListener(null);
    binding.detailPanel.setOnClickListener(null);
    binding.issuesPanel.setOnClickListener(null);
    binding.swpPanel.setOnClickListener(null);
  }

  @Subscribe
  public void handleFragmentRequest(OrderListAdapter.OrderIdEvent event) {
    // Loads the order into the detail fragment and shows the detail panel, which
    // hideSwpAndShowBusy closes.
    if (event.hasId()) {
      ordersFragment.selectOrder(event.getId());
      binding.detailPanel.setVisibility(View.VISIBLE);
    }
  }

  @Subscribe
  public void onViewPagerEvent(NonScrollableViewPager.SwipeEvent swipeEvent) {
    // Lets any poster of a SwipeEvent switch pager swiping on or off directly.
    binding.viewPager.setEnableSwipe(swipeEvent.getEnabled());
  }
}

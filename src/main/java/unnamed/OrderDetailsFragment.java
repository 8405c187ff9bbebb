/*
 * Shows a single driver order for the vehicle whose id comes in the fragment arguments. It fills
 * the view binding from the order and from repositories resolved through Koin, lets the driver
 * choose containers, progress flags and location pins, and posts request events on the EventBus
 * for other screens to handle. loadOrder and onResume both lead to reloadOrder, which renders the
 * views at once in onCreateContent and then loads flags, containers and grades on an io thread.
 * applyOrderDetails then refills the shared list fields on the main thread and calls refreshView
 * to set spinner selections, flags and photos. The order field is read by nearly every method and
 * is reloaded from the repository after each status change. The fragment is registered on the
 * EventBus only from onResume to onPause, so its subscriber methods run only between those calls.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.telephony.PhoneNumberUtils;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torranix.domain.entity.ProgressFlagRegistryEntity;
import com.torranix.domain.model.local.LoadOrderDetailsInput;
import com.torranix.domain.model.local.LoadOrderDetailsOutput;
import com.torranix.domain.usecases.LocationType;
import com.torranix.ui.GalleryActivity;
import com.torranix.ui.adapters.recycler_view.FixedLinearLayoutManager;
import com.torranix.ui.base.BaseActivity;
import com.torranix.ui.presentation.dialogs.DialogsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.koin.java.KoinJavaComponent;

@SuppressWarnings({"unused", "MismatchedQueryAndUpdateOfCollection", "FieldCanBeLocal", "unchecked", "ConstantConditions", "rawtypes", "rawuse"})
public class OrderDetailsFragment extends UtilityFragment {

    // Each dependency is resolved from Koin once, when the fragment instance is constructed. The
    // fields are final and shared by all methods, including loadOrderDetails, which runs on an io
    // thread.
    public final OrderLocationManager locationRules = KoinJavaComponent.get(OrderLocationManager.class);
    public final CompanyRepository companyRepository = KoinJavaComponent.get(CompanyRepository.class);
    public final VehicleDao vehicleRepository = KoinJavaComponent.get(VehicleDao.class);
    public final CategoryRepository categoryRepository = KoinJavaComponent.get(CategoryRepository.class);
    public final UserSessionProvider userSessionRepository = KoinJavaComponent.get(UserSessionProvider.class);
    public final UserRepository2 userRepository = KoinJavaComponent.get(UserRepository2.class);
    public final ContainerSource containerRepository = KoinJavaComponent.get(ContainerSource.class);
    public final VehicleServiceRepository vehicleServiceRepository = KoinJavaComponent.get(VehicleServiceRepository.class);
    public final IssueImageProvider photoRepository = KoinJavaComponent.get(IssueImageProvider.class);
    public final PercentageProvider swpRecorderRepository = KoinJavaComponent.get(PercentageProvider.class);
    public final LatestLocationRepository latestLocationRepository = KoinJavaComponent.get(LatestLocationRepository.class);
    public final OrderRepository orderRepository = KoinJavaComponent.get(OrderRepository.class);
    public final BinLiftRepository2 binLiftRepository = KoinJavaComponent.get(BinLiftRepository2.class);
    public final ProgressLogRepository logRepository = KoinJavaComponent.get(ProgressLogRepository.class);
    public final RfidBinRepository rfidBinRepository = KoinJavaComponent.get(RfidBinRepository.class);
    public final IssueRepository orderIssueRepository = KoinJavaComponent.get(IssueRepository.class);
    public final DriverOrderImageProvider imageRepository = KoinJavaComponent.get(DriverOrderImageProvider.class);
    public final FakeLiftRepository2 fakeLiftRepository = KoinJavaComponent.get(FakeLiftRepository2.class);
    public final ContainerOutUpdater containerOutUpdater = KoinJavaComponent.get(ContainerOutUpdater.class);
    public final ContainerInUpdater containerInUpdater = KoinJavaComponent.get(ContainerInUpdater.class);
    public final OrderSiteRepository orderSiteService = KoinJavaComponent.get(OrderSiteRepository.class);
    public final LiftOrderDao orderDetailsRepository = KoinJavaComponent.get(LiftOrderDao.class);
    public final ContainerFilter containerCalculator = KoinJavaComponent.get(ContainerFilter.class);
    public final ProgressFlagRepository progressFlagRepository = KoinJavaComponent.get(ProgressFlagRepository.class);
    public final SiteRepository2 siteRepository = KoinJavaComponent.get(SiteRepository2.class);
    public final SiteRepository supplierRepository = KoinJavaComponent.get(SiteRepository.class);
    public final GradeRepository2 gradeRepository = KoinJavaComponent.get(GradeRepository2.class);
    public final LocationProvider locationProvider = KoinJavaComponent.get(LocationProvider.class);
    public final DeveloperSettings developerSettings = KoinJavaComponent.get(DeveloperSettings.class);
    // updateContainerSpinners checks these service id lists with contains against
    // order.getServiceId(). mainTypeIds shows the in-container row and pairedTypeIds also enables
    // that spinner; extraTypeIds shows the out-container row and spinnerTypeIds enables that
    // spinner and shows its title. For example, service 1002 is in all four lists, so both rows
    // are visible and both spinners follow isTenLitreOrder. Service 2001 is only in extraTypeIds,
    // so its out row is shown but stays disabled.
    public List<Long> mainTypeIds = Arrays.asList(1002L, 1003L, 2002L, 7002L);
    public List<Long> pairedTypeIds = Arrays.asList(1002L, 1003L);
    public List<Long> extraTypeIds = Arrays.asList(1001L, 1002L, 1004L, 2001L, 7001L, 7005L, 7006L, 7007L, 7009L, 8002L, 8007L);
    public List<Long> spinnerTypeIds = Arrays.asList(1001L, 1002L);
    // Set from getShouldShowLicence of the loaded output in applyOrderDetails.
    // updateLicenceVisibility reads it during refreshView, which runs right after the flag is set.
    public boolean showLicence = false;
    // loadOrder shows the unlock button and its divider only when the order's service id is in
    // this list and compactLayout is false.
    public List<Long> photoTypeIds = Arrays.asList(1001L, 1002L, 1003L);
    // Copied from the company info in onCreate and fixed for the life of the fragment. It chooses
    // between the compact and the regular container spinners, and it is passed to the container
    // filter in loadOrderDetails.
    public boolean compactLayout = false;
    // Refilled by loadOrderIssues at the start of every reloadOrder. updateActionButton and the
    // clear checks in handleStatusChange read it, so both see the issues as of the last reload.
    public List<OrderIssueEntity> orderIssues = new ArrayList<>();
    // This same list object is handed to ProgressFlagAdapter, so it is refilled in place rather
    // than replaced. handleStatusChange uses the adapter's event position as an index into it.
    public List<ProgressFlagRegistryEntity> progressFlags = new ArrayList<>();
    public List<Grade2> orderGrades = new ArrayList<>();
    public BaseActivity activity;
    // Both container lists are given to the spinner adapters in updateContainerSpinners.
    // applyOrderDetails therefore refills them in place, and refreshView calls
    // notifyDataSetChanged so the spinners pick up the new rows.
    public List<Container> containersIn = new ArrayList<>();
    public List<Container> containersOut = new ArrayList<>();
    public Vehicle2 vehicle;
    public DriverOrderEntity order;
    // Filled by the LiveData observer through applyPhotos. onIssueImageSelected reads it in list
    // order so that adapter positions line up with the ids it builds.
    public List<IssueImageEntity> issuePhotos = new ArrayList<>();
    public List<OrderImage> orderPhotos = new ArrayList<>();
    // When false, the next onItemSelected call on that spinner is treated as coming from setup and
    // is dropped. refreshView resets both flags to false just before it attaches the listeners and
    // calls setSelection; the first callback then sets the flag to true, and every later callback
    // is handled as a driver choice.
    public boolean ignoringOutSelection = false;
    public boolean ignoringInSelection = false;
    public CompanyInfo2 companyInfo;
    // Kept so that removePhotoObserver can detach exactly this observer. It is null whenever no
    // observation is active.
    public Observer<List<IssueImageEntity>> photosObserver;
    public ProgressFlagAdapter progressFlagAdapter;
    public IssueImageAdapter issueImagesAdapter;
    public OrderImageAdapter orderImagesAdapter;
    // Handles an out-container pick. The adapter item id is treated as the container id. The order
    // and its link row are rewritten only when the choice differs from both the current out id and
    // the link's stored new id. In every case except the first, swallowed call, the id goes to
    // containerOutUpdater and an OrderChangedEvent is posted.
    public AdapterView.OnItemSelectedListener containerOutListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // the first selection comes from setting up the spinner, not from the user
            if (!ignoringOutSelection) {
                ignoringOutSelection = true;
                return;
            }

            // The link row holds the driver's override (getContainerOutIdNew) separately from the
            // order's own containerOutId.
            OrderDetailsEntity linkEntity = orderDetailsRepository.selectForOrderId(order.getId());
            // Example: the order has out id 5 and the link holds new id 5. Picking 8 stores 8 in
            // the link, sets the order's out id to 8 and marks it container-in-done. Picking 5
            // again skips these writes but still reaches the updater call below.
            if (StringUtils.isSet(order.getContainerOutId()) && order.getContainerOutId() != id) {
                if (linkEntity != null && linkEntity.getContainerOutIdNew() != id) {
                    linkEntity.setContainerOutIdNew(id);
                    orderDetailsRepository.put(linkEntity);

                    // The order is updated only after the link row has been put, so both records
                    // carry the new id.
                    order.setContainerOutId(id);
                    order.setContainerInDone(true);
                    orderRepository.update(order);
                }
            }

            // This runs for every handled selection, even when the block above wrote nothing, so
            // the updater sees the order exactly as it stands now.
            containerOutUpdater.updateContainerOutId(order, id);
            EventBus.getDefault().post(new OrderChangedEvent());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    // Mirrors containerOutListener for the in-container spinner. It reads and writes the in ids,
    // and on a change it sets the main category flag on the order instead of the container-in-done
    // flag.
    public AdapterView.OnItemSelectedListener containerInListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // the first selection comes from setting up the spinner, not from the user
            if (!ignoringInSelection) {
                ignoringInSelection = true;
                return;
            }

            OrderDetailsEntity linkEntity = orderDetailsRepository.selectForOrderId(order.getId());
            // Both the order and the link row must already differ from the picked id before
            // anything is written here. For example, with in id 3 and link new id 7, picking 7
            // writes nothing, and picking 9 writes 9 to both.
            if (StringUtils.isSet(order.getContainerInId()) && order.getContainerInId() != id) {
                if (linkEntity != null && linkEntity.getContainerInIdNew() != id) {
                    linkEntity.setContainerInIdNew(id);
                    orderDetailsRepository.put(linkEntity);

                    order.setContainerInId(id);
                    order.setMainCategoryFlag(true);
                    orderRepository.update(order);
                }
            }

            containerInUpdater.updateContainerInId(order, id);
            EventBus.getDefault().post(new OrderChangedEvent());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };
    // Created in onCreateView. Every view access in this class goes through it, so methods that
    // touch the binding need onCreateView to have run first.
    public OrderPanelBinding binding;

    // Stores the vehicle id in the arguments Bundle. Fragment arguments are restored when the
    // fragment is recreated, so onCreateView can load the vehicle again.
    public static OrderDetailsFragment newInstance(Context context, long vehicleId) {
        Bundle bundle = new Bundle();
        bundle.putLong("vehicleId", vehicleId);
        return (OrderDetailsFragment) Fragment.instantiate(context, OrderDetailsFragment.class.getName(), bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Company info is read once here. Later checks such as updateActionButton use this
        // snapshot, while fetchCompanyInfoText reads it again on its own.
        companyInfo = companyRepository.getCompanyInfo();
        compactLayout = companyInfo.getUseContainers();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own layout inflater and without attaching to the container,
        // because the fragment manager adds the returned root itself.
        binding = OrderPanelBinding.inflate(getLayoutInflater());

        // Without a vehicleId argument, vehicle stays null. reloadOrder, hasNoLiftsForOrder and
        // saveOrderStatus all read vehicle, so the fragment has to be created through newInstance.
        if (getArguments() != null && getArguments().containsKey("vehicleId")) {
            vehicle = vehicleRepository.select(getArguments().getLong("vehicleId"));
        }

        return binding.getRoot();
    }

    // Delivered on the main thread while the fragment is registered, that is, between onResume and
    // onPause. It starts navigation to the order location again.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrilabexConnectionEvent(BrilabexConnectionEvent event) {
        startNavigation();
    }

    // Grouped orders, where StringUtils.isSet accepts the group id, are checked across every order
    // in the group for the vehicle's bin and ds rounds. The method returns false at the first
    // order with any issue. A single order checks only itself, and an empty group list gives true.
    public final boolean hasNoOrderIssues(DriverOrderEntity orderEntity) {
        if (StringUtils.isSet(orderEntity.getGroupId())) {
            List<DriverOrderEntity> relatedOrders = orderRepository.getGroupOrders(orderEntity, vehicle.getBinRoundId(), vehicle.getDsRoundId());

            for (DriverOrderEntity relatedOrder : relatedOrders) {
                List<OrderIssueEntity> orderIssues = orderIssueRepository.getOrderIssues(relatedOrder.getId());
                if (orderIssues.size() > 0) {
                    return false;
                }
            }
        } else {
            List<OrderIssueEntity> orderIssues = orderIssueRepository.getOrderIssues(orderEntity.getId());
            if (orderIssues.size() > 0) {
                return false;
            }
        }

        return true;
    }

    // For each order, count takes the first non-zero quantity in this order: fake lift, RFID bins,
    // then bin lifts. For example, fake lift 0, RFID 3 and bin lifts 5 gives 3. In a group, the
    // method returns true as soon as any order counts 0. Otherwise count holds the last order's
    // non-zero value, so the result is false. An empty group leaves count at 0 and gives true.
    public final boolean hasNoLiftsForOrder(DriverOrderEntity order) {
        int count = 0;
        if (StringUtils.isSet(order.getGroupId())) {
            List<DriverOrderEntity> relatedOrders = orderRepository.getGroupOrders(order, vehicle.getBinRoundId(), vehicle.getDsRoundId());
            for (DriverOrderEntity relatedOrder : relatedOrders) {
                FakeLift2 fakeLift = fakeLiftRepository.getOrderFakeLiftForOrder(relatedOrder.getId());
                // count is reset for each related order so that one order's quantity cannot carry
                // over and hide a later order that has no lifts.
                if (fakeLift != null)
                    count = fakeLift.getActualQuantity();
                else
                    count = 0;

                RfidBins rfidBins = rfidBinRepository.getRfidBinsForOrder(relatedOrder.getId());
                if (rfidBins != null) {
                    // count is overwritten only while it is still 0, which gives fake lifts
                    // priority over RFID and bin lift quantities.
                    if (count == 0)
                        count = rfidBins.getActualQuantity();
                }

                Bin binLifts = binLiftRepository.getBinLiftsForOrder(relatedOrder.getId());
                if (binLifts != null) {
                    if (count == 0)
                        count = binLifts.getActualQuantity();
                }

                if (count == 0)
                    return true;
            }
        } else {
            // Single order path. count starts at 0 here, so a missing fake lift falls through to
            // the RFID and bin lift quantities.
            FakeLift2 fakeLift = fakeLiftRepository.getOrderFakeLiftForOrder(order.getId());
            if (fakeLift != null)
                count = fakeLift.getActualQuantity();

            RfidBins rfidBins = rfidBinRepository.getRfidBinsForOrder(order.getId());
            if (rfidBins != null) {
                if (count == 0)
                    count = rfidBins.getActualQuantity();
            }

            Bin binLifts = binLiftRepository.getBinLiftsForOrder(order.getId());
            if (binLifts != null) {
                if (count == 0)
                    count = binLifts.getActualQuantity();
            }
        }

        return count == 0;
    }

    // Called for each location update from locationProvider, on the main thread. It re-reads the
    // order's current flag so that the on-site layout follows the stored status. A missing
    // registry row gives null, which hides the layout.
    public void onEventReceived(LocationProvider.LocationChangedEvent locationChangedEvent) {
        if (order == null) {
            return;
        }

        OrderDetailsEntity linkEntity = orderDetailsRepository.selectForOrderId(order.getId());
        if (linkEntity != null) {
            ProgressFlagRegistryEntity flagScreenEntity = progressFlagRepository.getProgressFlagRegistry(linkEntity.getProgressFlagId());
            updateFlagVisibility(flagScreenEntity);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the photo observer and the click listeners before the view is gone, while order
        // and binding still refer to this view.
        removePhotoObserver();
        unbindClickListeners();
    }

    // The repository must return an order for orderId, because it is used at once. The unlock
    // button is set only here, so a hide done by hideContainerControls lasts until the next
    // loadOrder; reloadOrder does not show it again.
    public void loadOrder(long orderId) {
        order = orderRepository.select(orderId);

        // Example: service 1003 with compactLayout false shows the unlock button. The same service
        // with compactLayout true hides it, and service 2002 always hides it.
        boolean needsIssuePhotos = photoTypeIds.contains(order.getServiceId()) && !compactLayout;
        binding.unlockButton.setVisibility(needsIssuePhotos ? View.VISIBLE : View.GONE);
        binding.unlockDivider.setVisibility(needsIssuePhotos ? View.VISIBLE : View.GONE);

        reloadOrder();
    }

    // The synchronous half of rendering. It reads order fields and repositories on the main thread
    // and rebuilds the three RecyclerView adapters around the shared list fields. Until
    // applyOrderDetails refills those lists, the adapters show the previous load's contents. It
    // does nothing while no order is loaded.
    @Override
    public void onCreateContent() {
        super.onCreateContent();

        if (order == null) {
            return;
        }

        // Opening the order detail and adding an issue are both allowed only when isTenLitreOrder
        // is true.
        binding.orderDetailButton.setEnabled(order.isTenLitreOrder());
        binding.addIssueButton.setEnabled(order.isTenLitreOrder());

        updateActionButton();
        updateIssuesVisibility();
        updateWhat3WordsVisibility();

        if (StringUtils.isNotBlank(order.getPrefTime())) {
            binding.preferredTimeText.setText(order.getPrefTime());
            binding.preferredTimeText.setVisibility(View.VISIBLE);
            binding.preferredTimeDivider.setVisibility(View.VISIBLE);
        } else {
            binding.preferredTimeText.setVisibility(View.GONE);
            binding.preferredTimeDivider.setVisibility(View.GONE);
        }
        // Fills the id into the id_s resource format, then upper-cases the whole result.
        binding.idText.setText(String.format(getString(StringResourceIds.id_s), order.getId()).toUpperCase());
        binding.progressFlagText.setText(order.getProgressFlagValue());

        if (StringUtils.isNotBlank(order.getCustomer())) {
            binding.customerText.setText(order.getCustomer());
            binding.customerText.setVisibility(View.VISIBLE);
        } else {
            binding.customerText.setVisibility(View.GONE);
        }

        binding.itineraryText.setText(order.getItinerary());
        binding.poText.setText(order.getPo());
        binding.gradesText.setText(gradeRepository.getGradesStringWithCode(order.getId()));

        // Both views are hidden first, because this fragment is reused for other orders. They are
        // shown below only when a phone number exists, and the call button also needs
        // PhoneUtils.canMakeCalls to be true.
        binding.callButton.setVisibility(View.GONE);
        binding.phoneText.setVisibility(View.GONE);

        String tonnage = order.getTonnage();
        if (!TextUtils.isEmpty(tonnage)) {
            binding.tonnageText.setVisibility(View.VISIBLE);
            binding.tonnageText.setText(String.format(getString(StringResourceIds.tonnage_colon), tonnage));
        } else {
            // The text is cleared as well as hidden, so a tonnage from a previously shown order
            // cannot remain in the view.
            binding.tonnageText.setText("");
            binding.tonnageText.setVisibility(View.GONE);
        }

        if (StringUtils.isNotBlank(order.getPhoneNumber())) {
            binding.phoneText.setVisibility(View.VISIBLE);
            binding.phoneText.setText(order.getPhoneNumber());
            if (PhoneUtils.canMakeCalls(getActivity())) {
                binding.callButton.setVisibility(View.VISIBLE);
            }
        }

        binding.notesText.setText(order.getOrderNotes());
        updateSiteInfo();
        updateContainerSpinners();
        // The non-account layout is shown only when getAccount is false.
        binding.nonAccountLayout.setVisibility(order.getAccount() ? View.GONE : View.VISIBLE);

        // Hidden by default. It is shown further down only for the services in the local
        // serviceIds list.
        binding.quantityText.setVisibility(View.GONE);
        binding.what3WordsLayout.setVisibility(StringUtils.isNotBlank(order.getWhatThreeWords()) ? View.VISIBLE : View.GONE);
        binding.what3WordsDivider.setVisibility(StringUtils.isNotBlank(order.getWhatThreeWords()) ? View.VISIBLE : View.GONE);
        binding.what3WordsText.setText(order.getWhatThreeWords());
        // OR-ing in UNDERLINE_TEXT_FLAG keeps whatever paint flags the view already has.
        binding.what3WordsText.setPaintFlags(binding.what3WordsText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        binding.notesLayout.setVisibility(StringUtils.isNotBlank(order.getOrderNotes()) ? View.VISIBLE : View.GONE);
        binding.notesDivider.setVisibility(StringUtils.isNotBlank(order.getOrderNotes()) ? View.VISIBLE : View.GONE);
        // Example: service 7005 shows the quantity line with the order's quantity, while service
        // 1001 leaves it hidden.
        List<Long> serviceIds = Arrays.asList(7001L, 7002L, 7005L, 7006L, 7007L, 7009L, 8002L, 8007L);
        if (serviceIds.contains(order.getServiceId())) {
            binding.quantityText.setText(String.format(Locale.getDefault(), getString(StringResourceIds.quantity_s), order.getQuantity()));
            binding.quantityText.setVisibility(View.VISIBLE);
        }

        // Flags scroll horizontally. refreshView later scrolls this list to the selected flag's
        // index.
        binding.progressFlagsList.setHasFixedSize(true);
        FixedLinearLayoutManager flagLayoutManager = new FixedLinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        binding.progressFlagsList.setLayoutManager(flagLayoutManager);
        progressFlagAdapter = new ProgressFlagAdapter(progressFlags);
        binding.progressFlagsList.setAdapter(progressFlagAdapter);

        LinearLayoutManager photoLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        binding.issuePhotosList.setLayoutManager(photoLayoutManager);
        issueImagesAdapter = new IssueImageAdapter(issuePhotos);
        binding.issuePhotosList.setAdapter(issueImagesAdapter);

        LinearLayoutManager orderPhotoLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        binding.orderPhotosList.setLayoutManager(orderPhotoLayoutManager);
        orderImagesAdapter = new OrderImageAdapter(orderPhotos);
        binding.orderPhotosList.setAdapter(orderImagesAdapter);

        // With no link row or no registry entry, the sign-off button and the on-site layout keep
        // whatever state they had from the previous render.
        OrderDetailsEntity linkEntity = orderDetailsRepository.selectForOrderId(order.getId());
        ProgressFlagRegistryEntity flagEntity = null;
        if (linkEntity != null) {
            flagEntity = progressFlagRepository.getProgressFlagRegistry(linkEntity.getProgressFlagId());
        }

        if (flagEntity != null) {
            updateSignOffButton(flagEntity);
            updateFlagVisibility(flagEntity);
        }

        // Scrolls back to the top so that a newly loaded order is not shown at the previous
        // order's scroll position.
        binding.scrollView.fullScroll(View.FOCUS_UP);

        // The category row is hidden unless the id is positive and the repository finds the
        // category. Glide shows the error drawable if the icon cannot be loaded.
        binding.categoryLayout.setVisibility(View.GONE);
        if (order.getCategoryId() > 0) {
            Category category = categoryRepository.getCategoryForId(order.getCategoryId());
            if (category != null) {
                binding.categoryLayout.setVisibility(View.VISIBLE);
                binding.categoryNameText.setText(category.getName());

                Glide.with(this)
                        .load(category.getIconUrl())
                        .error(DrawableIds2.error_icon)
                        .into(binding.categoryImage);
            }
        }
        // The container becomes visible if either itinerary category loads. The divider appears
        // only when both load. Example: id1 is 4 and found, id2 is 0, so the layout shows only the
        // first name and icon and the divider stays hidden.
        binding.itineraryCategoriesLayout.setVisibility(View.GONE);
        if (order.getItineraryCategoryId1() > 0 || order.getItineraryCategoryId2() > 0) {
            boolean shownFirst = false;

            // All four views are hidden first, so a category from the previous order cannot stay
            // visible when the current order has none.
            binding.itineraryCategoryName1.setVisibility(View.GONE);
            binding.itineraryCategoryImage1.setVisibility(View.GONE);
            binding.itineraryCategoryName2.setVisibility(View.GONE);
            binding.itineraryCategoryImage2.setVisibility(View.GONE);

            if (order.getItineraryCategoryId1() > 0) {
                Category category = categoryRepository.getCategoryForId(order.getItineraryCategoryId1());
                if (category != null) {
                    binding.itineraryCategoriesLayout.setVisibility(View.VISIBLE);
                    binding.itineraryCategoryName1.setVisibility(View.VISIBLE);
                    binding.itineraryCategoryImage1.setVisibility(View.VISIBLE);
                    binding.itineraryCategoryName1.setText(category.getName());

                    Glide.with(this)
                            .load(category.getIconUrl())
                            .error(DrawableIds2.error_icon)
                            .into(binding.itineraryCategoryImage1);
                    shownFirst = true;
                }
            }

            boolean shownSecond = false;
            if (order.getItineraryCategoryId2() > 0) {
                Category category = categoryRepository.getCategoryForId(order.getItineraryCategoryId2());
                if (category != null) {
                    binding.itineraryCategoriesLayout.setVisibility(View.VISIBLE);
                    binding.itineraryCategoryName2.setVisibility(View.VISIBLE);
                    binding.itineraryCategoryImage2.setVisibility(View.VISIBLE);

                    binding.itineraryCategoryName2.setText(category.getName());

                    Glide.with(this)
                            .load(category.getIconUrl())
                            .error(DrawableIds2.error_icon)
                            .into(binding.itineraryCategoryImage2);
                    shownSecond = true;
                }
            }

            binding.itineraryCategoryDivider.setVisibility(shownFirst && shownSecond ? View.VISIBLE : View.GONE);
        }
    }

    // Despite its name, this method toggles notesButton from the ECN url fields. The button is
    // shown only when the url is non-empty and its timestamp is non-zero. getEcnUrl must not
    // return null, because equals is called on it.
    public final void updateWhat3WordsVisibility() {
        if (order.getEcnUrl().equals("") || order.getEcnUrlTimestamp() == 0L) {
            binding.notesButton.setVisibility(View.GONE);
        } else {
            binding.notesButton.setVisibility(View.VISIBLE);
        }
    }

    // Returns false when the tip site id is not positive, when the site is not found, or when the
    // site is closed.
    public final boolean hasOpenSite() {
        if (order.getTipSiteId() > 0) {
            Site site = siteRepository.getSite(order.getTipSiteId());
            if (site != null) {
                return !site.isClosed();
            }
        }
        return false;
    }

    // The SWP button shows only when SWP applies (the company allows it or a tip site is open),
    // the order requires RFID scanning, and the order has blocking issues or any issues. When
    // shown, it is enabled only for a ten-litre order whose current flag is past arrival. Example:
    // SWP allowed, RFID required, no issues: the button is hidden.
    public final void updateActionButton() {
        boolean requiresSwp = companyInfo.getAllowDriverSWP() || hasOpenSite();
        if (!requiresSwp || !order.getRequiresRfidScanning()) {
            binding.swpButton.setVisibility(View.GONE);
        } else if (order.isBlockedByIssues(orderIssues) || order.hasOrderIssues(orderIssues)) {
            binding.swpButton.setVisibility(View.VISIBLE);
            binding.swpButton.setEnabled(order.isTenLitreOrder() && hasEnabledFlag(order));
        } else {
            binding.swpButton.setVisibility(View.GONE);
        }
    }

    // Follows the order's link row to its progress flag registry entry and returns isPastArrival.
    // It returns false when either lookup finds nothing.
    public final boolean hasEnabledFlag(DriverOrderEntity orderEntity) {
        OrderDetailsEntity linkEntity = orderDetailsRepository.selectForOrderId(orderEntity.getId());
        if (linkEntity != null) {
            ProgressFlagRegistryEntity flagEntity = progressFlagRepository.getProgressFlagRegistry(linkEntity.getProgressFlagId());
            if (flagEntity != null) {
                return flagEntity.isPastArrival();
            }
        }

        return false;
    }

    // The health and safety button needs the company setting and a service in the group-eight ids.
    public final void updateIssuesVisibility() {
        if (companyInfo.getAllowHealthAndSafetyChecks() && isFlaggedOrderType(order)) {
            binding.healthAndSafetyButton.setVisibility(View.VISIBLE);
        } else {
            binding.healthAndSafetyButton.setVisibility(View.GONE);
        }
    }

    // A null entity hides the on-site layout. Arrived-on-site or job-started shows it.
    public final void updateFlagVisibility(ProgressFlagRegistryEntity entity) {
        binding.onSiteLayout.setVisibility(entity != null && (entity.isArrivedOnSite() || entity.isJobStarted()) ? View.VISIBLE : View.GONE);
    }

    // Builds the issue id array in the same order as issuePhotos, so the adapter position from the
    // event selects the right image. The last argument is true for issue images.
    @Subscribe
    public void onIssueImageSelected(IssueImageAdapter.IssueImageSelectedEvent event) {
        long[] issueIds = new long[issuePhotos.size()];
        for (int i = 0; i < issuePhotos.size(); i++) {
            issueIds[i] = issuePhotos.get(i).getIssueId();
        }

        GalleryActivity.start(getActivity(), issueIds, event.getPosition(), true);
    }

    // Same as onIssueImageSelected, but for order photos: it passes their own ids, and false as
    // the last argument.
    @Subscribe
    public void onOrderImageSelected(OrderImageAdapter.OrderImageSelectedEvent event) {
        long[] orderIds = new long[orderPhotos.size()];
        for (int i = 0; i < orderPhotos.size(); i++) {
            orderIds[i] = orderPhotos.get(i).getId();
        }

        GalleryActivity.start(getActivity(), orderIds, event.getPosition(), false);
    }

    // Triggered from the flag adapter. It only navigates when the order has a location.
    @Subscribe
    public void startBrilabexNav(ProgressFlagAdapter.NavigateEvent event) {
        if (order.getOrderLocation() == null) {
            return;
        }

        order.getOrderLocation().navigate();
    }

    // The label defaults to tip. For special services the supplier repository is used, and the
    // label switches to supplier only when a supplier is found. Otherwise a positive tip site id
    // looks up the site. The row and its divider are hidden whenever the resulting name is blank,
    // for example a special service with no supplier found.
    public final void updateSiteInfo() {
        String sitesInfo = "";
        String typeName = getString(StringResourceIds.tip);
        if (StringUtils.isSet(order.getTipSiteId())) {
            if (order.isSpecialService()) {
                Supplier3 supplier = supplierRepository.getSite(order.getTipSiteId());
                if (supplier != null) {
                    sitesInfo = supplier.getName();
                    typeName = getString(StringResourceIds.supplier);
                }
            } else if (order.getTipSiteId() > 0) {
                Site site = siteRepository.getSite(order.getTipSiteId());
                sitesInfo = site != null ? site.getName() : "";
            }
        }

        binding.siteTypeText.setText(typeName);
        binding.siteNameText.setText(sitesInfo);
        binding.siteLayout.setVisibility(StringUtils.isNotBlank(sitesInfo) ? View.VISIBLE : View.GONE);
        binding.siteDivider.setVisibility(StringUtils.isNotBlank(sitesInfo) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register call in onResume, so no EventBus events reach this fragment
        // while it is paused.
        EventBus.getDefault().unregister(this);
    }

    // Reloads the order's images synchronously on the main thread. The section is hidden when
    // there are none, and the title shows the count through the order_photos_s format.
    public final void updateOrderPhotos() {
        orderPhotos.clear();
        orderPhotos.addAll(imageRepository.getImagesForOrder(order.getId()));

        orderImagesAdapter.notifyDataSetChanged();
        binding.orderPhotosLayout.setVisibility(orderPhotos.size() == 0 ? View.GONE : View.VISIBLE);
        binding.orderPhotosDivider.setVisibility(orderPhotos.size() == 0 ? View.GONE : View.VISIBLE);
        binding.orderPhotosTitle.setText(String.format(getString(StringResourceIds.order_photos_s), orderPhotos.size()));
        binding.orderPhotosTitle.setAllCaps(true);
    }

    // Needs both an order and its link row, and otherwise returns without touching the view. It is
    // the only place that attaches the container listeners. It selects each spinner's stored
    // container, refreshes the flag list and scroll position, starts photo observation, reloads
    // order photos and starts navigation. It runs after applyOrderDetails and also after a load
    // error.
    public final void refreshView() {
        if (order == null) {
            return;
        }

        OrderDetailsEntity linkEntity = orderDetailsRepository.selectForOrderId(order.getId());
        if (linkEntity == null) {
            return;
        }

        if (order.getOrderAddressPrimary() != null) {
            // Reset before attaching the listener and selecting, so that the selection callback
            // caused by setSelection below is dropped and not written back as a driver choice.
            ignoringOutSelection = false;
            if (compactLayout) {
                binding.containerOutCompactSpinner.setOnItemSelectedListener(containerOutListener);
            } else {
                binding.containerOutSpinner.setOnItemSelectedListener(containerOutListener);
            }

            if (StringUtils.isNotEmpty(containersOut)) {
                // Prefers the driver's override from the link row and otherwise uses the order's
                // own out id. indexOfContainer maps it to a spinner row, and an unknown id selects
                // row 0.
                Long containerOutId = StringUtils.isSet(linkEntity.getContainerOutIdNew()) ? linkEntity.getContainerOutIdNew() : order.getContainerOutId();
                if (compactLayout) {
                    binding.containerOutCompactSpinner.setSelection(indexOfContainer(containerOutId, containersOut));
                    ((BaseAdapter) binding.containerOutCompactSpinner.getAdapter()).notifyDataSetChanged();
                } else {
                    binding.containerOutSpinner.setSelection(indexOfContainer(containerOutId, containersOut));
                    ((BaseAdapter) binding.containerOutSpinner.getAdapter()).notifyDataSetChanged();
                }
            }
        }

        if (order.getOrderAddressSecondary() != null) {
            // Same sequence as the out spinner: reset the flag, attach the listener, then select
            // the link's new in id or the order's in id.
            ignoringInSelection = false;
            if (compactLayout) {
                binding.containerInCompactSpinner.setOnItemSelectedListener(containerInListener);
            } else {
                binding.containerInSpinner.setOnItemSelectedListener(containerInListener);
            }
            if (StringUtils.isNotEmpty(containersIn)) {
                Long containerInId = StringUtils.isSet(linkEntity.getContainerInIdNew()) ? linkEntity.getContainerInIdNew() : order.getContainerInId();
                if (compactLayout) {
                    binding.containerInCompactSpinner.setSelection(indexOfContainer(containerInId, containersIn));
                    ((BaseAdapter) binding.containerInCompactSpinner.getAdapter()).notifyDataSetChanged();
                } else {
                    binding.containerInSpinner.setSelection(indexOfContainer(containerInId, containersIn));
                    ((BaseAdapter) binding.containerInSpinner.getAdapter()).notifyDataSetChanged();
                }
            }
        }

        // Runs here because showLicence was just set by applyOrderDetails.
        updateLicenceVisibility();

        // The adapter gets the same progressFlags list, and the selected id is taken from the link
        // row, so the highlight matches the stored status.
        progressFlagAdapter.setItems(progressFlags);
        progressFlagAdapter.setSelectedFlagId(linkEntity.getProgressFlagId());
        progressFlagAdapter.notifyDataSetChanged();

        try {
            // selectedFlagIndex falls back to 0 when the flag is not in the list. Any exception
            // from scrolling is printed and does not stop the rest of the refresh.
            binding.progressFlagsList.scrollToPosition(selectedFlagIndex());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Re-subscribes on every refresh. observePhotos removes the previous observer first, so
        // only one is active at a time.
        observePhotos();
        updateOrderPhotos();
        startNavigation();
    }

    // Starts with everything hidden and disabled, then shows and enables parts according to the
    // service id lists. The adapters wrap the shared container lists, and their listeners are set
    // to null, so an adapter change here cannot write a container choice; refreshView attaches the
    // listeners afterwards.
    public final void updateContainerSpinners() {
        binding.containersLayout.setVisibility(View.GONE);
        binding.containerOutLayout.setVisibility(View.GONE);
        binding.containerInLayout.setVisibility(View.GONE);

        binding.containerOutSpinner.setEnabled(false);
        binding.containerOutCompactSpinner.setEnabled(false);
        binding.containerInSpinner.setEnabled(false);
        binding.containerInCompactSpinner.setEnabled(false);

        // An order with neither a primary nor a secondary address keeps the whole containers
        // section hidden.
        if (order.getOrderAddressPrimary() == null && order.getOrderAddressSecondary() == null) {
            return;
        }

        binding.containersLayout.setVisibility(View.VISIBLE);
        // The out title and divider are shown again below only for spinnerTypeIds services.
        binding.containerOutTitle.setVisibility(View.GONE);
        binding.containerOutDivider.setVisibility(View.GONE);

        if (mainTypeIds.contains(order.getServiceId())) {
            binding.containerInLayout.setVisibility(View.VISIBLE);
        }

        if (pairedTypeIds.contains(order.getServiceId())) {
            binding.containerInSpinner.setEnabled(order.isTenLitreOrder());
            binding.containerInCompactSpinner.setEnabled(order.isTenLitreOrder());
        }

        if (extraTypeIds.contains(order.getServiceId())) {
            binding.containerOutLayout.setVisibility(View.VISIBLE);
        }

        if (spinnerTypeIds.contains(order.getServiceId())) {
            binding.containerOutSpinner.setEnabled(order.isTenLitreOrder());
            binding.containerOutCompactSpinner.setEnabled(order.isTenLitreOrder());

            binding.containerOutTitle.setVisibility(View.VISIBLE);
            binding.containerOutDivider.setVisibility(View.VISIBLE);
        }

        // The last adapter argument is false in both branches here, because compactLayout is false
        // whenever the regular spinner branch runs.
        if (compactLayout) {
            binding.containerOutCompactSpinner.setAdapter(new ContainerSpinnerAdapter(requireActivity(), android.R.layout.simple_spinner_dropdown_item, containersOut, false));
            binding.containerOutCompactSpinner.setOnItemSelectedListener(null);
        } else {
            binding.containerOutSpinner.setAdapter(new ContainerSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, containersOut, compactLayout));
            binding.containerOutSpinner.setOnItemSelectedListener(null);
        }

        if (compactLayout) {
            binding.containerInCompactSpinner.setAdapter(new ContainerSpinnerAdapter(requireActivity(), android.R.layout.simple_spinner_dropdown_item, containersIn, false));
            binding.containerInCompactSpinner.setOnItemSelectedListener(null);
        } else {
            binding.containerInSpinner.setAdapter(new ContainerSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, containersIn, compactLayout));
            binding.containerInSpinner.setOnItemSelectedListener(null);
        }

        // Only one pair of spinners is visible at a time, chosen by compactLayout.
        binding.containerInCompactSpinner.setVisibility(compactLayout ? View.VISIBLE : View.GONE);
        binding.containerOutCompactSpinner.setVisibility(compactLayout ? View.VISIBLE : View.GONE);
        binding.containerInSpinner.setVisibility(compactLayout ? View.GONE : View.VISIBLE);
        binding.containerOutSpinner.setVisibility(compactLayout ? View.GONE : View.VISIBLE);
    }

    // Linear search by container id. It returns 0 when StringUtils.isSet rejects the id or when no
    // container matches. Example: ids 10, 20, 30 and id 20 give 1, while id 40 gives 0, which
    // selects the first row.
    public final int indexOfContainer(Long id, List<Container> containers) {
        if (StringUtils.isSet(id)) {
            for (Container container : containers) {
                if (container.getId() == id.longValue()) {
                    return containers.indexOf(container);
                }
            }
        }

        return 0;
    }

    // Position of the order's current flag in progressFlags. It returns 0 when there is no order,
    // no link row or no matching flag.
    public final int selectedFlagIndex() {
        if (order != null) {
            OrderDetailsEntity linkEntity = orderDetailsRepository.selectForOrderId(order.getId());
            if (linkEntity != null) {
                for (ProgressFlagRegistryEntity flagEntity : progressFlags) {
                    if (flagEntity.getId() == linkEntity.getProgressFlagId()) {
                        return progressFlags.indexOf(flagEntity);
                    }
                }
            }
        }

        return 0;
    }

    // Runs on an io thread from reloadOrder and reads repositories only. It does not change the
    // field lists. It builds the flags for the order's service, the sorted containers filtered for
    // this vehicle's services, the order's grades, and a licence flag from needsExtraCheck with
    // "has grades" and "some grade is not a product".
    private LoadOrderDetailsOutput loadOrderDetails(LoadOrderDetailsInput input) throws Exception {
        DriverOrderEntity orderEntity = input.getOrder();

        // A new local list is used because the field list of the same name is shown by the adapter
        // on the main thread and is refilled only in applyOrderDetails.
        List<ProgressFlagRegistryEntity> progressFlags = new ArrayList<>();
        progressFlags.addAll(progressFlagRepository.getProgressFlagsForService(orderEntity.getServiceId()));

        List<Container> containers = containerRepository.getContainersSorted();
        List vehicleServices = vehicleServiceRepository.getForVehicleAndService(input.getVehicleId(), orderEntity.getServiceId());

        // Both lists are built as separate ArrayList copies, so the in and out spinners never
        // share one list object.
        List<Container> inContainers = new ArrayList<>(containerCalculator.filterContainers(compactLayout, orderEntity, containers, vehicleServices));
        List<Container> outContainers = new ArrayList<>(containerCalculator.filterContainers(compactLayout, orderEntity, containers, vehicleServices));

        List<Grade2> orderGrades = gradeRepository.getGradesForOrder(orderEntity.getId());

        boolean containsNoProductFields = gradeRepository.atLeastOneGradeIsNotProduct(orderEntity.getId());

        return new LoadOrderDetailsOutput(
                inContainers,
                outContainers,
                progressFlags,
                issuePhotos,
                orderGrades,
                orderEntity.needsExtraCheck(!orderGrades.isEmpty(), containsNoProductFields));
    }

    // Runs on the main thread. Each field list is cleared and refilled in place, so the adapters
    // and spinners that hold them see the new data. issuePhotos is only cleared here; the LiveData
    // observer registered in refreshView fills it again.
    private void applyOrderDetails(LoadOrderDetailsOutput output) throws Exception {
        progressFlags.clear();
        orderGrades.clear();
        containersIn.clear();
        containersOut.clear();
        issuePhotos.clear();

        progressFlags.addAll(output.getProgressFlagRegistries());
        orderGrades.addAll(output.getOrderGrades());
        containersIn.addAll(output.getContainersIn());
        containersOut.addAll(output.getContainersOut());
        showLicence = output.getShouldShowLicence();
        refreshView();
    }

    public final void openOrderDetail() {
        // Another subscriber opens the detail screen for this order id.
        EventBus.getDefault().post(new OrderListAdapter.OrderIdEvent(order.getId()));
    }

    // Called from refreshView, from a status change and from connection events. It does nothing
    // when the order has no location.
    public final void startNavigation() {
        if (order.getOrderLocation() == null) {
            return;
        }

        order.getOrderLocation().navigate();
    }

    // Enabled when the flag is job-started, or when it is cleared and none of
    // isServiceSevenZeroZeroFive, Two or One is true. It is also enabled when the flag is at a tip
    // or supplier site, the order has grades and the service is in the group-two ids. Example: a
    // cleared flag on an order where isServiceSevenZeroZeroTwo is true is enabled only if another
    // branch holds.
    public final void updateSignOffButton(ProgressFlagRegistryEntity flagScreenEntity) {
        boolean enabled = flagScreenEntity != null &&
                (flagScreenEntity.isJobStarted() ||
                 (flagScreenEntity.isCleared() &&
                  !order.isServiceSevenZeroZeroFive() && !order.isServiceSevenZeroZeroTwo() && !order.isServiceSevenZeroZeroOne()) ||
                 ((flagScreenEntity.isAtTipSite() || flagScreenEntity.isAtSupplierSite()) &&
                   StringUtils.isNotEmpty(orderGrades) && isEligibleOrderType(order)));

        binding.signOffButton.setEnabled(enabled);
    }

    public final void dialPhone() {
        if (!PhoneUtils.canMakeCalls(getActivity())) {
            // Shows a toast when the device cannot make calls.
            DialogFactory.showToast(getActivity(), StringResourceIds.this_device_cant_make_calls);
        }

        try {
            // Removes every character except digits and dots before formatting. For example, "(01)
            // 234-5" becomes "012345". ACTION_DIAL only opens the dialer with the number filled
            // in, and any exception is printed.
            String number = PhoneNumberUtils.formatNumber(order.getPhoneNumber()
                    .replaceAll("[^\\d.]", ""));
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(String.format(getString(StringResourceIds.uri_tel_s), number))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showOrderNotes() {
        // The dialog is passed to showDialogInHost before show is called.
        Dialog dialog = new NotesDialog(getActivity(), getString(StringResourceIds.order_notes), order.getOrderNotes(), true);
        showDialogInHost(dialog);

        dialog.show();
    }

    // Copies the order's phone number to the clipboard and shows a toast. The phone, customer and
    // itinerary views all route here, so each of them copies the phone number. Nothing happens
    // without an order or with a blank number.
    public final void copySourceText() {
        if (order == null || !StringUtils.isNotBlank(order.getPhoneNumber())) {
            return;
        }

        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(StringResourceIds.source_text), order.getPhoneNumber()));
        DialogFactory.showToast(getActivity(), StringResourceIds.phone_number_saved_into_clipboard);
    }

    // True when the order's service id is in the group-two ids from ServiceRegistryEntity.
    public final boolean isEligibleOrderType(DriverOrderEntity orderEntity) {
        List<Long> eligibleServices = Arrays.asList(ServiceRegistryEntity.Companion.getGroupTwoIds());
        return eligibleServices.contains(orderEntity.getServiceId());
    }

    // Returns true for any flag that is not cleared.
    public final boolean isNotSignOffFlag(ProgressFlagRegistryEntity entity, DriverOrderEntity orderEntity) {
        return !entity.isCleared();
    }

    // Triggered by a long press on the unlock button. The hide lasts until the next loadOrder.
    public final void hideContainerControls() {
        binding.unlockDivider.setVisibility(View.GONE);
        binding.unlockButton.setVisibility(View.GONE);
    }

    // LiveData callback on the main thread. It refills issuePhotos in place so that the issue
    // adapter keeps the same list.
    private void applyPhotos(List<IssueImageEntity> imageEntity) {
        issuePhotos.clear();
        issuePhotos.addAll(imageEntity);

        updateIssuesCount();
    }

    // The adapter is checked for null because it is created only in onCreateContent. The list is
    // hidden when there are no photos, and the title shows the count.
    public final void updateIssuesCount() {
        binding.issuePhotosList.setVisibility(issuePhotos.size() == 0 ? View.GONE : View.VISIBLE);
        if (issueImagesAdapter != null) {
            issueImagesAdapter.notifyDataSetChanged();
        }

        binding.issuePhotosTitle.setText(String.format(getString(StringResourceIds.issues_photos_s), issuePhotos.size()));
        binding.issuePhotosTitle.setAllCaps(true);
    }

    // Removes any earlier observer first, so that at most one is registered. The fragment is
    // passed as the lifecycle owner of the observation.
    public final void observePhotos() {
        removePhotoObserver();
        if (order != null) {
            photosObserver = photos -> applyPhotos(photos);
            photoRepository.observePhotosForOrder(order.getId())
                    .observe(this, photosObserver);
        }
    }

    // Detaches the stored observer and clears the field, so that observePhotos can register again.
    public final void removePhotoObserver() {
        if (photosObserver != null) {
            photoRepository.observePhotosForOrder(order.getId())
                    .removeObserver(photosObserver);
            photosObserver = null;
        }
    }

    // Called once from onViewCreated. unbindClickListeners in onDestroyView clears them. The
    // unlock button gets both a short press (a hint) and a long press (hide the controls).
    public final void bindClickListeners() {
        binding.notesText.setOnClickListener(v -> onOrderNotesClicked(v));
        binding.signOffButton.setOnClickListener(v -> onEditClicked(v));
        binding.locationsButton.setOnClickListener(v -> onStatusClicked(v));
        binding.addIssueButton.setOnClickListener(v -> onAddIssueClicked(v));
        binding.notesButton.setOnClickListener(v -> onNotesButtonClicked(v));
        binding.swpButton.setOnClickListener(v -> onFlagButtonClicked(v));
        binding.healthAndSafetyButton.setOnClickListener(v -> onEditorButtonClicked(v));
        binding.callButton.setOnClickListener(v -> onCallClicked(v));
        binding.orderDetailButton.setOnClickListener(v -> onOrderDetailClicked(v));
        binding.unlockButton.setOnClickListener(v -> onUnlockClicked(v));
        binding.phoneText.setOnClickListener(v -> onCopyPhoneClicked(v));
        binding.customerText.setOnClickListener(v -> onCopyTextClicked(v));
        binding.itineraryText.setOnClickListener(v -> onCopyNoteClicked(v));
        binding.what3WordsText.setOnClickListener(v -> onWhat3WordsClicked(v));
        binding.arrivalLocationButton.setOnClickListener(v -> onArrivalLocationClicked(v));
        binding.serviceLocationButton.setOnClickListener(v -> onServiceLocationClicked(v));
        binding.exitLocationButton.setOnClickListener(v -> onExitLocationClicked(v));
        binding.unlockButton.setOnLongClickListener(v -> onUnlockLongClicked(v));
    }

    // The host activity must implement OrderNavigator, because it is cast without a check.
    public final void openSiteEditor() {
        ((OrderNavigator) requireActivity()).openHealthAndSafety(order.getId());
    }

    public final void postActionEvent() {
        // Hands the current order object to whichever subscriber handles the SWP action.
        EventBus.getDefault().post(new ActionRequest(order));
    }

    public final void postNotesEvent() {
        // Hands the current order object to whichever subscriber shows the notes.
        EventBus.getDefault().post(new NotesRequest(order));
    }

    // The "yes" handler of the location-exists dialog. Unlike handleLocationType, it shows the
    // added dialog without checking what recordArrival returns.
    private void updateArrivalLocation() {
        locationRules.recordArrival(order.getId());
        showLocationAddedDialog(LocationType.ARRIVAL);
    }

    // Adds a service entry even when one exists, then confirms.
    private void updateServiceLocation() {
        locationRules.addServicesToLog(order.getId());
        showLocationAddedDialog(LocationType.SERVICE);
    }

    // Records the exit again over an existing one, then confirms without checking the result.
    private void updateExitLocation() {
        locationRules.recordExit(order.getId());
        showLocationAddedDialog(LocationType.EXIT);
    }

    // Requires an OrderNavigator host, like openSiteEditor.
    public void openLocationEditor() {
        ((OrderNavigator) requireActivity()).openLocations(order.getId());
    }

    // Offers three choices: the type's update action, opening the location editor, or cancel,
    // which does nothing. Arrival and exit ask to update the existing point; service asks to add
    // another location. Any other type leaves the handler and texts null.
    public final void showLocationExistsDialog(LocationType type) {
        Runnable okHandler = null;
        String title = null;
        String yesText = null;

        switch (type) {
            case EXIT:
                okHandler = () -> updateExitLocation();
                yesText = getString(StringResourceIds.yes_update_location);
                title = String.format(getString(StringResourceIds.there_is_already_s_point_at_this_address), getString(StringResourceIds.exit_location));
                break;
            case ARRIVAL:
                okHandler = () -> updateArrivalLocation();
                yesText = getString(StringResourceIds.yes_update_location);
                title = String.format(getString(StringResourceIds.there_is_already_s_point_at_this_address), getString(StringResourceIds.arrival_location));
                break;
            case SERVICE:
                okHandler = () -> updateServiceLocation();
                yesText = getString(StringResourceIds.yes_add_new_loc);
                title = getString(StringResourceIds.there_are_already_service_location_added);
                break;
            default:
                break;
        }

        DialogsKt.showThreeButtonDialog(
                requireContext(),
                "",
                title,
                yesText,
                getString(StringResourceIds.view_edit_existing_locations),
                getString(StringResourceIds.cancel),
                false,
                okHandler,
                () -> openLocationEditor(),
                () -> {
                });
    }

    public static void onPinDialogDismissed() {
    }

    // Loads the issues of this order only, synchronously on the main thread, for use by
    // updateActionButton and handleStatusChange.
    public final void loadOrderIssues() {
        orderIssues.clear();
        orderIssues.addAll(orderIssueRepository.getOrderIssues(order.getId()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause; reloadOrder refreshes the order each time this runs.
        EventBus.getDefault().register(this);

        reloadOrder();
    }

    // Does nothing without an order. Otherwise it loads the issues and renders synchronously, then
    // runs loadOrderDetails on an io thread and applies the result on the main thread. The
    // subscription is held in disposables. A failure calls onOrderLoadError, so refreshView still
    // runs with the lists from the previous load.
    public void reloadOrder() {
        if (order != null) {
            loadOrderIssues();
            onCreateContent();

            disposables.add(Observable.just(new LoadOrderDetailsInput(order, vehicle.getVehicleId()))
                    .map(s -> loadOrderDetails(s))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            t -> applyOrderDetails(t),
                            e -> onOrderLoadError(e))
            );
        }
    }

    // Refreshes with whatever the lists already hold, so listeners, flags and photos are still set
    // up after a failed load.
    private void onOrderLoadError(Throwable t) throws Exception {
        refreshView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Stores the host as BaseActivity, so the host must be a BaseActivity.
        activity = (BaseActivity) requireActivity();
        // Location updates are delivered on the main thread, because onEventReceived touches the
        // binding. Errors are only printed.
        disposables.add(
                locationProvider.observable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(locationChangedEvent -> {
                            onEventReceived(locationChangedEvent);
                        }, throwable -> {
                            throwable.printStackTrace();
                        }));

        bindClickListeners();
    }

    // A null order gives false. Otherwise it scans the group-eight ids for the order's service id.
    public final boolean isFlaggedOrderType(DriverOrderEntity order) {
        if (order == null) {
            return false;
        }

        Long[] eightServiceIds = ServiceRegistryEntity.Companion.getGroupEightIds();
        for (Long value : eightServiceIds) {
            if (value.longValue() == order.getServiceId()) {
                return true;
            }
        }

        return false;
    }

    // Clears the listeners set in bindClickListeners, including the unlock long press.
    public final void unbindClickListeners() {
        binding.notesText.setOnClickListener(null);
        binding.signOffButton.setOnClickListener(null);
        binding.locationsButton.setOnClickListener(null);
        binding.addIssueButton.setOnClickListener(null);
        binding.notesButton.setOnClickListener(null);
        binding.swpButton.setOnClickListener(null);
        binding.callButton.setOnClickListener(null);
        binding.orderDetailButton.setOnClickListener(null);
        binding.unlockButton.setOnClickListener(null);
        binding.phoneText.setOnClickListener(null);
        binding.customerText.setOnClickListener(null);
        binding.itineraryText.setOnClickListener(null);
        binding.arrivalLocationButton.setOnClickListener(null);
        binding.serviceLocationButton.setOnClickListener(null);
        binding.exitLocationButton.setOnClickListener(null);
        binding.unlockButton.setOnLongClickListener(null);
        binding.what3WordsText.setOnClickListener(null);
    }

    public final void showWhat3Words() {
        What3WordsDialog translucentDialogFragment = new What3WordsDialog();
        Bundle bundle = new Bundle();
        // The what3words value is stored under a key taken from a string resource, so the dialog
        // must read it back with that same resource.
        bundle.putString(getResources().getString(StringResourceIds.what_three_words), order.getWhatThreeWords());
        translucentDialogFragment.setArguments(bundle);
        translucentDialogFragment.show(getParentFragmentManager(), "What3WordsDialogFragment");
    }

    // Shown when the exit button is pressed while at the order location. "Yes" records the exit
    // through updateExitLocationCallback, and "no" does nothing.
    public final void showDistanceWarning() {
        DialogsKt.showAgreeDialog(
                requireActivity(),
                getString(StringResourceIds.distance_warning),
                getString(StringResourceIds.arrival_and_exit_too_close),
                getString(StringResourceIds.yes),
                getString(StringResourceIds.no),
                false,
                () -> updateExitLocationCallback(),
                () -> {
                    return Unit.INSTANCE;
                });
    }

    private void showLicence(String licence) throws Exception {
        // Hidden when the licence is empty or blank. Otherwise it is shown through the
        // carrier_licence_s format.
        if (!StringUtils.hasLength(licence) || !StringUtils.isNotBlank(licence)) {
            binding.carrierLicenceText.setVisibility(View.GONE);
        } else {
            binding.carrierLicenceText.setText(String.format(getString(StringResourceIds.carrier_licence_s), licence));
            binding.carrierLicenceText.setVisibility(View.VISIBLE);
        }
    }

    public final void showUnlockHint() {
        DialogFactory.showToast(getActivity(), StringResourceIds.press_and_hold_the_unlock_button);
    }

    // Reads the carrier licence off the main thread and shows it on the main thread. In RxJava,
    // subscribeOn affects the upstream wherever it appears in the chain, so the map runs on the io
    // scheduler even though subscribeOn is listed after observeOn.
    public final void updateLicenceVisibility() {
        if (showLicence) {
            disposables.add(Observable.just(1)
                    .map(i -> fetchCompanyInfoText(i))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(s -> showLicence(s)));
        } else {
            binding.carrierLicenceText.setVisibility(View.GONE);
        }
    }

    private String fetchCompanyInfoText(Integer integer) throws Exception {
        // Reads the company info again instead of using the companyInfo field from onCreate. The
        // integer argument is ignored.
        return companyRepository.getCompanyInfo().getCarrierLicense();
    }

    // Returns false for services in the group-eleven ids and true for all others.
    // handleStatusChange uses it to decide whether job-started needs a prior arrival.
    public final boolean needsArrivalPin(DriverOrderEntity order) {
        Long[] groupElevenIds = ServiceRegistryEntity.Companion.getGroupElevenIds();
        for (Long value : groupElevenIds) {
            if (value.longValue() == order.getServiceId()) {
                return false;
            }
        }

        return true;
    }

    // Picks the confirmation text for the type; any other type gets a null message. The alert's
    // dismissal calls onPinDialogDismissed.
    public final void showLocationAddedDialog(LocationType type) {
        String message;

        switch (type) {
            case EXIT:
                message = getString(StringResourceIds.exit_pin_added);
                break;
            case ARRIVAL:
                message = getString(StringResourceIds.arrival_pin_added);
                break;
            case SERVICE:
                message = getString(StringResourceIds.service_pin_added);
                break;
            default:
                message = null;
                break;
        }

        DialogsKt.showAlert(requireContext(), message, getString(StringResourceIds.to_view_locations), true, () -> onPinDialogDismissed());
    }

    // Records the pin for the given type and shows the confirmation only when the location call
    // returns true.
    public final void handleLocationType(LocationType type) {
        switch (type) {
            case EXIT:
                if (locationRules.recordExit(order.getId())) {
                    showLocationAddedDialog(LocationType.EXIT);
                }
                break;
            case ARRIVAL:
                if (locationRules.recordArrival(order.getId())) {
                    showLocationAddedDialog(LocationType.ARRIVAL);
                }
                break;
            case SERVICE:
                if (locationRules.addServicesToLog(order.getId())) {
                    showLocationAddedDialog(LocationType.SERVICE);
                }
                break;
            default:
                break;
        }
    }

    // Needs an order location. An existing arrival event opens the choice dialog; otherwise the
    // arrival is recorded.
    private void onArrivalLocationClicked(View view) {
        if (order.getOrderLocation() == null) {
            return;
        }

        if (locationRules.hasLocationEvent(LocationType.ARRIVAL, order.getId())) {
            showLocationExistsDialog(LocationType.ARRIVAL);
        } else {
            handleLocationType(LocationType.ARRIVAL);
        }
    }

    // Same flow as arrival, but for service locations.
    private void onServiceLocationClicked(View view) {
        if (order.getOrderLocation() == null) {
            return;
        }

        if (locationRules.hasLocationEvent(LocationType.SERVICE, order.getId())) {
            showLocationExistsDialog(LocationType.SERVICE);
        } else {
            handleLocationType(LocationType.SERVICE);
        }
    }

    // Exit adds one step: when isAtOrderLocation is true, the driver must confirm in the distance
    // warning before the exit is recorded.
    private void onExitLocationClicked(View view) {
        if (order.getOrderLocation() == null) {
            return;
        }

        if (locationRules.hasLocationEvent(LocationType.EXIT, order.getId())) {
            showLocationExistsDialog(LocationType.EXIT);
        } else {
            if (locationRules.isAtOrderLocation(order)) {
                showDistanceWarning();
            } else {
                handleLocationType(LocationType.EXIT);
            }
        }
    }

    // Returns Unit because the dialog takes a Kotlin function that must return a value.
    private Unit updateExitLocationCallback() {
        handleLocationType(LocationType.EXIT);
        return Unit.INSTANCE;
    }

    // Runs when the driver taps a flag. Checks run in this order: the order is still open, the
    // link row exists, a cleared job is not being reopened, arrival comes before job start,
    // clearing rules are met, and SWP is recorded. Each failed check shows a dialog or toast and
    // changes nothing. On success the status is saved for the order or its group, and the view is
    // updated in place.
    @Subscribe
    public void handleStatusChange(ProgressFlagAdapter.FlagSelectedEvent event) {
        // A missing order or one where isTenLitreOrder is false is reported as already signed off.
        if (order == null || !order.isTenLitreOrder()) {
            DialogFactory.showToastMessage(getActivity(), getString(StringResourceIds.order_already_signed_off));
            return;
        }

        OrderDetailsEntity linkEntity = orderDetailsRepository.selectForOrderId(order.getId());
        if (linkEntity == null) {
            return;
        }

        // The event position indexes progressFlags, the same list the adapter displays.
        ProgressFlagRegistryEntity newFlag = progressFlags.get(event.getPosition());

        ProgressFlagRegistryEntity currentFlag = progressFlagRepository.getProgressFlagRegistry(linkEntity.getProgressFlagId());

        // validation of go back for cleared status
        if (currentFlag != null && currentFlag.isCleared() && linkEntity.getWasJobStarted() && !developerSettings.isOverrideEnabled()) {
            String message = getString(StringResourceIds.order_got_clear_status_cannot_be_updated);
            // Services where isServiceSevenZeroZeroOne, Two or Five is true get only the first
            // sentence of the message. Developer override skips this whole block.
            if (!order.isServiceSevenZeroZeroOne() && !order.isServiceSevenZeroZeroTwo() && !order.isServiceSevenZeroZeroFive()) {
                message += getString(StringResourceIds.you_cant_go_back_order_is_completed);
            }
            Dialog dialog = DialogFactory.createDialog(
                    getContext(),
                    getString(StringResourceIds.order_status_error),
                    message);
            showDialogInHost(dialog);
            dialog.show();
            return;
        }

        // set when the new status has to be recorded as an order on site
        boolean forcedOnSite;
        // Starting a job with no recorded arrival is blocked with a dialog when needsArrivalPin is
        // true. For group-eleven services it goes ahead and the order is also recorded as on site.
        if (newFlag.isJobStarted() && !linkEntity.getWasArrivedOnSite()) {
            if (needsArrivalPin(order)) {
                String message = String.format(
                        getString(StringResourceIds.please_put_s_before_you_start_the_job),
                        getString(StringResourceIds.status_arrived_on_site).toUpperCase());

                Dialog dialog = DialogFactory.createDialog(
                        getContext(),
                        getString(StringResourceIds.order_status_error_em),
                        message);
                showDialogInHost(dialog);
                dialog.show();
                return;
            }
            forcedOnSite = true;
        } else {
            forcedOnSite = false;
        }

        // Example: clearing an order whose job never started, on a vehicle with a registration
        // number, is blocked unless the order or its group has an issue. With an issue, the order
        // is also recorded as on site.
        if (newFlag.isCleared()) {
            if ((!linkEntity.getWasJobStarted() || hasNoLiftsForOrder(order)) && StringUtils.isNotBlank(vehicle.getRegNumber())) {
                if (hasNoOrderIssues(order)) {
                    Dialog dialog = DialogFactory.createDialog(
                            getContext(),
                            getString(StringResourceIds.order_status_error),
                            getString(StringResourceIds.if_you_want_to_clear_order_add_issue));
                    showDialogInHost(dialog);
                    dialog.show();
                    return;
                }
                forcedOnSite = true;
            }

            // An order blocked by issues under SWP cannot be cleared until at least one SWP record
            // exists for it.
            boolean requiresSwp = companyInfo.getAllowDriverSWP() || hasOpenSite();
            if (requiresSwp && order.getRequiresRfidScanning() && order.isBlockedByIssues(orderIssues)
                    && !StringUtils.isNotEmpty(swpRecorderRepository.getForOrderId(order.getId()))) {
                String message = String.format(
                        Locale.getDefault(),
                        getString(StringResourceIds.swp_not_recorder_for_order),
                        order.getId());
                Dialog dialog = DialogFactory.createDialog(
                        getContext(),
                        getString(StringResourceIds.order_status_error),
                        message);
                showDialogInHost(dialog);
                dialog.show();
                return;
            }
        }

        // The location and timestamp are read once, so that every order saved in a group gets the
        // same log date and location.
        TrailLocationEntity latestLocation = latestLocationRepository.getLatest();
        String logDate = DateUtilsKt.getNowIsoString();

        UserEntity user = userRepository.getUser();
        UserSession2 userSession = userSessionRepository.getUserSession();

        // Arriving on site, or a forced on-site case from above, creates a NewOrderOnSite record
        // for each saved order.
        boolean signOffNeeded = newFlag.isArrivedOnSite() || forcedOnSite;

        List<NewOrderOnSite> newOrdersOnSite = new ArrayList<>();

        // Orders with a group value save the status across the whole group for this vehicle's
        // rounds. Grouped ECN orders fan out only for flags that are not cleared. All other cases
        // save only this order.
        if (order.getHasGroupValue()) {
            List<DriverOrderEntity> relatedOrders = orderRepository.getGroupOrders(order, vehicle.getBinRoundId(), vehicle.getDsRoundId());
            for (DriverOrderEntity relatedOrder : relatedOrders) {
                saveOrderStatus(newFlag, relatedOrder, signOffNeeded, newOrdersOnSite, user, userSession, latestLocation, logDate);
            }
        } else if (orderRepository.isGroupedECN(order) && isNotSignOffFlag(newFlag, order)) {
            List<DriverOrderEntity> relatedOrders = orderRepository.getEcnGroupOrders(order);
            for (DriverOrderEntity relatedOrder : relatedOrders) {
                saveOrderStatus(newFlag, relatedOrder, signOffNeeded, newOrdersOnSite, user, userSession, latestLocation, logDate);
            }
        } else {
            saveOrderStatus(newFlag, order, signOffNeeded, newOrdersOnSite, user, userSession, latestLocation, logDate);
        }

        // Reloaded after the writes, so that updateActionButton and later handlers see the stored
        // state.
        order = orderRepository.select(order.getId());

        updateActionButton();

        // All on-site records collected by saveOrderStatus are handed over in one call.
        if (signOffNeeded) {
            orderSiteService.setNewOrdersOnSite(newOrdersOnSite);
        }

        // The view is updated directly from newFlag instead of running a full reload.
        progressFlagAdapter.setSelectedFlagId(newFlag.getId());
        progressFlagAdapter.notifyDataSetChanged();
        startNavigation();
        updateSignOffButton(newFlag);
        updateFlagVisibility(newFlag);

        // Subscribers learn whether the new flag is the cleared one.
        boolean signedOff = newFlag.isCleared();
        EventBus.getDefault().post(new SignOffEvent(signedOff));
    }

    // Saves one order's new status. A missing link row skips the order and writes no log.
    // wasJobStarted and wasArrivedOnSite are only ever set to true here, never reset. The cleared
    // timestamp is the current epoch seconds for a cleared flag and 0 otherwise. It then creates a
    // progress log and attaches the latest location when there is one.
    public final void saveOrderStatus(ProgressFlagRegistryEntity flagScreenEntity,
                                      DriverOrderEntity orderEntity,
                                      boolean signOffNeeded,
                                      List<NewOrderOnSite> newOrdersOnSite,
                                      UserEntity user,
                                      UserSession2 userSession,
                                      TrailLocationEntity latestLocation,
                                      String logDate) {
        OrderDetailsEntity linkEntity = orderDetailsRepository.selectForOrderId(orderEntity.getId());
        if (linkEntity == null) {
            return;
        }

        if (flagScreenEntity.isJobStarted()) {
            linkEntity.setWasJobStarted(true);
        }

        if (flagScreenEntity.isArrivedOnSite()) {
            linkEntity.setWasArrivedOnSite(true);
        }

        if (signOffNeeded) {
            // The record is built with id 0 and false, the driver from the user, the vehicle from
            // this fragment and the session's shift date.
            newOrdersOnSite.add(new NewOrderOnSite(0L, orderEntity.getId(), false, user.getDriverId(), vehicle.getId(), userSession.getShiftDate()));
        }

        linkEntity.setProgressFlagId(flagScreenEntity.getId());
        if (flagScreenEntity.isCleared()) {
            linkEntity.setClearedTimestamp(DateUtilsKt.getNowEpochSeconds());
        } else {
            linkEntity.setClearedTimestamp(0L);
        }
        // The link row is put before the log is created, so the stored flag id always matches the
        // logged status.
        orderDetailsRepository.put(linkEntity);

        OrderProgressLogEntity log = logRepository.createLog(orderEntity, user, flagScreenEntity, logDate);
        if (latestLocation != null) {
            log.setLocationId(latestLocation.getId());
            log.setTrailLocation(latestLocation);
            log.setLocationServerId(latestLocation.getServerId());
        }

        logRepository.update(log);
    }

    public final void postFlagStateEvent() {
        // The FlagState snapshot is built right here from the stored flag, at the moment the
        // sign-off button is pressed.
        EventBus.getDefault().post(new FlagState(order));
    }

    private void onEditorButtonClicked(View view) {
        openSiteEditor();
    }

    private void onOrderNotesClicked(View view) {
        showOrderNotes();
    }

    private void onCallClicked(View view) {
        dialPhone();
    }

    private void onEditClicked(View view) {
        postFlagStateEvent();
    }

    private void onStatusClicked(View view) {
        openLocationEditor();
    }

    private void onAddIssueClicked(View view) {
        postAddIssueEvent();
    }

    private void onNotesButtonClicked(View view) {
        postNotesEvent();
    }

    public final void postAddIssueEvent() {
        EventBus.getDefault().post(new AddIssueRequest(order));
    }

    private void onFlagButtonClicked(View view) {
        postActionEvent();
    }

    private void onOrderDetailClicked(View view) {
        openOrderDetail();
    }

    private void onUnlockClicked(View view) {
        showUnlockHint();
    }

    private boolean onUnlockLongClicked(View view) {
        hideContainerControls();
        return true;
    }

    private void onCopyPhoneClicked(View view) {
        copySourceText();
    }

    private void onCopyTextClicked(View view) {
        copySourceText();
    }

    private void onCopyNoteClicked(View view) {
        copySourceText();
    }

    private void onWhat3WordsClicked(View view) {
        showWhat3Words();
    }

    // A snapshot of the order's stored flag, taken at construction and posted when the sign-off
    // button is pressed. canStart, canFinish, requiresSign, canEdit and canNotify copy
    // arrived-on-site, job-started, cleared, at-tip-site and at-supplier-site. All stay false when
    // the link row or the registry entry is missing.
    public static class FlagState {
        public boolean canStart = false;
        public boolean canFinish = false;
        public boolean requiresSign = false;
        public boolean canEdit = false;
        public boolean canNotify = false;
        /**
         * Resolved from Koin for each new instance, because this static nested class has no access
         * to the fragment's fields.
         */
        public final LiftOrderDao orderDetailsRepository = KoinJavaComponent.get(LiftOrderDao.class);
        public final ProgressFlagRepository progressFlagService = KoinJavaComponent.get(ProgressFlagRepository.class);
        public final DriverOrderEntity order;

        public FlagState(DriverOrderEntity order) {
            this.order = order;

            ProgressFlagRegistryEntity flagEntity;
            OrderDetailsEntity linkEntity = orderDetailsRepository.selectForOrderId(order.getId());
            if (linkEntity != null) {
                flagEntity = progressFlagService.getProgressFlagRegistry(linkEntity.getProgressFlagId());
            } else {
                flagEntity = null;
            }

            if (flagEntity != null) {
                canStart = flagEntity.isArrivedOnSite();
                canFinish = flagEntity.isJobStarted();
                requiresSign = flagEntity.isCleared();
                canEdit = flagEntity.isAtTipSite();
                canNotify = flagEntity.isAtSupplierSite();
            }
        }

        public DriverOrderEntity getOrder() {
            return order;
        }

        public boolean getRequiresSign() {
            return requiresSign;
        }

        public boolean getCanFinish() {
            return canFinish;
        }
    }

    // Carries the fragment's current order object to the notes subscriber.
    public static class NotesRequest {
        public DriverOrderEntity order;

        public NotesRequest(DriverOrderEntity order) {
            this.order = order;
        }

        public DriverOrderEntity getOrder() {
            return order;
        }
    }

    // Carries the fragment's current order object to the subscriber that handles the SWP button.
    public static class ActionRequest {
        public DriverOrderEntity order;

        public ActionRequest(DriverOrderEntity order) {
            this.order = order;
        }

        public DriverOrderEntity getOrder() {
            return order;
        }
    }

    // Carries the fragment's current order object to the add-issue subscriber.
    public static class AddIssueRequest {
        public DriverOrderEntity order;

        public AddIssueRequest(DriverOrderEntity order) {
            this.order = order;
        }

        public DriverOrderEntity getOrder() {
            return order;
        }
    }

    // A marker event with no data.
    public static class RefreshEvent {
    }

    // Posted at the end of each saved status change. signedOff is true only when the new flag is
    // the cleared one.
    public static class SignOffEvent {
        public boolean signedOff;

        public SignOffEvent(boolean signedOff) {
            this.signedOff = signedOff;
        }

        public boolean getSignedOff() {
            return signedOff;
        }
    }

    // Posted by both container listeners after each selection they handle, including ones that
    // wrote nothing to the order.
    public static class OrderChangedEvent {
    }
}

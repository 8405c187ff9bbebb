/*
 * Shows one driver order and lets the driver move it through its progress statuses.
 * bindOrderDetails fills the views from the order and starts a background load on the IO scheduler
 * whose results come back on the main thread; setupContainerSpinners then wires the container
 * spinners, the carrier licence row and the status list. Taps and event-bus messages are handled
 * only while the fragment is started. Most clicks post events for other screens, while
 * handleStatusChange checks a chosen status against lifts, issues, SWP records and distance before
 * it writes the order, progress logs and on-site logs to the local database.
 */
package com.torranix.driverapp.fragments;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.brilabex.sdk.remoteapi.exception.GeneralException;
import com.brilabex.sdk.remoteapi.exception.InvalidLocationException;
import com.torranix.driverapp.DriverApp;
import com.torranix.driverapp.GalleryActivity;
import com.torranix.driverapp.R;
import com.torranix.driverapp.adapters.recycler_view.FixedLinearLayoutManager;
import com.torranix.driverapp.adapters.recycler_view.ImagesAdapter;
import com.torranix.driverapp.adapters.recycler_view.StatusesAdapter;
import com.torranix.driverapp.adapters.spinner.ContainerSpinnerAdapter;
import com.torranix.driverapp.base.BaseActivity;
import com.torranix.driverapp.database.entities.BinLifts;
import com.torranix.driverapp.database.entities.CompanyInfo;
import com.torranix.driverapp.database.entities.ContainerInLog;
import com.torranix.driverapp.database.entities.ContainerOutLog;
import com.torranix.driverapp.database.entities.ContainerRegistry;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.DriverOrder;
import com.torranix.driverapp.database.entities.IssueImage;
import com.torranix.driverapp.database.entities.LastOnSiteOrderLog;
import com.torranix.driverapp.database.entities.LastOnSiteOrderLogDao;
import com.torranix.driverapp.database.entities.LocationPoint;
import com.torranix.driverapp.database.entities.OrderFakeLift;
import com.torranix.driverapp.database.entities.OrderIssue;
import com.torranix.driverapp.database.entities.OrderProgressLog;
import com.torranix.driverapp.database.entities.Percentage;
import com.torranix.driverapp.database.entities.ProgressFlagRegistry;
import com.torranix.driverapp.database.entities.RfidBins;
import com.torranix.driverapp.database.entities.ServiceRegistry;
import com.torranix.driverapp.database.entities.User;
import com.torranix.driverapp.database.entities.UserPrefs;
import com.torranix.driverapp.database.entities.Vehicle;
import com.torranix.driverapp.dialogs.ConfirmCancelDialog;
import com.torranix.driverapp.dialogs.DefaultDialog;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.custom_fonts.DINBlackTextView;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;
import com.torranix.driverapp.views.custom_fonts.DINRegularTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseAppFragment;
import unnamed.CarrierLicenceMapper;
import unnamed.DateTimeUtils;
import unnamed.DistanceConfirmListener;
import unnamed.EntityRepository;
import unnamed.ErrorLogger;
import unnamed.EventBus;
import unnamed.IoScheduler;
import unnamed.LastOnSiteOrderLogRepository;
import unnamed.LicenceLoadSuccess;
import unnamed.MainThreadScheduler;
import unnamed.ObjectUtils;
import unnamed.OrderDataLoader;
import unnamed.OrderFakeLiftRepository;
import unnamed.OrderIssueRepository;
import unnamed.OrderLoadError;
import unnamed.OrderLoadMapper;
import unnamed.OrderLoadSuccess;
import unnamed.ProfileLoader;
import unnamed.QueryBuilder;
import unnamed.QueryCondition;
import unnamed.RequestCreator;
import unnamed.Subscribe;
import unnamed.Subscription;
import unnamed.BrilabexConnectionEvent;
import unnamed.BrilabexNavigator;
import unnamed.UpdateLocationListener;

public class OrderDetailsFragment extends BaseAppFragment {

    public static final int DEFAULT_INT = 0;

    /**
     * Taken from the application in onCreate, before any view exists. Every repository lookup in
     * this fragment goes through it.
     */
    public DaoSession daoSession;
    /**
     * Read from the "vehicleId" argument in onCreateView. The status, group and loading code below
     * dereferences it without a null check, so callers must pass that argument.
     */
    public Vehicle vehicle;

    /**
     * The order on display. onClick and setupContainerSpinners do nothing while it is null, and
     * bindOrderDetails skips all binding.
     */
    public DriverOrder order;
    public CompanyInfo companyInfo;

    @BindView(R.id.btnNext) public ButtonAssets btnNext;
    @BindView(R.id.btnCamera) public ButtonAssets btnCamera;
    @BindView(R.id.svOrderDetails) public ScrollView svOrderDetails;
    @BindView(R.id.tvOrderId) public DINBoldTextView tvOrderId;
    @BindView(R.id.ivPrefTimeSpacer) public ImageView ivPrefTimeSpacer;
    @BindView(R.id.tvPrefTime) public DINBoldTextView tvPrefTime;
    @BindView(R.id.ivTipSpacer) public ImageView ivTipSpacer;
    @BindView(R.id.tvServiceName) public DINBoldTextView tvServiceName;
    @BindView(R.id.btnReportSWP) public ButtonAssets btnReportSWP;
    @BindView(R.id.btnReportIssue) public ButtonAssets btnReportIssue;
    @BindView(R.id.tvCustomer) public DINBoldTextView tvCustomer;
    @BindView(R.id.tvPo) public DINRegularTextView tvPo;
    @BindView(R.id.tvCarrierLicence) public DINBoldTextView tvCarrierLicence;
    @BindView(R.id.tvItinerary) public DINRegularTextView tvItinerary;
    @BindView(R.id.tvGrade) public DINRegularTextView tvGrade;
    @BindView(R.id.btnUnlock) public ButtonAssets btnUnlock;
    @BindView(R.id.btnUpdateLocation) public ButtonAssets btnUpdateLocation;
    @BindView(R.id.tvPhoneNumber) public DINBlackTextView tvPhoneNumber;
    @BindView(R.id.btnCall) public ButtonAssets btnCall;
    @BindView(R.id.tvNotes) public DINBoldTextView tvNotes;
    @BindView(R.id.llTip) public LinearLayout llTip;
    @BindView(R.id.tvTipStatic) public DINBoldTextView tvTipStatic;
    @BindView(R.id.tvTip) public DINRegularTextView tvTip;
    @BindView(R.id.llAllContainers) public LinearLayout llAllContainers;
    @BindView(R.id.llContainerIn) public RelativeLayout rlContainerIn;
    @BindView(R.id.spinnerContainersIn) public Spinner spinnerContainersIn;
    @BindView(R.id.ivNotesSpacer) public ImageView ivNotesSpacer;
    @BindView(R.id.llContainerOut) public RelativeLayout rlContainerOut;
    @BindView(R.id.ivOUTSpacer) public ImageView ivOUTSpacer;
    @BindView(R.id.tvOUT) public DINBoldTextView tvOUT;
    @BindView(R.id.spinnerContainersOut) public Spinner spinnerContainersOut;
    @BindView(R.id.llIsCashCustomer) public LinearLayout llIsCashCustomer;
    @BindView(R.id.tvQuantity) public DINRegularTextView tvQuantity;
    @BindView(R.id.llNotesLayout) public LinearLayout llNotesLayout;
    @BindView(R.id.rvStatuses) public RecyclerView rvStatuses;
    @BindView(R.id.rvPhotos) public RecyclerView rvPhotos;
    @BindView(R.id.viewShadeOverlay) public View viewShadeOverlay;
    @BindView(R.id.tvPhotosCount) public DINBoldTextView tvPhotosCount;
    @BindView(R.id.llItineraryCategories) public LinearLayout llItineraryCategories;
    @BindView(R.id.ivItineraryCat1) public ImageView ivItineraryCat1;
    @BindView(R.id.tvItineraryCat1) public DINMediumTextView tvItineraryCat1;
    @BindView(R.id.ivItineraryCatSpacer) public ImageView ivItineraryCatSpacer;
    @BindView(R.id.tvItineraryCat2) public DINMediumTextView tvItineraryCat2;
    @BindView(R.id.ivItineraryCat2) public ImageView ivItineraryCat2;
    @BindView(R.id.rlCategory) public RelativeLayout rlCategory;
    @BindView(R.id.ivCategory) public ImageView ivCategory;
    @BindView(R.id.tvCategory) public DINMediumTextView tvCategory;

    /**
     * Built fresh by each bindOrderDetails call, so refreshStatuses, handleStatusChange and
     * setupContainerSpinners need bindOrderDetails to have run first.
     */
    public StatusesAdapter statusesAdapter;
    public ImagesAdapter imagesAdapter;

    /**
     * Status choices shown by statusesAdapter. handleStatusChange indexes this list with the
     * event's id, so its order must match the adapter's rows.
     */
    public List<ProgressFlagRegistry> progressFlags = new ArrayList<>();
    /**
     * Choices for the two container spinners. The spinner adapters hold these same list objects,
     * so refilling them and calling notifyDataSetChanged updates the spinners.
     */
    public List<ContainerRegistry> containersIn = new ArrayList<>();
    public List<ContainerRegistry> containersOut = new ArrayList<>();
    /**
     * Grows as IssueImage events arrive, is shown by imagesAdapter, and is turned into the id
     * array passed to the gallery.
     */
    public List<IssueImage> issueImages = new ArrayList<>();

    /**
     * Reset to false whenever a spinner listener is installed, so that listener can skip the
     * selection callback caused by setting it up.
     */
    public boolean outSpinnerInitialized = false;
    public boolean inSpinnerInitialized = false;

    /** Services that show the container-in row */
    public List<Long> containerInServiceIds = Arrays.asList(1002L, 1003L, 2002L, 7002L);
    /**
     * Of the services whose container-in row is visible, only these get an editable spinner. For
     * example, service 2002 shows the row with the spinner disabled.
     */
    public List<Long> spinnerInServiceIds = Arrays.asList(1002L, 1003L);

    /** Services that show the container-out row */
    public List<Long> containerOutServiceIds = Arrays.asList(1001L, 1002L, 1004L, 2001L, 7001L, 7005L, 7006L,
            7007L, 7009L, 8002L, 8007L);
    /**
     * Only these services get an editable container-out spinner and the OUT label. The remaining
     * services in the list above show the row read-only.
     */
    public List<Long> spinnerOutServiceIds = Arrays.asList(1001L, 1002L);

    /**
     * When true, setupContainerSpinners starts a licence load; otherwise the licence text is
     * hidden. It starts false here.
     */
    public boolean carrierLicenceRequired = false;
    public List<Long> licenceServiceIds = Arrays.asList(1001L, 1002L, 1003L);

    /**
     * Company setting passed to both ContainerSpinnerAdapter instances.
     */
    public boolean useContainers = false;

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        // The company info is loaded once per fragment creation, so a later change to its settings
        // is seen only after the fragment is created again.
        daoSession = DriverApp.instance.daoSession;
        companyInfo = CompanyInfo.getCompanyInfo(daoSession);
        useContainers = companyInfo.getUseContainers();
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = inflater.inflate( R.layout.fragment_order_details, container, false );
        ButterKnife.bind(this, view);
        // The vehicle is looked up only when the argument exists, and the first match is taken. An
        // id with no stored vehicle makes get(0) throw.
        if ( getArguments() != null && getArguments().containsKey( "vehicleId" ) )
            vehicle = Vehicle.getRepository(daoSession).findAllById( getArguments().getLong( "vehicleId" ) ).get(0);
        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        BaseActivity baseActivity = (BaseActivity) getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means the Subscribe handlers below
        // run only while the fragment is started. Events posted while it is stopped are not
        // delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @OnClick( value = { R.id.btnNext, R.id.btnReportIssue, R.id.btnReportSWP, R.id.btnCamera, R.id.tvPhoneNumber, R.id.btnCall,
            R.id.btnUnlock, R.id.tvNotes, R.id.btnUpdateLocation, R.id.tvCustomer, R.id.tvItinerary
    } )
    public void onClick( View view ) {
        // Every action needs the order, so taps made before an order is set are ignored.
        if (order == null) return;
        switch (view.getId()) {

            case R.id.btnUpdateLocation:
                // An order with a valid location asks for confirmation first, and
                // UpdateLocationListener gets this fragment to act on the answer. An order without
                // one posts the event at once.
                if ( ObjectUtils.isValidLocation(order.getLatitude(), order.getLongitude()) ) {
                    new ConfirmCancelDialog(getActivity(), getString(R.string.update_location_q), getString(R.string.are_you_sure_you_want_to_update_order_location),
                            true, new UpdateLocationListener(this )).show();
                } else {
                    DriverOrder currentOrder = order;
                    EventBus.getDefault().post( new UpdateLocationEvent( currentOrder ) );
                    // The order is reloaded from the database after posting, and the status list
                    // is redrawn with whatever it now holds.
                    currentOrder.refresh();
                    refreshStatuses();
                }
                break;

            case R.id.btnUnlock: ObjectUtils.showToast(getActivity(), R.string.press_and_hold_the_unlock_button);
                break;

            case R.id.btnCall:
                // The toast does not stop the dial attempt that follows.
                if ( ! DateTimeUtils.hasTelephony(getActivity()) ) ObjectUtils.showToast(getActivity(), R.string.this_device_cant_make_calls);
                // Every character except digits and dots is stripped before formatting. For
                // example, "(02) 555-01.2" becomes "02555012" before PhoneNumberUtils formats it.
                // Any failure, such as a null phone number or no dialer, is only printed.
                try { String formattedPhone = PhoneNumberUtils.formatNumber(order.getPhoneNumber().replaceAll("[^\\d.]", ""));
                    startActivity( new Intent(Intent.ACTION_DIAL, Uri.parse( String.format(getString(R.string.uri_tel_s), formattedPhone) )) );
                } catch (Exception e1) { e1.printStackTrace(); }
                break;

            case R.id.btnReportIssue: EventBus.getDefault().post( new ReportIssueEvent(order) );
                break;

            case R.id.btnReportSWP: EventBus.getDefault().post( new SwpReportEvent(order) );
                break;

            case R.id.btnCamera:
                // Only the id goes into the event, not the order object.
                long orderId = order.getId();
                EventBus.getDefault().post( new CameraEvent( orderId ) );
                break;

            case R.id.btnNext:
                // Next needs a progress flag, because NextStepEvent reads five flags from it in
                // its constructor. An order with no status gets a toast instead.
                if (order.getProgressFlag() == null)
                    ObjectUtils.showToast(getActivity(), R.string.please_change_status_to_on_site);
                else EventBus.getDefault().post( new NextStepEvent(order) );
                break;

            // Tapping the customer, the itinerary or the phone number copies the phone number, and
            // only when it has text.
            case R.id.tvCustomer:
            case R.id.tvItinerary:
            case R.id.tvPhoneNumber:
                // copy the phone number to the clipboard
                if ( ObjectUtils.hasText(order.getPhoneNumber()) ) {
                    ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE))
                            .setPrimaryClip( ClipData.newPlainText( getString(R.string.source_text), order.getPhoneNumber() ) );
                    ObjectUtils.showToast(getActivity(), R.string.phone_number_saved_into_clipboard );
                }
                break;

            case R.id.tvNotes:
                // trackDialog is called before show for every dialog in this fragment, so the base
                // fragment knows about each dialog it opens.
                Dialog d = new DefaultDialog(getActivity(), getString(R.string.order_notes), order.getOrderNotes(), true);
                trackDialog(d); d.show();
                break;

            default:
                break;
        }
    }

    /**
     * Each image posted on the bus is appended and the photo strip is redrawn. updatePhotos uses
     * imagesAdapter, so this needs bindOrderDetails to have run.
     */
    @Subscribe
    public void handleNewImages( IssueImage issueImage ) {
        issueImages.add( issueImage );
        updatePhotos();
    }

    /**
     * Applies a status the driver picked. It runs a chain of checks, and each failure shows a
     * dialog and returns before anything is saved. If all checks pass, it updates the order, or
     * every order in its group, and then redraws.
     */
    @Subscribe
    public void handleStatusChange( StatusesAdapter.StatusSelectedEvent e ) {
        // An order without a correct state id gets only the "already signed off" toast at the end.
        if (order != null && order.hasCorrectStateId()) {
            // Once an order is cleared after its job started, its status is locked. The extra
            // "can't go back" sentence is added only when the order is none of the EBIN, CBIN or
            // DBIN kinds.
            if (order.getProgressFlag() != null && order.getProgressFlag().isCleared() && order.getWasJobStarted()) {

                String errorMessage = getString(R.string.order_got_clear_status_cannot_be_updated);
                if ( ! order.isEBIN() && ! order.isCBIN() && ! order.isDBIN() )
                    errorMessage = new StringBuilder(errorMessage)
                            .append(getString(R.string.you_cant_go_back_order_is_completed))
                            .toString();
                Dialog dorder = ObjectUtils.createDialog(getContext(), getString(R.string.order_status_error), errorMessage);
                trackDialog(dorder); dorder.show();
                return;
            }

            // e.id is used as a position in progressFlags, not as a flag id.
            ProgressFlagRegistry newStatus = progressFlags.get(e.id);
            // Job started is refused until the order has been marked arrived on site.
            boolean invalidJobStarted = newStatus.isJobStarted() && !order.getWasArrivedOnSite();
            if (invalidJobStarted) {
                String errorMessage = "Please put " + getString(R.string.status_arrived_on_site).toUpperCase() + " before you start your job.";
                Dialog dgap = ObjectUtils.createDialog(getContext(), "Order status error!", errorMessage);
                trackDialog(dgap); dgap.show(); return;
            }

            // set when clearing required an issue check and the issues were found
            boolean checkedIssues = false;
            // Clearing has up to three gates: recorded lifts, a reported issue when there are no
            // lifts, and an SWP record.
            if (newStatus.isCleared()) {
                boolean liftsRecorded = false;
                // Lifts are only looked at when the job was started. Clearing a never-started
                // order counts as having no lifts.
                if (order.getWasJobStarted()) {
                    OrderFakeLiftRepository fakeLiftRepository = OrderFakeLift.getRepository(daoSession);
                    boolean noLifts;
                    if (ObjectUtils.isNotNull(order.getGroupId())) {
                        // a group counts as lifted only if every order in it has a quantity
                        int quantity = 0;
                        // quantity is reset for each sibling, and the loop breaks at the first
                        // sibling with zero. So quantity ends at zero when any sibling has no
                        // lifts. For example, if A has 3 lifts and B none, quantity is 0 after B
                        // and the group counts as not lifted.
                        for (DriverOrder groupOrder : DriverOrder.getRepository(daoSession).findSiblings(order, vehicle.getBinRoundId())) {
                            OrderFakeLift lift = OrderFakeLift.getRepository(daoSession).findByOrderId(groupOrder.getId());
                            // The three sources are read in turn, and each one found overrides the
                            // one before. BinLifts beats RfidBins, which beats the fake lift.
                            quantity = lift != null ? lift.getActualQuantity() : 0;
                            RfidBins bins = RfidBins.getRepository(daoSession).findByOrderId(groupOrder.getId());
                            if (bins != null) quantity = bins.getActualQuantity();
                            BinLifts lifts = BinLifts.getRepository(daoSession).findByOrderId(groupOrder.getId());
                            if (lifts != null) quantity = lifts.getActualQuantity();
                            if (quantity == 0) break;
                        }
                        noLifts = quantity == 0;
                    } else {
                        int quantity;
                        // Same order of precedence for a single order. For example, a fake lift of
                        // 4, RFID bins of 2 and no BinLifts gives 2, so lifts are recorded.
                        OrderFakeLift lift = fakeLiftRepository.findByOrderId(order.getId());
                        if (lift != null) quantity = lift.getActualQuantity();
                        else quantity = 0;
                        RfidBins bins = RfidBins.getRepository(daoSession).findByOrderId(order.getId());
                        if (bins != null) quantity = bins.getActualQuantity();
                        BinLifts lifts = BinLifts.getRepository(daoSession).findByOrderId(order.getId());
                        if (lifts != null) quantity = lifts.getActualQuantity();
                        noLifts = quantity == 0;
                    }
                    liftsRecorded = !noLifts;
                }
                // The issue gate applies only when no lifts were recorded and the vehicle has
                // equipment text. Without equipment, clearing with no lifts goes through.
                if (!liftsRecorded && ObjectUtils.hasText(vehicle.getEquipment())) {
                    OrderIssueRepository or = OrderIssue.getRepository(daoSession);
                    boolean noIssuesReported = true;
                    // For a group, one issue on any sibling is enough. Otherwise the order itself
                    // must have an issue.
                    if (ObjectUtils.isNotNull(order.getGroupId())) {
                        for (DriverOrder groupOrder : DriverOrder.getRepository(daoSession).findSiblings(order, vehicle.getBinRoundId())) {
                            if (or.findAllByOrderId(groupOrder.getId()).size() > 0) {
                                noIssuesReported = false;
                                break;
                            }
                        }
                    } else if (or.findAllByOrderId(order.getId()).size() > 0) {
                        noIssuesReported = false;
                    }
                    if ( noIssuesReported ) {
                        Dialog mustAddIssue = ObjectUtils.createDialog(getContext(), getString(R.string.order_status_error),
                                getString(R.string.if_you_want_to_clear_order_add_issue));
                        trackDialog(mustAddIssue); mustAddIssue.show();
                        return;
                    }
                    // Marks that clearing went through the issue check. This makes an on-site log
                    // be written below, just like arriving on site does.
                    checkedIssues = true;
                }
                // Clearing is blocked when the company allows driver SWP, the service type takes
                // SWP at signature, SWP is required for the order, and no Percentage rows exist
                // for it. Boolean.TRUE.equals treats a null company setting as false.
                if ( Boolean.TRUE.equals(companyInfo.getAllowDriverSWP()) && order.serviceTypeForSWPInSignature() && order.isSwpRequired()
                        && ! ObjectUtils.hasItems( Percentage.getRepository(daoSession).findAllByOrderId( order.getId() ) ) ) {
                    String errorMessage = String.format(Locale.getDefault(),
                            getString(R.string.swp_not_recorder_for_order), order.getId());
                    Dialog dialog = ObjectUtils.createDialog(getContext(), getString(R.string.order_status_error), errorMessage);
                    trackDialog(dialog); dialog.show(); return;
                }
            }

            // The first stored location point, or null. It is used for the distance check and is
            // attached to each progress log.
            LocationPoint shitPoint = LocationPoint.getRepository(daoSession).findFirst();
            // One timestamp is taken up front, so every progress log written by this call carries
            // the same time.
            String onSiteLogServerTime = DateTimeUtils.now();
            // The distance check runs only when the driver picks arrived on site while e.selected
            // is false, a location point exists and the order has a valid location.
            if (newStatus.isArrivedOnSite() && !e.selected && shitPoint != null
                    && ObjectUtils.isValidLocation(order.getLatitude(), order.getLongitude())) {
                Location orderLocation = new Location(order.getId().toString());
                orderLocation.setLongitude(order.getLongitude()); orderLocation.setLatitude(order.getLatitude());
                // Distance is in metres from the order's coordinates to the stored point. For
                // example, 350 m is over the 200 m limit and shows the choice dialog, while 150 m
                // goes straight on. On that path nothing is saved here; the event goes to
                // DistanceConfirmListener.
                if (orderLocation.distanceTo(shitPoint.getAndroidLocation()) > 200.0F) {
                    String distanceMessage = String.format(getString(R.string.it_seems_you_n_meters_away_from_order), 200);
                    Dialog dialog = ObjectUtils.createChoiceDialog(getContext(), getString(R.string.distance_warning), distanceMessage,
                            getString(R.string.yes), getString(R.string.no), new DistanceConfirmListener(this, e), null );
                    trackDialog(dialog); dialog.show(); return;
                }
            }

            User user = User.getRepository(daoSession).findFirst();
            UserPrefs userPrefs = UserPrefs.getUserPrefs(daoSession);
            // On-site logs are made for arrived on site, or for a clear that passed the issue
            // check.
            boolean logOnSite = newStatus.isArrivedOnSite() || checkedIssues;
            ArrayList<LastOnSiteOrderLog> onSiteLogs = new ArrayList<>();
            // A positive group id applies the status to every sibling on the vehicle's bin round.
            // Otherwise only this order is changed.
            if (order.getGroupId() > 0L) {
                for (DriverOrder groupOrder : DriverOrder.getRepository(daoSession).findSiblings(order, vehicle.getBinRoundId())) {
                    if ( newStatus.isJobStarted() ) groupOrder.setWasJobStarted(true);
                    if ( newStatus.isArrivedOnSite() ) groupOrder.setWasArrivedOnSite(true);
                    if (logOnSite)
                        onSiteLogs.add(LastOnSiteOrderLog.newLog(groupOrder.getId(), user.getDriverId(),
                                vehicle.getVehicleId(), userPrefs.getShiftDate()));
                    // Both the flag id column and the related object are set before update, so the
                    // stored row and the in-memory order agree.
                    groupOrder.setProgressFlagId( newStatus.getId() );
                    groupOrder.setProgressFlag( newStatus );
                    DriverOrder.getRepository(daoSession).dao.update(groupOrder);
                    // Each order in a group gets its own progress log with the shared time and, if
                    // known, the location point's local and server ids.
                    OrderProgressLog progressLog = OrderProgressLog.createLog(groupOrder, user, newStatus, onSiteLogServerTime);
                    if (shitPoint != null) {
                        progressLog.setLocationId(shitPoint.getId());
                        progressLog.setLocationPoint(shitPoint);
                        progressLog.setLocationServerId(shitPoint.getServerId());
                    }
                    OrderProgressLog.getRepository(daoSession).dao.insert(progressLog);
                }
            } else {
                if ( newStatus.isJobStarted() ) order.setWasJobStarted(true);
                if ( newStatus.isArrivedOnSite() ) order.setWasArrivedOnSite(true);
                if (logOnSite)
                    onSiteLogs.add(LastOnSiteOrderLog.newLog(order.getId(), user.getDriverId(),
                            vehicle.getVehicleId(), userPrefs.getShiftDate()));
                order.setProgressFlagId( newStatus.getId() );
                order.setProgressFlag( newStatus );
                DriverOrder.getRepository(daoSession).dao.update(order);
                OrderProgressLog progressLog = OrderProgressLog.createLog(order, user, newStatus, onSiteLogServerTime);
                if (shitPoint != null) {
                    progressLog.setLocationId(shitPoint.getId());
                    progressLog.setLocationPoint(shitPoint);
                    progressLog.setLocationServerId(shitPoint.getServerId());
                }
                OrderProgressLog.getRepository(daoSession).dao.insert(progressLog);
                // Only the single-order path refreshes the SWP button here.
                updateSwpButton();
            }

            // Runs in three steps: delete the existing on-site logs for the orders being logged,
            // delete every remaining log whose ShouldCancel is false, then insert the new ones.
            // Afterwards the table holds only the new logs plus older logs still flagged
            // ShouldCancel.
            if (logOnSite) {
                // replace the earlier on-site logs of these orders and the ones not marked for cancelling
                LastOnSiteOrderLogRepository onSiteRepository = LastOnSiteOrderLog.getRepository(daoSession);
                ArrayList<LastOnSiteOrderLog> existingLogs = new ArrayList<>();
                for (LastOnSiteOrderLog onSiteLog : onSiteLogs) {
                    // At most one existing log is expected per order, so findByOrderId returns a
                    // single row.
                    LastOnSiteOrderLog existing = onSiteRepository.findByOrderId(onSiteLog.getOrderId());
                    if (existing != null) existingLogs.add(existing);
                }
                if (ObjectUtils.hasItems(existingLogs)) onSiteRepository.dao.deleteInTx(existingLogs);
                QueryCondition notCancelled = LastOnSiteOrderLogDao.Properties.ShouldCancel.eq(Boolean.FALSE);
                QueryBuilder queryBuilder = onSiteRepository.dao.queryBuilder();
                queryBuilder.where(notCancelled);
                List staleLogs = queryBuilder.list();
                onSiteRepository.dao.deleteInTx(staleLogs);
                onSiteRepository.dao.insertInTx(onSiteLogs);
            }

            // The adapter's selection follows the order's new flag id. This must happen before
            // refreshStatuses redraws the list.
            statusesAdapter.selectedId = order.getProgressFlagId();
            refreshStatuses();
            updateNextButton(order.getProgressFlag());
            updateLocationButton(order.getProgressFlag());
            // Tells other subscribers whether the order is now cleared, for instance a clear
            // followed by a later status gives false.
            EventBus.getDefault().post( new ClearStatusEvent( order.getProgressFlag().isCleared() ) );
        } else ObjectUtils.showToast(getActivity(), getString(R.string.order_already_signed_off));
    }

    /**
     * Every location update re-checks the Update Location button against the current status.
     */
    @Subscribe
    public void handleLocationChange( NavigationFragment.LocationChangedEvent event ) {
        if (order != null) updateLocationButton(order.getProgressFlag());
    }

    @Subscribe
    public void onIssueImageSelected( ImagesAdapter.ImageClickEvent event ) {

        // The ids follow issueImages order, so event.position chosen in the adapter points at the
        // same image in the gallery.
        long[] imageIds = new long[ issueImages.size() ];
        for (int i = 0; i < issueImages.size(); i++) imageIds[i] = issueImages.get( i ).getId();

        GalleryActivity.start(getActivity(), imageIds, event.position);
    }

    /**
     * Marked for the main thread because refreshStatuses touches the adapter. The other handlers
     * carry no thread mode here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrilabexConnectionEvent( BrilabexConnectionEvent event ) { refreshStatuses();
    }

    /**
     * Failures are printed. Only InvalidLocationException and GeneralException show the location
     * dialog, and both show the same text.
     */
    @Subscribe public void startBrilabexNav( StatusesAdapter.BrilabexEvent note ) {
        try { BrilabexNavigator.startNavigation(); }
        catch (Exception e) { e.printStackTrace();
            if (e instanceof InvalidLocationException) {
                Dialog orderError = ObjectUtils.createDialog(getActivity(), "Location was not found", "Please update order with location closer to the address");
                trackDialog(orderError); orderError.show();
            }
            else if (e instanceof GeneralException) {
                Dialog orderError = ObjectUtils.createDialog(getActivity(), "Location was not found", "Please update order with location closer to the address");
                trackDialog(orderError); orderError.show();
            }
        }
    }

    /** Binds the order's data to the views and starts loading its related data */
    @Override
    public void bindOrderDetails() {
        if ( order != null ) {
            // Camera and issue reporting are enabled only for orders in a correct state. The
            // container spinners below use the same test.
            btnCamera.setEnabled(order.hasCorrectStateId());
            btnReportIssue.setEnabled(order.hasCorrectStateId());
            updateSwpButton();
            if ( ObjectUtils.hasText(order.getPrefTime() )) {
                tvPrefTime.setText(order.getPrefTime());
                tvPrefTime.setVisibility(View.VISIBLE);
                ivPrefTimeSpacer.setVisibility(View.VISIBLE);
            } else {
                tvPrefTime.setVisibility(View.GONE);
                ivPrefTimeSpacer.setVisibility(View.GONE);
            }
            // The id is put into the id_s template and the whole result is uppercased.
            tvOrderId.setText(String.format(
                    getString(R.string.id_s), order.getId()).toUpperCase());
            tvServiceName.setText(order.getServiceString());
            tvCustomer.setText(order.getCustomer());
            tvItinerary.setText(order.getItinerary());
            tvPo.setText(order.getPo());
            tvGrade.setText( order.getGradesStringWithCode() );
            // Both phone views start hidden. The number shows when it has text, and the call
            // button also needs the device to have telephony.
            btnCall.setVisibility(View.GONE);
            tvPhoneNumber.setVisibility(View.GONE);
            if (ObjectUtils.hasText(order.getPhoneNumber())) {
                tvPhoneNumber.setVisibility(View.VISIBLE);
                tvPhoneNumber.setText(order.getPhoneNumber());
                if (DateTimeUtils.hasTelephony(getActivity()))
                    btnCall.setVisibility(View.VISIBLE);
            }
            tvNotes.setText(order.getOrderNotes());

            // The tip row stays hidden unless a name is found. A service where is4001 is true and
            // which has a supplier site shows the supplier's name under the supplier label.
            // Otherwise the tip site's name shows under the tip label.
            String tipName = "";
            String staticTipText = getString(R.string.tip);
            if (ObjectUtils.isNotNull(order.getTipSiteId())) {
                if (order.getService().is4001() && order.getSupplierSite() != null) {
                    tipName = order.getSupplierSite().getFullName();
                    staticTipText = getString(R.string.supplier);
                } else if (order.getTipSite() != null) {
                    tipName = order.getTipSite().getFullName();
                }
            }

            tvTipStatic.setText(staticTipText);
            tvTip.setText(tipName);
            boolean tipVisible = ObjectUtils.hasText(tipName);
            llTip.setVisibility( tipVisible ? VISIBLE : GONE );
            ivTipSpacer.setVisibility( tipVisible ? VISIBLE : GONE );

            // Every container view is reset to hidden and disabled first, so rebinding a different
            // order never keeps the last order's state.
            llAllContainers.setVisibility(GONE);
            rlContainerOut.setVisibility(GONE);
            rlContainerIn.setVisibility(GONE);
            spinnerContainersOut.setEnabled(false);
            spinnerContainersIn.setEnabled(false);
            // The container block shows when the order has either container, but each row also
            // needs its service id in the matching list.
            boolean showContainers = order.getContainerOut() != null || order.getContainerIn() != null;
            if (showContainers) {

                llAllContainers.setVisibility(VISIBLE);
                tvOUT.setVisibility(View.GONE);
                ivOUTSpacer.setVisibility(View.GONE);

                if (containerInServiceIds.contains(order.getServiceId()))
                    rlContainerIn.setVisibility(VISIBLE);
                if (spinnerInServiceIds.contains(order.getServiceId()))
                    spinnerContainersIn.setEnabled(order.hasCorrectStateId());

                if ( containerOutServiceIds.contains(order.getServiceId()) )
                    rlContainerOut.setVisibility(VISIBLE);
                if ( spinnerOutServiceIds.contains(order.getServiceId()) ) {
                    spinnerContainersOut.setEnabled( order.hasCorrectStateId() );
                    tvOUT.setVisibility(View.VISIBLE);
                    ivOUTSpacer.setVisibility(View.VISIBLE);
                }

                // New adapters wrap the shared containersOut and containersIn lists, which may
                // still be empty here and are filled later.
                spinnerContainersOut.setAdapter(new ContainerSpinnerAdapter(getActivity(),
                        android.R.layout.simple_spinner_dropdown_item, containersOut, useContainers));
                spinnerContainersIn.setAdapter(new ContainerSpinnerAdapter(getActivity(),
                        android.R.layout.simple_spinner_dropdown_item, containersIn, useContainers));

                // Listeners are removed so that setting the adapters triggers no save.
                // setupContainerSpinners installs the real ones.
                spinnerContainersOut.setOnItemSelectedListener( null );
                spinnerContainersIn.setOnItemSelectedListener( null );

            }

            // The cash-customer banner shows for orders whose getAccount is false.
            llIsCashCustomer.setVisibility( order.getAccount() ? GONE : VISIBLE );

            tvQuantity.setVisibility(View.GONE);
            llNotesLayout.setVisibility( ObjectUtils.hasText( order.getOrderNotes()) ? VISIBLE : GONE );
            ivNotesSpacer.setVisibility( ObjectUtils.hasText( order.getOrderNotes()) ? VISIBLE : GONE );
            // Quantity is shown only for these services, formatted with the default locale.
            if (Arrays.asList(7001L, 7002L, 7005L, 7006L, 7007L, 7009L, 8002L, 8007L)
                    .contains(order.getServiceId())) {
                tvQuantity.setText(String.format(Locale.getDefault(), getString(R.string.quantity_s), order.getQuantity()));
                tvQuantity.setVisibility(View.VISIBLE);
            }

            rvStatuses.setHasFixedSize(true);
            // Horizontal lists are rebuilt on each bind, so the adapters start from the current
            // progressFlags and issueImages lists.
            rvStatuses.setLayoutManager(new FixedLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            statusesAdapter = new StatusesAdapter(progressFlags);
            rvStatuses.setAdapter(statusesAdapter);

            rvPhotos.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            imagesAdapter = new ImagesAdapter(getActivity(), issueImages);
            rvPhotos.setAdapter(imagesAdapter);

            updateNextButton(order.getProgressFlag());
            updateLocationButton(order.getProgressFlag());
            // Scrolls back to the top, so a newly bound order is not shown part-way down.
            svOrderDetails.fullScroll( ScrollView.FOCUS_UP );

            rlCategory.setVisibility(GONE);
            if (order.getMainCategory() != null) {
                rlCategory.setVisibility(VISIBLE);
                tvCategory.setText(order.getMainCategory().getName());
                // Icons load through Picasso, which puts the error drawable in place if the URL
                // fails. No callback is passed.
                RequestCreator creator = Picasso.get().load(order.getMainCategory().getIconUrl());
                creator.error(R.drawable.error_icon);
                creator.into(ivCategory, null);
            }
            llItineraryCategories.setVisibility(GONE);
            if (order.getItineraryCategory1() != null || order.getItineraryCategory2() != null) {
                llItineraryCategories.setVisibility(VISIBLE);
                // The spacer between the two itinerary categories shows only when both are
                // present.
                ivItineraryCatSpacer.setVisibility(order.getItineraryCategory1() != null
                        && order.getItineraryCategory2() != null ? VISIBLE : GONE);
                if (order.getItineraryCategory1() != null) {
                    tvItineraryCat1.setVisibility(VISIBLE);
                    ivItineraryCat1.setVisibility(VISIBLE);
                    tvItineraryCat1.setText(order.getItineraryCategory1().getName());
                    RequestCreator creator = Picasso.get().load(order.getItineraryCategory1().getIconUrl());
                    creator.error(R.drawable.error_icon);
                    creator.into(ivItineraryCat1, null);
                } else {
                    tvItineraryCat1.setVisibility(GONE);
                    ivItineraryCat1.setVisibility(GONE);
                }
                if (order.getItineraryCategory2() != null) {
                    tvItineraryCat2.setVisibility(View.VISIBLE);
                    ivItineraryCat2.setVisibility(View.VISIBLE);
                    tvItineraryCat2.setText(order.getItineraryCategory2().getName());
                    RequestCreator creator = Picasso.get().load(order.getItineraryCategory2().getIconUrl());
                    creator.error(R.drawable.error_icon);
                    creator.into(ivItineraryCat2, null);
                } else {
                    tvItineraryCat2.setVisibility(GONE);
                    ivItineraryCat2.setVisibility(GONE);
                }
            }

            // Loads the order's related data on the IO scheduler, maps it through OrderLoadMapper,
            // and delivers the result or error on the main thread. The subscription is kept in
            // disposables with the others.
            OrderDataLoader odl = new OrderDataLoader(daoSession, order, vehicle.getVehicleId());
            Subscription orderDataLoaderSubscription = ProfileLoader.load(odl)
                    .map( new OrderLoadMapper(this) )
                    .subscribeOn( IoScheduler.SCHEDULER )
                    .observeOn( MainThreadScheduler.mainThread() )
                    .subscribe( new OrderLoadSuccess(this), new OrderLoadError(this),
                            ErrorLogger.ON_COMPLETE, ErrorLogger.ON_SUBSCRIBE );
            disposables.add( orderDataLoaderSubscription );
        }
    }

    /** Position of the container with the given id, or 0 if it is missing */
    public final int indexOfContainer(Long containerId, List<ContainerRegistry> containers) {
        // Matches by id and returns the list position. For example, ids [5, 9, 12] with
        // containerId 9 give 1, while 7 or null give 0, which selects the first entry.
        if (ObjectUtils.isNotNull(containerId)) {
            for (ContainerRegistry container : containers) {
                if (container.getId().equals(containerId)) {
                    return containers.indexOf(container);
                }
            }
        }
        return 0;
    }

    /**
     * Location can be updated only while the order is arrived on site or job started.
     */
    public final void updateLocationButton(ProgressFlagRegistry progressFlag) {
        btnUpdateLocation.setEnabled(progressFlag != null
                && (progressFlag.isArrivedOnSite() || progressFlag.isJobStarted()));
    }

    public final void updateNextButton(ProgressFlagRegistry progressFlag) {
        // && binds tighter than ||, so Next is enabled in three cases. The first is job started.
        // The second is cleared on an order that is not DBIN, CBIN or EBIN. The third is being at
        // a tip or supplier site when the order has grades and its service is listed in
        // ServiceRegistry.serviceIdsToTipSite. For example, a cleared EBIN order leaves Next
        // disabled.
        boolean enableTextFilter = progressFlag != null &&
                (progressFlag.isJobStarted() || progressFlag.isCleared() && !order.isDBIN() && !order.isCBIN() && !order.isEBIN() ||
                        ((progressFlag.isAtTipSite() || progressFlag.isAtSupplierSite()) && ObjectUtils.hasItems(order.getGrades())
                                && Arrays.asList(ServiceRegistry.serviceIdsToTipSite).contains(order.getServiceId())));
        btnNext.setEnabled(enableTextFilter);
    }

    public final void updatePhotos() {
        // An empty image list hides the strip, but the count text still updates, for example to
        // show zero photos.
        rvPhotos.setVisibility(issueImages.size() == 0 ? View.GONE : View.VISIBLE);
        imagesAdapter.notifyDataSetChanged();
        tvPhotosCount.setText(String.format(getString(R.string.photos_s), issueImages.size()));
        tvPhotosCount.setAllCaps(true);
    }

    public final void updateSwpButton() {
        // A null company setting counts as false. The button shows only for SWP-at-signature
        // services where SWP is required or optional. It is enabled only when the order's state
        // and progress both suit SWP.
        boolean swpConditionsTrue = companyInfo.getAllowDriverSWP() != null && companyInfo.getAllowDriverSWP()
                && order.serviceTypeForSWPInSignature()
                && ObjectUtils.anyTrue(order.isSwpRequired(), order.isSwpOptional())
                && (order.isSwpRequired() || order.isSwpOptional());
        btnReportSWP.setVisibility( swpConditionsTrue ? View.VISIBLE : View.GONE );
        if (swpConditionsTrue)
            btnReportSWP.setEnabled(order.hasCorrectStateId() && order.isCorrectProgressForSWP());
    }

    /**
     * Takes a snapshot of the order's progress flags when the event is built, so later status
     * changes do not alter an event already posted. The constructor needs a non-null progress
     * flag.
     */
    public static class NextStepEvent {
        public DriverOrder order;
        public boolean arrived;
        public boolean jobStarted;
        public boolean cleared;
        public boolean atTipSite;
        public boolean atSupplierSite;

        public NextStepEvent( DriverOrder order ) { this.order = order;
            arrived = order.getProgressFlag().isArrivedOnSite();
            jobStarted = order.getProgressFlag().isJobStarted();
            cleared = order.getProgressFlag().isCleared();
            atTipSite = order.getProgressFlag().isAtTipSite();
            atSupplierSite = order.getProgressFlag().isAtSupplierSite();
        }
    }

    /**
     * Carries only the order id, copied out of the order when Camera is tapped.
     */
    public static class CameraEvent { public long orderId; public CameraEvent( long orderId ) { this.orderId = orderId; } }

    public static class ReportIssueEvent { public DriverOrder order; public ReportIssueEvent( DriverOrder order ) { this.order = order; } }

    public static class SwpReportEvent { public DriverOrder order; public SwpReportEvent( DriverOrder order ) { this.order = order; } }

    public static class UpdateLocationEvent { public DriverOrder order; public UpdateLocationEvent( DriverOrder order ) { this.order = order; } }

    /**
     * Posted after every accepted status change, with whether the new status is cleared.
     */
    public static class ClearStatusEvent {
        public boolean cleared;

        public ClearStatusEvent(boolean cleared) {
            this.cleared = cleared;
        }
    }

    /**
     * Used after any change that may alter how status items look, without rebuilding the adapter.
     */
    public final void refreshStatuses() {
        // Every refresh turns the Brilabex option off in the adapter before redrawing.
        statusesAdapter.brilabexEnabled = false;
        statusesAdapter.notifyDataSetChanged();
    }

    /** Hooks up the container spinners and refreshes the status list once the order data is loaded */
    public final void setupContainerSpinners() {
        // Called once order data has loaded. It needs containersIn, containersOut and
        // progressFlags to be filled and the adapters from bindOrderDetails to exist.
        if (order == null) return;

        if (order.getContainerOut() != null) {

            // Resetting the flag before installing the listener means the callback caused by
            // setting it up is swallowed, and only real picks are saved.
            outSpinnerInitialized = false;
            spinnerContainersOut.setOnItemSelectedListener( new Spinner.OnItemSelectedListener() {
                @Override public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // the first selection event comes from setting up the spinner, not from the user
                    if ( ! outSpinnerInitialized )
                    {
                        outSpinnerInitialized = true;
                        return;
                    }

                    // The order is marked as changed only when it already had a container and the
                    // pick differs. For example, 5 then 9 sets it, while null then 9 does not.
                    if (ObjectUtils.isNotNull(order.getContainerOutId()) && ! order.getContainerOutId().equals(id))
                        order.setContainerOutChanged(true);
                    order.setContainerOutId(id);
                    // The order is saved first, then the log is stored under the order's id.
                    // insertOrReplace keeps a single log per order, overwriting its container id.
                    order.update();
                    EntityRepository<ContainerOutLog> containerOutRepository = ContainerOutLog.getRepository(daoSession);
                    DriverOrder selectedOrder = order;
                    ContainerOutLog existing = containerOutRepository.findById( selectedOrder.getId() );
                    if ( existing == null )
                        existing = ContainerOutLog.createLog( selectedOrder );
                    existing.setContainerOutId( id );
                    containerOutRepository.dao.insertOrReplace( existing );
                }
                @Override public void onNothingSelected( AdapterView<?> adapterView ) { }
            });
            ((BaseAdapter) spinnerContainersOut.getAdapter()).notifyDataSetChanged();

            // The spinner jumps without animation to the stored container, or to position 0 when
            // it has none or it is missing.
            if (ObjectUtils.hasItems(containersOut))
                spinnerContainersOut.setSelection(
                        indexOfContainer( order.getContainerOutId(), containersOut ), false );
        }
        if (order.getContainerIn() != null) {
            // Same listener scheme as the out spinner. Both adapters are refreshed and both
            // selections are reapplied at the end of this block.
            inSpinnerInitialized = false;
            spinnerContainersIn.setOnItemSelectedListener( new Spinner.OnItemSelectedListener() {
                @Override public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    if (!inSpinnerInitialized) {
                        inSpinnerInitialized = true;
                        return;
                    }
                    if (ObjectUtils.isNotNull(order.getContainerInId()) && ! order.getContainerInId().equals(id))
                        order.setContainerInChanged(true);
                    order.setContainerInId(id);
                    order.update();
                    EntityRepository<ContainerInLog> containerInRepository = ContainerInLog.getRepository(daoSession);
                    DriverOrder selectedOrder = order;
                    ContainerInLog existing = containerInRepository.findById( selectedOrder.getId() );
                    if (existing == null) existing = ContainerInLog.createLog(selectedOrder);
                    existing.setContainerInId(id);
                    containerInRepository.dao.insertOrReplace(existing);
                }
                @Override public void onNothingSelected(AdapterView<?> adapterView) { }
            });
            ((BaseAdapter) spinnerContainersIn.getAdapter()).notifyDataSetChanged();
            if (ObjectUtils.hasItems( containersIn ))
                spinnerContainersIn.setSelection(indexOfContainer(order.getContainerInId(), containersIn), false);
            ((BaseAdapter) spinnerContainersOut.getAdapter()).notifyDataSetChanged();
            ((BaseAdapter) spinnerContainersIn.getAdapter()).notifyDataSetChanged();
            if (ObjectUtils.hasItems(containersIn))
                spinnerContainersIn.setSelection(indexOfContainer( order.getContainerInId(), containersIn ), false);
            if (ObjectUtils.hasItems(containersOut))
                spinnerContainersOut.setSelection( indexOfContainer( order.getContainerOutId(), containersOut ), false );
        }
        // The licence is loaded on the IO scheduler and LicenceLoadSuccess receives it on the main
        // thread, while errors only go to ErrorLogger.
        if (carrierLicenceRequired) {
            Subscription licenceSubscription = ProfileLoader.load(DriverApp.instance.daoSession)
                    .map(CarrierLicenceMapper.INSTANCE)
                    .observeOn(MainThreadScheduler.mainThread()).subscribeOn(IoScheduler.SCHEDULER)
                    .subscribe(new LicenceLoadSuccess(this), ErrorLogger.ON_ERROR, ErrorLogger.ON_COMPLETE, ErrorLogger.ON_SUBSCRIBE);
            disposables.add(licenceSubscription);
        } else
            tvCarrierLicence.setVisibility(View.GONE);

        // The adapter gets its own copy of progressFlags. Later changes to the field are not seen
        // until the next call.
        statusesAdapter.statuses = new ArrayList<>(progressFlags);
        statusesAdapter.selectedId = order.getProgressFlagId();
        statusesAdapter.notifyDataSetChanged();
        try {
            // Defaults to the first status when the order has no flag or no flag id matches. For
            // example, flag ids [11, 12, 13] with the order on 13 scroll to position 2.
            int selectedPosition = 0;
            if (order != null && order.getProgressFlag() != null) {
                for (ProgressFlagRegistry progressFlag : progressFlags) {
                    if (progressFlag.getId().equals(order.getProgressFlagId())) {
                        selectedPosition = progressFlags.indexOf(progressFlag);
                        break;
                    }
                }
            }
            rvStatuses.scrollToPosition(selectedPosition);
        }
        catch (Exception e) { e.printStackTrace(); }
        // Photos and statuses are redrawn last, so they reflect the data that has just loaded.
        updatePhotos();
        refreshStatuses();
    }
}

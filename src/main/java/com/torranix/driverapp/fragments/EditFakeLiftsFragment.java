/*
 * Lets a driver lay out lift entries (FakeLift) against a set of orders whose ids arrive in the
 * fragment arguments, drawn as a grid with one row per order and one column per lift. onCreateView
 * binds views, loads the orders, the vehicle and, in fix mode, the first FixLiftsQueue entry.
 * refreshData then builds one OrderFakeLift per order and draws the order rows. Columns are drawn
 * by addLiftColumn and rebuildLiftViews from the shared lifts list, and insertLift adds entries to
 * that list. saveLifts checks per-order counts and sides, then replaces the stored lifts, updates
 * the order lifts, removes the queue entry and can emit on saveSubject.
 */
package com.torranix.driverapp.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.torranix.driverapp.DriverApp;
import com.torranix.driverapp.R;
import com.torranix.driverapp.base.BaseActivity;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.DriverOrder;
import com.torranix.driverapp.database.entities.FakeLift;
import com.torranix.driverapp.database.entities.FixLiftsQueue;
import com.torranix.driverapp.database.entities.LastOnSiteOrderLog;
import com.torranix.driverapp.database.entities.LocationPoint;
import com.torranix.driverapp.database.entities.OrderFakeLift;
import com.torranix.driverapp.database.entities.Vehicle;
import com.torranix.driverapp.dialogs.ActualQuantityDialog1;
import com.torranix.driverapp.dialogs.ConfirmCancelDialog;
import com.torranix.driverapp.dialogs.ExtraLiftDialog;
import com.torranix.driverapp.views.EmptyTrashSpace;
import com.torranix.driverapp.views.NumberedTrashCan;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import unnamed.BaseFragment;
import unnamed.CantFixDismissListener;
import unnamed.CantFixListener;
import unnamed.CancelOrderListener;
import unnamed.ColorStateLists;
import unnamed.DismissListener;
import unnamed.DropObserver;
import unnamed.EntityRepository;
import unnamed.FakeLiftObserver;
import unnamed.FixLiftsQueueRepository;
import unnamed.InfoDialog;
import unnamed.LastOnSiteOrderLogRepository;
import unnamed.LongPressObserver;
import unnamed.ObjectUtils;
import unnamed.OnLoadedListener;
import unnamed.OrderCancelListener;
import unnamed.OrderFakeLiftRepository;
import unnamed.OrderMissingListener;
import unnamed.OrderQuantityListener;
import unnamed.StringUtils;
import unnamed.TapObserver;

public class EditFakeLiftsFragment extends BaseFragment {

    /**
     * Set true once refreshData has drawn the order rows, after which refreshData returns early;
     * onCreateView resets it so a new view hierarchy is drawn again.
     */
    public boolean ordersShown = false;
    public static final int UNSET_CODE = 0;

    public BaseActivity activity;
    public DaoSession daoSession;
    public Vehicle vehicle;
    /**
     * Column order of the grid: position i is the i-th column, and each FakeLift carries its order
     * id and orderLiftId; insertLift, rebuildLiftViews, findParentLiftIndex and saveLifts all read
     * and change this same list.
     */
    public List<FakeLift> lifts = new LinkedList<>();
    /**
     * Set only in fix mode by onCreateView; saveLifts uses a non-null value to flag records with
     * shouldUpdate and then deletes this entry.
     */
    public FixLiftsQueue fixLiftsQueue;
    public boolean cancelEnabled = true;
    /**
     * Accumulated in refreshData as the AND of every order's hasCorrectStateId, so one order in a
     * wrong state makes it false; it is passed to each NumberedTrashCan.
     */
    public boolean allOrdersCorrectState = true;
    public ViewGroup rootView;

    @BindView(R.id.llOrdersContainer)
    public LinearLayout llOrdersContainer;
    @BindView(R.id.llLifts)
    public LinearLayout llLifts;
    @BindView(R.id.parentFrame)
    public FrameLayout parentFrame;
    @BindView(R.id.btnCancel)
    public MaterialButton btnCancel;
    @BindView(R.id.btnICantFix)
    public MaterialButton btnICantFix;
    @BindView(R.id.tvInstruction1)
    public DINMediumTextView tvInstruction1;
    @BindView(R.id.hsView)
    public HorizontalScrollView hsLiftsScrollView;
    @BindView(R.id.info)
    public AppCompatImageView info;

    /**
     * Filled by loadArguments in the order of the "orderIds" argument, and may be reloaded on each
     * refreshData.
     */
    public List<DriverOrder> orders = new ArrayList<>();
    /**
     * Kept parallel to orders: refreshData appends one entry per order in the same sequence, so
     * insertLift can fetch an order's record by its row index.
     */
    public List<OrderFakeLift> orderLifts = new ArrayList<>();
    public LayoutInflater inflater;
    /**
     * Read from the "forceDriverToFix" argument, defaulting to false; it switches the screen
     * between fix mode and plain editing.
     */
    public boolean forceDriverToFix;
    public PublishSubject<Boolean> saveSubject;
    public int scrollOffset = 0;
    /**
     * One dp in pixels, computed in onCreateView; the same height is used for dividers in the
     * order rows and in each lift column so cells line up.
     */
    public int dividerHeight = 0;
    /**
     * Stays -1 outside fix mode, so the check in saveLifts never blocks there; in fix mode it
     * comes from the queue entry.
     */
    public int missingLiftCount = -1;
    public int selectedIndex = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_edit_fake_lifts, container, false);
        activity = (BaseActivity) getActivity();
        this.inflater = inflater;
        // Binding must come before the scroll view is configured below and before refreshData uses
        // the bound containers.
        ButterKnife.bind(this, rootView);

        daoSession = DriverApp.instance.daoSession;
        // daoSession has to be set first because loadArguments looks each order up through it.
        loadArguments();
        hsLiftsScrollView.setSmoothScrollingEnabled(true);
        if (forceDriverToFix) {
            FixLiftsQueueRepository fixLiftsQueueRepository = FixLiftsQueue.getRepository(daoSession);
            fixLiftsQueue = fixLiftsQueueRepository.findFirst();
            // Fix mode works on the first queue entry and takes the first order id stored in it.
            long orderId = fixLiftsQueue.getOrdersAsList().get(0);
            DriverOrder order = DriverOrder.getRepository(daoSession).findById(orderId);
            // When that order no longer exists, the queue entry is deleted and a dialog reporting
            // the missing id is shown, with OrderMissingListener handling its button.
            if(order == null){
                fixLiftsQueueRepository.dao.delete(fixLiftsQueue);
                Dialog dialog = ObjectUtils.createDialog(activity, getString(R.string.order_is_missing), String.format(getString(R.string.order_id_s_not_exists_contact_support), orderId), getString(R.string.close), new OrderMissingListener(this));
                trackDialog(dialog);
                dialog.show();
            }
        }
        activity.setMenuEnabled(false);
        // Must follow loadArguments, since the vehicle is taken from the first loaded order.
        loadVehicle();

        ordersShown = false;
        dividerHeight = ObjectUtils.dpToPx(activity, 1);
        setOnLoadedListener(new OnLoadedListener(this));
        // tapSubject, longPressSubject and dropSubject are the subjects handed to every
        // NumberedTrashCan in addLiftColumn; here each is paired with its observer, built with
        // this fragment, and the result is kept in disposables.
        disposables.add(tapSubject.l(tapObserver));
        disposables.add(longPressSubject.l(longPressObserver));
        disposables.add(dropSubject.l(dropObserver));
        return rootView;
    }

    @Override
    public void refreshData() {
        loadVehicle();
        // Without a vehicle, normal mode sends the driver to vehicle selection and stops; fix mode
        // carries on without one.
        if (vehicle == null && !forceDriverToFix) {
            activity.showVehicleSelection();
            return;
        }
        if (ordersShown) {
            return;
        }
        // Orders are reloaded from the arguments on every full refresh; loadArguments clears the
        // list first, so no order is added twice.
        loadArguments();
        orderLifts.clear();
        for (DriverOrder o : orders)
            allOrdersCorrectState &= o.hasCorrectStateId();
        OrderFakeLiftRepository repo = OrderFakeLift.getRepository(daoSession);
        //create base order_lift object for each order or fetch from db.
        for (DriverOrder order : orders) {
            // Reuses the stored OrderFakeLift for the order or creates an empty one, so orderLifts
            // keeps the same index as orders.
            OrderFakeLift orderFakeLift = repo.findByOrderId(order.getId());
            if (orderFakeLift == null) {
                orderFakeLift = OrderFakeLift.createEmpty(order, daoSession);
            }
            orderLifts.add(orderFakeLift);
            // The side flag is copied from the order every time, including onto records that were
            // already stored.
            orderFakeLift.setHasSide(order.getShouldCareAboutSide());
        }

        if (forceDriverToFix) {
            missingLiftCount = fixLiftsQueue.getLiftsMissing();
        }

        // Fix mode shows the button for giving up on missing lifts; otherwise the cancel button is
        // shown only when a LastOnSiteOrderLog exists for the first order, and it is hidden when
        // there are no orders or no log.
        if (forceDriverToFix) {
            btnICantFix.setVisibility(View.VISIBLE);
        } else {
            Button btn = btnCancel;
            LastOnSiteOrderLogRepository lastOnsiteRepository = LastOnSiteOrderLog.getRepository(daoSession);
            int visibility = View.GONE;
            if (orders.size() > 0) {
                DriverOrder order = orders.get(0);
                LastOnSiteOrderLog log = lastOnsiteRepository.findByOrderId(order.getId());
                if (log != null) {
                    visibility = View.VISIBLE;
                }
            }
            btn.setVisibility(visibility);
        }

        ordersShown = true;
        // Old rows are removed first so a rebuild does not duplicate them.
        llOrdersContainer.removeAllViews();
        if (ObjectUtils.isNotEmpty(orders)) {
            // Each order adds its row view and then a divider, so child 2i is order i's row and
            // child 2i+1 its divider; createLiftLayoutParams and addLiftColumn index the container
            // on this layout.
            for (DriverOrder order : orders) {
                LinearLayout llOrdersContainer = this.llOrdersContainer;
                View itemView = inflater.inflate(R.layout.item_grouped_order, llOrdersContainer, false);
                TextView tvGrade = itemView.findViewById(R.id.tvGrade);
                String gradesString = order.getGradesString();
                tvGrade.setText(gradesString);

                TextView tvContainers = itemView.findViewById(R.id.tvContainers);
                String formatString = getString(R.string.d_x_s);
                Object[] objArr = new Object[2];
                objArr[0] = order.getQuantity();
                objArr[1] = order.getContainerString();

                ((TextView) StringUtils.setFormattedTextAndFind(formatString, objArr, tvContainers, itemView, R.id.tvOrderId)).setText(String.format(getString(R.string.id_s), order.getId()));
                this.llOrdersContainer.addView(itemView);
                LinearLayout linearLayout = this.llOrdersContainer;
                int dark_grey = ColorStateLists.getColor(activity, R.color.dark_grey);
                View view = new View(activity);
                // A width of -1 is MATCH_PARENT, so the divider spans the whole row.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, dividerHeight);
                view.setLayoutParams(params);
                view.setBackgroundColor(dark_grey);
                linearLayout.addView(view);
            }
        }

        info.setVisibility(View.VISIBLE);
    }

    /**
     * Builds square layout params placed beside order orderIndex: the loop adds the heights of the
     * first orderIndex*2 children, which are the row and divider of each earlier order. With rows
     * of 80px and dividers of 1px, orderIndex 2 gives 80+1+80+1 = 162 plus topMarginOfBin. For
     * index 0 the loop adds nothing, so both branches give topMarginOfBin. Heights are only
     * meaningful once the rows have been laid out.
     */
    public final FrameLayout.LayoutParams createLiftLayoutParams(int orderIndex, int squareSize, int orderWrapper, int leftMarginOfBin, int rightMarginOfBin, int topMarginOfBin) {
        int heightOfItem = 0;
        for (int i = 0; i < orderIndex * 2; i++)
            heightOfItem += llOrdersContainer.getChildAt(i).getHeight();

        FrameLayout.LayoutParams paramsLift = new FrameLayout.LayoutParams(squareSize, squareSize);
        paramsLift.gravity = orderWrapper;

        if (orderIndex > 0)
            paramsLift.topMargin = heightOfItem + topMarginOfBin;
        else paramsLift.topMargin = topMarginOfBin;
        paramsLift.rightMargin = rightMarginOfBin;
        paramsLift.leftMargin = leftMarginOfBin;
        return paramsLift;
    }

    /**
     * Creates a lift for the order at row orderIndex and puts it into lifts at
     * droppedOverLiftIndex, shifting the lift there one place right. The order record is marked
     * unconfirmed so saveLifts recounts it. order_lift_id is stored as the lift's order id, while
     * the order lift id comes from the record. The first stored LocationPoint, if any, becomes its
     * location.
     */
    public final FakeLift insertLift(long order_lift_id, int droppedOverLiftIndex, int orderIndex) {
        final OrderFakeLift orderFakeLift = orderLifts.get(orderIndex);
        orderFakeLift.setConfirmed(false);
        FakeLift newFakeLift = FakeLift.createDefaultFakeLift();
        newFakeLift.setOrderId(order_lift_id);
        newFakeLift.setOrderLiftId(orderFakeLift.getId());
        newFakeLift.setDoubleLift(false);
        LocationPoint locationPoint = LocationPoint.getRepository(daoSession).findFirst();
        if (ObjectUtils.isNotNull(locationPoint)) {
            newFakeLift.setLocationId(locationPoint.getId());
            newFakeLift.setLocationPoint(locationPoint);
        }
        newFakeLift.setIndex(droppedOverLiftIndex + 1);
        newFakeLift.setHasSide(orderFakeLift.getHasSide());
        // Scans forward from droppedOverLiftIndex+1 for the first lift of the same order, and
        // copies that lift's doubleLift into hasDoubleLift. With lifts [A(o1), B(o2), C(o1)], a
        // drop over 0 for o1 skips B, stops at C (index 2) and takes C's flag.
        // findParentLiftIndex(0, o1) finds nothing before index 0, so hasParentLift is false. When
        // the scan start lies outside the list, no scan is done and the flag is false.
        long orderId = newFakeLift.getOrderId();
        // find the next lift of the same order after the drop position
        int index = -1;
        int position = droppedOverLiftIndex + 1;
        if (position >= 0 && position < lifts.size()) {
            ListIterator<FakeLift> iterator = lifts.listIterator(position);
            while (iterator.hasNext()) {
                if (iterator.next().inOrder(orderId)) {
                    index = position;
                    break;
                }
                position++;
            }
        }
        boolean z = index != -1 && lifts.get(index).getDoubleLift();
        newFakeLift.setHasDoubleLift(z);
        newFakeLift.setHasParentLift(findParentLiftIndex(droppedOverLiftIndex, newFakeLift.getOrderId()) != -1);
        lifts.add(droppedOverLiftIndex, newFakeLift);
        return newFakeLift;
    }

    /**
     * Appends one vertical column for the given lift to llLifts. For each order it adds a cell of
     * can_size_canvas width and the height of that order's row (child i*2). The lift's own order
     * gets a NumberedTrashCan wired to the three subjects; every other order gets an
     * EmptyTrashSpace. Dividers go between cells but not after the last one.
     */
    public final void addLiftColumn(FakeLift fakeLift) {
        LinearLayout binParent = new LinearLayout(activity);
        binParent.setId(R.id.bin_parent_id);
        binParent.setOrientation(LinearLayout.VERTICAL);
        int height = 0;
        int maxCountSize = orders.size() - 1;
        int i = 0;
        for (DriverOrder order : orders) {
            height = llOrdersContainer.getChildAt(i * 2).getHeight();
            LinearLayout.LayoutParams paramsLift = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.can_size_canvas), height);
            // The ids are compared as long values rather than as Long objects, since the objects
            // may be distinct instances.
            if (fakeLift.getOrderId().longValue() == order.getId().longValue()) {
                NumberedTrashCan trashCanAnimator = new NumberedTrashCan(activity, fakeLift, tapSubject, longPressSubject, dropSubject, allOrdersCorrectState);
                trashCanAnimator.setId(R.id.bin_id);
                trashCanAnimator.setLayoutParams(paramsLift);
                binParent.addView(trashCanAnimator);
            } else {
                EmptyTrashSpace trashSpace = new EmptyTrashSpace(activity, order.getId(), false);
                trashSpace.setId(R.id.space_id);
                trashSpace.setLayoutParams(paramsLift);
                binParent.addView(trashSpace);
            }
            if (i != maxCountSize) {
                int dark_grey = ColorStateLists.getColor(activity, R.color.dark_grey);
                View view = new View(activity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, dividerHeight);
                view.setLayoutParams(params);
                view.setBackgroundColor(dark_grey);
                binParent.addView(view);
            }
            i++;
        }
        llLifts.addView(binParent);
    }

    /**
     * Clears every column and redraws one per lift in list order, recomputing the link flags as it
     * goes. For each lift after the first, the nearest earlier lift of the same order gets
     * hasDoubleLift equal to this lift's doubleLift, and the last lift always ends with
     * hasDoubleLift false. With [A(o1), B(o2), C(o1, double)], B finds no parent, and C sets
     * A.hasDoubleLift to true.
     */
    public final void rebuildLiftViews() {
        llLifts.removeAllViews();
        int i = 0;
        for(FakeLift lift : lifts) {
            if(i > 0){
                int parentLiftIndex = findParentLiftIndex(i, lift.getOrderId());
                lift.setHasParentLift(parentLiftIndex != -1);
                if(parentLiftIndex != -1){
                    lifts.get(parentLiftIndex).setHasDoubleLift(lift.getDoubleLift());
                }
                if (i == lifts.size() - 1) {
                    lift.setHasDoubleLift(false);
                }
            }else {
                lift.setHasParentLift(false);
            }
            addLiftColumn(lift);
            i++;
        }

    }

    /**
     * Linear search of orderLifts by record id; returns null when no record matches.
     */
    public final OrderFakeLift findOrderLift(Long fakeLiftId) {
        for (OrderFakeLift orderFakeLift1 : orderLifts) {
            if (orderFakeLift1.getId().equals(fakeLiftId))
                return orderFakeLift1;
        }
        return null;
    }

    @OnClick({R.id.btnCancel, R.id.btnICantFix, R.id.info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnICantFix:
                Dialog cantFix = ObjectUtils.createConfirmDialog(activity, getString(R.string.are_you_sure_you_cant_find_missing_lifts), getString(R.string.if_you_not_know_missing_lifts), getString(R.string.yes), getString(R.string.no), new CantFixListener(this), CantFixDismissListener.INSTANCE);
                activity.showDialog("39", cantFix);
                cantFix.show();
                break;
            case R.id.btnCancel:
                Dialog cancelOrder = ObjectUtils.createConfirmDialog(activity, getString(R.string.are_you_sure_cancel_this_orders), getString(R.string.this_should_be_used_when_you_clicked_wrong_order), getString(R.string.yes), getString(R.string.no), new CancelOrderListener(this), DismissListener.INSTANCE);
                activity.showDialog("42", cancelOrder);
                cancelOrder.show();
                break;
            case R.id.info:
                showLongPressHint();
                break;
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        getContextMenuHelper().onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

        }
        return false;

    }

    /**
     * Walks backward from position lastChildLiftIndex-1 to 0 and returns the index of the nearest
     * earlier lift of the order, or -1. With [A(o1), B(o2), C(o1)], calling (2, o1) passes B at 1
     * and returns 0. A negative start returns -1 at once.
     */
    public final int findParentLiftIndex(int lastChildLiftIndex, long orderId) {
        if (lastChildLiftIndex < 0) return -1;
        ListIterator<FakeLift> liftListIterator = lifts.listIterator(lastChildLiftIndex);
        while (liftListIterator.hasPrevious()) {
            lastChildLiftIndex--;
            if (liftListIterator.previous().inOrder(orderId))
                return lastChildLiftIndex;
        }
        return -1;
    }

    public final void showLongPressHint() {
        InfoDialog.newInstance(activity, getString(R.string.long_press_bin_icon)).show(activity.getSupportFragmentManager(), "info_fragment");
    }

    public PublishSubject<FakeLift> tapSubject = PublishSubject.create();
    public PublishSubject<FakeLift> longPressSubject = PublishSubject.create();
    public PublishSubject<FakeLift> dropSubject = PublishSubject.create();
    public ExtraLiftDialog.ExtraLiftCallback extraLiftListener = new ExtraLiftDialog.ExtraLiftCallback() {
    };
    public FakeLiftObserver<FakeLift> tapObserver = new TapObserver(this);
    public FakeLiftObserver<FakeLift> longPressObserver = new LongPressObserver(this);
    public FakeLiftObserver<FakeLift> dropObserver = new DropObserver(this);

    /**
     * In fix mode the text shows the current missingLiftCount; otherwise it shows the general hint
     * about extra lifts.
     */
    public final void updateInstructionText() {
        if (forceDriverToFix) {
            tvInstruction1.setVisibility(View.VISIBLE);
            tvInstruction1.setText(String.format(getString(R.string.please_allocate_not_assigned_bins), missingLiftCount));
        } else {
            tvInstruction1.setVisibility(View.VISIBLE);
            tvInstruction1.setText(getString(R.string.you_can_add_double_extra_lifts_here));
        }
    }

    /**
     * The "orderIds" long array must be present. Orders are looked up one by one and appended in
     * array order after clearing the list.
     */
    public final void loadArguments() {
        Bundle arguments = getArguments();
        long[] orderIds = arguments.getLongArray("orderIds");
        orders.clear();
        for (long orderId : orderIds) {
            DriverOrder order = DriverOrder.getRepository(daoSession).findById(orderId);
            orders.add(order);
        }
        forceDriverToFix = arguments.getBoolean("forceDriverToFix", false);
    }

    /**
     * Takes the vehicle from the first order's vehicle id, using the first match. Any exception,
     * for example from an empty result, is only printed and leaves vehicle as it was; with no
     * orders nothing changes.
     */
    public final void loadVehicle() {
        try {
            if (ObjectUtils.isNotEmpty(orders)) {
                DriverOrder order = orders.get(0);
                vehicle = Vehicle.getRepository(daoSession).findByVehicleId(order.getVehicleId()).get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the lifts were written. It returns false after showing a dialog or
     * message, for a missing lift count, an order count needing confirmation, or a lift without a
     * side.
     */
    public final boolean saveLifts(boolean dispose) {
        if (missingLiftCount > 0) {
            Dialog dialog = ObjectUtils.createDialog(activity, String.format(Locale.UK, getString(R.string.please_allocate_not_assigned_bins), missingLiftCount), getString(R.string.if_you_cant_remember_missing_lifts), getString(R.string.ok),
                    null);
            activity.showDialog("38", dialog);
            dialog.show();
            return false;
        }
        // Stays true only while no order needed a dialog; the first such order breaks the loop.
        boolean canceled = true;
        //check actual quantity of each order and confirm with user if quantity is zero or above the ordered quantity
        {
            for (OrderFakeLift orderFakeLift : orderLifts) {
                // Counts this order's lifts but skips double lifts; three lifts, one of them
                // double, give 2.
                int binCount = 0;
                for (FakeLift lift : lifts) {
                    boolean belongsToOrder = lift.getOrderLiftId().equals(orderFakeLift.getId());
                    if (!belongsToOrder)
                        continue;
                    binCount += lift.getDoubleLift() ? 0 : 1;
                }
                Long orderId = orderFakeLift.getOrderId();
                DriverOrder driversOrder = null;
                for (DriverOrder order : orders) {
                    if (order.getId().equals(orderId)) {
                        driversOrder = order;
                        break;
                    }
                }
                //skip orders whose quantity is already confirmed
                if (orderFakeLift.getConfirmed()) continue;
                // A count of zero opens a cancel confirmation built from the order's id, grades,
                // container (or the na text when empty) and quantity, handled by
                // OrderCancelListener.
                if (binCount == 0) {
                    StringBuilder messageBuilder = StringUtils.newBuilder(getString(R.string.details_title) + "\n");
                    messageBuilder = StringUtils.newBuilder(StringUtils.appendFormattedWithSuffix(getString(R.string.order_id_s), new Object[]{driversOrder.getId()}, messageBuilder, "\n"));
                    messageBuilder = StringUtils.newBuilder(StringUtils.appendFormattedWithSuffix(getString(R.string.grade_s), new Object[]{driversOrder.getGradesString()}, messageBuilder, "\n"));
                    String format = getString(R.string.container_s);
                    String containerName = driversOrder.getContainerString();
                    if (!ObjectUtils.hasText(containerName)) {
                        containerName = getString(R.string.na);
                    }
                    messageBuilder = StringUtils.newBuilder(StringUtils.appendFormattedWithSuffix(format, new Object[]{containerName}, messageBuilder, "\n"));
                    String message = StringUtils.appendFormatted(getString(R.string.quantity_s), new Object[]{driversOrder.getQuantity()}, messageBuilder);
                    Dialog dialog = new ConfirmCancelDialog(activity, getString(R.string.actual_quantity_zero_correct_q), message, false, new OrderCancelListener(this, driversOrder));
                    activity.showDialog("13", dialog);
                    dialog.show();
                    canceled = false;
                    break;
                }
                // A count above the ordered quantity, for example 3 against 2, opens the quantity
                // dialog seeded with the count.
                if (binCount > driversOrder.getQuantity()) {
                    ActualQuantityDialog1 dialog = new ActualQuantityDialog1(activity, new OrderQuantityListener(this, driversOrder), binCount);
                    dialog.showOrderDetails(driversOrder);
                    activity.showDialog("12", dialog);
                    dialog.show();
                    canceled = false;
                    break;
                }
                // Counts from 1 up to the ordered quantity are accepted as they are. Confirmed
                // records are skipped on later calls until insertLift clears the flag. Orders
                // before the one that opened a dialog stay confirmed.
                orderFakeLift.setActualQuantity(binCount);
                orderFakeLift.setConfirmed(true);
            }
        }
        if (!canceled) return canceled;

        boolean sideFixed = true;

        // The first lift that requires a side but has a side of zero or less stops the save with a
        // message naming its index.
        for (FakeLift lift : lifts) {
            if (lift.getHasSide()) {
                if (lift.getSide() <= 0) {
                    ObjectUtils.showMessage(activity, String.format(getString(R.string.some_of_bins_require_correct_side), lift.getIndex()));
                    sideFixed = false;
                    break;
                }
            }
        }

        if (!sideFixed) return false;

        EntityRepository liftRepo = FakeLift.getRepository(daoSession);
        OrderFakeLiftRepository orderLiftRepository = OrderFakeLift.getRepository(daoSession);
        // Each order record drops its old stored lifts from the database and from its list, then
        // takes every current lift whose orderLiftId matches. In fix mode the record and every
        // lift in lifts are flagged shouldUpdate.
        for (OrderFakeLift orderFakeLift : orderLifts) {
            //remove all old bins from each order
            if (ObjectUtils.isNotEmpty(orderFakeLift.getFakeLifts())) {
                List<FakeLift> fakeLifts = orderFakeLift.getFakeLifts();
                liftRepo.dao.deleteInTx(fakeLifts);
                orderFakeLift.getFakeLifts().clear();
            }
            //in fix mode, flag order lifts to be sent to the server.
            if (fixLiftsQueue != null) {
                orderFakeLift.setShouldUpdate(true);
            }

            //add new bins to order's lifts object.
            for (FakeLift lift : lifts) {
                if (lift.getOrderLiftId().equals(orderFakeLift.getId())) {
                    orderFakeLift.getFakeLifts().add(lift);
                }
                if (fixLiftsQueue != null) {
                    lift.setShouldUpdate(true);
                }
            }
        }
        //save lifts to db and order-lifts
        liftRepo.dao.insertOrReplaceInTx(lifts);
        orderLiftRepository.dao.updateInTx(orderLifts);
        //in fix mode, delete the queue entry.

        if (fixLiftsQueue != null) {
            // In fix mode the processed queue entry is removed after the write.
            FixLiftsQueueRepository repository = FixLiftsQueue.getRepository(daoSession);
            repository.dao.delete(fixLiftsQueue);
        }

        // With dispose set, true is emitted on saveSubject after the data is stored.
        if (dispose) {
            saveSubject.onNext(true);
        }
        return canceled;
    }
}

/*
 * Shows a set of driver orders, whose ids come from the fragment arguments, as a vertical list of
 * order cards, and next to them one column per FakeLift. Each column holds a bin aligned with its
 * own order and empty spaces aligned with the others. Bins publish drop, remove and change events
 * into three subjects that the listener consumers handle. refreshData builds one OrderFakeLift per
 * order once per view, drawLiftRow copies the heights of the laid-out order cards, and saveLifts
 * checks the lift counts and sides before writing the lifts and order lifts back in transactions.
 * driverOrders, orderLifts and fakeLifts are the shared state that all of these read.
 */
package com.torranix.driverapp.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranix.driverapp.DriverApp;
import com.torranix.driverapp.R;
import com.torranix.driverapp.base.BaseActivity;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.DriverOrder;
import com.torranix.driverapp.database.entities.FakeLift;
import com.torranix.driverapp.database.entities.OrderFakeLift;
import com.torranix.driverapp.database.entities.Vehicle;
import com.torranix.driverapp.dialogs.ActualQuantityDialog1;
import com.torranix.driverapp.dialogs.ConfirmCancelDialog;
import com.torranix.driverapp.views.EmptyTrashSpace;
import com.torranix.driverapp.views.NumberedTrashCan;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import unnamed.ActualQuantityListener;
import unnamed.BaseFragment;
import unnamed.ChangeListener;
import unnamed.ConfirmCancelListener;
import unnamed.DropListener;
import unnamed.EntityRepository;
import unnamed.InfoDialog;
import unnamed.ObjectUtils;
import unnamed.OrderFakeLiftRepository;
import unnamed.RemoveListener;
import unnamed.ViewReadyListener;

public class FakeLiftsFragment extends BaseFragment  {

    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.llOrdersContainer)
    public LinearLayout llOrdersContainer;
    @BindView(R.id.llLifts)
    public LinearLayout llLifts;
    @BindView(R.id.hsView)
    public HorizontalScrollView hsLiftsScrollView;
    @BindView(R.id.parentFrame)
    public FrameLayout parentFrame;
    @BindView(R.id.info)
    public AppCompatImageView info;

    /**
     * Taken from the application-wide session in onCreateView, and used by every repository lookup
     * and save here.
     */
    public DaoSession daoSession;

    /**
     * Lifts currently on screen, in column order; redrawLifts and saveLifts both walk this list.
     */
    public List<FakeLift> fakeLifts = new ArrayList<>();
    /**
     * Combined over all orders in refreshData and handed to every NumberedTrashCan that is built.
     */
    public boolean validQuantities = true;

    public List<DriverOrder> driverOrders = new ArrayList<>();
    /**
     * One entry per order in driverOrders, in the same order; saveLifts validates and saves them.
     */
    public List<OrderFakeLift> orderLifts = new ArrayList<>();
    public PublishSubject<Boolean> liftsSavedSubject;
    public Vehicle vehicle;
    public BaseActivity activity;
    /**
     * Height of every divider line in pixels, set to 1dp in onCreateView.
     */
    public int dividerHeight = 0;

    /**
     * Bins publish into these subjects; onCreateView subscribes the matching listener consumers
     * and keeps the subscriptions in disposables.
     */
    public PublishSubject<FakeLift> liftDropSubject = PublishSubject.create();
    public PublishSubject<FakeLift> liftRemoveSubject = PublishSubject.create();
    public PublishSubject<FakeLift> liftChangeSubject = PublishSubject.create();
    public boolean ordersLoaded;

    /**
     * Each listener gets this fragment so it can act on the lift lists and views.
     */
    public Consumer<FakeLift> dropListener = new DropListener(this);
    public Consumer<FakeLift> removeListener = new RemoveListener(this);
    public Consumer<FakeLift> changeListener = new ChangeListener(this);
    public ViewGroup rootView;
    public LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_fake_lifts, container, false);
        this.inflater = inflater;
        activity = (BaseActivity) getActivity();

        ButterKnife.bind(this, rootView);

        daoSession = DriverApp.instance.daoSession;

        // Orders must be loaded first, because the vehicle is looked up from the first order's
        // vehicle id, so the arguments need at least one order id.
        loadOrders();
        vehicle = Vehicle.getRepository(daoSession).findByVehicleId(driverOrders.get(0).getVehicleId()).get(0);
        activity.saveVehicle(vehicle);

        // Cleared on every new view so that the next refreshData rebuilds the order cards for it.
        ordersLoaded = false;
        dividerHeight = ObjectUtils.dpToPx(activity, 1);

        setOnViewReadyListener(new ViewReadyListener(this));

        disposables.add(liftDropSubject.subscribe(dropListener));
        disposables.add(liftRemoveSubject.subscribe(removeListener));
        disposables.add(liftChangeSubject.subscribe(changeListener));

        return rootView;
    }

    @Override
    public void refreshData() {
        // With no vehicle the user is sent to vehicle selection, and nothing is built.
        if(vehicle == null) {
            activity.showVehicleSelection();
            return;
        }

        // The guard makes the build run once per view, so repeated refreshes keep orderLifts and
        // the cards as they are.
        if(ordersLoaded) {
            return;
        }

        loadOrders();

        orderLifts.clear();

        driverOrders.size();

        for(DriverOrder order : driverOrders) {
            // The value is only ever ANDed, so a single order without a correct state id makes it
            // false.
            validQuantities &= order.hasCorrectStateId();
        }

        OrderFakeLiftRepository orderLiftRepository = OrderFakeLift.getRepository(daoSession);

        for(DriverOrder driverOrder : driverOrders) {
            // An order that has no stored OrderFakeLift gets an empty one; in both cases the side
            // requirement is copied from the order.
            OrderFakeLift orderLift = orderLiftRepository.findByOrderId(driverOrder.getId());
            if(orderLift == null) {
                orderLift = OrderFakeLift.createEmpty(driverOrder, daoSession);
            }

            orderLifts.add(orderLift);

            orderLift.setHasSide(driverOrder.getShouldCareAboutSide());
        }

        ordersLoaded = true;

        llOrdersContainer.removeAllViews();

        if(ObjectUtils.isNotEmpty(driverOrders)) {
            for(DriverOrder o : driverOrders) {
                new StringBuilder("here: ").append(o.getId()).toString();

                // Each order card is followed by a divider, so the container holds card, divider,
                // card, divider and so on, and drawLiftRow depends on that layout.
                LinearLayout vContainer = llOrdersContainer;
                View view = inflater.inflate(R.layout.item_grouped_order, vContainer, false);

                TextView tvGrade = (TextView) view.findViewById(R.id.tvGrade);
                tvGrade.setText(o.getGradesString());

                TextView tvSize = view.findViewById(R.id.tvContainers);
                // The container text is built from the order's quantity and container string
                // through the d_x_s format.
                tvSize.setText(String.format(getString(R.string.d_x_s), o.getQuantity(), o.getContainerString()));

                ((TextView) view.findViewById(R.id.tvOrderId))
                        .setText(String.format(getString(R.string.id_s), o.getId()));

                vContainer.addView(view);

                vContainer = llOrdersContainer;

                int color = ContextCompat.getColor(activity, R.color.dark_grey);
                View v = new View(activity);
                v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight));
                v.setBackgroundColor(color);
                vContainer.addView(v);
            }
        }

        // The info icon only appears once the order cards exist; tapping it is wired in the view
        // binding.
        info.setVisibility(View.VISIBLE);
    }

    /**
     * Builds one vertical column for a lift with one cell per order, in driverOrders order: a
     * NumberedTrashCan where the lift's order id matches and an EmptyTrashSpace elsewhere. Each
     * cell takes the measured height of its order card, so the cards must already be laid out.
     */
    public void drawLiftRow(FakeLift lift) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.VERTICAL);

        // Index of the last cell; no divider goes after it.
        int count = driverOrders.size() - 1;
        int i = 0;
        for (DriverOrder order : driverOrders) {
            // Cards sit at even child indexes because a divider follows each one: with 3 orders,
            // the cards for i = 0, 1, 2 are children 0, 2 and 4.
            View orderView = llOrdersContainer.getChildAt(i * 2);

            int height = orderView.getHeight();
            LinearLayout.LayoutParams params = new LinearLayout
                    .LayoutParams((int) getResources().getDimension(R.dimen.can_size_canvas), height);

            if(lift.getOrderId().longValue() == order.getId().longValue()) {
                NumberedTrashCan bin = new NumberedTrashCan(activity, lift,
                        liftDropSubject, liftRemoveSubject, liftChangeSubject,
                        validQuantities);
                bin.setId(R.id.bin_id);
                bin.setLayoutParams(params);

                row.addView(bin);
            } else {
                EmptyTrashSpace emptyBin = new EmptyTrashSpace(activity, order.getId(), false);
                emptyBin.setId(R.id.space_id);
                emptyBin.setLayoutParams(params);

                row.addView(emptyBin);
            }

            if(i != count) {
                int color = ContextCompat.getColor(activity, R.color.dark_grey);
                View v = new View(activity);
                v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight));
                v.setBackgroundColor(color);
                row.addView(v);
            }

            i++;
        }

        llLifts.addView(row);
    }

    /**
     * Rebuilds every column from fakeLifts. Both flags are reset first and then recomputed, so
     * flags left over from an earlier arrangement don't survive.
     */
    public void redrawLifts() {
        llLifts.removeAllViews();

        for(FakeLift lift : fakeLifts) {
            lift.setHasParentLift(false);
            lift.setHasDoubleLift(false);
        }

        int i = 0;
        for(FakeLift lift : fakeLifts) {
            // The first lift has no earlier lift, so it can't have a parent.
            if(i > 0) {
                int parentIndex = findParentLiftIndex(i, lift.getOrderId());
                if(parentIndex != -1) {
                    lift.setHasParentLift(true);
                    // The nearest earlier lift of the same order becomes the parent and takes its
                    // double-lift flag from this lift. Example: for lifts [A order 5, B order 7, C
                    // order 5 double], C finds index 0, so C has a parent and A has a double lift.
                    fakeLifts.get(parentIndex).setHasDoubleLift(lift.getDoubleLift());
                }
            }

            i++;
        }

        for(FakeLift lift : fakeLifts) {
            drawLiftRow(lift);
        }
    }

    /**
     * Linear search of orderLifts by id; returns null when no entry matches.
     */
    public OrderFakeLift findOrderLiftById(Long id) {
        for(OrderFakeLift orderLift : orderLifts) {
            if(orderLift.getId().equals(id)) {
                return orderLift;
            }
        }

        return null;
    }

    /**
     * Walks backwards from currentIndex - 1 down to 0 and returns the index of the first lift for
     * which inOrder(orderId) holds, or -1. An index of 0 has no previous element, so it returns -1
     * at once.
     */
    public int findParentLiftIndex(int currentIndex, long orderId) {
        if(currentIndex < 0) {
            // Checked before listIterator, which rejects a negative index.
            return -1;
        }

        // The iterator starts just before currentIndex, so the first previous() returns element
        // currentIndex - 1, which matches the pre-decremented prevIndex.
        ListIterator<FakeLift> iter = fakeLifts.listIterator(currentIndex);

        while(iter.hasPrevious()) {
            int prevIndex = --currentIndex;
            FakeLift previous = iter.previous();
            if(previous.inOrder(orderId)) {
                return prevIndex;
            }
        }

        return -1;
    }

    public void showLongPressInfo() {
        InfoDialog.newInstance(activity, getString(R.string.long_press_bin_icon))
                .show(activity.getSupportFragmentManager(), "info_fragment");
    }

    public void loadOrders() {
        Bundle arguments = getArguments();

        long[] orderIds = arguments.getLongArray("orderIds");

        // Rebuilt from scratch in the order of the orderIds argument, so the card order follows
        // the array.
        driverOrders.clear();

        for(long id : orderIds) {
            DriverOrder order = DriverOrder.getRepository(daoSession).findById(id);
            driverOrders.add(order);
        }
    }

    /**
     * Returns true only when every order lift is valid and everything has been written. When
     * disposeFakeOrdersFragmentOnSuccess is set, it also emits true on liftsSavedSubject.
     */
    public boolean saveLifts(boolean disposeFakeOrdersFragmentOnSuccess) {
        boolean isSuccess = true;

        for(OrderFakeLift orderLift : orderLifts) {
            int orderQuantity = 0;
            for(FakeLift lift : fakeLifts) {
                // Double lifts are not counted. Example: 2 plain lifts plus 1 double lift on this
                // order lift give orderQuantity = 2.
                if(lift.getOrderLiftId().equals(orderLift.getId()) && !lift.getDoubleLift()) {
                    orderQuantity++;
                }
            }

            Long orderId = orderLift.getOrderId();
            DriverOrder desiredOrder = null;
            for(DriverOrder order : driverOrders) {
                if(order.getId().equals(orderId)) {
                    desiredOrder = order;
                    break;
                }
            }

            // An order lift confirmed earlier is skipped, including one confirmed on an earlier
            // call that stopped at a later order.
            if(orderLift.getConfirmed()) {
                continue;
            }

            // Zero lifts opens a confirm dialog listing the order details, with N/A for a missing
            // container, and stops at this order.
            if(orderQuantity == 0) {
                String order = getString(R.string.details_title) + "\n";
                order = order + String.format(getString(R.string.order_id_s), desiredOrder.getId()) + "\n";
                order = order + String.format(getString(R.string.grade_s), desiredOrder.getGradesString()) + "\n";
                order = order + String.format(getString(R.string.container_s),
                        ObjectUtils.hasValue(desiredOrder.getContainerString()) ?
                                desiredOrder.getContainerString() :
                                getString(R.string.na)) + "\n";
                order = order + String.format(getString(R.string.quantity_s), desiredOrder.getQuantity());

                Dialog dialog = new ConfirmCancelDialog(activity,
                        getString(R.string.actual_quantity_zero_correct_q), order, false,
                        new ConfirmCancelListener(this, desiredOrder));

                activity.showDialog("13", dialog);
                dialog.show();

                isSuccess = false;
                break;
            } else if(orderQuantity > desiredOrder.getQuantity()) {
                Dialog dialog = new ActualQuantityDialog1(activity,
                        new ActualQuantityListener(this, desiredOrder),
                        orderQuantity);
                ((ActualQuantityDialog1)dialog).showOrderDetails(desiredOrder);

                activity.showDialog("12", dialog);
                dialog.show();

                isSuccess = false;
                break;
            } else {
                // The count is only stored here in memory and is written by updateInTx below.
                orderLift.setActualQuantity(orderQuantity);
                orderLift.setConfirmed(true);
            }

        }

        if(!isSuccess) {
            return false;
        }

        for(FakeLift lift : fakeLifts) {
            // Any lift that needs a side but has a side of 0 or less aborts the save, and the
            // toast names that lift's index.
            if(lift.getHasSide() && lift.getSide() <= 0) {
                ObjectUtils.showToast(activity, String.format(getString(R.string.some_of_bins_require_correct_side), lift.getIndex()));
                isSuccess = false;
                break;
            }
        }

        if(!isSuccess) {
            return false;
        }

        EntityRepository<FakeLift> fakeLiftRepository = FakeLift.getRepository(daoSession);
        EntityRepository<OrderFakeLift> orderLiftRepository = OrderFakeLift.getRepository(daoSession);

        for(OrderFakeLift orderLift : orderLifts) {
            // Fake lifts stored earlier are deleted, and the list is refilled with the current
            // lifts that point at this order lift, so removed lifts don't remain in the database.
            if(ObjectUtils.isNotEmpty(orderLift.getFakeLifts())) {
                List<FakeLift> fakeOrdersToDelete = orderLift.getFakeLifts();
                fakeLiftRepository.dao.deleteInTx(fakeOrdersToDelete);
                orderLift.getFakeLifts().clear();
            }

            for(FakeLift fakeLift : fakeLifts) {
                if(fakeLift.getOrderLiftId().equals(orderLift.getId())) {
                    orderLift.getFakeLifts().add(fakeLift);
                }
            }
        }

        List<FakeLift> fakeLiftsList = fakeLifts;
        List<OrderFakeLift> orderLiftsList = orderLifts;

        // Lifts are inserted or replaced, while order lifts are only updated, so the order lifts
        // must already be stored.
        fakeLiftRepository.dao.insertOrReplaceInTx(fakeLiftsList);
        orderLiftRepository.dao.updateInTx(orderLiftsList);

        if(disposeFakeOrdersFragmentOnSuccess) {
            liftsSavedSubject.onNext(true);
        }

        return true;
    }
}

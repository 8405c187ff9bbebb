/*
 * Shows one row per driver order, each holding an editable actual quantity, and writes confirmed
 * quantities into the stored BinLifts and Lift records. a0 loads the orders named by the
 * "orderIds" argument and the vehicle of the first order. loadData then finds or creates one
 * BinLifts per order into binLiftsList and builds the rows; findBinLifts later matches each order
 * to its record by order id. saveQuantity stores a quantity and then calls checkQuantities, which
 * walks the orders in list order. It stops with a dialog at the first unconfirmed order whose
 * quantity is zero or above the ordered amount, and otherwise emits true on completeSubject.
 */
package com.torranix.driverapp.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranix.driverapp.DriverApp;
import com.torranix.driverapp.R;
import com.torranix.driverapp.base.BaseActivity;
import com.torranix.driverapp.database.entities.BinLifts;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.DriverOrder;
import com.torranix.driverapp.database.entities.Lift;
import com.torranix.driverapp.database.entities.LocationPoint;
import com.torranix.driverapp.database.entities.OrderIssue;
import com.torranix.driverapp.database.entities.OrderIssueRegistry;
import com.torranix.driverapp.database.entities.Vehicle;
import com.torranix.driverapp.dialogs.ActualQuantityDialog1;
import com.torranix.driverapp.dialogs.ConfirmCancelDialog;
import com.torranix.driverapp.views.ResettingEditText;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActualQuantityWatcher;
import unnamed.BaseFragment;
import unnamed.ColorStateLists;
import unnamed.LiftChangeConsumer;
import unnamed.ObjectUtils;
import unnamed.OrderIssueRepository;
import unnamed.Outlined;
import unnamed.QuantityDialogListener;
import unnamed.QuantityInputFilter;
import unnamed.ZeroQuantityConfirmListener;

public class ActualQuantityFragment extends BaseFragment {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Guards loadData so the rows are built once per view; a0 sets it back to false.
     */
    public boolean initialized;

    public DaoSession daoSession;

    @BindView public LinearLayout llOrdersQuantity;
    /**
     * Filled in a0 from the argument ids; its order sets both the row order and the order
     * checkQuantities uses.
     */
    public List<DriverOrder> orders = new ArrayList<>();
    /**
     * Holds one record per order, added in loadData, either loaded from the database or newly
     * created.
     */
    public List<BinLifts> binLiftsList = new ArrayList<>();
    public Vehicle vehicle;
    public LayoutInflater inflater;
    public BaseActivity activity;
    public View rootView;
    /**
     * Height of the divider drawn under each row, in pixels; a0 sets it to 1dp converted for the
     * activity.
     */
    public int dividerHeight = 0;
    /**
     * Subscribed to liftConsumer in a0, and the subscription is added to disposables.
     */
    public PublishSubject<Lift> liftSubject = PublishSubject.create();
    public Consumer<Lift> liftConsumer = new LiftChangeConsumer(this);
    /**
     * Not assigned in this class; checkQuantities(true) calls onNext on it, so it must be set
     * before then.
     */
    public PublishSubject<Boolean> completeSubject;
    /**
     * Set to false by loadData as soon as any order already had a stored BinLifts.
     */
    public boolean allBinLiftsNew = true;

    public InputFilter quantityFilter = QuantityInputFilter.INSTANCE;
    /**
     * Limits the field to three characters, then applies quantityFilter.
     */
    public InputFilter[] quantityFilters = new InputFilter[] {
            new InputFilter.LengthFilter(3), quantityFilter
    };

    /**
     * Linear search that returns the first record whose order id matches, or null. Unboxing with
     * longValue makes the comparison numeric, and a null orderId throws NullPointerException.
     */
    public final BinLifts findBinLifts(Long orderId) {
        for (BinLifts binLift : binLiftsList) {
            if (binLift.getOrderId() == orderId.longValue()) {
                return binLift;
            }
        }
        return null;
    }

    /**
     * Bag orders and services that take only a quantity go straight to confirmQuantity. Other
     * orders on AW equipment with a positive quantity have their lifts rebuilt to match the
     * quantity. The record is then marked confirmed, and any missing issues are added when the
     * quantity is over the ordered amount. checkQuantities(true) always runs at the end.
     */
    public final void saveQuantity(int quantity, final DriverOrder order,
                                   BinLifts binLifts) {
        if (order.isBag() || order.getService()
                .getOnlyQuantity()) {
            confirmQuantity(quantity, order, binLifts);
        } else {
            int totalWeight = 0;
            if (quantity > 0 && vehicle.isAWEquipment()) {
                // spread the total weight of the existing lifts over the new quantity
                if (ObjectUtils.isNotEmpty(binLifts.getLifts())) {
                    for (Lift lift : binLifts.getLifts()) {
                        totalWeight += ObjectUtils.parseInt(lift.getWeight());
                    }

                    // The last existing lift is the template: its transaction, bin-lifts id,
                    // update flag and weight string are copied into every new lift.
                    Lift baseLift = binLifts.getLifts()
                            .get(binLifts.getLifts()
                                    .size() -
                                    1);

                    List<Lift> newLifts = new ArrayList<>();
                    // totalWeight / quantity is integer division, done before Math.round, so the
                    // result is already floored: 100 over 3 lifts gives 33.
                    int weight = Math.round(totalWeight / quantity);

                    // The last location point is read once, and each new lift takes it when it
                    // exists.
                    LocationPoint lastPoint = LocationPoint.getRepository(daoSession)
                            .getLastPoint();
                    Lift currentLift;
                    for (int i = 0; i < quantity; i++) {
                        currentLift = Lift.createDefaultLift();
                        currentLift.setTransaction(baseLift.getTransaction());
                        currentLift.setBinLiftsId(baseLift.getBinLiftsId());
                        currentLift.setIndex(i + 1L);
                        currentLift.setShouldUpdate(baseLift.getShouldUpdate());
                        currentLift.setWeightString(baseLift.getWeightString());
                        if (lastPoint != null) {
                            Outlined.copyLocation(lastPoint, currentLift, lastPoint);
                        }

                        // The last lift takes the remainder so the weights still add up to the
                        // total: with 100 over 3 lifts the result is 33, 33 and 100 - 33*2 = 34.
                        currentLift.setWeight(String.valueOf(i == quantity - 1 ? totalWeight - weight * (quantity - 1) : weight));
                        newLifts.add(currentLift);
                    }
                    // Old lifts are deleted before the new ones are inserted, and the cached list
                    // on binLifts is reset after both.
                    Lift.getRepository(daoSession).dao
                            .deleteInTx(binLifts.getLifts());
                    Lift.getRepository(daoSession).dao.insertInTx(newLifts);
                    binLifts.resetLifts();
                }
            }
            // Runs for every non-bag path, including quantity 0 and vehicles that are not AW
            // equipment.
            updateBinLift(binLifts, quantity, true);
            // Only a quantity above the ordered amount adds issues. An issue is inserted, already
            // checked, only where find returns null for that order and registry id, so repeated
            // saves add no duplicates.
            if (order.getQuantity() < quantity) {
                List<OrderIssueRegistry> issues = OrderIssueRegistry.getRepository(daoSession)
                        .getAll();
                if (ObjectUtils.isNotEmpty(issues)) {

                    OrderIssueRepository issueRepository = OrderIssue.getRepository(daoSession);
                    OrderIssue issue;
                    for (OrderIssueRegistry issueRegistry : issues) {
                        issue = issueRepository.find(order.getId(), issueRegistry.getId());
                        if (issue == null) {
                            issue = OrderIssue.getDefaultIssue(issueRegistry, order.getId());
                            issue.setChecked(true);
                            issueRepository.dao.insertOrReplace(issue);
                        }
                    }
                }
            }
        }
        checkQuantities(true);
    }

    /**
     * Unconfirmed orders with a quantity from 1 up to the ordered amount are confirmed on the
     * spot. Zero or over-ordered quantities open a dialog and return false at once, leaving later
     * orders unchecked until a dialog callback runs this again. True, and the completeSubject
     * event when asked for, come only after every order passes.
     */
    public final boolean checkQuantities(boolean callFragmentComplete) {
        BinLifts binLift;
        for (DriverOrder order : orders) {
            binLift = findBinLifts(order.getId());
            // Orders whose state id is not correct are skipped entirely, even when not confirmed.
            if (!order.hasCorrectStateId()) {
                continue;
            }
            // Confirmed records are passed over, so once a dialog's choice is saved the next run
            // moves on to later orders.
            if (!binLift.getConfirmed()) {
                final int quantity = binLift.getActualQuantity();
                if (quantity == 0) {
                    // order details shown in the confirmation dialog
                    StringBuilder detailsBuilder = Outlined.newBuilder(I(R.string.details_title) +
                            "\n");
                    // Each step formats one field onto the text built so far: order id, grades,
                    // container (or the n/a text when it is blank), then the ordered quantity.
                    StringBuilder orderIdBuilder = Outlined.newBuilder(Outlined.appendFormatted(I(R.string.order_id_s),
                            new Object[] {
                                    order.getId()
                            },
                            detailsBuilder, "\n"));
                    StringBuilder gradeBuilder = Outlined.newBuilder(Outlined.appendFormatted(I(R.string.grade_s),
                            new Object[] {
                                    order.getGradesString()
                            },
                            orderIdBuilder, "\n"));
                    StringBuilder containerBuilder = Outlined.newBuilder(Outlined.appendFormatted(I(R.string.container_s),
                            new Object[] {
                                    ObjectUtils.hasText(order.getContainerString()) ?
                                            order.getContainerString() : I(R.string.na)
                            },
                            gradeBuilder, "\n"));
                    String quantityString = Outlined.appendFormat(I(R.string.quantity_s),
                            new Object[] {
                                    order.getQuantity()
                            },
                            containerBuilder);

                    Dialog confirmDialog = new ConfirmCancelDialog(activity,
                            I(R.string.actual_quantity_zero_correct_q),
                            quantityString,
                            false, new ZeroQuantityConfirmListener(this, order, binLift));
                    activity.registerDialog("13", confirmDialog);
                    confirmDialog.show();
                    return false;
                } else if (quantity > order.getQuantity()) {

                    ActualQuantityDialog1 dialog = new ActualQuantityDialog1(activity, new QuantityDialogListener(this, order, binLift), quantity);
                    dialog.setOrder(order);
                    activity.registerDialog("12", dialog);
                    dialog.show();
                    return false;
                }
                // Reached only when quantity is between 1 and the ordered amount.
                confirmQuantity(quantity, order, binLift);
            }
        }
        if (callFragmentComplete) {
            completeSubject.onNext(true);
        }
        return true;
    }

    /**
     * Marks the record confirmed with the given quantity and flags it for update. For orders where
     * isBagButSLBINorALBIN holds, the lifts are replaced by quantity blank lifts: 3 gives three
     * default lifts, 0 deletes them all and inserts none. The BinLifts row is updated in every
     * case.
     */
    public final void confirmQuantity(int quantity, DriverOrder order, BinLifts binLifts) {
        binLifts.setShouldUpdate(true);
        binLifts.setConfirmed(true);
        binLifts.setActualQuantity(quantity);

        if (order.isBagButSLBINorALBIN()) {
            if (ObjectUtils.isNotEmpty(binLifts.getLifts())) {
                Lift.getRepository(daoSession).dao
                        .deleteInTx(binLifts.getLifts());
                binLifts.resetLifts();
            }
            if (quantity > 0) {
                List<Lift> lifts = new ArrayList<>();
                Lift lift;
                for (int i = 0; i < quantity; i++) {
                    lift = Lift.createDefaultLift();
                    lift.setBinLiftsId(binLifts.getId());

                    // The last location point is read again on every pass of the loop.
                    LocationPoint lastPoint = LocationPoint.getRepository(daoSession)
                            .getLastPoint();
                    if (lastPoint != null) {
                        Outlined.copyLocation(lastPoint, lift, lastPoint);
                    }

                    lifts.add(lift);
                }
                if (ObjectUtils.isNotEmpty(lifts)) {
                    Lift.getRepository(daoSession).dao.insertInTx(lifts);
                }
            }
        }

        BinLifts.getRepository(daoSession).dao.update(binLifts);
    }

    /**
     * Stores the quantity and confirmed flag and persists the record.
     */
    private void updateBinLift(BinLifts binLifts, int quantity, boolean confirmed) {
        // the bin lifts only need an update when all of their lifts do
        boolean shouldUpdate = true;
        // With no lifts the loop does not run and shouldUpdate stays true.
        for (Lift lift : binLifts.getLifts()) {
            if (!lift.getShouldUpdate()) {
                shouldUpdate = false;
                break;
            }
        }

        binLifts.setShouldUpdate(shouldUpdate);
        binLifts.setConfirmed(confirmed);

        binLifts.setActualQuantity(quantity);
        BinLifts.getRepository(daoSession).dao.update(binLifts);
    }

    /**
     * Caches the application-wide DAO session used by every repository call in this fragment.
     */
    @Override public void X(Bundle savedInstanceState) {
        super.X(savedInstanceState);
        daoSession = DriverApp.instance.daoSession;
    }

    /**
     * Expects at least one order id, since the vehicle is taken from the first order's vehicle id
     * and the first match for it.
     */
    @Override public View a0(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_non_lifting_orders, container, false);
        ButterKnife.bind(this, view);
        rootView = view;
        activity = (BaseActivity) o();

        for (long orderId : g.getLongArray("orderIds")) {
            orders.add((DriverOrder) DriverOrder.getRepository(daoSession)
                    .findById(orderId));
        }
        vehicle = (Vehicle) Vehicle.getRepository(daoSession)
                .findAllById(orders.get(0)
                        .getVehicleId())
                .get(0);

        this.inflater = inflater;

        // A new view needs its rows built, so loadData must run in full again.
        initialized = false;
        dividerHeight = ObjectUtils.dpToPx(activity, 1);

        disposables.add(liftSubject.subscribe(liftConsumer));
        return view;
    }

    /**
     * The first pass fills binLiftsList; the second inflates one row per order showing grades, the
     * ordered quantity with containers, the order id and the editable actual quantity, each
     * followed by a divider.
     */
    @Override public void loadData() {
        if (initialized) {
            return;
        }

        DriverOrder.getRepository(daoSession);
        for (DriverOrder order : orders) {

            BinLifts binLifts = BinLifts.getRepository(daoSession)
                    .getByOrderId(order.getId());
            // Creates a record for orders that have none stored yet.
            if (binLifts == null) {
                binLifts = BinLifts.createBinLifts(order, daoSession);
            } else {
                allBinLiftsNew = false;
            }
            binLiftsList.add(binLifts);
        }

        if (ObjectUtils.isNotEmpty(orders)) {
            for (DriverOrder order : orders) {
                boolean isEnabled = order.hasCorrectStateId();
                BinLifts binLifts = findBinLifts(order.getId());

                View quantityView = inflater.inflate(R.layout.item_quantity_order,
                        llOrdersQuantity,
                        false);
                TextView tvGrade = quantityView.findViewById(R.id.tvGrade);
                tvGrade.setText(order.getGradesString());
                TextView tvContainers = quantityView.findViewById(R.id.tvContainers);
                // sets the formatted text and returns the next view of the row
                TextView tvOrderId = (TextView) Outlined.setFormattedText(I(R.string.d_x_s),
                        new Object[] {
                                order.getQuantity(),
                                order.getContainerString()
                        },
                        tvContainers, quantityView, R.id.tvOrderId);
                ResettingEditText etActualQuantity = (ResettingEditText) Outlined.setFormattedText(I(R.string.id_s),
                        new Object[] {
                                order.getId()
                        },
                        tvOrderId, quantityView, R.id.etActualQuantity);
                etActualQuantity.setFilters(quantityFilters);
                // Prefilled with the stored actual quantity.
                etActualQuantity.setText(String.valueOf(binLifts.getActualQuantity()));
                if (isEnabled) {
                    // The watcher is added after setText, so the prefilled value does not reach
                    // it; only later edits do.
                    etActualQuantity.addTextChangedListener(new ActualQuantityWatcher(this,
                            etActualQuantity,
                            binLifts));
                    etActualQuantity.clearFocus();
                } else {
                    // Orders in the wrong state get an orange background and a field that cannot
                    // be edited, clicked or focused.
                    quantityView.findViewById(R.id.flBackground)
                            .setBackgroundColor(ColorStateLists.getColor(activity, R.color.darkorange));
                    etActualQuantity.setEnabled(isEnabled);
                    etActualQuantity.setClickable(isEnabled);
                    etActualQuantity.setFocusable(isEnabled);
                }
                llOrdersQuantity.addView(quantityView);

                // divider between the orders
                int dividerColor = ColorStateLists.getColor(activity, R.color.dark_grey);
                View divider = new View(activity);
                // Full-width line dividerHeight pixels tall, added after every row including the
                // last.
                divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dividerHeight));
                divider.setBackgroundColor(dividerColor);
                llOrdersQuantity.addView(divider);
            }
        }
        initialized = true;
    }
}

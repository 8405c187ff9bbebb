/*
 * Lets the driver review and correct lift counts and weights for a set of orders before they are
 * confirmed. a0 loads the orders named in the "orderIds" long array, takes the vehicle of the
 * first one and routes liftSubject to removeLift. loadData then makes sure each order has a
 * BinLifts record and draws one row of lift views per order. validateAndConfirm walks the editable
 * orders and opens a dialog for the first unconfirmed one whose actual quantity is zero or above
 * the ordered count; otherwise it saves that order through updateLiftsForQuantity.
 * applyActualQuantity saves a given quantity and then reruns the check.
 */
package com.torranix.driverapp.fragments;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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
import com.torranix.driverapp.views.ManualEntryTrashCan;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActualQuantityListener;
import unnamed.BaseFragment;
import unnamed.ConfirmCorrectListener;
import unnamed.D2;
import unnamed.MinusClickListener;
import unnamed.MinusLongClickListener;
import unnamed.ObjectUtils;
import unnamed.OrderIssueRepository;
import unnamed.PlusClickListener;
import unnamed.PlusLongClickListener;
import unnamed.ScrollTouchListener;
import unnamed.StringUtils;
import unnamed.WeightInputFilter;
import unnamed.XP;

public class EnterWeightsFragment extends BaseFragment {

    /**
     * Actual quantity that validateAndConfirm answers with the zero-quantity confirmation dialog.
     */
    public static final int ZERO = 0;

    @BindView(R.id.llOrdersEnterWeights)
    public LinearLayout llOrdersEnterWeights;

    public LayoutInflater layoutInflater;

    public DaoSession daoSession;
    public View rootView;

    /**
     * Filled by a0 in the order of the "orderIds" array; rows, BinLifts creation and validation
     * all follow this order.
     */
    public List<DriverOrder> orders = new ArrayList<>();

    /**
     * One BinLifts per order, added by loadData; removeLift and findBinLiftsByOrderId search it
     * linearly by id.
     */
    public List<BinLifts> binLiftsList = new ArrayList<>();
    /**
     * Handed to every lift view; a0 routes the Lift values it carries to removeLift through
     * liftDeleteAction.
     */
    public PublishSubject<Lift> liftSubject;
    public PublishSubject<Boolean> weightsConfirmedSubject;

    public BaseActivity activity;

    /**
     * Lets loadData draw the rows only once per view; a0 sets it back to false whenever a fresh
     * view is inflated.
     */
    public boolean ordersRendered;

    /**
     * Height in pixels of the divider drawn under each order row; a0 sets it to 1dp.
     */
    public int dividerHeight = 0;

    /**
     * Vehicle of the first order; its isAWEquipment flag decides whether updateLiftsForQuantity
     * rebuilds lifts with spread weights.
     */
    public Vehicle vehicle;

    public InputFilter weightInputFilter = WeightInputFilter.INSTANCE;

    public XP<Lift> liftDeleteAction = this::removeLift;

    @Override
    public void loadData() {
        // A second call after rendering would append every row to llOrdersEnterWeights again, so
        // it returns at once.
        if (ordersRendered) {
            return;
        }

        DriverOrder.getRepository(daoSession);

        BinLifts binLifts;
        // First pass: every order gets a BinLifts, created when the repository has none, so the
        // lookup in the second pass finds one for each order.
        for (DriverOrder order : orders) {
            binLifts = BinLifts.getRepository(daoSession).findByOrderId(order.getId());
            if (binLifts == null) {
                binLifts = BinLifts.createBinLifts(order, daoSession);
            }
            binLiftsList.add(binLifts);
        }

        LinearLayout llOrderContainerId;
        if (ObjectUtils.isNotEmpty(orders)) {
            boolean editable;
            View border = null;
            for (DriverOrder order : orders) {
                // Editable orders get plus and minus handlers and editable lift views; the others
                // are drawn read-only on a dark orange background.
                editable = order.hasCorrectStateId();
                llOrderContainerId = llOrdersEnterWeights;
                border = layoutInflater.inflate(R.layout.item_entry_lift_order, llOrderContainerId, false);
                ((TextView) border.findViewById(R.id.tvGrade)).setText(order.getGradesString());
                TextView tvContainers = border.findViewById(R.id.tvContainers);
                // formatAndFind returns the next view in the chain: first the order id label, then
                // the horizontal scroll view.
                TextView tvOrderId = (TextView) StringUtils.formatAndFind(I(R.string.d_x_s), new Object[]{order.getQuantity(), order.getContainerString()}, tvContainers, border, R.id.tvOrderId);
                HorizontalScrollView hsView = (HorizontalScrollView) StringUtils.formatAndFind(I(R.string.id_s), new Object[]{order.getId()}, tvOrderId, border, R.id.hsView);
                // FOCUS_BEFORE_DESCENDANTS together with focusable makes the scroll view take
                // focus before any of its lift views can.
                hsView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
                hsView.setFocusable(true);
                hsView.setFocusableInTouchMode(true);
                hsView.setOnTouchListener(ScrollTouchListener.INSTANCE);
                BinLifts binliftsByOrder = findBinLiftsByOrderId(order.getId());
                // The BinLifts id stored as a tag is how removeLift later finds this row through
                // findViewWithTag.
                border.setTag(binliftsByOrder.getId());
                LinearLayout llEnterLifts = (LinearLayout) border.findViewById(R.id.llEnterLifts);
                DINBoldTextView tvCounter = border.findViewById(R.id.tvCounter);
                if (editable) {
                    View plus = border.findViewById(R.id.icPlus);
                    View minus = border.findViewById(R.id.icMinus);

                    plus.setOnClickListener(new PlusClickListener(this, binliftsByOrder, llEnterLifts, tvCounter, hsView));
                    plus.setOnLongClickListener(new PlusLongClickListener(this));
                    minus.setOnClickListener(new MinusClickListener(this, binliftsByOrder));
                    minus.setOnLongClickListener(new MinusLongClickListener(this, binliftsByOrder, llEnterLifts, tvCounter));
                }
                ManualEntryTrashCan trashCan;
                // Lift views are added in list order; removeLift assumes that a lift's child
                // position equals its index minus one.
                for (Lift lift : binliftsByOrder.getLifts()) {
                    trashCan = createLiftView(lift, editable);
                    llEnterLifts.addView(trashCan);
                }
                tvCounter.setText(String.valueOf(binliftsByOrder.getLifts().size()));
                if (!editable) {
                    border.findViewById(R.id.llBackground).setBackgroundColor(D2.b(activity, R.color.darkorange));
                }

                llOrdersEnterWeights.addView(border);

                // A divider of dividerHeight pixels follows every row, the last one included.
                int divider = D2.b(activity, R.color.dark_grey);
                llOrderContainerId = llOrdersEnterWeights;
                View view = new View(activity);
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dividerHeight));
                view.setBackgroundColor(divider);
                llOrderContainerId.addView(view);
            }
        }

        ordersRendered = true;
    }

    /**
     * Builds one wrap-content lift view, aligned to the bottom of its row with a 10dp bottom
     * margin; editable is passed on to the view.
     */
    public final ManualEntryTrashCan createLiftView(Lift lift, boolean editable) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        params.bottomMargin = ObjectUtils.dpToPx(activity, 10);

        ManualEntryTrashCan trashCan = new ManualEntryTrashCan(activity, lift, liftSubject, editable);
        trashCan.setLayoutParams(params);
        return trashCan;
    }

    /**
     * Deletes a lift and closes the gap in its siblings' 1-based indexes, both in the database and
     * in the row of views. Example: removing index 2 of lifts 1 to 4 renumbers lifts 3 and 4 to 2
     * and 3 and rebinds their views at children 2 and 3; child 1 is then dropped.
     */
    public final void removeLift(Lift liftToRemove) {

        Long binLiftsIdToConfirm = liftToRemove.getBinLiftsId();
        BinLifts binLiftsFound = null;
        // Finds the owning BinLifts by id; if none in binLiftsList matches, binLiftsFound stays
        // null.
        for (BinLifts binLiftsToConfirm : binLiftsList) {
            if (binLiftsToConfirm.getId().longValue() == binLiftsIdToConfirm.longValue()) {
                binLiftsFound = binLiftsToConfirm;
                break;
            }
        }
        List<Lift> lifts = binLiftsFound.getLifts();

        if (ObjectUtils.isNotEmpty(lifts)) {
            //update views and db lifts
            ViewGroup llOrder = rootView.findViewWithTag(binLiftsFound.getId());
            LinearLayout llLifts = llOrder.findViewById(R.id.llEnterLifts);
            int index;
            for (Lift lift : lifts) {
                // The child position comes from the old index, before the decrement below, so it
                // points at this lift's current view.
                index = (int) lift.getIndex().longValue() - 1;
                if (liftToRemove.getIndex() < lift.getIndex()) {
                    lift.setIndex(lift.getIndex() - 1);
                    ((ManualEntryTrashCan) llLifts.getChildAt(index)).bindLift();
                }
                Lift.getRepository(daoSession).dao.update(lift);
            }
            // Removal comes after the loop, because removing first would shift the child positions
            // used above.
            llLifts.removeViewAt((int) liftToRemove.getIndex().longValue() - 1);
            Lift.getRepository(daoSession).dao.delete(liftToRemove);
            binLiftsFound.setConfirmed(false);
            // lifts was read before the delete and still counts the removed lift, hence the minus
            // one; confirmation is cleared so that validateAndConfirm checks this order again.
            binLiftsFound.setActualQuantity(lifts.size() - 1);
            BinLifts.getRepository(daoSession).dao.update(binLiftsFound);
            binLiftsFound.resetLifts();
            DINBoldTextView tvCounter = llOrder.findViewById(R.id.tvCounter);
            tvCounter.setText(String.valueOf(binLiftsFound.getLifts().size()));
        }
    }

    /**
     * Linear search of binLiftsList by order id; returns null when no entry matches.
     */
    public final BinLifts findBinLiftsByOrderId(Long orderId) {
        for (BinLifts binLifts : binLiftsList) {
            if (binLifts.getOrderId().longValue() == orderId.longValue()) {
                return binLifts;
            }
        }

        return null;
    }

    /**
     * Checks each editable, still unconfirmed order in list order. A zero actual quantity opens a
     * confirm dialog listing the order id, grade, container (the N/A text when blank) and
     * quantity. A count above the ordered quantity opens ActualQuantityDialog1. Anything else is
     * saved and confirmed through updateLiftsForQuantity. The first dialog stops the scan and
     * makes the result false; only a full pass with shouldNotify emits true on
     * weightsConfirmedSubject.
     */
    public final boolean validateAndConfirm(boolean shouldNotify) {
        boolean isValidated = true;

        BinLifts currentBinLifts;
        int actualQuantity;
        String result;
        for (DriverOrder order : orders) {
            if (order.hasCorrectStateId()) {
                currentBinLifts = findBinLiftsByOrderId(order.getId());
                // Confirmed entries are skipped, so an order stays as saved until removeLift
                // clears its flag.
                if (!currentBinLifts.getConfirmed()) {
                    actualQuantity = currentBinLifts.getActualQuantity();
                    if (actualQuantity == ZERO) {
                        StringBuilder builder = StringUtils.newBuilder(I(R.string.details_title) + "\n");
                        builder = StringUtils.newBuilder(StringUtils.appendFormattedLine(I(R.string.order_id_s), new Object[]{order.getId()}, builder, "\n"));
                        builder = StringUtils.newBuilder(StringUtils.appendFormattedLine(I(R.string.grade_s), new Object[]{order.getGradesString()}, builder, "\n"));
                        String containerString = ObjectUtils.hasText(order.getContainerString()) ? order.getContainerString() : I(R.string.na);
                        builder = StringUtils.newBuilder(StringUtils.appendFormattedLine(I(R.string.container_s), new Object[]{containerString}, builder, "\n"));
                        result = StringUtils.appendFormatted(I(R.string.quantity_s), new Object[]{order.getQuantity()}, builder);

                        ConfirmCancelDialog confirmCancelDialog = new ConfirmCancelDialog(activity,
                                I(R.string.actual_quantity_zero_correct_q), result, false, new ConfirmCorrectListener(this, order, currentBinLifts));
                        activity.showDialog("13", confirmCancelDialog);
                        confirmCancelDialog.show();
                        isValidated = false;
                        break;
                    } else if (actualQuantity > order.getQuantity()) {
                        ActualQuantityDialog1 actualQuantityDialog = new ActualQuantityDialog1(activity, new ActualQuantityListener(this, order, currentBinLifts), actualQuantity);
                        actualQuantityDialog.showOrderDetails(order);
                        activity.showDialog("12", actualQuantityDialog);
                        actualQuantityDialog.show();
                        isValidated = false;
                        break;
                    } else {
                        // Example: ordered 5 and actual 3 lands here and is confirmed without a
                        // dialog.
                        updateLiftsForQuantity(actualQuantity, currentBinLifts, order);
                    }
                }
            }
        }
        if (isValidated && shouldNotify) {
            weightsConfirmedSubject.onNext(Boolean.TRUE);
        }
        return isValidated;
    }

    /**
     * Stores a quantity for one order, then reruns validateAndConfirm(true) so the next
     * unconfirmed order is checked and confirmation is emitted once none remain. When isBag or the
     * service's getOnlyQuantity holds, the BinLifts is confirmed directly with shownQuantity;
     * every other order goes through updateLiftsForQuantity.
     */
    public final void applyActualQuantity(int shownQuantity, DriverOrder order, BinLifts currentBinLifts) {
        if (order.isBag() || order.getService().getOnlyQuantity()) {

            currentBinLifts.setShouldUpdate(true);
            currentBinLifts.setConfirmed(true);
            currentBinLifts.setActualQuantity(shownQuantity);
            // For these orders the stored lifts are replaced by shownQuantity default lifts, each
            // stamped with the latest LocationPoint when one exists; zero leaves no lifts at all.
            if (order.isBagButSLBINorALBIN()) {
                if (ObjectUtils.isNotEmpty(currentBinLifts.getLifts())) {
                    Lift.getRepository(daoSession).dao.deleteInTx(currentBinLifts.getLifts());
                    currentBinLifts.resetLifts();
                }
                if (shownQuantity > 0) {
                    List<Lift> lifts = new ArrayList<>();
                    for (int i = 0; i < shownQuantity; i++) {
                        Lift lift = Lift.createDefaultLift();
                        lift.setBinLiftsId(currentBinLifts.getId());
                        // findLast is queried inside the loop, once for each new lift.
                        LocationPoint logWeightTime = LocationPoint.getRepository(daoSession).findLast();
                        if (logWeightTime != null) {
                            StringUtils.applyLocation(logWeightTime, lift, logWeightTime);
                        }
                        lifts.add(lift);
                    }

                    if (ObjectUtils.isNotEmpty(lifts)) {
                        Lift.getRepository(daoSession).dao.insertInTx(lifts);
                        currentBinLifts.resetLifts();
                    }
                }
            }
            BinLifts.getRepository(daoSession).dao.update(currentBinLifts);
        } else {
            updateLiftsForQuantity(shownQuantity, currentBinLifts, order);
        }
        validateAndConfirm(true);
    }

    /**
     * Saves quantity as the confirmed actual quantity of one BinLifts. On AW equipment with
     * existing lifts, the lifts are first rebuilt so there are exactly quantity of them, sharing
     * the old total weight. The BinLifts gets shouldUpdate true only when every lift has it, which
     * includes the case of no lifts. A quantity above the ordered one also adds a checked
     * OrderIssue for each registry that has none for this order.
     */
    public final void updateLiftsForQuantity(int quantity, BinLifts currentBinLifts, DriverOrder order) {
        List<Lift> lifts;

        if (quantity > 0 && vehicle.isAWEquipment() && ObjectUtils.isNotEmpty(currentBinLifts.getLifts())) {
            int totalDirtyWeight = 0;
            for (Lift lift : currentBinLifts.getLifts()) {
                totalDirtyWeight = totalDirtyWeight + ObjectUtils.toInt(lift.getWeight());
            }

            // Spread the total weight over the new lifts; the last one takes the remainder
            Lift last = currentBinLifts.getLifts().get(currentBinLifts.getLifts().size() - 1);
            lifts = new ArrayList<>();
            // Integer division truncates: a total of 100 over 3 lifts gives 33 to each of the
            // first two and 100 - 33 * 2 = 34 to the last, so the sum stays 100.
            int weight = Math.round(totalDirtyWeight / quantity);
            LocationPoint logWeightTime = LocationPoint.getRepository(daoSession).findLast();
            for (int i = 0; i < quantity; i++) {
                Lift lift = Lift.createDefaultLift();
                // New lifts copy the transaction, BinLifts id, update flag and weight text of the
                // last old lift and are numbered 1 to quantity.
                lift.setTransaction(last.getTransaction());
                lift.setBinLiftsId(last.getBinLiftsId());
                lift.setIndex(i + 1L);
                lift.setShouldUpdate(last.getShouldUpdate());
                lift.setWeightString(last.getWeightString());
                if (logWeightTime != null) {
                    StringUtils.applyLocation(logWeightTime, lift, logWeightTime);
                }
                if (i == quantity - 1) {
                    lift.setWeight(String.valueOf(totalDirtyWeight - weight * (quantity - 1)));
                } else {
                    lift.setWeight(String.valueOf(weight));
                }
                lifts.add(lift);
            }

            // Old lifts are deleted before the new set is inserted, then resetLifts is called
            // before getLifts is read again below.
            Lift.getRepository(daoSession).dao.deleteInTx(currentBinLifts.getLifts());
            Lift.getRepository(daoSession).dao.insertInTx(lifts);
            currentBinLifts.resetLifts();
        }

        boolean shouldUpdate = true;
        for (Lift lift : currentBinLifts.getLifts()) {
            if (!lift.getShouldUpdate()) {
                shouldUpdate = false;
                break;
            }
        }
        currentBinLifts.setShouldUpdate(shouldUpdate);
        currentBinLifts.setConfirmed(true);
        currentBinLifts.setActualQuantity(quantity);
        BinLifts.getRepository(daoSession).dao.update(currentBinLifts);

        // Example: ordered 4 and confirmed 6 adds the issues; 4 or fewer adds none.
        if (order.getQuantity() < quantity) {
            List<OrderIssueRegistry> issueRegistries = OrderIssueRegistry.getRepository(daoSession).findAll();
            if (ObjectUtils.isNotEmpty(issueRegistries)) {
                OrderIssueRepository issueRepository = OrderIssue.getRepository(daoSession);
                for (OrderIssueRegistry issueRegistry : issueRegistries) {
                    // Registries that already hold an issue for this order are skipped, so
                    // repeated calls add no duplicates.
                    if (issueRepository.findByOrderAndRegistry(order.getId(), issueRegistry.getId()) == null) {
                        OrderIssue issue = OrderIssue.getDefaultIssue(issueRegistry, order.getId());
                        issue.setChecked(true);
                        issueRepository.dao.insertOrReplace(issue);
                    }
                }
            }
        }
    }

    @Override
    public void X(Bundle savedInstanceState) {
        super.X(savedInstanceState);
        // Takes the shared DaoSession from DriverApp.INSTANCE, which every repository call in this
        // fragment uses.
        this.daoSession = DriverApp.INSTANCE.daoSession;
    }

    public EnterWeightsFragment() {
        // Created once per fragment instance and kept across views.
        liftSubject = new PublishSubject<>();
        new InputFilter.LengthFilter(3);
    }

    /**
     * Inflates and binds the view, then resets state so the new view starts clean. orders is
     * reloaded from the "orderIds" long array read from g, binLiftsList is emptied for loadData to
     * refill, and ordersRendered is cleared. The array must hold at least one id, because
     * orders.get(0) supplies the vehicle.
     */
    @Override
    public View a0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enter_weights, container, false);
        ButterKnife.bind(this, view);
        rootView = view;

        activity = (BaseActivity) o();

        orders.clear();
        binLiftsList.clear();
        for (long orderId : g.getLongArray("orderIds")) {
            orders.add(DriverOrder.getRepository(daoSession).findById(orderId));
        }
        this.vehicle = Vehicle.getRepository(daoSession).findAllById(orders.get(0).getVehicleId()).get(0);
        layoutInflater = inflater;
        ordersRendered = false;
        dividerHeight = ObjectUtils.dpToPx(activity, 1);

        disposables.c(liftSubject.l(liftDeleteAction));

        return view;
    }

}

/*
 * Lets a driver spread bin lifts across a group of orders on a grid, with one row per order on the
 * left and one column per lift on the right, plus add and insert icons on each row. onResume
 * reloads the orders and one FakeLift2 per order. The callback given to setHostCallback runs
 * layoutLifts; the first time order rows have a height, it gathers every lift entity into
 * selectedLifts, sorts them and builds the bin columns. Bin views report edits through three
 * PublishSubjects, and the handlers renumber, relink or re-side lifts in selectedLifts and store
 * each change. saveAllocation checks the unassigned count, the quantity per order and the sides,
 * then ties the lifts back to their FakeLift2. In fix mode a stored order group supplies how many
 * lifts still have to be placed.
 */
package unnamed;

import kotlin.collections.ArraysKt;

import androidx.core.content.ContextCompat;
import io.reactivex.functions.Consumer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.torranix.domain.entity.ProgressFlagRegistryEntity;
import com.torranix.ui.base.BaseActivity;
import com.torranix.ui.views.EmptyTrashSpace;
import com.torranix.ui.views.NumberedTrashCan;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import org.koin.java.KoinJavaComponent;

public class OrderBinsFragment extends UtilityFragment {

    /**
     * Lifts in on-screen order: position i in this list is column i of binsContainer, and
     * rebuildBins and addBinColumn keep it that way. Each lift's getIndex is its 1-based number,
     * which insertLift and onLiftRemoved keep in step; collectLifts fills the list and sorts it.
     */
    public List<FakeLiftEntity> selectedLifts = new LinkedList<>();
    public FragmentBinding binding;
    public BaseActivity activity;
    /**
     * Together with scrollPosition, asks the next layoutLifts to scroll once to that column; a
     * scrollPosition of -1 means there is no target.
     */
    public boolean pendingScroll = true;
    /**
     * ANDed with isTenLitreOrder for each order on every resume and never set back to true, so one
     * failing order keeps it false. When it is false, no add or insert icons are made and the rows
     * are tinted red. The value is also passed to each NumberedTrashCan.
     */
    public boolean allOrdersValid = true;
    public List<DriverOrderEntity> orders = new ArrayList<>();
    /**
     * Holds one FakeLift2 per order, in the same order as orders, so an order's row position also
     * serves as its index here; see the icon tags and createLift.
     */
    public List<FakeLift2> fakeLifts = new ArrayList<>();
    /**
     * Stays 0 until layoutLifts first sees a laid-out order card. Once it is non-zero, the lifts
     * are not collected and built a second time.
     */
    public int cardHeight = 0;
    public int dividerHeight = 0;
    public Vehicle2 vehicle;
    /**
     * Lifts the driver still has to place in fix mode; -1 means the value has not yet been read
     * from the order group, which onResume does once. Adding a lift decrements it, removing one
     * increments it, and answering yes in the missing-lifts dialog sets it to 0.
     */
    public int unassignedCount = -1;
    public int scrollPosition = -1;
    public LayoutInflater layoutInflater;
    /**
     * All three subjects go to every NumberedTrashCan; onCreateView ties each one to a handler.
     */
    public PublishSubject<FakeLiftEntity> addSubject = PublishSubject.create();
    public PublishSubject<FakeLiftEntity> removeSubject = PublishSubject.create();
    public PublishSubject<FakeLiftEntity> updateSubject = PublishSubject.create();
    public ViewGroup rootView;
    /**
     * Loaded only in fix mode, in onCreateView. When it is non-null, unassignedCount is updated on
     * add and remove and the update flags are set on save; saveAllocation deletes it after a
     * successful save.
     */
    public OrderGroupEntity orderGroup;
    public boolean forceDriverToFix;
    /**
     * Set by validate. saveAllocation(true) emits true on it, so any path that saves with
     * navigation expects validate to have run first.
     */
    public PublishSubject<Boolean> resultSubject;

    /**
     * Each dependency is fetched from Koin when the fragment object is constructed.
     */
    public final VehicleDao vehicleRepository = KoinJavaComponent.get(VehicleDao.class);
    public final OrderRepository orderRepository = KoinJavaComponent.get(OrderRepository.class);
    public final ProgressLogRepository progressLogRepository = KoinJavaComponent.get(ProgressLogRepository.class);
    public final LatestLocationRepository latestLocationRepository = KoinJavaComponent.get(LatestLocationRepository.class);
    public final FakeLiftProvider liftRepository = KoinJavaComponent.get(FakeLiftProvider.class);
    public final FakeLiftRepository2 fakeLiftRepository = KoinJavaComponent.get(FakeLiftRepository2.class);
    public final CacheStore cacheStore = KoinJavaComponent.get(CacheStore.class);
    public final OrderGroupRepository orderGroupRepository = KoinJavaComponent.get(OrderGroupRepository.class);
    public final ProgressFlagRepository flagRepository = KoinJavaComponent.get(ProgressFlagRepository.class);
    public final IssueRepository issueRepository = KoinJavaComponent.get(IssueRepository.class);
    public final BinLiftRepository2 binLiftRepository = KoinJavaComponent.get(BinLiftRepository2.class);
    public final BinLiftItemRepository binLiftItemRepository = KoinJavaComponent.get(BinLiftItemRepository.class);
    public final LiftOrderDao orderDetailsRepository = KoinJavaComponent.get(LiftOrderDao.class);
    public final IssueImageProvider issueImageProvider = KoinJavaComponent.get(IssueImageProvider.class);
    public final OrderSiteRepository orderSiteRepository = KoinJavaComponent.get(OrderSiteRepository.class);
    public final GradeRepository2 gradeRepository = KoinJavaComponent.get(GradeRepository2.class);
    public final FeatureFlags2 featureFlags = KoinJavaComponent.get(FeatureFlags2.class);
    public final AnalyticsTracker analyticsTracker = KoinJavaComponent.get(AnalyticsTracker.class);

    /**
     * The id list is stored as a long[] argument, and its order fixes the order of the rows, the
     * icons and fakeLifts. Each element is unboxed during the conversion, so the list must not
     * contain null.
     */
    public static OrderBinsFragment newInstance(Context context, List<Long> orderIds, boolean forceDriverToFix) {
        Bundle args = new Bundle();
        // toArray with a presized Long[] fills that array, and ArraysKt then unboxes it into a
        // primitive long[] for the Bundle.
        args.putLongArray("orderIds", ArraysKt.toLongArray(orderIds.toArray(new Long[orderIds.size()])));
        args.putBoolean("forceDriverToFix", forceDriverToFix);
        return (OrderBinsFragment) Fragment.instantiate(context, OrderBinsFragment.class.getName(), args);
    }

    /**
     * Runs the checks and the save without emitting. Dialogs it opens along the way later call
     * saveAllocation(true), which then emits true on this subject.
     */
    public boolean validate(PublishSubject<Boolean> subject) {
        resultSubject = subject;
        return saveAllocation(false);
    }

    /**
     * Clears first because both onCreateView and onResume call this. Order rows, icons and fakeLifts all
     * follow the orderIds order stored here.
     */
    public final void loadOrders() {
        // The ids are read again on each call and fresh order entities are fetched, so the
        // in-memory orders always follow the arguments.
        long[] orderIds = getArguments().getLongArray("orderIds");
        orders.clear();
        for (long id : orderIds) {
            orders.add(orderRepository.select(id));
        }
        // Fix mode is off unless the caller asked for it.
        forceDriverToFix = getArguments().getBoolean("forceDriverToFix", false);
        loadVehicle();
    }

    /**
     * Swallows failures, so vehicle can stay null. onResume treats a null vehicle as missing unless the
     * driver is fixing. Without the extra, id 0 is looked up.
     */
    public final void loadVehicle() {
        try {
            // With no orders there is no lookup, and vehicle keeps its previous value, which is
            // null the first time.
            if (StringUtils.isNotEmpty(orders)) {
                vehicle = vehicleRepository.select(requireActivity().getIntent().getLongExtra("vehicleId", 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Creates and stores a new lift for orderId at 0-based list position index, numbered index +
     * 1, and marks the order's FakeLift2 unconfirmed so its quantity is checked again. The links
     * are worked out against the list before the lift is added. hasParentLift is set if any
     * earlier lift shares the order, and hasDoubleLift if the first later lift of that order is a
     * double lift. Callers either shift the later numbers first (insertLift) or append at the end
     * (onAddBinClicked).
     */
    public final FakeLiftEntity createLift(long orderId, int index, int fakeLiftIndex) {
        FakeLift2 fakeLift = fakeLifts.get(fakeLiftIndex);
        fakeLift.setConfirmed(false);
        FakeLiftEntity lift = liftRepository.createDefaultFakeLift(fakeLift.getId(), orderId);
        lift.setIndex(index + 1);
        lift.setHasSide(fakeLift.getHasSide());
        int nextMatch = findNextMatch(index, lift.getOrderId());
        // When index + 1 lies past the end, as it does when appending, findNextMatch gives -1 and
        // hasDoubleLift is false.
        lift.setHasDoubleLift(nextMatch != -1 && selectedLifts.get(nextMatch).isDoubleLift());
        int prevOrderMatch = findPreviousMatch(index, lift.getOrderId());
        lift.setHasParentLift(prevOrderMatch != -1);
        // Attaching a location is optional: if there is none, or the lookup throws, the lift is
        // still saved without a location.
        try {
            TrailLocationEntity latestLocation = latestLocationRepository.getLatest();
            if (StringUtils.isNotNull(latestLocation)) {
                lift.setLocationId(latestLocation.getId());
                lift.setTrailLocation(latestLocation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stored before it joins selectedLifts; saveAllocation later attaches it to its FakeLift2.
        liftRepository.put(lift);
        selectedLifts.add(index, lift);
        return lift;
    }

    /**
     * Asks the driver to confirm that an order really received no lifts. Confirming sets the first
     * FakeLift2 of that order to quantity 0 and marks it confirmed, so the next
     * validateOrderQuantities skips it, then runs the whole save again. Cancel and dismiss change
     * nothing, so the save stays stopped.
     */
    public final void showZeroQuantityDialog(DriverOrderEntity order) {
        String containerName = orderRepository.getContainerString(order);
        String message = getString(R.string.details_title) + "\n";
        String orderString = String.format(getString(R.string.order_id_s), order.getId()) + "\n";
        String gradeString = String.format(getString(R.string.grade_s), gradeRepository.getGradesString(order.getId())) + "\n";
        String containerLine = String.format(getString(R.string.container_s), !StringUtils.hasText(containerName) ? getString(R.string.na) : containerName) + "\n";
        String quantityLine = String.format(getString(R.string.quantity_s), order.getQuantity());
        message += orderString;
        message += gradeString;
        message += containerLine;
        message += quantityLine;
        Dialog dialog = new ConfirmDialog(activity, getString(R.string.actual_quantity_zero_correct_q),
                message, false, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                for (FakeLift2 fakeLift : fakeLifts) {
                    if (fakeLift.getOrderId() == order.getId()) {
                        fakeLift.setActualQuantity(0);
                        fakeLift.setConfirmed(true);
                        break;
                    }
                }
                saveAllocation(true);
            }

            @Override
            public void onCancel() {
                //NO OP
            }

            @Override
            public void onDismiss() {
                //NO OP
            }
        });
        activity.registerDialog("13", dialog);
        dialog.show();
    }

    /**
     * Appends one column for a lift: a vertical stack with one cell per order, holding the lift's
     * can in its own order's row and an empty space in every other row, with dividers between
     * cells. For example, with three orders and a lift for the second: space, divider, can,
     * divider, space.
     */
    public final void addBinColumn(FakeLiftEntity child) {

        LinearLayout layout = new LinearLayout(activity);
        layout.setId(R.id.bin_parent_id);
        layout.setOrientation(LinearLayout.VERTICAL);
        int posn = 0;
        int end = orders.size() - 1;

        for (DriverOrderEntity order : orders) {
            // Row i sits at child 2 * i because addOrderRows puts a divider after each row. The
            // rows must already be laid out, or the cells get a height of 0.
            int height = binding.content.ordersContainer.getChildAt(posn * 2).getHeight();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.can_size_canvas), height);

            if (child.getOrderId() == order.getId()) {
                NumberedTrashCan can = new NumberedTrashCan(activity, child, addSubject, removeSubject, updateSubject, allOrdersValid);
                can.setId(R.id.bin_id);
                can.setLayoutParams(params);
                layout.addView(can);
            } else {
                EmptyTrashSpace space = new EmptyTrashSpace(activity, order.getId(), false);
                space.setId(R.id.space_id);
                space.setLayoutParams(params);
                layout.addView(space);
            }

            // The column has no divider after the last cell.
            if (posn != end) {
                layout.addView(createDivider(ContextCompat.getColor(activity, R.color.dark_grey)));
            }

            posn++;
        }
        binding.content.binsContainer.addView(layout);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the click listeners so the buttons no longer call back into this fragment.
        unbindClickListeners();
    }

    public final void bindClickListeners() {
        binding.infoButton.setOnClickListener(view -> showInfo(view));
        binding.cancelOrdersButton.setOnClickListener(view -> showCancelOrderDialog(view));
        binding.missingLiftsButton.setOnClickListener(view -> showMissingLiftsDialog(view));
    }

    public final void showInfo(View view) {
        MessageDialogFragment.newInstanceForMessage(activity, getString(R.string.long_press_bin_icon))
                .show(activity.getSupportFragmentManager(), "info_fragment");
    }

    /**
     * Yes closes the dialog and runs cancelOrders, which finishes the activity; No only closes the
     * dialog.
     */
    private void showCancelOrderDialog(View view) {
        Dialog canOrderDialog = DialogFactory.createConfirmDialog(activity, getString(R.string.are_you_sure_cancel_this_orders), getString(R.string.this_should_be_used_when_you_clicked_wrong_order), getString(R.string.yes), getString(R.string.no),
                (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    cancelOrders();
                }, (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                });
        activity.registerDialog("42", canOrderDialog);
        canOrderDialog.show();
    }

    private void showMissingLiftsDialog(View view) {
        Dialog overrideDialog = DialogFactory.createConfirmDialog(activity, getString(R.string.are_you_sure_you_cant_find_missing_lifts), getString(R.string.if_you_not_know_missing_lifts), getString(R.string.yes), getString(R.string.no),
                (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    // Setting the count to zero lets saveAllocation pass its unassigned check even
                    // though some lifts were never placed.
                    unassignedCount = 0;
                    saveAllocation(true);
                }, (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                });
        activity.registerDialog("39", overrideDialog);
        overrideDialog.show();
    }

    public final void unbindClickListeners() {
        binding.infoButton.setOnClickListener(null);
        binding.cancelOrdersButton.setOnClickListener(null);
        binding.missingLiftsButton.setOnClickListener(null);
    }

    /**
     * Opens a gap for a new lift at 0-based position index: every lift numbered above index moves
     * up by one, and the new lift gets number index + 1. For example, with index 2, lifts numbered
     * 1 to 4 become 1, 2, 4, 5 and the new lift is 3. This method only renumbers and inserts;
     * callers redraw with rebuildBins.
     */
    public final void insertLift(int index, long orderId, int fakeLiftIndex) {
        for (FakeLiftEntity lift : selectedLifts) {
            int liftIndex = lift.getIndex();
            if (liftIndex > index) {
                lift.setIndex(++liftIndex);
                liftRepository.put(lift);
            }
        }
        createLift(orderId, index, fakeLiftIndex);
    }

    /**
     * Runs for each lift pushed into addSubject. Lifts numbered above the removed one move down by
     * one to close the gap. A removed double lift passes its own hasDoubleLift to the nearest
     * earlier lift of the same order, so the chain stays linked across the gap. Then the order's
     * FakeLift2 is unconfirmed so its quantity is checked again, the entity is deleted, every
     * column is rebuilt and, in fix mode, one more lift counts as unassigned.
     */
    private void onLiftRemoved(FakeLiftEntity lift) throws Exception {
        int removedIndex = selectedLifts.indexOf(lift);
        int liftIndex = lift.getIndex();
        for (FakeLiftEntity selectedLift : selectedLifts) {
            int posn = selectedLift.getIndex();
            if (posn > liftIndex) {
                selectedLift.setIndex(--posn);
                liftRepository.put(selectedLift);
            }
        }

        if (lift.isDoubleLift()) {
            int previousIndex = findPreviousMatch(removedIndex, lift.getOrderId());
            if (previousIndex != -1) {
                FakeLiftEntity prevLift = selectedLifts.get(previousIndex);
                prevLift.setHasDoubleLift(lift.getHasDoubleLift());
                NumberedTrashCan can = binding.content.binsContainer.getChildAt(removedIndex - 1).findViewById(R.id.bin_id);
                can.refresh();
            }
        }

        // findFakeLift returns null when no FakeLift2 in the list has this id.
        FakeLift2 fakeLift = findFakeLift(lift.getFakeLiftsId());
        fakeLift.setConfirmed(false);
        fakeLiftRepository.update(fakeLift);
        FakeLiftEntity removedLift = selectedLifts.get(removedIndex);
        selectedLifts.remove(removedLift);
        liftRepository.delete(removedLift);
        rebuildBins();
        if (orderGroup != null)
            unassignedCount++;
        updateCounter();
    }

    /**
     * Runs for each lift pushed into removeSubject, and the lift must have an earlier lift of the
     * same order. That earlier lift is marked as having a double lift when this lift is a double
     * lift. If the earlier lift already has a side, this lift takes the same side and is pushed
     * into updateSubject, so onLiftAmountChanged carries the side further along the chain.
     */
    private void onLiftSideChanged(FakeLiftEntity lift) throws Exception {
        int liftIndex = selectedLifts.indexOf(lift);
        int prevPosn = findPreviousMatch(liftIndex, lift.getOrderId());
        FakeLiftEntity prevLift = selectedLifts.get(prevPosn);
        prevLift.setHasDoubleLift(lift.isDoubleLift());
        liftRepository.put(prevLift);

        if (prevLift.getSide() > 0) {
            lift.setSide(prevLift.getSide());
            liftRepository.put(lift);
            NumberedTrashCan can = binding.content.binsContainer.getChildAt(liftIndex).findViewById(R.id.bin_id);
            can.refresh();
            updateSubject.onNext(lift);
        }

        // Marking the FakeLift2 unconfirmed makes the next save count this order's lifts again.
        FakeLift2 fakeLift = findFakeLift(lift.getFakeLiftsId());
        fakeLift.setConfirmed(false);
        fakeLiftRepository.update(fakeLift);
        NumberedTrashCan levelCan = binding.content.binsContainer.getChildAt(prevPosn).findViewById(R.id.bin_id);
        levelCan.refresh();
        updateCounter();
    }

    /**
     * Runs for each lift pushed into updateSubject. Copies this lift's side onto the later lifts
     * of the same order as long as they are double lifts, and stops at the first one that is not.
     * For example, with later same-order lifts at positions 2, 4 and 5, where 2 and 4 are double
     * lifts and 5 is not, positions 2 and 4 take the side and 5 is left alone.
     */
    private void onLiftAmountChanged(FakeLiftEntity lift) throws Exception {
        int liftPosn = selectedLifts.indexOf(lift);
        List<FakeLiftEntity> nextLifts = getFollowingLifts(liftPosn, lift.getOrderId());
        for (FakeLiftEntity nextLift : nextLifts) {
            if (nextLift.isDoubleLift()) {
                nextLift.setSide(lift.getSide());
                liftRepository.put(nextLift);

                int position = selectedLifts.indexOf(nextLift);
                NumberedTrashCan can = binding.content.binsContainer.getChildAt(position).findViewById(R.id.bin_id);
                can.refresh();
            } else {
                break;
            }
        }
    }

    /**
     * Records the count the driver entered as the order's actual quantity, confirms it and runs
     * the save again; that save skips this order's quantity check.
     */
    private void applyCountToOrderLift(DriverOrderEntity order, int progressCount) {
        for (FakeLift2 fakeLift : fakeLifts) {
            if (fakeLift.getOrderId() == order.getId()) {
                fakeLift.setActualQuantity(progressCount);
                fakeLift.setConfirmed(true);
                break;
            }
        }
        saveAllocation(true);
    }

    /**
     * The checks run in a fixed order and stop at the first failure, each opening its own dialog:
     * unassigned lifts first, then the quantity per order, then the sides. When all pass, each
     * FakeLift2's stored lifts are deleted and its list is rebuilt from selectedLifts by
     * fakeLiftsId, so what is saved matches the screen. Both lists are then written back.
     */
    public final boolean saveAllocation(boolean doNavigate) {
        if (unassignedCount > 0) {
            showUnallocatedWarning();
            return false;
        }

        // Even when this fails, orders checked before the failing one may already be confirmed
        // with their counts.
        if (!validateOrderQuantities()) {
            return false;
        }

        if (!validateSides()) {
            return false;
        }

        for (FakeLift2 fakeLift : fakeLifts) {
            if (StringUtils.isNotEmpty(fakeLift.getLifts())) {
                // The old stored lifts are deleted first; selectedLifts is written back after the
                // loop.
                liftRepository.delete(fakeLift.getLifts());
                fakeLift.getLifts().clear();
            }

            // In fix mode every FakeLift2 and every selected lift is flagged for update.
            if (orderGroup != null) {
                fakeLift.setShouldUpdate(true);
                fakeLift.setSaved(true);
            }

            for (FakeLiftEntity selection : selectedLifts) {
                if (selection.getFakeLiftsId() == fakeLift.getId()) {
                    fakeLift.getLifts().add(selection);
                }

                if (orderGroup != null) {
                    selection.setShouldUpdate(true);
                }
            }
        }

        liftRepository.put(selectedLifts);
        fakeLiftRepository.update(fakeLifts);
        if (orderGroup != null) {
            orderGroupRepository.delete(orderGroup);
        }

        // With doNavigate false, as from validate, the method returns its result without emitting.
        if (doNavigate) {
            resultSubject.onNext(true);
        }

        return true;
    }

    /**
     * Rolls the orders back. Each order with stored details gets the new progress flag, a cleared
     * timestamp of 0, and its started and arrived flags reset. Only those orders' ids drive the
     * deletes that follow: progress logs, bin lifts, fake lifts, issues and issue images. Child
     * items are deleted before their parents, and each parent's list is cleared first. Finally the
     * sites are marked to cancel and the activity finishes.
     */
    public final void cancelOrders() {
        List<Long> orderIds = new ArrayList<>();
        ProgressFlagRegistryEntity flag = flagRepository.getNewFlag();
        for (DriverOrderEntity order : orders) {
            OrderDetailsEntity orderDetail = orderDetailsRepository.selectForOrderId(order.getId());
            // When there is no new flag, no order is reset and no id is collected.
            if (orderDetail != null && flag != null) {
                orderDetail.setProgressFlagId(flag.getId());
                orderDetail.setClearedTimestamp(0);
                orderDetail.setWasJobStarted(false);
                orderDetail.setWasArrivedOnSite(false);
                orderDetailsRepository.put(orderDetail);
                orderIds.add(order.getId());
            }
        }

        orderRepository.update(orders);
        progressLogRepository.deleteForOrders(orderIds);

        List<Bin> binLifts = binLiftRepository.getBinLiftsForOrders(orderIds);
        List<Lift> binItems = new ArrayList<>();
        for (Bin bin : binLifts) {
            binItems.addAll(bin.getLifts());
            bin.getLifts().clear();
        }

        binLiftItemRepository.delete(binItems);
        binLiftRepository.delete(binLifts);

        // This local list covers only the cancelled orders and hides the fakeLifts field, which is
        // left unchanged.
        List<FakeLift2> fakeLifts = fakeLiftRepository.getFakeLiftsForOrders(orderIds);
        List<FakeLiftEntity> fakeItems = new ArrayList<>();
        for (FakeLift2 fakeLift : fakeLifts) {
            fakeItems.addAll(fakeLift.getLifts());
            fakeLift.getLifts().clear();
        }

        liftRepository.delete(fakeItems);
        fakeLiftRepository.delete(fakeLifts);
        issueRepository.deleteIssuesForOrders(orderIds);
        issueImageProvider.deleteAllForOrders(orderIds);
        orderSiteRepository.setShouldCancelForOrders(orderIds, true);
        activity.finish();
    }

    /**
     * Adds an add icon and an insert icon for each order. The position passed is the order's row
     * index, which both places the icon and serves as its index into fakeLifts.
     */
    public final void populateIcons() {
        int posn = 0;
        for (DriverOrderEntity order : orders) {
            binding.content.plusButtonsContainer.addView(createAddIcon(posn, order));
            binding.content.plusButtonsContainer.addView(createInsertIcon(posn, order));
            posn++;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        activity = (BaseActivity) getActivity();
        layoutInflater = inflater;
        // Reads forceDriverToFix, which the fix-mode block below depends on.
        loadOrders();
        binding.content.scrollView.setSmoothScrollingEnabled(true);
        // Fix mode takes the first stored order group and checks that its first order still
        // exists. If it does not, the group is deleted and an alert closes the activity.
        if (forceDriverToFix) {
            orderGroup = orderGroupRepository.selectFirst();
            long orderId = orderGroup.getOrderIds().get(0);
            DriverOrderEntity specificOrder = orderRepository.select(orderId);
            if (specificOrder == null) {
                orderGroupRepository.delete(orderGroup);
                Dialog dialog = DialogFactory.createAlertDialog(activity, getString(R.string.order_is_missing),
                        String.format(getString(R.string.order_id_s_not_exists_contact_support), orderId), getString(R.string.close),
                        (dialogInterface, which) -> {
                            getActivity().finish();
                        });
                showDialogInHost(dialog);
                dialog.show();
            }
        }

        if (isSiteCheckRequired()) {
            activity.setMenuEnabled(true);
            registerForContextMenu(activity.getBaseBinding().toolbar.btnMenu);
        } else {
            activity.setMenuEnabled(false);
        }
        // loadOrders has already called this once.
        loadVehicle();
        // The divider height is set before addOrderRows or addBinColumn creates any divider.
        dividerHeight = Dimens.dpToPx(1);
        // layoutLifts runs on every host callback; the two callback arguments are ignored.
        setHostCallback((x2, y2) -> {
            layoutLifts();
        });
        // The subscriptions are kept in disposables. Items pushed into addSubject are handled by
        // onLiftRemoved, items in removeSubject by onLiftSideChanged, and items in updateSubject
        // by onLiftAmountChanged.
        disposables.add(addSubject.subscribe(removeLiftCallback));
        disposables.add(removeSubject.subscribe(sideChangeCallback));
        disposables.add(updateSubject.subscribe(amountChangeCallback));
        bindClickListeners();
        return rootView;
    }

    /**
     * Every row is followed by a divider, including the last one, so row i is child 2 * i;
     * addBinColumn and createLayoutParams rely on this layout.
     */
    public final void addOrderRows() {
        if (StringUtils.isNotEmpty(orders)) {
            for (DriverOrderEntity order : orders) {
                View row = createOrderRow(order, binding.content.ordersContainer);
                binding.content.ordersContainer.addView(row);
                binding.content.ordersContainer.addView(createDivider(ContextCompat.getColor(activity, R.color.dark_grey)));
            }
        }
    }

    @Override
    public void onCreateContent() {
        super.onCreateContent();
        // Cleared first because onResume calls this on every resume.
        binding.content.ordersContainer.removeAllViews();
        addOrderRows();
        binding.infoButton.setVisibility(View.VISIBLE);
    }

    /**
     * An order with no FakeLift2 gets an empty one, so fakeLifts holds one entry for each order,
     * at the same position.
     */
    public final void loadFakeLifts() {
        fakeLifts.clear();
        for (DriverOrderEntity order : orders) {
            FakeLift2 fakeLift = fakeLiftRepository.getOrderFakeLiftForOrder(order.getId());
            if (fakeLift == null) {
                fakeLift = fakeLiftRepository.createEmpty(order);
            }
            fakeLifts.add(fakeLift);
        }
    }

    /**
     * Appends without clearing, so it has to run only once; layoutLifts guards it through
     * cardHeight.
     */
    public final void collectLifts() {
        for (FakeLift2 fakeLift : fakeLifts) {
            selectedLifts.addAll(fakeLift.getLifts());
        }
        // Sorting uses FakeLiftEntity's natural ordering. In fix mode every lift is then locked
        // against editing.
        Collections.sort(selectedLifts);
        if (forceDriverToFix) {
            for (FakeLiftEntity lift : selectedLifts) {
                lift.setCanEdit(false);
            }
        }
    }

    /**
     * Walks backwards from the lift just before parentPosn and returns the position of the nearest
     * lift for orderId, or -1 if there is none. For example, with orders A, B, A at positions 0 to
     * 2, parentPosn 3 and orderId B, it checks 2 (A), then 1 (B), and returns 1. parentPosn must
     * not exceed the list size.
     */
    public final int findPreviousMatch(int parentPosn, long orderId) {
        if (parentPosn < 0) {
            return -1;
        }
        ListIterator<FakeLiftEntity> iter = selectedLifts.listIterator(parentPosn);
        while (iter.hasPrevious()) {
            int newPos = --parentPosn;
            FakeLiftEntity liftEntity = iter.previous();

            if (liftEntity.matchesOrderId(orderId)) {
                return newPos;
            }
        }
        return -1;
    }

    /**
     * Returns the position of the first lift after index that belongs to orderId, or -1. When
     * index + 1 is at or past the end of the list, the search is skipped and -1 is returned.
     */
    public final int findNextMatch(int index, long orderId) {
        int adjustedIndex = index + 1;
        if (adjustedIndex >= 0 && adjustedIndex < selectedLifts.size()) {
            ListIterator<FakeLiftEntity> iter = selectedLifts.listIterator(adjustedIndex);
            while (iter.hasNext()) {
                if (iter.next().matchesOrderId(orderId)) {
                    return adjustedIndex;
                }
                adjustedIndex++;
            }
        }
        return -1;
    }

    /**
     * Collects every later lift of orderId in list order, not only a consecutive run;
     * onLiftAmountChanged applies its own stopping rule.
     */
    public final List<FakeLiftEntity> getFollowingLifts(int index, long orderId) {
        List<FakeLiftEntity> childList = new ArrayList<>();
        int adjustedIndex = index + 1;
        if (adjustedIndex >= 0 && adjustedIndex < selectedLifts.size()) {
            ListIterator<FakeLiftEntity> iter = selectedLifts.listIterator(adjustedIndex);
            while (iter.hasNext()) {
                FakeLiftEntity lift = iter.next();
                if (lift.matchesOrderId(orderId)) {
                    childList.add(lift);
                }
            }
        }
        return childList;
    }

    /**
     * Fix mode shows the missing-lifts button. Otherwise the cancel button is shown only when
     * hasOrderOnSite finds the order on site. Neither branch changes the other button.
     */
    public final void updateBottomButtons() {
        if (forceDriverToFix) {
            binding.missingLiftsButton.setVisibility(View.VISIBLE);
        } else {
            int buttonVisibility = !hasOrderOnSite() ? View.GONE : View.VISIBLE;
            binding.cancelOrdersButton.setVisibility(buttonVisibility);
        }
    }

    public final View createDivider(int color) {
        View divider = new View(activity);
        divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dividerHeight));
        divider.setBackgroundColor(color);
        return divider;
    }

    /**
     * Stops at the first lift that needs a side but has a side of 0 or less, and names that lift
     * by its 1-based number.
     */
    public final boolean validateSides() {
        for (FakeLiftEntity lift : selectedLifts) {
            if (lift.getHasSide() && lift.getSide() <= 0) {
                DialogFactory.showMessage(activity, String.format(getString(R.string.some_of_bins_require_correct_side), lift.getIndex()));
                return false;
            }
        }

        return true;
    }

    /**
     * Opens the allocation dialog for an order, passing the row position as index;
     * binAllocationListener.onBinAdded handles the result.
     */
    public final void showBinDialog(Long id, int index) {
        Dialog dialog = new BinAllocationDialog(activity, true, binAllocationListener, selectedLifts, id, index);
        activity.registerDialog("3", dialog);
        dialog.show();
    }

    public final View createOrderRow(DriverOrderEntity order, LinearLayout parentLayout) {
        View row = layoutInflater.inflate(R.layout.item_grouped_order, parentLayout, false);

        ((TextView)row.findViewById(R.id.tvGrade)).setText(gradeRepository.getGradesString(order.getId()));
        ((TextView)row.findViewById(R.id.tvContainers)).setText(String.format(getString(R.string.d_x_s), order.getQuantity(), orderRepository.getContainerString(order)));
        ((TextView)row.findViewById(R.id.tvOrderId)).setText(String.format(getString(R.string.id_s), order.getId()));
        // Large buttons force the row to 150 dp, and the bin cells copy whatever height the row
        // ends up with.
        if (featureFlags.useLargeButtons()) {
            row.getLayoutParams().height = Dimens.dpToPx(150);
        }
        return row;
    }

    /**
     * Icons are created only here, and only when every order is valid; fix mode then tints the
     * rows yellow. When any order is invalid, the rows turn red and no icons are added, so no lift
     * can be added.
     */
    public final void highlightOrders() {
        List<View> views = findViewsByTag(rootView, getString(R.string.tag_order_view));
        if (allOrdersValid) {
            populateIcons();
            if (forceDriverToFix) {
                for (View view : views) {
                    view.setBackgroundColor(ContextCompat.getColor(activity, R.color.yellow_warning_transparent));
                }
            }
        } else {
            for (View view : views) {
                view.setBackgroundColor(ContextCompat.getColor(activity, R.color.red_issue_transparent));
            }
        }
    }

    /**
     * Builds the insert icon for an order row by rotating and mirroring ic_insert. Its right
     * margin is the icon width plus 2 × 10 dp. For example, with a 48 px icon and 10 dp = 20 px,
     * the add icon spans 20–68 px from the right edge and this icon spans 88–136 px, leaving a 20
     * px gap.
     */
    public final AppCompatImageView createInsertIcon(int orderPosn, DriverOrderEntity order) {
        float iconSize = getResources().getDimension(R.dimen.plus_size);
        int iconInt = (int) iconSize;
        if (featureFlags.useLargeButtons()) {
            iconSize = getResources().getDimension(R.dimen.plus_size_max);
            iconInt = (int) iconSize;
        }

        AppCompatImageView icon = new AppCompatImageView(activity);
        icon.setImageResource(R.drawable.ic_insert);
        icon.setRotation(90);
        icon.setScaleY(-1);
        FrameLayout.LayoutParams params = createLayoutParams(orderPosn, iconInt, Gravity.RIGHT, 0, iconInt + Dimens.dpToPx(10) * 2, Dimens.dpToPx(2));

        icon.setLayoutParams(params);
        icon.setTag(R.string.order_id, order.getId());
        icon.setTag(R.string.position, orderPosn);
        icon.setOnClickListener(view -> onInsertBinClicked(view));
        return icon;
    }

    /**
     * Builds the add icon for an order row; clicking it appends a lift for that order at the end
     * of the list.
     */
    public final AppCompatImageView createAddIcon(int currentPosn, DriverOrderEntity order) {
        AppCompatImageView icon = new AppCompatImageView(activity);
        float iconSize = getResources().getDimension(R.dimen.plus_size);
        int iconInt = (int) iconSize;
        if (featureFlags.useLargeButtons()) {
            iconSize = getResources().getDimension(R.dimen.plus_size_max);
            iconInt = (int) iconSize;
        }

        icon.setImageResource(R.drawable.ic_plus);
        int topMargin = Dimens.dpToPx(4);
        FrameLayout.LayoutParams params = createLayoutParams(currentPosn, iconInt, Gravity.RIGHT, 0, Dimens.dpToPx(10), topMargin);
        icon.setLayoutParams(params);
        icon.setTag(R.string.order_id, order.getId());
        icon.setTag(R.string.position, currentPosn);
        icon.setOnClickListener(view -> onAddBinClicked(view));

        return icon;
    }

    /**
     * Lines an icon up with order row currentPosn by adding the heights of every row and divider
     * above it, children 0 to 2 * currentPosn - 1. For example, with 100 px rows and 1 px dividers
     * and currentPosn 2, the sum is 100 + 1 + 100 + 1 = 202 and the top margin is 202 + top. Row 0
     * skips the sum and just gets top.
     */
    public final FrameLayout.LayoutParams createLayoutParams(int currentPosn, int iconSize, int gravity, int left, int right, int top) {
        int posn = 0;
        int height = 0;
        while (posn < currentPosn * 2) {
            View v = binding.content.ordersContainer.getChildAt(posn);
            height += v.getHeight();
            posn++;
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(iconSize, iconSize);
        params.gravity = gravity;
        if (currentPosn > 0) {
            params.topMargin = height + top;
        } else {
            params.topMargin = top;
        }
        params.rightMargin = right;
        params.leftMargin = left;

        return params;
    }

    /**
     * The position tag is the order's row, which showBinDialog passes on to the dialog.
     */
    private void onInsertBinClicked(View view) {
        long orderId = (Long) view.getTag(R.string.order_id);
        int orderPosn = (Integer) view.getTag(R.string.position);
        showBinDialog(orderId, orderPosn);
    }

    /**
     * In fix mode, adding is refused once no lifts remain unassigned. The new lift goes at the
     * end, so scrollPosition is set to the current size, which is the new column's position, and a
     * single column is appended instead of rebuilding everything. The row position tag selects the
     * order's FakeLift2.
     */
    private void onAddBinClicked(View view) {
        if (forceDriverToFix && unassignedCount == 0) {
            DialogFactory.showMessage(activity, getString(R.string.cant_add_any_more_amount_of_bins_correct));
            return;
        }
        pendingScroll = true;
        scrollPosition = selectedLifts.size();
        long orderId = (Long) view.getTag(R.string.order_id);
        int fakeLiftIndex = (Integer) view.getTag(R.string.position);
        addBinColumn(createLift(orderId, selectedLifts.size(), fakeLiftIndex));
        if (forceDriverToFix)
            unassignedCount--;
        updateCounter();
    }

    /**
     * Redraws every column from selectedLifts and repairs the links along the way. Each lift's
     * hasParentLift records whether an earlier lift shares its order, and the nearest such earlier
     * lift gets hasDoubleLift equal to this lift's isDoubleLift. The last lift, when there is more
     * than one, loses hasDoubleLift because no lift follows it.
     */
    public final void rebuildBins() {
        binding.content.binsContainer.removeAllViews();

        int posn = 0;
        for (FakeLiftEntity lift : selectedLifts) {
            if (posn > 0) {
                // Because the search starts just before posn, only lifts already drawn in this
                // pass count as parents.
                int previousIndex = findPreviousMatch(posn, lift.getOrderId());
                lift.setHasParentLift(previousIndex != -1);
                if (previousIndex != -1) {
                    FakeLiftEntity parent = selectedLifts.get(previousIndex);
                    parent.setHasDoubleLift(lift.isDoubleLift());
                    liftRepository.put(parent);
                }

                if (posn == selectedLifts.size() - 1) {
                    lift.setHasDoubleLift(false);
                    liftRepository.put(lift);
                }
            } else {
                lift.setHasParentLift(false);
                liftRepository.put(lift);
            }
            addBinColumn(lift);
            posn++;
        }
    }

    /**
     * For each unconfirmed FakeLift2, counts the lifts that belong to it and are not double lifts.
     * A count of zero opens the zero-quantity dialog and a count above the ordered quantity opens
     * the count dialog; either one stops the check. Otherwise the count becomes the actual
     * quantity and the FakeLift2 is confirmed. For example, an order for 3 with two single lifts
     * and one double lift counts 2, which is kept, while four single lifts count 4 and open the
     * count dialog.
     */
    public final boolean validateOrderQuantities() {
        for (FakeLift2 fakeLift : fakeLifts) {
            int count = 0;
            for (FakeLiftEntity lift : selectedLifts) {
                if (lift.getFakeLiftsId() != fakeLift.getId() || lift.isDoubleLift()) {
                    continue;
                }
                count++;
            }
            DriverOrderEntity order = findOrder(fakeLift.getOrderId());

            if (!fakeLift.getConfirmed()) {
                if (count == 0) {
                    showZeroQuantityDialog(order);
                    return false;
                } else if (count > order.getQuantity()) {
                    showQuantityDialog(order, count);
                    return false;
                } else {
                    fakeLift.setActualQuantity(count);
                    fakeLift.setConfirmed(true);
                }
            }
        }
        return true;
    }

    /**
     * The CountDialog starts at the counted value, and the total the driver confirms goes to
     * applyCountToOrderLift.
     */
    public final void showQuantityDialog(DriverOrderEntity order, int progressCount) {
        CountDialog dialog = new CountDialog(activity, totalCount -> applyCountToOrderLift(order, totalCount), progressCount);
        dialog.setOrder(order);
        activity.registerDialog("12", dialog);
        dialog.show();
    }

    /**
     * Formats the count with Locale.UK, whereas updateCounter formats the same string with the
     * default locale.
     */
    public final void showUnallocatedWarning() {
        Dialog dialog = DialogFactory.createAlertDialog(activity, String.format(Locale.UK, getString(R.string.please_allocate_not_assigned_bins), unassignedCount),
                getString(R.string.if_you_cant_remember_missing_lifts), getString(R.string.ok), null);
        activity.registerDialog("38", dialog);
        dialog.show();
    }

    /**
     * Linear search that returns null when nothing matches.
     */
    public final FakeLift2 findFakeLift(Long fakeLiftId) {
        for (FakeLift2 fakeLift : fakeLifts) {
            if (fakeLift.getId() == fakeLiftId) {
                return fakeLift;
            }
        }
        return null;
    }

    /**
     * Linear search that returns null when no order has this id.
     */
    public final DriverOrderEntity findOrder(Long orderId) {
        for (DriverOrderEntity order : orders) {
            if (order.getId() == orderId) {
                return order;
            }
        }
        return null;
    }

    // Only the first order of the group is checked.
    public final boolean hasOrderOnSite() {
        boolean hasOrderOnSite = false;
        Iterator<DriverOrderEntity> iterator = orders.iterator();
        if (iterator.hasNext()) {
            DriverOrderEntity order = iterator.next();
            if (orderSiteRepository.getOrderOnSite(order.getId()) != null) {
                hasOrderOnSite = true;
            }
        }
        return hasOrderOnSite;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Every item falls through to default, and returning false lets the menu event go on to
        // other handlers.
        switch (item.getItemId()) {
            default:
                break;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        loadOrders();
        // Outside fix mode, a missing vehicle sends the driver to choose one, and nothing else is
        // loaded.
        if (vehicle == null && !forceDriverToFix) {
            activity.gotoVehicleSelectionScreen();
            return;
        }
        loadFakeLifts();
        for (DriverOrderEntity order : orders) {
            // The &= keeps any false left from earlier resumes.
            allOrdersValid &= order.isTenLitreOrder();
        }
        // unassignedCount is read only while it still holds -1.
        if (forceDriverToFix && unassignedCount == -1) {
            // Uses the order group loaded in onCreateView, on the first resume only.
            unassignedCount = orderGroup.getLiftsMissing();
        }
        updateBottomButtons();
        // The order rows are rebuilt here; the bins come later from layoutLifts.
        onCreateContent();
        analyticsTracker.trackScreen(getClass().getSimpleName());
    }

    /**
     * Runs on every host callback. The first time an order card reports a height, the lifts are
     * gathered, the bins built and the icons added, all of which read row heights. After that, a
     * pending scroll moves once to the left edge of its column.
     */
    public final void layoutLifts() {
        if (cardHeight == 0) {
            View firstCard = rootView.findViewById(R.id.clDriverOrderItem);
            if (StringUtils.isNotNull(firstCard) && firstCard.getHeight() > 0) {
                cardHeight = firstCard.getHeight();
                collectLifts();
                rebuildBins();
                highlightOrders();
            }
        }

        // Column scrollPosition has to exist in binsContainer by the time this runs.
        if (pendingScroll && scrollPosition > -1) {
            LinearLayout bin = (LinearLayout) binding.content.binsContainer.getChildAt(scrollPosition).findViewById(R.id.bin_parent_id);
            binding.content.scrollView.smoothScrollTo(bin.getLeft(), 0);
            pendingScroll = false;
        }
        updateCounter();
    }

    /**
     * The counter is visible in both modes; only the text differs.
     */
    public final void updateCounter() {
        if (forceDriverToFix) {
            binding.counterText.setVisibility(View.VISIBLE);
            binding.counterText.setText(String.format(getString(R.string.please_allocate_not_assigned_bins), unassignedCount));
        } else {
            binding.counterText.setVisibility(View.VISIBLE);
            binding.counterText.setText(getString(R.string.you_can_add_double_extra_lifts_here));
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo info) {
        super.onCreateContextMenu(menu, view, info);
    }

    /**
     * Empties cacheStore and resets nothing else in this fragment.
     */
    public void onBack() {
        cacheStore.clear();
    }

    /**
     * Checked exceptions from the handlers are allowed by Consumer.
     */
    public Consumer<FakeLiftEntity> removeLiftCallback = (lift -> onLiftRemoved(lift));
    public Consumer<FakeLiftEntity> sideChangeCallback = (lift -> onLiftSideChanged(lift));
    public Consumer<FakeLiftEntity> amountChangeCallback = (lift -> onLiftAmountChanged(lift));

    /**
     * onBinAdded uses amount as the new lift's 1-based number: the lift is inserted at position
     * amount - 1, the columns are rebuilt and the view scrolls to that column. When an order group
     * is loaded and no unassigned lifts remain, the add is refused with a message; in fix mode
     * each accepted add uses up one unassigned lift.
     */
    public BinAllocationDialog.Listener binAllocationListener = new BinAllocationDialog.Listener() {
        @Override
        public void onBinAdded(int amount, long orderId, int fakeLiftIndex) {
            if (orderGroup != null && unassignedCount == 0) {
                DialogFactory.showMessage(activity, getString(R.string.cant_add_any_more_amount_of_bins_correct));
                return;
            }
            insertLift(amount - 1, orderId, fakeLiftIndex);
            rebuildBins();
            pendingScroll = true;
            scrollPosition = amount - 1;
            if (orderGroup != null)
                unassignedCount--;
            updateCounter();
        }

        @Override
        public void onAllocationCancelled() {
            //NO OP
        }

        @Override
        public void onAllocationDismissed() {
            //NO OP
        }
    };

    /**
     * Returns false, so onCreateView disables the menu and registers no context menu.
     */
    public final boolean isSiteCheckRequired() {
        return false;
    }

    /**
     * Every view under root (root included) whose tag equals the given tag.
     */
    private static List<View> findViewsByTag(View root, Object tag) {
        List<View> views = new ArrayList<>();
        if (tag.equals(root.getTag())) {
            views.add(root);
        }
        // Recurses into each child of a group, depth first, so the results come in tree order.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                views.addAll(findViewsByTag(group.getChildAt(i), tag));
            }
        }
        return views;
    }
}

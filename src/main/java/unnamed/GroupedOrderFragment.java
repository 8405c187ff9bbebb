/*
 * Fragment screen for recording lifts against a group of orders. Orders come from argument ids,
 * and each order gets one FakeLift2 record. Every FakeLiftEntity of those records becomes a column
 * in the bins container, kept in step with trashLifts by position. Columns and plus buttons copy
 * measured card heights, so they are built only once onLayoutReady sees a laid-out card. Can
 * events arrive through three subjects and adjust neighbouring lifts of the same order, persisting
 * each change. validate runs side and count checks, and dialog answers re-enter saveAll(true),
 * which reports success on confirmSubject.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import io.reactivex.functions.Consumer;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.torranix.core.tools.ContextExtensionsKt;
import com.torranix.ui.base.BaseActivity;
import com.torranix.ui.views.EmptyTrashSpace;
import com.torranix.ui.views.NumberedTrashCan;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.ArraysKt;

import org.koin.java.KoinJavaComponent;

public class GroupedOrderFragment extends UtilityFragment {


    public final AnalyticsTracker analytics = KoinJavaComponent.get(AnalyticsTracker.class);

    public Vehicle2 vehicle;

    public final VehicleDao vehicleRepository = KoinJavaComponent.get(VehicleDao.class);
    public final UserSessionProvider userSessionProvider = KoinJavaComponent.get(UserSessionProvider.class);
    public final OrderRepository orderRepository = KoinJavaComponent.get(OrderRepository.class);
    public final LatestLocationRepository locationRepository = KoinJavaComponent.get(LatestLocationRepository.class);
    public final FakeLiftProvider trashLiftRepository = KoinJavaComponent.get(FakeLiftProvider.class);
    public final FakeLiftRepository2 fakeLiftRepository = KoinJavaComponent.get(FakeLiftRepository2.class);
    public final CacheStore orderCache = KoinJavaComponent.get(CacheStore.class);
    public final GradeRepository2 gradeFormatter = KoinJavaComponent.get(GradeRepository2.class);
    public final FeatureFlags2 featureFlags = KoinJavaComponent.get(FeatureFlags2.class);

    /**
     * Every lift of every order, sorted, in column order. binsContainer child i is the column for
     * entry i, so each index-based view lookup below relies on the two staying aligned.
     */
    public List<FakeLiftEntity> trashLifts = new ArrayList<>();

    /**
     * Stays true only when every order is a ten-litre order. It decides between plus buttons and
     * red highlights and is passed to each NumberedTrashCan.
     */
    public boolean allValid = true;
    /**
     * Lift count at the last layout pass; a difference triggers a scroll to the newest column.
     */
    public int previousCount = 0;
    public List<DriverOrderEntity> orders = new ArrayList<>();
    public List<FakeLift2> orderFakeLifts = new ArrayList<>();
    /**
     * Measured height of the first order card. Zero means the lift columns have not been built
     * yet.
     */
    public int cardHeight = 0;
    public int dividerHeight = 0;

    public FragmentFakeLiftsBinding binding;
    public LayoutInflater layoutInflater;
    /**
     * Set by validate and emitted true when a saveAll(true) passes, so it must be set before any
     * saveAll(true) runs.
     */
    public PublishSubject<Boolean> confirmSubject;
    public BaseActivity activity;

    /**
     * Subjects handed to every NumberedTrashCan. The subscriptions in onViewCreated route add to
     * removeTrashLift, remove to correctTrashLift and correct to shiftTrashLifts.
     */
    public PublishSubject<FakeLiftEntity> addSubject = PublishSubject.create();
    public PublishSubject<FakeLiftEntity> removeSubject = PublishSubject.create();
    public PublishSubject<FakeLiftEntity> correctSubject = PublishSubject.create();

    public Consumer<FakeLiftEntity> addListener = this::removeTrashLift;
    public Consumer<FakeLiftEntity> removeListener = this::correctTrashLift;
    public Consumer<FakeLiftEntity> correctListener = this::shiftTrashLifts;
    public ViewGroup rootView;

    /**
     * Tags set in addPlusButtons carry the order id and the order's row, which is also its
     * position in orderFakeLifts.
     */
    private void onPlusClicked(View view) {
        long orderId = (long) view.getTag(StringResourceIds.order_id);
        int position = (int) view.getTag(StringResourceIds.position);
        FakeLiftEntity lift = addTrashLift(orderId, position);
        addTrashLiftView(lift);
    }

    private void removeTrashLift(FakeLiftEntity liftToRemove) throws Exception {
        FakeLiftEntity lift;
        NumberedTrashCan view;
        // Taken before the list changes, because the removal further down uses this position.
        int trashIndex = trashLifts.indexOf(liftToRemove);
        // Closes the gap in the 1-based numbering and saves each change: with indexes 1, 2, 3, 4
        // and index 2 removed, 3 becomes 2 and 4 becomes 3.
        for (FakeLiftEntity remaining : trashLifts) {
            if (remaining.getIndex() > liftToRemove.getIndex()) {
                remaining.setIndex(remaining.getIndex() - 1);
                trashLiftRepository.put(remaining);
            }
        }
        // The earlier lift of the same order inherits the removed lift's hasDoubleLift flag and
        // its can is redrawn. binsContainer still holds the old columns at this point, so
        // previousIndex addresses them directly.
        if (liftToRemove.isDoubleLift()) {
            int previousIndex = findPreviousIndex(trashIndex, liftToRemove.getOrderId());
            if (previousIndex != -1) {
                trashLifts.get(previousIndex).setHasDoubleLift(liftToRemove.getHasDoubleLift());
                view = binding.includedBinding.binsContainer.getChildAt(previousIndex).findViewById(ResourceIds.bin_id);
                view.refresh();
            }
        }
        // fakeLiftsId matches the FakeLift2 id, so this unconfirms the owning record and forces
        // validateCounts to recount it.
        findFakeLiftForOrder(liftToRemove.getFakeLiftsId()).setConfirmed(false);
        lift = trashLifts.get(trashIndex);
        trashLifts.remove(trashIndex);
        trashLiftRepository.delete(lift);
        // Rebuilding recomputes parent and double flags for all lifts and realigns the columns
        // with the shortened list.
        rebuildTrashViews();
    }

    /**
     * Handles a can whose double-lift state changed. The nearest earlier lift of the same order
     * records that state, and the lift takes that parent's side.
     */
    private void correctTrashLift(FakeLiftEntity lift) throws Exception {
        int index = trashLifts.indexOf(lift);
        // Precondition: an earlier lift of the same order exists, since the result is used
        // directly as a list index.
        int parentIndex = findPreviousIndex(index, lift.getOrderId());
        FakeLiftEntity parentLift = trashLifts.get(parentIndex);
        parentLift.setHasDoubleLift(lift.isDoubleLift());
        trashLiftRepository.put(parentLift);
        trashLiftRepository.put(lift);
        // The side propagates only when the parent's side is positive, meaning one has been
        // chosen. The emission then lets shiftTrashLifts pass it on to the following double lifts.
        if (parentLift.getSide() > 0) {
            lift.setSide(parentLift.getSide());
            trashLiftRepository.put(lift);
            NumberedTrashCan view = binding.includedBinding.binsContainer.getChildAt(index).findViewById(ResourceIds.bin_id);
            view.refresh();
            correctSubject.onNext(lift);
        }
        // The owning record is unconfirmed and saved, so the next saveAll recounts it.
        FakeLift2 correctFakeLift = findFakeLiftForOrder(lift.getFakeLiftsId());
        correctFakeLift.setConfirmed(false);
        fakeLiftRepository.update(correctFakeLift);
        NumberedTrashCan view = binding.includedBinding.binsContainer.getChildAt(parentIndex).findViewById(ResourceIds.bin_id);
        view.refresh();
    }

    /**
     * Copies this lift's side onto the same order's later lifts while they are double lifts,
     * stopping at the first single lift. With later lifts double, double, single, double, only the
     * first two change.
     */
    private void shiftTrashLifts(FakeLiftEntity lift) throws Exception {
        List<FakeLiftEntity> childLifts = findLaterLifts(trashLifts.indexOf(lift), lift.getOrderId());
        for (FakeLiftEntity childLift : childLifts) {
            if (childLift.isDoubleLift()) {
                childLift.setSide(lift.getSide());
                trashLiftRepository.put(childLift);
                int index = trashLifts.indexOf(childLift);
                NumberedTrashCan view = binding.includedBinding.binsContainer.getChildAt(index).findViewById(ResourceIds.bin_id);
                view.refresh();
            } else {
                break;
            }
        }
        trashLiftRepository.put(lift);
    }

    /**
     * Receives the CountDialog result. It stores the entered count as the order's actual quantity,
     * marks the record confirmed and re-runs saveAll(true), which may raise the next order's
     * dialog or emit confirmation.
     */
    private void applyOrderCount(DriverOrderEntity order, int quantity) {
        for (FakeLift2 fakeLift : orderFakeLifts) {
            if (fakeLift.getOrderId() == order.getId()) {
                fakeLift.setActualQuantity(quantity);
                fakeLift.setConfirmed(true);
                break;
            }
        }
        saveAll(true);
    }

    /**
     * Order ids travel as a long array under orderIds in the arguments bundle, which readOrderIds
     * reads back.
     */
    public static GroupedOrderFragment newInstance(Context context, List<Long> orderIds) {
        Bundle args = new Bundle();
        Long[] orderIdArray = orderIds.toArray(new Long[orderIds.size()]);
        args.putLongArray("orderIds", ArraysKt.toLongArray(orderIdArray));
        return (GroupedOrderFragment) Fragment.instantiate(context, GroupedOrderFragment.class.getName(), args);
    }

    /**
     * dividerHeight is set in onViewCreated, so a divider created before that has zero height.
     */
    public final View createDivider(int color) {
        View divider = new View(activity);
        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight));
        divider.setBackgroundColor(color);
        return divider;
    }

    /**
     * Matches the FakeLift2 id, not its order id, so callers pass a lift's fakeLiftsId. Returns
     * null when nothing matches.
     */
    public final FakeLift2 findFakeLiftForOrder(Long orderId) {
        for (FakeLift2 fakeLift : orderFakeLifts) {
            if (fakeLift.getId() == orderId.longValue()) return fakeLift;
        }
        return null;
    }

    /**
     * Linear search that returns null if the id is not among the loaded orders.
     */
    public final DriverOrderEntity findOrder(Long orderId) {
        for (DriverOrderEntity order : orders) {
            if (order.getId() == orderId.longValue()) return order;
        }
        return null;
    }

    public final void onInfoClicked(View view) {
        String info = getString(StringResourceIds.long_press_bin_icon);
        MessageDialogFragment fragment = MessageDialogFragment.newInstanceForMessage(activity, info);
        fragment.show(activity.getSupportFragmentManager(), "info_fragment");
    }

    /**
     * Plus-button offsets need measured card heights, so this runs only from applyHighlights after
     * layout.
     */
    public final void addPlusButtons() {
        ContextExtensionsKt.isTablet(activity);
        int index = 0;
        for (DriverOrderEntity order : orders) {
            ImageView plusButton = createPlusButton(index);
            // Each click carries its order and row through view tags rather than through captured
            // variables.
            plusButton.setOnClickListener(this::onPlusClicked);
            plusButton.setTag(StringResourceIds.order_id, order.getId());
            plusButton.setTag(StringResourceIds.position, index);
            binding.includedBinding.plusButtonsContainer.addView(plusButton);
            index++;
        }
    }

    /**
     * Builds orderFakeLifts in the same order as orders, so a row position indexes both lists. An
     * order without a stored record gets a new empty one.
     */
    public final void loadFakeLifts() {
        orderFakeLifts.clear();
        for (DriverOrderEntity order : orders) {
            FakeLift2 fakeLift = fakeLiftRepository.getOrderFakeLiftForOrder(order.getId());
            if (fakeLift == null) {
                fakeLift = fakeLiftRepository.createEmpty(order);
            }
            orderFakeLifts.add(fakeLift);
        }
    }

    /**
     * Each order adds a card and then a divider, so card k sits at child 2k of ordersContainer.
     * addTrashLiftView and createPlusButton depend on this layout.
     */
    public final void addOrderRows() {
        if (!StringUtils.hasItems(orders)) return;
        for (DriverOrderEntity order : orders) {
            View item = createOrderView(order, binding.includedBinding.ordersContainer);
            binding.includedBinding.ordersContainer.addView(item);
            View divider = createDivider(ContextCompat.getColor(activity, ColorResources.dark_grey));
            binding.includedBinding.ordersContainer.addView(divider);
        }
    }

    /**
     * Flattens every record's lifts into one list sorted by FakeLiftEntity's natural ordering.
     * Resetting previousCount keeps this initial load from triggering a scroll.
     */
    public final void collectTrashLifts() {
        trashLifts.clear();
        for (FakeLift2 fakeLift : orderFakeLifts) {
            trashLifts.addAll(fakeLift.getLifts());
        }
        Collections.sort(trashLifts);
        previousCount = trashLifts.size();
    }

    /**
     * Inflated with the container as parent but not attached, so layout params exist and the
     * large-button height can be set.
     */
    public final View createOrderView(DriverOrderEntity order, LinearLayout layout) {
        View view = layoutInflater.inflate(R.layout.item_grouped_order, layout, false);
        ((TextView) view.findViewById(ResourceIds.tvGrade))
                .setText(gradeFormatter.getGradesString(order.getId()));
        ((TextView) view.findViewById(ResourceIds.tvContainers))
                .setText(String.format(getString(StringResourceIds.d_x_s), order.getQuantity(),
                        orderRepository.getContainerString(order)));
        ((TextView) view.findViewById(ResourceIds.tvOrderId))
                .setText(String.format(getString(StringResourceIds.id_s), order.getId()));
        // With the flag set, the card is 150 dp tall, and can columns and plus-button offsets then
        // copy that height.
        if (featureFlags.useLargeButtons()) {
            view.getLayoutParams().height = Dimens.dpToPx(150);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentFakeLiftsBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        layoutInflater = inflater;
        // The host activity is assumed to be a BaseActivity; the cast fails otherwise.
        activity = (BaseActivity) getActivity();
        return rootView;
    }

    /**
     * Runs on each host scroll callback. The first pass with a measured card height builds the
     * lift columns and plus buttons once. Later passes only scroll when the lift count changed,
     * such as after a plus click appends a lift.
     */
    public final void onLayoutReady() {
        if (cardHeight == 0) {
            View firstOrderCard = rootView.findViewById(ResourceIds.clDriverOrderItem);
            if (StringUtils.isNotNull(firstOrderCard) && firstOrderCard.getHeight() > 0) {
                cardHeight = firstOrderCard.getHeight();
                collectTrashLifts();
                rebuildTrashViews();
                applyHighlights();
            }
        }
        if (previousCount != trashLifts.size()) {
            scrollToBottom();
            previousCount = trashLifts.size();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbindPlusClick();
    }

    /**
     * Walks backwards from the slot before currentIndex and returns the nearest position whose
     * lift matches orderId, or -1. With lifts for orders A, B, A, B and currentIndex 3, slot 2
     * holds A, so the result for A is 2. A currentIndex equal to the list size scans the whole
     * list.
     */
    public final int findPreviousIndex(int currentIndex, long orderId) {
        if (currentIndex < 0) return -1;
        ListIterator<FakeLiftEntity> iterator = trashLifts.listIterator(currentIndex);
        while (iterator.hasPrevious()) {
            // Decremented before previous(), so the value equals the position of the element just
            // returned.
            --currentIndex;
            FakeLiftEntity lift = iterator.previous();
            if (lift.matchesOrderId(orderId)) return currentIndex;
        }
        return -1;
    }

    /**
     * Returns false when a check fails or a dialog opens. Confirming that dialog later emits true
     * on this subject instead.
     */
    public boolean validate(PublishSubject<Boolean> subject) {
        this.confirmSubject = subject;
        return saveAll(false);
    }

    /**
     * Replaces orders in argument order, which fixes the row positions.
     */
    public final void readOrderIds() {
        long[] orderIds = getArguments().getLongArray("orderIds");
        orders.clear();
        for (long orderId : orderIds) {
            DriverOrderEntity order = orderRepository.select(orderId);
            orders.add(order);
        }
    }

    /**
     * The vehicle id comes from the activity's vehicleId intent extra, defaulting to 0, and lookup
     * errors are only printed. With no orders or no vehicle found, the activity goes to vehicle
     * selection.
     */
    public final void loadVehicle() {
        try {
            if (StringUtils.hasItems(orders)) {
                long vehicleId = requireActivity().getIntent().getLongExtra("vehicleId", 0L);
                vehicle = vehicleRepository.select(vehicleId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (vehicle != null) {
            activity.setTitle(vehicle.getRegNumber());
        }
        if (vehicle == null) {
            activity.gotoVehicleSelectionScreen();
        }
    }

    /**
     * Shown when an unconfirmed order has no single lifts. Confirming records an actual quantity
     * of zero and retries saveAll(true).
     */
    public final void showQuantityZeroDialog(DriverOrderEntity order) {
        String container = orderRepository.getContainerString(order);
        String message = getString(StringResourceIds.details_title) + "\n";
        message += String.format(getString(StringResourceIds.order_id_s), order.getId()) + "\n";
        message += String.format(getString(StringResourceIds.grade_s),
                gradeFormatter.getGradesString(order.getId())) + "\n";
        // An empty container string is shown as the na text.
        String containerText = !StringUtils.hasText(container) ? getString(StringResourceIds.na) : container;
        message += String.format(getString(StringResourceIds.container_s), containerText) + "\n";
        message += String.format(getString(StringResourceIds.quantity_s), order.getQuantity());
        ConfirmDialog dialog = new ConfirmDialog(activity,
                getString(StringResourceIds.actual_quantity_zero_correct_q), message, false, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onConfirm() {
                for (FakeLift2 fakeLift : orderFakeLifts) {
                    if (fakeLift.getOrderId() == order.getId()) {
                        fakeLift.setActualQuantity(0);
                        fakeLift.setConfirmed(true);
                        break;
                    }
                }
                saveAll(true);
            }

            @Override
            public void onCancel() {
            }
        });
        activity.registerDialog("13", dialog);
        dialog.show();
    }

    /**
     * Shown when the counted lifts exceed the ordered quantity. The dialog starts from the counted
     * value and passes its result to applyOrderCount.
     */
    public final void showQuantityDialog(DriverOrderEntity order, int actual) {
        CountDialog dialog = new CountDialog(activity, count -> applyOrderCount(order, count), actual);
        dialog.setOrder(order);
        activity.registerDialog("12", dialog);
        dialog.show();
    }

    /**
     * Collects every later lift of the same order, not only adjacent ones. A currentIndex of -1
     * starts at 0 and scans the whole list, and the last position yields an empty list.
     */
    public final List<FakeLiftEntity> findLaterLifts(int currentIndex, long orderId) {
        List<FakeLiftEntity> laterLifts = new ArrayList<>();
        final int nextIndex = currentIndex + 1;
        if (nextIndex >= 0 && nextIndex < trashLifts.size()) {
            ListIterator<FakeLiftEntity> iterator = trashLifts.listIterator(nextIndex);
            while (iterator.hasNext()) {
                FakeLiftEntity lift = iterator.next();
                if (lift.matchesOrderId(orderId)) {
                    laterLifts.add(lift);
                }
            }
        }
        return laterLifts;
    }

    /**
     * For each unconfirmed record, counts its lifts excluding double lifts, so single, double,
     * single counts 2. A count of zero, or one above the ordered quantity, opens a dialog and
     * stops there. Any other count, including one below the ordered quantity, becomes the actual
     * quantity and confirms the record. Confirmed records are skipped, so earlier dialog answers
     * are kept.
     */
    public final boolean validateCounts() {
        for (FakeLift2 fakeLift : orderFakeLifts) {
            int count = 0;
            for (FakeLiftEntity lift : trashLifts) {
                if (lift.getFakeLiftsId() == fakeLift.getId()) {
                    if (!lift.isDoubleLift()) {
                        ++count;
                    }
                }
            }
            DriverOrderEntity order = findOrder(fakeLift.getOrderId());
            if (fakeLift.getConfirmed()) continue;
            if (count == 0) {
                showQuantityZeroDialog(order);
                return false;
            }
            if (count > order.getQuantity()) {
                showQuantityDialog(order, count);
                return false;
            }
            fakeLift.setActualQuantity(count);
            fakeLift.setConfirmed(true);
        }
        return true;
    }

    /**
     * Sides are checked before counts. Any failed check returns before the repository writes,
     * though validateCounts may already have confirmed earlier records in memory. On success, each
     * record's lifts and the record itself are written, and confirmSubject gets true only when
     * shouldConfirm is set.
     */
    public final boolean saveAll(boolean shouldConfirm) {
        if (!validateSides()) return false;
        if (!validateCounts()) return false;
        for (FakeLift2 fakeLift : orderFakeLifts) {
            trashLiftRepository.put(fakeLift.getLifts());
            fakeLiftRepository.update(fakeLift);
        }
        if (shouldConfirm) {
            confirmSubject.onNext(true);
        }
        return true;
    }

    /**
     * Stops at the first lift that needs a side but has none chosen (side zero or below) and shows
     * that lift's index in a message.
     */
    public final boolean validateSides() {
        for (final FakeLiftEntity lift : trashLifts) {
            if (lift.getHasSide() && lift.getSide() <= 0) {
                String message = String.format(getString(StringResourceIds.some_of_bins_require_correct_side), lift.getIndex());
                DialogFactory.showMessage(activity, message);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.trackScreen(getClass().getSimpleName());
    }

    /**
     * Clearing first keeps repeated calls from duplicating the order rows.
     */
    @Override
    public void onCreateContent() {
        binding.includedBinding.ordersContainer.removeAllViews();
        addOrderRows();
        binding.infoIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readOrderIds();
        loadVehicle();
        loadFakeLifts();
        for (DriverOrderEntity order : orders) {
            // Starts true, so one non-ten-litre order turns it false, and an empty order list
            // leaves it true.
            allValid &= order.isTenLitreOrder();
        }
        dividerHeight = Dimens.dpToPx(1);
        setHostCallback(this::onScrolled);
        disposables.add(addSubject.subscribe(addListener, Throwable::printStackTrace));
        disposables.add(removeSubject.subscribe(removeListener, Throwable::printStackTrace));
        disposables.add(correctSubject.subscribe(correctListener, Throwable::printStackTrace));
        onCreateContent();
        bindPlusClick();
    }

    /**
     * Ten-litre-only groups get a plus button per order. Otherwise, views tagged with
     * tag_order_view are tinted red and no plus buttons are added.
     */
    public final void applyHighlights() {
        if (allValid) {
            addPlusButtons();
        } else {
            List<View> orderViews = PhoneUtils.findViewsWithTag(rootView, getString(StringResourceIds.tag_order_view));
            for (View order : orderViews) {
                order.setBackgroundColor(ContextCompat.getColor(activity, ColorResources.red_issue_transparent));
            }
        }
    }

    /**
     * The first record's saved flag decides for the whole group. If that record is unsaved, all
     * lifts and records are deleted and cleared in memory. The order cache is cleared in every
     * case.
     */
    public void onBack() {
        if (StringUtils.hasItems(orderFakeLifts) && !orderFakeLifts.get(0).isSaved()) {
            for (FakeLift2 fakeLift : orderFakeLifts) {
                trashLiftRepository.delete(fakeLift.getLifts());
                fakeLift.setActualQuantity(0);
                fakeLift.getLifts().clear();
            }
            fakeLiftRepository.delete(orderFakeLifts);
        }
        orderCache.clear();
    }

    /**
     * Appends a new lift for the clicked row's record. It gets the next 1-based index (size + 1,
     * so 3 lifts give 4), inherits the record's hasSide, and becomes a child when an earlier lift
     * of its order exists. It is put into the repository before the location fields are set, and a
     * location failure is only printed.
     */
    public final FakeLiftEntity addTrashLift(long orderId, int position) {
        FakeLift2 fakeLift = orderFakeLifts.get(position);
        fakeLift.setConfirmed(false);
        FakeLiftEntity plusLift = trashLiftRepository.createDefaultFakeLift(fakeLift.getId(), orderId);
        int index = trashLifts.size();
        plusLift.setIndex(index + 1);
        plusLift.setHasSide(fakeLift.getHasSide());
        // Searching from size scans every existing lift, because the new one is not in the list
        // yet.
        int previousIndex = findPreviousIndex(index, plusLift.getOrderId());
        plusLift.setHasParentLift(previousIndex != -1);
        trashLiftRepository.put(plusLift);
        try {
            TrailLocationEntity location = locationRepository.getLatest();
            if (StringUtils.isNotNull(location)) {
                plusLift.setLocationId(location.getId());
                plusLift.setTrailLocation(location);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        trashLifts.add(plusLift);
        return plusLift;
    }

    /**
     * Builds one vertical column for a lift, with a cell per order. The NumberedTrashCan sits in
     * the lift's own order row and EmptyTrashSpace fills the others. Each cell is as tall as the
     * matching order card, with dividers between rows but not after the last.
     */
    public final void addTrashLiftView(FakeLiftEntity addedLift) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);

        int lastIndex = orders.size() - 1;
        int orderIndex = 0;
        for (DriverOrderEntity order : orders) {
            // orderIndex * 2 skips the divider that follows each card.
            View cardView = binding.includedBinding.ordersContainer.getChildAt(orderIndex * 2);
            int height = cardView.getHeight();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (int) getResources().getDimension(R.dimen.can_size_canvas), height);

            View view;
            if (addedLift.getOrderId() == order.getId()) {
                NumberedTrashCan can = new NumberedTrashCan(activity,
                        addedLift, addSubject, removeSubject, correctSubject, allValid);
                // The fixed bin_id lets other handlers find this can inside column i with
                // findViewById.
                can.setId(ResourceIds.bin_id);
                view = can;
            } else {
                FrameLayout empty = new EmptyTrashSpace(activity, order.getId(), false);
                empty.setId(ResourceIds.space_id);
                view = empty;
            }
            view.setLayoutParams(params);
            layout.addView(view);

            if (orderIndex != lastIndex) {
                View divider = createDivider(ContextCompat.getColor(activity, ColorResources.dark_grey));
                layout.addView(divider);
            }

            ++orderIndex;
        }

        binding.includedBinding.binsContainer.addView(layout);
    }

    /**
     * Rebuilds every column from trashLifts and recomputes the links. A lift is a child when an
     * earlier lift of its order exists, and that earlier lift's hasDoubleLift mirrors whether this
     * lift is double. For lifts A1, B1 and a double A2, A1 gets hasDoubleLift true and A2, being
     * last, gets false.
     */
    public final void rebuildTrashViews() {
        binding.includedBinding.binsContainer.removeAllViews();

        int index = 0;
        for (FakeLiftEntity lift : trashLifts) {
            if (index > 0) {
                int previousTrashIndex = findPreviousIndex(index, lift.getOrderId());
                lift.setHasParentLift(previousTrashIndex != -1);

                if (previousTrashIndex != -1) {
                    FakeLiftEntity previousTrashLift = trashLifts.get(previousTrashIndex);
                    previousTrashLift.setHasDoubleLift(lift.isDoubleLift());
                    trashLiftRepository.put(previousTrashLift);
                }

                if (index == trashLifts.size() - 1) {
                    lift.setHasDoubleLift(false);
                    trashLiftRepository.put(lift);
                }
            } else {
                // The first lift has no earlier lift, so it is never a child.
                lift.setHasParentLift(false);
                trashLiftRepository.put(lift);
            }
            addTrashLiftView(lift);
            ++index;
        }
    }

    /**
     * The top offset is the summed height of the cards and dividers above the row, plus 4 dp. For
     * row 2 with 100 px cards and 1 px dividers, children 0 to 3 sum to 202 px, so topMargin is
     * 202 px plus the margin. The large-button flag switches to the larger size.
     */
    public final AppCompatImageView createPlusButton(int yPosition) {
        int height = 0;
        for (int viewIndex = 0; viewIndex < yPosition * 2; viewIndex++) {
            View nextView = binding.includedBinding.ordersContainer.getChildAt(viewIndex);
            height += nextView.getHeight();
        }
        AppCompatImageView view = new AppCompatImageView(activity);
        int dimen = (int) getResources().getDimension(R.dimen.plus_size);
        if (featureFlags.useLargeButtons()) {
            dimen = (int) getResources().getDimension(R.dimen.plus_size_max);
        }
        view.setImageResource(DrawableIds2.ic_plus);
        int margin = Dimens.dpToPx(4);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dimen, dimen);
        params.gravity = Gravity.RIGHT;
        if (yPosition > 0) {
            params.topMargin = height + margin;
        } else {
            params.topMargin = margin;
        }
        params.rightMargin = Dimens.dpToPx(10);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * The scroll values are ignored; the callback only serves as a layout tick for onLayoutReady.
     */
    private void onScrolled(int scrollOffset, int totalHeight) {
        onLayoutReady();
    }

    /**
     * The bins row scrolls horizontally, so FOCUS_RIGHT shows the newest column.
     */
    public final void scrollToBottom() {
        binding.includedBinding.scrollView.fullScroll(View.FOCUS_RIGHT);
    }

    /**
     * Only the info icon is bound here; the plus buttons get their listeners in addPlusButtons.
     */
    public final void bindPlusClick() {
        binding.infoIcon.setOnClickListener(this::onInfoClicked);
    }

    /**
     * Cleared in onDestroyView so the icon's listener no longer refers to this fragment.
     */
    public final void unbindPlusClick() {
        binding.infoIcon.setOnClickListener(null);
    }
}

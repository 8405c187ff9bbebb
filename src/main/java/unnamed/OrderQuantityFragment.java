/*
 * Lets the user confirm the actual quantity lifted for each of several orders, with one
 * ActualQuantityView per order, and saves the result. newInstance puts the order ids into the
 * arguments, onCreateView loads the orders, and the first onResume after that builds one row and
 * divider per order, reusing or creating its bin-lift record. validate has each view save its
 * state, then checks the views in order and stops at the first one that needs a dialog. Confirming
 * that dialog stores the value and resumes checking, and a deferred run that finishes emits true
 * on the subject passed to validate. onBack removes the bin lifts only while dirty is still set.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.torranix.ui.base.BaseActivity;
import com.torranix.ui.views.ActualQuantityView;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;

import org.koin.java.KoinJavaComponent;

public class OrderQuantityFragment extends UtilityFragment {


    /**
     * Dependencies are fetched from Koin when the fragment is constructed, so each one must be
     * registered before the fragment is created.
     */
    public final AnalyticsTracker screenTracker = KoinJavaComponent.get (AnalyticsTracker.class);
    public final IssueRepository issueRepository = KoinJavaComponent.get(IssueRepository.class);
    public final BinLiftRepository2 binLiftsRepository = KoinJavaComponent.get(BinLiftRepository2.class);
    public final BinLiftItemRepository binLiftItemRepository = KoinJavaComponent.get(BinLiftItemRepository.class);
    public final OrderRepository orderRepository = KoinJavaComponent.get(OrderRepository.class);
    public final CacheStore cache = KoinJavaComponent.get(CacheStore.class);
    public final LatestLocationRepository latestLocationRepository = KoinJavaComponent.get(LatestLocationRepository.class);
    public final IssuesRegistryProvider issuesRegistryProvider = KoinJavaComponent.get(IssuesRegistryProvider.class);
    public final LiftOrderDao orderDetailsRepository = KoinJavaComponent.get(LiftOrderDao.class);
    public final GradeRepository2 gradeRepository = KoinJavaComponent.get(GradeRepository2.class);

    /**
     * Set by validate; it receives true only when a confirmAll pass started from a dialog reaches
     * the end, never from the direct validate call.
     */
    public PublishSubject<Boolean> resultSubject;

    public OrderQuantityBinding binding;

    /**
     * Filled from the argument ids in onCreateView; findOrder searches it to match a view's bin
     * lift back to its order.
     */
    public List<DriverOrderEntity> orders = new ArrayList<>();
    /**
     * Holds one view per entry in orders, in the same order; buildViews fills it and validate and
     * confirmAll walk it.
     */
    public List<ActualQuantityView> quantityViews = new ArrayList<>();
    public BaseActivity activity;
    /**
     * Keeps onResume from building the rows twice; reset to false each time onCreateView creates a
     * new layout.
     */
    public boolean loaded;
    /**
     * Divider height in pixels, set to 1dp in onCreateView.
     */
    public int rowHeight = 0;
    /**
     * Starts true and is cleared by getOrCreateBinLifts; onBack deletes the views' bin lifts only
     * while it is still true.
     */
    public boolean dirty = true;



    /**
     * The boxed ids go through a Long[] because putLongArray needs a primitive long[], stored
     * under the "orderIds" key that onCreateView reads. An empty list gives a fragment with no
     * rows.
     */
    public static OrderQuantityFragment newInstance(Context conext, List<Long> orders) {

        Bundle b = new Bundle();
        Long[] tmp = new Long[orders.size()];
        orders.toArray(tmp);
        final long[] array = ArraysKt.toLongArray(tmp);
        b.putLongArray("orderIds", array);
        final OrderQuantityFragment instance;
        final String CLASSNAME = OrderQuantityFragment.class.getName();
        instance = (OrderQuantityFragment) Fragment.instantiate(conext, CLASSNAME, b);
        return instance;
    }

    /**
     * Returns true when every view is already confirmed or passes without a dialog. Returns false
     * as soon as a dialog is shown, and the caller then waits for true on the subject, which is
     * stored before checking so the dialog callbacks can reach it.
     */
    public boolean validate (PublishSubject<Boolean> resultSubject) {

        this.resetViews();
        this.resultSubject = resultSubject;
        return confirmAll (false);
    }

    /**
     * Asks each view to save its bin lift before confirmAll reads the bins back through
     * getBinLifts.
     */
    public final void resetViews() {

        for (ActualQuantityView actualQuantityView : this.quantityViews) {
            actualQuantityView.saveBinLift();
        }
    }

    /**
     * Skips bins that are already confirmed, so a second call after a dialog picks up where the
     * first one stopped. The first bin with quantity 0 or above its order's quantity opens a
     * dialog and ends the walk with false; every other bin is applied and confirmed. Example:
     * ordered 5, entered 3 is applied silently, while entered 7 opens the over-limit dialog. With
     * applyAll true, reaching the end emits true on resultSubject.
     */
    public final boolean confirmAll(boolean applyAll) {

        DriverOrderEntity orderRecord;

        for (ActualQuantityView actualQuantityView : this.quantityViews) {

            Bin binLifts = actualQuantityView.getBinLifts();

            orderRecord = this.findOrder(binLifts);

            if (binLifts.getConfirmed()) {
                continue;
            }

            final int quantity = binLifts.getActualQuantity();

            if (quantity == 0) {

                this.showZeroQuantityDialog(binLifts, orderRecord);

                return false;
            }

            if (quantity > orderRecord.getQuantity()) {

                this.showOverLimitDialog(quantity, binLifts, orderRecord);

                return false;
            }

            this.applyQuantity(quantity, orderRecord, binLifts);
        }

        if (applyAll) {

            this.resultSubject.onNext(true);
        }

        return true;
    }

    /**
     * Both dialogs call this. It stores the chosen value, which confirms this bin, then restarts
     * the walk with applyAll true so the remaining views get checked and a full pass emits true.
     */
    public final void applyAndConfirm(int quantity, DriverOrderEntity orderRecord, Bin binLifts) {

        this.applyQuantity(quantity, orderRecord, binLifts);
        this.confirmAll(true);
    }

    /**
     * The bin is marked confirmed before saving so confirmAll skips it later. A quantity above the
     * ordered amount, which only a dialog value can bring here, also records extra-taken issues,
     * and the bin is updated once more after those steps.
     */
    public final void applyQuantity(int quantity, final DriverOrderEntity orderRecord, Bin binLifts) {

        binLifts.setShouldUpdate(true);
        binLifts.setConfirmed(true);

        binLifts.setActualQuantity(quantity);
        this.saveQuantity(orderRecord, binLifts);

        if (orderRecord.getQuantity() < quantity) {

            this.insertExtraTaken(orderRecord);
        }

        this.binLiftsRepository.update(binLifts);
    }

    /**
     * Creates one checked issue per extra-taken registry entry and skips any entry the order
     * already has an issue for, so repeated calls add no duplicates. Each new issue also flags the
     * order details, when present, as needing an issue update. An empty registry list does
     * nothing.
     */
    public final void insertExtraTaken(DriverOrderEntity orderRecord) {

        List<OrderIssueRegistryEntity> registryEntities = this.issuesRegistryProvider.getRegistryForExtraTaken();

        if (StringUtils.hasItems(registryEntities)) {

            for (OrderIssueRegistryEntity orderIssueRegistryEntity : registryEntities) {

                OrderIssueEntity orderIssue = this.issueRepository.getSpecificOrderIssue (orderRecord.getId(), orderIssueRegistryEntity.getId());

                if (orderIssue == null) {

                    orderIssue = OrderIssueEntity.create(orderIssueRegistryEntity,
                            orderRecord.getId(),
                            orderRecord.getOrderDate());

                    orderIssue.setChecked (true);

                    this.issueRepository.insertOrReplace (orderIssue);

                    OrderDetailsEntity orderDetails =this.orderDetailsRepository.selectForOrderId (orderRecord.getId());
                    if (orderDetails != null) {
                        orderDetails.setIssuesNeedsUpdate (true);
                        this.orderDetailsRepository.put (orderDetails);
                    }
                }
            }
        }
    }

    public final void showOverLimitDialog(int quantity, Bin binLifts, final DriverOrderEntity orderRecord) {

        // The count picked in the dialog is what gets applied; the original quantity is only
        // passed to the dialog.
        CountDialog dialog = new CountDialog(this.activity, countFromDialog -> {

            applyAndConfirm (countFromDialog, orderRecord, binLifts);

        }, quantity);

        dialog.setOrder (orderRecord);

        // Registered with the activity under this key before it is shown; the zero-quantity dialog
        // uses a different key.
        this.activity.registerDialog ("12", dialog);

        dialog.show();
    }

    /**
     * Asks whether zero is correct and shows the order id, grades, container and ordered quantity;
     * an empty container string is shown as the n/a text.
     */
    public final void showZeroQuantityDialog(final Bin binLifts, final DriverOrderEntity orderRecord) {

        final String container = this.orderRepository.getContainerString(orderRecord);

        String postMess = "";

        postMess += this.getString(StringResourceIds.details_title) + "\n";
        postMess += String.format(this.getString(StringResourceIds.order_id_s), orderRecord.getId()) + "\n";
        postMess += String.format(this.getString(StringResourceIds.grade_s), this.gradeRepository.getGradesString(orderRecord.getId())) + "\n";
        postMess += String.format(this.getString(StringResourceIds.container_s), (!StringUtils.hasText(container)) ? this.getString(StringResourceIds.na) : container) + "\n";
        postMess += String.format(this.getString(StringResourceIds.quantity_s), orderRecord.getQuantity());

        ConfirmDialog dialog = new ConfirmDialog(this.activity,
                this.getString(StringResourceIds.actual_quantity_zero_correct_q),
                postMess, false, new ConfirmDialog.ConfirmListener() {
            // Cancel and close leave the bin unconfirmed, so the next validate asks about it
            // again.
            @Override
            public void onCancel() {
                // impl not in use
            }

            @Override
            public void onClose() {
                // impl not in use
            }

            @Override
            public void onConfirm() {


                // Zero is applied only after this explicit confirmation.
                applyAndConfirm (0, orderRecord, binLifts);
            }
        });

        this.activity.registerDialog("13", dialog);
        dialog.show();
    }

    /**
     * Linear search by order id; returns null when no loaded order matches the bin.
     */
    public final DriverOrderEntity findOrder(Bin binLifts) {

        for (DriverOrderEntity orderRecord : this.orders) {

            if (orderRecord.getId() == binLifts.getOrderId()) {

                return orderRecord;
            }
        }

        return null;
    }

    /**
     * On waste routes the bin's lift items are rebuilt: old ones are deleted, then one item is
     * created per unit of actual quantity, each stamped with the latest location when there is
     * one. Example: quantity 3 gives three new items, and quantity 0 only removes the old ones.
     * Other routes only update the bin.
     */
    public final void saveQuantity(DriverOrderEntity orderRecord, Bin binLifts) {

        Lift lift;

        if (orderRecord.isWasteRoute()) {

            if (StringUtils.hasItems(binLifts.getLifts())) {
                this.binLiftItemRepository.delete(binLifts.getLifts());
                this.binLiftsRepository.resetLifts(binLifts);
            }

            final int quantity = binLifts.getActualQuantity();

            if (quantity > 0) {

                List<Lift> entries = new ArrayList<>();
                TrailLocationEntity latestLocation;

                for (int i = 0; i < quantity; i++) {
                    lift = this.binLiftItemRepository.createDefault(binLifts.getId());
                    latestLocation = this.latestLocationRepository.getLatest();
                    // Without a latest location the lift keeps its default values.
                    if (latestLocation != null) {

                        lift.setLocationId(latestLocation.getId());
                        lift.setTrailLocation(latestLocation);
                    }
                    entries.add(lift);
                }

                if (StringUtils.hasItems(entries)) {
                    this.binLiftItemRepository.put(entries);
                    this.binLiftsRepository.resetLifts(binLifts);
                }
            }
        }

        // Runs for every route type, after any lift changes.
        this.binLiftsRepository.update(binLifts);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.binding = OrderQuantityBinding.inflate(this.getLayoutInflater());

        this.activity = (BaseActivity) this.getActivity();

        // Both lists are cleared so that a recreated view reloads orders and rows without
        // duplicates.
        this.orders.clear();
        this.quantityViews.clear();
        // Each id stored by newInstance is looked up in the order repository, keeping the argument
        // order.
        for (long id : this.getArguments().getLongArray("orderIds")) {
            this.orders.add(this.orderRepository.select(id));
        }

        // Makes the next onResume build rows for this new layout.
        this.loaded = false;
        this.rowHeight = Dimens.dpToPx(1);

        return this.binding.getRoot();
    }

    @Override
    public void onResume() {

        super.onResume();

        this.screenTracker.trackScreen(this.getClass().getSimpleName());

        // Only the first resume after onCreateView builds content; later resumes only track the
        // screen.
        if (this.loaded) {

            return;
        }

        this.onCreateContent();

        this.loaded = true;
    }

    @Override
    public void onCreateContent() {

        super.onCreateContent();

        this.buildViews();
    }

    /**
     * Each order gets its ActualQuantityView followed by a dark-grey divider, so the container
     * ends with a divider. Nothing is added when orders is empty.
     */
    public final void buildViews() {

        Bin binLifts;

        if (StringUtils.hasItems(this.orders)) {

            for (DriverOrderEntity orderRecord : this.orders) {

                binLifts = this.getOrCreateBinLifts(orderRecord);

                final ActualQuantityView view = new ActualQuantityView(this.getContext(), binLifts, orderRecord);

                this.quantityViews.add(view);

                this.binding.container.addView(view);

                this.binding.container.addView(this.createDivider(ContextCompat.getColor(this.activity, ColorResources.dark_grey)));
            }
        }
    }

    public final View createDivider(int color) {

        final View divider = new View(this.activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.rowHeight);

        divider.setLayoutParams(params);
        divider.setBackgroundColor(color);

        return divider;
    }

    public final Bin getOrCreateBinLifts(DriverOrderEntity orderRecord) {

        Bin binLifts = this.binLiftsRepository.getBinLiftsForOrder(orderRecord.getId());

        // Any lookup that finds an existing record clears dirty, which stops onBack from
        // deleting bin lifts.
        if (binLifts == null) {
            binLifts = this.binLiftsRepository.createBinLifts(orderRecord);
        }
        else {
            this.dirty = false;
        }

        return binLifts;
    }

    /**
     * Deletes every view's bin lift only while dirty is still true, which means no order found an
     * existing record; the cache is cleared either way.
     */
    public void onBack() {

        if (this.dirty) {

            for (ActualQuantityView actualQuantityView : this.quantityViews) {

                actualQuantityView.deleteBinLift();
            }
        }

       this.cache.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

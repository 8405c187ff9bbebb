/*
 * Lists a set of orders, each paired with its RFID bin record, and walks the driver through
 * confirming that the scanned bin tags match the real number of bins. Order ids come from the
 * fragment arguments. onCreateView loads the orders and the vehicle, and onStart rebuilds the
 * entries through reload. Validation runs checkAllEntriesComplete, which stops at the first
 * unconfirmed entry with missing or extra scans and opens a dialog. Dialog answers go to
 * setActualCount or the confirm handlers, which save scans, record issues and re-run the check
 * with notification, so resultSubject gets true once every entry passes.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torranix.domain.providers.device.rfid_torch.BaseTorchConnection;
import com.torranix.ui.base.BaseActivity;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;

import org.koin.java.KoinJavaComponent;

public class RfidScanFragment extends UtilityFragment implements TipVisitFormListener {

    public final AnalyticsTracker tracker = KoinJavaComponent.get(AnalyticsTracker.class);

    public BaseActivity activity;
    public FragmentRfidScanBinding binding;

    /**
     * Rebuilt from the argument ids by loadOrders, which clears it first.
     */
    public List<DriverOrderEntity> orders = new ArrayList<>();
    /**
     * This same list instance is handed to RfidScanAdapter in onCreateView, so it is cleared and
     * refilled in place rather than replaced; adapter positions index into it directly.
     */
    public List<OrderEntry> orderEntries = new ArrayList<>();

    /**
     * The hosting activity cast to the listener in onCreateView; it receives order selections and
     * supplies the torch state stream.
     */
    public RfidOrdersListener host;

    public final OrderRepository orderRepository = KoinJavaComponent.get(OrderRepository.class);
    public final VehicleDao vehicleRepository = KoinJavaComponent.get(VehicleDao.class);
    public final RfidBinRepository rfidBinRepository = KoinJavaComponent.get(RfidBinRepository.class);
    public final RfidLiftProvider scanRepository = KoinJavaComponent.get(RfidLiftProvider.class);
    public final IssueRepository issueRepository = KoinJavaComponent.get(IssueRepository.class);
    public final LiftOrderDao orderDetailsRepository = KoinJavaComponent.get(LiftOrderDao.class);
    public final IssuesRegistryProvider registryRepository = KoinJavaComponent.get(IssuesRegistryProvider.class);
    public final LatestLocationRepository latestRepository = KoinJavaComponent.get(LatestLocationRepository.class);

    /**
     * Loaded in onCreateView from the intent extra "vehicleId" (0 when absent); createEntry and
     * the issue builders read it, so they need onCreateView to have run first.
     */
    public Vehicle2 vehicle;
    public RfidScanAdapter adapter;
    public DividerItemDecoration itemDecoration;
    /**
     * Set by validate and fed true by checkAllEntriesComplete(true) once every entry passes.
     */
    public PublishSubject<Boolean> resultSubject;

    /**
     * Pairs an order with its bin record; checked is set when the driver taps the entry or accepts
     * a rescan.
     */
    public class OrderEntry {
        public DriverOrderEntity order;
        public RfidBins bins;
        public boolean checked = false;

        public OrderEntry(DriverOrderEntity order, RfidBins bins) {
            this.order = order;
            this.bins = bins;
        }

        public DriverOrderEntity getOrder() {
            return order;
        }

        public RfidBins getBins() {
            return bins;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * Unboxes the ids into a long[] stored under "orderIds", the key loadOrders reads back.
     */
    public static RfidScanFragment newInstance(Context context, List<Long> orderIds) {
        Bundle args = new Bundle();
        long[] primitiveIds = ArraysKt.toLongArray(orderIds.toArray(new Long[orderIds.size()]));
        args.putLongArray("orderIds", primitiveIds);
        return (RfidScanFragment) Fragment.instantiate(context, RfidScanFragment.class.getName(), args);
    }

    @Override
    public int getTitle() {
        return - 1;
    }

    /**
     * Called from onStart; it rebuilds every entry before refreshing content, so stored changes
     * made elsewhere show on return.
     */
    public void reload() {
        reloadEntries();
        onCreateContent();
    }

    /**
     * Deletes each entry's scans first and refreshes the adapter once at the end rather than per
     * entry.
     */
    public void clearAllEntries() {
        for (OrderEntry entry : orderEntries) {
            clearEntry(entry);
        }
        adapter.refresh();
    }

    /**
     * Runs the check with false, so an immediate pass emits nothing; only passes that follow a
     * dialog answer emit true on the stored subject.
     */
    public boolean validate(PublishSubject<Boolean> subject) {
        resultSubject = subject;
        return checkAllEntriesComplete(false);
    }

    @Override
    public void onCreateContent() {
        super.onCreateContent();
    }

    public void onOrderIdChanged(long newOrderId){
        reloadEntries();
    }

    /**
     * Bins are fetched or created per order id, driver id and vehicle id, so the vehicle must
     * already be loaded.
     */
    public final OrderEntry createEntry(DriverOrderEntity order) {
        RfidBins rfidBins = rfidBinRepository.getOrCreateRfidBinsForOrder(order.getId(), order.getDriverId(), vehicle.getVehicleId());
        return new OrderEntry(order, rfidBins);
    }

    /**
     * Pads or trims the stored scans so each direction holds exactly actualQuantity scans. Blank
     * or added scans are marked tag-unavailable. The scans are then persisted, and a missing-RFID
     * issue is recorded when any scan lacked a tag.
     */
    public final void saveScans(OrderEntry entry) {

        boolean tagReplaced = false;
        TrailLocationEntity latestLocation = latestRepository.getLatest();

        if (entry.getOrder().isServiceSevenZeroZeroFive()) {

            //the expected count applies to each direction, so scans with direction 1 and direction 2 are filled separately
            List<RfidLiftEntity> taggedBins1 = new ArrayList<>();
            List<RfidLiftEntity> taggedBins2 = new ArrayList<>();
            // Direction 1 scans go to the first list; every other direction value goes to the
            // second.
            for (RfidLiftEntity scan : entry.getBins().getRfidLifts()) {
                if (scan.getInOrOut() == 1)
                    taggedBins1.add(scan);
                else
                    taggedBins2.add(scan);
            }
            List<RfidLiftEntity> newEntries = new ArrayList<>();
            // Example: actual 3, inbound scans [tagged, blank], outbound 4 tagged. At i=0 the
            // inbound scan is kept and the outbound continue skips the final flag. At i=1 the
            // blank inbound scan is marked unavailable. At i=2 a new direction 1 scan is created.
            // The fourth outbound scan is then untagged.
            for (int i = 0; i < entry.getBins().getActualQuantity(); i++) {
                if (i < taggedBins1.size()) {
                    RfidLiftEntity tagBin = taggedBins1.get(i);
                    if (tagBin.getTag().isEmpty()) {
                        tagBin.markTagUnavailable();
                        tagReplaced = true;
                    }
                } else {
                    RfidLiftEntity scan1 = scanRepository.createScan(entry.getOrder().getId(), 1, entry.getBins().getId());
                    if (latestLocation != null) {
                        scan1.setLocationId(latestLocation.getId());
                        scan1.setTrailLocation(latestLocation);
                    }
                    scan1.markTagUnavailable();
                    newEntries.add(scan1);
                    tagReplaced = true;
                }

                if (i < taggedBins2.size()) {
                    RfidLiftEntity tagBin = taggedBins2.get(i);
                    if (!tagBin.getTag().isEmpty()) {
                        // Skips the flag at the loop's end; any inbound gap at this index has
                        // already set it above.
                        continue;
                    }

                    tagBin.markTagUnavailable();
                } else {
                    RfidLiftEntity scan1 = scanRepository.createScan(entry.getOrder().getId(), 2, entry.getBins().getId());
                    if (latestLocation != null) {
                        scan1.setLocationId(latestLocation.getId());
                        scan1.setTrailLocation(latestLocation);
                    }
                    scan1.markTagUnavailable();
                    newEntries.add(scan1);
                }

                tagReplaced = true;
            }

            if (newEntries.size() > 0) {
                // New scans are appended to the bins' own list, which is the list persisted below.
                entry.getBins().getRfidLifts().addAll(newEntries);
            }

            // Scans beyond the actual count in each direction keep their rows but have their tag
            // cleared to an empty string.
            if (taggedBins1.size() > entry.getBins().getActualQuantity()) {
                for (int i = entry.getBins().getActualQuantity(); i < taggedBins1.size(); i++) {
                    RfidLiftEntity tagBin = taggedBins1.get(i);
                    tagBin.setTag("");
                }
            }

            if (taggedBins2.size() > entry.getBins().getActualQuantity()) {
                for (int i = entry.getBins().getActualQuantity(); i < taggedBins2.size(); i++) {
                    RfidLiftEntity tagBin = taggedBins2.get(i);
                    tagBin.setTag("");
                }
            }

        } else {
            //single-direction orders: fill missing scans up to the expected count
            List<RfidLiftEntity> newEntries = new ArrayList<>();
            // Example: actual 4 with 2 stored scans, the second blank. At i=0 the scan is kept, at
            // i=1 it is marked unavailable, and at i=2 and 3 new scans are created with direction
            // 1 for 7002 orders and 2 otherwise.
            for (int i = 0; i < entry.getBins().getActualQuantity(); i++) {
                if (i < entry.getBins().getRfidLifts().size()) {
                    RfidLiftEntity tagBin = entry.getBins().getRfidLifts().get(i);
                    if (!tagBin.getTag().isEmpty()) {
                        continue;
                    }

                    tagBin.markTagUnavailable();
                } else {

                    RfidLiftEntity scan = scanRepository.createScan(entry.getOrder().getId(), (entry.getOrder().isServiceSevenZeroZeroTwo()) ? 1 : 2,  entry.getBins().getId());
                    scan.markTagUnavailable();
                    newEntries.add(scan);
                }
                tagReplaced = true;
            }

            if (newEntries.size() > 0) {
                entry.getBins().getRfidLifts().addAll(newEntries);
            }

            // This can only apply when the stored list was already longer than the actual count,
            // since nothing is appended in that case.
            if (entry.getBins().getRfidLifts().size() > entry.getBins().getActualQuantity()) {
                for (int i = entry.getBins().getActualQuantity(); i < entry.getBins().getRfidLifts().size(); i++) {
                    RfidLiftEntity tagBin = entry.getBins().getRfidLifts().get(i);
                    tagBin.setTag("");
                }
            }
        }

        // The whole list is written before non-confirmed scans for the order are deleted and the
        // bin record is updated.
        scanRepository.put(entry.getBins().getRfidLifts());
        scanRepository.deleteNonConfirmedForOrder(entry.getBins().getOrderId());
        rfidBinRepository.updateNonEmptyRfids(entry.getBins());

        if (tagReplaced) {
            // One or more scans were filled without a tag, so record a missing RFID issue
            addMissingRfidIssue(entry);
        }
    }

    /**
     * Needs the arguments set by newInstance; each id's lookup result is added as returned, one
     * per id in argument order.
     */
    public final void loadOrders() {

        orders.clear();
        long[] orderIdsArray = getArguments().getLongArray("orderIds");

        for (long id : orderIdsArray) {
            orders.add(orderRepository.select(id));
        }

    }

    /**
     * Must run after onCreateView because it refreshes the adapter created there.
     */
    public final void reloadEntries() {

        orderEntries.clear();
        loadOrders();

        for (DriverOrderEntity order : orders) {
            orderEntries.add(createEntry(order));
        }

        adapter.refresh();
    }

    /**
     * Deletes stored scans by order id and also the bins' in-memory list, then resets the quantity
     * to 0 and the confirmed flag so validation asks about this order again. A null bin record
     * skips the reset.
     */
    public final void clearEntry(final OrderEntry entry) {

        scanRepository.deleteForOrder(entry.getOrder().getId());

        if (entry.getBins() != null) {
            scanRepository.delete(entry.getBins().getRfidLifts());
            entry.getBins().setActualQuantity(0);
            entry.getBins().getRfidLifts().clear();
            entry.getBins().setConfirmed(false);
            rfidBinRepository.updateNonEmptyRfids(entry.getBins());
        }

    }

    /**
     * One checked issue is inserted per extra-taken registry entry, but only when this order has
     * none for that entry, so repeated calls add no duplicates. The order details are then flagged
     * for an issue update.
     */
    public final void addExtraIssues(OrderEntry entry) {

        List<OrderIssueRegistryEntity> entities = registryRepository.getRegistryForExtraTaken();

        if (StringUtils.hasItems(entities)) {
            for (OrderIssueRegistryEntity orderIssueRegistry : entities) {
                OrderIssueEntity issue = issueRepository.getSpecificOrderIssue(entry.getOrder().getId(), orderIssueRegistry.getId());

                if (issue == null) {
                    OrderIssueEntity orderIssue = OrderIssueEntity.create(orderIssueRegistry, entry.getOrder().getId(), vehicle.getRegNumber());
                    orderIssue.setChecked(true);
                    issueRepository.insertOrReplace(orderIssue);

                    OrderDetailsEntity orderDetails = orderDetailsRepository.selectForOrderId(entry.order.getId());

                    if (orderDetails != null) {
                        orderDetails.setIssuesNeedsUpdate(true);
                        orderDetailsRepository.put(orderDetails);
                    }

                }
            }
        }

    }

    public final void addMissingRfidIssue(OrderEntry entry) {

        // With no missing-RFID registry entry nothing is recorded.
        OrderIssueRegistryEntity entity = registryRepository.getRegistryForMissingRFID();

        if(entity != null) {

            OrderIssueEntity issue = issueRepository.getSpecificOrderIssue(entry.getOrder().getId(), entity.getId());

            if (issue == null) {

                OrderIssueEntity orderIssue = OrderIssueEntity.create(entity, entry.getOrder().getId(), vehicle.getRegNumber());
                orderIssue.setChecked(true);
                issueRepository.insertOrReplace(orderIssue);

                OrderDetailsEntity orderDetails = orderDetailsRepository.selectForOrderId(entry.order.getId());

                if (orderDetails != null) {
                    orderDetails.setIssuesNeedsUpdate(true);
                    orderDetailsRepository.put(orderDetails);
                }

            }
        }

    }

    /**
     * Confirmed entries skip every check and are only written back. The first unconfirmed entry
     * that fails opens one dialog and returns false, leaving later entries unchecked until the
     * dialog's answer re-runs this method.
     */
    public boolean checkAllEntriesComplete(boolean notifyResult) {

        // For each entry, check whether rfid bins set
        for (OrderEntry entry : orderEntries) {

            if(!entry.getBins().getConfirmed())
            {
                if(!StringUtils.hasItems(entry.bins.getRfidLifts()))
                {
                    // No scans at all: two-direction orders need both ways, e.g. quantity 3 gives
                    // 6 missing.
                    int quantity = entry.getOrder().getQuantity();
                    int missing = entry.getOrder().isServiceSevenZeroZeroFive() ? quantity * 2 : quantity;

                    // Prompt user to scan or set manually
                    showMissingScansDialog(entry, missing);
                    return false;
                }

                int count = 0;
                // Because this block runs only for unconfirmed entries, any tag-unavailable scan
                // counts as missing here, as does any blank tag.
                for(RfidLiftEntity rfid : entry.bins.getRfidLifts())
                {
                    if(rfid.getTag().isEmpty() || (rfid.isTagUnavailable() && !entry.getBins().getConfirmed())){
                        count++;
                    }
                }

                if(count > 0){
                    // Prompt user to scan or set manually
                    showMissingScansDialog(entry, count);
                    return false;
                }

                // Example: a two-direction order with quantity 3 expects 6, so 7 scans warn. Fewer
                // than 6 scans, none blank, pass this check.
                int quantity = entry.getOrder().getQuantity();
                int expected = (entry.getOrder().isServiceSevenZeroZeroFive()) ? quantity * 2 : quantity;

                if(expected < entry.bins.getRfidLifts().size())
                {
                    showExtraScansWarning(entry);
                    return false;

                }
            }

            rfidBinRepository.updateNonEmptyRfids(entry.getBins());
        }

        // Reached only when no entry failed.
        host.clearRemoteOrders();

        if(notifyResult)
        {
            // resultSubject must have been attached before a call with true; validate
            // itself calls with false.
            resultSubject.onNext(true);
        }

        return true;
    }

    @Override
    public void onResume() {
        tracker.trackScreen(getClass().getSimpleName());
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onCreateView has already run by now, so the adapter and vehicle used by reload exist.
        reload();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The result of super.onCreateView is discarded; the view comes from this binding.
        binding = FragmentRfidScanBinding.inflate(getLayoutInflater());

        // The activity must be a BaseActivity that also implements RfidOrdersListener, or these
        // casts throw ClassCastException.
        activity = (BaseActivity) getActivity();
        host = (RfidOrdersListener) activity;
        Intent intent = activity.getIntent();
        loadOrders();
        vehicle = this.vehicleRepository.select(intent.getLongExtra("vehicleId", 0));
        itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(activity, DrawableIds2.divider);
        itemDecoration.setDrawable(divider);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The divider is added only when the RecyclerView has no decoration yet.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(itemDecoration);
        }

        adapter = new RfidScanAdapter((BaseActivity) getActivity(), orderEntries);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClicked);

        // Torch states are delivered on the main thread, where the adapter is touched. Errors are
        // only printed, and the subscription is kept in the inherited disposables.
        disposables.add(host.observeTorchState().observeOn(AndroidSchedulers.mainThread()).subscribe(this::onTorchStateChanged, Throwable::printStackTrace));

        return binding.getRoot();
    }

    private void onTorchStateChanged(BaseTorchConnection.State state) throws Exception {

        adapter.setTorchState(state);
        adapter.refresh();
    }

    private void onItemClicked(int position) {

        host.onOrderSelected(orderEntries.get(position).getOrder());
        // The tapped order opens for scanning; the entry is then marked checked and the list
        // refreshed.
        adapter.notifyDataChanged();
        orderEntries.get(position).setChecked(true);
        adapter.refresh();
    }

    public void refreshAdapter(){

        adapter.notifyDataChanged();
    }

    /**
     * Returns 0 when no stored scan carries the tag.
     */
    public long getOrderIdForTag(String tag) {

        RfidLiftEntity rfidLift = scanRepository.getRfidForTag(tag);

        if (rfidLift != null) {
            return rfidLift.getOrderId();
        }

        return 0;
    }

    public final void showMissingScansDialog(final OrderEntry entry, final int existing) {
        String message = "";

        // count is the number of scans not reported missing, e.g. 5 scans with 2 missing gives 3;
        // when no scans exist it goes negative. Two-direction orders take the larger of the two
        // directions' counts, e.g. 3 in and 2 out gives 3.
        int present = entry.getBins().getRfidLifts().size() - existing;
        // Counts only inbound scans with a real tag; the outbound figure is taken as the
        // remainder, present minus presentIn.
        int presentIn = 0;
        for (RfidLiftEntity scan : entry.getBins().getRfidLifts()) {
            if (scan.getInOrOut() == 1 && !scan.getTag().isEmpty() && !scan.isTagUnavailable()) {
                presentIn++;
            }
        }
        int count = entry.getOrder().isServiceSevenZeroZeroFive() ? Math.max(presentIn, present - presentIn) : present;

        String action = entry.getOrder().isServiceSevenZeroZeroOne() ? getString(StringResourceIds.deliver) : entry.getOrder().isServiceSevenZeroZeroTwo() ? getString(StringResourceIds.collect) : getString(StringResourceIds.exchange);
        String actionPast = entry.getOrder().isServiceSevenZeroZeroOne() ? getString(StringResourceIds.delivered) : entry.getOrder().isServiceSevenZeroZeroTwo() ? getString(StringResourceIds.collected) : getString(StringResourceIds.exchanged);
        // The dialog defaults to the confirmed actual quantity when one is set, otherwise the
        // ordered quantity.
        int dispatched = (entry.getBins().getActualQuantity() > 0 ? entry.getBins().getActualQuantity() : entry.getOrder().getQuantity());
        message += String.format(getString(StringResourceIds.order_s_is_missing_s_rfid_scans), entry.getOrder().getId(), existing) + "\n" + String.format(getString(StringResourceIds.did_you_s_s_bins_q), action, dispatched);

        String question = String.format(getString(StringResourceIds.how_many_bins_have_you), actionPast);
        // count and existing are captured so setActualCount can compare the answer against the
        // scans already present.
        CountDialog actual = new CountDialog(this.getActivity(), completeCount -> setActualCount(entry, count, existing, completeCount), dispatched, message, question);
        actual.setOrder(entry.getOrder());
        // Registered under the same key that showExtraScansWarning uses.
        activity.registerDialog("13", actual);
        actual.show();

    }

    /**
     * Yes clears the entry's scans and reopens the order for scanning. The neutral action returns
     * to the count dialog with the same missing count, and No does nothing.
     */
    public final void showRescanDialog(final OrderEntry entry, final int count) {

        String message = getString(StringResourceIds.you_indicated_actual_quantity_less_than_you_scanned) + " ";

        message += getString(StringResourceIds.do_you_want_to_rescan_everything);

        ConfirmDialog alert = new ConfirmDialog(activity, getString(StringResourceIds.warning), message, false, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {

                // The stored scans are cleared and the order opens again for scanning; the entry
                // is marked checked.
                clearEntry(entry);

                host.onOrderSelected(entry.getOrder());
                adapter.notifyDataChanged();
                entry.setChecked(true);
                adapter.refresh();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onNeutral() {
                showMissingScansDialog(entry, count);
            }
        });

        alert.setPositiveText(getString(StringResourceIds.yes));
        alert.setNegativeText(getString(StringResourceIds.no));
        activity.registerDialog("46", alert);
        alert.show();

    }

    /**
     * Example with quantity 5 and count 3: answer 6 records extra issues and saves, answer 2 opens
     * the rescan dialog and saves nothing, and answer 4 saves directly. An answer above quantity
     * skips the rescan test.
     */
    private void setActualCount(OrderEntry entry, int count, int existing, int answer) {

        if (answer > entry.getOrder().getQuantity()) {
            addExtraIssues(entry);
        } else if (answer < count) {
            showRescanDialog(entry, existing);
            return;
        }

        // Set before saveScans because that method pads and trims the scans to this quantity.
        entry.getBins().setActualQuantity(answer);
        entry.getBins().setConfirmed(true);

        saveScans(entry);
        // Re-walks all entries and may open the next entry's dialog, or emit true when all pass.
        checkAllEntriesComplete(true);
    }

    /**
     * Yes keeps the scans as they are, records extra issues, confirms the entry and re-runs the
     * check. No leaves the entry unconfirmed, so the next validation warns again.
     */
    public final void showExtraScansWarning(final OrderEntry entry) {
        String message = String.format(getString(StringResourceIds.order_s_has_more_scans_than_expected_correct_q), entry.getOrder().getId());

        ConfirmDialog alert = new ConfirmDialog(activity, getString(StringResourceIds.warning), message, false, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {

                addExtraIssues(entry);
                entry.getBins().setConfirmed(true);
                checkAllEntriesComplete(true);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onNeutral() {
            }
        });

        alert.setPositiveText(getString(StringResourceIds.yes));
        alert.setNegativeText(getString(StringResourceIds.no));
        activity.registerDialog("13", alert);
        alert.show();
    }

}

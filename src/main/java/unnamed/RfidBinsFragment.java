/*
 * Shows the RFID lifts of one order in two lists, in bins (getInOrOut 1) and out bins, each behind
 * a tab, and assigns scanned tags to them. loadOrder loads the order, vehicle and RfidBins, splits
 * the lifts, pads both lists to totalQuantity through syncBins and builds adapters and tabs. A
 * scan enters at onScanResult and goes to processScannedTag, then to assignTagToBin and saveState
 * when a bin is free. Otherwise a dialog opens, and its confirm path calls processScannedTag
 * again. currentTab, skipNextCheck, totalQuantity and selectedBin are shared across these steps,
 * and refreshUi redraws after each change.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.torranix.domain.providers.device.rfid_torch.BaseTorchConnection;
import com.torranix.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.koin.java.KoinJavaComponent;

/**
 * Fragment that shows order's RFID bins.
 */
public class RfidBinsFragment extends UtilityFragment implements TipVisitFormListener {

    //region members
    public RfidBinsBinding binding;
    /**
     * Host activity captured in onCreateView; it is the Context for adapters and dialogs and
     * receives registerDialog calls.
     */
    public BaseActivity activity;

    /**
     * The same activity seen as RfidOrdersListener; it supplies torch state, tag ownership
     * lookups, progress hiding and scan callbacks.
     */
    public RfidOrdersListener host;

    public final AnalyticsTracker analytics = KoinJavaComponent.get(AnalyticsTracker.class);

    /**
     * Set by loadOrder; the methods below read it without a null check, so they expect loadOrder
     * to have run.
     */
    public DriverOrderEntity order;
    public RfidBins rfidBins;
    public Vehicle2 vehicle;

    public final OrderRepository orderRepository = KoinJavaComponent.get(OrderRepository.class);
    public final RfidBinRepository rfidBinRepository = KoinJavaComponent.get(RfidBinRepository.class);
    public final VehicleDao vehicleRepository = KoinJavaComponent.get(VehicleDao.class);
    public final RfidLiftProvider scanRepository = KoinJavaComponent.get(RfidLiftProvider.class);
    public final LatestLocationRepository locationRepository = KoinJavaComponent.get(LatestLocationRepository.class);
    public final GradeRepository2 gradesRepository = KoinJavaComponent.get(GradeRepository2.class);

    public androidx.recyclerview.widget.DividerItemDecoration itemDivider;

    public TagListAdapter inAdapter;
    public TagListAdapter outAdapter;

    /**
     * These list objects last for the fragment's life: loadOrder clears and refills them instead
     * of replacing them, so the adapters built once in onCreateContent keep showing the current
     * bins.
     */
    public List<RfidLiftEntity> inBins = new ArrayList<>();
    public List<RfidLiftEntity> outBins = new ArrayList<>();

    /**
     * Bins expected per list. It starts from the order quantity, or from the stored actual
     * quantity when that is positive and different. It grows by one each time the excess dialog is
     * confirmed.
     */
    public int totalQuantity = 0;
    /**
     * 1 sends scans to inBins and 2 to outBins; 0 only before loadOrder runs, and tabListener
     * changes it afterwards.
     */
    public int currentTab = 0;
    /**
     * Latest torch state; updateStatusIcon shows the red cancel icon for ERROR only while no bin
     * is tagged.
     */
    public BaseTorchConnection.State torchState = BaseTorchConnection.State.OFF;

    /**
     * Each getId call returns a new random UUID and each getTimestamp the current Date's toString,
     * so two getId calls on this factory give different ids.
     */
    public TagScanner.ScanIdFactory scanIdFactory = new TagScanner.ScanIdFactory() {
        @Override
        public String getId() {
            return UUID.randomUUID().toString();
        }

        @Override
        public String getTimestamp() {
            return new Date().toString();
        }
    };

    /**
     * Bin most recently tagged by assignTagToBin; removeSelectedBin acts on it and then clears it.
     */
    public RfidLiftEntity selectedBin;

    /**
     * Set by the wrong-type dialog's decline path so the next processScannedTag skips the
     * other-list check; processScannedTag resets it at its end.
     */
    public boolean skipNextCheck = false;

    //endregion

    public TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            // Tags are the Integer values set in selectTab. Tag 1 is the IN tab and sets
            // currentTab 1, and tag 0 is the OUT tab and sets currentTab 2, matching the list each
            // adapter holds.
            int position = (int) tab.getTag();

            if (1 == position){
                currentTab = 1;
                binding.recyclerView.swapAdapter(inAdapter, false);
            } else if (position == 0){
                currentTab = 2;
                binding.recyclerView.swapAdapter(outAdapter, false);
            }

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }
    };

    //region creation
    public static RfidBinsFragment newInstance(final Context context, final long orderId) {
        // onCreateView reads this orderId back, defaulting to 0 when the argument is absent.
        final Bundle arguments = new Bundle();
        arguments.putLong("orderId", orderId);
        return (RfidBinsFragment) Fragment.instantiate(context, RfidBinsFragment.class.getName(), arguments);
    }
    //endregion

    @Override
    public int getTitle() {
        return -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        super.onCreateView(inflater, container, b);

        binding = RfidBinsBinding.inflate(getLayoutInflater());
        activity = (BaseActivity) getActivity();

        // The host activity itself must implement RfidOrdersListener, or this cast throws
        // ClassCastException.
        host = (RfidOrdersListener) activity;

        // Removed again in onDestroyView, so registrations do not pile up when the view is
        // recreated.
        binding.tabLayout.addOnTabSelectedListener(tabListener);

        final LinearLayoutManager manager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(manager);

        // Orientation 1 is DividerItemDecoration.VERTICAL, matching the vertical
        // LinearLayoutManager; onCreateContent attaches it to the list.
        itemDivider = new androidx.recyclerview.widget.DividerItemDecoration(activity, 1);

        itemDivider.setDrawable(ContextCompat.getDrawable(activity, R.drawable.divider));

        final long orderId = getArguments().getLong("orderId", 0);

        // Torch states are delivered on the main thread because applyTorchState touches adapters
        // and views; errors go to ignoreError, which drops them.
        disposables.add(host.observeTorchState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> applyTorchState(state), RfidBinsFragment::ignoreError));

        // Loads the data and builds adapters and tabs before the root view is returned and the
        // host's progress is hidden.
        loadOrder(orderId);

        host.hideProgress();

        return binding.getRoot();
    }

    /**
     * Error consumer for the torch subscription; it discards the throwable.
     */
    public static void ignoreError(final Throwable throwable) throws Exception {

    }

    private void applyTorchState(final BaseTorchConnection.State torchState) throws Exception {
        // Stored for updateStatusIcon. Both adapters are updated, not just the visible one, so
        // switching tabs shows the current state.
        this.torchState = torchState;
        inAdapter.setTorchState(torchState);
        inAdapter.notifyDataSetChanged();

        outAdapter.setTorchState(torchState);
        outAdapter.notifyDataSetChanged();

        updateStatusIcon();
    }

    public final void bindListeners() {
        // Registered in onViewCreated and cleared in onDestroyView through unbindListeners.
        binding.submitButton.setOnClickListener(view -> onSaveClicked(view));
    }

    public final void unbindListeners() {
        binding.submitButton.setOnClickListener(null);
    }

    private void onSaveClicked(final View view) {
        // Persists everything before telling the host to resume loading orders.
        saveState();
        host.onResumeOrderLoad();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindListeners();
    }

    public void loadOrder(final long orderId) {
        order = orderRepository.select(orderId);
        // The vehicle id comes from the hosting activity's intent extra, with 0 when it is
        // missing.
        vehicle = vehicleRepository.select(requireActivity().getIntent().getLongExtra("vehicleId", 0));
        // Loads the RfidBins record for this order, or has the repository create one using the
        // driver and vehicle ids.
        rfidBins = rfidBinRepository.getOrCreateRfidBinsForOrder(orderId, order.getDriverId(), vehicle.getVehicleId());

        // Only isServiceSevenZeroZeroTwo orders start on the in list (1); every other order starts
        // on the out list (2).
        currentTab = order.isServiceSevenZeroZeroTwo() ? 1 : 2;

        String containerType = orderRepository.getContainerString(order);
        String orderSummary = String.format(getString(R.string.s_s_x_s), order.getProgressFlagValue(), containerType, order.getQuantity());
        binding.orderSummary.setText(orderSummary);

        String grades = gradesRepository.getGradesString(order.getId());
        binding.gradesText.setText(grades);

        String orderIdString = String.format(getString(R.string.id_s), order.getId());
        binding.orderIdText.setText(orderIdString);

        inBins.clear();
        outBins.clear();

        for (final RfidLiftEntity bin : rfidBins.getRfidLifts()) {
            // getInOrOut 1 puts a lift in the in list; any other value, including 2 from syncBins,
            // puts it in the out list.
            if (bin.getInOrOut() == 1) {
                inBins.add(bin);
            } else {
                outBins.add(bin);
            }
        }

        totalQuantity = order.getQuantity();

        // A stored actual quantity replaces the order quantity only when it is positive and
        // different: quantity 3 with actual 5 gives 5, while actual 0 keeps 3.
        if (rfidBins.getActualQuantity() > 0 && rfidBins.getActualQuantity() != order.getQuantity()) {
            totalQuantity = rfidBins.getActualQuantity();
        }

        // Pads the lists up to totalQuantity before onCreateContent builds adapters and tabs over
        // them.
        syncBins();

        onCreateContent();

        updateStatusIcon();
    }

    public void reloadOrder() {
        // Does nothing until loadOrder has set an order.
        if (order != null) {
            loadOrder(order.getId());
        }
    }

    public final void refreshUi() {
        // Works on whichever adapter is attached; onCreateContent attaches one before its first
        // call here.
        binding.totalText.setText(String.valueOf(totalQuantity));
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        updateStatusIcon();
        updateTabTitles();
    }

    public void saveState() {
        //save bins themselves
        scanRepository.put(inBins);
        // Persists both bin lists, the order and the count, then tells the host the order was
        // scanned. assignTagToBin calls this after every scan.
        scanRepository.put(outBins);

        //save the order
        orderRepository.update(order);

        //save the rfidbins entity
        rfidBins.setActualQuantity(totalQuantity);
        // Storing totalQuantity as the actual quantity lets a later loadOrder restore it when it
        // differs from the order quantity.
        rfidBins.setTimestamp(DateTimeUtils.getNowIsoString());
        rfidBinRepository.updateNonEmptyRfids(rfidBins);

        host.onScanned(rfidBins.getOrderId());
    }

    //region recycler view
    @Override
    public void onCreateContent() {
        super.onCreateContent();

        // onCreateContent runs again on every loadOrder. The divider, both adapters and the first
        // attached adapter are set up only the first time. The tabs are rebuilt each time.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(itemDivider);
        }

        if (inAdapter == null) {
            inAdapter = new TagListAdapter(activity, inBins, locationRepository);
        }
        if (outAdapter == null) {
            outAdapter = new TagListAdapter(activity, outBins, locationRepository);
        }

        if (binding.recyclerView.getAdapter() == null) {
            binding.recyclerView.setAdapter(currentTab == 1 ? inAdapter : outAdapter);
        }

        // isServiceSevenZeroZeroFive orders get OUT (tag 0) then IN (tag 1),
        // isServiceSevenZeroZeroOne orders only OUT, isServiceSevenZeroZeroTwo orders only IN, and
        // any other order no tabs.
        binding.tabLayout.removeAllTabs();

        if (order.isServiceSevenZeroZeroFive()) {
            selectTab(0);
            selectTab(1);
        } else {
            if (order.isServiceSevenZeroZeroOne()) {
                selectTab(0);
            } else if (order.isServiceSevenZeroZeroTwo()) {
                selectTab(1);
            }
        }

        updateTabTitles();

        refreshUi();
    }

    public void onScanResult(final TagScanner.ScanIdFactory scan) {

        // Null or empty ids are ignored and nothing changes.
        if (scan.getId() != null && !scan.getId().isEmpty()) {

            final String tag = scan.getId();

            // A positive result means some order already holds this tag. Zero or less means none,
            // and the tag goes straight to processScannedTag.
            final long orderIdOccupying = host.getRfidOrderIdByTag(tag);
            boolean showSaveConfirmDialog = false;

            //the tag is already saved on some order
            if (orderIdOccupying > 0) {
                // A tag owned by another order is not assigned here; the user is only told which
                // order holds it.
                if (orderIdOccupying != order.getId()) {
                    //show confirmation dialog about rfid tag being busy
                    showTagAssignedElsewhereDialog(orderIdOccupying);
                    return;
                }

                // Only isServiceSevenZeroZeroFive orders check the other list for this tag; the
                // two branches below mirror each other for currentTab 1 and 2.
                if (order.isServiceSevenZeroZeroFive()) {
                    //for 7005 the same tag can't be scanned twice!
                    if (currentTab == 1) {
                        //true when no in bin is left to be tagged
                        showSaveConfirmDialog = true;
                        // The flag set here becomes the replace argument of
                        // showAlreadyScannedDialog, and it stays true only when every in bin is
                        // tagged and none is unavailable.
                        for (final RfidLiftEntity bin : inBins) {
                            if (bin.isTagUnavailable() || bin.getTag().isEmpty()) {
                                showSaveConfirmDialog = false;
                                break;
                            }
                        }

                        //check if the same tag is in the other list
                        for (final RfidLiftEntity bin : outBins) {
                            // A match in the other list hands the scan to the dialog; with no
                            // match the scan falls through to processScannedTag.
                            if (bin.getTag().equals(tag)) {
                                showAlreadyScannedDialog(scan, bin, showSaveConfirmDialog);
                                return;
                            }
                        }
                    } else {
                        //true when no out bin is left to be tagged
                        showSaveConfirmDialog = true;
                        for (final RfidLiftEntity bin : outBins) {
                            if (bin.isTagUnavailable() || bin.getTag().isEmpty()) {
                                showSaveConfirmDialog = false;
                                break;
                            }
                        }

                        //check if the same tag is in the other list
                        for (final RfidLiftEntity bin : inBins) {
                            if (bin.getTag().equals(tag)) {
                                showAlreadyScannedDialog(scan, bin, showSaveConfirmDialog);
                                return;
                            }
                        }
                    }
                }
            }

            // Also reached for tags already on this order when the order is not
            // isServiceSevenZeroZeroFive, or when the tag is not in the other list.
            processScannedTag(tag, scan.getTimestamp());
        }
    }

    /**
     * Tries to put the tag into a bin of the current list. When none is free, it opens a dialog
     * whose confirm path calls this method again with the same tag and timestamp.
     */
    public final void processScannedTag(String tag, String timestamp) {
        //find a bin
        boolean assigned = false;
        boolean showSimpleDialog = false;

        RfidLiftEntity bin;

        if (currentTab == 1) {
            bin = null;

            //search the closest empty in bin
            for (int i = 0; i < inBins.size(); ++i) {
                // Example: for in tags ["", "A", ""], scanning A picks index 1 through the match
                // and break, while scanning B keeps index 0, the first empty slot.
                RfidLiftEntity candidate = inBins.get(i);
                // Prefers a bin that already holds this tag, otherwise takes the first bin in list
                // order that is empty or is marked unavailable.
                if (candidate.getTag().equals(tag)) {
                    bin = candidate;
                    break;
                }
                if (bin == null && (candidate.getTag().isEmpty() || candidate.isTagUnavailable())) {
                    bin = candidate;
                }
            }

            if (bin != null) {
                assigned = true;
                assignTagToBin(bin, tag, timestamp);
            }

            // The other-list check runs only for isServiceSevenZeroZeroFive orders and counts only
            // bins with an empty tag, not unavailable ones. For any other service hasFreeBins
            // stays false, so the excess dialog follows.
            if (!skipNextCheck && !assigned) {
                //have we reached the limit of out bins?
                boolean hasFreeBins = false;

                if (order.isServiceSevenZeroZeroFive()) {
                    for (int i = 0; i < outBins.size(); ++i) {
                        RfidLiftEntity scan = outBins.get(i);
                        if (scan.getTag().isEmpty()) {
                            hasFreeBins = true;
                            break;
                        }
                    }
                }

                showSimpleDialog = hasFreeBins;
            }
        }

        if (currentTab == 2) {
            bin = null;

            //search the closest empty out bin
            for (int i = 0; i < outBins.size(); ++i) {
                RfidLiftEntity candidate = outBins.get(i);
                if (candidate.getTag().equals(tag)) {
                    bin = candidate;
                    break;
                }
                if (bin == null && (candidate.getTag().isEmpty() || candidate.isTagUnavailable())) {
                    bin = candidate;
                }
            }

            if (bin != null) {
                assigned = true;
                assignTagToBin(bin, tag, timestamp);
            }

            if (!skipNextCheck && !assigned) {
                //have we reached the limit of in bins?
                boolean hasFreeBins = false;

                if (order.isServiceSevenZeroZeroFive()) {
                    for (int i = 0; i < inBins.size(); ++i) {
                        RfidLiftEntity scan = inBins.get(i);
                        if (scan.getTag().isEmpty()) {
                            hasFreeBins = true;
                            break;
                        }
                    }
                }

                showSimpleDialog = hasFreeBins;
            }
        }

        // When no bin took the tag, a free bin in the other list leads to the wrong-type dialog,
        // and anything else leads to the excess dialog with no previous bin.
        if (!assigned) {
            //if all bins are filled but there are still available bins of another type
            //ask if it is intended to place current bin into another container type
            if (showSimpleDialog) {
                showWrongTypeDialog(tag, timestamp);
            } else {
                //if all bins are filled for multiple servies, show the dialog about excess bin
                showExcessDialog(tag, timestamp, null);
            }
        }

        // Reset on every call, assigned or not, so a skip lasts for one pass only.
        skipNextCheck = false;

        // Redraws counts, tab titles and the status icon whether or not a bin was assigned.
        refreshUi();
    }

    /**
     * Informational dialog only; the scan is dropped.
     */
    public final void showTagAssignedElsewhereDialog(long orderId) {

        Dialog dialog = new NotesDialog(getActivity(), getString(R.string.this_tag_is_already_saved_on_different_order_q),
                String.format(getString(R.string.it_seems_the_same_tag_is_already_assigned_to_order_s), orderId) + "\n"
                        + getString(R.string.please_remove_the_tag_from_order_if_you_need_to_put_this_into_current_order), true);
        activity.registerDialog("44", dialog);
        dialog.show();
    }

    public final void showAlreadyScannedDialog(final TagScanner.ScanIdFactory id, final RfidLiftEntity bin, final boolean replace) {
        // bin comes from the other list, so binTypeOther names that list and binTypeNew the list
        // being scanned: an in bin (1) gives IN and OUT, any other bin gives OUT and IN.
        String binTypeOther = getString(R.string.out).toUpperCase();
        String binTypeNew = getString(R.string.in).toUpperCase();
        if (bin.getInOrOut() == 1) {
            binTypeOther = getString(R.string.in).toUpperCase();
            binTypeNew = getString(R.string.out).toUpperCase();
        }

        String message1 = String.format(getString(R.string.this_tag_is_already_scanned_with_s_containers), binTypeOther);
        String message2 = String.format(getString(R.string.do_you_want_to_place_it_into_s_containers_instead_q), binTypeNew);

        Dialog dialog = new ConfirmDialog(getActivity(),
                message1,
                message2, false, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // replace is true when the current list has no free bin. Then the excess dialog
                // clears the other bin and adds a bin before retagging. Otherwise the bin is
                // cleared here in memory, and the retry assigns and saves the tag.
                if (replace) {
                    showExcessDialog(id.getId(), id.getTimestamp(), bin);
                } else {
                    //clear and continue
                    clearBin(bin);

                    //pretend there was never a scan
                    processScannedTag(id.getId(), id.getTimestamp());
                }
            }

            // Cancel and decline leave both lists unchanged, and the scan is dropped.
            @Override
            public void onCancel() {

            }

            @Override
            public void onDecline() {

            }
        });
        activity.registerDialog("45", dialog);
        dialog.show();
    }

    public final void showWrongTypeDialog(final String tag, final String timestamp) {

        // oldIn names the current tab's list and newIn the other one; currentTab 2 gives OUT and
        // IN.
        String oldIn = getString(currentTab == 2 ? R.string.out : R.string.in).toUpperCase();
        String newIn = getString(currentTab == 2 ? R.string.in : R.string.out).toUpperCase();

        String message1 = String.format(getString(R.string.did_you_select_correct_container_type_s), oldIn);
        String message2 = String.format(getString(R.string.it_seems_that_you_have_tagged_a_bin_for_s_but_all_bins_of_this_type_already_tagged), oldIn);
        String message3 = String.format(getString(R.string.do_you_want_to_add_this_tag_to_s_container_type), newIn);

        Dialog dialog = new ConfirmDialog(activity,
                message1,
                message2 +
                        "\n" + message3, false, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onDecline() {
                //continue the tag process with the same type, skipping the check for free bins of the other type
                skipNextCheck = true;
                // The retry still finds no free bin on the same tab and, with the check skipped,
                // ends in showExcessDialog.
                processScannedTag(tag, timestamp);
            }

            @Override
            public void onConfirm() {
                //switch to another tab and continue the tab process with similar data
                int anotherTabIndex = currentTab == 2 ? 1 : 0;
                // Only isServiceSevenZeroZeroFive orders reach this dialog, and they have both
                // tabs, so index 1 is the IN tab and index 0 the OUT tab. Selecting a tab that is
                // not already selected runs tabListener, which updates currentTab before the
                // retry.
                binding.tabLayout.getTabAt(anotherTabIndex).select();
                processScannedTag(tag, timestamp);
            }

            @Override
            public void onCancel() {

            }
        });
        activity.registerDialog("43", dialog);
        dialog.show();
    }

    public final void showExcessDialog(final String tag, final String timestamp, final RfidLiftEntity previousBin) {
        Dialog dialog = new ConfirmDialog(activity, getString(R.string.excess_rfid_detected),
                getString(R.string.it_seems_you_have_tagged_all_bins_increase_actual_quantity_q), false, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                //if previous bin is not null it means we come from dialog about already saved rfid
                //and need to discard that rfid.
                if (previousBin != null) {
                    clearBin(previousBin);
                }

                //first add an excess bin an re-process the tag
                setTotalQuantity(totalQuantity + 1);
                // setTotalQuantity pads the list first, so the retry finds the new bin. With total
                // 3 and all tagged, total becomes 4, an empty bin is appended at index 3 and the
                // tag lands there.
                processScannedTag(tag, timestamp);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDecline() {
            }
        });
        activity.registerDialog("43", dialog);
        dialog.show();
    }

    public final void assignTagToBin(final RfidLiftEntity bin, final String id, final String timestamp) {
        // Overwrites any tag the bin held; processScannedTag passes either the bin already holding
        // this tag or an empty or unavailable one.
        bin.setTag(id);

        //also set timestamp of the scan
        bin.setTimestamp(timestamp);

        //also set the latest trail location
        TrailLocationEntity location = locationRepository.getLatest();
        // With no latest location, the bin keeps the location it already had.
        if (location != null) {
            bin.setLocationId(location.getId());
            bin.setTrailLocation(location);
        }

        // Marked unsaved before saveState persists the lists, the order and the record.
        rfidBins.setSaved(false);

        selectedBin = bin;

        saveState();

    }

    public final void selectTab(int tabIndex) {
        // Adds a tab tagged with tabIndex and no text; updateTabTitles sets its text, and
        // tabListener reads the tag.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setTag(tabIndex));
    }

    public final void syncBins() {
        // isServiceSevenZeroZeroTwo and isServiceSevenZeroZeroFive orders get in bins (type 1),
        // and isServiceSevenZeroZeroOne and isServiceSevenZeroZeroFive orders get out bins (type
        // 2).
        if (order.isServiceSevenZeroZeroTwo() || order.isServiceSevenZeroZeroFive()) {
            // Only appends: with 2 in bins and a total of 4, two new scans are created and added
            // both to the list and to the RfidBins lifts. A list already at or above the total is
            // left as is.
            for (int i = inBins.size(); i < totalQuantity; ++i) {
                RfidLiftEntity scan = scanRepository.createScan(order.getId(), 1, rfidBins.getId());
                rfidBins.getRfidLifts().add(scan);
                inBins.add(scan);
                rfidBins.setSaved(false);
            }

            scanRepository.put(inBins);
        }

        if (order.isServiceSevenZeroZeroOne() || order.isServiceSevenZeroZeroFive()) {
            for (int i = outBins.size(); i < totalQuantity; ++i) {
                RfidLiftEntity scan = scanRepository.createScan(order.getId(), 2, rfidBins.getId());
                rfidBins.getRfidLifts().add(scan);
                rfidBins.setSaved(false);
                outBins.add(scan);
            }

            scanRepository.put(outBins);
        }

        // The whole lift list is saved even when neither branch ran, and then the RfidBins record
        // is updated.
        scanRepository.put(rfidBins.getRfidLifts());

        rfidBinRepository.updateNonEmptyRfids(rfidBins);
    }

    public final void setTotalQuantity(int total) {
        totalQuantity = total;
        // Writing the quantity into the order lets saveState persist it with the order, and makes
        // resetOrder start from it.
        order.setQuantity(total);
        syncBins();
        refreshUi();
    }

    public final void clearBin(final RfidLiftEntity bin) {
        // Changes only the in-memory bin, and the empty tag makes searches treat it as free. It is
        // persisted by the saveState of the retagging that follows in the dialog paths.
        bin.setTag("");
        bin.setWeight(0);
        bin.setTimestamp("");
        bin.setTrailLocation(null);
        bin.setLocationId(0);
    }

    public final void resetOrder() {
        // Uses the order quantity, which includes increases made through setTotalQuantity, not the
        // stored actual quantity.
        totalQuantity = order.getQuantity();

        //remove all bins and sync count
        scanRepository.delete(rfidBins.getRfidLifts());
        rfidBins.getRfidLifts().clear();
        inBins.clear();
        outBins.clear();
        // With the actual quantity zeroed, a later loadOrder uses the order quantity again.
        rfidBins.setActualQuantity(0);
        rfidBins.setSaved(false);
        rfidBinRepository.updateNonEmptyRfids(rfidBins);

        // Recreates empty bins up to totalQuantity for the lists this service uses.
        syncBins();
        refreshUi();
    }

    /**
     * A bin counts only if its tag is non-empty and it is not marked unavailable, across both
     * lists.
     */
    public final int countValidBins() {
        List<RfidLiftEntity> all = new ArrayList<>();
        all.addAll(inBins);
        all.addAll(outBins);
        int count = 0;
        for (RfidLiftEntity bin : all) {
            if (!TextUtils.isEmpty(bin.getTag()) && !bin.isTagUnavailable()) {
                count += 1;
            }
        }
        return count;
    }

    public final void updateStatusIcon() {
        int orderQuantity = order.getAdjustedQuantity();
        int filled = countValidBins();

        // Exact match only: with an adjusted quantity of 4, four valid bins show the green check,
        // while 3 or 5 show the yellow warning.
        boolean complete = filled == orderQuantity;

        //show icon if there is at least one rfid tag
        if (filled > 0) {

            binding.statusIcon.setImageResource(complete ? R.drawable.ic_check_circle : R.drawable.ic_error);
            binding.statusBackground.setBackgroundResource(complete ? R.color.green_accepted : R.color.yellow_warning);
        } else {
            // Torch errors show only while no bin is tagged; once a tag exists, the completeness
            // state takes over.
            if (torchState == BaseTorchConnection.State.ERROR) {
                binding.statusIcon.setImageResource(R.drawable.ic_cancel);
                binding.statusBackground.setBackgroundResource(R.color.red_issue);
            } else {
                binding.statusIcon.setImageResource(R.drawable.ic_refresh);
                binding.statusBackground.setBackgroundResource(R.color.gray_in_progress);
            }
        }
    }

    public final void updateTabTitles() {
        for (int i = 0; i < binding.tabLayout.getTabCount(); ++i) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            // Tag 0 is titled with OUT and the tagged out-bin count, and tag 1 with IN and the
            // in-bin count, each against totalQuantity. Any other tag keeps its text.
            int position = (int) tab.getTag();

            String tabTitle = getString(R.string.tab_s_s_x_s);

            switch (position) {
                case 0:
                    int outBinsCount = 0;
                    for (final RfidLiftEntity bin : outBins) {
                        if (!bin.getTag().isEmpty() && !bin.isTagUnavailable()) {
                            outBinsCount += 1;
                        }
                    }

                    tab.setText(String.format(tabTitle, getString(R.string.out).toUpperCase(), outBinsCount, totalQuantity));
                    break;
                case 1:
                    int inBinsCount = 0;
                    for (final RfidLiftEntity bin : inBins) {
                        if (!bin.getTag().isEmpty() && !bin.isTagUnavailable()) {
                            inBinsCount += 1;
                        }
                    }

                    tab.setText(String.format(tabTitle, getString(R.string.in).toUpperCase(), inBinsCount, totalQuantity));
                    break;
            }
        }
    }

    //endregion

    public void removeSelectedBin() {
        // Does nothing when no bin has been tagged since the last removal.
        if (selectedBin != null) {
            //remove it from list and rfidBins object
            if (selectedBin.getInOrOut() == 1) {
                inBins.remove(selectedBin);
            } else {
                outBins.remove(selectedBin);
            }

            rfidBins.getRfidLifts().remove(selectedBin);

            // Deleted from the repository as well as from the in-memory list and the RfidBins
            // lifts.
            scanRepository.delete(selectedBin);

            //renew state
            syncBins();
            // syncBins has already refilled the list to totalQuantity, so removing one of 3 bins
            // still leaves 3, with a new empty bin in place of the removed one; saveState then
            // persists that.
            saveState();
            refreshUi();

            //maniacal cleaning
            selectedBin = null;
        }
    }

    @Override
    public void onResume() {
        // Reports the screen under the class's simple name before the base onResume runs.
        analytics.trackScreen(getClass().getSimpleName());
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void onResetRequested() {
        resetOrder();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Undoes the listeners added in onCreateView and bindListeners.
        binding.tabLayout.removeOnTabSelectedListener(tabListener);

        unbindListeners();
    }
}

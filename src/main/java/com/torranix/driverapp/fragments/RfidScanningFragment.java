/*
 * Drives a screen where each scanned RFID tag is matched to a bin slot of one order, kept in an
 * inbound list (inOrOut 1) and an outbound list (any other value). loadOrder reads the order and
 * its RfidBins record from the DAO session and splits the stored bins into the two lists. It pads
 * each list with blank scans up to the target quantity through saveScans, then builds the adapters
 * and tabs. onTagScanned writes a tag into the list of the selected tab and persists it through
 * assignTag and saveOrder. When no slot is free, a confirm dialog either offers the other list or
 * raises the quantity, and its confirm runs onTagScanned again. selectedTabType, targetQuantity
 * and the two lists are shared by the tab listener, the dialogs and the status and title
 * refreshers.
 */
package com.torranix.driverapp.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.torranix.driverapp.DriverApp;
import com.torranix.driverapp.R;
import com.torranix.driverapp.adapters.recycler_view.ScanningRfidAdapter;
import com.torranix.driverapp.base.BaseActivity;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.DriverOrder;
import com.torranix.driverapp.database.entities.LocationPoint;
import com.torranix.driverapp.database.entities.RfidBin;
import com.torranix.driverapp.database.entities.RfidBins;
import com.torranix.driverapp.database.entities.Vehicle;
import com.torranix.driverapp.dialogs.ConfirmCancelDialog;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;
import com.torranix.driverapp.wifi.BaseConnection;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.ColorStateLists;
import unnamed.Consumers;
import unnamed.DateTimeUtils;
import unnamed.DividerDecoration;
import unnamed.ErrorLogger;
import unnamed.InsertTagListener;
import unnamed.IoScheduler;
import unnamed.MainThreadScheduler;
import unnamed.OrderConsumer;
import unnamed.RfidCallback;
import unnamed.StringUtils;
import unnamed.TagSource;
import unnamed.TitledFragment;

public class RfidScanningFragment extends BaseFragment implements TitledFragment {

    /**
     * Index of the vehicle taken from the vehicle lookup in loadOrder.
     */
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.tvInfo)
    public DINBoldTextView tvInfo;
    @BindView(R.id.tvGrade)
    public DINMediumTextView tvGrade;
    @BindView(R.id.tvActualQuantity)
    public DINBoldTextView tvActualQuantity;
    @BindView(R.id.rvScans)
    public RecyclerView rvScans;
    @BindView(R.id.tabs)
    public TabLayout tlTabs;
    @BindView(R.id.tvOrderId)
    public DINBoldTextView tvOrderId;
    @BindView(R.id.iconScanState)
    public AppCompatImageView iconScanState;
    @BindView(R.id.bgState)
    public FrameLayout bgState;

    public RfidCallback callback;
    public DaoSession daoSession;
    public DriverOrder driverOrder;
    public BaseActivity activity;
    /**
     * Slots with inOrOut 1, shown on the tab whose tag is 1; the list instance is reused for the
     * life of the fragment because inBinsAdapter wraps it.
     */
    public List<RfidBin> inBins = new ArrayList<>();
    /**
     * Slots with any other inOrOut, shown on the tab whose tag is 0; like inBins, it is cleared
     * and refilled rather than replaced.
     */
    public List<RfidBin> outBins = new ArrayList<>();
    public ScanningRfidAdapter inBinsAdapter, outBinsAdapter;
    public DividerDecoration dividerDecoration;
    /**
     * Number of slots each applicable list is padded to; it starts as the order quantity and may
     * be raised by confirmExcessTag.
     */
    public int targetQuantity = 0;
    public int selectedTabType = 0; //0 - not selected, 1 - CBIN, 2 - DBIN

    public RfidBin lastScannedBin;
    public RfidBins rfidBins;
    /**
     * Read only by updateScanState, to choose between the error and in-progress look while nothing
     * is tagged yet.
     */
    public BaseConnection.State connectionState = BaseConnection.State.OFF;

    /**
     * When true, the next onTagScanned does not offer the other list; that call always sets it
     * back to false, so it covers only one scan.
     */
    public boolean skipExcessCheck = false;

    @Override
    public int getTitle() {
        return -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rfid_scanning, container, false);
        ButterKnife.bind(this, view);

        daoSession = DriverApp.instance.daoSession;
        // The hosting activity must be a BaseActivity that also implements RfidCallback, otherwise
        // one of these casts throws ClassCastException.
        activity = (BaseActivity) o();
        callback = (RfidCallback) activity;

        LayoutInflater mInflater = (LayoutInflater) activity.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The contains check keeps a recreated view from registering the same listener twice; c0
        // removes it again.
        if (!tlTabs.selectedListeners.contains(tabSelectionListener)) {
            tlTabs.selectedListeners.add(tabSelectionListener);
        }

        rvScans.setLayoutManager(new LinearLayoutManager(activity));
        dividerDecoration = new DividerDecoration(activity, 1);
        Drawable drawable = ColorStateLists.getDrawable(activity, R.drawable.divider);
        // The divider drawable is required; a missing resource stops view creation here instead of
        // failing later while drawing.
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        dividerDecoration.divider = drawable;

        // Fragment arguments must be present; an absent orderId falls back to 0, and loadOrder
        // then expects an order with that id to exist.
        long orderId = mArguments.getLong("orderId", 0);

        // Updates are produced on the IO scheduler and delivered on the main thread, where
        // OrderConsumer touches views; adding the subscription to disposables ties its lifetime to
        // the fragment.
        disposables.add(callback.getUpdates()
                .subscribeOn(IoScheduler.INSTANCE)
                .observeOn(MainThreadScheduler.get())
                .subscribe(new OrderConsumer(this),
                        Consumers.ON_ERROR,
                        ErrorLogger.ON_COMPLETE,
                        ErrorLogger.ON_SUBSCRIBE));

        // The order is loaded and the UI filled before onViewReady, so the activity is only told
        // once the lists and tabs exist.
        loadOrder(orderId);
        callback.onViewReady();

        return view;
    }

    /**
     * Blanks a slot so onTagScanned sees it as free again (empty tag); the instance argument is
     * not used by the body.
     */
    public static void resetBin(RfidScanningFragment instance, RfidBin bin) {
        bin.setTag("");
        bin.setWeight(0);
        bin.setTimestamp("");
        bin.setLocation(null);
        bin.setLocationId(0L);
    }

    /**
     * Pads the lists and writes everything back: for example with targetQuantity 4 and two inbound
     * slots, two new inbound scans are created and linked to the order and the RfidBins record.
     * Lists longer than the target are never shrunk, and confirmed is cleared only when a slot is
     * added. The whole rfids collection is saved after the per-list saves, and then the header row
     * is updated.
     */
    public final void saveScans() {
        // An EBIN order uses both lists, so it passes this check and the DBIN check below.
        if(driverOrder.isCBIN() || driverOrder.isEBIN()) {
            for (int i = inBins.size(); i < targetQuantity; i++) {
                RfidBin newBin = RfidBin.createScan(driverOrder.getId(), 1, rfidBins.getId());
                rfidBins.getRfids().add(newBin);
                inBins.add(newBin);
                rfidBins.setConfirmed(false);
            }
            RfidBin.getRepository(daoSession).dao.insertOrReplaceInTx(inBins);
        }

        if(driverOrder.isDBIN() || driverOrder.isEBIN()) {
            for (int i = outBins.size(); i < targetQuantity; i++) {
                RfidBin newBin = RfidBin.createScan(driverOrder.getId(), 2, rfidBins.getId());
                rfidBins.getRfids().add(newBin);
                rfidBins.setConfirmed(false);
                outBins.add(newBin);
            }
            RfidBin.getRepository(daoSession).dao.insertOrReplaceInTx(outBins);
        }

        RfidBin.getRepository(daoSession).dao.insertOrReplaceInTx(rfidBins.getRfids());
        RfidBins.getRepository(daoSession).dao.update(rfidBins);
    }

    /**
     * Fill UI of fragment in
     * @param orderId
     */
    public void loadOrder(long orderId) {
        driverOrder = DriverOrder.getRepository(daoSession).getById(orderId);
        rfidBins = RfidBins.getRepository(daoSession).getByOrderId(orderId);

        // select first tab
        selectedTabType = (driverOrder.isCBIN() ? 1 : 2);

        // The order must have at least one vehicle for its vehicle id, otherwise get throws
        // IndexOutOfBoundsException.
        final Vehicle currentVehicle = Vehicle.getRepository(daoSession).findAllById(driverOrder.getVehicleId()).get(DEFAULT_INDEX);

        String infoText = String.format(getString(R.string.s_s_x_s),
                driverOrder.getServiceString(),
                driverOrder.getContainerString(),
                driverOrder.getQuantity());
        tvInfo.setText(infoText);
        tvGrade.setText(driverOrder.getGradesString());

        String orderNumberText = String.format(getString(R.string.id_s), driverOrder.getId());
        tvOrderId.setText(orderNumberText);

        // Clearing instead of reallocating keeps the lists bound to the existing adapters when
        // loadOrder runs again.
        inBins.clear();
        outBins.clear();

        Integer inOrOut;

        for(final RfidBin scannedBin : rfidBins.getRfids()) {
            inOrOut = scannedBin.getInOrOut();

            // Only the value 1 counts as inbound; every other value, including 2 from saveScans,
            // goes to the outbound list.
            if(inOrOut.equals(1)) {
                inBins.add(scannedBin);
            }
            else {
                outBins.add(scannedBin);
            }
        }

        targetQuantity = driverOrder.getQuantity();

        // A stored actual quantity overrides the order quantity only when it is positive and
        // differs: order 3 with actual 5 gives 5, and actual 0 keeps 3.
        if(rfidBins.getActualQuantity() > 0 && !rfidBins.getActualQuantity().equals(driverOrder.getQuantity())) {
            targetQuantity = rfidBins.getActualQuantity();
        }

        // Padding runs before the adapters are made, so the lists already hold targetQuantity
        // slots when they are first shown.
        saveScans();

        if(rvScans.o.size() == 0) {
            rvScans.addItemDecoration(dividerDecoration, -1);
        }

        // Adapters are made once and kept; later calls reuse them because they wrap the same list
        // objects.
        if(inBinsAdapter == null) {
            inBinsAdapter = new ScanningRfidAdapter(activity, inBins);
        }
        if(outBinsAdapter == null) {
            outBinsAdapter = new ScanningRfidAdapter(activity, outBins);
        }
        if(rvScans.getAdapter() == null) {
            rvScans.setAdapter(selectedTabType == 1 ? inBinsAdapter : outBinsAdapter);
        }

        tlTabs.k();
        // An EBIN order gets both tabs, tag 0 (outbound) before tag 1 (inbound); DBIN gets only
        // tag 0 and CBIN only tag 1.
        if (driverOrder.isEBIN()) {
            selectTab(0);
            selectTab(1);
        }
        else if (driverOrder.isDBIN()) {
            selectTab(0);
        }
        else if (driverOrder.isCBIN()) {
            selectTab(1);
        }

        this.updateTabTitles();

        refreshQuantity();

        updateScanState();
    }

    /**
     * Tab listener whose c callback maps a tab tag to a list; a and b do nothing.
     */
    public TabLayout.b tabSelectionListener = new TabLayout.b() {
        @Override
        public void a(TabLayout.Tab tab) {
        }

        @Override
        public void b(TabLayout.Tab tab) {
        }

        @Override
        public void c(TabLayout.Tab tab) {
            // The tag is the position stored by selectTab, so each tab must have an Integer tag or
            // this cast fails.
            int position = (Integer) tab.tag;

            // Tag 1 selects the inbound list (type 1) and tag 0 the outbound list (type 2);
            // swapAdapter with false lets the RecyclerView reuse its current views.
            if (1 == position) {
                selectedTabType = 1;
                rvScans.swapAdapter(inBinsAdapter, false);
            }
            else if (0 == position) {
                selectedTabType = 2;
                rvScans.swapAdapter(outBinsAdapter, false);
            }
        }
    };

    /**
     * Stores the position in the tab tag, which the listener and updateTabTitles read back; the
     * second argument is true only for the first tab added.
     */
    public final void selectTab(int position) {
        TabLayout.Tab tab = tlTabs.i();
        tab.tag = position;
        tlTabs.a(tab, tlTabs.tabs.isEmpty());
    }

    /**
     * The quantity label shows the target slot count per list, not the number of tagged slots.
     */
    public final void refreshQuantity () {
        tvActualQuantity.setText(String.valueOf(targetQuantity));
        rvScans.getAdapter().a.b();
        this.updateScanState();
        updateTabTitles();
    }

    @Override
    public void c0() {
        mCalled = true;
        // Removes the listener added in onCreateView so a later view can register it again.
        tlTabs.selectedListeners.remove(tabSelectionListener);
    }

    @Override
    public void checkOrder() {
        if(driverOrder == null) {
        }
    }

    /**
     * Persists both lists, then stores targetQuantity as the actual quantity with a fresh
     * timestamp, so the next loadOrder restores the same target; the callback gets the order id
     * last, after the data is saved.
     */
    public void saveOrder() {
        RfidBin.getRepository(daoSession).dao.insertOrReplaceInTx(inBins);
        RfidBin.getRepository(daoSession).dao.insertOrReplaceInTx(outBins);

        rfidBins.setActualQuantity(targetQuantity);
        rfidBins.setTimestamp(DateTimeUtils.currentTimestamp());
        RfidBins.getRepository(daoSession).dao.update(rfidBins);
        callback.onOrderSaved(rfidBins.getOrderId());
    }

    /**
     * Writes the tag and timestamp into the slot and attaches the newest stored location if there
     * is one; without one, the slot keeps whatever location it already had. Every assignment
     * clears confirmed and is saved at once through saveOrder.
     */
    public final void assignTag(RfidBin bin, String tag, String timestamp) {
        bin.setTag(tag);
        bin.setTimestamp(timestamp);

        LocationPoint location = LocationPoint.getRepository(daoSession).getLatest();

        if(location != null) {
            bin.setLocationId(location.getId());
            bin.setLocation(location);
        }

        rfidBins.setConfirmed(false);
        lastScannedBin = bin;
        saveOrder();
    }

    /**
     * Only the list of the selected tab is searched. The chosen slot is the first one, in list
     * order, that either already holds this tag or has an empty or unavailable tag, so rescanning
     * a tag already in the list reuses its slot when it comes first.
     */
    public final void onTagScanned(String tag, String timestamp) {
        // mark that we succeeded tagging
        boolean onSuccess = false;
        boolean offerOtherType = false;

        if(selectedTabType == 1) {
            RfidBin selectedBin = null;
            String tag1;

            for(int i = 0; i < inBins.size(); i++) {
                tag1 = inBins.get(i).getTag();

                if(tag1.equals(tag)) {
                    selectedBin = inBins.get(i);
                    break;
                }
                else if(tag1.isEmpty() || inBins.get(i).isTagUnavailable()){
                    selectedBin = inBins.get(i);
                    break;
                }
            }

            if(selectedBin != null) {
                assignTag(selectedBin, tag, timestamp);
                onSuccess = true;
            }

            // For an EBIN order with no slot left here, the other list is offered only if it still
            // has a slot with an empty tag; unavailable tags do not count for this offer.
            if(!skipExcessCheck && !onSuccess && driverOrder.isEBIN()) {
                String tag2;

                for(int i = 0; i < outBins.size(); i++) {
                    tag2 = outBins.get(i).getTag();

                    if(tag2.isEmpty()){
                        offerOtherType = true;
                        break;
                    }
                }
            }
        }
        if(selectedTabType == 2) {
            RfidBin selectedBin = null;
            String tag1;

            for(int i = 0; i < outBins.size(); i++) {
                tag1 = outBins.get(i).getTag();

                if(tag1.equals(tag)) {
                    selectedBin = outBins.get(i);
                    break;
                }
                else if(tag1.isEmpty() || outBins.get(i).isTagUnavailable()){
                    selectedBin = outBins.get(i);
                    break;
                }
            }

            if(selectedBin != null) {
                assignTag(selectedBin, tag, timestamp);
                onSuccess = true;
            }

            if(!skipExcessCheck && !onSuccess && driverOrder.isEBIN()) {
                String tag2;

                for(int i = 0; i < inBins.size(); i++) {
                    tag2 = inBins.get(i).getTag();

                    if(tag2.isEmpty()){
                        offerOtherType = true;
                        break;
                    }
                }
            }
        }

        if(!onSuccess) {
            if(offerOtherType) {
                // exists_in names the list of the current tab and add_to_exists_in names the other
                // one, for example OUT and IN when the outbound tab is selected.
                String exists_in = (selectedTabType == 2 ? getString(R.string.out) : getString(R.string.in)).toUpperCase();
                String add_to_exists_in = (selectedTabType == 2 ? getString(R.string.in) : getString(R.string.out)).toUpperCase();

                String title = String.format(getString(R.string.did_you_select_correct_container_type_s), exists_in);
                StringBuilder message_sb = StringUtils.newBuilder(String.format(getString(R.string.it_seems_that_you_have_tagged_a_bin_for_s_but_all_bins_of_this_type_already_tagged), exists_in));
                // The question line is formatted with the other list name and appended to the
                // first sentence in message_sb.
                String message = StringUtils.appendFormatted(
                        StringUtils.newBuilder("\n").append(getString(R.string.do_you_want_to_add_this_tag_to_s_container_type)).toString(),
                        new Object[] { (add_to_exists_in) }, message_sb);

                Dialog dialog = new ConfirmCancelDialog(activity, title, message, false,
                        new InsertTagListener(this, tag, timestamp));
                activity.registerDialog("43", dialog);
                dialog.show();
            }
            else {
                // Reached when nothing was free and switching lists is not possible, so the only
                // offer is to raise the quantity.
                confirmExcessTag(tag, timestamp, null);
            }
        }

        // Reset and refresh run straight away, even while a dialog is still waiting for an answer.
        this.skipExcessCheck = false;
        refreshQuantity();
    }

    /**
     * Asks about a tag already held by bin: the title names the list holding it (IN when inOrOut
     * is 1, else OUT) and the question names the other list. Cancel and dismiss leave everything
     * unchanged.
     */
    public final void confirmDuplicateTag(final TagSource.Tag tagData,
                                     final RfidBin bin, final boolean moveToOther) {
        String tagged_in = getString(R.string.out).toUpperCase();
        String add_to_tagged_in = getString(R.string.in).toUpperCase();

        if (bin.getInOrOut().intValue() == 1) {
            tagged_in = getString(R.string.in).toUpperCase();
            add_to_tagged_in = getString(R.string.out).toUpperCase();
        }

        String s = getString(R.string.this_tag_is_already_scanned_with_s_containers);
        s = String.format(s, tagged_in);
        String message = getString(R.string.do_you_want_to_place_it_into_s_containers_instead_q);
        message = String.format(message, add_to_tagged_in);

        Dialog dialog = new ConfirmCancelDialog(o(), s, message, false,
                new ConfirmCancelDialog.ConfirmCancelListener() {
                    @Override
                    public void onConfirmClicked() {
                        // With moveToOther, the bin is blanked and the quantity raised in
                        // confirmExcessTag before the tag is scanned again.
                        if (moveToOther) {
                            confirmExcessTag(tagData.getTag(),
                                    tagData.getTimestamp(),
                                    bin);
                        }
                        else {
                            // Otherwise the bin is blanked and the tag is scanned again, landing
                            // in the first free slot of the current tab's list.
                            resetBin(RfidScanningFragment.this, bin);
                            onTagScanned(tagData.getTag(),
                                    tagData.getTimestamp());
                        }
                    }

                    @Override
                    public void onCancelClicked() {
                    }

                    @Override
                    public void onDismissed() {
                    }
                });
        activity.registerDialog("45", dialog);
        dialog.show();
    }

    /**
     * On confirm, an optional bin is blanked, targetQuantity grows by one and is copied into the
     * order, and saveScans adds one blank slot to each applicable list. For example, with 3 of 3
     * tagged, the target becomes 4, slot index 3 is empty, and the repeated onTagScanned puts the
     * tag there.
     */
    public final void confirmExcessTag(final String tag, final String timestamp, final RfidBin bin) {
        String title = getString(R.string.excess_rfid_detected);
        String message = getString(R.string.it_seems_you_have_tagged_all_bins_increase_actual_quantity_q);
        Dialog dialog = new ConfirmCancelDialog(activity, title, message, false,
                new ConfirmCancelDialog.ConfirmCancelListener() {
                    @Override
                    public void onConfirmClicked() {
                        if (bin != null) {
                            resetBin(RfidScanningFragment.this, bin);
                        }

                        targetQuantity++;
                        driverOrder.setQuantity(targetQuantity);
                        saveScans();
                        refreshQuantity();

                        onTagScanned(tag, timestamp);
                    }

                    @Override
                    public void onCancelClicked() {
                    }

                    @Override
                    public void onDismissed() {
                    }
                });
        activity.registerDialog("43", dialog);
        dialog.show();
    }

    public final void updateScanState() {
        // The required count comes from the order, not from targetQuantity, so the status can be
        // green while the tab titles still show open slots.
        int quantity = driverOrder.countRequiredRfids();
        List<RfidBin> allBins = new ArrayList<>();
        allBins.addAll(inBins);
        allBins.addAll(outBins);

        int enteredQuantity = 0;

        for(final RfidBin bin : allBins) {
            // A slot counts only when it has a non-empty tag that is not marked unavailable.
            if(!TextUtils.isEmpty(bin.getTag()) && !bin.isTagUnavailable()) {
                enteredQuantity++;
            }
        }

        // For example, 4 required and 3 tagged gives the yellow warning look, and 4 tagged gives
        // the green check.
        final boolean collectionMatchesPlan = enteredQuantity == quantity;

        if(enteredQuantity > 0) {
            iconScanState.setImageResource(
                    collectionMatchesPlan ? R.drawable.ic_check_circle : R.drawable.ic_error);

            bgState.setBackgroundResource(
                    collectionMatchesPlan ? R.color.green_accepted : R.color.yellow_warning);
        }
        else {
            // With nothing tagged, the connection state picks the look: ERROR shows red with the
            // cancel icon, any other state shows gray with the refresh icon.
            if(connectionState == BaseConnection.State.ERROR) {
                iconScanState.setImageResource(R.drawable.ic_cancel);
                bgState.setBackgroundResource(R.color.red_issue);
            }
            else {
                iconScanState.setImageResource(R.drawable.ic_refresh);
                bgState.setBackgroundResource(R.color.gray_in_progress);
            }
        }
    }

    /**
     * Each title holds the list name, the number of tagged slots and targetQuantity, for example
     * OUT with 2 and 4. Tagged slots are counted as in updateScanState.
     */
    public final void updateTabTitles() {
        int count;
        CharSequence pattern;

        for (int i = 0, tabs = tlTabs.g(); i < tabs; ++i) {
            TabLayout.Tab tab = tlTabs.f(i);
            int position = (Integer) tab.tag;
            pattern = getString(R.string.tab_s_s_x_s);

            // Tag 0 is the outbound tab and tag 1 the inbound tab, matching tabSelectionListener;
            // tabs with other tags keep their title.
            switch (position) {
                case 0:
                    count = 0;
                    for (RfidBin bin : outBins) {
                        if(!bin.getTag().isEmpty() && !bin.isTagUnavailable()) {
                            count++;
                        }
                    }
                    tab.b(String.format(pattern.toString(),
                            getString(R.string.out).toUpperCase(),
                            count,
                            targetQuantity));
                    break;
                case 1:
                    count = 0;
                    for (RfidBin bin : inBins) {
                        if(!bin.getTag().isEmpty() && !bin.isTagUnavailable()) {
                            count++;
                        }
                    }

                    tab.b(String.format(pattern.toString(),
                            getString(R.string.in).toUpperCase(),
                            count,
                            targetQuantity));
                    break;
            }
        }
    }
}

/*
 * Shows a fixed set of driver orders, each paired with its RFID bin record, and checks the
 * recorded scans before the orders are confirmed. onCreateView loads the orders named by the
 * "orderIds" argument, attaches an adapter sharing the orderEntries list, and subscribes to the
 * host's order stream on the main thread. reloadOrders rebuilds orderEntries, creating a bin
 * record where none is stored, and in RFID scanner mode selects the first order. validateBins
 * stops at the first entry with a problem and opens a dialog; only when every entry passes does it
 * notify the host and, if asked, emit true on confirmSubject.
 */
package com.torranix.driverapp.fragments;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranix.driverapp.DriverApp;
import com.torranix.driverapp.R;
import com.torranix.driverapp.adapters.recycler_view.RfidOrdersAdapter;
import com.torranix.driverapp.base.BaseActivity;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.DriverOrder;
import com.torranix.driverapp.database.entities.OrderIssue;
import com.torranix.driverapp.database.entities.OrderIssueRegistry;
import com.torranix.driverapp.database.entities.RfidBin;
import com.torranix.driverapp.database.entities.RfidBins;
import com.torranix.driverapp.database.entities.Vehicle;
import com.torranix.driverapp.dialogs.ActualQuantityDialog1;
import com.torranix.driverapp.dialogs.ConfirmCancelDialog;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.ColorStateLists;
import unnamed.DividerDecoration;
import unnamed.LogConfig;
import unnamed.MainThreadScheduler;
import unnamed.OrderIssueRepository;
import unnamed.OrdersHost;
import unnamed.OrdersConsumer;
import unnamed.OrderItemListener;
import unnamed.QuantityCallback;
import unnamed.ConfirmScanListener;
import unnamed.RefreshableFragment;
import unnamed.RfidBinsRepository;
import unnamed.RxFunctions;
import unnamed.StringUtils;

public class RfidOrdersFragment extends BaseFragment implements RefreshableFragment {

    public static final int NO_FLAG = 0;

    /**
     * Receives true from validateBins(true), so it must be assigned before that call.
     */
    public PublishSubject<Boolean> confirmSubject;
    public List<DriverOrder> orders = new ArrayList<>();
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place; replacing it
     * would leave the adapter on the old list.
     */
    public List<OrderEntry> orderEntries = new ArrayList<>();
    public DividerDecoration divider;
    public BaseActivity activity;
    public RfidOrdersAdapter adapter;
    public DaoSession daoSession;
    public OrdersHost host;

    @BindView(R.id.rvOrders)
    public RecyclerView rvOrders;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rfid_orders, container, false);
        ButterKnife.bind(this, view);

        daoSession = DriverApp.instance.daoSession;
        // The activity must be both a BaseActivity and an OrdersHost, or these casts throw
        // ClassCastException.
        activity = (BaseActivity) getActivity();
        host = (OrdersHost) activity;
        activity.getIntent();
        // Requires an "orderIds" array with at least one id, because the vehicle lookup below
        // reads orders.get(0).
        long[] ids = getArguments().getLongArray("orderIds");
        orders.clear();

        for (long orderId : ids) {
            orders.add((DriverOrder) DriverOrder.getRepository(daoSession).findById(Long.valueOf(orderId)));
        }

        Vehicle vehicle = (Vehicle) Vehicle.getRepository(daoSession).findByVehicleId(orders.get(0)
                .getVehicleId()).get(0);
        divider = new DividerDecoration(activity, DividerItemDecoration.VERTICAL);
        // This local shadows the field: this.divider is the decoration, divider its drawable.
        Drawable divider = ColorStateLists.getDrawable(activity, R.drawable.divider);

        if (divider == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }

        this.divider.drawable = divider;
        rvOrders.setLayoutManager(new LinearLayoutManager(activity));

        // Skips adding when a decoration exists, so dividers do not stack; NO_POSITION (-1)
        // appends at the end.
        if (rvOrders.getItemDecorationCount() == 0) {
            rvOrders.addItemDecoration(this.divider, RecyclerView.NO_POSITION);
        }

        adapter = new RfidOrdersAdapter((BaseActivity) getActivity(), orderEntries);
        rvOrders
                .setAdapter(adapter);

        adapter.listener = new OrderItemListener(this);

        // Each emission reaches OrdersConsumer on the main thread; errors are printed, completion
        // ignored.
        disposables.add(host.observeOrders()
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new OrdersConsumer(this), Throwable::printStackTrace, RxFunctions.NO_OP_ACTION,
                        RxFunctions.NO_OP_CONSUMER));

        return view;
    }

    @Override
    public void refreshOrders() {
        reloadOrders();
    }

    /**
     * Inserts a default issue, marked checked, for each registry entry lacking one for this order;
     * existing issues stay untouched, so repeat calls add nothing.
     */
    public final void createDefaultIssues(OrderEntry entry) {
        List<OrderIssueRegistry> registry = OrderIssueRegistry.getRepository(daoSession).findAll();

        if (!AppUtils.isNotEmpty(registry)) {
            return;
        }

        OrderIssueRepository issueRepository = OrderIssue.getRepository(daoSession);

        for (OrderIssueRegistry r : registry) {
            OrderIssue orderIssue = issueRepository.findByOrderAndRegistry(entry.order.getId(), r.getId());

            if (orderIssue == null) {
                orderIssue = OrderIssue.getDefaultIssue(r, entry.order.getId());
                orderIssue.setChecked(true);
                issueRepository.dao.insertOrReplace(orderIssue);
            }
        }
    }

    public void reloadOrders() {
        orderEntries.clear();
        DriverOrder.getRepository(daoSession);
        List<OrderEntry> entries = new ArrayList<>();

        for (DriverOrder order : orders) {
            RfidBins bins = RfidBins.getRepository(daoSession).findByOrderId(order.getId());

            // A missing bin record is created by createRfidBins.
            if (bins == null) {
                bins = RfidBins.createRfidBins(order, daoSession);
            }

            entries.add(new OrderEntry(order, bins));
        }

        orderEntries.addAll(entries);
        adapter.notifyDataSetChanged();

        // Runs only with a scanner present and RFID mode on: an entry with order id 0 is marked,
        // then the first entry is selected with the host, the adapter's selection cleared and that
        // entry checked. Example: orders 7 and 9 leave order 7 selected.
        if (AppUtils.isScannerAvailable(activity)) {
            if (AppUtils.isRfidMode(activity)) {
                for (OrderEntry entry : orderEntries) {
                    if (entry.order.getId().equals(0L)) {
                        entry.checked = true;
                        break;
                    }
                }

                adapter.notifyDataSetChanged();
            }

            if (AppUtils.isRfidMode(activity) && !orderEntries.isEmpty()) {
                OrderEntry order = orderEntries.get(0);

                host.selectOrder(order.order.getId());
                adapter.clearSelection();
                order.checked = true;

                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Resets scans, actual quantity and confirmed flag in memory only; nothing here writes the
     * record back.
     */
    public final void resetBins(OrderEntry entry) {
        RfidBin.getRepository(daoSession).findByOrderId(entry.order.getId());

        if (entry.bins != null) {
            entry.bins.resetRfids();
            entry.bins.setActualQuantity(0);
            entry.bins.getRfids().clear();
            entry.bins.setConfirmed(false);
        }
    }

    public final void showMissingScansDialog(final OrderEntry entry, int missingScans) {
        // Example: 5 recorded scans with 2 missing give a limit of 3, passed to QuantityCallback.
        final int limit = entry.bins.getRfids().size() - missingScans;
        String action, past;

        // Verb pair by order type: DBIN deliver, CBIN collect, anything else exchange.
        if (entry.order.isDBIN()) {
            action = getString(R.string.deliver);
            past = getString(R.string.delivered);
        } else if (entry.order.isCBIN()) {
            action = getString(R.string.collect);
            past = getString(R.string.collected);
        } else {
            action = getString(R.string.exchange);
            past = getString(R.string.exchanged);
        }

        int quantity = entry.bins.getActualQuantity() > 0 ? entry.bins.getActualQuantity() : entry.order.getQuantity();
        StringBuilder builder = StringUtils.toBuilder(String.format(getString(R.string.order_s_is_missing_s_rfid_scans), entry.order.getId(), missingScans), "\n");
        String question = StringUtils.formatWith(getString(R.string.did_you_s_s_bins_q), new Object[] {action, quantity}, builder);
        String msg = String.format(getString(R.string.how_many_bins_have_you), past);

        Dialog dialog = new ActualQuantityDialog1(getActivity(), new QuantityCallback(this, entry, limit, missingScans), quantity, question, msg);

        // Registered with the activity under key "13" before being shown.
        activity.showDialog("13", dialog);
        dialog.show();
    }

    /**
     * Each unconfirmed entry gets three checks; the first failure opens a dialog and returns
     * false. No scans: missing equals quantity, doubled for EBIN, so 3 EBIN bins give 6. Then
     * unusable tags. Then too many: quantity 2 EBIN expects 4, so 5 scans warn.
     */
    public boolean validateBins(boolean keepFragment) {
        for (OrderEntry entry : orderEntries) {
            if (!entry.bins.getConfirmed()) {
                if (!AppUtils.isNotEmpty(entry.bins.getRfids())) {
                    int missingScans = entry.order.getQuantity();

                    if (entry.order.isEBIN()) missingScans *= 2;

                    showMissingScansDialog(entry, missingScans);
                    return false;
                }

                // Count scans with an empty or unavailable tag
                int size = 0;

                for (RfidBin bin : entry.bins.getRfids()) {
                    // Here confirmed is false, so a scan counts when its tag is empty or
                    // unavailable.
                    if (bin.getTag().isEmpty() || bin.isTagUnavailable() && !entry.bins.getConfirmed()) {
                        size++;
                    }
                }

                if (size > 0) {
                    int missingScans = size;
                    int logLevel = LogConfig.level;

                    showMissingScansDialog(entry, missingScans);
                    return false;
                }

                int quantity = entry.order.getQuantity();
                if (entry.order.isEBIN()) quantity *= 2;

                if (quantity < entry.bins.getRfids().size()) {
                    String warning = String.format(getString(R.string.order_s_has_more_scans_than_expected_correct_q), entry.order.getId());
                    ConfirmCancelDialog cancelDialog = new ConfirmCancelDialog(activity, getString(R.string.warning), warning,
                            false, new ConfirmScanListener(this, entry));

                    cancelDialog.btnConfirm.setText(getString(R.string.yes));
                    cancelDialog.btnCancel.setText(getString(R.string.no));

                    activity.showDialog("13", cancelDialog);
                    cancelDialog.show();

                    return false;
                }
            }

            // Saved per entry, so entries before a failing one are already written when false
            // returns.
            RfidBinsRepository binsRepository = RfidBins.getRepository(daoSession);
            binsRepository.dao.update(entry.bins);
        }

        host.onAllBinsValidated();

        if (keepFragment) {
            confirmSubject.onNext(true);
        }

        return true;
    }

    @Override
    public int getTitle() {
        return -1;
    }

    /**
     * Adapter row: an order, its bin record and the checked flag marking the selected row.
     */
    public class OrderEntry {

        public DriverOrder order;
        public RfidBins bins;
        public boolean checked;

        public OrderEntry(DriverOrder order, RfidBins bins) {
            checked = false;
            this.order = order;
            this.bins = bins;
        }
    }
}

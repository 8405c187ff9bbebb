/*
 * Lists the tip visits stored for one vehicle in a RecyclerView and passes the chosen visit back
 * to a host VehicleTipVisitFragment. onCreate takes the DaoSession from DriverApp, onCreateView
 * binds views and reads vehicleId from the arguments, and refresh reloads the visits and sets up
 * the list once. While the fragment is resumed it listens on MessageBus; a selection switches the
 * host to EDIT with that visit, and the confirm button switches it back to ADD. host is cast to
 * VehicleTipVisitFragment on every use, so it must be set to one before either happens.
 */
package com.torranix.driverapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranix.driverapp.DriverApp;
import com.torranix.driverapp.R;
import com.torranix.driverapp.adapters.recycler_view.VehicleTipVisitsAdapter;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.TipVisit;
import com.torranix.driverapp.views.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.MessageBus;
import unnamed.Subscribe;

public class VehicleTipVisitsFragment extends BaseFragment {
    public DaoSession daoSession;
    public TipVisitHost host;
    public long vehicleId;
    /**
     * One list instance is shared with the adapter and refilled in place, so the adapter never
     * needs a new list.
     */
    public List<TipVisit> tipVisits;
    public VehicleTipVisitsAdapter adapter;

    @BindView(R.id.rvTipVisits)
    public RecyclerView rvTipVisits;

    public interface TipVisitHost {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        daoSession = DriverApp.instance.daoSession;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                   @Nullable ViewGroup container,
                   @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_vehicle_tip_visits, container, false);
        ButterKnife.bind(this, layout);

        // getArguments() must be non-null here; a Bundle with no "vehicleId" key yields 0.
        vehicleId = getArguments().getLong("vehicleId");

        return layout;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void refresh() {
        // The list is created here before reloadTipVisits clears it, so reloadTipVisits must not
        // run before the first refresh.
        if (tipVisits == null) {
            tipVisits = new ArrayList<>();
        }

        reloadTipVisits();

        // The adapter is null only on the first refresh, so dividers, layout manager and adapter
        // are each added once; without this check every refresh would stack another divider
        // decoration.
        if (rvTipVisits.getAdapter() == null) {
            rvTipVisits.setHasFixedSize(true);

            // Add dividers
            rvTipVisits.addItemDecoration(new DividerItemDecoration(getActivity(), null, true, true));

            // Layout manager
            rvTipVisits.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));

            // Adapter
            adapter = new VehicleTipVisitsAdapter(tipVisits);
            rvTipVisits.setAdapter(adapter);
        }

        adapter.setVisits(tipVisits);
        adapter.notifyDataSetChanged();
    }

    public void reloadTipVisits() {
        // Clearing and refilling keeps the same list object that the adapter holds.
        tipVisits.clear();
        tipVisits.addAll(TipVisit.getRepository(daoSession).findByVehicleId(vehicleId));
    }

    @OnClick(R.id.btnConfirm)
    void onClick(View view) {
        switch (view.getId()) {
            // btnConfirm is the only bound click, so the default branch handles it: hide the list
            // frame, drop the edited visit and return the host to ADD mode.
            default:
                ((VehicleTipVisitFragment) host).hideLayout(((VehicleTipVisitFragment) host).flTipVisits);
                ((VehicleTipVisitFragment) host).editingTipVisit = null;
                ((VehicleTipVisitFragment) host).viewType = VehicleTipVisitFragment.ViewType.ADD;
                ((VehicleTipVisitFragment) host).refreshView(false);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts only from onResume to onPause, so selection events posted while
        // paused are not received here.
        MessageBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MessageBus.getDefault().unregister(this);
    }

    @Subscribe
    public void tipVisitSelected(VehicleTipVisitsAdapter.TipVisitSelectedEvent event) {
        // event.position is used as an index into tipVisits, so it has to match the adapter's
        // order of this same list.
        TipVisit visit = tipVisits.get(event.position);
        ((VehicleTipVisitFragment) host).hideLayout(((VehicleTipVisitFragment) host).flTipVisits);
        ((VehicleTipVisitFragment) host).editingTipVisit = visit;
        // Host deductions are replaced only when the visit has some; for a visit with no
        // deductions, whatever the host list already held stays in place.
        if (AppUtils.isNotEmpty(visit.getDeductions())) {
            ((VehicleTipVisitFragment) host).deductions.clear();
            ((VehicleTipVisitFragment) host).deductions.addAll(visit.getDeductions());
        }
        ((VehicleTipVisitFragment) host).viewType = VehicleTipVisitFragment.ViewType.EDIT;
        ((VehicleTipVisitFragment) host).refreshView(true);
    }
}

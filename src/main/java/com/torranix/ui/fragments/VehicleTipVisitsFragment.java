/*
 * Shows the tip visits of one vehicle in a RecyclerView and passes the selected visit or a close
 * request to a TipVisitListener. The vehicle id travels in the fragment arguments. On each resume
 * the fragment registers with EventBus and reloads the list synchronously from the repository,
 * reusing one list that the adapter also holds. Item clicks arrive as ItemClickEvent on the bus,
 * and their position indexes that list. setListener must be called before a click or close
 * arrives.
 */
package com.torranix.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torranix.ui.views.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

import org.greenrobot.eventbus.EventBus;
import unnamed.TipVisitsAdapter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TipVisit2;
import unnamed.TipVisitRepository2;
import unnamed.UtilityFragment;
import unnamed.VehicleTipVisitsBinding;

/**
 * Fragment used to display the tip visits of a vehicle.
 */
public class VehicleTipVisitsFragment extends UtilityFragment {
    public VehicleTipVisitsBinding binding;
    public List<TipVisit2> tipVisits;
    public TipVisitsAdapter adapter;
    public TipVisitListener listener;
    public final TipVisitRepository2 tipVisitRepository = KoinJavaComponent.get(TipVisitRepository2.class);
    /**
     * Read from the arguments in onCreateView, before onResume first loads visits.
     */
    public long vehicleId;

    public static VehicleTipVisitsFragment newInstance(Context context, long id) {
        final Bundle arguments = new Bundle();
        // The id goes into the arguments bundle, so it survives recreation of the fragment.
        arguments.putLong("vehicleId", id);
        return (VehicleTipVisitsFragment) Fragment.instantiate(context, VehicleTipVisitsFragment.class.getName(), arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VehicleTipVisitsBinding.inflate(getLayoutInflater());
        vehicleId = getArguments().getLong("vehicleId");
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbindCloseButton();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        // Registers with the event bus and reloads each time. onPause unregisters, so selection events
        // only arrive between the two.
        super.onResume();
        EventBus.getDefault().register(this);
        // Called after registering, so the list is fresh every time the screen returns.
        loadTipVisits();
    }

    @Override
    public void onCreateContent() {
        super.onCreateContent();
        // The adapter and decorations are added once. Later calls only refresh the items.
        if (binding.recyclerView.getAdapter() == null) {
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), null, true, true));
            // The layout manager is built with the application context rather than the activity.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            binding.recyclerView.setLayoutManager(mLayoutManager);
            adapter = new TipVisitsAdapter(tipVisits);
            binding.recyclerView.setAdapter(adapter);
        }
        refreshAdapter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindCloseButton();
    }

    public void loadTipVisits() {
        // The same list instance is kept across reloads, so the adapter and the click handler see
        // the same items.
        if (tipVisits == null) {
            tipVisits = new ArrayList<>();
        }
        fetchTipVisits();
        onCreateContent();
    }

    public void fetchTipVisits() {
        // The repository call runs on the calling thread, the main thread when reached from
        // onResume.
        tipVisits.clear();
        tipVisits.addAll(tipVisitRepository.getTipVisitsForVehicle(vehicleId));
    }

    public void refreshAdapter() {
        // The same list is passed again, then the whole adapter is redrawn.
        adapter.setItems(tipVisits);
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void tipVisitSelected(TipVisitsAdapter.ItemClickEvent event) {
        // The event position is used directly as an index into tipVisits.
        TipVisit2 item = tipVisits.get(event.getPosition());
        listener.onTipSelected(item);
    }

    private void onCloseClicked(View v) {
        close();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void close() {
        listener.close();
    }

    public void setListener(TipVisitListener listener) {
        this.listener = listener;
    }

    public interface TipVisitListener {
        void close();

        void onTipSelected(TipVisit2 selected);
    }

    public final void bindCloseButton() {
        binding.closeButton.setOnClickListener(
                this::onCloseClicked);
    }

    public final void unbindCloseButton() {
        binding.closeButton.setOnClickListener(null);
    }
}

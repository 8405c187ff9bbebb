package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torranix.domain.synchronization.SyncStatus;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.koin.java.KoinJavaComponent;

/**
 * The next-day tab of the jobs screen: the vehicle's orders for the next shift, as the next-day
 * sync stored them. Tapping one posts {@link OrderListAdapter.OrderIdEvent}, which opens its
 * detail panel in the activity. The list reloads when the tab starts and when a sync finishes.
 */
public class CompanyFragment extends UtilityFragment implements TipVisitFormListener {

    public final OrderRepository2 orderRepository = KoinJavaComponent.get(OrderRepository2.class);
    public final VehicleDao vehicleRepository = KoinJavaComponent.get(VehicleDao.class);

    public FragmentRfidScanBinding binding;
    public OrderListAdapter adapter;
    public long vehicleId;

    public static Fragment newInstance(int position, long vehicleId) {
        Fragment fragment = new CompanyFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putLong("vehicleId", vehicleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentRfidScanBinding.inflate(inflater, container, false);
        // The next-day orders are stored under the server's id of the vehicle.
        vehicleId = vehicleRepository.select(requireArguments().getLong("vehicleId")).getVehicleId();
        adapter = new OrderListAdapter(new ArrayList<>());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        loadOrders();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public final void loadOrders() {
        adapter.setOrders(orderRepository.getVehicleOrders(vehicleId));
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncResultReceived(SyncStatus status) {
        if (status.getStatus() == SyncStatus.Status.FINISHED) {
            loadOrders();
        }
    }

    @Override
    public int getTitle() {
        return R.string.next_day;
    }
}

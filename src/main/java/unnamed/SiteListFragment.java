package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.torranix.domain.synchronization.SyncStatus;
import com.torranix.ui.MainActivity;

import java.util.List;

import kotlin.Lazy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.koin.java.KoinJavaComponent;

/**
 * The orders tab of the jobs screen: the vehicle's orders of the day. Tapping one posts
 * {@link OrderListAdapter2.OrderSelectEvent}, which opens its panel in the activity. Drivers allowed
 * to reorder their day drag an order by its handle; each move is stored as a sort order for the
 * upload. The list reloads when the tab resumes, when a sync finishes and when the order panel
 * closes.
 */
public class SiteListFragment extends UtilityFragment implements TipVisitFormListener {

    public final VehicleDao vehicleService = KoinJavaComponent.get(VehicleDao.class);
    public final UserSessionProvider userSessionService = KoinJavaComponent.get(UserSessionProvider.class);
    public final OrderRepository orderService = KoinJavaComponent.get(OrderRepository.class);
    public final SortOrderRepo sortOrderRepository = KoinJavaComponent.get(SortOrderRepo.class);
    public final Lazy<UserRepository2> userRepository = KoinJavaComponent.inject(UserRepository2.class);

    public FragmentRfidScanBinding binding;
    public OrderListAdapter2 adapter;
    public Vehicle2 vehicle;

    public static Fragment newInstance(int position, long vehicleId) {
        Fragment fragment = new SiteListFragment();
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
        vehicle = vehicleService.select(requireArguments().getLong("vehicleId"));
        adapter = new OrderListAdapter2();
        adapter.setHasStableIds(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        UserEntity user = userRepository.getValue().getUser();
        if (user != null && user.getReorderDaily()) {
            RecyclerViewDragDropManager dragDropManager = new RecyclerViewDragDropManager();
            binding.recyclerView.setAdapter(dragDropManager.createWrappedAdapter(adapter));
            dragDropManager.attachRecyclerView(binding.recyclerView);
        } else {
            binding.recyclerView.setAdapter(adapter);
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        loadOrders();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    public final void loadOrders() {
        if (vehicle == null) {
            return;
        }
        String shiftDate = userSessionService.getUserSession().getShiftDate();
        List<DriverOrderEntity> orders = orderService.getOrders(vehicle.getVehicleId(), vehicle.getBinRoundId(), vehicle.getDsRoundId(), shiftDate);
        adapter.setOrders(orders);
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncResultReceived(SyncStatus status) {
        if (status.getStatus() == SyncStatus.Status.FINISHED) {
            loadOrders();
        }
    }

    /**
     * Stores a move as a sort order: which order moved and the order it now follows (-1 at the
     * top), flagged by the repository for the next upload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderMoved(OrderListAdapter2.OrderMoveEvent event) {
        if (vehicle == null) {
            return;
        }
        UserSession2 session = userSessionService.getUserSession();
        sortOrderRepository.insert(new SortOrderModel(0L, vehicle.getVehicleId(), session.getDriverId(), session.getShiftDate(),
                DateUtilsKt.getNowIsoString(), event.getOrderId(), event.getPreviousOrderId()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPanelClosed(MainActivity.VisibilityEvent event) {
        if (event.getEnabled()) {
            loadOrders();
        }
    }

    @Override
    public int getTitle() {
        return StringResourceIds.orders;
    }
}

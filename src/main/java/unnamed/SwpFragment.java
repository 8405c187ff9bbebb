/*
 * Shows one editable row per SWP grade and writes the split back for the current order. loadOrder
 * reads the order's stored percentages, then fetches the grades and fills items, the row list the
 * adapter shows. Row clicks reach onItemClicked over the EventBus only between onStart and onStop,
 * and each edit refreshes the total, which enables the save button at exactly 100. save compares
 * each row with the stored percentages and hands the order to the host.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.koin.java.KoinJavaComponent;

/**
 * The SWP panel of the jobs screen: splits an order across the SWP grades by percentage, one row
 * per grade. It saves only when the rows add up to 100: rows set to 0 are deleted, changed rows
 * updated, new rows created; the order is then flagged for the percentages upload and the host
 * told through {@link Listener#onSwpUpdated}.
 */
public class SwpFragment extends UtilityFragment {

    public interface Listener {
        void onSwpUpdated(OrderDetailsEntity order);

        void onSwpDismissed();
    }

    /**
     * Resolved through Koin when the fragment object is created, so Koin must be started before
     * instantiate is called.
     */
    public final SwpGradeRepository gradeRepository = KoinJavaComponent.get(SwpGradeRepository.class);
    public final PercentageProvider percentageProvider = KoinJavaComponent.get(PercentageProvider.class);
    public final LiftOrderDao orderDetailsRepository = KoinJavaComponent.get(LiftOrderDao.class);

    public FragmentSwpBinding binding;
    public ItemListAdapter adapter;
    public Listener listener;
    /**
     * -1 until an order is loaded.
     */
    public long orderId = -1;
    /**
     * The row list is refilled in place by showGrades, handed to the adapter at creation and
     * passed again through setItems after each change.
     */
    public final List<ListItem> items = new ArrayList<>();
    /**
     * Holds the stored percentages of the loaded order. save appends the rows it creates, so a
     * second save updates them instead of creating them again.
     */
    public final List<PercentageEntity> percentages = new ArrayList<>();

    public static SwpFragment newInstance(Context context) {
        return (SwpFragment) Fragment.instantiate(context, SwpFragment.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentSwpBinding.inflate(inflater, container, false);
        // Without an activity implementing Listener, save and close still run but notify nobody.
        if (requireActivity() instanceof Listener) {
            listener = (Listener) requireActivity();
        }
        adapter = new ItemListAdapter(items);
        binding.gradesList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.gradesList.setAdapter(adapter);
        binding.saveButton.setOnClickListener(v -> save());
        binding.closeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSwpDismissed();
            }
        });
        // Before an order is loaded, items is empty, so this shows 0% with save disabled.
        updateTotal();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fills one row per SWP grade with the percentage stored for this order, or 0.
     */
    public void loadOrder(long orderId) {
        this.orderId = orderId;
        percentages.clear();
        // Read on the calling thread before the grades are requested, so findPercentage already
        // sees them when showGrades runs.
        percentages.addAll(percentageProvider.getForOrderId(orderId));
        // take(1) keeps only the first grade list, fetched on an io thread and shown on the main
        // thread. An error is only printed and leaves the rows as they were.
        disposables.add(gradeRepository.getAllGrades()
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showGrades, Throwable::printStackTrace));
    }

    /**
     * A stored percentage whose grade is not in the list gets no row, so save leaves it untouched.
     */
    private void showGrades(List<SwpGrade> grades) {
        items.clear();
        for (SwpGrade grade : grades) {
            PercentageEntity stored = findPercentage(grade.getId());
            items.add(new ListItem(grade.getId(), grade, stored != null ? stored.getPercentage() : 0));
        }
        if (adapter != null) {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
        updateTotal();
    }

    private PercentageEntity findPercentage(long gradeId) {
        for (PercentageEntity percentage : percentages) {
            if (percentage.getGradeId() == gradeId) {
                return percentage;
            }
        }
        return null;
    }

    public int getTotal() {
        int total = 0;
        for (ListItem item : items) {
            total += item.getCount();
        }
        return total;
    }

    private void updateTotal() {
        if (binding == null) {
            return;
        }
        int total = getTotal();
        binding.totalText.setText(total + "%");
        // For example, rows of 60 and 30 show 90% and disable save; changing the 30 to 40 enables
        // it.
        binding.saveButton.setEnabled(total == 100);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemClicked(ItemListAdapter.ItemClickEvent event) {
        // Events whose position lies outside items, such as one from an outdated list, are
        // ignored.
        if (event.getPosition() < 0 || event.getPosition() >= items.size()) {
            return;
        }
        ListItem item = items.get(event.getPosition());
        EditText input = new EditText(requireContext());
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setText(String.valueOf(item.getCount()));
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(item.getDetails().getName())
                .setView(input)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    int value;
                    try {
                        // Empty, non-numeric or too-long input such as 99999999999 throws and
                        // becomes 0. The result is then clamped, so 150 is stored as 100.
                        value = Integer.parseInt(input.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        value = 0;
                    }
                    item.setCount(Math.max(0, Math.min(100, value)));
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                    updateTotal();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        showDialogInHost(dialog);
        dialog.show();
    }

    public void save() {
        // Repeats the button's rule because save is public: nothing happens while orderId is -1 or
        // the total is not exactly 100.
        if (orderId < 0 || getTotal() != 100) {
            return;
        }
        OrderDetailsEntity order = orderDetailsRepository.selectForOrderId(orderId);
        boolean changed = false;
        for (ListItem item : items) {
            PercentageEntity stored = findPercentage(item.getId());
            // Each row falls into one case: stored and now 0 is deleted, stored and different is
            // updated, new and above 0 is created, and new and 0 is skipped.
            if (stored != null && item.getCount() == 0) {
                percentageProvider.delete(stored);
                changed = true;
            } else if (stored != null) {
                if (stored.getPercentage() != item.getCount()) {
                    stored.setPercentage(item.getCount());
                    percentageProvider.update(stored);
                    changed = true;
                }
            } else if (item.getCount() > 0) {
                // The percentage is set after create returns and is then written by update.
                PercentageEntity created = percentageProvider.create(item.getDetails(), orderId);
                created.setPercentage(item.getCount());
                percentageProvider.update(created);
                percentages.add(created);
                changed = true;
            }
        }
        // The flag is set on the object read above, and that same object is handed to the
        // listener; when no order is found, nothing is flagged or reported.
        if (changed && order != null) {
            order.setSwpNeedsUpdate(true);
        }
        // The listener is called even when no row changed, as long as the order exists.
        if (listener != null && order != null) {
            listener.onSwpUpdated(order);
        }
    }
}

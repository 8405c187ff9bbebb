/*
 * Lets the driver split an order across SWP grade percentages, with save enabled only when they
 * total exactly 100. loadGradesForOrder builds one Percentage per grade registry row, copying
 * saved values so originalPercentages stays as loaded, and gives the adapter its own list.
 * onGradeSelected opens a single-choice dialog for one row. updateTotal sums the working list and
 * sets the label. onClick compares the working list with the originals to delete, update or insert
 * rows, flags OrderDetails and calls the listener; cancel clears the DAO session instead.
 */
package com.torranix.driverapp.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranix.driverapp.DriverApp;
import com.torranix.driverapp.R;
import com.torranix.driverapp.adapters.recycler_view.FixedLinearLayoutManager;
import com.torranix.driverapp.adapters.recycler_view.GradesAdapter;
import com.torranix.driverapp.base.BaseActivity;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.OrderDetails;
import com.torranix.driverapp.database.entities.Percentage;
import com.torranix.driverapp.database.entities.SWPGradeRegistry;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.DividerItemDecoration;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.ObjectUtils;
import unnamed.PercentageChoiceListener;
import unnamed.PercentageRepository;
import unnamed.SWPGradeRepository;
import unnamed.YT;
import unnamed.eU;

public class OrderSWPFragment extends BaseFragment {
    public DaoSession daoSession;
    public SWPGradeRepository swpGradeRepository;
    public PercentageRepository percentageRepository;
    public GradesAdapter gradesAdapter;
    /**
     * -1 means no order; loadGradesForOrder skips loading for it but still refreshes the total.
     */
    public long orderId = -1;
    /**
     * Set in onViewCreated only when the activity implements OrderSWPListener; onClick calls it
     * without a null check, so the host must implement it.
     */
    public OrderSWPListener listener;
    /**
     * Working copies edited through the dialog and summed by updateTotal.
     */
    public final List<Percentage> percentages = new ArrayList<>();
    /**
     * Rows as loaded from the database; onClick compares against them to detect changed values.
     */
    public final List<Percentage> originalPercentages = new ArrayList<>();
    public boolean useTotalLabel = false;

    @BindView
    public RecyclerView rvSWPGrades;
    @BindView
    public ButtonAssets btnSave;
    @BindView
    public DINMediumTextView tvTotalSWP;

    /**
     * Creates the fragment by class name through Fragment.instantiate, with no arguments.
     */
    public static OrderSWPFragment newInstance(Context context) {
        return (OrderSWPFragment) Fragment.instantiate(context, OrderSWPFragment.class
                .getName());
    }

    public interface OrderSWPListener {

        void onSwpUpdated(OrderDetails details);

        void onSwpCancelled();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        daoSession = DriverApp.app.daoSession;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_swp_grades, container, false);

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The host is cast to BaseActivity before any check, so another activity type fails here
        // with ClassCastException.
        BaseActivity activity = (BaseActivity) o();

        if (activity instanceof OrderSWPListener) {
            listener = (OrderSWPListener) activity;
        }

        swpGradeRepository = SWPGradeRegistry.getRepository(daoSession);
        percentageRepository = Percentage.getRepository(daoSession);

        FixedLinearLayoutManager lm = new FixedLinearLayoutManager(activity);

        rvSWPGrades.setLayoutManager(lm);

        rvSWPGrades.s = true;

        DividerItemDecoration decoration =
                new DividerItemDecoration(activity, null, true, true);

        rvSWPGrades.addItemDecoration(decoration, -1);
        gradesAdapter = new GradesAdapter(percentages);
        rvSWPGrades.setAdapter(gradesAdapter);
        useTotalLabel = ObjectUtils.isTrue(w0());
    }

    @Override
    public void j0() {
        super.j0();
        YT.c().l(this);
    }

    @Override
    public void n0() {
        super.n0();
        YT.c().j(this);
    }

    @OnClick
    public void onClick(View view) {
        if (view.getId() == R.id.btnSave) {
            OrderDetails details = OrderDetails.getRepository(daoSession)
                    .find(orderId);

            if (details == null) {
                details = OrderDetails.createDetails(orderId, daoSession);
            }

            // Per row: a saved row set to 0 is deleted; a saved row, or an unsaved one at 0 or
            // below, is updated only if its value differs from the original of the same grade; an
            // unsaved positive row is inserted. Example: saved 40 still 40 is left alone, saved 40
            // now 60 is updated, new 20 is inserted, and new 0 is skipped since no original
            // matches its grade.
            for (Percentage percentage : percentages) {
                boolean updateSwp = false;
                if (ObjectUtils.hasId(percentage.getId()) && percentage.getPercentage() == 0) {
                    percentageRepository.dao.delete(percentage);
                    updateSwp = true;
                } else if (ObjectUtils.hasId(percentage.getId()) ||
                        percentage.getPercentage() <= 0) {
                    boolean shouldUpdate = false;
                    for (Percentage original : originalPercentages) {
                        if (percentage.getDefaultGrade().getId()
                                .equals(original.getDefaultGrade().getId()) &&
                                !percentage.getPercentage().equals(original.getPercentage())) {
                            shouldUpdate = true;
                            break;
                        }
                    }

                    if (shouldUpdate) {
                        percentageRepository.dao.update(percentage);
                        updateSwp = true;
                    }
                } else {
                    percentageRepository.dao.insert(percentage);
                    updateSwp = true;
                }

                // Details are flagged and updated inside the loop, once per changed row rather
                // than once per save.
                if (updateSwp) {
                    details.setSwpNeedsUpdate(Boolean.TRUE);
                    details.update();
                }
            }

            listener.onSwpUpdated(details);
            // Only this list is cleared; the adapter was given a separate list copy in
            // loadGradesForOrder.
            percentages.clear();
        } else {
            daoSession.clear();
            listener.onSwpCancelled();
        }
    }

    /**
     * Sums the working values: 30 + 45 + 25 = 100 enables save, while 30 + 45 + 20 = 95 leaves it
     * disabled. The chosen label string is formatted with the total.
     */
    public final void updateTotal() {
        int total = 0;

        for (Percentage percentage : percentages) {
            total += percentage.getPercentage();
        }

        btnSave.setEnabled(total == 100);
        int labelId = useTotalLabel ? R.string.total_percent :
                R.string.percent;
        String label = String.format(getString(labelId), total);

        tvTotalSWP.setText(label);
    }

    public void loadGradesForOrder(long orderId) {
        this.orderId = orderId;

        if (orderId != -1) {
            percentages.clear();
            originalPercentages.clear();
            // Originals are reloaded on each call, so later saves compare against this order's
            // stored rows.
            originalPercentages.addAll(percentageRepository.find(this.orderId));
            List<SWPGradeRegistry> swpGradeRegistries = (List<SWPGradeRegistry>) swpGradeRepository.findAll();

            for (SWPGradeRegistry gradeList : swpGradeRegistries) {
                Percentage percentage = null;
                for (Percentage original : originalPercentages) {
                    if (original.getDefaultGrade().equals(gradeList)) {
                        // A new Percentage is built from the saved fields so dialog edits change
                        // this copy, not the object in originalPercentages that onClick compares
                        // with.
                        percentage = new Percentage(original.getId(), original
                                .getGradeId(), original.getOrderId(),
                                original.getPercentage(), original.getShouldUpdate());
                        percentage.setDefaultGrade(original.getDefaultGrade());
                        break;
                    }
                }
                if (percentage == null) {
                    // Grades with no saved row get a fresh Percentage from Percentage.create for
                    // this order.
                    percentage = Percentage.create(gradeList, this
                            .orderId);
                }
                percentages.add(percentage);
            }

            // event.position in onGradeSelected indexes this sorted list, so the adapter gets a
            // copy in the same order.
            Collections.sort(percentages);
            gradesAdapter.percentages = new ArrayList<>(percentages);
            gradesAdapter.a.b();
        }

        updateTotal();
    }

    @eU
    public void onGradeSelected(final GradesAdapter.GradeClickEvent event) {
        Percentage percentage = percentages.get(event.position);
        AlertDialog.Builder builder = new AlertDialog.Builder(o());
        int value = percentage.getPercentage();
        // The preselected choice is value / 5, so 35 selects index 7 and 0 selects index 0; a
        // value not divisible by 5 rounds down.
        int selectedItem = value == 0 ? 0 : value / 5;

        builder.setSingleChoiceItems(R.array.percentages, selectedItem,
                new PercentageChoiceListener(
                        this, percentage));
        Dialog dialog = builder.create();

        showDialog(dialog);
        dialog.show();
    }

}

/*
 * Lists one deduction weight per grade of class id 3 in a RecyclerView. Each grade is paired with
 * a matching Deduction from the supplied list or a new blank one. The adapter is given
 * gradeDeductions itself, and weight edits arrive as EventBus events that write into that list.
 * Confirm passes the list to the listener; Cancel reloads the supplied deductions from the
 * database and rebuilds it. The fragment is registered on the bus in n0 and unregistered in j0.
 */
package com.torranix.driverapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranix.driverapp.DriverApp;
import com.torranix.driverapp.R;
import com.torranix.driverapp.adapters.recycler_view.DeductionGradesAdapter;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.Deduction;
import com.torranix.driverapp.database.entities.GradeRegistry;
import com.torranix.driverapp.database.entities.GradeRegistryDao;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.EntityRepository;
import unnamed.EventBus;
import unnamed.ObjectUtils;
import unnamed.QueryBuilder;
import unnamed.QueryCondition;
import unnamed.Subscribe;

public class DeductionsFragment extends BaseFragment {

    public DaoSession daoSession;
    /**
     * Null until loadData; setDeductions relies on that to skip rebuilding before the first load.
     */
    public List<GradeRegistry> grades;
    public List<Deduction> deductions = new ArrayList<>();
    /**
     * The same instance the adapter holds, refilled in place so notifyDataSetChanged shows the new
     * contents.
     */
    public List<Deduction> gradeDeductions;
    /**
     * Assigned outside this class and called by both buttons, so it must be set before they are
     * clicked.
     */
    public DeductionsListener listener;

    @BindView public RecyclerView rvDeductions;

    /**
     * Copies the given deductions into the fragment's own list; the rows are rebuilt only after
     * loadData has run.
     */
    public void setDeductions(List<Deduction> deductions) {
        this.deductions.clear();
        this.deductions.addAll(deductions);
        if (ObjectUtils.isNotNull(grades)) {
            refreshGradeDeductions();
            notifyAdapterChanged();
        }
    }

    /**
     * Requeries the grades and builds one entry per grade in query order. For grades A and B with
     * one supplied deduction for B, A gets a new blank deduction and B gets the supplied one.
     */
    public final void refreshGradeDeductions() {
        grades.clear();
        EntityRepository repository = GradeRegistry.getRepository(daoSession);
        QueryCondition condition = GradeRegistryDao.Properties.ClassId.eq(3);
        QueryCondition[] moreConditions = new QueryCondition[0];
        QueryBuilder builder = repository.dao.queryBuilder();
        builder.where(condition, moreConditions);
        grades.addAll(builder.list());

        gradeDeductions.clear();
        Deduction deduction;

        for (GradeRegistry gradeRegistry : grades) {

            deduction = null;
            if (ObjectUtils.isNotEmpty(deductions)) {
                for (Deduction d : deductions) {
                    // The first deduction whose grade id equals the grade's id is used.
                    if (d.getGradeId()
                            .equals(gradeRegistry.getId())) {
                        deduction = d;
                        break;
                    }
                }
            }

            // Blank entries have order and tip visit ids of 0, weight 0 and shouldUpdate false,
            // and are not saved here.
            if (deduction == null) {
                deduction = new Deduction();
                deduction.setGradeId(gradeRegistry.getId());
                deduction.setGradeRegistry(gradeRegistry);
                deduction.setOrderId(0L);
                deduction.setTipVisitId(0L);
                deduction.setWeight(0);
                deduction.setShouldUpdate(false);
            }
            gradeDeductions.add(deduction);
        }
    }

    /**
     * Does nothing until the view is bound and an adapter is set.
     */
    public final void notifyAdapterChanged() {
        if (rvDeductions != null && rvDeductions.getAdapter() != null) {
            rvDeductions.getAdapter().notifyDataSetChanged();
        }
    }

    @Override public View a0(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deductions, container, false);
        ButterKnife.bind(this, view);
        daoSession = DriverApp.instance.daoSession;
        return view;
    }

    @Override public void c0() {
        super.c0();
    }

    /**
     * Registration lets onDeductionChanged receive weight changes from the adapter.
     */
    @Override public void n0() {
        super.n0();
        EventBus.getDefault().register(this);
    }

    @Override public void j0() {
        super.j0();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The lists are created only once, so the adapter keeps pointing at the same gradeDeductions
     * on later calls; the adapter itself is also created only once.
     */
    @Override public void loadData() {
        if (grades == null) {
            grades = new ArrayList<>();
        }
        if (gradeDeductions == null) {
            gradeDeductions = new ArrayList<>();
        }
        refreshGradeDeductions();
        if (rvDeductions.getAdapter() == null) {
            rvDeductions.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(o().getApplicationContext(),
                    LinearLayoutManager.VERTICAL,
                    false);
            rvDeductions.setLayoutManager(layoutManager);
            DeductionGradesAdapter adapter = new DeductionGradesAdapter(gradeDeductions);
            rvDeductions.setAdapter(adapter);
        }
        notifyAdapterChanged();
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                // The whole list is passed, blank zero-weight entries included.
                listener.onConfirm(gradeDeductions);
                listener.onComplete();
                break;
            case R.id.btnCancel:
            default:
                // Clearing the session drops its cached entities, and refresh reloads each
                // deduction from the database, which discards the weights edited on this screen.
                daoSession.clear();
                for (Deduction deduction : deductions) {
                    deduction.refresh();
                }
                refreshGradeDeductions();
                notifyAdapterChanged();

                listener.onComplete();
                break;
        }
    }

    @Subscribe
    public void onDeductionChanged(DeductionGradesAdapter.WeightChange change) {
        int position = change.position;
        int weight = ObjectUtils.parseInt(change.text);

        gradeDeductions.get(position)
                .setWeight(weight);
    }

    public interface DeductionsListener {

        void onConfirm(List<Deduction> deductions);

        void onComplete();
    }
}

/*
 * Shows the stored ResponseError rows in a RecyclerView and opens ErrorDetailsActivity for a
 * tapped row. a0 inflates and binds the layout and takes the DaoSession. loadData reads every
 * error and shows a notice instead of the list when there are none. onErrorPressed maps a click
 * position back into that loaded list and passes the error's id as the "errorId" extra. getTitle
 * supplies R.string.errors.
 */
package com.torranix.driverapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranix.driverapp.DriverApp;
import com.torranix.driverapp.ErrorDetailsActivity;
import com.torranix.driverapp.R;
import com.torranix.driverapp.adapters.recycler_view.ErrorsAdapter;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.ResponseError;
import com.torranix.driverapp.database.entities.User;
import com.torranix.driverapp.views.DividerItemDecoration;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;

import java.util.List;

import unnamed.BaseFragment;
import unnamed.TitleProvider;
import unnamed.YT;
import unnamed.eU;

public class ErrorsFragment extends BaseFragment implements TitleProvider {

    @BindView(R.id.tvNoErrorsInfo)
    public DINBoldTextView tvNoErrorsInfo;

    @BindView(R.id.rvErrors)
    public RecyclerView rvErrors;

    public List<ResponseError> errors;
    public DaoSession daoSession;

    @Override
    public View a0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_errors, container, false);
        ButterKnife.bind(this, view);

        daoSession = DriverApp.INSTANCE.daoSession;

        return view;
    }

    @Override
    public void j0() {
        D = true;

        YT.c().l(this);
    }

    @Override
    public void n0() {
        super.n0();
        YT.c().j(this);

    }

    @eU
    public void onErrorPressed(ErrorsAdapter.ErrorClick errorClick) {
        // position indexes the list loaded by loadData, so loadData must have run and the adapter
        // must be showing that same list.
        final ResponseError error = errors.get(errorClick.position);
        Context context = o();
        long errorId = error.getId();
        int defaultValue = ErrorDetailsActivity.DEFAULT_VALUE;
        // A null context stops here with IllegalArgumentException, before any Intent is built.
        if (context == null) {
            throw new IllegalArgumentException("Context is null.");
        }
        Intent intent = new Intent(context, ErrorDetailsActivity.class);
        intent.putExtra("errorId", errorId);
        context.startActivity(intent);
    }

    @Override
    public void loadData() {
        errors = ResponseError.getRepository(daoSession).loadAll();
        // A new LinearLayoutManager is set on every load, the empty case included.
        rvErrors.setLayoutManager(new LinearLayoutManager(o()));
        // An empty table shows the notice, clears any adapter and adds no divider.
        if (errors.size() == 0) {
            tvNoErrorsInfo.setVisibility(View.VISIBLE);
            rvErrors.setAdapter(null);

            return;
        }
        tvNoErrorsInfo.setVisibility(View.GONE);
        // loadData can run again on the same RecyclerView, so a divider is added only when none is
        // present, which keeps lines from stacking.
        if (rvErrors.getItemDecorationCount() == 0) {
            rvErrors.addItemDecoration(new DividerItemDecoration(o(), null, true, true), -1);
        }
        // The adapter also receives the current user from the User repository.
        rvErrors.setAdapter(new ErrorsAdapter(errors, User.getRepository(daoSession).findCurrent()));
    }

    @Override
    public int getTitle() {
        return R.string.errors;
    }
}

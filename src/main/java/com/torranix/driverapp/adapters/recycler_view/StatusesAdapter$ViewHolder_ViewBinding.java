/*
 * Fills a StatusesAdapter.ViewHolder from its inflated row. Four required views are looked up by
 * id and cast, and the two tappable layouts each get a ViewClickListener. The constructor keeps
 * those two views in viewStatus and viewBrilabex so unbind can detach their listeners after
 * clearing the holder's fields. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.torranix.driverapp.adapters.recycler_view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/**
 * Binds the status row. rlStatusLayout and rlBrilabexLayout both send taps to ViewHolder.onClick,
 * which tells them apart by view id.
 */
public class StatusesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private StatusesAdapter.ViewHolder target;

    /**
     * This view is kept apart from the holder field, which unbind nulls first, so its listener can
     * still be removed.
     */
    private View viewStatus;

    private View viewBrilabex;

    public StatusesAdapter$ViewHolder_ViewBinding(final StatusesAdapter.ViewHolder target, View source) {
        this.target = target;
        target.rlMainLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rlMainLayout, "field 'rlMainLayout'"), R.id.rlMainLayout, "field 'rlMainLayout'", ConstraintLayout.class);
        View view;
        view = ViewFinder.findRequiredView(source, R.id.rlStatusLayout, "field 'rlStatusLayout' and method 'onClick'");
        target.rlStatusLayout = ViewFinder.castView(view, R.id.rlStatusLayout, "field 'rlStatusLayout'", RelativeLayout.class);
        // The same object is stored here and on the holder, so unbind removes the listener from
        // the view that actually received it.
        viewStatus = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvStatusName = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvStatusName, "field 'tvStatusName'"), R.id.tvStatusName, "field 'tvStatusName'", DINMediumTextView.class);
        view = ViewFinder.findRequiredView(source, R.id.rlBrilabexLayout, "field 'rlBrilabexLayout' and method 'onClick'");
        target.rlBrilabexLayout = ViewFinder.castView(view, R.id.rlBrilabexLayout, "field 'rlBrilabexLayout'", RelativeLayout.class);
        viewBrilabex = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        StatusesAdapter.ViewHolder target = this.target;
        // This guard stops a repeated unbind, which would otherwise clear fields on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlMainLayout = null;
        target.rlStatusLayout = null;
        target.tvStatusName = null;
        target.rlBrilabexLayout = null;

        // The listeners are removed only after the holder fields are nulled. This still works
        // because the views are held in viewStatus and viewBrilabex.
        viewStatus.setOnClickListener(null);
        viewStatus = null;
        viewBrilabex.setOnClickListener(null);
        viewBrilabex = null;
    }
}

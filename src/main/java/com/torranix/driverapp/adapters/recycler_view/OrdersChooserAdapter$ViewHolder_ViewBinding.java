/*
 * Wires an OrdersChooserAdapter.ViewHolder to its inflated row. The constructor looks up three
 * required text views by id, casts each to its font view type and stores it on the holder, then
 * attaches a tap listener to the row layout. A tap creates a SelectOrderEvent from target.h() and
 * passes it to YT.c().f. unbind detaches the holder, clears the three fields and removes the row
 * listener, so it relies on the constructor having already set rowView.
 */
package com.torranix.driverapp.adapters.recycler_view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINRegularTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;
import unnamed.YT;

public class OrdersChooserAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrdersChooserAdapter.ViewHolder target;
    /**
     * The tapped row layout is kept here so unbind can remove its listener after the holder's
     * fields are cleared.
     */
    private View rowView;

    public OrdersChooserAdapter$ViewHolder_ViewBinding(final OrdersChooserAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tvOrderId = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvOrderId, "field 'tvOrderId'"), R.id.tvOrderId, "field 'tvOrderId'", DINBoldTextView.class);
        target.tvGrade = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvGrade, "field 'tvGrade'"), R.id.tvGrade, "field 'tvGrade'", DINRegularTextView.class);
        target.tvContainers = ViewFinder
                .castView(ViewFinder.findRequiredView(source, R.id.tvContainers, "field 'tvContainers'"), R.id.tvContainers, "field 'tvContainers'", DINRegularTextView.class);
        View view;
        view = ViewFinder.findRequiredView(source, R.id.rlOrderItem, "field 'rlOrderItem' and method 'onClick'");
        RelativeLayout rlOrderItem = ViewFinder.castView(view, R.id.rlOrderItem, "field 'rlOrderItem'", RelativeLayout.class);
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                // The event is created with target.new, so each event is an inner instance tied to
                // the holder that was tapped.
                YT.c().f(target.new SelectOrderEvent(target.h()));
            }
        });
        rowView = view;
    }

    @Override
    public void unbind() {
        // The holder is read into a local before the field is nulled, so its view fields can still
        // be cleared below.
        OrdersChooserAdapter.ViewHolder target = this.target;
        this.target = null;
        target.tvOrderId = null;
        target.tvGrade = null;
        target.tvContainers = null;
        rowView.setOnClickListener(null);
        rowView = null;
    }
}

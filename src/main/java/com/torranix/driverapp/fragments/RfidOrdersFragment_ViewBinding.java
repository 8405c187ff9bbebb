/*
 * Looks up the RecyclerView with id rvOrders in source and assigns it to the fragment's field;
 * unbind nulls it again.
 */
package com.torranix.driverapp.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torranix.driverapp.R;

import unnamed.ViewFinder;

public class RfidOrdersFragment_ViewBinding implements Unbinder {

    private RfidOrdersFragment target;

    public RfidOrdersFragment_ViewBinding(RfidOrdersFragment target, View source) {
        this.target = target;
        target.rvOrders = ViewFinder.findRequiredViewAsType(
                ViewFinder.findRequiredView(source, R.id.rvOrders, "field 'rvOrders'"), R.id.rvOrders,
                "field 'rvOrders'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RfidOrdersFragment target = this.target;
        // Returns quietly when already unbound, so a second unbind is harmless.
        if (target == null) {
            return;
        }
        this.target = null;
        target.rvOrders = null;
    }


}

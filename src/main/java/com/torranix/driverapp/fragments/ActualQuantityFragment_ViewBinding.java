/*
 * Binds the views of the actual quantity layout by id. Three required views are looked up, but
 * only llOrdersQuantity is kept on the fragment; the results for llOrdersEnterWeights and
 * tvNonLifting are cast and then discarded. unbind clears the stored field.
 */
package com.torranix.driverapp.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import unnamed.ViewFinder;

public class ActualQuantityFragment_ViewBinding implements Unbinder {

    private ActualQuantityFragment target;

    public ActualQuantityFragment_ViewBinding(ActualQuantityFragment target, View source) {
        this.target = target;
        View view;
        // This view is looked up and cast, but the result is not assigned anywhere.
        view = ViewFinder.findRequiredView(source, R.id.llOrdersEnterWeights, "field 'llOrdersEnterWeights'");
        ViewFinder.castView(
                view,
                R.id.llOrdersEnterWeights,
                "field 'llOrdersEnterWeights'",
                LinearLayout.class);

        view = ViewFinder.findRequiredView(source, R.id.llOrdersQuantity, "field 'llOrdersQuantity'");
        target.llOrdersQuantity = ViewFinder.castView(view, R.id.llOrdersQuantity,
                "field 'llOrdersQuantity'",
                LinearLayout.class);

        view = ViewFinder.findRequiredView(source, R.id.tvNonLifting, "field 'tvNonLifting'");
        ViewFinder.castView(
                view,
                R.id.tvNonLifting,
                "field 'tvNonLifting'",
                DINMediumTextView.class);
    }

    /**
     * Clearing target first makes a repeated unbind return early.
     */
    @Override
    public void unbind() {
        ActualQuantityFragment target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.llOrdersQuantity = null;
    }
}

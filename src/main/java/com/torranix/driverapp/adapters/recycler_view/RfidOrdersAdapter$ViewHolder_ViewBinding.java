/*
 * Wires a RfidOrdersAdapter.ViewHolder to its inflated row by looking up seven required child
 * views by id and casting each to the type of the matching holder field. No click listener is set
 * here, because the adapter attaches the card listener itself on every bind. unbind clears every
 * field and the stored holder. A second call to unbind throws IllegalStateException because target
 * is already null.
 */
package com.torranix.driverapp.adapters.recycler_view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.torranix.driverapp.R;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import unnamed.ViewFinder;

public class RfidOrdersAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * This is the holder being filled. It becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private RfidOrdersAdapter.ViewHolder target;

    public RfidOrdersAdapter$ViewHolder_ViewBinding(RfidOrdersAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup passes the id together with the field name. Renaming a view id in the layout
        // means changing it here and in the holder's @BindView.
        target.tvGrade = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvGrade, "field 'tvGrade'"), R.id.tvGrade, "field 'tvGrade'", DINMediumTextView.class);
        target.tvInfo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvInfo, "field 'tvInfo'"), R.id.tvInfo, "field 'tvInfo'", DINBoldTextView.class);
        target.tvQuantity = ViewFinder
                .castView(ViewFinder.findRequiredView(source, R.id.tvQuantity, "field 'tvQuantity'"), R.id.tvQuantity, "field 'tvQuantity'", DINMediumTextView.class);
        target.iconScanState = ViewFinder
                .castView(ViewFinder.findRequiredView(source, R.id.iconScanState, "field 'iconScanState'"), R.id.iconScanState, "field 'iconScanState'", AppCompatImageView.class);
        target.card = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.card, "field 'card'"), R.id.card, "field 'card'", MaterialCardView.class);
        target.tvOrderId = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvOrderId, "field 'tvOrderId'"), R.id.tvOrderId, "field 'tvOrderId'", DINBoldTextView.class);
        target.bgState = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.bgState, "field 'bgState'"), R.id.bgState, "field 'bgState'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        RfidOrdersAdapter.ViewHolder target = this.target;
        // This guard stops a second unbind, which would otherwise try to null fields on a null
        // target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvGrade = null;
        target.tvInfo = null;
        target.tvQuantity = null;
        target.iconScanState = null;
        target.card = null;
        target.tvOrderId = null;
        target.bgState = null;
    }
}

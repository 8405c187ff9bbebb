/*
 * Wires a ScanningRfidAdapter.ViewHolder to its inflated row by looking up six required child
 * views by id and casting each to the holder field's declared type. The binding only assigns
 * fields, and the adapter sets the card's tap listener during each bind. Unlike the RFID order and
 * status row bindings, unbind here returns quietly when called a second time, because target is
 * already null.
 */
package com.torranix.driverapp.adapters.recycler_view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.torranix.driverapp.R;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import unnamed.ViewFinder;

public class ScanningRfidAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * This is the holder to clear on unbind. It is null once cleared.
     */
    private ScanningRfidAdapter.ViewHolder target;

    public ScanningRfidAdapter$ViewHolder_ViewBinding(ScanningRfidAdapter.ViewHolder target, View source) {
        this.target = target;
        target.card = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.card, "field 'card'"), R.id.card, "field 'card'", MaterialCardView.class);
        target.tvNumber = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'"), R.id.tvNumber, "field 'tvNumber'", DINMediumTextView.class);
        target.tvTag = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvTag, "field 'tvTag'"), R.id.tvTag, "field 'tvTag'", DINMediumTextView.class);
        target.tvInfo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvInfo, "field 'tvInfo'"), R.id.tvInfo, "field 'tvInfo'", DINBoldTextView.class);
        target.tvKg = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvKg, "field 'tvKg'"), R.id.tvKg, "field 'tvKg'", DINMediumTextView.class);
        target.iconScanState = ViewFinder
                .castView(ViewFinder.findRequiredView(source, R.id.iconScanState, "field 'iconScanState'"), R.id.iconScanState, "field 'iconScanState'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        ScanningRfidAdapter.ViewHolder target = this.target;
        // A repeated unbind is a no-op rather than an error.
        if (target == null) {
            return;
        }
        this.target = null;
        target.card = null;
        target.tvNumber = null;
        target.tvTag = null;
        target.tvInfo = null;
        target.tvKg = null;
        target.iconScanState = null;
    }
}

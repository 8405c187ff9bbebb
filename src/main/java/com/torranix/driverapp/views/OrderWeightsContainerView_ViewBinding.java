/*
 * Connects OrderWeightsContainerView to its inflated layout: each required view is looked up, cast
 * to its field type and stored on the target, and the arrow, read, manual-entry and photo buttons
 * are routed to the target's single onClick, which branches on view id. The photo button gets only
 * a click listener and is not stored in any field.
 */
package com.torranix.driverapp.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/**
 * Binding object for one target view, built once with the target and the root of its inflated
 * layout.
 */
public class OrderWeightsContainerView_ViewBinding implements Unbinder
{
    /**
     * The target is final so each anonymous click listener can capture it; all of them forward to
     * the same onClick.
     */
    public OrderWeightsContainerView_ViewBinding(final OrderWeightsContainerView target, View source)
    {
        View view;
        // For click-bound views the description names both the field and the method, and one
        // lookup serves for the field assignment and the listener.
        view = ViewFinder.findRequiredView(source, R.id.btnLeftArrow, "field 'btnLeftArrow' and method 'onClick'");
        target.btnLeftArrow = ViewFinder.findRequiredViewAsType(view, R.id.btnLeftArrow, "field 'btnLeftArrow'", ImageButton.class);
        view.setOnClickListener(new ViewClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        // Fields without clicks are looked up and cast in one nested call; the description string
        // is passed to both steps.
        target.tvActualQuantity = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tvActualQuantity, "field 'tvActualQuantity'"), R.id.tvActualQuantity, "field 'tvActualQuantity'", DINMediumTextView.class);
        view = ViewFinder.findRequiredView(source, R.id.btnRightArrow, "field 'btnRightArrow' and method 'onClick'");
        target.btnRightArrow = ViewFinder.findRequiredViewAsType(view, R.id.btnRightArrow, "field 'btnRightArrow'", ImageButton.class);
        view.setOnClickListener(new ViewClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.btnReadWiredLifts, "field 'btnReadWiredLifts' and method 'onClick'");
        target.btnReadWiredLifts = ViewFinder.findRequiredViewAsType(view, R.id.btnReadWiredLifts, "field 'btnReadWiredLifts'", ButtonAssets.class);
        view.setOnClickListener(new ViewClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.btnReadBTLifts, "field 'btnReadBTLifts' and method 'onClick'");
        target.btnReadBTLifts = ViewFinder.findRequiredViewAsType(view, R.id.btnReadBTLifts, "field 'btnReadBTLifts'", ButtonAssets.class);
        view.setOnClickListener(new ViewClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.btnManualEntry, "field 'btnManualEntry' and method 'onClick'");
        target.btnManualEntry = ViewFinder.findRequiredViewAsType(view, R.id.btnManualEntry, "field 'btnManualEntry'", ButtonAssets.class);
        view.setOnClickListener(new ViewClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        target.llWeights = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.llWeights, "field 'llWeights'"), R.id.llWeights, "field 'llWeights'", LinearLayout.class);
        target.llHeader = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.llHeader, "field 'llHeader'"), R.id.llHeader, "field 'llHeader'", LinearLayout.class);
        target.tvOrderId = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tvOrderId, "field 'tvOrderId'"), R.id.tvOrderId, "field 'tvOrderId'", DINMediumTextView.class);
        target.tvQuantity = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tvQuantity, "field 'tvQuantity'"), R.id.tvQuantity, "field 'tvQuantity'", DINMediumTextView.class);
        target.tvGrade = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tvGrade, "field 'tvGrade'"), R.id.tvGrade, "field 'tvGrade'", DINMediumTextView.class);
        target.tvContainers = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tvContainers, "field 'tvContainers'"), R.id.tvContainers, "field 'tvContainers'", DINMediumTextView.class);
        target.tvPhotosCount = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tvPhotosCount, "field 'tvPhotosCount'"), R.id.tvPhotosCount, "field 'tvPhotosCount'", DINBoldTextView.class);
        target.llPhoto = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.llPhoto, "field 'llPhoto'"), R.id.llPhoto, "field 'llPhoto'", LinearLayout.class);
        // The photo button is looked up only to attach its listener, which is why its description
        // mentions just the method.
        view = ViewFinder.findRequiredView(source, R.id.btnPhoto, "method 'onClick'");
        view.setOnClickListener(new ViewClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
    }

    /**
     * Unbinding does nothing here: the fields and click listeners set in the constructor stay in
     * place.
     */
    @Override
    public void unbind()
    {
    }
}

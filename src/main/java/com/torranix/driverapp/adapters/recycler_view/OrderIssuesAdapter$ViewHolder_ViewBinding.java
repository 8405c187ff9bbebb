/*
 * Binds the issue row's checkbox image and description text into OrderIssuesAdapter.ViewHolder. It
 * also routes clicks on the edit button and on the checkbox area to the holder's onClick, which
 * tells them apart by view id.
 */
package com.torranix.driverapp.adapters.recycler_view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.AutoResizeTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class OrderIssuesAdapter$ViewHolder_ViewBinding implements Unbinder {
    public OrderIssuesAdapter$ViewHolder_ViewBinding(final OrderIssuesAdapter.ViewHolder viewHolder, View view) {
        viewHolder.ivCheckBox = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.ivCheckBox, "field 'ivCheckBox'"), R.id.ivCheckBox, "field 'ivCheckBox'", ImageView.class);
        viewHolder.tvIssue = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(view, R.id.tvIssue, "field 'tvIssue'"), R.id.tvIssue, "field 'tvIssue'", AutoResizeTextView.class);
        // Both listeners capture the holder, so one onClick handles both targets; each id must
        // exist in the row layout.
        ViewFinder.findRequiredView(view, R.id.btnEdit, "method 'onClick'").setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                viewHolder.onClick(view);
            }
        });
        ViewFinder.findRequiredView(view, R.id.rlCheckBox, "method 'onClick'").setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                viewHolder.onClick(view);
            }
        });
    }

    /**
     * Empty, so the click listeners stay attached to the row views.
     */
    @Override
    public void unbind() {
    }
}

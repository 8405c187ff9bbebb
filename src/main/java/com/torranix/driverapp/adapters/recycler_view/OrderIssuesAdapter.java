/*
 * Lists order issues as rows with a checkbox and a description, and lets the user toggle or edit
 * each one. Binding reads the adapter's issues list, while clicks cast the listener to
 * OrderIssuesFragment and act on that fragment's issues list at the same position. Both lists must
 * therefore hold the same issues in the same order. Toggling flips the checked flag and asks the
 * fragment to update its issue count; editing opens an EditOrderIssueDialog.
 */
package com.torranix.driverapp.adapters.recycler_view;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranix.driverapp.R;
import com.torranix.driverapp.base.BaseActivity;
import com.torranix.driverapp.database.entities.OrderIssue;
import com.torranix.driverapp.dialogs.EditOrderIssueDialog;
import com.torranix.driverapp.fragments.OrderIssuesFragment;
import com.torranix.driverapp.views.AutoResizeTextView;

import java.util.List;

import unnamed.StringUtils;

public class OrderIssuesAdapter extends RecyclerView.Adapter {

    public OrderIssuesListener listener;
    /**
     * Kept by reference as passed in, not copied.
     */
    public List<OrderIssue> issues;

    public OrderIssuesAdapter(List<OrderIssue> issues, OrderIssuesListener listener) {
        this.issues = issues;
        this.listener = listener;
    }

    /**
     * Declares no methods; the holder casts the listener to OrderIssuesFragment, so any other
     * implementation makes clicks throw ClassCastException.
     */
    public interface OrderIssuesListener {

    }

    @Override
    public int getItemCount() {
        return issues.size();
    }

    @Override
    public long getItemId(int position) {
        return issues.get(position).getId();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder pointsHolder = (ViewHolder) holder;
        OrderIssue e = issues.get(position);
        pointsHolder.tvIssue.setText(e.getDescription());
        // The checkbox image's selected state mirrors the issue's checked flag.
        pointsHolder.ivCheckBox.setSelected(e.getChecked());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View groupView = StringUtils.inflate(parent, R.layout.item_report_order_issue, parent, false);

        return new ViewHolder(groupView);
    }

    /**
     * Inner rather than static so onClick can read the adapter's listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.ivCheckBox) public ImageView ivCheckBox;
        @BindView(R.id.tvIssue) public AutoResizeTextView tvIssue;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.btnEdit, R.id.rlCheckBox})
        public void onClick(View v) {
            // The position comes from h() and is used as the index into the fragment's issues.
            int position = h();
            switch (v.getId()) {
                case R.id.rlCheckBox:
                    OrderIssuesFragment fragment = (OrderIssuesFragment) listener;
                    OrderIssue issue = fragment.issues.get(position);
                    // The flag is flipped on the fragment's issue object, then updateIssueCount
                    // runs; this method calls no notify method itself.
                    issue.setChecked(!issue.getChecked());
                    fragment.updateIssueCount();
                    break;
                case R.id.btnEdit:
                    fragment = (OrderIssuesFragment) listener;
                    issue = fragment.issues.get(position);
                    Dialog d = new EditOrderIssueDialog(fragment.o(), issue, fragment);
                    // The dialog is passed to showDialog with "33" only when fragment.o() is a
                    // BaseActivity, but show is called in either case.
                    if (fragment.o() instanceof BaseActivity) {
                        ((BaseActivity) fragment.o()).showDialog("33", d);
                    }
                    d.show();
                    break;
            }
        }
    }
}

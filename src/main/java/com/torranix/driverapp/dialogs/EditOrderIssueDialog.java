/*
 * Lets the user edit the description text of an OrderIssue in a cancelable dialog. The constructor
 * stores the issue and listener, inflates and binds the layout, and preloads the current
 * description. Save writes the edited text back into the same issue object, marks it checked and
 * asks the listener, as an OrderIssuesFragment, to refresh its issues. Both Save and Cancel close
 * the dialog.
 */
package com.torranix.driverapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranix.driverapp.R;
import com.torranix.driverapp.database.entities.OrderIssue;
import com.torranix.driverapp.fragments.OrderIssuesFragment;
import com.torranix.driverapp.views.ButtonAssets;

public class EditOrderIssueDialog extends Dialog implements DialogInterface.OnCancelListener {
    @BindView
    public ButtonAssets btnSave;
    @BindView
    public EditText etDescription;
    public OrderIssueCallback listener;
    public OrderIssue issue;

    public EditOrderIssueDialog(Context context, OrderIssue issue, OrderIssueCallback listener) {
        super(context, true, null);
        this.issue = issue;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_edit_order_issue);
        ButterKnife.bind(this, getWindow().getDecorView());
        etDescription.setText(issue.getDescription());
        // Places the cursor after the last character so typing continues the existing text.
        etDescription.setSelection(etDescription.getText().length());
        setOnCancelListener(this);
    }

    @OnClick({R.id.btnSave, R.id.btnCancel})
    public void onClick(View v) {
        etDescription.setInputType(InputType.TYPE_NULL);
        switch (v.getId()) {
            case R.id.btnSave:
                issue.setDescription(etDescription.getText().toString());
                OrderIssuesFragment fragment = (OrderIssuesFragment) listener;
                // An edited issue counts as checked.
                issue.setChecked(Boolean.TRUE);
                fragment.refreshIssues();
                break;
        }
        // Reached for every button, so both Save and Cancel close the dialog; Cancel leaves the
        // issue unchanged.
        dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Nothing to do when the dialog is cancelled.
    }

    public interface OrderIssueCallback {
    }
}

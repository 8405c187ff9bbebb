package com.torranix.driverapp.dialogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.ButtonAssets;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/**
 * Binds Save, Cancel and the description field. The field's layout id is etIssueDescription.
 */
public class EditOrderIssueDialog_ViewBinding implements Unbinder {
  public TextWatcher textWatcher;

  public EditOrderIssueDialog_ViewBinding(final EditOrderIssueDialog target, View source) {
    View view;
    view = ViewFinder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = ViewFinder.castView(view, R.id.btnSave, "field 'btnSave'", ButtonAssets.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.etIssueDescription, "field 'etDescription' and method 'onTextChanged'");
    target.etDescription = ViewFinder.castView(view, R.id.etIssueDescription, "field 'etDescription'", EditText.class);
    // Save is enabled only while the description is non-empty. The dialog fills the field after
    // binding, so an issue with no description opens with Save disabled.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.btnSave.setEnabled(s.length() > 0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    // Cancel is only routed to onClick and is not kept as a field.
    view = ViewFinder.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
}

/*
 * Wires EditOrderIssueDialog to its layout: Save and Cancel clicks both go to the dialog's
 * onClick, and a text watcher on the description field enables Save only while the field holds at
 * least one character. The cancel button has no field on the dialog, so it is kept here so that
 * unbind() can remove its listener. unbind() detaches the listeners and clears the dialog's view
 * fields, and returns quietly if called again.
 */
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

public class EditOrderIssueDialog_ViewBinding implements Unbinder {
  public TextWatcher textWatcher;

  private EditOrderIssueDialog target;

  private View viewCancel;

  public EditOrderIssueDialog_ViewBinding(final EditOrderIssueDialog target, View source) {
    this.target = target;
    View view;
    view = ViewFinder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = ViewFinder.castView(view, R.id.btnSave, "field 'btnSave'", ButtonAssets.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view with layout id etIssueDescription is stored in the dialog field etDescription; the
    // field name and the id differ.
    view = ViewFinder.findRequiredView(source, R.id.etIssueDescription, "field 'etDescription' and method 'onTextChanged'");
    target.etDescription = ViewFinder.castView(view, R.id.etIssueDescription, "field 'etDescription'", EditText.class);
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For example, deleting the last character gives length 0 and disables Save; typing one
        // letter enables it again.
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
    view = ViewFinder.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditOrderIssueDialog target = this.target;
    if (target == null) return;
    this.target = null;
    target.btnSave.setOnClickListener(null);
    target.etDescription.removeTextChangedListener(textWatcher);
    textWatcher = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    target.btnSave = null;
    target.etDescription = null;
  }
}

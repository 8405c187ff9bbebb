/*
 * Binds the bins field and the OK and Cancel buttons of the bins dialog, keeping each view in a
 * final field. That lets unbind remove the listeners without going through the dialog's fields.
 * The text watcher refreshes the OK button and stores the parsed count in the dialog's quantity,
 * which the OK click then reports.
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

public class NBinsDialog_ViewBinding implements Unbinder {
  public TextWatcher etBinsAddedWatcher;

  private final NBinsDialog target;

  /**
   * Held apart from the dialog's fields because unbind nulls those before it detaches the watcher.
   */
  private final View viewEtBinsAdded;

  private final View viewBtnOk;

  private final View viewBtnCancel;

  public NBinsDialog_ViewBinding(final NBinsDialog dialog, View source) {
    this.target = dialog;
    View view;
    view = ViewFinder.findRequiredView(source, R.id.etBinsAdded, "field 'etBinsAdded' and method 'onTextChanged'");
    viewEtBinsAdded = view;
    dialog.etBinsAdded = ViewFinder.castView(view, R.id.etBinsAdded, "field 'etBinsAdded'", EditText.class);
    etBinsAddedWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        dialog.updateOkButtonState();
        try {
          // Any exception yields 0, not only bad digits. "12" gives 12, while "", "3a" or
          // "3000000000" (above the int range) all give 0. The OK state is updated first, from the
          // field text.
          dialog.quantity = Integer.parseInt(p0.toString());
        } catch (Exception e) {
          dialog.quantity = 0;
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // noop
      }

      @Override
      public void afterTextChanged(Editable s) {
        // noop
      }
    };
    ((TextView) view).addTextChangedListener(etBinsAddedWatcher);

    view = ViewFinder.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onButtonClick'");
    viewBtnOk = view;
    dialog.btnOk = ViewFinder.castView(view, R.id.btnOk, "field 'btnOk'", ButtonAssets.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onButtonClick(p0);
      }
    });

    view = ViewFinder.findRequiredView(source, R.id.btnCancel, "method 'onButtonClick'");
    viewBtnCancel = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Fields are cleared first, and the watcher and click listeners are removed through the saved
    // views. So the order does not matter, and a repeated call does not fail on a null field.
    target.etBinsAdded = null;
    target.btnOk = null;
    ((TextView) viewEtBinsAdded).removeTextChangedListener(etBinsAddedWatcher);
    viewBtnOk.setOnClickListener(null);
    viewBtnCancel.setOnClickListener(null);
  }
}

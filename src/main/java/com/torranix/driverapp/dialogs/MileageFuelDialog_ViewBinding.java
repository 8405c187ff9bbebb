/*
 * Connects the mileage dialog's views. Each of the three number fields gets its own TextWatcher
 * that re-evaluates the OK button on every change, and the OK, Edit and Cancel buttons all forward
 * clicks to onButtonClick. The watchers are kept in fields so that unbind can remove exactly those
 * instances again.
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

public class MileageFuelDialog_ViewBinding implements Unbinder {
  /**
   * Stored so that unbind can detach the same instances; removing a newly created watcher would
   * match nothing.
   */
  public TextWatcher etFuelWatcher;
  public TextWatcher etMileageEndWatcher;
  public TextWatcher etMileageStartWatcher;
  private MileageFuelDialog target;

  public MileageFuelDialog_ViewBinding(final MileageFuelDialog dialog, View source) {
    this.target = dialog;
    View view;
    view = ViewFinder.findRequiredView(source, R.id.etFuel, "field 'etFuel' and method 'onTextChanged'");
    dialog.etFuel = ViewFinder.castView(view, R.id.etFuel, "field 'etFuel'", EditText.class);
    etFuelWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        dialog.updateOkButtonState();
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
    ((TextView) view).addTextChangedListener(etFuelWatcher);

    view = ViewFinder.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onButtonClick'");
    dialog.btnOk = ViewFinder.castView(view, R.id.btnOk, "field 'btnOk'", ButtonAssets.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onButtonClick(p0);
      }
    });

    view = ViewFinder.findRequiredView(source, R.id.etMileageEnd, "field 'etMileageEnd' and method 'onTextChanged'");
    dialog.etMileageEnd = ViewFinder.castView(view, R.id.etMileageEnd, "field 'etMileageEnd'", EditText.class);
    etMileageEndWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        dialog.updateOkButtonState();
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
    ((TextView) view).addTextChangedListener(etMileageEndWatcher);

    view = ViewFinder.findRequiredView(source, R.id.etMileageStart, "field 'etMileageStart' and method 'onTextChanged'");
    dialog.etMileageStart = ViewFinder.castView(view, R.id.etMileageStart, "field 'etMileageStart'", EditText.class);
    // This watcher is attached during binding, before the dialog constructor fills in the start
    // mileage, so that setText call also fires it.
    etMileageStartWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        dialog.updateOkButtonState();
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
    ((TextView) view).addTextChangedListener(etMileageStartWatcher);

    view = ViewFinder.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'onButtonClick'");
    // The cast only checks that btnEdit has the expected type; the dialog keeps no field for it.
    ViewFinder.castView(view, R.id.btnEdit, "field 'btnEdit'", ButtonAssets.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onButtonClick(p0);
      }
    });

    // Cancel is looked up only to attach its listener.
    view = ViewFinder.findRequiredView(source, R.id.btnCancel, "method 'onButtonClick'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onButtonClick(p0);
      }
    });
  }

  /**
   * Only the three watchers are detached. The field references and click listeners remain and
   * target is kept, so a repeated call just repeats the removals.
   */
  @Override
  public void unbind() {
    ((TextView) target.etFuel).removeTextChangedListener(etFuelWatcher);
    ((TextView) target.etMileageEnd).removeTextChangedListener(etMileageEndWatcher);
    ((TextView) target.etMileageStart).removeTextChangedListener(etMileageStartWatcher);
  }
}

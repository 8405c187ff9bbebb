/*
 * Wires KgDialog to its layout by binding the quantity field, the OK button and the details text.
 * It re-evaluates the OK button on every text change and sends OK and Cancel clicks to
 * onButtonClick through debouncing listeners that drop rapid repeat clicks. The quantity field is
 * kept with its watcher so unbind() can detach the watcher after clearing the dialog's fields; a
 * second unbind() throws IllegalStateException.
 */
package com.torranix.driverapp.dialogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.ui.views.ButtonAssets;
import com.torranix.ui.views.custom_fonts.DINMediumTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class KgDialog_ViewBinding implements Unbinder {
  private KgDialog target;
  public View etBinsLiftedView;
  public TextWatcher textWatcher;

  public KgDialog_ViewBinding(final KgDialog target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.etBinsLifted, "field 'etBinsLifted' and method 'onTextChanged'");
    target.etBinsLifted = Utils.castView(view, R.id.etBinsLifted, "field 'etBinsLifted'", EditText.class);
    // Typing into an empty field makes it non-empty, so updateOkButton enables OK; clearing the
    // field disables OK again.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.updateOkButton();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    etBinsLiftedView = view;
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onButtonClick'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", ButtonAssets.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    // The details view is bound after OK here, but KgDialog only uses it once binding has
    // finished, so its place in this sequence does not matter.
    target.tvDetails = Utils.castView(Utils.findRequiredView(source, R.id.tvDetails, "field 'tvDetails'"), R.id.tvDetails, "field 'tvDetails'", DINMediumTextView.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    KgDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBinsLifted = null;
    target.btnOk = null;
    target.tvDetails = null;

    ((TextView) etBinsLiftedView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    etBinsLiftedView = null;
  }
}

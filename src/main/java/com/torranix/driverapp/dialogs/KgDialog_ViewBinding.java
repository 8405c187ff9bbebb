package com.torranix.driverapp.dialogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/**
 * Binds the weight field, both buttons and the details text. Cancel is routed to onButtonClick
 * without being stored.
 */
public class KgDialog_ViewBinding implements Unbinder {
  public TextWatcher textWatcher;

  public KgDialog_ViewBinding(final KgDialog target, View source) {
    View view;
    view = ViewFinder.findRequiredView(source, R.id.etBinsLifted, "field 'etBinsLifted' and method 'onTextChanged'");
    target.etBinsLifted = ViewFinder.castView(view, R.id.etBinsLifted, "field 'etBinsLifted'", EditText.class);
    // The watcher calls updateOkButton, which reads btnOk, before btnOk is assigned below. No text
    // change may happen between these two steps.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // OK is enabled exactly while the field is non-empty. Whether the text is a valid number
        // is only checked when OK is pressed.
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
    view = ViewFinder.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onButtonClick'");
    target.btnOk = ViewFinder.castView(view, R.id.btnOk, "field 'btnOk'", ButtonAssets.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.tvDetails = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvDetails, "field 'tvDetails'"), R.id.tvDetails, "field 'tvDetails'", DINMediumTextView.class);
    view = ViewFinder.findRequiredView(source, R.id.btnCancel, "method 'onButtonClick'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }
}

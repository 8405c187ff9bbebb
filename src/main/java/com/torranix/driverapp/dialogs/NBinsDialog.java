/*
 * Asks for a number of added bins and reports it through QuantityCallback when OK is pressed. The
 * binding's text watcher parses the typed value into quantity and also re-checks whether OK is
 * enabled; this class only reads quantity on OK. Cancel closes the dialog through cancel(), which
 * reaches the empty onCancel registered in the constructor.
 */
package com.torranix.driverapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.ButtonAssets;

import unnamed.ObjectUtils;

public class NBinsDialog extends Dialog implements DialogInterface.OnCancelListener {

  @BindView(R.id.etBinsAdded) public EditText etBinsAdded;
  @BindView(R.id.btnOk) public ButtonAssets btnOk;

  /**
   * Kept current by the text watcher; it is 0 when the text is empty or not a whole number.
   */
  public int quantity = 0;
  public QuantityCallback callback;

  public NBinsDialog(Context context, QuantityCallback callback) {
    // The dialog is cancelable, so a back press also goes through onCancel.
    super(context, true, (DialogInterface.OnCancelListener) null);

    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    this.callback = callback;
    setContentView(R.layout.dialog_actual_quantity_4);
    ButterKnife.bind(this, getWindow().getDecorView());
    updateOkButtonState();
    setOnCancelListener(this);
  }

  public final void updateOkButtonState() {
    btnOk.setEnabled(ObjectUtils.isInputValid(etBinsAdded.getText().toString()));
  }

  @OnClick({R.id.btnOk, R.id.btnCancel})
  public void onButtonClick(View view) {
    switch (view.getId()) {
      case R.id.btnOk:
        // The callback runs with the last parsed value, before the keyboard is hidden and the
        // dialog is closed.
        callback.onQuantityEntered(quantity);
        etBinsAdded.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the clicked button's window token, which belongs to this dialog's window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        dismiss();
        break;

      case R.id.btnCancel:
        cancel();
    }
  }

  @Override
  public void onCancel(DialogInterface dialog) {
  }

  public interface QuantityCallback {
    void onQuantityEntered(int binsAdded);
  }
}

/*
 * Wires the login statement dialog: all six yes/no radio buttons call the dialog's updateOkButton
 * whenever their checked state changes, and the OK button dismisses the dialog and decides the
 * login. With the required answers and a non-null user, the click resets the app session, saves
 * the user and logs a "login" event carrying the OS release, a device name and a client name. It
 * then may set a URL flag and hands the user to the activity's continueLogin. Any other case shows
 * a refusal message. All binding happens in the constructor, and unbind does nothing.
 */
package com.torranix.driverapp.dialogs;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Unbinder;

import com.torranix.driverapp.DriverApp;
import com.torranix.driverapp.LoginActivity;
import com.torranix.driverapp.R;
import com.torranix.driverapp.database.entities.User;
import com.torranix.driverapp.views.ButtonAssets;

import java.util.Locale;

import unnamed.LoginCallback;
import unnamed.ViewClickListener;
import unnamed.ViewFinder;
import unnamed.Tracker;
import unnamed.ObjectUtils;
import unnamed.UrlMarkers;

public class LoginStatementDialog_ViewBinding implements Unbinder {
  @Override
  public void unbind() {
  }
  public LoginStatementDialog_ViewBinding(final LoginStatementDialog dialog, View source) {
    View view;
    view = ViewFinder.findRequiredView(source, R.id.radioYes1, "field 'radioYes1' and method 'onCheckedChanged'");
    dialog.radioYes1 = ViewFinder.castView(view, R.id.radioYes1, "field 'radioYes1'", RadioButton.class);
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          // Both arguments are ignored; each toggle only asks the dialog to recompute the OK
          // button from the current radio states.
          dialog.updateOkButton();
        }
      });

    view = ViewFinder.findRequiredView(source, R.id.radioNo1, "field 'radioNo1' and method 'onCheckedChanged'");
    dialog.radioNo1 = ViewFinder.castView(view, R.id.radioNo1, "field 'radioNo1'", RadioButton.class);
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          dialog.updateOkButton();
        }
      });

    view = ViewFinder.findRequiredView(source, R.id.radioYes2, "field 'radioYes2' and method 'onCheckedChanged'");
    dialog.radioYes2 = ViewFinder.castView(view, R.id.radioYes2, "field 'radioYes2'", RadioButton.class);
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          dialog.updateOkButton();
        }
      });

    view = ViewFinder.findRequiredView(source, R.id.radioNo2, "field 'radioNo2' and method 'onCheckedChanged'");
    dialog.radioNo2 = ViewFinder.castView(view, R.id.radioNo2, "field 'radioNo2'", RadioButton.class);
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          dialog.updateOkButton();
        }
      });

    view = ViewFinder.findRequiredView(source, R.id.radioYes3, "field 'radioYes3' and method 'onCheckedChanged'");
    dialog.radioYes3 = ViewFinder.castView(view, R.id.radioYes3, "field 'radioYes3'", RadioButton.class);
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          dialog.updateOkButton();
        }
      });

    view = ViewFinder.findRequiredView(source, R.id.radioNo3, "field 'radioNo3' and method 'onCheckedChanged'");
    dialog.radioNo3 = ViewFinder.castView(view, R.id.radioNo3, "field 'radioNo3'", RadioButton.class);
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          dialog.updateOkButton();
        }
      });

    view = ViewFinder.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onButtonClick'");
    dialog.btnOk = ViewFinder.castView(view, R.id.btnOk, "field 'btnOk'", ButtonAssets.class);
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener is attached only to btnOk, so this check limits the handler to the OK
        // button's own id.
        if (p0.getId() == R.id.btnOk) {
          // The dialog closes before the outcome is decided, so both the continued login and the
          // refusal message appear without it.
          dialog.dismiss();
          LoginStatementDialog.LoginStatementCallback listener = dialog.listener;
          User user = dialog.user;
          // the driver may only log in with "yes" to the first and "no" to the other two statements
          boolean confirmed = dialog.radioYes1.isChecked() && dialog.radioNo2.isChecked()
            && dialog.radioNo3.isChecked();
          // The dialog's listener must be a LoginCallback. Its activity supplies the DAO session,
          // the string resources and continueLogin, and it is needed on the refusal path as well.
          LoginActivity activity = ((LoginCallback) listener).activity;
          if (confirmed && user != null) {
            // Runs only for a confirmed, non-null user. The session reset comes before this user
            // is saved and before login continues with it.
            DriverApp.instance.resetSession();
            User.getRepository(activity.daoSession).save(user);
            String url = user.getUrl();
            String client = url.substring(url.indexOf("//") + 2, url.indexOf("."));
            Bundle bundle = new Bundle();
            bundle.putString("android_os", Build.VERSION.RELEASE);
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            // When the model already begins with the manufacturer, only the model is used, with
            // whitespace runs turned into underscores and upper-cased: "Maker Tab 5" becomes
            // "MAKER_TAB_5". Otherwise the normalised manufacturer is prefixed to the unchanged
            // model, so "Maker" and "X1 Pro" give "MAKER_X1 Pro".
            bundle.putString("device",
              model.startsWith(manufacturer) ? model.replaceAll("\\s+", "_").toUpperCase(Locale.ENGLISH)
                : manufacturer.replaceAll("\\s+", "_").toUpperCase(Locale.ENGLISH) + "_" + model);
            bundle.putString("client", client);
            Tracker.instance.delegate.logEvent(null, "login", bundle, false, true, null);
            // The flag is set at most once, for the first marker found anywhere in the URL; no
            // match leaves it untouched.
            for (String marker : UrlMarkers.MARKERS) {
              if (url.contains(marker)) {
                ObjectUtils.setUrlFlag(activity, Boolean.TRUE);
                break;
              }
            }
            // Returning skips the refusal message below, which is shown when an answer is wrong or
            // the user is null.
            activity.continueLogin(user);
            return;
          }
          ObjectUtils.showMessage(activity, activity.getString(R.string.you_will_not_be_driving_today));
        }
      }
    });
  }
}

/*
 * Shows the app menu as a titleless dialog whose buttons start a sync, an image sync, the settings
 * screen, the orders screen for the current vehicle, or logout. The two host references decide
 * which buttons exist: a null host hides its button, and the click handler casts each host to the
 * concrete activity it needs. The sync buttons post SyncEvent objects through YT, and logout is
 * refused while any FixLiftsQueue entry remains.
 */
package com.torranix.driverapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranix.driverapp.BMROrdersActivity;
import com.torranix.driverapp.DriverApp;
import com.torranix.driverapp.MainActivity;
import com.torranix.driverapp.R;
import com.torranix.driverapp.SettingsActivity;
import com.torranix.driverapp.VehiclesActivity;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.FixLiftsQueue;
import com.torranix.driverapp.database.entities.UserPrefs;
import com.torranix.driverapp.synchronization.Type;

import unnamed.ObjectUtils;
import unnamed.SyncEvent;
import unnamed.YT;

public class MenuDialog extends Dialog {

  /**
   * Set only when the constructor receives a non-null host; otherwise the matching button is
   * hidden, so the click handler cannot reach it.
   */
  public VehiclesHost vehiclesHost;
  public MainHost mainHost;

  @BindView(R.id.btnLogout) public Button btnLogout;
  @BindView(R.id.btnBMROrders) public Button btnBMROrders;
  @BindView(R.id.btnForceCrash) public Button btnForceCrash;

  public MenuDialog(Context context, VehiclesHost host, MainHost mainHost) {
    super(context);

    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    setContentView(R.layout.dialog_menu);
    // Binding must follow setContentView because it looks the views up in the decor view, and the
    // visibility changes below need the bound buttons.
    ButterKnife.bind(this, getWindow().getDecorView());

    if (host == null) {
      btnLogout.setVisibility(View.GONE);
    } else {
      vehiclesHost = host;
    }
    if (mainHost == null) {
      btnBMROrders.setVisibility(View.GONE);
    } else {
      this.mainHost = mainHost;
    }
    // The crash-test button is hidden in every case, whatever hosts are passed.
    btnForceCrash.setVisibility(View.GONE);
  }

  @OnClick({
    R.id.btnSync,
    R.id.btnSettings,
    R.id.btnImageSync,
    R.id.btnBMROrders,
    R.id.btnLogout,
    R.id.btnForceCrash
  })
  public void onButtonClick(View view) {
    switch (view.getId()) {
      case R.id.btnLogout: {
        dismiss();

        // vehiclesHost must be a VehiclesActivity. It is non-null here because the logout button
        // is hidden when no host was given.
        VehiclesActivity activity = (VehiclesActivity) vehiclesHost;
        // Any entry in the fix queue blocks logout and shows an alert instead; only an empty queue
        // lets the logout be scheduled.
        if (FixLiftsQueue.getRepository(activity.daoSession).findFirst() != null) {
          Dialog dialog;
          dialog = ObjectUtils.createAlertDialog(activity,
            activity.getString(R.string.cant_logout_now),
            activity.getString(R.string.orders_needs_fixing_click_the_bell));
          activity.showDialog("41", dialog);
          dialog.show();
        } else {
          activity.scheduleLogout();
        }
        break;
      }

      case R.id.btnBMROrders: {
        dismiss();
        MainActivity activity = (MainActivity) mainHost;
        long vehicleId = activity.vehicle.getVehicleId();
        Intent intent = new Intent(activity, BMROrdersActivity.class);
        intent.putExtra("vehicleId", vehicleId);
        activity.startActivity(intent);
        break;
      }

      case R.id.btnSync: {
        DaoSession session = DriverApp.instance.daoSession;
        UserPrefs userPrefs = UserPrefs.getUserPrefs(session);
        // The force-update flag is stored before the two sync events are posted, so whatever
        // handles them can already read it.
        userPrefs.setForceUpdate(true);
        UserPrefs.updateUserPrefs(userPrefs, session);
        YT.c().f(new SyncEvent(1, Type.SYNC));
        YT.c().f(new SyncEvent(1, Type.NEXT_DAY_JOBS));
        dismiss();
        break;
      }

      case R.id.btnImageSync: {
        YT.c().f(new SyncEvent(1, Type.IMAGE));
        dismiss();
        break;
      }

      case R.id.btnSettings: {
        Context context = getContext();
        // A null context stops here with an explicit exception rather than failing inside
        // startActivity.
        if (context == null) {
          throw new IllegalArgumentException("Context is null.");
        }
        context.startActivity(new Intent(context, SettingsActivity.class));
        dismiss();
        break;
      }

      case R.id.btnForceCrash: {
        // Nothing in this class catches it, so the click ends in an uncaught exception.
        throw new RuntimeException("test crash scenario");
      }

      default: {
        dismiss();
        break;
      }
    }
  }

  /**
   * Both host interfaces declare nothing and serve only as types for the constructor. The casts in
   * onButtonClick require a VehiclesActivity and a MainActivity.
   */
  public interface VehiclesHost {
  }

  public interface MainHost {
  }
}

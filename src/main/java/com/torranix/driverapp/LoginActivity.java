/*
 * Runs the driver login screen, which either sends a returning user straight on or lets a driver
 * sign in against a chosen server. onCreate resets the app and then reads the stored UserPrefs:
 * with a saved, not logged-out user it calls autoLogin and finishes; otherwise it clears the
 * session state and waits for input. onClick routes the login, sync, settings and version-notice
 * taps, and the login tap leads to attemptLogin, which posts credentials asynchronously and shows
 * a statement dialog on success. daoSession, set in onCreate, is shared by every method that reads
 * or writes UserPrefs, and progressDialog is created in attemptLogin and dismissed by its
 * callbacks.
 */
package com.torranix.driverapp;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.torranix.driverapp.adapters.spinner.ServersSpinnerAdapter;
import com.torranix.driverapp.base.BaseActivity;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.LocationData;
import com.torranix.driverapp.database.entities.LoginTimeLog;
import com.torranix.driverapp.database.entities.User;
import com.torranix.driverapp.database.entities.UserPrefs;
import com.torranix.driverapp.dialogs.ConfirmCancelDialog;
import com.torranix.driverapp.dialogs.DefaultDialog;
import com.torranix.driverapp.dialogs.LoginStatementDialog;
import com.torranix.driverapp.synchronization.Type;
import com.torranix.driverapp.utils.ConstantsJni;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.custom_fonts.DINBlackTextView;
import com.torranix.driverapp.views.custom_fonts.DINLightTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.threeten.bp.LocalDateTime;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.DateTimeUtils;
import unnamed.DriverOrderApi;
import unnamed.EventBus;
import unnamed.LoginStatementListener;
import unnamed.LogoutEvent;
import unnamed.LogoutEvent2;
import unnamed.NightShiftConfirmListener;
import unnamed.ObjectUtils;
import unnamed.ScreenOrientation;
import unnamed.StringUtils;
import unnamed.SyncEvent;
import unnamed.UpdateConfirmListener;

public class LoginActivity extends BaseActivity
{
	public static final int DEFAULT_VALUE = 0;

	@BindView(R.id.username)					public EditText etUsername;
	@BindView(R.id.password)					public EditText etPassword;

	@BindView(R.id.chkReadOnly)					public CheckBox chkReadOnly;
	@BindView(R.id.chkNightShift)				public CheckBox cbNightShift;
	@BindView(R.id.chkUseBackupServer)			public CheckBox chkUseBackupServer;

	@BindView(R.id.btnSettings)					public ButtonAssets btnSettings;
	@BindView(R.id.btnSync)						public ButtonAssets btnSync;
	@BindView(R.id.btnLogin)					public ButtonAssets btnLogin;
	@BindView(R.id.tvInfo)						public DINMediumTextView tvInfo;
	@BindView(R.id.tvNewVersionNotification)	public DINBlackTextView tvNewVersionNotification;
	@BindView(R.id.tvVersion)					public DINLightTextView tvVersion;

	@BindView(R.id.spinnerServer)				public Spinner spinnerServer;
	@BindView(R.id.llServers)					public LinearLayout llServers;

	/**
	 * Created only when a login request is sent; both request callbacks and showLoginError dismiss
	 * it.
	 */
	public ProgressDialog progressDialog;
	/**
	 * Assigned in onCreate from the app instance and reused by attemptLogin, autoLogin,
	 * refreshInfo and the permission callback.
	 */
	public DaoSession daoSession;

	/**
	 * Counts taps on the settings area for this activity instance and is never reset, so later
	 * taps leave the read-only box as it is.
	 */
	public int logoTapCount = 0;

	/**
	 * Keeps this placeholder when the package lookup in onCreate fails, and it is also sent to the
	 * server as the "version" parameter.
	 */
	public String appVersion = "v.";
	/**
	 * One entry per line of the configured URL list, wrapped in an ArrayList so the list can be
	 * changed after the split.
	 */
	public List<String> serverUrls = new ArrayList<>(Arrays.asList(ConstantsJni.getInstance().userUrls().split("\n")));

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		try
		{
			appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

			// Drop any build suffix after the dash
			int dash = appVersion.indexOf("-");
			if (dash != -1)
			{
				// For example, a version name of "2.5.1-rc3" is cut to "2.5.1", which keeps the
				// dotted numbers that refreshInfo compares.
				appVersion = appVersion.substring(0, dash);
			}
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}

		{
			// The app state is reset and its services started before UserPrefs is read, so the
			// check below sees the current database session.
			DriverApp.instance.resetState();
			DriverApp.instance.initServices();
		}

		setToolbarVisible(false);

		UserPrefs userPrefs = UserPrefs.getUserPrefs(daoSession = DriverApp.instance.daoSession);
		// Either case counts as logged out: the logout flag is set or no user has been saved.
		if (userPrefs.getLogout() || userPrefs.getUser() == null)
		{
			createFolders();

			// An analytics event is logged only after an explicit logout; a first start with no
			// saved user logs nothing.
			if (userPrefs.getLogout())
			{
				Bundle bundle = new Bundle();

				int orientation = ScreenOrientation.getInstance().getOrientation(this);
				boolean isTablet = ObjectUtils.isTablet(this);

				if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
				{
					bundle.putString("orientation", isTablet ? "tablet portrait" : "phone portrait");
				}
				else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
				{
					bundle.putString("orientation", isTablet ? "tablet landscape" : "phone landscape");
				}
				else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
				{
					bundle.putString("orientation", isTablet ? "tablet reverse landscape" : "phone reverse landscape");
				}
				else
				{
					// Any other orientation value is reported as phone portrait, whether or not
					// the device is a tablet.
					bundle.putString("orientation", "phone portrait");
				}

				AppUtils.analytics.a.d(null, "logout", bundle, false, true, null);
			}

			// Logging out always clears the read-only setting and posts both logout events so
			// other listeners can drop their session state.
			getSharedPreferences("TorraNixSettings", 0).edit().putBoolean("read_only", false).apply();
			EventBus.getDefault().post(new LogoutEvent());
			EventBus.getDefault().post(new LogoutEvent2());
			ObjectUtils.setStateFlag(this, false);
		}
		else
		{
			// autoLogin finishes this activity, so the screen is never shown to a user who is
			// already signed in.
			autoLogin(userPrefs.getUser());
		}

		chkReadOnly.setChecked(ObjectUtils.isReadOnly(this));
	}

	@Override
	public void onPrepareResume()
	{
		btnSettings.setVisibility(View.VISIBLE);
		tvVersion.setText(appVersion);
		// A new adapter is built from serverUrls on every resume, so the spinner always shows the
		// full configured list.
		spinnerServer.setAdapter(new ServersSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, serverUrls));
		refreshInfo();
	}

	@Override
	public void onPause()
	{
		super.onPause();

		releaseScanner();
	}

	@Override
	@OnClick
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.btnLogin:
				// Login does not start until checkLocationEnabled returns true.
				if (!checkLocationEnabled())
				{
					return;
				}

				if (cbNightShift.isChecked())
				{
					SimpleDateFormat defaultFormat = DateTimeUtils.defaultFormat;
					// Night shift is confirmed when selected before 20:00
					boolean beforeCurrentNightStartTime = LocalDateTime.now().getHour() < 20;

					// Before 20:00 the break skips attemptLogin and leaves the rest to the
					// dialog's confirm listener; from 20:00 on the login goes ahead with the
					// current shift date.
					if (beforeCurrentNightStartTime)
					{
						// Dashes in the night shift date are turned into dots before it is put
						// into the message.
						String neededDate = DateTimeUtils.getNightShiftDate().replace("-", ".");

						String message = String.format(getString(R.string.you_selected_night_shift_option), neededDate);

						Dialog confirmNightShiftDialog = new ConfirmCancelDialog(this, getString(R.string.night_shift), message, false, new NightShiftConfirmListener(this));
						registerDialog("9_2", confirmNightShiftDialog);
						confirmNightShiftDialog.show();
						break;
					}
				}

				attemptLogin(DateTimeUtils.getCurrentShiftDate());
				break;
			case R.id.btnSettings:
				{
					startActivity(new Intent(this, SettingsActivity.class));
				}
				break;
			case R.id.btnSync:
				if (AppUtils.isNetworkAvailable())
				{
					// A sync upload is only posted when a network is present; otherwise the user
					// is asked to connect.
					EventBus.getDefault().post(new SyncEvent(1, Type.UPLOAD));
				}
				else
				{
					Dialog networkDialog = new DefaultDialog(this, getString(R.string.network_error), getString(R.string.please_connect_wifi_or_3g_to_run_sync), true);
					registerDialog("7", networkDialog);
					networkDialog.show();
				}
				break;
			case R.id.llSettings:
				logoTapCount++;

				// Tenth tap reveals the read-only option
				if (logoTapCount == 10)
				{
					chkReadOnly.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.tvNewVersionNotification:
				{
					String notificationText = getSharedPreferences("TorraNixSettings", 0).getString("new_version_message", "");
					String versionName = getSharedPreferences("TorraNixSettings", 0).getString("new_version", "");

					// With stored release notes, a confirm dialog made of the version header, the
					// notes, a dashed separator and the update question is shown; with no notes
					// the store page opens directly.
					if (ObjectUtils.isNotEmpty(notificationText))
					{
						StringBuilder newVersionTextBuilder = new StringBuilder();

						String newVersionText = StringUtils.builderOf(StringUtils.appendAndGet(StringUtils.appendWithSuffix(StringUtils.appendFormat(getString(R.string.these_are_changes_for_version_s), new Object[] { versionName }, newVersionTextBuilder, "\n\n"), notificationText, "\n\n"), "---------------------------\n")).append(getString(R.string.would_you_like_update_app_now)).toString();

						Dialog newVersionDialog = new ConfirmCancelDialog(this, getString(R.string.there_is_new_version_for_download), newVersionText, true, new UpdateConfirmListener(this));
						registerDialog("6", newVersionDialog);
						newVersionDialog.show();
					}
					else
					{
						openPlayStore();
					}
				}
				break;
			default:
				// Unhandled ids fall back to the base activity's click handling.
				super.onClick(view);
				break;
		}
	}

	@OnCheckedChanged
	public void onCheckedChanged(CompoundButton compoundButton, boolean checked)
	{
		switch (compoundButton.getId())
		{
			case R.id.chkReadOnly:
				// The choice is saved at once in the shared settings file, so it lasts after this
				// screen is gone.
				DriverApp.instance.getSharedPreferences("TorraNixSettings", 0).edit().putBoolean("read_only", checked).apply();
				break;
			default:
				// Other check boxes are passed to the base activity's click handler.
				super.onClick(compoundButton);
				break;
		}
	}

	@OnLongClick
	public boolean OnLongClick()
	{
		// Returning true marks the long press on the login button as handled, so Android does not
		// go on to treat it as a click.
		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		// Other request codes are ignored; folders are made only while no user is logged in and
		// only when write access to external storage was granted.
		if (requestCode == 777)
		{
			UserPrefs userPrefs = UserPrefs.getUserPrefs(daoSession);
			if (userPrefs.getLogout() || userPrefs.getUser() == null)
			{
				for (int i = 0; i < permissions.length; i++)
				{
					String permission = permissions[i];
					if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))
					{
						if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
						{
							createFolders();
						}
					}
				}
			}
		}
	}

	@Override
	public void hideProgress(Type type)
	{
		// The Type argument is not used; the bar is hidden, then refreshInfo runs so the sync
		// button and version notice match the new stored state.
		pbProgress.setVisibility(View.GONE);
		pbProgress.setIndeterminate(false);

		refreshInfo();
	}

	public final void openPlayStore()
	{
		String appPackageName = getPackageName();
		Intent marketIntent;

		try
		{
			// The first URL form is tried; if no installed app can open it, startActivity throws
			// ActivityNotFoundException and the second form is used.
			marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(getString(R.string.google_play_url_1), appPackageName)));
			startActivity(marketIntent);
		}
		catch (ActivityNotFoundException anfe)
		{
			marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(getString(R.string.google_play_url_2), appPackageName)));
			startActivity(marketIntent);
		}
	}

	public final void attemptLogin(String shiftDate)
	{
		// Without a network nothing is saved or sent and only a message is shown.
		if (!AppUtils.isNetworkAvailable())
		{
			ObjectUtils.showMessage(this, getString(R.string.bad_connection_please_connect_wifi_or_3g));
			return;
		}

		UserPrefs userPrefs = UserPrefs.getUserPrefs(daoSession);
		// The shift date is stored before the credentials are checked, so it stays saved even if
		// the login then fails.
		userPrefs.setShiftDate(shiftDate);
		UserPrefs.updateUserPrefs(userPrefs, daoSession);

		String serverUrl = ConstantsJni.getInstance().userUrl1();
		// Server choice: the spinner selection when the server list is visible, else the second
		// URL when the backup box is checked, else the first URL.
		if (llServers.getVisibility() == View.VISIBLE)
		{
			serverUrl = spinnerServer.getSelectedItem().toString();
		}
		else
		{
			boolean useBackupServer = chkUseBackupServer.isChecked();
			if (useBackupServer)
			{
				serverUrl = ConstantsJni.getInstance().userUrl2();
			}
		}

		String username = etUsername.getText().toString().trim();
		String password = etPassword.getText().toString().trim();

		// Both trimmed fields must be non-empty; otherwise the error dialog below is shown and no
		// request is sent.
		boolean valid = ObjectUtils.allNotEmpty(username, password);

		if (valid)
		{
			ApiClient torranixApi = DriverApp.instance.apiClient;
			// The server is set on the shared client before its api is read, so the call below
			// goes to the chosen server.
			torranixApi.setServer(serverUrl, null);

			DriverOrderApi api = torranixApi.api;

			SimpleDateFormat dateFormat = DateTimeUtils.defaultFormat;

			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy_HH", Locale.ENGLISH);
			simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

			// The secret is tied to the current UTC hour
			String nowDateTimeUtc = simpleDateFormat.format(new Date());

			HashMap<String, String> params = new HashMap<>();
			params.put("username", username);
			// The password is sent only in hashed form, and the secret is the hash of the
			// configured secret joined by "_" to the UTC hour string.
			params.put("password", DateTimeUtils.hash(password));
			params.put("version", appVersion);
			params.put("secret", DateTimeUtils.hash(String.format("%s_%s", ConstantsJni.getInstance().secret(), nowDateTimeUtc)));

			// The button stays disabled until one of the callbacks re-enables it, which stops a
			// second request while one is running.
			btnLogin.setEnabled(false);

			ApiCall<User> call = api.login(params);
			call.enqueue(new ApiCallback<User>()
			{
				@Override
				public void onResponse(ApiCall<User> call, ApiResponse<User> userResponse)
				{
					User user = userResponse.body;
					progressDialog.dismiss();

					if (user != null)
					{
						user.toString();
						int level = AppConstants.LEVEL;

						// A user id of 0 means the credentials were rejected, and an empty token
						// means the server refused authorisation; only a user with both a nonzero
						// id and a token reaches the statement dialog.
						if (user.getId().equals(0L))
							showLoginError(getString(R.string.incorrect_username_or_password));
						else if (!ObjectUtils.allNotEmpty(user.getToken()))
							showLoginError(getString(R.string.authorization_declined_because_of_server_error));
						else
						{
							Dialog loginStatementDialog = new LoginStatementDialog(LoginActivity.this, user, new LoginStatementListener(LoginActivity.this));
							registerDialog("8", loginStatementDialog);
							try
							{
								// Any exception from show is printed and the flow goes on, so the
								// login button is still re-enabled below.
								loginStatementDialog.show();
							}
							catch (Exception ex)
							{
								ex.printStackTrace();
							}
						}
					}
					else
						showLoginError(getString(R.string.authorization_error));

					btnLogin.setEnabled(true);
				}

				@Override
				public void onFailure(ApiCall<User> call, Throwable t)
				{
					t.printStackTrace();
					showLoginError(getString(R.string.server_issues));

					btnLogin.setEnabled(true);
				}
			});

			// The progress dialog is shown right after the call is queued.
			progressDialog = ProgressDialog.show(LoginActivity.this, getString(R.string.loading), getString(R.string.please_wait_verification_user_pass), true);
			registerDialog("9_3", progressDialog);
		}
		else
		{
			Dialog noUserPassErrorDialog = new DefaultDialog(this, getString(R.string.error_on_submit), getString(R.string.please_enter_username_or_password), false);
			registerDialog("10", noUserPassErrorDialog);
			noUserPassErrorDialog.show();
		}
	}

	public final void autoLogin(User user)
	{
		// UserPrefs is read before userLogin so the login time and location records use the shift
		// date already saved.
		UserPrefs userPrefs = UserPrefs.getUserPrefs(daoSession);

		UserPrefs.userLogin(user, daoSession);

		LoginTimeLog.createLoginTime(user.getDriverId(), DateTimeUtils.getCurrentTime(), userPrefs.getShiftDate(), daoSession);

		LocationData.putDriverId(user.getDriverId(), daoSession);
		LocationData.putShiftDate(userPrefs.getShiftDate(), daoSession);

		// The vehicles screen is opened with a clear-top launch and this activity finishes, so
		// back navigation does not return to login.
		VehiclesActivity.launchClearTop(this, false);
		finish();
	}

	public final void refreshInfo()
	{
		UserPrefs userPrefs = UserPrefs.getUserPrefs(daoSession);

		String info = userPrefs.getInfo();

		if (ObjectUtils.allNotEmpty(info))
		{
			tvInfo.setText(info);
			// The sync button stays visible until both the data and the image updates have
			// succeeded.
			btnSync.setVisibility(userPrefs.getUpdateImagesSuccess() && userPrefs.getUpdateSuccess() ? View.GONE : View.VISIBLE);
		}

		SharedPreferences sharedPreferences = getSharedPreferences("TorraNixSettings", 0);
		String newVersion = sharedPreferences.getString("new_version", "");
		if (ObjectUtils.isNotEmpty(newVersion))
		{
			// Versions are compared number by number: "4.0" is newer than "3.10.0".
			String[] actual = newVersion.split("\\.");
			String[] current = appVersion.split("\\.");
			int diff = 0;
			// Missing parts count as 0 and the loop stops at the first part that differs; for
			// example "3.2.1" against "3.2" compares 3 with 3, 2 with 2, then 1 with 0, so the
			// notice is shown.
			for (int i = 0; diff == 0 && i < Math.max(actual.length, current.length); i++)
				diff = Integer.compare(i < actual.length ? ObjectUtils.toInt(actual[i]) : 0, i < current.length ? ObjectUtils.toInt(current[i]) : 0);
			if (diff > 0)
				tvNewVersionNotification.setVisibility(View.VISIBLE);
		}
	}

	public void showLoginError(String errorMsg)
	{
		// Any open progress dialog is closed before the error dialog is shown on top.
		progressDialog.dismiss();
		Dialog errorDialog = new DefaultDialog(LoginActivity.this, getString(R.string.error_on_login), errorMsg, false);
		registerDialog("9_1", errorDialog);
		errorDialog.show();
	}
}

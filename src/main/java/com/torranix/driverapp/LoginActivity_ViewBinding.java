/*
 * Binds the login screen by finding each required view in the inflated source, casting it to the
 * activity field type and assigning it. Along the way it attaches listeners that forward events to
 * the activity: taps on settings, sync, login, the version notice and the settings area go to
 * onClick, a long press on login goes to OnLongClick, and read-only box changes go to
 * onCheckedChanged. The string given with each lookup names the field and handlers that the view
 * serves.
 */
package com.torranix.driverapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.torranix.driverapp.base.BaseActivity_ViewBinding;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.custom_fonts.DINBlackTextView;
import com.torranix.driverapp.views.custom_fonts.DINLightTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding
{

    public LoginActivity_ViewBinding(final LoginActivity activity, View source)
	{
        // The base class binds the shared views first, so inherited fields exist before the
        // login-specific ones are set.
        super(activity, source);
        activity.etUsername = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.username, "field 'etUsername'"), R.id.username, "field 'etUsername'", EditText.class);
        activity.etPassword = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.password, "field 'etPassword'"), R.id.password, "field 'etPassword'", EditText.class);
        activity.cbNightShift = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.chkNightShift, "field 'cbNightShift'"), R.id.chkNightShift, "field 'cbNightShift'", CheckBox.class);
        activity.chkUseBackupServer = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.chkUseBackupServer, "field 'chkUseBackupServer'"), R.id.chkUseBackupServer, "field 'chkUseBackupServer'", CheckBox.class);
        // Views that both fill a field and get a listener are looked up once and the same instance
        // is used for the cast and the listener.
        View settingsView = ViewFinder.findRequiredView(source, R.id.btnSettings, "field 'btnSettings' and method 'onClick'");
        activity.btnSettings = ViewFinder.castView(settingsView, R.id.btnSettings, "field 'btnSettings'", ButtonAssets.class);
        settingsView.setOnClickListener(new ViewClickListener()
		{
            @Override
            public void doClick(View view)
			{
                activity.onClick(view);
            }
        });
        activity.tvInfo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvInfo, "field 'tvInfo'"), R.id.tvInfo, "field 'tvInfo'", DINMediumTextView.class);
        View syncView = ViewFinder.findRequiredView(source, R.id.btnSync, "field 'btnSync' and method 'onClick'");
        activity.btnSync = ViewFinder.castView(syncView, R.id.btnSync, "field 'btnSync'", ButtonAssets.class);
        syncView.setOnClickListener(new ViewClickListener()
		{
            @Override
            public void doClick(View view)
			{
                activity.onClick(view);
            }
        });
        // The login button is the only view here with two handlers, both a tap and a long press.
        View loginView = ViewFinder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin', method 'onClick', and method 'OnLongClick'");
        activity.btnLogin = ViewFinder.castView(loginView, R.id.btnLogin, "field 'btnLogin'", ButtonAssets.class);
        loginView.setOnClickListener(new ViewClickListener()
		{
            @Override
            public void doClick(View view)
			{
                activity.onClick(view);
            }
        });
        loginView.setOnLongClickListener(new View.OnLongClickListener()
		{
            @Override
            public boolean onLongClick(View view)
			{
				// The activity's return value is passed straight back, so the long press is
				// consumed whenever OnLongClick returns true.
				return activity.OnLongClick();
            }
        });
        View newVersionView = ViewFinder.findRequiredView(source, R.id.tvNewVersionNotification, "field 'tvNewVersionNotification' and method 'onClick'");
        activity.tvNewVersionNotification = ViewFinder.castView(newVersionView, R.id.tvNewVersionNotification, "field 'tvNewVersionNotification'", DINBlackTextView.class);
        newVersionView.setOnClickListener(new ViewClickListener()
		{
            @Override
            public void doClick(View view)
			{
                activity.onClick(view);
            }
        });
        activity.tvVersion = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvVersion, "field 'tvVersion'"), R.id.tvVersion, "field 'tvVersion'", DINLightTextView.class);
        activity.spinnerServer = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.spinnerServer, "field 'spinnerServer'"), R.id.spinnerServer, "field 'spinnerServer'", Spinner.class);
        activity.llServers = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.llServers, "field 'llServers'"), R.id.llServers, "field 'llServers'", LinearLayout.class);
        // The label is cast to its font view type but not stored on the activity.
        DINMediumTextView tvLoginLabel = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvLoginLabel, "field 'tvLoginLabel'"), R.id.tvLoginLabel, "field 'tvLoginLabel'", DINMediumTextView.class);
        View readOnly = ViewFinder.findRequiredView(source, R.id.chkReadOnly, "field 'chkReadOnly' and method 'onCheckedChanged'");
        activity.chkReadOnly = ViewFinder.castView(readOnly, R.id.chkReadOnly, "field 'chkReadOnly'", CheckBox.class);
        ((CompoundButton) readOnly).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked)
			{
                activity.onCheckedChanged(compoundButton, checked);
            }
        });
        View llSettings = ViewFinder.findRequiredView(source, R.id.llSettings, "field 'llSettings' and method 'onClick'");
        // The settings area is only cast, not stored; its taps go to onClick, which counts them to
        // reveal the read-only box.
        ViewGroup viewGroup = ViewFinder.castView(llSettings, R.id.llSettings, "field 'llSettings'", ViewGroup.class);
        llSettings.setOnClickListener(new ViewClickListener()
		{
            @Override
            public void doClick(View source)
			{
                // The tapped view is passed on, and onClick tells it apart by its id.
                activity.onClick(source);
            }
        });
    }
}

/*
 * Posts a fresh, empty ChangeEvent to the default EventBus for every broadcast received, whatever
 * its action.
 */
package com.torranix.driverapp.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new ChangeEvent());
    }

    public class ChangeEvent {

    }
}

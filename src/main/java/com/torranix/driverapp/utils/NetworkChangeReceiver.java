package com.torranix.driverapp.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;
import unnamed.AppConstants;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int logLevel = AppConstants.logLevel;
        EventBus bus = EventBus.getDefault();
        // Every broadcast publishes a new event, and the intent's contents are not read.
        bus.post(new ChangeEvent());
    }

    /**
     * This is a non-static inner class, so each event holds a reference to its receiver.
     */
    public class ChangeEvent {

    }
}

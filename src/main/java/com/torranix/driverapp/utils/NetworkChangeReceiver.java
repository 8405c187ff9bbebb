package com.torranix.driverapp.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppConstants;
import unnamed.AppEventBus;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int logLevel = AppConstants.logLevel;
        AppEventBus bus = AppEventBus.getInstance();
        // Every broadcast publishes a new event, and the intent's contents are not read.
        bus.publish(new ChangeEvent());
    }

    /**
     * This is a non-static inner class, so each event holds a reference to its receiver.
     */
    public class ChangeEvent {

    }
}

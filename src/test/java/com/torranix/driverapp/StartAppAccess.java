package com.torranix.driverapp;

import android.app.Activity;
import java.util.List;

/** Scratch access to StartApp.texts from another package. */
public final class StartAppAccess {
    public static List<String> texts(Activity a) {
        return StartApp.texts(a);
    }
}

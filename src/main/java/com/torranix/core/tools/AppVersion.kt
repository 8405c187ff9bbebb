package com.torranix.core.tools

import android.content.Context

/**
 * The running app's version name from its package, e.g. "3.8.0"; empty when the package manager
 * reports none.
 */
fun appVersion(context: Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

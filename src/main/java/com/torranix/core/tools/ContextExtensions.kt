/*
 * Context helpers that list the permissions still missing, choose a storage directory, and create
 * timestamped JPEG temp files under it. Two more read the screen_type string resource to tell a
 * phone from a tablet.
 */
package com.torranix.core.tools

import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import androidx.core.content.ContextCompat
import unnamed.R

fun Context.collectPermissions(permissionsToGrant: List<String>): Array<String> {
    // Keeps only the permissions not yet granted; the array is empty when every one is already
    // granted.
    return permissionsToGrant.filterNot {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }.toTypedArray()
}

fun Context.getStorageDir(): File {
    // When external storage is mounted, the first app-specific external files directory is used;
    // otherwise internal filesDir is used.
    return if (
        Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    ) {
        ContextCompat.getExternalFilesDirs(this, null).first()!!
    } else {
        filesDir
    }
}

fun Context.createImageFile(): File {
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())

    val filesDir = File(getStorageDir(), "DriverAppPhoto")
    // The subdirectory is created on first use, directly under the storage directory.
    if (!filesDir.exists()) {
        filesDir.mkdir()
    }

    // createTempFile adds its own unique part after the prefix, so two calls in the same second
    // still get different files.
    return File.createTempFile(
        /* prefix = */ "JPEG_${timeStamp}_",
        /* suffix = */ ".jpg",
        /* directory = */ filesDir
    )
}

val Context.isPhone: Boolean
    get() = resources.getString(R.string.screen_type).equals("phone", true)

val Context.isTablet: Boolean
    get() = resources.getString(R.string.screen_type).equals("tablet", true)

package com.torranix.ui.base

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.annotation.CallSuper
import java.util.HashMap
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent
import unnamed.BaseAppActivity
import unnamed.DeveloperSettings
import unnamed.DialogFactory
import unnamed.LocationProvider
import unnamed.FeatureFlags2
import unnamed.ResourceIds
import unnamed.SignatureChangeListener
import unnamed.StringResourceIds

/**
 * Provides functionality for some child activities
 * such as dialog handling, keyboard handling and device rotation handling
 */
open class UtilityActivity2 : BaseAppActivity(), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Maps a tag to its dialog, so each tag holds at most one dialog. The map is emptied in
     * onPause and onDestroy.
     */
    protected val dialogs: MutableMap<String, Dialog> = HashMap()

    /**
     * camera bundle kept across saved instance state
     */
    var cameraBundle: Bundle? = Bundle()

    /**
     * notified when the soft keyboard visibility changes
     */
    var keyboardListener: SignatureChangeListener? = null

    private val orientationProvider: FeatureFlags2 = KoinJavaComponent.get(FeatureFlags2::class.java)
    protected val locationStatus: LocationProvider by inject()

    /**
     * Returns false and shows the prompt when location is off. This runs on every resume and on
     * every location provider broadcast.
     */
    open fun checkLocationEnabled(): Boolean {
        if (!locationStatus.isProviderEnabled()) {
            val dialog = DialogFactory.createYesNoDialog(
                this,
                getString(StringResourceIds.device_location_disabled),
                getString(StringResourceIds.in_order_to_use_the_app_please_enable_device_location),
                getString(StringResourceIds.settings).uppercase(Locale.ROOT),
                getString(StringResourceIds.exit),
                ::onOpenLocationSettings,
                ::onExitLocationDialog
            )
            // The receiver below also uses tag "40" to find and replace this prompt.
            registerDialog("40", dialog)
            dialog.show()
            return false
        }
        return true
    }

    /**
     * gracefully dismisses a dialog and removes from list
     * @param tag Tag for Dialog
     */
    fun dismissDialog(tag: String) {
        // The tag must already be registered, or the !! throws a NullPointerException. Callers
        // check hasDialog first.
        val dialog = dialogs[tag]!!
        dialog.dismiss()
        dialogs.remove(tag)
    }

    /**
     * hides physical or virtual keyboard
     */
    fun hideKeyboard() {
        // Falls back from the focused view to the content view, then to a new View that has no
        // window token.
        val view = currentFocus ?: findViewById<View>(ResourceIds.content) ?: View(this)
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        view.clearFocus()
    }

    /**
     * utility method used to keep dialogs in a list
     * and ensure no two with the same tag are open at the same time
     * @param tag Tag for Dialog
     * @param dialog the dialog to be added to list
     */
    fun registerDialog(tag: String, dialog: Dialog) {
        // The old dialog is dismissed before it is replaced, so it never stays on screen
        // untracked.
        if (hasDialog(tag)) {
            dismissDialog(tag)
        }
        dialogs[tag] = dialog
    }

    /**
     * notifies subclasses through onLocationEnabled
     * when request 19321 returns RESULT_OK
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Only RESULT_OK for request 19321 reaches onLocationEnabled. Every other result code
            // is ignored.
            19321 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        onLocationEnabled()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val orientation = orientationProvider.getOrientation()
        // The orientation is set before super.onCreate, ahead of any layout.
        requestedOrientation = orientation
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        dialogs.clear()
    }

    /**
     * reports to the keyboard listener whether the soft keyboard is visible
     */
    override fun onGlobalLayout() {
        val contentView = findViewById<View>(ResourceIds.content)
        keyboardListener?.let {
            try {
                val r = Rect()
                contentView!!.getWindowVisibleDisplayFrame(r)
                val screenHeight = contentView.rootView.height
                val keypadHeight = screenHeight - r.bottom
                // The keyboard counts as visible when the hidden area exceeds 15% of the root
                // height. For example, a root of 2000 with r.bottom 1500 gives 500, which is over
                // 300, so the result is true.
                it.onKeyboardVisibilityChanged(keypadHeight > screenHeight * 0.15)
            } catch (e: Exception) {
                // Failures, such as a missing content view, are logged so a layout pass never
                // throws.
                e.printStackTrace()
            }
        }
    }

    /**
     * pause method used to dismiss and forget all registered dialogs
     */
    override fun onPause() {
        super.onPause()

        //clear our dialogs list
        val iterator = dialogs.iterator()
        // Removing through the iterator empties the map during iteration without a
        // ConcurrentModificationException.
        while (iterator.hasNext()) {
            val dialog = iterator.next().value
            dialog.dismiss()
            iterator.remove()
        }
    }

    /**
     * called after onStart when the activity
     * is being re-initialized from a previously saved state;
     * used here to restore the camera bundle
     * @param savedInstanceState bundle saved from a previous state
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        //resume the camera bundle, so it isn't lost
        if (savedInstanceState.containsKey("cameraBundle")) cameraBundle = savedInstanceState.getBundle("cameraBundle")

        super.onRestoreInstanceState(savedInstanceState)
    }

    public override fun onResume() {
        super.onResume()
        val orientation = orientationProvider.getOrientation()
        val orientationDifference = requestedOrientation != orientation

        // requestedOrientation is reassigned only when the requested orientation differs from the
        // provider's value.
        if ( orientationDifference ) {
            requestedOrientation = orientation
        }
        // onPause dismissed every dialog, so the location prompt is evaluated again here.
        checkLocationEnabled()
    }

    /**
     * save instanceState method used
     * to save the cameraBundle as part of the OS state lifecycle
     */
    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        //store these just in case of a restart
        cameraBundle?.let { outState.putBundle("cameraBundle", it) }

        super.onSaveInstanceState(outState)
    }

    @CallSuper
    public override fun onStart() {
        super.onStart()
        try {
            // This is paired with the removal in onStop. A missing content view is ignored.
            findViewById<View>(ResourceIds.content)!!.viewTreeObserver.addOnGlobalLayoutListener(this)
        } catch (ignore: Exception) {
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and later require an export flag for runtime-registered receivers.
            // RECEIVER_EXPORTED lets the system's PROVIDERS_CHANGED broadcast arrive.
            registerReceiver(providerChangeReceiver, providersChangedFilter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(providerChangeReceiver, providersChangedFilter)
        }
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        try {
            findViewById<View>(ResourceIds.content)!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
        } catch (ignore: Exception) {
        }

        try {
            // This is paired with the registration in onStart. If the receiver is not registered,
            // the exception is only logged.
            unregisterReceiver(providerChangeReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //used to finish a task from the location dialog
    open fun finishTask() {
        finishAndRemoveTask()
    }

    fun hasDialog(tag: String) = dialogs.containsKey(tag)

    open fun onLocationEnabled() {

    }

    private val developerSettings: DeveloperSettings by inject()
    private val providersChangedFilter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)

    private val providerChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Removing the old prompt first means that when location has just been enabled, no
            // prompt stays on screen.
            if (hasDialog("40")) {
                dismissDialog("40")
            }
            checkLocationEnabled()
        }
    }

    private fun onOpenLocationSettings(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        startActivity(intent)
    }

    private fun onExitLocationDialog(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
        finishTask()
    }

    companion object
}

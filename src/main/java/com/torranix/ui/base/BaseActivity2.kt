/*
 * Requests any permissions the login use case reports as missing when the activity is created, and
 * closes the whole task if the user denies any of them. It also offers a Compose orientation check
 * and a yes/no dialog whose confirm button opens WeightOrdersActivity.
 */
package com.torranix.ui.base

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import com.torranix.domain.usecases.LoginUseCase
import com.torranix.ui.WeightOrdersActivity
import org.koin.android.ext.android.inject
import unnamed.DialogFactory
import unnamed.StringResourceIds

open class BaseActivity2 : UtilityActivity2() {

    private val loginUseCase: LoginUseCase by inject()

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts; onCreate launches it later.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        handlePermissionResults(it)
    }


    open fun handlePermissionResults(grantResults: Map<String, @JvmSuppressWildcards Boolean>) {
        // For example, {CAMERA=true, LOCATION=false} leaves one denied entry, so the task is
        // closed. An empty map, such as from a cancelled request, leaves nothing denied, so the
        // activity stays open.
        val deniedList = grantResults.filter { !it.value }
        if (deniedList.isNotEmpty()) {
            // Some permission(s) are denied
            finishAndRemoveTask()
        }
    }

    /**
     * Requests the permissions reported by the login use case, if any
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val requiredPermissions = loginUseCase.missingPermissions
        if (requiredPermissions.isNotEmpty()) {
            requestPermissions(requiredPermissions)
        }
    }

    protected fun requestPermissions(permissions: Array<String>) {
        permissionLauncher.launch(
            permissions
        )
    }

    @Composable
    fun isLandscape() : Boolean {
        // Reading LocalConfiguration makes calling composables recompose when the orientation
        // changes.
        val configuration = LocalConfiguration.current
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    fun showBinLiftsDialog() {
        val dialog = DialogFactory.createYesNoDialog(
            this,
            getString(StringResourceIds.your_attention_is_needed),
            getString(StringResourceIds.please_fix_some_of_your_bin_lifts_today),
            getString(StringResourceIds.go_fix),
            getString(StringResourceIds.cancel),
            { di, i ->
                // binLiftId 0 and the vehicle this screen was opened for
                WeightOrdersActivity.start(
                    this,
                    0L,
                    intent.getLongExtra("vehicleId", 0L),
                )
            },
            null
        )
        // Registering under "31" first dismisses any earlier dialog with the same tag, and onPause
        // dismisses this one.
        registerDialog("31", dialog)
        dialog.show()
    }
}

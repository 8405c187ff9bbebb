/*
 * Builds the app's AlertDialogs and shows its toasts from a given Context. Each dialog method ends
 * in AlertDialog.Builder.create or delegates to one that does, and the short-named methods pass
 * their arguments on unchanged. The permission dialog titles itself with the text after the last
 * dot of the permission name: android.permission.CAMERA gives CAMERA. Its settings button starts
 * the app's details screen with FLAG_ACTIVITY_NEW_TASK, which lets a context that is not an
 * activity start it. Each toast method returns silently when the context is null.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.torranix.driverapp.R

/**
 * The app's stock dialogs and toasts. The dialogs are returned unshown, so the caller can register
 * them with its screen before showing them.
 */
object DialogFactory {

    /**
     * Asks for a permission the app lacks; the positive button opens the app's system settings.
     */
    @JvmStatic
    fun createPermissionDialog(context: Context, permission: String): Dialog =
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.s_permissions_are_missing, permission.substringAfterLast('.')))
            .setMessage(R.string.click_here_enable_permissions)
            .setPositiveButton(R.string.settings) { _, _ ->
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            .setNegativeButton(R.string.cancel, null)
            .create()

    /**
     * Returns the same dialog as createPermissionDialog, under a second name.
     */
    @JvmStatic
    fun permissionDialog(context: Context, permission: String): Dialog = createPermissionDialog(context, permission)

    /**
     * A null onYes or onNo leaves that button able only to close the dialog.
     */
    @JvmStatic
    fun createYesNoDialog(
        context: Context,
        title: String,
        message: String,
        yes: String,
        no: String,
        onYes: DialogInterface.OnClickListener?,
        onNo: DialogInterface.OnClickListener?
    ): Dialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(yes, onYes)
        .setNegativeButton(no, onNo)
        .create()

    /**
     * Delegates unchanged to createYesNoDialog, as createConfirmDialog does.
     */
    @JvmStatic
    fun confirmDialog(
        context: Context,
        title: String,
        message: String,
        yes: String,
        no: String,
        onYes: DialogInterface.OnClickListener?,
        onNo: DialogInterface.OnClickListener?
    ): Dialog = createYesNoDialog(context, title, message, yes, no, onYes, onNo)

    @JvmStatic
    fun createConfirmDialog(
        context: Context,
        title: String,
        message: String,
        yes: String,
        no: String,
        onYes: DialogInterface.OnClickListener?,
        onNo: DialogInterface.OnClickListener?
    ): Dialog = createYesNoDialog(context, title, message, yes, no, onYes, onNo)

    /**
     * A dialog with one button; listener may be null, the button then only closes the dialog.
     */
    @JvmStatic
    fun createAlertDialog(
        context: Context,
        title: String,
        message: String,
        button: String,
        listener: DialogInterface.OnClickListener?
    ): Dialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(button, listener)
        .create()

    /**
     * Delegates unchanged to createAlertDialog.
     */
    @JvmStatic
    fun messageDialog(
        context: Context,
        title: String,
        message: String,
        button: String,
        listener: DialogInterface.OnClickListener?
    ): Dialog = createAlertDialog(context, title, message, button, listener)

    /**
     * The single button reads the localized OK string and has no listener, so it only closes the
     * dialog.
     */
    @JvmStatic
    fun createOkDialog(context: Context, title: String, message: String): Dialog =
        createAlertDialog(context, title, message, context.getString(R.string.ok), null)

    /**
     * Same dialog as createOkDialog.
     */
    @JvmStatic
    fun createDialog(context: Context, title: String, message: String): Dialog = createOkDialog(context, title, message)

    @JvmStatic
    fun showMessage(context: Context?, message: String) {
        // With no context there is nothing to show on, so the call does nothing and raises no
        // error.
        context ?: return
        // Uses the long duration; showToastMessage uses the short one.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showMessage(context: Context?, @StringRes message: Int) {
        // Checked before getString, which needs a context to resolve the string id.
        context ?: return
        showMessage(context, context.getString(message))
    }

    /**
     * Shows the error text as a long toast, exactly as showMessage does.
     */
    @JvmStatic
    fun showError(context: Context?, @StringRes message: Int) = showMessage(context, message)

    @JvmStatic
    fun showToastMessage(context: Context?, message: String) {
        context ?: return
        // Short duration, unlike the long toast of showMessage.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(context: Context?, @StringRes message: Int) {
        // Checked before getString, as in the other resource-id overload.
        context ?: return
        showToastMessage(context, context.getString(message))
    }
}

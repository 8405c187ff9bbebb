package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast

/**
 * Builds the app's plain dialogs (message, OK, yes / no, permission) and shows short messages.
 * The dialogs are returned unshown, so callers can register them with their screen first.
 */
object DialogFactory {

    private fun builder(context: Context, title: String?, message: String?): AlertDialog.Builder {
        val builder = AlertDialog.Builder(context)
        if (!title.isNullOrEmpty()) {
            builder.setTitle(title)
        }
        if (!message.isNullOrEmpty()) {
            builder.setMessage(message)
        }
        return builder
    }

    /**
     * A message with an OK button that closes it.
     */
    @JvmStatic
    fun createDialog(context: Context?, title: String?, message: String?): Dialog =
        builder(context!!, title, message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()

    @JvmStatic
    fun createOkDialog(context: Context?, title: String?, message: String?): Dialog =
        createDialog(context, title, message)

    /**
     * A message with one button; the click goes to [click] (the dialog closes either way).
     */
    @JvmStatic
    fun createAlertDialog(
        context: Context?,
        title: String?,
        message: String?,
        buttonTitle: String?,
        click: DialogInterface.OnClickListener?
    ): Dialog =
        builder(context!!, title, message)
            .setPositiveButton(buttonTitle ?: context.getString(android.R.string.ok), click)
            .create()

    @JvmStatic
    fun messageDialog(
        context: Context?,
        title: String?,
        message: String?,
        buttonTitle: String?,
        click: DialogInterface.OnClickListener?
    ): Dialog = createAlertDialog(context, title, message, buttonTitle, click)

    /**
     * A question with a positive and a negative button; a null listener just closes the dialog.
     */
    @JvmStatic
    fun createYesNoDialog(
        context: Context?,
        title: String?,
        message: String?,
        positiveButtonTitle: String?,
        negativeButtonTitle: String?,
        positiveClick: DialogInterface.OnClickListener?,
        negativeClick: DialogInterface.OnClickListener?
    ): Dialog =
        builder(context!!, title, message)
            .setPositiveButton(positiveButtonTitle ?: context.getString(android.R.string.yes), positiveClick)
            .setNegativeButton(negativeButtonTitle ?: context.getString(android.R.string.no), negativeClick)
            .create()

    @JvmStatic
    fun createConfirmDialog(
        context: Context?,
        title: String?,
        message: String?,
        positiveButtonTitle: String?,
        negativeButtonTitle: String?,
        positiveClick: DialogInterface.OnClickListener?,
        negativeClick: DialogInterface.OnClickListener?
    ): Dialog = createYesNoDialog(context, title, message, positiveButtonTitle, negativeButtonTitle, positiveClick, negativeClick)

    @JvmStatic
    fun confirmDialog(
        context: Context?,
        title: String?,
        message: String?,
        positiveButtonTitle: String?,
        negativeButtonTitle: String?,
        positiveClick: DialogInterface.OnClickListener?,
        negativeClick: DialogInterface.OnClickListener?
    ): Dialog = createYesNoDialog(context, title, message, positiveButtonTitle, negativeButtonTitle, positiveClick, negativeClick)

    /**
     * Tells the driver a permission the app needs is missing, and offers the app's system settings
     * page where it can be granted.
     */
    @JvmStatic
    fun createPermissionDialog(context: Context?, permission: String): Dialog {
        val ctx = context!!
        val name = permission.substringAfterLast('.')
        return builder(ctx, ctx.getString(R.string.permission_required), ctx.getString(R.string.permission_s_needed, name))
            .setPositiveButton(R.string.app_settings) { dialog, _ ->
                dialog.dismiss()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", ctx.packageName, null))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(intent)
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    @JvmStatic
    fun permissionDialog(context: Context?, permission: String): Dialog = createPermissionDialog(context, permission)

    /**
     * Shows a message in a dialog with an OK button.
     */
    @JvmStatic
    fun showMessage(context: Context?, message: String?) {
        if (context != null) {
            createDialog(context, null, message).show()
        }
    }

    @JvmStatic
    fun showMessage(context: Context?, messageRes: Int) {
        if (context != null) {
            showMessage(context, context.getString(messageRes))
        }
    }

    @JvmStatic
    fun showError(context: Context?, messageRes: Int) {
        if (context != null) {
            createDialog(context, context.getString(R.string.error_title), context.getString(messageRes)).show()
        }
    }

    @JvmStatic
    fun showToast(context: Context?, messageRes: Int) {
        if (context != null) {
            Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun showToastMessage(context: Context?, message: String?) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}

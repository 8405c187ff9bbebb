package com.torranix.ui.presentation.dialogs

import android.content.Context
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.torranix.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.widget.textChanges
import unnamed.DialogFactory

/**
 * Every button dismisses the dialog before running its callback, so a callback can open another
 * dialog without the first one staying on screen.
 */
fun Context.showThreeButtonDialog(
    title: String,
    message: String,
    positiveText: String,
    negativeText: String,
    neutralText: String,
    cancelable: Boolean,
    positiveClick: Runnable,
    negativeClick: Runnable,
    neutralClick: Runnable
) {
    AlertDialog.Builder(this, R.style.AlertDialogTheme)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(positiveText) { dialog, _ ->
            dialog.dismiss()
            positiveClick.run()
        }
        .setNegativeButton(negativeText) { dialog, _ ->
            dialog.dismiss()
            negativeClick.run()
        }
        .setNeutralButton(neutralText) { dialog, _ ->
            dialog.dismiss()
            neutralClick.run()
        }
            .show()
}

/**
 * Show a dialog with a message and two buttons, labeled Yes and No by default. Each button dismisses the dialog and runs its callback.
 * By default both callbacks do nothing and the dialog is cancelable.
 */
fun Context.showAgreeDialog(
    title: String = "",
    message: String,
    positiveText: String = getString(R.string.yes),
    negativeText: String = getString(R.string.no),
    isCancelable: Boolean = true,
    positiveClick: () -> Unit = {},
    negativeClick: () -> Unit = {}
) {
    val dialogBuilder = MaterialDialog(this)
    // A title is set only when the string is non-empty, so the default leaves the dialog without a
    // title.
    if (title.count() > 0) {
        dialogBuilder.title(null, title)
    }
    dialogBuilder.message(null, message, null)
    dialogBuilder.cancelable(isCancelable)
            dialogBuilder
                    .positiveButton(null, positiveText) {
                        // Dismissal comes before the callback, so the callback may open another
                        // dialog.
                        it.dismiss()
                        positiveClick()
                    }
            dialogBuilder
                    .negativeButton(null, negativeText) {
                        it.dismiss()
                        negativeClick()
                    }
            dialogBuilder.show()
}

/**
 * Show a dialog with a button labeled OK.
 * @param title optional title of dialog, empty by default
 * @param message main text body of the dialog
 * @param isCancelable whether the user can dismiss the dialog, true by default
 * @param positiveClick code run after user clicks OK button, does nothing by default
 */
fun Context.showAlert(
    title: String = "",
    message: String,
    isCancelable: Boolean = true,
    positiveClick: Runnable = Runnable { }
) {
    val dialogBuilder = MaterialDialog(this)
    if (title.count() > 0) {
        dialogBuilder.title(null, title)
    }
    dialogBuilder.message(null, message, null)
    dialogBuilder.cancelable(isCancelable)
    dialogBuilder
        .positiveButton(null, null) {
            positiveClick.run()
        }
    dialogBuilder.show()
}

/**
 * Save is enabled only while the field holds text. A non-null initialText fills the field and
 * enables Save at once.
 */
fun Context.showNotesDialog(title: String?, initialText: String?, positiveClick: (String) -> Unit, lifecycleOwner: LifecycleOwner) {
    val dialog = MaterialDialog(this).cancelable(true).negativeButton(R.string.cancel, click = { it.dismiss() })
    if (title != null) dialog.title(null, title)
    dialog.customView(R.layout.dialog_notes, null, true, false, false, false)
    val descriptionTextview: EditText = dialog.findViewById(R.id.etDescription)!!
    val okButton = dialog.getActionButton(WhichButton.POSITIVE)
    okButton.isEnabled = false
    if (initialText != null) {
        okButton.isEnabled = true
        descriptionTextview.setText(initialText)
        // Set the cursor at the end of the text
        descriptionTextview.setSelection(initialText.length)
    }
    dialog.positiveButton(R.string.save) {
        // The text is read when Save is clicked, so it includes every edit made before the click.
        positiveClick(descriptionTextview.text.toString())
    }
    // Observe the text change
    descriptionTextview.textChanges()
            // Observes the text post-change
            .onEach {
                // Update okButton state each time the text is changed
                okButton.isEnabled = it.isNotEmpty()
            }
            // Specify the lifecycle scope of activity/ fragment.
            .launchIn(lifecycleOwner.lifecycleScope)
    // Ties the dialog to the same owner so it does not outlive the screen that shows it.
    dialog.lifecycleOwner(lifecycleOwner)
    dialog.show()
}

fun Context.showOverrideCodeDialog(code: String, listener: () -> Unit, cancelled: (() -> Unit)?, isEmulator: Boolean) {
    val dialog = MaterialDialog(this).title(R.string.override_code_colon, null).cancelable(true).negativeButton(R.string.cancel, click = { cancelled?.invoke() })
    dialog.customView(R.layout.dialog_override_code_2, null, true, false, false, false)
    val editText = dialog.findViewById<EditText>(R.id.etOverrideCode)!!

    // On an emulator the expected code is pre-filled with the cursor at the end, so OK can be
    // pressed straight away.
    if (isEmulator) {
        editText.setText(code)
        editText.setSelection(code.length)
    }

    dialog.positiveButton(R.string.ok) {
        try {
            val inputViewOverride = editText.text.toString()

            // The match is exact, so extra spaces or other characters count as a wrong code. The
            // dialog is dismissed whether or not the code matched.
            if (code != inputViewOverride) {
                DialogFactory.showMessage(this@showOverrideCodeDialog, dialog.context.getString(R.string.wrong_override_code))
            } else {
                listener()
            }

            dialog.dismiss()
        } catch (e: Exception) {
            DialogFactory.showMessage(this@showOverrideCodeDialog, dialog.context.getString(R.string.please_enter_four_digits_override_code))
        }
    }
    dialog.negativeButton(R.string.cancel) {
        dialog.dismiss()
    }

    dialog.show()
}

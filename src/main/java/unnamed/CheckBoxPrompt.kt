package unnamed

import android.widget.CheckBox

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Gets the [CheckBox] prompt from the dialog.
 *
 * @throws IllegalStateException If there is no buttons layout or no check box prompt.
 */
fun MaterialDialog.getCheckBoxPrompt(): CheckBox =
  d().buttonsLayout?.checkBoxPrompt
      ?: throw IllegalStateException(
          "The dialog does not have an attached buttons layout."
      )

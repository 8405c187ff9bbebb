/*
 * Declares hooks around a MaterialDialog: building its container view, finding its DialogLayout,
 * choosing a window animation and configuring the window with it, reacting to pre-show, creation
 * and dismissal, and applying a corner radius read from an attribute, with a fallback value.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.main.DialogLayout

internal interface DialogDelegate {
    fun createContainer(
        context: Context,
        root: Window,
        layoutInflater: LayoutInflater,
        dialog: MaterialDialog
    ): ViewGroup

    fun findDialogLayout(rootView: ViewGroup): DialogLayout

    fun getWindowAnimation(flag: Boolean): Int

    fun configureWindow(
        context: Context,
        window: Window,
        dialogLayout: DialogLayout,
        windowAnimation: Int?
    )

    fun onPreShow(dialog: MaterialDialog)

    fun onCreated(dialog: MaterialDialog)

    fun onDismiss(): Boolean

    fun applyCornerRadius(
        dialogLayout: DialogLayout,
        attr: Int,
        defaultValue: Float
    )
}

/*
 * Draws a 32 by 32 vector image based on the shared password-visibility state: the show icon when
 * the value is true, the hide icon otherwise.
 */
package com.torranix.ui.presentation.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import unnamed.DrawableIds2

class PasswordVisibilityIcon(
    private val passwordVisible: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        val iconSize = 32.dp
        val modifier = Modifier.width(iconSize).height(iconSize)
        // Reading passwordVisible.value here subscribes this composable to the state, so a toggle
        // from PasswordVisibilityToggle recomposes it with the other icon.
        val icon = if (passwordVisible.value) {
            ImageVector.vectorResource(DrawableIds2.icon_text_field_show)
        } else {
            ImageVector.vectorResource(DrawableIds2.icon_text_field_hide)
        }
        // The description text is the same in both states.
        Image(
            icon,
            "show/hide password field",
            modifier,
        )
    }
}

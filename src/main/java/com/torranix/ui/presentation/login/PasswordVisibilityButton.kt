package com.torranix.ui.presentation.login

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Trailing slot for the login text field; for fields that are not passwords it renders nothing.
 */
class PasswordVisibilityButton(
    private val isPasswordField: Boolean,
    private val passwordVisible: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Only password fields get the toggle.
        if (isPasswordField) {
            // Only the end padding, 16, is non-zero.
            val modifier = Modifier.padding(end = 16.dp)
            val visible = passwordVisible
            // Remembered click handler, recreated when the state holder changes
            val onToggle = remember(visible) { PasswordVisibilityToggle(visible) }
            // The toggle and the icon share one state holder, so a click flips the flag the
            // icon reads next.
            IconButton(
                onClick = onToggle,
                modifier = modifier,
            ) {
                PasswordVisibilityIcon(passwordVisible)()
            }
        }
    }
}

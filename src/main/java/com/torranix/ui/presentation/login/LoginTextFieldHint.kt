/*
 * Renders the hint string passed at construction as a single Text, so changing the hint needs a
 * new instance.
 */
package com.torranix.ui.presentation.login

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import unnamed.ColorResources

class LoginTextFieldHint(
    private val hint: String,
) {
    /**
     * The positional arguments map to the text, modifier and color parameters of Material3 Text.
     */
    @Composable
    operator fun invoke() {
        // The hint sits 20 from the start, in the hint colour.
        Text(
            hint,
            Modifier.padding(start = 20.dp),
            colorResource(ColorResources.hint_color),
        )
    }
}

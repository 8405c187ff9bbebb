/*
 * Shows a given text upper-cased and horizontally centred. The column fills the full width so the
 * centring is measured against the parent's width instead of the text's own width.
 */
package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class RestartSyncButtonOrientationText constructor(private val orientation: String) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = orientation.uppercase(),
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
        }
    }
}

/*
 * Shows one line of text, the string resource R.string._0, in the hint colour at 23 sp and centred
 * across the full width. The lambda lives in a nested object, so the composable value is created
 * once and shared by every caller.
 */
package com.torranix.ui.presentation.vehicles.checkOut

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.torranix.R

object ComposableSingletons {
    object CheckOutDialogKt {
        val checkOutDialogLambda: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string._0),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.hint_color),
                fontSize = 23.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

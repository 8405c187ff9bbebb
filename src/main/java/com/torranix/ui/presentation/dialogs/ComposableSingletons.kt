/*
 * Supplies one shared piece of Compose content for a button row, so callers can pass it instead of
 * building their own label.
 */
package com.torranix.ui.presentation.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.torranix.R

/**
 * The lambda is stored in an object property, so it is created once and every caller gets the same
 * instance.
 */
internal object ComposableSingletons {
  // Content of the OK button: upper-cased label, vertically centered in the button row
  val okButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.ok).uppercase(),
      modifier = Modifier.align(Alignment.CenterVertically),
      color = colorResource(R.color.orange_900),
      fontSize = 18.sp
    )
  }
}

/*
 * Supplies a lambda for a row slot, such as a button's content, that shows the localized close
 * text in upper case, orange_900, at 18 sp.
 */
package com.torranix.ui.presentation.ecn

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import unnamed.ColorResources
import unnamed.StringResourceIds

object ECNDialogFragmentComposables {
  /**
   * Kotlin's uppercase() ignores the device locale, and align() is only reachable through the
   * RowScope receiver.
   */
  public val closeButtonLabel: @Composable RowScope.() -> Unit = {
    val label: String = stringResource(StringResourceIds.close).uppercase()
    val extendedColors: Color = colorResource(ColorResources.orange_900)
    Text(
      text = label,
      modifier = Modifier.align(Alignment.CenterVertically),
      color = extendedColors,
      fontSize = 18.sp
    )
  }
}

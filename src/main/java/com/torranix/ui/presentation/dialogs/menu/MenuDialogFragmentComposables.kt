/*
 * Defines three composable lambdas, each drawing a full-width, 1 dp tall spacer filled with the
 * black_600 color so it reads as a thin horizontal line inside a lazy list item.
 */
package com.torranix.ui.presentation.dialogs.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import unnamed.ColorResources

/**
 * Being an object, each lambda is created once and shared by every caller instead of being rebuilt
 * on each composition.
 */
object MenuDialogFragmentComposables {
  /**
   * The LazyItemScope receiver means it can only be passed where a lazy list item is expected,
   * though the body uses nothing from that scope.
   */
  public val firstDivider: @Composable LazyItemScope.() -> Unit = {
    Spacer(
      modifier = Modifier.fillMaxWidth().height(1.dp).background(colorResource(ColorResources.black_600))
    )
  }

  /**
   * Identical to firstDivider; edit all three together or the dividers stop matching.
   */
  public val secondDivider: @Composable LazyItemScope.() -> Unit = {
    Spacer(
      modifier = Modifier.fillMaxWidth().height(1.dp).background(colorResource(ColorResources.black_600))
    )
  }

  public val thirdDivider: @Composable LazyItemScope.() -> Unit = {
    Spacer(
      modifier = Modifier.fillMaxWidth().height(1.dp).background(colorResource(ColorResources.black_600))
    )
  }
}

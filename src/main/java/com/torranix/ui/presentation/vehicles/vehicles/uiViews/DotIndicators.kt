/*
 * Draws one circular dot per pager page and makes the current page's dot larger and orange. It
 * emits bare Box and divider nodes with no Row or Column of its own, so the caller's layout scope
 * decides how they line up.
 */
package com.torranix.ui.presentation.vehicles.vehicles.uiViews

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import unnamed.ColorResources

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DotIndicators(
    pageCount: Int,
    pagerState: PagerState,
    modifier: Modifier,
) {
    // A pageCount of 0 emits nothing, and if currentPage is not below pageCount no dot is
    // selected.
    for (i in 0 until pageCount) {
        val isSelected = pagerState.currentPage == i
        // For pageCount 3 and currentPage 1, the sizes are 12dp, 16dp, 12dp.
        val size = if (isSelected) 16.dp else 12.dp
        val brush = if (isSelected) {
            Brush.horizontalGradient(
                listOf(
                    colorResource(id = ColorResources.orange_gradient_start),
                    colorResource(id = ColorResources.orange_gradient_end)
                )
            )
        } else {
            Brush.horizontalGradient(
                listOf(
                    colorResource(id = ColorResources.black_800),
                    colorResource(id = ColorResources.black_800)
                )
            )
        }
        // The same caller modifier goes on every dot and every spacer divider, so anything it sets
        // is repeated per node.
        Box(
            modifier = modifier
                .size(size)
                .clip(CircleShape)
                .background(brush = brush)
        )
        // Invisible divider used as spacing between the dots.
        HorizontalDivider(
            modifier = modifier.width(8.dp).height(8.dp),
            color = Color.Transparent
        )

    }
}

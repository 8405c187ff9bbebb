/*
 * Draws one table cell as vertically centred 16 sp text that takes a weighted share of its Row's
 * width.
 */
package com.torranix.ui.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import unnamed.R

@Composable
fun RowScope.TableCell(
    text: String,
    weight: Float,
    color: Color = colorResource(id = R.color.WHITE_TEXT_COLOR)
) {
    // weight comes from RowScope, so the cell can only be placed in a Row. For example, weights 1f
    // and 3f split the weighted space 25% and 75%.
    Text(
        text = text,
        fontSize = 16.sp,
        color = color,
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .weight(weight)
    )
}

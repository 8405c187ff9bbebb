/*
 * Shows a rounded, 56 dp dropdown field that displays the chosen Orientation's name in upper case,
 * with an arrow icon, and opens a menu of all entries in the list when tapped. Three remembered
 * states drive it: the current selection, whether the menu is open, and the field's measured size.
 * Layout writes the size, and the menu reads it to match the field's width. Picking an item
 * updates the selection, closes the menu and reports the choice through onSelectionChanged.
 */
package com.torranix.ui.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize

import com.torranix.R

import unnamed.Orientation

@Composable
fun CustomSpinner(
    list: List<Orientation>,
    preselected: Orientation,
    onSelectionChanged: (Orientation) -> Unit,
    modifier: Modifier = Modifier
) {
    // Seeded from preselected only on first composition, because remember has no key. A later
    // preselected value passed by the caller does not replace a choice already held here.
    var selected by remember { mutableStateOf(preselected) }
    var expanded by remember {
        mutableStateOf(false)
    }
    // Pixel size of the whole field, captured after layout. It stays Size.Zero until the first
    // layout pass has run.
    var size by remember {
        mutableStateOf(Size.Zero)
    }
    // Each tap flips the menu open or shut. onGloballyPositioned records the laid-out size after
    // every layout, so the menu width follows any resize of the field.
    Column(modifier = modifier
        .clickable { expanded = !expanded }
        .height(56.dp)
        .background(
            colorResource(id = R.color.drop_down_background),
            shape = RoundedCornerShape(28.dp)
        )
        .onGloballyPositioned { coordinates ->
            size = coordinates.size.toSize()
        }
    ) {
        Row(
            modifier = Modifier
                .background(Color.Transparent, shape = RoundedCornerShape(28.dp))
                .fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the label take all the width the icon leaves free, which pushes the
            // arrow to the end of the row.
            Text(
                text = selected.name.uppercase(),
                style = TextStyle(
                    color = colorResource(id = R.color.WHITE_TEXT_COLOR),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500,
                    lineHeight = 24.sp
                ),
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 24.dp, vertical = 8.dp)
            )
            Image(
                painterResource(id = R.drawable.icon_arrow_down_white),
                contentDescription = "orientation icon",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .padding(
                        end = 24.dp
                    )
                    .align(Alignment.CenterVertically)
            )
            // Rounds the corners of the dropdown menu
            MaterialTheme(
                shapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(32.dp))
            ) {
                // Dismissing the menu, for example with a tap outside it, only closes it and
                // leaves the selection unchanged. The width converts the measured pixels to dp: a
                // field 720 px wide at density 2.0 gives a 360 dp menu.
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                    modifier = Modifier
                        .width(with(LocalDensity.current) { size.width.toDp() })
                ) {
                    // Menu items are built in list order. An empty list yields an empty menu.
                    list.forEachIndexed { index, orientation ->
                        DropdownMenuItem(
                            text = {
                                Column(
                                    Modifier
                                        .fillMaxWidth()
                                ) {
                                    // Each item shows the same upper-cased name as the field
                                    // label, centred across the full item width.
                                    Text(
                                        orientation.name.uppercase(),
                                        modifier = Modifier
                                            .align(Alignment.CenterHorizontally),
                                    )
                                }

                            },
                            onClick = {
                                selected = orientation
                                expanded = false
                                onSelectionChanged(selected)
                            }
                        )

                        // A divider goes between items but not after the last one. With three
                        // entries, dividers follow indexes 0 and 1 only.
                        if (index < (list.size - 1)) {
                            Divider(
                                color = Color.LightGray,
                                thickness = 1.dp
                            )
                        }
                    }
                }
            }
        }
    }
}

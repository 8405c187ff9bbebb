/*
 * Shows two centred lines of text stacked at the top of a full-width column. The first is the
 * round name in bold black, and the second is the registration in the black_800 colour resource,
 * both at 16sp.
 */
package com.torranix.ui.presentation.vehicles.vehicles.uiViews

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import unnamed.ColorResources

@Composable
fun TopText(roundName: String, registration: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // A 16dp gap above the first line and 8dp between the lines. An empty string still leaves
        // these spacers in place, so the gaps are kept.
        Spacer(modifier = Modifier.height(16.dp))
        // align centres the text box within the column, while textAlign centres each line inside
        // it when long text wraps within the 16dp side padding.
        Text(
            text = roundName,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 16.dp),
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Same size, padding and centring as the round name but without bold weight, so the two
        // lines differ only in weight and colour.
        Text(
            text = registration,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 16.dp),
            color = colorResource(ColorResources.black_800),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
    }
}

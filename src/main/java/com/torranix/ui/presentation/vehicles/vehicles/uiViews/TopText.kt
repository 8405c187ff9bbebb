package com.torranix.ui.presentation.vehicles.vehicles.uiViews

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import unnamed.ColorResources
import unnamed.j3
import unnamed.ou
import unnamed.pv3
import unnamed.rx3
import unnamed.vu

/**
 * Stacks the round name above the registration, each with 16dp side padding, under 16dp of top
 * space.
 */
@Composable
fun TopText(roundName: String, registration: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = roundName,
            modifier = Modifier
                .align(j3.a.g())
                .padding(horizontal = 16.dp),
            color = ou.b.a(),
            fontSize = rx3.f(16),
            fontWeight = FontWeight.v.a(),
            textAlign = pv3.b.a()
        )
        // The spacers are unconditional, so the gaps stay in place even when either string is
        // empty.
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = registration,
            modifier = Modifier
                .align(j3.a.g())
                .padding(horizontal = 16.dp),
            color = vu.a(ColorResources.black_800),
            fontSize = rx3.f(16),
            textAlign = pv3.b.a()
        )
    }
}

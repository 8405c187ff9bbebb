package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import unnamed.PreLoginSettingsState
import unnamed.R

/**
 * Card that frames the read-only mode body. Only the top and sides are padded by 20dp, so the
 * space under the card comes from whatever is placed after it.
 */
@Composable
fun ReadOnlyModeCardContent(
    data: PreLoginSettingsState,
    activity: PreLoginSettingsActivity
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 20.dp, end = 20.dp),
        shape = RoundedCornerShape(36.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.background_card),
        ),
    ) {
        ReadOnlyModeCardBody(data, activity)
    }
}

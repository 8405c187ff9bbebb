/*
 * Draws the full-width report button of the pre-login settings screen and calls the activity view
 * model's reportIssue on click. The state's reportButtonEnabled flag drives two things: whether
 * the button can be clicked, and its background. The background is an orange horizontal gradient
 * when enabled and a flat dark fill when disabled. The gradient is painted by the background
 * modifier rather than by the button's own container colour, and the button's border is zero
 * width.
 */
package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.PreLoginSettingsState
import unnamed.R

/**
 * Because the enabled flag also picks the gradient colours, toggling it in the state changes the
 * button's look and its clickability in the same recomposition.
 */
@Composable
fun ReportIssueButtonContent(
    data: PreLoginSettingsState,
    activity: PreLoginSettingsActivity
) {
    // Modifier order matters here. Padding comes after the 92dp height and before background, so
    // the gradient is painted inside the 30dp side and 20dp top insets. That leaves about 72dp of
    // painted height.
    Button(
        onClick = {
            activity.viewModel.reportIssue()
        },
        modifier = Modifier
            .fillMaxWidth() // Width = fill
            .height(92.dp) // Height = 92dp
            .padding(start = 30.dp, top = 20.dp, end = 30.dp) // Padding left & right = 30dp, top = 20dp
            .background(
                brush = Brush.horizontalGradient(// Orange gradient background when enabled
                    colors = if (!data.reportButtonEnabled)
                        listOf(
                            colorResource(id = R.color.dark_color_background),
                            colorResource(id = R.color.dark_color_background),
                        ) else
                        listOf(
                            colorResource(id = R.color.orange_gradient_start),
                            colorResource(id = R.color.orange_gradient_end),
                        ),
                ),
                shape = RoundedCornerShape(
                    size = 46.dp
                ) // Corner radius = 46dp
            ),
        enabled = data.reportButtonEnabled,
        shape = RoundedCornerShape(46.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Unspecified,
        ),
        border = BorderStroke(0.dp, Color.Unspecified),
        contentPadding = ButtonDefaults.ContentPadding
    ) {
        // No colour is set, so the label takes the button's content colour.
        Text(
            text = stringResource(R.string.report_an_issue),
            fontSize = 18.sp, // Font size = 18sp
            fontWeight = FontWeight.Bold,
        )
    }
}

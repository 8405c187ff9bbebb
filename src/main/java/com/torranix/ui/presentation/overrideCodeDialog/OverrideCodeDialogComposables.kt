/*
 * Holds two ready-made composable lambdas for the override code dialog: a dark X image for the
 * cancel button and a centred label in the hint colour. Because they are stored as values, callers
 * can pass them straight into composable slot parameters without wrapping them.
 */
package com.torranix.ui.presentation.overrideCodeDialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import unnamed.ColorResources
import unnamed.DrawableIds2
import unnamed.StringResourceIds

/**
 * As an object, each lambda is created once and shared. The resources are read only when a lambda
 * runs inside composition.
 */
object OverrideCodeDialogComposables {

    /**
     * Icon content of the override code cancel button.
     */
    val cancelButtonIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(DrawableIds2.button_x_dark),
            contentDescription = "override code cancel button"
        )
    }

    /**
     * Centered override code label text.
     */
    val overrideCodeLabel: @Composable () -> Unit =
        {
            Text(
                stringResource(StringResourceIds.override_code),
                modifier = Modifier
                    .fillMaxWidth(),
                color = colorResource(ColorResources.hint_color),
                textAlign = TextAlign.Center)
        }
}

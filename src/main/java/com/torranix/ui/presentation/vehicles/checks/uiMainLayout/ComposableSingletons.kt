package com.torranix.ui.presentation.vehicles.checks.uiMainLayout

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import unnamed.ColorResources
import unnamed.DrawableIds2
import unnamed.StringResourceIds

/**
 * Each lambda is created once, when the object is first used, and every call site shares it.
 */
object ComposableSingletons {
    object EquipmentTroubleshootPageKt {
        /**
         * Gives 16dp of vertical space between items on the equipment troubleshoot page.
         */
        val spacerItem: @Composable LazyItemScope.() -> Unit = {
            Spacer(Modifier.height(16.dp))
        }

        /**
         * Card body, top to bottom: a 10dp gap, a row with the override icon and a 20sp title, a
         * 10dp gap, 16sp body text, and a closing 16dp gap.
         */
        val cardContent: @Composable ColumnScope.() -> Unit = {
            Spacer(Modifier.height(10.dp))
            // Row layout holding the override icon and its title
            Row(modifier = Modifier.padding(horizontal = 10.dp)) {
                Image(
                    painterResource(DrawableIds2.icon_override_code),
                    "icon override code"
                )
                // Only the first padding value is 10dp, which puts the space between the icon and
                // the title. Its other padding values are zero.
                Text(
                    stringResource(StringResourceIds.using_the_override_function),
                    Modifier.padding(start = 10.dp),
                    colorResource(ColorResources.text_dark_color),
                    20.sp
                )
            }
            // This spacer and the body text come after the row, so they stack below the icon
            // and title.
            Spacer(Modifier.height(10.dp))
            Text(
                stringResource(StringResourceIds.if_you_find_yourself),
                Modifier.padding(horizontal = 10.dp),
                colorResource(ColorResources.text_dark_color),
                16.sp
            )
            Spacer(Modifier.height(16.dp))
        }

        /**
         * The back label uses orange_900 at 18sp, so it reads differently from the dark override
         * label.
         */
        val backButtonLabel: @Composable RowScope.() -> Unit = {
            Text(
                stringResource(StringResourceIds.back).uppercase(Locale.ROOT),
                Modifier,
                colorResource(ColorResources.orange_900),
                18.sp
            )
        }

        /**
         * Unlike the back label, this text is aligned inside the button scope.
         */
        val overrideButtonLabel: @Composable RowScope.() -> Unit = {
            Text(
                stringResource(StringResourceIds.override).uppercase(Locale.ROOT),
                Modifier.align(Alignment.CenterVertically),
                colorResource(ColorResources.text_dark_color),
                18.sp
            )
        }
    }

    object VehicleChecksPageKt {
        /**
         * This is the same 16dp item spacer as on the troubleshoot page, but a separate instance,
         * so the two pages never share one.
         */
        val spacerItem: @Composable LazyItemScope.() -> Unit = {
            Spacer(Modifier.height(16.dp))
        }
    }
}

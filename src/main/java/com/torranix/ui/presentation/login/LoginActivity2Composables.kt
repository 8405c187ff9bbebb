/*
 * Each lambda is a @JvmField in an object, so Java code reads it as a static field with no getter.
 * The lambda is built once when the object is first initialized, so every caller gets the same
 * instance.
 */
package com.torranix.ui.presentation.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import unnamed.ColorResources
import unnamed.StringResourceIds

/**
 * Composable lambdas of the login screen: two list spacers and the
 * upper-case label of the login button.
 */
object LoginActivity2Composables {
    /**
     * Spacer 60 dp in size.
     */
    @JvmField
    val portraitTopSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(60.dp))
    }

    /**
     * Same as portraitTopSpacer but 28 dp in size.
     */
    @JvmField
    val logoSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(28.dp))
    }

    /**
     * Upper-cases the login string with Locale.ROOT, so the result does not depend on the device's
     * language rules, such as Turkish dotted i. The label is drawn in orange_900 at 18 sp and
     * centred vertically in the calling Row.
     */
    @JvmField
    val loginButtonLabel: @Composable RowScope.() -> Unit = {
        val title = stringResource(StringResourceIds.login)
            .uppercase(
                Locale.ROOT,
            )
        val color = colorResource(ColorResources.orange_900)
        val textModifier = Modifier.align(Alignment.CenterVertically)
        val fontSize = 18.sp
        Text(
            title,
            textModifier,
            color,
            fontSize,
        )
    }
}

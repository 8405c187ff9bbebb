/*
 * Supplies fixed composable lambdas that draw the button labels of the buffer-not-cleared dialog:
 * each label upper-cases a string resource and centres it vertically in its row at 18 sp.
 */
package com.torranix.ui.presentation.vehicles.checks.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.torranix.ui.R
import java.util.Locale

/**
 * Held as object vals, so each lambda is built once and the same instance is reused wherever it is
 * passed.
 */
internal object ComposableSingletons {
    // Contents of the outlined buttons shown by the buffer-not-cleared dialog
    public object BufferNotClearedDialogKt {
        /**
         * Locale.ROOT keeps upper-casing the same on every device locale, so a Turkish locale does
         * not turn i into a dotted capital.
         */
        public val cancelButtonContent: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.cancel).uppercase(Locale.ROOT),
                modifier = Modifier.align(Alignment.CenterVertically),
                color = colorResource(R.color.text_dark_color),
                fontSize = 18.sp
            )
        }

        /**
         * This is the only label coloured orange_900; the other two use the dark text colour.
         */
        public val overrideCodeButtonContent: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.override_code).uppercase(Locale.ROOT),
                modifier = Modifier.align(Alignment.CenterVertically),
                color = colorResource(R.color.orange_900),
                fontSize = 18.sp
            )
        }

        /**
         * Matches the cancel label except for its string.
         */
        public val checkTheGuideButtonContent: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.check_the_guide).uppercase(Locale.ROOT),
                modifier = Modifier.align(Alignment.CenterVertically),
                color = colorResource(R.color.text_dark_color),
                fontSize = 18.sp
            )
        }
    }
}

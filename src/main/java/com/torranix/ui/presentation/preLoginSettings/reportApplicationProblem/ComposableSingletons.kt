/*
 * Holds fixed Compose lambdas that draw the report dialog's text: four labels meant for lazy list
 * items and the caption for a close button laid out in a row. Each lambda reads its string and
 * colour from resources when it is composed, so one shared instance fits every dialog.
 */
package com.torranix.ui.presentation.preLoginSettings.reportApplicationProblem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.R
import java.util.Locale

/**
 * Static composable content used by the report dialog.
 */
internal object ComposableSingletons {

    /**
     * Label above the message field, in white at 14 sp, with 10 dp side padding, 20 dp top padding
     * and no bottom padding.
     */
    val reportMessageContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.report_message),
            modifier = Modifier.padding(start = 10.dp, top = 20.dp, end = 10.dp),
            color = colorResource(R.color.WHITE_TEXT_COLOR),
            fontSize = 14.sp
        )
    }

    /**
     * Hint in the hint colour at 13 sp, one size below the labels; it is the only label here with
     * bottom padding (20 dp).
     */
    val hintTextContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.please_type_any_text_message_to_create_report),
            modifier = Modifier.padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 20.dp),
            color = colorResource(R.color.hint_color),
            fontSize = 13.sp
        )
    }

    /**
     * Label for the reporter name, with the same style and padding as the message label.
     */
    val reporterContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.reporter),
            modifier = Modifier.padding(start = 10.dp, top = 20.dp, end = 10.dp),
            color = colorResource(R.color.WHITE_TEXT_COLOR),
            fontSize = 14.sp
        )
    }

    /**
     * Label for the company name, also styled like the message label.
     */
    val companyNameContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.company_name),
            modifier = Modifier.padding(start = 10.dp, top = 20.dp, end = 10.dp),
            color = colorResource(R.color.WHITE_TEXT_COLOR),
            fontSize = 14.sp
        )
    }

    /**
     * Needs RowScope for align, which centres the caption vertically in the row; uppercasing with
     * Locale.ROOT gives the same letters on every device locale, so for example "i" never becomes
     * a dotted capital İ.
     */
    val closeButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.close).uppercase(Locale.ROOT),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = colorResource(R.color.orange_900),
            fontSize = 18.sp
        )
    }
}

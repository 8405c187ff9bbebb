package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.torranix.R
import java.util.Locale

// Empty fixed-height row shown as a list item
internal val bottomButtonsPlaceholder: @Composable LazyItemScope.() -> Unit = {
    Row(modifier = Modifier.fillMaxWidth().height(200.dp)) {
    }
}

// Content of the "report issue" outlined button
internal val reportIssueButtonLabel: @Composable RowScope.() -> Unit = {
    val text: String = stringResource(R.string.report_issue).uppercase(Locale.ROOT)
    Text(text = text, modifier = Modifier.align(Alignment.CenterVertically), color = colorResource(R.color.orange_900), fontSize = 18.sp)
}

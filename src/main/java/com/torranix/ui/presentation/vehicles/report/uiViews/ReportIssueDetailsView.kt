/*
 * Draws an edit form for the issue held in data.draft: its name, a details text field, a choice of
 * who fixes it, and in portrait a report button and a cancel button. Edits leave the view as side
 * effects: typing writes data.draftDetails, a choice writes data.draftResponsibility, and both
 * rewrite the caller's saveButtonState. On each composition the choice is read back from
 * data.draftResponsibility and the save flag is recomputed before any button reads it, so the
 * report button's look and enabled state follow the latest edit. The report button passes
 * data.draft itself to onReportIssue, and this code never writes the typed details or the choice
 * into that object.
 */
package com.torranix.ui.presentation.vehicles.report.uiViews

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import unnamed.NoRippleTheme
import unnamed.ColorResources
import unnamed.DrawableIds2
import unnamed.ReportIssueState
import unnamed.ReportIssueViewUI
import unnamed.R
import unnamed.StringResourceIds

/**
 * Shows one issue's details and its "fixed by" choice, and in portrait the report and cancel
 * buttons. Nothing is drawn when data.draft is null. saveButtonState is owned by the
 * caller and is rewritten here on every composition and on each edit or click. Save is allowed
 * when the responsibility is nonzero, or when details are non-empty and a nonzero choice is
 * selected. For example, responsibility 0, details "leak" and choice 2 allow it; the same with
 * empty details do not.
 */
@Composable
fun ReportIssueDetailsView(
    data: ReportIssueState,
    saveButtonState: MutableState<Boolean>,
    onReportIssue: (ReportIssueViewUI) -> Unit,
    onCancel: () -> Unit
) {
    // The whole form is one column that fills its space and scrolls vertically, so the header,
    // card and action buttons move together. rememberScrollState keeps the scroll offset across
    // recompositions caused by typing or choosing.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState()),
        content = {
            val isLandscape =
                LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
            val issue = data.draft
            if (issue != null) {

                // Responsibility 0 is the only case where the user must decide. It marks both
                // headers as required, enables both choice buttons and makes saving depend on
                // details and choice. Any other value counts as already decided, so saving is
                // allowed at once and the choice buttons are shown locked.
                val requiredStatus: Boolean = issue.responsibility == 0

                // One label feeds two headers. The description header always gets it as a format
                // argument. The fixed-by header gets it only when required. So for responsibility
                // 1 the description header shows the optional label while the fixed-by header
                // shows no label at all.
                val optionText = if (requiredStatus) {
                    // Picked only for responsibility 0, matching the save rule that then needs
                    // both details and a choice.
                    stringResource(StringResourceIds.required)
                } else {
                    // Used for every nonzero responsibility, including values other than 1 and 2,
                    // since requiredStatus only tests for 0.
                    stringResource(StringResourceIds.optional)
                }
                // remember has no key, so the field is seeded from issue.details only on first
                // composition. A later change to issue.details does not replace what the field
                // shows; user edits flow the other way, through data.draftDetails.
                val detailsText = remember {
                    // The state holds a TextFieldValue rather than a String, so the cursor and
                    // selection survive recomposition while typing. If this view leaves
                    // composition and comes back, remember starts over from issue.details, not
                    // from data.draftDetails. Text that was kept only in the draft is then not
                    // shown again.
                    mutableStateOf(TextFieldValue(text = issue.details))
                }
                // Seeded from the issue, then overwritten on every composition by the line below.
                val selectedResponsibility = remember {
                    // The int state is read by both choice buttons' colours, so a click that sets
                    // it recomposes them with the new highlight. It is also read by the save rule
                    // in every handler.
                    mutableIntStateOf(issue.responsibility)
                }
                // Re-synced on every composition with the drafted choice, so a button click keeps
                // its value, or with the issue's own when nothing is drafted
                selectedResponsibility.intValue = data.draftResponsibility ?: issue.responsibility
                // Written on every composition by the same rule as the text and choice handlers
                // below: true when the responsibility is already set (1 or 2), or when it is 0 and
                // details and a choice are given.
                saveButtonState.value = !requiredStatus
                        || (detailsText.value.text.isNotEmpty() && selectedResponsibility.intValue != 0)
                // The issue's name heads the form. It is inset 30dp on each side, the same side
                // inset the report and cancel buttons use below, so the edges line up in portrait.
                Text(
                    modifier = Modifier
                        .padding(horizontal = 30.dp)
                        .fillMaxWidth(),
                    text = issue.issueName,
                    color = colorResource(id = ColorResources.myyardwhitecolor),
                    fontSize = 22.sp,
                    textAlign = TextAlign.Unspecified
                )
                // This gap and the later 16dp spacers set the fixed vertical rhythm of the card.
                // None of them depends on the issue's state.
                Spacer(modifier = Modifier.height(20.dp))
                // The card groups the description header, the details field, the fixed-by header
                // and the choice strip. The field's change handler stores the text in
                // data.draftDetails, updates the local state and then applies the same save rule
                // as the top of the function. With responsibility 0 and no choice yet, typing "a"
                // leaves save off. Pressing a choice button then turns it on, and clearing the
                // text to "" turns it off again. With responsibility 1 or 2 every edit leaves save
                // on, empty text included.
                Card(
                    modifier = Modifier
                        .wrapContentSize()
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = colorResource(ColorResources.background_card)
                    ),
                    shape = RoundedCornerShape(size = 32.dp),
                    content = {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth(),
                            content = {
                                Spacer(modifier = Modifier.height(20.dp))
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp),
                                    horizontalArrangement = Arrangement.Start,
                                    content = {
                                        Image(
                                            modifier = Modifier
                                                .align(Alignment.CenterVertically),
                                            painter = painterResource(DrawableIds2.icon_document_white),
                                            contentDescription = "small notes icon",
                                            contentScale = ContentScale.Crop
                                        )
                                        Text(
                                            modifier = Modifier
                                                .align(Alignment.CenterVertically)
                                                .padding(start = 10.dp),
                                            text = stringResource(
                                                StringResourceIds.issue_description_s,
                                                optionText
                                            ),
                                            color = colorResource(ColorResources.WHITE_TEXT_COLOR),
                                            fontSize = 16.sp
                                        )
                                    }
                                )
                                Spacer(modifier = Modifier.height(16.dp))
                                TextField(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp)
                                        .wrapContentSize()
                                        .background(
                                            color = colorResource(ColorResources.dark_color_background),
                                            shape = RoundedCornerShape(36.dp)
                                        ),
                                    value = detailsText.value,
                                    textStyle = TextStyle.Default.copy(
                                        fontSize = 18.sp,
                                        textIndent = TextIndent(firstLine = 20.sp, restLine = 20.sp)
                                    ),
                                    label = {
                                        Text(
                                            text = stringResource(R.string.issue_detials)
                                        )
                                    },
                                    colors = TextFieldDefaults.colors(
                                        focusedTextColor = colorResource(ColorResources.WHITE_TEXT_COLOR),
                                        unfocusedTextColor = colorResource(ColorResources.WHITE_TEXT_COLOR),
                                        focusedContainerColor = Color.Transparent,
                                        unfocusedContainerColor = Color.Transparent,
                                        cursorColor = colorResource(ColorResources.orange),
                                        focusedIndicatorColor = Color.Transparent,
                                        unfocusedIndicatorColor = Color.Transparent
                                    ),
                                    onValueChange = {
                                        data.draftDetails = it.text
                                        detailsText.value = it
                                        saveButtonState.value =
                                            (it.text.isNotEmpty()
                                                    && issue.responsibility == 0
                                                    && selectedResponsibility.intValue != 0)
                                                    || issue.responsibility != 0
                                    }
                                )
                                Spacer(modifier = Modifier.height(16.dp))
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp),
                                    horizontalArrangement = Arrangement.Start,
                                    content = {
                                        Image(
                                            modifier = Modifier
                                                .align(Alignment.CenterVertically),
                                            painter = painterResource(DrawableIds2.icon_profile_light),
                                            contentDescription = "small document icon",
                                            contentScale = ContentScale.Crop
                                        )
                                        Text(
                                            modifier = Modifier
                                                .align(Alignment.CenterVertically)
                                                .padding(start = 10.dp),
                                            text = if (requiredStatus) {
                                                // Required case: the fixed-by header takes the
                                                // required label as its format argument, the same
                                                // way the description header does.
                                                stringResource(
                                                    StringResourceIds.to_be_fixed_by_s,
                                                    optionText
                                                )
                                            } else {
                                                // Not required: the plain header is used with no
                                                // argument, and the choice buttons below are
                                                // disabled for this issue.
                                                stringResource(StringResourceIds.to_be_fixed_by)
                                            },
                                            color = colorResource(ColorResources.WHITE_TEXT_COLOR),
                                            fontSize = 16.sp
                                        )
                                    }
                                )
                                Spacer(modifier = Modifier.height(16.dp))

                                Card(
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .fillMaxWidth()
                                        .padding(horizontal = 18.dp),
                                    colors = CardDefaults.cardColors(
                                        containerColor = colorResource(ColorResources.dark_color_background)
                                    ),
                                    shape = RoundedCornerShape(size = 36.dp),
                                    content = {
                                        Row(
                                            modifier = Modifier
                                                .padding(all = 4.dp),
                                            content = {
                                                if (issue.responsibility != 2) {
                                                    // The first option is hidden only for responsibility
                                                    // 2. It is enabled only for 0, so in its click
                                                    // handler issue.responsibility is always 0 and the
                                                    // save rule reduces to "details non-empty": details
                                                    // "leak" turn save on, "" leaves it off. Writing
                                                    // data.draftResponsibility is needed because the
                                                    // next composition resets selectedResponsibility
                                                    // from it. Setting only the local state would be
                                                    // undone back to 0. A value outside 0 to 2 shows
                                                    // both buttons, disabled, with this one at full
                                                    // width.
                                                    Button(
                                                        modifier = Modifier
                                                            .height(56.dp)
                                                            .fillMaxWidth(
                                                                if (issue.responsibility == 0) {
                                                                    // The button takes half of the row's width inside
                                                                    // its 4dp padding. The Row then hands the second
                                                                    // button only the width that is left, so with
                                                                    // responsibility 0 the two split the strip evenly.
                                                                    0.5f
                                                                } else {
                                                                    // Full width for responsibility 1, where this is the
                                                                    // only option drawn. It is also full width for
                                                                    // values above 2, where it leaves no room for the
                                                                    // second button.
                                                                    1f
                                                                }
                                                            ),
                                                        colors = ButtonDefaults
                                                            .buttonColors(
                                                                containerColor = colorResource(
                                                                    if (selectedResponsibility.intValue == 1) {
                                                                        // The selected option is drawn in the card colour,
                                                                        // so it stands out from the dark strip. The
                                                                        // unselected one takes the strip's own colour and
                                                                        // blends in. The disabled colour is that same card
                                                                        // colour, so for responsibility 1 the locked, preset
                                                                        // option still looks selected.
                                                                        ColorResources.background_card
                                                                    } else {
                                                                        // Shown both before any choice is made, while the
                                                                        // state is 0, and after the other option is picked.
                                                                        ColorResources.dark_color_background
                                                                    }
                                                                ),
                                                                disabledContainerColor = colorResource(
                                                                    ColorResources.background_card
                                                                )
                                                            ),
                                                        enabled = issue.responsibility == 0,
                                                        onClick = {
                                                            data.draftResponsibility = 1
                                                            selectedResponsibility.intValue = 1
                                                            saveButtonState.value =
                                                                (detailsText.value.text.isNotEmpty()
                                                                        && issue.responsibility == 0
                                                                        && selectedResponsibility.intValue != 0)
                                                                        || issue.responsibility != 0
                                                        },
                                                        content = {
                                                            Text(
                                                                text = stringResource(R.string.welders),
                                                                color = Color.White,
                                                                fontSize = 16.sp,
                                                                fontWeight = FontWeight.Bold,
                                                                textAlign = TextAlign.Center,
                                                                maxLines = 1
                                                            )
                                                        }
                                                    )
                                                }
                                                if (issue.responsibility != 1) {
                                                    // The second option is hidden only for
                                                    // responsibility 1. Without a fraction it fills
                                                    // whatever width the first button left: half the
                                                    // strip for responsibility 0, and the whole strip
                                                    // for 2, where it is drawn alone. Its click handler
                                                    // follows the same rule with choice 2. Pressing it
                                                    // after the first option moves the highlight,
                                                    // because both buttons read selectedResponsibility.
                                                    Button(
                                                        modifier = Modifier
                                                            .height(56.dp)
                                                            .fillMaxWidth(),
                                                        colors = ButtonDefaults
                                                            .buttonColors(
                                                                containerColor = colorResource(
                                                                    if (selectedResponsibility.intValue == 2) {
                                                                        // Same highlight test as the first option, against
                                                                        // 2. For responsibility 2 the button is disabled, so
                                                                        // the card-coloured disabled container shows and it
                                                                        // still looks selected.
                                                                        ColorResources.background_card
                                                                    } else {
                                                                        // Unselected look; with responsibility 0 and choice
                                                                        // 1 this button matches the dark strip.
                                                                        ColorResources.dark_color_background
                                                                    }
                                                                ),
                                                                disabledContainerColor = colorResource(
                                                                    ColorResources.background_card
                                                                )
                                                            ),
                                                        enabled = issue.responsibility == 0,
                                                        onClick = {
                                                            data.draftResponsibility = 2
                                                            selectedResponsibility.intValue = 2
                                                            saveButtonState.value =
                                                                (detailsText.value.text.isNotEmpty()
                                                                        && issue.responsibility == 0
                                                                        && selectedResponsibility.intValue != 0)
                                                                        || issue.responsibility != 0
                                                        },
                                                        content = {
                                                            Text(
                                                                text = stringResource(R.string.paralometers),
                                                                color = Color.White,
                                                                fontSize = 16.sp,
                                                                fontWeight = FontWeight.Bold,
                                                                textAlign = TextAlign.Center,
                                                                maxLines = 1
                                                            )
                                                        }
                                                    )
                                                }
                                            }
                                        )
                                    }
                                )
                                Spacer(modifier = Modifier.height(16.dp))
                            }
                        )
                    }
                )
                Spacer(modifier = Modifier.weight(weight = 1f))
                // The action buttons exist only in portrait. In landscape this view draws no
                // report or cancel control, yet it still keeps saveButtonState current on every
                // composition and edit.
                if (!isLandscape) {
                    // Each of the two buttons sits in its own CompositionLocalProvider that sets
                    // LocalRippleTheme to NoRippleTheme. That setting reaches only these buttons,
                    // not the choice buttons in the card. The cancel button has no enabled
                    // condition and always calls onCancel, whatever the save flag is.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = Color.Transparent),
                        content = {
                            CompositionLocalProvider(
                                LocalRippleTheme provides NoRippleTheme,
                                content = {
                                    OutlinedButton(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(92.dp)
                                            .padding(
                                                start = 30.dp,
                                                top = 20.dp,
                                                end = 30.dp
                                            )
                                            .background(
                                                brush = if (saveButtonState.value) {
                                                    // The visible fill comes from this background, not
                                                    // from the button colours, which are transparent.
                                                    // Because background comes after padding in the
                                                    // chain, the gradient covers only the inner area:
                                                    // 92dp tall minus 20dp of top padding leaves 72dp,
                                                    // inset 30dp on each side. When saving is allowed,
                                                    // the fill runs from the start to the end orange
                                                    // colour.
                                                    Brush.horizontalGradient(
                                                        colors = listOf(
                                                            colorResource(ColorResources.orange_gradient_start),
                                                            colorResource(ColorResources.orange_gradient_end)
                                                        )
                                                    )
                                                } else {
                                                    // A gradient with the same colour at both ends draws
                                                    // a flat dark fill. Using a Brush in both branches
                                                    // lets a single background call serve both states.
                                                    Brush.horizontalGradient(
                                                        colors = listOf(
                                                            colorResource(ColorResources.dark_color_background),
                                                            colorResource(ColorResources.dark_color_background)
                                                        )
                                                    )
                                                },
                                                shape = RoundedCornerShape(46.dp)
                                            ),
                                        colors = ButtonDefaults.buttonColors(
                                            containerColor = Color.Transparent
                                        ),
                                        enabled = saveButtonState.value,
                                        shape = RoundedCornerShape(46.dp),
                                        border = BorderStroke(
                                            width = 0.dp,
                                            color = Color.Transparent
                                        ),
                                        onClick = {
                                            onReportIssue.invoke(issue)
                                        },
                                        content = {
                                            Text(
                                                text = stringResource(
                                                    StringResourceIds.report_issue
                                                ).uppercase(Locale.ROOT),
                                                color = if (saveButtonState.value) {
                                                    // The label colour follows the same flag as the
                                                    // background and the enabled state, so all three
                                                    // change together when saveButtonState flips. The
                                                    // text is upper-cased with Locale.ROOT, so the
                                                    // result does not change with the device language.
                                                    colorResource(ColorResources.orange_900)
                                                } else {
                                                    // In the disabled state the hint colour sits on the
                                                    // flat dark fill. That happens for responsibility 0
                                                    // with empty details or no choice yet.
                                                    colorResource(ColorResources.hint_color)
                                                },
                                                fontSize = 18.sp,
                                                modifier = Modifier.align(Alignment.CenterVertically)
                                            )
                                        }
                                    )
                                }
                            )
                            CompositionLocalProvider(
                                LocalRippleTheme provides NoRippleTheme,
                                content = {
                                    OutlinedButton(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(92.dp)
                                            .padding(
                                                start = 30.dp,
                                                top = 20.dp,
                                                end = 30.dp
                                            ),
                                        colors = ButtonDefaults.buttonColors(
                                            containerColor = colorResource(ColorResources.background_card)
                                        ),
                                        shape = RoundedCornerShape(46.dp),
                                        border = BorderStroke(
                                            width = 0.dp,
                                            color = Color.Transparent
                                        ),
                                        onClick = {
                                            onCancel.invoke()
                                        },
                                        content = {
                                            Text(
                                                text = stringResource(R.string.cancel_report),
                                                color = Color.Red,
                                                fontSize = 18.sp,
                                                fontWeight = FontWeight.Medium
                                            )
                                        }
                                    )
                                }
                            )
                        }
                    )
                    // The bottom gap after the cancel button sits inside the portrait check, so in
                    // landscape the form ends right after the card.
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    )
}

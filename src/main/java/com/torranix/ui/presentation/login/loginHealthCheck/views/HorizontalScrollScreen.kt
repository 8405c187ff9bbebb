/*
 * Renders the login health-check flow as horizontal pages, each either a yes/no question or a
 * signature pad. HorizontalScrollScreen holds a LazyRow that the user cannot scroll, so the page
 * changes only when the caller passes a new currentlySelectedItem; a LaunchedEffect then jumps to
 * that page and, on signature pages, asks for the description popup. HealthCheckScreen draws each
 * question page as an image card, a title and two AnswerButton calls. Answers and signatures go
 * back to the caller only through uiAction as LoginHealthCheckAction values; the only state kept
 * here is scroll position.
 */
package com.torranix.ui.presentation.login.loginHealthCheck.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.torranix.R
import com.torranix.ui.presentation.login.loginHealthCheck.LoginHealthCheckAction
import com.torranix.ui.presentation.signatureLayout.SignatureScreen
import unnamed.CustomRippleTheme
import unnamed.HealthCheckItem
import unnamed.HorizontalScreenData
import unnamed.UiAction

/**
 * Draws one pill-shaped answer button that sends LoginHealthCheckAction.AnswerGiven with
 * givenAnswer and item when tapped, and shows its label in upper case. The width fills the parent
 * but stops at maxWidth. With the default of 600 dp, a phone-width parent is filled edge to edge,
 * while a wide tablet gets a centred 600 dp button.
 */
@Composable
fun AnswerButton(
    answer: String,
    givenAnswer: Boolean,
    item: HealthCheckItem,
    maxWidth: Dp = 600.dp,
    uiAction: (UiAction) -> Unit,
) {
    // The custom ripple theme is provided only around this button, so other content keeps the
    // default ripple.
    CompositionLocalProvider(
        LocalRippleTheme provides CustomRippleTheme
    ) {
        // Padding comes before background, so the white pill is painted inside the insets: of the
        // 92 dp height, 20 dp is top padding and 72 dp is visible pill. The two-stop gradient uses
        // the same colour twice, which gives a flat fill. The transparent container and the
        // zero-width transparent border keep the button's own styling from covering that fill.
        OutlinedButton(
            modifier = Modifier
                .widthIn(max = maxWidth)
                .fillMaxWidth()
                .height(92.dp)
                .padding(start = 30.dp, top = 20.dp, end = 30.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            colorResource(id = R.color.myyardwhitecolor),
                            colorResource(id = R.color.myyardwhitecolor)
                        )
                    ), shape = RoundedCornerShape(46.dp)
                ),
            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
            border = BorderStroke(0.dp, Color.Transparent),
            onClick = {
                uiAction(LoginHealthCheckAction.AnswerGiven(givenAnswer, item))
            },
            shape = RoundedCornerShape(46.dp)
        ) {
            Text(
                color = colorResource(R.color.background_card),
                modifier = Modifier.align(Alignment.CenterVertically),
                text = answer.uppercase(),
                fontSize = 18.sp,
            )
        }
    }
}

/**
 * Lays out one question page from top to bottom: the image card with the item's name, then the yes
 * and no answer buttons for that item.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun HealthCheckScreen(
    modifier: Modifier,
    item: HealthCheckItem,
    index: Int,
    isPortrait: Boolean,
    uiAction: (UiAction) -> Unit
) {
    // Placeholders are chosen by page position: index 0 gets the heart, 1 the beer and 2 the pill.
    val listOfIcons = listOf(
        R.drawable.icon_heart,
        R.drawable.icon_beer,
        R.drawable.icon_pill
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // Under SpaceBetween, this empty first child takes the top slot, which pushes the image
        // and name block to the middle and the buttons to the bottom.
        Row {}

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp)
        ) {
            Column {
                // Despite its name, cardWidth is used as padding around the card, not as a width:
                // 30 dp in portrait and 5 dp in landscape, where vertical space is tighter.
                val cardWidth = (if (isPortrait) {
                    30
                } else {
                    5
                }).dp

                Card(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(cardWidth)
                        .background(Color.Transparent)
                        .align(Alignment.CenterHorizontally),
                    shape = RoundedCornerShape(20.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = colorResource(id = R.color.background_card),
                    )
                ) {
                    // Only the first icons have a matching placeholder drawable
                    if (listOfIcons.size > index) {
                        // Glide loads item.image and shows the page's icon until the image
                        // arrives.
                        GlideImage(
                            model = item.image,
                            contentDescription = "image url",
                            modifier = Modifier
                                .padding(20.dp)
                                .background(colorResource(id = R.color.background_card)),
                            contentScale = ContentScale.Fit
                        ) {
                            it.placeholder(listOfIcons[index])
                        }
                    }
                }

                Text(
                    text = item.nameText,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.WHITE_TEXT_COLOR),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    fontSize = 24.sp
                )
            }
        }

        Row(
            modifier = Modifier
                .wrapContentSize()
                .padding(bottom = 16.dp)
                .align(Alignment.CenterHorizontally)
        ) {
            // Portrait stacks the buttons vertically with the default 600 dp cap. Landscape puts
            // them side by side, each capped at 350 dp.
            if (isPortrait) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AnswerButton(
                        stringResource(R.string.yes),
                        true,
                        item,
                        uiAction = uiAction
                    )
                    AnswerButton(
                        stringResource(R.string.no),
                        false,
                        item,
                        uiAction = uiAction
                    )
                }
            } else {
                AnswerButton(
                    stringResource(R.string.yes),
                    true,
                    item,
                    350.dp,
                    uiAction
                )
                AnswerButton(
                    stringResource(R.string.no),
                    false,
                    item,
                    350.dp,
                    uiAction
                )
            }
        }
    }
}

/**
 * Shows the checks as full-width pages and keeps the visible page in step with
 * currentlySelectedItem.
 */
@Composable
fun HorizontalScrollScreen(
    currentlySelectedItem: Int,
    checks: List<HorizontalScreenData>,
    isPortrait: Boolean,
    uiAction: (UiAction) -> Unit
) {
    // This one state object is shared by the LaunchedEffect, which moves it, and the LazyRow,
    // which renders from it.
    val scrollState = rememberLazyListState()

    // Runs once per change of the selected entry. An index outside checks scrolls nowhere.
    LaunchedEffect(currentlySelectedItem, checks.size) {
        // With four checks, an index of 4 or -1 returns here before any scroll. Because
        // checks.size is also a key, the effect runs again if the list grows to include the
        // selected index.
        if (currentlySelectedItem !in checks.indices) return@LaunchedEffect
        // scrollToItem jumps straight to the page without animation. An offset of 0 puts that
        // page's left edge at the viewport edge.
        scrollState.scrollToItem(currentlySelectedItem, 0)

        // The popup request is sent only after the scroll finishes, once per selection of a
        // signature page.
        if (checks[currentlySelectedItem].isSignature) {
            uiAction(LoginHealthCheckAction.ShowSignatureDescriptionPopup)
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // BoxWithConstraints supplies maxWidth, which gives every page exactly the viewport width.
        // That is why scrolling to item n shows page n and nothing else.
        BoxWithConstraints(
            Modifier.fillMaxWidth()
        ) {
            val fullModifier = Modifier.fillMaxWidth()
            // Since user scrolling is off, the LaunchedEffect above is the only thing that changes
            // the visible page.
            LazyRow(
                modifier = fullModifier,
                state = scrollState,
                userScrollEnabled = false
            ) {
                // An entry that is not a signature and has a null healthCheck emits nothing, so it
                // takes no width. It still uses up an index, so currentlySelectedItem counts such
                // entries too.
                itemsIndexed(checks) { index, item ->
                    if (item.isSignature) {
                        // The signed bitmap is not stored here; it is forwarded to the caller as a
                        // SignatureSigned action.
                        SignatureScreen(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(maxWidth),
                            isPortrait = isPortrait,
                            onConfirm = { bitmap ->
                                uiAction(LoginHealthCheckAction.SignatureSigned(bitmap))
                            }
                        )
                    } else if (item.healthCheck != null) {
                        // Each question page remembers its own vertical scroll state, so content
                        // taller than the screen, such as in landscape, can scroll up and down
                        // inside the page.
                        HealthCheckScreen(
                            modifier = Modifier
                                .fillMaxHeight()
                                .verticalScroll(rememberScrollState())
                                .width(maxWidth),
                            item = item.healthCheck,
                            index = index,
                            isPortrait = isPortrait,
                            uiAction = uiAction
                        )
                    }
                }
            }
        }
    }
}

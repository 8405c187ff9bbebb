/*
 * Chooses the icon and label of the restart sync button from two state flags. While the button is
 * disabled, restartSyncCompletedAnimation picks between a refresh icon whose alpha follows
 * refreshIconAnimation (sync running) and a checkmark (sync finished). While the button is
 * enabled, no icon is drawn. The label follows the same three cases and goes to AnimatedContent,
 * which fades between labels with RestartSyncButtonContentTransform and draws each one through
 * RestartSyncButtonTextContent.
 */
package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.PreLoginSettingsState
import unnamed.R
import unnamed.refreshIconAnimation

/**
 * Content of the restart sync outlined button: an icon for the current sync state
 * followed by the animated, upper-cased label.
 */
class RestartSyncButtonIconContent constructor(private val data: PreLoginSettingsState) {
    /**
     * The button's RowScope is passed in explicitly so the images can use its vertical alignment
     * modifier.
     */
    @Composable
    operator fun invoke(outlinedButton: RowScope) {
        // A disabled button whose completed flag is not yet set means a sync is in progress.
        if (!data.restartSyncButtonEnabled && !data.restartSyncCompletedAnimation) {

            // This is called only in this branch, so the animation leaves the composition once the
            // sync completes or the button is enabled again.
            val animation = refreshIconAnimation()
            val refreshIconPainter = painterResource(id = R.drawable.icon_refresh_white)

            Image(
                painter = refreshIconPainter,
                contentDescription = "icon restart sync in progress",
                modifier = with(outlinedButton) {
                    Modifier.align(Alignment.CenterVertically)
                }
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 0.dp
                    )
                    .graphicsLayer {
                        // The animated value is read during composition at the call above, so each
                        // new value recomposes this image before it reaches the layer.
                        alpha = animation
                    },
                contentScale = ContentScale.Fit,
            )
        }

        // Both icon branches require a disabled button and differ only in the completed flag, so
        // at most one icon is drawn.
        if (!data.restartSyncButtonEnabled && data.restartSyncCompletedAnimation) {
            // Checkmark icon
            val iconPainter = painterResource(id = R.drawable.icon_checkmark_white)
            Image(
                painter = iconPainter,
                contentDescription = "icon restart sync completed",
                modifier = with(outlinedButton) {
                    Modifier.align(Alignment.CenterVertically)
                }
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 0.dp
                    ),
                contentScale = ContentScale.Fit,
            )
        }
        // The enabled flag takes priority over the completed flag. For example, enabled=true with
        // completed=true still shows the restart label.
        val text = if (data.restartSyncButtonEnabled)
            stringResource(R.string.restart_sync).uppercase()
        else if (data.restartSyncCompletedAnimation)
            stringResource(R.string.sync_completed).uppercase()
        else stringResource(R.string.sync_in_progress).uppercase()
        // The content is keyed on the label string, so the fade runs only when the text actually
        // changes, not on every recomposition.
        AnimatedContent(
            targetState = text,
            transitionSpec =
            RestartSyncButtonContentTransform,
            contentAlignment = Alignment.Center,
            label = "animation",
        ) { outState ->
            RestartSyncButtonTextContent(data, outlinedButton)(this, outState)
        }
    }
}

/*
 * Draws a laid-out text result onto a canvas. It clips to the layout size when the text overflows
 * and overflow isn't Visible, then paints with the style's brush or with a solid color.
 */
package unnamed

import androidx.compose.ui.text.style.TextForegroundStyle

object ParagraphPainter {
    fun drawParagraph(
        canvas: Canvas,
        paragraph: TextLayoutResult,
    ) = with(paragraph) {
        val needsClipping = hasVisualOverflow && layoutInput.overflow != TextOverflow.Visible

        if (needsClipping) {
            val width = size.width.toFloat()
            val height = size.height.toFloat()
            val clipRect = Rect(Offset.Zero, Size(width, height))
            // Saves canvas state before clipping so that the finally block can undo the clip even
            // if painting throws.
            canvas.save()
            canvas.clipRect(clipRect)
        }

        val spanStyle = layoutInput
            .style
            .spanStyle
        // Missing decoration, shadow and draw style default to None, None and Fill.
        val textDecoration = spanStyle.textDecoration ?: TextDecoration.None
        val shadow = spanStyle.shadow ?: Shadow.None
        val drawStyle = spanStyle.drawStyle ?: Fill

        try {
            val brush = spanStyle.brush
            if (brush != null) {
                // With a brush, only the foreground style's alpha is used, defaulting to fully
                // opaque 1.0 when it is unspecified.
                val alpha = if (spanStyle.textForegroundStyle != TextForegroundStyle.Unspecified) {
                    spanStyle.textForegroundStyle.alpha
                } else {
                    1.0f
                }
                multiParagraph.paint(
                    canvas,
                    brush,
                    alpha,
                    shadow,
                    textDecoration,
                    drawStyle,
                )
            } else {
                // Without a brush, an unspecified foreground falls back to black.
                val color = if (spanStyle.textForegroundStyle != TextForegroundStyle.Unspecified) {
                    spanStyle.textForegroundStyle.color
                } else {
                    Color.Black
                }
                multiParagraph.paint(
                    canvas,
                    color,
                    shadow,
                    textDecoration,
                    drawStyle,
                )
            }
        } finally {
            if (needsClipping) canvas.restore()
        }
    }
}

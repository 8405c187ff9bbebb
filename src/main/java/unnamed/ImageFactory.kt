package unnamed

import androidx.compose.ui.graphics.colorspace.ColorSpace

/**
 * Creates an [ImageBitmap] with the given size, [format], alpha setting and [colorSpace].
 */
fun createImage(
  width: Int,
  height: Int,
  format: ImageBitmapConfig = ImageBitmapConfig.b(),
  hasAlpha: Boolean = true,
  colorSpace: ColorSpace = androidx.compose.ui.graphics.colorspace.d.a.w()
): ImageBitmap = PlatformImageFactory.create(width, height, format, hasAlpha, colorSpace)

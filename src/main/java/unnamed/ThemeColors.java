/*
 * Resolves theme attributes to colors and color state lists, and mixes colors. Lookups go through
 * AttrResolver. A TypedValue with a nonzero resourceId is loaded through ResourceColors; otherwise
 * its inline data is the color. The OrNull and OrDefault methods use AttrResolver.resolve and fall
 * back when it returns null, while the other lookups use the resolveRequired variants. Blending
 * scales alpha and then composites through ColorMath.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public class ThemeColors {
   public static int blendAlpha(int color, int alpha) {
      // Scales the color's own alpha by alpha/255 with integer division, e.g. an alpha of 200 and
      // alpha 128 gives 200*128/255 = 100.
      int scaledAlpha = (Color.alpha(color) * alpha) / 255;
      return ColorMath.setAlpha(color, scaledAlpha);
   }

   public static int resolveColorOrDefault(Context context, int resId, int defaultColor) {
      Integer color = resolveColorOrNull(context, resId);
      return color != null ? color : defaultColor;
   }

   public static int resolveColorByName(Context context, int resId, String defType) {
      TypedValue value = AttrResolver.resolveRequired(context, resId, defType);
      return resolveTypedColor(context, value);
   }

   public static int resolveViewColor(View view, int attr) {
      TypedValue value = AttrResolver.resolveRequiredFromView(view, attr);
      return resolveTypedColor(view.getContext(), value);
   }

   public static Integer resolveColorOrNull(Context context, int resId) {
      TypedValue value = AttrResolver.resolve(context, resId);
      return value != null ? resolveTypedColor(context, value) : null;
   }

   public static ColorStateList resolveColorStateListOrDefault(
           Context context, int resId, ColorStateList defaultColorStateList
   ) {
      ColorStateList colorStateList;
      TypedValue value = AttrResolver.resolve(context, resId);
      if (value != null) {
         colorStateList = resolveTypedColorStateList(context, value);
      } else {
         colorStateList = null;
      }

      // The default is kept when the attribute does not resolve or when the resolved list is null.
      if (colorStateList != null) {
         defaultColorStateList = colorStateList;
      }

      return defaultColorStateList;
   }

   public static ColorStateList resolveColorStateList(Context context, int resId) {
      TypedValue value = AttrResolver.resolve(context, resId);
      if (value != null) {
         // A resource reference wins. Otherwise a nonzero inline color becomes a single-color
         // list. An inline value of 0 returns null, whereas resolveTypedColorStateList would wrap
         // it.
         if (value.resourceId != 0) {
            return ResourceColors.getColorStateList(context, value.resourceId);
         }

         if (value.data != 0) {
            return ColorStateList.valueOf(value.data);
         }
      }

      return null;
   }

   public static int blendColors(int color1, int color2, float ratio) {
      // ratio scales color2's alpha, e.g. alpha 255 at ratio 0.4 rounds to 102. The result is then
      // drawn over color1.
      int overlay = ColorMath.setAlpha(color2, Math.round(Color.alpha(color2) * ratio));
      return compositeColors(overlay, color1);
   }

   public static int blendViewColors(View view, int attr1, int attr2, float ratio) {
      // Both attributes must resolve, because resolveViewColor uses the required lookup. attr2's
      // color is laid over attr1's color.
      int resolveViewColor =
              resolveViewColor(view, attr1);
      int resolveViewColor1 =
              resolveViewColor(view, attr2);
      return blendColors(resolveViewColor, resolveViewColor1, ratio);
   }

   public static int resolveTypedColor(Context context, TypedValue value) {
      // A resource reference is loaded as a color; otherwise data holds the inline color value
      // itself.
      return value.resourceId != 0 ? ResourceColors.getColor(context, value.resourceId) : value.data;
   }

   public static ColorStateList resolveTypedColorStateList(Context context, TypedValue value) {
      return value.resourceId != 0
              ? ResourceColors.getColorStateList(context, value.resourceId)
              : ColorStateList.valueOf(value.data);
   }

   public static int resolveViewColorOrDefault(View view, int attr, int defaultColor) {
      return resolveColorOrDefault(view.getContext(), attr, defaultColor);
   }

   public static boolean isLightColor(int color) {
      boolean z = false;
      // A color of exactly 0 counts as not light without computing luminance. Any other color is
      // light only when its luminance is above 0.5.
      if (color == 0) {
         return false;
      }

      if (ColorMath.luminance(color) > 0.5) {
         z = true;
      }

      return z;
   }

   public static int compositeColors(int foreground, int background) {
      // Passes background first to ColorMath.composite, which is the reverse of this method's
      // argument order.
      return ColorMath.composite(background, foreground);
   }
}

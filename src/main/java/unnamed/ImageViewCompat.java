/*
 * Static helpers that set and read an ImageView's image tint list and tint mode through the
 * Api21Impl wrappers. Both setters apply the value on every API level and then, only when the SDK
 * is exactly 21, reassign the current drawable so the new tint is drawn, first syncing the
 * drawable's state when it is stateful. The getters pass straight through to the view.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

public class ImageViewCompat {

   public static void setImageTintList(ImageView view, ColorStateList tintList) {
      int sdk = Build.VERSION.SDK_INT;
      ImageViewCompat.Api21Impl.setTintList(view, tintList);
      // API 21 does not refresh the drawable after a tint change, so reapply it
      if (sdk == 21) {
         Drawable drawable = view.getDrawable();
         boolean hasTint;
         // The refresh needs a tint list; with a null tint list the drawable is left as it is.
         if (ImageViewCompat.Api21Impl.getTintList(view) != null) {
            hasTint = true;
         } else {
            hasTint = false;
         }

         if (drawable != null && hasTint) {
            // A stateful drawable is given the view's current state so it draws the right state
            // color once reassigned.
            if (drawable.isStateful()) {
               drawable.setState(view.getDrawableState());
            }

            view.setImageDrawable(drawable);
         }
      }

   }

   public static void setImageTintMode(ImageView view, PorterDuff.Mode mode) {
      int sdk = Build.VERSION.SDK_INT;
      ImageViewCompat.Api21Impl.setTintMode(view, mode);
      // API 21 does not refresh the drawable after a tint change, so reapply it
      if (sdk == 21) {
         Drawable drawable = view.getDrawable();
         boolean hasTint;
         // The check is on the tint list, not the mode, so setting a mode while no tint list is
         // set causes no refresh.
         if (ImageViewCompat.Api21Impl.getTintList(view) != null) {
            hasTint = true;
         } else {
            hasTint = false;
         }

         if (drawable != null && hasTint) {
            if (drawable.isStateful()) {
               drawable.setState(view.getDrawableState());
            }

            view.setImageDrawable(drawable);
         }
      }

   }

   public static ColorStateList getImageTintList(ImageView view) {
      return ImageViewCompat.Api21Impl.getTintList(view);
   }

   public static PorterDuff.Mode getImageTintMode(ImageView view) {
      return ImageViewCompat.Api21Impl.getTintMode(view);
   }

   /**
    * Thin wrappers that call the ImageView tint accessors directly.
    */
   public static class Api21Impl {

      public static ColorStateList getTintList(ImageView view) {
         return view.getImageTintList();
      }

      public static PorterDuff.Mode getTintMode(ImageView view) {
         return view.getImageTintMode();
      }

      public static void setTintList(ImageView view, ColorStateList tintList) {
         view.setImageTintList(tintList);
      }

      public static void setTintMode(ImageView view, PorterDuff.Mode mode) {
         view.setImageTintMode(mode);
      }
   }
}

/*
 * Gets an Android Typeface for a font of type t from FontResources, using the key returned by
 * font.d(). The suspending path registers a callback and suspends until the callback resumes it
 * with the typeface or cancels it with an IllegalStateException carrying the failure reason. The
 * other path reads getCachedFont directly. loadTypefaceAwait and loadTypeface only forward to
 * these two.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.t
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal object FontLoader {
    suspend fun loadTypefaceSuspend(font: t, context: Context): Typeface =
        suspendCancellableCoroutine { continuation ->
            FontResources.fetchFont(
                context,
                font.d(),
                object : FontResources.FontResultCallback() {
                    override fun onFontRetrievalFailed(reason: Int) {
                        // The failure reaches the awaiting caller as a cancellation carrying this
                        // exception.
                        continuation.cancel(
                            IllegalStateException(
                                "Unable to load font $font (reason=$reason)"
                            )
                        )
                    }

                    override fun onFontRetrieved(typeface: Typeface) {
                        continuation.resume(typeface)
                    }
                },
                null
            )
        }

    suspend fun loadTypefaceAwait(font: t, context: Context): Typeface {
        return loadTypefaceSuspend(font, context)
    }

    fun loadTypefaceBlocking(font: t, context: Context): Typeface {
        // The !! throws NullPointerException if getCachedFont returns null.
        return FontResources.getCachedFont(context, font.d())!!
    }

    fun loadTypeface(font: t, context: Context): Typeface {
        return loadTypefaceBlocking(font, context)
    }
}

package unnamed

import android.graphics.Shader
import android.os.Build

/**
 * Maps an integer [tileModeInt] which represents a tile mode into the [Shader.TileMode]
 * which represents the same kind of tile mode. Unknown values map to [Shader.TileMode.CLAMP].
 *
 * @param tileModeInt The integer representing the tile mode.
 * @returns The [Shader.TileMode] representation of the provided tile mode integer.
 */
fun toTileMode(tileModeInt: Int): Shader.TileMode =
    if (ny3.f(tileModeInt, ny3.a.a())) {
        Shader.TileMode.CLAMP
    } else if (ny3.f(tileModeInt, ny3.a.d())) {
        Shader.TileMode.REPEAT
    } else if (ny3.f(tileModeInt, ny3.a.c())) {
        Shader.TileMode.MIRROR
    } else if (ny3.f(tileModeInt, ny3.a.b())) {
        // The oy3 mode is used only from Android S (API 31) on; earlier releases get CLAMP
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            oy3.a.b()
        } else {
            Shader.TileMode.CLAMP
        }
    } else Shader.TileMode.CLAMP

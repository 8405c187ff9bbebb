/*
 * Holds five typefaces. Each is created from an asset path by its setter and read through a getter
 * that only this class can write.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface

/**
 * The app's DIN typefaces, loaded from the assets once at start-up (see uiModule) and shared by
 * every screen through Koin.
 */
class FontProvider {
    /**
     * Each font stays null until its setter has run, so a screen reading one earlier gets null;
     * calling a setter again replaces the typeface with a new one.
     */
    var lightFont: Typeface? = null
        private set
    var boldFont: Typeface? = null
        private set
    var blackFont: Typeface? = null
        private set
    var mediumFont: Typeface? = null
        private set
    var regularFont: Typeface? = null
        private set

    fun setLightFont(assetPath: String, context: Context) {
        lightFont = Typeface.createFromAsset(context.assets, assetPath)
    }

    fun setBoldFont(assetPath: String, context: Context) {
        boldFont = Typeface.createFromAsset(context.assets, assetPath)
    }

    fun setBlackFont(assetPath: String, context: Context) {
        blackFont = Typeface.createFromAsset(context.assets, assetPath)
    }

    fun setMediumFont(assetPath: String, context: Context) {
        mediumFont = Typeface.createFromAsset(context.assets, assetPath)
    }

    fun setRegularFont(assetPath: String, context: Context) {
        regularFont = Typeface.createFromAsset(context.assets, assetPath)
    }
}

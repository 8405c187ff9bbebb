package unnamed

import com.torranix.core.tools.ConstantsJni
import org.koin.java.KoinJavaComponent

/**
 * The secret the log zip's database export ends with: the native `strings` library's secret, read
 * through the app's ConstantsJni.
 */
object ExportSecret {
    fun secret(): String = KoinJavaComponent.get<ConstantsJni>(ConstantsJni::class.java).secret()
}

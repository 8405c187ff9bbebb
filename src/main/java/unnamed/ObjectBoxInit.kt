package unnamed

import android.content.Context
import com.torranix.data.database.objectbox.entities.MyObjectBox
import io.objectbox.BoxStore

/**
 * Opens the app's ObjectBox store once, at start-up; later calls keep the store already open.
 */
object ObjectBoxInit {

    @Volatile
    private var boxStore: BoxStore? = null

    val store: BoxStore
        get() = boxStore ?: throw IllegalStateException("ObjectBoxInit.init was not called")

    @Synchronized
    fun init(context: Context) {
        if (boxStore == null) {
            boxStore = MyObjectBox.builder().androidContext(context.applicationContext).build()
        }
    }
}

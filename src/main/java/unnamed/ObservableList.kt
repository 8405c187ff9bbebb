/*
 * Wraps an ItemVector and calls onChange after each set, clear and removeAt, while get, toList and
 * getList do not notify.
 */
package unnamed

class ObservableList<T>(private val list: ItemVector<T>, private val onChange: () -> Unit) {
    operator fun set(index: Int, value: T) {
        list[index] = value
        onChange()
    }

    fun clear() {
        list.clear()
        onChange()
    }

    operator fun get(index: Int) = list.content[index]
    fun removeAt(index: Int): T {
        // onChange runs only after the removal returns, so an exception thrown by removeAt skips
        // the notification.
        val item = list.removeAt(index)
        onChange()
        return item
    }

    fun toList() = list.asMutableList()

    val size get() = list.size

    fun getList(): ItemVector<T> {
        return list
    }
}

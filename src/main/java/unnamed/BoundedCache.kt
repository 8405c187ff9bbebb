/*
 * Holds a size limit, an externally read-only count and an item store. addItem binds the given
 * params to the item and returns that same item.
 */
package unnamed

internal abstract class BoundedCache <out ItemType, ValueType: CacheItem<ItemType>> {

    var maxSize: Int = 300
    var count = 0
        private set

    val items = ItemStoreFactory.create<ValueType>()

    fun addItem(item: ValueType, additionalValue: CacheParams): ValueType {
        return item.also {
            it.bind(additionalValue)
        }
    }
}

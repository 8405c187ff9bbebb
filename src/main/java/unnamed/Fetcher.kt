/*
 * Declares one suspending fetch taking pointer event data and an ItemValue-producing callback.
 */
package unnamed

interface Fetcher {
    suspend fun fetchItem(event: PointerEventData, callback: () -> ItemValue)
}

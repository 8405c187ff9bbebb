package unnamed

/**
 * Posted on the EventBus when the stored data changed as a whole, so screens reload it.
 */
class SyncEvent

package unnamed

/**
 * Sealed, so all subclasses must sit in this package and module.
 */
sealed class ResourceHolder<ResourceT>

package unnamed

/**
 * Starts the node's starter of kind 1 when the node is ready.
 */
internal fun startWhenReady(node: ReadyNode) {
    // The starter is looked up only once the state reports ready.
    val startables = node.state().isReady()
    if (startables) {
        val composeDraw = node.requireStarter(StarterKind(1))
        composeDraw.start()
    }
}

package unnamed

/** Holds a replaceable callback. */
class CallbackHolder(var callback: CloseListener.() -> Unit)

package unnamed

/**
 * Build-time switches of the app (developer login, prefilled credentials, read-only start) and the
 * periodic sync intervals in minutes.
 */
object DappConstants {
    const val DAPP_DEV_LOGIN: Boolean = false
    const val DAPP_AUTO_FILL: Boolean = false
    const val DAPP_READ_ONLY: Boolean = false
    const val DAPP_SYNC: String = "5"
    const val DAPP_IMAGES_SYNC: String = "10"
    const val DAPP_NEXT_DAY_SYNC: String = "60"
}

package unnamed

/**
 * The declaration texts ("I hereby ...") the server gives per waste party. A party without a text
 * gives "".
 */
interface SettingsRepository {
    fun getMessageForParty(party: String): String

    suspend fun updateFromService()

    fun getMessageForConsignor(): String

    fun getWasteReceiver(): String
}

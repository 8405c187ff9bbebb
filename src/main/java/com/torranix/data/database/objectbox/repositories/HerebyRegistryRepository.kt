/*
 * Serves party-specific message text from a local ObjectBox box of HerebyRegistry rows and
 * refreshes that box from DriverApiService. Lookups match wasteParty ignoring case and return an
 * empty string when nothing matches, and the consignor and receiver getters pass fixed party keys.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.HerebyRegistry
import com.torranix.data.database.objectbox.entities.HerebyRegistry_
import com.torranix.data.extensions.getResponse
import io.objectbox.query.QueryBuilder
import unnamed.DriverApiService
import io.objectbox.Box
import unnamed.SettingsRepository
import unnamed.toHerebyRegistry

class HerebyRegistryRepository(
    private val box: Box<HerebyRegistry>,
    private val service: DriverApiService
) : SettingsRepository {

    override fun getMessageForParty(party: String): String {
        // findFirst returns a single row even when several match; for example, party
        // "waste_receiver" matches a row stored as "WASTE_RECEIVER".
        return box
            .query()
            .equal(
                HerebyRegistry_.wasteParty,
                party,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            .build()
            .findFirst()
            ?.message ?: ""
    }

    override suspend fun updateFromService() {
        val registries =
            getResponse { service.getHerebyMessages() }?.map { it.toHerebyRegistry() }

        // A null response leaves the box as it was, so the last stored messages stay readable.
        if (registries != null) {
            // Drop local entries that the service no longer returns, then store the fresh ones
            val old = box.all.filter { it.id !in registries.map { r -> r.id } }
            box.remove(old)
            box.put(registries)
        }
    }

    override fun getMessageForConsignor(): String {
        return getMessageForParty("ELECTRONIC_CONSIGNMENT_NOTE_CONSIGNOR")
    }

    override fun getWasteReceiver(): String {
        return getMessageForParty("WASTE_RECEIVER")
    }

}

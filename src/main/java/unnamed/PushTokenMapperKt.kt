/*
 * Copies a domain push token field by field into its stored record.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.PushToken

fun PushTokenItem.toEntity(): PushToken = PushToken(id = id, token = token, uploaded = uploaded)

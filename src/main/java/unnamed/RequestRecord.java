/*
 * Immutable record of one request: id, type and payload are checked when it is built, while name
 * may be null and timestamp is stored as given.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class RequestRecord {
	public final String id;
	public final String name;
	public final String type;
	public final long timestamp;
	public final Object payload;

	public RequestRecord(
			String id,
			@Nullable String name,
			String type,
			long timestamp,
			Object payload) {

		Checks.requireNonEmpty(id);
		Checks.requireNonEmpty(type);
		Checks.requireNonNull(payload);

		this.id = id;
		this.name = name;
		this.type = type;
		this.timestamp = timestamp;
		this.payload = payload;
	}
}

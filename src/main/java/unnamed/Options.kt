/*
 * Holds three definition flags with value equality, a hash and a readable string, all built from
 * the same three fields.
 */
package unnamed

internal class Options(
    var isCreatedAtStart: Boolean = false,
    var override: Boolean = false,
    var isExtraDefinition: Boolean = false,
) {
    /**
     * The flags are mutable, so an instance used as a hash key must not change afterwards.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Options) return false

        if (isCreatedAtStart != other.isCreatedAtStart) return false
        if (override != other.override) return false
        return isExtraDefinition == other.isExtraDefinition
    }

    override fun hashCode(): Int {
        // Each flag adds 0 or 1 in a base-31 chain, so all true gives (1*31+1)*31+1 = 993.
        var result = if (isCreatedAtStart) 1 else 0
        result = 31 * result + (if (override) 1 else 0)
        result = 31 * result + (if (isExtraDefinition) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Options(isCreatedAtStart=$isCreatedAtStart, override=$override, isExtraDefinition=$isExtraDefinition)"
    }
}

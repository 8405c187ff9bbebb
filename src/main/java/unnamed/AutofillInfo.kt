/*
 * Bundles one element's autofill types, its optional node and the callback that takes the filled
 * value, with value equality over all three mutable fields.
 */
package unnamed

import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.autofill.AutofillNode

/**
 * Holds the autofill types of an element, its [autofillNode] and the callback
 * that receives the filled value.
 */
class AutofillInfo(
    var autofillTypes: MutableList<AutofillType>,
    var autofillNode: AutofillNode?,
    var onFill: ((String) -> Unit)? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutofillInfo) return false

        if (autofillTypes != other.autofillTypes) return false
        if (autofillNode != other.autofillNode) return false
        if (onFill != other.onFill) return false

        return true
    }

    override fun hashCode(): Int {
        var result = autofillTypes.hashCode()
        // A null autofillNode or onFill hashes as 0 through Kotlin's nullable hashCode extension,
        // so the base-31 chain still runs.
        result = 31 * result + autofillNode.hashCode()
        result = 31 * result + onFill.hashCode()
        return result
    }

    companion object
}

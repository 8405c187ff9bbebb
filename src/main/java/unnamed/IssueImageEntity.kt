/*
 * Holds an issue image's URL, its owning order and its update and resize flags. Equality is by
 * identity, since no equals is defined.
 */
package unnamed

class IssueImageEntity(
    var issueId: Long,
    val imageUrl: String,
    var shouldUpdate: Boolean,
    var shouldResize: Boolean,
    val orderId: Long
) {
    override fun toString(): String {
        return "IssueImageEntity(id=$issueId, imageUrl='$imageUrl', shouldUpdate=$shouldUpdate, shouldResize=$shouldResize, orderId=$orderId)"
    }
}

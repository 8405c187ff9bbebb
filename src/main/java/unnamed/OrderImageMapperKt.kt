/*
 * Converts order images and issue images between their stored entities and domain forms. Order
 * images copy every field under the same name. For issue images, the entity's id becomes issueId
 * and back again, so IssueImageEntity.issueId carries the stored row's id.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.DriverOrderImage
import com.torranix.data.database.objectbox.entities.IssueImage

fun DriverOrderImage.toModel(): OrderImage = OrderImage(
    id = id,
    type = type,
    siteId = siteId,
    thumbnailUrl = thumbnailUrl,
    url = url,
    createdAt = createdAt,
    orderId = orderId
)

fun OrderImage.toEntity(): DriverOrderImage = DriverOrderImage(
    id = id,
    type = type,
    siteId = siteId,
    thumbnailUrl = thumbnailUrl,
    url = url,
    createdAt = createdAt,
    orderId = orderId
)

fun IssueImage.toEntity(): IssueImageEntity = IssueImageEntity(
    issueId = id,
    imageUrl = imageUrl,
    shouldUpdate = shouldUpdate,
    shouldResize = shouldResize,
    orderId = orderId
)

fun IssueImageEntity.toIssueImage(): IssueImage = IssueImage(
    id = issueId,
    imageUrl = imageUrl,
    shouldUpdate = shouldUpdate,
    shouldResize = shouldResize,
    orderId = orderId
)

package unnamed

import com.torranix.data.database.objectbox.entities.Percentage
import io.objectbox.Box

fun Percentage.toPercentageEntity(): PercentageEntity = PercentageEntity(
    id = id,
    gradeId = gradeId,
    orderId = orderId,
    percentage = percentage,
    shouldUpdate = shouldUpdate,
    defaultGrade = defaultGrade.target?.toDomainGrade()
)

/**
 * The entity is attached to the box so that its defaultGrade relation points at gradeId.
 */
fun PercentageEntity.toPercentage(box: Box<Percentage>): Percentage {
    val percentage = Percentage(
        id = id,
        gradeId = gradeId,
        orderId = orderId,
        percentage = this.percentage,
        shouldUpdate = shouldUpdate
    )
    box.attach(percentage)
    percentage.defaultGrade.targetId = gradeId
    return percentage
}

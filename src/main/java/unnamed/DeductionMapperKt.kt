package unnamed

import com.torranix.data.database.objectbox.entities.Deduction
import com.torranix.data.model.requests.DeductionRequest

/**
 * The grade is resolved from the related gradeRegistry target. Arguments are positional, so their
 * order must match the constructor.
 */
fun Deduction.toModel() = DeductionModel(
    id,
    orderId,
    weight,
    gradeId,
    shouldUpdate,
    tipVisitId,
    grade = toGrade(gradeRegistry.target)
)

/**
 * The grade is dropped, so only the ids and plain fields are stored.
 */
fun DeductionModel.toEntity() = Deduction(
    id,
    orderId,
    weight,
    gradeId,
    shouldUpdate,
    tipVisitId
)

fun Deduction.toRequest() = DeductionRequest(
    id,
    orderId,
    weight,
    gradeId,
    shouldUpdate,
    tipVisitId
)

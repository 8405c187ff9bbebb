/*
 * Maps deductions between the database entity, the Deduction2 model and DeductionRequest, passing
 * the six shared fields by position in the same order.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.Deduction
import com.torranix.data.model.requests.DeductionRequest

/**
 * grade is the registry target's model, or null when no target is set; toEntity and toRequest
 * carry no grade.
 */
fun Deduction.toModel() = Deduction2(
    id,
    orderId,
    weight,
    gradeId,
    shouldUpdate,
    tipVisitId,
    grade = gradeRegistry.target?.toModel()
)

fun Deduction2.toEntity() = Deduction(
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

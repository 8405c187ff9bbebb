/*
 * Copies an OrderGrade entity to Grade2 and back field by field, under the same names and without
 * changing any value, so each round trip keeps all eight fields.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.OrderGrade

fun OrderGrade.toGrade(): Grade2 = Grade2(
    id = id,
    orderId = orderId,
    gradeId = gradeId,
    name = name,
    classId = classId,
    code = code,
    isProduct = isProduct,
    isHazardous = isHazardous
)

fun Grade2.toOrderGrade(): OrderGrade = OrderGrade(
    id = id,
    orderId = orderId,
    gradeId = gradeId,
    name = name,
    classId = classId,
    code = code,
    isProduct = isProduct,
    isHazardous = isHazardous
)

/*
 * Converts health and safety check records between the ObjectBox entity, a model type and the
 * request type HealthAndSafetyCheckUM. toModel and toEntity copy the same thirty-one named fields
 * one to one: id, direction, five question id, question, answer and details groups, timestamp,
 * shift date, driver, order, vehicle, customer, itinerary and the shouldUpdate flag. An entity
 * converted to a model and back therefore keeps every field these calls pass. toUm does not copy
 * fields itself and instead hands the whole entity to the HealthAndSafetyCheckUM constructor.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.HealthAndSafetyCheck
import com.torranix.data.model.requests.HealthAndSafetyCheckUM

 fun HealthAndSafetyCheck.toModel(): HealthAndSafetyCheckModel {
    return HealthAndSafetyCheckModel(
        id = id,
        direction = direction,
        questionId1 = questionId1,
        question1 = question1,
        answer1 = answer1,
        details1 = details1,
        questionId2 = questionId2,
        question2 = question2,
        answer2 = answer2,
        details2 = details2,
        questionId3 = questionId3,
        question3 = question3,
        answer3 = answer3,
        details3 = details3,
        questionId4 = questionId4,
        question4 = question4,
        answer4 = answer4,
        details4 = details4,
        questionId5 = questionId5,
        question5 = question5,
        answer5 = answer5,
        details5 = details5,
        timestamp = timestamp,
        shiftDate = shiftDate,
        driverName = driverName,
        driverId = driverId,
        orderId = orderId,
        vehicleId = vehicleId,
        customer = customer,
        itinerary = itinerary,
        shouldUpdate = shouldUpdate,
    )
}
 /**
  * This argument list mirrors toModel, so the two conversions stay symmetric only while both lists
  * name the same fields.
  */
 fun HealthAndSafetyCheckModel.toEntity(): HealthAndSafetyCheck {
    return HealthAndSafetyCheck(
        id = id,
        direction = direction,
        questionId1 = questionId1,
        question1 = question1,
        answer1 = answer1,
        details1 = details1,
        questionId2 = questionId2,
        question2 = question2,
        answer2 = answer2,
        details2 = details2,
        questionId3 = questionId3,
        question3 = question3,
        answer3 = answer3,
        details3 = details3,
        questionId4 = questionId4,
        question4 = question4,
        answer4 = answer4,
        details4 = details4,
        questionId5 = questionId5,
        question5 = question5,
        answer5 = answer5,
        details5 = details5,
        timestamp = timestamp,
        shiftDate = shiftDate,
        driverName = driverName,
        driverId = driverId,
        orderId = orderId,
        vehicleId = vehicleId,
        customer = customer,
        itinerary = itinerary,
        shouldUpdate = shouldUpdate,
    )
}
 fun HealthAndSafetyCheck.toUm(): HealthAndSafetyCheckUM {
    // The fields that end up in the request depend on the HealthAndSafetyCheckUM constructor.
    return HealthAndSafetyCheckUM(this)
}

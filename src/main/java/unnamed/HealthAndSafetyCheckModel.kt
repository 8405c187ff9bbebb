package unnamed

/**
 * A health and safety check the driver answered (five questions, each with an answer and details),
 * the domain form of the HealthAndSafetyCheck entity. direction tells whether it was taken on the
 * way to or back from the order.
 */
data class HealthAndSafetyCheckModel(
    var id: Long,
    var direction: String,
    var questionId1: Long,
    var question1: String,
    var answer1: Boolean,
    var details1: String,
    var questionId2: Long,
    var question2: String,
    var answer2: Boolean,
    var details2: String,
    var questionId3: Long,
    var question3: String,
    var answer3: Boolean,
    var details3: String,
    var questionId4: Long,
    var question4: String,
    var answer4: Boolean,
    var details4: String,
    var questionId5: Long,
    var question5: String,
    var answer5: Boolean,
    var details5: String,
    var timestamp: String,
    var shiftDate: String,
    var driverName: String,
    var driverId: Long,
    var orderId: Long,
    var vehicleId: Long,
    var customer: String,
    var itinerary: String,
    var shouldUpdate: Boolean
)

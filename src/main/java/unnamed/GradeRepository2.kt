package unnamed

/**
 * The grades collected for each order.
 */
interface GradeRepository2 {
    fun atLeastOneGradeIsNotProduct(orderId: Long): Boolean

    fun deleteForOrder(orderId: Long)

    fun hasGrades(orderId: Long): Boolean

    fun getGradesForOrder(orderId: Long): List<Grade2>

    /**
     * The grade names joined with ", ".
     */
    fun getGradesString(orderId: Long): String

    /**
     * The grade names, each followed by its code when it has one, joined with ", ".
     */
    fun getGradesStringWithCode(orderId: Long): String

    fun hasHazardousGrade(orderId: Long): Boolean

    fun saveOrderGrades(grades: MutableList<Grade2>)

    fun deleteAll()
}

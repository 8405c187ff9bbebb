package unnamed

/**
 * A waste grade from the grade registry. classId 3 marks the grades deductions are made for.
 */
data class Grade(
    val id: Long,
    val name: String,
    val classId: Long,
    val code: String,
    val isProduct: Boolean,
    val isHazardous: Boolean
)

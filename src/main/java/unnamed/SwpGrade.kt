package unnamed

/**
 * A grade of the smart waste programme. def marks the default grade.
 */
data class SwpGrade(
    val id: Long,
    val name: String,
    val def: Boolean
)

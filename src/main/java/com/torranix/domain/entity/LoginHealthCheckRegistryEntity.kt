/*
 * Describes a login health check question with its icon, placeholder and expected answer, and the
 * nested enum builds such entries.
 */
package com.torranix.domain.entity

data class LoginHealthCheckRegistryEntity(
    var id: Long,
    var description: String,
    var iconUrl: String,
    var correctAnswer: Boolean,
    var iconPlaceholder: Int,
) : Cloneable {

    public override fun clone(): Any = super.clone()

    enum class LoginHealthCheck {
        FIRST_QUESTION,
        SECOND_QUESTION,
        THIRD_QUESTION,
        ;

        // The id is 0L whichever constant is used, and the constant itself is not stored in the
        // result.
        fun toLoginHealthCheck(
            description: String,
            iconUrl: String,
            correctAnswer: Boolean,
            iconPlaceholder: Int,
        ): LoginHealthCheckRegistryEntity = LoginHealthCheckRegistryEntity(
            0L,
            description,
            iconUrl,
            correctAnswer,
            iconPlaceholder
        )
    }
}

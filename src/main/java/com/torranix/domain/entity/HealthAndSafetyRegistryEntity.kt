/*
 * Holds a health and safety question with its id, and the nested enum turns five fixed ids into
 * entities.
 */
package com.torranix.domain.entity

data class HealthAndSafetyRegistryEntity(
    var id: Long,
    var question: String,
) : Cloneable {

    public override fun clone(): Any = super.clone()

    enum class HealthAndSafety(val id: Long) {
        QUESTION_1(1L),
        QUESTION_2(2L),
        QUESTION_3(3L),
        QUESTION_4(4L),
        QUESTION_5(5L),
        ;

        // Pairs the constant's fixed id with the given text, so QUESTION_3 yields an entity with
        // id 3.
        fun toHealthAndSafetyRegistry(
            name: String,
        ): HealthAndSafetyRegistryEntity = HealthAndSafetyRegistryEntity(id, name)
    }
}

/*
 * Keeps the fixed list of health and safety questions in ObjectBox and returns them as domain
 * entities. initHealthAndSafetyRegistries must run with a Context before getAllChecks has anything
 * to return. It builds the five questions from string resources and stores them once.
 */
package com.torranix.data.database.objectbox.repositories

import android.content.Context
import com.torranix.data.database.objectbox.entities.HealthAndSafetyRegistry
import com.torranix.domain.entity.HealthAndSafetyRegistryEntity
import com.torranix.domain.entity.HealthAndSafetyRegistryEntity.HealthAndSafety.QUESTION_1
import com.torranix.domain.entity.HealthAndSafetyRegistryEntity.HealthAndSafety.QUESTION_2
import com.torranix.domain.entity.HealthAndSafetyRegistryEntity.HealthAndSafety.QUESTION_3
import com.torranix.domain.entity.HealthAndSafetyRegistryEntity.HealthAndSafety.QUESTION_4
import com.torranix.domain.entity.HealthAndSafetyRegistryEntity.HealthAndSafety.QUESTION_5
import io.objectbox.Box
import unnamed.HealthAndSafetyRegistryProvider
import unnamed.R
import unnamed.messageOrString
import unnamed.toEntity
import unnamed.toRegistry

class HealthAndSafetyRegistryRepository(
    private val box: Box<HealthAndSafetyRegistry>
) : HealthAndSafetyRegistryProvider {

    override fun getAllChecks() =
        box.all.map(HealthAndSafetyRegistry::toEntity)

    // Seeds the registry questions only when the box is still empty
    override fun initHealthAndSafetyRegistries(context: Context) {
        try {
            // Any stored row counts as already seeded. Later calls leave the box unchanged, even
            // if the resource text has changed since.
            if (!box.isEmpty) return

            arrayOf(
                QUESTION_1.toHealthAndSafetyRegistry(context.getString(R.string.health_and_safety_question_1)),
                QUESTION_2.toHealthAndSafetyRegistry(context.getString(R.string.health_and_safety_question_2)),
                QUESTION_3.toHealthAndSafetyRegistry(context.getString(R.string.health_and_safety_question_3)),
                QUESTION_4.toHealthAndSafetyRegistry(context.getString(R.string.health_and_safety_question_4)),
                QUESTION_5.toHealthAndSafetyRegistry(context.getString(R.string.health_and_safety_question_5))
            ).asList().map(HealthAndSafetyRegistryEntity::toRegistry).let(box::put)
        } catch (e: Exception) {
            // Failures are printed and the message value is discarded, so callers never see an
            // exception and the box may stay empty.
            e.printStackTrace()
            e.messageOrString()
        }
    }
}

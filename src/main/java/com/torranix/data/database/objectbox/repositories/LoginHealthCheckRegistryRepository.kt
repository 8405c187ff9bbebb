/*
 * Seeds the local store with three fixed login health questions and reads them back as domain
 * entities. Seeding runs only while the box is empty. Question texts come from the given Context's
 * string resources, so they are stored in the language active at seeding time. Each question
 * records the answer it expects and a placeholder icon.
 */
package com.torranix.data.database.objectbox.repositories

import android.content.Context
import com.torranix.R
import io.objectbox.Box
import com.torranix.data.database.objectbox.entities.LoginHealthCheckRegistry
import unnamed.messageOrString
import com.torranix.domain.entity.LoginHealthCheckRegistryEntity
import unnamed.LoginHealthCheckRegistryProvider
import unnamed.toEntity
import unnamed.toObjectBox

class LoginHealthCheckRegistryRepository(
    private val box: Box<LoginHealthCheckRegistry>
) : LoginHealthCheckRegistryProvider {

    override fun getLoginHealthCheckRegistries() = box.getAll().map {
        it.toEntity()
    }
    override fun initStatuses(context: Context) {
        try {
            // Any existing row stops seeding, so repeat calls add no duplicates and stored texts
            // are not refreshed.
            if (!box.isEmpty) return
            // The first question expects true; the second and third expect false.
            val statuses = listOf(
                LoginHealthCheckRegistryEntity.LoginHealthCheck.FIRST_QUESTION.toLoginHealthCheck(
                    description = context.getString(R.string.are_you_fit_and_healthy),
                    iconUrl = "",
                    correctAnswer = true,
                    iconPlaceholder = R.drawable.icon_heart,
                ),
                LoginHealthCheckRegistryEntity.LoginHealthCheck.SECOND_QUESTION.toLoginHealthCheck(
                    description = context.getString(R.string.are_you_under_the_influence_of_drugs),
                    iconUrl = "",
                    correctAnswer = false,
                    iconPlaceholder = R.drawable.icon_beer,
                ),
                LoginHealthCheckRegistryEntity.LoginHealthCheck.THIRD_QUESTION.toLoginHealthCheck(
                    description = context.getString(R.string.are_you_taking_any_prescription_medicines),
                    iconUrl = "",
                    correctAnswer = false,
                    iconPlaceholder = R.drawable.icon_pill,
                ),
            ).map { it.toObjectBox() }
            box.put(statuses)
        } catch (e: Exception) {
            // Errors are printed and not rethrown, so callers cannot tell whether seeding
            // happened.
            e.printStackTrace()
            e.messageOrString()
        }
    }
}

package com.torranix.data.database.objectbox.repositories

import android.content.Context
import com.torranix.R
import io.objectbox.Box
import com.torranix.data.database.objectbox.entities.LoginHealthCheckRegistry
import com.torranix.data.database.objectbox.mappers.toEntity
import com.torranix.data.database.objectbox.mappers.toObjectBox
import unnamed.messageOrString
import com.torranix.domain.entity.LoginHealthCheckRegistryEntity
import com.torranix.domain.repository.LoginHealthCheckRepository

class LoginHealthCheckRegistryRepository(
    private val box: Box<LoginHealthCheckRegistry>
) : LoginHealthCheckRepository {

    override fun getLoginHealthCheckRegistries() = box.getAll().map {
        it.toEntity()
    }
    /**
     * Seeds the three questions only when the box is empty, so later calls neither duplicate nor
     * overwrite them. Texts are resolved from the context on the first call and then kept as
     * stored.
     */
    override fun initStatuses(context: Context) {
        try {
            if (!box.isEmpty) return
            val statuses = listOf(
                LoginHealthCheckRegistryEntity.LoginHealthCheck.FIRST_QUESTION.toLoginHealthCheck(
                    info = context.getString(R.string.are_you_fit_and_healthy),
                    description = "",
                    hasImage = true,
                    imageResourceId = R.drawable.icon_heart,
                ),
                LoginHealthCheckRegistryEntity.LoginHealthCheck.SECOND_QUESTION.toLoginHealthCheck(
                    info = context.getString(R.string.are_you_under_the_influence_of_drugs),
                    description = "",
                    hasImage = false,
                    imageResourceId = R.drawable.icon_beer,
                ),
                LoginHealthCheckRegistryEntity.LoginHealthCheck.THIRD_QUESTION.toLoginHealthCheck(
                    info = context.getString(R.string.are_you_taking_any_prescription_medicines),
                    description = "",
                    hasImage = false,
                    imageResourceId = R.drawable.icon_pill,
                ),
            ).map { it.toObjectBox() }
            // All three rows are written in one put.
            box.put(statuses)
        } catch (e: Exception) {
            e.printStackTrace()
            e.messageOrString
        }
    }
}

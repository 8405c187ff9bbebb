/*
 * Mirrors grades from the driver API into an ObjectBox box and hands them out as Grade models.
 * updateFromService writes to the box, and the other methods only read what the last sync stored.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.GradeRegistry
import com.torranix.data.database.objectbox.entities.GradeRegistry_
import com.torranix.data.extensions.getResponse
import com.torranix.data.model.responses.GradeRegistryResponse
import unnamed.DriverApiService
import io.objectbox.Box
import unnamed.Grade
import unnamed.GradeRepository
import io.reactivex.Observable
import unnamed.toEntity
import unnamed.toModel

class GradeRegRepository(
    private val box: Box<GradeRegistry>,
    private val service: DriverApiService
) : GradeRepository {

    /**
     * Keeps only rows whose classId is exactly 3. If none match, the result is an empty list.
     */
    override fun getDeductionGrades(): List<Grade> =
        box.query().equal(GradeRegistry_.classId, 3).build().find()
            .map(GradeRegistry::toModel)

    // Replaces the stored grades with the ones from the service and drops grades it no longer returns
    override suspend fun updateFromService() {
        // A null or empty response skips the whole block, so a failed or empty fetch never wipes
        // the stored grades.
        getResponse { service.getGrades() }?.takeUnless(List<GradeRegistryResponse>::isEmpty)
            ?.map(GradeRegistryResponse::toEntity)?.let { grades ->
                box.all
                    .filterNot { grade -> grade.id in grades.map(GradeRegistry::id) }
                    .let(box::remove)
                box.put(grades)
            }
    }

    /**
     * Emits one snapshot, read when the observer subscribes. Later changes to the box are not
     * pushed.
     */
    override fun getAllGrades(): Observable<List<Grade>> =
        Observable.create<List<Grade>> { emitter ->
            emitter.onNext(box.all.map(GradeRegistry::toModel))
        }

    fun gradesById(ids: List<Long>): List<GradeRegistry> = box.get(ids)
}

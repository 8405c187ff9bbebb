/*
 * Keeps local SWP grades in line with the service and reads them back as domain grades.
 * updateFromService fetches the grades and deletes local rows whose id is missing from the
 * response. It then puts every fetched grade. If getResponse yields null, nothing changes.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.SWPGradeRegistry
import com.torranix.data.extensions.getResponse
import unnamed.DriverApiService
import io.objectbox.Box
import io.reactivex.Observable
import unnamed.SwpGradeRepository
import unnamed.SwpGrade
import unnamed.toDomainGrade
import unnamed.toEntity

class SWPGradeRegistryRepository(
	private val box: Box<SWPGradeRegistry>,
	private val service: DriverApiService
) : SwpGradeRepository {

	override suspend fun updateFromService() {
		// Deleting before put means a grade dropped by the service disappears, while returned ids
		// are written over.
		getResponse { service.getSwpGrades() }
			?.map {
				it.toEntity()
			}?.let { servicesUpdateList ->
				val localGrades = box.all
				val serviceIds = servicesUpdateList.map { entity -> entity.id }
				val fromLocalToDelete = localGrades.filterNot { swpGrade ->
					serviceIds.contains(swpGrade.id)
				}
				box.remove(fromLocalToDelete)
				box.put(servicesUpdateList)
			}

	}

	override fun getAllGrades(): Observable<List<SwpGrade>> {
		// Each subscriber gets one list, read from the box when it subscribes.
		return Observable.create { observableEmitter ->
			observableEmitter.onNext(
				box.all.map { dbSwpGrade -> dbSwpGrade.toDomainGrade() }
			)
		}
	}

	fun selectAll(): List<SwpGrade> = box.all.map { grade -> grade.toDomainGrade() }
}

package unnamed

import com.torranix.data.database.objectbox.entities.DriverOrder
import com.torranix.data.model.responses.DriverOrderResponse

/**
 * Describes what the server changed in an order the driver already has, for the "Please review"
 * notification. Containers the driver changed locally are not reported.
 */
class OrderComparatorHelper(
    private val containerSource: ContainerSource,
    private val serviceRegistry: ServiceRegistryContract,
    private val gradeRepository: GradeRepository2
) {

    /**
     * The changed fields as "label: new value" joined with ", ", or "" when nothing the driver
     * sees has changed. The grades are compared with the grade ids of the response.
     */
    fun describeChanges(
        oldOrderEntity: DriverOrder,
        newOrderResponse: DriverOrderResponse,
        newOrderEntity: DriverOrder
    ): String {
        val changes = mutableListOf<String>()

        fun compare(label: String, old: Any?, new: Any?) {
            if (old != new) {
                changes.add("$label: ${new ?: ""}")
            }
        }

        compare("Customer", oldOrderEntity.customer, newOrderEntity.customer)
        compare("Site", oldOrderEntity.itinerary, newOrderEntity.itinerary)
        compare("Time", oldOrderEntity.prefTime, newOrderEntity.prefTime)
        compare("Quantity", oldOrderEntity.quantity, newOrderEntity.quantity)
        compare("PO", oldOrderEntity.po, newOrderEntity.po)
        compare("Phone", oldOrderEntity.phoneNumber, newOrderEntity.phoneNumber)
        compare("Notes", oldOrderEntity.orderNotes, newOrderEntity.orderNotes)
        compare("Amount owed", oldOrderEntity.amountOwed, newOrderEntity.amountOwed)

        if (oldOrderEntity.serviceId != newOrderEntity.serviceId) {
            val service = serviceRegistry.getServiceForId(newOrderEntity.serviceId)?.name
            changes.add("Service: ${service ?: newOrderEntity.serviceId}")
        }

        if (!oldOrderEntity.containerOutChanged && oldOrderEntity.containerOutId != newOrderEntity.containerOutId) {
            changes.add("Container out: ${containerName(newOrderEntity.containerOutId)}")
        }
        if (!oldOrderEntity.containerInChanged && oldOrderEntity.containerInId != newOrderEntity.containerInId) {
            changes.add("Container in: ${containerName(newOrderEntity.containerInId)}")
        }

        val oldGradeIds = gradeRepository.getGradesForOrder(oldOrderEntity.id).map { it.gradeId }.toSet()
        val newGradeIds = newOrderResponse.grades?.mapNotNull { it.gradeId }?.toSet() ?: emptySet()
        if (oldGradeIds != newGradeIds) {
            changes.add("Grades")
        }

        return changes.joinToString(", ")
    }

    private fun containerName(id: Long): String =
        if (id > 0) containerSource.getContainer(id)?.name ?: id.toString() else ""
}

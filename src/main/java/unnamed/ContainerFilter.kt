/*
 * Chooses the containers that apply to a driver order. Some services start from the order's own
 * addresses, and a few may return at once. Others add the containers whose class matches the
 * service and whose size has an Accept for that service, checked through containsAccept. Dummy
 * containers are added only when includeInactive is set. At the end the order's primary and
 * secondary addresses are appended unless a container with the same id is already in the list.
 */
package unnamed

class ContainerFilter {

    /**
     * True on the first accept whose container size is the container's for this service; an empty
     * list gives false.
     */
    fun containsAccept(container: Container, list: List<Accept>, serviceId: Long): Boolean {
        // This is a linear scan that stops at the first Accept matching both sizeId and serviceId.
        list.forEach {
            if (it.sizeId == container.sizeId && it.serviceId == serviceId) {
                return true
            }
        }
        return false
    }

    fun filterContainers(
        includeInactive: Boolean,
        order: DriverOrderEntity,
        allContainers: List<Container>,
        accepts: List<Accept>
    ): List<Container> {
        val list = ArrayList<Container>()

        // For services 1004, 7006 and 7007, the result starts from the order's addresses. None of
        // the class branches below match these services, so only the address steps at the end can
        // add more.
        if (order.serviceId == 1004L ||
            order.serviceId == 7006L ||
            order.serviceId == 7007L
        ) {
            // ArrayList.add returns true, so the elvis branch runs only when the primary address
            // is null. The secondary address is added here only when there is no primary.
            order.orderAddressPrimary?.let { list.add(it) }
                ?: order.orderAddressSecondary?.let { list.add(it) }

            // With neither address present, these services return an empty list and skip the final
            // address steps.
            if (list.isEmpty()) return list
        }

        // When inactive containers are included, dummy ones count too. Services 1001-1003 take class
        // 1, 2001-2002 type 2, and 7001-7002 type 3. Other services add no containers here.
        if (includeInactive) {
            if (order.serviceId == 1001L ||
                order.serviceId == 1002L ||
                order.serviceId == 1003L
            ) {
                allContainers.forEach { container ->
                    if (container.classId == 1L &&
                        containsAccept(container, accepts, order.serviceId)
                    ) {
                        list.add(container)
                    }
                }
            } else if (order.serviceId == 2001L ||
                order.serviceId == 2002L
            ) {
                allContainers.forEach { container ->
                    if (container.classId == 2L &&
                        containsAccept(container, accepts, order.serviceId)
                    ) {
                        list.add(container)
                    }
                }
            } else if (order.serviceId == 7001L ||
                order.serviceId == 7002L
            ) {
                allContainers.forEach { container ->
                    if (container.classId == 3L &&
                        containsAccept(container, accepts, order.serviceId)
                    ) {
                        list.add(container)
                    }
                }
            }
        } else {
            // This branch uses the same service-to-class mapping as the inactive branch but skips
            // dummy containers. A service id can match at most one of the three checks, so each
            // container is added at most once here. For example, a non-dummy class-2 container on
            // order 2001 is added if an Accept with its sizeId and service 2001 exists.
            allContainers.forEach { container ->
                if (!container.dummy) {
                    if (order.serviceId == 1001L
                        || order.serviceId == 1002L
                        || order.serviceId == 1003L
                    ) {
                        if (container.classId == 1L &&
                            containsAccept(container, accepts, order.serviceId)
                        ) {
                            list.add(container)
                        }
                    }

                    if (order.serviceId == 2001L || order.serviceId == 2002L) {
                        if (container.classId == 2L &&
                            containsAccept(container, accepts, order.serviceId)
                        ) {
                            list.add(container)
                        }
                    }

                    if (order.serviceId == 7001L
                        || order.serviceId == 7002L
                    ) {
                        if (container.classId == 3L &&
                            containsAccept(container, accepts, order.serviceId)
                        ) {
                            list.add(container)
                        }
                    }
                }
            }
        }
        // Addresses are compared by id, not by identity. For example, if the list holds containers
        // with ids 5 and 9 and the primary address has id 9, the primary is not added again.
        order.orderAddressPrimary?.let { address ->
            var orderAddressPrimary: Container? = null
            list.forEach {
                if (address.id == it.id) {
                    orderAddressPrimary = it
                    // return@forEach only ends this lambda call, so the scan goes on over the
                    // whole list. Any id match still marks the address as present.
                    return@forEach
                }
            }
            if (orderAddressPrimary == null){
                list.add(address)
            }
        }

        // This runs after the primary step, so a new secondary address is appended last. For
        // example, with a list [5, 9], primary 9 and secondary 12, the result is [5, 9, 12].
        order.orderAddressSecondary?.let { address ->
            var orderAddressSecondary: Container? = null
            list.forEach {
                if (address.id == it.id) {
                    orderAddressSecondary = it
                    return@forEach
                }
            }
            if (orderAddressSecondary == null){
                list.add(address)
            }
        }

        return list
    }
}

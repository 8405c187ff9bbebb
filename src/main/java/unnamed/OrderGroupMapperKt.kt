/*
 * Converts FixLiftsQueue to OrderGroupEntity and back, copying id, liftsMissing and the orders
 * text unchanged.
 */
package unnamed

import com.torranix.data.database.objectbox.entities.FixLiftsQueue

fun FixLiftsQueue.toOrderGroupEntity(): OrderGroupEntity =
    OrderGroupEntity(id = id, liftsMissing = liftsMissing, orders = orders)

fun OrderGroupEntity.toFixLiftsQueue(): FixLiftsQueue =
    FixLiftsQueue(id = id, liftsMissing = liftsMissing, orders = orders)

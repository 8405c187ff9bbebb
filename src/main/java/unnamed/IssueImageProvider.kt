package unnamed

import androidx.lifecycle.LiveData

/**
 * Photos the driver took for order issues. The observe functions give live lists that follow
 * every change of the store.
 */
interface IssueImageProvider {
    fun delete(image: IssueImageEntity)

    fun deleteAllForOrders(orderIds: List<Long>)

    fun deleteUpdated()

    fun getImagesForOrder(orderId: Long): List<IssueImageEntity>

    fun insertOrReplace(newImage: IssueImageEntity)

    fun observePhotosForOrder(orderId: Long): LiveData<List<IssueImageEntity>>

    fun observePhotosForResize(): LiveData<List<IssueImageEntity>>

    suspend fun updateToService()

    fun deleteAll()

    fun select(id: Long): IssueImageEntity?
}

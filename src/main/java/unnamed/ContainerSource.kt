/*
 * Contract for looking up containers by id, listing them sorted, and suspending refresh.
 */
package unnamed

interface ContainerSource {
    fun getContainer(id: Long): Container?
    suspend fun updateFromService()
    fun getContainersSorted(): List<Container>
}

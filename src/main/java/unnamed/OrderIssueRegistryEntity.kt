package unnamed

import com.torranix.remote.IssueRegistryRemote

data class OrderIssueRegistryEntity(
    val id: Long,
    val name: String,
    val missed: Int,
    val option: Int,
    val isContaminated: Boolean,
    val requiresPhoto: Boolean) {
    
    /**
     * The remote form takes five fields, and requiresPhoto is not carried over to it.
     */
    fun toRemote(): IssueRegistryRemote {
        return IssueRegistryRemote(
            id,
            name,
            missed,
            option,
            isContaminated
        )
    }
    
    /**
     * Also leaves out requiresPhoto.
     */
    override fun toString(): String {
        return "OrderIssueRegistryEntity(id=$id, name='$name', missed=$missed, option=$option, isContaminated=$isContaminated)"
    }
    
    companion object
}

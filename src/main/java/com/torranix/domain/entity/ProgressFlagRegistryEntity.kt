/*
 * Represents an order progress flag by numeric id and name, and each boolean property tests that
 * id against a fixed Status value.
 */
package com.torranix.domain.entity

data class ProgressFlagRegistryEntity(
    val id: Long,
    val name: String,
) : Cloneable {
    val isNew get() = id == Status.NEW.id
    val isArrivedOnSite get() = id == Status.ARRIVED_ON_SITE.id
    val isOnWay get() = id == Status.ON_WAY.id
    val isCleared get() = id == Status.CLEARED.id
    val isJobStarted get() = id == Status.JOB_STARTED.id
    val isAtTipSite get() = id == Status.AT_TIP_SITE.id
    val isAtSupplierSite get() = id == Status.AT_SUPPLIER_SITE.id
    /**
     * True for any id above ON_WAY's 3, such as ARRIVED_ON_SITE (4) or TO_TIP (5), while NEW,
     * PRINTED and ON_WAY give false.
     */
    val isPastArrival get() = id > Status.ON_WAY.id

    public override fun clone(): Any = super.clone()

    enum class Status(val id: Long) {
        NEW(1L),
        PRINTED(2L),
        ON_WAY(3L),
        ARRIVED_ON_SITE(4L),
        TO_TIP(5L),
        CLEARED(6L),
        TO_SUPPLIER(7L),
        JOB_STARTED(8L),
        AT_TIP_SITE(9L),
        AT_SUPPLIER_SITE(10L),
        ;

        // Builds a flag that carries this status's id, so the is-properties above match it.
        fun toProgressFlag(name: String): ProgressFlagRegistryEntity = ProgressFlagRegistryEntity(id, name)
    }
}

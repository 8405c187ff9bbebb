/*
 * Gson-mapped record of orders and a count of missing lifts, with a toString that lists both
 * fields.
 */
package com.torranix.domain.model.local

import com.google.gson.annotations.SerializedName

class FakeLiftFixingRequirement {
    @SerializedName("orders")
    val orders: String = ""

    /**
     * Maps the JSON key lifts_missing and stays 0 when the key is absent.
     */
    @SerializedName("lifts_missing")
    val liftsMissing = 0

    override fun toString(): String =
        "FakeLiftFixingRequirement{" +
            "orders=" + orders +
            ", liftsMissing=" + liftsMissing +
            '}'
}

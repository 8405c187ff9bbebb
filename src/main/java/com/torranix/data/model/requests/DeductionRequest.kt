/*
 * A weight deduction against an order and grade; tipVisitId is 0 when not given.
 */
package com.torranix.data.model.requests

class DeductionRequest(
    val id: Long,
    val orderId: Long,
    val weight: Int,
    val gradeId: Long,
    val shouldUpdate: Boolean,
    val tipVisitId:Long = 0
)

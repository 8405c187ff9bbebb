/*
 * Immutable value describing a tip visit, including weights, timestamps and a deductions list.
 */
package com.torranix.data.model.requests

/**
 * locationServerId is the only nullable field, so every other value must be supplied.
 */
class TipVisitUM(val id: Long, val orderId: Long, val gradeId: Long, val tipSiteId: Long,
                 val vehicleId: Long, val driverId: Long, val binRoundId: Long, val shiftDate: String,
                 val ticketReference: String, val gross: Int, val tare: Int, val paidWeight: Int,
                 val locationServerId: Long?, val timestamp: String, val grossTimestamp: String,
                 val tareTimestamp: String, val deductions: List<DeductionRequest>)

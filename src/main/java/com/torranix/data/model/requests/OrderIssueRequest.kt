/*
 * Reports an issue on an order with description, timestamp, shift date, checked state and an
 * orderIssueRegistryId.
 */
package com.torranix.data.model.requests

class OrderIssueRequest(

        val id: Long,
        val description: String,
        val shouldUpdate: Boolean,
        val orderId: Long,
        val timestamp: String,
        val shiftDate: String,
        val checked: Boolean,
        val orderIssueRegistryId: Long

)

/*
 * Identifies an order issue log record to delete by its id and order id.
 */
package com.torranix.data.model.requests

class OrderIssueDeleteLogRequest(

    val id: Long,
    val orderId: Long

)

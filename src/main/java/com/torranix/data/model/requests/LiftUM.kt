/*
 * One lift on an order: connection data, weight as two strings, location server id and timestamp;
 * locationServerId is a var but private, so only this class can reassign it.
 */
package com.torranix.data.model.requests

class LiftUM(

        private val connectionData: String,
        private val orderId: Long,
        private val weight: String,
        private val weightString: String,
        private var locationServerId: Long,
        private val timestamp: String
)

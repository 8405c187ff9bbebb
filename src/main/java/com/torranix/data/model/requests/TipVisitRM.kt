/*
 * Serializable holder of two ids, writable only from within this class.
 */
package com.torranix.data.model.requests

import java.io.Serializable

class TipVisitRM : Serializable {
    var id: Long = 0L
        private set
    var orderId: Long = 0L
        private set
}

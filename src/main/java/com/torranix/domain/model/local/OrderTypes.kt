/*
 * Enumerates five order types, covering lifts, quantities, weights and RFID.
 */
package com.torranix.domain.model.local

enum class OrderTypes {
    FAKE_LIFTS,
    ACTUAL_QUANTITY_ONLY,
    READ_WEIGHTS,
    RFID,
    ENTER_WEIGHTS
}

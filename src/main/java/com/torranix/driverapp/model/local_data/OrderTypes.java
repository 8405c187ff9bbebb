/*
 * Lists five order-handling kinds, from fake lifts through entered weights.
 */
package com.torranix.driverapp.model.local_data;

public enum OrderTypes {

    FAKE_LIFTS,
    ACTUAL_QUANTITY_ONLY,
    READ_WEIGHTS,
    RFID,
    ENTER_WEIGHTS
}

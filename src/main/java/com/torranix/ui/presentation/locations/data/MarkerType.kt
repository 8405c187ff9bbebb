/*
 * The four marker kinds that MapAction's data classes carry.
 */
package com.torranix.ui.presentation.locations.data

enum class MarkerType {
    NONE,
    BIN,
    EXIT,
    ARRIVAL,
}

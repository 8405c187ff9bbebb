/*
 * Holds a bin round id, an index and a shift date string together.
 */
package com.torranix.data.model.local

class IBRID(

    val binRoundId: Long,
    val index: Int,
    val shiftDate: String

)

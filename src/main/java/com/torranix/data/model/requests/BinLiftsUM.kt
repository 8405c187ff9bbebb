/*
 * Groups an order's actual quantity with its list of LiftUM lifts; every field is private with no
 * getter.
 */
package com.torranix.data.model.requests

class BinLiftsUM(private val id: Long,
                 private val orderId: Long,
                 private val actualQuantity:Int,
                 private val lifts: List<LiftUM>
)

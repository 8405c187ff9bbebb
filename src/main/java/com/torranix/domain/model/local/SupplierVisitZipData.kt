/*
 * Holds grades and supplier sites together as one result for a supplier visit.
 */
package com.torranix.domain.model.local

import unnamed.Grade
import unnamed.Supplier3

class SupplierVisitZipData(
    val grades: List<Grade>,
    val sites: List<Supplier3>,
)

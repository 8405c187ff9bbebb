package com.torranix.domain.model.local

import unnamed.Grade
import unnamed.SupplierSite

class SupplierVisitZipData(
    val grades: List<Grade>,
    val sites: List<SupplierSite>,
)

/*
 * Holds grades and tip sites together as one result for a tip visit.
 */
package com.torranix.domain.model.local

import unnamed.Grade
import unnamed.Site

class TipVisitZipData(
    val grades: List<Grade>,
    val sites: List<Site>,
)

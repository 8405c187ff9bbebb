/*
 * Gathers everything loaded for one order's details into mutable fields: containers in both
 * directions, progress flags, images, grades and a licence-display flag.
 */
package com.torranix.domain.model.local

import com.torranix.domain.entity.ProgressFlagRegistryEntity
import unnamed.Container
import unnamed.IssueImageEntity
import unnamed.Grade2

class LoadOrderDetailsOutput(
    var containersIn: List<Container>,
    var containersOut: List<Container>,
    var progressFlagRegistries: List<ProgressFlagRegistryEntity>,
    var images: List<IssueImageEntity>,
    var orderGrades: List<Grade2>,
    var shouldShowLicence: Boolean,
)

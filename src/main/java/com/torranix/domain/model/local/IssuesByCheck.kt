/*
 * Groups a vehicle check with its list of issues.
 */
package com.torranix.domain.model.local

import unnamed.VehicleCheckEntity
import unnamed.VehicleIssueEntity

class IssuesByCheck(
    val check: VehicleCheckEntity,
    val issues: List<VehicleIssueEntity>,
)

/*
 * Immutable request describing one reported vehicle issue, with its status and its report and
 * resolve timestamps.
 */
package com.torranix.data.model.requests

/**
 * vehicleCheckRegistry is the only nullable field, and responsibility and status are passed as
 * plain Ints.
 */
class VehicleIssueRequest(val id: Long, val issueId: Long, val issueName: String, val responsibility: Int,
                          val vehicleId: Long, val driverId: Long, val details: String,
                          val reportTimestamp: String, val resolveTimestamp: String, val status: Int,
                          val shouldUpdate: Boolean, val editEnabled: Boolean, val checkId: Long,
                          val checkName: String, val currentlyResolved: Boolean,
                          val vehicleCheckRegistry: VehicleCheckRegistryRequest?)

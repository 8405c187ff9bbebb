/*
 * Links a log record id to the container-in id it refers to.
 */
package com.torranix.data.model.requests

class ContainerInLogRequest(

        val id: Long,
        val containerInId: Long


)

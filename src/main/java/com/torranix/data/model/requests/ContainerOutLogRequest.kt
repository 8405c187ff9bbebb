/*
 * Links a log record id to the container-out id it refers to.
 */
package com.torranix.data.model.requests

class ContainerOutLogRequest(

    val id: Long,
    val containerOutId: Long

)

package com.torranix.data.mappers

import com.torranix.data.database.objectbox.entities.OverrideCode
import com.torranix.data.model.responses.OverrideCodeResponse
import unnamed.OverrideCodeEntity

fun OverrideCode.toOverrideCodeEntity(): OverrideCodeEntity =
    OverrideCodeEntity(id = id, code = code, timestamp = timestamp)

/**
 * The server gives no id, so the box assigns one; missing fields become "".
 */
internal fun OverrideCodeResponse.toOverrideCode(): OverrideCode =
    OverrideCode(id = 0L, code = code ?: "", timestamp = timestamp ?: "")

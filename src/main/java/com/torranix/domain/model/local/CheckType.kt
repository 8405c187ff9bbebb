/*
 * Lists the three kinds of check: out, in and issue report.
 */
package com.torranix.domain.model.local

enum class CheckType {
    OUT,
    IN,
    REPORT_ISSUE,
}

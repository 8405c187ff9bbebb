/*
 * Names the three check kinds: morning, evening and report.
 */
package com.torranix.driverapp.model;

public enum CheckType {
    MORNING,
    EVENING,
    REPORT
}

/*
 * Wraps a nullable string so it can be compared against plain strings.
 */
package com.torranix.domain.model.local

class ComparableString(private val str: String?) : Comparable<String?> {

    override fun compareTo(other: String?): Int {
        // A null wrapped string compares equal to anything, and a null other compares as the text
        // "null".
        return str?.compareTo(other.toString()) ?: 0
    }

    override fun toString(): String = str ?: "null"
}

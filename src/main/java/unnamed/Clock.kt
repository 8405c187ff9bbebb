/*
 * Abstract time source; subclasses return the current time as a Long from now.
 */
package unnamed

abstract class Clock {
    abstract fun now(): Long
}

/*
 * Declares a marker interface that adds no members to ActionHolder.
 */
package unnamed

interface PermissionCallback : ActionHolder

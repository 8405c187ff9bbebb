/*
 * Declares a dj5 implementation for k75 that has no members of its own.
 */
package unnamed;

public final class MessageParser implements dj5<k75> {
}

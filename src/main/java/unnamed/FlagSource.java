/*
 * Contract for a single check of whether a flag is on.
 */
package unnamed;

public interface FlagSource {

  boolean isEnabled();
}

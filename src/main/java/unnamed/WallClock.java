/*
 * Clock that reports the current wall time in milliseconds since the epoch.
 */
package unnamed;

/**
 * Системное время.
 *
 */
public class WallClock extends Clock {
	@Override
	public long now() {
		return System.currentTimeMillis();
	}
}

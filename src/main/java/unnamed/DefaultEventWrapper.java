/*
 * Concrete EventWrapper that only hands the given Event to its superclass.
 */
package unnamed;

public class DefaultEventWrapper extends EventWrapper {

	public DefaultEventWrapper(Event event) {
		super(event);
	}
}

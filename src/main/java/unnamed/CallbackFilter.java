/*
 * Adapts an ApiFacade callback into an EventFilter: accept wraps each incoming event in an
 * EventWrapper and returns whatever the callback's handle answers.
 */
package unnamed;

public final class CallbackFilter extends EventFilter {
	public final ApiFacade.Callback callback;

    public CallbackFilter(final ApiFacade api, final ApiFacade.Callback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final boolean accept(final Event event) {
        final EventWrapper eventWrapper = new EventWrapper(event);
        return callback.handle(eventWrapper);
    }
}

/*
 * Adapts an EventCallback to EventListenerStub, passing each event's origin, name, params and
 * timestamp on unchanged.
 */
package unnamed;

import android.os.Bundle;

public final class ContextEventForwarder extends EventListenerStub {
   public final EventCallback delegate;

   @Override
   public final void onEvent(String origin, String name, Bundle params, long timestamp) {
      this.delegate.onEvent(origin, name, params, timestamp);
   }

   @Override
   public final int identityHash() {
      // The hash comes from the wrapped callback, so two forwarders around one callback report the
      // same value.
      return System.identityHashCode(this.delegate);
   }

   public ContextEventForwarder(EventCallback delegate) {
      super();
      this.delegate = delegate;
   }
}

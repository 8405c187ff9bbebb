/*
 * Runnable that prepares an event parcel for the given app metadata on the service host, then
 * sends it through deliverEvent when the delivery flag is on, or through the legacy static path
 * otherwise.
 */
package unnamed;

public final class DeliveryTask implements Runnable {
   public final ServiceHost owner;
   public final EventParcel item;
   public final AppMetadata request;

   @Override
   public final void run() {
      EventParcel event = this.owner.prepareEvent(this.item, this.request);
      // Initializes the flag registry before the config lookup below reads the delivery flag.
      FlagRegistry.ensureInitialized();
      if (ServiceHost.getRuntime(this.owner).getConfig().isEnabled(null, Constants.eventDeliveryFlag)) {
         this.owner.deliverEvent(event, this.request);
      } else {
         ServiceHost.deliverEventLegacy(this.owner, event, this.request);
      }
   }

   public DeliveryTask(ServiceHost owner, EventParcel item, AppMetadata request) {
      super();
      this.owner = owner;
      this.item = item;
      this.request = request;
   }

}

/*
 * Runnable that sets the host runtime's default data-collection flag to a fixed value, logs when
 * that default was already set or when the effective state does not follow it, and then tells the
 * host that the default changed.
 */
package unnamed;

public final class DataCollectionTask implements Runnable {
   public final ConsentHost host;
   public final boolean enabled;

   @Override
   public final void run() {
      // Read before the default is changed so the effective state can be compared with it
      // afterwards.
      boolean wasEnabled = this.host.runtime.isCollectionEnabled();
      boolean previousDefault = this.host.runtime.isDefaultCollectionEnabled();
      this.host.runtime.setDefaultCollectionEnabled(this.enabled);
      if (previousDefault == this.enabled) {
         this.host.runtime.getLogger().debug().logValue("Default data collection state already set to", this.enabled);
      }

      // Warns when the effective state did not change with the new default, or when it still
      // differs from the default.
      if (this.host.runtime.isCollectionEnabled() == wasEnabled || this.host.runtime.isCollectionEnabled() != this.host.runtime.isDefaultCollectionEnabled()) {
         this.host.runtime.getLogger().warn().logValues("Default data collection is different than actual status", this.enabled, wasEnabled);
      }

      ConsentHost.onDefaultCollectionChanged(this.host);
   }

   public DataCollectionTask(ConsentHost host, boolean enabled) {
      super();
      this.host = host;
      this.enabled = enabled;
   }

}

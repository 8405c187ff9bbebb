/*
 * Base for components that need one setup call: the constructor registers the component with its
 * host, and initialize runs onInitialize once and reports back to the host.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Encapsulates an initializable {@link BaseComponent}
 *
 * Must be initialized before use.
 */
public abstract class InitializableComponent extends BaseComponent {

    public boolean initialized;

    public InitializableComponent(@NonNull ComponentHost host) {
        super(host);
        this.host.addComponent();
    }

    public final void initialize(){
        if(initialized)
            throw new IllegalStateException("Can't initialize twice");

        onInitialize();
        host.componentInitialized();
        // Set last, so if onInitialize or the host call throws, the flag stays false and
        // initialize may be called again.
        initialized = true;
    }

    public abstract boolean onInitialize();

    public final void checkInitialized() {
        if(!isInitialized())
            throw new IllegalStateException("Not initialized");
    }

    public final boolean isInitialized() {
        return initialized;
    }

}

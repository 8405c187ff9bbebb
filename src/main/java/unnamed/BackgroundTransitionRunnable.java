/*
 * Handles the app's move to the background: it sets the inBackground preference and, unless the
 * config is disabled, updates and finishes the session tracker, optionally adding the time since
 * the tracker's last mark to the bundle. An "_ab" event is logged in every case, with an empty
 * bundle when the config is disabled.
 */
package unnamed;

import android.os.Bundle;

/**
 * Task to run on transition to background.
 *
 */
public final class BackgroundTransitionRunnable implements Runnable {
    public final TransitionState state;

    public BackgroundTransitionRunnable(TransitionState state) {
        this.state = state;
    }

    @Override
    public final void run() {
        TransitionController controller = this.state.controller;
        long timestamp = this.state.timestamp;
        long elapsedTime = this.state.elapsedTime;
        controller.host.checkOnWorker();
        controller.host.runtime.getLogger().verbose().log("Application going to the background");
        controller.host.runtime.getPreferences().inBackground.set(true);
        Bundle bundle = new Bundle();
        if (!controller.host.runtime.getConfig().isDisabled()) {
            controller.host.sessionTracker.update(elapsedTime);
            boolean trackElapsed = false;
            if (controller.host.runtime.getConfig().isEnabled(null, ConfigFlags.trackElapsedTime)) {
                trackElapsed = true;
            }
            if (trackElapsed) {
                SessionTracker tracker = controller.host.sessionTracker;
                long previousTime = tracker.lastTime;
                tracker.lastTime = elapsedTime;
                // The delta is measured from the tracker's previous mark: lastTime 1000 and
                // elapsedTime 4500 give "_et" 3500, and lastTime moves to 4500 so the next delta
                // starts there.
                bundle.putLong("_et", elapsedTime - previousTime);
                EventParams.put(controller.host.runtime.getTracker().getCurrent(true), bundle, true);
            }
            controller.host.sessionTracker.finish(false, trackElapsed, elapsedTime);
        }
        controller.host.runtime.getEventLogger().logEvent("auto", "_ab", timestamp, bundle);
    }
}

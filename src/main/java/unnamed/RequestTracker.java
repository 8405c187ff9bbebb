/*
 * Requests are tracked weakly, and those held back by a pause are tracked strongly; isPaused
 * decides whether added or restarted requests begin now or wait. resumeRequests ends a pause by
 * beginning unfinished requests and emptying the pending set.
 */
package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.util.Util;

/**
 * A class for tracking, canceling, and restarting in progress, completed, and failed requests.
 */
public class RequestTracker {
    public boolean isPaused;
    /**
     * Weak keys let a request no longer referenced elsewhere drop out; the pending set keeps
     * paused requests alive until resume or clear.
     */
    public final Set<Request> requests = Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());
    public final Set<Request> pendingRequests = new HashSet<>();

    public RequestTracker() {
    }

    public void addRequest(Request request) {
        this.requests.add(request);

        if (!this.isPaused) {
            request.begin();

        } else {
            // While paused a new request is cleared and queued instead of begun.
            request.clear();

            Log.isLoggable("RequestTracker", Log.VERBOSE);

            this.pendingRequests.add(request);
        }
    }

    /**
     * Stops any in progress requests and clears any completed requests.
     */
    public void clearRequests() {
        // Iterates a snapshot because clearAndRemove removes from the set during the loop.
        Iterator iterator = Util.getSnapshot(this.requests).iterator();

        while (iterator.hasNext()) {
            Request request = (Request) iterator.next();
            clearAndRemove(request);
        }

        this.pendingRequests.clear();
    }

    /**
     * Unlike pauseRequests, this clears and queues completed requests as well as running ones.
     */
    public void pauseAllRequests() {
        this.isPaused = true;
        Iterator iterator = Util.getSnapshot(this.requests).iterator();
        while (true) {
            if (iterator.hasNext()) {
                Request request = (Request) iterator.next();
                if (request.isRunning() || request.isComplete()) {
                    request.clear();
                    this.pendingRequests.add(request);
                } else {
                    continue;
                }
            } else {
                return;
            }
        }
    }

    public void pauseRequests() {
        this.isPaused = true;

        // Only running requests are paused; finished or idle ones are left as they are.
        for (Request request : Util.getSnapshot(this.requests)) {
            if (request.isRunning()) {
                request.pause();
                this.pendingRequests.add(request);
            }
        }
    }

    public void restartRequests() {
        for (Request request : Util.getSnapshot(this.requests)) {
            // Targets requests that are neither complete nor cleared; while paused they are
            // cleared and queued, not begun.
            if (!request.isComplete() && !request.isCleared()) {
                request.clear();
                if (!this.isPaused) {
                    request.begin();
                } else {
                    this.pendingRequests.add(request);
                }
            }
        }
    }

    public void resumeRequests() {
        this.isPaused = false;
        Iterator iterator = Util.getSnapshot(this.requests).iterator();
        while (iterator.hasNext()) {
            Request request = (Request) iterator.next();
            // Begins every tracked request that is not complete and not already running, including
            // ones never queued.
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        this.pendingRequests.clear();
    }

    /**
     * Returns true for null, and false when the request is in neither set, in which case it is
     * left uncleared.
     */
    public boolean clearAndRemove(Request request) {
        boolean isOwnedByUs = true;
        if (request == null) {
            return true;
        }
        boolean remove = this.requests.remove(request);
        // The pending-set remove is the left operand, so it always runs and the request leaves
        // both sets.
        if (!this.pendingRequests.remove(request) && !remove) {
            isOwnedByUs = false;
        }
        if (isOwnedByUs) {
            request.clear();
        }
        return isOwnedByUs;
    }

    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + this.requests.size() + ", isPaused=" + this.isPaused + "}";
    }
}

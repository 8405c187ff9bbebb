/*
 * Thin facade over the host object passed in. Every method forwards to the object in the host's y
 * field, the same object that getSupportFragmentManager returns. An activity can therefore drive
 * fragment creation, lifecycle dispatch, options menus, pending actions and view creation through
 * one object. The facade keeps no state beyond the host, and the order of the dispatch calls is
 * left entirely to the caller.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

public class FragmentController {

    public final androidx.fragment.app.f<?> host;

    public static FragmentController createController(androidx.fragment.app.f<?> callbacks) {
        return new FragmentController(
                NullChecks.checkNotNull(callbacks, "callbacks == null"));
    }

    public FragmentController(androidx.fragment.app.f<?> callbacks) {
        this.host = callbacks;
    }

    public View onCreateView2(View parent, String name, Context context, AttributeSet attrs) {
        // The view comes back unchanged from onCreateView on the object that y.y0() returns.
        return this.host.y.y0().onCreateView(parent, name, context, attrs);
    }

    public void attachFragment(Fragment fragment) {
        androidx.fragment.app.f<?> host = this.host;
        // The host goes in as both of the first two arguments of y.l, followed by the fragment.
        host.y.l(host, host, fragment);
    }

    public void dispatchCreate() {
        this.host.y.w();
    }

    public boolean dispatchOptionsItemSelected(MenuItem item) {
        return this.host.y.z(item);
    }

    public void dispatchPause() {
        this.host.y.A();
    }

    public void dispatchStop() {
        this.host.y.C();
    }

    public void dispatchStart() {
        this.host.y.L();
    }

    public void dispatchResume() {
        this.host.y.P();
    }

    public void dispatchPauseOrStop() {
        this.host.y.Q();
    }

    public void dispatchDestroy() {
        this.host.y.S();
    }

    public void execPendingActions() {
        this.host.y.Z0();
    }

    public boolean dispatchCreateOptionsMenu() {
        // Always passes true to Z and returns its boolean result unchanged.
        return this.host.y.Z(true);
    }

    public androidx.fragment.app.i getSupportFragmentManager() {
        return this.host.y;
    }
}

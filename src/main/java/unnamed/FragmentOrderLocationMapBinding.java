/*
 * View binding for the order-location map layout. bind looks up five required children by id under
 * a root that must be a ConstraintLayout and stores them in final fields. inflate builds the
 * layout first and then binds it. Callers reach the child views through the fields and the root
 * through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.torranix.ui.views.LoaderView;
import com.torranix.ui.views.custom_fonts.DINMediumTextView;

public final class FragmentOrderLocationMapBinding {

    public final ConstraintLayout rootView;
    public final MaterialButton btnCancel;
    public final MaterialButton btnSave;
    public final FrameLayout clFooter;
    public final LoaderView lvLoader;
    public final DINMediumTextView tvAddress;

    public FragmentOrderLocationMapBinding(
            ConstraintLayout rootView,
            MaterialButton btnCancel,
            MaterialButton btnSave,
            FrameLayout clFooter,
            LoaderView lvLoader,
            DINMediumTextView tvAddress
    ) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.clFooter = clFooter;
        this.lvLoader = lvLoader;
        this.tvAddress = tvAddress;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentOrderLocationMapBinding bind(View view) {
        // Declared outside the checks and set before each lookup, so the exception can name
        // whichever id failed to resolve.
        int id;

        id = ResourceIds.btnCancel;
        // Lookups are nested and stop at the first missing view. Example: if btnCancel is found
        // but btnSave is absent, id holds ResourceIds.btnSave and the remaining three lookups are
        // skipped.
        MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (btnCancel != null) {
            id = ResourceIds.btnSave;
            MaterialButton btnSave = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (btnSave != null) {
                id = ResourceIds.clFooter;
                FrameLayout clFooter = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (clFooter != null) {
                    id = ResourceIds.lvLoader;
                    LoaderView lvLoader = (LoaderView) ViewBindings.findChildViewById(view, id);
                    if (lvLoader != null) {
                        id = ResourceIds.tvAddress;
                        DINMediumTextView tvAddress = (DINMediumTextView) ViewBindings.findChildViewById(view, id);
                        if (tvAddress != null) {
                            // The root cast assumes the layout's top element is a
                            // ConstraintLayout; any other root type makes this throw
                            // ClassCastException.
                            return new FragmentOrderLocationMapBinding(
                                    (ConstraintLayout) view,
                                    btnCancel,
                                    btnSave,
                                    clFooter,
                                    lvLoader,
                                    tvAddress
                            );
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; the message ends with the resource name of
        // that id.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    public static FragmentOrderLocationMapBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached so that bind receives the new root itself, then adds it to
        // the parent only on request. Passing the parent still gives the root layout params
        // generated from that container.
        View root = inflater.inflate(R.layout.fragment_order_location_map, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentOrderLocationMapBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays unattached.
        return inflate(inflater, null, false);
    }
}

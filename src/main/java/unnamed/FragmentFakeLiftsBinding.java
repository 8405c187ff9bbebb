/*
 * Holds typed references to the views of one inflated layout: an included sub-layout, an image
 * view, a progress bar, a text view, a second constraint layout and the root. bind looks up each
 * child by id and builds the holder only when all five are found, throwing otherwise. The inflate
 * overloads inflate the layout, attach it to the parent when asked, then call bind. getRoot
 * returns the view given to bind, cast to ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torranix.ui.views.custom_fonts.DINMediumTextView;

public final class FragmentFakeLiftsBinding {
    public final ConstraintLayout rootLayout;
    public final IncludedLayoutBinding includedBinding;
    public final AppCompatImageView infoIcon;
    public final ProgressBar progressBar;
    public final DINMediumTextView textView;
    public final ConstraintLayout headerLayout;

    public FragmentFakeLiftsBinding(
            ConstraintLayout rootLayout,
            IncludedLayoutBinding includedBinding,
            AppCompatImageView infoIcon,
            ProgressBar progressBar,
            DINMediumTextView textView,
            ConstraintLayout headerLayout
    ) {
        this.rootLayout = rootLayout;
        this.includedBinding = includedBinding;
        this.infoIcon = infoIcon;
        this.progressBar = progressBar;
        this.textView = textView;
        this.headerLayout = headerLayout;
    }

    /**
     * The lookups are nested, so the first missing view ends the search and later ids are never
     * looked up. Example: when the image view is found but the progress bar is not, id still holds
     * ResourceIds.progress, and the exception message names that resource.
     */
    public static FragmentFakeLiftsBinding bind(View view) {
        // Holds the id of the view currently looked up, reported if it is missing
        int id = ResourceIds.includeFakeLifts;
        View includeFakeLifts = ViewBindings.findChildViewById(view, id);
        if (includeFakeLifts != null) {
            // The included layout is bound through its own binding class before the remaining
            // views are looked up.
            IncludedLayoutBinding includedBinding = IncludedLayoutBinding.bind(includeFakeLifts);

            id = ResourceIds.info;
            AppCompatImageView infoIcon =
                    (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (infoIcon != null) {
                id = ResourceIds.progress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                if (progressBar != null) {
                    id = ResourceIds.text;
                    DINMediumTextView textView =
                            (DINMediumTextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = ResourceIds.tvHeader1;
                        ConstraintLayout headerLayout =
                                (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (headerLayout != null) {
                            // The view passed to bind is cast to ConstraintLayout as the root, so
                            // a root of any other type fails with a ClassCastException.
                            return new FragmentFakeLiftsBinding(
                                    (ConstraintLayout) view,
                                    includedBinding,
                                    infoIcon,
                                    progressBar,
                                    textView,
                                    headerLayout
                            );
                        }
                    }
                }
            }
        }
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    public static FragmentFakeLiftsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        int layoutId = R.layout.fragment_fake_lifts;
        // The parent is passed to inflate, but attachToRoot is false there; attaching is done by
        // addView below, so passing true with a null parent throws at addView.
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentFakeLiftsBinding inflate(LayoutInflater inflater) {
        // No parent is given and nothing is attached.
        return inflate(inflater, null, false);
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}

/*
 * Holds typed references to the views of activity_health_and_safety_checks_review: a container, an
 * error text, a list and a back button under a LinearLayout root. inflate reads the layout and
 * passes the root to bind, which finds each view by id, in a fixed order, and builds the binding
 * only when all four exist; otherwise it throws naming the first one absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.activity_health_and_safety_checks_review: its root and the views the code reads.
 */
public final class ActivityHealthAndSafetyChecksReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView error;

  /**
   * The binding holds only the view; the items it shows come from whatever adapter the caller
   * gives it.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button btnBack;

  private ActivityHealthAndSafetyChecksReviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container,
      @NonNull TextView error,
      @NonNull RecyclerView recycler,
      @NonNull Button btnBack) {
    this.rootView = rootView;
    this.container = container;
    this.error = error;
    this.recycler = recycler;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthAndSafetyChecksReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthAndSafetyChecksReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters; when
    // attachToParent is true the root is added to the parent by hand before binding.
    View root = inflater.inflate(R.layout.activity_health_and_safety_checks_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthAndSafetyChecksReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the view that was not
    // found.
    missingId: {
      // Searched in the order container, error, recycler, btnBack; if both error and recycler are
      // absent, only error is named, because the search stops at the first failure.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of another type throws
      // ClassCastException here instead of the NullPointerException below.
      return new ActivityHealthAndSafetyChecksReviewBinding((LinearLayout) rootView, container, error, recycler, btnBack);
    }
    // The message names the full resource of the failing id, and the exception goes to the caller
    // of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

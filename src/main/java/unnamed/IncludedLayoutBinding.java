/*
 * Holds the views of the layout_fake_lifts_content layout: a horizontal scroll view and three
 * LinearLayout containers for plus buttons, bins and orders. inflate builds the layout, and bind
 * finds the four views below the root in the order binsContainer, ordersContainer,
 * plusButtonsContainer, scrollView. It throws at the first one missing, with its resource name, so
 * a binding exists only when all four are present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.layout_fake_lifts_content: its root and the views the code reads.
 */
public final class IncludedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout plusButtonsContainer;

  /**
   * The lookup in bind is generic, so a view with this id that is not a HorizontalScrollView fails
   * there with ClassCastException rather than returning null.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout binsContainer;

  @NonNull
  public final LinearLayout ordersContainer;

  private IncludedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout plusButtonsContainer,
      @NonNull HorizontalScrollView scrollView,
      @NonNull LinearLayout binsContainer,
      @NonNull LinearLayout ordersContainer) {
    this.rootView = rootView;
    this.plusButtonsContainer = plusButtonsContainer;
    this.scrollView = scrollView;
    this.binsContainer = binsContainer;
    this.ordersContainer = ordersContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only supplies layout parameters during inflation. attachToParent true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_fake_lifts_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.binsContainer;
      LinearLayout binsContainer = ViewBindings.findChildViewById(rootView, id);
      if (binsContainer == null) {
        break missingId;
      }

      id = R.id.ordersContainer;
      LinearLayout ordersContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersContainer == null) {
        break missingId;
      }

      id = R.id.plusButtonsContainer;
      LinearLayout plusButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (plusButtonsContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new IncludedLayoutBinding((LinearLayout) rootView, plusButtonsContainer, scrollView, binsContainer, ordersContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives the weigher check row direct access to its six child views: the type, model and status
 * labels, the progress bar, the action button and the indicator light. inflate builds the row from
 * its layout and hands it to bind. bind fails with an exception naming the first view it cannot
 * find, so a binding object always has every field set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.view_weigher_check: its root and the views the code reads.
 */
public final class WeigherCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView modelText;

  /**
   * indicatorLight is held as a plain View, so only View methods such as visibility or background
   * changes are available on it without a cast.
   */
  @NonNull
  public final View indicatorLight;

  @NonNull
  public final TextView statusText;

  private WeigherCheckBinding(@NonNull LinearLayout rootView,
      @NonNull TextView typeText,
      @NonNull ProgressBar progressBar,
      @NonNull Button actionButton,
      @NonNull TextView modelText,
      @NonNull View indicatorLight,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.typeText = typeText;
    this.progressBar = progressBar;
    this.actionButton = actionButton;
    this.modelText = modelText;
    this.indicatorLight = indicatorLight;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeigherCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeigherCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here. Adding to it is done below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_weigher_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeigherCheckBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run actionButton, progressBar, typeText, modelText, indicatorLight, statusText,
    // an order unlike the fields'. id keeps the last one tried, so the error reports the first
    // view missing in this order.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.modelText;
      TextView modelText = ViewBindings.findChildViewById(rootView, id);
      if (modelText == null) {
        break missingId;
      }

      id = R.id.indicatorLight;
      View indicatorLight = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLight == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new WeigherCheckBinding((LinearLayout) rootView, typeText, progressBar, actionButton,
          modelText, indicatorLight, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

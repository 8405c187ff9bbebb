/*
 * Inflates R.layout.view_reading_weights and collects its LinearLayout root and twelve child views
 * into final fields. Both inflate overloads end in bind, which looks each view up by id under the
 * root and hands all of them to the private constructor. A binding is therefore either complete or
 * not built at all. bind needs a LinearLayout root and every listed id present; otherwise it
 * throws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.view_reading_weights: its root and the views the code reads.
 */
public final class ReadingWeightsBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBackground;

  @NonNull
  public final TextView textOrderId;

  @NonNull
  public final TextView textContainer;

  @NonNull
  public final TextView textGrades;

  @NonNull
  public final TextView textLiftCount;

  @NonNull
  public final ImageButton buttonLock;

  @NonNull
  public final Button buttonBt;

  @NonNull
  public final Button buttonWired;

  @NonNull
  public final Button buttonAdd;

  @NonNull
  public final Button buttonRemove;

  @NonNull
  public final HorizontalScrollView scrollLifts;

  @NonNull
  public final LinearLayout layoutLifts;

  private ReadingWeightsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBackground,
      @NonNull TextView textOrderId,
      @NonNull TextView textContainer,
      @NonNull TextView textGrades,
      @NonNull TextView textLiftCount,
      @NonNull ImageButton buttonLock,
      @NonNull Button buttonBt,
      @NonNull Button buttonWired,
      @NonNull Button buttonAdd,
      @NonNull Button buttonRemove,
      @NonNull HorizontalScrollView scrollLifts,
      @NonNull LinearLayout layoutLifts) {
    this.rootView = rootView;
    this.layoutBackground = layoutBackground;
    this.textOrderId = textOrderId;
    this.textContainer = textContainer;
    this.textGrades = textGrades;
    this.textLiftCount = textLiftCount;
    this.buttonLock = buttonLock;
    this.buttonBt = buttonBt;
    this.buttonWired = buttonWired;
    this.buttonAdd = buttonAdd;
    this.buttonRemove = buttonRemove;
    this.scrollLifts = scrollLifts;
    this.layoutLifts = layoutLifts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadingWeightsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadingWeightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than the
    // parent, while parent still supplies the layout params; the root is added by hand just below.
    View root = inflater.inflate(R.layout.view_reading_weights, parent, false);
    // A true attachToParent needs a non-null parent, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadingWeightsBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Views are looked up in alphabetical order of id; the first one missing breaks out of this
    // block and skips the constructor call.
    missingId: {
      id = R.id.buttonAdd;
      Button buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.buttonBt;
      Button buttonBt = ViewBindings.findChildViewById(rootView, id);
      if (buttonBt == null) {
        break missingId;
      }

      id = R.id.buttonLock;
      ImageButton buttonLock = ViewBindings.findChildViewById(rootView, id);
      if (buttonLock == null) {
        break missingId;
      }

      id = R.id.buttonRemove;
      Button buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.buttonWired;
      Button buttonWired = ViewBindings.findChildViewById(rootView, id);
      if (buttonWired == null) {
        break missingId;
      }

      id = R.id.layoutBackground;
      LinearLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.layoutLifts;
      LinearLayout layoutLifts = ViewBindings.findChildViewById(rootView, id);
      if (layoutLifts == null) {
        break missingId;
      }

      id = R.id.scrollLifts;
      HorizontalScrollView scrollLifts = ViewBindings.findChildViewById(rootView, id);
      if (scrollLifts == null) {
        break missingId;
      }

      id = R.id.textContainer;
      TextView textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.textGrades;
      TextView textGrades = ViewBindings.findChildViewById(rootView, id);
      if (textGrades == null) {
        break missingId;
      }

      id = R.id.textLiftCount;
      TextView textLiftCount = ViewBindings.findChildViewById(rootView, id);
      if (textLiftCount == null) {
        break missingId;
      }

      id = R.id.textOrderId;
      TextView textOrderId = ViewBindings.findChildViewById(rootView, id);
      if (textOrderId == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ReadingWeightsBinding((LinearLayout) rootView, layoutBackground, textOrderId, textContainer, textGrades, textLiftCount, buttonLock, buttonBt, buttonWired, buttonAdd, buttonRemove, scrollLifts, layoutLifts);
    }
    // getResourceName turns the int id into its full resource name, so a missing buttonAdd is
    // reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

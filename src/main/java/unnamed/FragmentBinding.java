/*
 * Binds the order bins layout. inflate inflates it and hands the root to bind, which finds each
 * required child view by id. bind either returns a binding holding them all or throws, naming the
 * first id it could not find. The views are then reached through the public final fields, and
 * getRoot gives the layout's root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.fragment_order_bins: its root and the views the code reads.
 */
public final class FragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final Button missingLiftsButton;

  @NonNull
  public final Button cancelOrdersButton;

  @NonNull
  public final IncludedLayoutBinding content;

  private FragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView counterText,
      @NonNull ImageView infoButton,
      @NonNull Button missingLiftsButton,
      @NonNull Button cancelOrdersButton,
      @NonNull IncludedLayoutBinding content) {
    this.rootView = rootView;
    this.counterText = counterText;
    this.infoButton = infoButton;
    this.missingLiftsButton = missingLiftsButton;
    this.cancelOrdersButton = cancelOrdersButton;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent only supplies layout params. The
    // root is added by hand below, and only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_bins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it looked for.
    // Lookups run in the order shown, so if counterText and infoButton are both missing, the
    // message names counterText.
    missingId: {
      id = R.id.cancelOrdersButton;
      Button cancelOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrdersButton == null) {
        break missingId;
      }

      id = R.id.content;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // The included layout's binding is built from the found content view before the later
      // lookups run.
      IncludedLayoutBinding content = IncludedLayoutBinding.bind(contentView);

      id = R.id.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.missingLiftsButton;
      Button missingLiftsButton = ViewBindings.findChildViewById(rootView, id);
      if (missingLiftsButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new FragmentBinding((LinearLayout) rootView, counterText, infoButton, missingLiftsButton, cancelOrdersButton, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

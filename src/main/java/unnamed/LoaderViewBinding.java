/*
 * Gives typed access to the loader view's animated indicator and its message text. inflate builds
 * R.layout.view_loader and passes the root to bind. bind looks up loader first, then messageView,
 * and throws naming the first id it cannot find; the binding is built only when both are found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torranix.ui.views.AnimatedView;

/**
 * View binding of R.layout.view_loader: its root and the views the code reads.
 */
public final class LoaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnimatedView loader;

  @NonNull
  public final TextView messageView;

  private LoaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull AnimatedView loader,
      @NonNull TextView messageView) {
    this.rootView = rootView;
    this.loader = loader;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back rather than parent; it is added to
    // parent below only when asked.
    View root = inflater.inflate(R.layout.view_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id left at that view's id, which the exception below turns
    // into its resource name.
    missingId: {
      id = R.id.loader;
      AnimatedView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws.
      return new LoaderViewBinding((LinearLayout) rootView, loader, messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the four text views of activity_error_details. inflate reads the
 * layout and passes its root to bind; bind looks up each text view by id and either returns a
 * binding whose fields are all non-null or throws naming the first view it could not find. Fields
 * are final and set once in the private constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.activity_error_details: its root and the views the code reads.
 */
public final class ActivityErrorDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvErrorType;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final TextView tvException;

  @NonNull
  public final TextView tvErrorMessage;

  private ActivityErrorDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvErrorType,
      @NonNull TextView tvUrl,
      @NonNull TextView tvException,
      @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.tvErrorType = tvErrorType;
    this.tvUrl = tvUrl;
    this.tvException = tvException;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, which always gets false, so the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_error_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the exception below with id still
    // holding the id that failed.
    missingId: {
      // Lookups run in alphabetical order of id: if tvErrorMessage is present but tvErrorType is
      // not, id ends as R.id.tvErrorType and tvException and tvUrl are never searched.
      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvErrorType;
      TextView tvErrorType = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorType == null) {
        break missingId;
      }

      id = R.id.tvException;
      TextView tvException = ViewBindings.findChildViewById(rootView, id);
      if (tvException == null) {
        break missingId;
      }

      id = R.id.tvUrl;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // The constructor takes its arguments in field order, not in the lookup order above, so a
      // new view has to be placed correctly in both; the cast requires the layout root to be a
      // RelativeLayout.
      return new ActivityErrorDetailsBinding((RelativeLayout) rootView, tvErrorType, tvUrl, tvException, tvErrorMessage);
    }
    // The resource name of the failing id is looked up only on this path, so a successful bind
    // costs no extra resource lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

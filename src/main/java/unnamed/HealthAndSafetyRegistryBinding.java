/*
 * Holds the views of one health and safety question row: the question text, yes and no check boxes
 * and a details field. inflate creates the row, and bind collects the four views below its root,
 * throwing with the name of the first one missing. The yes and no answers are two independent
 * CheckBox views, and nothing in this binding makes them exclusive.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.view_health_and_safety_registry: its root and the views the code reads.
 */
public final class HealthAndSafetyRegistryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final CheckBox cbYes;

  @NonNull
  public final CheckBox cbNo;

  @NonNull
  public final EditText etDetails;

  private HealthAndSafetyRegistryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvQuestion,
      @NonNull CheckBox cbYes,
      @NonNull CheckBox cbNo,
      @NonNull EditText etDetails) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
    this.cbYes = cbYes;
    this.cbNo = cbNo;
    this.etDetails = etDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthAndSafetyRegistryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthAndSafetyRegistryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only supplies layout parameters during inflation. attachToParent true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_health_and_safety_registry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthAndSafetyRegistryBinding bind(@NonNull View rootView) {
    int id;
    // Looks up cbNo, cbYes, etDetails, then tvQuestion, and id keeps the id of the lookup that
    // failed. For example, a row missing only etDetails throws naming etDetails.
    missingId: {
      id = R.id.cbNo;
      CheckBox cbNo = ViewBindings.findChildViewById(rootView, id);
      if (cbNo == null) {
        break missingId;
      }

      id = R.id.cbYes;
      CheckBox cbYes = ViewBindings.findChildViewById(rootView, id);
      if (cbYes == null) {
        break missingId;
      }

      id = R.id.etDetails;
      EditText etDetails = ViewBindings.findChildViewById(rootView, id);
      if (etDetails == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Reached only when all four views exist. The cast fails with ClassCastException if the root
      // is not a LinearLayout.
      return new HealthAndSafetyRegistryBinding((LinearLayout) rootView, tvQuestion, cbYes, cbNo, etDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

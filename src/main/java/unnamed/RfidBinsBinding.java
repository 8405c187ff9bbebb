/*
 * Inflates R.layout.fragment_rfid_bins and gathers its LinearLayout root and nine child views into
 * final fields, among them a material TabLayout and a RecyclerView. inflate leads to bind, and
 * bind leads to the private constructor, which is the only way a binding is made. Every field is
 * therefore set once the binding exists. A missing id or a root of another type ends in an
 * exception instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of R.layout.fragment_rfid_bins: its root and the views the code reads.
 */
public final class RfidBinsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout statusBackground;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView gradesText;

  @NonNull
  public final TextView orderSummary;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button submitButton;

  private RfidBinsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout statusBackground,
      @NonNull ImageView statusIcon,
      @NonNull TextView orderIdText,
      @NonNull TextView gradesText,
      @NonNull TextView orderSummary,
      @NonNull TextView totalText,
      @NonNull TabLayout tabLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.statusBackground = statusBackground;
    this.statusIcon = statusIcon;
    this.orderIdText = orderIdText;
    this.gradesText = gradesText;
    this.orderSummary = orderSummary;
    this.totalText = totalText;
    this.tabLayout = tabLayout;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RfidBinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RfidBinsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps inflate returning the inflated root, not parent; parent only lends layout
    // params, and the addView below attaches when asked.
    View root = inflater.inflate(R.layout.fragment_rfid_bins, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RfidBinsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below sets id first, and the first null breaks out of the block with id still
    // naming that view. For example, a layout without totalText gets past the first eight lookups
    // and reports totalText.
    missingId: {
      id = R.id.gradesText;
      TextView gradesText = ViewBindings.findChildViewById(rootView, id);
      if (gradesText == null) {
        break missingId;
      }

      id = R.id.orderIdText;
      TextView orderIdText = ViewBindings.findChildViewById(rootView, id);
      if (orderIdText == null) {
        break missingId;
      }

      id = R.id.orderSummary;
      TextView orderSummary = ViewBindings.findChildViewById(rootView, id);
      if (orderSummary == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.statusBackground;
      LinearLayout statusBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBackground == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast requires the root to be a
      // LinearLayout.
      return new RfidBinsBinding((LinearLayout) rootView, statusBackground, statusIcon, orderIdText, gradesText, orderSummary, totalText, tabLayout, recyclerView, submitButton);
    }
    // Builds the exception message from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

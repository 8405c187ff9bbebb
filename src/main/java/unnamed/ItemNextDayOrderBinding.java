/*
 * Holds typed references to the views of a next-day order row so callers can set text, icons and
 * visibility without searching the tree. inflate creates the row from its layout and passes it to
 * bind, which looks up every required view below the root. The result either has every field set,
 * or bind throws with the name of the first id it could not find. Callers keep the instance with
 * the row and read the fields directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.item_next_day_order: its root and the views the code reads.
 */
public final class ItemNextDayOrderBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot; it is the same view that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found below the root by id, and the lookup skips the root itself, so orderLayout and rootView
   * are always different views.
   */
  @NonNull
  public final LinearLayout orderLayout;

  /**
   * Each ImageView field accepts only an ImageView under its id; a view of another class there
   * makes bind throw ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final ImageView selectionIndicator;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView newStatusText;

  @NonNull
  public final TextView statusFlagsText;

  @NonNull
  public final TextView priorityText;

  @NonNull
  public final ImageView customerIcon;

  @NonNull
  public final TextView customerText;

  @NonNull
  public final ImageView serviceIcon;

  @NonNull
  public final TextView serviceNameText;

  @NonNull
  public final ImageView prefTimeIcon;

  @NonNull
  public final TextView prefTimeText;

  /**
   * Like the other LinearLayout fields, this is looked up from the root directly rather than from
   * orderLayout, so it counts as present wherever it sits below the root.
   */
  @NonNull
  public final LinearLayout containersLayout;

  @NonNull
  public final TextView containersText;

  @NonNull
  public final ImageView weightIcon;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final LinearLayout itineraryLayout;

  @NonNull
  public final TextView itineraryText;

  @NonNull
  public final ImageView itineraryCategory1Icon;

  @NonNull
  public final TextView itineraryCategory1Name;

  /**
   * Typed as plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View itinerarySeparator;

  @NonNull
  public final ImageView itineraryCategory2Icon;

  @NonNull
  public final TextView itineraryCategory2Name;

  /**
   * Private, so instances come only from bind after all 27 lookups succeed; it just stores the
   * references, which is why every field can be marked NonNull.
   */
  private ItemNextDayOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orderLayout,
      @NonNull ImageView selectionIndicator,
      @NonNull TextView positionText,
      @NonNull TextView orderIdText,
      @NonNull TextView newStatusText,
      @NonNull TextView statusFlagsText,
      @NonNull TextView priorityText,
      @NonNull ImageView customerIcon,
      @NonNull TextView customerText,
      @NonNull ImageView serviceIcon,
      @NonNull TextView serviceNameText,
      @NonNull ImageView prefTimeIcon,
      @NonNull TextView prefTimeText,
      @NonNull LinearLayout containersLayout,
      @NonNull TextView containersText,
      @NonNull ImageView weightIcon,
      @NonNull TextView gradeText,
      @NonNull LinearLayout categoryLayout,
      @NonNull ImageView categoryIcon,
      @NonNull TextView categoryName,
      @NonNull LinearLayout itineraryLayout,
      @NonNull TextView itineraryText,
      @NonNull ImageView itineraryCategory1Icon,
      @NonNull TextView itineraryCategory1Name,
      @NonNull View itinerarySeparator,
      @NonNull ImageView itineraryCategory2Icon,
      @NonNull TextView itineraryCategory2Name) {
    this.rootView = rootView;
    this.orderLayout = orderLayout;
    this.selectionIndicator = selectionIndicator;
    this.positionText = positionText;
    this.orderIdText = orderIdText;
    this.newStatusText = newStatusText;
    this.statusFlagsText = statusFlagsText;
    this.priorityText = priorityText;
    this.customerIcon = customerIcon;
    this.customerText = customerText;
    this.serviceIcon = serviceIcon;
    this.serviceNameText = serviceNameText;
    this.prefTimeIcon = prefTimeIcon;
    this.prefTimeText = prefTimeText;
    this.containersLayout = containersLayout;
    this.containersText = containersText;
    this.weightIcon = weightIcon;
    this.gradeText = gradeText;
    this.categoryLayout = categoryLayout;
    this.categoryIcon = categoryIcon;
    this.categoryName = categoryName;
    this.itineraryLayout = itineraryLayout;
    this.itineraryText = itineraryText;
    this.itineraryCategory1Icon = itineraryCategory1Icon;
    this.itineraryCategory1Name = itineraryCategory1Name;
    this.itinerarySeparator = itinerarySeparator;
    this.itineraryCategory2Icon = itineraryCategory2Icon;
    this.itineraryCategory2Name = itineraryCategory2Name;
  }

  /**
   * Returns the view passed to bind itself, so adding it to a hierarchy or reading it later acts
   * on the same row the fields belong to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no layout params and the row
   * is not attached until a caller adds it somewhere.
   */
  @NonNull
  public static ItemNextDayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNextDayOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_ attributes become layout
    // params for that parent without adding the view yet.
    View root = inflater.inflate(R.layout.item_next_day_order, parent, false);
    // Attaching is done after inflating; parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNextDayOrderBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names exactly the view that was
    // missing.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the exception;
    // the block's own end is never reached because its last statement returns.
    missingId: {
      // Lookups run in alphabetical order of the id names, not in field order. For example, if
      // both categoryIcon and weightIcon are absent, the exception names categoryIcon because it
      // is tried first.
      id = R.id.categoryIcon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.containersLayout;
      LinearLayout containersLayout = ViewBindings.findChildViewById(rootView, id);
      if (containersLayout == null) {
        break missingId;
      }

      id = R.id.containersText;
      TextView containersText = ViewBindings.findChildViewById(rootView, id);
      if (containersText == null) {
        break missingId;
      }

      id = R.id.customerIcon;
      ImageView customerIcon = ViewBindings.findChildViewById(rootView, id);
      if (customerIcon == null) {
        break missingId;
      }

      id = R.id.customerText;
      TextView customerText = ViewBindings.findChildViewById(rootView, id);
      if (customerText == null) {
        break missingId;
      }

      id = R.id.gradeText;
      TextView gradeText = ViewBindings.findChildViewById(rootView, id);
      if (gradeText == null) {
        break missingId;
      }

      // The itinerary views come after gradeText and before newStatusText only because of their
      // spelling, since "i" sorts between "g" and "n".
      id = R.id.itineraryCategory1Icon;
      ImageView itineraryCategory1Icon = ViewBindings.findChildViewById(rootView, id);
      if (itineraryCategory1Icon == null) {
        break missingId;
      }

      id = R.id.itineraryCategory1Name;
      TextView itineraryCategory1Name = ViewBindings.findChildViewById(rootView, id);
      if (itineraryCategory1Name == null) {
        break missingId;
      }

      id = R.id.itineraryCategory2Icon;
      ImageView itineraryCategory2Icon = ViewBindings.findChildViewById(rootView, id);
      if (itineraryCategory2Icon == null) {
        break missingId;
      }

      id = R.id.itineraryCategory2Name;
      TextView itineraryCategory2Name = ViewBindings.findChildViewById(rootView, id);
      if (itineraryCategory2Name == null) {
        break missingId;
      }

      // Lookups start from rootView rather than from this layout, so the itinerary views before it
      // are found whether or not they sit inside it.
      id = R.id.itineraryLayout;
      LinearLayout itineraryLayout = ViewBindings.findChildViewById(rootView, id);
      if (itineraryLayout == null) {
        break missingId;
      }

      id = R.id.itinerarySeparator;
      View itinerarySeparator = ViewBindings.findChildViewById(rootView, id);
      if (itinerarySeparator == null) {
        break missingId;
      }

      id = R.id.itineraryText;
      TextView itineraryText = ViewBindings.findChildViewById(rootView, id);
      if (itineraryText == null) {
        break missingId;
      }

      id = R.id.newStatusText;
      TextView newStatusText = ViewBindings.findChildViewById(rootView, id);
      if (newStatusText == null) {
        break missingId;
      }

      id = R.id.orderIdText;
      TextView orderIdText = ViewBindings.findChildViewById(rootView, id);
      if (orderIdText == null) {
        break missingId;
      }

      id = R.id.orderLayout;
      LinearLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.positionText;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      // prefTimeIcon is tried before priorityText because "e" sorts before "i"; the order follows
      // the spelling of the ids.
      id = R.id.prefTimeIcon;
      ImageView prefTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (prefTimeIcon == null) {
        break missingId;
      }

      id = R.id.prefTimeText;
      TextView prefTimeText = ViewBindings.findChildViewById(rootView, id);
      if (prefTimeText == null) {
        break missingId;
      }

      id = R.id.priorityText;
      TextView priorityText = ViewBindings.findChildViewById(rootView, id);
      if (priorityText == null) {
        break missingId;
      }

      id = R.id.selectionIndicator;
      ImageView selectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectionIndicator == null) {
        break missingId;
      }

      id = R.id.serviceIcon;
      ImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      id = R.id.serviceNameText;
      TextView serviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameText == null) {
        break missingId;
      }

      id = R.id.statusFlagsText;
      TextView statusFlagsText = ViewBindings.findChildViewById(rootView, id);
      if (statusFlagsText == null) {
        break missingId;
      }

      id = R.id.weightIcon;
      ImageView weightIcon = ViewBindings.findChildViewById(rootView, id);
      if (weightIcon == null) {
        break missingId;
      }

      // Arguments follow the constructor's field order, not the lookup order. Many are TextView or
      // ImageView, so swapping two of the same type would still compile but bind the wrong view.
      return new ItemNextDayOrderBinding((LinearLayout) rootView, orderLayout, selectionIndicator, positionText, orderIdText, newStatusText, statusFlagsText, priorityText, customerIcon, customerText, serviceIcon, serviceNameText, prefTimeIcon, prefTimeText, containersLayout, containersText, weightIcon, gradeText, categoryLayout, categoryIcon, categoryName, itineraryLayout, itineraryText, itineraryCategory1Icon, itineraryCategory1Name, itinerarySeparator, itineraryCategory2Icon, itineraryCategory2Name);
    }
    // getResourceName returns the full package:type/entry name, and the NullPointerException
    // passes the failure on to whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

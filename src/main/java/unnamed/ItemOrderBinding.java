/*
 * Holds typed references to the views of an order card row, so list code can fill in order
 * details, icons and issue slots without repeated lookups. inflate creates the row from its layout
 * and passes it to bind. bind looks up every required view below the root and builds the instance
 * only when all of them are present; otherwise it throws with the name of the first absent id in
 * lookup order. The instance keeps no state beyond these references.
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
 * View binding of R.layout.item_order: its root and the views the code reads.
 */
public final class ItemOrderBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; it is the same view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up below the root, and the lookup skips the root itself, so orderCard is never the same
   * view as rootView.
   */
  @NonNull
  public final LinearLayout orderCard;

  /**
   * Each ImageView field needs an ImageView under its id; a view of another class there makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final ImageView flagIndicator;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final ImageView orderImage;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageView customerIcon;

  @NonNull
  public final TextView customerText;

  @NonNull
  public final ImageView containerIcon;

  @NonNull
  public final TextView containerText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView gradesText;

  /**
   * gradeStars is held as a TextView, so a view of another class under this id fails at assignment
   * in bind.
   */
  @NonNull
  public final TextView gradeStars;

  @NonNull
  public final TextView itineraryText;

  @NonNull
  public final ImageView preferredTimeIcon;

  @NonNull
  public final TextView preferredTimeText;

  @NonNull
  public final ImageView progressIcon;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final ImageView onRoadIcon;

  @NonNull
  public final ImageView hazardousIcon;

  @NonNull
  public final ImageView ecnIcon;

  @NonNull
  public final ImageView ecnFlag;

  /**
   * This layout and the issue views after it are each looked up from the root directly, so they
   * count as present wherever they sit below it.
   */
  @NonNull
  public final LinearLayout issuesLayout;

  @NonNull
  public final ImageView issue1Image;

  @NonNull
  public final TextView issue1Name;

  /**
   * Typed as plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View issueSeparator;

  @NonNull
  public final ImageView issue2Image;

  @NonNull
  public final TextView issue2Name;

  /**
   * Private, so instances come only from bind once all 33 lookups succeed; it stores the
   * references unchanged, which is why every field can be marked NonNull.
   */
  private ItemOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orderCard,
      @NonNull ImageView dragHandle,
      @NonNull TextView positionText,
      @NonNull ImageView flagIndicator,
      @NonNull TextView orderIdText,
      @NonNull TextView statusText,
      @NonNull TextView statusLabel,
      @NonNull ImageView orderImage,
      @NonNull LinearLayout categoryLayout,
      @NonNull ImageView categoryImage,
      @NonNull TextView categoryName,
      @NonNull ImageView customerIcon,
      @NonNull TextView customerText,
      @NonNull ImageView containerIcon,
      @NonNull TextView containerText,
      @NonNull TextView quantityText,
      @NonNull TextView gradesText,
      @NonNull TextView gradeStars,
      @NonNull TextView itineraryText,
      @NonNull ImageView preferredTimeIcon,
      @NonNull TextView preferredTimeText,
      @NonNull ImageView progressIcon,
      @NonNull TextView progressText,
      @NonNull ImageView onRoadIcon,
      @NonNull ImageView hazardousIcon,
      @NonNull ImageView ecnIcon,
      @NonNull ImageView ecnFlag,
      @NonNull LinearLayout issuesLayout,
      @NonNull ImageView issue1Image,
      @NonNull TextView issue1Name,
      @NonNull View issueSeparator,
      @NonNull ImageView issue2Image,
      @NonNull TextView issue2Name) {
    this.rootView = rootView;
    this.orderCard = orderCard;
    this.dragHandle = dragHandle;
    this.positionText = positionText;
    this.flagIndicator = flagIndicator;
    this.orderIdText = orderIdText;
    this.statusText = statusText;
    this.statusLabel = statusLabel;
    this.orderImage = orderImage;
    this.categoryLayout = categoryLayout;
    this.categoryImage = categoryImage;
    this.categoryName = categoryName;
    this.customerIcon = customerIcon;
    this.customerText = customerText;
    this.containerIcon = containerIcon;
    this.containerText = containerText;
    this.quantityText = quantityText;
    this.gradesText = gradesText;
    this.gradeStars = gradeStars;
    this.itineraryText = itineraryText;
    this.preferredTimeIcon = preferredTimeIcon;
    this.preferredTimeText = preferredTimeText;
    this.progressIcon = progressIcon;
    this.progressText = progressText;
    this.onRoadIcon = onRoadIcon;
    this.hazardousIcon = hazardousIcon;
    this.ecnIcon = ecnIcon;
    this.ecnFlag = ecnFlag;
    this.issuesLayout = issuesLayout;
    this.issue1Image = issue1Image;
    this.issue1Name = issue1Name;
    this.issueSeparator = issueSeparator;
    this.issue2Image = issue2Image;
    this.issue2Name = issue2Name;
  }

  /**
   * Returns the view bind received itself, so a caller that attaches or measures it acts on the
   * same row the fields point into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes give no layout params and the row
   * stays detached until a caller adds it.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Using parent with attachToRoot false lets the root's layout_ attributes become layout params
    // for that parent while leaving attaching to the step below.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    // Attaching is done after inflating; parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it identifies the missing view for the message.
    int id;
    // A break out of this labeled block skips the constructor and reaches the exception; the block
    // ends in a return, so its end is never reached.
    missingId: {
      // Lookups run in alphabetical order of the id names, not in field order; with dragHandle and
      // statusText both absent, for example, the message names dragHandle.
      id = R.id.categoryImage;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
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

      id = R.id.containerIcon;
      ImageView containerIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerIcon == null) {
        break missingId;
      }

      id = R.id.containerText;
      TextView containerText = ViewBindings.findChildViewById(rootView, id);
      if (containerText == null) {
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

      id = R.id.dragHandle;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // ecnFlag is tried before ecnIcon because "F" sorts before "I".
      id = R.id.ecnFlag;
      ImageView ecnFlag = ViewBindings.findChildViewById(rootView, id);
      if (ecnFlag == null) {
        break missingId;
      }

      id = R.id.ecnIcon;
      ImageView ecnIcon = ViewBindings.findChildViewById(rootView, id);
      if (ecnIcon == null) {
        break missingId;
      }

      id = R.id.flagIndicator;
      ImageView flagIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flagIndicator == null) {
        break missingId;
      }

      // gradeStars is tried before gradesText because uppercase "S" sorts before lowercase "s".
      id = R.id.gradeStars;
      TextView gradeStars = ViewBindings.findChildViewById(rootView, id);
      if (gradeStars == null) {
        break missingId;
      }

      id = R.id.gradesText;
      TextView gradesText = ViewBindings.findChildViewById(rootView, id);
      if (gradesText == null) {
        break missingId;
      }

      id = R.id.hazardousIcon;
      ImageView hazardousIcon = ViewBindings.findChildViewById(rootView, id);
      if (hazardousIcon == null) {
        break missingId;
      }

      id = R.id.issue1Image;
      ImageView issue1Image = ViewBindings.findChildViewById(rootView, id);
      if (issue1Image == null) {
        break missingId;
      }

      id = R.id.issue1Name;
      TextView issue1Name = ViewBindings.findChildViewById(rootView, id);
      if (issue1Name == null) {
        break missingId;
      }

      id = R.id.issue2Image;
      ImageView issue2Image = ViewBindings.findChildViewById(rootView, id);
      if (issue2Image == null) {
        break missingId;
      }

      // issue2Name is tried before issueSeparator because the digit sorts before any letter, and
      // issueSeparator comes before issuesLayout because "S" sorts before "s".
      id = R.id.issue2Name;
      TextView issue2Name = ViewBindings.findChildViewById(rootView, id);
      if (issue2Name == null) {
        break missingId;
      }

      id = R.id.issueSeparator;
      View issueSeparator = ViewBindings.findChildViewById(rootView, id);
      if (issueSeparator == null) {
        break missingId;
      }

      id = R.id.issuesLayout;
      LinearLayout issuesLayout = ViewBindings.findChildViewById(rootView, id);
      if (issuesLayout == null) {
        break missingId;
      }

      id = R.id.itineraryText;
      TextView itineraryText = ViewBindings.findChildViewById(rootView, id);
      if (itineraryText == null) {
        break missingId;
      }

      id = R.id.onRoadIcon;
      ImageView onRoadIcon = ViewBindings.findChildViewById(rootView, id);
      if (onRoadIcon == null) {
        break missingId;
      }

      // orderCard, orderIdText and orderImage are tried in that order because "C" sorts before "I"
      // and "d" sorts before "m".
      id = R.id.orderCard;
      LinearLayout orderCard = ViewBindings.findChildViewById(rootView, id);
      if (orderCard == null) {
        break missingId;
      }

      id = R.id.orderIdText;
      TextView orderIdText = ViewBindings.findChildViewById(rootView, id);
      if (orderIdText == null) {
        break missingId;
      }

      id = R.id.orderImage;
      ImageView orderImage = ViewBindings.findChildViewById(rootView, id);
      if (orderImage == null) {
        break missingId;
      }

      id = R.id.positionText;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.preferredTimeIcon;
      ImageView preferredTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (preferredTimeIcon == null) {
        break missingId;
      }

      id = R.id.preferredTimeText;
      TextView preferredTimeText = ViewBindings.findChildViewById(rootView, id);
      if (preferredTimeText == null) {
        break missingId;
      }

      id = R.id.progressIcon;
      ImageView progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Arguments follow the constructor's field order, not the lookup order. Most are TextView or
      // ImageView, so swapping two of the same type would still compile but bind the wrong view.
      return new ItemOrderBinding((LinearLayout) rootView, orderCard, dragHandle, positionText, flagIndicator, orderIdText, statusText, statusLabel, orderImage, categoryLayout, categoryImage, categoryName, customerIcon, customerText, containerIcon, containerText, quantityText, gradesText, gradeStars, itineraryText, preferredTimeIcon, preferredTimeText, progressIcon, progressText, onRoadIcon, hazardousIcon, ecnIcon, ecnFlag, issuesLayout, issue1Image, issue1Name, issueSeparator, issue2Image, issue2Name);
    }
    // getResourceName gives the full package:type/entry name, and the NullPointerException carries
    // it to whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

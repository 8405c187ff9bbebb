/*
 * Gives the order panel code typed, non-null fields for the views of one inflated panel, so each
 * view is found by id once instead of on every use. inflate builds the tree from the layout and
 * hands its root to bind. bind searches that tree for every required view and either returns a
 * binding holding all of them or throws, naming the first id it could not find. The constructor is
 * private and bind is its only caller, so any binding that exists has every field set. Nothing
 * here sets text, listeners, adapters or visibility; that is left to whoever holds the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.fragment_order_panel: its root and the views the code reads.
 */
public final class OrderPanelBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
   * LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so it keeps pointing at the same
   * view object for the life of the binding. Inflating again gives new views and needs a new
   * binding.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView idText;

  @NonNull
  public final ImageButton unlockButton;

  /**
   * Dividers are typed as plain View, so any view class in the layout satisfies the lookup, and
   * only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View unlockDivider;

  @NonNull
  public final TextView customerText;

  @NonNull
  public final TextView phoneText;

  /**
   * The declared class matters: bind assigns the looked-up view to this type, and a layout view of
   * an unrelated class fails at that assignment with ClassCastException rather than with the
   * missing-view message.
   */
  @NonNull
  public final ImageButton callButton;

  @NonNull
  public final LinearLayout siteLayout;

  @NonNull
  public final TextView siteNameText;

  @NonNull
  public final TextView siteTypeText;

  @NonNull
  public final View siteDivider;

  @NonNull
  public final LinearLayout onSiteLayout;

  @NonNull
  public final LinearLayout nonAccountLayout;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categoryNameText;

  @NonNull
  public final TextView itineraryText;

  @NonNull
  public final LinearLayout itineraryCategoriesLayout;

  /**
   * The itinerary categories have exactly two image-and-name slots; a third would need new views
   * in the layout and new fields, parameters and lookups here.
   */
  @NonNull
  public final ImageView itineraryCategoryImage1;

  @NonNull
  public final TextView itineraryCategoryName1;

  @NonNull
  public final ImageView itineraryCategoryImage2;

  @NonNull
  public final TextView itineraryCategoryName2;

  @NonNull
  public final View itineraryCategoryDivider;

  @NonNull
  public final TextView preferredTimeText;

  @NonNull
  public final View preferredTimeDivider;

  @NonNull
  public final LinearLayout what3WordsLayout;

  @NonNull
  public final TextView what3WordsText;

  @NonNull
  public final View what3WordsDivider;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView gradesText;

  @NonNull
  public final TextView tonnageText;

  @NonNull
  public final TextView poText;

  @NonNull
  public final TextView carrierLicenceText;

  @NonNull
  public final LinearLayout notesLayout;

  @NonNull
  public final TextView notesText;

  @NonNull
  public final View notesDivider;

  @NonNull
  public final LinearLayout containersLayout;

  @NonNull
  public final LinearLayout containerInLayout;

  /**
   * Each container direction has a regular and a compact spinner, and both are required, so the
   * layout must contain both even when only one is used.
   */
  @NonNull
  public final Spinner containerInSpinner;

  @NonNull
  public final Spinner containerInCompactSpinner;

  @NonNull
  public final TextView containerOutTitle;

  @NonNull
  public final LinearLayout containerOutLayout;

  @NonNull
  public final Spinner containerOutSpinner;

  @NonNull
  public final Spinner containerOutCompactSpinner;

  @NonNull
  public final View containerOutDivider;

  @NonNull
  public final TextView progressFlagText;

  /**
   * The binding attaches no adapter or layout manager to its RecyclerViews, and a RecyclerView
   * without a layout manager lays out no rows.
   */
  @NonNull
  public final RecyclerView progressFlagsList;

  /**
   * Order photos have a containing layout, title, list and divider, while issue photos below have
   * only a title and a list.
   */
  @NonNull
  public final LinearLayout orderPhotosLayout;

  @NonNull
  public final TextView orderPhotosTitle;

  @NonNull
  public final RecyclerView orderPhotosList;

  @NonNull
  public final View orderPhotosDivider;

  @NonNull
  public final TextView issuePhotosTitle;

  @NonNull
  public final RecyclerView issuePhotosList;

  /**
   * The buttons from here down get no click listeners from the binding; a tap does nothing until
   * the holder sets one.
   */
  @NonNull
  public final Button arrivalLocationButton;

  @NonNull
  public final Button exitLocationButton;

  @NonNull
  public final Button serviceLocationButton;

  @NonNull
  public final Button locationsButton;

  @NonNull
  public final Button healthAndSafetyButton;

  @NonNull
  public final Button notesButton;

  @NonNull
  public final Button swpButton;

  @NonNull
  public final Button addIssueButton;

  @NonNull
  public final Button orderDetailButton;

  @NonNull
  public final Button signOffButton;

  /**
   * Takes the views in field declaration order, which differs from the alphabetical lookup order
   * in bind. Arguments are matched by position only, so two views of the same type swapped in the
   * call would compile and bind the wrong view to a field.
   */
  private OrderPanelBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView scrollView,
      @NonNull TextView idText,
      @NonNull ImageButton unlockButton,
      @NonNull View unlockDivider,
      @NonNull TextView customerText,
      @NonNull TextView phoneText,
      @NonNull ImageButton callButton,
      @NonNull LinearLayout siteLayout,
      @NonNull TextView siteNameText,
      @NonNull TextView siteTypeText,
      @NonNull View siteDivider,
      @NonNull LinearLayout onSiteLayout,
      @NonNull LinearLayout nonAccountLayout,
      @NonNull LinearLayout categoryLayout,
      @NonNull ImageView categoryImage,
      @NonNull TextView categoryNameText,
      @NonNull TextView itineraryText,
      @NonNull LinearLayout itineraryCategoriesLayout,
      @NonNull ImageView itineraryCategoryImage1,
      @NonNull TextView itineraryCategoryName1,
      @NonNull ImageView itineraryCategoryImage2,
      @NonNull TextView itineraryCategoryName2,
      @NonNull View itineraryCategoryDivider,
      @NonNull TextView preferredTimeText,
      @NonNull View preferredTimeDivider,
      @NonNull LinearLayout what3WordsLayout,
      @NonNull TextView what3WordsText,
      @NonNull View what3WordsDivider,
      @NonNull TextView quantityText,
      @NonNull TextView gradesText,
      @NonNull TextView tonnageText,
      @NonNull TextView poText,
      @NonNull TextView carrierLicenceText,
      @NonNull LinearLayout notesLayout,
      @NonNull TextView notesText,
      @NonNull View notesDivider,
      @NonNull LinearLayout containersLayout,
      @NonNull LinearLayout containerInLayout,
      @NonNull Spinner containerInSpinner,
      @NonNull Spinner containerInCompactSpinner,
      @NonNull TextView containerOutTitle,
      @NonNull LinearLayout containerOutLayout,
      @NonNull Spinner containerOutSpinner,
      @NonNull Spinner containerOutCompactSpinner,
      @NonNull View containerOutDivider,
      @NonNull TextView progressFlagText,
      @NonNull RecyclerView progressFlagsList,
      @NonNull LinearLayout orderPhotosLayout,
      @NonNull TextView orderPhotosTitle,
      @NonNull RecyclerView orderPhotosList,
      @NonNull View orderPhotosDivider,
      @NonNull TextView issuePhotosTitle,
      @NonNull RecyclerView issuePhotosList,
      @NonNull Button arrivalLocationButton,
      @NonNull Button exitLocationButton,
      @NonNull Button serviceLocationButton,
      @NonNull Button locationsButton,
      @NonNull Button healthAndSafetyButton,
      @NonNull Button notesButton,
      @NonNull Button swpButton,
      @NonNull Button addIssueButton,
      @NonNull Button orderDetailButton,
      @NonNull Button signOffButton) {
    // Plain assignments without checks; non-null is guaranteed because bind calls this only after
    // every lookup has returned a view.
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.idText = idText;
    this.unlockButton = unlockButton;
    this.unlockDivider = unlockDivider;
    this.customerText = customerText;
    this.phoneText = phoneText;
    this.callButton = callButton;
    this.siteLayout = siteLayout;
    this.siteNameText = siteNameText;
    this.siteTypeText = siteTypeText;
    this.siteDivider = siteDivider;
    this.onSiteLayout = onSiteLayout;
    this.nonAccountLayout = nonAccountLayout;
    this.categoryLayout = categoryLayout;
    this.categoryImage = categoryImage;
    this.categoryNameText = categoryNameText;
    this.itineraryText = itineraryText;
    this.itineraryCategoriesLayout = itineraryCategoriesLayout;
    this.itineraryCategoryImage1 = itineraryCategoryImage1;
    this.itineraryCategoryName1 = itineraryCategoryName1;
    this.itineraryCategoryImage2 = itineraryCategoryImage2;
    this.itineraryCategoryName2 = itineraryCategoryName2;
    this.itineraryCategoryDivider = itineraryCategoryDivider;
    this.preferredTimeText = preferredTimeText;
    this.preferredTimeDivider = preferredTimeDivider;
    this.what3WordsLayout = what3WordsLayout;
    this.what3WordsText = what3WordsText;
    this.what3WordsDivider = what3WordsDivider;
    this.quantityText = quantityText;
    this.gradesText = gradesText;
    this.tonnageText = tonnageText;
    this.poText = poText;
    this.carrierLicenceText = carrierLicenceText;
    this.notesLayout = notesLayout;
    this.notesText = notesText;
    this.notesDivider = notesDivider;
    this.containersLayout = containersLayout;
    this.containerInLayout = containerInLayout;
    this.containerInSpinner = containerInSpinner;
    this.containerInCompactSpinner = containerInCompactSpinner;
    this.containerOutTitle = containerOutTitle;
    this.containerOutLayout = containerOutLayout;
    this.containerOutSpinner = containerOutSpinner;
    this.containerOutCompactSpinner = containerOutCompactSpinner;
    this.containerOutDivider = containerOutDivider;
    this.progressFlagText = progressFlagText;
    this.progressFlagsList = progressFlagsList;
    this.orderPhotosLayout = orderPhotosLayout;
    this.orderPhotosTitle = orderPhotosTitle;
    this.orderPhotosList = orderPhotosList;
    this.orderPhotosDivider = orderPhotosDivider;
    this.issuePhotosTitle = issuePhotosTitle;
    this.issuePhotosList = issuePhotosList;
    this.arrivalLocationButton = arrivalLocationButton;
    this.exitLocationButton = exitLocationButton;
    this.serviceLocationButton = serviceLocationButton;
    this.locationsButton = locationsButton;
    this.healthAndSafetyButton = healthAndSafetyButton;
    this.notesButton = notesButton;
    this.swpButton = swpButton;
    this.addIssueButton = addIssueButton;
    this.orderDetailButton = orderDetailButton;
    this.signOffButton = signOffButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The top of the tree in which every field's view lives, the same object that was passed to
    // bind.
    return rootView;
  }

  @NonNull
  public static OrderPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters, so layout_ attributes on the layout's
    // root element are dropped; the three-argument form keeps them when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the panel root rather than the parent;
    // the parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_order_panel, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the root whether or not it was attached, so both paths run the
    // same lookups and fail the same way on a missing view.
    return bind(root);
  }

  @NonNull
  public static OrderPanelBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it stays in scope after a break and names the id of
    // the lookup that failed.
    int id;
    // Every lookup that returns null breaks out of this block and success returns from inside it,
    // so control reaches the lines after the block only when a view is missing.
    missingId: {
      // Lookups run in alphabetical order of their id names, not field order, and stop at the
      // first miss: with both notesText and swpButton absent, the error names notesText and
      // swpButton is never searched.
      id = R.id.addIssueButton;
      // ViewBindings.findChildViewById searches the views below the root, so a required view may
      // be nested at any depth in the layout.
      Button addIssueButton = ViewBindings.findChildViewById(rootView, id);
      if (addIssueButton == null) {
        break missingId;
      }

      id = R.id.arrivalLocationButton;
      Button arrivalLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (arrivalLocationButton == null) {
        break missingId;
      }

      // An ImageButton, unlike the Button lookups around it; changing callButton's class in the
      // layout means changing this local type, the field and the constructor parameter together.
      id = R.id.callButton;
      ImageButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.carrierLicenceText;
      TextView carrierLicenceText = ViewBindings.findChildViewById(rootView, id);
      if (carrierLicenceText == null) {
        break missingId;
      }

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

      id = R.id.categoryNameText;
      TextView categoryNameText = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameText == null) {
        break missingId;
      }

      // Compact and regular spinners have separate ids and separate lookups, so a layout holding
      // only one of a pair fails here or at its partner.
      id = R.id.containerInCompactSpinner;
      Spinner containerInCompactSpinner = ViewBindings.findChildViewById(rootView, id);
      if (containerInCompactSpinner == null) {
        break missingId;
      }

      id = R.id.containerInLayout;
      LinearLayout containerInLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerInLayout == null) {
        break missingId;
      }

      id = R.id.containerInSpinner;
      Spinner containerInSpinner = ViewBindings.findChildViewById(rootView, id);
      if (containerInSpinner == null) {
        break missingId;
      }

      id = R.id.containerOutCompactSpinner;
      Spinner containerOutCompactSpinner = ViewBindings.findChildViewById(rootView, id);
      if (containerOutCompactSpinner == null) {
        break missingId;
      }

      id = R.id.containerOutDivider;
      View containerOutDivider = ViewBindings.findChildViewById(rootView, id);
      if (containerOutDivider == null) {
        break missingId;
      }

      id = R.id.containerOutLayout;
      LinearLayout containerOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerOutLayout == null) {
        break missingId;
      }

      id = R.id.containerOutSpinner;
      Spinner containerOutSpinner = ViewBindings.findChildViewById(rootView, id);
      if (containerOutSpinner == null) {
        break missingId;
      }

      id = R.id.containerOutTitle;
      TextView containerOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerOutTitle == null) {
        break missingId;
      }

      id = R.id.containersLayout;
      LinearLayout containersLayout = ViewBindings.findChildViewById(rootView, id);
      if (containersLayout == null) {
        break missingId;
      }

      id = R.id.customerText;
      TextView customerText = ViewBindings.findChildViewById(rootView, id);
      if (customerText == null) {
        break missingId;
      }

      id = R.id.exitLocationButton;
      Button exitLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (exitLocationButton == null) {
        break missingId;
      }

      id = R.id.gradesText;
      TextView gradesText = ViewBindings.findChildViewById(rootView, id);
      if (gradesText == null) {
        break missingId;
      }

      id = R.id.healthAndSafetyButton;
      Button healthAndSafetyButton = ViewBindings.findChildViewById(rootView, id);
      if (healthAndSafetyButton == null) {
        break missingId;
      }

      id = R.id.idText;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.issuePhotosList;
      RecyclerView issuePhotosList = ViewBindings.findChildViewById(rootView, id);
      if (issuePhotosList == null) {
        break missingId;
      }

      id = R.id.issuePhotosTitle;
      TextView issuePhotosTitle = ViewBindings.findChildViewById(rootView, id);
      if (issuePhotosTitle == null) {
        break missingId;
      }

      id = R.id.itineraryCategoriesLayout;
      LinearLayout itineraryCategoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (itineraryCategoriesLayout == null) {
        break missingId;
      }

      id = R.id.itineraryCategoryDivider;
      View itineraryCategoryDivider = ViewBindings.findChildViewById(rootView, id);
      if (itineraryCategoryDivider == null) {
        break missingId;
      }

      id = R.id.itineraryCategoryImage1;
      ImageView itineraryCategoryImage1 = ViewBindings.findChildViewById(rootView, id);
      if (itineraryCategoryImage1 == null) {
        break missingId;
      }

      id = R.id.itineraryCategoryImage2;
      ImageView itineraryCategoryImage2 = ViewBindings.findChildViewById(rootView, id);
      if (itineraryCategoryImage2 == null) {
        break missingId;
      }

      id = R.id.itineraryCategoryName1;
      TextView itineraryCategoryName1 = ViewBindings.findChildViewById(rootView, id);
      if (itineraryCategoryName1 == null) {
        break missingId;
      }

      id = R.id.itineraryCategoryName2;
      TextView itineraryCategoryName2 = ViewBindings.findChildViewById(rootView, id);
      if (itineraryCategoryName2 == null) {
        break missingId;
      }

      id = R.id.itineraryText;
      TextView itineraryText = ViewBindings.findChildViewById(rootView, id);
      if (itineraryText == null) {
        break missingId;
      }

      id = R.id.locationsButton;
      Button locationsButton = ViewBindings.findChildViewById(rootView, id);
      if (locationsButton == null) {
        break missingId;
      }

      id = R.id.nonAccountLayout;
      LinearLayout nonAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonAccountLayout == null) {
        break missingId;
      }

      id = R.id.notesButton;
      Button notesButton = ViewBindings.findChildViewById(rootView, id);
      if (notesButton == null) {
        break missingId;
      }

      id = R.id.notesDivider;
      View notesDivider = ViewBindings.findChildViewById(rootView, id);
      if (notesDivider == null) {
        break missingId;
      }

      id = R.id.notesLayout;
      LinearLayout notesLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.notesText;
      TextView notesText = ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      id = R.id.onSiteLayout;
      LinearLayout onSiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (onSiteLayout == null) {
        break missingId;
      }

      id = R.id.orderDetailButton;
      Button orderDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailButton == null) {
        break missingId;
      }

      id = R.id.orderPhotosDivider;
      View orderPhotosDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderPhotosDivider == null) {
        break missingId;
      }

      id = R.id.orderPhotosLayout;
      LinearLayout orderPhotosLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderPhotosLayout == null) {
        break missingId;
      }

      id = R.id.orderPhotosList;
      RecyclerView orderPhotosList = ViewBindings.findChildViewById(rootView, id);
      if (orderPhotosList == null) {
        break missingId;
      }

      id = R.id.orderPhotosTitle;
      TextView orderPhotosTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderPhotosTitle == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.poText;
      TextView poText = ViewBindings.findChildViewById(rootView, id);
      if (poText == null) {
        break missingId;
      }

      id = R.id.preferredTimeDivider;
      View preferredTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (preferredTimeDivider == null) {
        break missingId;
      }

      id = R.id.preferredTimeText;
      TextView preferredTimeText = ViewBindings.findChildViewById(rootView, id);
      if (preferredTimeText == null) {
        break missingId;
      }

      id = R.id.progressFlagText;
      TextView progressFlagText = ViewBindings.findChildViewById(rootView, id);
      if (progressFlagText == null) {
        break missingId;
      }

      id = R.id.progressFlagsList;
      RecyclerView progressFlagsList = ViewBindings.findChildViewById(rootView, id);
      if (progressFlagsList == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.serviceLocationButton;
      Button serviceLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (serviceLocationButton == null) {
        break missingId;
      }

      id = R.id.signOffButton;
      Button signOffButton = ViewBindings.findChildViewById(rootView, id);
      if (signOffButton == null) {
        break missingId;
      }

      id = R.id.siteDivider;
      View siteDivider = ViewBindings.findChildViewById(rootView, id);
      if (siteDivider == null) {
        break missingId;
      }

      id = R.id.siteLayout;
      LinearLayout siteLayout = ViewBindings.findChildViewById(rootView, id);
      if (siteLayout == null) {
        break missingId;
      }

      id = R.id.siteNameText;
      TextView siteNameText = ViewBindings.findChildViewById(rootView, id);
      if (siteNameText == null) {
        break missingId;
      }

      id = R.id.siteTypeText;
      TextView siteTypeText = ViewBindings.findChildViewById(rootView, id);
      if (siteTypeText == null) {
        break missingId;
      }

      id = R.id.swpButton;
      Button swpButton = ViewBindings.findChildViewById(rootView, id);
      if (swpButton == null) {
        break missingId;
      }

      id = R.id.tonnageText;
      TextView tonnageText = ViewBindings.findChildViewById(rootView, id);
      if (tonnageText == null) {
        break missingId;
      }

      // The second ImageButton lookup; a Button under this id would fail at this assignment, since
      // Button is not an ImageButton.
      id = R.id.unlockButton;
      ImageButton unlockButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      id = R.id.unlockDivider;
      View unlockDivider = ViewBindings.findChildViewById(rootView, id);
      if (unlockDivider == null) {
        break missingId;
      }

      id = R.id.what3WordsDivider;
      View what3WordsDivider = ViewBindings.findChildViewById(rootView, id);
      if (what3WordsDivider == null) {
        break missingId;
      }

      id = R.id.what3WordsLayout;
      LinearLayout what3WordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (what3WordsLayout == null) {
        break missingId;
      }

      // The last lookup; once it returns a view, every required view has been found.
      id = R.id.what3WordsText;
      TextView what3WordsText = ViewBindings.findChildViewById(rootView, id);
      if (what3WordsText == null) {
        break missingId;
      }

      // Reached only after all sixty-three lookups succeed. The arguments follow the constructor's
      // field order, and the root must itself be a LinearLayout or this cast throws
      // ClassCastException.
      return new OrderPanelBinding((LinearLayout) rootView, scrollView, idText, unlockButton, unlockDivider, customerText, phoneText, callButton, siteLayout, siteNameText, siteTypeText, siteDivider, onSiteLayout, nonAccountLayout, categoryLayout, categoryImage, categoryNameText, itineraryText, itineraryCategoriesLayout, itineraryCategoryImage1, itineraryCategoryName1, itineraryCategoryImage2, itineraryCategoryName2, itineraryCategoryDivider, preferredTimeText, preferredTimeDivider, what3WordsLayout, what3WordsText, what3WordsDivider, quantityText, gradesText, tonnageText, poText, carrierLicenceText, notesLayout, notesText, notesDivider, containersLayout, containerInLayout, containerInSpinner, containerInCompactSpinner, containerOutTitle, containerOutLayout, containerOutSpinner, containerOutCompactSpinner, containerOutDivider, progressFlagText, progressFlagsList, orderPhotosLayout, orderPhotosTitle, orderPhotosList, orderPhotosDivider, issuePhotosTitle, issuePhotosList, arrivalLocationButton, exitLocationButton, serviceLocationButton, locationsButton, healthAndSafetyButton, notesButton, swpButton, addIssueButton, orderDetailButton, signOffButton);
    }
    // getResourceName turns the failed id into its full package:type/entry name, so the message
    // names the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a layout missing a view fails when the panel
    // is inflated or bound, not later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

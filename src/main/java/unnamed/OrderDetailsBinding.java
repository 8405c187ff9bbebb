/*
 * Binds the views of the R.layout.fragment_order_details hierarchy to typed, public final fields
 * so callers reach each view without their own findViewById calls. Callers either inflate the
 * layout through one of the two inflate methods, both of which end in bind, or pass an already
 * inflated root straight to bind. bind looks up every required id below the root in a fixed order,
 * builds the binding only when all are found, and otherwise throws NullPointerException naming the
 * first missing id. Three views may be absent: llOrderId, which bind looks up without a check, and
 * the two rows the constructor resolves itself.
 */
package unnamed;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.torranix.ui.views.ButtonAssets;
import com.torranix.ui.views.custom_fonts.DINBlackTextView;
import com.torranix.ui.views.custom_fonts.DINBoldTextView;
import com.torranix.ui.views.custom_fonts.DINMediumTextView;
import com.torranix.ui.views.custom_fonts.DINRegularTextView;

/**
 * Holds one final reference per view, so no reference can be reassigned after construction, though
 * the views themselves stay mutable and belong to the inflated hierarchy. A binding is only as
 * current as the root it was built from; after the layout is inflated again, a new binding from
 * bind is needed to reach the new views.
 */
public final class OrderDetailsBinding {
    /**
     * The top of the bound hierarchy. bind casts the view it receives to LinearLayout only after
     * every required lookup has succeeded, so a root of another class yields ClassCastException
     * instead of a missing-view message.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * First id that bind resolves. If it is absent, the nesting fails at once and the exception
     * names R.id.btnAddServiceLocation, whatever else is also missing.
     */
    @NonNull
    public final MaterialButton btnAddServiceLocation;

    /**
     * Declared as ButtonAssets, so the view under R.id.btnCall must be that class or a subclass;
     * otherwise the cast in bind throws ClassCastException, which bind does not catch and which
     * carries no missing-view message.
     */
    @NonNull
    public final ButtonAssets btnCall;

    @NonNull
    public final ButtonAssets btnCamera;

    /**
     * Looked up fourth. bind reaches it only after btnAddServiceLocation, btnCall and btnCamera
     * were found, so when several are missing the message names the earliest, not this one.
     */
    @NonNull
    public final ButtonAssets btnECN;

    /**
     * Public and final: callers read it directly, and assigning it a new view is a compile error,
     * while the view's own state, such as listeners or visibility, can still change.
     */
    @NonNull
    public final ButtonAssets btnMap;

    /**
     * If the layout holds more than one view with R.id.btnNext, the lookup returns the first one
     * met in a depth-first walk of the root's descendants, so this field points at that one only.
     */
    @NonNull
    public final ButtonAssets btnNext;

    /**
     * Seventh in lookup order. With the first six present and this one absent, the exception
     * message names R.id.btnReportHealthAndSafety.
     */
    @NonNull
    public final ButtonAssets btnReportHealthAndSafety;

    /**
     * The constructor copies the argument without wrapping it, so this is the same ButtonAssets
     * instance bind found in the hierarchy.
     */
    @NonNull
    public final ButtonAssets btnReportIssue;

    /**
     * Found by searching beneath the root. A root view carrying this id itself would not match,
     * because findChildViewById visits the root's children and their subtrees, not the root.
     */
    @NonNull
    public final ButtonAssets btnReportSWP;

    /**
     * One of three MaterialButton fields, with btnAddServiceLocation and btnSetExitLocation. bind
     * casts the view to MaterialButton, so the layout must declare that class or a subclass under
     * this id.
     */
    @NonNull
    public final MaterialButton btnSetArrivalLocation;

    /**
     * Looked up right after btnSetArrivalLocation. bind requires both, so a layout that keeps only
     * the arrival button fails at this id.
     */
    @NonNull
    public final MaterialButton btnSetExitLocation;

    /**
     * Last of the button lookups in bind: once it is found, every ButtonAssets and MaterialButton
     * field of the binding is known to be non-null.
     */
    @NonNull
    public final ButtonAssets btnUnlock;

    /**
     * Typed as ConstraintLayout. bind finds it and editLocations separately from the root, so the
     * binding does not record whether the Group sits inside this layout.
     */
    @NonNull
    public final ConstraintLayout clLocationsSection;

    /**
     * A ConstraintLayout Group. Changing its visibility applies to each view it references, rather
     * than to a drawn view of its own.
     */
    @NonNull
    public final Group editLocations;

    /**
     * bind requires ivCategory, rlCategory and tvCategory, looking up this one fifteenth and the
     * other two much later, at 36 and 49.
     */
    @NonNull
    public final ImageView ivCategory;

    /**
     * Required by bind. Removing it from the layout makes every bind call fail with its id in the
     * message, unless an earlier required view is already missing.
     */
    @NonNull
    public final ImageView ivContainersSectionEnd;

    /**
     * Paired in name with ivOUTSpacer, but the two are independent required lookups. A missing
     * ivINSpacer is reported before ivOUTSpacer because it is searched first.
     */
    @NonNull
    public final ImageView ivINSpacer;

    /**
     * The image fields and the text fields tvItineraryCat1 and tvItineraryCat2 use different ids,
     * so a layout with the matching text views but no image views still fails in bind.
     */
    @NonNull
    public final ImageView ivItineraryCat1;

    /**
     * Nineteenth required lookup, directly after ivItineraryCat1. With ivItineraryCat1 present and
     * this view absent, the message names R.id.ivItineraryCat2.
     */
    @NonNull
    public final ImageView ivItineraryCat2;

    /**
     * Only a typed reference is stored. bind reads no property of the view, so its size, image or
     * visibility at bind time do not matter; it only needs an ImageView with this id.
     */
    @NonNull
    public final ImageView ivItineraryCatSpacer;

    /**
     * Found beneath the root in a depth-first walk that goes child by child, so a view nested deep
     * in an earlier child is reached before a shallow one in a later child.
     */
    @NonNull
    public final ImageView ivNotesSpacer;

    /**
     * Lookup 22, after ivNotesSpacer. Missing both ivNotesSpacer and this view gives a message
     * naming ivNotesSpacer, since the nesting stops at the first null.
     */
    @NonNull
    public final ImageView ivOUTSpacer;

    /**
     * bind requires this view together with llOrderPhotosView, rvOrderPhotos and
     * tvOrderPhotosCount, looked up at positions 32, 40 and 60. A layout lacking all four reports
     * this id, because it comes first at 23.
     */
    @NonNull
    public final ImageView ivOrderPhotosDivider;

    /**
     * The matching tvPrefTime is looked up much later in bind, at position 64 against 24 here, so
     * a layout missing both reports this view's id.
     */
    @NonNull
    public final ImageView ivPrefTimeSpacer;

    /**
     * Required alongside rvStatuses. bind checks this one at position 25 and rvStatuses at 42, so
     * only the first absent of the two appears in the message.
     */
    @NonNull
    public final ImageView ivStatusSeparator;

    /**
     * One of four tip-named fields, with llTip, tvTip and tvTipStatic. bind requires all four and
     * checks this one first, at position 26.
     */
    @NonNull
    public final ImageView ivTipSpacer;

    /**
     * Last ImageView lookup in bind. It, llWhatThreeWordsLayout and tvWhatThreeWords are all
     * required, at positions 27, 35 and 70.
     */
    @NonNull
    public final ImageView ivWhatThreeWordsSpacer;

    /**
     * First LinearLayout lookup. It is distinct from rootView even though both are LinearLayout,
     * since rootView is the view passed to bind and this one is a descendant found by id.
     */
    @NonNull
    public final LinearLayout llAllContainers;

    /**
     * A required row. bind does not look at its visibility, so a layout that hides it by default
     * still binds, while one that omits it fails.
     */
    @NonNull
    public final LinearLayout llIsCashCustomer;

    /**
     * Bound separately from the itinerary category views; bind does not check whether
     * ivItineraryCat1 and the others sit inside it.
     */
    @NonNull
    public final LinearLayout llItineraryCategories;

    /**
     * Last required lookup before the optional llOrderId, so when llNotesLayout is absent, bind
     * throws before it ever searches for llOrderId.
     */
    @NonNull
    public final LinearLayout llNotesLayout;

    // Optional view: may be null when the layout variant has no order id row
    @Nullable
    public final LinearLayout llOrderId;

    /**
     * First required lookup after llOrderId. The optional lookup does not write id, so this step
     * sets id to its own value before searching, and a failure here names R.id.llOrderPhotosView.
     */
    @NonNull
    public final LinearLayout llOrderPhotosView;

    /**
     * Distinct from llOrderPhotosView. bind requires both layouts and their separate lists and
     * counts, so neither photo block can be dropped from the layout.
     */
    @NonNull
    public final LinearLayout llPhotosView;

    /**
     * Looked up 34th. With every earlier view present, a layout without llTip fails here, and the
     * message names R.id.llTip, not the tip text fields checked later.
     */
    @NonNull
    public final LinearLayout llTip;

    /**
     * Looked up 35th. Its spacer ivWhatThreeWordsSpacer is checked earlier, so a layout missing
     * both fails naming the spacer.
     */
    @NonNull
    public final LinearLayout llWhatThreeWordsLayout;

    /**
     * Cast to RelativeLayout. A view of another layout class under R.id.rlCategory makes bind
     * throw ClassCastException at that lookup, not a missing-view error.
     */
    @NonNull
    public final RelativeLayout rlCategory;

    /**
     * One of the paired in and out sections. With rlContainerIn present and rlContainerOut absent,
     * bind stops at the next lookup and names R.id.rlContainerOut.
     */
    @NonNull
    public final RelativeLayout rlContainerIn;

    /**
     * Its spinners spinnerContainersOut and searchableSpinnerContainersOut are separate required
     * fields; bind does not check that they are its descendants.
     */
    @NonNull
    public final RelativeLayout rlContainerOut;

    /**
     * Last RelativeLayout lookup, 39th. After it, bind moves on to the three RecyclerView ids.
     */
    @NonNull
    public final RelativeLayout rlFooter;

    /**
     * A RecyclerView shows no items until it has a layout manager and an adapter. bind sets
     * neither, so the code that uses the binding must supply both.
     */
    @NonNull
    public final RecyclerView rvOrderPhotos;

    /**
     * Searched right after rvOrderPhotos; if both lists are missing, the message names
     * R.id.rvOrderPhotos.
     */
    @NonNull
    public final RecyclerView rvPhotos;

    /**
     * Last RecyclerView lookup. Once it is found, bind goes on to the four spinner ids, which must
     * all be present too.
     */
    @NonNull
    public final RecyclerView rvStatuses;

    /**
     * Typed as the imported SearchableSpinner class, so the layout must declare that class or a
     * subclass under this id; a plain Spinner would fail the cast.
     */
    @NonNull
    public final SearchableSpinner searchableSpinnerContainersIn;

    /**
     * Looked up right after searchableSpinnerContainersIn. bind requires both, so a layout with
     * only one searchable spinner fails at the other one's id.
     */
    @NonNull
    public final SearchableSpinner searchableSpinnerContainersOut;

    /**
     * A plain Spinner and a SearchableSpinner are both required for the in side, so bind accepts a
     * layout only when it contains both, each under its own id.
     */
    @NonNull
    public final Spinner spinnerContainersIn;

    /**
     * Because the field type is Spinner, any Spinner subclass under this id passes the cast,
     * whereas the searchable fields need their exact class or a subclass of it.
     */
    @NonNull
    public final Spinner spinnerContainersOut;

    /**
     * A ScrollView may host only one direct child. bind does not check what is inside it, only
     * that a ScrollView with this id exists below the root.
     */
    @NonNull
    public final ScrollView svOrderDetails;

    /**
     * First text field looked up, 48th overall. Every tv field from here on uses one of the four
     * DIN text view classes, and each cast needs the layout to declare the matching class.
     */
    @NonNull
    public final DINBoldTextView tvCarrierLicence;

    /**
     * The cast requires the view under R.id.tvCategory to be a DINMediumTextView or a subclass, so
     * changing the text class in the layout means changing this field type too.
     */
    @NonNull
    public final DINMediumTextView tvCategory;

    /**
     * Required. With every view up to tvCategory present and this one missing, the message ends
     * with the resource name of R.id.tvCustomer.
     */
    @NonNull
    public final DINBoldTextView tvCustomer;

    /**
     * A DINRegularTextView. bind sets no text on it, so it shows whatever the layout declares
     * until code writes to it.
     */
    @NonNull
    public final DINRegularTextView tvGrade;

    /**
     * Name kept as it stands. Its counterpart tvOUT is looked up six steps later, at 58 against 52
     * here.
     */
    @NonNull
    public final DINBoldTextView tvIN;

    /**
     * A DINRegularTextView, while the two itinerary category text fields are DINMediumTextView.
     * bind casts each by its own field type, so the layout's classes must match per id.
     */
    @NonNull
    public final DINRegularTextView tvItinerary;

    /**
     * Looked up 54th. A layout that drops the whole itinerary-category block reports
     * ivItineraryCat1 first, since the image lookups come well before this text lookup.
     */
    @NonNull
    public final DINMediumTextView tvItineraryCat1;

    /**
     * With tvItineraryCat1 present and this view missing, bind stops here, and the message names
     * R.id.tvItineraryCat2 rather than any later missing text field.
     */
    @NonNull
    public final DINMediumTextView tvItineraryCat2;

    /**
     * Bound independently of clLocationsSection. bind checks only that each id exists somewhere
     * below the root, not that this text sits inside that section.
     */
    @NonNull
    public final DINMediumTextView tvLocations;

    /**
     * Required like ivNotesSpacer and llNotesLayout, which are checked at 21 and 31 against 57
     * here, so a layout lacking all three reports R.id.ivNotesSpacer.
     */
    @NonNull
    public final DINBoldTextView tvNotes;

    /**
     * Searched after tvNotes. Both must exist for bind to reach the final constructor call.
     */
    @NonNull
    public final DINBoldTextView tvOUT;

    /**
     * Required even though its row llOrderId is optional. A layout variant without that row must
     * still contain a DINBoldTextView with R.id.tvOrderId, or bind throws naming it.
     */
    @NonNull
    public final DINBoldTextView tvOrderId;

    /**
     * Required at position 60 and reached only after tvOrderId, itself required, was found, so the
     * two order fields always come as a pair in a successful binding.
     */
    @NonNull
    public final DINBoldTextView tvOrderPhotosCount;

    /**
     * The only DINBlackTextView field; its cast requires exactly that class or a subclass under
     * R.id.tvPhoneNumber.
     */
    @NonNull
    public final DINBlackTextView tvPhoneNumber;

    /**
     * Looked up two steps after tvOrderPhotosCount, with tvPhoneNumber in between, so missing both
     * count views gives a message naming tvOrderPhotosCount.
     */
    @NonNull
    public final DINBoldTextView tvPhotosCount;

    /**
     * Name kept as it stands. It is cast to DINRegularTextView, so that class or a subclass must
     * sit under R.id.tvPo.
     */
    @NonNull
    public final DINRegularTextView tvPo;

    /**
     * Counterpart to ivPrefTimeSpacer, which is checked much earlier. If only this text view is
     * missing, the message names R.id.tvPrefTime.
     */
    @NonNull
    public final DINBoldTextView tvPrefTime;

    /**
     * Required. Like every field here it is final, so after the layout is inflated again, callers
     * call bind again and use the new binding instead of updating this one.
     */
    @NonNull
    public final DINRegularTextView tvQuantity;

    /**
     * Lookup 66. A root lacking it but holding everything earlier fails with its id, after bind
     * has already run all the earlier searches.
     */
    @NonNull
    public final DINBoldTextView tvServiceName;

    /**
     * A DINRegularTextView, while tvTipStatic, looked up right after it, is a DINBoldTextView. The
     * two fields have different types, so each id needs its own class in the layout.
     */
    @NonNull
    public final DINRegularTextView tvTip;

    /**
     * Lookup 68, immediately after tvTip. With tvTip found and this view missing, the message
     * names R.id.tvTipStatic.
     */
    @NonNull
    public final DINBoldTextView tvTipStatic;

    /**
     * Lookup 69, one of the last three searches, so its absence is reported only when every view
     * before it was found.
     */
    @NonNull
    public final DINBoldTextView tvTonnage;

    /**
     * Final text lookup, 70th; after it only viewShadeOverlay remains before the binding is built.
     */
    @NonNull
    public final DINBoldTextView tvWhatThreeWords;

    /**
     * Typed only as View, so no cast is applied and any view class under R.id.viewShadeOverlay is
     * accepted. It is the last required lookup, so its absence is reported only when all the
     * others exist.
     */
    @NonNull
    public final View viewShadeOverlay;

    /**
     * Rows the next-day panel hides; looked up from the root when the binding is built.
     */
    public final View primeZonePayLayout;

    /**
     * Resolved in the constructor with no null check and no cast, so it is null whenever no
     * descendant of the root has R.id.assetNumberLayout, and callers must test it before use.
     */
    public final View assetNumberLayout;

    public OrderDetailsBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton btnAddServiceLocation,
            @NonNull ButtonAssets btnCall,
            @NonNull ButtonAssets btnCamera,
            @NonNull ButtonAssets btnECN,
            @NonNull ButtonAssets btnMap,
            @NonNull ButtonAssets btnNext,
            @NonNull ButtonAssets btnReportHealthAndSafety,
            @NonNull ButtonAssets btnReportIssue,
            @NonNull ButtonAssets btnReportSWP,
            @NonNull MaterialButton btnSetArrivalLocation,
            @NonNull MaterialButton btnSetExitLocation,
            @NonNull ButtonAssets btnUnlock,
            @NonNull ConstraintLayout clLocationsSection,
            @NonNull Group editLocations,
            @NonNull ImageView ivCategory,
            @NonNull ImageView ivContainersSectionEnd,
            @NonNull ImageView ivINSpacer,
            @NonNull ImageView ivItineraryCat1,
            @NonNull ImageView ivItineraryCat2,
            @NonNull ImageView ivItineraryCatSpacer,
            @NonNull ImageView ivNotesSpacer,
            @NonNull ImageView ivOUTSpacer,
            @NonNull ImageView ivOrderPhotosDivider,
            @NonNull ImageView ivPrefTimeSpacer,
            @NonNull ImageView ivStatusSeparator,
            @NonNull ImageView ivTipSpacer,
            @NonNull ImageView ivWhatThreeWordsSpacer,
            @NonNull LinearLayout llAllContainers,
            @NonNull LinearLayout llIsCashCustomer,
            @NonNull LinearLayout llItineraryCategories,
            @NonNull LinearLayout llNotesLayout,
            @Nullable LinearLayout llOrderId,
            @NonNull LinearLayout llOrderPhotosView,
            @NonNull LinearLayout llPhotosView,
            @NonNull LinearLayout llTip,
            @NonNull LinearLayout llWhatThreeWordsLayout,
            @NonNull RelativeLayout rlCategory,
            @NonNull RelativeLayout rlContainerIn,
            @NonNull RelativeLayout rlContainerOut,
            @NonNull RelativeLayout rlFooter,
            @NonNull RecyclerView rvOrderPhotos,
            @NonNull RecyclerView rvPhotos,
            @NonNull RecyclerView rvStatuses,
            @NonNull SearchableSpinner searchableSpinnerContainersIn,
            @NonNull SearchableSpinner searchableSpinnerContainersOut,
            @NonNull Spinner spinnerContainersIn,
            @NonNull Spinner spinnerContainersOut,
            @NonNull ScrollView svOrderDetails,
            @NonNull DINBoldTextView tvCarrierLicence,
            @NonNull DINMediumTextView tvCategory,
            @NonNull DINBoldTextView tvCustomer,
            @NonNull DINRegularTextView tvGrade,
            @NonNull DINBoldTextView tvIN,
            @NonNull DINRegularTextView tvItinerary,
            @NonNull DINMediumTextView tvItineraryCat1,
            @NonNull DINMediumTextView tvItineraryCat2,
            @NonNull DINMediumTextView tvLocations,
            @NonNull DINBoldTextView tvNotes,
            @NonNull DINBoldTextView tvOUT,
            @NonNull DINBoldTextView tvOrderId,
            @NonNull DINBoldTextView tvOrderPhotosCount,
            @NonNull DINBlackTextView tvPhoneNumber,
            @NonNull DINBoldTextView tvPhotosCount,
            @NonNull DINRegularTextView tvPo,
            @NonNull DINBoldTextView tvPrefTime,
            @NonNull DINRegularTextView tvQuantity,
            @NonNull DINBoldTextView tvServiceName,
            @NonNull DINRegularTextView tvTip,
            @NonNull DINBoldTextView tvTipStatic,
            @NonNull DINBoldTextView tvTonnage,
            @NonNull DINBoldTextView tvWhatThreeWords,
            @NonNull View viewShadeOverlay) {
        // The root is kept exactly as passed. getRootView returns this same reference, and the two
        // lookups at the end of the constructor search beneath it.
        this.rootView = rootView;
        // Assignments follow the parameter order one to one. Adding a view means adding a field, a
        // parameter, an assignment in this block and an argument at the matching position in
        // bind's constructor call.
        this.btnAddServiceLocation = btnAddServiceLocation;
        this.btnCall = btnCall;
        this.btnCamera = btnCamera;
        this.btnECN = btnECN;
        this.btnMap = btnMap;
        this.btnNext = btnNext;
        this.btnReportHealthAndSafety = btnReportHealthAndSafety;
        this.btnReportIssue = btnReportIssue;
        this.btnReportSWP = btnReportSWP;
        this.btnSetArrivalLocation = btnSetArrivalLocation;
        this.btnSetExitLocation = btnSetExitLocation;
        this.btnUnlock = btnUnlock;
        this.clLocationsSection = clLocationsSection;
        this.editLocations = editLocations;
        this.ivCategory = ivCategory;
        this.ivContainersSectionEnd = ivContainersSectionEnd;
        this.ivINSpacer = ivINSpacer;
        this.ivItineraryCat1 = ivItineraryCat1;
        this.ivItineraryCat2 = ivItineraryCat2;
        this.ivItineraryCatSpacer = ivItineraryCatSpacer;
        this.ivNotesSpacer = ivNotesSpacer;
        this.ivOUTSpacer = ivOUTSpacer;
        this.ivOrderPhotosDivider = ivOrderPhotosDivider;
        this.ivPrefTimeSpacer = ivPrefTimeSpacer;
        this.ivStatusSeparator = ivStatusSeparator;
        this.ivTipSpacer = ivTipSpacer;
        this.ivWhatThreeWordsSpacer = ivWhatThreeWordsSpacer;
        this.llAllContainers = llAllContainers;
        this.llIsCashCustomer = llIsCashCustomer;
        this.llItineraryCategories = llItineraryCategories;
        this.llNotesLayout = llNotesLayout;
        // The one argument allowed to be null. bind passes it through even when its lookup found
        // nothing, so this field can be null while every @NonNull field is set.
        this.llOrderId = llOrderId;
        this.llOrderPhotosView = llOrderPhotosView;
        this.llPhotosView = llPhotosView;
        this.llTip = llTip;
        this.llWhatThreeWordsLayout = llWhatThreeWordsLayout;
        this.rlCategory = rlCategory;
        this.rlContainerIn = rlContainerIn;
        this.rlContainerOut = rlContainerOut;
        this.rlFooter = rlFooter;
        this.rvOrderPhotos = rvOrderPhotos;
        this.rvPhotos = rvPhotos;
        this.rvStatuses = rvStatuses;
        this.searchableSpinnerContainersIn = searchableSpinnerContainersIn;
        this.searchableSpinnerContainersOut = searchableSpinnerContainersOut;
        this.spinnerContainersIn = spinnerContainersIn;
        this.spinnerContainersOut = spinnerContainersOut;
        this.svOrderDetails = svOrderDetails;
        this.tvCarrierLicence = tvCarrierLicence;
        this.tvCategory = tvCategory;
        this.tvCustomer = tvCustomer;
        this.tvGrade = tvGrade;
        this.tvIN = tvIN;
        this.tvItinerary = tvItinerary;
        this.tvItineraryCat1 = tvItineraryCat1;
        this.tvItineraryCat2 = tvItineraryCat2;
        this.tvLocations = tvLocations;
        this.tvNotes = tvNotes;
        this.tvOUT = tvOUT;
        this.tvOrderId = tvOrderId;
        this.tvOrderPhotosCount = tvOrderPhotosCount;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvPhotosCount = tvPhotosCount;
        this.tvPo = tvPo;
        this.tvPrefTime = tvPrefTime;
        this.tvQuantity = tvQuantity;
        this.tvServiceName = tvServiceName;
        this.tvTip = tvTip;
        this.tvTipStatic = tvTipStatic;
        this.tvTonnage = tvTonnage;
        this.tvWhatThreeWords = tvWhatThreeWords;
        this.viewShadeOverlay = viewShadeOverlay;
        // rootView here is the constructor parameter, which shadows the field, so this lookup does
        // not depend on the assignments above. findChildViewById returns null rather than throwing
        // when the id is absent, and the result is stored unchecked.
        this.primeZonePayLayout = ViewBindings.findChildViewById(rootView, R.id.primeZonePayLayout);
        // Independent of the previous lookup: either, both or neither of the two fields may be
        // null, so callers test each one separately.
        this.assetNumberLayout = ViewBindings.findChildViewById(rootView, R.id.assetNumberLayout);
    }

    /**
     * Returns the stored root, the same object that was passed to bind or the constructor; calling
     * it twice returns the same reference.
     */
    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching. With a null parent, LayoutInflater does not
     * apply the layout parameters declared on the layout's root element, so the returned root has
     * none until a container assigns them.
     */
    @NonNull
    public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false; with a null parent, the
        // three-argument form must receive false, since attaching calls addView on the parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.fragment_order_details and returns the binding from bind, so a layout that
     * lacks a required view throws NullPointerException here even though inflation itself
     * succeeded. The parent, when given, supplies the root's layout parameters; attachToParent
     * decides only whether the root is added to it afterwards.
     */
    @NonNull
    public static OrderDetailsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passing false keeps inflate's return value the layout root itself. With true,
        // inflate would return the parent instead, and bind would then search the parent's
        // hierarchy and cast the parent to LinearLayout.
        View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
        // Attaching is done here by hand after inflation. This requires parent to be non-null
        // whenever attachToParent is true, because addView is called on it directly.
        if (attachToParent) {
            // Adds the root as the parent's last child, using the layout parameters inflate built
            // from parent. This happens before the lookups, so if bind then throws, the root stays
            // attached.
            parent.addView(root);
        }
        // bind runs on the inflated root, not on parent, so the lookups never reach the parent's
        // other children.
        return bind(root);
    }

    /**
     * Resolves each required id under rootView in a fixed order and returns a binding only when
     * every one is found; otherwise it throws NullPointerException naming the first missing id.
     * Nothing is inflated or copied here, so calling bind twice on one root yields two bindings
     * that share the same views. rootView must be a LinearLayout, but that cast happens last,
     * after all the lookups.
     */
    @NonNull
    public static OrderDetailsBinding bind(@NonNull View rootView) {
        // id is one variable reused for every required lookup, written before each search so that
        // it still holds the failing id when the nesting exits early. Starting with
        // R.id.btnAddServiceLocation means a root containing none of the required views reports
        // that id.
        int id = R.id.btnAddServiceLocation;
        // findChildViewById returns null when rootView is not a ViewGroup, so binding a lone view
        // fails here on the first id and the message names R.id.btnAddServiceLocation.
        MaterialButton btnAddServiceLocation = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        // Each required view opens a new nested block instead of returning early. Leaving any
        // block falls through every closing brace to the throw at the end, so only the innermost
        // block can return.
        if (btnAddServiceLocation != null) {
            id = R.id.btnCall;
            // A cast of null succeeds, so a missing view reaches the null check below; only a view
            // that is present but of another class throws ClassCastException at this line.
            ButtonAssets btnCall = (ButtonAssets) ViewBindings.findChildViewById(rootView, id);
            // Each nested check guards both the next lookup and the final constructor call, so no
            // search after the first failure runs, and a missing early view saves all the
            // remaining tree walks.
            if (btnCall != null) {
                id = R.id.btnCamera;
                ButtonAssets btnCamera = (ButtonAssets) ViewBindings.findChildViewById(rootView, id);
                if (btnCamera != null) {
                    id = R.id.btnECN;
                    ButtonAssets btnECN = (ButtonAssets) ViewBindings.findChildViewById(rootView, id);
                    if (btnECN != null) {
                        id = R.id.btnMap;
                        ButtonAssets btnMap = (ButtonAssets) ViewBindings.findChildViewById(rootView, id);
                        if (btnMap != null) {
                            id = R.id.btnNext;
                            ButtonAssets btnNext = (ButtonAssets) ViewBindings.findChildViewById(rootView, id);
                            if (btnNext != null) {
                                id = R.id.btnReportHealthAndSafety;
                                ButtonAssets btnReportHealthAndSafety = (ButtonAssets) ViewBindings.findChildViewById(rootView, id);
                                if (btnReportHealthAndSafety != null) {
                                    id = R.id.btnReportIssue;
                                    ButtonAssets btnReportIssue = (ButtonAssets) ViewBindings.findChildViewById(rootView, id);
                                    if (btnReportIssue != null) {
                                        id = R.id.btnReportSWP;
                                        ButtonAssets btnReportSWP = (ButtonAssets) ViewBindings.findChildViewById(rootView, id);
                                        if (btnReportSWP != null) {
                                            id = R.id.btnSetArrivalLocation;
                                            MaterialButton btnSetArrivalLocation =
                                                    (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                            if (btnSetArrivalLocation != null) {
                                                id = R.id.btnSetExitLocation;
                                                MaterialButton btnSetExitLocation =
                                                        (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                if (btnSetExitLocation != null) {
                                                    id = R.id.btnUnlock;
                                                    ButtonAssets btnUnlock = (ButtonAssets) ViewBindings.findChildViewById(rootView, id);
                                                    if (btnUnlock != null) {
                                                        id = R.id.clLocationsSection;
                                                        // ConstraintLayout and Group are the
                                                        // ConstraintLayout library's classes. Both casts
                                                        // need those exact classes or subclasses in the
                                                        // layout, not classes from another package with the
                                                        // same simple name.
                                                        ConstraintLayout clLocationsSection =
                                                                (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (clLocationsSection != null) {
                                                            id = R.id.editLocations;
                                                            // Group is a View in the ConstraintLayout library
                                                            // and is found by id like any other view; the views
                                                            // it references are not looked up through it.
                                                            Group editLocations =
                                                                    (Group) ViewBindings.findChildViewById(rootView, id);
                                                            if (editLocations != null) {
                                                                id = R.id.ivCategory;
                                                                ImageView ivCategory =
                                                                        (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (ivCategory != null) {
                                                                    id = R.id.ivContainersSectionEnd;
                                                                    ImageView ivContainersSectionEnd =
                                                                            (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (ivContainersSectionEnd != null) {
                                                                        id = R.id.ivINSpacer;
                                                                        ImageView ivINSpacer =
                                                                                (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (ivINSpacer != null) {
                                                                            id = R.id.ivItineraryCat1;
                                                                            ImageView ivItineraryCat1 =
                                                                                    (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (ivItineraryCat1 != null) {
                                                                                id = R.id.ivItineraryCat2;
                                                                                ImageView ivItineraryCat2 =
                                                                                        (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (ivItineraryCat2 != null) {
                                                                                    id = R.id.ivItineraryCatSpacer;
                                                                                    ImageView ivItineraryCatSpacer =
                                                                                            (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (ivItineraryCatSpacer != null) {
                                                                                        id = R.id.ivNotesSpacer;
                                                                                        ImageView ivNotesSpacer =
                                                                                                (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (ivNotesSpacer != null) {
                                                                                            id = R.id.ivOUTSpacer;
                                                                                            ImageView ivOUTSpacer =
                                                                                                    (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (ivOUTSpacer != null) {
                                                                                                id = R.id.ivOrderPhotosDivider;
                                                                                                ImageView ivOrderPhotosDivider =
                                                                                                        (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (ivOrderPhotosDivider != null) {
                                                                                                    id = R.id.ivPrefTimeSpacer;
                                                                                                    ImageView ivPrefTimeSpacer =
                                                                                                            (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (ivPrefTimeSpacer != null) {
                                                                                                        id = R.id.ivStatusSeparator;
                                                                                                        ImageView ivStatusSeparator =
                                                                                                                (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (ivStatusSeparator != null) {
                                                                                                            id = R.id.ivTipSpacer;
                                                                                                            ImageView ivTipSpacer =
                                                                                                                    (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (ivTipSpacer != null) {
                                                                                                                id = R.id.ivWhatThreeWordsSpacer;
                                                                                                                ImageView ivWhatThreeWordsSpacer =
                                                                                                                        (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (ivWhatThreeWordsSpacer != null) {
                                                                                                                    // The lookups switch to LinearLayout here. The root
                                                                                                                    // is a LinearLayout too, but findChildViewById never
                                                                                                                    // matches the root itself, so this id must belong to
                                                                                                                    // a descendant.
                                                                                                                    id = R.id.llAllContainers;
                                                                                                                    LinearLayout llAllContainers =
                                                                                                                            (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (llAllContainers != null) {
                                                                                                                        id = R.id.llIsCashCustomer;
                                                                                                                        LinearLayout llIsCashCustomer =
                                                                                                                                (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (llIsCashCustomer != null) {
                                                                                                                            id = R.id.llItineraryCategories;
                                                                                                                            LinearLayout llItineraryCategories =
                                                                                                                                    (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (llItineraryCategories != null) {
                                                                                                                                id = R.id.llNotesLayout;
                                                                                                                                LinearLayout llNotesLayout =
                                                                                                                                        (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (llNotesLayout != null) {
                                                                                                                                    // Looked up with the id written inline rather than
                                                                                                                                    // through id, and without a null check, so a missing
                                                                                                                                    // llOrderId neither stops the nesting nor changes
                                                                                                                                    // which id a later failure reports. Example: with
                                                                                                                                    // llOrderId and llOrderPhotosView both absent, the
                                                                                                                                    // next line sets id to R.id.llOrderPhotosView and
                                                                                                                                    // the message names that id.
                                                                                                                                    LinearLayout llOrderId =
                                                                                                                                            (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llOrderId);
                                                                                                                                    id = R.id.llOrderPhotosView;
                                                                                                                                    LinearLayout llOrderPhotosView =
                                                                                                                                            (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (llOrderPhotosView != null) {
                                                                                                                                        id = R.id.llPhotosView;
                                                                                                                                        LinearLayout llPhotosView =
                                                                                                                                                (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (llPhotosView != null) {
                                                                                                                                            id = R.id.llTip;
                                                                                                                                            LinearLayout llTip =
                                                                                                                                                    (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (llTip != null) {
                                                                                                                                                id = R.id.llWhatThreeWordsLayout;
                                                                                                                                                LinearLayout llWhatThreeWordsLayout =
                                                                                                                                                        (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (llWhatThreeWordsLayout != null) {
                                                                                                                                                    // Worked case: a root holding every view through
                                                                                                                                                    // llWhatThreeWordsLayout but no rlCategory leaves id
                                                                                                                                                    // at R.id.rlCategory; the null check below fails,
                                                                                                                                                    // every outer block is skipped, and the message
                                                                                                                                                    // names rlCategory.
                                                                                                                                                    id = R.id.rlCategory;
                                                                                                                                                    RelativeLayout rlCategory =
                                                                                                                                                            (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (rlCategory != null) {
                                                                                                                                                        id = R.id.rlContainerIn;
                                                                                                                                                        RelativeLayout rlContainerIn =
                                                                                                                                                                (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (rlContainerIn != null) {
                                                                                                                                                            id = R.id.rlContainerOut;
                                                                                                                                                            RelativeLayout rlContainerOut =
                                                                                                                                                                    (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (rlContainerOut != null) {
                                                                                                                                                                id = R.id.rlFooter;
                                                                                                                                                                RelativeLayout rlFooter =
                                                                                                                                                                        (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (rlFooter != null) {
                                                                                                                                                                    // RecyclerView lookups begin here. The casts only
                                                                                                                                                                    // check the class; adapters and layout managers are
                                                                                                                                                                    // neither read nor required by bind.
                                                                                                                                                                    id = R.id.rvOrderPhotos;
                                                                                                                                                                    RecyclerView rvOrderPhotos =
                                                                                                                                                                            (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (rvOrderPhotos != null) {
                                                                                                                                                                        id = R.id.rvPhotos;
                                                                                                                                                                        RecyclerView rvPhotos =
                                                                                                                                                                                (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (rvPhotos != null) {
                                                                                                                                                                            id = R.id.rvStatuses;
                                                                                                                                                                            RecyclerView rvStatuses =
                                                                                                                                                                                    (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (rvStatuses != null) {
                                                                                                                                                                                // The cast compares against the imported
                                                                                                                                                                                // SearchableSpinner class, so a layout that declares
                                                                                                                                                                                // a different class under this id fails here with
                                                                                                                                                                                // ClassCastException rather than with the
                                                                                                                                                                                // missing-view message.
                                                                                                                                                                                id = R.id.searchableSpinnerContainersIn;
                                                                                                                                                                                SearchableSpinner searchableSpinnerContainersIn =
                                                                                                                                                                                        (SearchableSpinner) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (searchableSpinnerContainersIn != null) {
                                                                                                                                                                                    id = R.id.searchableSpinnerContainersOut;
                                                                                                                                                                                    SearchableSpinner searchableSpinnerContainersOut =
                                                                                                                                                                                            (SearchableSpinner) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (searchableSpinnerContainersOut != null) {
                                                                                                                                                                                        // The plain Spinner lookups follow the searchable
                                                                                                                                                                                        // ones. Any Spinner subclass passes these casts, so
                                                                                                                                                                                        // they fail only when an id is missing or names a
                                                                                                                                                                                        // non-Spinner view.
                                                                                                                                                                                        id = R.id.spinnerContainersIn;
                                                                                                                                                                                        Spinner spinnerContainersIn =
                                                                                                                                                                                                (Spinner) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (spinnerContainersIn != null) {
                                                                                                                                                                                            id = R.id.spinnerContainersOut;
                                                                                                                                                                                            Spinner spinnerContainersOut =
                                                                                                                                                                                                    (Spinner) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (spinnerContainersOut != null) {
                                                                                                                                                                                                // Worked case: with everything up to
                                                                                                                                                                                                // spinnerContainersOut found but no ScrollView under
                                                                                                                                                                                                // R.id.svOrderDetails, id keeps this value and the
                                                                                                                                                                                                // message names svOrderDetails, even if text views
                                                                                                                                                                                                // are missing too.
                                                                                                                                                                                                id = R.id.svOrderDetails;
                                                                                                                                                                                                ScrollView svOrderDetails =
                                                                                                                                                                                                        (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (svOrderDetails != null) {
                                                                                                                                                                                                    // Text view lookups start here. Each of the four DIN
                                                                                                                                                                                                    // classes is cast separately, so the class declared
                                                                                                                                                                                                    // for each id in the layout must match that field's
                                                                                                                                                                                                    // type in this binding.
                                                                                                                                                                                                    id = R.id.tvCarrierLicence;
                                                                                                                                                                                                    DINBoldTextView tvCarrierLicence =
                                                                                                                                                                                                            (DINBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (tvCarrierLicence != null) {
                                                                                                                                                                                                        id = R.id.tvCategory;
                                                                                                                                                                                                        DINMediumTextView tvCategory =
                                                                                                                                                                                                                (DINMediumTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (tvCategory != null) {
                                                                                                                                                                                                            id = R.id.tvCustomer;
                                                                                                                                                                                                            DINBoldTextView tvCustomer =
                                                                                                                                                                                                                    (DINBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (tvCustomer != null) {
                                                                                                                                                                                                                id = R.id.tvGrade;
                                                                                                                                                                                                                DINRegularTextView tvGrade =
                                                                                                                                                                                                                        (DINRegularTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (tvGrade != null) {
                                                                                                                                                                                                                    id = R.id.tvIN;
                                                                                                                                                                                                                    DINBoldTextView tvIN =
                                                                                                                                                                                                                            (DINBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (tvIN != null) {
                                                                                                                                                                                                                        id = R.id.tvItinerary;
                                                                                                                                                                                                                        DINRegularTextView tvItinerary =
                                                                                                                                                                                                                                (DINRegularTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (tvItinerary != null) {
                                                                                                                                                                                                                            id = R.id.tvItineraryCat1;
                                                                                                                                                                                                                            DINMediumTextView tvItineraryCat1 =
                                                                                                                                                                                                                                    (DINMediumTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (tvItineraryCat1 != null) {
                                                                                                                                                                                                                                id = R.id.tvItineraryCat2;
                                                                                                                                                                                                                                DINMediumTextView tvItineraryCat2 =
                                                                                                                                                                                                                                        (DINMediumTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                if (tvItineraryCat2 != null) {
                                                                                                                                                                                                                                    id = R.id.tvLocations;
                                                                                                                                                                                                                                    DINMediumTextView tvLocations =
                                                                                                                                                                                                                                            (DINMediumTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                    if (tvLocations != null) {
                                                                                                                                                                                                                                        id = R.id.tvNotes;
                                                                                                                                                                                                                                        DINBoldTextView tvNotes =
                                                                                                                                                                                                                                                (DINBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                        if (tvNotes != null) {
                                                                                                                                                                                                                                            id = R.id.tvOUT;
                                                                                                                                                                                                                                            DINBoldTextView tvOUT =
                                                                                                                                                                                                                                                    (DINBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                            if (tvOUT != null) {
                                                                                                                                                                                                                                                // tvOrderId is looked up with the shared id variable
                                                                                                                                                                                                                                                // and a null check, unlike llOrderId, so a layout
                                                                                                                                                                                                                                                // variant without it fails here even though its row
                                                                                                                                                                                                                                                // was allowed to be absent.
                                                                                                                                                                                                                                                id = R.id.tvOrderId;
                                                                                                                                                                                                                                                DINBoldTextView tvOrderId =
                                                                                                                                                                                                                                                        (DINBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                if (tvOrderId != null) {
                                                                                                                                                                                                                                                    id = R.id.tvOrderPhotosCount;
                                                                                                                                                                                                                                                    DINBoldTextView tvOrderPhotosCount =
                                                                                                                                                                                                                                                            (DINBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                    if (tvOrderPhotosCount != null) {
                                                                                                                                                                                                                                                        id = R.id.tvPhoneNumber;
                                                                                                                                                                                                                                                        DINBlackTextView tvPhoneNumber =
                                                                                                                                                                                                                                                                (DINBlackTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                        if (tvPhoneNumber != null) {
                                                                                                                                                                                                                                                            id = R.id.tvPhotosCount;
                                                                                                                                                                                                                                                            DINBoldTextView tvPhotosCount =
                                                                                                                                                                                                                                                                    (DINBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                            if (tvPhotosCount != null) {
                                                                                                                                                                                                                                                                id = R.id.tvPo;
                                                                                                                                                                                                                                                                DINRegularTextView tvPo =
                                                                                                                                                                                                                                                                        (DINRegularTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                if (tvPo != null) {
                                                                                                                                                                                                                                                                    id = R.id.tvPrefTime;
                                                                                                                                                                                                                                                                    DINBoldTextView tvPrefTime =
                                                                                                                                                                                                                                                                            (DINBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                    if (tvPrefTime != null) {
                                                                                                                                                                                                                                                                        id = R.id.tvQuantity;
                                                                                                                                                                                                                                                                        DINRegularTextView tvQuantity =
                                                                                                                                                                                                                                                                                (DINRegularTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                        if (tvQuantity != null) {
                                                                                                                                                                                                                                                                            id = R.id.tvServiceName;
                                                                                                                                                                                                                                                                            DINBoldTextView tvServiceName =
                                                                                                                                                                                                                                                                                    (DINBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                            if (tvServiceName != null) {
                                                                                                                                                                                                                                                                                id = R.id.tvTip;
                                                                                                                                                                                                                                                                                DINRegularTextView tvTip =
                                                                                                                                                                                                                                                                                        (DINRegularTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                if (tvTip != null) {
                                                                                                                                                                                                                                                                                    id = R.id.tvTipStatic;
                                                                                                                                                                                                                                                                                    DINBoldTextView tvTipStatic =
                                                                                                                                                                                                                                                                                            (DINBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                    if (tvTipStatic != null) {
                                                                                                                                                                                                                                                                                        id = R.id.tvTonnage;
                                                                                                                                                                                                                                                                                        DINBoldTextView tvTonnage =
                                                                                                                                                                                                                                                                                                (DINBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                        if (tvTonnage != null) {
                                                                                                                                                                                                                                                                                            id = R.id.tvWhatThreeWords;
                                                                                                                                                                                                                                                                                            DINBoldTextView tvWhatThreeWords =
                                                                                                                                                                                                                                                                                                    (DINBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                            if (tvWhatThreeWords != null) {
                                                                                                                                                                                                                                                                                                // The last id stored. If this lookup fails, the
                                                                                                                                                                                                                                                                                                // message names R.id.viewShadeOverlay, which happens
                                                                                                                                                                                                                                                                                                // only when every earlier required view was found.
                                                                                                                                                                                                                                                                                                id = R.id.viewShadeOverlay;
                                                                                                                                                                                                                                                                                                // No cast here, since the result is used as a plain
                                                                                                                                                                                                                                                                                                // View, so this step can fail only through a missing
                                                                                                                                                                                                                                                                                                // id, never through ClassCastException.
                                                                                                                                                                                                                                                                                                View viewShadeOverlay =
                                                                                                                                                                                                                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                // The last null check. Passing it proves every
                                                                                                                                                                                                                                                                                                // required local is non-null, which is what lets the
                                                                                                                                                                                                                                                                                                // constructor call below honour the @NonNull
                                                                                                                                                                                                                                                                                                // parameters.
                                                                                                                                                                                                                                                                                                if (viewShadeOverlay
                                                                                                                                                                                                                                                                                                        != null) {
                                                                                                                                                                                                                                                                                                    // Reached only with every required view non-null.
                                                                                                                                                                                                                                                                                                    // The cast of rootView to LinearLayout happens here,
                                                                                                                                                                                                                                                                                                    // so a root of another class that contains all the
                                                                                                                                                                                                                                                                                                    // required ids throws ClassCastException only now.
                                                                                                                                                                                                                                                                                                    // Arguments follow the constructor's parameter order
                                                                                                                                                                                                                                                                                                    // exactly; many share a type, so two swapped
                                                                                                                                                                                                                                                                                                    // arguments of the same type would still compile but
                                                                                                                                                                                                                                                                                                    // bind the wrong views.
                                                                                                                                                                                                                                                                                                    return new OrderDetailsBinding(
                                                                                                                                                                                                                                                                                                            (LinearLayout) rootView,
                                                                                                                                                                                                                                                                                                            btnAddServiceLocation,
                                                                                                                                                                                                                                                                                                            btnCall,
                                                                                                                                                                                                                                                                                                            btnCamera,
                                                                                                                                                                                                                                                                                                            btnECN,
                                                                                                                                                                                                                                                                                                            btnMap,
                                                                                                                                                                                                                                                                                                            btnNext,
                                                                                                                                                                                                                                                                                                            btnReportHealthAndSafety,
                                                                                                                                                                                                                                                                                                            btnReportIssue,
                                                                                                                                                                                                                                                                                                            btnReportSWP,
                                                                                                                                                                                                                                                                                                            btnSetArrivalLocation,
                                                                                                                                                                                                                                                                                                            btnSetExitLocation,
                                                                                                                                                                                                                                                                                                            btnUnlock,
                                                                                                                                                                                                                                                                                                            clLocationsSection,
                                                                                                                                                                                                                                                                                                            editLocations,
                                                                                                                                                                                                                                                                                                            ivCategory,
                                                                                                                                                                                                                                                                                                            ivContainersSectionEnd,
                                                                                                                                                                                                                                                                                                            ivINSpacer,
                                                                                                                                                                                                                                                                                                            ivItineraryCat1,
                                                                                                                                                                                                                                                                                                            ivItineraryCat2,
                                                                                                                                                                                                                                                                                                            ivItineraryCatSpacer,
                                                                                                                                                                                                                                                                                                            ivNotesSpacer,
                                                                                                                                                                                                                                                                                                            ivOUTSpacer,
                                                                                                                                                                                                                                                                                                            ivOrderPhotosDivider,
                                                                                                                                                                                                                                                                                                            ivPrefTimeSpacer,
                                                                                                                                                                                                                                                                                                            ivStatusSeparator,
                                                                                                                                                                                                                                                                                                            ivTipSpacer,
                                                                                                                                                                                                                                                                                                            ivWhatThreeWordsSpacer,
                                                                                                                                                                                                                                                                                                            llAllContainers,
                                                                                                                                                                                                                                                                                                            llIsCashCustomer,
                                                                                                                                                                                                                                                                                                            llItineraryCategories,
                                                                                                                                                                                                                                                                                                            llNotesLayout,
                                                                                                                                                                                                                                                                                                            llOrderId,
                                                                                                                                                                                                                                                                                                            llOrderPhotosView,
                                                                                                                                                                                                                                                                                                            llPhotosView,
                                                                                                                                                                                                                                                                                                            llTip,
                                                                                                                                                                                                                                                                                                            llWhatThreeWordsLayout,
                                                                                                                                                                                                                                                                                                            rlCategory,
                                                                                                                                                                                                                                                                                                            rlContainerIn,
                                                                                                                                                                                                                                                                                                            rlContainerOut,
                                                                                                                                                                                                                                                                                                            rlFooter,
                                                                                                                                                                                                                                                                                                            rvOrderPhotos,
                                                                                                                                                                                                                                                                                                            rvPhotos,
                                                                                                                                                                                                                                                                                                            rvStatuses,
                                                                                                                                                                                                                                                                                                            searchableSpinnerContainersIn,
                                                                                                                                                                                                                                                                                                            searchableSpinnerContainersOut,
                                                                                                                                                                                                                                                                                                            spinnerContainersIn,
                                                                                                                                                                                                                                                                                                            spinnerContainersOut,
                                                                                                                                                                                                                                                                                                            svOrderDetails,
                                                                                                                                                                                                                                                                                                            tvCarrierLicence,
                                                                                                                                                                                                                                                                                                            tvCategory,
                                                                                                                                                                                                                                                                                                            tvCustomer,
                                                                                                                                                                                                                                                                                                            tvGrade,
                                                                                                                                                                                                                                                                                                            tvIN,
                                                                                                                                                                                                                                                                                                            tvItinerary,
                                                                                                                                                                                                                                                                                                            tvItineraryCat1,
                                                                                                                                                                                                                                                                                                            tvItineraryCat2,
                                                                                                                                                                                                                                                                                                            tvLocations,
                                                                                                                                                                                                                                                                                                            tvNotes,
                                                                                                                                                                                                                                                                                                            tvOUT,
                                                                                                                                                                                                                                                                                                            tvOrderId,
                                                                                                                                                                                                                                                                                                            tvOrderPhotosCount,
                                                                                                                                                                                                                                                                                                            tvPhoneNumber,
                                                                                                                                                                                                                                                                                                            tvPhotosCount,
                                                                                                                                                                                                                                                                                                            tvPo,
                                                                                                                                                                                                                                                                                                            tvPrefTime,
                                                                                                                                                                                                                                                                                                            tvQuantity,
                                                                                                                                                                                                                                                                                                            tvServiceName,
                                                                                                                                                                                                                                                                                                            tvTip,
                                                                                                                                                                                                                                                                                                            tvTipStatic,
                                                                                                                                                                                                                                                                                                            tvTonnage,
                                                                                                                                                                                                                                                                                                            tvWhatThreeWords,
                                                                                                                                                                                                                                                                                                            viewShadeOverlay);
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a required lookup returned null. Each step stores its id
        // before the lookup, and the nesting stops at the first null, so id holds the first
        // missing view in lookup order. For example, with btnCall present and btnCamera absent, id
        // equals R.id.btnCamera and the message names that resource. If id has no resource
        // name, getResourceName throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName either returns a name or throws, so concat always receives a value.
        // Callers that want to handle a missing view must catch NullPointerException, which is
        // unchecked, so nothing in the signatures of bind or inflate announces it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

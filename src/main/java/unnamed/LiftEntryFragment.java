/*
 * Fragment that shows the selected orders, one row per order, each with the lifts stored on that
 * order's Bin. Editable orders also get plus and minus controls. onCreateView loads the orders
 * named by the "orderIds" argument and the vehicle from the activity intent. onResume then fetches
 * or creates one Bin per order into bins, and renderOrders builds the rows once. Lift changes go
 * through addLift, removeLift and the dialogs, each saving through the lift and bin repositories
 * and calling resetLifts. validate and commitBins walk the editable orders whose bins are
 * unconfirmed, stopping at a zero or mismatch dialog and confirming every other count.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.torranix.ui.base.BaseActivity;
import com.torranix.ui.views.ManualEntryTrashCan;
import com.torranix.ui.views.custom_fonts.DINBoldTextView;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;

import org.koin.java.KoinJavaComponent;

/**
 * Screen for entering the lifts of the selected orders.
 */
public class LiftEntryFragment extends UtilityFragment {

	/**
	 * Each repository and service is fetched from Koin when the fragment object is constructed, so
	 * Koin has to be started before the fragment is instantiated.
	 */
	public final AnalyticsTracker analyticsTracker = KoinJavaComponent.get(AnalyticsTracker.class);
	public final IssueRepository issueDao = KoinJavaComponent.get(IssueRepository.class);
	public final BinLiftRepository2 binLiftsDao = KoinJavaComponent.get(BinLiftRepository2.class);
	public final BinLiftItemRepository liftsDao = KoinJavaComponent.get(BinLiftItemRepository.class);
	public final OrderRepository ordersDao = KoinJavaComponent.get(OrderRepository.class);
	public final VehicleDao vehicleDao = KoinJavaComponent.get(VehicleDao.class);
	public final CacheStore cacheStore = KoinJavaComponent.get(CacheStore.class);
	public final LatestLocationRepository latestLocationRepository = KoinJavaComponent.get(LatestLocationRepository.class);
	public final IssuesRegistryProvider issuesRegistryProvider = KoinJavaComponent.get(IssuesRegistryProvider.class);
	public final EquipmentChecker equipmentChecker = KoinJavaComponent.get(EquipmentChecker.class);
	public final LiftOrderDao orderDetailsRepository = KoinJavaComponent.get(LiftOrderDao.class);
	public final GradeRepository2 gradeRepository = KoinJavaComponent.get(GradeRepository2.class);
	public final FeatureFlags2 featureFlags = KoinJavaComponent.get(FeatureFlags2.class);

	/**
	 * Set in onCreateView; every method that inflates rows or looks up views assumes that has
	 * already run.
	 */
	public FragmentEntryBinding binding;
	public LayoutInflater inflater;
	public BaseActivity activity;
	public View rootView;

	/**
	 * Loaded in onCreateView from the orderIds argument, keeping the argument's order, which is
	 * also the row order.
	 */
	public List<DriverOrderEntity> orders = new ArrayList<>();
	/**
	 * Refilled in onResume with one Bin per order, in the same positions as orders; getBinForOrder
	 * and findBinById search it linearly.
	 */
	public List<Bin> bins = new ArrayList<>();
	/**
	 * Height in pixels of each divider view, set to 1 dp in onCreateView.
	 */
	public int dividerHeight = 0;
	/**
	 * Handed to every ManualEntryTrashCan; each lift emitted on it reaches removeLift through
	 * liftObserver, which onCreateView subscribes.
	 */
	public PublishSubject<Lift> liftEvents = PublishSubject.create();
	public Consumer<Lift> liftObserver = this::removeLift;
	/**
	 * Set by validate; commitBins(true) emits on it, so validate has to run before any path that
	 * calls applyLiftCount.
	 */
	public PublishSubject<Boolean> resultSubject;
	public Vehicle2 vehicle;
	/**
	 * Guards renderOrders so the rows are built only once per fragment instance.
	 */
	public boolean rendered = false;

	/**
	 * Stores the ids as a primitive long array under "orderIds", the key onCreateView reads back.
	 */
	public static LiftEntryFragment newInstance(Context context, List<Long> orderIds) {
		Bundle args = new Bundle();
		args.putLongArray("orderIds", ArraysKt.toLongArray(orderIds.toArray(new Long[orderIds.size()])));

		return (LiftEntryFragment) Fragment.instantiate(context, LiftEntryFragment.class.getName(), args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The binding is inflated with the fragment's own inflater, while the inflater parameter
		// is kept in a field for building order rows later.
		binding = FragmentEntryBinding.inflate(getLayoutInflater());
		rootView = binding.getRoot();

		activity = (BaseActivity) getActivity();

		// Assumes the arguments are present, which holds when the fragment comes from newInstance.
		long[] orderIds = getArguments().getLongArray("orderIds");
		orders.clear();
		for (long orderId : orderIds) {
			orders.add(ordersDao.select(orderId));
		}

		// A missing vehicleId extra gives 0, which is passed to the lookup unchanged.
		vehicle = vehicleDao.select(requireActivity().getIntent().getLongExtra("vehicleId", 0));
		this.inflater = inflater;

		dividerHeight = Dimens.dpToPx(1);

		// Routes lift events to removeLift; the subscription is kept in the inherited disposables
		// collection.
		disposables.add(liftEvents.subscribe(liftObserver));

		return rootView;
	}

	/**
	 * Builds one row plus a divider per order into llOrders. rendered is only set when orders is
	 * non-empty, so a call on an empty list lets a later call try again. Rows use getBinForOrder,
	 * so bins should already be filled by onResume.
	 */
	public void renderOrders() {
		if (rendered) {
			return;
		}
		if (StringUtils.isNotEmpty(orders)) {
			rendered = true;
			binding.llOrders.removeAllViews();
			for (DriverOrderEntity order : orders) {
				// Only ten-litre orders get the plus and minus controls and editable lift views;
				// every other order is read-only and gets a dark orange background.
				boolean canEditOrder = order.isTenLitreOrder();

				View view = inflateOrderHeader(order, binding.llOrders, R.layout.item_entry_lift_order);

				HorizontalScrollView scrollView = view.findViewById(ResourceIds.hsView);
				// Letting the scroll view take focus ahead of its children keeps focus on the row
				// while scrolling. The touch listener returns false, so the scroll view still
				// handles the touch.
				scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
				scrollView.setFocusable(true);
				scrollView.setFocusableInTouchMode(true);

				scrollView.setOnTouchListener((v, event) -> {
					onTouchFocus(v, event);
					return false;
				});

				Bin bin = getBinForOrder(order);
				// The bin id tag is how removeLift later finds this row with findViewWithTag.
				view.setTag(bin.getId());

				LinearLayout layout = view.findViewById(ResourceIds.llEnterLifts);
				DINBoldTextView counter = view.findViewById(ResourceIds.tvCounter);

				if (canEditOrder) {
					View icPlus = view.findViewById(ResourceIds.icPlus);
					View icMinus = view.findViewById(ResourceIds.icMinus);

					// With large buttons, both icons are resized to 65 dp squares before the row
					// is attached.
					if (featureFlags.useLargeButtons()) {
						int size = Dimens.dpToPx(65);
						icMinus.getLayoutParams().height = size;
						icMinus.getLayoutParams().width = size;
						icPlus.getLayoutParams().height = size;
						icPlus.getLayoutParams().width = size;
					}

					// Plus click adds one lift, and plus long click opens a count picker that
					// repeats that click. Minus click removes the last lift, and minus long click
					// asks before clearing them all.
					icPlus.setOnClickListener(v -> addLiftRow(bin, layout, counter, scrollView, v));

					icPlus.setOnLongClickListener(v -> onPlusLongClick(v));

					icMinus.setOnClickListener(v -> removeLastLift(bin, v));

					icMinus.setOnLongClickListener(v -> onMinusLongClick(bin, layout, counter, v));
				}

				for (Lift lift : bin.getLifts()) {
					layout.addView(createLiftView(lift, canEditOrder));
				}

				// The counter shows the size of the lift list, not actualQuantity.
				counter.setText(String.valueOf(bin.getLifts().size()));

				if (!canEditOrder) {
					view.findViewById(ResourceIds.llBackground).setBackgroundColor(ContextCompat.getColor(activity, ColorResources.darkorange));
				}

				binding.llOrders.addView(view);
				binding.llOrders.addView(createDivider(ContextCompat.getColor(activity, ColorResources.dark_grey)));
			}
		}
	}

	/**
	 * Saves every cached bin, keeps the subject for later dialog results, and returns
	 * commitBins(false). That result is false while a dialog is waiting for the user and true when
	 * every editable bin was confirmed.
	 */
	public boolean validate(PublishSubject<Boolean> subject) {
		updateAllBins();
		resultSubject = subject;
		return commitBins(false);
	}

	/**
	 * Inflates a row without attaching it, because the caller adds it. Fills in the grade text,
	 * the quantity with container text, and the order id.
	 */
	public final View inflateOrderHeader(DriverOrderEntity order, LinearLayout container, int layout) {
		View orderView = inflater.inflate(layout, container, false);

		// Grade, etc
		((TextView) orderView.findViewById(ResourceIds.tvGrade)).setText(gradeRepository.getGradesString(order.getId()));
		((TextView) orderView.findViewById(ResourceIds.tvContainers))
				.setText(String.format(getString(StringResourceIds.d_x_s), order.getQuantity(), ordersDao.getContainerString(order)));
		((TextView) orderView.findViewById(ResourceIds.tvOrderId))
				.setText(String.format(getString(StringResourceIds.id_s), order.getId()));

		return orderView;
	}

	/**
	 * Index and label index both become the previous count plus one, so a count of 3 gives lift 4
	 * and a count of 4. Adding a lift unconfirms the bin, so commitBins checks it again.
	 */
	public final Lift addLift(Bin bin) {
		Lift lift = liftsDao.createDefault(bin.getId());
		long number = bin.getActualQuantity();
		lift.setIndex(number + 1);
		number++;
		lift.setLabelIndex((int) number);
		bin.setActualQuantity((int) number);

		// The lift gets the latest trail location only when one exists; otherwise its location
		// stays as createDefault left it.
		TrailLocationEntity latest = latestLocationRepository.getLatest();
		if (latest != null) {
			lift.setLocationId(latest.getId());
			lift.setTrailLocation(latest);
		}
		liftsDao.put(lift);

		bin.setConfirmed(false);
		binLiftsDao.update(bin);
		binLiftsDao.resetLifts(bin);

		return lift;
	}

	/**
	 * Adds a lift, appends its editable view and refreshes the counter, then scrolls the row to
	 * its end.
	 */
	private void addLiftRow(Bin bin, LinearLayout layout, DINBoldTextView counter, HorizontalScrollView scrollView, View v) {
		Lift lift = addLift(bin);
		ManualEntryTrashCan trashCan = createLiftView(lift, true);
		layout.addView(trashCan);
		counter.setText(String.valueOf(bin.getLifts().size()));

		// Scroll to end
		scrollView.requestFocusFromTouch();
		// fullScroll has to wait for the next layout pass, when the new child has a width. The
		// listener removes itself so it runs only once.
		layout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom,
									   int oldLeft, int oldTop, int oldRight, int oldBottom) {
				scrollView.fullScroll(View.FOCUS_RIGHT);
				layout.removeOnLayoutChangeListener(this);
				scrollView.requestFocusFromTouch();
			}
		});
	}

	/**
	 * Does nothing when the bin has no lifts; otherwise it removes the lift at the end of
	 * bin.getLifts().
	 */
	private void removeLastLift(Bin bin, View v) {
		List<Lift> lifts = bin.getLifts();

		if (lifts.isEmpty()) {
			return;
		}

		Lift lift = lifts.get(lifts.size() - 1);
		removeLift(lift);
	}

	/**
	 * Finds the lift's bin in bins by binLiftsId and the lift's position by id. It saves the
	 * current lifts, decrements the label of every view after that position, then deletes the view
	 * and the lift and unconfirms the bin. Example: removing the second of four lifts relabels the
	 * last two views from 3 and 4 to 2 and 3, and the quantity becomes 3. The bin must be in bins,
	 * and its tagged row must be on screen.
	 */
	public final void removeLift(Lift lift) {
		Bin bin = findBinById(lift.getBinLiftsId());
		List<Lift> lifts = bin.getLifts();
		int removedIndex = -1;

		// Find index of the lift that will be removed
		for (Lift li : lifts) {
			// If two lifts share an id, the later match wins.
			if (li.getId() == lift.getId()) {
				removedIndex = lifts.indexOf(li);
			}
		}

		if (StringUtils.isNotEmpty(lifts) && removedIndex >= 0) {
			// Save current lifts
			for (Lift li : lifts) {
				liftsDao.put(li);
			}

			ViewGroup orderView = rootView.findViewWithTag(bin.getId());
			LinearLayout liftsLayout = orderView.findViewById(ResourceIds.llEnterLifts);

			// Update numbers after removed one
			for (int i = 0; i < lifts.size(); i++) {
				// Assumes the row's children sit in the same positions as the lifts list.
				if (i > removedIndex) {
					ManualEntryTrashCan child = (ManualEntryTrashCan) liftsLayout.getChildAt(i);
					child.getLift().setLabelIndex(child.getLift().getLabelIndex() - 1);
					liftsDao.put(child.getLift());
					child.updateTexts();
				}
			}

			liftsLayout.removeViewAt(removedIndex);
			liftsDao.delete(lift);
			bin.setConfirmed(false);
			// Uses the list read before the delete, so subtracting one accounts for the removed
			// lift.
			bin.setActualQuantity(lifts.size() - 1);
			binLiftsDao.update(bin);
			binLiftsDao.resetLifts(bin);

			DINBoldTextView counterView = orderView.findViewById(ResourceIds.tvCounter);
			// The counter is read after resetLifts, so it reflects the list as reloaded.
			counterView.setText(String.valueOf(bin.getLifts().size()));
		}
	}

	/**
	 * Wraps a lift in a bottom-aligned view with a 10 dp bottom margin; the view also receives
	 * liftEvents and the editable flag.
	 */
	public final ManualEntryTrashCan createLiftView(Lift lift, boolean editable) {
		LinearLayout.LayoutParams liftParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		liftParams.gravity = Gravity.BOTTOM;
		liftParams.bottomMargin = Dimens.dpToPx(10);

		ManualEntryTrashCan view = new ManualEntryTrashCan(activity, lift, liftEvents, editable);
		view.setLayoutParams(liftParams);

		return view;
	}

	/**
	 * Full-width view, dividerHeight pixels tall, in the given colour.
	 */
	public final View createDivider(int color) {
		View v = new View(activity);
		v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight));
		v.setBackgroundColor(color);
		return v;
	}

	/**
	 * Orders with no address and no special service take applySimpleCount; all others take
	 * applyContainerCount. commitBins(true) then re-checks the remaining bins and, when none needs
	 * a dialog, emits true on resultSubject.
	 */
	public final void applyLiftCount(int count, DriverOrderEntity order, Bin bin) {
		if (!order.getHasAddress() && !order.isSpecialService()) {
			applySimpleCount(count, bin, order);
		} else {
			applyContainerCount(count, order, bin);
		}

		commitBins(true);
	}

	private void applyCountFromDialog(DriverOrderEntity order, Bin bin, int count) {
		applyLiftCount(count, order, bin);
	}

	/**
	 * On AW-equipment vehicles a positive count first splits the existing lifts into count lifts.
	 * The bin is then confirmed with count. A count above the order quantity records the
	 * extra-taken issues: quantity 2 with count 3 calls markExtraTaken, while count 2 does not.
	 */
	public final void applySimpleCount(int count, Bin bin, DriverOrderEntity order) {
		boolean isAWEquipment = equipmentChecker.isAWEquipment(vehicle.getId());
		if (count > 0 && isAWEquipment) {
			divideLifts(count, bin);
		}

		bin.setConfirmed(true);
		bin.setActualQuantity(count);
		binLiftsDao.update(bin);

		if (order.getQuantity() < count) {
			markExtraTaken(order);
		}
	}

	/**
	 * Confirms the bin with count and marks it for update. On waste routes the stored lifts are
	 * replaced by count default lifts stamped with the latest location, and a count of 0 only
	 * clears them. Other orders keep their lifts.
	 */
	public final void applyContainerCount(int count, DriverOrderEntity order, Bin bin) {
		bin.setShouldUpdate(true);
		bin.setConfirmed(true);
		bin.setActualQuantity(count);

		if (order.isWasteRoute()) {
			if (StringUtils.isNotEmpty(bin.getLifts())) {
				liftsDao.delete(bin.getLifts());
				binLiftsDao.resetLifts(bin);
			}

			if (count > 0) {
				List<Lift> lifts = new ArrayList<>();

				for (int i = 0; i < count; i++) {
					Lift lift = liftsDao.createDefault(bin.getId());

					TrailLocationEntity latestLocation = latestLocationRepository.getLatest();
					if (latestLocation != null) {
						lift.setLocationId(latestLocation.getId());
						lift.setTrailLocation(latestLocation);
					}

					lifts.add(lift);
				}

				if (StringUtils.isNotEmpty(lifts)) {
					liftsDao.put(lifts);
				}
			}
		}

		binLiftsDao.update(bin);
	}

	/**
	 * For each extra-taken registry entry the order does not already have, inserts a checked issue
	 * dated with the vehicle's shift date and flags the order details, when present, for an issue
	 * update. Entries already on the order are left unchanged.
	 */
	public final void markExtraTaken(DriverOrderEntity order) {
		List<OrderIssueRegistryEntity> extraTakenIssues = issuesRegistryProvider.getRegistryForExtraTaken();
		if (StringUtils.isNotEmpty(extraTakenIssues)) {
			for (OrderIssueRegistryEntity issue : extraTakenIssues) {
				if (issueDao.getSpecificOrderIssue(order.getId(), issue.getId()) == null) {
					OrderIssueEntity orderIssue = OrderIssueEntity.create
							(issue, order.getId(), vehicle.getShiftDate());
					orderIssue.setChecked(true);
					issueDao.insertOrReplace(orderIssue);

					OrderDetailsEntity details = orderDetailsRepository.selectForOrderId(order.getId());
					if (details != null) {
						details.setIssuesNeedsUpdate(true);
						orderDetailsRepository.put(details);
					}
				}
			}
		}
	}

	/**
	 * Lets the user correct the count; the chosen value goes through applyLiftCount, which runs
	 * commitBins(true) again.
	 */
	public final void showMismatchDialog(final int count, final Bin bin, final DriverOrderEntity order) {
		CountDialog countDialog =
				new CountDialog(activity, countValue -> applyCountFromDialog(order, bin, countValue), count);
		countDialog.setOrder(order);
		activity.registerDialog("12", countDialog);
		countDialog.show();
	}

	/**
	 * Builds a multi-line summary of title, order id, grades, container (or the n/a text when it
	 * has no text) and quantity, then asks whether zero is correct. Only confirming applies 0.
	 * Cancel and close leave the bin unconfirmed, so the next commit asks again.
	 */
	public final void showZeroDialog(final Bin bin, final DriverOrderEntity order) {
		String origin = ordersDao.getContainerString(order);
		String info = getString(StringResourceIds.details_title) + "\n";
		info += String.format(getString(StringResourceIds.order_id_s), order.getId()) + "\n";
		info += String.format(getString(StringResourceIds.grade_s), gradeRepository.getGradesString(order.getId())) + "\n";
		info += String.format(getString(StringResourceIds.container_s), StringUtils.hasText(origin) ? origin : getString(StringResourceIds.na)) + "\n";
		info += String.format(getString(StringResourceIds.quantity_s), order.getQuantity());

		ConfirmDialog confirmDialog = new ConfirmDialog(
				activity, getString(StringResourceIds.actual_quantity_zero_correct_q), info, false, new ConfirmDialog.ConfirmListener() {
					@Override
					public void onConfirm() {
						applyLiftCount(0, order, bin);
					}

					@Override
					public void onCancel() {

					}

					@Override
					public void onClose() {

					}
				});
		activity.registerDialog("13", confirmDialog);
		confirmDialog.show();
	}

	/**
	 * Walks the ten-litre orders in list order, skipping confirmed bins. A count of 0, or one
	 * above the order quantity, opens a dialog and returns false at once; later orders wait for
	 * the dialog's own commitBins(true). A count at or below the quantity is confirmed through
	 * applySimpleCount. Example: quantities 5 and 2 with counts 4 and 3 confirm the first and open
	 * the mismatch dialog for the second.
	 */
	public final boolean commitBins(boolean showExtraWarning) {
		for (DriverOrderEntity order : orders) {
			if (!order.isTenLitreOrder()) {
				continue;
			}

			Bin bin = getBinForOrder(order);

			if (bin.getConfirmed()) {
				continue;
			}

			int count = bin.getActualQuantity();

			if (count == 0) {
				showZeroDialog(bin, order);
				return false;
			}

			if (count > order.getQuantity()) {
				showMismatchDialog(count, bin, order);
				return false;
			}

			applySimpleCount(count, bin, order);
		}

		if (showExtraWarning) {
			resultSubject.onNext(true);
		}
		return true;
	}

	/**
	 * Writes every cached bin back through binLiftsDao.
	 */
	public final void updateAllBins() {
		for (Bin bin : bins) {
			binLiftsDao.update(bin);
		}
	}

	/**
	 * Spreads the summed weight over count lifts, numbered from 1. Transaction and weight string come from the
	 * last existing lift. An empty lift list does nothing, and callers pass count > 0.
	 */
	public final void divideLifts(int count, Bin bin) {
		if (!StringUtils.isNotEmpty(bin.getLifts())) {
			return;
		}

		int totalObserved = 0;
		for (Lift lift : bin.getLifts()) {
			totalObserved += LiftWeights.parseWeight(lift.getWeight());
		}

		Lift template = bin.getLifts().get(bin.getLifts().size() - 1);
		List<Lift> splitLifts = new ArrayList<>();
		// Both operands are int, so the division truncates before Math.round. A total of 10 over 3
		// gives 3, 3 and a last lift of 10 - 2*3 = 4, so the parts add up to the total.
		int observed = Math.round(totalObserved / count);

		TrailLocationEntity latestLocation = latestLocationRepository.getLatest();

		for (int i = 0; i < count; i++) {
			final Lift lift = liftsDao.createDefault(template.getBinLiftsId());
			lift.setTransaction(template.getTransaction());
			lift.setIndex(i + 1);
			lift.setLabelIndex(i + 1);
			lift.setWeightString(template.getWeightString());

			if (latestLocation != null) {
				lift.setLocationId(latestLocation.getId());
				lift.setTrailLocation(latestLocation);
			}

			if (i == count - 1) {
				lift.setWeight(String.valueOf(totalObserved - ((count - 1) * observed)));
			} else {
				lift.setWeight(String.valueOf(observed));
			}

			splitLifts.add(lift);
		}

		// The old lifts are deleted only after their replacements have been built from the
		// template.
		liftsDao.delete(bin.getLifts());
		liftsDao.put(splitLifts);
		binLiftsDao.resetLifts(bin);
	}

	/**
	 * Searches bins first. An order with no cached bin falls back to getOrCreateBin, whose result
	 * is not added to bins, so findBinById will not find it.
	 */
	public final Bin getBinForOrder(DriverOrderEntity order) {
		for (Bin bin : bins) {
			if (bin.getOrderId() == order.getId()) {
				return bin;
			}
		}

		return getOrCreateBin(order);
	}

	/**
	 * Returns the stored bin for the order, creating one when the repository has none.
	 */
	public final Bin getOrCreateBin(DriverOrderEntity order) {
		Bin bin = binLiftsDao.getBinLiftsForOrder(order.getId());

		if (bin == null) {
			bin = binLiftsDao.createBinLifts(order);
		}

		return bin;
	}

	/**
	 * Returns null when no cached bin has this id; a null id fails on unboxing.
	 */
	public final Bin findBinById(Long id) {
		for (Bin bin : bins) {
			if (bin.getId() == id.longValue()) {
				return bin;
			}
		}

		return null;
	}

	/**
	 * Rebuilds bins from the repository on every resume, one per order, so bins lines up with
	 * orders position for position.
	 */
	@Override
	public void onResume() {
		super.onResume();

		bins.clear();

		for (DriverOrderEntity order : orders) {
			Bin bin = getOrCreateBin(order);

			bins.add(bin);
		}

		onCreateContent();

		analyticsTracker.trackScreen(this.getClass().getSimpleName());
	}

	@Override
	public void onCreateContent() {
		super.onCreateContent();
	}

	/**
	 * Performs a click on the view the given number of times.
	 *
	 * @param v - view to click
	 * @param i - times to click
	 */
	public static void clickRepeatedly(View v, int i) {
		// A count of zero or below performs no clicks.
		while (i > 0) {
			v.performClick();
			i--;
		}
	}

	private boolean onPlusLongClick(View v) {
		showCountPicker(v);
		return true;
	}

	/**
	 * The picked number replays that many clicks on the source view, so the plus icon adds one
	 * lift per replayed click.
	 */
	public final void showCountPicker(View source) {
		CountPickerDialog countPickerDialog = new CountPickerDialog(activity,
				countValue -> clickRepeatedly(source, countValue));
		activity.registerDialog("11", countPickerDialog);
		countPickerDialog.show();
	}

	// keeps the touched view focused
	public static boolean onTouchFocus(final View v, final MotionEvent event) {
		v.requestFocusFromTouch();
		return false;
	}

	/**
	 * Checks only the first bin: if it is unsaved, every bin's lifts are deleted, each count is
	 * zeroed and all bins are deleted. The cache store is cleared either way.
	 */
	public void onBack() {
		if (StringUtils.isNotEmpty(bins) && !bins.get(0).getSaved()) {
			for (Bin bin : bins) {
				liftsDao.delete(bin.getLifts());
				bin.setActualQuantity(0);
				binLiftsDao.resetLifts(bin);
			}

			binLiftsDao.delete(bins);
			bins.clear();
		}

		cacheStore.clear();
	}

	private boolean onMinusLongClick(Bin bin, LinearLayout container, DINBoldTextView counterView, View v) {
		showClearDialog(bin, container, counterView);
		return true;
	}

	/**
	 * Confirming deletes each lift, unconfirms the bin with quantity 0, and empties the row and
	 * its counter. Cancel and close change nothing.
	 */
	public final void showClearDialog(Bin bin, ViewGroup liftsContainer, TextView counterView) {
		ConfirmDialog confirmDialog = new ConfirmDialog(activity,
				getString(StringResourceIds.are_you_sure_to_clear_this_order_q),
				getString(StringResourceIds.all_lifts_are_gonna_removed),
				false, new ConfirmDialog.ConfirmListener() {
			@Override
			public void onConfirm() {
				for (Lift lift : bin.getLifts()) {
					liftsDao.delete(lift);
				}
				bin.setConfirmed(false);
				bin.setActualQuantity(0);
				binLiftsDao.update(bin);
				binLiftsDao.resetLifts(bin);
				liftsContainer.removeAllViews();
				counterView.setText(getString(StringResourceIds._0));
			}

			@Override
			public void onCancel() {

			}

			@Override
			public void onClose() {

			}
		});
		activity.registerDialog("13", confirmDialog);
		confirmDialog.show();
	}

	public InputFilter alphanumericFilter = LiftEntryFragment::filterAlphanumeric;
	/**
	 * Together these cap the input at 3 characters and allow only letters and digits.
	 */
	public InputFilter[] inputFilters = new InputFilter[]{
		new InputFilter.LengthFilter(3),
		alphanumericFilter
	};

	/**
	 * Rejects the whole inserted text if any character between start and end is not a letter or
	 * digit, by returning an empty replacement. Returning null keeps the text as typed.
	 */
	public static CharSequence filterAlphanumeric(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd) {
		for (int i = start; i < end; i++) {
			if (!Character.isLetterOrDigit(source.charAt(i))) {
				return "";
			}
		}

		return null;
	}
}

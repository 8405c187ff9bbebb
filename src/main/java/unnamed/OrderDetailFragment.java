/*
 * Shows one order's details and container spinners for a vehicle, and hides the action controls
 * this screen does not use. onCreateView inflates the binding and loads the vehicle named by the
 * "vehicleId" argument; onViewCreated binds click listeners, and onDestroyView removes them.
 * selectOrder resolves the order from the day-order store, mapping it, or else from the next-day
 * store. reloadOrder then fills the views through onCreateContent and loads containers on the IO
 * scheduler, applying spinner selections on the main thread. onResume repeats reloadOrder, which
 * does nothing while no order is set, so the binding must exist before any reload.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import android.telephony.PhoneNumberUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.koin.java.KoinJavaComponent;

public class OrderDetailFragment extends UtilityFragment {

    /**
     * Service ids whose orders show the incoming-container row in updateStatusVisibility.
     */
    public List<Long> primaryStatusIds = Arrays.asList(1002L, 1003L, 2002L, 7002L);
    /**
     * While this list is empty, the outgoing-container row, the OUT label and its spacer stay
     * hidden.
     */
    public List<Long> secondaryStatusIds = Arrays.asList();
    public CompanyInfo2 companyInfo;
    /**
     * Copied from the company info in onCreate and passed to both spinner adapters.
     */
    public boolean showCompanyInfo = false;
    /**
     * Each dependency is resolved from Koin when the fragment is constructed.
     */
    public final CompanyRepository companyInfoRepository = KoinJavaComponent.get(CompanyRepository.class);
    public final VehicleDao vehicleRepository = KoinJavaComponent.get(VehicleDao.class);
    public final OrderRepository2 orderRepository = KoinJavaComponent.get(OrderRepository2.class);
    public final OrderRepository dayOrderRepository = KoinJavaComponent.get(OrderRepository.class);
    public final GradeRepository2 gradeRepository = KoinJavaComponent.get(GradeRepository2.class);
    public final SiteRepository2 siteRepository = KoinJavaComponent.get(SiteRepository2.class);
    public final SiteRepository supplierRepository = KoinJavaComponent.get(SiteRepository.class);
    public final CategoryRepository categoryRepository = KoinJavaComponent.get(CategoryRepository.class);
    public final ContainerSource containerRepository = KoinJavaComponent.get(ContainerSource.class);
    /**
     * Filled only by onContainersLoaded, which clears and refills this same list instance; both
     * spinner adapters are created with it.
     */
    public List<Container> containers = new ArrayList<>();

    public Vehicle2 vehicle;
    public VehicleOrderNextDayEntity order;
    public OrderDetailsBinding binding;

    /**
     * The id travels in the fragment arguments and is read back in onCreateView.
     */
    public static OrderDetailFragment newInstance(Context context, long vehicleId) {
        Bundle bundle = new Bundle();
        bundle.putLong("vehicleId", vehicleId);
        return (OrderDetailFragment) Fragment.instantiate(context, OrderDetailFragment.class.getName(), bundle);
    }

    /**
     * Runs on the IO scheduler inside reloadOrder, off the main thread.
     */
    private ContainersResult fetchContainers(OrderLoadArgs args) throws Exception {
        List<Container> containers = containerRepository.getContainersSorted();
        return new ContainersResult(containers);
    }

    /**
     * Runs on the main thread, so the spinners can be updated directly.
     */
    private void onContainersLoaded(ContainersResult containersResult) throws Exception {
        containers.clear();
        containers.addAll(containersResult.getContainers());
        updateSpinnerSelections();
    }

    /**
     * On failure the list keeps its earlier contents, and selections are applied to those.
     */
    private void onLoadError(Throwable error) throws Exception {
        updateSpinnerSelections();
    }

    public void reloadOrder() {
        // Without an order there is nothing to show, so neither the views nor the containers are
        // reloaded.
        if (order != null) {
            // Runs first and synchronously, so the spinner adapters exist before
            // onContainersLoaded sets selections. The vehicle must be set by now, because its id
            // is read below.
            onCreateContent();

            // Load the containers in the background, then select them in the spinners
            Disposable disposable = Single.just(new OrderLoadArgs(order, vehicle.getVehicleId()))
                    .map(args -> fetchContainers(args))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onContainersLoaded, this::onLoadError);
            // Kept in the inherited disposables container.
            disposables.add(disposable);
        }
    }

    public void selectOrder(long orderId) {
        // The order panel's "Order detail" sends a day's order; the next-day tab one of its own store.
        DriverOrderEntity dayOrder = dayOrderRepository.select(orderId);
        // If neither store has the id, order becomes null, replacing any previous one, and the
        // reload below does nothing.
        this.order = dayOrder != null
                ? VehicleOrderNextDayMapper.INSTANCE.fromDriverOrder(dayOrder, gradeRepository.getGradesString(orderId), siteName(dayOrder))
                : orderRepository.select(orderId);
        reloadOrder();
    }

    // The tip or supplier site's name of a day's order, as OrderDetailsFragment.updateSiteInfo finds it.
    private String siteName(DriverOrderEntity dayOrder) {
        if (!StringUtils.isSet(dayOrder.getTipSiteId())) {
            return "";
        }
        // Special-service orders look the tip site up among suppliers, others among sites; an
        // unknown id gives an empty name.
        if (dayOrder.isSpecialService()) {
            Supplier3 supplier = supplierRepository.getSite(dayOrder.getTipSiteId());
            return supplier != null ? supplier.getName() : "";
        }
        Site site = siteRepository.getSite(dayOrder.getTipSiteId());
        return site != null ? site.getName() : "";
    }

    /**
     * Called after the containers load or fail; it does nothing without an order.
     */
    public final void updateSpinnerSelections() {
        if (order == null) {
            return;
        }
        // Only applied when the order names that container and the list has items; otherwise the
        // spinner keeps its current selection.
        if (order.getContainerOut() != null && StringUtils.hasItems(containers)) {
            binding.spinnerContainersOut.setSelection(findContainerIndex(order.getContainerOutId(), containers));
            ((BaseAdapter) binding.spinnerContainersOut.getAdapter()).notifyDataSetChanged();
        }
        if (order.getContainerIn() != null && StringUtils.hasItems(containers)) {
            binding.spinnerContainersIn.setSelection(findContainerIndex(order.getContainerInId(), containers));
            ((BaseAdapter) binding.spinnerContainersIn.getAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * Returns the index of the first container with the given id, or 0 when the id is not set or
     * nothing matches; for ids 5, 9 and 12, id 9 gives 1 and id 7 gives 0.
     */
    public final int findContainerIndex(Long containerId, List<Container> containers) {
        if (StringUtils.isSet(containerId)) {
            for (Container container : containers) {
                if (container.getId() == containerId) {
                    return containers.indexOf(container);
                }
            }
            return 0;
        }
        return 0;
    }

    public final void dialPhoneNumber() {
        if (!PhoneUtils.canMakeCalls(getActivity())) {
            DialogFactory.showMessage(getActivity(), R.string.this_device_cant_make_calls);
        }
        try {
            // Everything but digits and dots is stripped before formatting, so "(01) 234-567"
            // becomes "01234567"; any failure here, including a null number, is only printed.
            String formatted = PhoneNumberUtils.formatNumber(order.getPhoneNumber().replaceAll("[^\\d.]", ""));
            // Builds a tel URI from R.string.uri_tel_s and opens the dialer with ACTION_DIAL
            // rather than placing the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(String.format(getString(R.string.uri_tel_s), formatted))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showOrderNotesDialog() {
        Dialog dialog = new NotesDialog(getActivity(), getString(R.string.order_notes), order.getOrderNotes(), true);
        showDialogInHost(dialog);
        dialog.show();
    }

    /**
     * All three copy listeners land here, so tapping the customer or itinerary also copies the
     * phone number; nothing happens when the number has no text.
     */
    public final void copySourceTextToClipboard() {
        if (StringUtils.hasText(order.getPhoneNumber())) {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(getString(R.string.source_text), order.getPhoneNumber());
            clipboard.setPrimaryClip(clip);
            DialogFactory.showMessage(getActivity(), R.string.phone_number_saved_into_clipboard);
        }
    }

    /**
     * Starts from every container view hidden and both spinners disabled, so each reload rebuilds
     * visibility from scratch.
     */
    public final void updateStatusVisibility() {

        binding.llAllContainers.setVisibility(View.GONE);
        //Also hide containerOut on default
        binding.rlContainerOut.setVisibility(View.GONE);
        binding.rlContainerIn.setVisibility(View.GONE);
        binding.spinnerContainersOut.setEnabled(false);
        binding.spinnerContainersIn.setEnabled(false);
        // If container out or containerIn found we show it
        // order status id then used to check if we either hide container going in or container going out
        if (order.getContainerOut() == null && order.getContainerIn() == null) {
            // Orders without either container keep the whole section hidden and get no adapters.
            return;
        }

        binding.llAllContainers.setVisibility(View.VISIBLE);
        binding.tvOUT.setVisibility(View.GONE);
        binding.ivOUTSpacer.setVisibility(View.GONE);

        // The two rows are chosen independently, so an id in both lists shows both.
        if (primaryStatusIds.contains(order.getServiceId())) {
            binding.rlContainerIn.setVisibility(View.VISIBLE);
        }
        if (secondaryStatusIds.contains(order.getServiceId())) {
            binding.rlContainerOut.setVisibility(View.VISIBLE);
            binding.tvOUT.setVisibility(View.VISIBLE);
            binding.ivOUTSpacer.setVisibility(View.VISIBLE);
        }
        //inflate the containers into the spinner
        binding.spinnerContainersOut.setAdapter(new ContainerSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, containers, showCompanyInfo));
        // Both spinners get new adapters over the same containers list on every reload.
        binding.spinnerContainersIn.setAdapter(new ContainerSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, containers, showCompanyInfo));
        // No selection listener is attached, so setSelection in updateSpinnerSelections triggers
        // no handler.
        binding.spinnerContainersOut.setOnItemSelectedListener(null);
        binding.spinnerContainersIn.setOnItemSelectedListener(null);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getCompanyInfo must return an object here, since it is dereferenced at once.
        companyInfo = companyInfoRepository.getCompanyInfo();
        showCompanyInfo = companyInfo.getUseContainers();

    }

    /**
     * getServiceName must not be null, since equals is called on it.
     */
    public final void updateTipText() {
        String tip = this.getString(R.string.tip);
        String tipText = "";
        // For the service named "HSUP" the label switches to supplier and the tip is used as is;
        // for other services it is used only when not null.
        if (order.getServiceName().equals("HSUP")) {
            tipText = order.getTip();
            tip = this.getString(R.string.supplier);
        }
        else if (order.getTip() != null) {
            tipText = order.getTip();
        }
        binding.tvTipStatic.setText(tip);
        binding.tvTip.setText(tipText);
        // The row and spacer show only when the tip text has text.
        binding.llTip.setVisibility(StringUtils.hasText(tipText) ? View.VISIBLE : View.GONE);
        binding.ivTipSpacer.setVisibility(StringUtils.hasText(tipText) ? View.VISIBLE : View.GONE);
    }

    public final void bindClickListeners() {
        // Bound in onViewCreated and removed by unbindClickListeners from onDestroyView.
        binding.btnCall.setOnClickListener(this::onPhoneClick);
        binding.tvNotes.setOnClickListener(this::onNotesClick);
        binding.tvPhoneNumber.setOnClickListener(this::onPhoneNumberCopyClick);
        binding.tvCustomer.setOnClickListener(this::onCustomerCopyClick);
        binding.tvItinerary.setOnClickListener(this::onItineraryCopyClick);
    }

    private void onPhoneClick(View view) {
        dialPhoneNumber();
    }

    private void onNotesClick(View view) {
        showOrderNotesDialog();
    }

    private void onPhoneNumberCopyClick(View view) {
        copySourceTextToClipboard();
    }

    private void onCustomerCopyClick(View view) {
        copySourceTextToClipboard();
    }

    private void onItineraryCopyClick(View view) {
        copySourceTextToClipboard();
    }

    /**
     * Clears each listener set in bindClickListeners.
     */
    public final void unbindClickListeners() {
        binding.btnCall.setOnClickListener(null);
        binding.tvNotes.setOnClickListener(null);
        binding.tvPhoneNumber.setOnClickListener(null);
        binding.tvCustomer.setOnClickListener(null);
        binding.tvItinerary.setOnClickListener(null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        binding = OrderDetailsBinding.inflate(getLayoutInflater());
        // Without a "vehicleId" argument, vehicle keeps its previous value, which is null on first
        // creation.
        if (getArguments() != null && getArguments().containsKey("vehicleId")) {
            vehicle = vehicleRepository.select(getArguments().getLong("vehicleId"));
        }
        return binding.getRootView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are removed after super.onDestroyView, while binding is still referenced.
        unbindClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the views from the current order each time the fragment resumes.
        reloadOrder();
    }

    @Override
    public void onCreateContent() {
        super.onCreateContent();
        // These controls are hidden on every reload, whatever the order holds.
        binding.btnCamera.setVisibility(View.GONE);
        binding.btnReportIssue.setVisibility(View.GONE);
        binding.btnReportSWP.setVisibility(View.GONE);
        binding.tvCarrierLicence.setVisibility(View.GONE);
        binding.btnUnlock.setVisibility(View.GONE);
        binding.viewShadeOverlay.setVisibility(View.GONE);
        binding.btnNext.setVisibility(View.GONE);
        binding.llPhotosView.setVisibility(View.GONE);

        // Scheduled Time
        if (StringUtils.hasText(order.getPrefTime())) {
            binding.tvPrefTime.setText(order.getPrefTime());
            binding.tvPrefTime.setVisibility(View.VISIBLE);
            binding.ivPrefTimeSpacer.setVisibility(View.VISIBLE);
        } else {
            binding.tvPrefTime.setVisibility(View.GONE);
            binding.ivPrefTimeSpacer.setVisibility(View.GONE);
        }

        // Order ID
        binding.tvOrderId.setText(String.format(getString(R.string.id_s), order.getId()).toUpperCase());

        binding.tvServiceName.setText(order.getServiceNameOrEmpty());

        if (StringUtils.hasText(order.getCustomer())) {
            String customer = order.getCustomer();
            binding.tvCustomer.setText(customer);
            binding.tvCustomer.setVisibility(View.VISIBLE);
        } else {
            binding.tvCustomer.setVisibility(View.GONE);
        }

        // Itinerary
        binding.tvItinerary.setText(order.getItinerary());

        // PO
        binding.tvPo.setText(order.getPo());

        // Phone Layout
        binding.btnCall.setVisibility(View.GONE);
        // The phone views start hidden and are shown again further down when the order has a
        // number.
        binding.tvPhoneNumber.setVisibility(View.GONE);

        // The text is cleared along with hiding, so a previous order's grade does not remain.
        if (!TextUtils.isEmpty(order.getGrade())) {
            binding.tvGrade.setText(order.getGrade());
            binding.tvGrade.setVisibility(View.VISIBLE);
        } else {
            binding.tvGrade.setText("");
            binding.tvGrade.setVisibility(View.GONE);
        }

        String tonnage = order.getTonnage();
        if (!TextUtils.isEmpty(tonnage)) {
            binding.tvTonnage.setVisibility(View.VISIBLE);
            binding.tvTonnage.setText(String.format(getString(R.string.tonnage_colon), tonnage));
        } else {
            binding.tvTonnage.setText("");
            binding.tvTonnage.setVisibility(View.GONE);
        }

        // Show/hide call button for this order.
        if (StringUtils.hasText(order.getPhoneNumber())) {
            binding.tvPhoneNumber.setVisibility(View.VISIBLE);
            binding.tvPhoneNumber.setText(order.getPhoneNumber());
            // The number is shown whenever it is set; the call button also needs a device that can
            // make calls.
            if (PhoneUtils.canMakeCalls(getActivity())) {
                binding.btnCall.setVisibility(View.VISIBLE);
            }
        }

        // notes
        binding.tvNotes.setText(order.getOrderNotes());

        // tip
        updateTipText();

        // Container information
        updateStatusVisibility();

        //cash or account
        binding.llIsCashCustomer.setVisibility(order.getAccount() ? View.GONE : View.VISIBLE);

        binding.tvQuantity.setVisibility(View.GONE);

        // The notes row and spacer follow whether the notes have text.
        binding.llNotesLayout.setVisibility(StringUtils.hasText(order.getOrderNotes()) ? View.VISIBLE : View.GONE);
        binding.ivNotesSpacer.setVisibility(StringUtils.hasText(order.getOrderNotes()) ? View.VISIBLE : View.GONE);

        // Quantity
        if (Arrays.asList(new Long[]{}).contains(order.getServiceId())) {
            binding.tvQuantity.setText(String.format(Locale.getDefault(), getString(R.string.quantity_s), order.getQuantity()));
            binding.tvQuantity.setVisibility(View.VISIBLE);
        }

        binding.primeZonePayLayout.setVisibility(View.GONE);
        binding.assetNumberLayout.setVisibility(View.GONE);
        binding.svOrderDetails.fullScroll(View.FOCUS_UP); // Reset scroll focus to top

        binding.rlCategory.setVisibility(View.GONE);

        // Only positive ids are looked up; an unknown category leaves the row hidden, and a failed
        // icon load shows the error icon.
        if (order.getCategoryId() > 0) {
            Category category = categoryRepository.getCategoryForId(order.getCategoryId());
            if (category != null) {
                binding.rlCategory.setVisibility(View.VISIBLE);
                binding.tvCategory.setText(category.getName());

                Glide.with(this)
                        .load(category.getIconUrl())
                        .error(DrawableIds2.error_icon)
                        .into(binding.ivCategory);
            }
        }

        binding.llItineraryCategories.setVisibility(View.GONE);

        // Each itinerary category is shown only if its id is positive and found. The spacer
        // between them needs both, so with category 1 found and id 2 at 0 it stays hidden.
        if (order.getItineraryCategoryId1() > 0 || order.getItineraryCategoryId2() > 0) {
            // Reset first so categories from a previous order do not stay visible.
            binding.tvItineraryCat1.setVisibility(View.GONE);
            binding.ivItineraryCat1.setVisibility(View.GONE);
            binding.tvItineraryCat2.setVisibility(View.GONE);
            binding.ivItineraryCat2.setVisibility(View.GONE);

            boolean cat1Displayed = false;
            boolean cat2Displayed = false;

            if (order.getItineraryCategoryId1() > 0) {
                Category category = categoryRepository.getCategoryForId(order.getItineraryCategoryId1());
                if (category != null) {
                    binding.llItineraryCategories.setVisibility(View.VISIBLE);
                    binding.tvItineraryCat1.setVisibility(View.VISIBLE);
                    binding.ivItineraryCat1.setVisibility(View.VISIBLE);
                    binding.tvItineraryCat1.setText(category.getName());

                    Glide.with(this)
                            .load(category.getIconUrl())
                            .error(DrawableIds2.error_icon)
                            .into(binding.ivItineraryCat1);
                    cat1Displayed = true;
                }
            }

            if (order.getItineraryCategoryId2() > 0) {
                Category category = categoryRepository.getCategoryForId(order.getItineraryCategoryId2());
                if (category != null) {
                    binding.llItineraryCategories.setVisibility(View.VISIBLE);
                    binding.tvItineraryCat2.setVisibility(View.VISIBLE);
                    binding.ivItineraryCat2.setVisibility(View.VISIBLE);
                    binding.tvItineraryCat2.setText(category.getName());

                    Glide.with(this)
                            .load(category.getIconUrl())
                            .error(DrawableIds2.error_icon)
                            .into(binding.ivItineraryCat2);
                    cat2Displayed = true;
                }
            }

            binding.ivItineraryCatSpacer.setVisibility((cat1Displayed && cat2Displayed) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs after onCreateView, so the binding is ready; the locations section is hidden for
        // this screen.
        binding.clLocationsSection.setVisibility(View.GONE);
        bindClickListeners();
    }

    /**
     * Carries the order and vehicle id into the background chain started in reloadOrder.
     */
    public static class OrderLoadArgs {
        public VehicleOrderNextDayEntity order;
        public long vehicleId;

        public OrderLoadArgs(VehicleOrderNextDayEntity order, long vehicleId) {
            this.order = order;
            this.vehicleId = vehicleId;
        }
    }

    /**
     * Holds the loaded list between the background map step and the main-thread callback.
     */
    public static class ContainersResult {
        public List<Container> containers;

        public ContainersResult(List<Container> containers) {
            this.containers = containers;
        }

        public List<Container> getContainers() {
            return containers;
        }
    }
}

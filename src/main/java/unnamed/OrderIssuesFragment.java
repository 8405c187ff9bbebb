/*
 * Shows, edits and saves the issue checklist for one order. loadIssues merges a registry of
 * possible issues with the issues already stored for the order. The registry is chosen by whether
 * the host is MainActivity. onCreateContent binds the sorted list to an adapter whose clicks
 * toggle or edit entries in place. Saving blocks on checked issues that need a photo when the
 * order has no images. Otherwise it writes checked issues, deletes stored ones that were
 * unchecked, may log a full removal and flags the order. Results go to a host that implements
 * OrderIssuesListener.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torranix.ui.MainActivity;
import com.torranix.ui.presentation.dialogs.DialogsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

public class OrderIssuesFragment extends UtilityFragment implements OrderIssueAdapter.OnIssueClickListener {

    /**
     * Dependencies are resolved from Koin when the fragment object is constructed.
     */
    public final CacheStore orderCache = KoinJavaComponent.get(CacheStore.class);
    public final UserSessionProvider userSessionProvider = KoinJavaComponent.get(UserSessionProvider.class);
    public final LiftOrderDao orderDetailsRepository = KoinJavaComponent.get(LiftOrderDao.class);
    public final IssueRepository issueRepository = KoinJavaComponent.get(IssueRepository.class);
    public final IssuesRegistryProvider issueSource = KoinJavaComponent.get(IssuesRegistryProvider.class);
    public final OrderIssueDeleteLogDataSource logRepository = KoinJavaComponent.get(OrderIssueDeleteLogDataSource.class);
    public final IssueImageProvider imageRepository = KoinJavaComponent.get(IssueImageProvider.class);
    public FragmentOrderIssuesBinding binding;
    public OrderIssuesListener listener;
    /**
     * Zero means no order yet; onResume loads only once setOrderId has stored a positive id.
     */
    public long orderId = 0;
    /**
     * Number of issues stored for the order at the last load; it is set only when that stored list
     * was non-empty, otherwise it keeps its earlier value.
     */
    public int previousIssueCount = 0;

    public List<OrderIssueRegistryEntity> orderDetailsIssues;
    public List<OrderIssueEntity> issues = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The listener stays null when the host activity does not implement the interface.
        if (activity instanceof OrderIssuesListener) {
            listener = (OrderIssuesListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOrderIssuesBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        clearClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume so edits made elsewhere are picked up; setOrderId does the same
        // load right away.
        if (orderId > 0) {
            loadIssues();
            onCreateContent();
        }
    }

    @Override
    public void onCreateContent() {
        super.onCreateContent();

        // With no issues the list gets no adapter, and the count and close button are left
        // untouched.
        if (!StringUtils.isNotEmpty(issues)) {
            return;
        }

        binding.issuesList.setHasFixedSize(true);
        // Needs an attached activity and the view binding whenever issues is non-empty.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        binding.issuesList.setLayoutManager(manager);

        OrderIssueAdapter adapter = new OrderIssueAdapter(issues, this);
        binding.issuesList.setAdapter(adapter);

        // The close button is shown only for hosts implementing OrderIssuesListener. close() calls
        // the listener without checking it, and saveIssues() checks it.
        binding.closeButton.setVisibility(listener != null ? View.VISIBLE : View.GONE);

        updateIssueCount();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindClickListeners();
    }

    @Override
    public void onEditClick(int index) {
        // The index is used as a position in issues.
        OrderIssueEntity issue = issues.get(index);
        showEditDialog(issue);
    }

    public final void showEditDialog(OrderIssueEntity issue) {
        // The dialog's save callback runs saveIssueText, which also marks the edited issue as
        // checked.
        DialogsKt.showNotesDialog(
                requireContext(),
                getString(StringResourceIds.edit_order_issue),
                issue.getDescription(),
                (text) -> saveIssueText(issue, text),
                getViewLifecycleOwner());
    }

    @Override
    public void onItemClick(int index) {
        OrderIssueEntity issue = issues.get(index);
        toggleIssueChecked(issue);
    }

    /**
     * Calls onCreateContent, so once issues is non-empty the view binding must already exist.
     */
    public void setOrderId(long orderId) {
        this.orderId = orderId;
        loadIssues();
        onCreateContent();
    }

    public final void loadIssues() {
        // The field list is cleared and refilled rather than replaced.
        issues.clear();
        List<OrderIssueEntity> orderIssues = issueRepository.getOrderIssues(orderId);
        if (StringUtils.isNotEmpty(orderIssues)) {
            previousIssueCount = orderIssues.size();
        }

        // Hosts other than MainActivity, including a null activity, get the signature issue
        // registry.
        if (getActivity() instanceof MainActivity) {
            orderDetailsIssues = issueSource.getOrderDetailsIssues();
        } else {
            orderDetailsIssues = issueSource.getOrderSignatureIssues();
        }

        // Only registry entries make it into the list; a stored issue whose registry id matches no
        // entry is not shown.
        for (OrderIssueRegistryEntity entity : orderDetailsIssues) {
            OrderIssueEntity issue = findOrCreateIssue(entity, orderIssues);
            issues.add(issue);
        }

        // Relies on OrderIssueEntity's natural ordering.
        Collections.sort(issues);
    }

    public final OrderIssueEntity findOrCreateIssue(OrderIssueRegistryEntity entity, List<OrderIssueEntity> orderIssues) {
        // The first stored issue with a matching registry id wins.
        for (OrderIssueEntity issue : orderIssues) {
            if (issue.getOrderIssueRegistryId() == entity.getId()) {
                return issue;
            }
        }

        // A new unsaved issue is stamped with the current session's shift date; it gains storage
        // only if checked when saving.
        return OrderIssueEntity.create(entity, orderId, userSessionProvider.getUserSession().getShiftDate());
    }

    public final boolean hasNoImages(OrderDetailsEntity order) {
        // Counts images for the order on each call, so saveIssues queries once per checked
        // photo-requiring issue.
        return imageRepository.getImagesForOrder(order.getOrderId()).size() == 0;
    }

    public final void saveIssues() {
        // The order may be null; then the photo check is skipped and onOrderUpdated receives null.
        OrderDetailsEntity order = orderDetailsRepository.selectForOrderId(orderId);

        List<String> requiresPhotoIssues = new ArrayList<>();
        for (OrderIssueEntity issue : issues) {
            // Adds names only when the order exists, so order is non-null wherever this list is
            // non-empty.
            if ((order != null) && issue.getChecked() && issue.getRequiresPhoto() && hasNoImages(order)) {
                requiresPhotoIssues.add(issue.getIssueName());
            }
        }

        // Nothing is written while any checked issue still needs a photo; the host is told which
        // ones instead.
        if (!requiresPhotoIssues.isEmpty()) {
            // trigger callback on listener
            if (listener != null) {
                listener.onIssuesChanged(true, order.getOrderId(), requiresPhotoIssues);
            }
            return;
        }

        boolean addedIssue = false;
        boolean removedIssue = false;

        UserSession2 session = userSessionProvider.getUserSession();
        for (OrderIssueEntity issue : issues) {
            // Checked issues are stored with a fresh timestamp and the current shift date.
            // Unchecked ones are deleted only if they have an id, so never-stored unchecked issues
            // are ignored.
            if (issue.getChecked()) {
                addedIssue = true;
                issue.setTimestamp(DateUtilsKt.getNowIsoString());
                issue.setShiftDate(session.getShiftDate());
                issueRepository.insertOrReplace(issue);
            } else if (StringUtils.hasValue(issue.getId())) {
                removedIssue = true;
                issueRepository.delete(issue);
            }
        }

        // A log is considered only when this save removed issues, added none, and the order had
        // stored issues at load. For example, two stored issues both unchecked give removed=true
        // and added=false; once the repository holds zero, a log is created.
        if (!addedIssue && removedIssue && previousIssueCount > 0) {
            createLogIfNeeded();
        }

        // The order is flagged for update only when something was written or deleted.
        if ((addedIssue || removedIssue) && order != null) {
            order.setIssuesNeedsUpdate(true);
            orderDetailsRepository.put(order);
        }

        // Runs on every completed save, even when nothing changed.
        if (listener != null) {
            listener.onOrderUpdated(order);
        }
    }

    public final void createLogIfNeeded() {
        // Re-reads the repository after the deletes, so a log is written only if no stored issues
        // remain.
        if (issueRepository.getOrderIssues(orderId).size() == 0) {
            logRepository.createLog(orderId);
        }
    }

    /**
     * Drops the button callbacks when the view is destroyed; onViewCreated binds them again for
     * the next view.
     */
    public final void clearClickListeners() {
        binding.saveButton.setOnClickListener(null);
        binding.closeButton.setOnClickListener(null);
    }

    public final void bindClickListeners() {
        binding.saveButton.setOnClickListener((v) -> onSaveClicked(v));
        binding.closeButton.setOnClickListener((v) -> onCloseClicked(v));
    }

    private void onSaveClicked(View v) {
        saveIssues();
    }

    private void onCloseClicked(View v) {
        close();
    }

    public final void close() {
        // clear cache
        this.orderCache.clear();
        // Reports a close as false, zero and an empty list.
        listener.onIssuesChanged(false, 0L, new ArrayList<>());
    }

    /**
     * Returns Unit because the notes dialog takes a Kotlin function. Editing text also checks the
     * issue.
     */
    private Unit saveIssueText(OrderIssueEntity issue, String text) {
        issue.setDescription(text);
        issue.setChecked(true);
        updateIssueCount();

        return Unit.INSTANCE;
    }

    public final void updateIssueCount() {
        // Requires the adapter set in onCreateContent; it refreshes rows before the checked count
        // is recomputed.
        binding.issuesList.getAdapter().notifyDataSetChanged();

        int numIssues = 0;
        for (OrderIssueEntity issue : issues) {
            if (issue.getChecked()) {
                numIssues++;
            }
        }

        // issueCount may be null, so the text is set only when that view exists; three checked
        // issues format the count string with 3.
        if (binding.issueCount != null) {
            binding.issueCount.setText(String.format(getString(StringResourceIds.number_of_issues), numIssues));
        }
    }

    public final void toggleIssueChecked(OrderIssueEntity issue) {
        issue.setChecked(!issue.getChecked());
        updateIssueCount();
    }

    /**
     * Implemented by the host activity. onIssuesChanged gets true with the order id and names when
     * photos are missing, and false, zero and an empty list on close.
     */
    public interface OrderIssuesListener {
        void onOrderUpdated(OrderDetailsEntity order);

        void onIssuesChanged(boolean issuesRequiringImageAdded, Long orderId, List<String> issuesRequiringImageNames);
    }
}

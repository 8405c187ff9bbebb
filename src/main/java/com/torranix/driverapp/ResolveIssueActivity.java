/*
 * Lets a driver review and resolve the issues of one vehicle, chosen by the "vehicleId" intent
 * extra and shown as a driver list and a mechanic list of issue groups. On resume the vehicle is
 * reloaded. If none is found, vehicle selection is shown. Otherwise the groups are loaded once off
 * the main thread, or the lists and Save button are refreshed when the groups are already present.
 * Save asks for an override code when a flagged mechanic issue was resolved, then writes logs,
 * check flags and the traffic light. Back refreshes the issues and finishes without saving.
 */
package com.torranix.driverapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranix.driverapp.adapters.list_view.ResolveIssuesAdapter;
import com.torranix.driverapp.base.BaseActivity;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.User;
import com.torranix.driverapp.database.entities.Vehicle;
import com.torranix.driverapp.database.entities.VehicleCheck;
import com.torranix.driverapp.database.entities.VehicleIssue;
import com.torranix.driverapp.database.entities.VehicleIssueLog;
import com.torranix.driverapp.database.entities.VehicleIssueLogDao;
import com.torranix.driverapp.dialogs.OverrideCodeDialog;
import com.torranix.driverapp.dialogs.ResolveIssueDialog;
import com.torranix.driverapp.views.ButtonAssets;

import java.util.ArrayList;
import java.util.List;

import unnamed.CarrierLicenceSubscription;
import unnamed.CheckIssueGroup;
import unnamed.EntityRepository;
import unnamed.ErrorLogger;
import unnamed.IoScheduler;
import unnamed.IssueLoadMapper;
import unnamed.IssueReportData;
import unnamed.IssuesLoadedConsumer;
import unnamed.MainThreadScheduler;
import unnamed.ObjectUtils;
import unnamed.OverrideCodeCallback;
import unnamed.ProfileLoader;
import unnamed.QueryBuilder;
import unnamed.DateTimeUtils;

public class ResolveIssueActivity extends BaseActivity implements ExpandableListView.OnChildClickListener, ResolveIssueDialog.ResolveIssueListener {
    /**
     * Result code returned when the screen is left without saving.
     */
    public static final int DEFAULT_RESULT = Activity.RESULT_CANCELED;

    @BindView(R.id.elvDriverIssues)
    public ExpandableListView elvDriversIssues;
    @BindView(R.id.elvMechanicIssues)
    public ExpandableListView elvMechanicIssues;
    @BindView(R.id.btnSave)
    public ButtonAssets btnSave;

    /**
     * Null until loadVehicle finds a match; onPrepareResume sends the user to vehicle selection
     * while it stays null.
     */
    public Vehicle vehicle;
    /**
     * Both group lists stay null until loaded, and onPrepareResume relies on that to start the
     * load only once.
     */
    public List<CheckIssueGroup> driverIssueGroups;
    public List<CheckIssueGroup> mechanicIssueGroups;
    public DaoSession daoSession;
    /**
     * Read from the intent extra, and 0 when the extra is absent.
     */
    public long vehicleId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resolve_issues);
        // The session must be set before loadVehicle, which reads the vehicle repository through
        // it.
        daoSession = DriverApp.instance.daoSession;
        setToolbarVisible(false);
        loadVehicle();
    }

    @Override
    public void onPrepareResume() {
        loadVehicle();

        if (vehicle == null) {
            showVehicleSelection();
            return;
        }

        if (driverIssueGroups == null && mechanicIssueGroups == null) {
            // Maps the vehicle to its issue groups on the IO scheduler and hands the result to
            // IssuesLoadedConsumer on the main thread; errors are only printed.
            CarrierLicenceSubscription issueGroups = ProfileLoader.just(vehicle)
                    .map(new IssueLoadMapper(this))
                    .subscribeOn(IoScheduler.IO)
                    .observeOn(MainThreadScheduler.mainThread())
                    .subscribe(new IssuesLoadedConsumer(this), Throwable::printStackTrace, ErrorLogger.EMPTY_ACTION, ErrorLogger.EMPTY_CONSUMER);
            // Kept with the activity's other subscriptions in disposables.
            disposables.add(issueGroups);
        } else {
            // Groups are already in memory, so only the list views and the Save button state are
            // refreshed.
            refreshList(elvDriversIssues);
            refreshList(elvMechanicIssues);
            updateSaveButton();
        }
    }

    public final void loadVehicle() {
        vehicleId = getIntent().getLongExtra("vehicleId", 0);
        try {
            // findById returns a list and the first entry is taken. An empty list or a failed
            // lookup throws, is printed, and leaves vehicle at its previous value.
            vehicle = (Vehicle) Vehicle.getRepository(daoSession).findById(vehicleId).get(0);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Hardware back behaves like the Back button, so nothing is saved.
        discardAndFinish();
    }

    @Override
    public boolean onChildClick(ExpandableListView elv, View view, int groupPosition, int childPosition, long l) {
        ResolveIssuesAdapter adapter = (ResolveIssuesAdapter) elv.getExpandableListAdapter();
        // Positions index the adapter's groups and each group's issues directly, so the rows shown
        // must match adapter.groups.
        VehicleIssue issue = adapter.groups.get(groupPosition).issues.get(childPosition);
        Dialog dialog = new ResolveIssueDialog(this, issue, this);
        registerDialog("19", dialog);
        dialog.show();
        // Returning true tells the ExpandableListView the click is handled.
        return true;
    }

    @OnClick({R.id.btnSave, R.id.btnBack})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                boolean OverrideRequired = false;
                // The scan stops at the first mechanic issue that is both resolved and marked for
                // update. For example, one such issue in the second group sets the flag and breaks
                // out of both loops.
                if (mechanicIssueGroups.size() > 0) {
                    for (CheckIssueGroup g : mechanicIssueGroups) {
                        for (VehicleIssue i : g.issues) {
                            if (i.isResolved() && i.getShouldUpdate()) {
                                OverrideRequired = true;
                                break;
                            }
                        }
                        if (OverrideRequired)
                            break;
                    }
                }
                if (OverrideRequired) {
                    // Saving is left to the code dialog and its callback, and saveAndFinish is not
                    // called on this path.
                    Dialog dialog = new OverrideCodeDialog(this, DriverApp.instance.daoSession, new OverrideCodeCallback(this));
                    dialog.show();
                    registerDialog("18", dialog);
                } else
                    saveAndFinish();
                break;

            case R.id.btnBack:
                discardAndFinish();
                break;

            default:
                // Any other view falls back to the base activity's click handling.
                onClick(view);
                break;
        }
    }

    public final void saveAndFinish() {
        // Merges both lists into one set of groups and stamps them with today's date.
        IssueReportData reportData = buildReportData();

        //Save any new Vehicle Issue Logs
        List<VehicleIssue> resolvedIssues = new ArrayList<>();
        for (VehicleIssue issue : reportData.issues) {
            // Only issues resolved on today's date and flagged for update get a log, so an issue
            // resolved on an earlier date is skipped.
            if (issue.getResolveDate() != null && issue.getResolveDate().equals(reportData.reportDate) && issue.getShouldUpdate())
                resolvedIssues.add(issue);
        }
        if (ObjectUtils.isNotEmpty(resolvedIssues)) {
            //Issues resolved on the report date get a log entry for that date
            EntityRepository vilRepo = VehicleIssueLog.getRepository(reportData.daoSession);
            EntityRepository viRepo = VehicleIssue.getRepository(reportData.daoSession);

            // Today's logs are fetched once and searched for each issue, so an issue that already
            // has a log for this date is updated instead of getting a second one.
            QueryBuilder queryBuilder = vilRepo.dao.queryBuilder();
            queryBuilder.where(VehicleIssueLogDao.Properties.ReportDate.eq(reportData.reportDate));
            List<VehicleIssueLog> issueLogs = queryBuilder.list();
            for (VehicleIssue issue : resolvedIssues) {
                VehicleIssueLog currentIssueLog = null;
                for (VehicleIssueLog itr : issueLogs) {
                    if (issue.getIssueId().equals(itr.getIssueId())) {
                        currentIssueLog = itr;
                        break;
                    }
                }
                if (currentIssueLog == null) {
                    VehicleCheck check = null;
                    currentIssueLog = new VehicleIssueLog();
                    currentIssueLog.setRegNumber(reportData.vehicle.getRegNumber());
                    currentIssueLog.setVehicleId(reportData.vehicle.getVehicleId());
                    currentIssueLog.setDriverName(reportData.vehicle.getDriverName());
                    currentIssueLog.setDriverId(reportData.user.getDriverId());

                    // The check name comes from the check whose registry id equals the issue's
                    // check id, and a fixed placeholder name is used when there is no match.
                    for (VehicleCheck itr : reportData.checks)
                        if (itr.getVehicleCheckRegistry().getId().equals(issue.getCheckId())) {
                            check = itr;
                            break;
                        }

                    if (check != null) {
                        currentIssueLog.setCheckName(check.getVehicleCheckRegistry().getName());
                    } else {
                        currentIssueLog.setCheckName("Unknown");
                    }
                    currentIssueLog.updateWithIssueInformation(issue);

                    currentIssueLog.setShouldUpdate(true);
                    vilRepo.dao.insert(currentIssueLog);
                } else {
                    currentIssueLog.updateWithIssueInformation(issue);
                    currentIssueLog.setShouldUpdate(true);
                    vilRepo.dao.update(currentIssueLog);
                }
                // Repaired issues are made editable again before the issue itself is saved.
                if (issue.isRepaired()) {
                    issue.setEditEnabled(true);
                }
                viRepo.dao.update(issue);
            }
        }
        // A check counts as passed when none of its issues still has an issue. For example, a
        // group whose issues all return false from hasIssue sets checked to true. The check is
        // written only when that value changes.
        for (CheckIssueGroup g : reportData.groups) {
            Boolean hasIssues = false;
            for (VehicleIssue i : g.issues) {
                if (i.hasIssue()) {
                    hasIssues = true;
                    break;
                }
            }

            if (g.check.getChecked() != !hasIssues) {
                g.check.setChecked(!hasIssues);
                g.check.setShouldUpdate(true);
                EntityRepository repo = VehicleCheck.getRepository(reportData.daoSession);
                repo.dao.update(g.check);
            }
        }

        boolean hasVOR = false;
        boolean hasMonitored = false;
        // The loop stops at the first VOR issue. Monitored issues seen before it still set
        // hasMonitored, and VOR overrides that below, so a list of monitored then VOR gives 103.
        for (VehicleIssue issue : reportData.issues) {
            if (issue.isVOR()) {
                hasVOR = true;
                break;
            } else if (issue.isMonitored()) {
                hasMonitored = true;
            }
        }
        // Traffic light: 101 by default, 102 with monitored issues, 103 with a VOR issue
        int prevTrafficLight = reportData.vehicle.getTrafficLight();
        reportData.vehicle.setTrafficLight(101);
        if (hasMonitored)
            reportData.vehicle.setTrafficLight(102);
        if (hasVOR)
            reportData.vehicle.setTrafficLight(103);
        // The vehicle is saved only when its traffic light actually changed.
        if (prevTrafficLight != reportData.vehicle.getTrafficLight()) {
            reportData.vehicle.setShouldUpdate(true);
            EntityRepository repo = Vehicle.getRepository(reportData.daoSession);
            repo.dao.update(reportData.vehicle);
        }

        int result = Activity.RESULT_CANCELED;
        // RESULT_OK is returned only when the vehicle reports itself ready, and the extra says
        // issues were resolved either way.
        if (vehicle.isVehicleReady())
            result = Activity.RESULT_OK;

        Intent returnIntent = new Intent();
        returnIntent.putExtra("issuesResolved", true);
        setResult(result, returnIntent);
        finish();
    }

    public final void discardAndFinish() {
        // Built here only to gather every issue from both lists.
        IssueReportData reportData = buildReportData();

        for (VehicleIssue vi : reportData.issues) {
            try {
                // Each issue is refreshed in turn; a failure is printed and the remaining issues
                // still run.
                vi.refresh();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        Intent returnIntent = new Intent();
        returnIntent.putExtra("issuesResolved", false);
        setResult(DEFAULT_RESULT, returnIntent);
        finish();
    }

    public final void expandGroupsWithIssues(ExpandableListView elv) {
        // Any other adapter type is left untouched.
        if (elv.getExpandableListAdapter() instanceof ResolveIssuesAdapter) {
            ResolveIssuesAdapter elAdapter = (ResolveIssuesAdapter) elv.getExpandableListAdapter();
            for (int i = 0; i < elAdapter.getGroupCount(); i++) {
                Boolean hasIssues = false;
                List<VehicleIssue> issues = elAdapter.getIssueGroup(i).issues;
                for (VehicleIssue issue : issues) {
                    // A group opens when any of its issues is VOR or raised and closes otherwise,
                    // so expansion follows the current issue states on each refresh.
                    if (issue.isVOR() ||
                            issue.isRaised()) {
                        hasIssues = true;
                        break;
                    }
                }
                if (hasIssues)
                    elv.expandGroup(i);
                else
                    elv.collapseGroup(i);
            }
        }
    }

    /**
     * Groups follow the order of checks. A check appears only if it has at least one issue with
     * its vehicleCheckId and the given responsibility, so checks A and B with matching issues only
     * under B give one group, for B.
     */
    public final List<CheckIssueGroup> buildIssueGroups(List<VehicleIssue> unresolvedIssues, List<VehicleCheck> checks, int responsibility) {
        List<CheckIssueGroup> groups = new ArrayList<>();
        for (VehicleCheck current : checks) {
            long vCheckRegistryId = current.getVehicleCheckId();
            List<VehicleIssue> issues = new ArrayList<>();
            for (VehicleIssue i : unresolvedIssues)
                if (i.getCheckId().equals(vCheckRegistryId) && i.getResponsibility().equals(responsibility))
                    issues.add(i);

            if (ObjectUtils.isNotEmpty(issues))
                groups.add(new CheckIssueGroup(current, issues));
        }
        return groups;
    }

    public final IssueReportData buildReportData() {
        // Only the outer list is copied. A mechanic group with the same check registry id is
        // merged into the driver group's own issues list, and any other is appended.
        // A list that has not been loaded yet counts as empty.
        List<CheckIssueGroup> groups = driverIssueGroups != null ? new ArrayList<>(driverIssueGroups) : new ArrayList<>();
        if (mechanicIssueGroups != null) for (CheckIssueGroup g : mechanicIssueGroups) {
            CheckIssueGroup matchingGroup = null;
            for (CheckIssueGroup itr : groups)
                if (itr.check.getVehicleCheckRegistry().getId().equals(g.check.getVehicleCheckRegistry().getId())) {
                    matchingGroup = itr;
                    break;
                }
            if (matchingGroup != null)
                matchingGroup.issues.addAll(g.issues);
            else
                groups.add(g);
        }
        // The report user is the first stored user, and the report date is the current date from
        // DateTimeUtils.
        User user = User.getRepository(daoSession).getFirst();
        String reportDate = DateTimeUtils.getCurrentDate();

        return new IssueReportData(groups, user, reportDate, vehicle);
    }

    public final void refreshList(ExpandableListView elv) {
        BaseExpandableListAdapter adapter = (BaseExpandableListAdapter) elv.getExpandableListAdapter();
        // The adapter is told its data changed before groups are re-expanded, so the expansion
        // uses the new contents.
        adapter.notifyDataSetChanged();
        expandGroupsWithIssues(elv);
    }

    public final void updateSaveButton() {
        List<CheckIssueGroup> allGroups = new ArrayList<>();
        // Both lists must already be loaded here.
        allGroups.addAll(driverIssueGroups);
        allGroups.addAll(mechanicIssueGroups);
        Boolean hasUnresolved = false;
        for (CheckIssueGroup g : allGroups)
            for (VehicleIssue issue : g.issues)
                if (!issue.isResolved()) {
                    hasUnresolved = true;
                    break;
                }
        // Save is enabled only when every issue in both lists is resolved.
        btnSave.setEnabled(!hasUnresolved);
    }
}

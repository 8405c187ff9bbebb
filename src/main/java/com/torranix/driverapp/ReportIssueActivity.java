/*
 * Lets a driver go through the issues defined for one vehicle check, mark each one as reported or
 * cleared, and then save the result. onCreate loads the check and the first user from the shared
 * DaoSession. onPrepareResume loads the vehicle, builds the issue list, adds one VehicleIssue for
 * each registry entry that has none, and shows the list in a ListView. Tapping an item fills the
 * ReportIssueFragment form through openIssue, and the form's callbacks onSaveIssue and
 * onClearIssue change the issue and refresh the list. Clearing deletes stored rows at once, while
 * reported issues are written only in saveAndClose, which the back button and back press both
 * reach.
 */
package com.torranix.driverapp;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.torranix.driverapp.adapters.list_view.ReportIssuesAdapter;
import com.torranix.driverapp.base.BaseActivity;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.User;
import com.torranix.driverapp.database.entities.Vehicle;
import com.torranix.driverapp.database.entities.VehicleCheck;
import com.torranix.driverapp.database.entities.VehicleIssue;
import com.torranix.driverapp.database.entities.VehicleIssueDao;
import com.torranix.driverapp.database.entities.VehicleIssueLog;
import com.torranix.driverapp.database.entities.VehicleIssueLogDao;
import com.torranix.driverapp.database.entities.VehicleIssueRegistry;
import com.torranix.driverapp.database.entities.VehicleIssueRegistryDao;
import com.torranix.driverapp.dialogs.DefaultDialog;
import com.torranix.driverapp.fragments.ReportIssueFragment;
import com.torranix.driverapp.synchronization.SyncStatus;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.DateTimeUtils;
import unnamed.E4;
import unnamed.EntityRepository;
import unnamed.OU;
import unnamed.StringHelper;
import unnamed.eU;
import unnamed.o4;

/**
 * Activity to report an issue on a vehicle.
 */
public class ReportIssueActivity extends BaseActivity
    implements ReportIssueFragment.IssueActionListener, ReportIssuesAdapter.IssueListener
{
    @BindView(R.id.llOrderDetailsFragmentHolder)
    public LinearLayout llFragmentHolder;

    @BindView(R.id.flSignatureFrame)
    public FrameLayout flFragmentFrame;

    @BindView(R.id.lvReportIssue)
    public ListView lvReportIssue;

    @BindView(R.id.tvNumberOfReportedIssues)
    public DINBoldTextView tvNumberOfIssues;

    /**
     * Loaded in onCreate from the "checkId" extra; its registry supplies both the id used to look
     * up issues and the name in the title.
     */
    public VehicleCheck vehicleCheck;
    /**
     * Read again from the "vehicleId" extra on every loadVehicle call; it is 0 when the extra is
     * absent.
     */
    public long vehicleId = 0;
    public Vehicle vehicle;
    public User user;
    public DaoSession daoSession;
    /**
     * Stays null until the first onPrepareResume, which takes that null as the sign to load stored
     * issues; the same list is then given to the adapter and read by saveAndClose and
     * updateIssueCount.
     */
    public List<VehicleIssue> issues;
    /**
     * A new fragment is assigned on every onPrepareResume, and openIssue writes straight into
     * whichever one is current.
     */
    public ReportIssueFragment issueFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_report_issues);

        daoSession = DriverApp.instance.daoSession;

        long checkId = getIntent().getLongExtra("checkId", 0);

        vehicleCheck = VehicleCheck.getRepository(daoSession).findById(checkId);

        // The first stored User is taken as the driver whose id goes on new issues and new logs.
        user = User.getRepository(daoSession).findFirst();

        setMenuEnabled(false);

        loadVehicle();
    }

    /**
     * Reads the vehicle id from the intent on each call so that onPrepareResume and
     * syncResultReceived pick up the current row. If the lookup returns an empty list, get(0)
     * throws and the catch leaves vehicle as it was, so on a first call it stays null and the
     * callers fall back to showVehicleSelection.
     */
    public final void loadVehicle() {
        vehicleId = getIntent().getLongExtra("vehicleId", 0);
        try {
            vehicle = Vehicle.getRepository(daoSession).findByIds(vehicleId).get(0);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hides the fragment holding the issue form.
     */
    public final void hideFragment() {
        clearFragment();
        llFragmentHolder.setVisibility(View.GONE);
    }

    /**
     * The responsibility is copied from the issue's registry entry before clear() runs.
     * deleteIssue then removes the stored row and its pending logs, while the object itself stays
     * in issues for the adapter.
     */
    @Override
    public void onClearIssue(VehicleIssue vehicleIssue) {

        VehicleIssueRegistry vehicleIssueRegistry = VehicleIssueRegistry.getRepository(daoSession)
                .findById(vehicleIssue.getIssueId());

        vehicleIssue.setResponsibility(vehicleIssueRegistry.getResponsibility());
        vehicleIssue.clear();

        deleteIssue(vehicleIssue);
        hideFragment();
        refreshList();
    }

    /**
     * Runs on each resume. Without a vehicle it only asks for one and returns, so the list, the
     * adapter and the form are left untouched.
     */
    @Override
    public void onPrepareResume() {

        loadVehicle();

        if(vehicle == null) {

            showVehicleSelection();

            return;
        }

        boolean loadStoredIssues = issues == null;

        if(issues == null) {
            issues = new ArrayList<>();
        }

        EntityRepository issueRepository = VehicleIssue.getRepository(daoSession);
        long currentVehicleId = vehicle.getVehicleId();
        long checkRegistryId = vehicleCheck.getVehicleCheckRegistry().getId();

        // Stored issues for this vehicle and this check's registry id are loaded into the list
        // only when it is created. Later resumes reuse it as it is.
        OU issueQuery = issueRepository.dao.queryBuilder();
        issueQuery.f(VehicleIssueDao.Properties.VehicleId.a(currentVehicleId),
                VehicleIssueDao.Properties.CheckId.a(checkRegistryId));
        if(loadStoredIssues) {
            issues.addAll(issueQuery.c());
        }

        // If the list of vehicle issues is not up-to-date
        // (e.g. there are new issue registries), add them to the list:

        EntityRepository registryRepository = VehicleIssueRegistry.getRepository(daoSession);
        long registryCheckId = vehicleCheck.getVehicleCheckRegistry().getId();

        OU registryQuery = registryRepository.dao.queryBuilder();
        registryQuery.f(VehicleIssueRegistryDao.Properties.CheckId.a(registryCheckId));
        List<VehicleIssueRegistry> vehicleIssueRegistryList = registryQuery.c();

        // Missing entries are searched for only while the list is shorter than the registry list.
        // Example: with 5 registry entries and 3 issues, each registry id that no issue's issue id
        // matches gets a new VehicleIssue carrying the user's driver id and this vehicle's id;
        // with 5 or more issues no entry is added.
        if(issues.size() < vehicleIssueRegistryList.size()) {

            List<VehicleIssue> issuesToAdd = new ArrayList<>();

            for(VehicleIssueRegistry vehicleIssueRegistry : vehicleIssueRegistryList) {

                boolean issueHasVehicleIssue = false;

                for(VehicleIssue vehicleIssue : issues) {
                    if(vehicleIssue.getIssueId().equals(vehicleIssueRegistry.getId())) {
                        issueHasVehicleIssue = true;
                        break;
                    }
                }

                if(! issueHasVehicleIssue) {

                    VehicleIssue vehicleIssue = new VehicleIssue(vehicleIssueRegistry);

                    vehicleIssue.setDriverId(user.getDriverId());
                    vehicleIssue.setVehicleId(vehicle.getVehicleId());

                    issuesToAdd.add(vehicleIssue);
                }
            }

            issues.addAll(issuesToAdd);
        }

        // Sorts in place by VehicleIssue's natural ordering, so the rows and the item positions
        // follow that order.
        Collections.sort(issues);

        String title = String.format(getString(R.string.report_problem_for_s), vehicleCheck.getVehicleCheckRegistry().getName());

        setTitle(title);
        setSubtitle(vehicle.getRegNumber());

        // A new adapter is set on each resume, but it is built over the same issues list.
        ReportIssuesAdapter adapter = new ReportIssuesAdapter(this, issues, this);
        lvReportIssue.setAdapter(adapter);

        // The form starts hidden; openIssue makes it visible.
        llFragmentHolder.setVisibility(View.GONE);

        updateIssueCount();

        // A fresh form fragment is created for flFragmentFrame on each resume; openIssue later
        // reads its views and its daoSession.
        issueFragment = new ReportIssueFragment();
        E4 fragmentManager = H();
        o4 transaction = new o4(fragmentManager);
        transaction.b(flFragmentFrame.getId(), issueFragment);
        transaction.d();
    }

    @Override
    public void onBackPressed() {

        // An open form is closed first, so only a second back press saves the issues and finishes.
        if(llFragmentHolder.getVisibility() == View.VISIBLE) {

            hideFragment();
        }
        else {
            saveAndClose();
        }
    }

    @OnClick({R.id.btnBack, R.id.viewFragmentHolder})
    public void onClickButton(View view) {

        // btnBack saves and finishes, a tap on viewFragmentHolder closes the form, and any other
        // id falls through to the base class onClick.
        switch (view.getId()) {

            case R.id.btnBack:
                saveAndClose();
                return;

            case R.id.viewFragmentHolder:
                hideFragment();
                return;

            default:
                onClick(view);
        }
    }

    @OnItemClick({R.id.lvReportIssue})
    public void onItemClick(AdapterView<?> adapterView, int index) {

        if(adapterView.getAdapter() instanceof ReportIssuesAdapter) {

            ReportIssuesAdapter issuesAdapter = (ReportIssuesAdapter) adapterView.getAdapter();

            // Picks the issue at the tapped position from the adapter's own list.
            VehicleIssue vehicleIssue = issuesAdapter.issues.get(index);

            openIssue(vehicleIssue);
        }
    }

    @Override
    @eU(threadMode = ThreadMode.MAIN)
    public void syncResultReceived(SyncStatus syncStatus) {

        // After a sync the vehicle is looked up again, and only a null vehicle leads to the
        // selection screen; the issue list is left as it is.
        loadVehicle();

        if(vehicle == null) {

            showVehicleSelection();
        }
    }

    @Override
    public void onSaveIssue(VehicleIssue issue) {

        // Only the in-memory issue changes here; it reaches the database in saveAndClose.
        markReported(issue);

        hideFragment();
        refreshList();
    }

    public final void deleteIssue(VehicleIssue vehicleIssue) {

        // A null or non-positive id means the issue was never stored, so nothing is deleted.
        if(vehicleIssue.getId() != null && vehicleIssue.getId() > 0) {

            EntityRepository issueLogRepository = VehicleIssueLog.getRepository(daoSession);
            long currentVehicleId = vehicle.getVehicleId();
            long issueId = vehicleIssue.getIssueId();

            OU issueLogQuery = issueLogRepository.dao.queryBuilder();
            // The query is built from ShouldUpdate set to TRUE, this vehicle's id and the issue's
            // registry id. The logs it returns are removed together with deleteInTx before the
            // issue row itself is deleted.
            issueLogQuery.f(VehicleIssueLogDao.Properties.ShouldUpdate.a(Boolean.TRUE),
                    VehicleIssueLogDao.Properties.VehicleId.a(currentVehicleId),
                    VehicleIssueLogDao.Properties.IssueId.a(issueId));
            List<VehicleIssueLog> vehicleIssueLogList = issueLogQuery.c();

            issueLogRepository.dao.deleteInTx(vehicleIssueLogList);

            VehicleIssue.getRepository(daoSession).dao.delete(vehicleIssue);
        }
    }

    public void markReported(VehicleIssue vehicleIssue) {

        // Stamps the current date and time and blanks the resolve fields. editEnabled is one of
        // the two conditions saveAndClose checks before it writes an issue, and shouldUpdate flags
        // the issue for update.
        vehicleIssue.setReportDate(DateTimeUtils.currentDate());
        vehicleIssue.setReportTime(DateTimeUtils.currentTime());
        vehicleIssue.setResolveDate("");
        vehicleIssue.setResolveTime("");
        vehicleIssue.setEditEnabled(true);
        vehicleIssue.setShouldUpdate(true);
    }

    /**
     * Opens the details of a vehicle issue.
     */
    public void openIssue(VehicleIssue vehicleIssue) {

        // Editable issues are loaded into the form; any other issue only shows a dialog with its
        // recorded details or a fallback text.
        if(vehicleIssue.getEditEnabled()) {

            ReportIssueFragment fragment = issueFragment;
            fragment.vehicleIssue = vehicleIssue;

            boolean editEnabled = vehicleIssue.getEditEnabled();

            // Uses issueFragment, which onPrepareResume creates, so a resume must have run before
            // any item is opened.
            fragment.issueRegistry = VehicleIssueRegistry.getRepository(fragment.daoSession)
                    .findById(fragment.vehicleIssue.getIssueId());

            // Responsibility can only be chosen while it is not assigned yet
            fragment.btnDriver.setEnabled(fragment.issueRegistry.getResponsibility() == 0 && editEnabled);
            fragment.btnMechanic.setEnabled(fragment.issueRegistry.getResponsibility() == 0 && editEnabled);
            fragment.btnClear.setEnabled(editEnabled);
            fragment.etDetails.setEnabled(editEnabled);
            fragment.tvIssueName.setText(fragment.issueRegistry.getName());

            if(! fragment.vehicleIssue.isRepaired()) {

                // Null details become an empty string before they reach the text field; repaired
                // issues skip this block and leave the field's text unchanged.
                if(fragment.vehicleIssue.getDetails() == null) {
                    fragment.vehicleIssue.setDetails("");
                }

                fragment.etDetails.setText(fragment.vehicleIssue.getDetails());
            }

            // The form's own refresh methods run only after every field is set, and then the
            // holder is shown.
            fragment.refreshButtons();
            fragment.refreshViews();

            llFragmentHolder.setVisibility(View.VISIBLE);
        }
        else {

            String issueDescription = getString(R.string.no_details_recorded);

            if(StringHelper.isNotEmpty(vehicleIssue.getDetails())) {
                issueDescription = vehicleIssue.getDetails();
            }

            // The details, or the no-details text when they are empty, are inserted into the
            // format string.
            String message = String.format(getString(R.string.this_issue_must_be_resolved), issueDescription);

            Dialog dialog = new DefaultDialog(this, getString(R.string.issue_already_reported), message, true);
            showDialog("17", dialog);
            dialog.show();
        }
    }

    /**
     * Saves vehicle issues and close the activity.
     */
    public final void saveAndClose() {

        EntityRepository issueLogRepository = VehicleIssueLog.getRepository(daoSession);
        EntityRepository issueRepository = VehicleIssue.getRepository(daoSession);

        OU issueLogQuery = issueLogRepository.dao.queryBuilder();
        issueLogQuery.f(VehicleIssueLogDao.Properties.ShouldUpdate.a(Boolean.TRUE));
        // All logs still flagged for update are loaded once here and then searched for each issue
        // below.
        List<VehicleIssueLog> issueLogs = issueLogQuery.c();

        VehicleCheck check = vehicleCheck;
        User driverUser = user;
        Vehicle currentVehicle = vehicle;

        List<VehicleIssue> raisedIssues = new ArrayList<>();

        for(VehicleIssue vehicleIssue : issues) {

            // Only issues that are raised and still editable are written; all others are left as
            // they are.
            if(vehicleIssue.isRaised() && vehicleIssue.getEditEnabled()) {
                raisedIssues.add(vehicleIssue);
            }
        }

        for(VehicleIssue vehicleIssue : raisedIssues) {

            vehicleIssue.toString();

            VehicleIssueLog logEntry = null;

            // A log matches when its issue id equals the issue's and its vehicle id equals the
            // current vehicle's; the first match is taken.
            for(VehicleIssueLog issueLog : issueLogs) {

                if(issueLog.getIssueId().equals(vehicleIssue.getIssueId())) {

                    if(currentVehicle.getVehicleId().equals(issueLog.getVehicleId())) {
                        logEntry = issueLog;
                        break;
                    }
                }
            }

            // If this issue has already been reported, just update the log information

            if(logEntry != null) {

                logEntry.updateWithIssueInformation(vehicleIssue);

                issueLogRepository.dao.update(logEntry);
            }
            else {

                // A new log gets the issue data plus the check name, the driver, the vehicle id
                // and the registration, and is flagged for update.
                logEntry = new VehicleIssueLog();
                logEntry.updateWithIssueInformation(vehicleIssue);

                logEntry.setCheckName(check.getVehicleCheckRegistry().getName());
                logEntry.setDriverId(driverUser.getDriverId());
                logEntry.setDriverName(currentVehicle.getDriverName());
                logEntry.setVehicleId(currentVehicle.getVehicleId());
                logEntry.setRegNumber(currentVehicle.getRegNumber());
                logEntry.setShouldUpdate(true);

                issueLogRepository.dao.insertOrReplace(logEntry);
            }

            // The issue itself is stored whether its log was updated or newly inserted.
            issueRepository.dao.insertOrReplace(vehicleIssue);
        }

        // Any raised issue sets the vehicle's traffic light value and flags the vehicle for
        // update. Example: two raised issues write the vehicle once and the check below is stored
        // as not checked, while no raised issues leave the vehicle untouched and store the check
        // as checked.
        if(raisedIssues.size() > 0) {

            vehicle.setTrafficLight(103);
            vehicle.setShouldUpdate(true);

            Vehicle.getRepository(daoSession).dao.update(vehicle);
        }

        // If there are no issues, then mark vehicle check as completed

        vehicleCheck.setChecked(raisedIssues.size() == 0);

        // The check is stored and the activity finishes in every case.
        VehicleCheck.getRepository(daoSession).dao.update(vehicleCheck);

        finish();
    }

    /**
     * Updates the issue count label.
     */
    public final void updateIssueCount() {

        int reportedIssueCount = 0;

        // Counts the issues for which hasIssue holds, not the raised ones that saveAndClose
        // writes. Example: 8 issues of which 2 have an issue give the number_of_issues text
        // formatted with 2.
        for(VehicleIssue issue : issues) {

            if(issue.hasIssue()) {
                reportedIssueCount++;
            }
        }

        String issues = String.format(getString(R.string.number_of_issues), reportedIssueCount);

        tvNumberOfIssues.setText(issues);
    }

    /**
     * Refreshes the vehicle issue list and other UI items.
     */
    public final void refreshList() {

        ((BaseAdapter)lvReportIssue.getAdapter()).notifyDataSetChanged();

        // The cast needs the adapter that onPrepareResume sets; once it is notified to redraw, the
        // count label is recounted from the same list.
        updateIssueCount();
    }
}

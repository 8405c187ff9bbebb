/*
 * Shows a checklist of order issues for one order and saves the checked ones. loadData picks
 * registry entries by the Missed property, choosing the value by whether o() is a MainActivity. It
 * pairs each entry with the order's saved OrderIssue or a default one and hands the sorted list to
 * OrderIssuesAdapter. updateIssueCount recounts checked items for the label. onClick either writes
 * checked issues and deletes unchecked saved ones, flagging OrderDetails, or clears the DAO
 * session, and reports to the host activity through OrderIssuesListener when the host implements
 * it; loadData needs orderId above zero, and onCreateView resets it to 0, so it must be set
 * afterwards.
 */
package com.torranix.driverapp.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranix.driverapp.DriverApp;
import com.torranix.driverapp.MainActivity;
import com.torranix.driverapp.R;
import com.torranix.driverapp.adapters.recycler_view.OrderIssuesAdapter;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.OrderDetails;
import com.torranix.driverapp.database.entities.OrderIssue;
import com.torranix.driverapp.database.entities.OrderIssueDeleteLog;
import com.torranix.driverapp.database.entities.OrderIssueRegistry;
import com.torranix.driverapp.database.entities.OrderIssueRegistryDao;
import com.torranix.driverapp.database.entities.UserPrefs;
import com.torranix.driverapp.dialogs.EditOrderIssueDialog;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.DateTimeUtils;
import unnamed.EntityRepository;
import unnamed.OU;
import unnamed.ObjectUtils;
import unnamed.QU;

public class OrderIssuesFragment
    extends BaseFragment
    implements EditOrderIssueDialog.OrderIssueCallback, OrderIssuesAdapter.IssueListener {
  /**
   * Null when the host activity does not implement OrderIssuesListener; both callbacks and the
   * close button's visibility depend on this.
   */
  public OrderIssuesListener listener;
  /**
   * Working list given to the adapter: one entry per registry row, saved or default, read back by
   * updateIssueCount and onClick.
   */
  public List<OrderIssue> issues;
  public List<OrderIssueRegistry> issueRegistries;
  public DaoSession daoSession;
  public long orderId;
  @BindView
  public ButtonAssets btnClose;
  @BindView
  public RecyclerView rvIssues;
  @BindView
  public DINMediumTextView tvNumberOfIssues;
  /**
   * Number of issues already saved for the order at the last loadData; onClick uses it to decide
   * whether removing every issue needs a delete log. It keeps its earlier value when the order has
   * no saved issues.
   */
  public int issueCount = 0;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    if (activity instanceof OrderIssuesListener) {
      listener = (OrderIssuesListener) activity;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    daoSession = DriverApp.app.daoSession;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_order_issues, container, false);
    ButterKnife.bind(this, rootView);
    orderId = 0;

    return rootView;
  }

  @Override
  public void loadData() {
    if (orderId > 0) {
      issues = new ArrayList<>();

      EntityRepository issuesRepository =
          OrderIssueRegistry.getRepository(daoSession);

      List<OrderIssueRegistry> issueRegistries;

      // A MainActivity host builds the registry condition from Missed with 1; any other host uses
      // 0.
      if (o() instanceof MainActivity) {
        QU missedCondition = OrderIssueRegistryDao.Properties.Missed.c(1, 2);
        OU queryBuilder = issuesRepository.dao.queryBuilder();
        queryBuilder.f(missedCondition, new QU[0]);
        issueRegistries = queryBuilder.c();
      } else {
        QU missedCondition = OrderIssueRegistryDao.Properties.Missed.c(0, 2);
        OU queryBuilder = issuesRepository.dao.queryBuilder();
        queryBuilder.f(missedCondition, new QU[0]);
        issueRegistries = queryBuilder.c();
      }
      this.issueRegistries = issueRegistries;
      issues.clear();

      List<OrderIssue> currentIssues = OrderIssue.getRepository(daoSession).find(orderId);
      if (ObjectUtils.isNotEmpty(currentIssues)) {
        issueCount = currentIssues.size();
      }

      // Builds one issue per registry entry, reusing the saved issue where there is one.
      for (OrderIssueRegistry issueRegistry : this.issueRegistries) {
        OrderIssue issue = null;
        for (OrderIssue currentIssue : currentIssues) {
          // Matching is by registry id, the first saved issue with that id wins, and a default is
          // made only when none matches. Example: registries A, B, C with saved issues for A and C
          // give saved A, default B, saved C.
          if (currentIssue.getOrderIssueRegistryId().equals(issueRegistry.getId())) {
            issue = currentIssue;
            break;
          }
        }

        if (issue == null) {
          issue = OrderIssue.getDefaultIssue(issueRegistry, orderId);
        }
        issues.add(issue);
      }
      // The order comes from OrderIssue's own ordering, not from the registry query.
      Collections.sort(issues);
      rvIssues.s = true;
      o().getApplicationContext();
      LinearLayoutManager mLayoutManager = new LinearLayoutManager(1, false);

      rvIssues.setLayoutManager(mLayoutManager);
      OrderIssuesAdapter issuesAdapter = new OrderIssuesAdapter(issues, this);
      rvIssues.setAdapter(issuesAdapter);
      // With no listener the close button is hidden, since its click path only clears the session
      // and notifies the listener.
      this.btnClose.setVisibility(listener == null ? View.GONE : View.VISIBLE);
      updateIssueCount();
    }
  }

  /**
   * Counts issues whose checked flag is set in the working list, not rows in the database, so
   * unsaved edits show; the local count shadows the issueCount field, which keeps the saved count.
   * The text view is null-checked because the binding looks it up with findViewById rather than
   * P7.b like the other views.
   */
  public final void updateIssueCount() {
    this.rvIssues.I().a.b();
    int issueCount = 0;
    for (OrderIssue currentIssue : this.issues) {
      if (currentIssue.getChecked()) {
        issueCount++;
      }
    }

    if (this.tvNumberOfIssues != null) {
      String label = "Number of currentIssues: " + issueCount;
      this.tvNumberOfIssues.setText(label);
    }
  }

  /**
   * btnSave saves; any other bound click, which in the binding is btnConfirm, takes the cancel
   * path.
   */
  @OnClick
  public void onClick(View view) {
    if (view.getId() == R.id.btnSave) {
      OrderDetails details = OrderDetails.getRepository(daoSession).find(orderId);

      if (details == null) {
        details = OrderDetails.createDetails(orderId, daoSession);
      }

      UserPrefs prefs = UserPrefs.getUserPrefs(daoSession);
      EntityRepository issueRepository = OrderIssue.getRepository(daoSession);
      boolean issuesUpdated = false;
      boolean issuesDeleted = false;

      // Checked issues are stamped with the current time and shift date and inserted or replaced;
      // unchecked ones are deleted only if they have an id, so defaults that were never written
      // are skipped.
      for (OrderIssue issue : this.issues) {
        if (issue.getChecked()) {
          issue.setTimestamp(DateTimeUtils.now());
          issue.setShiftDate(prefs.getShiftDate());
          issueRepository.dao.insertOrReplace(issue);
          issuesUpdated = true;
        } else if ((ObjectUtils.hasId(issue.getId()))) {
          issueRepository.dao.delete(issue);
          issuesDeleted = true;
        }
      }

      // A delete log is written only when this save removed everything: nothing was written,
      // something was deleted, the order had saved issues at load, and a fresh query finds none.
      // Example: two saved issues both unchecked give updated false, deleted true, issueCount 2
      // and zero remaining, so one log row is inserted.
      if (!issuesUpdated && issuesDeleted && issueCount > 0 && OrderIssue.getRepository(daoSession).find(orderId).size() == 0) {
        OrderIssueDeleteLog deleteLog = OrderIssueDeleteLog.createLog(orderId);
        OrderIssueDeleteLog.getRepository(daoSession).dao.insert(deleteLog);
      }

      // OrderDetails is flagged only when something changed, but the listener below is called
      // either way.
      if (issuesUpdated || issuesDeleted) {
        details.setIssuesNeedsUpdate(Boolean.TRUE);
        details.update();
      }
      // Tell any listening activity that stuffs have changed!
      if (listener != null) {
        listener.onIssuesUpdated(details);
      }
    } else {
      // Clearing the DAO session discards its cached entities before the cancel is reported.
      daoSession.clear();
      if (listener != null) {
        listener.onIssuesCancelled();
      }
    }
  }

  /**
   * Implemented by the host activity: onIssuesUpdated gets the order's details after every save,
   * changed or not, and onIssuesCancelled follows a session clear.
   */
  public interface OrderIssuesListener {

    void onIssuesUpdated(OrderDetails details);

    void onIssuesCancelled();
  }
}

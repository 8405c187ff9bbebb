/*
 * Connects ReportIssueActivity to its layout. It assigns the four view fields from source by their
 * resource ids and routes list item clicks and two button clicks to the activity's handlers.
 */
package com.torranix.driverapp;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torranix.driverapp.base.BaseActivity_ViewBinding;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;

import unnamed.O7;
import unnamed.P7;

public class ReportIssueActivity_ViewBinding extends BaseActivity_ViewBinding
{
    public ReportIssueActivity_ViewBinding(final ReportIssueActivity target, View source) {
        super(target, source);

        View view;
        target.flFragmentFrame = P7.a(P7.b(source, R.id.flSignatureFrame, "field 'flFragmentFrame'"), R.id.flSignatureFrame, "field 'flFragmentFrame'", FrameLayout.class);
        target.llFragmentHolder = P7.a(P7.b(source, R.id.llOrderDetailsFragmentHolder, "field 'llFragmentHolder'"), R.id.llOrderDetailsFragmentHolder, "field 'llFragmentHolder'", LinearLayout.class);
        target.tvNumberOfIssues = P7.a(P7.b(source, R.id.tvNumberOfReportedIssues, "field 'tvNumberOfIssues'"), R.id.tvNumberOfReportedIssues, "field 'tvNumberOfIssues'", DINBoldTextView.class);

        // The list view is looked up once and is both stored in lvReportIssue and given an item
        // click listener.
        view = P7.b(source, R.id.lvReportIssue, "field 'lvReportIssue' and method 'onItemClick'");
        target.lvReportIssue = P7.a(view, R.id.lvReportIssue, "field 'lvReportIssue'", ListView.class);

        ((AdapterView<?>)view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
                // Only the adapter view and the position are passed on; the clicked item view and
                // the row id are dropped.
                target.onItemClick(adapterView, position);
            }
        });
        // btnBack and viewFragmentHolder get separate listeners that both call onClickButton,
        // which tells them apart by view id.
        view = P7.b(source, R.id.btnBack, "method 'onClickButton'");
        view.setOnClickListener(new O7() {
            @Override
            public void a(View v) {
                target.onClickButton(v);
            }
        });
        view = P7.b(source, R.id.viewFragmentHolder, "method 'onClickButton'");
        view.setOnClickListener(new O7() {
            @Override
            public void a(View v) {
                target.onClickButton(v);
            }
        });
    }
}

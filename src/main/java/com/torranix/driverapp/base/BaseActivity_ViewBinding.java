/*
 * Binds BaseActivity's view fields by id from a source view, normally the decor view passed in by
 * setContentView. Each lookup requires the view to exist and casts it to the field's type. The
 * three clickable views, btnMenu, btnBackTop and clAlert, also get listeners that forward to the
 * target's onClick; the other fields are only assigned.
 */
package com.torranix.driverapp.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class BaseActivity_ViewBinding implements Unbinder {

    /**
     * Every lookup carries a description naming the field, and for clickable views also the
     * onClick method, which ViewFinder receives together with the id. A view missing from the
     * layout or of another type fails during construction, before any later field is assigned.
     */
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        target.llNotificationsLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.llNotificationsLayout, "field 'llNotificationsLayout'"), R.id.llNotificationsLayout, "field 'llNotificationsLayout'", LinearLayout.class);
        target.llNotifications = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.llNotifications, "field 'llNotifications'"), R.id.llNotifications, "field 'llNotifications'", LinearLayout.class);
        target.rlToolbar = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rlToolbar, "field 'rlToolbar'"), R.id.rlToolbar, "field 'rlToolbar'", FrameLayout.class);
        target.llTitleHolder = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.llTitleHolder, "field 'llTitleHolder'"), R.id.llTitleHolder, "field 'llTitleHolder'", LinearLayout.class);
        target.tvTitle = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", DINMediumTextView.class);
        target.ivSubtitleSpacer = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.ivSubtitleSpacer, "field 'ivSubtitleSpacer'"), R.id.ivSubtitleSpacer, "field 'ivSubtitleSpacer'", ImageView.class);
        target.tvSubtitle = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvSubtitle, "field 'tvSubtitle'"), R.id.tvSubtitle, "field 'tvSubtitle'", DINMediumTextView.class);
        // view is reused for each clickable element so one lookup supplies both the cast field and
        // the view that gets the listener.
        View view;
        view = ViewFinder.findRequiredView(source, R.id.btnMenu, "field 'btnMenu' and method 'onClick'");
        target.btnMenu = ViewFinder.castView(view, R.id.btnMenu, "field 'btnMenu'", AppCompatImageView.class);
        // Each listener hands the clicked view to onClick, which switches on its id; a new
        // clickable view needs both a listener here and a case in that switch.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.btnBackTop, "field 'btnBackTop' and method 'onClick'");
        target.btnBackTop = ViewFinder.castView(view, R.id.btnBackTop, "field 'btnBackTop'", AppCompatImageView.class);
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.ibWarningLifts = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.ibWarningLifts, "field 'ibWarningLifts'"), R.id.ibWarningLifts, "field 'ibWarningLifts'", AppCompatImageView.class);
        view = ViewFinder.findRequiredView(source, R.id.clAlert, "field 'clAlert' and method 'onClick'");
        target.clAlert = ViewFinder.castView(view, R.id.clAlert, "field 'clAlert'", ConstraintLayout.class);
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvIssues = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvIssues, "field 'tvIssues'"), R.id.tvIssues, "field 'tvIssues'", DINBoldTextView.class);
        target.flContent = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.flContent, "field 'flContent'"), R.id.flContent, "field 'flContent'", FrameLayout.class);
        target.flContentRight = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.flContentRight, "field 'flContentRight'"), R.id.flContentRight, "field 'flContentRight'", LinearLayout.class);
        // Assigned without a cast because the field is declared as a plain View.
        target.viewDisableContent = ViewFinder.findRequiredView(source, R.id.viewDisableContent, "field 'viewDisableContent'");
        target.pbProgress = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.pbProgress, "field 'pbProgress'"), R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}

package com.torranix.driverapp.adapters.recycler_view;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.torranix.driverapp.R;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import unnamed.EventBus;
import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class GradesAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GradesAdapter$ViewHolder_ViewBinding(final GradesAdapter.ViewHolder target, View source) {
    View view;
    view = ViewFinder.findRequiredView(source, R.id.tvPercentage, "field 'tvPercentage' and method 'onClick'");
    target.tvPercentage = ViewFinder.findRequiredViewAsType(view, R.id.tvPercentage, "field 'tvPercentage'", MaterialButton.class);
    // Tapping the percentage button posts the same event as tapping the row. Subscribers cannot
    // tell the two apart.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onClick(View view) {
        int index = target.h();
        // The event carries only the index, so subscribers look the row up in the adapter's own
        // list.
        GradesAdapter.GradeClickEvent event = new GradesAdapter.GradeClickEvent(index);
        EventBus.getDefault().post(event);
      }
    });
    target.tvGrade = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tvGrade, "field 'tvGrade'"), R.id.tvGrade, "field 'tvGrade'", DINMediumTextView.class);

    // The row root has a listener but is not kept in a field.
    view = ViewFinder.findRequiredView(source, R.id.root, "method 'onClick'");
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onClick(View view) {
        int index = target.h();
        GradesAdapter.GradeClickEvent event = new GradesAdapter.GradeClickEvent(index);
        EventBus.getDefault().post(event);
      }
    });
  }
}

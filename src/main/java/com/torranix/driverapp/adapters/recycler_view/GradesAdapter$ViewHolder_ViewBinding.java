/*
 * Connects a grade row's views to the fields of GradesAdapter.ViewHolder, and turns taps on either
 * the percentage button or the whole row into a GradeClickEvent posted on the default EventBus.
 * The event carries the holder's adapter position as it stands at tap time. unbind drops the
 * holder reference and its two view fields. A second unbind throws.
 */
package com.torranix.driverapp.adapters.recycler_view;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.torranix.driverapp.R;
import com.torranix.ui.views.custom_fonts.DINMediumTextView;

import org.greenrobot.eventbus.EventBus;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GradesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GradesAdapter.ViewHolder target;

  public GradesAdapter$ViewHolder_ViewBinding(final GradesAdapter.ViewHolder target, View source) {
    this.target = target;
    View view;
    // One lookup serves both the tvPercentage field and its click listener, so the view is found
    // only once.
    view = Utils.findRequiredView(source, R.id.tvPercentage, "field 'tvPercentage' and method 'onClick'");
    target.tvPercentage = Utils.findRequiredViewAsType(view, R.id.tvPercentage, "field 'tvPercentage'", MaterialButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The position is read when the tap happens, not when the listener is set, so a recycled
        // holder reports the row it shows now. It can be RecyclerView.NO_POSITION if the row is
        // being removed.
        int index = target.getAdapterPosition();
        GradesAdapter.GradeClickEvent event = new GradesAdapter.GradeClickEvent(index);
        EventBus.getDefault().post(event);
      }
    });
    target.tvGrade = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tvGrade, "field 'tvGrade'"), R.id.tvGrade, "field 'tvGrade'", DINMediumTextView.class);

    // The root view gets a listener but no field. A tap anywhere on the row posts the same event
    // as a tap on the button.
    view = Utils.findRequiredView(source, R.id.root, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        int index = target.getAdapterPosition();
        GradesAdapter.GradeClickEvent event = new GradesAdapter.GradeClickEvent(index);
        EventBus.getDefault().post(event);
      }
    });
  }

  @Override
  public void unbind() {
    GradesAdapter.ViewHolder target = this.target;
    // A second unbind fails loudly here rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPercentage = null;
    target.tvGrade = null;
  }
}

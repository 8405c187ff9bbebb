/*
 * Connects WeigherCheckView's image, text, progress and refresh views to their layout ids and
 * turns refresh clicks into a call on the view's listener. The listener is read from the view at
 * click time, so it may be set or replaced after binding.
 */
package com.torranix.driverapp.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class WeigherCheckView_ViewBinding implements Unbinder {
  public WeigherCheckView_ViewBinding(final WeigherCheckView view, View source) {
    view.ivTrafficLight = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.ivTrafficLight, "field 'ivTrafficLight'"), R.id.ivTrafficLight, "field 'ivTrafficLight'", ImageView.class);
    view.tvStatus = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'"), R.id.tvStatus, "field 'tvStatus'", DINBoldTextView.class);
    view.tvName = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'", DINBoldTextView.class);
    view.tvConnectionType = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvConnectionType, "field 'tvConnectionType'"), R.id.tvConnectionType, "field 'tvConnectionType'", DINBoldTextView.class);
    view.pbRefresh = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.pbRefresh, "field 'pbRefresh'"), R.id.pbRefresh, "field 'pbRefresh'", ProgressBar.class);
    View view2 = ViewFinder.findRequiredView(source, R.id.btnRefresh, "field 'btnRefresh' and method 'onClick'");
    view.btnRefresh = ViewFinder.castView(view2, R.id.btnRefresh, "field 'btnRefresh'", ButtonAssets.class);
    view2.setOnClickListener(new ViewClickListener() {

      @Override
      public void doClick(View v) {
        // The refresh button is the only view this listener is attached to, so the id test matches
        // its clicks.
        if (v.getId() == R.id.btnRefresh) {
          WeigherCheckView.RefreshListener listener = view.listener;
          // A click made before any listener is set is dropped.
          if (listener != null) {
            listener.onRefresh(view);
          }
        }
      }
    });
  }

  @Override
  public void unbind() {
  }
}

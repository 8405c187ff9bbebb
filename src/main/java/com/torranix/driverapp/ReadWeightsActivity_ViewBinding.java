/*
 * Binds the screen's views and click handlers after the base binding has run. Each of the five
 * fields is looked up by its resource id and cast to its declared type through P7, with a
 * description string naming the field. The Next and Back buttons both forward their clicks to
 * ReadWeightsActivity.onClick, which tells them apart by view id.
 */
package com.torranix.driverapp;

import android.view.View;
import android.widget.LinearLayout;

import com.torranix.driverapp.base.BaseActivity_ViewBinding;
import com.torranix.driverapp.views.WeigherCheckView;
import com.torranix.driverapp.views.WeightView;

import unnamed.O7;
import unnamed.P7;

public class ReadWeightsActivity_ViewBinding extends BaseActivity_ViewBinding {
    public ReadWeightsActivity_ViewBinding(ReadWeightsActivity c, View source) {
        super(c, source);

        c.viewWiredConnection = P7.a(P7.b(source, R.id.viewWiredConnection, "field 'viewWiredConnection'"), R.id.viewWiredConnection, "field 'viewWiredConnection'", WeigherCheckView.class);
        c.viewBTConnection = P7.a(P7.b(source, R.id.viewBTConnection, "field 'viewBTConnection'"), R.id.viewBTConnection, "field 'viewBTConnection'", WeigherCheckView.class);
        c.llWeigherViews = P7.a(P7.b(source, R.id.llWeigherViews, "field 'llWeigherViews'"), R.id.llWeigherViews, "field 'llWeigherViews'", LinearLayout.class);
        c.llOrders = P7.a(P7.b(source, R.id.llOrders, "field 'llOrders'"), R.id.llOrders, "field 'llOrders'", LinearLayout.class);
        c.wvSample = P7.a(P7.b(source, R.id.wvSample, "field 'wvSample'"), R.id.wvSample, "field 'wvSample'", WeightView.class);

        // view is reused for both buttons; each gets its own O7 listener that calls onClick with
        // the clicked view.
        View view = P7.b(source, R.id.btnNext, "method 'onClick'");
        view.setOnClickListener(new O7() {
            @Override
            public void a(View view) {
                c.onClick(view);
            }
        });

        view = P7.b(source, R.id.btnBack, "method 'onClick'");
        view.setOnClickListener(new O7() {
            @Override
            public void a(View view) {
                c.onClick(view);
            }
        });
    }
}

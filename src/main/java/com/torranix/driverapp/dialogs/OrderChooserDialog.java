/*
 * Shows a list of orders in a near-full-screen dialog and reports which one the user picks. The
 * constructor inflates the layout, binds rvOrders, fills it from the given list and sizes the
 * window. Item clicks arrive as EventBus events while the dialog is attached to a window, and the
 * picked order is looked up by position in that same list. Cancelling by back press or the cancel
 * button reports onCancelled instead.
 */
package com.torranix.driverapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranix.driverapp.R;
import com.torranix.core.tools.ContextExtensionsKt;
import com.torranix.ui.views.DividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.DriverOrderEntity;
import unnamed.OrderAdapter;

public class OrderChooserDialog extends Dialog implements DialogInterface.OnCancelListener {

    @BindView(R.id.rvOrders)
    public RecyclerView rvOrders;

    public OrderChooserListener listener;
    public List<DriverOrderEntity> orders;

    public OrderChooserDialog(Context context, List<DriverOrderEntity> orders, OrderChooserListener listener) {
        // Passing true makes the dialog cancelable; the null listener is replaced by this at the
        // end of the constructor.
        super(context, true, (DialogInterface.OnCancelListener) null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_order_chooser);
        // Binding must follow setContentView, since rvOrders is found in the inflated layout and
        // is used just below.
        ButterKnife.bind(this, getWindow().getDecorView());

        this.listener = listener;
        this.orders = orders;

        Context c = getContext();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvOrders.addItemDecoration(new DividerItemDecoration(getContext(), null, true, true), -1);
        rvOrders.setLayoutManager(layoutManager);
        // The adapter is given the same list as orders, so an item's position also indexes orders
        // in onOrderSelected.
        rvOrders.setAdapter(new OrderAdapter(this.orders));

        boolean isTablet = ContextExtensionsKt.isTablet(c);
        double screenWidth = c.getResources().getDisplayMetrics().widthPixels;
        // Phones get a wider share: on a 1080 px wide screen the width is 1047.6, cast down to
        // 1047, against 972 on a tablet.
        double dialogWidth = isTablet ? 0.90 * screenWidth : 0.97 * screenWidth;
        double screenHeight = c.getResources().getDisplayMetrics().heightPixels;
        double dialogHeight = 0.90 * screenHeight;
        getWindow().setLayout((int) dialogWidth, (int) dialogHeight);

        setOnCancelListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with unregister in onDetachedFromWindow, so item clicks are
        // received only while the dialog is shown.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (listener != null)
            listener.onCancelled();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onOrderSelected(OrderAdapter.OrderViewHolder.ItemClickEvent event) {
        if (listener != null)
            listener.onOrderChosen(orders.get(event.position));
        // Dismissed even when there is no listener, so a pick always closes the dialog.
        dismiss();
    }

    public interface OrderChooserListener {
        void onOrderChosen(DriverOrderEntity order);
        void onCancelled();
    }
}

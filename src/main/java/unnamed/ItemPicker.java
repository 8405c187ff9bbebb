/*
 * Builds its layout in code: a vertical LinearLayout with the order list above a cancel button.
 * The dialog learns of a tapped row from ItemClickEvent messages on the default EventBus. It is
 * subscribed to the bus only between onStart and onStop. The cancel button, back and an outside
 * tap all go through the dialog's cancel listener to listener.onCancel.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lets the driver pick one of the orders being signed off (to edit its issues, SWP split or
 * signature): a list of the orders and a cancel button. The picked order goes to the listener's
 * {@link ItemPickerListener#onItemPicked}, and the dialog closes.
 */
public class ItemPicker extends Dialog {

    public interface ItemPickerListener {
        void onItemPicked(DriverOrderEntity item);

        void onCancel();
    }

    /**
     * The same list the adapter shows, so an event's position indexes the row that was tapped.
     */
    private final List<DriverOrderEntity> items;
    private final ItemPickerListener listener;

    public ItemPicker(Context context, List<DriverOrderEntity> items, ItemPickerListener listener) {
        super(context);
        this.items = items;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new OrderAdapter(items));
        Button cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setOnClickListener(v -> cancel());
        // Height 0 with weight 1 gives the list all the space the button leaves, so the cancel
        // button stays on screen however long the list grows.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(cancelButton);
        setContentView(root);
        // dismiss() in onItemClicked does not fire this listener, so a pick never also reports
        // onCancel.
        setOnCancelListener(dialog -> listener.onCancel());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the dialog only receives events while it is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemClicked(OrderAdapter.OrderViewHolder.ItemClickEvent event) {
        int position = event.getPosition();
        // A position outside the list, such as -1 or items.size(), is ignored and the dialog stays
        // open; with 3 orders, position 2 picks the third.
        if (position >= 0 && position < items.size()) {
            dismiss();
            listener.onItemPicked(items.get(position));
        }
    }
}

/*
 * Stands in for me.piruin:quickaction's QuickAction (the library is not served): a small popup
 * of action items shown next to an anchor view; a tap reports the item to the listener and
 * closes the popup. Only the members the app calls.
 */
package me.piruin.quickaction;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each show call builds a new PopupWindow from the current items and colours, with padding of 12
 * density-independent pixels per label; each tap dismisses it before the listener is called. The
 * static defaults only reach instances constructed after they are set.
 */
public class QuickAction {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public interface OnActionItemClickListener {
        void onItemClick(ActionItem item);
    }

    private static int defaultColor = 0xFFFFFFFF;
    private static int defaultTextColor = 0xFF000000;

    private final Context context;
    private final int orientation;
    private final List<ActionItem> items = new ArrayList<>();
    private int color = defaultColor;
    private int textColor = defaultTextColor;
    private boolean dividerEnabled;
    private OnActionItemClickListener listener;
    private PopupWindow popup;

    public static void setDefaultColor(int color) {
        defaultColor = color;
    }

    public static void setDefaultTextColor(int color) {
        defaultTextColor = color;
    }

    public QuickAction(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setEnabledDivider(boolean enabled) {
        this.dividerEnabled = enabled;
    }

    public void addActionItem(ActionItem... actionItems) {
        for (ActionItem item : actionItems) {
            items.add(item);
        }
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(orientation == VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        container.setBackgroundColor(color);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            ActionItem item = items.get(i);
            if (dividerEnabled && i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(textColor);
                container.addView(divider, orientation == VERTICAL
                        ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                        : new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView label = new TextView(context);
            label.setText(item.getTitle());
            label.setTextColor(textColor);
            label.setPadding(padding, padding, padding, padding);
            label.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
            container.addView(label);
        }
        popup = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(color));
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }
}

/*
 * Shared base for menu popups. Static helpers unwrap a menu adapter from a header-wrapped list
 * adapter, measure the widest list row under a cap, and detect whether any visible item has an
 * icon. Item clicks are routed back through the menu adapter behind the clicked list. Subclasses
 * supply anchoring, gravity, offsets and display options through the abstract setters. The
 * remaining interface methods are inert defaults that return false or 0, or do nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class BaseMenuPopup implements ShowableMenu, androidx.appcompat.view.menu.i, AdapterView.OnItemClickListener {
    public Rect epicenterBounds;

    /**
     * A HeaderViewListAdapter, which a list uses once it has header or footer views, is unwrapped
     * to reach the adapter it holds. Any other adapter is cast directly, so an adapter that isn't
     * a menu adapter throws ClassCastException.
     */
    public static androidx.appcompat.view.menu.d asMenuAdapter(ListAdapter listAdapter) {
        return listAdapter instanceof HeaderViewListAdapter
                ? ((androidx.appcompat.view.menu.d) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter())
                : ((androidx.appcompat.view.menu.d) listAdapter);
    }

    /**
     * Measures each row with unconstrained specs and keeps the widest, but returns the cap as soon
     * as a row reaches it. Example: rows 120, 300 and 200 with a cap of 250 return 250 at the
     * second row. An empty adapter returns 0.
     */
    public static int measureContentWidth(
            ListAdapter listAdapter, ViewGroup viewGroup, Context context, int maxAllowedWidth) {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int maxWidth = 0;
        int count = listAdapter.getCount();
        int itemType = 0;
        View view = null;
        for (int position = 0; position < count; position++) {
            int itemViewType = listAdapter.getItemViewType(position);
            // A view can only be reused for rows of the same type, so a type change drops the view
            // passed back into getView.
            if (itemViewType != itemType) {
                itemType = itemViewType;
                view = null;
            }
            // getView gets a parent to inflate rows against. When none is given, one FrameLayout
            // is created on the first row and reused for the rest.
            if (viewGroup == null) {
                viewGroup = new FrameLayout(context);
            }
            view = listAdapter.getView(position, view, viewGroup);
            view.measure(widthMeasureSpec, heightMeasureSpec);
            int measuredWidth = view.getMeasuredWidth();
            if (measuredWidth >= maxAllowedWidth) {
                return maxAllowedWidth;
            }
            if (measuredWidth > maxWidth) {
                maxWidth = measuredWidth;
            }
        }
        return maxWidth;
    }

    /**
     * Stops at the first item that is both visible and has an icon. Hidden items with icons don't
     * count, and an empty menu gives false.
     */
    public static boolean hasVisibleIcons(androidx.appcompat.view.menu.e menu) {
        int i;
        MenuItem menuItem;
        int size = menu.size();

        boolean hasIcons = false;
        for (i = 0; i < size; i++) {
            menuItem = menu.getItem(i);
            if (menuItem.isVisible() && menuItem.getIcon() != null) {
                hasIcons = true;
                break;
            }
        }
        return hasIcons;
    }

    @Override
    public boolean f(androidx.appcompat.view.menu.e menu, androidx.appcompat.view.menu.g item) {
        return false;
    }

    @Override
    public boolean g(androidx.appcompat.view.menu.e menu, androidx.appcompat.view.menu.g item) {
        return false;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public void i(Context context, androidx.appcompat.view.menu.e menu) {
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ListAdapter listAdapter = (ListAdapter) adapterView.getAdapter();
        // Resolves the clicked item from the list's own adapter, then hands it and this popup to O
        // on the unwrapped adapter's u field. It also passes 0 when shouldShowSubmenuIndicator is
        // true and 4 when it is false.
        asMenuAdapter(listAdapter).u.O((MenuItem) listAdapter.getItem(position), BaseMenuPopup.this, this.shouldShowSubmenuIndicator() ? 0 : 4);
    }

    /**
     * Subclasses that return false here change the value onItemClick passes from 0 to 4.
     */
    public boolean shouldShowSubmenuIndicator() {
        return true;
    }

    public Rect getEpicenterBounds() {
        return this.epicenterBounds;
    }

    public void setEpicenterBounds(Rect rect) {
        this.epicenterBounds = rect;
    }

    public abstract void addMenu(androidx.appcompat.view.menu.e menu);

    public abstract void setAnchorView(View anchor);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setGravity(int gravity);

    public abstract void setHorizontalOffset(int offset);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setShowTitle(boolean showTitle);

    public abstract void setVerticalOffset(int offset);
}

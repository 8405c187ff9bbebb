/*
 * A RecyclerView.ViewHolder subtype whose protected constructor passes a null item view to the
 * superclass.
 */
package com.torranix.driverapp.adapters.recycler_view;

import androidx.recyclerview.widget.RecyclerView;

public class TableDataAdapter$ViewHolder extends RecyclerView.ViewHolder {
    protected TableDataAdapter$ViewHolder() {
        super(null);
    }
}

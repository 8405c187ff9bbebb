/*
 * Binds the two MessagesFragment views by id, and both must be present in the layout. unbind
 * leaves the fields set.
 */
package com.torranix.driverapp.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;

public class MessagesFragment_ViewBinding implements Unbinder {
    public MessagesFragment_ViewBinding(MessagesFragment target, View source) {
        target.tvNoMessagesInfo = Utils.castView(Utils.findRequiredView(source, R.id.tvNoMessagesInfo, "field 'tvNoMessagesInfo'"), R.id.tvNoMessagesInfo, "field 'tvNoMessagesInfo'", DINBoldTextView.class);
        target.rvMessages = Utils.castView(Utils.findRequiredView(source, R.id.rvMessages, "field 'rvMessages'"), R.id.rvMessages, "field 'rvMessages'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}

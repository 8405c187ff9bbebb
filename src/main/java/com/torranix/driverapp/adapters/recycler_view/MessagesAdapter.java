/*
 * Lists Notification entries as message rows showing a title, subtitle and timestamp. A delete
 * button appears only for entries that are not messages. The adapter keeps the caller's list by
 * reference, so the caller's changes show up once the adapter is notified. A tap on the delete
 * button reaches listeners as a MessageClickEvent whose position indexes into notifications.
 */
package com.torranix.driverapp.adapters.recycler_view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranix.driverapp.R;
import com.torranix.driverapp.database.entities.Notification;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.custom_fonts.DINBlackTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import java.util.List;

import unnamed.StringUtils;

public class MessagesAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's list, not a copy.
     */
    public List<Notification> notifications;

    /**
     * Posted when the delete button of a row is tapped.
     */
    public static class MessageClickEvent {
        public int position;

        public MessageClickEvent(int adapterPosition) {
            this.position = adapterPosition;
        }
    }

    /**
     * The class is static, so a holder keeps no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        
        @BindView(R.id.tvTitle)
        public DINMediumTextView tvTitle;

        @BindView(R.id.tvSubtitle)
        public DINMediumTextView tvSubtitle;

        @BindView(R.id.tvTimestamp)
        public DINBlackTextView tvTimestamp;

        @BindView(R.id.btnDelete)
        public ButtonAssets btnDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public MessagesAdapter(List<Notification> notifications) {
        this.notifications = notifications;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public long getItemId(int position) {
        // The row id is the notification's own id.
        return notifications.get(position).getId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row view is built through StringUtils.inflate, given the parent twice, the
        // item_message layout and false.
        View item = StringUtils.inflate(parent, R.layout.item_message, parent, false);
        RecyclerView.ViewHolder viewHolder = new MessagesAdapter.ViewHolder(item);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessagesAdapter.ViewHolder h = (MessagesAdapter.ViewHolder) holder;
        Notification notification = notifications.get(position);
        h.tvTitle.setText(notification.getTitle());
        h.tvSubtitle.setText(notification.getSubtitle());
        // The timestamp value goes to the view exactly as getTimestamp returns it.
        h.tvTimestamp.setText(notification.getTimestamp());
        // Visibility is set both ways on every bind, because otherwise a recycled holder would
        // keep the previous row's state. GONE also removes the button's space from the row.
        h.btnDelete.setVisibility(notification.isMessage() ? View.GONE : View.VISIBLE);
    }
}

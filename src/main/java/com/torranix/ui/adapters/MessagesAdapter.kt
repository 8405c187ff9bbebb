/*
 * Binds notifications into RecyclerView rows and turns clicks on a row or its confirm button into
 * bus events. The list is read only by index and size, so a caller who changes it must also notify
 * the adapter.
 */
package com.torranix.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import unnamed.NotificationModel
import unnamed.NotificationBinding

/**
 * Rows of the messages tab: title, subtitle and time of each stored notification. Tapping a row
 * posts [ItemPressed] with its position on the EventBus. Keeps the caller's list itself, not a
 * copy.
 */
class MessagesAdapter(private val messages: List<NotificationModel>) :
    RecyclerView.Adapter<MessagesAdapter.ViewHolder>() {

    /**
     * Carries the position at click time, so subscribers index the same list this adapter shows.
     */
    class ItemPressed(val position: Int)

    class ViewHolder(val binding: NotificationBinding) : RecyclerView.ViewHolder(binding.rootView) {
        init {
            binding.rootView.setOnClickListener { post() }
            binding.confirmButton.setOnClickListener { post() }
        }

        /**
         * Reads the position when clicked, not at bind, because recycled holders move; NO_POSITION
         * is dropped instead of posted.
         */
        private fun post() {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                EventBus.getDefault().post(ItemPressed(position))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(NotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = messages.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message = messages[position]
        holder.binding.titleView.text = message.title
        holder.binding.subtitleView.text = message.subtitle
        holder.binding.timestampView.text = message.timestamp
        // Set on every bind because holders are reused: a row that hid its subtitle must show it
        // again for the next message that has one.
        holder.binding.subtitleView.visibility = if (message.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

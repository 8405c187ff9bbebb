package com.torranix.ui.presentation.healthAndSafetyChecks.review

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.HealthAndSafetyCheckModel
import unnamed.ItemHealthAndSafetyCheckBinding
import unnamed.formatInstant

/**
 * checks is replaced as a whole by the owner, who must then notify the adapter; positions index
 * straight into it.
 */
class HealthAndSafetyChecksAdapter(
    var checks: List<HealthAndSafetyCheckModel>,
    private val listener: Listener,
) : RecyclerView.Adapter<HealthAndSafetyChecksAdapter.ViewHolder>() {

    /**
     * Called when RecyclerView needs a new [ViewHolder] of the given type to represent
     * an item.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHealthAndSafetyCheckBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the ViewHolder.itemView to reflect the item at the given
     * position.
     *
     * @param holder The ViewHolder which should be updated to represent the contents of the
     * item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder) {
        val item = checks[position]
        // The check's order number is shown as the row label.
        binding.pointTitle.text = item.orderId.toString()
        binding.image.text = formatInstant(item.timestamp)
        binding.title.text = item.customer
        binding.description.text = item.itinerary
        // Set on every bind so a recycled holder reports the id of the item it now shows, not the
        // one it showed before.
        binding.itemLayout.setOnClickListener { onItemClick(item, it) }
    }

    private fun onItemClick(check: HealthAndSafetyCheckModel, view: View) {
        listener.onCheckSelected(check.id)
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        return checks.size
    }

    class ViewHolder(
        val binding: ItemHealthAndSafetyCheckBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Placeholder listener; onBindViewHolder always replaces it before a row can show
            // data.
            binding.itemLayout.setOnClickListener(::onRowClick)
        }

        // No-op; the real click handler is set when the item is bound.
        private fun onRowClick(view: View) {

        }

    }

    /**
     * Receives only the selected check's id.
     */
    interface Listener {
        fun onCheckSelected(id: Long)
    }
}

/*
 * Inflates a row showing the entity's question, with a details field that is visible only while
 * the yes checkbox is checked. Every edit to that field is sent to the listener as the full
 * current text, and checking no clears the field.
 */
package com.torranix.ui.presentation.healthAndSafetyChecks

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.torranix.domain.entity.HealthAndSafetyRegistryEntity
import unnamed.HealthAndSafetyRegistryBinding

class HealthAndSafetyRegistryView(
    context: Context,
    val healthAndSafetyCheckRegistryEntity: HealthAndSafetyRegistryEntity,
    val listener: Listener
    ): ConstraintLayout(context) {

    interface Listener {
        fun onDetailsChanged(text: String)
    }

    lateinit var binding: HealthAndSafetyRegistryBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaches the inflated layout to this view; binding must be set here before setUpViews
        // reads it.
        binding = HealthAndSafetyRegistryBinding.inflate(inflater, this, true)
        setUpViews()
    }

    fun setUpViews() {
        // Starts hidden; only the yes checkbox's listener shows it again.
        binding.etDetails.visibility = View.GONE
        binding.tvQuestion.text = healthAndSafetyCheckRegistryEntity.question

        binding.etDetails.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Sends the whole text, not the changed range.
                listener.onDetailsChanged(s.toString())
            }
        })

        binding.cbYes.setOnCheckedChangeListener { _, isChecked ->
            binding.etDetails.isVisible = isChecked
        }
        binding.cbNo.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked)
                // Clearing fires onTextChanged, so the listener receives an empty string; the
                // field's visibility stays with the yes checkbox.
                binding.etDetails.setText("")
        }
    }

}

/*
 * Shows a weigher's check status as an inflated Android view with an indicator light, model and
 * status texts, a type label and an action button that swaps with a progress spinner. A caller
 * drives everything by assigning a WeigherCheckState to state, whose setter repaints the
 * indicator, the type, the visibility and the progress. Button taps are passed to the optional
 * listener. The tap handler is set when the view is built and when it is attached to a window, and
 * it is removed when the view is detached.
 */
package com.torranix.ui.views.weigher_check_view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.torranix.R

import unnamed.WeigherCheckBinding
import unnamed.WeigherCheckState

class WeigherCheckView : LinearLayout {
    /**
     * Set in init, which both constructors call, so it is ready before any state change repaints
     * the view.
     */
    lateinit var binding: WeigherCheckBinding

    interface ClickListener {
        fun onClick(view: WeigherCheckView)
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    @SuppressLint("SetTextI18n")
    private fun setIndicator(model: String) {
        binding.let {
            it.modelText.setText(R.string.none)

            if (model.isNotEmpty()) {
                it.indicatorLight.setBackgroundResource(R.drawable.street_light_green)
                it.modelText.text = model
                it.statusText.setText(R.string.ready)
                it.statusText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.GREEN_COLOR
                    )
                )
            } else {
                if (state.docked) {
                    it.indicatorLight.setBackgroundResource(R.drawable.street_light_yellow)
                    it.statusText.setText(R.string.docked)
                    it.statusText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.BLACK_TEXT_COLOR
                        )
                    )
                } else {
                    it.indicatorLight.setBackgroundResource(R.drawable.street_light_red)
                    it.statusText.setText(R.string.disconnected)
                    it.statusText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.RED_COLOR
                        )
                    )
                }
            }

            // Runs after every branch, so each status text is shown in capitals.
            it.statusText.isAllCaps = true
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setType(type: String) {
        binding.typeText.setText(type)
    }

    var listener: ClickListener? = null
    private fun init(context: Context) {
        // Passing this with attach set to true places the inflated layout inside this
        // LinearLayout.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = WeigherCheckBinding.inflate(inflater, this, true)
        // state already holds its default here, because property initializers run before
        // constructor bodies, so the empty model makes the light yellow or red depending on the
        // default docked flag.
        setIndicator("")
        setType("")
        setupClickListener()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupClickListener() {
        binding.actionButton.setOnClickListener { notifyListener() }
    }

    fun clearClickListener() {
        binding.actionButton.setOnClickListener(null);
    }

    var state: WeigherCheckState =
        WeigherCheckState()
        set(value) {
            // The field must be stored before setIndicator runs, because setIndicator reads
            // state.docked and would otherwise use the previous state.
            field = value
            setIndicator(value.model)
            setType(value.type)
            // GONE removes the view from layout completely instead of only hiding it.
            visibility = if (value.visible) View.VISIBLE else View.GONE
            if (value.inProgress) showProgress() else hideProgress()
        }

    /**
     * INVISIBLE keeps the spinner's space, so the layout does not shift when the button and
     * spinner swap.
     */
    fun hideProgress() {
        binding.actionButton?.setVisibility(View.VISIBLE)
        binding.progressBar?.setVisibility(View.INVISIBLE)
        binding.progressBar?.setIndeterminate(false)
    }

    fun showProgress() {
        binding.actionButton?.setVisibility(View.INVISIBLE)
        binding.progressBar?.setVisibility(View.VISIBLE)
        binding.progressBar?.setIndeterminate(true)
    }

    /**
     * The tap handler is restored here because onDetachedFromWindow clears it, so a view that is
     * detached and attached again still reports taps.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupClickListener()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearClickListener()
    }

    /**
     * Does nothing when no listener is set.
     */
    fun notifyListener() = listener?.let { it.onClick(this) }
}

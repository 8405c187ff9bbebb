/*
 * Hosts a vehicle check in a LinearLayout and holds its binding, listener, check entity and issue
 * list as lateinit properties that callers set. When the view detaches from the window, it
 * releases the binding.
 */
package com.torranix.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import unnamed.VehicleCheckBinding
import unnamed.VehicleCheckEntity
import unnamed.VehicleIssueEntity

class VehicleCheckView : LinearLayout {
    /**
     * This must be assigned before the view detaches. Otherwise unbind reads an uninitialised
     * lateinit and throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VehicleCheckBinding

    lateinit var listener: Listener
    lateinit var check: VehicleCheckEntity
    lateinit var issues: List<VehicleIssueEntity>

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    interface Listener

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unbind()
    }

    /**
     * Releases the view binding when the view is detached.
     */
    fun unbind() {
        binding.unbind()
    }
}

/*
 * Shows a full-screen dialog with three marker buttons and a cancel button. Each click is
 * collected as a flow in the fragment's lifecycleScope. A marker button emits its MarkerType on
 * one subject, and cancel emits false on the other; either way the dialog is then dismissed. A
 * PublishSubject does not replay earlier items, so subscribers must attach before the user clicks.
 */
package com.torranix.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.torranix.ui.presentation.locations.data.MarkerType
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks
import unnamed.DialogSelectMarkerBinding
import unnamed.FullScreenDialogFragment

/**
 * Provides a dialog for selecting a marker type. The chosen type is published through
 * [markerSelections], a cancel through [cancelRequests].
 */
class SelectMarkerDialogFragment : FullScreenDialogFragment() {

    companion object {
        fun create(): SelectMarkerDialogFragment = SelectMarkerDialogFragment()
    }

    private lateinit var binding: DialogSelectMarkerBinding

    /**
     * Both subjects stay private, so outside code can only observe them through the read-only
     * Observable properties below.
     */
    private val markerSelected = PublishSubject.create<MarkerType>()
    private val cancelRequested = PublishSubject.create<Boolean>()
    val markerSelections: Observable<MarkerType> get() = markerSelected
    val cancelRequests: Observable<Boolean> get() = cancelRequested

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogSelectMarkerBinding.inflate(layoutInflater)
        binding.btnArrivalLocation.clicks().onEach {
            dispatchMarker(MarkerType.ARRIVAL)
        }.launchIn(lifecycleScope)
        binding.btnExitLocation.clicks().onEach {
            dispatchMarker(MarkerType.EXIT)
        }.launchIn(lifecycleScope)
        binding.btnBinLocation.clicks().onEach {
            dispatchMarker(MarkerType.BIN)
        }.launchIn(lifecycleScope)
        binding.btnCancel.clicks().onEach {
            // Cancel always emits false.
            cancelRequested.onNext(false)
            dismiss()
        }.launchIn(lifecycleScope)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls are skipped when dialog is null.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun dispatchMarker(markerType: MarkerType) {
        // The type is published before dismiss() runs, so subscribers receive it first.
        markerSelected.onNext(markerType)
        dismiss()
    }

}

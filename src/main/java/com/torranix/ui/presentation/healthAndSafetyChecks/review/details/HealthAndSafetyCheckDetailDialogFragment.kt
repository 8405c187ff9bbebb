/*
 * Shows one health-and-safety check record in a dialog, looked up by a Long id that newInstance
 * stores in the arguments and the Koin view model receives as a parameter. Each emitted state
 * clears and refills the header fields and five question rows. The close button asks the view
 * model to close, and its Close event makes the host activity, which must implement
 * HealthAndSafetyCheckRouter, dismiss the dialog.
 */
package com.torranix.ui.presentation.healthAndSafetyChecks.review.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.torranix.ui.presentation.extensions.onEachOnce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.fragment.app.DialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import reactivecircus.flowbinding.android.view.clicks
import unnamed.CheckItemView
import unnamed.DetailEvents
import unnamed.HealthAndSafetyCheckDetailDialogBinding
import unnamed.HealthAndSafetyCheckDetailViewModel
import unnamed.HealthAndSafetyCheckRouter
import unnamed.formatInstant

class HealthAndSafetyCheckDetailDialogFragment :
    DialogFragment(){

    lateinit var binding: HealthAndSafetyCheckDetailDialogBinding

    val viewModel: HealthAndSafetyCheckDetailViewModel by viewModel {
        // Evaluated on first access, it reads the "id" that newInstance wrote; a fragment created
        // without arguments fails here with an IllegalStateException reading "order Null".
        parametersOf(checkNotNull(arguments) { "order Null" }.getLong("id"))
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        // The binding is assigned before subscribeUI because the observer writes into it.
        binding = HealthAndSafetyCheckDetailDialogBinding.inflate(inflater)
        subscribeUI()
        return binding.root
    }


    fun subscribeUI() {
        viewModel.state().observe(viewLifecycleOwner) {
            // Only the first component of the content is used. When it is null, the rows stay
            // cleared but the text fields keep their earlier values.
            val (model) = it.content
            // Clearing on every emission stops repeated states from appending a second set of
            // rows.
            binding.checksContainer.removeAllViews()
            model?.let {
                binding.tvTitle.text = model.customer
                binding.tvDescription.text = model.itinerary
                binding.tvCode.text = model.driverName
                binding.tvNumber.text = model.orderId.toString()
                binding.tvCreatedAt.text = formatInstant(model.timestamp)
                // Matching is exact, so any direction other than "IN" or "OUT" leaves both buttons
                // unchecked; they are then disabled so the record stays read-only.
                binding.rbIn.isChecked = model.direction == "IN"
                binding.rbOut.isChecked = model.direction == "OUT"
                binding.rbIn.isEnabled = false
                binding.rbOut.isEnabled = false


                // Rows follow question1 to question5 in order, each paired with its answer and
                // details.
                val view1 = CheckItemView(requireContext(),model.question1,model.answer1,model.details1)
                binding.checksContainer.addView(view1)
                val view2 = CheckItemView(requireContext(),model.question2,model.answer2,model.details2)
                binding.checksContainer.addView(view2)
                val view3 = CheckItemView(requireContext(),model.question3,model.answer3,model.details3)
                binding.checksContainer.addView(view3)
                val view4 = CheckItemView(requireContext(),model.question4,model.answer4,model.details4)
                binding.checksContainer.addView(view4)
                val view5 = CheckItemView(requireContext(),model.question5,model.answer5,model.details5)
                binding.checksContainer.addView(view5)

            }

            binding.btnClose.clicks().onEach { viewModel.close() }.launchIn(lifecycleScope)
            // Closing the detail navigates back through the hosting activity
            viewModel.events().onEachOnce(action = { e ->
                if (e.content is DetailEvents.Close) {
                    (requireActivity() as HealthAndSafetyCheckRouter).dismissDetailIfShown()
                }
            }).launchIn(lifecycleScope)

        }
    }
    companion object {

        /**
         * Stores the id under "id", the key the viewModel delegate reads back.
         */
        fun newInstance(id: Long): HealthAndSafetyCheckDetailDialogFragment {
            val fragment = HealthAndSafetyCheckDetailDialogFragment()
            val bundle = Bundle()
            bundle.putLong("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }
}

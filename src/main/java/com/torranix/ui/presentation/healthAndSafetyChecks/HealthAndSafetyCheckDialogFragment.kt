/*
 * Shows a health and safety check form for one order and sends the answers to the view model.
 * onCreateView sets binding and then calls subscribeUI, which needs it. Each view state emission
 * rebuilds one HealthAndSafetyRegistryView row per check inside llQuestions. Any click on the
 * general or per-row radio buttons, and any details edit reported through the Listener callback,
 * re-runs refreshConfirmButton to recompute the confirm button from the current views. Confirm
 * reads the answers back from those rows, cancel asks the view model to close, and a Close
 * navigation event goes back through the hosting activity's MainRouter.
 */
package com.torranix.ui.presentation.healthAndSafetyChecks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.torranix.ui.presentation.extensions.onEachOnce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import reactivecircus.flowbinding.android.view.clicks
import unnamed.BaseFragment
import unnamed.HealthAndSafetyCheckDialogBinding
import unnamed.HealthAndSafetyCheckViewModel
import unnamed.MainRouter
import unnamed.HealthAndSafetyCheckNavigation

class HealthAndSafetyCheckDialogFragment : BaseFragment(), HealthAndSafetyRegistryView.Listener {

    /**
     * Koin creates the view model lazily on first access and passes the order id as its
     * constructor parameter.
     */
    val viewModel: HealthAndSafetyCheckViewModel by viewModel {
        // checkNotNull throws if the fragment has no arguments. If arguments exist without
        // "orderId", getLong returns 0, so build the fragment through newInstance().
        parametersOf(
            checkNotNull(arguments) { "order Null" }.getLong("orderId")
        )
    }
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HealthAndSafetyCheckDialogBinding

    companion object {
        @JvmStatic
        fun newInstance(orderId: Long): HealthAndSafetyCheckDialogFragment {
            return HealthAndSafetyCheckDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong("orderId", orderId)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be assigned before subscribeUI runs, because the observers and click collectors it
        // sets up read binding.
        binding = HealthAndSafetyCheckDialogBinding.inflate(inflater)

        subscribeUI()

        return binding.root
    }

    // Confirm is enabled once a general answer is chosen and every question is answered;
    // a "no" answer also needs details.
    fun refreshConfirmButton() {
        val general_checks_are_set = binding.rbYes.isChecked || binding.rbNo.isChecked
        // Each registry row maps to whether it is complete. For example, rows answered yes, no
        // with "leak" and no with empty details give true, true, false, so confirm stays disabled.
        val questions =
            binding.llQuestions.children.filter { it is HealthAndSafetyRegistryView }
                .map { registryView ->
                    val radioGroup = (registryView as HealthAndSafetyRegistryView).binding
                    when {
                        radioGroup.cbYes.isChecked -> true
                        radioGroup.cbNo.isChecked -> radioGroup.etDetails.text.isNotEmpty()
                        else -> false
                    }
                }

        logd("should enable: ${general_checks_are_set && questions.all { completed -> completed }}")

        // all() on an empty sequence returns true, so with no rows only the general yes/no choice
        // decides.
        binding.btnConfirm.isEnabled =
            general_checks_are_set && questions.all { completed -> completed }
    }

    fun subscribeUI() {

        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            binding.apply {

                rbNo.setOnClickListener {
                    refreshConfirmButton()
                }
                rbYes.setOnClickListener {
                    refreshConfirmButton()
                }

                // Clearing first keeps a new state from adding its rows on top of the old ones.
                // setOnClickListener replaces the previous listener, so repeated emissions do not
                // stack click handlers.
                llQuestions.removeAllViews()
                logd(it.content.checks.toString())
                for (registry in it.content.checks) {
                    // Passing the fragment as Listener routes details text changes to
                    // onDetailsChanged.
                    val registryView = HealthAndSafetyRegistryView(requireContext(), registry, this@HealthAndSafetyCheckDialogFragment)
                    registryView.binding.cbNo.setOnClickListener {
                        refreshConfirmButton()
                    }
                    registryView.binding.cbYes.setOnClickListener {
                        refreshConfirmButton()
                    }
                    llQuestions.addView(registryView)
                }
            }
        })

        binding.apply {
            // Click flows are collected in the view lifecycle scope, so collection stops when the
            // view is destroyed.
            btnCancel
                .clicks()
                .onEach {
                    viewModel.close()
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            btnConfirm
                .clicks()
                .onEach {
                    // Only registry rows are read, in their layout order, so the list order
                    // matches the order in which the checks were added.
                    val answers = llQuestions.children.filter { it is HealthAndSafetyRegistryView }
                        .map { (it as HealthAndSafetyRegistryView).binding }
                        .toList()
                    // Answers are matched by position: the first registry view in llQuestions
                    // feeds answer1 and details1, and so on through the fifth, so at least
                    // five rows are needed. A checked general rbYes sends "IN"; otherwise
                    // "OUT" is sent.
                    viewModel.registerCheck(
                        direction = if (rbYes.isChecked) "IN" else "OUT",
                        answer1 = answers[0].cbYes.isChecked,
                        details1 = answers[0].etDetails.text.toString(),
                        answer2 = answers[1].cbYes.isChecked,
                        details2 = answers[1].etDetails.text.toString(),
                        answer3 = answers[2].cbYes.isChecked,
                        details3 = answers[2].etDetails.text.toString(),
                        answer4 = answers[3].cbYes.isChecked,
                        details4 = answers[3].etDetails.text.toString(),
                        answer5 = answers[4].cbYes.isChecked,
                        details5 = answers[4].etDetails.text.toString(),
                    )
                }.launchIn(viewLifecycleOwner.lifecycleScope)
        }

        // Only Close triggers an action; any other navigation event is ignored.
        viewModel.navigationEvents
            .onEachOnce { event ->
                when (event.content) {
                    is HealthAndSafetyCheckNavigation.Close -> close()
                    else -> Unit
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The hosting activity must implement MainRouter; otherwise the cast throws
     * ClassCastException.
     */
    fun close() {
        (requireActivity() as MainRouter).navigateBack()
    }

    /**
     * The text itself is unused; the button state is recomputed from every row's current views.
     */
    override fun onDetailsChanged(text: String) {
        refreshConfirmButton()
    }
}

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
import unnamed.NavigationEvent

class HealthAndSafetyCheckDialogFragment : BaseFragment(), HealthAndSafetyRegistryView.Listener {

    val viewModel: HealthAndSafetyCheckViewModel by viewModel {
        // checkNotNull throws if the fragment has no arguments. If arguments exist without
        // "orderId", getLong returns 0, so build the fragment through create().
        parametersOf(
            checkNotNull(arguments) { "order Null" }.getLong("orderId")
        )
    }
    lateinit var binding: HealthAndSafetyCheckDialogBinding

    companion object {
        @JvmStatic
        fun create(orderId: Long): HealthAndSafetyCheckDialogFragment {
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
        binding = HealthAndSafetyCheckDialogBinding.inflate(inflater)

        subscribeUI()

        return binding.root
    }

    // Confirm is enabled once a general answer is chosen and every question is answered;
    // a "no" answer also needs details.
    fun refreshConfirmButton() {
        val general_checks_are_set = binding.rbYes.isChecked || binding.rbNo.isChecked
        // Children that are not HealthAndSafetyRegistryView are skipped, so only real questions
        // can block confirm.
        val questions =
            binding.llQuestions.children.filter { it is HealthAndSafetyRegistryView }
                .map { registryView ->
                    val radioGroup = (registryView as HealthAndSafetyRegistryView).binding
                    when {
                        radioGroup.rbYes.isChecked -> true
                        radioGroup.rbNo.isChecked -> radioGroup.etDetails.text.isNotEmpty()
                        else -> false
                    }
                }

        logd("should enable: ${general_checks_are_set && questions.all { completed -> completed }}")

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

                // Each view state rebuilds every question row, so answers typed into earlier rows
                // are dropped.
                llQuestions.removeAllViews()
                logd(it.data.registries.toString())
                for (registry in it.data.registries) {
                    // Passing this fragment as the listener sends detail edits to
                    // onDetailsChanged, so typing details re-checks the confirm button.
                    val registryView = HealthAndSafetyRegistryView(requireContext(), registry, this@HealthAndSafetyCheckDialogFragment)
                    registryView.binding.rbNo.setOnClickListener {
                        refreshConfirmButton()
                    }
                    registryView.binding.rbYes.setOnClickListener {
                        refreshConfirmButton()
                    }
                    llQuestions.addView(registryView)
                }

                btnCancel
                    .clicks()
                    .onEach {
                        viewModel.clearNavigation()
                    }.launchIn(lifecycleScope)

                btnConfirm
                    .clicks()
                    .onEach {
                        val answers = llQuestions.children.filter { it is HealthAndSafetyRegistryView }
                            .map { (it as HealthAndSafetyRegistryView).binding }
                            .toList()
                        // Answers are matched by position: the first registry view in llQuestions
                        // feeds condCheck1 and comments1, and so on through the fifth, so at least
                        // five rows are needed. A checked general rbYes sends "IN"; otherwise
                        // "OUT" is sent.
                        viewModel.submitCheck(
                            cleanStatus = if (rbYes.isChecked) "IN" else "OUT",
                            condCheck1 = answers[0].rbYes.isChecked,
                            comments1 = answers[0].etDetails.text.toString(),
                            condCheck2 = answers[1].rbYes.isChecked,
                            comments2 = answers[1].etDetails.text.toString(),
                            condCheck3 = answers[2].rbYes.isChecked,
                            comments3 = answers[2].etDetails.text.toString(),
                            condCheck4 = answers[3].rbYes.isChecked,
                            comments4 = answers[3].etDetails.text.toString(),
                            condCheck5 = answers[4].rbYes.isChecked,
                            comments5 = answers[4].etDetails.text.toString(),
                        )
                    }.launchIn(lifecycleScope)
            }

            // Only Close acts here; every other navigation event is ignored.
            viewModel.navigationEvents
                .onEachOnce { event ->
                    when (event.data) {
                        is NavigationEvent.Close -> close()
                        else -> Unit
                    }
                }.launchIn(lifecycleScope)
        })
    }

    /**
     * The host activity must implement MainRouter, or the cast throws ClassCastException.
     */
    fun close() {
        (requireActivity() as MainRouter).navigateBack()
    }

    override fun onDetailsChanged(text: String) {
        refreshConfirmButton()
    }
}

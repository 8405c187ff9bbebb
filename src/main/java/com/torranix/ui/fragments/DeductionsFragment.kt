/*
 * Lets the user review one deduction per grade from GradeRepository.getDeductionGrades() and
 * reports confirmed changes to a Listener. setDeductions stores the owner id and the
 * already-applied deductions. Each onStart rebuilds gradeDeductions from the grades, reusing
 * applied entries where possible, and hands that list to DeductionsAdapter. Confirm reports
 * adapter.mergedDeductions only when the adapter has changes. Cancel resets the adapter's changes
 * and dismisses.
 */
package com.torranix.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.java.KoinJavaComponent
import reactivecircus.flowbinding.android.view.clicks
import unnamed.CollectionChecks
import unnamed.Deduction2
import unnamed.DeductionsAdapter
import unnamed.FragmentDeductionsBinding
import unnamed.Grade
import unnamed.GradeRepository
import unnamed.UtilityFragment

class DeductionsFragment : UtilityFragment() {

    private lateinit var binding: FragmentDeductionsBinding

    interface Listener {
        fun onDeductionsConfirmed(deductions: List<Deduction2>)
        fun onDismiss()
    }

    /**
     * Resolved from Koin eagerly, when the fragment is constructed.
     */
    private val gradesRepository: GradeRepository = KoinJavaComponent.get(GradeRepository::class.java)
    /**
     * Stays 0 until setDeductions is called, and new deductions are built with this value.
     */
    private var ownerId = 0L
    private val grades = mutableListOf<Grade>()
    private val appliedDeductions = mutableListOf<Deduction2>()
    /**
     * Holds one entry per grade, in the repository's order; this is the list the adapter displays.
     */
    private val gradeDeductions = mutableListOf<Deduction2>()
    private val adapter = DeductionsAdapter()
    private var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDeductionsBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Discards the adapter's edits before dismissing and never calls onDeductionsConfirmed. The
     * reset still runs when no listener is set.
     */
    private fun close() {
        adapter.resetChanges()
        adapter.refresh()
        listener?.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        // Loading runs before onCreateContent so the adapter receives the rebuilt list. It repeats
        // on every onStart, so unconfirmed edits are dropped whenever the fragment starts again.
        loadDeductions()
        onCreateContent()
    }

    override fun onCreateContent() {
        super.onCreateContent()
        binding.rvDeductions.setHasFixedSize(true)
        binding.rvDeductions.layoutManager =  LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        adapter.setItems(gradeDeductions)
        binding.rvDeductions.adapter = adapter
        binding.rvDeductions.clearFocus()
        callHostRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeUI()
    }

    /**
     * Takes the first applied deduction whose gradeId matches; otherwise it builds a new
     * Deduction2 from ownerId and the grade. For example, with applied gradeIds [7] and grades 7
     * and 9, grade 7 reuses the applied entry and grade 9 gets a fresh one.
     */
    private fun findOrCreateDeduction(grade: Grade): Deduction2 {
        if (CollectionChecks.isNotEmpty(appliedDeductions)) {
            appliedDeductions.forEach {
                if (it.gradeId == grade.id) {
                    return it
                }
            }
        }
        return Deduction2(0L, ownerId, 0, grade.id, false, 0L, grade)
    }

    private fun loadDeductions() {
        grades.clear()
        grades.addAll(gradesRepository.getDeductionGrades())
        gradeDeductions.clear()
        grades.forEach {
            gradeDeductions.add(findOrCreateDeduction(it))
        }
    }

    private fun refreshAdapter() {
        adapter.setItems(gradeDeductions)
        adapter.refresh()
    }

    /**
     * With no listener set, nothing happens and the adapter's changes are kept. Otherwise
     * onDismiss follows whether or not anything was reported.
     */
    private fun submitDeductions() {
        listener?.apply {
            if (adapter.hasChanges()) {
                onDeductionsConfirmed(adapter.mergedDeductions)
            }
            onDismiss()
        }
    }

    fun setDeductions(ownerId: Long, deductions: List<Deduction2>) {
        this.ownerId = ownerId
        appliedDeductions.clear()
        appliedDeductions.addAll(deductions)
        // grades stays empty until onStart() first loads it; earlier calls only store the input, which
        // loadDeductions() picks up then.
        if (CollectionChecks.hasItems(grades)) {
            loadDeductions()
            refreshAdapter()
        }
    }

    private fun subscribeUI() {
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed.
        binding.btnConfirm.clicks().onEach {
            submitDeductions()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        binding.btnCancel.clicks().onEach {
            close()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Without a listener, confirm does nothing and cancel only resets the adapter.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }
}

/*
 * Shows the list of health and safety checks and opens a detail fragment when one is picked.
 * onCreate inflates the binding and builds the recycler from viewModel.checks, then subscribes to
 * the view model. A state LiveData swaps the adapter's list and toggles between the error view and
 * the recycler. An event flow maps Close to finish and ShowDetail to adding the detail fragment. A
 * row tap only reaches viewModel.selectCheck, so the detail opens only once a ShowDetail event
 * arrives.
 */
package com.torranix.ui.presentation.healthAndSafetyChecks.review

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torranix.ui.base.BaseActivity
import com.torranix.ui.presentation.extensions.onEachOnce
import com.torranix.ui.presentation.healthAndSafetyChecks.review.details.HealthAndSafetyCheckDetailDialogFragment
import com.torranix.ui.views.DividerItemDecoration
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import reactivecircus.flowbinding.android.view.clicks
import unnamed.ActivityHealthAndSafetyChecksReviewBinding
import unnamed.ChecksState
import unnamed.Event
import unnamed.HealthAndSafetyCheckRouter
import unnamed.HealthAndSafetyChecksViewModel
import unnamed.ReviewEvents
import unnamed.UiEvent

class HealthAndSafetyChecksReviewActivity : BaseActivity(),
    HealthAndSafetyChecksAdapter.Listener,
    HealthAndSafetyCheckRouter {

    companion object {
        fun start(context: Context) =
            context.startActivity(Intent(context, HealthAndSafetyChecksReviewActivity::class.java))
    }

    val viewModel: HealthAndSafetyChecksViewModel by viewModel()
    lateinit var binding: ActivityHealthAndSafetyChecksReviewBinding

    var adapter: HealthAndSafetyChecksAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHealthAndSafetyChecksReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setMenuEnabled(false)

        setupRecycler()

        subscribeUI()
    }

    /**
     * Looks the fragment up by the same tag showDetail adds it under. Returns true only when one
     * was found and removed, which lets onBackPressed consume the press.
     */
    override fun dismissDetailIfShown(): Boolean {
        val detailFragment = supportFragmentManager.findFragmentByTag(
            "HEALTH_AND_SAFETY_DETAIL"
        )
        if (detailFragment != null) {
            supportFragmentManager.beginTransaction().remove(detailFragment).commit()
            return true
        }
        return false
    }

    /**
     * Runs before subscribeUI in onCreate so the adapter exists when the first state arrives.
     * Otherwise the adapter?. calls in setState would skip the update without any error.
     */
    fun setupRecycler() = with(binding) {
        error.visibility = View.GONE
        adapter = HealthAndSafetyChecksAdapter(viewModel.checks, this@HealthAndSafetyChecksReviewActivity)
        recycler.layoutManager = LinearLayoutManager(this@HealthAndSafetyChecksReviewActivity)
        recycler.addItemDecoration(DividerItemDecoration(this@HealthAndSafetyChecksReviewActivity, null, true, true))
        recycler.adapter = adapter
        recycler.setHasFixedSize(true)
    }

    /**
     * Back clicks and UI events are collected in lifecycleScope. State is observed with the
     * activity as lifecycle owner, so it is delivered only while the activity is active.
     */
    fun subscribeUI(): Unit = with(binding) {
        btnBack.clicks().onEach {
            viewModel.onBackClicked()
        }.launchIn(lifecycleScope)
        viewModel.state.let { state ->
            state.observe(this@HealthAndSafetyChecksReviewActivity, ::setState)
        }
        viewModel.events.onEachOnce(::onEvent).launchIn(lifecycleScope)
    }

    private fun setState(resource: Event<ChecksState>): Unit = with(binding) {
        setTitle(resource.content.title)
        setSubtitle(null)
        // An empty list shows the error view and hides the recycler; zero checks gives error
        // VISIBLE and recycler GONE.
        error.visibility = if (resource.content.checks.isEmpty()) View.VISIBLE else View.GONE
        recycler.visibility = if (resource.content.checks.isEmpty()) View.GONE else View.VISIBLE
        // The whole list is replaced and every row is rebound, since the adapter keeps no diff of
        // old and new items.
        adapter?.checks = resource.content.checks
        adapter?.notifyDataSetChanged()
    }

    private fun onEvent(resource: Event<UiEvent>) {
        when (val event = resource.content) {
            is ReviewEvents.Close -> {
                finish()
            }
            is ReviewEvents.ShowDetail -> {
                showDetail(event.id)
            }
        }
    }

    override fun onCheckSelected(id: Long) {
        viewModel.selectCheck(id)
    }

    /**
     * The fragment goes into the container under the tag that dismissDetailIfShown searches for.
     */
    fun showDetail(id : Long) {
        supportFragmentManager.beginTransaction()
            .add(binding.container.id, HealthAndSafetyCheckDetailDialogFragment.newInstance(id), "HEALTH_AND_SAFETY_DETAIL")
            .commit()
    }

    fun clearBindings() = with(binding) {
        btnBack.setOnClickListener(null)
        adapter = null
    }

    /**
     * With a detail shown, back closes only the detail and leaves the list screen open.
     */
    override fun onBackPressed() {
        if (dismissDetailIfShown()) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the adapter reference and the back button listener once the activity is destroyed.
        clearBindings()
    }
}

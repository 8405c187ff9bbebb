/*
 * Shows a vehicle's issue history in Compose, for the vehicle whose id arrives in the launching
 * intent. That id is passed to the view model as a parameter. The screen observes the view model's
 * state LiveData and draws a top bar above a scrolling list: an optional vehicle summary card,
 * then one card per issue. One-time view effects are collected separately, and a NotFound effect
 * closes the activity.
 */
package com.torranix.ui.presentation.vehicles.issuesHistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.torranix.ui.base.BaseActivity2
import com.torranix.ui.presentation.extensions.onEachOnce
import com.torranix.ui.presentation.vehicles.issuesHistory.uiViews.BodyCard
import com.torranix.ui.presentation.vehicles.issuesHistory.uiViews.TopBar
import com.torranix.ui.views.VehicleViewCard
import kotlinx.coroutines.flow.launchIn
import androidx.lifecycle.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.Event
import unnamed.R

class VehicleIssuesLogActivity2 : BaseActivity2() {

    /**
     * The lambda runs on first access to viewModel, which happens after onCreate, so intent is
     * available; a missing extra yields id 0L.
     */
    val viewModel: VehicleIssuesLogViewModel by viewModel {
        parametersOf(
            intent.getLongExtra(
                VEHICLE_ID,
                0L
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // The default state is wrapped in an Event so the first frame has content before the
            // LiveData emits anything.
            val state by viewModel.viewState.observeAsState(initial = Event(VehicleIssuesLogState()))
            val vehicle = state.content.vehicleSummary
            val list = state.content.issues
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.background_new))
            ) {
                TopBar { onBackPressed() }

                // weight with fill = false lets the list shrink to its content rather than take
                // all remaining height.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, fill = false),
                    contentPadding = PaddingValues(horizontal = 20.dp),
                ) {
                    // The summary card is added as the first item only when vehicleSummary is
                    // non-null.
                    vehicle?.let {
                        item {
                            VehicleViewCard(vehicleUI = vehicle, modifier = Modifier)
                        }
                    }
                    items(list) {
                        BodyCard(vehicleIssueLog = it)
                    }
                }
            }

        }

        // Every effect other than NotFound is ignored, and collection is bound to lifecycleScope,
        // so it ends when the activity is destroyed.
        viewModel.viewEffects
            .onEachOnce {
                when (it.content) {
                    is IssuesLogViewEffect.NotFound -> finish()
                    else -> Unit
                }
            }
            .launchIn(lifecycleScope)


    }

    companion object {
        private const val VEHICLE_ID = "vehicleId"

        /**
         * Puts the id under the same key that the view model parameters read.
         */
        fun start(context: Context, vehicleId: Long) {
            val intent = Intent(context, VehicleIssuesLogActivity2::class.java)
            intent.putExtra(VEHICLE_ID, vehicleId)
            context.startActivity(intent)
        }

    }
}

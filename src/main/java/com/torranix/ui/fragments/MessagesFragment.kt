/*
 * Shows the stored notifications as a list and deletes one whenever a MessagesAdapter.ItemPressed
 * event names its position. onCreateView sets the binding, hands the messages list to the
 * RecyclerView adapter and starts collecting the repository flow. Every flow emission, every
 * onStart and every delete reloads the list through refreshDataAndUI. Events from the EventBus
 * reach the fragment only between onStart and onStop.
 */
package com.torranix.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.NotificationModel
import unnamed.NotificationRepository2
import unnamed.FragmentMessagesBinding
import unnamed.StringResourceIds
import unnamed.TipVisitFormListener
import com.torranix.ui.adapters.MessagesAdapter
import unnamed.UtilityFragment
import com.torranix.ui.views.DividerItemDecoration
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.java.KoinJavaComponent

class MessagesFragment : UtilityFragment(), TipVisitFormListener {
    private val messageRepository: NotificationRepository2 =
        KoinJavaComponent.get(NotificationRepository2::class.java)
    /**
     * Passed to MessagesAdapter, refilled in place by refreshDataAndUI and indexed by event
     * position in onMessagePressed.
     */
    val messages: MutableList<NotificationModel> = ArrayList()
    private lateinit var binding: FragmentMessagesBinding

    companion object {
        @JvmStatic
        fun newInstance(position: Int): Fragment {
            val fragment: Fragment = MessagesFragment()
            val args = Bundle()
            args.putInt("position", position)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // binding must be set before onCreateContent and subscribeUI, which both read it.
        binding = FragmentMessagesBinding.inflate(layoutInflater)
        onCreateContent()
        subscribeUI()
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    override fun onStart() {
        super.onStart()
        // This registration is undone in onStop, so pressed events are handled only while the
        // fragment is started.
        EventBus.getDefault().register(this)
        refreshDataAndUI()
    }

    override fun onCreateContent() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), null, true, true)
        )
        binding.recyclerView.adapter = MessagesAdapter(messages)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessagePressed(selectedMessage: MessagesAdapter.ItemPressed) {
        // The position is resolved against messages as last loaded; that row is deleted and the
        // list is then reloaded.
        messageRepository.delete(messages[selectedMessage.position])
        refreshDataAndUI()
    }

    private fun subscribeUI() {
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed;
        // each emission reloads everything from selectAll.
        messageRepository.allNotificationFlow()
            .onEach { notification ->
                refreshDataAndUI()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun getTitle(): Int {
        return StringResourceIds.messages
    }

    /**
     * Reloads all messages from the local database,
     * updates the empty view and redraws the list.
     */
    private fun refreshDataAndUI() {
        // Runs in the view lifecycle scope, so a reload still pending when the view is destroyed
        // is cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            val items = messageRepository.selectAll()

            messages.clear()
            messages.addAll(items)

            // Update visibility depending on whether or not we should show the "no data" interface
            binding.emptyView.visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
            // The whole list was replaced, so the adapter is told that all of its data changed.
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }
}

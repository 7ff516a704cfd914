/*
 * Shows a list of Braze content cards handed in through the fragment arguments, or an empty view
 * when the list has none, under a toolbar whose back arrow closes the screen. newInstance stores
 * the cards under the "Cards" key, and onCreate reads them back before the view is built. Once the
 * view exists, three coroutines collect flows from the activity-scoped MessageAndBarcodeViewModel.
 * One shows or hides the add button and sets its click action, one reports incoming messages back
 * to the view model, and one switches the button's background. The screen dismisses itself
 * whenever it pauses.
 */
package com.talrador.drive.android.app.menu

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.braze.models.cards.Card
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.messaging.MessagingFragment
import com.talrador.drive.android.app.messaging.data.MessageAndBarcodeViewModel
import com.talrador.drive.android.app.messaging.data.MessageDataState
import com.talrador.drive.android.app.messaging.data.MessageType
import com.talrador.drive.android.app.utils.ContactLauncher
import com.talrador.drive.android.app.views.adapters.ContentCardAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.talrador.drive.android.app.databinding.ViewBrazeMessageInboxBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import app.analytics.events.NavigationTracker

@AndroidEntryPoint
class BrazeMessageInboxFragment : HiltBrazeMessageInboxFragment(ViewBrazeMessageInboxBinding::inflate) {

    @Inject lateinit var analyticsManager: AnalyticsManager
    /**
     * Read only inside the add button's click handler, for the deflection flag, the chat session
     * id and the chat id.
     */
    @Inject lateinit var preferenceStore: DriverPreferences
    /**
     * Supplies the profile passed to the support chat launcher.
     */
    @Inject lateinit var profileStore: DriverDataCache

    /**
     * Assigned in onViewCreated, so reading it before the view exists throws, as with any lateinit
     * property.
     */
    lateinit var inboxTracker: NavigationTracker
    /**
     * The empty default only holds until onCreate replaces it with the list from the arguments.
     */
    private var cards: ArrayList<Card> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.Theme_Talrador)
        // The key must match the one newInstance writes under.
        cards = arguments?.getSerializable("Cards") as ArrayList<Card>
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on every pause means the inbox does not stay open across backgrounding.
        // Allowing state loss lets the dismiss go through even after the instance state has been
        // saved.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inboxTracker = NavigationTracker(analyticsManager)
        setupUi()
        collectMessageFlows()
    }

    private fun collectMessageFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected only while the view is at least RESUMED, so the button stops reacting once
            // the screen pauses.
            messageViewModel.orderRequestsFlow
                .flowWithLifecycle(
                    viewLifecycleOwner.lifecycle,
                    Lifecycle.State.RESUMED,
                ).collect { hasNewRequest ->
                    contentBinding?.addButton?.isVisible = hasNewRequest
                    // The button's visibility follows the emitted value. A click action is
                    // attached only while that value is true.
                    val fab = contentBinding?.addButton
                    if (hasNewRequest) {
                        fab?.setOnClickListener {
                            // The preference reads and the navigation run inside a coroutine on
                            // the fragment's own scope.
                            lifecycleScope.launch {
                                val isMenuDeflection = preferenceStore.getMenuChatDeflection()
                                messageViewModel.notificationClicked()

                                // If deflection is on, the chat screen opens. If it is off and no
                                // chat session id is saved (null or empty), the support chat
                                // launcher opens with blank fields except the profile and the chat
                                // id. If it is off and a session id exists, the chat screen opens.
                                if (isMenuDeflection) {
                                    // The "MessagingFragment" tag matters because the
                                    // load-requests collector looks the screen up by that tag.
                                    MessagingFragment().show(
                                        requireActivity().supportFragmentManager,
                                        "MessagingFragment",
                                    )
                                } else {
                                    val existingSession = preferenceStore.getChatSessionId()
                                    if (existingSession.isNullOrEmpty()) {
                                        ContactLauncher.openSupportChat(
                                            context = activity,
                                            profile = profileStore.getProfile(),
                                            isActiveDriver = false,
                                            locationType = "",
                                            gigCategory = "",
                                            gigStatus = "",
                                            supportId = "",
                                            gigId = "",
                                            consolidationDescription = preferenceStore.getChatId(),
                                            pharmacy = false,
                                            blueCircle = false,
                                            consolidationId = "",
                                            userId = "",
                                            appConfigId = "",
                                        )
                                    } else {
                                        MessagingFragment().show(
                                            requireActivity().supportFragmentManager,
                                            "MessagingFragment",
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // Clearing the listener stops a hidden button from keeping its earlier
                        // action.
                        fab?.setOnClickListener(null)
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collected while the view is at least CREATED, so it keeps running during pause.
            // distinctUntilChanged drops a list equal to the one before it.
            messageViewModel.loadRequestsFlow
                .flowWithLifecycle(
                    viewLifecycleOwner.lifecycle,
                    Lifecycle.State.CREATED,
                ).distinctUntilChanged()
                .collect { list: List<MessageDataState> ->
                    val prevFragment = requireActivity().supportFragmentManager.findFragmentByTag("MessagingFragment")
                    // Only flag an incoming message when the chat screen is not already showing it
                    if (prevFragment !is MessagingFragment && list.isNotEmpty() &&
                        list.first().messageType != MessageType.SALES_FORCE_THINKING
                    ) {
                        // For example, an empty list, or one whose first entry is
                        // SALES_FORCE_THINKING, skips this call. It is also skipped when the chat
                        // screen is found by tag.
                        messageViewModel.notificationIncoming()
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            messageViewModel.chatRequestsFlow
                .flowWithLifecycle(
                    viewLifecycleOwner.lifecycle,
                    Lifecycle.State.CREATED,
                ).distinctUntilChanged()
                .collect { isChatDeflectionActive ->
                    val fab = contentBinding?.addButton
                    // Only changes the button's background. Its visibility and click action come
                    // from the order-requests collector.
                    if (isChatDeflectionActive) {
                        fab?.showActiveBackground()
                    } else {
                        fab?.showDefaultBackground()
                    }
                }
        }
    }

    private val childManager by lazy { childFragmentManager }
    /**
     * Scoped to the host activity, so every fragment there that asks for this view model gets the
     * same instance.
     */
    private val messageViewModel by activityViewModels<MessageAndBarcodeViewModel>()

    /**
     * Builds a new adapter, layout manager and snap helper on each call, using the current cards
     * list.
     */
    private fun refreshCardList() {
        val binding = contentBinding
        if (cards.isEmpty()) {
            binding?.contentCardEmptyView?.visibility = View.VISIBLE
            binding?.contentCardRecyclerView?.visibility = View.GONE
        } else {
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val cardAdapter = ContentCardAdapter(cards, false)
            val snapHelper = LinearSnapHelper()
            binding?.contentCardEmptyView?.visibility = View.GONE
            binding?.contentCardRecyclerView?.visibility = View.VISIBLE
            binding?.contentCardRecyclerView?.adapter = cardAdapter
            binding?.contentCardRecyclerView?.layoutManager = linearLayoutManager
            // LinearSnapHelper refuses to attach to a RecyclerView that already has a fling
            // listener. Clearing it first lets attachToRecyclerView run without throwing.
            binding?.contentCardRecyclerView?.onFlingListener = null
            snapHelper.attachToRecyclerView(binding?.contentCardRecyclerView)
        }
    }

    private fun setupToolbar() {
        val binding = contentBinding
        binding?.toolbar?.setNavigationIcon(R.drawable.left_back_arrow_default)
        // The back arrow closes the screen the same way a pause does.
        binding?.toolbar?.setNavigationOnClickListener { dismissAllowingStateLoss() }
        binding?.toolbar?.title = getString(R.string.messages)
        binding?.toolbar?.setTitleTextColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.white,
            ),
        )
    }

    /**
     * Toolbar setup and the card list both read contentBinding, so they run from onViewCreated,
     * after the view exists.
     */
    private fun setupUi() {
        setupToolbar()
        refreshCardList()
    }

    companion object {
        /**
         * Building the fragment here is what puts the cards where onCreate expects them. A
         * fragment made without these arguments has no list to read in onCreate.
         */
        fun newInstance(
            cards: ArrayList<Card>,
        ): BrazeMessageInboxFragment {
            val fragment = BrazeMessageInboxFragment()
            val bundle = Bundle()
            bundle.putSerializable("Cards", cards)
            fragment.arguments = bundle
            return fragment
        }
    }
}

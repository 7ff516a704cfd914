package com.talrador.drive.android.app.views

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.databinding.DialogAboutBinding
import com.talrador.drive.android.app.messaging.MessagingFragment
import com.talrador.drive.android.app.messaging.data.MessageAndBarcodeViewModel
import com.talrador.drive.android.app.messaging.data.MessageType
import com.talrador.drive.android.app.utils.ContactLauncher
import com.talrador.drive.android.app.webview.WebViewFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.joda.time.DateTime

/**
 * The about screen.
 */
@AndroidEntryPoint
class AboutDialog: AboutDialogHiltBase({ inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, attachToParent: Boolean -> DialogAboutBinding.inflate(inflater, container, attachToParent) }) {

  // Hilt injects this; onFabClick reads the chat deflection flag, chat session id and chat id from
  // it.
  @Inject
  lateinit var preferenceStore: DriverPreferences

  // Supplies the profile that onFabClick passes to support chat.
  @Inject
  lateinit var profileStore: DriverDataCache

  // activityViewModels gives the host activity and its other fragments the same instance, so the
  // flows and the notification calls share state beyond this dialog.
  private val viewModel: MessageAndBarcodeViewModel by activityViewModels()

  override fun onCreate(savedInstanceState: Bundle?)
  {
    super.onCreate(savedInstanceState)
    // Set in onCreate, before the dialog is built, so the full-screen style takes effect.
    setStyle(STYLE_NORMAL, R.style.DialogFullScreen)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?)
  {
    super.onViewCreated(view, savedInstanceState)
    setupViews()
    collectMessageFlows()
  }

  private fun collectMessageFlows()
  {
    // The view lifecycle scope cancels these collectors when the view is destroyed. This flow is
    // collected only while RESUMED, so visibility changes only while the dialog is in front.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.orderRequestsFlow
          .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
          .collect { visible ->
            contentBinding?.fab?.apply {
              this.visibility = if (visible) View.VISIBLE else View.GONE
              if (visible) {
                this.setOnClickListener { onFabClick() }
              } else {
                // Hiding the button also drops its listener, so a gone button keeps no click
                // handler.
                this.setOnClickListener(null)
              }
            }
          }
    }

    viewLifecycleOwner.lifecycleScope.launch {
      // With CREATED, collection continues while the dialog is paused. distinctUntilChanged drops
      // an equal list repeated in a row, so it cannot raise a second notification.
      viewModel.loadRequestsFlow
          .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
          .distinctUntilChanged()
          .collect { loadRequests ->
            val messagingFragment = requireActivity().supportFragmentManager.findFragmentByTag("MessagingFragment") as? MessagingFragment
            // A notification is raised only while no MessagingFragment is shown and the first
            // request is not SALES_FORCE_THINKING.
            if (messagingFragment == null && loadRequests.isNotEmpty() && loadRequests.first().messageType != MessageType.SALES_FORCE_THINKING) {
              viewModel.notificationIncoming()
            }
          }
    }

    viewLifecycleOwner.lifecycleScope.launch {
      // The background reflects only whether chat messages exist; the first collector controls
      // visibility separately.
      viewModel.chatRequestsFlow
          .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
          .distinctUntilChanged()
          .collect { hasMessages ->
            contentBinding?.fab?.apply {
              if (hasMessages) {
                showActiveBackground()
              } else {
                showDefaultBackground()
              }
            }
          }
    }
  }

  private fun setupViews()
  {
    // Setup toolbar
    contentBinding?.toolbar?.apply {
      title = getString(R.string.about)
      setTitleTextColor(ContextCompat.getColor(requireContext(), R.color.white))
      setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
      setNavigationOnClickListener { navigateBack() }
    }
    contentBinding?.licensesButton?.setOnClickListener { openLicenses() }
    contentBinding?.tosButton?.setOnClickListener { openTermsOfService() }
    contentBinding?.privacyPolicyButton?.setOnClickListener { openPrivacyPolicy() }
    contentBinding?.versionTextview?.text = getAppVersion()
    // The year comes from the device clock when the views are set up and is formatted into the
    // about_copyright string.
    val formattedVersion = getString(R.string.about_copyright, DateTime().year)
    contentBinding?.aboutCopyrightTextview?.text = formattedVersion
  }

  private fun navigateBack()
  {
    // Dismisses even after state has been saved, instead of throwing.
    dismissAllowingStateLoss()
  }

  private fun getAppVersion(): String
  {
    // Returns a fixed literal rather than reading the package info.
    return "2.123.2 (7594)"
  }

  private fun openLicenses()
  {
    val intent = Intent(activity, OssLicensesMenuActivity::class.java)
    // Passes the app name under the "title" extra to the licenses screen.
    intent.putExtra("title", getString(R.string.app_name))
    startActivity(intent)
  }

  private fun openTermsOfService()
  {
    showWebPage(WebViewFragment.Page.TOS_NO_LOGIN)
  }

  private fun openPrivacyPolicy()
  {
    showWebPage(WebViewFragment.Page.PRIVACY)
  }

  private fun showWebPage(page: WebViewFragment.Page)
  {
    val args = Bundle()
    val fragment = WebViewFragment()
    val manager = requireActivity().supportFragmentManager
    // The page enum travels in the fragment arguments under the key "page".
    args.putSerializable("page", page)
    fragment.arguments = args
    // Shown through the activity's fragment manager, so the page is not a child of this dialog.
    fragment.show(manager, "WebViewFragment")
  }

  private fun onFabClick()
  {
    // Runs in the fragment's lifecycle scope. notificationClicked is reported on every click,
    // before a destination is chosen.
    lifecycleScope.launch {
      val deflect = preferenceStore.getMenuChatDeflection()
      viewModel.notificationClicked()

      // Deflection opens the messaging dialog. Without it, a non-empty session id also opens that
      // dialog and returns. For example, with deflect false and a null or empty session id,
      // support chat opens through ContactLauncher.
      if (deflect) {
        val messagingFragment = MessagingFragment()
        // The "MessagingFragment" tag is what the load-request collector looks up to suppress
        // notifications.
        messagingFragment.show(requireActivity().supportFragmentManager, "MessagingFragment")
      } else {
        val currentSessionId = preferenceStore.getChatSessionId()
        if (!currentSessionId.isNullOrEmpty()) {
          val messagingFragment = MessagingFragment()
          messagingFragment.show(requireActivity().supportFragmentManager, "MessagingFragment")
          return@launch
        }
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
            "",
            "",
            "",
        )
      }
    }
  }

  companion object
}

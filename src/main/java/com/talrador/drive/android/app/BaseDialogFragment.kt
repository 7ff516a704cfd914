package com.talrador.drive.android.app

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowInsetsController
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.talrador.drive.android.app.data.repositories.SystemStatus
import com.talrador.drive.android.app.home.HomeActivity
import com.talrador.drive.android.app.utils.LowPowerModeManager
import com.talrador.drive.android.app.views.MessageDialogFragment
import com.talrador.drive.android.app.views.SimpleDialogFragment
import app.ui.components.DismissibleBanner
import app.ui.components.ExpandableSection
import app.binding.ContainerBinding
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Base class for full-screen dialog fragments.
 *
 * Inflates a [ContainerBinding] (status banner footer + low-power header) and inserts the subclass's
 * own content [ViewBinding] inside it.
 *
 * Handles:
 *  - Please-wait, updating and progress dialogs.
 *  - Status bar appearance while the banner or header is shown, restored when both are hidden.
 *  - The shared system status, observed here through [statusFlow].
 *
 * Usage:
 *  - Pass the subclass's ViewBinding inflate function to the constructor.
 *  - [content] gives access to that binding while the view exists.
 *  - Call [setLoadingVisible] to show/hide the header.
 */
abstract class BaseDialogFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : DialogFragment(), WaitDialogHost {

    /** Shared container (header + footer sections). */
    private var binding: ContainerBinding? = null

    /** Subclass content, exposed through [content]. */
    var contentBinding: VB? = null
        private set

    val content: ViewBinding?
        get() = contentBinding

    /** Status bar color saved when the view is created so it can be restored later. */
    private var originalStatusBarColor: Int? = null

    /** Progress dialog, created lazily in [dismissPleaseWaitDialog]. */
    private var loadingDialog: AlertDialog? = null

    /** Error dialog, created on the first [onReset] and reused afterwards. */
    private var errorDialog: AlertDialog? = null

    /**
     * Composite for Rx subscriptions; recreated in [onViewCreated] when the previous one was disposed.
     */
    protected var disposables: CompositeDisposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ContainerBinding.inflate(inflater, container, false)

        // Inflated without a parent, so the root's XML layout params are dropped; the MATCH_PARENT
        // params passed to addView replace them.
        contentBinding = inflate(inflater, null, false)
        binding?.root?.addView(contentBinding?.root, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))

        return binding?.root
    }

    /**
     * The progress dialog is dismissed before the view goes so its window does not outlive the
     * fragment view. [content] is null from here until the next onCreateView.
     */
    override fun onDestroyView() {
        loadingDialog?.dismiss()
        disposables.dispose()
        super.onDestroyView()
        contentBinding = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Resize dialog to match the parent.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreate disposables if the previous composite was disposed.
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        // Capture the status bar color so it can be restored when neither banner nor header is shown.
        originalStatusBarColor = dialog?.window?.statusBarColor

        observeSystemStatus()
    }

    private fun observeSystemStatus() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return; the StateFlow replays its
            // current value, so the banner state is applied again on every start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                statusFlow.collect { status ->
                    when (status) {
                        SystemStatus.OPERATIONAL -> restoreSystemBars()
                        SystemStatus.OUTAGE -> showOutageState()
                        SystemStatus.RESOLVED -> showResolvedState()
                    }
                }
            }
        }
    }

    /** Hides the status banner and restores the original status bar. */
    private fun restoreSystemBars() {
        binding?.errorLayout?.root?.visibility = View.GONE
        // Passing 0 under this mask clears only the light-status-bar flag.
        dialog?.window?.decorView
            ?.windowInsetsController
            ?.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            )
        originalStatusBarColor?.let {
            dialog?.window?.statusBarColor = it
        }
    }

    private fun isStatusOutlined(): Boolean = binding?.errorLayout?.root?.visibility == View.VISIBLE

    private fun showOutageState() {
        binding?.errorLayout?.root?.visibility = View.VISIBLE
        binding?.errorLayout?.composeView?.setContent { ExpandableSection() }
        binding?.loadingLayout?.root?.visibility = View.GONE
        applyStatusBarColor(R.color.musicbrainz_orange)
    }

    private fun showResolvedState() {
        binding?.errorLayout?.root?.visibility = View.VISIBLE

        // Dismissible banner; dismissing it notifies the home screen.
        binding?.errorLayout?.composeView?.setContent {
            MaterialTheme {
                DismissibleBanner(modifier = Modifier, onClose = {
                    (activity as? HomeActivity)?.refreshLowPowerBanner()
                })
            }
        }

        binding?.loadingLayout?.root?.visibility = View.GONE
        applyStatusBarColor(R.color.musicbrainz_blue)
    }

    open fun showUpdatingDialog() {
        if (activity != null && isAdded && !isStateSaved) {
            val updatingDialog = childFragmentManager.findFragmentByTag(UPDATING_DIALOG_TAG) as SimpleDialogFragment?
                ?: SimpleDialogFragment()
            // An instance that is already added is not shown again and stays up.
            if (!updatingDialog.isVisible && !updatingDialog.isAdded) {
                updatingDialog.show(childFragmentManager, UPDATING_DIALOG_TAG)
            }
        }
    }

    open fun hideUpdatingDialog() {
        if (activity != null && isAdded) {
            (childFragmentManager.findFragmentByTag(UPDATING_DIALOG_TAG) as SimpleDialogFragment?)?.dismissAllowingStateLoss()
        }
    }

    /**
     * Shows or hides the header section. Does nothing while the status banner is visible.
     */
    protected fun setLoadingVisible(visible: Boolean) {
        // While the footer banner is visible, header changes are ignored. When the status returns
        // to OPERATIONAL, the header stays hidden until this is called again.
        if (isStatusOutlined()) return
        binding?.loadingLayout?.root?.visibility = if (visible) View.VISIBLE else View.GONE

        if (visible) {
            applyStatusBarColor(R.color.musicbrainz_orange)
        } else {
            dialog?.window?.decorView?.windowInsetsController?.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
            originalStatusBarColor?.let { dialog?.window?.statusBarColor = it }
        }
    }

    protected fun isDarkMode(): Boolean {
        val dark = Configuration.UI_MODE_NIGHT_MASK
        // Returns false when there is no context.
        return context?.resources?.configuration?.uiMode?.and(dark) == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Sets the status bar color and picks the status bar icon appearance for the current night mode.
     */
    private fun applyStatusBarColor(colorResId: Int) {
        dialog?.window?.statusBarColor = ContextCompat.getColor(requireContext(), colorResId)
        val client = dialog?.window?.decorView?.windowInsetsController ?: return

        // In dark mode inv() clears the light-status-bar bit, giving light icons; otherwise the
        // bit is set for dark icons. The mask limits the change to that one flag, so the other
        // bits of inv() are ignored.
        val appearance =
            if (isDarkMode()) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS.inv()
            else WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        client.setSystemBarsAppearance(
            appearance,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    }

    /**
     * Each call launches another collector, so call it at most once per view.
     */
    protected fun observeLowPowerMode(lowPowerModeManager: LowPowerModeManager) {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                lowPowerModeManager.state.collect { inLowPowerMode ->
                    setLoadingVisible(inLowPowerMode)
                }
            }
        }
    }

    override fun showPleaseWaitDialog(message: String) {
        // show() commits a fragment transaction, which throws once state has been saved, so the
        // call is skipped then.
        if (activity != null && isAdded && !isStateSaved) {
            val waitDialog = childFragmentManager.findFragmentByTag(WAIT_DIALOG_TAG) as MessageDialogFragment?
                ?: MessageDialogFragment(message)
            if (!waitDialog.isVisible && !waitDialog.isAdded) {
                waitDialog.show(childFragmentManager, WAIT_DIALOG_TAG)
            }
        }
    }

    override fun dismissPleaseWaitDialog() {
        // Built once and reused on later calls. It is not cancelable, so it closes only through
        // onHidden or onDestroyView.
        if (loadingDialog == null) {
            val builder = AlertDialog.Builder(requireActivity())
            builder.setView(R.layout.progress_dialog)
            builder.setCancelable(false)
            loadingDialog = builder.create()
        }
        loadingDialog?.show()
    }

    override fun onReset() {
        if (errorDialog == null) {
            val builder = AlertDialog.Builder(requireActivity())
            builder.setTitle(R.string.Error)
            builder.setMessage(R.string.status_code_1)
            builder.setPositiveButton(R.string.OK, null)
            errorDialog = builder.create()
        }
        errorDialog?.show()
    }

    override fun onShown() {
        if (activity != null && isAdded) {
            (childFragmentManager.findFragmentByTag(WAIT_DIALOG_TAG) as MessageDialogFragment?)?.dismissAllowingStateLoss()
        }
    }

    override fun onHidden() {
        loadingDialog?.dismiss()
    }

    /**
     * True when this list is non-empty, at least as long as [list], and every element is in [list]
     * (compared as strings, ignoring case).
     */
    fun ArrayList<*>.containsAllIgnoreCase(list: List<*>): Boolean {
        // A non-empty receiver with at least as many items as [list] can still miss items of
        // [list] when it has duplicates. For example, ["A","a"] against ["a","b"] returns true.
        if (size == 0) return false
        if (size < list.size) return false
        for (item in this) {
            if (!list.containsIgnoreCase(item.toString())) return false
        }
        return true
    }

    fun List<*>.containsIgnoreCase(value: Any?): Boolean {
        for (item in this) {
            // Both sides go through toString(), so a null element matches the value null or the
            // string "null".
            if (item.toString().equals(value.toString(), ignoreCase = true)) return true
        }
        return false
    }

    companion object {
        private const val WAIT_DIALOG_TAG = "PleaseWaitDialog"
        private const val UPDATING_DIALOG_TAG = "UpdatingDialog"

        /**
         * Process-wide state shared by every instance, starting as OPERATIONAL.
         */
        private val mutableStatusFlow = MutableStateFlow(SystemStatus.OPERATIONAL)

        /**
         * Shared system status. Every open dialog subscribes to this same flow instance.
         */
        val statusFlow: StateFlow<SystemStatus> = mutableStatusFlow.asStateFlow()

        fun updateStatus(status: SystemStatus) {
            // Setting the same status again does not emit, because StateFlow skips equal values.
            mutableStatusFlow.update { status }
        }
    }
}

/*
 * Presents subclass content in a full-height bottom sheet dialog and overlays shared banners
 * driven by two flows. Creation runs onCreateDialog, then onCreateView, which nests the subclass
 * binding inside a container that also holds a status banner and a low-power header; then
 * onViewCreated starts collecting the process-wide status flow. A subclass may call
 * observeLowPowerMode to collect a second flow. While the status banner is showing, that flow is
 * ignored, so outage and resolved states take priority over the low-power header. Both banners
 * also recolour the dialog's status bar.
 */
package com.talrador.drive.android.app.views

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.binding.ContainerBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.WaitDialogHost
import com.talrador.drive.android.app.data.repositories.SystemStatus
import com.talrador.drive.android.app.home.HomeActivity
import com.talrador.drive.android.app.utils.LowPowerModeManager
import app.ui.components.DismissibleBanner
import app.ui.components.ExpandableSection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Base bottom sheet dialog fragment that opens at full screen height, places the
 * subclass's inflated binding in a container and shows the system status and
 * low power banners.
 *
 * [WaitDialogHost] is implemented here so descendants can use
 * [showPleaseWaitDialog] to show a `PleaseWaitDialog` instance,
 * or [onReset] to show an error dialog.
 */
abstract class BottomSheetDialogFragmentFull<VB : ViewBinding>(
    private val inflate: Function3<LayoutInflater, ViewGroup?, Boolean, VB>
) : AppCompatDialogFragment(), WaitDialogHost {

    /**
     * Root of the container binding, set in onCreateView; reading it before then throws because it
     * is lateinit.
     */
    lateinit var dialogView: View
    private var binding: ContainerBinding? = null
    /**
     * Content binding built by the constructor's inflate function; only this class can set it, and
     * onDestroyView clears it.
     */
    var overlayBinding: VB? = null
        private set
    private var loadingDialog: AlertDialog? = null
    private var errorDialog: AlertDialog? = null

    override fun showPleaseWaitDialog(message: String) {
        // If a fragment is already registered under this tag, it is reused and keeps its own
        // message. show runs only when the fragment is neither added nor visible, so repeated
        // calls do not stack dialogs.
        val existing = childFragmentManager.findFragmentByTag("PleaseWaitDialog") as MessageDialogFragment?
        val fragment = existing ?: MessageDialogFragment(message)
        if (!fragment.isVisible && !fragment.isAdded) {
            fragment.show(childFragmentManager, "PleaseWaitDialog")
        }
    }

    override fun onReset() {
        // The error dialog is created on first use and reused afterwards
        if (errorDialog == null) {
            // Uses the activity as context, so this must not run while the fragment is detached.
            val builder = AlertDialog.Builder(requireActivity())
            builder.setTitle(R.string.Error)
            builder.setMessage(R.string.status_code_1)
            builder.setPositiveButton(R.string.OK, null)
            errorDialog = builder.create()
        }
        errorDialog?.show()
    }
    abstract override fun getTheme(): Int

    override fun dismissPleaseWaitDialog() {
        // Built once and reused; not cancelable, so only onHidden or onDestroyView closes it.
        if (loadingDialog == null) {
            loadingDialog = AlertDialog.Builder(requireActivity())
                .setView(R.layout.progress_dialog)
                .setCancelable(false)
                .create()
        }
        loadingDialog?.show()
    }

    override fun onHidden() {
        loadingDialog?.dismiss()
    }

    override fun onShown() {
        (childFragmentManager.findFragmentByTag("PleaseWaitDialog") as MessageDialogFragment?)?.dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The subclass theme from getTheme styles the sheet.
        val bottomSheetDialog = BottomSheetDialog(requireContext(), getTheme())
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With fit-to-contents off and the peek height set to the full display height, the sheet
        // opens at screen height and has no shorter resting position.
        bottomSheetDialog.behavior.isFitToContents = false
        bottomSheetDialog.behavior.peekHeight = getScreenHeight()
        // skipCollapsed makes a downward drag hide the sheet rather than stopping at the collapsed
        // state.
        bottomSheetDialog.behavior.skipCollapsed = true
        bottomSheetDialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

            }

            // Negative offsets run from 0 at the collapsed position to -1 when hidden. An offset
            // of -0.4 means the sheet is 40% of the way to hidden, so it is dismissed; -0.2 is
            // not.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Dismiss once the sheet is dragged well below its resting position
                if (slideOffset < -0.3f) { dismissAllowingStateLoss() }
            }

        })
        return bottomSheetDialog
    }
    private fun getScreenHeight(): Int {
        // Reads the default display's height in pixels through the activity's window manager, so
        // an attached activity is required.
        val displayMetrics = DisplayMetrics().also { requireActivity().windowManager.defaultDisplay.getMetrics(it) }
        return displayMetrics.heightPixels
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ContainerBinding.inflate(inflater, container, false)
        dialogView = binding!!.root
        // Inflated with no parent and not attached, then added below with explicit params: full
        // width and height wrapping its content.
        overlayBinding = inflate(inflater, null, false)
        binding?.root?.addView(overlayBinding?.root,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return binding?.root
    }

    override fun onDestroyView() {
        if (loadingDialog != null) { loadingDialog?.dismiss() }
        dialogView.viewTreeObserver?.addOnGlobalLayoutListener(null)
        // Nulling both bindings makes getBinding and getContentBinding return null after the view
        // is gone. The null-safe calls elsewhere depend on this.
        overlayBinding = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeSystemStatus()
    }

    /** Hides the low-power header; subclasses may hide more. */
    open fun onHideContent() {
        binding?.loadingLayout?.root?.visibility = View.GONE
    }

    /** The subclass's content binding; null outside the view lifecycle. */
    fun getBinding(): VB? = overlayBinding

    /** The container (status banner + low-power header) holding the content; its root is the view. */
    fun getContentBinding(): ContainerBinding? = binding

    companion object {
        /**
         * Held in the companion, so one status is shared by every instance in the process and
         * survives any single dialog.
         */
        private val mutableStatus = MutableStateFlow(SystemStatus.OPERATIONAL)

        val statusFlow: StateFlow<SystemStatus> = mutableStatus.asStateFlow()

        /**
         * StateFlow skips values equal to the current one, so setting the same status twice does
         * not re-run the apply functions.
         */
        fun setStatus(status: SystemStatus) { mutableStatus.update { status } }
    }

    protected fun isDarkMode(): Boolean {
        // A missing context yields null, which fails the comparison, so the result is then false.
        val currentNightMode = context?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES
    }

    private fun observeSystemStatus() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and restarts on the next start.
            // Because StateFlow hands new collectors its current value, the banner state is
            // reapplied each time the dialog returns to the foreground.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                statusFlow.collect {
                    when (it) {
                        SystemStatus.OPERATIONAL -> applyOperationalState()
                        SystemStatus.OUTAGE -> applyOutageState()
                        SystemStatus.RESOLVED -> applyResolvedState()
                    }
                }
            }
        }
    }

    /**
     * Must be called between onCreateView and onDestroyView, because viewLifecycleOwner is
     * unavailable outside that window.
     */
    protected fun observeLowPowerMode(lowPowerModeManager: LowPowerModeManager) {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                lowPowerModeManager.state.collect { setContentVisible(it) }
            }
        }
    }

    private fun applyResolvedState() {
        binding?.errorLayout?.root?.visibility = View.VISIBLE
        // Shows a closable banner. Its close action reaches the activity only when it is a
        // HomeActivity and does nothing otherwise.
        binding?.errorLayout?.composeView?.setContent {
            MaterialTheme {
                DismissibleBanner(
                    Modifier,
                    onClose = {
                        (activity as? HomeActivity)?.refreshLowPowerBanner()
                    }
                )
            }
        }
        binding?.loadingLayout?.root?.visibility = View.GONE
        dialog?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.lapis_lazuli)
        // Only the light-status-bar bit is masked. The inverted flag clears it in dark mode and
        // the plain flag sets it in light mode, e.g. dark mode gives light status bar icons.
        dialog?.window?.decorView?.windowInsetsController
            ?.setSystemBarsAppearance(
                if (isDarkMode()) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS.inv() else WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
    }

    private fun applyOperationalState() {
        binding?.errorLayout?.root?.visibility = View.GONE
        // Hiding the error banner also runs onHideContent, which hides the low-power header even
        // if low power is still on. It reappears only when the low-power flow next emits.
        onHideContent()
        dialog?.window?.decorView?.windowInsetsController
            ?.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
    }

    private fun applyOutageState() {
        binding?.errorLayout?.root?.visibility = View.VISIBLE
        binding?.errorLayout?.composeView?.setContent { MaterialTheme { ExpandableSection() } }
        binding?.loadingLayout?.root?.visibility = View.GONE
        dialog?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.imperial_red)
        dialog?.window?.decorView?.windowInsetsController
            ?.setSystemBarsAppearance(
                if (isDarkMode()) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS.inv() else WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
    }

    protected fun setContentVisible(visible: Boolean) {
        // Acts only while the status banner is hidden. For example, during OUTAGE a low-power
        // value of true changes nothing, and the header stays gone.
        if (!isContentVisible()) {
            binding?.loadingLayout?.root?.visibility = if (visible) View.VISIBLE else View.GONE
            if (visible) {
                // The low-power header uses the same red status bar colour as the outage banner.
                dialog?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.imperial_red)
                dialog?.window?.decorView?.windowInsetsController
                    ?.setSystemBarsAppearance(
                        if (isDarkMode()) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS.inv() else WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
            } else {
                // Subclass overrides of onHideContent also run here, so hiding the low-power
                // header can hide subclass content too.
                onHideContent()
                dialog?.window?.decorView?.windowInsetsController
                    ?.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
            }
        }
    }

    private fun isContentVisible(): Boolean {
        // Reports whether the status banner is visible. It is false when the view is destroyed,
        // because the binding is then null.
        return binding?.errorLayout?.root?.visibility == View.VISIBLE
    }
}

/*
 * Renders a timed tack-on offer card. showConsolidation fills in the payout, sender, stop count,
 * distance, tags and size breakdown, then starts a countdown that calls onFinish at its end unless
 * accept or decline stops it first. Other methods reuse the same binding for error, dismissable,
 * exit and stop-transition states by changing which panels are visible. The binding, timer and tag
 * list persist across calls, so one card can be refilled for each new offer.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.content.ContextWrapper
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.EstimatedSize
import com.talrador.drive.android.app.data.model.GigDetail
import app.binding.CardItemBinding2
import com.talrador.drive.android.app.gigtags.GigTags
import com.talrador.drive.android.app.home.HomeFragment
import com.talrador.drive.android.app.service.FcmListenerService
import com.squareup.picasso.Picasso
import kotlinx.coroutines.delay

class PotoCardView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    lateinit var binding: CardItemBinding2
    private var countDownTimer: CountDownTimer? = null
    /**
     * Resolved lazily on first use.
     */
    private val fragmentManagerLazy = lazy { resolveFragmentManager(context) }
    private val fragmentManager: FragmentManager
        get() = fragmentManagerLazy.value

    /**
     * The context's wrapper chain must contain an AppCompatActivity, or the !! throws on the first
     * read of fragmentManager.
     */
    private fun resolveFragmentManager(context: Context): FragmentManager {
        val activity = context.findActivity()
        return activity?.supportFragmentManager!!
    }

    /**
     * Follows baseContext links until an AppCompatActivity is found; reaching a context that is
     * not a ContextWrapper ends the walk and returns null.
     */
    private fun Context.findActivity(): AppCompatActivity? {
        var ctx: Context? = this
        while (ctx != null) {
            if (ctx is AppCompatActivity) return ctx
            ctx = (ctx as? ContextWrapper)?.baseContext
        }
        return null
    }

    init {
        initBinding()
    }

    private fun initBinding() {
        val homeFragment = getHomeFragment()
        // Uses the context of the first HomeFragment among the activity's top-level fragments when
        // it is attached, and this view's own context otherwise.
        val context = homeFragment?.context ?: context
        binding = CardItemBinding2.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    private fun getHomeFragment(): HomeFragment? {
        return context.findActivity()?.supportFragmentManager?.fragments?.firstOrNull { it is HomeFragment } as HomeFragment?
    }


    private fun setAvatar(avatarUrl: String) {
        Picasso.get()
            .load(avatarUrl)
            .resizeDimen(R.dimen.avatar_size, R.dimen.avatar_size)
            .placeholder(R.drawable.ic_avatar_placeholder)
            .transform(RoundCropTransformation())
            .centerCrop()
            .into(binding.badgeImage)
    }

    /**
     * Leaves only the actions layout visible and binds the retry callback to noteText, replacing
     * any earlier listener.
     */
    fun showError(tryAgain: () -> Unit) {
        binding.apply {
            rightPanel.isVisible = false
            labelText.isVisible = false
            footerLayout.isVisible = false
            leftPanel.isVisible = false
            actionsLayout.isVisible = true

            noteText.setOnClickListener { tryAgain() }

        }
    }

    fun showDismissable(close: () -> Unit) {
        binding.apply {
            rightPanel.isVisible = false
            labelText.isVisible = false
            actionsLayout.isVisible = false
            leftPanel.isVisible = false
            footerLayout.isVisible = true

            nameText.setOnClickListener { close() }

        }
    }

    /**
     * Leaves only the left panel visible and suspends the caller for three seconds; the card
     * itself stays on screen.
     */
    suspend fun animateOut() {
        binding.apply {
            rightPanel.isVisible = false
            labelText.isVisible = false
            actionsLayout.isVisible = false
            footerLayout.isVisible = false

            leftPanel.isVisible = true
            delay(3000)
        }
    }

    /** Fades the card out, then restores its alpha for the next offer and calls onEnd. */
    fun animateOut(onEnd: () -> Unit) {
        animate().alpha(0f).withEndAction { alpha = 1f; onEnd() }.start()
    }

    /**
     * Only the first gig drives the size breakdown, and only the first sender supplies the name
     * and avatar.
     */
    fun showConsolidation(
        consolidation: Consolidation,
        gigDetail: List<GigDetail>,
        tackOnEstimatedDimensions: EstimatedSize?,
        tackOnNotification: FcmListenerService.TackOnNotification,
        timeInSeconds: Int,
        stops: Int,
        itemDescriptors: List<String?>?,
        onAccept: (Boolean) -> Unit,
        onFinish: () -> Unit,
    ) {

        binding.actionsLayout.isVisible = false
        binding.footerLayout.isVisible = false
        binding.leftPanel.isVisible = false
        binding.rightPanel.isVisible = true
        binding.labelText.isVisible = true
        // Shows the starting value before the first tick; for example, 45 gives "00:45".
        binding.labelText.text = "00:$timeInSeconds"

        binding.rightPanel.setOnClickListener { }

        // Shows the payout with two decimals, so "12.5" becomes "12.50". A value that fails to
        // parse is shown as it stands. A null payout also lands in the catch, because the string
        // "0.0" cannot take %.2f, and "0.0" is shown.
        binding.addressText.text = try {
            String.format(
                "%.2f",
                tackOnNotification.additionalPayout?.toDouble() ?: "0.0"
            )
        } catch (e: Exception) {
            Log.e("POTO_STRING_FORMAT", e.localizedMessage ?: e.toString())
            tackOnNotification.additionalPayout ?: "0.0"
        }
        binding.countText.text =
            consolidation.senders?.firstOrNull()?.preferredName
                ?: consolidation.senders?.firstOrNull()?.name
        // Because items is Compose state, refilling it recomposes the tags, with null descriptors
        // dropped; a null list renders nothing.
        items.clear()
        itemDescriptors?.let { items.addAll(it.filterNotNull()) }
        binding.composeView.setContent {
            if (itemDescriptors == null) return@setContent
            GigTags(
                modifier = Modifier,
                tags = items,
            ) {}
        }
        gigDetail.firstOrNull()?.let { detail ->
            val resolvedEstimatedSize =
                consolidation.getEstimatedDimensions(detail.id) ?: tackOnEstimatedDimensions
            detail.apply {
                // Missing-dimension mode is on only when some size estimate exists and at least
                // one item lacks dimensions.
                val hasMissingDims =
                    resolvedEstimatedSize != null && isAnyItemMissingDimensions()
                binding.breakdownView.showDetails(
                    totalNumItems = getItemCount(hasMissingDims),
                    maxDimension = getMaxDimension(hasMissingDims, resolvedEstimatedSize),
                    heaviestItem = getHeaviestItem(hasMissingDims),
                    totalWeight = getTotalWeight(hasMissingDims, resolvedEstimatedSize)
                )
            }
            // With an empty gig list, the breakdown keeps whatever visibility it had.
            binding.breakdownView.isVisible = true
        }

        binding.priceText.text =
            context.getString(R.string.overlay_price, stops)
        binding.dateText.text = context.getString(
            R.string.additional_distance_template,
            tackOnNotification.additionalDistance,
            tackOnNotification.additionalTimeMin
        )
        // let returns Unit, so run executes only when the first sender's avatar URL is null or
        // empty, and then the badge is hidden.
        consolidation.senders?.firstOrNull()?.avatarUrl?.takeIf { it.isNotEmpty() }?.let {
            setAvatar(it)
        } ?: run {
            binding.badgeImage.isVisible = false
        }

        startCountdown(timeInSeconds, onFinish)

        // Both buttons stop the timer before reporting, so a choice made in time is not followed
        // by onFinish.
        binding.acceptView.setOnClickListener {
            stopTackOnCountdown()
            onAccept(true)
        }
        binding.markerImage.setOnClickListener {
            stopTackOnCountdown()
            onAccept(false)
        }
    }

    fun setTransitionState(
        isCollapsed: Boolean,
        type: StopTransitionView.Type,
        errorCode: String?,
    ) {
        // Every type makes the view visible first, then HIDE_LOADING hides it again;
        // showTransition still runs for all types.
        binding.stopTransitionView.invalidate()
        binding.stopTransitionView.isVisible = true
        if (type == StopTransitionView.Type.HIDE_LOADING) {
            binding.stopTransitionView.isVisible = false
        }
        binding.stopTransitionView.showTransition(
            type,
            isCollapsed,
            errorCode,
        )
    }

    private fun startCountdown(startingSeconds: Int, onCountdownFinished: () -> Unit) {
        // The first argument is the duration as a fraction of a minute; for example, 30 seconds
        // gives 0.5.
        binding.acceptView.startAnimation(startingSeconds / 60f, startingSeconds)
        // Cancelling the previous timer keeps one countdown per card, and the old onFinish never
        // fires.
        countDownTimer?.cancel()
        binding.labelText.isVisible = true
        countDownTimer = object : CountDownTimer(startingSeconds * 1000L, 100) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds are truncated and minutes are fixed at 00, so 29,950 ms left shows
                // "00:29", refreshed every 100 ms.
                val seconds = millisUntilFinished / 1000f
                val minutes = 0
                binding.labelText.text = String.format("%02d:%02d", minutes, seconds.toInt())
            }

            override fun onFinish() {
                binding.acceptView.cancelAnimation()
                onCountdownFinished()
            }

        }
        countDownTimer?.start()
    }

    fun stopTackOnCountdown() {
        binding.acceptView.cancelAnimation()
        countDownTimer?.cancel()
    }


    /**
     * Tag list read by the GigTags composable and replaced on each showConsolidation.
     */
    private val items = mutableStateListOf<String>()
}

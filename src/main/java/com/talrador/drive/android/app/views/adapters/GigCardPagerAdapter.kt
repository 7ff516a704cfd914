/*
 * Supplies the swipeable gig cards of the home screen's ViewPager, one card per consolidation
 * item. Items arrive through addItem, which keeps items and cardViews as parallel lists of equal
 * length. instantiateItem then inflates a card for each index and either fills it through fillCard
 * or plays a Lottie loading animation while the slot is still null. When the pager reports a new
 * primary page, setPrimaryItem records currentPosition and pushes focus, marker and analytics
 * updates to the hosting HomeFragment. setOfferState, setPriceText without a view, and removeItem
 * all act on the card at currentPosition, so they rely on setPrimaryItem having run first.
 */
package com.talrador.drive.android.app.views.adapters

import app.analytics.events.PerformGigAnalytics
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.transition.Scene
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.viewpager.widget.PagerAdapter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.RouteStore
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.home.HomeFragment
import com.talrador.drive.android.app.views.BaselineShiftSpan
import com.talrador.drive.android.app.views.RoundCropTransformation
import com.talrador.drive.android.app.views.WrapContentPager
import com.squareup.picasso.Picasso
import io.reactivex.disposables.Disposable

/**
 * Adapter whose pages are inflated gig_card layouts; the fragment is called back for detail
 * screens, map focus, markers and reloads, and the preferences decide how the size label is shown.
 */
class GigCardPagerAdapter(
    private var routeStore: RouteStore,
    private var fragment: HomeFragment,
    private val preferenceStore: DriverPreferences
) :
    PagerAdapter() {
    /**
     * Logs an available-gig view event each time the primary page changes.
     */
    private var mapHelper: PerformGigAnalytics = PerformGigAnalytics(fragment.analyticsManager)

    // Cards each containing a gig preview. See getCardView(int).
    private var cardViews: MutableList<CardView?>
    // Gigs corresponding to each card.
    private var items: MutableList<ConsolidationItem?>
    // Position of the primary card, or -1 if none is selected
    private var currentPosition: Int

    /**
     * Elevation of the first inflated card; 0 means it has not been captured yet, and every card's
     * maximum elevation is set to twice this value.
     */
    internal var baseElevation = 0f
    private var disposable: Disposable? = null

    // Pager that hosts the cards
    private var pagerContainer: ViewGroup? = null

    /**
     * Only ever reset here and in clearPending.
     */
    private var pendingItems = mutableListOf<ConsolidationItem?>()
    /**
     * Total reported by the caller, used for the "n of total" page label; it can be larger than
     * items.size while more items are still arriving.
     */
    private var totalCount = 0
    /**
     * Guards the one-time scroll to the first laid-out card in instantiateItem.
     */
    private var initialScrollDone = false

    init {
        this.cardViews = mutableListOf()
        this.items = mutableListOf()
        this.currentPosition = -1
    }

    /**
     * Updates the given view with the given item.
     * @param  item     The item to be displayed.
     * @param  view     The view to be updated.
     * @param  position The position of the item in the list.
     * @return true iff the view was updated correctly.
     */
    private fun fillCard(item: ConsolidationItem, view: View, position: Int): Boolean {
        // Only a non-null but empty stops list counts as unavailable; null stops fall through and
        // leave the waypoint texts empty. On false, instantiateItem attaches no click listener.
        // The error is drawn on card 0, not on the given view.
        if (item.getConsolidation()?.stops != null && item.getConsolidation()?.stops?.isEmpty() == true) {
            showError(ErrorState.UNAVAILABLE)
            return false
        }
        // Switches the card from its loading or error state to the gig content.
        view.findViewById<ConstraintLayout>(R.id.loading_container).visibility = View.GONE
        view.findViewById<ConstraintLayout>(R.id.errorContainer).visibility = View.GONE
        view.findViewById<ConstraintLayout>(R.id.gigContainer).visibility = View.VISIBLE

        val resources = view.resources
        val context = view.context
        val offerLabel = view.findViewById<AppCompatTextView>(R.id.gig_offered_label)
        val senderNameText = view.findViewById<AppCompatTextView>(R.id.senderName)
        val senderAvatarImg = view.findViewById<AppCompatImageView>(R.id.avatar)
        val gigTitleText = view.findViewById<AppCompatTextView>(R.id.gig_title)
        val gigFromText = view.findViewById<AppCompatTextView>(R.id.text_from)
        val gigToText = view.findViewById<AppCompatTextView>(R.id.text_to)
        val gigDistanceText = view.findViewById<AppCompatTextView>(R.id.text_distance)
        val priceText = view.findViewById<AppCompatTextView>(R.id.price)
        val gigDurationText = view.findViewById<AppCompatTextView>(R.id.text_duration)
        val sizeLabel = view.findViewById<AppCompatTextView>(R.id.size_label)
        val gigPageText = view.findViewById<AppCompatTextView>(R.id.gig_position_text)
        val offerLabelContainer = view.findViewById<LinearLayout>(R.id.gig_offer_label)
        val extraBadge = view.findViewById<AppCompatTextView>(R.id.extra_badge)

        // Estimated drive time
        val hours: Int = ((item.getConsolidation()?.estimatedDriveTime ?: 0) / 60)

        val minutes: Int = ((item.getConsolidation()?.estimatedDriveTime ?: 0) % 60)

        val hasOffer = item.getConsolidation()?.hasOffer ?: false

        // Show the badge when the first gig has extra compensation or a tip is paid
        val extraCompAmount: Float?
        val extraTip: Float
        val extraPayout: Float
        extraCompAmount = item.getConsolidation()?.gigs?.firstOrNull()?.extraCompAmount
        extraTip = item.getConsolidation()?.payoutBreakdown?.tip ?: 0.0f
        extraPayout = item.getConsolidation()?.payoutBreakdown?.netTip ?: 0.0f

        // For example, an extra compensation of 0, tip 0 and net tip 2.5 still shows the badge,
        // because any one positive amount is enough.
        val hasExtra = (extraCompAmount ?: 0.0f) > 0.0f || extraTip > 0.0f || extraPayout > 0.0f

        // Offer label
        val labelTextRes: Int
        val labelColorRes: Int
        if (hasOffer) {
            labelTextRes = R.string.your_offer
            labelColorRes = R.color.red
        } else {
            labelTextRes = R.string.offered_by_service
            labelColorRes = R.color.green
        }
        offerLabel.text = context.getText(labelTextRes)
        offerLabelContainer.background = ColorDrawable(
            ContextCompat.getColor(context, labelColorRes)
        )

        // Sender
        if (item.getConsolidation()?.senders?.isNotEmpty() == true) {
            // The avatar comes from the explicit sender when one is set, otherwise from the first
            // listed sender. The name below is always taken from the first listed sender, falling
            // back to a placeholder string.
            val sender = item.getConsolidation()?.sender ?: item.getConsolidation()?.senders?.get(0)!!
            senderAvatarImg.visibility = View.VISIBLE
            val senderName = item.getConsolidation()?.senders?.firstOrNull()?.name
                ?: context.getString(R.string.label_not_selected)
            senderNameText.text = senderName
            Picasso.get().load(sender.avatarUrl)
                .transform(RoundCropTransformation())
                .resizeDimen(R.dimen.avatar_size, R.dimen.avatar_size)
                .centerCrop()
                .into(senderAvatarImg)
        }

        // Title
        gigTitleText.text = item.getConsolidation()?.title
        // Selecting the TextView lets a marquee-style title scroll.
        gigTitleText.isSelected = true

        // Waypoints
        gigFromText.text = item.getConsolidation()?.stops?.firstOrNull()?.location?.getDisplayableAddress()
        gigToText.text = item.getConsolidation()?.stops?.lastOrNull()?.location?.getDisplayableAddress()


        // Distance
        gigDistanceText.text =
            resources.getString(R.string.gig_distance, item.getConsolidation()?.roundedDistance)

        // Price
        setPriceText(item.getConsolidation()?.formattedPrice!!, view)

        // Duration
        gigDurationText.text = if (hours > 0) {
            resources.getString(R.string.gig_duration_hours, hours, minutes)
        } else {
            resources.getString(R.string.gig_duration_minutes, minutes)
        }
        // A single gig hides the page label; otherwise position 0 of 3 reads with arguments 1 and
        // 3.
        if (totalCount == 1) {
            gigPageText.visibility = View.GONE
        } else {
            gigPageText.text =
                resources.getString(R.string.gig_cards_position, position + 1, totalCount)
        }

        // Size
        val sizeText = item.getConsolidation()?.size?.let {
            // The string resource is chosen from the size and the hideSizeGigCard preference; a
            // null size leaves the label empty.
            resources.getString(it.getResIdOrNull(preferenceStore.hideSizeGigCard))
        } ?: ""

        sizeLabel.text = sizeText

        // Extra badge
        if (hasExtra) {
            extraBadge.visibility = View.VISIBLE
        }
        return true
    }


    /**
     * Adds a new item to the list.
     * @param item The item to be added.
     * @param totalCount total number of consolidation available to display
     */
    fun addItem(item: ConsolidationItem?, totalCount: Int) {
        // Skips an item that refers to the same consolidation as one already held, and in that
        // case totalCount is left unchanged.
        for (otherItem in items) {
            if (otherItem?.isSameConsolidation(item) == true) {
                return
            }
        }
        this.totalCount = totalCount
        // Reuse the first slot if it does not hold an item yet.
        if (items.firstOrNull() == null && items.isNotEmpty()) {
            items[0] = item
        } else {
            cardViews.add(null)
            items.add(item)
        }
    }

    /**
     * Binds the given item to the given view.
     */
    fun bindItem(item: ConsolidationItem, view: View, position: Int): Boolean {
        return fillCard(item, view, position)
    }

    /**
     * Counts null (still loading) slots as pages too.
     */
    override fun getCount(): Int {
        return items.size
    }

    override fun getItemPosition(item: Any): Int {
        // Tells ViewPager that every page has changed, so notifyDataSetChanged destroys and
        // rebuilds all cards.
        return POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * True when no subscription is held or the held one has been disposed.
     */
    val isIdle: Boolean
        get() = disposable == null || disposable!!.isDisposed

    /**
     * Returns null for an out-of-range index or for a card that has not been inflated yet.
     */
    fun getCardView(position: Int): CardView? {
        return cardViews.getOrNull(position)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        // Inflated without attaching and then added by hand, because the adapter must return the
        // same root view it adds to the container.
        val root = inflater.inflate(R.layout.gig_card, container, false)
        container.addView(root)
        val cardView = root.findViewById<CardView>(R.id.cardView)

        // Overwrites the null placeholder that addItem reserved at this index.
        cardViews[position] = cardView
        val item = items[position]
        if (item != null) {
            if (bindItem(item, root, position)) {
                cardView.setOnClickListener {
                    // Looks the item up again at click time and ignores consolidations whose id is
                    // 0.
                    val consolidation = items[position]?.getConsolidation()
                    if (consolidation != null && consolidation.id != 0) {
                        fragment.showConsolidationDetail(consolidation.id, consolidation)
                    }

                }
            }
        } else {
            startLoadingAnimation(cardView)
        }
        if (baseElevation == 0f) {
            baseElevation = cardView.cardElevation
        }

        cardView.maxCardElevation = baseElevation * 2
        pagerContainer = container

        // One-shot listener: it removes itself on the first layout, and only the first card laid
        // out scrolls the pager, because initialScrollDone then blocks the rest.
        container.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                container.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                if (!initialScrollDone) {
                    // The container is assumed to be a WrapContentPager; any other pager type
                    // throws ClassCastException here.
                    val pager = pagerContainer as WrapContentPager
                    pager.setCurrentView(root)
                    initialScrollDone = true
                }
            }
        })
        return root

    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * Picks the first matching index, or -1 when nothing matches, and does nothing before any card
     * has been instantiated.
     */
    fun selectById(consolidationId: Int) {
        var selectPosition = -1
        for ((index, item) in items.withIndex()) {
            if (item?.getConsolidation()?.id == consolidationId) {
                selectPosition = index
                break
            }
        }
        val pager = pagerContainer as WrapContentPager?
        pager?.setCurrentItem(selectPosition, true)
    }

    /**
     * Returns true on every path. When there are no cards or no primary card it returns at once;
     * otherwise, with a container given, it slides the container's scene out toward the bottom,
     * hides it and clears the selection.
     */
    fun clearPending(container: ViewGroup?): Boolean {
        if (cardViews.size == 0 || currentPosition == -1) {
            return true
        }

        if (container != null) {
            val slide = Slide(Gravity.BOTTOM)
            val parent = container as ViewGroup
            TransitionManager.go(Scene(parent), slide)

            parent.visibility = View.GONE
            pendingItems = mutableListOf()
            currentPosition = -1

        }

        return true
    }

    /**
     * Starts showing the loading lottie animation in the given view.
     * @param cardView The card whose loading animations should be started.
     */
    fun startLoadingAnimation(cardView: CardView) {
        val loadingContainer = cardView.findViewById<ConstraintLayout>(R.id.loading_container)

        // Only direct children of the loading container are checked; each Lottie view loops
        // indefinitely from the start.
        for (view in loadingContainer.children.iterator()) {
            if (view is LottieAnimationView) {
                view.playAnimation()
                view.repeatCount = LottieDrawable.INFINITE
                view.repeatMode = LottieDrawable.RESTART
                view.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }
    }

    /**
     * Removes the item at the specified index from the adapter.
     * @param index The index of the item to be removed.
     */
    fun removeItem(index: Int) {
        // Only the primary card can be removed.
        if (index != currentPosition) {
            return
        }
        // Removing from both lists together keeps them aligned by index.
        cardViews.removeAt(index)
        items.removeAt(index)
        totalCount--
        notifyDataSetChanged()
        val pager = pagerContainer as WrapContentPager?
        pager?.setCurrentItem(currentPosition--,true)
    }

    /**
     * Returns the index corresponding to a particular consolidation Id.
     * @param itemId Id to look for.
     * @return The index at each the indicated item is stored, if found. Otherwise, -1.
     */
    fun indexOfId(itemId: Int): Int {
        // Linear scan returning the first match; null slots never match.
        var index = 0
        for (item in items) {
            if (item?.getConsolidation()?.id == itemId) return index
            index++
        }
        return -1
    }

    /**
     * Sets the text of the price to the given price
     * @param price The price to display
     * @param view Optional view holding the price; the current card is used otherwise
     */
    fun setPriceText(price: String, view: View? = null) {
        val priceText = if (view != null) view.findViewById<TextView>(R.id.price)!! else cardViews[currentPosition]!!.findViewById<TextView>(R.id.price)!!
        // Dots are stripped and the last two characters are raised and drawn at 15dp: "12.50"
        // becomes "1250" with "50" styled. The price needs at least two characters after
        // stripping, or the span start becomes negative and setSpan throws.
        val replaced = price.replace(".", "")
        val ss = SpannableString(replaced)
        ss.setSpan(
            BaselineShiftSpan(0.4),
            replaced.length - 2, replaced.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ss.setSpan(
            AbsoluteSizeSpan(15, true),
            replaced.length - 2, replaced.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        priceText.text = ss
    }

    /**
     * Chooses which error content showError draws on a card.
     */
    enum class ErrorState {
        LOADING, UNAVAILABLE
    }

    fun showError(errorState: ErrorState) {
        // Always draws on the card at index 0, and returns quietly if that card has not been
        // inflated yet.
        val cardView = getCardView(0) ?: return
        val context = cardView.context
        val errorContainer = cardView.findViewById<LinearLayout>(R.id.error_container)
        val iconView = cardView.findViewById<ImageView>(R.id.error_icon)
        val errorTitle = cardView.findViewById<AppCompatTextView>(R.id.error_title)
        val errorText = cardView.findViewById<AppCompatTextView>(R.id.error_text)
        val colorId: Int
        when (errorState) {
            ErrorState.UNAVAILABLE -> {
                iconView.setImageResource(R.drawable.ic_location_error)
                colorId = ContextCompat.getColor(context, R.color.light_gray_2)
                errorTitle.text = context.getString(R.string.location_error_title)
                errorText.text = context.getString(R.string.location_error_text)
                // An empty listener replaces any detail-screen listener, so tapping does nothing.
                cardView.setOnClickListener {}

            }


            ErrorState.LOADING -> {
                iconView.setImageResource(R.drawable.ic_loading_error)
                colorId = ContextCompat.getColor(context, R.color.error_red)
                iconView.setColorFilter(colorId)
                errorTitle.text = context.getString(R.string.loading_error_title)
                errorText.text =
                    context.getString(R.string.loading_error_text).uppercase()
                errorText.setTextAppearance(R.style.textExtraSmallsemiBold)
                errorText.setTextColor(colorId)
                // Tapping the loading error asks the fragment to fetch the gigs again.
                cardView.setOnClickListener {
                    fragment.reloadGigs()
                }
            }
        }
        errorContainer.background = ColorDrawable(colorId)

        cardView.findViewById<ConstraintLayout>(R.id.loading_container).visibility = View.GONE
        cardView.findViewById<ConstraintLayout>(R.id.errorContainer).visibility = View.VISIBLE

        // Skipped until pagerContainer is set, which happens only once instantiateItem has run.
        val pager = pagerContainer as WrapContentPager?
        pager?.setCurrentView(cardView)

    }

    /**
     * ViewPager calls this whenever the primary page is set, not only when it changes, so the map
     * updates run each time while the analytics log is guarded by the position check.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        val secondaryConsolidations = mutableListOf<Consolidation?>()
        val updatedConsolidations = hashMapOf<Int, Consolidation>()
        var primaryConsolidation: Consolidation? = null
        items.forEachIndexed { index, item ->
            if (item == null) return@forEachIndexed
            // Every non-null item must hold a consolidation, otherwise this throws. Duplicate ids
            // keep the last one in the map.
            val consolidation = item.getConsolidation()!!
            updatedConsolidations[consolidation.id] = consolidation
            if (index != position) {
                secondaryConsolidations.add(item.getConsolidation())
            } else {
                primaryConsolidation = item.getConsolidation()
                fragment.focusConsolidation(item.getConsolidation())
                fragment.updateConsolidationMarker(item.getConsolidation())
            }
        }
        // Each non-primary consolidation is marked unselected on the map.
        secondaryConsolidations.forEach { consolidation ->
            fragment.selectConsolidation(consolidation ?: return@forEach, false)
        }
        if (currentPosition != position) {
            // The logged id is the first gig of the first stop, or 0 when there is none.
            val stopId =
                primaryConsolidation?.stops?.firstOrNull()?.gigIds?.firstOrNull()
                    ?: 0
            mapHelper.logViewAvailableGig(
                stopId,
                fragment.locationStore.position?.latitude,
                fragment.locationStore.position?.longitude
            )
        }
        // Passes 0 as the primary id when the primary slot is still null.
        fragment.consolidateMarkers(updatedConsolidations, primaryConsolidation?.id ?: 0)
        currentPosition = position
        val pager = container as WrapContentPager
        // Requires the card at this position to be inflated already; a null view here throws.
        pager.setCurrentView(cardViews[position] as View)
    }

    fun setOfferState(hasOffers: Boolean, price: String?) {
        // Expects a primary card to have been set; with currentPosition at -1 the index is out of
        // range.
        val cardView = cardViews[currentPosition] ?: return
        val offerLabel = cardView.findViewById<AppCompatTextView>(R.id.gig_offered_label)
        val offerLabelContainer = cardView.findViewById<LinearLayout>(R.id.gig_offer_label)
        val labelTextRes: Int
        val labelColorRes: Int
        if (hasOffers) {
            labelTextRes = R.string.your_offer
            labelColorRes = R.color.red
        } else {
            labelTextRes = R.string.offered_by_service
            labelColorRes = R.color.green
        }
        offerLabel.text = cardView.context.getText(labelTextRes)
        if (price != null) {
            // Without a view, setPriceText writes to the same current card.
            setPriceText(price)
        }
        offerLabelContainer.background = ColorDrawable(
            ContextCompat.getColor(cardView.context, labelColorRes)
        )
    }

}

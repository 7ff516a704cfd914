/*
 * Renders a card for one AccessKey and keeps its action button in step with the user's distance
 * from the key. bind stores the key and radii, wires the action and title clicks, and computes the
 * first state. After that, every RxBus LocationReceived event reruns updateDistanceState with the
 * stored key location and radii. The action click hands setSuccessState and setFailureState to the
 * caller, who reports the outcome through one of them. Thumbnails load through Glide, or through
 * Picasso in setImagePicasso.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.fragment.app.findFragment
import app.binding.CardLayoutBinding
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.AccessKey
import com.talrador.drive.android.app.data.model.Address
import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.route.active.key.AccessKeyBottomsheet
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.utils.MapUtils
import com.talrador.drive.android.app.utils.ViewUtils
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import io.reactivex.disposables.CompositeDisposable

class AccessKeyCardView constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialCardView(context, attrs) {

    /**
     * Set by bind and null until then; while null, location events are ignored and an action click
     * throws on the !! unwrap.
     */
    var accessKey: AccessKey? = null
    /**
     * Holds the location subscription made in init; clearing it stops the card reacting to
     * location events.
     */
    val disposable: CompositeDisposable = CompositeDisposable()
    var binding: CardLayoutBinding
    /**
     * Thresholds passed to updateDistanceState on every location event; bind overwrites both with
     * the caller's radii.
     */
    var unlockDistance = 600
    var relockDifference = 200

    init {
        val inflater = LayoutInflater.from(context)
        binding = CardLayoutBinding.inflate(inflater, this, false)
        addView(binding.root)
        setBackgroundColor(context.getColor(R.color.divider_transparent))

        // Subscribes in the constructor, so the card listens as soon as it exists, but it does
        // nothing until a key with a location is bound.
        RxBus.listen(RxEvent.LocationReceived::class.java).subscribe {
            accessKey?.location?.also { keyLocation ->
                updateDistanceState(keyLocation, it.location, unlockDistance, relockDifference)
            }
        }.also { disposable.add(it) }
    }

    /**
     * Applies a hysteresis band on the MapUtils.feetBetween distance. Closer than unlockDistance
     * enables the button, farther than unlockDistance + relockDifference disables it, and anything
     * in between leaves the button as it was. With 600 and 200, 500 unlocks, 850 locks and 700
     * changes nothing, so jitter near one edge does not flip the button. A missing location on
     * either side always gives the too-far state.
     */
    fun updateDistanceState(
        keyLocation: BasicLocation?,
        userLocation: BasicLocation?,
        unlockDistance: Int,
        relockDifference: Int
    ) {
        if (keyLocation == null || userLocation == null) setTooFarState(true)
        else MapUtils.feetBetween(userLocation, keyLocation).also { distance ->
            binding.titleText.text = context.getString(
                R.string.access_key_title,
                formatDistance(keyLocation, userLocation)
            )
            if (distance > (unlockDistance + relockDifference)) setTooFarState(true)
            else if (distance < unlockDistance) setUnlockableState(true)
        }
    }

    /**
     * Returns null when either location is missing. Distances above 161 meters are formatted by
     * MapUtils in miles and shorter ones in feet, so 200 m reads in miles and 100 m in feet.
     */
    fun formatDistance(location: BasicLocation?, accessKeyAddress: BasicLocation?): String? {
        if (accessKeyAddress == null) return null
        return location?.distanceTo(accessKeyAddress)?.let {
            if (it > 161) {
                MapUtils.distanceInMiles(meters = it)
            } else {
                MapUtils.distanceInFeet(meters = it)
            }
        }
    }

    /**
     * Builds a sender-sourced Address from the key's coordinates, using 0.0 for each when the key
     * or its location is null, and opens it from a debounced title click.
     */
    fun bindAddressClick() {
        accessKey?.location.let {
            Address().apply {
                latitude = it?.latitude ?: 0.0
                longitude = it?.longitude ?: 0.0
                metadata =
                    Address.Metadata(Address.CoordinatesSource.SENDER)
            }
        }.also { address ->
            ViewUtils.setDebouncedClick(binding.titleText) {
                // findFragment resolves at click time, so the card must then sit inside an
                // AccessKeyBottomsheet or the lookup throws.
                AddressFragment.newInstance(0, false, address = address).show(
                    findFragment<AccessKeyBottomsheet>().childFragmentManager,
                    "AddressFragment"
                )
            }
        }
    }


    /**
     * Kept as lambdas so they can be passed as values to AccessKeyClickListener. Success shows the
     * price and hides the subtitle, and failure does the reverse; both hide the button but keep
     * its space.
     */
    val setSuccessState: () -> Unit = {
        binding.apply {
            priceText.visibility = VISIBLE
            subtitleText.visibility = GONE
            actionButton.visibility = INVISIBLE
        }
    }

    val setFailureState: () -> Unit = {
        binding.apply {
            priceText.visibility = GONE
            subtitleText.visibility = VISIBLE
            actionButton.visibility = INVISIBLE
        }
    }

    /**
     * The position is captured now, but the key is read only when the button is clicked.
     */
    fun setActionListener(position: Int, onClick: AccessKeyClickListener) {
        ViewUtils.setDebouncedClick(binding.actionButton) {
            onClick.onClick(position, accessKey!!, setSuccessState, setFailureState)
        }
    }

    /**
     * Logs both outcomes of a Picasso load at error level under the "Picasso" tag.
     */
    private class LoggingImageCallback : Callback {
        override fun onSuccess() {
            Log.e("Picasso", "Loaded image")
        }

        override fun onError(e: Exception) {
            Log.e("Picasso", "Failed to load image with: " + e.localizedMessage)
        }
    }

    fun bind(
        accessKey: AccessKey?,
        userLocation: BasicLocation?,
        position: Int,
        unlockRadiusInMeters: Int,
        relockRadius: Int,
        onClick: AccessKeyClickListener
    ) {
        // Fields are assigned before the listeners and the state update so that those read the new
        // key and radii.
        this.accessKey = accessKey
        this.unlockDistance = unlockRadiusInMeters
        this.relockDifference = relockRadius
        binding.dateText.text = accessKey?.description
        setImageGlide(this.accessKey?.imageUrl)
        setActionListener(position, onClick)
        bindAddressClick()
        // The caller's userLocation sets the first state; later updates come from the bus.
        updateDistanceState(this.accessKey?.location, userLocation, unlockDistance, relockDifference)
    }

    fun setImageGlide(imageLink: String?) {
        // A null or empty link leaves thumbnailImage unchanged.
        if (!imageLink.isNullOrEmpty()) {
            Glide.with(context)
                .load(imageLink)
                .centerCrop()
                .placeholder(R.drawable.ic_baseline_access_time_24)
                .error(R.drawable.ic_baseline_access_time_24)
                .into(binding.thumbnailImage)
        }
    }

    fun setImagePicasso(imageLink: String?) {
        Picasso.get()
            .load(imageLink)
            .placeholder(R.drawable.ic_baseline_access_time_24)
            .error(R.drawable.ic_baseline_access_time_24)
            .into(binding.thumbnailImage, LoggingImageCallback())
    }

    /**
     * With clear true, only the button is disabled and relabelled; with false, it also hides price
     * and subtitle and shows the button. updateDistanceState always passes true.
     */
    fun setTooFarState(clear: Boolean) {
        binding.run {
            if (!clear) {
                priceText.visibility = GONE
                subtitleText.visibility = GONE
                actionButton.visibility = VISIBLE
            }
            actionButton.apply {
                isEnabled = false
                setText(R.string.card_button_too_far)
            }
        }
    }

    /**
     * Mirrors setTooFarState but enables the button and gives it the unlock label.
     */
    fun setUnlockableState(clear: Boolean) {
        binding.run {
            if (!clear) {
                priceText.visibility = GONE
                subtitleText.visibility = GONE
                actionButton.visibility = VISIBLE
            }
            actionButton.apply {
                isEnabled = true
                setText(R.string.card_button)
            }
        }

    }
}

/*
 * A ConstraintLayout that inflates a shipment detail layout once and adds it as its only child,
 * then lets callers set it up through setters that switch sub-views between visible, invisible and
 * gone and fill in their text. Several setters change the same views, such as logoImage,
 * detailsBar and shareButton, so whichever call comes last decides their state:
 * setHelpClickListener shows the logo, for example, while setScanMode hides it again.
 * setShipmentDetails records the Type and uses it to choose the icon on shareButton, whose clicks,
 * like those on actionBar, pass through ViewUtils' debounced listener.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talrador.drive.android.app.R
import app.binding.BagMailDetailBinding2
import com.talrador.drive.android.app.utils.ViewUtils

class ShipmentItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Chooses the shareButton icon in setShipmentDetails; BAG falls to its empty else branch and
     * keeps the current icon.
     */
    enum class Type {
        PHOTO, SCAN, PHOTOSCAN, NONE, QRSCAN, LABEL, SCAN_ALL, BAG
    }

    lateinit var binding: BagMailDetailBinding2
    /**
     * Stays null until setShipmentDetails is called.
     */
    var type: Type? = null

    init {
        initViews()
    }

    private fun initViews() {
        // The layout is inflated with this view as parent so it gets matching layout params, but
        // not attached, so addView adds the root exactly once.
        binding = BagMailDetailBinding2.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun setScanMode(enabled: Boolean) {
        with(binding) {
            logoImage.visibility = View.GONE
            detailsBar.visibility = View.VISIBLE
        }
        if (enabled) {
            showScanLayout()
        }
    }

    /**
     * Does the same as setScanMode, with null treated as false.
     */
    fun setScanModeFlag(enabled: Boolean?) {
        with(binding) {
            logoImage.visibility = View.GONE
            detailsBar.visibility = View.VISIBLE
        }
        if (enabled == true) {
            showScanLayout()
        }
    }

    fun setLabelCode(label: String, code: String) {
        binding.priceText.visibility = View.VISIBLE
        // The parts are trimmed, so a label " Ref " with code "A1 " shows "Ref: A1".
        binding.priceText.text = "${label.trim()}: ${code.trim()}"
    }

    fun setPatientInfo(name: String, dob: String) {
        with(binding) {
            referenceText.visibility = View.VISIBLE
            timeText.visibility = View.VISIBLE
            // noteText holds the recipient set by setShipmentDetails, so patient info replaces it
            // on screen.
            noteText.visibility = View.GONE
        }

        binding.referenceText.text = "Patient Name: $name"
        binding.timeText.text = "Patient DOB: $dob"
    }

    fun showScanLayout() {
        with(binding) {
            logoImage.visibility = View.GONE
            shareButton.visibility = View.GONE
            copyButton.visibility = View.VISIBLE
            detailsBar.visibility = View.VISIBLE
        }
    }

    /**
     * Differs from showScanLayout only in also hiding statusIcon.
     */
    fun showLabelLayout() {
        with(binding) {
            statusIcon.visibility = View.GONE
            logoImage.visibility = View.GONE
            shareButton.visibility = View.GONE
            copyButton.visibility = View.VISIBLE
            detailsBar.visibility = View.VISIBLE
        }
    }

    fun setOrderInfo(identifier: String, orders: String, isScan: Boolean) {
        with(binding) {
            logoImage.visibility = View.GONE
            // A scan hides detailsBar and shows statusIcon and actionBar; any other order shows
            // detailsBar with a QR icon on shareButton and hides both of the others.
            detailsBar.visibility = if (isScan) View.GONE else View.VISIBLE
            if (!isScan) {
                shareButton.setImageResource(R.drawable.ic_qr_code)
            }
            infoLayout.visibility = View.GONE
            statusText.visibility = View.GONE
            headerBar.visibility = View.VISIBLE
            statusIcon.visibility = if (isScan) View.VISIBLE else View.GONE
            actionBar.visibility = if (isScan) View.VISIBLE else View.GONE
            titleText.text = orders
            mailView.setView(identifier)
        }
    }

    fun setShipmentDetails(
        title: String,
        recipient: String,
        dateText: String?,
        type: Type,
        isVerified: Boolean
    ) {
        with(binding) {
            statusText.text = title.trim()
            noteText.text = recipient.trim()
            if (!dateText.isNullOrEmpty()) {
                this.dateText.text = dateText
                // The red error colour is applied only here and is not reset by later calls.
                if (dateText.contains("not verified")) {
                    this.dateText.setTextColor(resources.getColor(R.color.errorRed))
                }
            } else {
                // INVISIBLE keeps the date's space in the layout, unlike GONE.
                this.dateText.visibility = View.INVISIBLE
            }

            // The tint is set before the icon is chosen, so it colours whichever icon the type
            // selects.
            shareButton.imageTintList = ContextCompat.getColorStateList(context,
                R.color.cardViewBorderWhite)
            this@ShipmentItemView.type = type
            when (type) {
                Type.PHOTO -> shareButton.setImageResource(R.drawable.photointerface_image_upload)
                Type.SCAN -> shareButton.setImageResource(R.drawable.ic_qr_code)
                // SCAN_ALL hides the whole details bar and leaves the shareButton icon unchanged.
                Type.SCAN_ALL -> detailsBar.visibility = View.GONE
                Type.LABEL -> {
                    shareButton.setImageResource(R.drawable.ic_qr_code)
                }
                Type.PHOTOSCAN -> {

                    // A verified PHOTOSCAN offers the upload icon; an unverified one shows the
                    // verify icon.
                    val drawable =
                        if (isVerified) R.drawable.photointerface_image_upload else R.drawable.ic_verify_mail_icon

                    shareButton.setImageResource(drawable)
                }
                Type.QRSCAN -> shareButton.setImageResource(R.drawable.ic_addproductqr)
                Type.NONE -> shareButton.setImageResource(R.drawable.ic_more)
                else -> {
                }
            }
        }
    }

    fun setInfoLine(label: String, value: String) {
        with(binding) {
            // Besides filling in the weight line, this also makes logoImage visible again.
            logoImage.visibility = View.VISIBLE
            weightText.visibility = View.VISIBLE
            weightText.text = "${label.trim()}: ${value.trim()}"
        }
    }

    fun setCameraClickListener(onClick: () -> Unit) {
        // The click goes through ViewUtils' debounced listener rather than a plain click listener.
        ViewUtils.setDebouncedClick(binding.shareButton) {
            onClick()
        }
    }

    fun setHelpClickListener(onClickListener: OnClickListener) {
        // Showing the logo here undoes any earlier hiding, but a later scan or layout setter will
        // hide it again.
        binding.logoImage.visibility = View.VISIBLE
        binding.logoImage.setOnClickListener(onClickListener)
    }

    fun setMailInnovationsClickListener(onClick: () -> Unit) {
        // actionBar is shown by setOrderInfo only when isScan is true.
        ViewUtils.setDebouncedClick(binding.actionBar) {
            onClick()
        }
    }

    fun setStopIdentifier(label: String) {
        with(binding) {
            labelView.visibility = View.VISIBLE
            labelView.setStopIdentifierLabel(label)
        }
    }

    fun setTrackingNumber(tracking: String) {
        with(binding) {
            trackingText.visibility = View.VISIBLE
            trackingText.text = tracking
        }
    }
}

/*
 * Shows a bottom sheet for one pickup or delivery address that lets the driver open it in Google
 * Maps or Waze, or copy the address or its coordinates. onCreate reads the address and flags
 * packed by newInstance, and onViewCreated then decides which options are visible from those flags
 * and from whether the address is valid. Each option's handler performs its action, logs a
 * tapped-navigate analytics event tagged with the gig id and step (Waze only when an app handled
 * the link), then dismisses the sheet.
 */
package com.talrador.drive.android.app.views

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import app.analytics.events.PerformGigAnalytics

import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.Address
import com.talrador.drive.android.app.databinding.BottomsheetAddressBinding

class AddressFragment :
    BaseBottomSheetFragment<BottomsheetAddressBinding>(BottomsheetAddressBinding::inflate) {
    /**
     * These defaults stand only until onCreate copies the values from the arguments.
     */
    private var gigId = 0
    private var isPickup = true
    private var isClosestPickup = false
    private var isBlock = false

    /**
     * Set in onCreate, which the fragment lifecycle runs before onViewCreated, so it is
     * initialised before populateViews or any click handler reads it.
     */
    private lateinit var address: Address

    /**
     * Gives every action the same gig id and pickup/delivery step; the analytics manager is passed
     * as null when no home fragment is found, and copy actions pass addressSent as null.
     */
    private fun trackAddressAction(option: String, addressSent: Boolean? = null) {
        PerformGigAnalytics(findHomeFragment()?.analyticsManager).logTappedNavigate(
            gigId = gigId,
            step = if (isPickup) PICKUP_ANALYTICS_TYPE else DELIVERY_ANALYTICS_TYPE,
            option = option,
            addressSent = addressSent
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        populateViews()
    }

    /**
     * An invalid address shows its coordinates as the main line and hides the second line and the
     * copy-address option.
     */
    private fun populateViews() {
        if (address.isValid()) {
            binding?.addressTextview?.text = address.streetAddress
            binding?.addressLine2Textview?.text = address.activeAddressLine2
        } else {
            binding?.addressTextview?.text = address.coordinates
            binding?.addressLine2Textview?.visibility = View.GONE
        }
        // The send-coordinates checkbox appears only when the address is also valid, because an
        // invalid address sends coordinates anyway.
        if (address.hasSenderProvidedLatLong()) {
            if (address.isValid()) {
                binding?.sendCoordinatesContainer?.visibility = View.VISIBLE
            }
            binding?.copyCoordinatesTextview?.visibility = View.VISIBLE
        }
        // A block with an invalid address still offers copying coordinates even without
        // sender-provided coordinates.
        if (isBlock) {
            if (!address.isValid()) binding?.copyCoordinatesTextview?.visibility = View.VISIBLE
        }
        // Only a block opened as a closest pickup swaps the sender-coordinates text for the
        // pickup-location container.
        if (isBlock && isClosestPickup) {
            binding?.pickupLocationContainer?.visibility = View.VISIBLE
            binding?.senderCoordinatesTextView?.visibility = View.GONE
        }
        if (!address.isValid()) binding?.copyAddressTextview?.visibility = View.GONE
        // Each map option is made visible and gets its click listener only when that app's package
        // is found.
        if (isAppInstalled("com.google.android.apps.maps")) {
            binding?.googleMapTextview?.let { googleMaps ->
                googleMaps.visibility = View.VISIBLE
                googleMaps.setOnClickListener { onGoogleMapsClick(it) }
            }
        }
        if (isAppInstalled("com.waze")) {
            binding?.wazeTextview?.let { waze ->
                waze.visibility = View.VISIBLE
                waze.setOnClickListener { onWazeClick(it) }
            }
        }
        // Copy listeners are attached unconditionally; a view set to GONE cannot receive taps.
        binding?.copyAddressTextview?.setOnClickListener { onCopyAddressClick(it) }
        binding?.copyCoordinatesTextview?.setOnClickListener { onCopyCoordinatesClick(it) }
    }

    private fun onGoogleMapsClick(view: View) {
        navigateWithGoogleMaps()
        dismiss()
    }

    private fun onWazeClick(view: View) {
        navigateWithWaze()
        dismiss()
    }

    private fun onCopyAddressClick(view: View) {
        copyAddress()
        Toast.makeText(activity, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
        dismiss()
    }

    private fun onCopyCoordinatesClick(view: View) {
        copyCoordinates()
        Toast.makeText(activity, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
        dismiss()
    }

    private fun copyAddress() {
        val clipboard = requireActivity().getSystemService(
            Context.CLIPBOARD_SERVICE
        ) as ClipboardManager
        val addressClip = ClipData.newPlainText(
            "address",
            address.mapIntentAddress
        )
        clipboard.setPrimaryClip(addressClip)
        trackAddressAction(
            "copy_address",
            addressSent = null
        )
    }

    private fun copyCoordinates() {
        val clipboard = requireActivity().getSystemService(
            Context.CLIPBOARD_SERVICE
        ) as ClipboardManager
        val coordinateClip = ClipData.newPlainText(
            "coordinates",
            address.coordinates
        )
        clipboard.setPrimaryClip(coordinateClip)
        trackAddressAction(
            "copy_coordinates",
            addressSent = null
        )
    }

    /**
     * getApplicationInfo throws NameNotFoundException for an unknown package, which becomes false;
     * any other exception propagates.
     */
    private fun isAppInstalled(app: String): Boolean {
        try {
            requireActivity().packageManager.getApplicationInfo(app, 0)
        } catch (exception: PackageManager.NameNotFoundException) {
            return false
        }
        return true
    }

    private fun navigateWithGoogleMaps() {
        // Coordinates are used when the sender's location is chosen or the address is not valid
        val sendCoordinates = binding?.sendCoordinatesContainer?.visibility == View.VISIBLE
            && binding?.sendCoordinatesCheckbox?.isChecked == true || !address.isValid()
        val addressString = if (sendCoordinates) {
            address.let {
                "$GOOGLE_MAPS_INTENT_STRING:${it.coordinates} (${address.coordinates})"
            }
        } else {
            // Spaces and commas are left unencoded and the spaces then become '+', so "12 Main St,
            // Town" yields geo:0,0?q=12+Main+St,+Town.
            val labelAndAddress = Uri.encode(address.mapIntentAddress, " ,").replace(" ", "+")
            GEO_MAPS_INTENT_STRING + labelAndAddress
        }
        val mapIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(addressString)
        ).apply {
            // Restricting the package keeps the intent from opening in any app other than Google
            // Maps.
            setPackage(GOOGLE_MAPS_PACKAGE_NAME)
        }
        startActivity(mapIntent)
        // addressSent is true when the street address, rather than the coordinates, was sent.
        trackAddressAction(
            option = "google_maps",
            addressSent = !sendCoordinates
        )
    }

    private fun navigateWithWaze() {
        // Coordinates are used when the sender's location is chosen or the address is not valid
        val sendCoordinates = binding?.sendCoordinatesContainer?.visibility == View.VISIBLE
            && binding?.sendCoordinatesCheckbox?.isChecked == true || !address.isValid()
        // The web link joins latitude and longitude with an encoded comma; for example, street
        // "Main St" at 1.5 and 2.5 gives q=Main%20St&ll=1.5%2C2.5.
        val addressString = if (sendCoordinates) {
            "waze://?ll=${address.coordinates}&navigate=yes"
        } else {
            val streetAddress = Uri.encode(address.street)
            "https://waze.com/ul?q=$streetAddress&ll=${address.latitude}%2C${address.longitude}&navigate=yes"
        }
        // If no activity handles the URI, the tap is dropped without logging analytics, though
        // onWazeClick still dismisses the sheet.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(addressString)))
            trackAddressAction(
                "waze",
                addressSent = !sendCoordinates
            )
        } catch (exception: ActivityNotFoundException) {
            return
        }
    }

    /**
     * getInt and getBoolean return 0 or false for absent keys, and the ?: defaults apply only when
     * arguments is null, so arguments must come from newInstance; the Address cast also needs a
     * stored value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        address = arguments?.getSerializable(BUNDLE_ADDRESS) as Address
        gigId = arguments?.getInt(BUNDLE_GIG_ID) ?: 0
        isPickup = arguments?.getBoolean(BUNDLE_IS_PICKUP) ?: true
        isClosestPickup = arguments?.getBoolean(BUNDLE_IS_CLOSEST_PICKUP) ?: false
        isBlock = arguments?.getBoolean(BUNDLE_IS_BLOCK) ?: false
    }

    companion object {
        private const val GOOGLE_MAPS_INTENT_STRING = "http://maps.google.com/maps?q=loc"
        private const val GEO_MAPS_INTENT_STRING = "geo:0,0?q="
        private const val GOOGLE_MAPS_PACKAGE_NAME = "com.google.android.apps.maps"

        private const val BUNDLE_ADDRESS = "AddressFragment.Address"
        private const val BUNDLE_GIG_ID = "AddressFragment.GigId"
        private const val BUNDLE_IS_PICKUP = "AddressFragment.IsPickup"
        private const val BUNDLE_IS_CLOSEST_PICKUP = "AddressFragment.IsClosestPickup"
        private const val BUNDLE_IS_BLOCK = "AddressFragment.IsBlock"

        private const val PICKUP_ANALYTICS_TYPE = "pickup"
        private const val DELIVERY_ANALYTICS_TYPE = "delivery"

        /**
         * Stores each value under a class-prefixed key that onCreate reads back; isClosestPickup
         * and isBlock default to false.
         */
        fun newInstance(
            gigId: Int,
            isPickup: Boolean,
            isClosestPickup: Boolean = false,
            isBlock: Boolean = false,
            address: Address,
        ): AddressFragment {
            val fragment = AddressFragment()

            val args = Bundle().apply {
                putInt(BUNDLE_GIG_ID, gigId)
                putBoolean(BUNDLE_IS_PICKUP, isPickup)
                putBoolean(BUNDLE_IS_CLOSEST_PICKUP, isClosestPickup)
                putBoolean(BUNDLE_IS_BLOCK, isBlock)
                putSerializable(BUNDLE_ADDRESS, address)
            }

            fragment.arguments = args

            return fragment
        }
    }
}

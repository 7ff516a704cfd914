/*
 * Holds one delivery gig as it is serialized, with snake_case JSON keys mapped by SerialName, and
 * turns its raw fields into values for display and decisions. Size text comes from the nested
 * GigSize enum, where the driver preference hideSizeGigDetail sets how many of the smallest sizes
 * read as unknown. The checks for early arrival, driver verification, return and trailer each scan
 * deliveryOptions by name and read only the first match. Each check has its own way of reading the
 * option text.
 */
package com.talrador.drive.android.app.data.model

import android.content.Context
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Gig(
    var id: Int,
    var title: String,
    var description: String,
    var items: ArrayList<GigItem>,
    var images: ArrayList<PackageImage>,
    @SerialName("extra_compensation_amount") var extraCompAmount: Float?,
    @SerialName("extra_compensation_reason") var extraCompReason: String?,
    var recipient: String?,
    var sender: Sender?,
    var size: GigSize?,
    @SerialName("support_id") var supportId: String,
    @SerialName("delivery_certifications") var deliveryCertifications: List<DeliveryCertification?>,
    @SerialName("delivery_options") var deliveryOptions: List<DeliveryOption>,
    @SerialName("label_code") var labelCode: String?,
    @SerialName("estimated_size") var estimatedSize: EstimatedSize?
    ) : java.io.Serializable {

    /**
     * With a context, builds "label - helper" from two string resources. A null size falls back to
     * the medium resources. Without a context, the full form is a fixed English string.
     */
    fun getGigSizeString(context: Context?, preferenceStore: DriverPreferences, shortString: Boolean = false): String {
        return if (shortString) getGigSizeStringShort(context, preferenceStore) else
            context?.let { it.getString(size?.getResIdOrNull(preferenceStore.hideSizeGigDetail) ?: R.string.medium) + " - " + it.getString(size?.getSizeHelperResIdOrNull(preferenceStore.hideSizeGigDetail) ?: R.string.medium_helper) }
            ?: "Medium - Fits in the front seat"
    }
    private fun getGigSizeStringShort(context: Context?, preferenceStore: DriverPreferences): String {
        // A null context gives a fixed label, because no resources can be read.
        if (context == null) return "Medium"
        val stringId = size?.getResIdOrNull(preferenceStore.hideSizeGigDetail) ?: R.string.medium
        return "" + context.getString(stringId)
    }

    /**
     * Gives the value of the first early_arrival_limit_minutes option as minutes. It gives -1 when
     * no such option exists or its text is not an integer; for example "15" gives 15, while "15.5"
     * or "" gives -1.
     */
    fun getEarlyArrivalTimeLimit(): Int {
        deliveryOptions.forEach {
            if (it.name == "early_arrival_limit_minutes") {
                return try {
                    it.value.toInt()
                } catch (e: Exception) {
                    -1
                }
            }
        }
        return -1
    }

    val showableSupportId: String
        /**
         * Renames the JVM getter so that it does not clash with the getShowableSupportId function,
         * which compiles to the same signature.
         */
        @JvmName("showableSupportIdValue") get() = getShowableSupportId()

    fun getShowableSupportId(): String {
        return supportId
    }

    fun isDriverVerificationRequired(): Boolean {
        if (deliveryOptions.isEmpty()) {
            return false
        }

        for(deliveryOption in deliveryOptions) {
            if (deliveryOption.name == "driver_id_verification_required") {
                // Spaces are trimmed first, and the letter case is ignored, so " TRUE " gives
                // true.
                return deliveryOption.value.trim().toBoolean()
            }
        }
        return false
    }

    fun isReturnRequired(): Boolean {
        for(deliveryOption in deliveryOptions) {
            if (deliveryOption.name == "automated_return_gig") {
                // Any non-empty text counts, so even "false" means a return is required.
                return deliveryOption.value.isNotEmpty()
            }
        }
        return false
    }

    fun isTrailerRequiredRequired(): Boolean {

        for(deliveryOption in deliveryOptions) {
            if (deliveryOption.name == "trailer_required") {
                // Without a trim, only the exact word true in any letter case gives true; " true"
                // gives false.
                return deliveryOption.value.toBoolean()
            }
        }
        return false
    }

    fun hasCertification(certification: DeliveryCertification): Boolean {
        if (deliveryCertifications.isEmpty()) {
            return false
        }

        // Matches by equality, so null entries in the list never match the non-null argument.
        return deliveryCertifications.firstOrNull{ it == certification } != null
    }

    @Serializable
    enum class GigSize(val gigSizeResId: Int, val gigSizeHelperResId: Int) : java.io.Serializable {
        @SerialName("huge")
        HUGE(R.string.huge, R.string.laptop),
        @SerialName("extra_large")
        EXTRA_LARGE(R.string.extra_large, R.string.delivery_words),
        @SerialName("large")
        LARGE(R.string.large, R.string.shoe_box),
        @SerialName("medium")
        MEDIUM(R.string.medium, R.string.medium_helper),
        @SerialName("small")
        SMALL(R.string.small, R.string.envelope);

        // The first `level` sizes, smallest first, are shown as unknown
        fun getResIdOrNull(level: Int): Int {
            val iconResId = listOf(SMALL, MEDIUM, LARGE, EXTRA_LARGE, HUGE)
            return if (iconResId.take(level).contains(this)) R.string.unknown else gigSizeResId
        }
        fun getSizeHelperResIdOrNull(level: Int): Int {
            val iconResId = listOf(SMALL, MEDIUM, LARGE, EXTRA_LARGE, HUGE)
            return if (iconResId.take(level).contains(this)) R.string.unknown else gigSizeHelperResId
        }
    }
}

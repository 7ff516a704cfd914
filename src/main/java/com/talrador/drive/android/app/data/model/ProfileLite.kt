/*
 * Holds one user profile decoded from JSON with kotlinx.serialization, and it can also go through
 * Java serialization. Its getters and check methods read the decoded fields on every call and
 * store nothing. Several checks build on one another: the basic-driver eligibility test calls
 * hasActiveStatus, instant-pay eligibility uses the trusted-driver check and a private
 * certification check, and the consumer-report checks combine the passed and unstarted tests. Date
 * fields stay as strings and are parsed only when a getter is called.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.Objects

/**
 * Each property decodes from the key in its SerialName. The phone number also accepts either
 * "phone" or "phone_number" through JsonNames. Only lockReason has a default, so every other key
 * must be present when decoding, even where its type is nullable.
 */
@Serializable
data class ProfileLite(
    @SerialName("id") var id: Int,

    @SerialName("preferred_name") var preferredName: String?,
    @SerialName("first_name") var firstName: String?,
    @SerialName("middle_name") var middleName: String?,
    @SerialName("last_name") var lastName: String?,
    @SerialName("biography") var biography: String?,
    @SerialName("average_rating") var averageRating: Float?,
    @SerialName("avatar_url") var avatarUrl: String?,
    @SerialName("id_verification_required_at") var requestDriverLicenseScanTime: String?,
    @JsonNames("phone", "phone_number") var phoneNumber: String?,
    @SerialName("rating_count") var ratingCount: Int,
    @SerialName("vehicles") var vehicles: List<Vehicle>?,
    @SerialName("has_avatar") var dasAvatar: Boolean?,
    @SerialName("email") var email: String?,
    @SerialName("can_bid_on_gigs") var isTalrador: Boolean?,

    // Terms of service updates.
    @SerialName("tos_update_required") var tosUpdateRequired: Boolean?,

    // Arbitration.
    @SerialName("accepts_arbitration") var acceptsArbitration: Boolean?,

    // Certifications.
    @SerialName("certifications") var certifications: List<String>,

    // Instant pay.
    @SerialName("preferred_bank_account") var bankAccount: BankAccount?,
    @SerialName("preferred_instant_pay_account") var instantPayAccount: InstantPayAccount?,
    @SerialName("instant_pay_available") var killSwitch: Boolean,
    @SerialName("instant_pay_fee_amount") var instantPayFee: Float?,

    // Drivers license data
    @SerialName("drivers_license") var driversLicense: DriversLicense?,

    // Date of birth.
    @SerialName("date_of_birth") var dateOfBirth: String?,
    @SerialName("hashed_date_of_birth") var hashedDateOfBirth: String?,

    @SerialName("member_since") var memberSince: String?,

    @SerialName("status") var status: Status?,
    @SerialName("identity_data_confirmed_by_user") var identityConfirmed: Boolean?,

    @SerialName("driver_code")  var driverCode: String?,

    @SerialName("consumer_reports") var consumerReports: ConsumerReports?,

    @SerialName("profile_settings") var profileSettings: ProfileSettings,

    @SerialName("number_of_days_active") var numberOfDaysActive: Int?,
    @SerialName("number_of_gigs_completed") var numberOfGigsCompleted: Int?,

    @SerialName("verified_avatar_url") var verifiedAvatarUrl: String?,

    @SerialName("poto_available") var potosAvailable: Boolean,

    @SerialName("locked") var locked: Boolean,
    @SerialName("lock_reason") var lockReason: LockReason? = null,

    @SerialName("device_uid") var uuid: String?,

    @SerialName("amazon_key_enabled") var amazonKeyEnabled: Boolean,
    @SerialName("id_last_verified_at") var idLastVerifiedAt: String?,

    ): java.io.Serializable {
    val instantPayAccountMask: String?
        get() = instantPayAccount?.takeIf { (it.accountNumber?.length ?: 0) >= 3 }?.let {
            // Keeps the last three characters, so "1234567" becomes "***567". An account number
            // shorter than three characters gives null.
            val s = it.accountNumber!!.substring(it.accountNumber!!.length - 3)
            "***$s"
        }

    // Reads memberSince as a plain year-month-day date, such as "2020-03-15", giving the start of
    // that day. The parse happens again on every access.
    val memberSinceDateTime: DateTime
        get() = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(memberSince)

    // Every condition must hold. isTalrador must be exactly true and tosUpdateRequired exactly
    // false, so a null fails either one. The "basic_driver" certification is required, and
    // acceptsArbitration only has to be non-null, whatever its value. The status must be one of
    // the three that hasActiveStatus accepts.
    val isTalradorEligible: Boolean
        get() = isTalrador == true && tosUpdateRequired == false && certifications.contains("basic_driver")
                && acceptsArbitration != null && hasActiveStatus()

    private fun hasInstantPayCert() = certifications.contains("instant_pay_eligible")

    // Same year-month-day parse as memberSinceDateTime, applied to dateOfBirth.
    val doBObject : DateTime
        get() =  DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(dateOfBirth)

    val instantPayDisplayFee: String
        get() {
            // Formats the fee as currency for the device's default locale.
            val instance = NumberFormat.getCurrencyInstance(Locale.getDefault())
            instance.setMinimumFractionDigits(2)
            // A null fee is shown as 1.
            val format = instance.format(instantPayFee ?: 1)
            // Drops whole-unit cents. In a US locale, 2.0 gives "$2.00" and then "$2", while 2.5
            // stays "$2.50". Only the exact text ".00" is removed.
            return if (format.contains(".00")) format.replace(".00", "") else format
        }

    @get:JvmName("getIsOnboarding")
    val isOnboarding: Boolean
        get() {
            return status == Status.ONBOARDING
        }

    @get:JvmName("getIsPending")
    val isPending: Boolean
        get() {
            return status == Status.PENDING
        }

    // Counts both lock statuses as active, so a locked profile still passes this check and the
    // eligibility test that uses it.
    fun hasActiveStatus(): Boolean {
        return status == Status.ACTIVE || status == Status.LOCK_AFTER_ACTIVE_GIG || status == Status.LOCKED
    }

    // Looks only at the first vehicle. It returns true only when that vehicle lacks both make and
    // model, and a null or empty list gives false.
    fun hasIncompleteVehicleInfo(): Boolean {
        if (this.vehicles.isNullOrEmpty()) return false

        val make = vehicles?.first()?.make
        val model = vehicles?.first()?.model

        return make.isNullOrEmpty() && model.isNullOrEmpty()
    }

    fun hasPassedConsumerReports(): Boolean =
        hasPassedCriminalReport() && hasPassedMvrReport()

    // True only for the exact string "passed". A null report or a null field gives false.
    fun hasPassedCriminalReport(): Boolean =
        consumerReports?.criminal?.equals("passed") ?: false

    fun hasPassedMvrReport(): Boolean =
        consumerReports?.mvr?.equals("passed") ?: false

    // Maps the lowercase status strings in the JSON onto these constants.
    @Serializable
    enum class Status {
        @SerialName("active")
        ACTIVE,
        @SerialName("onboarding")
        ONBOARDING,
        @SerialName("locked")
        LOCKED,
        @SerialName("lock_after_active_gig")
        LOCK_AFTER_ACTIVE_GIG,
        @SerialName("pending")
        PENDING
    }

    // Decoded from lock_reason. It defaults to null when that key is absent.
    @Serializable
    enum class LockReason {
        @SerialName("inactive")
        INACTIVE,
        @SerialName("excessive_login_attempts")
        EXCESSIVE_LOGIN_ATTEMPTS,
        @SerialName("failed_background_check")
        FAILED_BACKGROUND_CHECK,
        @SerialName("fraudulent_transaction")
        FRAUDULENT_TRANSACTION,
        @SerialName("performance_7_day")
        PERFORMANCE_7_DAY,
        @SerialName("performance_30_day")
        PERFORMANCE_30_DAY,
        @SerialName("permanent")
        PERMANENT,
        @SerialName("research")
        RESEARCH,
        @SerialName("legal_hold")
        LEGAL_HOLD,
        @SerialName("ban_list")
        BAN_LIST,
        @SerialName("failed_id_scan")
        FAILED_ID_SCAN,
        @SerialName("accounts_receivable_hold")
        ACCOUNTS_RECEIVABLE_HOLD,
        @SerialName("duplicate_profile")
        DUPLICATE_PROFILE,
        @SerialName("repeated_failed_charges")
        REPEATED_FAILED_CHARGES,
        @SerialName("deactivated")
        DEACTIVATED,
        @SerialName("requires_updated_identity_docs_stripe")
        REQUIRES_UPDATED_IDENTITY_DOCS_STRIPE,
        @SerialName("mismatched_selfie_autolock")
        MISMATCHED_SELFIE_AUTOLOCK
    }

    @Serializable
    data class ConsumerReports(
        var criminal: String?,
        var mvr: String?
    ) : java.io.Serializable

    // The hash depends only on id, so two profiles with the same id hash alike even when other
    // fields differ.
    override fun hashCode(): Int {
        return Objects.hash(this.id)
    }

    val isBasicDriver: Boolean
        get() {
            return certifications.contains("basic_driver")
        }

    val isTrustedDriver: Boolean
        get() {
            return certifications.contains("trusted_driver")
        }

    val isInstantPayAvailable: Boolean
        get() = instantPayAccount != null

    // Needs at least 5 completed gigs and 7 active days, with nulls counted as 0. It also needs
    // either the "trusted_driver" or the "instant_pay_eligible" certification. For example, 5 gigs
    // and 6 days gives false.
    val isInstantPayEligible: Boolean
        get() = (numberOfGigsCompleted ?: 0) >= 5 && (numberOfDaysActive ?: 0) >= 7 &&
                (isTrustedDriver || hasInstantPayCert())

    val isLocked: Boolean
        get() {
            return this.locked
         }

    val isPermanentlyLocked: Boolean
        get() {
            // A PERMANENT lock reason counts only while locked is also true.
            return this.locked && lockReason == LockReason.PERMANENT
        }

    fun hasUnstartedCriminalReport(): Boolean {
        return consumerReports?.criminal?.equals("unstarted") ?: false
    }

    fun hasUnstartedMvrReport(): Boolean {
        return consumerReports?.mvr?.equals("unstarted") ?: false
    }

    fun hasPassedOrUnstartedConsumerReports(): Boolean {
        // True when both reports passed or both are unstarted. A mix, such as passed criminal and
        // unstarted MVR, gives false.
        return (hasPassedCriminalReport() && hasPassedMvrReport()) || (hasUnstartedCriminalReport() && hasUnstartedMvrReport())
    }

    fun shouldCheckIdv(consolidation: Consolidation): Boolean {
        // Joda parses the stored string as an ISO timestamp. A null value counts as the current
        // instant, which then gives false below.
        val idLastVerifiedAt = DateTime(idLastVerifiedAt)
        // Returns true once the interval has elapsed since the last verification. With an interval
        // of 60 and a verification at 10:00, this turns true after 11:00. A null interval adds
        // nothing, so any past verification time gives true.
        return idLastVerifiedAt.plusMinutes(consolidation.idvIntervalMinutes ?: 0).isBeforeNow
    }

    // A flag of 1 suggests a photo and 2 requires one, but only when there is no verified avatar.
    // Any other flag, or a non-null verifiedAvatarUrl, gives NONE.
    fun showProfilePhotoWarnings(requirementFlag: Int): ProfilePhotoEnforcement {
        return when (requirementFlag) {
            1 -> {
                if (verifiedAvatarUrl != null) {
                    ProfilePhotoEnforcement.NONE
                } else {
                    ProfilePhotoEnforcement.SUGGESTED
                }
            }
            2 -> {
                if (verifiedAvatarUrl != null) {
                    ProfilePhotoEnforcement.NONE
                } else {
                    ProfilePhotoEnforcement.REQUIRED
                }
            }
            else -> ProfilePhotoEnforcement.NONE
        }
    }

    // This enum has no Serializable annotation, and its values are only produced by
    // showProfilePhotoWarnings.
    enum class ProfilePhotoEnforcement {
        SUGGESTED,
        REQUIRED,
        NONE,
    }

}

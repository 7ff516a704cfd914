/*
 * Holds one user profile as a serializable value, built either by kotlinx deserialization or by
 * the secondary constructor from a ProfileQueryData result. That constructor fills in defaults and
 * turns raw status and lock strings into enums. The helper methods only read fields to work out
 * eligibility, lock state, consumer-report outcomes, photo requirements and display strings, so
 * their answers change only when a new instance is built. ActiveLock and ConsumerReports mirror
 * their own query data, while LockReason and Status carry serial names matching the strings the
 * constructor recognises.
 */
package com.talrador.drive.android.data.remote.response.profile

import com.talrador.drive.android.data.model.BankAccount
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import java.text.NumberFormat
import java.util.Locale
import com.talrador.drive.android.data.remote.response.profile.ProfileQueryData
import com.talrador.drive.android.data.remote.response.profile.ActiveLockQueryData
import com.talrador.drive.android.data.remote.response.profile.ConsumerReportsQueryData

/**
 * id, killSwitch, potosAvailable and locked have no defaults, so serialized input must supply
 * them, while every other field may be absent.
 */
@Serializable
data class ProfileLite (
  val id: Int,
  val preferredName: String? = null,
  val firstName: String? = null,
  val middleName: String? = null,
  val lastName: String? = null,
  val biography: String? = null,
  val averageRating: Float? = null,
  val avatarUrl: String? = null,
  val phoneNumber: String? = null,
  val ratingCount: Int? = null,
  val vehicles: List<Vehicle>? = null,
  val email: String? = null,
  val isTalrador: Boolean? = null,
  val tosUpdateRequired: Boolean? = null,
  val acceptsArbitration: Boolean? = null,
  val certifications: List<String> =  listOf(),
  val bankAccount: BankAccount? = null,
  val instantPayAccount: InstantPayAccount? = null,
  val killSwitch: Boolean,
  val instantPayFee: Float? = null,
  val driversLicense: DriversLicense? = null,
  val hashedDateOfBirth: String? = null,
  val memberSince: String? = null,
  val status: Status? = null,
  val driverCode: String? = null,
  val consumerReports: ConsumerReports? = null,
  val profileSettings: ProfileSettings? = null,
  val numberOfDaysActive: Int? = null,
  val numberOfGigsCompleted: Int? = null,
  val verifiedAvatarUrl: String? = null,
  val potosAvailable: Boolean,
  val locked: Boolean,
  val lockReason: LockReason? = null,
  val activeLocks: List<ActiveLock>? = listOf(),
  val uuid: String? = null,
  val amazonKeyEnabled: Boolean? = null,
  val idLastVerifiedAt: String? = null,
  val dispatchAvailable: Boolean? = null
) : java.io.Serializable {
  /**
   * Copies the query result field by field. A missing id becomes -1, a missing ratingCount becomes
   * 0, and missing killSwitch, potosAvailable and locked become false, while other nullable fields
   * stay null. Status and lock reason strings must match the lowercase names exactly; any other
   * value, including null, yields a null enum rather than an error.
   */
  constructor(data: ProfileQueryData) : this (
    id = data.id ?: -1,
    preferredName = data.preferredName,
    firstName = data.firstName,
    middleName = data.middleName,
    lastName = data.lastName,
    biography = data.biography,
    averageRating = data.averageRating?.toFloat(),
    avatarUrl = data.avatarUrl,
    phoneNumber = data.phoneNumber,
    ratingCount = data.ratingCount ?: 0,
    vehicles = data.vehicles?.filterNotNull()?.map {
        // Null entries are dropped before this map, so each Vehicle is built from a non-null
        // element; a missing list stays null rather than becoming empty.
        Vehicle(it)
    },
    email = data.email,
    isTalrador = data.isTalrador,
    tosUpdateRequired = data.tosUpdateRequired,
    acceptsArbitration = data.acceptsArbitration,
    certifications = data.certifications?.filterNotNull() ?: emptyList(),
    bankAccount = data.bankAccount?.let { BankAccount(it) },
    instantPayAccount = data.instantPayAccount?.let { InstantPayAccount(it) },
    killSwitch = data.killSwitch ?: false,
    instantPayFee = data.instantPayFee?.toFloat(),
    driversLicense = data.driversLicense?.let { DriversLicense(it) },
    hashedDateOfBirth = data.hashedDateOfBirth,
    memberSince = data.memberSince,
    status = when (data.status) {
      "active" -> ProfileLite.Status.ACTIVE
      "locked" -> ProfileLite.Status.LOCKED
      "pending" -> ProfileLite.Status.PENDING
      "onboarding" -> ProfileLite.Status.ONBOARDING
      "lock_after_active_gig" -> ProfileLite.Status.LOCK_AFTER_ACTIVE_GIG
      else -> null
    },
    driverCode = data.driverCode,
    consumerReports = data.consumerReports?.let { ConsumerReports(it) },
    profileSettings = data.profileSettings?.let { ProfileSettings(it) },
    numberOfDaysActive = data.numberOfDaysActive,
    numberOfGigsCompleted = data.numberOfGigsCompleted,
    verifiedAvatarUrl = data.verifiedAvatarUrl,
    potosAvailable = data.potosAvailable ?: false,
    locked = data.locked ?: false,
    lockReason = when (data.lockReason) {
      "ban_list" -> ProfileLite.LockReason.BAN_LIST
      "failed_id_scan" -> ProfileLite.LockReason.FAILED_ID_SCAN
      "deactivated" -> ProfileLite.LockReason.DEACTIVATED
      "repeated_failed_charges" -> ProfileLite.LockReason.REPEATED_FAILED_CHARGES
      "fraudulent_transaction" -> ProfileLite.LockReason.FRAUDULENT_TRANSACTION
      "failed_background_check" -> ProfileLite.LockReason.FAILED_BACKGROUND_CHECK
      "excessive_login_attempts" -> ProfileLite.LockReason.EXCESSIVE_LOGIN_ATTEMPTS
      "requires_updated_identity_docs_stripe" -> ProfileLite.LockReason.REQUIRES_UPDATED_IDENTITY_DOCS_STRIPE
      "research" -> ProfileLite.LockReason.RESEARCH
      "accounts_receivable_hold" -> ProfileLite.LockReason.ACCOUNTS_RECEIVABLE_HOLD
      "inactive" -> ProfileLite.LockReason.INACTIVE
      "duplicate_profile" -> ProfileLite.LockReason.DUPLICATE_PROFILE
      "legal_hold" -> ProfileLite.LockReason.LEGAL_HOLD
      "permanent" -> ProfileLite.LockReason.PERMANENT
      "performance_30_day" -> ProfileLite.LockReason.PERFORMANCE_30_DAY
      "mismatched_selfie_autolock" -> ProfileLite.LockReason.MISMATCHED_SELFIE_AUTOLOCK
      "performance_7_day" -> ProfileLite.LockReason.PERFORMANCE_7_DAY
      else -> null
    },
    activeLocks = data.activeLocks?.filterNotNull()?.map {
        // A missing activeLocks list becomes null here, not the empty-list default the primary
        // constructor would otherwise supply.
        ActiveLock(it)
    },
    uuid = data.uuid,
    amazonKeyEnabled = data.amazonKeyEnabled,
    idLastVerifiedAt = data.idLastVerifiedAt,
    dispatchAvailable = data.dispatchAvailable,
  )

  /**
   * True only when arbitration is explicitly accepted, tosUpdateRequired is explicitly false (null
   * fails), and the license state is non-empty.
   */
  fun hasValidDriversLicense(): Boolean {
    return acceptsArbitration == true && tosUpdateRequired == false && !driversLicense?.state.isNullOrEmpty()
  }

  /**
   * A missing or empty list returns false, so only a first vehicle whose make and model are both
   * null or empty counts as blank; later vehicles are never looked at.
   */
  fun isFirstVehicleBlank(): Boolean {
    val vehicle = vehicles
    if (vehicle.isNullOrEmpty()) return false
    return vehicle.first().make.isNullOrEmpty() && vehicle.first().model.isNullOrEmpty()
  }

  /**
   * Both checks must equal exactly "passed"; with no consumerReports both comparisons are against
   * null and the result is false.
   */
  fun hasPassedConsumerReports(): Boolean {
    return consumerReports?.criminal == "passed" && consumerReports?.mvr == "passed"
  }

  /**
   * Also accepts both checks being "unstarted", but a mix such as passed criminal with unstarted
   * mvr is not clear.
   */
  fun isConsumerReportClear(): Boolean {
    val criminalAndMvr = consumerReports?.criminal == "passed" && consumerReports?.mvr == "passed"
    val unstartedCriminalAndMvr = consumerReports?.criminal == "unstarted" && consumerReports?.mvr == "unstarted"
    return criminalAndMvr || unstartedCriminalAndMvr
  }

  fun hasBasicDriverCertification(): Boolean {
    return certifications.contains("basic_driver")
  }

  fun hasInstantPayAccount(): Boolean {
    return instantPayAccount != null
  }

  /**
   * Needs at least 5 gigs and 7 active days, with missing counts treated as 0, plus either the
   * trusted_driver or instant_pay_eligible certification. For example, 5 gigs over 6 days fails
   * even with both certifications.
   */
  fun isInstantPayEligible(): Boolean {
    val numberOfGigs = numberOfGigsCompleted ?: 0
    val numberOfDays = numberOfDaysActive ?: 0
    val trustedOrInstantPay = hasTrustedDriverCertification() || certifications.contains("instant_pay_eligible")
    return numberOfGigs >= 5 && numberOfDays >= 7 && trustedOrInstantPay
  }

  fun isLocked(): Boolean {
    return locked
  }

  /**
   * The locked flag is checked too, so a PERMANENT lockReason on an unlocked profile returns
   * false.
   */
  fun isPermanentlyLocked(): Boolean {
    return locked && lockReason == LockReason.PERMANENT
  }

  /**
   * Needs isTalrador true, tosUpdateRequired false, the basic_driver certification and any non-null
   * acceptsArbitration, even false. LOCKED and LOCK_AFTER_ACTIVE_GIG still count here, while
   * pending, onboarding or null status do not.
   */
  fun isActiveTalrador(): Boolean {
    return isTalrador == true &&
            tosUpdateRequired== false &&
            certifications.contains("basic_driver") &&
            acceptsArbitration != null &&
            (status == Status.ACTIVE ||
                    status == Status.LOCK_AFTER_ACTIVE_GIG ||
                    status == Status.LOCKED)
  }

  fun hasTrustedDriverCertification(): Boolean {
    return certifications.contains("trusted_driver")
  }

  // No verification date on record counts as expired
  fun isIdVerificationExpired(months: Int): Boolean {
    // When a date string is present it is parsed into a Joda DateTime and the result of the
    // chained calls is returned as the answer.
    return idLastVerifiedAt?.let {
      DateTime(idLastVerifiedAt).plusMonths(months).isBeforeNow()
    } ?: true
  }

  /**
   * Only getPhotoEnforcement produces these; NONE covers both a verified avatar and any limit it
   * does not recognise.
   */
  enum class ProfilePhotoEnforcement {
    SUGGESTED,
    REQUIRED,
    NONE
  }

  /**
   * The limit works as a level: 1 suggests a photo and 2 requires one, but only while
   * verifiedAvatarUrl is null. Any other value, such as 0 or 3, returns NONE, as does a set avatar
   * at either level.
   */
  fun getPhotoEnforcement(profilePhotoLimit: Int): ProfilePhotoEnforcement {
    return when (profilePhotoLimit) {
      1 -> {
        if (verifiedAvatarUrl != null) ProfilePhotoEnforcement.NONE
        else ProfilePhotoEnforcement.SUGGESTED
      }
      2 -> {
        if (verifiedAvatarUrl != null) ProfilePhotoEnforcement.NONE
        else ProfilePhotoEnforcement.REQUIRED
      }
      else -> ProfilePhotoEnforcement.NONE
    }
  }

  /**
   * Returns null when there is no instant pay account or the account number has fewer than three
   * characters; otherwise it gives
   * three asterisks plus the last three characters, so "123456789" becomes "***789".
   */
  fun getMaskedAccountNumber(): String? {
    val maskedAccountNumber = instantPayAccount?.accountNumber?.takeIf { it.length >= 3 }
      ?: return null
    return "***${maskedAccountNumber.substring(maskedAccountNumber.length - 3)}"
  }

  fun getFormattedInstantPayFee(): String {
    // The device's default locale decides the currency symbol and separators, and two fraction
    // digits are forced as the minimum. A missing fee is formatted as 1.
    val currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
    currencyFormat.minimumFractionDigits = 2
    val formatted = currencyFormat.format(instantPayFee ?: 1)
    // Whole amounts lose their cents, so a fee of 3.0 in a US locale goes from "$3.00" to "$3",
    // while "$2.50" is kept. The check looks for a period, so it only applies where the formatted
    // amount uses one.
    return if (formatted.endsWith(".00")) formatted.replace(".00", "") else formatted
  }

  fun isOnboarding(): Boolean {
    return status == Status.ONBOARDING
  }

  fun isPending(): Boolean {
    return status == Status.PENDING
  }

  /**
   * Copies one lock entry from the query; reason stays a raw string and is not mapped to
   * LockReason.
   */
  @Serializable
  data class ActiveLock (
    val complianceRegion: String?,
    val reason: String?,
    val subreason: String?,
    val lockedAt: String?
  ) : java.io.Serializable {
    constructor(data: ActiveLockQueryData) : this(
      complianceRegion = data.complianceRegion,
      reason = data.reason,
      subreason = data.subreason,
      lockedAt = data.lockedAt,
    )
  }

  /**
   * Each field holds a check outcome string that the profile methods compare with "passed" and
   * "unstarted".
   */
  @Serializable
  data class ConsumerReports(
    val criminal: String? = null,
    val mvr: String? = null
  ) : java.io.Serializable {
    constructor(data: ConsumerReportsQueryData) : this (data.criminal, data.mvr)
  }

  /**
   * The serial names are the same strings the query constructor matches, so serialized and
   * query-built profiles resolve to the same constants.
   */
  @Serializable
  enum class LockReason {
    @SerialName("inactive") INACTIVE,
    @SerialName("excessive_login_attempts") EXCESSIVE_LOGIN_ATTEMPTS,
    @SerialName("failed_background_check") FAILED_BACKGROUND_CHECK,
    @SerialName("fraudulent_transaction") FRAUDULENT_TRANSACTION,
    @SerialName("performance_7_day") PERFORMANCE_7_DAY,
    @SerialName("performance_30_day") PERFORMANCE_30_DAY,
    @SerialName("permanent") PERMANENT,
    @SerialName("research") RESEARCH,
    @SerialName("legal_hold") LEGAL_HOLD,
    @SerialName("ban_list") BAN_LIST,
    @SerialName("failed_id_scan") FAILED_ID_SCAN,
    @SerialName("accounts_receivable_hold") ACCOUNTS_RECEIVABLE_HOLD,
    @SerialName("duplicate_profile") DUPLICATE_PROFILE,
    @SerialName("repeated_failed_charges") REPEATED_FAILED_CHARGES,
    @SerialName("deactivated") DEACTIVATED,
    @SerialName("requires_updated_identity_docs_stripe") REQUIRES_UPDATED_IDENTITY_DOCS_STRIPE,
    @SerialName("mismatched_selfie_autolock") MISMATCHED_SELFIE_AUTOLOCK,
  }

  /**
   * Declaration order differs from the constructor's when branches, but matching is by string, so
   * the order has no effect on mapping.
   */
  @Serializable
  enum class Status {
    @SerialName("active") ACTIVE,
    @SerialName("onboarding") ONBOARDING,
    @SerialName("locked") LOCKED,
    @SerialName("lock_after_active_gig") LOCK_AFTER_ACTIVE_GIG,
    @SerialName("pending") PENDING,
  }
}

/*
 * The profile as the GraphQL profile query returns it: every field nullable, enums as their raw
 * strings. ProfileLite, Vehicle and ProfileSettings are built from these (written from those
 * constructors, the only readers).
 */
package com.talrador.drive.android.data.remote.response.profile

import com.talrador.drive.android.app.data.model.BankAccount
import com.talrador.drive.android.app.data.model.InstantPayAccount as InstantPayAccountDto
import com.talrador.drive.android.app.data.model.DriversLicense as DriversLicenseDto

/**
 * Every property defaults to null. The nested objects (vehicles, profileSettings, consumerReports,
 * activeLocks) use the sibling classes in this file. bankAccount, instantPayAccount and
 * driversLicense reuse the app's model types, the last two under Dto aliases. memberSince and
 * idLastVerifiedAt stay unparsed strings. The locked and lockReason flags are separate fields from
 * the activeLocks list.
 */
data class ProfileQueryData(
    val id: Int? = null,
    val preferredName: String? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val biography: String? = null,
    val averageRating: Double? = null,
    val avatarUrl: String? = null,
    val phoneNumber: String? = null,
    val ratingCount: Int? = null,
    val vehicles: List<VehicleData?>? = null,
    val email: String? = null,
    val isTalrador: Boolean? = null,
    val tosUpdateRequired: Boolean? = null,
    val acceptsArbitration: Boolean? = null,
    val certifications: List<String?>? = null,
    val bankAccount: BankAccount? = null,
    val instantPayAccount: InstantPayAccountDto? = null,
    val killSwitch: Boolean? = null,
    val instantPayFee: Double? = null,
    val driversLicense: DriversLicenseDto? = null,
    val hashedDateOfBirth: String? = null,
    val memberSince: String? = null,
    val status: String? = null,
    val driverCode: String? = null,
    val consumerReports: ConsumerReportsQueryData? = null,
    val profileSettings: ProfileSettingsData? = null,
    val numberOfDaysActive: Int? = null,
    val numberOfGigsCompleted: Int? = null,
    val verifiedAvatarUrl: String? = null,
    val potosAvailable: Boolean? = null,
    val locked: Boolean? = null,
    val lockReason: String? = null,
    val activeLocks: List<ActiveLockQueryData?>? = null,
    val uuid: String? = null,
    val amazonKeyEnabled: Boolean? = null,
    val idLastVerifiedAt: String? = null,
    val dispatchAvailable: Boolean? = null,
)

/**
 * The year is held as a String, so a reader that compares years numerically has to parse it first.
 */
data class VehicleData(
    val id: Int? = null,
    val category: String? = null,
    val color: String? = null,
    val make: String? = null,
    val model: String? = null,
    val year: String? = null,
)

/**
 * Each switch is a nullable Boolean, so an absent setting (null) is not the same as false. The
 * default is left to the reader.
 */
data class ProfileSettingsData(
    val disableBlocks: Boolean? = null,
    val disableMyBalance: Boolean? = null,
    val disableProfileEdit: Boolean? = null,
    val disableDriverContent: Boolean? = null,
    val disableMapSearch: Boolean? = null,
    val skipStartVerification: Boolean? = null,
    val skipSupportTimer: Boolean? = null,
    val skipSupportGeofence: Boolean? = null,
    val allowDebug: Boolean? = null,
)

/**
 * Both report results are kept as the raw strings the query returns.
 */
data class ConsumerReportsQueryData(
    val criminal: String? = null,
    val mvr: String? = null,
)

/**
 * Describes one lock. The region, reason and subreason are raw strings, and lockedAt is an
 * unparsed string.
 */
data class ActiveLockQueryData(
    val complianceRegion: String? = null,
    val reason: String? = null,
    val subreason: String? = null,
    val lockedAt: String? = null,
)

/*
 * Turns driver-registration and profile-photo steps into named analytics events and hands them to
 * the injected AnalyticsManager. Each method picks the event name, the managers that receive it
 * and any extra values. Identity-check methods pass their names through adjustEventName, so one
 * isUpdate flag switches the driver_reg event family to license_update names. Several methods make
 * two sendEvent calls: one carrying a Bundle built by FirebaseTracker.createEvent to the
 * three-manager list, then a named event to the two-manager list that omits Firebase.
 */
package app.analytics.events

import android.os.Bundle

import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.analytics.FirebaseTracker

/**
 * analytics may be null. Every sendEvent sits behind a safe call, so a null manager turns each log
 * method into a no-op, though bundles built before that call are still created.
 */
public class DriverRegistrationTracker(
    private val analytics: AnalyticsManager?,
) {
    public companion object

    /**
     * Screen view for the ID back step, sent with no params to the three-manager list. With
     * isUpdate true the name becomes license_update_idBack_screen_view: driver_reg is swapped, and
     * _step and _6 are dropped.
     */
    public fun logIdBackScreen(isUpdate: Boolean) {
        analytics?.sendEvent(
            event = adjustEventName(isUpdate, "driver_reg_step_6_idBack_screen_view"),
            eventParams = emptyList(),
            managers = arrayListOf(
                AnalyticsManager.Manager.FIREBASE,
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            ),
        )
    }

    /**
     * Same shape as logIdBackScreen; with isUpdate true the name becomes
     * license_update_idFront_screen_view.
     */
    public fun logIdFrontScreen(isUpdate: Boolean) {
        analytics?.sendEvent(
            event = adjustEventName(isUpdate, "driver_reg_step_6_idFront_screen_view"),
            eventParams = emptyList(),
            managers = arrayListOf(
                AnalyticsManager.Manager.FIREBASE,
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            ),
        )
    }

    /**
     * Firebase is not a receiver, and eventParams is empty, so type and errors reach AppsFlyer
     * only through appsFlyerMap under the keys type and error. The event name is fixed and never
     * goes through adjustEventName.
     */
    public fun logUploadError(
        type: String,
        errors: String,
    ) {
        analytics?.sendEvent(
            event = "profile_photo_error_uploading",
            eventParams = emptyList(),
            managers = arrayListOf(
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            ),
            appsFlyerMap = HashMap<String, Any>().apply {
                put("type", type)
                put("error", errors)
            }
        )
    }

    /**
     * Fixed-name event with no values, sent only to the two managers without Firebase; the prompt
     * and retake methods below follow the same pattern.
     */
    public fun logCaptureInitiated() {
        analytics?.sendEvent(
            event = "profile_photo_in_app_capture_initiated",
            eventParams = emptyList(),
            managers = arrayListOf(
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            ),
        )
    }

    /**
     * Manual-upload counterpart of logCaptureInitiated, with the same managers and no extra
     * values.
     */
    public fun logManualUploadInitiated() {
        analytics?.sendEvent(
            event = "profile_photo_manual_upload_initiated",
            eventParams = emptyList(),
            managers = arrayListOf(
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            ),
        )
    }

    /**
     * The approved, rejected and submitted photo events share this shape: the caller's type goes
     * into appsFlyerMap under the key type, and Firebase is left out.
     */
    public fun logPhotoApproved(type: String) {
        analytics?.sendEvent(
            event = "profile_photo_photo_approved",
            eventParams = emptyList(),
            managers = arrayListOf(
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            ),
            appsFlyerMap = HashMap<String, Any>().apply {
                put("type", type)
            }
        )
    }

    /**
     * Rejection counterpart of logPhotoApproved, with the same single type entry.
     */
    public fun logPhotoRejected(type: String) {
        analytics?.sendEvent(
            event = "profile_photo_photo_rejected",
            eventParams = emptyList(),
            managers = arrayListOf(
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            ),
            appsFlyerMap = HashMap<String, Any>().apply {
                put("type", type)
            }
        )
    }

    /**
     * Submission counterpart; type is its only extra value.
     */
    public fun logPhotoSubmitted(type: String) {
        analytics?.sendEvent(
            event = "profile_photo_photo_submitted",
            eventParams = emptyList(),
            managers = arrayListOf(
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            ),
            appsFlyerMap = HashMap<String, Any>().apply {
                put("type", type)
            }
        )
    }

    /**
     * Fixed-name event with no values for the photo prompt.
     */
    public fun logPromptShown() {
        analytics?.sendEvent(
            event = "profile_photo_prompt_shown",
            eventParams = emptyList(),
            managers = arrayListOf(
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            ),
        )
    }

    /**
     * Fixed-name event with no values for a retake.
     */
    public fun logRetakeInitiated() {
        analytics?.sendEvent(
            event = "profile_photo_retake_initiated",
            eventParams = emptyList(),
            managers = arrayListOf(
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            ),
        )
    }

    /**
     * Makes two separate calls. The first names no event and carries a createEvent bundle with
     * flow_version set to 1 to all three managers. The second sends
     * driver_reg_idSelfieRetryAutoCapture, or license_update_idSelfieRetryAutoCapture when
     * isUpdate is true, to the two managers without params.
     */
    public fun logIdSelfieRetryAutoCapture(isUpdate: Boolean) {
        // The bundle is built before the safe call on analytics, so createEvent runs even when no
        // manager is set.
        val bundles = ArrayList<Bundle>()
        bundles.add(FirebaseTracker.Companion.createEvent("idSelfieRetryAutoCapture", "driverReg").apply {
            putInt("flow_version", 1)
        })
        analytics?.sendEvent(
            eventParams = bundles,
            managers = listOf(
                AnalyticsManager.Manager.FIREBASE,
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            )
        )
        analytics?.sendEvent(
            event = adjustEventName(isUpdate, "driver_reg_idSelfieRetryAutoCapture"),
            eventParams = emptyList(),
            managers = arrayListOf(
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            ),
        )
    }

    /**
     * Same two-call shape as logIdSelfieRetryAutoCapture, except that the bundle also stores
     * event_label as the Int 6 next to flow_version set to 1.
     */
    public fun logIdSelfieSubmit(isUpdate: Boolean) {
        val bundles = ArrayList<Bundle>()
        bundles.add(FirebaseTracker.Companion.createEvent("idSelfieSubmit", "driverReg").apply {
            putInt("event_label", 6)
            putInt("flow_version", 1)
        })
        analytics?.sendEvent(
            eventParams = bundles,
            managers = listOf(
                AnalyticsManager.Manager.FIREBASE,
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            )
        )
        // adjustEventName drops the _6 segment, so with isUpdate true this name becomes
        // license_update_idSelfieSubmit.
        analytics?.sendEvent(
            event = adjustEventName(isUpdate, "driver_reg_6_idSelfieSubmit"),
            eventParams = emptyList(),
            managers = arrayListOf(
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            ),
        )
    }

    /**
     * Selfie screen view sent to the three-manager list; with isUpdate true it becomes
     * license_update_idSelfie_screen_view.
     */
    public fun logIdSelfieScreen(isUpdate: Boolean) {
        analytics?.sendEvent(
            event = adjustEventName(isUpdate, "driver_reg_step_6_idSelfie_screen_view"),
            eventParams = emptyList(),
            managers = arrayListOf(
                AnalyticsManager.Manager.FIREBASE,
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR,
            ),
        )
    }

    /**
     * Same two-call shape as logIdSelfieRetryAutoCapture, for the manual-capture path.
     */
    public fun logIdSelfieTryManualCapture(isUpdate: Boolean) {
        val bundles = ArrayList<Bundle>()
        bundles.add(FirebaseTracker.Companion.createEvent("idSelfieTryManualCapture", "driverReg").apply {
            putInt("flow_version", 1)
        })
        analytics?.sendEvent(
            eventParams = bundles,
            managers = listOf(
                AnalyticsManager.Manager.FIREBASE,
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            )
        )
        analytics?.sendEvent(
            event = adjustEventName(isUpdate, "driver_reg_idSelfieTryManualCapture"),
            eventParams = emptyList(),
            managers = arrayListOf(
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            ),
        )
    }

    /**
     * These unable-screen names contain no _step or _6, so isUpdate only swaps the prefix, giving
     * for example license_update_idUnableBack_screen_view.
     */
    public fun logIdUnableBackScreen(isUpdate: Boolean) {
        analytics?.sendEvent(
            event = adjustEventName(isUpdate, "driver_reg_idUnableBack_screen_view"),
            eventParams = emptyList(),
            managers = arrayListOf(
                AnalyticsManager.Manager.FIREBASE,
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            ),
        )
    }

    /**
     * Same as logIdUnableBackScreen, for the front side.
     */
    public fun logIdUnableFrontScreen(isUpdate: Boolean) {
        analytics?.sendEvent(
            event = adjustEventName(isUpdate, "driver_reg_idUnableFront_screen_view"),
            eventParams = emptyList(),
            managers = arrayListOf(
                AnalyticsManager.Manager.FIREBASE,
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            ),
        )
    }

    /**
     * Same as logIdUnableBackScreen, for the selfie step.
     */
    public fun logIdUnableSelfieScreen(isUpdate: Boolean) {
        analytics?.sendEvent(
            event = adjustEventName(isUpdate, "driver_reg_idUnableSelfie_screen_view"),
            eventParams = emptyList(),
            managers = arrayListOf(
                AnalyticsManager.Manager.FIREBASE,
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            ),
        )
    }

    /**
     * Unlike the selfie methods, the first call here carries both a screen-view name and the
     * bundle, which has no extra keys. The second call sends the plain driver_reg_idRetry name,
     * and both names go through adjustEventName.
     */
    public fun logIdRetry(isUpdate: Boolean) {
        val bundles = ArrayList<Bundle>()
        bundles.add(FirebaseTracker.Companion.createEvent("idRetry", "driverReg"))
        analytics?.sendEvent(
            event = adjustEventName(isUpdate, "driver_reg_idRetry_screen_view"),
            eventParams = bundles,
            managers = listOf(
                AnalyticsManager.Manager.FIREBASE,
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            )
        )
        analytics?.sendEvent(
            event = adjustEventName(isUpdate, "driver_reg_idRetry"),
            eventParams = emptyList(),
            managers = arrayListOf(
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            ),
        )
    }

    /**
     * Same two-call shape as logIdRetry, for the success screen.
     */
    public fun logIdSuccess(isUpdate: Boolean) {
        val bundles = ArrayList<Bundle>()
        bundles.add(FirebaseTracker.Companion.createEvent("idSuccess", "driverReg"))
        analytics?.sendEvent(
            event = adjustEventName(isUpdate, "driver_reg_idSuccess_screen_view"),
            eventParams = bundles,
            managers = listOf(
                AnalyticsManager.Manager.FIREBASE,
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            )
        )
        analytics?.sendEvent(
            event = adjustEventName(isUpdate, "driver_reg_idSuccess"),
            eventParams = emptyList(),
            managers = arrayListOf(
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            ),
        )
    }

    /**
     * Same two-call shape as logIdRetry, for the support screen.
     */
    public fun logIdSupport(isUpdate: Boolean) {
        val bundles = ArrayList<Bundle>()
        bundles.add(FirebaseTracker.Companion.createEvent("idSupport", "driverReg"))
        analytics?.sendEvent(
            event = adjustEventName(isUpdate, "driver_reg_idSupport_screen_view"),
            eventParams = bundles,
            managers = listOf(
                AnalyticsManager.Manager.FIREBASE,
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            )
        )
        analytics?.sendEvent(
            event = adjustEventName(isUpdate, "driver_reg_idSupport"),
            eventParams = emptyList(),
            managers = arrayListOf(
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            ),
        )
    }

    /**
     * Same two-call shape as logIdRetry, for the wait screen.
     */
    public fun logIdWait(isUpdate: Boolean) {
        val bundles = ArrayList<Bundle>()
        bundles.add(FirebaseTracker.Companion.createEvent("idWait", "driverReg"))
        analytics?.sendEvent(
            event = adjustEventName(isUpdate, "driver_reg_idWait_screen_view"),
            eventParams = bundles,
            managers = listOf(
                AnalyticsManager.Manager.FIREBASE,
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            )
        )
        analytics?.sendEvent(
            event = adjustEventName(isUpdate, "driver_reg_idWait"),
            eventParams = emptyList(),
            managers = arrayListOf(
                AnalyticsManager.Manager.APPSFLYER,
                AnalyticsManager.Manager.TALRADOR
            ),
        )
    }

    /**
     * Rewrites names only when isUpdate is true, replacing every occurrence of each substring in
     * turn. Example: driver_reg_step_6_idBack_screen_view becomes
     * license_update_step_6_idBack_screen_view, then license_update_step_idBack_screen_view once
     * _6 goes, then license_update_idBack_screen_view once _step goes. With isUpdate false the
     * name comes back unchanged.
     */
    public fun adjustEventName(isUpdate: Boolean, event: String): String = when {
        isUpdate -> event
            .replace("driver_reg", "license_update")
            .replace("_6", "")
            .replace("_step", "")
        else -> event
    }
}

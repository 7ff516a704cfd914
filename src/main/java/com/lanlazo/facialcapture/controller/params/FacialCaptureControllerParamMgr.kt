/*
 * Reads the controller's three options from the job settings JSON and falls back to defaults. Each
 * getter recomputes on every read, with no caching. Each getter starts from a default, replaces it
 * only if the key is present and parses, and hands the default to putDefault when parsing throws.
 * triggerDelay reads autoCaptureTrigger first, so the trigger choice decides which delay default
 * applies.
 */
package com.lanlazo.facialcapture.controller.params

import com.lanlazo.facialcapture.controller.api.AutoCaptureTrigger
import com.lanlazo.facialcapture.controller.api.IqaCheck
import com.lanlazo.facialcapture.controller.params.FacialCaptureControllerApiConstants.DEFAULT_RANKED_IQA_CHECKS
import com.lanlazo.facialcapture.controller.params.FacialCaptureControllerApiConstants.SMILE_TRIGGER_DELAY_DEFAULT
import com.lanlazo.facialcapture.controller.params.FacialCaptureControllerApiConstants.TRIGGER_DELAY_DEFAULT
import com.lanlazo.facialcapture.controller.params.FacialCaptureControllerApiConstants.TRIGGER_DELAY_LOWER_BOUND
import com.lanlazo.facialcapture.controller.params.FacialCaptureControllerApiConstants.TRIGGER_DELAY_UPPER_BOUND
import com.lanlazo.misnap.params.BaseParamMgr
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.json.JSONObject

class FacialCaptureControllerParamMgr(jobSettings: JSONObject) : BaseParamMgr(jobSettings) {
    val autoCaptureTrigger: AutoCaptureTrigger
        get() {
            // IQA_ONLY is returned both when the key is absent and when its value is not an exact
            // AutoCaptureTrigger constant name, since valueOf is case sensitive.
            var autoCaptureTriggerOption = AutoCaptureTrigger.IQA_ONLY
            if (params.has(FacialCaptureControllerApi.FacialCaptureAutoCaptureTrigger)) {
                try {
                    autoCaptureTriggerOption =
                        AutoCaptureTrigger.valueOf(
                            params.getString(FacialCaptureControllerApi.FacialCaptureAutoCaptureTrigger)
                        )
                } catch (e: Exception) {
                    // The option is still IQA_ONLY here because the assignment inside the try
                    // never completed, so its name is what gets passed as the default.
                    putDefault(
                        FacialCaptureControllerApi.FacialCaptureAutoCaptureTrigger,
                        autoCaptureTriggerOption.name
                    )
                }
            }
            return autoCaptureTriggerOption
        }


    val iqaChecks: List<IqaCheck>
        get() {
            // Starts from the shared default list, so a missing key yields FACE_PRESENT,
            // SINGLE_FACE, STRAIGHT_FACE, FACE_CLOSE_ENOUGH and FACE_WITHIN_BOUNDS in that order.
            var iqaChecks = DEFAULT_RANKED_IQA_CHECKS
            if (params.has(FacialCaptureControllerApi.FacialCaptureRequiredIqaChecks)) {

                try {
                    // Use a lenient instance of Json to parse the list
                    val json = Json { isLenient = true }
                    // The stored value must be a JSON array of IqaCheck names; lenient mode also
                    // accepts unquoted names, so "[FACE_PRESENT, SINGLE_FACE]" decodes to a
                    // two-element list.
                    iqaChecks = json.decodeFromString(params.getString(FacialCaptureControllerApi.FacialCaptureRequiredIqaChecks))

                } catch (e: Exception) {
                    // On a parse failure the returned list stays the default, and the default's
                    // toString form, which has unquoted names, is what gets passed on.
                    putDefault(FacialCaptureControllerApi.FacialCaptureRequiredIqaChecks, DEFAULT_RANKED_IQA_CHECKS.toString())
                }
            }

            return iqaChecks
        }

    val triggerDelay: Int
        get() {
            // Default depends on the trigger: SMILE gives 1_500, anything else gives 3_000.
            var triggerDelay = when (autoCaptureTrigger) {
                AutoCaptureTrigger.SMILE -> SMILE_TRIGGER_DELAY_DEFAULT
                else -> TRIGGER_DELAY_DEFAULT
            }
            if (params.has(FacialCaptureControllerApi.FacialCaptureTriggerDelay)) {
                try {
                    // Bounds are 0 to 90_000, and the trigger-dependent default is passed as the
                    // fallback value.
                    triggerDelay = getIntInRange(
                        FacialCaptureControllerApi.FacialCaptureTriggerDelay,
                        TRIGGER_DELAY_LOWER_BOUND,
                        TRIGGER_DELAY_UPPER_BOUND,
                        triggerDelay
                    )
                } catch (e: Exception) {
                    // Reached only if getIntInRange throws; the trigger-dependent default is then
                    // returned and passed to putDefaultInt.
                    putDefaultInt(
                        FacialCaptureControllerApi.FacialCaptureTriggerDelay,
                        triggerDelay
                    )
                }
            }
            return triggerDelay
        }
}

package com.lanlazo.facialcapture.workflow

import android.app.Activity
import android.util.Log

import kotlin.jvm.JvmStatic

import org.json.JSONException
import org.json.JSONObject

object FacialCaptureWorkflowUtils {

    /**
     * Reads the job settings JSON passed in the activity's intent.
     *
     * @return the parsed settings, or an empty JSONObject if they are missing or malformed
     */
    @JvmStatic
    fun getJobParams(activity: Activity): JSONObject {
        return try {
            // A missing extra becomes an empty string, which JSONObject rejects, so it takes the
            // same empty-settings fallback as malformed JSON.
            JSONObject(activity.getIntent().getStringExtra("misnap.lanlazo.com.JobSettings")
                    ?: "")
        } catch (e: JSONException) {
            Log.e("WorkflowUtils", "Malformed job settings in intent:  ", e)
            JSONObject()
        }
    }
}

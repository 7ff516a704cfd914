package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcelable

/**
 * The client-side state of one component of a UI step, built from its config and kept across
 * recreation; [name] is the component's name in the step.
 */
interface UiComponent : Parcelable {
    val name: String
}

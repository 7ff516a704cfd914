package com.jalrador.sdk2.inquiry.internal

import android.content.Context

/**
 * Keeps the state of a UI step for the screen's context (UiStepSavedStateHelperFactory); the
 * restore worker is made with it. No file calls its members yet.
 */
class UiStepSavedStateHelper(
  val context: Context,
)

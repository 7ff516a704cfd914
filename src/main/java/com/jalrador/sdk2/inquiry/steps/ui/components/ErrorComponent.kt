package com.jalrador.sdk2.inquiry.steps.ui.components

/**
 * An error shown under a field of a UI step (written from the fields that keep a list of them:
 * InputTextAreaComponent, InputSelectComponent); no member is read yet.
 */
class ErrorComponent

/*
 * Two states a typing indicator can report: stopped or started.
 */
package com.salesforce.android.smi.core.events

enum class TypingIndicatorStatus {
    Stopped, Started
}

/*
 * Whether the debug screen overrides a Remote Config key: not at all, or with the custom value
 * stored beside the state (StoredOverride).
 */
package com.talrador.drive.android.data.local

enum class OverrideState {
    NONE,
    CUSTOM,
}

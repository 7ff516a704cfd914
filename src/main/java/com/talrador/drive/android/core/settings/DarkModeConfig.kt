/*
 * Three theme choices; the empty companion allows extensions on DarkModeConfig.Companion.
 */
package com.talrador.drive.android.core.settings

/**
 * Possible themes allowed
 *
 * Specifies the theme to use
 */
enum class DarkModeConfig {
    YES,
    NO,
    FOLLOW_SYSTEM,
    ;

    companion object
}

/*
 * Four navigation choices: three named apps plus PROMPT, with no data attached.
 */
package com.talrador.drive.android.core.settings

/**
 * Which of the included apps to use for navigation
 */
enum class NavigationApp {
    TALRADOR,
    GOOGLE,
    WAZE,
    PROMPT,
}

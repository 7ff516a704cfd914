/*
 * The three severity levels of a requirement alert, from NONE to ERROR.
 */
package com.talrador.drive.android.data.remote.response.profile

enum class RequirementAlertSeverity {
    NONE,
    WARNING,
    ERROR
}

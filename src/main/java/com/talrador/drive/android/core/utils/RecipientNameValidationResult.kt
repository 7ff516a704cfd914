/*
 * Lists the possible outcomes of checking a recipient's name.
 */
package com.talrador.drive.android.core.utils

enum class RecipientNameValidationResult {
    VALID,
    MISSING_TWO_NAMES,
    BLOCKED_WORD,
    DRIVER_NAME,
}

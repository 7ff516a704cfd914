/*
 * Two upload-check states, each carrying its own name as the status string.
 */
package com.talrador.drive.android.data.repositories

enum class IqsUploadCheck(val status: String) {
    NOT_STARTED("NOT_STARTED"),
    IN_PROGRESS("IN_PROGRESS")
}

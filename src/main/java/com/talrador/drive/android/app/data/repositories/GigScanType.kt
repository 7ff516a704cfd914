/*
 * Defines five plain constants naming gig scan types, with no fields or behavior.
 */
package com.talrador.drive.android.app.data.repositories

enum class GigScanType {
    MAIL_INNOVATIONS,
    AMAZON,
    AMAZON_LABEL_SET,
    NORMAL,
    NORMAL_OPTIONAL
}

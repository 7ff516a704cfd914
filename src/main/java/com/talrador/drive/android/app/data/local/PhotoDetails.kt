/*
 * Room entity keyed by gig id that stores a photo's source, capture location and file references,
 * plus signature and iqs fields.
 */
package com.talrador.drive.android.app.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PhotoDetails(
    @PrimaryKey val gigId: Int = -1,
    val imageSource: String = "",
    val imageLatitude: Double = -1.0,
    val imageLongitude: Double = -1.0,
    val filePath: String = "",
    val iqsFilePath: String = "",
    val url: String = "",
    var signatureImageLatitude: Double = -1.0,
    var signatureImageLongitude: Double = -1.0,
    var signatureBase64: String = "",
    var iqsUrl: String = "",
    var iqsId: String = "",
    var iqsStatus: String = "",
    var iqsValidationTitle: String = "",
    var iqsValidationsMessage: String = ""
)

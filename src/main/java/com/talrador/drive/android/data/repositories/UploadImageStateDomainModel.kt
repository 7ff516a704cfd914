/*
 * Serializable record of one uploaded image: its name, gig ids, check status, iqsId and URL list.
 */
package com.talrador.drive.android.data.repositories

import java.io.Serializable

data class UploadImageStateDomainModel(
    val name: String,
    val gigIds: List<Int>,
    val status: IqsUploadCheck,
    val iqsId: String,
    val iqsUrls: List<String>
): Serializable

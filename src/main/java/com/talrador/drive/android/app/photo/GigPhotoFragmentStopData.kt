/*
 * Looks up the nullable pickup record stored for the first gig's id.
 */
package com.talrador.drive.android.app.photo

import com.talrador.drive.android.app.data.local.AmazonPickup

internal suspend fun GigPhotoFragment.loadStopData(): AmazonPickup? {
  return talradorRoomRepository.getAmazonData(
    gigs[0].id
  )
}

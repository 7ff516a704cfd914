package com.talrador.drive.android.data.local

/** Store a photo for a Request Gig. */
internal suspend fun TalradorRoomRepository.storeRequestGigPhoto(receiptImageUrl: String, receiptImageSource: String) =
    storeRequestGigPhotoFiles(receiptImageUrl, receiptImageSource)

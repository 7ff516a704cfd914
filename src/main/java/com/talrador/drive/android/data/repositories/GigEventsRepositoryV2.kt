package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.remote.api.GigEventsApi
import com.talrador.drive.android.data.remote.api.OffersApi

/**
 * The services the gig-event steps of this package (AddExpenseImageBlock, AddSenderRatingBlock)
 * send through.
 */
class GigEventsRepositoryV2(
    internal val gigEventsApi: GigEventsApi,
    internal val offersApi: OffersApi,
)

package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.local.PreferencesHolder
import com.talrador.drive.android.data.remote.api.GigEventsApi
import com.talrador.drive.android.data.remote.api.OffersApi

/**
 * The services the gig-event steps of this package (AddExpenseImageBlock, AddSenderRatingBlock,
 * ConfirmPickupAttemptedBlock) send through, and the preferences they cache the answered gig in.
 */
class GigEventsRepositoryV2(
    internal val gigEventsApi: GigEventsApi,
    internal val offersApi: OffersApi,
    internal val preferencesHolder: PreferencesHolder,
)

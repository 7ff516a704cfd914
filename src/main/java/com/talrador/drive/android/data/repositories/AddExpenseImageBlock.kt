/*
 * Sends an expense image for one gig by calling the gig events API's addExpenseImage with the
 * stored gig id and body; it returns nothing, and any exception reaches the caller.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.remote.request.gigs.gigevents.ExpensesBody

class AddExpenseImageBlock(
    private val repository: GigEventsRepositoryV2,
    private val gigId: Int,
    private val expensesBody: ExpensesBody,
) {
    suspend operator fun invoke() {
        repository.gigEventsApi.addExpenseImage(
            gigId = gigId,
            image = expensesBody,
        )
    }
}

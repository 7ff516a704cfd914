package com.talrador.drive.android.app.gigtags

import api.WebService

class GigTagRepository(private val webService: WebService) {
    /**
     * Suspends, so call it from a coroutine. It returns the webService result unchanged.
     */
    suspend fun fetchTags(gigId: Int) = webService.fetchItemDescriptors(gigId)
}

/*
 * Fetches a gig's item descriptors from the web API by gig id.
 */
package com.talrador.drive.android.app.gigtags

import api.TalradorApi

class GigTagRepository(private val webService: TalradorApi) {
    suspend fun fetchTags(gigId: Int) = webService.fetchItemDescriptors(gigId)
}

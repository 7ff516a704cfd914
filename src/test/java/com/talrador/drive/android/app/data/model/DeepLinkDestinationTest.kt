/*
 * Checks that DeepLinkDestination.fromPath resolves a path and its alternates, so /dashboard gives
 * MENU. Matching is exact: a trailing slash or an unknown path gives NONE.
 */
package com.talrador.drive.android.app.data.model

import org.junit.Assert.assertEquals
import org.junit.Test

class DeepLinkDestinationTest {

    @Test
    fun pathsAndAlternatesResolveExactlyAndUnknownFallsBackToNone() {
        assertEquals(DeepLinkDestination.SETTINGS, DeepLinkDestination.fromPath("/menu/settings"))
        assertEquals(DeepLinkDestination.MENU, DeepLinkDestination.fromPath("/dashboard"))
        assertEquals(DeepLinkDestination.GIG_HISTORY, DeepLinkDestination.fromPath("/gig-history"))
        assertEquals(DeepLinkDestination.NONE, DeepLinkDestination.fromPath("/menu/settings/"))
        assertEquals(DeepLinkDestination.NONE, DeepLinkDestination.fromPath("/nowhere"))
    }
}

/*
 * Checks how the accepted route reaches the home card: first the order of the backend calls that
 * load it, then the state the card repository emits for a route that has not started. Each test
 * starts a `RouteRun` and waits for its card, and the `@After` hook stops it. The second test
 * builds its own `ActiveRouteViewCardRepository` from the home fragment's presenter, a fresh
 * `DriverPreferences` and the fragment's analytics manager. It then subscribes to the card state
 * before it asks for an update.
 */
package com.talrador.drive.android.app.route

import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.repositories.ActiveRouteViewCardRepository
import com.talrador.drive.android.app.home.HomeFragment
import com.talrador.drive.android.app.home.HomePresenter
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.app.viewmodels.HomeFragmentViewModel.ActiveRouteCardViewUIState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The accepted route is loaded (route, then its gigs and consolidations) and the card shows its first stop. */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class ActiveRouteCardTest {

    private val route = RouteRun()

    @After
    fun stop() = route.stop()

    @Test
    fun acceptedRouteShowsOnTheCard() {
        route.start()
        val card = route.card()
        val texts = route.run.texts(card)
        // `distinct` keeps only the first time each call appears, so the assertion checks the
        // order in which the calls first happened. Repeated reloads of the route do not break it.
        val requests = route.backend.requests().filter { it.contains("route") || it.contains("details") }.distinct()
        assertEquals(listOf("GET /driver_route", "GET /gigs/details", "GET /consolidations/details"), requests)
        assertTrue(texts.toString(), texts.any { "Corner Bakery" in it })
    }

    /** Not yet started, the route's card state is the start view's: the route not started, its gigs' summary as title. */
    @Test
    fun anUnstartedRouteGivesTheStartState() {
        route.start()
        route.card()
        // `first` throws if no `HomeFragment` is attached yet, but `card()` has already waited for
        // the card.
        val home = route.run.home.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        val presenter = home.presenter as HomePresenter
        val prefs = DriverPreferences(RuntimeEnvironment.getApplication(), JsonConfig.json)
        val repository = ActiveRouteViewCardRepository(presenter, prefs, home.analyticsManager)
        val state = runBlocking {
            // With `UNDISPATCHED`, the collector runs at once until it suspends inside `first()`.
            // So it is already waiting when the update on the next line is asked for.
            val next = async(start = CoroutineStart.UNDISPATCHED) { repository.activeViewCardState.first() }
            repository.updateActiveRouteViewCard(prefs.driverRoute, presenter.findNextStop().second, null)
            // After 1 000 ms with no state, the result is null. A state that is not `GigsState`
            // also becomes null through the `as?` cast. Either way the asserts below fail against
            // `false` and the expected title, rather than the test hanging.
            withTimeoutOrNull(1_000) { next.await() }.also { next.cancel() }
        } as? ActiveRouteCardViewUIState.GigsState
        assertEquals(false, state?.isRouteStarted)
        assertEquals("1 Gig (Corner Bakery)", state?.title)
    }
}

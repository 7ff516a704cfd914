package com.talrador.drive.android.app.home

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.navigation.NavigationApi
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.menu.HomeRun
import com.talrador.drive.android.app.messaging.ComposeTaps
import com.talrador.drive.android.app.service.activatedConfig
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.app.utils.ValidationUtils
import com.talrador.drive.android.app.views.ConsolidationDetailDialog
import com.talrador.drive.android.stubs.maps.MapRendererStandIn
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedMessageQueue

/**
 * From the signed-in start (menu/HomeRun) with the map renderer stand-in behind the map screen's
 * MapView: the driver pans the map over routes the backend stand-in publishes, taps a route's pin (its
 * card shows), taps the card (the offer details open), makes an offer and withdraws it.
 */
@RunWith(PhoneTestRunner::class)
class MapOffersTest {

    private lateinit var run: HomeRun
    private var mission = 0
    private var soma = 0
    private var sacramento = 0

    @Before
    fun installMap() {
        MapRendererStandIn.install()
        run = HomeRun()
        mission = run.backend.publishRoute("Mission run", "Mission Bakery", 42.5, place(37.76, -122.42, "San Francisco"), place(37.80, -122.27, "Oakland"))
        soma = run.backend.publishRoute("SoMa run", "SoMa Books", 30.0, place(37.78, -122.40, "San Francisco"), place(37.87, -122.27, "Berkeley"))
        sacramento = run.backend.publishRoute("Sacramento run", "River Cafe", 50.0, place(38.58, -121.49, "Sacramento"), place(38.54, -121.74, "Davis"))
    }

    @After
    fun stop() {
        run.stop()
        MapRendererStandIn.uninstall()
        // Accepted terms have the stand-in keep one navigator per JVM, on this test's application: no later test gets it.
        NavigationApi::class.java.getDeclaredField("navigator").apply { isAccessible = true }.set(null, null)
    }

    /**
     * The signed-in start; the driver opens the menu once (the app loads the profile there, which the map's
     * search reads) and closes it; then pans the map over San Francisco at street zoom. Gives the map once
     * the search of that area has drawn its pins.
     */
    private fun mapOverSanFrancisco(): MapRendererStandIn.MapState {
        val map = run.startWithMap()
        map.pan(LatLng(37.77, -122.41), 12f)
        run.await("the area's route pins") { map.markers().map { it.title() }.containsAll(listOf("$mission", "$soma")) }
        return map
    }

    private val home get() = run.home.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment

    /** Taps the route's pin; gives the gig card it shows. */
    private fun tapPin(map: MapRendererStandIn.MapState, routeId: Int): CardView {
        map.tapMarker(map.markers().last { it.title() == "$routeId" })
        return layOutCards()
    }

    /** The card pager lays its pages out (the frame after the tap), before the camera settles on the route; gives the first card. */
    private fun layOutCards(): CardView {
        val pager = home.requireView().findViewById<android.view.View>(com.talrador.drive.android.app.R.id.pager)!!
        pager.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST))
        pager.layout(0, 0, pager.measuredWidth, pager.measuredHeight)
        return home.gigCardPagerAdapter.getCardView(0)!!
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun panningOverRoutesShowsTheirPinsAndTappingOneItsCard() {
        val map = mapOverSanFrancisco()

        assertTrue(run.backend.requests().contains("POST /consolidations/search"))
        // Only the routes picked up inside the panned area: not the Sacramento one.
        assertEquals(setOf("$mission", "$soma"), map.markers().map { it.title() }.toSet())
        assertEquals(setOf(LatLng(37.76, -122.42), LatLng(37.78, -122.40)), map.markers().map { it.position() }.toSet())
        // each pin's icon is drawn from its marker view: a bitmap bigger than a dot, not blank
        val icons = map.markers().map { it.icon() as? Bitmap }
        assertTrue("${icons.map { it?.width }}", icons.all { b -> b != null && b.width > 1 && (0 until b.width * b.height).any { b.getPixel(it % b.width, it / b.width) ushr 24 != 0 } })

        val searches = run.backend.requests().count { it == "POST /consolidations/search" }
        val card = tapPin(map, soma)
        assertEquals(1, home.gigCardPagerAdapter.count)
        assertTrue(run.texts(card).toString(), run.texts(card).contains("SoMa run"))
        // the card's error views show only with the error container the filled card hides
        assertFalse(card.findViewById<View>(R.id.error_title).isShown)
        // the search the camera starts once it settles on the route keeps the card
        val pins = map.markers().toSet()
        run.await("the settled camera's search") { run.backend.requests().count { it == "POST /consolidations/search" } > searches }
        run.await("the settled search's pins drawn") { map.markers().any { it !in pins } }
        assertEquals(1, home.gigCardPagerAdapter.count)
        // the menu button and the toggle beside it stay on the screen, over the card (they take the taps there)
        val pager = home.requireView().findViewById<View>(R.id.pager)
        val screen = pager.parent as android.view.ViewGroup
        for (id in listOf(R.id.fab_button, R.id.zoom_out_button)) {
            val button = screen.findViewById<View>(id)
            assertTrue(button.isShown && button.width > 0 && button.bottom <= screen.height)
            assertTrue(screen.indexOfChild(button) > screen.indexOfChild(pager))
        }
        // the zoom reset and the recenter button (shown from the start) lie whole on the screen, drawn over the card
        for (id in listOf(R.id.zoom_to_min_button, R.id.recenter_button)) {
            val button = screen.findViewById<View>(id)
            val at = android.graphics.Rect().also { button.getGlobalVisibleRect(it) }
            assertTrue("$at", button.isShown && button.width > 0 && at.width() == button.width && at.height() == button.height)
            var column: View = button
            while (column.parent !== screen) column = column.parent as View
            assertTrue(column.z > pager.z)
        }
        // and its tap still opens the route's details
        card.performClick()
        val dialog = run.awaitScreen("ConsDetailDialog") as ConsolidationDetailDialog
        run.await("the details of SoMa run") { run.texts(dialog.view).contains("SoMa run") }
    }

    /** A route's end known by its state alone shows on the card as the state. */
    @Test
    fun cardShowsAnEndWithoutACityByItsState() {
        val ranch = run.backend.publishRoute("Ranch run", "Ranch Feed", 20.0, place(37.74, -122.45, "San Francisco"), place(37.30, -121.90, "").apply { remove("city") })
        val map = mapOverSanFrancisco()
        run.await("the ranch route's pin") { map.markers().any { it.title() == "$ranch" } }
        val card = tapPin(map, ranch)
        assertTrue(run.texts(card).toString(), run.texts(card).containsAll(listOf("San Francisco, CA", "CA")) && run.texts(card).none { "null" in it })
    }

    /**
     * Two routes picked up at one place come in the search as one stack: one pin there, not one per route; its
     * tap shows one card per route, the pan's search answered and drawn before the stack's routes came.
     */
    @Test
    fun routesStartingAtOnePlaceShowOneStackPin() {
        run.backend.publishRoute("Mission late run", "Mission Deli", 25.0, place(37.76, -122.42, "San Francisco"), place(37.70, -122.47, "Daly City"))
        val map = mapOverSanFrancisco()
        assertEquals(setOf("$mission"), map.markers().filter { it.position() == LatLng(37.76, -122.42) }.map { it.title() }.toSet())
        tapStackWhileASearchGoes(map, searchFirst = true)
    }

    /**
     * Taps the stack's pin and pans the map a little. [searchFirst]: the pan's search is answered and drawn before the
     * stack's routes' answer (held till then), and the search that the cards' camera move sends is held; else the pan's
     * search starts (its timer's task waits on the main looper, 2 s: android_map_search_time) before the routes' answer
     * comes in behind it. Once the stack's two cards are laid out, they are the two routes' and the stack's pin stays
     * the one pin there.
     */
    private fun tapStackWhileASearchGoes(map: MapRendererStandIn.MapState, searchFirst: Boolean) {
        val place = LatLng(37.76, -122.42)
        run.backend.hold("GET /consolidations/details")
        if (!searchFirst) activatedConfig(mapOf("android_map_search_time" to "2000"))
        try {
            map.tapMarker(map.markers().last { it.title() == "$mission" })
            run.await("the stack's routes asked") { "GET /consolidations/details" in run.backend.requests() }
            val pins = map.markers().toSet()
            map.pan(LatLng(37.771, -122.41), 12f)
            if (searchFirst) {
                run.await("the pan's search drawn") { map.markers().any { it !in pins && it.position() == place } }
                run.backend.release()
                run.backend.hold("POST /consolidations/search")
            } else {
                // the pan ends on the main looper and sets the search's timer
                val panned = System.currentTimeMillis() + 300
                run.await("the pan's end") { System.currentTimeMillis() > panned }
                val looper = shadowOf(Looper.getMainLooper())
                val queue = shadowOf(Looper.getMainLooper().queue) as ShadowPausedMessageQueue
                fun waitFor(what: String, condition: () -> Boolean) {
                    val end = System.currentTimeMillis() + 10_000
                    while (!condition()) { check(System.currentTimeMillis() < end) { "no $what" }; Thread.sleep(5) }
                }
                waitFor("search timer's task") { !looper.isIdle }
                val queued = queue.internalGetSize()
                run.backend.release()
                waitFor("answer of the stack's routes") { queue.internalGetSize() > queued }
                run.await("the pan's search drawn") { map.markers().any { it !in pins && it.position() == place } }
            }
            run.await("the stack's two cards") { home.gigCardPagerAdapter.count == 2 }
            layOutCards()
            assertEquals(setOf("Mission run", "Mission late run"), (0..1).flatMap { run.texts(home.gigCardPagerAdapter.getCardView(it)) }.filter { it.startsWith("Mission") && it.endsWith("run") }.toSet())
            assertEquals(listOf("$mission"), map.markers().filter { it.visible() && it.position() == place }.map { it.title() })
        } finally {
            if (searchFirst) run.backend.release() else activatedConfig(emptyMap())
        }
    }

    /** A tapped stack's routes' end pins stay while it is selected: a later search's answer keeps them. */
    @Test
    fun tappedStackKeepsItsRoutesEndPinsThroughASearch() {
        run.backend.publishRoute("Mission late run", "Mission Deli", 25.0, place(37.76, -122.42, "San Francisco"), place(37.70, -122.47, "Daly City"))
        val map = mapOverSanFrancisco()
        val ends = setOf(LatLng(37.80, -122.27), LatLng(37.70, -122.47))
        fun shownEnds() = map.markers().filter { it.visible() && it.position() in ends }.map { it.position() }.toSet()
        tapStackWhileASearchGoes(map, searchFirst = false)
        run.await("both routes' end pins") { shownEnds() == ends }
        try {
            refreshSearch(map, 20_000L)
        } finally {
            DateTimeUtils.setCurrentMillisSystem()
        }
        assertEquals(ends, shownEnds())
    }

    /**
     * The refresh button searches the area; a tap within the app's 15 s between refreshes only spins it,
     * and a tap once they have passed searches again.
     */
    @Test
    fun refreshButtonSearchesAgainOnASecondTap() {
        val map = mapOverSanFrancisco()
        try {
            refreshSearch(map, 20_000L)
            // the searches that follow its answer (the driver route's load, the map's return to the search) answer first
            val settled = System.currentTimeMillis() + 3_000
            run.await("the searches after the refresh") { System.currentTimeMillis() > settled }
            DateTimeUtils.setCurrentMillisOffset(25_000L)
            tapRefresh()
            run.await("the short spin's end") { refreshButton.animation == null }
            assertTrue(refreshButton.isClickable)
            refreshSearch(map, 40_000L)
        } finally {
            DateTimeUtils.setCurrentMillisSystem()
        }
    }

    /**
     * A refresh tapped below the map's minimum zoom (no search there) ends its spin; zoomed back in, the button takes
     * taps again and the map searches the area.
     */
    @Test
    fun refreshBelowTheMinimumZoomEndsAndTheMapSearchesOnceZoomedIn() {
        activatedConfig(mapOf("android_map_min_zoom" to "9"))
        try {
            val map = run.startWithMap()
            map.pan(LatLng(37.77, -122.41), 7f)
            run.await("the refresh button at zoom 7") { refreshButton.isShown && refreshButton.width > 0 }
            DateTimeUtils.setCurrentMillisOffset(20_000L)
            tapRefresh()
            run.await("the spin's end at zoom 7") { refreshButton.animation == null }
            val before = searches()
            map.pan(LatLng(37.77, -122.41), 12f)
            run.await("a search at zoom 12") { searches() > before }
            assertTrue(refreshButton.isClickable)
        } finally {
            DateTimeUtils.setCurrentMillisSystem()
            activatedConfig(emptyMap())
        }
    }

    private val refreshButton get() = home.requireView().findViewById<View>(R.id.save_button)

    private fun searches() = run.backend.requests().count { it == "POST /consolidations/search" }

    private fun tapRefresh() {
        val refresh = refreshButton
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, refresh.width / 2f, refresh.height / 2f, 0))
        }
    }

    /** With the clock [later] ms on, taps the refresh button; gives once its search's answer has drawn its pins. */
    private fun refreshSearch(map: MapRendererStandIn.MapState, later: Long) {
        DateTimeUtils.setCurrentMillisOffset(later)
        val before = searches()
        val pins = map.markers().toSet()
        tapRefresh()
        run.await("the search of the refresh $later ms on") { searches() > before }
        run.await("the refresh's pins drawn") { map.markers().any { it !in pins } }
    }

    /** A tapped route's card draws its end pin as the other pins are drawn: an icon from its marker view. */
    @Test
    fun tappedRoutesEndPinHasAnIcon() {
        val map = mapOverSanFrancisco()
        tapPin(map, soma)
        run.await("the route's end pin") { map.markers().any { it.position() == LatLng(37.87, -122.27) } }
        // the card's page laid out again draws the end pin in place of the last one
        layOutCards()
        val icon = map.markers().single { it.position() == LatLng(37.87, -122.27) && it.visible() }.icon() as? Bitmap
        assertTrue("$icon", icon != null && icon.width > 1)
    }

    /** Each search's answer takes the place of the last one's pins: one pin per route, none of a route out of the answer. */
    @Test
    fun searchesLeaveOnePinPerRoute() {
        // the driver is in San Francisco, where the map first centres
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
            latitude = 37.77; longitude = -122.41; time = System.currentTimeMillis()
        })
        val map = mapOverSanFrancisco()
        fun shownPins() = map.markers().filter { it.visible() }.map { it.title() }.sorted()
        for ((at, routes) in listOf(LatLng(37.775, -122.41) to listOf("$mission", "$soma").sorted(), LatLng(38.58, -121.49) to listOf("$sacramento"))) {
            val drawn = map.markers().toSet()
            map.pan(at, 12f)
            run.await("the pins of the search at $at") { map.markers().any { it !in drawn } }
            assertEquals(routes, shownPins())
        }
        // a few seconds on, the panned area's pins still stand: no later search elsewhere takes their place
        val later = System.currentTimeMillis() + 3_000
        run.await("a few seconds") { System.currentTimeMillis() > later }
        assertEquals(listOf("$sacramento"), shownPins())
    }

    @Test
    fun tappingTheCardOpensTheOfferDetails() {
        run.backend.addGig(mission, "Mission second drop")
        val dialog = openDetails(mission, "Mission run")
        // The route's title, its sender and both ends as the stand-in holds them.
        run.await("the details shown") { run.texts(dialog.view).any { "Mission Bakery" in it } }
        assertTrue(run.texts(dialog.view).toString(), run.texts(dialog.view).containsAll(listOf("Mission run", "Mission Bakery", "San Francisco, CA", "Oakland, CA")))
        // one delivery row per gig of the route, with the gig's title, shown with a size
        val list = dialog.getBinding()!!.overlay.consolidationDeliveriesList
        assertEquals(listOf("Mission run", "Mission second drop"), list.rows.map { it.binding.title.text.toString() })
        run.await("the gig rows shown") { list.width > 0 && list.rows.all { it.isShown && it.binding.title.width in 1..list.width && it.height > 0 } }
        // the pay shows on the details' first screen
        val pay = dialog.getBinding()!!.banner.dollarAmount
        val top = IntArray(2).also { pay.getLocationInWindow(it) }[1]
        assertTrue("pay at $top", pay.height > 0 && top + pay.height <= pay.rootView.height)
        // the offer button follows the stops and both ends' times, before the pay breakdown and the items
        val button = dialog.getBinding()!!.overlay.rightButton
        val end = IntArray(2).also { button.getLocationInWindow(it) }[1] + button.height
        assertTrue("offer button ends at $end", button.height > 0 && end <= button.rootView.height * 3)
    }

    /** The details' item entry opens the breakdown of the route's items under its toolbar, whose back closes it. */
    @Test
    fun itemEntryOpensTheItemBreakdown() {
        run.backend.addItem(soma, "Box of books", 2, 12f, 16f, 12f, 10f)
        run.backend.addItem(soma, "Framed print", 1, 5f, 30f, 24f, 2f)
        run.backend.addItem(soma, "Poster tube", 3, 1f, 36f, 4f, 4f)
        val dialog = openDetails(soma, "SoMa run")
        val breakdown = openBreakdown(dialog)
        val toolbar = breakdown.requireView().findViewById<Toolbar>(R.id.toolbar)
        val rows = breakdown.requireView().findViewById<View>(R.id.item_details_container)
        run.await("the breakdown laid out") { rows.height > 0 }
        fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]
        assertTrue("toolbar at ${top(toolbar)}, rows at ${top(rows)}", toolbar.height > 0 && top(toolbar) < top(rows))
        assertTrue(run.texts(rows).toString(), run.texts(rows).containsAll(listOf("16\" x 12\" x 10\"", "30\" x 24\" x 2\"", "36\" x 4\" x 4\"")))
        run.views(toolbar, ImageButton::class.java).single().performClick()
        run.await("the breakdown closed") { dialog.childFragmentManager.findFragmentByTag("ItemBreakdownFragment") == null }
    }

    /** The breakdown of a route whose size is estimated (an item without measures) shows its dimensions disclaimer, whose tap opens the dimensions help. */
    @Test
    fun estimatedSizeDisclaimerOpensTheDimensionsHelp() {
        run.backend.estimateSize(soma, 24.0, 15.0)
        run.backend.addItem(soma, "Rolled rug", 1, 0f, 0f, 0f, 0f)
        val breakdown = openBreakdown(openDetails(soma, "SoMa run"))
        val word = breakdown.getString(R.string.estimated_dimensions_disclaimer)
        var disclaimer: TextView? = null
        run.await("the disclaimer") { disclaimer = run.views(breakdown.view, TextView::class.java).firstOrNull { it.text.toString() == word && it.isShown && it.height > 0 }; disclaimer != null }
        (disclaimer!!.parent as View).performClick()
        run.await("the dimensions help") { breakdown.childFragmentManager.findFragmentByTag("ItemDimensionsHelpBottomSheet")?.view != null }
    }

    /** A route with a heavy item shows its descriptor chip on the details; the chip's sheet tells what it means. */
    @Test
    fun descriptorChipOpensItsSheet() {
        run.backend.addItem(soma, "Cast iron stove", 1, 80f, 30f, 24f, 20f)
        val dialog = openDetails(soma, "SoMa run")
        val chips = dialog.getBinding()!!.composeView2
        run.await("the Heavy chip") { ComposeTaps.texts(chips).contains("HEAVY") }
        assertTrue(ComposeTaps.tap(chips, "HEAVY"))
        run.await("the chip's sheet") { dialog.childFragmentManager.findFragmentByTag("ItemDescriptorTagBottomSheet")?.view != null }
        val sheet = dialog.childFragmentManager.findFragmentByTag("ItemDescriptorTagBottomSheet")!!.requireView()
        run.await("the sheet's description") { ComposeTaps.texts(sheet).contains(run.home.getString(R.string.heavy_gig_tag_label)) }
    }

    /** The driver offers on the route, then opens its details again and withdraws the offer. */
    @Test
    fun makingAnOfferSendsItAndWithdrawingItCancelsIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*ValidationUtils.getRequiredLocationPermissions())
        val map = mapOverSanFrancisco()
        val dialog = openDetails(map, soma, "SoMa run")
        // an eligible driver's offer button says it submits an offer
        assertEquals(run.home.getString(R.string.submit_offer), dialog.getBinding()!!.overlay.rightButton.text.toString())
        dialog.getBinding()!!.overlay.rightButton.performClick()
        run.await("the offer sent") { run.backend.routeOffers().isNotEmpty() }
        // the app keeps the offer the answer gives (the details read it when they open again)
        run.await("the offer kept") { dialog.profileStore.hasPendingOffer(soma) }
        // the details' result marks the route's card as the driver's own offer
        val label = home.gigCardPagerAdapter.getCardView(0)!!.findViewById<android.widget.TextView>(R.id.gig_offered_label)
        run.await("the card's offer label") { label.text.toString() == run.home.getString(R.string.your_offer) }
        val offer = run.backend.routeOffers().single()
        assertEquals(soma, offer["consolidation_id"].asInt)
        assertEquals("pending", offer["state"].asString)
        // the offer's message tells the sender when the driver picks up and delivers
        assertTrue(offer.toString(), offer["body"].asJsonObject["message"].asString.isNotBlank())

        dialog.dismiss()
        // waits are bounded: the home map keeps posting work (its search timer), which a bare idle() may never leave
        run.await("the details closed") { run.home.supportFragmentManager.findFragmentByTag("ConsDetailDialog") == null }
        // the route's details again, as its card opens them
        home.showConsolidationDetail(soma, null)
        val again = run.awaitScreen("ConsDetailDialog") as ConsolidationDetailDialog
        run.await("the details again") { run.texts(again.view).contains("SoMa run") }
        // the title shows from the card's route at once; the offer state and the buttons' actions once the details load
        run.await("the withdraw button") { again.getBinding()!!.overlay.callButton.hasOnClickListeners() }
        assertEquals(View.VISIBLE, again.getBinding()!!.overlay.callButton.visibility)
        again.getBinding()!!.overlay.callButton.performClick()
        run.await("the offer withdrawn") { run.backend.routeOffers().single()["state"].asString == "canceled" }
        assertTrue(run.backend.requests().contains("PUT /consolidations/$soma/offers/${offer["id"].asInt}/cancel"))
    }

    /** With the app's notifications switched off, the offer button asks for them and sends no offer. */
    @Test
    fun offerWithNotificationsOffAsksForThem() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*ValidationUtils.getRequiredLocationPermissions())
        val dialog = openDetails(mapOverSanFrancisco(), soma, "SoMa run")
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        dialog.getBinding()!!.overlay.rightButton.performClick()
        val prompt = run.awaitScreen("PermissionFragment")
        assertTrue(run.texts(prompt.view).contains(app.getString(R.string.notification_perm_string)))
        assertTrue(run.backend.routeOffers().isEmpty())
    }

    /** With ETA sharing on and the navigation terms not yet accepted, the offer button asks for the ETA consent first. */
    @Test
    fun offerWithEtaSharingAsksForTheConsent() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*ValidationUtils.getRequiredLocationPermissions())
        // ETA sharing comes from remote config, which the home start applies once its fetch ends (a value set before
        // that is overwritten): it is on in the config last activated, and the offer is tapped once the start applied it.
        activatedConfig(mapOf("force_nav_sdk_prompt_acceptance" to "true"))
        try {
            val dialog = openDetails(mapOverSanFrancisco(), soma, "SoMa run")
            run.await("remote config's ETA sharing") { DriverPreferences(app, JsonConfig.json).forceAcceptance }
            dialog.getBinding()!!.overlay.rightButton.performClick()
            val prompt = run.awaitScreen("PermissionFragment")
            assertTrue(run.texts(prompt.view).contains(app.getString(R.string.eta_permission_message)))
            assertTrue(run.backend.routeOffers().isEmpty())
            // The consent's button asks for the navigation terms (the start's own terms dialog has another title).
            prompt.requireView().findViewById<View>(R.id.request_permission_button).performClick()
            val title = app.getString(R.string.home_title_2)
            var terms: AlertDialog? = null
            run.await("the navigation terms") {
                terms = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && shadowOf(it).title?.toString() == title }
                terms != null
            }
            terms!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            run.await("the accepted terms") { NavigationApi.areTermsAccepted(app) }
        } finally {
            activatedConfig(emptyMap())
        }
    }

    /** A route needing a certification the driver lacks: the offer button explains it and opens its web form. */
    @Test
    fun missingCertificationOpensItsForm() {
        run.backend.requireCertification(soma, "prop22_training")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*ValidationUtils.getRequiredLocationPermissions())
        val dialog = openDetails(mapOverSanFrancisco(), soma, "SoMa run")
        val button = dialog.getBinding()!!.overlay.rightButton
        // The button's label is set once the route's requirements are read, after its title shows.
        val addRequirement = run.home.getString(com.talrador.drive.android.app.R.string.add_requirement)
        run.await("the offer button asking for the requirement") { button.text.toString() == addRequirement }
        button.performClick()
        val sheet = run.awaitScreen("CertDetailFragment")
        sheet.requireView().findViewById<View>(com.talrador.drive.android.app.R.id.confirmButton).performClick()
        val page = run.awaitWebPage()
        assertTrue(page, page.startsWith("https://drive.courier.example/webview/certifications/prop22?token="))
        assertTrue(run.backend.routeOffers().isEmpty())
    }

    /** A route needing two certifications the driver lacks: the offer button lists both in one sheet. */
    @Test
    fun twoMissingCertificationsAreListedTogether() {
        run.backend.requireCertification(soma, "threshold_delivery")
        run.backend.requireCertification(soma, "talrador_returns")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*ValidationUtils.getRequiredLocationPermissions())
        val dialog = openDetails(mapOverSanFrancisco(), soma, "SoMa run")
        val button = dialog.getBinding()!!.overlay.rightButton
        val addRequirement = run.home.getString(R.string.add_requirement)
        run.await("the offer button asking for the requirements") { button.text.toString() == addRequirement }
        button.performClick()
        val list = run.awaitScreen("ActiveRouteRequirements").requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.items_list)
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(run.backend.routeOffers().isEmpty())
    }

    /** The offer details of [routeId], opened from its pin's card, once they show the route. */
    private fun openDetails(routeId: Int, title: String) = openDetails(mapOverSanFrancisco(), routeId, title)

    /** Taps the details' item entry; gives the item breakdown it opens. */
    private fun openBreakdown(dialog: ConsolidationDetailDialog): androidx.fragment.app.Fragment {
        val entry = dialog.requireView().findViewById<TextView>(R.id.cellSeven)
        run.await("the item entry") { entry.isShown && entry.width > 0 && entry.text.isNotBlank() }
        entry.performClick()
        run.await("the breakdown") { dialog.childFragmentManager.findFragmentByTag("ItemBreakdownFragment")?.view != null }
        return dialog.childFragmentManager.findFragmentByTag("ItemBreakdownFragment")!!
    }

    private fun openDetails(map: MapRendererStandIn.MapState, routeId: Int, title: String): ConsolidationDetailDialog {
        tapPin(map, routeId).performClick()
        val dialog = run.awaitScreen("ConsDetailDialog") as ConsolidationDetailDialog
        run.await("the details of $title") { run.texts(dialog.view).contains(title) }
        // The title shows from the card's route at once; the offer button acts once the route's details have loaded
        // (a tap before that does nothing, as on a phone).
        run.await("the offer button of $title") { dialog.getBinding()!!.overlay.rightButton.hasOnClickListeners() }
        return dialog
    }
}

package com.talrador.drive.android.app.route

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.CameraSelector
import androidx.fragment.app.Fragment
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.oned.Code128Writer
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.home.HomeFragment
import com.talrador.drive.android.app.photo.GigPhotoFragment
import com.talrador.drive.android.app.inquiry.ShadowCameraX
import com.talrador.drive.android.app.messaging.ComposeTaps
import com.talrador.drive.android.app.views.ActiveActionView
import com.talrador.drive.android.app.views.ActiveRouteView
import com.talrador.drive.android.app.views.ShipmentItemView
import com.talrador.drive.android.app.views.SlideToActView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.camera.CameraFrames
import java.io.File
import java.time.Duration

/**
 * At the pickup of a gig whose sender sends its returns by UPS: the driver scans the return's
 * label (the labels step) before collecting; a collection that fails is recorded as a pickup attempt. At a label
 * pickup the route's label set shows as a QR code. Also at a pickup whose gigs need a pickup photo.
 */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class, ShadowCameraX.ProviderCompanion::class, ShadowCameraX.Provider::class,
    ShadowCameraX.Analysis::class, ShadowCameraX.Preview::class, ShadowCameraX.Capture::class, ShadowBarcodeScanning::class])
class UpsReturnPickupTest {

    private val route = RouteRun()

    @After
    fun stop() {
        route.stop()
        CameraFrames.show(CameraSelector.LENS_FACING_BACK, null)
    }

    /** The return's label is scanned from the labels step (its list, then the back camera); the collection unlocks. */
    @Test
    fun scanningTheReturnsLabelUnlocksTheCollection() {
        val sheet = arriveAndScanTheLabel()
        assertEquals(ActiveActionView.ActionState.COMPLETE, row(sheet, R.string.left_icon_label_pickup_check_text).actionState)
    }

    /**
     * The packages of three returns at one pickup collected (the collect step's checklist ticked) are
     * photographed once; the photo confirms the items, and the stop's pickup button, unlocked, confirms each gig's
     * pickup with that photo.
     */
    @Test
    fun collectedPackagesArePhotographedAndThePickupConfirmed() {
        val sheet = arriveAndScanTheLabel(gigs = 3)
        CameraFrames.show(CameraSelector.LENS_FACING_BACK, Bitmap.createBitmap(IntArray(480 * 640) { Color.rgb(70 + it % 480 % 50, 90, 95) }, 480, 640, Bitmap.Config.ARGB_8888))
        row(sheet, R.string.subtitle_checklist_text).performClick()
        val collect = StopScreens.await(route, "CollectPackagesFragment").requireView()
        val rows = listOf(R.id.packages_container, R.id.packages_are_boxed_container, R.id.return_labels_applied_container)
            .map { collect.findViewById<View>(it) }.filter { it.visibility == View.VISIBLE }
        // The rows the driver ticks and the button lie on the screen.
        route.run.await("the checklist on the screen") { (rows + collect.findViewById<View>(R.id.packages_collected_button)).all { it.height > 0 && IntArray(2).also(it::getLocationOnScreen)[1] + it.height <= it.rootView.height } }
        rows.forEach { it.performClick() }
        collect.findViewById<View>(R.id.packages_collected_button).performClick()
        val camera = StopScreens.await(route, "GigPhotoFragment") as GigPhotoFragment
        awaitCamera(camera)
        camera.binding!!.menuButton.performClick()
        awaitFrames("the keep button") { camera.binding?.closeButton?.isShown == true }
        camera.binding!!.closeButton.performClick()
        val pickup = sheet.binding.btnArrive
        awaitFrames("the pickup unlocked") { pickup.text.toString() == sheet.context.getString(R.string.arriving) && pickup.isEnabled }
        pickup.performClick()
        route.run.await("the pickups confirmed") { gigs.all { route.backend.pickupConfirmationsOf(it).isNotEmpty() } }
        val photos = gigs.map { route.backend.pickupConfirmationsOf(it).single()["image"].asString }
        assertTrue(photos[0].take(30), photos[0].startsWith("data:image/") && photos.distinct().size == 1)
        // The photo's file on the phone goes once no gig of the stop still needs it.
        val home = route.run.home.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        val file = File(runBlocking { home.talradorRoomRepository.getPhotoDetails(route.gigId) }!!.filePath)
        route.run.await("the photo's file deleted") { !file.exists() }
    }

    /**
     * Pickup photo: two gigs of two senders at one pickup address need a pickup photo; the photo, taken from the
     * pickup row's icon and kept, unlocks the stop's pickup button (the stop not opened again), which confirms each
     * gig's pickup with that photo.
     */
    @Test
    fun theKeptPickupPhotoUnlocksThePickupOfBothGigs() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication(), listOf(CommonComponentRegistrar(), VisionCommonRegistrar()))
        CameraFrames.show(CameraSelector.LENS_FACING_BACK, Bitmap.createBitmap(IntArray(480 * 640) { Color.rgb(70 + it % 480 % 50, 90, 95) }, 480, 640, Bitmap.Config.ARGB_8888))
        route.start(at = 39.80 to -89.64) {
            gigs += route.gigId
            gigs += route.backend.acceptGig(route.profileId, "Corner Deli", route.address("1 Oven St", 39.80, -89.64), route.address("4 Oak St", 39.79, -89.66))
            gigs.forEach(route.backend::requirePickupPhoto)
        }
        val sheet = arrive()
        val pickup = sheet.binding.btnArrive
        route.run.await("the arrived pickup step") { pickup.isShown }
        assertFalse("no photo yet", pickup.isEnabled)
        StopScreens.openStep(route, sheet, R.string.left_icon_label_pickup_text)
        val camera = StopScreens.await(route, "GigPhotoFragment") as GigPhotoFragment
        awaitCamera(camera)
        camera.binding!!.menuButton.performClick()
        awaitFrames("the keep button") { camera.binding?.closeButton?.isShown == true }
        camera.binding!!.closeButton.performClick()
        awaitFrames("the pickup unlocked") { pickup.isEnabled }
        pickup.performClick()
        route.run.await("the pickups confirmed") { gigs.all { route.backend.pickupConfirmationsOf(it).isNotEmpty() } }
        val photos = gigs.map { route.backend.pickupConfirmationsOf(it).single()["image"].asString }
        assertTrue(photos[0].take(30), photos[0].startsWith("data:image/") && photos.distinct().size == 1)
    }

    /**
     * The packages can't be collected: from the collect step's "issues with pickup" the driver picks the
     * reason and records the attempt (POST …/pickup_attempted).
     */
    @Test
    fun aCollectionThatFailsIsRecordedAsAPickupAttempt() {
        recordThePickupAttempt()
        // the attempt's comment carries the reason the driver chose
        val comment = route.backend.pickupAttemptsOf(route.gigId).single()["pickup_attempted_comment"].asString
        assertTrue(comment, comment.endsWith("Package(s) not available for pickup"))
    }

    /**
     * Attempt photo: the stop opened again after the attempt offers the attempt's collect step; it opens the camera
     * (with the attempt's hint), the driver photographs the pickup, and the stop's Pickup button unlocks: it sends the
     * attempt again, now with the photo.
     */
    @Test
    fun theAttemptsPhotoIsSentWithTheAttempt() {
        recordThePickupAttempt()
        // The back camera sees the pickup's door (no code on it).
        CameraFrames.show(CameraSelector.LENS_FACING_BACK, Bitmap.createBitmap(IntArray(480 * 640) { Color.rgb(70 + it % 480 % 50, 90, 95) }, 480, 640, Bitmap.Config.ARGB_8888))
        val sheet = StopScreens.reopenStop(route)
        var attempt: ActiveActionView? = null
        awaitFrames("the attempt's collect step") {
            attempt = rowOrNull(sheet, R.string.collect_pkg_attempt_list_status_text)
            attempt?.hasOnClickListeners() == true
        }
        attempt!!.performClick()
        StopScreens.await(route, "PickupAttemptBottomSheet").requireView().findViewById<View>(R.id.got_it_button).performClick()
        val camera = StopScreens.await(route, "GigPhotoFragment") as GigPhotoFragment
        awaitCamera(camera)
        // The camera in its pickup-attempt mode (the attempt's texts; its help opens the attempt's sheet).
        awaitFrames("the attempt's camera") { camera.binding?.secondaryText?.text.toString() == camera.getString(R.string.processing) }
        camera.binding!!.menuButton.performClick()
        awaitFrames("the keep button") { camera.binding?.closeButton?.isShown == true }
        camera.binding!!.closeButton.performClick()
        val pickup = sheet.binding.btnArrive
        awaitFrames("the Pickup button unlocked") { pickup.text == sheet.context.getString(R.string.pickup) && pickup.isEnabled }
        val home = route.run.home.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        val photo = runBlocking { home.talradorRoomRepository.getPhotoDetails(route.gigId) }!!.filePath
        pickup.performClick()
        route.run.await("the attempt sent again") { route.backend.pickupAttemptsOf(route.gigId).size == 2 }
        assertEquals(photo, route.backend.pickupAttemptsOf(route.gigId)[1]["image"].asString)
        assertTrue(File(photo).length() > 0)
    }

    /** At the UPS return's pickup, the packages can't be collected: the collect step's "issues with pickup", the reason, the attempt recorded. */
    private fun recordThePickupAttempt() {
        val sheet = arriveAndScanTheLabel()
        row(sheet, R.string.subtitle_checklist_text).performClick()
        val collect = StopScreens.await(route, "CollectPackagesFragment")
        collect.requireView().findViewById<View>(R.id.issues_with_pickup).performClick()
        val support = StopScreens.await(route, "SupportFragment")
        StopScreens.tap(route, support, "Package(s) not available for pickup")
        StopScreens.tap(route, support, "Record pickup attempt")
        route.run.await("the pickup attempt") {
            route.backend.gigEvents(route.gigId).any { it.asJsonObject["event_type"].asString == "pickup_attempted" }
        }
    }

    /**
     * Label sets: at a label pickup (the sender hands the driver the labels of the route's UPS returns) the labels step
     * lists the route's label set (the other gig's order reference), whose camera shows the set's QR code holding it;
     * the QR sheet opens the set's scanner, whose bar opens its barcode list.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theLabelPickupsLabelSetShowsItsQrCode() {
        val qr = openTheLabelSetsQr("ORD-0001")
        val image = (qr.requireView().findViewById<ImageView>(R.id.image).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(image.width * image.height).also { image.getPixels(it, 0, image.width, 0, 0, image.width, image.height) }
        val bits = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels)))
        assertEquals("ORD-0001", QRCodeReader().decode(bits).text)
        // The sheet's confirm opens the set's scanner: its camera and its QR button lie on the screen.
        qr.requireView().findViewById<View>(R.id.confirm_button).performClick()
        val scanner = StopScreens.await(route, "ScannerPhotoFragment").requireView()
        val shown = listOf(R.id.camera_view, R.id.view_qr_button).map { scanner.findViewById<View>(it) }
        route.run.await("the scanner on the screen") { shown.all { it.height > 0 && IntArray(2).also(it::getLocationOnScreen)[1] + it.height <= it.rootView.height } }
        // Its bar, which says what it opens, opens the barcode list (a Compose screen with its icons).
        val bar = scanner.findViewById<TextView>(R.id.top_bar)
        assertEquals(scanner.context.getString(R.string.scanner_barcodes), bar.text.toString())
        route.run.await("the camera ready") { bar.hasOnClickListeners() }
        bar.performClick()
        val list = StopScreens.await(route, "ExpandedBarcodeFragment").requireView()
        route.run.await("the barcode list") { ComposeTaps.texts(list).let { "NEEDS SCANNING" in it && list.context.getString(R.string.qr_amazon_bag_header) in it } }
    }

    /**
     * Label sets: a label set of three orders; its scanner counts down one label per label scanned, as its count
     * text shows.
     */
    @Test
    fun theLabelSetsScannerCountsEachLabelOnce() {
        val codes = listOf("ORD-0001", "ORD-0002", "ORD-0003")
        openTheLabelSetsQr(*codes.toTypedArray()).requireView().findViewById<View>(R.id.confirm_button).performClick()
        val count = StopScreens.await(route, "ScannerPhotoFragment").requireView().findViewById<TextView>(R.id.hint_text)
        fun shown(n: Int) = count.context.getString(R.string.text_total_bag_label, n)
        awaitFrames("the set's count") { count.text.toString() == shown(3) }
        codes.forEachIndexed { i, code ->
            val before = count.text.toString()
            CameraFrames.show(CameraSelector.LENS_FACING_BACK, label(code))
            awaitFrames("the count after $code") { count.text.toString() != before }
            assertEquals(shown(2 - i), count.text.toString())
        }
    }

    /**
     * At a label pickup whose route holds other returns with the order references [references], arrived: the labels
     * step's label set, whose QR sheet this gives once it shows.
     */
    private fun openTheLabelSetsQr(vararg references: String): Fragment {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication(), listOf(CommonComponentRegistrar(), VisionCommonRegistrar()))
        CameraFrames.show(CameraSelector.LENS_FACING_BACK, Bitmap.createBitmap(IntArray(480 * 640) { Color.rgb(70 + it % 480 % 50, 90, 95) }, 480, 640, Bitmap.Config.ARGB_8888))
        route.start(at = 39.80 to -89.64) {
            route.backend.returnBySenderUps(route.gigId)
            route.backend.addDeliveryOption(route.gigId, "automated_pickup_gig", "true")
            val gig = route.backend.routeGigs(route.gigId).single()
            val pickup = gig["pickup_location"].asJsonObject.deepCopy().apply { addProperty("latitude", 39.70) }
            for (reference in references) {
                val other = route.backend.acceptGig(route.profileId, "Corner Bakery", pickup, gig["delivery_location"].asJsonObject)
                route.backend.returnBySenderUps(other)
                route.backend.setReferenceId(other, reference)
            }
        }
        val sheet = arriveAtTheLabelsStep()
        StopScreens.openStep(route, sheet, R.string.left_icon_label_pickup_check_text)
        val sets = StopScreens.await(route, "AmazonOrderVerifyDialog")
        var set: ShipmentItemView? = null
        route.run.await("the label set") { set = route.run.views(sets.view, ShipmentItemView::class.java).firstOrNull { it.isShown && "Label Set 1" in route.run.texts(it) }; set != null }
        assertTrue(route.run.texts(set).toString(), "${references.size} labels" in route.run.texts(set))
        set!!.binding.shareButton.performClick()
        return StopScreens.await(route, "ScanQrLabelSetBottomSheet")
    }

    /** Opens the pickup stop, slides to arrive and gives the stop sheet once its labels step can be opened. */
    private fun arriveAtTheLabelsStep(): ActiveRouteView {
        val sheet = arrive()
        awaitFrames("the labels step") { rowOrNull(sheet, R.string.left_icon_label_pickup_check_text)?.actionState == ActiveActionView.ActionState.AVAILABLE }
        return sheet
    }

    /** Opens the pickup stop and slides to arrive; gives the stop sheet once the arrival is sent. */
    private fun arrive(): ActiveRouteView {
        val sheet = route.openStop()
        var slider: SlideToActView? = null
        route.run.await("the slider to arrive") { slider = sheet.findViewById(R.id.slide_to_act); slider != null }
        route.awaitApproachStored()
        route.slide(slider!!)
        route.run.await("the arrival") { "talrador_at_pickup" in route.backend.gigEvents(route.gigId).toString() }
        return sheet
    }

    /** The gigs of the run's route. */
    private val gigs = mutableListOf<Int>()

    /**
     * At the UPS return's pickup ([gigs] returns picked up there), arrived; the label scanned from the labels step.
     * Gives the stop sheet once its collect step unlocks.
     */
    private fun arriveAndScanTheLabel(gigs: Int = 1): ActiveRouteView {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // On a phone the ML Kit libraries' start-up provider (from their manifests) sets up their context.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication(), listOf(CommonComponentRegistrar(), VisionCommonRegistrar()))
        route.start(at = 39.80 to -89.64) {
            this.gigs += route.gigId
            repeat(gigs - 1) { this.gigs += route.backend.acceptGig(route.profileId, "Corner Bakery", route.address("1 Oven St", 39.80, -89.64), route.address("4 Oak St", 39.79, -89.66)) }
            this.gigs.forEach(route.backend::returnBySenderUps)
        }
        this.gigs.forEachIndexed { i, gig -> route.backend.requirePickupScans(gig, "1Z000${i + 1}") }
        val sheet = arriveAtTheLabelsStep()
        assertEquals(ActiveActionView.ActionState.LOCK, row(sheet, R.string.subtitle_checklist_text).actionState)
        StopScreens.openStep(route, sheet, R.string.left_icon_label_pickup_check_text)
        val labels = StopScreens.await(route, "AmazonLabelScanDialog")
        // The list of labels ends above the "Verify all" footer: no label's buttons lie under it.
        val (list, footer) = listOf(R.id.list_nestedscrollview, R.id.verify_layout).map { labels.requireView().findViewById<View>(it) }
        route.run.await("the labels above the footer") { footer.height > 0 && IntArray(2).also(list::getLocationOnScreen)[1] + list.height <= IntArray(2).also(footer::getLocationOnScreen)[1] }
        for (code in this.gigs.indices.map { "1Z000${it + 1}" }) {
            var label: ShipmentItemView? = null
            route.run.await("the return's label") { label = route.run.views(labels.view, ShipmentItemView::class.java).firstOrNull { it.isShown && code in route.run.texts(it) }; label != null }
            // The driver holds the return's label to the back camera.
            CameraFrames.show(CameraSelector.LENS_FACING_BACK, label(code))
            label!!.binding.shareButton.performClick()
            val scanner = StopScreens.await(route, "AmazonScanFragment")
            // The camera the label is held to has room on the screen.
            var shown = false
            // The scan's result card leaves Close uncovered.
            var cardBelowClose: Boolean? = null
            awaitFrames("the scanner closed") {
                shown = shown || scanner.view?.findViewById<View>(R.id.camera_view)?.let { it.height > 0 && IntArray(2).also(it::getLocationOnScreen)[1] + it.height <= it.rootView.height } == true
                scanner.view?.findViewById<View>(R.id.acl_matched_pick_physical_success_card_view)?.takeIf { it.isShown && it.height > 0 }?.let { card ->
                    val close = scanner.requireView().findViewById<View>(R.id.close_button)
                    cardBelowClose = IntArray(2).also(card::getLocationOnScreen)[1] >= IntArray(2).also(close::getLocationOnScreen)[1] + close.height
                }
                !scanner.isAdded
            }
            assertTrue(shown)
            assertEquals(true, cardBelowClose)
        }
        awaitFrames("the labels closed") { !labels.isAdded }
        awaitFrames("the collect step unlocked") { rowOrNull(sheet, R.string.subtitle_checklist_text)?.actionState == ActiveActionView.ActionState.AVAILABLE }
        return sheet
    }

    private fun rowOrNull(sheet: ActiveRouteView, title: Int) = route.run.views(sheet, ActiveActionView::class.java)
        .firstOrNull { it.isShown && sheet.context.getString(title) in route.run.texts(it) }

    private fun row(sheet: ActiveRouteView, title: Int) = rowOrNull(sheet, title)!!

    /**
     * The camera bound and in its loaded state, which hides the keep button the layout shows: a photo taken before it
     * is dropped by it.
     */
    private fun awaitCamera(camera: GigPhotoFragment) = awaitFrames("the bound camera") {
        camera.imageCapture != null && camera.binding?.menuButton?.hasOnClickListeners() == true && camera.binding?.closeButton?.visibility == View.GONE
    }

    /** Lets the phone's clock run (the camera's frames come one after another) until [condition] holds. */
    private fun awaitFrames(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out waiting for $what; backend calls: ${route.backend.requests().takeLast(8)}", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            Thread.sleep(20)
        }
    }

    /** A return's label held to the camera: its Code 128 barcode on white. */
    private fun label(code: String): Bitmap {
        val bars = Code128Writer().encode(code, BarcodeFormat.CODE_128, 600, 160)
        val width = bars.width + 80
        val height = bars.height + 120
        val pixels = IntArray(width * height) { i ->
            val x = i % width - 40
            val y = i / width - 60
            if (x in 0 until bars.width && y in 0 until bars.height && bars[x, y]) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}

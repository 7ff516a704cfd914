/*
 * Runs the app's Room database in memory under Robolectric and checks the rows keyed by gig id.
 * Barcode and photo rows are stored and read back by gig id, and a second barcode insert for the
 * same gig replaces the first. Deleting a gig removes its child rows while another gig's rows
 * stay, and a barcode row whose gig does not exist is refused. Each test gets a fresh database
 * from open(), and close() releases it after the test.
 */
package com.talrador.drive.android.app.data.local

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The route's per-gig rows (barcodes, photos) hang off gig_detail: they are stored and read back by
 * gig id, and go when their gig is deleted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TalradorDatabaseTest {

    private lateinit var db: TalradorDatabase

    @Before
    fun open() {
        // A fresh in-memory database per test keeps rows from carrying over between tests;
        // main-thread queries are allowed because the DAO calls run directly on the test thread
        // inside runBlocking.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TalradorDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = db.close()

    /**
     * Builds a gig row whose text fields follow from the id, so gig(5) carries "ref-5" and
     * "trk-5"; every other field is the same for all gigs, including isPickup = true, which the
     * read-back below checks.
     */
    private fun gig(id: Int) = GigDetail2(id, 77, "ref-$id", "trk-$id", "box", "Parcel", "small",
        cancel = false, hasArrived = false, itemsConfirmed = false, isPickup = true)

    @Test
    fun gigRowsAreStoredReadBackAndCascadeWithTheirGig() = runBlocking {
        db.gigDetailDao().insert(gig(5))
        db.gigDetailDao().insert(gig(6))
        db.barcodesDao().insert(BarcodeScan(5, scanned = "[\"1Z5\"]"))
        db.photoDetailsDao().insert(PhotoDetails(5, imageSource = "camera", filePath = "/p/5.jpg", iqsId = "iqs-5"))
        db.barcodesDao().insert(BarcodeScan(6, missing = "[\"1Z6\"]"))

        assertEquals("[\"1Z5\"]", db.barcodesDao().getByGigId(5).scanned)
        assertEquals("/p/5.jpg", db.photoDetailsDao().getByIqsId("iqs-5").filePath)
        assertTrue(db.gigDetailDao().getByGigId(5).isPickup)

        // A second insert for the same gig replaces its barcode row.
        db.barcodesDao().insert(BarcodeScan(5, scanned = "[\"1Z5\",\"1Z7\"]"))
        assertEquals("[\"1Z5\",\"1Z7\"]", db.barcodesDao().getByGigId(5).scanned)

        // Removing gig 5 must also remove its barcode and photo rows, while gig 6's barcode row
        // with its missing list stays untouched.
        db.gigDetailDao().deleteByGigId(5)
        assertNull(db.gigDetailDao().getByGigId(5))
        assertNull(db.barcodesDao().getByGigId(5))
        assertNull(db.photoDetailsDao().getByGigId(5))
        assertEquals("[\"1Z6\"]", db.barcodesDao().getByGigId(6).missing)
    }

    @Test
    fun barcodesNeedTheirGig() = runBlocking {
        // BarcodeScan(9) points at gig 9, which was never inserted, so the insert is expected to
        // throw; runCatching turns the throw into a value the assertion can check.
        val failure = runCatching { db.barcodesDao().insert(BarcodeScan(9)) }.exceptionOrNull()
        assertTrue("a barcode row without its gig must be refused", failure != null)
    }
}

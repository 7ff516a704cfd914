/*
 * Barcode-scan records keyed by gig id: a suspending insert returning a row id, and a blocking
 * lookup.
 */
package app.dao;

import kotlin.coroutines.Continuation;

import com.talrador.drive.android.app.data.local.BarcodeScan;

public interface BarcodeDao {

    Object insert(BarcodeScan barcodeScan, Continuation<? super Long> continuation);

    BarcodeScan getByGigId(int gigId);
}

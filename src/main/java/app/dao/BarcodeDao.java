package app.dao;

import com.talrador.drive.android.app.data.local.BarcodeScan;

/**
 * Stores barcode results by gig id. getByGigId runs on the caller's thread.
 */
public interface BarcodeDao {

    Object insert(BarcodeScan barcodeScan, ba.c_2 continuation);

    BarcodeScan getByGigId(int gigId);
}

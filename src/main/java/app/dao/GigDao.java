package app.dao;

import com.talrador.drive.android.app.data.local.ReceiptPhoto;

/**
 * Looks up and stores ReceiptPhoto entries by gig id.
 */
public interface GigDao {
  ReceiptPhoto getByGigId(int gigId);

  Object insert(ReceiptPhoto receiptPhoto, ba.c_2 $completion);
}

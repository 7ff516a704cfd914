/*
 * Declares a blocking lookup of a ReceiptPhoto by gig id and a suspending insert of one.
 */
package app.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.talrador.drive.android.app.data.local.ReceiptPhoto;

public interface GigDao {
  ReceiptPhoto getByGigId(int gigId);

  Object insert(ReceiptPhoto receiptPhoto, Continuation<? super Unit> $completion);
}

/*
 * Delivery-note records keyed by gig id: a suspending insert returning a row id, and a blocking
 * lookup.
 */
package app.dao;

import kotlin.coroutines.Continuation;

import com.talrador.drive.android.app.data.local.DeliveryNotes;

public interface DeliveryNoteDao {

    Object insert(DeliveryNotes deliveryNotes, Continuation<? super Long> continuation);

    DeliveryNotes getByGigId(int gigId);
}

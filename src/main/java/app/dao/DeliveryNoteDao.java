package app.dao;

import com.talrador.drive.android.app.data.local.DeliveryNotes;

/**
 * Stores delivery notes by gig id. getByGigId runs on the caller's thread.
 */
public interface DeliveryNoteDao {

    Object insert(DeliveryNotes deliveryNotes, ba.c_2 continuation);

    DeliveryNotes getByGigId(int gigId);
}

package app.dao;

import kotlin.coroutines.Continuation;

import com.talrador.drive.android.app.data.local.Recipient;

/**
 * <br>Establishes Data Access Object interface<br>
 */
public interface RecipientDao {

    /**
     * Retrieves the Recipient stored for the provided gig id
     * @param gigId of interest
     * @return Recipient object
     */
    Recipient getByGigId(final int gigId);

    /**
     * Inserts or replaces the Recipient object in the local DB
     * @param recipient object to be inserted
     * @param continuation used for interactions with the coroutine framework
     * @return the id of the inserted Recipient
     */
    Object insert(final Recipient recipient, final Continuation<? super Long> continuation);
}

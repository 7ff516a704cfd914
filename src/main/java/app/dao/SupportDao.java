package app.dao;

import kotlin.coroutines.Continuation;

import com.talrador.drive.android.app.data.local.Support;

/**
 * <br>Establishes Data Access Object interface<br>
 */
public interface SupportDao {

    /**
     * Retrieves the Support Object stored for the provided gig id
     * @param gigId of interest
     * @return Support Object
     */
    Support getByGigId(final int gigId);

    /**
     * Inserts or replaces the Support Object in the local DB
     * @param support object to be inserted
     * @param continuation used for interactions with the coroutine framework
     * @return the id of the inserted Support Object
     */
    Object insert(final Support support, final Continuation<? super Long> continuation);
}

package app.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.talrador.drive.android.app.data.local.Signature;

/**
 * <br>Establishes Data Access Object interface<br>
 */
public interface SignaturePhotoDao {

    /**
     * Retrieves the Signature stored for the provided gig id
     * @param gigId of interest
     * @return Signature Object
     */
    Signature getByGigId(final int gigId);

    /**
     * Inserts or replaces the Signature in the local DB
     * @param signature object to be inserted
     * @param continuation used for interactions with the coroutine framework
     */
    Object insert(final Signature signature, final Continuation<? super Unit> continuation);
}

/*
 * Gig-detail records: a suspending insert, an update returning the changed-row count, deletes by
 * gig id or of all rows, and a blocking lookup by gig id.
 */
package app.dao;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import com.talrador.drive.android.app.data.local.GigDetail2;

public interface GigDetailDao {

    Object insert(GigDetail2 gigDetail2, Continuation<? super Unit> continuation);

    Object update(GigDetail2 gigDetail2, Continuation<? super Integer> continuation);

    GigDetail2 getByGigId(int gigId);

    Object deleteByGigId(int gigId, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);
}

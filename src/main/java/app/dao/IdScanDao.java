/*
 * ID-scan records keyed by gig id: a suspending insert returning a row id, and a blocking lookup.
 */
package app.dao;

import kotlin.coroutines.Continuation;

import com.talrador.drive.android.app.data.local.IdScanned;

public interface IdScanDao {

    Object insert(IdScanned idScanned, Continuation<? super Long> continuation);

    IdScanned getByGigId(int gigId);
}

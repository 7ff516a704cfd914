/*
 * Declares a suspending insert of PhotoDetails that yields a row id, plus blocking lookups by
 * iqsId or by gig id.
 */
package app.dao;

import kotlin.coroutines.Continuation;

import com.talrador.drive.android.app.data.local.PhotoDetails;

public interface PhotoDetailsDao {
  Object insert(PhotoDetails photoDetails, Continuation<? super Long> $completion);

  PhotoDetails getByIqsId(String iqsId);

  PhotoDetails getByGigId(int gigId);
}

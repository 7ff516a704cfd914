/*
 * Declares a suspending insert of a DeliveryRating and a blocking lookup of one by gig id.
 */
package app.dao;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import com.talrador.drive.android.app.data.local.DeliveryRating;

public interface DeliveryRatingDao {
  Object insert(DeliveryRating deliveryRating, Continuation<? super kotlin.Unit> $completion);

  DeliveryRating getByGigId(int gigId);
}

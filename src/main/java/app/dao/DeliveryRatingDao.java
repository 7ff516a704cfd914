package app.dao;

import com.talrador.drive.android.app.data.local.DeliveryRating;

/**
 * getByGigId returns null when the gig has no stored rating.
 */
public interface DeliveryRatingDao {
  Object insert(DeliveryRating deliveryRating, ba.c_2 $completion);

  DeliveryRating getByGigId(int gigId);
}

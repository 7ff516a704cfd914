package app.dao;

import com.talrador.drive.android.app.data.local.PhotoDetails;

/**
 * Lookups return null when no photo_details row matches the given key.
 */
public interface PhotoDetailsDao {
  Object insert(PhotoDetails photoDetails, ba.c_2 $completion);

  PhotoDetails getByIqsId(String iqsId);

  PhotoDetails getByGigId(int gigId);
}

package app.dao;

import com.talrador.drive.android.app.data.local.AmazonPickup;

/**
 * Reads and writes amazon pickup rows by gig id.
 */
public interface AmazonDao {

    Object insert(AmazonPickup amazonPickup, ba.c_2 continuation);

    Object getByGigId(int gigId, ba.c_2 continuation);
}

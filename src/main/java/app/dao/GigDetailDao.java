package app.dao;

import com.talrador.drive.android.app.data.local.GigDetail2;

/**
 * Gig detail rows by gig id: insert, update, single-gig delete and a full clear.
 */
public interface GigDetailDao {

    Object insert(GigDetail2 gigDetail2, ba.c_2 continuation);

    Object update(GigDetail2 gigDetail2, ba.c_2 continuation);

    GigDetail2 getByGigId(int gigId);

    Object deleteByGigId(int gigId, ba.c_2 continuation);

    Object deleteAll(ba.c_2 continuation);
}

package app.dao;

import com.talrador.drive.android.app.data.local.MapConsolidation;

import java.util.ArrayList;

/**
 * Stores map consolidations, either one at a time or as a list.
 */
public interface SignatureDao {

    Object insert(MapConsolidation mapConsolidation, ba.c_2 continuation);

    Object insertAll(ArrayList arrayList, ba.c_2 continuation);
}

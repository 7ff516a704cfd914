package app.dao;

import com.talrador.drive.android.app.data.local.MapConsolidation;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stores the consolidations shown on the map, one row per consolidation id. Both calls run in a
 * transaction off the caller's thread.
 */
public interface MapConsolidationDao {

    Object insert(MapConsolidation mapConsolidation, Continuation<? super Unit> $completion);

    Object deleteAllExcept(ArrayList consolidationIds, Continuation<? super Unit> $completion);
}

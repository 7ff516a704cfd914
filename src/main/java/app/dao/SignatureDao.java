/*
 * Declares inserts of one MapConsolidation or a list of them, each completed through an untyped
 * Continuation.
 */
package app.dao;

import kotlin.coroutines.Continuation;

import com.talrador.drive.android.app.data.local.MapConsolidation;

import java.util.ArrayList;

public interface SignatureDao {

    Object insert(MapConsolidation mapConsolidation, Continuation continuation);

    Object insertAll(ArrayList mapConsolidations, Continuation continuation);
}

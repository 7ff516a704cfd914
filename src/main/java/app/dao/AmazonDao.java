/*
 * Suspending data access for pickup-attempt records keyed by gig id: an insert that yields a row
 * id, and a lookup.
 */
package app.dao;

import kotlin.coroutines.Continuation;

import com.talrador.drive.android.app.data.local.AmazonPickup;

public interface AmazonDao {

    Object insert(AmazonPickup amazonPickup, Continuation<? super Long> continuation);

    Object getByGigId(int gigId, Continuation<? super AmazonPickup> continuation);
}

/*
 * Declares suspending operations on Message2 records: insert, update, delete all, list all and
 * find one by sender. Each call hands its result, or Unit, to the Continuation it is given.
 */
package app.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import com.talrador.drive.android.app.data.local.Message2;

public interface MessageDao {
  Object insert(Message2 message, Continuation<? super kotlin.Unit> $completion);

  Object update(Message2 message, Continuation<? super kotlin.Unit> $completion);

  Object deleteAll(Continuation<? super kotlin.Unit> $completion);

  Object getAll(Continuation<? super List<Message2>> $completion);

  Object getBySender(String sender, Continuation<? super Message2> $completion);
}

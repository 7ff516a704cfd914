package app.dao;

import com.talrador.drive.android.app.data.local.Message2;

/**
 * Operations on the messages table. getBySender yields at most one message.
 */
public interface MessageDao {
  Object insert(Message2 message, ba.c_2 $completion);

  Object update(Message2 message, ba.c_2 $completion);

  Object deleteAll(ba.c_2 $completion);

  Object getAll(ba.c_2 $completion);

  Object getBySender(String sender, ba.c_2 $completion);
}

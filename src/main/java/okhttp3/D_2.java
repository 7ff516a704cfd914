/*
 * Methods take bytes, text, or a code with reason; a nested factory builds instances.
 */
package okhttp3;

import okio.ByteString;

public interface D_2 {
    boolean a(ByteString bytes);

    boolean b(String text);

    boolean g(int code, String reason);

    interface a_2 {
        D_2 b(Request request, E listener);
    }
}

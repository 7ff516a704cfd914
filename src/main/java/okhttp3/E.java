/*
 * Abstract callbacks, each receiving the D_2 instance, for a code and reason, a Throwable with
 * Response, text, bytes, or a Response.
 */
package okhttp3;

import okio.ByteString;

public abstract class E {
    public abstract void a(D_2 socket, int code, String reason);

    public abstract void b(D_2 socket, int code, String reason);

    public abstract void c(D_2 socket, Throwable error, Response response);

    public abstract void d(D_2 socket, String text);

    public abstract void e(D_2 socket, ByteString bytes);

    public abstract void f(D_2 socket, Response response);
}

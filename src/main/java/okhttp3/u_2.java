/*
 * Maps a chain to a Response; the chain exposes Request, Connection and e_2.
 */
package okhttp3;

public interface u_2 {
    Response intercept(a_2 chain);

    interface a_2 {
        Request V();

        Response a(Request request);

        Connection b();

        e_2 call();
    }
}

/*
 * Cloneable interface that accepts an f_2 callback, exposes Request and Response, and cancels.
 */
package okhttp3;

public interface e_2 extends Cloneable {
    void Q0(f_2 callback);

    Response T();

    Request V();

    boolean a0();

    void cancel();

    interface a_2 {
        e_2 a(Request request);
    }
}

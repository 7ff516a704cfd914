/*
 * Two callbacks, each given the e_2: one with an IOException, one with a Response.
 */
package okhttp3;

import java.io.IOException;

public interface f_2 {
    void a(e_2 call, IOException e);

    void c(e_2 call, Response response);
}

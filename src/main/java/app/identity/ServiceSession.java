/*
 * Declares a session contract: read a token string, or reset the session.
 */
package app.identity;

public interface ServiceSession {

    String getToken();

    void reset();
}

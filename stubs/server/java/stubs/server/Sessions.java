/*
 * Stand-in for the bank's server: the sessions. A login starts one and hands its id to the app in
 * the ITS_MTS_SESSION_ID cookie, which the app's cookie jar sends back on every later call (the
 * app also keeps the id as its interaction id to encrypt transaction credentials). Logout ends it.
 */
package stubs.server;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

class Sessions {

    static final String COOKIE = "ITS_MTS_SESSION_ID";

    static class Session {
        final String id;
        final String customerId;
        boolean profileSelected;
        /** The one-time code last sent in this session (MoveMoneyRoutes sends it), until it is used. */
        String otp;

        Session(String id, String customerId) {
            this.id = id;
            this.customerId = customerId;
        }
    }

    private final Map<String, Session> open = new HashMap<>();

    synchronized Session start(String customerId) {
        Session session = new Session(UUID.randomUUID().toString().replace("-", ""), customerId);
        open.put(session.id, session);
        return session;
    }

    synchronized Session find(String id) {
        return id == null ? null : open.get(id);
    }

    synchronized void end(Session session) {
        open.remove(session.id);
    }

    static String cookie(Session session) {
        return COOKIE + "=" + session.id + "; Path=/; HttpOnly";
    }

    static String expiredCookie() {
        return COOKIE + "=deleted; Path=/; Expires=Thu, 01 Jan 1970 00:00:00 GMT; HttpOnly";
    }
}

// Stand-in for the ad tracking SDK (not served here): a plain list of registered sessions.
package app.ads.tracking.sdk.core.registry;

import app.ads.tracking.sdk.core.session.Session;

import java.util.ArrayList;
import java.util.List;

/**
 * The sessions a caller registered; there is no registry until one is set.
 */
public class SessionRegistry {

    private static SessionRegistry instance;

    private final List<Session> sessions = new ArrayList<>();

    public static SessionRegistry getInstance() {
        return instance;
    }

    // Sets the registry that getInstance gives (null for none)
    public static void setInstance(SessionRegistry registry) {
        instance = registry;
    }

    public void register(Session session) {
        sessions.add(session);
    }

    public List<Session> getSessions() {
        return sessions;
    }

}

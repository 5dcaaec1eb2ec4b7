// Stand-in for the ad tracking SDK (not served here): a session id and its caller's publisher.
package app.ads.tracking.sdk.core.session;

/**
 * A tracking session, publishing through the publisher it was made with.
 */
public class Session {

    private final String id;
    private final Publisher publisher;

    public Session(String id, Publisher publisher) {
        this.id = id;
        this.publisher = publisher;
    }

    public String getId() {
        return id;
    }

    public Publisher getPublisher() {
        return publisher;
    }

}

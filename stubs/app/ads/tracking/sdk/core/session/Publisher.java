// Stand-in for the ad tracking SDK (not served here): implemented by the caller.
package app.ads.tracking.sdk.core.session;

/**
 * Receives the states a session publishes.
 */
public interface Publisher {

    void publishSnapshot(String state, double amount);

    void publishUpdate(String state, double amount);

}

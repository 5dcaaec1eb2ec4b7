/*
 * Demonstrates, by printing rather than asserting, which sessions ResultTask and CheckedResultTask
 * publish a state to. Two sessions go into a SessionRegistry that is installed as the shared
 * instance, and only s1 is in the allowed set. An array-backed StateStore keeps the last state
 * between tasks. Each of two states is run twice through both task types on that one store. At the
 * end, the lists filled by each session's recorder are printed.
 */
package app.tasks;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.AsyncTask;

import app.ads.tracking.sdk.core.registry.SessionRegistry;
import app.ads.tracking.sdk.core.session.Publisher;
import app.ads.tracking.sdk.core.session.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * README example: mvn -q test -Dtest=StatePublishingExample
 */
// The tasks need no app: a plain Application skips MyAppsClass's remote config
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatePublishingExample {

    // A publisher that notes what it received
    static Publisher recorder(List<String> received) {
        // Each call adds a line with the method kind and the state's text; the amount is not
        // recorded.
        return new Publisher() {
            public void publishSnapshot(String state, double amount) {
                received.add("snapshot " + state);
            }

            public void publishUpdate(String state, double amount) {
                received.add("update " + state);
            }
        };
    }

    /**
     * execute starts the background work and get blocks until it is done. Idling the main looper
     * then runs what the task posted back, so its publishing has finished before the next task
     * starts.
     */
    static void run(AsyncTask<Object, Void, Object> task) throws Exception {
        task.execute();
        task.get();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void publish() throws Exception {
        List<String> s1 = new ArrayList<>();
        List<String> s2 = new ArrayList<>();
        SessionRegistry registry = new SessionRegistry();
        registry.register(new Session("s1", recorder(s1)));
        registry.register(new Session("s2", recorder(s2)));
        SessionRegistry.setInstance(registry);
        HashSet<String> allowed = new HashSet<>(Collections.singleton("s1"));
        // A one-element array lets the anonymous store write to a captured local.
        JSONObject[] last = new JSONObject[1];
        TaskRunner.StateStore store = new TaskRunner.StateStore() {
            public JSONObject getLastState() {
                return last[0];
            }

            public void setLastState(JSONObject state) {
                last[0] = state;
            }
        };
        // Both task types share one store, so each task sees whatever state the task before it
        // stored.
        for (String state : new String[] {"{\"level\":1}", "{\"level\":2}"}) {
            for (int i = 0; i < 2; i++) {
                run(new ResultTask(store, allowed, new JSONObject(state), 1.5));
                run(new CheckedResultTask(store, allowed, new JSONObject(state), 1.5));
            }
        }
        System.out.println("s1 (allowed) received " + s1);
        System.out.println("s2 received " + s2);
    }
}

/*
 * Pins down which sessions ResultTask and CheckedResultTask publish to, and what CheckedResultTask
 * stores. setUp installs a fresh SessionRegistry with two sessions: a, whose id is allowed, and b,
 * whose id is not. Each task is run to completion through run before the Recorder lists and the
 * Store are inspected. ResultTask must send a snapshot on every run. CheckedResultTask must send
 * an update only when the state differs from the stored one, with key order not counting. Neither
 * publishes without a registry or without sessions.
 */
package app.tasks;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.AsyncTask;

import app.ads.tracking.sdk.core.registry.SessionRegistry;
import app.ads.tracking.sdk.core.session.Publisher;
import app.ads.tracking.sdk.core.session.Session;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The tasks need no app: a plain Application skips MyAppsClass's remote config
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatePublishingTest {

    /** Records what a session published. */
    static class Recorder implements Publisher {
        /**
         * Each entry holds the method kind, the state's JSON text and the amount printed as a
         * double, so amount 1 shows as 1.0.
         */
        final List<String> got = new ArrayList<>();

        @Override
        public void publishSnapshot(String state, double amount) {
            got.add("snapshot " + state + " " + amount);
        }

        @Override
        public void publishUpdate(String state, double amount) {
            got.add("update " + state + " " + amount);
        }
    }

    /** Keeps the last state. */
    static class Store implements TaskRunner.StateStore {
        /**
         * This stays null until a task stores a state.
         */
        JSONObject last;

        @Override
        public JSONObject getLastState() {
            return last;
        }

        @Override
        public void setLastState(JSONObject state) {
            last = state;
        }
    }

    /**
     * Only id a is allowed, so the recorder of session b must stay empty in every test.
     */
    final Recorder allowed = new Recorder();
    final Recorder other = new Recorder();
    final HashSet<String> ids = new HashSet<>(Collections.singleton("a"));
    final Store store = new Store();
    SessionRegistry registry;

    @Before
    public void setUp() {
        registry = new SessionRegistry();
        registry.register(new Session("a", allowed));
        registry.register(new Session("b", other));
        SessionRegistry.setInstance(registry);
    }

    /**
     * Idling the main looper after get lets whatever the task posted to the main thread run before
     * the assertions.
     */
    static void run(AsyncTask<Object, Void, Object> task) throws Exception {
        task.execute();
        task.get();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void resultTaskPublishesToAllowedSessionsOnEachRun() throws Exception {
        JSONObject state = new JSONObject("{\"level\":1}");
        // Running the same state twice gives two identical snapshots at 2.5, so ResultTask never
        // skips a repeat.
        run(new ResultTask(store, ids, state, 2.5));
        run(new ResultTask(store, ids, state, 2.5));
        String s = "snapshot {\"level\":1} 2.5";
        assertEquals(Arrays.asList(s, s), allowed.got);
        assertEquals(0, other.got.size());
    }

    @Test
    public void checkedResultTaskSkipsRepeatAndStoresState() throws Exception {
        JSONObject changed = new JSONObject("{\"level\":2,\"items\":[1,{\"x\":true}]}");
        run(new CheckedResultTask(store, ids, new JSONObject("{\"level\":1}"), 1));
        // A state equal to the stored one publishes nothing the second time.
        run(new CheckedResultTask(store, ids, new JSONObject("{\"level\":1}"), 1));
        run(new CheckedResultTask(store, ids, changed, 1));
        // This has the same content as changed but with the keys in another order. It publishes no
        // update, and the stored state stays the changed object itself. So the comparison ignores
        // key order, including inside the nested array and object.
        run(new CheckedResultTask(store, ids,
                new JSONObject("{\"items\":[1,{\"x\":true}],\"level\":2}"), 1));
        assertEquals(Arrays.asList("update {\"level\":1} 1.0", "update " + changed + " 1.0"),
                allowed.got);
        assertEquals(0, other.got.size());
        assertSame(changed, store.last);
    }

    @Test
    public void nothingPublishedWithoutRegistryOrSessions() throws Exception {
        JSONObject state = new JSONObject("{\"level\":1}");
        // With no registry instance nothing can be published, yet the state still ends up in the
        // store.
        SessionRegistry.setInstance(null);
        run(new ResultTask(store, ids, state, 1));
        run(new CheckedResultTask(store, ids, state, 1));
        assertSame(state, store.last);
        // An empty registry has no sessions to publish to, even for a state that differs from the
        // stored one.
        SessionRegistry.setInstance(new SessionRegistry());
        run(new ResultTask(store, ids, state, 1));
        run(new CheckedResultTask(store, ids, new JSONObject("{\"level\":2}"), 1));
        assertEquals(0, allowed.got.size() + other.got.size());
    }
}

/*
 * Publishes a JSON state as an update to selected sessions, but only when it differs from the
 * state last stored. doInBackground compares the state and records it, and onPostExecute passes
 * the string or null to onResult. onResult sends it to each registered session whose id is in
 * allowedIds, then runs the base onResult.
 */
package app.tasks;

import android.text.TextUtils;

import app.ads.tracking.sdk.core.registry.SessionRegistry;
import app.ads.tracking.sdk.core.session.Session;
import app.ads.tracking.sdk.core.util.JsonUtils;

import java.util.HashSet;

import org.json.JSONObject;

final public class CheckedResultTask extends StateTask {

    public CheckedResultTask(TaskRunner.StateStore callback, HashSet<String> allowedIds,
                             JSONObject json, double amount) {
        super(callback, allowedIds, json, amount);
    }

    // Skips the update when the state equals the last one stored
    @Override
    protected final Object doInBackground(Object... _unused) {
        if (JsonUtils.isEqual(json, store.getLastState())) {
            return null;
        } else {
            // The new state is recorded before publishing, so a later task with an equal JSON
            // returns null and sends nothing.
            store.setLastState(json);
            return json.toString();
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        onResult((String) result);
    }

    @Override
    protected final void onResult(String result) {
        // A null result from an unchanged state counts as empty here, so no session is sent
        // anything, yet super.onResult still runs below.
        if (!TextUtils.isEmpty(result)) {
            SessionRegistry registry = SessionRegistry.getInstance();
            if (registry != null) {
                for (Session item : registry.getSessions()) {
                    if (allowedIds.contains(item.getId())) {
                        item.getPublisher().publishUpdate(result, amount);
                    }
                }
            }
        }
        super.onResult(result);
    }

}

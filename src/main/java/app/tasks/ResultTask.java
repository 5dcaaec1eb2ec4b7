/*
 * Publishes a JSON state as a snapshot to the registered sessions whose ids are in allowedIds,
 * with no check against the stored last state. The background step only turns the JSON into a
 * string. onResult does the publishing and then defers to the base onResult.
 */
package app.tasks;

import app.ads.tracking.sdk.core.registry.SessionRegistry;
import app.ads.tracking.sdk.core.session.Session;

import java.util.HashSet;

import org.json.JSONObject;

final public class ResultTask extends StateTask {

    public ResultTask(TaskRunner.StateStore callback, HashSet<String> allowedIds, JSONObject json,
                      double amount) {
        super(callback, allowedIds, json, amount);
    }

    @Override
    protected final Object doInBackground(Object... _unused) {
        return json.toString();
    }

    @Override
    protected final void onPostExecute(Object result) {
        onResult((String) result);
    }

    @Override
    protected final void onResult(String result) {
        SessionRegistry registry = SessionRegistry.getInstance();
        // With no registry instance nothing is published, but the base onResult is still called.
        if (registry != null) {
            for (Session item : registry.getSessions()) {
                if (allowedIds.contains(item.getId())) {
                    item.getPublisher().publishSnapshot(result, amount);
                }
            }
        }
        super.onResult(result);
    }

}

package app.tasks;

import android.os.AsyncTask;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Base of the state publishing tasks: keeps the store, the allowed session ids, the state and the
 * amount that the subclasses publish.
 */
public abstract class StateTask extends AsyncTask<Object, Void, Object> {

    protected final TaskRunner.StateStore store;
    protected final HashSet<String> allowedIds;
    protected final JSONObject json;
    protected final double amount;

    protected StateTask(TaskRunner.StateStore store, HashSet<String> allowedIds, JSONObject json,
                        double amount) {
        this.store = store;
        this.allowedIds = allowedIds;
        this.json = json;
        this.amount = amount;
    }

    // Called last by the subclasses once the result is published; nothing more to do here.
    protected void onResult(String result) {
    }

}

package app.tasks;

import org.json.JSONObject;

/**
 * Holds the contract between the state tasks and their caller.
 */
public final class TaskRunner {

    /**
     * Keeps the last published state; handed in by the caller.
     */
    public interface StateStore {

        JSONObject getLastState();

        void setLastState(JSONObject state);
    }

}

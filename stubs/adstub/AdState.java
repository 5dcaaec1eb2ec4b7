package adstub;

import android.os.Handler;
import android.os.Looper;

/**
 * Helper of the ad stand-ins: one ad's loaded state, its reports posted to the main thread.
 */
public class AdState {

    private boolean loaded;

    // A non-empty unit id loads and an empty one fails, reported later on the main thread.
    public void load(String unitId, Runnable onLoaded, Runnable onFailed) {
        boolean found = unitId != null && !unitId.isEmpty();
        post(() -> {
            loaded = found;
            (found ? onLoaded : onFailed).run();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    // Marks the ad shown at once; the close is reported later, to the listener set by then.
    public void show(Runnable onClosed) {
        if (!loaded) return;
        loaded = false;
        post(onClosed);
    }

    private static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}

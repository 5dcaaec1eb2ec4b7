// Stand-in for the ad tracking SDK (not served here): compares two JSON states.
package app.ads.tracking.sdk.core.util;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON helpers.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    // Equal when both hold the same keys with equal values, nested ones included; null equals only null
    public static boolean isEqual(JSONObject a, JSONObject b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a.length() != b.length()) {
            return false;
        }
        Iterator<String> keys = a.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!b.has(key) || !valuesEqual(a.opt(key), b.opt(key))) {
                return false;
            }
        }
        return true;
    }

    private static boolean isEqual(JSONArray a, JSONArray b) {
        if (a.length() != b.length()) {
            return false;
        }
        for (int i = 0; i < a.length(); i++) {
            if (!valuesEqual(a.opt(i), b.opt(i))) {
                return false;
            }
        }
        return true;
    }

    private static boolean valuesEqual(Object x, Object y) {
        if (x instanceof JSONObject && y instanceof JSONObject) {
            return isEqual((JSONObject) x, (JSONObject) y);
        }
        if (x instanceof JSONArray && y instanceof JSONArray) {
            return isEqual((JSONArray) x, (JSONArray) y);
        }
        if (x instanceof Number && y instanceof Number) {
            return ((Number) x).doubleValue() == ((Number) y).doubleValue();
        }
        return x == null ? y == null : x.equals(y);
    }

}

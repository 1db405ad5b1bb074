/*
 * Stand-in for cn.trinea.android.common.util.JSONUtils (Trinea android-common), which Maven
 * Central does not serve. Written from this app's callers: a value looked up by key, or the given
 * default when the object is null, the key is missing or the value has another type.
 */
package cn.trinea.android.common.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {

    public static String getString(JSONObject object, String key, String defaultValue) {
        return object == null || !object.has(key) ? defaultValue : object.optString(key, defaultValue);
    }

    /**
     * json is the text of an object; text that does not parse gives defaultValue.
     */
    public static String getString(String json, String key, String defaultValue) {
        try {
            return getString(new JSONObject(json), key, defaultValue);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public static int getInt(JSONObject object, String key, int defaultValue) {
        return object == null ? defaultValue : object.optInt(key, defaultValue);
    }

    public static JSONObject getJSONObject(JSONObject object, String key, JSONObject defaultValue) {
        JSONObject value = object == null ? null : object.optJSONObject(key);
        return value == null ? defaultValue : value;
    }

    public static JSONArray getJSONArray(JSONObject object, String key, JSONArray defaultValue) {
        JSONArray value = object == null ? null : object.optJSONArray(key);
        return value == null ? defaultValue : value;
    }

    public static String[] getStringArray(JSONObject object, String key, String[] defaultValue) {
        JSONArray array = getJSONArray(object, key, null);
        if (array == null) {
            return defaultValue;
        }
        String[] values = new String[array.length()];
        for (int i = 0; i < values.length; i++) {
            values[i] = array.optString(i);
        }
        return values;
    }

    public static String[] getStringArray(String json, String key, String[] defaultValue) {
        try {
            return getStringArray(new JSONObject(json), key, defaultValue);
        } catch (JSONException e) {
            return defaultValue;
        }
    }
}

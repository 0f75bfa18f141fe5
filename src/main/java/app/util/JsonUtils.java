/*
 * Converts Java arrays, collections and maps into org.json values, and parses strings into a
 * JSONObject. Each element goes through wrapValue, which picks the conversion and recurses back
 * into the converters, so nested containers at any depth are converted. Values that wrapValue
 * cannot map become null.
 */
package app.util;

import android.text.TextUtils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonUtils {

    public static JSONArray arrayToJson(Object array) throws JSONException {
        // Only array objects are accepted; a primitive array such as int[]{1,2} works because
        // Array.get boxes each element, giving [1,2].
        if (!array.getClass().isArray()) {
            throw new JSONException("Not a primitive data: " + array.getClass());
        }
        int length = Array.getLength(array);
        JSONArray res = new JSONArray();
        for (int i = 0; i < length; i++) {
            res.put(wrapValue(Array.get(array, i)));
        }
        return res;
    }

    public static JSONArray collectionToJson(Collection array) {
        JSONArray res = new JSONArray();

        // A null collection yields an empty JSONArray rather than an error.
        if (array != null) {
            for (Object v : array) {
                res.put(wrapValue(v));
            }
        }
        return res;
    }

    public static JSONObject mapToJson(Map values) {
        JSONObject map = new JSONObject();
        for (Object o : values.entrySet()) {
            Map.Entry<String, Object> e = (Map.Entry<String, Object>) o;
            String key = e.getKey();
            // A null key aborts the whole conversion. A JSONException from put, such as one for a
            // non-finite double, only drops that entry. A null value leaves the key absent.
            if (key == null) {
                throw new NullPointerException("key == null");
            }
            try {
                map.put(key, wrapValue(e.getValue()));
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
        return map;
    }

    public static JSONObject parseJsonObject(String json) throws JSONException {
        // Null or empty input gives an empty object; other malformed text throws JSONException.
        return (TextUtils.isEmpty(json)) ? new JSONObject() : new JSONObject(json);
    }

    @SuppressWarnings("unchecked")
    private static Object wrapValue(Object o) {
        if (o == null) {
            return null;
        }
        if (o instanceof JSONArray || o instanceof JSONObject) {
            return o;
        }
        final Class c = o.getClass();
        try {

            if (o instanceof Collection) {
                return collectionToJson((Collection) o);
            } else if (c.isArray()) {
                return arrayToJson(o);
            }

            if (o instanceof Map) {
                return mapToJson((Map<String, Object>) o);
            }

            if (o instanceof Boolean ||
                    o instanceof Byte ||
                    o instanceof Character ||
                    o instanceof Double ||
                    o instanceof Float ||
                    o instanceof Integer ||
                    o instanceof Long ||
                    o instanceof Short ||
                    o instanceof String) {
                return o;
            }
            // Other standard-library types, for example a BigDecimal or a Date, are stored as
            // their toString text; types outside java.* fall through to null.
            if (c.getPackage().getName().startsWith("java.")) {
                return o.toString();
            }

        } catch (Exception ignored) {
        }
        // Reached for unsupported types, and for any exception swallowed above, including a
        // failure in a nested conversion.
        return null;
    }
}

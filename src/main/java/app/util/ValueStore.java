/*
 * Keyed store of JsonField objects, with typed getters that fall back to a default and a pass that
 * hands one JSON object to every stored field.
 */
package app.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import de.brilevel.simdashboard.model.JsonField;

import org.json.JSONObject;

public class ValueStore {
    /**
     * Created by the first put; until then every lookup returns null.
     */
    private Map values;

    public JsonField get(String key) {
        if (key != null && values != null) {
            return (JsonField) values.get(key);
        }

        return null;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        JsonField field = get(key);

        if (field == null) {
            return defaultValue;
        }

        Object value = field.getValue();

        if (value != null && value instanceof Boolean) {
            return (boolean) value;
        }

        return defaultValue;
    }

    /**
     * The stored value must already be an Integer; a Long or Double under the key yields
     * defaultValue, not a conversion.
     */
    public int getInt(String key, int defaultValue) {
        JsonField field = get(key);

        if (field == null) {
            return defaultValue;
        }

        Object value = field.getValue();

        if (value != null && value instanceof Integer) {
            return (int) value;
        }

        return defaultValue;
    }

    /**
     * Replaces any earlier field under the same key; a null key is ignored, though the map is
     * still created.
     */
    public void put(String key, JsonField f) {
        if (values == null) {
            values = new HashMap();
        }

        if (key != null) {
            values.put(key, f);
        }
    }

    /**
     * Each stored field receives the JSON object through readFrom. The map keys are not used here.
     */
    public void writeAll(JSONObject json) {
        // HashMap iteration order is unspecified, so fields are not visited in insertion order.
        if (values != null) {
            Iterator it = values.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();

                JsonField f = (JsonField) pair.getValue();

                f.readFrom(json);
            }
        }
    }
}

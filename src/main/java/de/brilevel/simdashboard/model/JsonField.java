/*
 * Describes one typed key of an org.json object and reads its value. It falls back to the default
 * when the object is null, the key is absent or the stored value cannot be converted.
 */
package de.brilevel.simdashboard.model;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonField {
    private int type;
    private Object value;
    private Object defaultValue;
    private String key;

    public JsonField(int type, String key, Object defaultValue) {
        this.type = type;
        this.key = key;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    public Object getValue() {
        return value;
    }

    public void readFrom(JSONObject obj) {
        if (obj != null && obj.has(key)) {
            try {
                // Type codes 1, 3 and 4 read a string, an int and a boolean. The org.json getters
                // coerce where they can; for example, the string "7" read as type 3 gives 7.
                switch (type) {
                    case 1:
                        value = obj.getString(key);
                        break;
                    case 3:
                        value = obj.getInt(key);
                        break;
                    case 4:
                        value = obj.getBoolean(key);
                        break;
                }
            } catch (JSONException ex) {
                value = defaultValue;
            }
        } else
            value = defaultValue;
    }
}

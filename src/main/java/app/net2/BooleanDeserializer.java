/*
 * Lets Gson fill Boolean fields from a JSON boolean or a number. Boolean literals pass through
 * unchanged, and other primitives are read as an int, so 0 gives false and 1 or 2 give true.
 */
package app.net2;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

class BooleanDeserializer implements JsonDeserializer<Boolean> {
    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonPrimitive jsonPrimitive = json.getAsJsonPrimitive();
        if(jsonPrimitive.isBoolean())
            return jsonPrimitive.getAsBoolean();
        else
            return jsonPrimitive.getAsInt()!=0;
    }
}

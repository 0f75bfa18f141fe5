/*
 * Turns JSON strings in year-month-day hour:minute:second form into DateTime objects for Gson.
 * Parsing uses the one SimpleDateFormat held by each deserializer instance.
 */
package app.net2;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import de.brilevel.simdashboard.api.objects.DateTime;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateTimeDeserializer implements JsonDeserializer<DateTime> {

    final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public DateTime deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        try {
            // An unparsable string is logged and yields null, so only the target field ends up
            // null instead of the whole parse failing.
            return new DateTime(dateFormat.parse(jsonElement.getAsString()));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}

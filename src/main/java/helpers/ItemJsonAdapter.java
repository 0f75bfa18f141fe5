/*
 * Turns DashboardItem objects into flat JSON objects and back through Gson's streaming API. write
 * puts the fields out in a fixed order, and read accepts them in any order.
 */
package helpers;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import de.brilevel.simdashboard.model.DashboardItem;

import java.io.IOException;

/**
 * Gson adapter for DashboardItem as an object with "id" (the index), "name" and, when set, "value",
 * the form the lap table keeps in widgetpref_lapdatavalues.
 */
public class ItemJsonAdapter extends TypeAdapter<DashboardItem> {

    @Override
    public void write(JsonWriter out, DashboardItem item) throws IOException {
        out.beginObject();
        out.name("id").value(item.getIndex());
        out.name("name").value(item.getName());
        // When the value is null the key is left out, so read never calls setValue for that item.
        if (item.getValue() != null) {
            out.name("value").value(item.getValue());
        }
        out.endObject();
    }

    @Override
    public DashboardItem read(JsonReader in) throws IOException {
        DashboardItem item = new DashboardItem();
        in.beginObject();
        while (in.hasNext()) {
            String key = in.nextName();
            // A JSON null under any key is consumed and skipped, so that field keeps whatever the
            // DashboardItem constructor set.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                continue;
            }
            switch (key) {
                case "id":
                    // nextInt throws NumberFormatException when id is not a whole number that fits
                    // in an int.
                    item.setIndex(in.nextInt());
                    break;
                case "name":
                    item.setName(in.nextString());
                    break;
                case "value":
                    item.setValue(in.nextString());
                    break;
                default:
                    // Unknown keys are skipped along with their whole value, so extra fields do
                    // not stop the read.
                    in.skipValue();
            }
        }
        in.endObject();
        return item;
    }
}

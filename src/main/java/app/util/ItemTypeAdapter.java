/*
 * Converts a WidgetItem to and from a JSON object with an "id" number and a "name" string, mapping
 * id to the item's kind and name to its title; both directions use the same two keys.
 */
package app.util;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import de.brilevel.simdashboard.model.WidgetItem;

/**
 * Gson adapter for a widget item (id and name).
 */
public class ItemTypeAdapter extends TypeAdapter {

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // Any value that is not a WidgetItem fails this cast with ClassCastException.
        writeItem(out, (WidgetItem) value);
    }

    @Override
    public WidgetItem read(final JsonReader in) throws IOException {
        final WidgetItem result = new WidgetItem();

        in.beginObject();
        while (in.hasNext()) {
            final String name = in.nextName();
            // Unknown keys are skipped and missing keys keep the new item's defaults, so
            // {"id":3,"extra":1} yields kind 3 with the default title.
            switch (name) {
                case "id":
                    result.setKind(in.nextInt());
                    break;
                case "name":
                    result.setTitle(in.nextString());
                    break;
                default:
                    in.skipValue();
                    break;
            }
        }
        in.endObject();

        return result;
    }

    public void writeItem(final JsonWriter writer, final WidgetItem item) throws IOException {
        writer.beginObject();
        writer.name("id").value(item.getKind());
        writer.name("name").value(item.getTitle());
        writer.endObject();
    }
}

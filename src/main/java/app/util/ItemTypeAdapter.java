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
        // Any value that is not a WidgetItem throws ClassCastException.
        writeItem(out, (WidgetItem) value);
    }

    @Override
    public WidgetItem read(final JsonReader in) throws IOException {
        final WidgetItem result = new WidgetItem();

        in.e();
        while (in.r()) {
            final String name = in.E();
            switch (name) {
                case "id":
                    result.setKind(in.A());
                    break;
                case "name":
                    result.setTitle(in.P());
                    break;
            }
        }
        in.m();

        return result;
    }

    /**
     * The field names must match those in read so that a written item reads back the same.
     */
    public void writeItem(final JsonWriter writer, final WidgetItem item) throws IOException {
        writer.f();
        writer.r("id").Q(item.getKind());
        writer.r("name").X(item.getTitle());
        writer.l();
    }
}

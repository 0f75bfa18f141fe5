/*
 * Converts a GradientStop to and from a JSON object with a "color" and a "colorStop" number.
 * Reading fills a fresh instance one field at a time, and writing emits both fields in a fixed
 * order.
 */
package app.util;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import de.brilevel.simdashboard.model.GradientStop;

import java.io.IOException;

/**
 * Json-Adapter for GradientStop to read and write its color and colorStop values
 */
public class ColorStopTypeAdapter extends TypeAdapter<GradientStop> {

    @Override
    public GradientStop read(JsonReader in) throws IOException {
        GradientStop instance = new GradientStop();
        in.beginObject();
        while (in.hasNext()) {
            // Unknown keys are skipped so extra fields don't break the read. A missing key leaves
            // that property as the new GradientStop was constructed.
            switch (in.nextName()) {
                case "color":
                    instance.setColor(in.nextInt());
                    break;
                case "colorStop":
                    instance.setPosition(in.nextInt());
                    break;
                default:
                    in.skipValue();
            }
        }
        in.endObject();
        return instance;
    }

    @Override
    public void write(JsonWriter out, GradientStop value) throws IOException {
        writeColorStop(out, value);
    }

    public void writeColorStop(JsonWriter out, GradientStop value) throws IOException {
        out.beginObject();
        out.name("color").value(value.getColor());
        out.name("colorStop").value(value.getPosition());
        out.endObject();
    }
}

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
        // Each read starts from a new GradientStop, so a key missing from the JSON leaves that
        // field at its default.
        GradientStop instance = new GradientStop();
        in.e();
        while (in.r()) {
            switch (in.E()) {
                // The JSON key "colorStop" maps to the model's position, not to a color.
                case "color":
                    instance.setColor(in.A());
                    break;
                case "colorStop":
                    instance.setPosition(in.A());
                    break;
            }
        }
        in.m();
        return instance;
    }

    @Override
    public void write(JsonWriter out, GradientStop value) throws IOException {
        writeColorStop(out, value);
    }

    /**
     * Writes the same two keys that read() recognizes: "color" and "colorStop" for the position.
     */
    public void writeColorStop(JsonWriter out, GradientStop value) throws IOException {
        out.f();
        out.r("color").Q(value.getColor());
        out.r("colorStop").Q(value.getPosition());
        out.l();
    }
}

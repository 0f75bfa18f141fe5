/*
 * Converts a ChartDataset to and from a flat JSON object with eight fixed keys. write hands the
 * work to writeDataset, and read builds a fresh dataset by dispatching on each key name it meets.
 */
package de.brilevel.simdashboard.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter for ChartDataset. The key names read in read() must match those written in
 * writeDataset, or values are lost on a round trip.
 */
public final class ChartDatasetAdapter extends TypeAdapter<ChartDataset> {

    @Override
    public void write(JsonWriter out, ChartDataset value) throws IOException {
        this.writeDataset(out, value);
    }

    @Override
    public ChartDataset read(JsonReader in) throws IOException {
        ChartDataset value = new ChartDataset();

        // A null reader yields a dataset left at its constructor defaults, and nothing is
        // consumed.
        if (in == null)
            return value;

        in.beginObject();

        // Keys may come in any order. A key that is absent leaves that property at its
        // ChartDataset default.
        while (in.hasNext()) {
            String item = in.nextName();
            if (item == null)
                continue;
            switch (item) {
                case "id":
                    value.setDataId(in.nextInt());
                    break;
                case "name":
                    value.setName(in.nextString());
                    break;
                case "color":
                    value.setColor(in.nextString());
                    break;
                case "dataSubIndex":
                    value.setDataSubIndex(in.nextInt());
                    break;
                case "minValue":
                    // JSON numbers are read as double and narrowed to float, so very precise
                    // values lose digits.
                    value.setMinValue((float) in.nextDouble());
                    break;
                case "maxValue":
                    value.setMaxValue((float) in.nextDouble());
                    break;
                case "stepSize":
                    value.setStepSize((float) in.nextDouble());
                    break;
                case "unitOfMinMaxSelection":
                    value.setUnitOfMinMaxSelection(in.nextInt());
                    break;
                default:
                    // Unrecognised keys are skipped, value and all, so extra fields do not stop
                    // the remaining keys from being read.
                    in.skipValue();
                    break;
            }
        }

        // Closing the object leaves the reader positioned after it, which an enclosing array or
        // object parse relies on.
        in.endObject();
        return value;
    }

    public void writeDataset(JsonWriter out, ChartDataset value) throws IOException {
        // With no writer, nothing is emitted at all, not even braces.
        if (out == null)
            return;
        out.beginObject();
        // A null dataset still writes an empty object {}, which read turns back into a default
        // dataset.
        if (value != null) {
            out.name("id").value(value.getDataId());
            out.name("name").value(value.getName());
            out.name("color").value(value.getColor());
            out.name("dataSubIndex").value(value.getDataSubIndex());
            out.name("minValue").value(value.getMinValue());
            out.name("maxValue").value(value.getMaxValue());
            out.name("stepSize").value(value.getStepSize());
            out.name("unitOfMinMaxSelection").value(value.getUnitOfMinMaxSelection());
        }
        out.endObject();
    }
}

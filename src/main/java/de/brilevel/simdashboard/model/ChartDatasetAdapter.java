package de.brilevel.simdashboard.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter for ChartDataset. The key names read in b() must match those written in
 * writeDataset, or values are lost on a round trip.
 */
public final class ChartDatasetAdapter extends TypeAdapter<ChartDataset> {

    @Override
    public void d(JsonWriter out, ChartDataset value) throws IOException {
        this.writeDataset(out, value);
    }

    @Override
    public ChartDataset b(JsonReader in) throws IOException {
        ChartDataset value = new ChartDataset();

        // A null reader yields a fresh default dataset instead of throwing.
        if (in == null)
            return value;

        in.e();

        while (in.r()) {
            String item = in.E();
            // A null key is skipped.
            if (item == null)
                continue;
            // Keys not listed here leave the dataset unchanged.
            switch (item) {
                case "id":
                    value.setDataId(in.A());
                    break;
                case "name":
                    value.setName(in.P());
                    break;
                case "color":
                    value.setColor(in.P());
                    break;
                case "dataSubIndex":
                    value.setDataSubIndex(in.A());
                    break;
                case "minValue":
                    // The JSON number is narrowed to float to match the dataset's fields.
                    value.setMinValue((float) in.z());
                    break;
                case "maxValue":
                    value.setMaxValue((float) in.z());
                    break;
                case "stepSize":
                    value.setStepSize((float) in.z());
                    break;
                case "unitOfMinMaxSelection":
                    value.setUnitOfMinMaxSelection(in.A());
                    break;
            }
        }

        in.m();
        return value;
    }

    public void writeDataset(JsonWriter out, ChartDataset value) throws IOException {
        // Nothing at all is written for a null writer.
        if (out == null)
            return;
        out.f();
        // A null value still writes the surrounding calls, but with no keys between them.
        if (value != null) {
            out.r("id").V(value.getDataId());
            out.r("name").X(value.getName());
            out.r("color").X(value.getColor());
            out.r("dataSubIndex").V(value.getDataSubIndex());
            out.r("minValue").P(value.getMinValue());
            out.r("maxValue").P(value.getMaxValue());
            out.r("stepSize").P(value.getStepSize());
            out.r("unitOfMinMaxSelection").V(value.getUnitOfMinMaxSelection());
        }
        out.l();
    }
}

package app.ui;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import de.brilevel.simdashboard.model.ProfileEntry;

import java.io.IOException;

/**
 * Gson adapter for ProfileEntry as an object with "id" (the index) and "name".
 */
public class IdNameAdapter extends TypeAdapter<ProfileEntry> {

    public IdNameAdapter() {
    }

    public void writeModel(JsonWriter writer, ProfileEntry profileEntry) throws IOException {
        writer.f();
        writer.r("id").Q(profileEntry.getIndex());
        writer.r("name").X(profileEntry.getName());
        writer.l();
    }

    @Override
    public ProfileEntry read(JsonReader reader) throws IOException {
            ProfileEntry model = new ProfileEntry();
            reader.e();

            // Only "id" and "name" are applied. A missing key leaves that field as the no-argument
            // constructor set it.
            while(reader.r()) {
                String name = reader.E();
                switch(name) {
                    case "id":
                        model.setIndex(reader.A());
                        break;
                    case "name":
                        model.setName(reader.P());
                }
            }

            reader.m();
            return model;

    }

    @Override
    public void write(JsonWriter out, ProfileEntry value) throws IOException {
        this.writeModel(out, value);
    }
}

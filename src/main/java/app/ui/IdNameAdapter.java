/*
 * Gson adapter that writes a ProfileEntry as a JSON object with an id field taken from getIndex
 * and a name field, and reads such an object back into a new ProfileEntry.
 */
package app.ui;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import de.brilevel.simdashboard.model.ProfileEntry;

import java.io.IOException;

public class IdNameAdapter extends TypeAdapter<ProfileEntry> {

    public IdNameAdapter() {
    }

    public void writeModel(JsonWriter writer, ProfileEntry profileEntry) throws IOException {
        writer.beginObject();
        writer.name("id").value(profileEntry.getIndex());
        writer.name("name").value(profileEntry.getName());
        writer.endObject();
    }

    @Override
    public ProfileEntry read(JsonReader reader) throws IOException {
            ProfileEntry model = new ProfileEntry();
            reader.beginObject();

            // Fields may come in any order, and unknown keys are skipped so extra fields do not
            // break reading. A missing key leaves that property as the no-arg ProfileEntry
            // constructor set it.
            while(reader.hasNext()) {
                String name = reader.nextName();
                switch(name) {
                    case "id":
                        model.setIndex(reader.nextInt());
                        break;
                    case "name":
                        model.setName(reader.nextString());
                        break;
                    default:
                        reader.skipValue();
                }
            }

            reader.endObject();
            return model;

    }

    /**
     * Gson calls this entry point, and it only delegates to writeModel.
     */
    @Override
    public void write(JsonWriter out, ProfileEntry value) throws IOException {
        this.writeModel(out, value);
    }
}

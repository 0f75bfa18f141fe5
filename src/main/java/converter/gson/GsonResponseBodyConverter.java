package converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

/**
 * See {@link GsonConverterFactory} for more details.
 */
final class GsonResponseBodyConverter implements Converter {

    /** The gson. */
    private final Gson gson;

    /** The adapter. */
    private final TypeAdapter adapter;

    /**
     * Instantiates a new gson response body converter.
     *
     * @param gson the gson
     * @param adapter the adapter
     */
    GsonResponseBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        // Throws ClassCastException if given anything other than a ResponseBody.
        return read((ResponseBody) value);
    }

    /**
     * Reads the body with the adapter and closes it afterwards.
     *
     * @param value the value
     * @return the read object
     * @throws IOException Signals that an I/O exception has occurred
     */
    public Object read(ResponseBody value) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            // Only one JSON value is read. Any content after it stays unread.
            return adapter.read(jsonReader);
        } finally {
            // Closes the body even when parsing throws, so it cannot be read again afterwards.
            value.close();
        }
    }
}

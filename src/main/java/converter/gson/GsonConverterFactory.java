package converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converter factory that uses {@link Gson} to write request bodies and read response bodies.
 */

public final class GsonConverterFactory extends Converter.Factory {

    /** The gson instance. */
    private final Gson gson;

    /**
     * Instantiates a new gson converter factory.
     *
     * @param gson the gson
     */
    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * Creates the converter factory with a new default Gson instance.
     *
     * @return the gson converter factory
     */
    public static GsonConverterFactory createDefault() {
        // Each call builds its own Gson with default settings.
        return create(new Gson());
    }

    /**
     * Create the converter factory using {@code gson} for serialization and
     * deserialization.
     *
     * @param gson the gson
     * @return the gson converter factory
     */

    public static GsonConverterFactory create(Gson gson) {
        // Rejects null here, so a missing Gson fails when the factory is built rather than on the
        // first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterFactory(gson);
    }

    @Override
    public Converter requestBodyConverter(final Type type,
                                          Annotation[] parameterAnnotations,
                                          Annotation[] methodAnnotations,
                                          Retrofit retrofit) {
        // The adapter is looked up once per type and reused for every call through this converter.
        // Annotations are ignored.
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter(gson, adapter);
    }

    @Override
    public Converter responseBodyConverter(final Type type,
                                           Annotation[] annotations,
                                           Retrofit retrofit) {
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter(gson, adapter);
    }
}

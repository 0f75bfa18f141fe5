/*
 * Contract that turns an OkHttp request into a response and may throw IOException.
 */
package app.image;

import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public interface RequestHandler {

    Response execute(Request request) throws IOException;

}

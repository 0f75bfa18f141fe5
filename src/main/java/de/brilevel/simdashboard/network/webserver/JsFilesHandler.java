/*
 * Streams a script from the webserver/js asset folder, named by the file_id URL parameter, as
 * application/javascript. Without an app context the reply is an empty 404 in text/plain.
 */
package de.brilevel.simdashboard.network.webserver;

import android.content.Context;

import androidx.annotation.Nullable;

import de.brilevel.simdashboard.App;

import fi.iki.elonen.router.RouterNanoHTTPD;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

public class JsFilesHandler extends RouterNanoHTTPD.DefaultHandler {
    private NanoHTTPD.Response scriptFileResponse(@Nullable final String script_id){
        NanoHTTPD.Response script_response;
        try {
            Context context = App.getAppContext();
            if (context != null) {
                InputStream scriptStream = context.getAssets().open("webserver/js/" + script_id);
                // A chunked reply streams the asset without first reading its size.
                script_response = NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, "application/javascript", scriptStream);
            } else {
                script_response = NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, "text/plain", "");
            }
        } catch (IOException ex) {
            script_response = NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/plain", "Internal Error: " + ex.getMessage());
        }

        return script_response;
    }
    
    @Override
    public NanoHTTPD.Response get(RouterNanoHTTPD.UriResource uriResource, Map<String, String> urlParams, NanoHTTPD.IHTTPSession session) {
        String filename = urlParams.get("file_id");
        return scriptFileResponse(filename);
    }

    @Override
    public String getMimeType() {
        // scriptFileResponse sets its own content types, so this value does not reach the script
        // reply.
        return "text/html";
    }

    @Override
    public NanoHTTPD.Response.IStatus getStatus() {
        return NanoHTTPD.Response.Status.OK;
    }

    @Override
    public String getText() {
        return "";
    }
}

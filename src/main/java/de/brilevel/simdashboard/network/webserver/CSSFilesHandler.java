/*
 * Serves stylesheet assets from the app's webserver/css folder, named by the file_id route
 * parameter. The asset stream is handed to NanoHTTPD as a chunked text/css response.
 */
package de.brilevel.simdashboard.network.webserver;

import android.content.Context;

import de.brilevel.simdashboard.App;

import fi.iki.elonen.router.RouterNanoHTTPD;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

public class CSSFilesHandler extends RouterNanoHTTPD.DefaultHandler {

    private NanoHTTPD.Response loadCssFile(String fileId) {


        try {
            final Context context = App.getAppContext();
            // Without an application context, the method falls through to an empty 404.
            if(context!=null) {
                InputStream istream = context.getAssets().open("webserver/css/" + fileId);
                return NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, "text/css", istream);
            }

        } catch (IOException e) {
            // A failed open, such as for a missing file, still answers with status OK, but as
            // plain text carrying the exception message.
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/plain", "Internal Error: " + e.getMessage());
        }

        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, "text/plain", "");
    }

    @Override
    public NanoHTTPD.Response get(RouterNanoHTTPD.UriResource resourceInfo, Map urlParams, NanoHTTPD.IHTTPSession session) {

        String fileId = (String) urlParams.get("file_id");
        return loadCssFile(fileId);
    }


    @Override
    public NanoHTTPD.Response.IStatus getStatus() {
        return NanoHTTPD.Response.Status.OK;
    }

    @Override
    public String getMimeType() {
        return "text/html";
    }

    @Override
    public String getText() {
        return "";
    }
}

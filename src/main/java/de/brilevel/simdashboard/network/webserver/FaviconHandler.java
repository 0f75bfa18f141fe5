/*
 * Serves the app's favicon from the bundled asset webserver/img/favicon.ico. GET returns the asset
 * as a chunked image/x-icon stream. A missing app context or a failed asset open gives an empty
 * 404 instead.
 */
package de.brilevel.simdashboard.network.webserver;

import android.content.Context;

import de.brilevel.simdashboard.App;

import fi.iki.elonen.router.RouterNanoHTTPD;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

public class FaviconHandler extends RouterNanoHTTPD.DefaultHandler {
    private NanoHTTPD.Response faviconResponse(){
        NanoHTTPD.Response img_response;
        try {
            Context context = App.getAppContext();
            if (context != null) {
                InputStream img_stream = context.getAssets().open("webserver/img/favicon.ico");
                // A chunked reply sends the stream without a content length, so the asset size
                // need not be known first.
                img_response = NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, "image/x-icon", img_stream);
            } else {
                // With no app context the answer is an empty 404, but it still carries
                // "image/x-icon" from getMimeType().
                img_response = NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, getMimeType(), "");
            }
        } catch (IOException ex) {
            // An asset that cannot be opened gets the same empty 404 as a missing context.
            img_response = NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, getMimeType(), "");
        }

        return img_response;
    }
    
    @Override
    public NanoHTTPD.Response get(RouterNanoHTTPD.UriResource uriResource, Map<String, String> urlParams, NanoHTTPD.IHTTPSession session) {
        // Every GET gets the same favicon; the URL parameters are ignored.
        return faviconResponse();
        
    }

    @Override
    public String getMimeType() {
        return "image/x-icon";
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

package de.brilevel.simdashboard.network.webserver;

import android.content.Context;

import androidx.annotation.Nullable;

import de.brilevel.simdashboard.App;

import fi.iki.elonen.router.RouterNanoHTTPD;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import u2.HttpResponses;
import u2.HttpResponses.HttpResponse;

/**
 * Streams font files from the assets folder "webserver/fonts/", always labelled as woff2.
 */
public class FontsFilesHandler extends RouterNanoHTTPD.c_2 {
    private HttpResponse fontFileResponse(@Nullable final String font_id){
        HttpResponse script_response;
        try {
            Context context = App.getAppContext();
            if (context != null) {
                // file_id is appended unchanged; a null one becomes the text "null".
                InputStream fontStream = context.getAssets().open("webserver/fonts/" + font_id);
                script_response = HttpResponses.newStreamResponse(HttpResponse.HttpStatus.OK, "application/font-woff2", fontStream);
            } else {
                // Only a missing app context gives an empty 404.
                script_response = HttpResponses.newTextResponse(HttpResponse.HttpStatus.NOT_FOUND, "text/plain", "");
            }
        } catch (IOException ex) {
            script_response = HttpResponses.newTextResponse(HttpResponse.HttpStatus.OK, "text/plain", "Internal Error: " + ex.getMessage());
        }

        return script_response;
    }
    
    @Override
    public HttpResponse c(RouterNanoHTTPD.g_2 uriResource, Map<String, String> urlParams, HttpResponses.HttpSession session) {
        String filename = urlParams.get("file_id");
        return fontFileResponse(filename);
    }

    @Override
    public String g() {
        // Served files set their own content type, so this "text/html" value is not used for them.
        return "text/html";
    }

    @Override
    public HttpResponse.IStatus h() {
        return HttpResponse.HttpStatus.OK;
    }

    @Override
    public String i() {
        return "";
    }
}

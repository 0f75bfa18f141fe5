package de.brilevel.simdashboard.network.webserver;

import android.content.Context;

import de.brilevel.simdashboard.App;

import fi.iki.elonen.router.RouterNanoHTTPD;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import u2.HttpResponses;
import u2.HttpResponses.HttpRequest;
import u2.HttpResponses.HttpResponse;

/**
 * Streams CSS files from the webserver/css asset folder.
 */
public class CSSFilesHandler extends RouterNanoHTTPD.c_2 {

    private HttpResponse loadCssFile(String fileId) {


        try {
            final Context context = App.getAppContext();
            if(context!=null) {
                // The stream is handed to the response, so it is not closed here.
                InputStream istream = context.getAssets().open("webserver/css/" + fileId);
                return HttpResponses.newStreamResponse(HttpResponse.HttpStatus.OK, "text/css", istream);
            }

        } catch (IOException e) {
            return HttpResponses.newResponse(HttpResponse.HttpStatus.OK, "text/plain", "Internal Error: " + e.getMessage());
        }

        // Reached only when there is no app context.
        return HttpResponses.newResponse(HttpResponse.HttpStatus.NOT_FOUND, "text/plain", "");
    }

    @Override
    public HttpResponse c(RouterNanoHTTPD.UriResource resourceInfo, Map urlParams, HttpRequest session) {

        String fileId = (String) urlParams.get("file_id");
        return loadCssFile(fileId);
    }


    @Override
    public HttpResponse.StatusType h() {
        return HttpResponse.HttpStatus.OK;
    }

    @Override
    public String g() {
        return "text/html";
    }

    @Override
    public String i() {
        return "";
    }
}

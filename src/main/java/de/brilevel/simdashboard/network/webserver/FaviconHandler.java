package de.brilevel.simdashboard.network.webserver;

import android.content.Context;

import de.brilevel.simdashboard.App;

import fi.iki.elonen.router.RouterNanoHTTPD;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import u2.HttpResponses;
import u2.HttpResponses.HttpResponse;

/**
 * Serves the favicon bundled in the app assets.
 */
public class FaviconHandler extends RouterNanoHTTPD.c_2 {
    private HttpResponse faviconResponse(){
        HttpResponse img_response;
        try {
            Context context = App.getAppContext();
            if (context != null) {
                // The asset stream goes to the response unclosed, so the response must read and
                // close it.
                InputStream img_stream = context.getAssets().open("webserver/img/favicon.ico");
                img_response = HttpResponses.newStreamResponse(HttpResponse.HttpStatus.OK, "image/x-icon", img_stream);
            } else {
                // With no app context the answer is an empty 404, but it still carries
                // "image/x-icon" from g().
                img_response = HttpResponses.newTextResponse(HttpResponse.HttpStatus.NOT_FOUND, g(), "");
            }
        } catch (IOException ex) {
            img_response = HttpResponses.newTextResponse(HttpResponse.HttpStatus.NOT_FOUND, g(), "");
        }

        return img_response;
    }
    
    @Override
    public HttpResponse c(RouterNanoHTTPD.g_2 uriResource, Map<String, String> urlParams, HttpResponses.HttpSession session) {
        return faviconResponse();
        
    }

    @Override
    public String g() {
        return "image/x-icon";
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

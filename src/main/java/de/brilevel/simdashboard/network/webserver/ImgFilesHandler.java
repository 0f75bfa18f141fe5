package de.brilevel.simdashboard.network.webserver;

import android.content.Context;

import androidx.annotation.Nullable;

import app.widget.render.WidgetImageProvider;

import de.brilevel.simdashboard.App;

import fi.iki.elonen.router.RouterNanoHTTPD;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import u2.HttpResponses;
import u2.HttpResponses.HttpResponse;

/**
 * Streams images from the assets folder "webserver/img/" and labels every file "image/png",
 * whatever its extension.
 */
public class ImgFilesHandler extends RouterNanoHTTPD.c_2 {
    private HttpResponse imageFileResponse(@Nullable final String filename){
        HttpResponse img_response;
        try {
            Context context = App.getAppContext();
            if (context != null) {
                // file_id is appended unchanged; a null one becomes the text "null".
                InputStream img_stream = context.getAssets().open("webserver/img/" + filename);
                img_response = HttpResponses.newStreamResponse(HttpResponse.HttpStatus.OK, "image/png", img_stream);
            } else {
                // Any failure gives the placeholder image rather than an error status, so the page
                // always gets an image.
                img_response = WidgetImageProvider.placeholderResponse(g());
            }
        } catch (IOException ex) {
            img_response = WidgetImageProvider.placeholderResponse(g());
        }

        return img_response;
    }
    
    @Override
    public HttpResponse c(RouterNanoHTTPD.g_2 uriResource, Map<String, String> urlParams, HttpResponses.HttpSession session) {
        String filename = urlParams.get("file_id");
        return imageFileResponse(filename);
    }

    @Override
    public String g() {
        return "image/png";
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

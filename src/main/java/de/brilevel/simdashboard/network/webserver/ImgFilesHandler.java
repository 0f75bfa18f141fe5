/*
 * Streams an image from the webserver/img asset folder, named by the file_id URL parameter. A
 * missing app context or an asset that cannot be opened falls back to WidgetImageProvider's
 * placeholder reply.
 */
package de.brilevel.simdashboard.network.webserver;

import android.content.Context;

import androidx.annotation.Nullable;

import app.widget.render.WidgetImageProvider;

import de.brilevel.simdashboard.App;

import fi.iki.elonen.router.RouterNanoHTTPD;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

public class ImgFilesHandler extends RouterNanoHTTPD.DefaultHandler {
    private NanoHTTPD.Response imageFileResponse(@Nullable final String filename){
        NanoHTTPD.Response img_response;
        try {
            Context context = App.getAppContext();
            if (context != null) {
                InputStream img_stream = context.getAssets().open("webserver/img/" + filename);
                // The type is fixed to image/png whatever the file name's extension.
                img_response = NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, "image/png", img_stream);
            } else {
                img_response = WidgetImageProvider.placeholderResponse(getMimeType());
            }
        } catch (IOException ex) {
            img_response = WidgetImageProvider.placeholderResponse(getMimeType());
        }

        return img_response;
    }
    
    @Override
    public NanoHTTPD.Response get(RouterNanoHTTPD.UriResource uriResource, Map<String, String> urlParams, NanoHTTPD.IHTTPSession session) {
        String filename = urlParams.get("file_id");
        // The file_id value is passed on as given and joined to the folder path.
        return imageFileResponse(filename);
    }

    @Override
    public String getMimeType() {
        // Passed to the placeholder reply, so it matches the type of the asset reply.
        return "image/png";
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

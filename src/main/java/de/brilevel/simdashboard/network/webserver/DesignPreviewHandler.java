/*
 * Serves a stored layout preview image as a PNG for the design named in the URL. The design_id
 * becomes a file name of the form layout_<id>.png, which is looked up in the layout_images cache
 * directory and streamed back. A design_id that would leave that directory, or a file that cannot
 * be opened, gets WidgetImageProvider's placeholder reply instead.
 */
package de.brilevel.simdashboard.network.webserver;

import app.bytes.LoginSession;

import app.util.ImageCache;

import de.brilevel.simdashboard.App;

import app.widget.render.WidgetImageProvider;

import fi.iki.elonen.router.RouterNanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Locale;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

public class DesignPreviewHandler extends RouterNanoHTTPD.DefaultHandler implements LoginSession.RouteHandler {
    @Override
    public NanoHTTPD.Response get(RouterNanoHTTPD.UriResource uriResource, Map<String, String> urlParams, NanoHTTPD.IHTTPSession session) {
        WidgetImageProvider.getInstance().getUniqueDataSources();
        String design_id = urlParams.get("design_id");
        String design_image_name = String.format(Locale.US, "layout_%s.png", design_id);
        // Rejects any design_id that carries a path part, since File.getName keeps only the last
        // segment. For example, id "../x" gives "layout_../x.png", whose getName is "x.png", so
        // the placeholder is returned.
        if (!new File(design_image_name).getName().equals(design_image_name))
            return WidgetImageProvider.placeholderResponse(getMimeType());
        File design_image_file = ImageCache.getDirFile(App.getAppContext(), false, "layout_images", design_image_name);
        NanoHTTPD.Response response;
        try {
            FileInputStream fis = new FileInputStream(design_image_file);
            response = NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, getMimeType(), fis);
        }catch (FileNotFoundException ex1){
            response = WidgetImageProvider.placeholderResponse(getMimeType());
        }

        return response;
    }

    @Override
    public NanoHTTPD.Response post(RouterNanoHTTPD.UriResource uriResource, Map<String, String> urlParams, NanoHTTPD.IHTTPSession session) {
        // POST does no work and returns the placeholder image.
        return WidgetImageProvider.placeholderResponse(getMimeType());
    }

    @Override
    public String getMimeType() {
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

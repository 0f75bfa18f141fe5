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

import u2.HttpResponses;
import u2.HttpResponses.HttpResponse;

public class DesignPreviewHandler extends RouterNanoHTTPD.c_2 implements LoginSession.RouteHandler {
    @Override
    public HttpResponse c(RouterNanoHTTPD.g_2 uriResource, Map<String, String> urlParams, HttpResponses.HttpSession session) {
        WidgetImageProvider.getInstance().getUniqueDataSources();
        String design_id = urlParams.get("design_id");
        // A null design_id is formatted as the text "null"; an id of "7" gives "layout_7.png".
        String design_image_name = String.format(Locale.US, "layout_%s.png", design_id);
        // The name must equal its own last path part, so an id holding a path separator (e.g.
        // "a/b") is answered with the placeholder instead of a file lookup.
        if (!new File(design_image_name).getName().equals(design_image_name))
            return WidgetImageProvider.placeholderResponse(g());
        File design_image_file = ImageCache.getDirFile(App.getAppContext(), false, "layout_images", design_image_name);
        HttpResponse response;
        try {
            FileInputStream fis = new FileInputStream(design_image_file);
            response = HttpResponses.newStreamResponse(HttpResponse.HttpStatus.OK, g(), fis);
        }catch (FileNotFoundException ex1){
            response = WidgetImageProvider.placeholderResponse(g());
        }

        return response;
    }

    @Override
    public HttpResponse f(RouterNanoHTTPD.g_2 uriResource, Map<String, String> urlParams, HttpResponses.HttpSession session) {
        return WidgetImageProvider.placeholderResponse(g());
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

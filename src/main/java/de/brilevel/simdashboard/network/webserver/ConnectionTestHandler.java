package de.brilevel.simdashboard.network.webserver;

import app.bytes.LoginSession;

import session.SessionUtils;

import android.text.TextUtils;

import app.widget.render.WidgetImageProvider;

import de.brilevel.simdashboard.App;

import fi.iki.elonen.router.RouterNanoHTTPD;

import java.util.Map;

import u2.HttpResponses;
import u2.HttpResponses.HttpRequest;
import u2.HttpResponses.HttpResponse;

/**
 * Answers polling from the web editor. Failures are still sent with status OK and success false.
 */
public class ConnectionTestHandler extends RouterNanoHTTPD.c_2 {

    private HttpResponse failureResponse() {
        return HttpResponses.newResponse(HttpResponse.HttpStatus.OK, g(), "{\"success\":false}");
    }

    @Override
    public HttpResponse c(RouterNanoHTTPD.UriResource resourceInfo, Map urlParams, HttpRequest session) {

        if(App.getAppContext() == null) {
            return failureResponse();
        }

        //with an active login session the caller's session has to be known
        LoginSession loginSession = LoginSession.getInstance();
        // The session token is checked only while a login session is active. An unknown token gets
        // sessionended true.
        if(loginSession!=null && loginSession.isActive()) {
            if(SessionUtils.findSession(session.getSessionToken()) == null) {
                return HttpResponses.newResponse(HttpResponse.HttpStatus.OK, g(), "{\"success\": true, \"sessionended\": true, \"lastlocalupdate\": 0}");
            }
        }

        long lastUpdate = 0;

        //return connection test state
        String designIdText = (String) urlParams.get("design_id");
        long designId;
        // design_id is optional. A missing or non-numeric id reports lastlocalupdate 0.
        if (!TextUtils.isEmpty(designIdText)) {
            try {
                designId = Long.parseLong(designIdText);
                lastUpdate = WidgetImageProvider.getInstance().getLastUpdate(designId);
            } catch (NumberFormatException ignored) {
            }
        }

        return HttpResponses.newResponse(HttpResponse.HttpStatus.OK, g(), "{\"success\": true, \"lastlocalupdate\": " + lastUpdate + "}");
    }


    @Override
    public HttpResponse.StatusType h() {
        return HttpResponse.HttpStatus.OK;
    }

    @Override
    public String g() {
        return "application/json";
    }

    @Override
    public String i() {
        return "";
    }
}

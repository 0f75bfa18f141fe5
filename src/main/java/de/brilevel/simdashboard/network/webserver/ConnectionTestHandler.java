/*
 * Lets the web client poll three things: whether the server answers, whether its login session
 * still exists and when a design was last updated locally. Every reply uses status OK, so a
 * failure shows only in the success field of the JSON body.
 */
package de.brilevel.simdashboard.network.webserver;

import app.bytes.LoginSession;

import app.web.SessionUtils;

import android.text.TextUtils;

import app.widget.render.WidgetImageProvider;

import de.brilevel.simdashboard.App;

import fi.iki.elonen.router.RouterNanoHTTPD;

import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

public class ConnectionTestHandler extends RouterNanoHTTPD.DefaultHandler {

    private NanoHTTPD.Response failureResponse() {
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, getMimeType(), "{\"success\":false}");
    }

    @Override
    public NanoHTTPD.Response get(RouterNanoHTTPD.UriResource resourceInfo, Map urlParams, NanoHTTPD.IHTTPSession session) {

        if(App.getAppContext() == null) {
            return failureResponse();
        }

        //with an active login session the caller's session has to be known
        LoginSession loginSession = LoginSession.getInstance();
        // The session check runs only when a login session exists and is active. If the session id
        // from the cookies is unknown, the reply carries sessionended true and lastlocalupdate 0.
        if(loginSession!=null && loginSession.isActive()) {
            if(SessionUtils.findSession(SessionUtils.getSessionId(session.getCookies())) == null) {
                return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, getMimeType(), "{\"success\": true, \"sessionended\": true, \"lastlocalupdate\": 0}");
            }
        }

        // Stays 0 when design_id is missing or not a number.
        long lastUpdate = 0;

        //return connection test state
        String designIdText = (String) urlParams.get("design_id");
        long designId;
        if (!TextUtils.isEmpty(designIdText)) {
            try {
                designId = Long.parseLong(designIdText);
                lastUpdate = WidgetImageProvider.getInstance().getLastUpdate(designId);
            } catch (NumberFormatException ignored) {
            }
        }

        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, getMimeType(), "{\"success\": true, \"lastlocalupdate\": " + lastUpdate + "}");
    }


    @Override
    public NanoHTTPD.Response.IStatus getStatus() {
        return NanoHTTPD.Response.Status.OK;
    }

    @Override
    public String getMimeType() {
        return "application/json";
    }

    @Override
    public String getText() {
        return "";
    }
}

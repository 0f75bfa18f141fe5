/*
 * Renders the start page of the built-in web server from the index template, filling in session
 * details, the installed app version, the help link and a few translated labels. An empty 404 text
 * response is returned when no app context is available.
 */
package de.brilevel.simdashboard.network.webserver;

import app.web.SessionUtils;

import app.util.DashboardUtils;

import app.widget.render.WidgetImageProvider;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.x5.template.Chunk;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.R;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.router.RouterNanoHTTPD;

import java.util.Map;

public class SimDashboardIndexHandler extends RouterNanoHTTPD.DefaultHandler {
    @Override
    public NanoHTTPD.Response get(RouterNanoHTTPD.UriResource uriResource, Map<String, String> urlParams, NanoHTTPD.IHTTPSession session) {
        final Context context = App.getAppContext();
        if (context == null) {
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, "text/plain", "");
        }

        // The index template comes from the theme of the shared WidgetImageProvider, the same
        // source the other pages use for their templates.
        final Chunk index = WidgetImageProvider.getInstance().getTheme().makeChunk("index#index");

        SessionUtils.addSessionInfo(session, index);

        String versionName = "";
        try {
            // The version name is read from the package manager for this app's own package; if the
            // lookup throws NameNotFoundException the field stays an empty string.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {}

        index.set("app_version", versionName);
        index.set("trans_info", DashboardUtils.getString(context, R.string.info));
        index.set("help_link", DashboardUtils.buildHelpUrl(context,
                "SIM_Dashboard_App/Design_Editor/SIM_Dashboard_Studio"));
        index.set("trans_studio_short", DashboardUtils.getString(context, R.string.studio_short));
        index.set("trans_studio_webinfo", DashboardUtils.getString(context, R.string.studio_webinfo));
        index.set("trans_view_and_edit_designs", DashboardUtils.getString(context, R.string.view_and_edit_designs));
        index.set("trans_action_help", DashboardUtils.getString(context, R.string.action_help));
        index.set("trans_onlinehelp", DashboardUtils.getString(context, R.string.onlinehelp));

        // Rendering the chunk to a string and wrapping it with the one-argument factory yields an
        // OK response with an HTML MIME type.
        return NanoHTTPD.newFixedLengthResponse(index.toString());
    }

    /**
     * DefaultHandler requires these members; get builds its own response and does not read them.
     */
    @Override
    public NanoHTTPD.Response.IStatus getStatus() {
        return NanoHTTPD.Response.Status.OK;
    }

    @Override
    public String getText() {
        return "";
    }

    @Override
    public String getMimeType() {
        return "text/html";
    }

}

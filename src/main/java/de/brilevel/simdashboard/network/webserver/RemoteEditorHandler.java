/*
 * Serves the design editor page for one dashboard layout, whose numeric id comes from the
 * design_id URL parameter. get checks the id, the app context and the layout's game, then loads
 * the layout with its widgets. It turns each layout element into a WidgetPlacement with position
 * fractions and copied capability and ratio settings, and lists the widget types the game offers.
 * It fills the editor template with these, the design size and translated labels. Every failed
 * check returns an empty 404 text response, and desktop mode comes from the request when given,
 * else from cookies.
 */
package de.brilevel.simdashboard.network.webserver;

import app.input.GaugeSpec;

import app.web.DesktopModeUtils;
import app.web.SessionUtils;

import app.settings.RatioLimits;
import app.settings.WidgetPlacement;
import app.settings.WidgetTypeEntry;

import app.util.DashboardUtils;
import app.util.DisplayGrid;
import app.util.ModelRegistry;

import app.prefs.DefaultPrefsSettings;

import app.widget.render.WidgetImageProvider;

import android.content.Context;
import android.text.TextUtils;

import com.x5.template.Chunk;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.AbstractListSource;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.WidgetConfig;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.router.RouterNanoHTTPD;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RemoteEditorHandler extends RouterNanoHTTPD.DefaultHandler {

    @Override
    public NanoHTTPD.Response get(RouterNanoHTTPD.UriResource uriResource, Map<String, String> urlParams, NanoHTTPD.IHTTPSession session) {
        // Parsing the body first lets the form fields of a POST show up in getParms; a parse
        // failure is ignored and the request goes on with the parameters already read.
        try {
            session.parseBody(new HashMap<String, String>());
        } catch (IOException | NanoHTTPD.ResponseException e) {}

        String desktopModeParam = session.getParms().get("desktopmode");
        boolean desktopMode_paramExist = !TextUtils.isEmpty(desktopModeParam);
        // The parameter counts as present whenever it is non-empty, and only a case-insensitive
        // "true" turns desktop mode on, so "?desktopmode=no" is present and switches it off.
        boolean desktopMode_toggle = desktopMode_paramExist && Boolean.parseBoolean(desktopModeParam);

        final String designId = urlParams.get("design_id");
        if (TextUtils.isEmpty(designId)) {
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, "text/plain", "");
        }
        final long layout_id;
        try {
            // A non-numeric id such as "abc" ends in the same empty 404 as a missing id.
            layout_id = Long.parseLong(designId);
        } catch (NumberFormatException e) {
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, "text/plain", "");
        }

        final Context context = App.getAppContext();
        if (context == null) {
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, "text/plain", "");
        }

        final int gameId = SimDataSource.getInstance(context).getLayoutGameId(layout_id);
        // The layout must belong to a game id that is known and that ButtonCodes can index.
        if (gameId == -1 || ButtonCodes.getGameIndex(gameId) == -1) {
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, "text/plain", "");
        }

        final WidgetImageProvider widgetImageProvider = WidgetImageProvider.getInstance();
        // This flag decides two things below: whether layouts other than the game's first page may
        // be opened, and how the layout is loaded.
        final boolean isProLayout = widgetImageProvider.isFlagSet(gameId);

        // Without the flag, only the game's first layout page can be opened here; any other id
        // gets 404.
        if (!isProLayout && !SimDataSource.getInstance(context).isFirstLayoutPage(layout_id, gameId)) {
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, "text/plain", "");

        }

        final DashboardLayout layout = SimDataSource.getInstance(context).loadLayoutWithWidgets(layout_id, isProLayout);
        // Dimensions are refreshed before the row count and scale are read, since both are taken
        // from the layout after this update.
        layout.updateDimensions(context);

        final int layout_tiles = layout.getRows();
        final float aspect_ratio = layout.getScale();

        // A zero row count or a scale below 0.01 stops here, because the row count divides the
        // element offsets below and the scale feeds the height calculation.
        if (layout_tiles == 0 || aspect_ratio < 0.01f) {
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, "text/plain", "");
        }

        final int designWidth = DisplayGrid.toPixels(layout_tiles);
        // The pixel width comes from the row count and the height from that width and the scale,
        // so the page keeps the layout's proportion.
        final int designHeight = DisplayGrid.divideRounded(designWidth, aspect_ratio);

        final Chunk editor_html = widgetImageProvider.getTheme().makeChunk("editor#editor");

        ArrayList<WidgetPlacement> placedwidgets = new ArrayList<>();

        // Each entry is keyed by the element id, which is handed to the placement as its id for
        // the page.
        for (Map.Entry<Long, DashboardLayout.LayoutElement> entry : (Set<Map.Entry<Long, DashboardLayout.LayoutElement>>) layout.getEntries()) {
            final float WidthPx = layout_tiles;
            final DashboardLayout.LayoutElement lw = entry.getValue();
            // Both offsets are divided by the row count, so x and y become fractions of the same
            // tile measure; an element at x offset 6.0 in a 12-row layout gets 0.5.
            float xp = lw.getXOffsetAcurate() / WidthPx;
            float yp = lw.getYOffsetAcurate() / WidthPx;

            boolean isBackground = lw.getIsBackground();

            WidgetConfig widget = ModelRegistry.getInstance(gameId).findById(lw.getViewType());

            // Elements whose view type the game's registry does not know are left out of the page
            // rather than failing the whole request.
            if (widget == null) {
                continue;
            }


            // Gauge widgets derive their size ratio from the element's custom data; every other
            // widget keeps 1.
            float sizeratio = 1f;
            if (widget instanceof GaugeSpec) {
                sizeratio = ((GaugeSpec)widget).getValue(lw.getCustomData());
            }

            // The label is looked up from the widget's icon resource for this game through
            // getStringSafe, with "Widget" passed as the fallback text.
            WidgetPlacement widgetPlacement =
                    new WidgetPlacement(layout_id, layout_tiles,
                            entry.getKey(),
                            DashboardUtils.getStringSafe(context,
                                    widget.getIconRes(gameId), "Widget"),
                            xp, yp, sizeratio, isBackground, entry.getValue());

            if  (lw.getViewType() == 289) {
                widgetPlacement.setSpecialType(true);
            }

            //copy further widget properties
            widgetPlacement.setSkewable(widget.isSkewable());
            widgetPlacement.setRotatable(widget.isRotatable());
            widgetPlacement.setScalable(widget.isScalable());

            // Ratio limits are looked up per game and widget, and all five values are copied so
            // the page receives them with each placement.
            RatioLimits ratioLimits = WidgetSettingsHandler.getRangeSettings(gameId, widget);
            widgetPlacement.setFixedRatio(ratioLimits.isFixedRatio());
            widgetPlacement.setMinRatio1(ratioLimits.getMinratio1());
            widgetPlacement.setMaxRatio1(ratioLimits.getMaxratio1());
            widgetPlacement.setMinRatio2(ratioLimits.getMinratio2());
            widgetPlacement.setMaxRatio2(ratioLimits.getMaxratio2());

            // These two flags carry to the page whether a widget may appear only once and whether
            // it may be duplicated.
            widgetPlacement.setOnlyOne(widget.isOnlyOne());
            widgetPlacement.setDuplicatable(widget.isDuplicatable());

            placedwidgets.add(widgetPlacement);
        }

        ArrayList<WidgetTypeEntry> widgetTypes = new ArrayList<>();

        // Each available list source becomes a palette entry with its translated title and a
        // preview URL; for layout 42 the URL is "/editor/widgettypepreview/42/" followed by the
        // icon resource id.
        for (AbstractListSource lsde : (ArrayList<AbstractListSource>) ModelRegistry.getInstance(gameId).getAvailable()) {
            final String name = DashboardUtils.getString(context, lsde.getTitleRes());
            final String preview_url = "/editor/widgettypepreview/" + layout_id + "/" + lsde.getIconRes();
            widgetTypes.add(new WidgetTypeEntry(name, preview_url));
        }

        // Each key set from here on is a name the editor template can reference, so a key and its
        // template tag must match.
        editor_html.set("updatetime", WidgetImageProvider.getInstance().getLastUpdate(layout_id));
        // The game name is resolved with the default platform list, not with any user platform
        // selection.
        editor_html.set("game_name", ButtonCodes.getGameName(context, gameId, DefaultPrefsSettings.defaultPlatforms));
        editor_html.set("designWidth", designWidth);
        editor_html.set("designHeight", designHeight);
        editor_html.set("designId", layout_id);
        editor_html.set("aspectratio",aspect_ratio);
        editor_html.set("widgets",placedwidgets);
        // proHint repeats the flag read earlier, as the strings "true" or "false" instead of a
        // boolean.
        editor_html.set("proHint",
                widgetImageProvider.isFlagSet(gameId) ? "true" : "false");
        editor_html.set("widgettypes", widgetTypes);

        // The trans_ keys carry strings from the app's resources, resolved through
        // DashboardUtils.getString with the app context, so the page text follows the app's
        // resource language.
        editor_html.set("trans_deletewidgettitle", DashboardUtils.getString(context, R.string.deletewidget));
        editor_html.set("trans_areyousuredeletewidget", DashboardUtils.getString(context, R.string.areyousuredeletewidget));
        editor_html.set("trans_yes", DashboardUtils.getString(context, android.R.string.yes));
        editor_html.set("trans_no", DashboardUtils.getString(context, android.R.string.no));
        editor_html.set("trans_ok", DashboardUtils.getString(context, android.R.string.ok));
        editor_html.set("trans_cancel", DashboardUtils.getString(context, R.string.cancel));
        editor_html.set("trans_addcolor", DashboardUtils.getString(context, R.string.addcolor));
        editor_html.set("trans_gradient", DashboardUtils.getString(context, R.string.gradient));
        editor_html.set("trans_setting_only_in_app", DashboardUtils.getString(context, R.string.setting_only_in_app));
        editor_html.set("trans_clearlayout", DashboardUtils.getString(context, R.string.clearlayout));
        editor_html.set("trans_areyousureclearlayout", DashboardUtils.getString(context, R.string.areyousureclearlayout));
        editor_html.set("trans_limitedfeatures_title", DashboardUtils.getString(context, R.string.limitedfeatures_title));
        editor_html.set("trans_limitedfeatures_general", DashboardUtils.getString(context, R.string.limitedfeatures_general));
        editor_html.set("trans_nowidgetselected", DashboardUtils.getString(context, R.string.nowidgetselected));
        editor_html.set("trans_action_deselect", DashboardUtils.getString(context, R.string.action_deselect));
        editor_html.set("trans_scaledown", DashboardUtils.getString(context, R.string.scaledown));
        editor_html.set("trans_scaleup", DashboardUtils.getString(context, R.string.scaleup));
        editor_html.set("trans_rotate", DashboardUtils.getString(context, R.string.rotate));
        editor_html.set("trans_deletewidgettitle", DashboardUtils.getString(context, R.string.deletewidget));
        editor_html.set("trans_duplicatewidget", DashboardUtils.getString(context, R.string.duplicatewidget));
        editor_html.set("trans_snaptogrid_true", DashboardUtils.getString(context, R.string.snaptogrid_true));
        editor_html.set("trans_clearlayout", DashboardUtils.getString(context, R.string.clearlayout));
        editor_html.set("trans_reload", DashboardUtils.getString(context, R.string.reload));
        editor_html.set("trans_design_changed_in_app", DashboardUtils.getString(context, R.string.design_changed_in_app));
        editor_html.set("trans_zoomin", DashboardUtils.getString(context, R.string.zoomin));
        editor_html.set("trans_zoomout", DashboardUtils.getString(context, R.string.zoomout));
        editor_html.set("trans_or", DashboardUtils.getString(context, R.string.or));
        editor_html.set("trans_ctrl", DashboardUtils.getString(context, R.string.ctrl));
        editor_html.set("trans_shift", DashboardUtils.getString(context, R.string.shift));
        editor_html.set("trans_mousewheelup", DashboardUtils.getString(context, R.string.mousewheelup));
        editor_html.set("trans_mousewheeldown", DashboardUtils.getString(context, R.string.mousewheeldown));
        editor_html.set("trans_movewidget", DashboardUtils.getString(context, R.string.movewidget));
        editor_html.set("trans_movewidget_quick", DashboardUtils.getString(context, R.string.movewidget_quick));
        editor_html.set("trans_key_del", DashboardUtils.getString(context, R.string.key_del));
        editor_html.set("trans_action_help", DashboardUtils.getString(context, R.string.action_help));
        editor_html.set("trans_noconnectionapp", DashboardUtils.getString(context, R.string.noconnectionapp));
        editor_html.set("trans_connectionapp", DashboardUtils.getString(context, R.string.connectionapp));
        editor_html.set("trans_noconnection_info", DashboardUtils.getString(context, R.string.noconnection_info));
        editor_html.set("trans_why", DashboardUtils.getString(context, R.string.why));
        editor_html.set("trans_noconnection_why1", DashboardUtils.getString(context, R.string.noconnection_why1));
        editor_html.set("trans_noconnection_why2", DashboardUtils.getString(context, R.string.noconnection_why2));
        editor_html.set("trans_tip", DashboardUtils.getString(context, R.string.tip));
        editor_html.set("trans_tip_text", DashboardUtils.getString(context, R.string.tip_text));
        editor_html.set("trans_addwidget", DashboardUtils.getString(context, R.string.addwidget));
        editor_html.set("trans_nobackgroundduplicate", DashboardUtils.getString(context, R.string.nobackgroundduplicate));
        editor_html.set("trans_error", DashboardUtils.getString(context, R.string.error));
        editor_html.set("trans_onlyone", DashboardUtils.getString(context, R.string.onlyone));
        editor_html.set("trans_customize_title", DashboardUtils.getString(context, R.string.customize_title));
        editor_html.set("trans_layers", DashboardUtils.getString(context, R.string.layers));
        editor_html.set("trans_tools", DashboardUtils.getString(context, R.string.tools));
        editor_html.set("trans_design", DashboardUtils.getString(context, R.string.design));
        editor_html.set("trans_widgettype_background", DashboardUtils.getString(context, R.string.widgettype_background));
        editor_html.set("trans_preview_info_lowres", DashboardUtils.getString(context, R.string.preview_info_lowres));
        editor_html.set("trans_preview_info_viewapp", DashboardUtils.getString(context, R.string.preview_info_viewapp));
        editor_html.set("trans_studio_short", DashboardUtils.getString(context, R.string.studio_short));
        // The help link is built from the same fixed help path that the index, login and studio
        // pages use.
        editor_html.set("help_link", DashboardUtils.buildHelpUrl(context,
                "SIM_Dashboard_App/Design_Editor/SIM_Dashboard_Studio"));
        editor_html.set("trans_onlinehelp", DashboardUtils.getString(context, R.string.onlinehelp));
        editor_html.set("trans_quick_help", DashboardUtils.getString(context, R.string.quick_help));
        editor_html.set("trans_requires_desktop", DashboardUtils.getString(context, R.string.requires_desktop));
        editor_html.set("trans_multiselect", DashboardUtils.getString(context, R.string.multiselect));
        editor_html.set("trans_leftmousebtn", DashboardUtils.getString(context, R.string.leftmousebtn));

        SessionUtils.addSessionInfo(session, editor_html);

        boolean desktopMode;
        if (desktopMode_paramExist) {
            // An explicit parameter is handed to setDesktopMode together with the session and
            // template, and its value is used for this response; without it the stored state is
            // read from the request cookies.
            DesktopModeUtils.setDesktopMode(session, editor_html, desktopMode_toggle);
            desktopMode = desktopMode_toggle;
        } else { //read current status
            desktopMode = DesktopModeUtils.isDesktopMode(session.getCookies());
        }

        editor_html.set("desktopmode", desktopMode);

        // The one-argument newFixedLengthResponse answers with status OK and an HTML MIME type, so
        // this response does not depend on the getters below.
        return NanoHTTPD.newFixedLengthResponse(editor_html.toString());
    }



    /**
     * DefaultHandler requires these members; they report OK, an empty text and HTML.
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

/*
 * Adds a widget to a design for the web editor and returns the stored element's geometry, limits
 * and flags as JSON. A GET request names the design and the widget type. The handler resolves the
 * game from the design, checks the widget limit, places the widget centred in the editor area on a
 * new top layer, removes background widgets it replaces, stores it and reports the result. Any
 * failed lookup or refused step answers 400 with success false, and POST is always refused.
 */
package de.brilevel.simdashboard.network.webserver;

import app.bytes.LoginSession;
import app.fragments.DashboardEditorFragment;
import app.widget.render.WidgetImageProvider;
import app.settings.RatioLimits;
import app.util.DashboardUtils;
import app.util.DisplayGrid;
import app.util.ModelRegistry;
import app.util.ViewLayoutUtils;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Pair;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.WidgetConfig;

import fi.iki.elonen.router.RouterNanoHTTPD;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import fi.iki.elonen.NanoHTTPD;

public class AddWidgetHandler extends RouterNanoHTTPD.DefaultHandler  implements LoginSession.RouteHandler {

    private NanoHTTPD.Response badRequest() {
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.BAD_REQUEST, getMimeType(), "{\"success\":false}");
    }

    @Override
    public NanoHTTPD.Response get(RouterNanoHTTPD.UriResource resourceInfo, Map urlParams, NanoHTTPD.IHTTPSession session) {

        String designIdText = (String) urlParams.get("design_id");
        String widgetIdText = (String) urlParams.get("widget_id");
        long designId;
        int widgetId;

        if(TextUtils.isEmpty(designIdText) || TextUtils.isEmpty(widgetIdText)) {
            return badRequest();
        }

        try {
            designId = Long.parseLong(designIdText);
        } catch (NumberFormatException e) {
            return badRequest();
        }

        try {
            widgetId = Integer.parseInt(widgetIdText);
        } catch (NumberFormatException e) {
            return badRequest();
        }

        final Context context = App.getAppContext();
        if(context == null) {
            return badRequest();
        }

        int gameId = SimDataSource.getInstance(context).getLayoutGameId(designId);
        // -1 means no game is known for this design id.
        if(gameId==-1) {
            return badRequest();
        }

        WidgetConfig widget = ModelRegistry.getInstance(gameId).findById(widgetId);
        if(widget == null) {
            return badRequest();
        }

        // The widget starts with its default settings, which also feed the slot count and the
        // aspect ratio below.
        String customData = WidgetSettingsHandler.getDefaultSettingsJson(gameId, widgetId);


        boolean addAllowed = WidgetImageProvider.getInstance().isFlagSet(gameId);
        if(!addAllowed) {
            //otherwise the used widget slots of the design must stay within 3
            int lookupCount = Math.max(1, widget.lookupCount(customData, gameId));
            // lookupCount is raised to at least 1. With 2 items already stored, a widget counting
            // 0 or 1 is allowed (2 + 1 = 3), while one counting 2 is refused (2 + 2 = 4).
            addAllowed = SimDataSource.getInstance(context).countLayoutItems(designId) + lookupCount <= 3;
        }

        if(!addAllowed) {
            return badRequest();
        }


        DashboardLayout layout = SimDataSource.getInstance(context).loadLayout(designId);
        // Dimensions are refreshed before rows and scale are read for sizing.
        layout.updateDimensions(context);
        int baseSize = widget.getDefaultSize();
        // One above the highest existing layer, so the new widget is drawn on top.
        int layer = SimDataSource.getInstance(context).maxLayer(designId)+1;

        Pair widgetRatio = ViewLayoutUtils.resolveValue(widget, customData);
        // The width is the widget's default size times the layout's rows. The height follows from
        // that width and the ratio's second value through divideRounded.
        int width = baseSize * layout.getRows();
        int height = ViewLayoutUtils.divideRounded(width, (Float) widgetRatio.second);

        // Pixel size of the editor area: the width comes from the rows, and the height from that
        // width and the layout scale. The height is also passed into the custom data and the
        // stored widget.
        int wgtWidthPixels = DisplayGrid.toPixels(layout.getRows());
        int wgtHeightPixels = DisplayGrid.divideRounded(wgtWidthPixels, layout.getScale());

        customData = DashboardEditorFragment.formatCustomData(context, widgetId, customData, wgtHeightPixels);

        //center view in the editor
        int centerx = wgtWidthPixels / 2;
        int centery = wgtHeightPixels / 2;

        // Integer halving followed by clamping at 0 keeps the top-left corner inside the area. An
        // 800 x 450 area and a 200 x 100 widget give posX 300 and posY 175, while a 1000-wide
        // widget gives posX 0.
        float posX = Math.max( centerx - width / 2, 0);
        float posY = Math.max( centery - height / 2, 0);

        DashboardLayout.LayoutElement widgetInfo = new DashboardLayout.LayoutElement(layer, widget.getId(), baseSize, posX, posY,
                customData,
                widget.isCompact(),
                widget.isSelected());

        final boolean bkgState = widget.isCompact();
        final boolean selState = widget.isSelected();

        // If the new widget is a background (isCompact), existing backgrounds are removed before
        // it is stored: all of them when isSelected is true, otherwise only the non-additional
        // ones. The removed ids go back to the client as deleted_ids.
        List deleteList = new ArrayList();
        if(bkgState) {
            if(selState) {
                deleteList = SimDataSource.getInstance(context).removeBackgroundWidgets(designId, true);
            } else {
                deleteList = SimDataSource.getInstance(context).removeNonAdditionalBackgrounds(designId, true);
            }
        }

        long dbId = SimDataSource.getInstance(context).addLayoutWidget(designId, widgetInfo, wgtHeightPixels, true, -1L);
        // -1 means the insert failed.
        if(dbId == -1) {
            return badRequest();
        }

        // Positions are sent back divided by the row count, so posX 300 with 10 rows is reported
        // as 30.0.
        float posXRatio = posX / layout.getRows();
        float posYRatio = posY / layout.getRows();


        String widgetName = DashboardUtils.getStringSafe(context, widget.getIconRes(gameId), "Widget");
        // new JSONArray(list) serializes the removed ids, and a null list becomes an empty array.
        String deleteListJsArr = (deleteList != null ? new JSONArray(deleteList).toString() : "[]");

        int lowerLimit = widget.getMinSize();
        int upperLimit = widget.getMaxSize();

        // The ratio bounds come from the widget's range settings for this game, next to its
        // minimum and maximum size.
        RatioLimits ratioLimits = WidgetSettingsHandler.getRangeSettings(gameId, widget);

        boolean isFixedRatio = ratioLimits.isFixedRatio();
        int lowerRatio1 = ratioLimits.getMinratio1();
        int upperRatio1 = ratioLimits.getMaxratio1();
        int lowerRatio2 = ratioLimits.getMinratio2();
        int upperRatio2 = ratioLimits.getMaxratio2();

        // The JSON is built by string concatenation. Field names follow what the client reads:
        // selectable comes from isLockedFlag, extendedsize from isHidden, sizewithwidth from
        // isEnabled and background from isCompact. Rotation always starts at 0.
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK,
                getMimeType(),"{\"success\": true, \"deleted_ids\": " + deleteListJsArr + ", \"id\": " + dbId + ", \"selectable\": " + widget.isLockedFlag() +
                        ", \"extendedsize\": " + widget.isHidden() + ", \"sizewithwidth\": " + widget.isEnabled() +
                        ", \"rotation\": 0, \"aspectratio\": " + widgetRatio.second + ", \"posx\": " + posXRatio + ", \"posy\": " + posYRatio +
                        ", \"size\": " + baseSize + ", \"minsize\": " + lowerLimit + ", \"maxsize\": " + upperLimit + ", \"fixedratio\": " + isFixedRatio +
                        ", \"min1\": " + lowerRatio1 + ", \"max1\": " + upperRatio1 + ", \"min2\": " + lowerRatio2 + ", \"max2\": " + upperRatio2 +
                        ", \"name\": \"" + widgetName + "\", \"layer\": " + layer +
                        ", \"background\": " + bkgState + "}");

    }

    @Override
    public NanoHTTPD.Response post(RouterNanoHTTPD.UriResource resourceInfo, Map urlParams, NanoHTTPD.IHTTPSession session) {
        return badRequest();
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

/*
 * Copies one widget of a layout and returns the copy's settings as JSON. GET parses design_id and
 * widget_id as numbers and checks that the widget belongs to that layout, that the layout has a
 * game and that the widget type is known. It then applies the widget-count limit. The copy is
 * centred on the layout, put one layer above the current top and stored through SimDataSource.
 * Every failed check ends in the same 400 reply with {"success":false}.
 */
package de.brilevel.simdashboard.network.webserver;

import app.bytes.LoginSession;

import app.settings.RatioLimits;

import app.util.DashboardUtils;
import app.util.DisplayGrid;
import app.util.ModelRegistry;
import app.util.ViewLayoutUtils;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Pair;

import app.widget.render.WidgetImageProvider;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.WidgetConfig;

import fi.iki.elonen.router.RouterNanoHTTPD;

import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

public class DuplicateWidgetHandler extends RouterNanoHTTPD.DefaultHandler implements LoginSession.RouteHandler {
    /**
     * One shared failure reply, so the client gets the same body whichever check failed.
     */
    private NanoHTTPD.Response errorResponse(){
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.BAD_REQUEST, getMimeType(), "{\"success\":false}");
    }
    
    @Override
    public NanoHTTPD.Response get(RouterNanoHTTPD.UriResource uriResource, Map<String, String> urlParams, NanoHTTPD.IHTTPSession session) {
        String design_id = urlParams.get("design_id");
        String widget_id = urlParams.get("widget_id");

        // Null or empty parameters are refused here, before parsing.
        if(TextUtils.isEmpty(design_id) || TextUtils.isEmpty(widget_id))
            return errorResponse();

        long layout_id;
        long widgetlayout_id;
        try {
            layout_id = Long.parseLong(design_id);
        } catch (NumberFormatException ex1) {
            return errorResponse();
        }
        
        try {
            widgetlayout_id = Long.parseLong(widget_id);
        } catch (NumberFormatException ex1) {
            return errorResponse();
        }

        Context context = App.getAppContext();
        if(context == null)
            return errorResponse();

        //Check at first that the layout_id contains this widget_id
        long found_layout_id = SimDataSource.getInstance(context).getWidgetLayoutId(widgetlayout_id);
        if(found_layout_id != layout_id)
            return errorResponse();

        int game_id = SimDataSource.getInstance(context).getLayoutGameId(found_layout_id);
        // A game id of -1 is treated as "no game for this layout".
        if(game_id == -1)
            return errorResponse();

        //Retrieve Widget Data
        DashboardLayout.LayoutElement widget_data = SimDataSource.getInstance(context).getLayoutWidgetData(widgetlayout_id);
        WidgetConfig widget_config = ModelRegistry.getInstance(game_id).findById(widget_data.getViewType());
        if(widget_config == null)
            return errorResponse();

        //Check if user is allowed to add more widgets
        boolean is_widget_add_allowed = WidgetImageProvider.getInstance().isFlagSet(game_id);
        // When the flag for this game is not set, the copy is allowed only if the layout's current
        // item count plus the copy's slot count stays at most 3. The slot count is raised to at
        // least 1. For example, 2 items with lookupCount 0 gives 2 + 1 = 3, which is allowed,
        // while 3 items gives 4, which is refused.
        if(!is_widget_add_allowed) {
            int slots = widget_config.lookupCount(widget_data.getCustomData(), game_id);
            slots = Math.max(1, slots);
            if (SimDataSource.getInstance(context).countLayoutItems(layout_id) + slots > 3) {
                is_widget_add_allowed = false;
            } else {
                is_widget_add_allowed = true;
            }
        }

        if(!is_widget_add_allowed)
            return errorResponse();

        //Create a new widget element

        //#1 Get LayoutConfig (required for screen dimensions)
        DashboardLayout layout = SimDataSource.getInstance(context).loadLayout(layout_id);
        // Dimensions are refreshed from the context before rows and scale are read below.
        layout.updateDimensions(context);
        //#2 Extract size
        int target_size = widget_data.getSize();
        //#3 get max_layer
        int max_layer = SimDataSource.getInstance(context).maxLayer(layout_id);
        //#4 initial size and initial position
        Pair<?, Float> w_aspectratio = ViewLayoutUtils.resolveValue(widget_config, widget_data.getCustomData());

        // The width in layout units is rows times the widget size. The height follows from that
        // width and the aspect ratio resolved above.
        int target_size_x = layout.getRows()*target_size;
        int target_size_y = ViewLayoutUtils.divideRounded(target_size_x, w_aspectratio.second);

        // These give the layout's full extent in pixels, with the height derived from the width
        // and the layout scale.
        int total_px_x_w = DisplayGrid.toPixels(layout.getRows());
        int total_px_y_w = DisplayGrid.divideRounded(total_px_x_w, layout.getScale());

        // Centres the copy: half the layout extent minus half the widget extent. With a width of
        // 1000 and a widget width of 400, the copy starts at 500 - 200 = 300.
        int target_x_w = (total_px_x_w / 2) - (target_size_x / 2);
        int target_y_w = (total_px_y_w / 2) - (target_size_y / 2);

        //#5 Apply initial position min for start position
        target_x_w = Math.max(target_x_w, 0);
        // A widget larger than the layout would start at a negative position. For example, 500 -
        // 600 = -100 is clamped to 0.
        target_y_w = Math.max(target_y_w, 0);

        // The copy keeps the source's type id, size and custom data. Only its layer and position
        // are new.
        DashboardLayout.LayoutElement duplicated_widget =
                new DashboardLayout.LayoutElement(max_layer + 1, widget_config.getId(), target_size, target_x_w, target_y_w, widget_data.getCustomData(), widget_config.isCompact(), widget_config.isSelected());

        // Rotation is carried over only for widgets that are neither compact nor selected, and
        // only when it is non-zero.
        if(!widget_config.isCompact() && !widget_config.isSelected() && widget_data.getRotation() != 0)
            duplicated_widget.setRotation(widget_data.getRotation());

        // The source widget id and the layout height in pixels go along with the new element. A
        // result of -1 means the copy was not stored.
        long new_wd_layout_id = SimDataSource.getInstance(context).addLayoutWidget(layout_id, duplicated_widget, total_px_y_w, true, widgetlayout_id);
        if(new_wd_layout_id == -1)
            return errorResponse();

        // Both coordinates are divided by the row count, so posx and posy are sent relative to the
        // layout, not in pixels.
        float rel_target_x_w = (float) target_x_w / layout.getRows();
        float rel_target_y_w = (float) target_y_w / layout.getRows();

        //Return new created widget
        final String w_name = DashboardUtils.getStringSafe(context, widget_config.getIconRes(game_id), "Widget");
        int min_size = widget_config.getMinSize();
        int max_size = widget_config.getMaxSize();
        // The ratio limits are copied into the reply as fixedratio, min1, max1, min2 and max2,
        // next to minsize and maxsize.
        RatioLimits limits = WidgetSettingsHandler.getRangeSettings(game_id, widget_config);
        boolean fixed_ratio = limits.isFixedRatio();
        int minratio1 = limits.getMinratio1();
        int maxratio1 = limits.getMaxratio1();
        int minratio2 = limits.getMinratio2();
        int maxratio2 = limits.getMaxratio2();

        // The reply is built by string concatenation. Numbers and booleans print in Java's default
        // form, and "background" is always false.
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, getMimeType(), "{\"success\": true, \"id\": " + new_wd_layout_id
                + ", \"selectable\": " + widget_config.isLockedFlag() + ", \"extendedsize\": " + widget_config.isHidden()
                + ", \"sizewithwidth\": " + widget_config.isEnabled() + ", \"rotation\": " + widget_data.getRotation()
                + ", \"aspectratio\": " + w_aspectratio.second + ", \"posx\": " + rel_target_x_w + ", \"posy\": " + rel_target_y_w
                + ", \"size\": " + target_size + ", \"minsize\": " + min_size + ", \"maxsize\": " + max_size
                + ", \"fixedratio\": " + fixed_ratio + ", \"min1\": " + minratio1 + ", \"max1\": " + maxratio1
                + ", \"min2\": " + minratio2 + ", \"max2\": " + maxratio2 + ", \"name\": \"" + w_name
                + "\", \"layer\": " + (max_layer + 1) + ", \"background\": false}");
    }

    @Override
    public NanoHTTPD.Response post(RouterNanoHTTPD.UriResource uriResource, Map<String, String> urlParams, NanoHTTPD.IHTTPSession session) {
        // POST does not duplicate anything and gets the 400 failure reply.
        return errorResponse();
    }

    @Override
    public String getMimeType() {
        // Used for both the success reply and the failure reply.
        return "application/json";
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

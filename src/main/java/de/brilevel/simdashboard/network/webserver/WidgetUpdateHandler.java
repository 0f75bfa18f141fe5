/*
 * Handles HTTP requests that change one dashboard widget. It can grow or shrink the widget by one
 * grid cell, size it from a pixel width and height while choosing a matching aspect ratio, move
 * it, rotate it, or replace its settings. get first resolves the widget id to its layout, game id,
 * stored layout element and widget spec, then branches on the action parameter. Each change is
 * written through SimDataSource and answered with a small JSON object. Malformed or refused
 * requests get HTTP 400; valid requests the rules turn down get HTTP 200 with success false.
 */
package de.brilevel.simdashboard.network.webserver;

import app.input.GaugeSpec;
import app.input.DialogCallback;

import app.bytes.LoginSession;

import preferences.RatioCandidate;
import app.settings.ListSetting;
import app.settings.MinMaxSetting;
import app.settings.WidgetPreference;
import app.settings.WidgetSeekBarPreference;
import app.util.DashboardUtils;
import app.util.DisplayGrid;
import app.util.FloatParser;
import app.util.JsonUtils;
import app.util.ModelRegistry;
import app.widget.render.WidgetImageProvider;

import helpers.WidgetSizeHelper;


import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.util.Pair;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.GradientStop;
import de.brilevel.simdashboard.model.WidgetConfig;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.util.preference.AspectRatioPreference;
import de.brilevel.simdashboard.util.preference.FontPreference;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.router.RouterNanoHTTPD;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * A router handler that keeps no fields, so every request reads the widget, layout and spec afresh
 * from SimDataSource and ModelRegistry. The two step helpers serve only scaleup, and the last
 * three overrides give the JSON mime type and default status and text.
 */
public class WidgetUpdateHandler extends RouterNanoHTTPD.DefaultHandler implements LoginSession.RouteHandler {
    /**
     * Tells whether sizePx and refWidth fall into different whole numbers of steps, since integer
     * division drops any remainder. Example with stepWidth 50: sizePx 120 gives 2 steps and
     * refWidth 140 also gives 2, so the result is false; refWidth 160 gives 3 and the result is
     * true. A stepWidth or refWidth of zero or less counts as changed, which also keeps the
     * division off a zero step.
     */
    private boolean isStepChanged(int sizePx, int refWidth, int stepWidth){
        if(stepWidth > 0) {
            int newsteps = sizePx / stepWidth;
            if(refWidth > 0){
                int prevsteps = refWidth / stepWidth;
                return !(newsteps == prevsteps);
            }else{
                return true;
            }
        }else{
            return true;
        }
    }

    /**
     * Body for body the same comparison as isStepChanged; scaleup applies this one to the width
     * and the other to the height. Example with step 40: size 200 (5 steps) against reference 239
     * (5 steps) is unchanged, and scaleup then answers success false.
     */
    private boolean isSizeChanged(int sizePx, int refWidth, int stepWidth){
        if(stepWidth > 0) {
            int newsteps = sizePx / stepWidth;
            if(refWidth > 0){
                int prevsteps = refWidth / stepWidth;
                return !(newsteps == prevsteps);
            }else{
                return true;
            }
        }else{
            return true;
        }
    }

    /**
     * Every POST on this route gets 400; all widget actions go through get.
     */
    @Override
    public NanoHTTPD.Response post(RouterNanoHTTPD.UriResource session, Map<String, String> urlParams, NanoHTTPD.IHTTPSession payload) {
        return badRequest();
    }

    /**
     * Resolves the widget in a fixed chain, each lookup using the result of the one before: widget
     * id to layout id, layout id to game id, widget id to its stored layout element, then the
     * element's view type within the game's ModelRegistry to the spec. A broken link anywhere
     * gives 400. Only after that is the action read and the body parsed, so every action branch
     * can rely on the layout, game id, element and spec being present.
     */
    @Override
    public NanoHTTPD.Response get(RouterNanoHTTPD.UriResource session, Map<String, String> urlParams, NanoHTTPD.IHTTPSession payload) {
        final String widgetid_s = urlParams.get("widget_id");
        // A missing or empty widget_id URL parameter skips everything and reaches the final else,
        // which answers 400.
        if (!TextUtils.isEmpty(widgetid_s)) {
            final long widgetID;
            try {
                // A non-numeric id throws NumberFormatException, and the outer catch turns it into
                // 400. The inner parseInt calls catch their own errors, so they never reach that
                // catch.
                widgetID = Long.parseLong(widgetid_s);
                final Context appContext = App.getAppContext();
                // Without an application context nothing can be looked up; control drops past the
                // nested ifs to the shared 400 after them.
                if (appContext != null) {
                    //Find corresponding Layout
                    long layoutID = SimDataSource.getInstance(appContext).getWidgetLayoutId(widgetID);
                    // A layout id of 0 means no layout holds this widget; this case also falls
                    // through to the shared 400.
                    if (layoutID != 0) {

                        //Get the Layout to determine our gameID
                        int gameID = SimDataSource.getInstance(appContext).getLayoutGameId(layoutID);

                        //Find corresponding Widget
                        final DashboardLayout.LayoutElement widGridWidget = SimDataSource.getInstance(appContext).getLayoutWidgetData(widgetID);
                        if (widGridWidget != null) {

                            //Get Widget specification
                            final WidgetConfig widgetSpecification = ModelRegistry.getInstance(gameID).findById(widGridWidget.getViewType());
                            // The spec sets the rules for every action below: the lock and
                            // read-only flags, whether size counts along the width or the height,
                            // which sizes are allowed, and which settings items exist.
                            if (widgetSpecification != null) {
                                //we got gameID and viewID, check if action and content is present
                                final String action = urlParams.get("action");
                                // The action is a URL parameter and must match one of the switch
                                // labels below. A missing action gets 400 here; an unknown one
                                // gets 400 in the default case.
                                if (action != null) {

                                    //Parse request parameters
                                    try {
                                        // The body is parsed before the switch so that values sent
                                        // as form data are also available through getParms to the
                                        // actions that read width, height, posx, rot or settings.
                                        // A read failure or a protocol error while parsing answers
                                        // 400.
                                        payload.parseBody(new HashMap<>());
                                    } catch (IOException e) {
                                        return badRequest();
                                    } catch (NanoHTTPD.ResponseException e) {
                                        return badRequest();
                                    }
                                    // Every path inside each case ends in a return, so no case can
                                    // fall through into the next one.
                                    switch (action){
                                        // Grows the widget by one cell along its main axis. It
                                        // first requires that the current pixel width, and the
                                        // height unless the spec allows free height, lie in a
                                        // different whole number of cells than the reference
                                        // sizes.
                                        case "scaleup":
                                            //Make sure we are allowed to access/resize the widget
                                            if(!widgetSpecification.isLockedFlag() && !widgetSpecification.isReadOnly()) {
                                                // The layout is loaded and its dimensions refreshed
                                                // with the context before its scale is read for the
                                                // reference height.
                                                final DashboardLayout layout = SimDataSource.getInstance(appContext).loadLayout(layoutID);
                                                layout.updateDimensions(appContext);
                                                // Only gauge specs provide an aspect ratio; any
                                                // other spec type gets 400.
                                                if(widgetSpecification instanceof GaugeSpec){
                                                    // The ratio is the gauge spec evaluated on the
                                                    // widget's stored custom data. The check that
                                                    // follows sends 400 for a ratio or layout scale
                                                    // below 0.01, since either would make the derived
                                                    // height or the reference height divide by almost
                                                    // nothing.
                                                    float aspectratio = ((GaugeSpec)widgetSpecification).getValue(widGridWidget.getCustomData());
                                                    //determine new dimension
                                                    if(!(aspectratio < 0.01f) && !(layout.getScale() < 0.01f)) {
                                                        final int width_px;
                                                        final int height_px;
                                                        // The size in cells sets the main axis, and the
                                                        // other axis follows from the ratio, truncated to
                                                        // whole pixels. Example with a 50 px cell, size 4
                                                        // and ratio 1.5: width based gives width 200 and
                                                        // height (int)133.33 = 133; height based gives
                                                        // height 200 and width 300.
                                                        if(widgetSpecification.isWidthBased()) {
                                                            width_px = DisplayGrid.toPixels(1) * widGridWidget.getSize();
                                                            height_px = (int) (width_px / aspectratio);
                                                        }
                                                        else{
                                                            height_px = DisplayGrid.toPixels(1) * widGridWidget.getSize();
                                                            width_px = (int) (height_px * aspectratio);
                                                        }

                                                        // The reference sizes for the step checks come from
                                                        // DisplayGrid. The width reference is toPixels
                                                        // applied to the one-cell pixel size; the height
                                                        // reference divides that by the layout scale through
                                                        // divideRounded.
                                                        final int refsize_w = DisplayGrid.toPixels(DisplayGrid.toPixels(1));
                                                        final int refsize_h = DisplayGrid.divideRounded(refsize_w, layout.getScale());

                                                        // The width is checked first, then the height unless
                                                        // the spec allows free height. When either still
                                                        // lies in the same number of cells as its reference,
                                                        // nothing is stored and the reply is 200 with
                                                        // success false.
                                                        if(!isSizeChanged(width_px, refsize_w, DisplayGrid.toPixels(1))){
                                                            return okFailure();
                                                        }
                                                        else if(!widgetSpecification.isFreeHeight() && !isStepChanged(height_px, refsize_h, DisplayGrid.toPixels(1))){
                                                            return okFailure();
                                                        }

                                                        //determines new size in grid cells
                                                        final int new_size = widGridWidget.getSize() + 1;

                                                        // toPixels yields an int here, so this test passes
                                                        // for any cell of at least one pixel. It keeps the
                                                        // later divisions by the cell size away from zero;
                                                        // otherwise the reply is success false.
                                                        if (DisplayGrid.toPixels(1) >= 0.01) {
                                                            //check if generic size is allowed
                                                            if (WidgetSizeHelper.isSizeAllowed(widgetSpecification, new_size)) {
                                                                //Scale the widget
                                                                SimDataSource.getInstance(appContext).setWidgetSize(widgetID, new_size, true);

                                                                //determine the grid offset pixels for the new size
                                                                final Pair<Float, Float> offsets = WidgetSizeHelper.computeOffsets(width_px, height_px, widGridWidget.getSize(), new_size, widGridWidget.getXOffsetAcurate(), widGridWidget.getYOffsetAcurate());

                                                                // The new size is stored first, then the offsets.
                                                                // computeOffsets takes the current pixel width and
                                                                // height, the element's size, the new size and the
                                                                // stored precise offsets, and intValue truncates its
                                                                // float results to whole pixels before they are
                                                                // stored.
                                                                final int x_pixels = offsets.first.intValue();
                                                                final int y_pixels = offsets.second.intValue();

                                                                // Offsets are stored in pixels, but the reply
                                                                // divides them by the cell size so the client gets
                                                                // grid units. Example: x 75 px with a 50 px cell is
                                                                // sent as 1.500000, because %f prints six decimals
                                                                // and Locale.US keeps the dot as separator.
                                                                SimDataSource.getInstance(appContext).setWidgetOffset(widgetID, x_pixels, y_pixels, true);

                                                                //Convert the grid offset pixels into relative grid offset
                                                                //use the returned values to keep human and js readable
                                                                return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, getMimeType(), String.format(Locale.US, "{\"success\":true, \"size\":%d, \"x\":%f, \"y\": %f}", new_size, ((float) x_pixels) / DisplayGrid.toPixels(1), ((float) y_pixels) / DisplayGrid.toPixels(1)));
                                                            }
                                                            else{
                                                                // A size that WidgetSizeHelper rejects for this spec
                                                                // leaves the widget untouched and is answered with
                                                                // 200 and success false.
                                                                return okFailure();
                                                            }
                                                        }
                                                        else{
                                                            return okFailure();
                                                        }
                                                    }
                                                    else{
                                                        return badRequest();
                                                    }
                                                }
                                                else{
                                                    return badRequest();
                                                }
                                            }
                                            else{
                                                return badRequest();
                                            }
                                        // Shrinks the widget by one cell, mirroring scaleup. It
                                        // skips the reference step checks and the layout scale
                                        // check: only a ratio below 0.01 is refused with 400, and
                                        // a size that would reach zero gives success false.
                                        case "scaledown":
                                            //Make sure we are allowed to access/resize the widget
                                            if(!widgetSpecification.isLockedFlag() && !widgetSpecification.isReadOnly()) {
                                                // The layout is loaded and refreshed the same way as
                                                // in scaleup before the cell size is used.
                                                final DashboardLayout layout = SimDataSource.getInstance(appContext).loadLayout(layoutID);
                                                layout.updateDimensions(appContext);
                                                if(widgetSpecification instanceof GaugeSpec){
                                                    float aspectratio = ((GaugeSpec)widgetSpecification).getValue(widGridWidget.getCustomData());
                                                    //determine new dimension
                                                    if(aspectratio < 0.01f){
                                                        return badRequest();
                                                    }
                                                    final int width_px;
                                                    final int height_px;
                                                    // Pixel size from the current cell count, the same
                                                    // way as in scaleup: with a 40 px cell, size 3 and
                                                    // ratio 2, width based gives width 120 and height
                                                    // 60.
                                                    if(widgetSpecification.isWidthBased()) {
                                                        width_px = DisplayGrid.toPixels(1) * widGridWidget.getSize();
                                                        height_px = (int) (width_px / aspectratio);
                                                    }
                                                    else{
                                                        height_px = DisplayGrid.toPixels(1) * widGridWidget.getSize();
                                                        width_px = (int) (height_px * aspectratio);
                                                    }

                                                    //determines new size in grid cells
                                                    //make sure size stays above zero
                                                    final int old_size = widGridWidget.getSize();
                                                    final int new_size = old_size - 1;
                                                    // Example: a widget of size 1 would become 0, so the
                                                    // request returns 200 with success false and nothing
                                                    // is stored.
                                                    if (new_size <= 0) {
                                                        return okFailure();
                                                    }

                                                    // The same whole-pixel cell check as in scaleup
                                                    // keeps the reply's division by the cell size
                                                    // defined.
                                                    if (DisplayGrid.toPixels(1) >= 0.01) {
                                                        //check if generic size is allowed
                                                        if (WidgetSizeHelper.isSizeAllowed(widgetSpecification, new_size)) {
                                                            //Scale the widget
                                                            SimDataSource.getInstance(appContext).setWidgetSize(widgetID, new_size, true);

                                                            //determine the grid offset pixels for the new size
                                                            Pair<Float, Float> offsets = WidgetSizeHelper.computeOffsets(width_px, height_px, old_size, new_size, widGridWidget.getXOffsetAcurate(), widGridWidget.getYOffsetAcurate());

                                                            // The offsets are truncated with intValue and then
                                                            // held as floats. The reply can therefore divide
                                                            // them by the cell size directly, while the store
                                                            // call casts them back to int.
                                                            final float x_pixels = offsets.first.intValue();
                                                            final float y_pixels = offsets.second.intValue();

                                                            SimDataSource.getInstance(appContext).setWidgetOffset(widgetID, (int)x_pixels, (int)y_pixels, true);

                                                            //Convert the grid offset pixels into relative grid offset
                                                            //use the returned values to keep human and js readable
                                                            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, getMimeType(), String.format(Locale.US, "{\"success\":true, \"size\":%d, \"x\":%f, \"y\": %f}", new_size, x_pixels / DisplayGrid.toPixels(1), y_pixels / DisplayGrid.toPixels(1)));
                                                        }
                                                        else{
                                                            return okFailure();
                                                        }
                                                    }
                                                    else{
                                                        return okFailure();
                                                    }
                                                }
                                                else{
                                                    return badRequest();
                                                }
                                            }
                                            else{
                                                return badRequest();
                                            }
                                        // Sets the size from a pixel width and height sent by the
                                        // client, with xoff as the divisor that turns those pixels
                                        // into cells. For specs with settings items it also picks
                                        // and stores the aspect ratio that best fits the other
                                        // axis. The stored offsets are not changed.
                                        case "sizeandratio":
                                            //Make sure we are allowed to access/resize the widget
                                            if(!widgetSpecification.isLockedFlag() && !widgetSpecification.isReadOnly()) {
                                                //get input params
                                                final String width_s = payload.getParms().get("width");
                                                // All three values are read from the parameter map
                                                // filled by parseBody or the query string.
                                                final String height_s = payload.getParms().get("height");
                                                final String xoff_s = payload.getParms().get("xoff");

                                                //Get dimensions and check if valid
                                                final int new_size_x;
                                                final int new_size_y;
                                                final int new_size_xoff;
                                                // A missing parameter reaches parseInt as null,
                                                // which throws NumberFormatException just like
                                                // non-integer text, so either case answers 400
                                                // before anything changes.
                                                try{
                                                    new_size_x = Integer.parseInt(width_s);
                                                }catch (NumberFormatException e) {
                                                    return badRequest();
                                                }
                                                try{
                                                    new_size_y = Integer.parseInt(height_s);
                                                }catch (NumberFormatException e) {
                                                    return badRequest();
                                                }
                                                try{
                                                    new_size_xoff = Integer.parseInt(xoff_s);
                                                }catch (NumberFormatException e) {
                                                    return badRequest();
                                                }

                                                // All three values must be positive; a zero xoff
                                                // would otherwise divide by zero when the size and
                                                // target pixels are computed.
                                                if(new_size_y > 0 && new_size_x > 0 && new_size_xoff > 0){
                                                    //get widget aspectratio and new setting
                                                    if(widgetSpecification instanceof GaugeSpec){
                                                        // The ratio is read the same way as in scaleup. It
                                                        // is sent back as aspectratio unless a better one is
                                                        // chosen below.
                                                        float aspectratio = ((GaugeSpec)widgetSpecification).getValue(widGridWidget.getCustomData());
                                                        //determine new dimension
                                                        if(aspectratio < 0.01f){
                                                            return badRequest();
                                                        }
                                                        final int new_size;
                                                        // Integer division drops the remainder. For a
                                                        // width-based spec, width 310 with xoff 50 gives
                                                        // size 6, and width 40 with xoff 50 gives 0;
                                                        // isSizeAllowed then decides whether that size is
                                                        // accepted.
                                                        if(widgetSpecification.isWidthBased()) new_size = new_size_x / new_size_xoff;
                                                        else new_size = new_size_y / new_size_xoff;

                                                        final DashboardLayout layout = SimDataSource.getInstance(appContext).loadLayout(layoutID);
                                                        // The layout is refreshed before the cell size is
                                                        // checked and used for the offsets and the candidate
                                                        // pixel sizes.
                                                        layout.updateDimensions(appContext);

                                                        // A cell size of zero or less would make the
                                                        // grid-unit conversion below divide by zero, so it
                                                        // is refused with 400.
                                                        if (DisplayGrid.toPixels(1) <= 0) {
                                                            return badRequest();
                                                        }

                                                        //check if generic size is allowed
                                                        if (WidgetSizeHelper.isSizeAllowed(widgetSpecification, new_size)) {
                                                            //Scale the widget
                                                            SimDataSource.getInstance(appContext).setWidgetSize(widgetID, new_size, true);

                                                            //determine the grid offset pixels
                                                            final float offsets_x = widGridWidget.getXOffsetAcurate();
                                                            // This action does not recompute the offsets; the
                                                            // stored precise offsets are only converted to grid
                                                            // units for the reply.
                                                            final float offsets_y = widGridWidget.getYOffsetAcurate();

                                                            //Convert the grid offset pixels into relative grid offset
                                                            //use the returned values to keep human and js readable
                                                            float retx = offsets_x / DisplayGrid.toPixels(1);
                                                            float rety = offsets_y / DisplayGrid.toPixels(1);

                                                            //Ok, here the aspectratio gets changed to another sensible value.
                                                            if(widgetSpecification.isItemsSet()) {
                                                                // failed turns true only when no candidate is
                                                                // chosen, or when a JSON write fails after the
                                                                // stored settings were parsed. A spec with no
                                                                // matching aspect-ratio preference still reports
                                                                // success with the old ratio.
                                                                boolean failed = false;
                                                                //this should modify the actual widgetAspectRatio
                                                                JSONObject jsonSettings = null;
                                                                String widgetCustomData = widGridWidget.getCustomData();
                                                                // The spec's items are inflated into preference
                                                                // objects so their type, key and min/max bounds can
                                                                // be read. Only the first type-6 preference whose
                                                                // key equals FloatParser.RANGE_KEY is acted on.
                                                                List<WidgetPreference> settingsItems = WidgetPreference.inflateList(appContext, widgetSpecification.getItems(), widgetSpecification, gameID);
                                                                try {
                                                                    //try to convert to a JSONobject once.
                                                                    jsonSettings = JsonUtils.parseJsonObject(widgetCustomData);
                                                                    settingsLoop:
                                                                    for (final WidgetPreference setting : settingsItems) {
                                                                        String key = setting.getKey();
                                                                        switch (setting.getPrefType()) {
                                                                            case 6: {
                                                                                if (FloatParser.RANGE_KEY.equals(key)) {
                                                                                    //generate possobile aspect ratios.
                                                                                    List<RatioCandidate> fitx_ratio = new ArrayList<>();
                                                                                    List<RatioCandidate> fity_ratio = new ArrayList<>();
                                                                                    // The bounds span the candidate ratios x:y, and both
                                                                                    // loops stop before the maximum. With min 1 and max
                                                                                    // 4 the first terms tried are 1, 2 and 3; with min
                                                                                    // equal to max no candidate is made at all.
                                                                                    final int min_x = ((MinMaxSetting)setting).getMin1();
                                                                                    final int max_x = ((MinMaxSetting)setting).getMax1();
                                                                                    final int min_y = ((MinMaxSetting)setting).getMin2();
                                                                                    final int max_y = ((MinMaxSetting)setting).getMax2();

                                                                                    float new_h_px = 0;
                                                                                    float new_w_px = 0;
                                                                                    // Width based: the cell count fixes the width, so
                                                                                    // each candidate is scored by the height it gives,
                                                                                    // width / (x/y). The target is the client height in
                                                                                    // grid pixels, height / xoff * cell. Example: cell
                                                                                    // 50, size 6, so width 300; height 150 with xoff 50
                                                                                    // gives target 150, and candidate 2:1 yields 300 / 2
                                                                                    // = 150, a delta of 0.
                                                                                    if(widgetSpecification.isWidthBased()){
                                                                                        final int old_w_px = new_size * DisplayGrid.toPixels(1);
                                                                                        new_h_px = (float) new_size_y / new_size_xoff * DisplayGrid.toPixels(1);
                                                                                        for(int x = min_x; x < max_x; ++x){
                                                                                            for(int y = min_y; y < max_y; ++y){
                                                                                                fity_ratio.add(new RatioCandidate(x, y, old_w_px / ((float) x / y)));
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                    else{
                                                                                        // Height based, the mirror case: the cell count
                                                                                        // fixes the height, and each candidate gives a width
                                                                                        // of (x/y) * height, compared with width / xoff *
                                                                                        // cell. Example: height 200 and candidate 3:2 give
                                                                                        // width 300.
                                                                                        final int old_h_px = new_size * DisplayGrid.toPixels(1);
                                                                                        new_w_px = (float) new_size_x / new_size_xoff * DisplayGrid.toPixels(1);
                                                                                        //h = w * ratio
                                                                                        for(int x = min_x; x < max_x; ++x){
                                                                                            for(int y = min_y; y < max_y; ++y){
                                                                                                fitx_ratio.add(new RatioCandidate(x, y, (x/(float)y)*old_h_px));
                                                                                            }
                                                                                        }
                                                                                    }

                                                                                    //check which pair is more suited and set it as setting
                                                                                    float min_delta;
                                                                                    RatioCandidate best_pair;
                                                                                    if(widgetSpecification.isWidthBased()){
                                                                                        // The search keeps the first candidate with the
                                                                                        // smallest absolute difference, because only a
                                                                                        // strictly smaller delta replaces it. Starting at
                                                                                        // 1000000, an empty candidate list leaves best_pair
                                                                                        // null.
                                                                                        min_delta = 1000000;
                                                                                        best_pair = null;
                                                                                        for(RatioCandidate pair : fity_ratio){
                                                                                            float delta = Math.abs(new_h_px - pair.getDimensionPx());
                                                                                            if(delta < min_delta){
                                                                                                min_delta = delta;
                                                                                                best_pair = pair;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                    else{
                                                                                        min_delta = 1000000;
                                                                                        best_pair = null;
                                                                                        for (RatioCandidate pair : fitx_ratio) {
                                                                                            float delta = Math.abs(new_w_px - pair.getDimensionPx());
                                                                                            if (delta < min_delta) {
                                                                                                min_delta = delta;
                                                                                                best_pair = pair;
                                                                                            }
                                                                                        }
                                                                                    }

                                                                                    //final resulting ratio selected
                                                                                    if(best_pair != null){
                                                                                        // The winner is written back as the text x:y under
                                                                                        // the range key, the reply's aspectratio becomes x
                                                                                        // divided by y, and the whole custom data object is
                                                                                        // stored again. Example: 16:9 is stored as that text
                                                                                        // and returned as 1.777778.
                                                                                        jsonSettings.put(FloatParser.RANGE_KEY, best_pair.getRatio1() + ":" + best_pair.getRatio2());
                                                                                        aspectratio = (float)best_pair.getRatio1()/best_pair.getRatio2();
                                                                                        //write new settings into db
                                                                                        SimDataSource.getInstance(appContext).setWidgetCustomData(widgetID, jsonSettings.toString(), true);
                                                                                    }
                                                                                    else{
                                                                                        // With no candidate nothing is stored, and the reply
                                                                                        // has success false and the ratio read earlier.
                                                                                        failed = true;
                                                                                    }
                                                                                    //only the first aspect ratio setting is used
                                                                                    break settingsLoop;
                                                                                }
                                                                                // A type-6 preference under another key is skipped,
                                                                                // and the loop goes on to the next preference.
                                                                                break;
                                                                            }
                                                                            default: {
                                                                                break;
                                                                            }
                                                                        }
                                                                    }
                                                                } catch (JSONException e) {
                                                                    //unreadable stored settings are skipped, a failed update is a failure
                                                                    failed = jsonSettings != null;
                                                                }
                                                                // The success value is joined into the text before
                                                                // formatting, so the format only fills the numeric
                                                                // fields. The size has already been stored at this
                                                                // point, even when success is false.
                                                                return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, getMimeType(), String.format(Locale.US, "{\"success\":" + !failed + ", \"size\":%d, \"x\":%f, \"y\": %f, \"aspectratio\": %f}", new_size, retx, rety, aspectratio));
                                                            }
                                                            else {
                                                                // Specs without settings items keep their ratio, and
                                                                // the size change alone counts as success.
                                                                return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, getMimeType(), String.format(Locale.US, "{\"success\":true, \"size\":%d, \"x\":%f, \"y\": %f, \"aspectratio\": %f}", new_size, retx, rety, aspectratio));
                                                            }
                                                        }
                                                        else{
                                                            // A size rejected by isSizeAllowed leaves the widget
                                                            // untouched and gets 200 with success false.
                                                            return okFailure();
                                                        }
                                                    }
                                                    else{
                                                        return badRequest();
                                                    }
                                                }else{
                                                    return badRequest();
                                                }
                                            }
                                            else{
                                                return badRequest();
                                            }
                                        // Moves the widget to the pixel offsets sent as posx and
                                        // posy, storing them exactly as given, with no range
                                        // check.
                                        case "pos":
                                            //Make sure we are allowed to access/resize the widget
                                            if(!widgetSpecification.isLockedFlag() && !widgetSpecification.isReadOnly()) {
                                                final DashboardLayout layout = SimDataSource.getInstance(appContext).loadLayout(layoutID);
                                                layout.updateDimensions(appContext);

                                                //get input params
                                                final String posx_s = payload.getParms().get("posx");
                                                final String posy_s = payload.getParms().get("posy");

                                                //Get new position
                                                final int pos_x;
                                                final int pos_y;
                                                try{
                                                    // As in the other actions, a missing or non-integer
                                                    // value makes parseInt throw, and the request gets
                                                    // 400 before anything is stored.
                                                    pos_x = Integer.parseInt(posx_s);
                                                }catch (NumberFormatException e) {
                                                    return badRequest();
                                                }
                                                try{
                                                    pos_y = Integer.parseInt(posy_s);
                                                }catch (NumberFormatException e) {
                                                    return badRequest();
                                                }


                                                final int x_pixels = pos_x;
                                                final int y_pixels = pos_y;
                                                // The position is stored before the reply is built,
                                                // so the reply only echoes values already saved.
                                                SimDataSource.getInstance(appContext).setWidgetOffset(widgetID, x_pixels, y_pixels, true);

                                                // The reply gives the position in grid cells. A cell
                                                // size of zero or less falls back to 1, which keeps
                                                // the division defined and returns the raw pixels.
                                                // Example: posx 120 with a 40 px cell is sent back
                                                // as 3.0.
                                                int factor = DisplayGrid.toPixels(1);
                                                if(factor <= 0) factor = 1;
                                                // The numbers are joined by string concatenation, so
                                                // they use Java's float text form, such as 3.0,
                                                // rather than %f. The widget id is inserted
                                                // unquoted.
                                                return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, getMimeType(), String.format(Locale.US, "{\"success\":true, \"id\": " + widgetID + ", \"posx\": " + pos_x/(float)factor + ", \"posy\": " + pos_y/(float)factor + "}"));
                                            }
                                            else{
                                                return badRequest();
                                            }
                                        // Stores the integer sent as rot as the widget's rotation,
                                        // exactly as given. Only the lock and read-only flags are
                                        // checked.
                                        case "rot":
                                            //Make sure we are allowed to access/resize the widget
                                            if(!widgetSpecification.isLockedFlag() && !widgetSpecification.isReadOnly()) {
                                                //get input params
                                                final String rot_s = payload.getParms().get("rot");
                                                //Get widget rotation.
                                                final int factor;
                                                try{
                                                    // A missing or non-integer rot gets 400, and nothing
                                                    // changes.
                                                    factor = Integer.parseInt(rot_s);
                                                }catch (NumberFormatException e) {
                                                    return badRequest();
                                                }

                                                SimDataSource.getInstance(appContext).setWidgetRotation(widgetID, factor, true);
                                                return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, getMimeType(), "{\"success\":true}");
                                            }
                                            else{
                                                return badRequest();
                                            }
                                        // Builds a new settings object from the spec's
                                        // preferences. Each value posted in the settings JSON is
                                        // checked against its preference type; otherwise the
                                        // stored value for that key is copied. Keys that match no
                                        // preference item do not reach the new object. The result
                                        // then has to pass the widget-limit check before it is
                                        // saved.
                                        case "settings":
                                            final String settings = payload.getParms().get("settings");
                                            String widgetCustomData = widGridWidget.getCustomData();
                                            List<WidgetPreference> settingsItems = WidgetPreference.inflateList(appContext, widgetSpecification.getItems(), widgetSpecification, gameID);
                                            // The stored and the posted settings are each parsed
                                            // once up front. Any JSONException not caught per
                                            // setting lands in the outer catch, which replies with
                                            // success false and leaves the stored data as it was.
                                            try {
                                                //try to convert to a JSONobject once.
                                                JSONObject originalSettings = JsonUtils.parseJsonObject(widgetCustomData);
                                                //try to convert to a JSONobject once.
                                                JSONObject jsonSettings = JsonUtils.parseJsonObject(settings);
                                                JSONObject finalSettings = new JSONObject();
                                                for (final WidgetPreference setting : settingsItems) {
                                                    String key = setting.getKey();
                                                    // Keys that start with info are neither checked nor
                                                    // copied, so they are missing from the saved
                                                    // settings.
                                                    if (key.startsWith("info")) continue;
                                                    // handeled records that the posted value was
                                                    // accepted. When it stays false, the stored value
                                                    // for the key, if there is one, is copied instead;
                                                    // so for the types that set it only on acceptance, a
                                                    // rejected value keeps the old one.
                                                    boolean handeled = false;
                                                    if(jsonSettings != null && jsonSettings.has(key)){
                                                        // Because the try wraps each setting, one unreadable
                                                        // value, such as text where a boolean is expected,
                                                        // loses only that key's update and not the whole
                                                        // request.
                                                        try{
                                                            switch(setting.getPrefType()){
                                                                // Toggle values are also pushed into the preference
                                                                // object with setValue, which no other type here
                                                                // does.
                                                                case 2: {
                                                                    //toggle
                                                                    boolean checked = jsonSettings.getBoolean(key);
                                                                    finalSettings.put(key, checked);
                                                                    setting.setValue(checked);
                                                                    handeled = true;
                                                                    break;
                                                                }
                                                                case 3: {
                                                                    //color
                                                                    String colorval = jsonSettings.getString(key);
                                                                    // Only #RRGGBB or #AARRGGBB text is accepted,
                                                                    // checked by a leading hash and a length of 7 or 9.
                                                                    // It is stored as the int that Color.parseColor
                                                                    // returns, so #FF0000 is stored as -65536.
                                                                    if(colorval != null && colorval.startsWith("#") && (colorval.length() == 7 || colorval.length() == 9)){
                                                                        finalSettings.put(key, Color.parseColor(colorval));
                                                                        handeled = true;
                                                                    }
                                                                    break;
                                                                }
                                                                case 4: {
                                                                    //plain text
                                                                    finalSettings.put(key, jsonSettings.getString(key));
                                                                    handeled = true;
                                                                    break;
                                                                }
                                                                // Option values count only when they appear in the
                                                                // ListSetting's values; a preference that is not a
                                                                // ListSetting, or an empty value list, rejects every
                                                                // value.
                                                                case 5:
                                                                case 9:
                                                                case 14: {
                                                                    //options
                                                                    String value = jsonSettings.getString(key);
                                                                    boolean valueCorrect = false;
                                                                    if(setting instanceof ListSetting){
                                                                        String[] values = ((ListSetting) setting).getValues();
                                                                        if(values != null && values.length > 0){
                                                                            List<String> valueList = Arrays.asList(values);
                                                                            valueCorrect = valueList.contains(value);
                                                                        }
                                                                    }
                                                                    if(valueCorrect){
                                                                        finalSettings.put(key, value);
                                                                        handeled = true;
                                                                    }
                                                                    break;
                                                                }
                                                                case 6: {
                                                                    //aspect ratio
                                                                    if (setting instanceof MinMaxSetting) {
                                                                        String asnum = jsonSettings.getString(key);
                                                                        if (asnum != null) {
                                                                            // The text must split on a colon into exactly two
                                                                            // integers: the first is checked against min1 and
                                                                            // max1, the second against min2 and max2, through
                                                                            // AspectRatioPreference. An accepted value such as
                                                                            // 16:9 is stored as the original text; 16:9:1 or
                                                                            // 16:x keeps the stored value.
                                                                            final String[] asnav = asnum.split(":");
                                                                            if (asnav.length == 2) {
                                                                                try {
                                                                                    final int ratio1 = Integer.parseInt(asnav[0]);
                                                                                    final int ratio2 = Integer.parseInt(asnav[1]);

                                                                                    if (AspectRatioPreference.isWidthInRange(ratio1, ((MinMaxSetting) setting).getMin1(), ((MinMaxSetting) setting).getMax1()) && AspectRatioPreference.isHeightInRange(ratio2, ((MinMaxSetting) setting).getMin2(), ((MinMaxSetting) setting).getMax2())) {
                                                                                        finalSettings.put(key, asnum);
                                                                                        handeled = true;
                                                                                    }
                                                                                } catch (NumberFormatException exc) {
                                                                                    //Ignoring garbage in prefs?
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    break;
                                                                }
                                                                case 7: {
                                                                    //seekbar, only values inside the range are taken
                                                                    int new_value = jsonSettings.getInt(key);
                                                                    // A non-numeric value makes getInt throw before this
                                                                    // point, and the per-setting catch then falls back
                                                                    // to the stored value. The range check that follows
                                                                    // includes both bounds: with min 0 and max 100, both
                                                                    // 0 and 100 are stored.
                                                                    if(setting instanceof WidgetSeekBarPreference){
                                                                        int min_value = ((WidgetSeekBarPreference) setting).getMin();
                                                                        int max_value = ((WidgetSeekBarPreference) setting).getMax();
                                                                        if(new_value >= min_value && new_value <= max_value){
                                                                            finalSettings.put(key, new_value);
                                                                        }
                                                                    }
                                                                    handeled = true;
                                                                    break;
                                                                }
                                                                case 8: {
                                                                    //font
                                                                    String value = jsonSettings.getString(key);
                                                                    // A value that starts with
                                                                    // FontPreference.FONT_PREFIX is swapped for the
                                                                    // default font file before the list check, so it is
                                                                    // stored only when that default file is one of the
                                                                    // allowed values.
                                                                    if(value != null && value.startsWith(FontPreference.FONT_PREFIX)) value = FontPreference.DEFAULT_FONT_FILE;
                                                                    boolean valueCorrect = false;
                                                                    if(setting instanceof ListSetting){
                                                                        String[] values = ((ListSetting) setting).getValues();
                                                                        if(values != null && values.length > 0){
                                                                            List<String> valueList = Arrays.asList(values);
                                                                            valueCorrect = valueList.contains(value);
                                                                        }
                                                                    }

                                                                    if (valueCorrect){
                                                                        finalSettings.put(key, value);
                                                                        handeled = true;
                                                                    }
                                                                    break;
                                                                }
                                                                case 13: {
                                                                    //multiple options
                                                                    JSONArray settingsArray = jsonSettings.getJSONArray(key);
                                                                    // Every element of the posted array must be one of
                                                                    // the ListSetting's values, or the stored value is
                                                                    // kept.
                                                                    boolean valueCorrect = false;
                                                                    if(setting instanceof ListSetting){
                                                                        String[] values = ((ListSetting) setting).getValues();
                                                                        List<String> valueList = Arrays.asList(values);
                                                                        valueCorrect=true;
                                                                        for (int i = 0; i < settingsArray.length(); i++) {
                                                                            if (!valueList.contains(settingsArray.getString(i))) {
                                                                                valueCorrect = false;
                                                                                break;
                                                                            }
                                                                        }
                                                                    }
                                                                    if(valueCorrect) {
                                                                        // The accepted array is stored as one comma-joined
                                                                        // string: ["a","b"] becomes a,b, and an empty array
                                                                        // becomes an empty string.
                                                                        StringBuilder csvString = new StringBuilder();
                                                                        for (int i = 0; i < settingsArray.length(); i++) {
                                                                            csvString.append(settingsArray.getString(i));
                                                                            if (i < settingsArray.length() - 1) {
                                                                                csvString.append(",");
                                                                            }
                                                                        }

                                                                        finalSettings.put(key, csvString.toString());
                                                                        handeled = true;
                                                                    }
                                                                    break;
                                                                }
                                                                case 15: {
                                                                    //number given as text
                                                                    String value = jsonSettings.getString(key);
                                                                    // Example: the text 42 is stored as the number 42,
                                                                    // not as text.
                                                                    try {
                                                                        finalSettings.put(key, Integer.parseInt(value));
                                                                        handeled = true;
                                                                    } catch (NumberFormatException exc) {
                                                                        //not a number, the original value is kept
                                                                    }
                                                                    break;
                                                                }
                                                                case 16: {
                                                                    //color gradient
                                                                    JSONArray gradientArray = jsonSettings.getJSONArray(key);
                                                                    // Each element must hold an int colorStop and a
                                                                    // color string that Color.parseColor can read. The
                                                                    // stops are rebuilt as GradientStop objects and
                                                                    // stored in the form GradientStop.toJson gives,
                                                                    // rather than as the posted JSON.
                                                                    List<GradientStop> colorStops = new ArrayList<>();
                                                                    for (int i = 0; i < gradientArray.length(); i++) {
                                                                        JSONObject colorStop = gradientArray.getJSONObject(i);
                                                                        int stop = colorStop.getInt("colorStop");
                                                                        int color = Color.parseColor(colorStop.getString("color"));
                                                                        colorStops.add(new GradientStop(stop, color));
                                                                    }
                                                                    finalSettings.put(key, GradientStop.toJson(colorStops));
                                                                    handeled = true;
                                                                    break;
                                                                }
                                                                default:
                                                                    break;
                                                            }
                                                        }catch(JSONException e){
                                                            //unreadable value, the original one is kept
                                                        }
                                                    }

                                                    // The fallback needs stored settings that could be
                                                    // read; keys missing from them are simply not
                                                    // written.
                                                    if(!handeled && originalSettings != null){
                                                        //copy old settings or valid settings only
                                                        if(originalSettings.has(key)) finalSettings.put(key, originalSettings.get(key));
                                                    }
                                                }

                                                //second run to determine how many widgets we have
                                                int widgetCount = WidgetConfig.resolveCount(widgetSpecification, widgetCustomData, gameID);
                                                //Check if we are allowed to modify the single Widget with every setting or just add a new one to the dashboard.
                                                //we have some limited widgets we are allowed per dashboard.
                                                //and check restrictions
                                                final String new_settings = finalSettings.toString();
                                                // widgetCount is resolved from the stored custom
                                                // data, not from the new settings. It is passed with
                                                // the new settings string to resolveAdjustment,
                                                // whose Boolean says whether the change may go ahead
                                                // and whose Integer is sent back as widgetcount on
                                                // success.
                                                final Pair<Boolean, Integer> result = WidgetConfig.resolveAdjustment(widgetSpecification, new_settings, gameID, true, widgetCount, new DialogCallback() {
                                                    @Override
                                                    public boolean handleAction(int widget_count, boolean dialog) {
                                                        // The callback allows any count when
                                                        // WidgetImageProvider has the flag set for this
                                                        // game.
                                                        if(WidgetImageProvider.getInstance().isFlagSet(gameID)) return true;
                                                        else {
                                                            // Otherwise the count is raised to at least 1 and
                                                            // added to the items already in the layout, with 3
                                                            // as the cap. Example: 2 items plus 1 gives 3 and
                                                            // passes; 3 items plus 1 gives 4 and fails.
                                                            widget_count = Math.max(1, widget_count);
                                                            return SimDataSource.getInstance(appContext).countLayoutItems(layoutID) + widget_count <= 3;
                                                        }
                                                    }
                                                });

                                                //Restrict free widgets
                                                if(!result.first){
                                                    // On refusal nothing is saved. The reply holds a
                                                    // localized title and text with English fallbacks,
                                                    // the stored settings as newsettings, and the old
                                                    // custom data as confirmed_data.
                                                    final String finalSettingsString = WidgetSettingsHandler.getWidgetSettingsJson(widgetID);
                                                    return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, getMimeType(), String.format(Locale.US, "{\"success\":false, \"reason_title\":\"%s\", \"reason_text\":\"%s\", \"widgetid\":%s, \"newsettings\":%s, \"confirmed_data\":%s}", DashboardUtils.getStringSafe(appContext, R.string.message_maximum_freefeatures_toast_title, "Limited Features"), DashboardUtils.getStringSafe(appContext, R.string.message_maximum_freefeatures_toast_body, "Only 3 Widgets per Design"), widgetid_s, finalSettingsString, widgetCustomData));
                                                }
                                                else{
                                                    //Save into DB
                                                    final String finalSettingsString = finalSettings.toString();
                                                    // The settings are saved before they are read back,
                                                    // so newsettings shows what was just stored, while
                                                    // confirmed_data repeats the merged object.
                                                    SimDataSource.getInstance(appContext).setWidgetCustomData(widgetID, finalSettingsString, true);
                                                    final String widgetSettings = WidgetSettingsHandler.getWidgetSettingsJson(widgetID);
                                                    return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, getMimeType(), String.format(Locale.US, "{\"success\":true, \"widgetid\":%s, \"widgetcount\":%s, \"newsettings\":%s, \"confirmed_data\":%s}",widgetid_s, result.second, widgetSettings, finalSettingsString));
                                                }
                                            } catch (JSONException e) {
                                                //aw man, settings cannot be read! Fail!
                                                final String finalSettingsString = WidgetSettingsHandler.getWidgetSettingsJson(widgetID);
                                                // A JSON error still answers HTTP 200 with success
                                                // false. The reply carries the exception text as
                                                // reason_text, together with the stored settings,
                                                // which stay unchanged.
                                                return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, getMimeType(), String.format(Locale.US, "{\"success\":false, \"reason_title\":\"%s\", \"reason_text\":\"%s\", \"widgetid\":%s, \"newsettings\":%s, \"confirmed_data\":%s}", "Error", e.toString(), widgetid_s, finalSettingsString, widgetCustomData));
                                            }
                                        default: {
                                            // An unknown action name is treated as a malformed
                                            // request.
                                            return badRequest();
                                        }
                                    }
                                }
                                else{
                                    return badRequest();
                                }
                            }
                            else{
                                return badRequest();
                            }
                        }
                        else{
                            return badRequest();
                        }
                    }
                }
                // Reached only when the context is missing or the widget has no layout, the two
                // checks that have no else branch of their own.
                return badRequest();
            } catch (NumberFormatException e) {
                return badRequest();
            }
        } else {
            return badRequest();
        }
    }

    /**
     * Malformed, unresolvable or disallowed requests: HTTP 400 with success false.
     */
    private NanoHTTPD.Response badRequest(){
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.BAD_REQUEST, getMimeType(), "{\"success\":false}");
    }
    /**
     * Valid requests whose change cannot be made: HTTP 200 with success false, so clients have to
     * read the success flag and not only the status.
     */
    private NanoHTTPD.Response okFailure(){
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, getMimeType(), "{\"success\":false}");
    }

    /**
     * Every response built in this handler declares its body as JSON through this type.
     */
    @Override
    public String getMimeType() {
        return "application/json";
    }

    /**
     * Default status and text from the handler base; get builds all of its responses itself and
     * does not call these.
     */
    @Override
    public NanoHTTPD.Response.IStatus getStatus() {
        return NanoHTTPD.Response.Status.OK;
    }

    @Override
    public String getText() {
        return "";
    }
}
